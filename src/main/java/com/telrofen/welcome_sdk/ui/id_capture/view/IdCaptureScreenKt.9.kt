package com.telrofen.welcome_sdk.ui.id_capture.view

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/*
 * Bottom action button of the capture screen. One button type is drawn by its own
 * composable; every other type maps to an event and a label.
 */
@Composable
private fun BoxScope.BottomButton(
    onEvent: (IdCaptureUiEvent) -> Unit,
    button: CaptureUiState.BottomButton,
    enabled: Boolean
) {
    if (button == CaptureUiState.BottomButton.ManualCapture) {
        ManualCaptureButton(onEvent, enabled)
    } else {
        val (event, text) = when (button) {
            CaptureUiState.BottomButton.ScanTheBack -> IdCaptureUiEvent.ScanTheBackClicked to R.string.onboard_sdk_id_capture_scan_the_back
            CaptureUiState.BottomButton.Continue -> IdCaptureUiEvent.ContinueClicked to R.string.onboard_sdk_btn_continue
            CaptureUiState.BottomButton.RetakeScan -> IdCaptureUiEvent.RetakeScanClicked to R.string.onboard_sdk_id_capture_retake_scan
            CaptureUiState.BottomButton.ScanTheFront -> IdCaptureUiEvent.ScanTheFrontClicked to R.string.onboard_sdk_id_capture_scan_the_front
            CaptureUiState.BottomButton.Retry -> IdCaptureUiEvent.RetryClicked to R.string.onboard_sdk_no_network_snackbar_action_text
            else -> {
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val decoded = arrayOfNulls<Any>(1)
                decryptString(
                    TextUtils.getOffsetAfter("", 0) + 1021,
                    22 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                    View.resolveSizeAndState(0, 0, 0).toChar(),
                    decoded
                )
                throw IllegalStateException((decoded[0] as String).intern() + button)
            }
        }
        IncodeButton(
            modifier = Modifier.padding(bottom = 62.dp).align(Alignment.BottomCenter),
            onClick = { onEvent(event) },
            text = stringResource(id = text),
            enabled = enabled
        )
    }
}

@Composable
fun pxToDp(px: Float): Float = with(LocalDensity.current) {
    px.toDp().value
}
