// Stand-in for the native recognition kit's face record (com.telrofen.recogkitandroid, not served):
// the fields the selfie code reads, filled by whoever detects the face.
package com.telrofen.recogkitandroid;

import android.graphics.PointF;

public class Face {
    public float yaw;
    public float roll;
    public float pitch;
    public Rect rect = new Rect();
    public PointF rightEye;
    public PointF leftEye;
    public PointF noseTip;
    public PointF rightMouthCorner;
    public PointF leftMouthCorner;

    /** The face's box in frame pixels. */
    public static class Rect {
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
