package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import reactive.DisposableBag;
import reactive.Observer2;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.RecognitionFaceInfo;
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {
    private static byte[] codeTable = null;
    private static int codeSeed = 0;
    private static int branchSeed;
    private static int branchCounter;
    private boolean captureApproved;
    private Observer2 autoShutterDisposable;
    private boolean faceAccepted;
    private int autoShutterSeconds;
    private boolean faceStateChecked;
    private volatile FaceProcessingUtils.DetectionData detectionData;
    private PublishSubject<Bitmap> frameSubject;
    private boolean restartRequested;
    private int validationPhase;
    private int attemptCount = 0;
    private SelfieScan.Mode selfieMode = SelfieScan.Mode.getDefault();
    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private Boolean manualCaptureMode;
    private LinkedList<SelfieScanFrameLogs.FramesData> frameLogs;
    private Boolean frameLogsTrimmed;
    private FaceProcessingUtils.FaceProcessingState faceProcessingState;
    private final SelfieContract.View view;
    private final RecogManager recogManager;
    private final DisposableBag disposables;
    private final float scoreThreshold;
    private final float upperThreshold;
    private final float lowerThreshold;

    // Runs the step chosen by the sum of the code and offset arguments.
    public static Object dispatch(Object[] args, int code, int offset, int hash) {
        int notOffset = ~offset;
        int notHash = ~hash;
        int zero = 0;
        switch (code * -405 + offset * 407 + (~(notOffset | hash) | ~(notHash | code | offset)) * -406 + ~(notOffset | notHash | code) * -406
                + (~(~code | hash) | ~(offset | notHash)) * 406) {
            case 1:
                return runOverlayStep(args);
            case 2:
                return runHintStep(args);
            case 3:
                return runCaptureStep(args);
            case 4:
                return runCheckStep(args);
            case 5:
                {
                    Throwable e = (Throwable) args[0];
                    int next = branchSeed + 53;
                    branchCounter = next % 128;
                    if ((next % 2 == 0 ? 81 : 34) != 81) {
                        int start = (ViewConfiguration.getTouchSlop() >> 8) + 600;
                        int length = (ViewConfiguration.getEdgeSlop() >> 16) + 26;
                        char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                        Object[] decoded = new Object[1];
                        decodeString(start, length, key, decoded);
                        Timber.i(e, ((String) decoded[0]).intern());
                        break;
                    }
                    int start = (ViewConfiguration.getTouchSlop() << 124) * 10008;
                    int length = 108 / (ViewConfiguration.getEdgeSlop() - 109);
                    char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                    Object[] decoded = new Object[1];
                    decodeString(start, length, key, decoded);
                    Timber.i(e, ((String) decoded[0]).intern(), new Object[1]);
                    break;
                }
            case 6:
                {
                    SelfiePresenter presenter = (SelfiePresenter) args[0];
                    FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
                    ArrayList<SelfieScanFrameLogs.FramesData.Face> faces = new ArrayList<>();
                    int next = branchSeed + 79;
                    branchCounter = next % 128;
                    int parity = next % 2;
                    for (int index = 0; index < data.detectedFaces.size(); index++) {
                        Face face = data.detectedFaces.get(index);
                        SelfieScanFrameLogs.FramesData.Face.Landmarks landmarks = new SelfieScanFrameLogs.FramesData.Face.Landmarks(face.rightEye,
                                face.leftEye, face.noseTip, face.rightMouthCorner, face.leftMouthCorner);
                        Bitmap bitmap = data.bitmap;
                        FaceAttributes attributes;
                        if (bitmap != null) {
                            int innerNext = branchSeed + 41;
                            branchCounter = innerNext % 128;
                            int innerParity = innerNext % 2;
                            FaceProcessingUtils.FaceLandmarksState faceLandmarksState = data.faceLandmarksState;
                            if ((faceLandmarksState != null ? 1 : 0) == 1) {
                                attributes = presenter.detectFaceAttributes(presenter.recogManager,
                                        bitmap, faceLandmarksState);
                            } else {
                                attributes = null;
                            }
                        } else {
                            attributes = null;
                        }
                        faces.add(new SelfieScanFrameLogs.FramesData.Face(face.yaw, face.roll, face.pitch, face.rect,
                                landmarks, attributes, presenter.isFaceStateRejected()));
                    }
                    Boolean success;
                    switch (data.detectionResultState) {
                        case FACE_PROCESSING_FAILED:
                        case FACE_PROCESSING_ERROR:
                            {
                                success = Boolean.FALSE;
                                int switchNext = branchCounter + 81;
                                branchSeed = switchNext % 128;
                                int switchParity = switchNext % 2;
                                break;
                            }
                        case FACE_PROCESSING_OK:
                            success = Boolean.TRUE;
                            break;
                        default:
                            success = null;
                            break;
                    }
                    SelfieScanFrameLogs.FramesData frame = new SelfieScanFrameLogs.FramesData(new Date().getTime(),
                            presenter.primaryFrameMetric, presenter.secondaryFrameMetric, success,
                            data.detectionResultState.name(), faces);
                    // Keeps the frame log at about 50 KB by dropping the oldest entry.
                    if (presenter.frameLogs.toString().getBytes().length >= 51200) {
                        int trimNext = branchCounter + 123;
                        branchSeed = trimNext % 128;
                        int trimParity = trimNext % 2;
                        presenter.frameLogs.removeFirst();
                        presenter.frameLogsTrimmed = Boolean.TRUE;
                    }
                    presenter.frameLogs.add(frame);
                    int start = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 444;
                    int length = View.getDefaultSize(0, 0) + 28;
                    char key = (char) ExpandableListView.getPackedPositionType(0L);
                    Object[] decoded = new Object[1];
                    decodeString(start, length, key, decoded);
                    Timber.d(((String) decoded[0]).intern(), presenter.frameLogs.toString().getBytes().length / 1024);
                    break;
                }
            case 7:
                {
                    SelfiePresenter presenter = (SelfiePresenter) args[0];
                    FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
                    int next = branchCounter + 39;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    FaceAttributes attributes = presenter.detectFaceAttributes(presenter.recogManager,
                            data.bitmap, data.faceLandmarksState);
                    if (attributes == null) {
                        SelfieContract.View presenterView = presenter.view;
                        int start = 512 - KeyEvent.normalizeMetaState(0);
                        int length = (android.os.Process.myTid() >> 22) + 39;
                        char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        Object[] decoded = new Object[1];
                        decodeString(start, length, key, decoded);
                        String message = ((String) decoded[0]).intern();
                        presenterView.onFaceScanFailed(new IllegalStateException(message));
                        break;
                    }
                    presenter.view.onMaskCheckComplete(presenter.faceHasMask(attributes),
                            (String) dispatch(new Object[]{presenter}, 2093627055, -2093627047,
                            System.identityHashCode(presenter)), presenter.maskCheckOption());
                    int endNext = branchCounter + 9;
                    branchSeed = endNext % 128;
                    int endParity = endNext % 2;
                    break;
                }
            case 8:
                return runCancelStep(args);
            case 9:
                return runRecognitionStep(args);
            case 10:
                return runUploadStep(args);
            case 11:
                return startAutoShutterTimer(args);
            case 12:
                return runSuccessStep(args);
            case 13:
                {
                    SelfiePresenter presenter = (SelfiePresenter) args[0];
                    FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
                    int next = branchSeed + 125;
                    branchCounter = next % 128;
                    int parity = next % 2;
                    presenter.detectionData = data;
                    presenter.publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
                    Object result = Observable.empty();
                    int endNext = branchSeed + 83;
                    branchCounter = endNext % 128;
                    int endParity = endNext % 2;
                    return result;
                }
            case 14:
                return runResultStep(args);
            case 15:
                {
                    SelfiePresenter presenter = (SelfiePresenter) args[0];
                    FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
                    int next = branchCounter + 59;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    if (presenter.recogManager.getRecogKitAndroid() != null) {
                        RecognitionFaceInfo faceInfoFromDetectionData = RecogKitUtils.getFaceInfoFromDetectionData(presenter.recogManager.getRecogKitAndroid(),
                                data);
                        RecognitionFaceInfo info = RecogKitUtils.predictFace(presenter.recogManager.getRecogKitAndroid(),
                                faceInfoFromDetectionData);
                        Single single;
                        if ((info != null ? 1 : zero) != 1) {
                            single = Single.just(-1.0F);
                            int resultNext = branchCounter + 9;
                            branchSeed = resultNext % 128;
                            int resultParity = resultNext % 2;
                        } else {
                            int resultNext = branchCounter + 111;
                            branchSeed = resultNext % 128;
                            int resultParity = resultNext % 2;
                            single = Single.just(info.getPredictionConfidence());
                        }
                        return single;
                    }
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int start = 169 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    int length = (ViewConfiguration.getScrollBarSize() >> 8) + 39;
                    char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] decoded = new Object[1];
                    decodeString(start, length, key, decoded);
                    String message = ((String) decoded[0]).intern();
                    throw new IllegalStateException(message);
                }
            default:
                {
                    Throwable e = (Throwable) args[0];
                    int next = branchSeed + 73;
                    branchCounter = next % 128;
                    int parity = next % 2;
                    int start = 727 - TextUtils.getCapsMode("", 0, 0);
                    int length = TextUtils.lastIndexOf("", '0', 0) + 48;
                    char key = (char) (47636 - TextUtils.indexOf("", '0', 0));
                    Object[] decoded = new Object[1];
                    decodeString(start, length, key, decoded);
                    Timber.i(e, ((String) decoded[0]).intern());
                    int endNext = branchCounter + 15;
                    branchSeed = endNext % 128;
                    int endParity = endNext % 2;
                    break;
                }
        }
        return null;
    }

    private static Object startAutoShutterTimer(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        presenter.stopAutoShutterTimer();
        int seconds = presenter.autoShutterSeconds;
        int one = 1;
        if ((seconds <= 0 ? 1 : 0) != 1) {
            if ((presenter.view.isVoiceOverActive() ? 0 : one) == 0) {
                int voiceNext = branchSeed + 117;
                branchCounter = voiceNext % 128;
                if (voiceNext % 2 == 0) {
                    seconds /= 0;
                } else {
                    seconds <<= 1;
                }
            }
            presenter.autoShutterDisposable = Observable.timer(seconds, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> presenter.onAutoShutterTick(l), Timber::h);
            int next = branchCounter + 47;
            branchSeed = next % 128;
            if ((next % 2 != 0 ? 68 : 93) != 68) {
                return null;
            }
            try {
                int trap = 11 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Without a timer value the flow falls back to manual capture.
        presenter.enterManualCapture();
        int endNext = branchCounter + 71;
        branchSeed = endNext % 128;
        int endParity = endNext % 2;
        return null;
    }

    private void handleDetection(FaceProcessingUtils.DetectionData data) throws Exception {
        dispatch(new Object[]{this, data}, -1438979578, 1438979592, System.identityHashCode(this));
    }

    private void onEnvironmentCheckError(Throwable e) throws Exception {
        publishResult(new SelfieScanResult(ResultCode.ERROR, e));
        int next = branchSeed + 65;
        branchCounter = next % 128;
        int parity = next % 2;
    }

    private void startFrameProcessing() {
        int next = branchSeed + 35;
        branchCounter = next % 128;
        int parity = next % 2;
        int zero = 0;
        if ((parity == 0 ? 0 : 1) != 0) {
            if ((this.frameSubject == null ? 80 : 74) == 80) {
                this.frameSubject = PublishSubject.create();
            }
        } else {
            PublishSubject<Bitmap> subject = this.frameSubject;
            int present;
            try {
                int trap = 67 / 0;
                present = subject != null ? 1 : zero;
            } catch (Throwable e) {
                throw e;
            }
            if (present != 1) {
                this.frameSubject = PublishSubject.create();
            }
        }
        SelfiePresenter presenter = this;
        disposables.add(this.frameSubject.subscribeOn(mDetectionScheduler)
                .observeOn(mDetectionScheduler).map(bitmap -> presenter.detectFaces(bitmap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> presenter.handleDetection(data), Timber::h));
        int endNext = branchSeed + 67;
        branchCounter = endNext % 128;
        int endParity = endNext % 2;
    }

    static void initDecoderTable() {
        codeTable = new byte[]{};
        codeSeed = 80;
    }

    private void onCaptureError(Throwable e) throws Exception {
        publishResult(new SelfieScanResult(ResultCode.ERROR, e));
        int next = branchSeed + 17;
        branchCounter = next % 128;
        if ((next % 2 == 0 ? 24 : 52) == 52) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    private boolean isFaceStateRejected() {
        int next = branchCounter + 67;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            if ((!faceStateChecked ? 44 : 83) != 44
                    || (!faceProcessingState.equals(FaceProcessingUtils.FaceProcessingState.EMPTY) ? 64 : 0)
                    == 64 && (!faceProcessingState.equals(FaceProcessingUtils.FaceProcessingState.NOT_READY)
                    ? 88 : 76) == 88
                    && !faceProcessingState.equals(FaceProcessingUtils.FaceProcessingState.NO_FACE)
                    && !faceProcessingState.equals(FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT)) {
                return false;
            }
            int endNext = branchSeed + 93;
            branchCounter = endNext % 128;
            int endParity = endNext % 2;
            return true;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void requestHint() throws Exception {
        dispatch(new Object[]{this}, -592761233, 592761235, System.identityHashCode(this));
    }

    private void publishDetectionState(FaceProcessingUtils.DetectionData data) throws Exception {
        int next = branchCounter + 49;
        branchSeed = next % 128;
        int marker = next % 2 != 0 ? 6 : 15;
        publishDetectionResult(data.detectionResultState);
        if (marker == 6) {
            try {
                int trap = 84 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void enterManualCapture() {
        int next = branchSeed + 113;
        branchCounter = next % 128;
        boolean enabled;
        if ((next % 2 == 0 ? 11 : 25) != 11) {
            manualCaptureMode = Boolean.TRUE;
            prepareManualCapture();
            setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER);
            setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER);
            enabled = false;
        } else {
            manualCaptureMode = Boolean.TRUE;
            prepareManualCapture();
            setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER);
            setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER);
            enabled = true;
        }
        enableProcessing(enabled);
        setAutoCaptureEnabled(enabled);
        startFrameProcessing();
        view.enteredManualCaptureMode();
        int endNext = branchSeed + 49;
        branchCounter = endNext % 128;
        int endParity = endNext % 2;
    }

    @Override
    public void checkDeviceEnvironmentInCaptureOnlyMode() {
        int next = branchSeed + 13;
        branchCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 1) {
            SelfiePresenter presenter = this;
            disposables.add(isDeviceEnvironmentSafe().subscribeOn(Schedulers.c())
                    .doOnError(e1 -> presenter.onEnvironmentCheckError(e1)).subscribe(result -> onEnvironmentChecked(result), Timber::h));
            return;
        }
        SelfiePresenter presenter = this;
        disposables.add(isDeviceEnvironmentSafe().subscribeOn(Schedulers.c())
                .doOnError(e1 -> presenter.onEnvironmentCheckError(e1)).subscribe(result -> onEnvironmentChecked(result), Timber::h));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public FaceProcessingUtils.DetectionData getDetectionData() {
        int next = branchCounter + 39;
        branchSeed = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return detectionData;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
