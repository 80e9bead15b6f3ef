/*
 * Offers a named wrapper for adding a Disposable to a CompositeDisposable.
 */
package com.telrofen.welcome_sdk.commons.extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * If the composite is already disposed, add disposes observer at once, and its boolean result is
 * dropped.
 */
fun CompositeDisposable.addObserver(observer: Disposable) {
    add(observer)
}
