package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

/**
 * A single shared instance whose Lambda arity of 1 matches its one SemanticsPropertyReceiver parameter.
 */
internal object DocumentButtonLambda1 : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(
        semantics: SemanticsPropertyReceiver,
    ) {
        // Intentionally sets no semantics.
    }
}
