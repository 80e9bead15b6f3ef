package com.cylanix.core.libs.accountsession.utils

import java.util.Calendar

/**
 * The device clock as Token validity reads it.
 */
class Clock private constructor() {
    fun getNow(): Calendar = Calendar.getInstance()

    companion object {
        private val shared by lazy { Clock() }

        @JvmStatic
        fun getInstance(): Clock = shared
    }
}
