/*
 * Wraps a network OCR response by passing the whole object to the public OCRData constructor.
 */
package com.telrofen.welcome_sdk.data.mappers

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData

internal fun ResponseOCRData.toOCRData(): IncodeWelcome.OCRData {
    return IncodeWelcome.OCRData(this)
}
