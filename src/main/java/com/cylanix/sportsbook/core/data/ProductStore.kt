package com.cylanix.sportsbook.core.data

import com.cylanix.sportsbook.flows.ProductArea

/** The product area (sportsbook, casino ...) the user is in. */
interface ProductStore {
    fun setProduct(product: ProductArea)
}
