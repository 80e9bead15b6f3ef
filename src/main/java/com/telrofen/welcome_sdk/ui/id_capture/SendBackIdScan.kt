/*
 * Uploads the back side of an ID scan through the repository and returns the server response. It
 * takes the form of a two-argument function, so it can be passed wherever a Function2 is expected.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest
import kotlin.jvm.internal.Lambda

internal object SendBackIdScan : Lambda<ResponseIdScan>(2), Function2<IncodeWelcomeRepository, UploadIdScanRequest, ResponseIdScan>
{
    private var counterA = 1
    private var counterB = (counterA + 109) % 128

    override fun invoke(
        repository: IncodeWelcomeRepository,
        request: UploadIdScanRequest,
    ): ResponseIdScan {
        val i = counterB + 99
        counterA = i % 128
        i % 2
        // blockingFirst holds the calling thread until the repository stream emits its first item,
        // and an error from the stream surfaces here as an exception.
        val scan = repository.sendBackIdScan(request).blockingFirst()
        val i2 = counterA + 11
        counterB = i2 % 128
        i2 % 2
        return scan
    }


}
