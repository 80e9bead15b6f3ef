/*
 * Shorthand for building the FrameLayout layout params used for toolbar placement.
 */
package com.cylanix.android.awwebview

import android.widget.FrameLayout

internal fun flp(width: Int, height: Int): FrameLayout.LayoutParams {
    return FrameLayout.LayoutParams(width, height)
}
