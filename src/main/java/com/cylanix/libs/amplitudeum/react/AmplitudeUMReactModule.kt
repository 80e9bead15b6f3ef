package com.cylanix.libs.amplitudeum.react

import com.cylanix.libs.amplitudeum.IDeviceRepository
import com.cylanix.libs.amplitudeum.ISessionRepository
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

internal class AmplitudeUMReactModule(
    reactContext: ReactApplicationContext,
    private val sessionRepository: ISessionRepository,
    private val deviceRepository: IDeviceRepository
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName() = "AmplitudeUMReactModule"

    @ReactMethod
    fun setSessionId(sessionId: String) {
        sessionRepository.setSessionId(sessionId)
    }

    @ReactMethod
    fun setDeviceId(deviceId: String) {
        deviceRepository.setDeviceId(deviceId)
    }
}
