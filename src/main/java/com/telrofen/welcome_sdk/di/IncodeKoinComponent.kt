/*
 * Routes implementers' Koin lookups to IncodeKoin's application; throws IllegalArgumentException
 * before IncodeKoin.start runs.
 */
package com.telrofen.welcome_sdk.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface IncodeKoinComponent : KoinComponent {

    override fun getKoin(): Koin {
        return IncodeKoin.getKoinApplication()?.koin ?: throw IllegalArgumentException("Koin not initialized.")
    }
}
