package com.telrofen.welcome_sdk.commons

/** Server the SDK talks to; IncodeWelcome.Builder sets it from its API URL. */
object Constants {
    @JvmField
    var BASE_URL: String = ""

    @JvmStatic
    val serverUrl: String
        get() = BASE_URL

    /** Host the end-to-end encrypted calls go to: the flavoured (white-label) host when set, else the API URL's. */
    @JvmField
    var flavoredHost: String = ""

    @JvmStatic
    val defaultHost: String
        get() = BASE_URL

    /** Stage servers known to the SDK; none is configured in this build. */
    @JvmField
    val stageServers: List<String> = emptyList()
}
