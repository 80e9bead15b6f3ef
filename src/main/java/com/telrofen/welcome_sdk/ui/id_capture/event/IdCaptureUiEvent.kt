package com.telrofen.welcome_sdk.ui.id_capture.event

/** What the user does on the ID capture screen; the view model's onEvent handles each. */
sealed class IdCaptureUiEvent {
    object HelpClicked : IdCaptureUiEvent()
    object HelpCloseClicked : IdCaptureUiEvent()
    object HelpScanClicked : IdCaptureUiEvent()
    object HelpManualScanClicked : IdCaptureUiEvent()
    object ManualCaptureClicked : IdCaptureUiEvent()
    object ContinueClicked : IdCaptureUiEvent()
    object RetakeScanClicked : IdCaptureUiEvent()
    object ScanTheBackClicked : IdCaptureUiEvent()
    object ScanTheFrontClicked : IdCaptureUiEvent()
    object RetryClicked : IdCaptureUiEvent()
    object SmallScreenDeviceDetected : IdCaptureUiEvent()
}
