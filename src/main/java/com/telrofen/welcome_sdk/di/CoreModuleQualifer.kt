/*
 * Holds named Koin qualifiers for telling apart bindings of the same type.
 */
package com.telrofen.welcome_sdk.di

import org.koin.core.qualifier.StringQualifier

object CoreModuleQualifer {

    @JvmStatic
    val globalScope: StringQualifier = StringQualifier("globalScope")

    /**
     * Returns a new qualifier object on each call, always named the same.
     */
    @JvmStatic
    fun getCoroutineQualifier(): StringQualifier = StringQualifier("coroutineDispatcher")
}
