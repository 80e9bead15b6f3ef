package tech.solnovia.db

import tech.solnovia.getCurrentTimestamp

/** Base of the SDK's stored rows: a local id and the time the row was recorded. */
open class Record(
    val id: Long? = null,
    val timestamp: Long = getCurrentTimestamp(),
)
