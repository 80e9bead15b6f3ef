package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import com.telrofen.welcome_sdk.R

/** Date picker dialog of the forms: OK hands the picked date (epoch millis, or null when none is picked) on. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IncodeDialogDatePicker(onDismiss: () -> Unit, onOkButtonClicked: (Long?) -> Unit) {
    val datePickerState = rememberDatePickerState()
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            IncodeDialogButtonPrimary(
                text = stringResource(R.string.onboard_sdk_btn_continue),
                enabled = datePickerState.selectedDateMillis != null,
                onClick = { onOkButtonClicked(datePickerState.selectedDateMillis) },
            )
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { IncodeDialogDatePickerSingletons.lambda_1(this, currentComposer, 0) }
        },
    ) {
        DatePicker(state = datePickerState)
    }
}
