package com.cylanix.core.libs.accountmfa

interface IAccountMFAOwner {
    fun initialize()
}
