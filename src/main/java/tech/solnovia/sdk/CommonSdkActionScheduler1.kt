/*
 * Callable wrapper that hands a session to the SDK's metrics sending.
 */
package tech.solnovia.sdk

internal class CommonSdkActionScheduler1 constructor(private val sdk: CommonSdk) {
  public suspend operator fun invoke(session: Session): Unit =
      sdk.sendMetrics(session)
}
