package com.cylanix.sportsbook.core.tools

interface IUrlDecoder {
    fun decode(url: String?): String?
}
