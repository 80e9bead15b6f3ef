// Stand-in for the native ID-capture kit (com.telrofen.recogkitandroid, not served); the legacy ID validation
// receives it through Dagger. BarcodeQuad is the corner quad of a barcode found on the document.
package com.telrofen.recogkitandroid;

import android.graphics.Point;

public class IdCaptureKitAndroid {
    public static class BarcodeQuad {
        public Point[] quad;

        public BarcodeQuad(Point[] quad) {
            this.quad = quad;
        }
    }
}
