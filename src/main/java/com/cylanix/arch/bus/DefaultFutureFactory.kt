package com.cylanix.arch.bus

import com.cylanix.android.core.FutureFactory
import com.cylanix.android.core.FuturePost

/** Default implementation for bus adapters to get the default factory for [FuturePost] */
internal class DefaultFutureFactory : FutureFactory {
    /**
     * Each call returns a new FuturePost, so instances are never shared.
     */
    override fun newFuture(): FuturePost = FuturePost()
}
