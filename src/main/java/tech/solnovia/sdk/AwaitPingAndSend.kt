/*
 * Waits for the background host-resolution job, then sends either the whole session or only a GPS
 * report.
 */
package tech.solnovia.sdk

import kotlinx.coroutines.Job
import tech.solnovia.dto.MetricType

/** Дожидается завершения пинга и отправляет данные сессии или GPS-отчёт. */
internal suspend fun awaitPingAndSend(
    pingJob: Job,
    litePlusEnabled: Boolean,
    sdk: CommonSdk,
    session: Session,
) {
    // join returns once the job has finished or been cancelled, so no data is sent before then.
    pingJob.join()
    if (litePlusEnabled) {
        sdk.sender.send(session)
    } else {
        // Only the GPS-report path is timed, under GPS_SEND_TIME.
        session.metricCollector.measureTime(MetricType.GPS_SEND_TIME) {
            sendGpsReport(sdk, session)
        }
    }
}
