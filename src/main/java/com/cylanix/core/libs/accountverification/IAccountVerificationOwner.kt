package com.cylanix.core.libs.accountverification

import com.cylanix.coremodules.ioc.TypeAlreadyRegistered

/**
 * Registers the account verification with CoreIoC and adds its ID-scan plugins to the web-view
 * plugin registry.
 */
interface IAccountVerificationOwner {
    @Throws(TypeAlreadyRegistered::class)
    fun initialize()
}
