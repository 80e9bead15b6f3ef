package com.cylanix.sportsbook.core.data

import com.cylanix.sportsbook.flows.ProductArea

class ProductStoreImpl : ProductStore {
    private var product: ProductArea? = null

    override fun setProduct(product: ProductArea) {
        this.product = product
    }
}
