package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

/** A selfie captured offline: its image file, the capture's metadata and its upload result. */
@Entity(tableName = "selfie_scan")
data class SelfieScanEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val singleScanResult: String? = null,
    val scanResultEventData: Map<String, Float>? = null,
    val captureType: CaptureType = CaptureType.DEFAULT,
    val isCompleted: Boolean = false,
    val isSynced: Boolean = false,
    val errorCode: Int = 0,
    val confidence: Double = -1.0
) {
    companion object {
        @JvmStatic
        fun dispatch(args: Array<out Any?>, first: Int, second: Int, hash: Int): Any? = when (first + second) {
            1 -> (args[0] as SelfieScanEntity).singleScanResult
            else -> throw IllegalArgumentException("dispatch case " + (first + second))
        }
    }
}
