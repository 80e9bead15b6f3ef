/*
 * Defines the four named states a force check status can take.
 */
package tech.solnovia.dto

enum class ForceCheckStatus { IN_PROGRESS, COMPLETED, FAILED, SCHEDULED }
