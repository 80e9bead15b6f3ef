package com.cylanix.sportsbook.core

import android.content.Intent

/** The screen that asks for permissions and opens the settings. */
interface PermissionsPresenterView {
    fun dismissPermissionsDialog()
    fun requestPermissionsFor(permissions: Array<out String>, requestCode: Int)
    fun launchFileChooser(intent: Intent?, requestCode: Int)
    fun launchAppSettings(requestCode: Int)
    fun launchLocationServiceSettings(requestCode: Int)
    fun showPermissionsDialog(viewMode: Int)
}
