/*
 * Declares the one-time setup entry point that AccountBiometrics implements.
 */
package com.cylanix.core.libs.accountbiometrics

import com.cylanix.coremodules.ioc.TypeAlreadyRegistered

interface IAccountBiometricsOwner {
    @Throws(TypeAlreadyRegistered::class)
    fun initialize()
}
