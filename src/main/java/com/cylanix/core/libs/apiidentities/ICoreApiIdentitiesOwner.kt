package com.cylanix.core.libs.apiidentities

interface ICoreApiIdentitiesOwner {
    fun initialize()
}
