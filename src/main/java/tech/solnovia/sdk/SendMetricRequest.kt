package tech.solnovia.sdk

import kotlinx.coroutines.CoroutineScope
import tech.solnovia.dto.MetricRequest

/** Отправляет метрики на сервер в безопасном режиме. */
internal suspend fun CoroutineScope.sendMetricRequest(
    sdk: CommonSdk,
    session: Session,
    request: MetricRequest,
) = runCatching {
    // Failures come back as a failed Result, so metric errors never reach the caller.
    sdk.xpointApi.metrics(session, request)
}
