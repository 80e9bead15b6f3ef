package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.IncodeWelcome

/** How the id processing step ended, with the OCR data it read. */
class IdProcessResult @JvmOverloads constructor(
    val resultCode: ResultCode,
    val ocrData: IncodeWelcome.OCRData? = null,
)
