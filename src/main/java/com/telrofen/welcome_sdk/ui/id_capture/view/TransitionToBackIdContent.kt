/*
 * Stateless composable lambda whose invoke renders TransitionToBackId through renderTransition,
 * usable wherever a @Composable () -> Unit is expected.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable

internal class TransitionToBackIdContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        renderTransition()
    }

    @Composable
    fun renderTransition() {
        TransitionToBackId()
    }
}
