package app.logging.writer

import com.datadog.android.api.InternalLogger
import com.datadog.android.api.storage.EventBatchWriter
import com.datadog.android.api.storage.EventType
import com.datadog.android.api.storage.RawBatchEvent
import com.datadog.android.core.persistence.Serializer
import com.datadog.android.log.model.LogEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LogEventWriterTest {

    private val written = mutableListOf<Pair<String, EventType>>()
    private val batch = object : EventBatchWriter {
        override fun currentMetadata(): ByteArray? = null
        override fun write(event: RawBatchEvent, batchMetadata: ByteArray?, eventType: EventType): Boolean {
            written += String(event.data) to eventType
            return true
        }
    }
    private val event = LogEvent.fromJson(
        """{"device":{},"os":{"name":"Android","version":"15","version_major":"15"},"status":"info",""" +
            """"service":"app","message":"geo check","date":"2026-12-17T04:00:00.000Z",""" +
            """"logger":{"name":"geo","version":"1"},"_dd":{"device":{"architecture":"arm64"}},"ddtags":"env:test"}"""
    )

    private fun serializer(body: (LogEvent) -> String) = object : Serializer<LogEvent> {
        override fun serialize(model: LogEvent): String = body(model)
    }

    @Test
    fun writesTheSerialisedEventThroughTheBatchWriter() {
        val writer = LogEventWriter(serializer { it.toJson().toString() }, InternalLogger.UNBOUND)

        assertTrue(writer.write(batch, event, EventType.DEFAULT))

        assertEquals(listOf(event.toJson().toString() to EventType.DEFAULT), written)
        assertEquals("geo check", LogEvent.fromJson(written[0].first).message)
    }

    @Test
    fun aFailingSerialiserDropsTheEvent() {
        val writer = LogEventWriter(serializer { error("cannot serialise") }, InternalLogger.UNBOUND)

        assertFalse(writer.write(batch, event, EventType.DEFAULT))
        assertEquals(emptyList<Pair<String, EventType>>(), written)
    }
}
