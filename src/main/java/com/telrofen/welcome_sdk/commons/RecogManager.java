package com.telrofen.welcome_sdk.commons;

import com.telrofen.recogkitandroid.FacePadKitAndroid;
import com.telrofen.recogkitandroid.RecogKitAndroid;

/** Holds the face recognition kit and the face liveness (spoof) kit the selfie steps share. */
public class RecogManager {
    private final RecogKitAndroid recogKitAndroid;
    private final FacePadKitAndroid facePadKitAndroid;

    public RecogManager(RecogKitAndroid recogKitAndroid, FacePadKitAndroid facePadKitAndroid) {
        this.recogKitAndroid = recogKitAndroid;
        this.facePadKitAndroid = facePadKitAndroid;
    }

    public RecogKitAndroid getRecogKitAndroid() {
        return recogKitAndroid;
    }

    public FacePadKitAndroid getFacePadKitAndroid() {
        return facePadKitAndroid;
    }
}
