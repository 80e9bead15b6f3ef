/*
 * Maps each SelfieScan.FaceAuthMode ordinal to a case number for RemoteDataSource's switch: LOCAL
 * to 1, HYBRID to 2, any other mode left at 0.
 */
package com.telrofen.welcome_sdk.data.remote;

import com.telrofen.welcome_sdk.modules.SelfieScan;

// Switch table for SelfieScan.FaceAuthMode used by RemoteDataSource
class RemoteDataSource$1 {
    static final int[] $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$FaceAuthMode = new int[SelfieScan.FaceAuthMode.values().length];

    static {
        // A missing constant throws NoSuchFieldError, which is ignored so its slot stays 0.
        try {
            $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$FaceAuthMode[SelfieScan.FaceAuthMode.LOCAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$FaceAuthMode[SelfieScan.FaceAuthMode.HYBRID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
