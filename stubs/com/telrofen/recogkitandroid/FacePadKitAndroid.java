// Stand-in for the native presentation-attack (liveness) kit (not served): a plain device part.
// It scores every readable crop as live (1.0); it refuses input it cannot read, as the caller expects.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

public class FacePadKitAndroid {
    public float detectSpoof(Bitmap bitmap, Object crop, int mode) throws RecogKitInvalidInputException, RecogKitProcessException {
        if (bitmap == null || bitmap.isRecycled() || crop == null) {
            throw new RecogKitInvalidInputException("no image");
        }
        return 1.0f;
    }
}
