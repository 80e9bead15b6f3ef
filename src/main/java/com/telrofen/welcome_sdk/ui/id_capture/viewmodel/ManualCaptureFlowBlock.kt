package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/** The manual capture's flow: emits the next frame the camera hands the analyzer. */
internal class ManualCaptureFlowBlock(
    private val viewModel: IdCaptureViewModel,
    completion: Continuation<Unit>?,
) : suspend (FlowCollector<Bitmap>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Bitmap>) {
        val analyzer = viewModel.frameAnalyzer
        val previous = analyzer.onBitmapCallback
        val frame = callbackFlow {
            analyzer.onBitmapCallback = { trySend(it) }
            awaitClose { analyzer.onBitmapCallback = previous }
        }.first()
        collector.emit(frame)
    }
}
