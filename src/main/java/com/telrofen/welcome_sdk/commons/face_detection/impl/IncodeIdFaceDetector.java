package com.telrofen.welcome_sdk.commons.face_detection.impl;

import com.telrofen.welcome_sdk.commons.RecogManager;

/** Face detector of the ID photo steps, on the shared recognition kits. */
public class IncodeIdFaceDetector {
    private final RecogManager recogManager;

    public IncodeIdFaceDetector(RecogManager recogManager) {
        this.recogManager = recogManager;
    }
}
