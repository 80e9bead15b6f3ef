/*
 * Event sink for previews that accepts any InitIdCaptureUiEvent and discards it, leaving the
 * previewed state unchanged.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import kotlin.jvm.internal.Lambda

internal object PreviewDocumentSelectionLambda1 : Lambda<Unit>(1), Function1<InitIdCaptureUiEvent, Unit> {

    override fun invoke(event: InitIdCaptureUiEvent) {
        // Preview ignores UI events.
    }
}
