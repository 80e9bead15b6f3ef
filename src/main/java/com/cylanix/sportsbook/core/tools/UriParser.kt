package com.cylanix.sportsbook.core.tools

import android.net.Uri

interface UriParser {
    fun parse(url: String): Uri?
}
