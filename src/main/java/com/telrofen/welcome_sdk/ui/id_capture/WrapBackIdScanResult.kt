/*
 * Wraps a generic ID scan result as the back-side result type. It is exposed as a one-argument
 * function that returns the common BaseResult.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.results.BackIdScanResult
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanResult
import kotlin.jvm.internal.Lambda

internal object WrapBackIdScanResult : Lambda<BaseResult>(1), Function1<IdScanResult, BaseResult>
{
    private var counterA = 0
    private var counterB = 1

    /**
     * counterA starts at 0, so i is 125 and counterB becomes 125; because 125 is odd, the throw is
     * skipped.
     */
    init {
        val i = counterA + 125
        counterB = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(result: IdScanResult): BaseResult {
        val i = counterB + 55
        counterA = i % 128
        i % 2
        // The counter arithmetic before this line does not affect the wrapped value.
        return BackIdScanResult(result)
    }


}
