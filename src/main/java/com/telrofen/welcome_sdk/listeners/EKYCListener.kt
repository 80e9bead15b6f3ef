package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.EKYCResult

/**
 * Errors and cancellation come through BaseListener; this adds only the eKYC result callback.
 */
interface EKYCListener : BaseListener {

    /**
     * Receive EKYC check results.
     *
     * @param ekycResult - eKYC result
     */
    fun onEKYCCheckCompleted(ekycResult: EKYCResult)
}
