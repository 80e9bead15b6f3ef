/*
 * A URL reported on the bus for ProductAreaUseCase to classify.
 */
package com.cylanix.sportsbook.flows

data class ProductMatchingUrlChange(val url: String)
