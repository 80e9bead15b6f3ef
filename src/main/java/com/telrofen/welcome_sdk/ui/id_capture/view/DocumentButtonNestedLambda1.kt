package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.q_2
import androidx.compose.ui.semantics.r_2
import kotlin.jvm.internal.Lambda

/**
 * The Lambda arity of 1 matches Function1, and the receiver is handed to q_2.o as-is.
 */
internal object DocumentButtonNestedLambda1 : Lambda<Unit>(1), Function1<r_2, Unit> {

    override fun invoke(
        semantics: r_2,
    ) {
        q_2.o(semantics)
    }
}
