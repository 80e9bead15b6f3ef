package com.telrofen.welcome_sdk.commons.face_detection.impl;

import com.telrofen.welcome_sdk.commons.RecogManager;

/** Face detector of the selfie steps, on the shared recognition kits. */
public class IncodeSelfieFaceDetector {
    private final RecogManager recogManager;

    public IncodeSelfieFaceDetector(RecogManager recogManager) {
        this.recogManager = recogManager;
    }
}
