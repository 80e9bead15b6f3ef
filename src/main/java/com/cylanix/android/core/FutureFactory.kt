/*
 * Creates the handle that identifies and cancels one delayed post.
 */
package com.cylanix.android.core

interface FutureFactory {
    fun newFuture() : FuturePost
}
