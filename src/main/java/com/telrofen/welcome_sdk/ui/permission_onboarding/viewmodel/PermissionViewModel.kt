package com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The onboarding step shown, and whether the user chose to quit. */
data class PermissionOnboardingState(
    val permissionStep: PermissionOnboardingStep = PermissionOnboardingStep.Intro,
    val quitRequested: Boolean = false,
)

/** Camera-permission onboarding: intro, rationale, the system request, then the open-settings fallback. */
class PermissionViewModel(private val application: Application) : AndroidViewModel(application) {

    private val mutableState = MutableStateFlow(PermissionOnboardingState())
    val state: StateFlow<PermissionOnboardingState> = mutableState.asStateFlow()

    fun onEvent(event: PermissionOnboardingEvent) {
        when (event) {
            PermissionOnboardingEvent.OnContinueClicked -> moveTo(PermissionOnboardingStep.Rationale)
            PermissionOnboardingEvent.OnAcceptRationaleClicked -> moveTo(PermissionOnboardingStep.AskForRealPermission)
            is PermissionOnboardingEvent.OnPermissionResult ->
                if (!event.granted) moveTo(PermissionOnboardingStep.OpenSettingsFallback)
            PermissionOnboardingEvent.OnOpenSystemSettingsClicked -> application.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", application.packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            PermissionOnboardingEvent.OnQuitClicked -> mutableState.update { it.copy(quitRequested = true) }
        }
    }

    private fun moveTo(step: PermissionOnboardingStep) {
        mutableState.update { it.copy(permissionStep = step) }
    }
}
