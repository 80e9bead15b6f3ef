package com.telrofen.welcome_sdk.ui.composables.incode_ui

// No-op callback used by the snackbar preview.
internal object IncodeSnackbarPreviewLambda : Function0<Unit> {
    override fun invoke() {}
}
