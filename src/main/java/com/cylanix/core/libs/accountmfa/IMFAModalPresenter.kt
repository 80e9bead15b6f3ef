/*
 * Declares the contract AccountMFA uses: show a web source in a titled modal and report completion
 * through the callback.
 */
package com.cylanix.core.libs.accountmfa

import androidx.annotation.StringRes
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.webview.AuthMode

internal interface IMFAModalPresenter {
    fun present(
        source: String,
        authMode: AuthMode,
        @StringRes titleResId: Int,
        @StringRes actionButtonResId: Int,
        onSetupMFACompleted: () -> Unit,
        appDomain: AppDomain?
    )
}
