/*
 * Recovers from errors at the end of the add-face chain, used through onErrorResumeNext. Some
 * failures become a successful ResponseAddFace that carries the throwable, and all others are
 * re-emitted unchanged. A MissingFileException raised while encoding the image therefore reaches
 * callers as a response value, not as an error.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ErrorToResponseMapper : (Throwable) -> SingleSource<ResponseAddFace> {
    private fun toResponse(it: Throwable): SingleSource<ResponseAddFace> {
        // Bad requests, recognised error codes and missing files become a response; anything else is propagated
        if (!it.isBadRequestError()
            && !ErrorUtils.isHandledErrorCode(
                ErrorUtils.dispatchCall(
                    arrayOf<Any>(it), -167512038, 167512038, System.currentTimeMillis().toInt()
                ) as Int
            )
            && it !is MissingFileException
        ) {
            // Re-emitting the original throwable makes the whole sync single fail instead of
            // yielding a response.
            return Single.error(it)
        }
        // The failure becomes an ordinary success value that holds the throwable.
        return Single.just(ResponseAddFace(it))
    }

    override fun invoke(error: Throwable): SingleSource<ResponseAddFace> = toResponse(error)
}
