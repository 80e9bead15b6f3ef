package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.r_2
import kotlin.jvm.internal.Lambda

/**
 * A single shared instance whose Lambda arity of 1 matches its one r_2 parameter.
 */
internal object DocumentButtonLambda1 : Lambda<Unit>(1), Function1<r_2, Unit> {

    override fun invoke(
        semantics: r_2,
    ) {
        // Intentionally sets no semantics.
    }
}
