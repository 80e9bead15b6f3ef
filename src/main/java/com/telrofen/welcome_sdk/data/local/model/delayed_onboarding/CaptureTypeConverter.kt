/*
 * Converts CaptureType to its ordinal and back.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

object CaptureTypeConverter {

    @JvmStatic
    fun toOrdinal(captureType: CaptureType): Int {
        return captureType.ordinal
    }

    @JvmStatic
    fun fromOrdinal(captureTypeOrdinal: Int): CaptureType {
        // Out-of-range ordinals throw, and stored ordinals keep their meaning only while
        // CaptureType's constant order is unchanged.
        return CaptureType.values()[captureTypeOrdinal]
    }
}
