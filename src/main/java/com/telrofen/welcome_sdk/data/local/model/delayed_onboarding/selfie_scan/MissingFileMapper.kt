/*
 * Replaces any failure from reading or encoding the selfie file with a MissingFileException that
 * wraps the original throwable, so the later error mapper keeps it as a response.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import io.reactivex.Single
import io.reactivex.SingleSource

internal object MissingFileMapper : (Throwable) -> SingleSource<String> {
    private fun toMissingFileError(ex: Throwable): SingleSource<String> =
        Single.error(MissingFileException(ex))

    override fun invoke(error: Throwable): SingleSource<String> = toMissingFileError(error)
}
