package com.cylanix.libs.amplitudeum

/** Takes the Amplitude device id that JS reports. */
interface IDeviceRepository {
    fun setDeviceId(deviceId: String)
}
