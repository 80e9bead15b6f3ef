package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.t2_2
import androidx.compose.runtime.v0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

private fun writeFloatChecked(v: v0_2, float: Float) {
    v.u(float)
}

private fun writeFloat(v: v0_2, float: Float) {
    v.u(float)
}

// Unwraps the float held by the State passed as the first argument.
private fun readFloatState(it: Array<Any>): Any = ((it[0] as t2_2<*>).value as Number).toFloat()

/**
 * Size is in pixels. Its height is converted to dp, so the row is as tall as the caller's measured
 * size, and the top offset comes from topPaddingPx.
 */
@Composable
private fun CounterLabel(leftSec: Int, size: Size) {
    Box(
        modifier = Modifier
            .padding(top = topPaddingPx().pxToDp())
            .height(size.height.pxToDp())
            .fillMaxWidth(),
        contentAlignment = b_2.a.e(),
    ) {
        // The badge is a fixed 92 by 88 dp whatever the row size.
        Box(
            modifier = Modifier
                .size(92.dp, 88.dp)
                .background(
                    color = IncodeTheme.Color.counterBackgroundColor(),
                    shape = androidx.compose.foundation.shape.h_2.c(14.dp),
                ),
            contentAlignment = b_2.a.e(),
        ) {
            // leftSec is shown as a plain decimal, so 0 renders as "0" and a negative value keeps
            // its minus sign. The 50 sp setting replaces only the theme style's font size.
            Text(
                text = leftSec.toString(),
                textAlign = androidx.compose.ui.text.style.i_2.b.a(),
                style = IncodeTheme.Typography.counterTextStyle().copy(
                    fontSize = 50.sp,
                ),
            )
        }
    }
}

internal var counterA = 0
internal var counterB = 0
private var borderWidth = 0f
private var counterLong = 0L
private var charBuffer = charArrayOf()
/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException.
 */
private lateinit var floatState: i1_2<Float>
