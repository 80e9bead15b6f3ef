/*
 * Turns an enabled flag into a Completable step. When the flag is true, it fetches the custom
 * config from the wrapper's provider, applies it on the Android main thread and logs any failure.
 * When the flag is false, it completes at once.
 */
package com.telrofen.welcome_sdk.commons

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.android.schedulers.AndroidSchedulers

internal class DownloadConfigAction(
    private val wrapper: SardineRiskSdkWrapper
) : (Boolean) -> CompletableSource {

    override fun invoke(isEnabled: Boolean): CompletableSource = checkAndDownload(isEnabled)

    private fun checkAndDownload(isEnabled: Boolean): CompletableSource {
        return if (isEnabled) {
            val applyConfig = ApplyConfigAction(wrapper)
            wrapper.getConfigProvider()
                .getCustomConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { applyConfig(it) }
                .doOnError { LogErrorAction(it) }
                .ignoreElement()
        } else {
            Completable.complete()
        }
    }
}
