/*
 * Product area before and after a URL-driven change, published on the bus.
 */
package com.cylanix.sportsbook.flows

data class ProductAreaChangedEvent(val previousProductArea: ProductArea, val currentProductArea: ProductArea)
