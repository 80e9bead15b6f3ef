package com.cylanix.android.awsdkutils.arch.utils

/** Four values carried together, destructured as (first, second, third, fourth). */
data class QuadTuple<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)
