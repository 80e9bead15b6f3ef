package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser
import kotlin.jvm.internal.Lambda

/**
 * The Lambda arity of 1 matches Function1, and the receiver is marked invisible to accessibility services.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal object DocumentButtonNestedLambda1 : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(
        semantics: SemanticsPropertyReceiver,
    ) {
        semantics.invisibleToUser()
    }
}
