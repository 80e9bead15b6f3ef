package com.telrofen.welcome_sdk.ui.id_capture.event

/** What the user does before the camera opens: picks the document, then leaves the tutorial. */
sealed class InitIdCaptureUiEvent {
    sealed class DocumentSelectionUiEventInit : InitIdCaptureUiEvent() {
        object IdentityCardSelected : DocumentSelectionUiEventInit()
        object PassportSelected : DocumentSelectionUiEventInit()
    }

    object ContinueFromTutorial : InitIdCaptureUiEvent()
}
