/*
 * Callable wrapper passing a session and send flag to the SDK's updateAndSend.
 */
package tech.solnovia.sdk

internal class CommonSdkActionScheduler2 constructor(private val sdk: CommonSdk) {
  public suspend operator fun invoke(session: Session, send: Boolean): Unit =
      sdk.updateAndSend(session, send)
}
