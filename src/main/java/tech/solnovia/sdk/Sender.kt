package tech.solnovia.sdk

import logging.LoggerHolder
import tech.solnovia.dto.BatchedItems
import tech.solnovia.dto.Item
import tech.solnovia.dto.Items
import tech.solnovia.dto.MetricType
import tech.solnovia.uuid

/**
 * Sends what the environment collected since the session's last send of each kind, and records
 * the send time and its duration.
 */
class Sender(
    private val environment: Environment,
    private val xpointApi: XpointApi,
    private val currentTimeMillis: () -> Long,
) {
    private val data get() = environment.collectedData

    suspend fun send(session: Session) {
        sendGps(session)
        sendBatched(session, CollectedDataType.WIFI, MetricType.WIFI_SEND_TIME, data.wiFiItemsRepo) { xpointApi.wifi(session, it) }
        sendBatched(session, CollectedDataType.CELL, MetricType.CELL_SEND_TIME, data.cellItemsRepo) { xpointApi.cells(session, it) }
        sendItems(session, CollectedDataType.DEVICE, MetricType.DEVICEINFO_SEND_TIME, data.deviceItemsRepo) { xpointApi.deviceinfo(session, it) }
    }

    suspend fun sendApps(session: Session) {
        sendBatched(session, CollectedDataType.APP, MetricType.APP_SEND_TIME, data.appItemsRepo) { xpointApi.app(session, it) }
    }

    suspend fun sendGps(session: Session) {
        val additional = session.additionalGps()
        sendItems(session, CollectedDataType.GPS, MetricType.GPS_SEND_TIME, data.gpsItemsRepo, additional) { xpointApi.gps(session, it) }
    }

    private suspend fun <T : Item> sendItems(
        session: Session,
        type: CollectedDataType,
        metricType: MetricType,
        repo: Repository<T>,
        extra: Set<T> = emptySet(),
        post: suspend (Items<T>) -> Unit,
    ) {
        val now = currentTimeMillis()
        val rows = (repo.getItems(session.lastSent(type)) ?: emptySet()) + extra
        if (rows.isEmpty() && repo.getErrors().isEmpty()) return
        session.metricCollector.measureTime(metricType) {
            post(Items(environment.idType, session.toSystemInfo(), session.toUserKey(), uuid(), rows, repo.getErrors()))
        }
        session.lastSent(type, now)
    }

    private suspend fun <T : Item> sendBatched(
        session: Session,
        type: CollectedDataType,
        metricType: MetricType,
        repo: Repository<T>,
        post: suspend (BatchedItems<T>) -> Unit,
    ) {
        val now = currentTimeMillis()
        val rows = repo.getItems(session.lastSent(type)) ?: return
        val batches = rows.chunked(BATCH_SIZE).ifEmpty { listOf(emptyList()) }
        val collectionId = uuid()
        session.metricCollector.measureTime(metricType) {
            batches.forEachIndexed { index, batch ->
                post(BatchedItems(environment.idType, session.toSystemInfo(), session.toUserKey(), collectionId, index + 1, batches.size, batch.toSet(), repo.getErrors()))
            }
        }
        session.lastSent(type, now)
        logger.d { "sent ${rows.size} $type rows in ${batches.size} batch(es)" }
    }

    companion object : LoggerHolder() {
        private const val BATCH_SIZE = 100
    }
}
