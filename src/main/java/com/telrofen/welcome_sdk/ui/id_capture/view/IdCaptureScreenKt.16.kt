package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.v0_2
import java.nio.ByteBuffer

private var overlayImageKey: Long = 0L
private var encodedChars: CharArray = CharArray(0)
internal var dispatchState: Int = 0
internal var dispatchOffset: Int = 0
private val dispatchScale: Float = 0f

// Sets the float in os[1] on the state object in os[0]; the counter checks around it only steer control flow.
private fun applyFloat(os: Array<Any?>): Any? {
    val target = os[0] as v0_2
    val value = (os[1] as Number).toFloat()
    val i2 = dispatchOffset + 123
    dispatchState = i2 % 128
    if (i2 % 2 == 0) {
        target.u(value)
    } else {
        target.u(value)
        try {
            val i3 = 7 / 0
        } catch (e: Throwable) {
            throw e
        }
    }
    val i3 = dispatchOffset + 29
    dispatchState = i3 % 128
    if ((if (i3 % 2 != 0) 74 else 42) != 74) {
        return null
    }
    try {
        throw NullPointerException()
    } catch (e: Throwable) {
        throw e
    }
}

// Loads the encoded character table and its key.
private fun initDispatchHint() {
    try {
        val cs = CharArray(2118)
        ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(cs, 0, 2118)
        encodedChars = cs
        overlayImageKey = 5966980729585297343L
    } catch (undeclared: Throwable) {
        throw rethrow<Throwable>(undeclared)
    }
}
