package com.cylanix.core.libs.account

interface IAccountOwner {
    fun initialize()
    fun registerDeepLinks()
}
