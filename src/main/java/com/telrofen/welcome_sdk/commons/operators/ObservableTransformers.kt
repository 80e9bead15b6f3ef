package com.telrofen.welcome_sdk.commons.operators

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction

object ObservableTransformers {
    /** Lets an item through only while the latest value of [gate] is true. */
    fun <T : Any> OverlayImagePainter(gate: Observable<Boolean>): ObservableTransformer<T, T> =
        ObservableTransformer { upstream ->
            upstream.withLatestFrom(gate, BiFunction<T, Boolean, Pair<T, Boolean>> { item, open -> item to open })
                .filter { it.second }
                .map { it.first }
        }
}
