package com.cylanix.android.awwebview.tools

/**
 * Reads a Cookie header value ("a=1; b=2") into a map of names to values.
 */
object CookiesObject {
    fun parse(cookies: String): Map<String, String> =
        cookies.split(";").mapNotNull { pair ->
            val name = pair.substringBefore('=', "").trim()
            if (name.isEmpty()) null else name to pair.substringAfter('=').trim()
        }.toMap()
}
