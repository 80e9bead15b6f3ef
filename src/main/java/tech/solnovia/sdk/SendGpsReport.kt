/*
 * Passes the session to the SDK sender's GPS report send.
 */
package tech.solnovia.sdk

/** Отправляет GPS-отчёт. */
internal suspend fun sendGpsReport(
    sdk: CommonSdk,
    session: Session,
) {
    sdk.sender.sendGps(session)
}
