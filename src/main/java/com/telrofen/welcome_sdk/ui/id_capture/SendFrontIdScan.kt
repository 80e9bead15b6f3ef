/*
 * Uploads the front side of an ID scan through the repository and returns the server response, in
 * the same two-argument function form as the back-side upload.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest
import kotlin.jvm.internal.Lambda

internal object SendFrontIdScan : Lambda<ResponseIdScan>(2), Function2<IncodeWelcomeRepository, UploadIdScanRequest, ResponseIdScan>
{
    private var counterA = 1
    private var counterB = 0

    /**
     * counterA starts at 1, so i is 46 and counterB starts at 46; because 46 is even, the throw is
     * skipped.
     */
    init {
        val i = counterA + 45
        counterB = i % 128
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun invoke(
        repository: IncodeWelcomeRepository,
        request: UploadIdScanRequest,
    ): ResponseIdScan {
        val i = counterB + 81
        counterA = i % 128
        if (i % 2 == 0) {
            repository.sendFrontIdScan(request).blockingFirst()
            throw NullPointerException()
        }
        // On the first call counterB is 46, which makes i 127; 127 is odd, so this blocking upload
        // supplies the returned response.
        val invoke = repository.sendFrontIdScan(request).blockingFirst()
        val i1 = counterA + 115
        counterB = i1 % 128
        i1 % 2
        return invoke
    }


}
