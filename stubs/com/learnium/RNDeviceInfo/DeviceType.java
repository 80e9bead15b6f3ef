package com.learnium.RNDeviceInfo;

/**
 * Stand-in for react-native-device-info's device classes (npm only, not served on Maven): the
 * kinds DeviceTypeResolver answers with.
 */
public enum DeviceType {
    HANDSET,
    TABLET,
    TV,
    UNKNOWN
}
