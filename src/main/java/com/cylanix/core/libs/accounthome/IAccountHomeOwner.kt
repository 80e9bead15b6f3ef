package com.cylanix.core.libs.accounthome

interface IAccountHomeOwner {
    fun initialize()
}
