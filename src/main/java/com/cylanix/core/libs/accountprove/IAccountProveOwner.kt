package com.cylanix.core.libs.accountprove

interface IAccountProveOwner {
    fun initialize()
}
