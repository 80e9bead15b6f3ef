// Stand-in for the native recognition kit's face attributes (not served): scores 0..1 that
// RecogKitAndroid.getFaceAttributes measures on the frame's pixels.
package com.telrofen.recogkitandroid;

public class FaceAttributes {
    public float mask;
    public float lenses;
    public float eyesClosed;
}
