package com.telrofen.welcome_sdk.commons.face_detection.impl;

import android.graphics.Bitmap;
import com.telrofen.recogkitandroid.Face;
import com.telrofen.welcome_sdk.commons.RecogManager;
import java.util.Arrays;
import java.util.List;

/** Face detector of the selfie steps, on the shared recognition kits. */
public class IncodeSelfieFaceDetector {
    private final RecogManager recogManager;

    public IncodeSelfieFaceDetector(RecogManager recogManager) {
        this.recogManager = recogManager;
    }

    /** The faces the recognition kit finds in the frame. */
    public List<Face> detect(Bitmap bitmap) {
        return Arrays.asList(recogManager.getRecogKitAndroid().detectFaces(bitmap));
    }

    /** Detection works once the recognition kit is loaded. */
    public boolean isOperational() {
        return recogManager.getRecogKitAndroid() != null;
    }
}
