package com.cylanix.sportsbook.debug

/** The page's "Helper" bridge: it hands back the page's storage when the debug tools ask for it. */
interface JSHelperInterface {
    fun grabLocalStorageData(json: String, length: Int)
    fun grabSessionStorageData(json: String, length: Int)
}
