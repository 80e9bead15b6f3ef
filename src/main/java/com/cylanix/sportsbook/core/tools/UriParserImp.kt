package com.cylanix.sportsbook.core.tools

import android.net.Uri

class UriParserImp : UriParser {
    override fun parse(url: String): Uri? = Uri.parse(url)
}
