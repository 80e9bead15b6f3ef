package com.telrofen.welcome_sdk.ui.permission_onboarding.event

/** What the user did on a camera-permission onboarding screen, or the system's answer to the request. */
sealed class PermissionOnboardingEvent {
    object OnContinueClicked : PermissionOnboardingEvent()
    object OnAcceptRationaleClicked : PermissionOnboardingEvent()
    object OnQuitClicked : PermissionOnboardingEvent()
    object OnOpenSystemSettingsClicked : PermissionOnboardingEvent()
    data class OnPermissionResult(val granted: Boolean) : PermissionOnboardingEvent()
}
