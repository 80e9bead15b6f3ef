/*
 * Signals that no sessions remain by delegating to the SDK's handler.
 */
package tech.solnovia.sdk

internal class NoActiveSessionsCallback(private val sdk: CommonSdk) : () -> Unit{
    override fun invoke() {
        sdk.doOnNoActiveSessions()
    }
}
