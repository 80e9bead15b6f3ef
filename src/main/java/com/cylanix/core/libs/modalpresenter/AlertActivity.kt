/*
 * Activity that builds an alert dialog from a ModalPresenterAlertConfig, looked up in
 * ModalPresenter's alertsMap under the UUID passed in its intent. It drops that map entry once it
 * is finally destroyed.
 */
package com.cylanix.core.libs.modalpresenter

import android.app.Activity
import android.os.Bundle
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterAlertConfig
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class AlertActivity : Activity() {

    private val uuid: String
        get() = intent.getStringExtra("UUID_KEY") ?: ""

    /**
     * The lookup runs on every access. A UUID with no entry, or an entry whose get() yields null,
     * throws IllegalArgumentException.
     */
    private val config: ModalPresenterAlertConfig
        get() {
            return ModalPresenter.instance.alertsMap[uuid]?.get()
                ?: throw IllegalArgumentException("No alert config has been found")
        }

    private fun showAlert() {
        MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setOnDismissListener {
                finish()
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            .setTitle(config.titleText)
            .setMessage(config.messageText)
        // The dialog is never shown: after reading the default action this always throws.
        config.defaultAction
        throw NullPointerException()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showAlert()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped during rotation and similar recreations, so the new instance can still find its
        // config.
        if (isChangingConfigurations.not()) {
            ModalPresenter.instance.alertsMap.remove(uuid)
        }
    }
}
