package com.cylanix.sportsbook.core.tools

import java.net.URLDecoder

/** Decodes a percent-encoded (form-encoded) link; null stays null. */
class UrlDecoder : IUrlDecoder {
    override fun decode(url: String?): String? = url?.let { URLDecoder.decode(it, "UTF-8") }
}
