package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.modules.SelfieScan;

// Switch table for SelfieScan.Mode used by SelfiePresenter
class SelfiePresenter$1 {
    /**
     * Indexed by enum ordinal; FACE_AUTH maps to case 1 (face login), MASK_CHECK to 2, and SELFIE stays 0.
     */
    static final int[] $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$Mode = new int[SelfieScan.Mode.values().length];

    static {
        try {
            $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$Mode[SelfieScan.Mode.FACE_AUTH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$Mode[SelfieScan.Mode.MASK_CHECK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
