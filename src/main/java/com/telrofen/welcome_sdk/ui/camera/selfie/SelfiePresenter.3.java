package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import io.reactivex.subjects.PublishSubject;

import java.util.Date;
import java.util.LinkedList;

import timber.log.Timber;

/**
 * Camera presenter for the selfie scan. Each frame gets one FaceProcessingState, and only a frame
 * that passes every check keeps a Face for saving.
 */
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {
    // Counters stepped on each call; their parity selects some of the branches below.
    private static int counter;
    private static int shadowCounter;
    private final float brightnessThreshold;
    private PublishSubject<Bitmap> frameSubject;
    private long lastFrameTime;
    private FacePositionConstraint positionConstraint;
    private final float blurThreshold;
    private boolean readyNotified;
    private boolean lensesCheckEnabled;
    private boolean eyesCheckEnabled;
    private float cropPadding;
    private boolean maskCheckEnabled;
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    @Deprecated
    private SelfieScan.FaceRecognitionMode recognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private LinkedList<SelfieScanFrameLogs.FramesData> frameLogs;
    private Boolean accessGranted;
    private final RecogManager recogManager;
    private final IncodeSelfieFaceDetector faceDetector;

    /**
     * Checks run in a fixed order and the first failure decides the state. The order is position
     * constraint, get-ready phase, head pose, landmarks, lenses, mask, closed eyes, crop result
     * and blur.
     */
    private FaceProcessingUtils.DetectionData analyzeFrame(Bitmap bitmap) {
        FaceProcessingUtils.DetectionData detectionData = new FaceProcessingUtils.DetectionData(bitmap);
        // Resetting the angles to Float.MAX_VALUE keeps a frame with no face from reusing the yaw
        // and roll of an earlier frame.
        headYAngle = Float.MAX_VALUE;
        headZAngle = Float.MAX_VALUE;
        detectionData.detectedFaces = faceDetector.detect(detectionData.bitmap);
        Face face = null;
        FaceProcessingUtils.FaceProcessingState processingState;
        FaceProcessingUtils.FaceLandmarksState landmarksState = null;

        if (detectionData.detectedFaces.size() == 0) {
            processingState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
        } else {
            // Only the first detected face is judged, and any other faces in the frame are
            // ignored.
            Face detectedFace = detectionData.detectedFaces.get(0);

            headYAngle = detectedFace.yaw;
            headZAngle = detectedFace.roll;

            int bmWidth = detectionData.bitmap.getWidth();
            int bmHeight = detectionData.bitmap.getHeight();

            // The face box is scaled to fractions of the bitmap so it can be compared with the
            // constraint. For example, x = 120 and width = 240 on a 480-wide bitmap give 0.25 to
            // 0.75.
            float fMinX = detectedFace.rect.x / (float) bmWidth;
            float fMaxX = (detectedFace.rect.x + detectedFace.rect.width) / (float) bmWidth;
            float fMinY = detectedFace.rect.y / (float) bmHeight;
            float fMaxY = (detectedFace.rect.y + detectedFace.rect.height) / (float) bmHeight;

            // The whole box must lie inside the constraint, so a face partly outside fails. A null
            // constraint skips this check.
            if (positionConstraint != null && !(fMinX >= positionConstraint.getMinX() && fMaxX <= positionConstraint.getMaxX() && fMinY >= positionConstraint.getMinY() && fMaxY <= positionConstraint.getMaxY())) {
                Object[] constraintMessage = new Object[1];
                decodeString(385 - ExpandableListView.getPackedPositionChild(0L), Color.rgb(0, 0, 0) + 16777238, (char) (TextUtils.indexOf("", "", 0) + 15269), constraintMessage);
                Timber.n(((String) constraintMessage[0]).intern());
                Object[] constraintFormat = new Object[1];
                decodeString(408 - (ViewConfiguration.getFadingEdgeLength() >> 16), View.MeasureSpec.getSize(0) + 36, (char) (-1 - ImageFormat.getBitsPerPixel(0)), constraintFormat);
                Timber.k(((String) constraintFormat[0]).intern(), positionConstraint);
                processingState = FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT;
            } else if (isGetReadyPhase()) {
                processingState = FaceProcessingUtils.FaceProcessingState.GET_READY;
                readyNotified = true;
                dispatchDisplayHint(true, 2);
                shadowCounter = (counter + 93) % 128;
            } else {
                headYAngle = detectedFace.yaw;
                headZAngle = detectedFace.roll;

                // Both limits are 15 degrees either way. When yaw and roll both exceed them, yaw
                // wins and the state is a rotation. Roll is reported only while yaw is within
                // range.
                if (Math.abs(headYAngle) > 15.0F || Math.abs(headZAngle) > 15.0F) {
                    if (!(Math.abs(headYAngle) > 15.0F)) {
                        // A positive roll maps to FACE_TILTED_LEFT and a negative one to
                        // FACE_TILTED_RIGHT.
                        processingState = headZAngle > 0 ? FaceProcessingUtils.FaceProcessingState.FACE_TILTED_LEFT : FaceProcessingUtils.FaceProcessingState.FACE_TILTED_RIGHT;
                    } else if (headYAngle > 0) {
                        int step = shadowCounter + 69;
                        counter = step % 128;
                        if (step % 2 != 0) {
                            FaceProcessingUtils.FaceProcessingState emptyState = FaceProcessingUtils.FaceProcessingState.EMPTY;
                            throw null;
                        }
                        processingState = FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_RIGHT;
                    } else {
                        processingState = FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_LEFT;
                    }

                    Object[] angleFormat = new Object[1];
                    decodeString((ViewConfiguration.getTouchSlop() >> 8) + 300, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 30, (char) (View.resolveSize(0, 0) + 14895), angleFormat);
                    Timber.p(((String) angleFormat[0]).intern(), detectedFace.roll, detectedFace.yaw);
                } else {
                    // landmarksState stays null on every path that returns before this line. The
                    // caller sees null for NO_FACE, out-of-constraint, get-ready and pose
                    // failures.
                    landmarksState = FaceUtils.getLandmarkState(detectedFace);

                    if (landmarksState.recognitionLandmarksDetected()) {
                        Object[] sizeFormat = new Object[1];
                        decodeString(android.os.Process.getGidForName("") + 331, 39 - ImageFormat.getBitsPerPixel(0), (char) (TextUtils.getOffsetAfter("", 0) + 55330), sizeFormat);
                        Timber.d(((String) sizeFormat[0]).intern(), detectedFace.rect.width, detectedFace.rect.height);
                        FaceAttributes faceAttributes = detectFaceAttributes(recogManager, detectionData.bitmap, landmarksState);

                        // Only the first matching attribute is reported. A face with both lenses
                        // and a mask yields LENSES_DETECTED.
                        if (lensesCheckEnabled && faceHasLenses(faceAttributes)) {
                            int step = shadowCounter + 105;
                            counter = step % 128;
                            processingState = FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED;
                            dispatchDisplayHint(false, step % 2 != 0 ? 5 : 3);
                        } else if (maskCheckEnabled && faceHasMask(faceAttributes)) {
                            processingState = FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED;
                        } else if ((eyesCheckEnabled ? 1 : 0) == 1 && (faceHasClosedEyes(faceAttributes, landmarksState) ? 50 : 84) != 84) {
                            processingState = FaceProcessingUtils.FaceProcessingState.EYES_CLOSED;
                            counter = (shadowCounter + 9) % 128;
                        } else {
                            // The first crop, with the flag false, only decides the state. A
                            // second crop, with the flag true, is built only when that state is
                            // FACE_DETECTED, and it is used for the blur test.
                            final MagicCrop magicCrop = new MagicCrop(landmarksState, detectionData.bitmap, false, cropPadding);
                            processingState = (FaceProcessingUtils.FaceProcessingState) MagicCrop.invokeMember(new Object[]{magicCrop},
                                    1545811428, -1545811428, System.identityHashCode(magicCrop));

                            if (processingState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                                final MagicCrop magicCrop1 = new MagicCrop(landmarksState, detectionData.bitmap, true, cropPadding);

                                if (isBlurred(magicCrop1.getCroppedBitmap())) {
                                    // A blurred crop turns an accepted face into BLURRED_CROP, so
                                    // face stays null.
                                    processingState = FaceProcessingUtils.FaceProcessingState.BLURRED_CROP;
                                } else {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Object[] detectedMessage = new Object[1];
                                    decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 369,
                                            16 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            (char) (31911 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)),
                                            detectedMessage);
                                    Timber.d(((String) detectedMessage[0]).intern());
                                    // face is set only on this path. So detectionData.face is
                                    // non-null exactly when the final state is FACE_DETECTED, and
                                    // saveDetectedFace relies on that when cropping.
                                    face = detectedFace;
                                }
                                // Released whether or not the crop was blurred.
                                magicCrop1.release();
                            }
                        }
                    } else {
                        processingState = FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS;
                    }
                }
            }
        }
        // All three result fields are written on every path, so stale values from the constructor
        // never leak out.
        detectionData.detectionResultState = processingState;
        detectionData.face = face;
        detectionData.faceLandmarksState = landmarksState;
        invokeMember(new Object[]{this, detectionData}, 1451329589, -1451329583, System.identityHashCode(this));
        return detectionData;
    }

    private void sendFrameLogs(final Bitmap bitmap) {
        // The 15.0F here is the same head-angle limit that analyzeFrame applies.
        SelfieScanFrameLogs.Thresholds thresholds = new SelfieScanFrameLogs.Thresholds(positionConstraint, 15.0F, brightnessThreshold, 50.0F, lensesCheckEnabled, maskCheckEnabled, eyesCheckEnabled, cropPadding);
        // The log covers lastFrameTime through the current wall-clock time, along with the active
        // modes, frame size and collected per-frame data.
        SelfieScanFrameLogs selfieScanFrameLogs = new SelfieScanFrameLogs(lastFrameTime, new Date().getTime(), mode.name(), recognitionMode.name(), livenessMode.name(), faceAuthMode.name(), bitmap.getWidth(), bitmap.getHeight(), accessGranted, thresholds, frameLogs);
        final String frameLogsJson = selfieScanFrameLogs.toJson();
        EventUtils.sendFrameLogsEvent(getRepository(), Modules.SELFIE, frameLogsJson);
        shadowCounter = (counter + 121) % 128;
    }

    private FaceProcessingUtils.DetectionData saveDetectedFace(final Bitmap bitmap) throws Exception {
        counter = (shadowCounter + 101) % 128;
        final FaceProcessingUtils.DetectionData detectionData = analyzeFrame(bitmap);
        // This is true when the state is anything other than FACE_DETECTED. Such frames are
        // returned unchanged and nothing is written to disk.
        if ((detectionData.detectionResultState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED ? '8' : '\u0017') != '8') {
            return detectionData;
        }
        counter = (shadowCounter + 87) % 128;
        // The auto-shutter timer is stopped as soon as a face is accepted, before the images are
        // written.
        stopAutoShutterTimer();
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] frameFileName = new Object[1];
        decodeString(997 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), TextUtils.getOffsetAfter("", 0) + 17, (char) Color.alpha(0), frameFileName);
        // The full frame is saved first, and then a crop around detectionData.face, which is
        // non-null on this path.
        BitmapUtils.saveBitmapToFile(detectionData.bitmap, getRepository().getImagesDirectory(), ((String) frameFileName[0]).intern());
        Bitmap bitmapFromBitmap = BitmapUtils.cropFaceFromBitmap(detectionData.bitmap, detectionData.face);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] faceFileName = new Object[1];
        decodeString(161 - ExpandableListView.getPackedPositionChild(0L), 6 - Gravity.getAbsoluteGravity(0, 0), (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 52941), faceFileName);
        BitmapUtils.saveBitmapToFile(bitmapFromBitmap, getRepository().getImagesDirectory(), ((String) faceFileName[0]).intern());
        // The crop exists only to be saved, so it is recycled right away. The source bitmap stays
        // with detectionData.
        bitmapFromBitmap.recycle();
        shadowCounter = (counter + 93) % 128;
        return detectionData;
    }

    /**
     * Returns whether the frame meets brightnessThreshold, and reports LIGHT_TOO_DARK through
     * handleProcessingState when it does not.
     */
    private boolean checkLighting(Bitmap bitmap) throws Exception {
        int i = shadowCounter + 65;
        counter = i % 128;
        if (i % 2 == 0) {
            boolean isBrightEnough = handleBitmapQuality(bitmap, brightnessThreshold);
            if (!isBrightEnough) {
                handleProcessingState(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
            }
            counter = (shadowCounter + 7) % 128;
            return isBrightEnough;
        }
        handleBitmapQuality(bitmap, brightnessThreshold);
        throw null;
    }

    /**
     * Pushes the frame to subscribers, and does nothing when no subject has been set.
     */
    private void emitFrame(Bitmap bitmap) {
        int i = counter + 119;
        shadowCounter = i % 128;
        if (i % 2 != 0) {
            PublishSubject<Bitmap> subject = this.frameSubject;
            if (subject != null) {
                subject.onNext(bitmap);
                counter = (shadowCounter + 83) % 128;
            }
            return;
        }
        throw null;
    }

    /**
     * Writes the same uncropped bitmap under both file names and skips detection. The returned
     * DetectionData therefore carries no face, state or landmarks.
     */
    private FaceProcessingUtils.DetectionData saveFrameImages(Bitmap bitmap) throws Exception {
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] frameFileName = new Object[1];
        decodeString(997 - TextUtils.indexOf("", ""), 16 - ExpandableListView.getPackedPositionChild(0L), (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), frameFileName);
        BitmapUtils.saveBitmapToFile(bitmap, getRepository().getImagesDirectory(), ((String) frameFileName[0]).intern());
        Object[] faceFileName = new Object[1];
        decodeString(162 - KeyEvent.keyCodeFromString(""), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6, (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 52942), faceFileName);
        BitmapUtils.saveBitmapToFile(bitmap, getRepository().getImagesDirectory(), ((String) faceFileName[0]).intern());
        FaceProcessingUtils.DetectionData detectionData = new FaceProcessingUtils.DetectionData(bitmap);
        int k = shadowCounter + 37;
        counter = k % 128;
        if (k % 2 == 0) {
            return detectionData;
        }
        throw null;
    }

    private void notifyDetection(FaceProcessingUtils.DetectionData detectionData) throws Exception {
        invokeMember(new Object[]{this, detectionData}, 1082239203, -1082239196, System.identityHashCode(this));
    }
}
