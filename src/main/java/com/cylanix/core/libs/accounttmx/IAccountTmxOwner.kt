package com.cylanix.core.libs.accounttmx

interface IAccountTmxOwner {
    fun initialize()
}
