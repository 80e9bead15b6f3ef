/*
 * Supplies a fixed version code string to anything that uses DeviceInfo.
 */
package com.cylanix.sportsbook.core.usecase

internal class DeviceInfoImpl : DeviceInfo {
    override fun versionCode(): String = "50107165"
}
