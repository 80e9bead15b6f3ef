package com.cylanix.android.realitycheck.usecase

import com.cylanix.android.realitycheck.client.RealityCheckSession

interface IRCSessionStore {
    fun getSession(): RealityCheckSession?
    fun isValidSession(): Boolean
}
