package com.telrofen.welcome_sdk.di

interface IncodeKoinComponent : ch.a_2 {

    /**
     * Throws IllegalArgumentException if IncodeKoin.start has not run yet, so resolve dependencies
     * only after it.
     */
    override fun getKoin(): bh.a_2 {
        return IncodeKoin.getKoinApplication()?.b() ?: throw IllegalArgumentException("Koin not initialized.")
    }
}
