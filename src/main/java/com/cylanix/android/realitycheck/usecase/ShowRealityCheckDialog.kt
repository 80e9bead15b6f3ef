/*
 * Bus event that wraps a RealityCheckDoc; RealityCheckPresenter subscribes to it to show the
 * dialog.
 */
package com.cylanix.android.realitycheck.usecase

data class ShowRealityCheckDialog(val doc: RealityCheckDoc)
