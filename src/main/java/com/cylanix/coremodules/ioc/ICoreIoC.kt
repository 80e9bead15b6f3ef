package com.cylanix.coremodules.ioc

/**
 * A type-keyed registry: one instance per type, registered once and resolved by any library.
 */
interface ICoreIoC {
    @Throws(TypeAlreadyRegistered::class)
    fun <T> register(type: Class<T>, instance: T)

    /**
     * Null when nothing is registered for the type.
     */
    fun <T> resolve(type: Class<T>): T?
}
