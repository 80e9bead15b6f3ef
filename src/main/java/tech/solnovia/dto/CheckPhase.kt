/*
 * Two phases of a check: an initial pass and a recheck.
 */
package tech.solnovia.dto

enum class CheckPhase {
    INITIAL,
    RECHECK
}
