/*
 * Tags a generic ID scan result as the front-side result type, returned as a BaseResult through a
 * one-argument function.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.FrontIdScanResult
import com.telrofen.welcome_sdk.results.IdScanResult
import kotlin.jvm.internal.Lambda

internal object WrapFrontIdScanResult : Lambda<BaseResult>(1), Function1<IdScanResult, BaseResult>
{
    private var counterA = 1
    private var counterB = 0

    /**
     * counterA starts at 1, so i is 84 and counterB becomes 84; because 84 is even, the throw is
     * skipped.
     */
    init {
        val i = counterA + 83
        counterB = i % 128
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun invoke(result: IdScanResult): BaseResult {
        val i = counterB + 59
        counterA = i % 128
        i % 2
        // The counter arithmetic before this line does not affect the wrapped value.
        return FrontIdScanResult(result)
    }


}
