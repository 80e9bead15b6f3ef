package com.telrofen.welcome_sdk.ui.permissions

/** What the screen showing [AudioPermissionMandatoryDialog] does when the user asks for the settings. */
interface PermissionsMandatoryContract {
    interface View {
        fun onBtnOpenSettingsClicked()
    }
}
