package com.cylanix.sportsbook.debug

data class FindCookiesFor(val url: String?)
