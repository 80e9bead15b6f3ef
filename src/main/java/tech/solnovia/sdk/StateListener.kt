package tech.solnovia.sdk

/** Receives the SDK's check results, progress texts and state changes. */
interface StateListener {
    fun onCheckResultUpdate(key: SessionKey, checkResult: CheckResult)
    fun onInfoUpdate(info: Pair<String, String>)
    fun onSdkStateUpdate(sdkState: SdkState)
}
