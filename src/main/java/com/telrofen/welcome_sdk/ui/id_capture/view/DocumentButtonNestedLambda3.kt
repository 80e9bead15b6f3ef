package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.q_2
import androidx.compose.ui.semantics.r_2
import kotlin.jvm.internal.Lambda

/**
 * A single object instance. Arity 1 must match its one-parameter Function1 signature.
 */
internal object DocumentButtonNestedLambda3 : Lambda<Unit>(1), Function1<r_2, Unit> {

    override fun invoke(
        semantics: r_2,
    ) {
        q_2.o(semantics)
    }
}
