package com.telrofen.welcome_sdk.ui.id_capture

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The capture screen's microphone permission: [requestPermission] runs the activity's request, whose answer comes back through [onResult]. */
class AudioPermissionHandler(private val context: Context, private val launchRequest: () -> Unit) {
    private val mutableState = MutableStateFlow(AudioPermissionState.Idle)
    val state: StateFlow<AudioPermissionState> = mutableState

    val isGranted: Boolean
        get() = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    fun requestPermission() {
        mutableState.value = AudioPermissionState.Idle
        launchRequest()
    }

    fun onResult(granted: Boolean) {
        mutableState.value = if (granted) AudioPermissionState.Granted else AudioPermissionState.Rejected
    }
}
