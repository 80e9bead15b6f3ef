package tech.solnovia.dto

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import tech.solnovia.getCurrentTimestamp

/**
 * Decoding fails if the input lacks a timestamp, because it is marked required; the current-time
 * default applies only when built in code.
 */
@Serializable
data class PcAppItem(
    override val adId: String,
    val name: String,
    val path: String,
    val executablePath: String? = null,
    val modified: Long? = null,
    val source: String? = null,
    val version: String? = null,
    val launched: Int? = null,
    val connections: List<String>? = null,
    val deps: String? = null,
    val fingerprint: String? = null,
    @Required
    override
    val timestamp: Long = getCurrentTimestamp(),
    override val localId: Long? = null,
) : Item, Comparable<PcAppItem> {
    // Most launched first, unknown launch counts last; ties fall back to path order.
    override fun compareTo(other: PcAppItem): Int {
        if (launched != other.launched) {
            // Operands are swapped for descending order, so 5 launches sorts before 2, and 2 before
            // an unknown count.
            return compareValues(other.launched, launched)
        }
        return path.compareTo(other.path)
    }
}
