/*
 * Records the product area before and after a change.
 */
package com.cylanix.android.awgeolocation.config

data class ProductAreaChangedEvent(val previousProductArea: ProductArea,
                                   val currentProductArea: ProductArea)
