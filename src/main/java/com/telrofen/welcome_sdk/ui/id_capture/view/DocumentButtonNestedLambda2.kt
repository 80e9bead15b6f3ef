package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.q_2
import androidx.compose.ui.semantics.r_2
import kotlin.jvm.internal.Lambda

/**
 * This body is identical to the other nested lambdas. Arity 1 matches Function1.
 */
internal object DocumentButtonNestedLambda2 : Lambda<Unit>(1), Function1<r_2, Unit> {

    override fun invoke(
        semantics: r_2,
    ) {
        q_2.o(semantics)
    }
}
