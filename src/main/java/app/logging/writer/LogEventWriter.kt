/*
 * Serializes a log event to bytes and appends it to the batch writer as a raw event without batch
 * metadata, reporting whether it was stored.
 */
package app.logging.writer

import com.datadog.android.api.InternalLogger
import com.datadog.android.api.storage.DataWriter
import com.datadog.android.api.storage.EventBatchWriter
import com.datadog.android.api.storage.EventType
import com.datadog.android.api.storage.RawBatchEvent
import com.datadog.android.core.persistence.Serializer
import com.datadog.android.core.persistence.serializeToByteArray
import com.datadog.android.log.model.LogEvent

internal class LogEventWriter(
    private val serializer: Serializer<LogEvent>,
    private val internalLogger: InternalLogger
) : DataWriter<LogEvent> {
    override fun write(
        writer: EventBatchWriter,
        element: LogEvent,
        eventType: EventType
    ): Boolean {
        // A null serialization result drops the event and returns false without touching the batch
        // writer.
        val bytes = serializer.serializeToByteArray(element, internalLogger)
            ?: return false

        // Serialization runs unlocked; only the writer call is serialized per instance.
        synchronized(this) {
            return writer.write(RawBatchEvent(data = bytes), batchMetadata = null, eventType = eventType)
        }
    }
}
