package com.telrofen.welcome_sdk.results

/** Outcome of one side of an ID capture, kept by the repository and sent on the ID scan buses. */
data class IdScanResult(
    val resultCode: Int = 0,
    val skipBackIdCapture: Boolean = false
) {
    /** Status of the scan as the id summary gave it; -1 when there was no summary. */
    @JvmField
    var scanStatus: Int = 0
}
