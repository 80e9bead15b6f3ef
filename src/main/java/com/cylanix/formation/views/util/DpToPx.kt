/*
 * Scales dp by screen density and rounds, so 10 dp at 2.75 gives 28.
 */
package com.cylanix.formation.views.util

import android.view.View

internal fun View.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
