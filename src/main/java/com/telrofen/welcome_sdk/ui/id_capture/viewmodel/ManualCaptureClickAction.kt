/*
 * Runs a manual capture as a suspend action: a cold flow built from ManualCaptureFlowBlock is
 * collected by ManualCaptureCollector, both sharing one view model.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

internal class ManualCaptureClickAction(
    private val viewModel: IdCaptureViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flow is cold, so its block runs only when collect below starts, inside this suspend
        // call.
        val flow = flow(ManualCaptureFlowBlock(viewModel, null))
        flow.collect(ManualCaptureCollector(viewModel))
    }
}
