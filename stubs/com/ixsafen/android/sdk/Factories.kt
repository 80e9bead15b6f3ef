// Stand-in for an internal type of the Ixsafen capture SDK (not served by any registry), named by the SDK fragments
// in src/main/java/com/ixsafen and launcher/; only what those fragments call.
package com.ixsafen.android.sdk

import com.ixsafen.javax.inject.Provider

/** A provider made by the SDK's dependency graph. */
fun interface Factory<T> : Provider<T>

/** Provides the one instance it was made with. */
class InstanceFactory<T> private constructor(private val instance: T) : Factory<T> {
    override fun get(): T = instance

    companion object {
        @JvmStatic
        fun <T> create(instance: T): Factory<T> = InstanceFactory(instance)
    }
}

object Preconditions {
    @JvmStatic
    fun <T> checkNotNullFromProvides(reference: T?): T =
        reference ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
