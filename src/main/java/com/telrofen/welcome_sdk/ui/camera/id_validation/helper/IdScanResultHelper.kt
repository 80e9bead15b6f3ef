@file:JvmName("IdScanResultHelperKt")

package com.telrofen.welcome_sdk.ui.camera.id_validation.helper

import com.telrofen.welcome_sdk.data.remote.beans.AddResult
import com.telrofen.welcome_sdk.results.IdScanResult

/** The stored scan result of one side of the id, built from the id summary; [singleSided] skips the back. */
fun createIdScanResultFromIdSummary(result: AddResult, singleSided: Boolean): IdScanResult =
    IdScanResult(skipBackIdCapture = singleSided)
