/*
 * Shared zero-argument no-op callback for preview actions; calling it has no effect.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import kotlin.jvm.internal.Lambda

internal object PreviewDocumentSelectionLambda2 : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Preview performs no action.
    }
}
