/*
 * An error predicate that returns true for a bad-request error or a MissingFileException, and
 * false otherwise.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError

internal object MissingFileErrorCheck : (Throwable) -> Boolean {

    override fun invoke(t: Throwable): Boolean {
        return t.isBadRequestError() || t is MissingFileException
    }
}
