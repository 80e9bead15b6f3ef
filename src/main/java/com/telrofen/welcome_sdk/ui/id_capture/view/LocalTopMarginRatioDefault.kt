/*
 * Supplies the constant 3.6 as a zero-argument Float function.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object LocalTopMarginRatioDefault : () -> Float {
    override fun invoke(): Float = 3.6f
}
