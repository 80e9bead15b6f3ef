/*
 * Adapts a dismiss callback into a Function0 that just calls it.
 */
package com.telrofen.welcome_sdk.ui.composables.incode_ui

internal class IncodeSnackbarLambda1(
    private val onDismiss: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onDismiss()
    }
}
