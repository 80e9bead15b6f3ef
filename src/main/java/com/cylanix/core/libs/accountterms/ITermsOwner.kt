package com.cylanix.core.libs.accountterms

interface ITermsOwner {
    fun initialize()
}
