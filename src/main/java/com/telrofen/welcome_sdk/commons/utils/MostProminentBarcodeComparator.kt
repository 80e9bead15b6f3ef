/*
 * Orders pairs of BarcodeQuad by the area QuadUtils.calculateArea gives for each quad. It works as
 * a two-argument Kotlin function whose invoke forwards to the companion's compare. counterA and
 * counterB are shared by invoke and compare and stepped mod 128, and their parity decides which
 * branch returns.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.recogkitandroid.IdCaptureKitAndroid.BarcodeQuad

import kotlin.jvm.internal.Lambda

internal class MostProminentBarcodeComparator : Lambda<Int>(2), (BarcodeQuad, BarcodeQuad) -> Int {
    override fun invoke(
        barcodeQuad: BarcodeQuad,
        barcodeQuad2: BarcodeQuad
    ): Int {
        // Trace: after init counterB is 93, so i is 114, which is even. compare then leaves
        // counterA at 18, so i2 is 55, which is odd, and the result is returned.
        val i = counterB + 21
        counterA = i % 128
        if (i % 2 == 0) {
            val result = compare(barcodeQuad, barcodeQuad2)
            val i2 = counterA + 37
            counterB = i2 % 128
            if (i2 % 2 != 0) {
                return result
            }
            throw NullPointerException()
        }
        compare(barcodeQuad, barcodeQuad2)
        throw NullPointerException()
    }

    companion object {
        private var counterB = 1
        private var counterA = 0
        init {
            MostProminentBarcodeComparator()
            val i = counterA + 93
            counterB = i % 128
        }

        // Orders quads so that the one with the larger area comes first.
        private fun compare(
            barcodeQuad: BarcodeQuad,
            barcodeQuad2: BarcodeQuad
        ): Int {
            val i = counterA + 81
            counterB = i % 128
            val z = i % 2 != 0
            // Second area minus first: areas 10 and 25 give 15, which is positive, so the first
            // quad sorts after the second.
            val bS_ = QuadUtils.calculateArea(barcodeQuad2.quad) - QuadUtils.calculateArea(
                barcodeQuad.quad
            )
            val i2 = counterB + 79
            counterA = i2 % 128
            if (i2 % 2 == 0) {
                return bS_
            }
            throw NullPointerException()
        }
    }
}
