/*
 * Stateless object form of a one-argument semantics lambda; each call hides the given node from
 * accessibility services and returns Unit.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser
import kotlin.jvm.internal.Lambda

/**
 * The opt-in is required by the experimental invisibleToUser API.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal object DocumentButtonNestedLambda3 : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(
        semantics: SemanticsPropertyReceiver,
    ) {
        semantics.invisibleToUser()
    }
}
