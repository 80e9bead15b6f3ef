/*
 * Kinds of check request, with predicates that sort them into first and forced checks.
 */
package tech.solnovia.dto

enum class CheckRequestType {
    FORCE,
    INTERVAL,
    FORCE_CHANGE_IP,
    BORDER_PROXIMITY,
    WAGERING_START,
    JURISDICTION_AREA;

    fun isFirstCheck(): Boolean {
        return this == WAGERING_START
    }

    /**
     * WAGERING_START is both first and forced; INTERVAL is neither.
     */
    fun isForceCheck(): Boolean {
        return this == WAGERING_START
            || this == FORCE_CHANGE_IP
            || this == FORCE
    }
}
