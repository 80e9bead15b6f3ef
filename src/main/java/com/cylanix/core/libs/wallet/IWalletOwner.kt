/*
 * Contract for a wallet owner whose initialization may reject duplicate registrations.
 */
package com.cylanix.core.libs.wallet

import com.cylanix.coremodules.ioc.TypeAlreadyRegistered

interface IWalletOwner {
    @Throws(TypeAlreadyRegistered::class) fun initialize()
}
