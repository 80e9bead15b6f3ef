package com.cylanix.sportsbook.core

import android.net.Uri

/** Asks for the location and storage permissions the web experience needs. */
interface PermissionsPresenter {
    fun onCreate(view: PermissionsPresenterView, path: Uri?)
    fun becomeFullyVisible(view: PermissionsPresenterView)
    fun noLongerVisible(view: PermissionsPresenterView)
    fun onDestroy()
    /** [granted] and [showRationale] follow the order of [permissions]. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, granted: Array<Boolean>, showRationale: Array<Boolean>)
}
