package com.telrofen.welcome_sdk.ui.composables

import android.graphics.BlurMaskFilter
import androidx.compose.runtime.g_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.draw.j_2
import androidx.compose.ui.f_2
import androidx.compose.ui.graphics.q0_2
import androidx.compose.ui.graphics.s1_2
import androidx.compose.ui.graphics.u1_2
import androidx.compose.ui.graphics.z3_2
import androidx.compose.ui.platform.CompositionLocalsKt
import com.telrofen.welcome_sdk.commons.extensions.toPx
import j0.l_2
import y0.h_2

/** Draws a rectangle of [color], shifted by the offsets and blurred by [blurRadius], behind the content. */
fun f_2.shadowCustom(
    color: Long = s1_2.b.a(),
    offsetX: Float = h_2.f(0.0F),
    offsetY: Float = h_2.f(0.0F),
    blurRadius: Float = h_2.f(0.0F)
): f_2 = ComposedModifierKt.b(
    this,
    null,
    { modifier: f_2, composer: g_2, _: Int ->
        composer.z(2111080851)

        // remembered paint
        composer.z(-492369756)
        var rememberedPaint = composer.A()
        if (rememberedPaint == g_2.a.a()) {
            rememberedPaint = q0_2.a()
            composer.r(rememberedPaint)
        }
        composer.R()
        val paint = rememberedPaint as z3_2

        val blurRadiusPx = blurRadius.toPx(composer.n(CompositionLocalsKt.d()))

        // remembered blur filter
        composer.z(-492369756)
        var rememberedFilter = composer.A()
        if (rememberedFilter == g_2.a.a()) {
            rememberedFilter = BlurMaskFilter(blurRadiusPx, BlurMaskFilter.Blur.NORMAL)
            composer.r(rememberedFilter)
        }
        composer.R()
        val maskFilter = rememberedFilter as BlurMaskFilter

        val result = j_2.b(modifier) { drawScope: k0.f_2 ->
            val canvas = drawScope.j1().b()
            val frameworkPaint = paint.p()
            if (!h_2.h(blurRadius, h_2.f(0.0F))) {
                frameworkPaint.setMaskFilter(maskFilter)
            }
            frameworkPaint.setColor(u1_2.j(color))
            val left = drawScope.g1(offsetX)
            val top = drawScope.g1(offsetY)
            canvas.e(
                left,
                top,
                l_2.j(drawScope.h()) + left,
                l_2.g(drawScope.h()) + top,
                paint
            )
        }
        composer.R()
        result
    },
    1,
    null
)
