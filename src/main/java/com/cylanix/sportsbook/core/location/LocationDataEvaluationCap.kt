/*
 * Singleton event; LocationUseCase ends evaluation and launches the state selector on it.
 */
package com.cylanix.sportsbook.core.location

object LocationDataEvaluationCap
