package app.logging.writer

import com.datadog.android.log.model.LogEvent
import com.datadog.android.v2.api.InternalLogger
import serialization.Serializer
import serialization.serialize
import batch.BatchWriter
import persistence.EventWriter

internal class LogEventWriter(
    private val serializer: Serializer<LogEvent>,
    private val internalLogger: InternalLogger
) : EventWriter<LogEvent> {
    override fun write(
        writer: BatchWriter,
        element: LogEvent
    ): Boolean {
        // Serialization failure drops the event and returns false without touching the batch.
        val bytes = serializer.serialize(element, internalLogger)
            ?: return false

        // Only the batch write is locked, so serialization can run concurrently.
        synchronized(this) {
            return writer.write(bytes = bytes, eventType = null)
        }
    }
}
