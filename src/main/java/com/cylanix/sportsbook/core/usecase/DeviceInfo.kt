package com.cylanix.sportsbook.core.usecase

interface DeviceInfo {
    fun versionCode(): String
}
