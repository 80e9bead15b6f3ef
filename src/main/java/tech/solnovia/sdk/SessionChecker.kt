/*
 * Implements the public Checker API, where the no-argument check delegates with force set to
 * false.
 */
package tech.solnovia.sdk

class SessionChecker internal constructor(private val sdk: CommonSdk) : XpointSdkApi.Checker {
    override fun check(): CheckResult = check(force = false)

    override fun check(force: Boolean): CheckResult = sdk.wrapExceptionIfNeeded(NotImplementedCheck)
}
