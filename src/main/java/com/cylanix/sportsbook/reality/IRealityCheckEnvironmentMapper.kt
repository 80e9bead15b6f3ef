package com.cylanix.sportsbook.reality

import com.cylanix.android.realitycheck.api.Environment

/** The reality-check environment that serves an API URL; null for no URL. */
interface IRealityCheckEnvironmentMapper {
    fun map(url: String): Environment?
}
