/*
 * A single shared callback that marks the SemanticsPropertyReceiver it receives as invisible to
 * the user, so accessibility services skip that node.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser
import kotlin.jvm.internal.Lambda

/**
 * The opt-in is needed because invisibleToUser is experimental.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal object DocumentButtonNestedLambda2 : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(
        semantics: SemanticsPropertyReceiver,
    ) {
        semantics.invisibleToUser()
    }
}
