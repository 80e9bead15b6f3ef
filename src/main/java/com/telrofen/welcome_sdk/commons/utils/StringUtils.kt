package com.telrofen.welcome_sdk.commons.utils

object StringUtils {
    @JvmStatic
    fun addTrailingSlash(url: String): String = if (url.endsWith("/")) url else "$url/"
}
