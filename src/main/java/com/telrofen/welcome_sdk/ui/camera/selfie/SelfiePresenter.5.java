package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import disposables.DisposableBag;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceUtils;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {
    private final float cancelThreshold;
    private final float dispatchThreshold;
    private final SelfieContract.View view;
    private final boolean localProcessingOnly;
    private final DisposableBag detectionBag;
    private final DisposableBag screenBag;
    private final RecogManager recogManager;
    private final IncodeSelfieFaceDetector faceDetector;
    private boolean allowFaceAuthModeFallback;
    private boolean closedEyesCheckEnabled;
    private boolean lensesCheckEnabled;
    private FacePositionConstraint facePositionConstraint;
    private Intent intent;
    private String customerUuid;
    private int captureStep = 0;
    private int autoCaptureTimeout;
    private float minFaceWidth;
    private int captureAttempts;
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessDetectionMode = SelfieScan.LivenessDetectionMode.getDefault();
    /**
     * Defaults to SERVER directly rather than through a getDefault() call like the other modes.
     */
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private boolean autoCaptureEnabled = true;
    private Boolean manualCaptureMode;
    private Integer unsafeEnvironmentResult;
    private boolean maskCheckEnabled;
    private FaceProcessingUtils.FaceProcessingState detectionState;
    /**
     * Volatile because it is written from the detection pipeline and read on the main thread when
     * onIdealCaptureEnvironmentFound builds its processing observable.
     */
    private volatile FaceProcessingUtils.DetectionData detectionResult;

    // counters stepped throughout the class to drive branch selection
    private static int themeCounter;
    private static int fillCounter;

    @Override
    public int getProcessingText() {
        if (!localProcessingOnly) {
            // SELFIE with local face auth, MASK_CHECK, and any mode whose work stays on-device
            // show the processing text. Server-side work shows the uploading text instead.
            switch (mode) {
                case SELFIE:
                    if (!SelfieScan.FaceAuthMode.LOCAL.equals(faceAuthMode)) {
                        // With server face auth, the processing text is shown only when both
                        // recognition and liveness are local. Any other mix falls through to the
                        // uploading text.
                        if (SelfieScan.FaceRecognitionMode.LOCAL.equals(faceRecognitionMode)
                                && SelfieScan.LivenessDetectionMode.LOCAL.equals(livenessDetectionMode)) {
                            themeCounter = (fillCounter + 91) % 128;
                            if ((themeCounter % 2) != 0) {
                                int unused = 65 / 0;
                            }
                            return R.string.onboard_sdk_processing;
                        }
                        break;
                    }
                    themeCounter = (fillCounter + 101) % 128;
                    return R.string.onboard_sdk_processing;
                case MASK_CHECK:
                    return R.string.onboard_sdk_processing;
                case FACE_AUTH:
                    // FACE_AUTH counts as on-device only when liveness is local.
                    if (SelfieScan.LivenessDetectionMode.LOCAL.equals(livenessDetectionMode)) {
                        return R.string.onboard_sdk_processing;
                    }
                    break;
                default:
                    break;
            }
            return R.string.onboard_sdk_selfie_uploading;
        }
        fillCounter = (themeCounter + 111) % 128;
        if ((fillCounter % 2) != 0) {
            return R.string.onboard_sdk_processing;
        }
        throw null;
    }

    @Override
    public FaceProcessingUtils.DetectionData getSelfieDetectionResultNoConstraints(Bitmap bitmap) {
        FaceProcessingUtils.DetectionData detectionData = new FaceProcessingUtils.DetectionData(bitmap);
        detectionData.detectedFaces = faceDetector.detect(detectionData.bitmap);
        if (detectionData.detectedFaces.size() == 0) {
            fillCounter = (themeCounter + 27) % 128;
            if ((fillCounter % 2) != 0) {
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
            } else {
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
                int unused = 16 / 0;
            }
        } else {
            // When several faces are found, only the first one in the list is examined.
            Face face = detectionData.detectedFaces.get(0);
            detectionData.faceLandmarksState = FaceUtils.getLandmarkState(face);
            if (detectionData.faceLandmarksState.recognitionLandmarksDetected()) {
                int offset = View.combineMeasuredStates(0, 0) + 330;
                int length = (ViewConfiguration.getScrollBarSize() >> 8) + 40;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char key = (char) (55331 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                Object[] decoded = new Object[1];
                decodeString(offset, length, key, decoded);
                Timber.d(((String) decoded[0]).intern(), face.rect.width, face.rect.height);
                detectionData.face = face;
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.FACE_DETECTED;
            } else {
                // A face without recognition landmarks is reported separately from no face, and it
                // is not stored.
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS;
                fillCounter = (themeCounter + 7) % 128;
            }
        }
        return detectionData;
    }

    @Override
    public boolean isAutoCaptureEnabled() {
        fillCounter = (themeCounter + 59) % 128;
        boolean themeCounter2 = this.autoCaptureEnabled;
        themeCounter = (fillCounter + 75) % 128;
        if (!((themeCounter % 2) != 0)) {
            return themeCounter2;
        }
        throw null;
    }

    @Override
    public boolean isManualCaptureMode() {
        themeCounter = (fillCounter + 27) % 128;
        // manualCaptureMode is a Boolean with no initial value. Unboxing it throws
        // NullPointerException unless it has been assigned before this call.
        boolean shouldCopy = this.manualCaptureMode.booleanValue();
        fillCounter = (themeCounter + 39) % 128;
        boolean isOdd = false;
        if ((fillCounter % 2) != 0) {
            isOdd = true;
        }
        if (isOdd) {
            return shouldCopy;
        }
        throw null;
    }

    @Override
    public void onDestroy() {
        themeCounter = (fillCounter + 45) % 128;
        boolean isEven = themeCounter % 2 == 0;
        // Both bags are disposed before resources are released and the base class is torn down.
        // This keeps pending detection or screen work from reaching a destroyed view.
        this.detectionBag.dispose();
        this.screenBag.dispose();
        releaseResources();
        super.onDestroy();
        if (!isEven) {
            throw null;
        }
        fillCounter = (themeCounter + 67) % 128;
    }

    @Override
    public void onDetectionError(Throwable throwable) {
        themeCounter = (fillCounter + 123) % 128;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int offset = 279 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int length = 21 - MotionEvent.axisFromString("");
        char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] decoded = new Object[1];
        decodeString(offset, length, key, decoded);
        Timber.i(throwable, ((String) decoded[0]).intern());
        dispatch(new Object[]{this}, 1167291214, -1167291204, System.identityHashCode(this));
        this.view.onFaceScanFailed(throwable);
        // A NoConnectivityException leaves the screen open after the failure is reported. Every
        // other error also closes it.
        if (!(throwable instanceof NoConnectivityException)) {
            this.view.closeTheScreen();
        }
        themeCounter = (fillCounter + 101) % 128;
        if ((themeCounter % 2) != 0) {
            throw null;
        }
    }

    @Override
    public void onIdealCaptureEnvironmentFound() {
        themeCounter = (fillCounter + 75) % 128;
        // Both observables are merged so display hints and processing run together. The current
        // detectionResult is captured when this call runs, not re-read later. The subscription
        // lives in screenBag, so onDestroy cancels it.
        this.screenBag.add(Observable.merge(
                createDisplayHintObservable(),
                createProcessingObservable(this.mode, this.livenessDetectionMode, this.detectionResult)
        ).subscribeOn(Schedulers.c()).subscribe(
                result -> handleIdealEnvironmentResult((Object) result),
                error -> handleIdealEnvironmentError(error)));
        themeCounter = (fillCounter + 3) % 128;
    }

    @Override
    public void onPause() {
        themeCounter = (fillCounter + 27) % 128;
        boolean isEven = themeCounter % 2 == 0;
        super.onPause();
        // The auto shutter timer stops on pause, so no capture fires while the screen is not
        // active.
        stopAutoShutterTimer();
        if (!isEven) {
            throw null;
        }
        themeCounter = (fillCounter + 65) % 128;
        if ((themeCounter % 2) == 0) {
            return;
        }
        throw null;
    }

    @Override
    public void prepare() {
        switch (this.mode) {
            case SELFIE:
                // Only SELFIE with local face auth needs the recognition kit. It branches on
                // whether local auth data already exists.
                if (faceAuthMode == SelfieScan.FaceAuthMode.LOCAL) {
                    fillCounter = (themeCounter + 113) % 128;
                    if ((fillCounter % 2) != 0) {
                        // Without the recognition kit, local face auth cannot proceed, so
                        // preparation fails with IllegalStateException.
                        if (this.recogManager.getRecogKitAndroid() != null) {
                            if (hasLocalAuthData()) {
                                fillCounter = (themeCounter + 15) % 128;
                                onLocalAuthDataAvailable();
                                break;
                            }
                            onLocalAuthDataMissing();
                            break;
                        }
                        int offset = android.os.Process.myTid() >> 22;
                        int length = 51 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        char key = (char) (AndroidCharacter.getMirror('0') - 48);
                        Object[] decoded = new Object[1];
                        decodeString(offset, length, key, decoded);
                        throw new IllegalStateException(((String) decoded[0]).intern());
                    }
                    this.recogManager.getRecogKitAndroid();
                    throw null;
                }
                break;
            case MASK_CHECK:
                // MASK_CHECK only needs an info message before capture.
                this.view.showInfo(R.string.onboard_sdk_mask_check_info);
                break;
            default:
                break;
        }
        // Every prepare path that returns normally leaves auto capture on, overriding any earlier
        // setAutoCaptureEnabled(false).
        setAutoCaptureEnabled(true);
    }

    @Override
    public Observable<Object> processPreviewFrame(Observable<Bitmap> observable, final Runnable runnable) {
        fillCounter = (themeCounter + 97) % 128;
        // Each stage runs on a fixed thread. Lighting is checked on the main thread, face
        // detection and the capture decision run on mDetectionScheduler, and view updates and
        // final processing return to the main thread. Frames that fail checkLighting are dropped
        // before any detection work.
        Observable frames = observable.observeOn(AndroidSchedulers.mainThread())
                .filter(bitmap -> checkLighting(bitmap))
                .observeOn(this.mDetectionScheduler)
                .map(bitmap -> saveDetectedFace(bitmap))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(data -> handleDetectionData(data))
                .observeOn(this.mDetectionScheduler)
                .filter(data -> shouldCapture(runnable, data))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(data -> processDetectionData(data));
        fillCounter = (themeCounter + 13) % 128;
        return frames;
    }

    protected void publishDetectionResult(FaceProcessingUtils.FaceProcessingState faceProcessingState) {
        fillCounter = (themeCounter + 67) % 128;
        // Only state changes reach the view, so a run of frames with the same state triggers a
        // single update. detectionState starts null, so the first state is always published.
        if (this.detectionState != faceProcessingState) {
            int offset = 80 - TextUtils.indexOf("", '0', 0);
            float minVolume = AudioTrack.getMinVolume();
            int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 38;
            char key = (char) (TextUtils.indexOf("", '0') + 21499);
            Object[] decoded = new Object[1];
            decodeString(offset, length, key, decoded);
            Timber.d(((String) decoded[0]).intern(), faceProcessingState);
            view.onDetectionResult(faceProcessingState);
            detectionState = faceProcessingState;
        }
        fillCounter = (themeCounter + 9) % 128;
    }

    @Override
    public void publishResult(SelfieScanResult selfieScanResult) {
        themeCounter = (fillCounter + 15) % 128;
        if ((themeCounter % 2) != 0) {
            // unsafeEnvironmentResult stays null until saveUnsafeEnvironmentResult is called, and
            // in that case null is passed on to the result.
            selfieScanResult.idealCaptureEnvironmentTestResult = unsafeEnvironmentResult;
            // The result is delivered through the shared selfie scan bus of the IncodeWelcome
            // instance.
            publishResult(IncodeWelcome.getInstance().getSelfieScanBus(), selfieScanResult);
            int unused = 5 / 0;
        } else {
            selfieScanResult.idealCaptureEnvironmentTestResult = unsafeEnvironmentResult;
            publishResult(IncodeWelcome.getInstance().getSelfieScanBus(), selfieScanResult);
        }
    }

    @Override
    public void saveUnsafeEnvironmentResult(int result) {
        fillCounter = (themeCounter + 101) % 128;
        if ((fillCounter % 2) != 0) {
            this.unsafeEnvironmentResult = Integer.valueOf(result);
        } else {
            this.unsafeEnvironmentResult = Integer.valueOf(result);
            throw null;
        }
    }

    @Override
    public void setAllowFaceAuthModeFallback(boolean allowFallback) {
        themeCounter = (fillCounter + 101) % 128;
        this.allowFaceAuthModeFallback = allowFallback;
        themeCounter = (fillCounter + 13) % 128;
    }

    @Override
    public void setAutoCaptureEnabled(boolean enabled) {
        themeCounter = (fillCounter + 13) % 128;
        this.autoCaptureEnabled = enabled;
        fillCounter = (themeCounter + 107) % 128;
    }

    @Override
    public void setAutoCaptureTimeout(int timeout) {
        themeCounter = (fillCounter + 113) % 128;
        if ((themeCounter % 2) == 0) {
            this.autoCaptureTimeout = timeout;
        } else {
            this.autoCaptureTimeout = timeout;
            throw null;
        }
    }

    @Override
    public void setCaptureAttempts(int attempts) {
        fillCounter = (themeCounter + 3) % 128;
        if ((fillCounter % 2) != 0) {
            this.captureAttempts = attempts;
            fillCounter = (themeCounter + 25) % 128;
            if ((fillCounter % 2) != 0) {
                return;
            }
            throw null;
        }
        this.captureAttempts = attempts;
        throw null;
    }

    public void setClosedEyesCheckEnabled(boolean enabled) {
        themeCounter = (fillCounter + 43) % 128;
        if ((themeCounter % 2) == 0) {
            this.closedEyesCheckEnabled = enabled;
            themeCounter = (fillCounter + 31) % 128;
            if ((themeCounter % 2) == 0) {
                return;
            }
            throw null;
        }
        this.closedEyesCheckEnabled = enabled;
        throw null;
    }

    @Override
    public void setCustomerUUID(String uuid) {
        themeCounter = (fillCounter + 7) % 128;
        this.customerUuid = uuid;
        fillCounter = (themeCounter + 109) % 128;
    }

    @Override
    public void setFaceAuthMode(SelfieScan.FaceAuthMode authMode) {
        fillCounter = (themeCounter + 107) % 128;
        // A null mode is ignored, so the previous value, initially SERVER, is kept.
        if (authMode != null) {
            this.faceAuthMode = authMode;
            themeCounter = (fillCounter + 53) % 128;
        }
    }

    @Override
    public void setFacePositionConstraint(FacePositionConstraint constraint) {
        themeCounter = (fillCounter + 13) % 128;
        if ((themeCounter % 2) == 0) {
            this.facePositionConstraint = constraint;
        } else {
            this.facePositionConstraint = constraint;
            throw null;
        }
    }

    @Override
    @Deprecated
    public void setFaceRecognitionMode(SelfieScan.FaceRecognitionMode recognitionMode) {
        // A null mode is ignored and the current value is kept.
        if (recognitionMode == null) {
            themeCounter = (fillCounter + 67) % 128;
            return;
        }
        this.faceRecognitionMode = recognitionMode;
        themeCounter = (fillCounter + 85) % 128;
        if (!((themeCounter % 2) == 0)) {
            throw null;
        }
    }

    @Override
    public void setIntent(@NonNull Intent newIntent) {
        themeCounter = (fillCounter + 75) % 128;
        this.intent = newIntent;
        fillCounter = (themeCounter + 27) % 128;
    }

    public void setLensesCheckEnabled(boolean enabled) {
        fillCounter = (themeCounter + 21) % 128;
        if ((fillCounter % 2) != 0) {
            this.lensesCheckEnabled = enabled;
            fillCounter = (themeCounter + 89) % 128;
        } else {
            this.lensesCheckEnabled = enabled;
            throw null;
        }
    }

    @Override
    public void setLivenessDetectionMode(SelfieScan.LivenessDetectionMode detectionMode) {
        themeCounter = (fillCounter + 11) % 128;
        if ((themeCounter % 2) != 0) {
            int unused = 61 / 0;
            // A null mode is ignored and the current value is kept.
            if (detectionMode == null) {
                themeCounter = (fillCounter + 95) % 128;
                return;
            }
        } else if (detectionMode == null) {
            themeCounter = (fillCounter + 95) % 128;
            return;
        }
        this.livenessDetectionMode = detectionMode;
    }

    public void setMaskCheckEnabled(boolean enabled) {
        themeCounter = (fillCounter + 117) % 128;
        if ((themeCounter % 2) == 0) {
            this.maskCheckEnabled = enabled;
            return;
        }
        this.maskCheckEnabled = enabled;
        throw null;
    }

    @Override
    public void setMinFaceWidth(float width) {
        fillCounter = (themeCounter + 43) % 128;
        if ((fillCounter % 2) != 0) {
            this.minFaceWidth = width;
            fillCounter = (themeCounter + 75) % 128;
            return;
        }
        this.minFaceWidth = width;
        throw null;
    }
}
