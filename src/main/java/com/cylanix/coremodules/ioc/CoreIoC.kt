package com.cylanix.coremodules.ioc

import java.util.concurrent.ConcurrentHashMap

class CoreIoC : ICoreIoC {
    private val instances = ConcurrentHashMap<Class<*>, Any>()

    override fun <T> register(type: Class<T>, instance: T) {
        if (instances.putIfAbsent(type, instance as Any) != null) {
            throw TypeAlreadyRegistered(type)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> resolve(type: Class<T>): T? = instances[type] as T?

    companion object {
        /**
         * The one container the app's libraries share; callers reach it as `instance` and as
         * `getInstance()`.
         */
        @get:JvmName("sharedInstance")
        val instance: CoreIoC by lazy(CoreIoCFactory)

        @JvmStatic
        fun getInstance(): CoreIoC = instance
    }
}
