/*
 * Turns each value that passes the foreground filter into a one-item Observable of the stored
 * object, ignoring the Boolean, so every foreground signal emits that same object again.
 */
package com.telrofen.welcome_sdk.commons

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class ForegroundFilterMapper(private val `object`: Any?) :
    Function1<Boolean, ObservableSource<*>> {
    private fun test(b: Boolean): ObservableSource<*> {
        return Observable.just(`object`)
    }

    override fun invoke(inForeground: Boolean): ObservableSource<*> {
        return test(inForeground)
    }
}
