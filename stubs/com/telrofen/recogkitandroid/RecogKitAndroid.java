// Stand-in for the native face-recognition kit (com.telrofen.recogkitandroid, a native SDK, not served).
// Faces are found with Android's own FaceDetector; a template is the face's 8x8 grey-level grid; the
// recognition set is kept in memory and matched by cosine similarity; attributes come from the pixels.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import java.util.LinkedHashMap;
import java.util.Map;

public class RecogKitAndroid {
    private final Map<String, float[]> recognitionSet = new LinkedHashMap<>();

    /** The best match in the recognition set and its similarity (0..1). */
    public static class Prediction {
        public final String name;
        public final float confidence;

        Prediction(String name, float confidence) {
            this.name = name;
            this.confidence = confidence;
        }
    }

    public Face[] detectFaces(Bitmap bitmap) {
        Bitmap frame = bitmap.copy(Bitmap.Config.RGB_565, false);
        if (frame.getWidth() % 2 != 0) {
            frame = Bitmap.createScaledBitmap(frame, frame.getWidth() - 1, frame.getHeight(), false);
        }
        android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[4];
        int count = new android.media.FaceDetector(frame.getWidth(), frame.getHeight(), found.length).findFaces(frame, found);
        Face[] faces = new Face[count];
        for (int i = 0; i < count; i++) {
            PointF mid = new PointF();
            found[i].getMidPoint(mid);
            float d = found[i].eyesDistance();
            Face face = new Face();
            face.yaw = found[i].pose(android.media.FaceDetector.Face.EULER_Y);
            face.roll = found[i].pose(android.media.FaceDetector.Face.EULER_Z);
            face.pitch = found[i].pose(android.media.FaceDetector.Face.EULER_X);
            face.rect.x = (int) (mid.x - d);
            face.rect.y = (int) (mid.y - d);
            face.rect.width = (int) (2 * d);
            face.rect.height = (int) (2.5f * d);
            face.rightEye = new PointF(mid.x - d / 2, mid.y);
            face.leftEye = new PointF(mid.x + d / 2, mid.y);
            face.noseTip = new PointF(mid.x, mid.y + d / 2);
            face.rightMouthCorner = new PointF(mid.x - d / 2, mid.y + d);
            face.leftMouthCorner = new PointF(mid.x + d / 2, mid.y + d);
            faces[i] = face;
        }
        return faces;
    }

    public String getTemplate(Bitmap bitmap, Face face) {
        StringBuilder template = new StringBuilder();
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                float cell = mean(bitmap, face.rect.x + face.rect.width * x / 8, face.rect.y + face.rect.height * y / 8,
                        face.rect.x + face.rect.width * (x + 1) / 8, face.rect.y + face.rect.height * (y + 1) / 8)[0];
                template.append(template.length() == 0 ? "" : ",").append((int) cell);
            }
        }
        return template.toString();
    }

    public void addFace(String template, String name) {
        recognitionSet.put(name, parse(template));
    }

    public void clearFaces() {
        recognitionSet.clear();
    }

    public Prediction predict(String template) {
        float[] probe = parse(template);
        Prediction best = null;
        for (Map.Entry<String, float[]> known : recognitionSet.entrySet()) {
            float dot = 0, a = 0, b = 0;
            for (int i = 0; i < probe.length && i < known.getValue().length; i++) {
                dot += probe[i] * known.getValue()[i];
                a += probe[i] * probe[i];
                b += known.getValue()[i] * known.getValue()[i];
            }
            float similarity = a == 0 || b == 0 ? 0 : dot / (float) Math.sqrt(a * b);
            if (best == null || similarity > best.confidence) {
                best = new Prediction(known.getKey(), similarity);
            }
        }
        return best;
    }

    /** Mask: the lower face differs from the forehead; lenses: the eye band is much darker than the cheeks; eyes closed: little contrast at the eyes. */
    public FaceAttributes getFaceAttributes(Bitmap bitmap, Face face) {
        int x = face.rect.x, y = face.rect.y, w = face.rect.width, h = face.rect.height;
        float[] forehead = mean(bitmap, x + w / 4, y, x + 3 * w / 4, y + h / 5);
        float[] eyes = mean(bitmap, x, y + h / 5, x + w, y + 2 * h / 5);
        float[] cheeks = mean(bitmap, x, y + 2 * h / 5, x + w, y + 3 * h / 5);
        float[] lower = mean(bitmap, x + w / 4, y + 3 * h / 5, x + 3 * w / 4, y + h);
        FaceAttributes attributes = new FaceAttributes();
        attributes.mask = Math.min(1f, Math.abs(lower[0] - forehead[0]) / 80f);
        attributes.lenses = Math.min(1f, Math.max(0f, cheeks[0] - eyes[0]) / 80f);
        attributes.eyesClosed = Math.max(0f, 1f - eyes[1] / 40f);
        return attributes;
    }

    /** Mean grey level and its standard deviation over the region, clipped to the bitmap. */
    private static float[] mean(Bitmap bitmap, int left, int top, int right, int bottom) {
        left = Math.max(0, left);
        top = Math.max(0, top);
        right = Math.min(bitmap.getWidth(), Math.max(right, left + 1));
        bottom = Math.min(bitmap.getHeight(), Math.max(bottom, top + 1));
        float sum = 0, squares = 0;
        int n = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                int c = bitmap.getPixel(x, y);
                float grey = 0.299f * Color.red(c) + 0.587f * Color.green(c) + 0.114f * Color.blue(c);
                sum += grey;
                squares += grey * grey;
                n++;
            }
        }
        if (n == 0) {
            return new float[]{0, 0};
        }
        float m = sum / n;
        return new float[]{m, (float) Math.sqrt(Math.max(0, squares / n - m * m))};
    }

    private static float[] parse(String template) {
        String[] parts = template.split(",");
        float[] values = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Float.parseFloat(parts[i]);
        }
        return values;
    }
}
