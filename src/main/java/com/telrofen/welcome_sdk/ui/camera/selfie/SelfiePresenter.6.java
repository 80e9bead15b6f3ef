package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import cf.Observer2;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.DelayedOnboardingHandler;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraContract;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import timber.log.Timber;

public class SelfiePresenter extends CameraPresenter
        implements SelfieContract.Presenter {

    /**
     * Static, so shared by all instances. Each write takes a value % 128, keeping it in 0..127.
     */
    private static int stateToken;
    private static int stateCounter;

    private Intent metadataIntent;

    private boolean processingEnabled;

    private long lastFrameTime;

    private String selection;

    private Observer2 autoShutterTimer;

    private float cropPadding;

    private FaceProcessingUtils.FaceProcessingState lastDetectionState;

    private ArrayList<String> logProcessingEvents;

    private boolean serverLivenessEnabled;

    private int validationPhase;

    /**
     * Starts at zero for each presenter instance.
     */
    private int captureAttempts = 0;

    private SelfieScan.Mode captureMode = SelfieScan.Mode.getDefault();
    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessDetectionMode = SelfieScan.LivenessDetectionMode.getDefault();
    /**
     * Starts at SERVER explicitly, not at getDefault() like the other modes.
     */
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;

    private final SelfieContract.View view;

    private final RecogManager recogManager;
    private final IncodeSelfieFaceDetector faceDetector;

    private final float highThreshold;
    private final float lowThreshold;
    private final float targetScale;

    @Override
    public void setMode(SelfieScan.Mode mode) {
        int stateToken = SelfiePresenter.stateToken;
        int i = stateToken + 23;
        stateCounter = i % 128;
        if ((i % 2 == 0 ? 45 : 37) == 37) {
            if (mode == null) {
                stateToken += 83;
                stateCounter = stateToken % 128;
                int i1 = stateToken % 2;
                return;
            }
            this.captureMode = mode;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public boolean skipProcessingFrame() {
        int i = stateCounter + 41;
        SelfiePresenter.stateToken = i % 128;
        int j = i % 2;
        // A frame is skipped when the base class says so. Otherwise it is skipped, with NOT_READY
        // published, while the face detector is not operational. Only frames passing both checks
        // return false.
        if ((super.skipProcessingFrame() ? 2 : 3) != 2) {
            if ((!faceDetector.isOperational() ? 1 : 0) != 1) {
                return false;
            }
            int i2 = SelfiePresenter.stateToken + 57;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            publishDetectionResult(
                    FaceProcessingUtils.FaceProcessingState.NOT_READY);
            int i4 = stateCounter + 121;
            SelfiePresenter.stateToken = i4 % 128;
            int i5 = i4 % 2;
            return true;
        }
        int stateToken = SelfiePresenter.stateToken;
        int i2 = stateToken + 77;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        int i4 = stateToken + 51;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return true;
    }

    /**
     * With auto-capture, the per-session timing, event log and last state are reset before
     * processing is enabled, so data from an earlier session is not mixed in. Without it, the
     * shutter button is shown and a manual-capture event is sent.
     */
    @Override
    public void startFaceDetection(boolean setCountDown) {
        if (isAutoCaptureEnabled()) {
            lastFrameTime = new Date().getTime();
            logProcessingEvents = new ArrayList<>();
            lastDetectionState = null;
            enableProcessing(true);
            if (setCountDown) {
                int i = stateToken + 23;
                stateCounter = i % 128;
                int j = i % 2;
                dispatchByHash(new Object[]{this}, -643934568, 643934579, System.identityHashCode(this));
                int k = stateToken + 33;
                stateCounter = k % 128;
                if ((k % 2 != 0 ? 1 : 0) == 1) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } else {
            view.setShutterButtonVisible(true);
            EventUtils.sendSwitchToManualCaptureEvent(getRepository(), Event.SWITCH_TO_MANUAL_CAPTURE_SELFIE,
                    Modules.SELFIE, logProcessingEvents);
            int i = stateCounter + 3;
            stateToken = i % 128;
            int j = i % 2;
        }
    }

    public void stopAutoShutterTimer() {
        int i = stateToken + 49;
        stateCounter = i % 128;
        int j = i % 2;
        Observer2 autoShutterTimer = this.autoShutterTimer;
        // The timer is disposed only if one was created. Calling this with no timer does nothing.
        if ((autoShutterTimer != null ? 0 : 1) == 0) {
            autoShutterTimer.dispose();
        }
        int k = stateToken + 81;
        stateCounter = k % 128;
        int l = k % 2;
    }

    @Override
    public void stopFaceDetection() {
        int i = stateCounter + 69;
        stateToken = i % 128;
        if (i % 2 != 0) {}
        enableProcessing(false);
    }

    /**
     * The shutter is hidden and the auto timer stopped before the frame is requested. This keeps a
     * second tap or a timer firing from starting another capture while this frame is processed.
     */
    @Override
    public void takePicture() {
        int i = stateToken + 59;
        stateCounter = i % 128;
        int j = i % 2;
        view.setShutterButtonVisible(false);
        stopAutoShutterTimer();
        SelfiePresenter presenter = this;
        view.getCameraPreview().getSinglePreviewFrame(bitmap -> presenter.processCapturedFrame(bitmap));
        int k = stateToken + 17;
        stateCounter = k % 128;
        int l = k % 2;
    }

    private static Object checkBooleanFlag(Object[] args) {
        Boolean flag = (Boolean) args[0];
        int i = stateCounter + 43;
        stateToken = i % 128;
        if ((i % 2 != 0 ? 68 : 19) != 68) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @NonNull
    private String getSelectionValue() {
        return (String) dispatchByHash(new Object[]{this}, 2093627055, -2093627047,
                System.identityHashCode(this));
    }

    /**
     * Only a null selection counts as empty. An empty string returns false.
     */
    private boolean isSelectionEmpty() {
        if ((selection == null ? 0 : 1) != 0) {
            return false;
        }
        int stateToken = SelfiePresenter.stateToken;
        int i = stateToken + 7;
        stateCounter = i % 128;
        int j = i % 2;
        int k = stateToken + 53;
        stateCounter = k % 128;
        int l = k % 2;
        return true;
    }

    private void publishEmulatorDetected() {
        // A score of -1.0 marks each score as not computed. Every optional field is null because
        // capture never happened.
        publishResult(new SelfieScanResult(ResultCode.EMULATOR_DETECTED, null, -1.0, null, -1.0, null, -1.0, null, null,
                null, 9));
        int i = stateCounter + 75;
        stateToken = i % 128;
        int j = i % 2;
    }

    /**
     * Returns true only for FACE_DETECTED. Frame processing is turned off then so no further
     * frames start a second capture. The view is told about every state before any branching.
     */
    private boolean handleDetectionState(Runnable runnable, FaceProcessingUtils.DetectionData detectionData) throws Exception {
        onDetectionStateChanged(detectionData.detectionResultState);
        FaceProcessingUtils.FaceProcessingState detectionResultState = detectionData.detectionResultState;
        int i = detectionResultState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED ? 52 : 93;
        int one = 1;
        if (i != 52) {
            // GET_READY and LENSES_DETECTED also stop processing, but unlike FACE_DETECTED they
            // still run the runnable and return false. All other states leave processing on.
            if ((detectionResultState != FaceProcessingUtils.FaceProcessingState.GET_READY ? 0 : one) != 0) {
                int k = stateCounter + 97;
                stateToken = k % 128;
                int l = k % 2;
                enableProcessing(false);
            } else if (detectionResultState == FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED) {
                enableProcessing(false);
            }
            runnable.run();
            int k = stateToken + 11;
            stateCounter = k % 128;
            if (k % 2 != 0) {
                return false;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int k = stateCounter + 123;
        stateToken = k % 128;
        int l = k % 2;
        enableProcessing(false);
        return true;
    }

    private static Object logAndResetProcessing(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        int i = stateToken + 75;
        stateCounter = i % 128;
        int j = i % 2;
        int start = KeyEvent.getDeadChar(0, 0) + 51;
        int length = TextUtils.indexOf("", "", 0) + 30;
        char key = (char) (54920 - KeyEvent.normalizeMetaState(0));
        Object[] out = new Object[1];
        decodeString(start, length, key, out);
        Timber.d(((String) out[0]).intern());
        // The in-progress flag is cleared before cancelling with NO_FACE, so the next frame can
        // start processing again.
        presenter.setProcessingInProgress(false);
        presenter.cancelDetection(FaceProcessingUtils.FaceProcessingState.NO_FACE);
        int k = stateCounter + 67;
        stateToken = k % 128;
        if ((k % 2 != 0 ? 76 : 58) != 76) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Expects args[0] to be the presenter and args[1] the detection data. It returns a Single that
     * emits one liveness response, or throws if the local recognition kit is not loaded.
     */
    private static Object computeLivenessOrThrow(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        FaceProcessingUtils.DetectionData detectionData = (FaceProcessingUtils.DetectionData) args[1];
        int i = stateToken + 21;
        stateCounter = i % 128;
        int j = i % 2;
        if (presenter.recogManager.getRecogKitAndroid() != null) {
            FaceProcessingUtils.FaceLandmarksState faceLandmarksState = detectionData.faceLandmarksState;
            Bitmap bitmap = detectionData.bitmap;
            float cropPadding = presenter.cropPadding;
            // The crop is built from the face landmarks and cropPadding, so the spoof check only
            // sees the face region and not the whole frame.
            MagicCrop crop = new MagicCrop(faceLandmarksState, bitmap, true, cropPadding);
            float spoofScore;
            spoofCheck: {
                try {
                    spoofScore = presenter.recogManager.getFacePadKitAndroid()
                            .detectSpoof(detectionData.bitmap, crop.getCropRect(), 1);
                } catch (RecogKitInvalidInputException e) {
                    Timber.h(e);
                    spoofScore = -1.0F;
                    break spoofCheck;
                } catch (RecogKitProcessException e) {
                    Timber.h(e);
                    spoofScore = -1.0F;
                    break spoofCheck;
                }
                int k = stateCounter + 33;
                stateToken = k % 128;
                int l = k % 2;
            }
            return Single.just(new ResponseLiveness(spoofScore));
        }
        // This is only reached when getRecogKitAndroid() returns null. Liveness cannot be computed
        // locally then, so the caller gets an IllegalStateException instead of a score.
        int start = (ViewConfiguration.getTapTimeout() >> 16) + 119;
        int length = 43 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char key = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 7556);
        Object[] out = new Object[1];
        decodeString(start, length, key, out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    private Observable<?> selectCaptureObservable(SelfieScan.Mode mode, SelfieScan.LivenessDetectionMode livenessMode,
            FaceProcessingUtils.DetectionData detectionData) {
        int i = stateToken + 37;
        stateCounter = i % 128;
        int j = i % 2;
        // Only the first two mapped modes are handled explicitly. Every other mode falls through
        // to liveness detection with livenessMode.
        switch (SelfiePresenter$1.$SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$Mode[mode.ordinal()]) {
            case 1:
                {
                    Observable<?> observable = toDetectionSingle(detectionData).toObservable();
                    int k = stateCounter + 125;
                    stateToken = k % 128;
                    if ((k % 2 != 0 ? 28 : 24) != 28) {
                        return observable;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            case 2:
                return observeFaceRecognition(detectionData);
            default:
                return observeLiveness(livenessMode, detectionData);
        }
    }

    @NonNull
    private String getFullFrameSelfiePath() {
        int i = stateCounter + 95;
        stateToken = i % 128;
        int j = i % 2;
        int zero = 0;
        if ((j != 0 ? 0 : 1) == 1) {
            String fullFrameSelfiePath = getRepository().getFullFrameSelfiePath();
            int k = stateToken + 125;
            stateCounter = k % 128;
            if ((k % 2 == 0 ? 1 : zero) != 1) {
                return fullFrameSelfiePath;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        getRepository().getFullFrameSelfiePath();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private ObservableSource resolveDetectionSource(FaceProcessingUtils.DetectionData detectionData) throws Exception {
        return (ObservableSource) dispatchByHash(new Object[]{this, detectionData}, 418848636, -418848623,
                System.identityHashCode(this));
    }

    /**
     * The signature covers the base64 image followed by currentTimeMillis. The same timestamp is
     * passed to the login call, so the signed text matches the value sent with it.
     */
    private Single<ResponseFaceLogin> loginWithLiveness(FaceProcessingUtils.DetectionData detectionData) {
        String base64FromBitmap = BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
        long currentTimeMillis = System.currentTimeMillis();
        String signedImage;
        try {
            signedImage = SecurityUtils.appendSignature(base64FromBitmap,
                    SecurityUtils.createSignature(new StringBuilder().append(base64FromBitmap)
                    .append(currentTimeMillis).toString(), SecurityUtils.getSignatureKey()));
        } catch (Exception e) {
            int start = Color.blue(0) + 207;
            int length = 22 - TextUtils.indexOf("", "");
            char key = (char) View.resolveSize(0, 0);
            Object[] out = new Object[1];
            decodeString(start, length, key, out);
            Timber.i(e, ((String) out[0]).intern());
            return Single.error(e);
        }
        IncodeWelcomeRepository repository = getRepository();
        Map<String, Float> detectionMetadata = FaceProcessingUtils.getDetectionMetadata(detectionData);
        boolean serverLivenessEnabled = this.serverLivenessEnabled;
        Intent intent = metadataIntent;
        int start = TextUtils.indexOf("", '0', 0, 0) + 230;
        float maxVolume = AudioTrack.getMaxVolume();
        int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19;
        char key = (char) (20740 - View.getDefaultSize(0, 0));
        Object[] out = new Object[1];
        decodeString(start, length, key, out);
        // metadataIntent must be non-null here, or this line throws NullPointerException. Any
        // login failure becomes an empty ResponseFaceLogin, so downstream code never sees an error
        // from this call.
        Single<ResponseFaceLogin> single = repository.loginFaceOneToNServerLiveness(signedImage, detectionMetadata,
                serverLivenessEnabled, intent.getStringExtra(((String) out[0]).intern()), currentTimeMillis)
                .onErrorReturnItem(new ResponseFaceLogin());
        int k = stateToken + 81;
        stateCounter = k % 128;
        int l = k % 2;
        return single;
    }

    private void dispatchDetection(FaceProcessingUtils.DetectionData detectionData) {
        dispatchByHash(new Object[]{this, detectionData}, 1451329589, -1451329583, System.identityHashCode(this));
    }

    private ObservableSource deferLivenessDetection(SelfieScan.LivenessDetectionMode livenessDetectionMode,
            FaceProcessingUtils.DetectionData detectionData) throws Exception {
        int i = stateCounter + 7;
        stateToken = i % 128;
        Observable observable;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            SelfiePresenter presenter = this;
            // defer postpones startLivenessDetection until subscription, and runs it again for
            // each subscriber.
            observable = Observable.defer(() -> presenter.startLivenessDetection(livenessDetectionMode, detectionData));
            try {
                int j = 19 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            SelfiePresenter presenter = this;
            observable = Observable.defer(() -> presenter.startLivenessDetection(livenessDetectionMode, detectionData));
        }
        return observable;
    }

    /**
     * Both paths convert the image to base64 and collect the detection metadata before deciding
     * where the selfie goes.
     */
    private Observable<ResponseAddFace> addFaceForDetection(FaceProcessingUtils.DetectionData detectionData) {
        int i = stateToken + 11;
        stateCounter = i % 128;
        int j = i % 2;
        int zero = 0;
        if ((j == 0 ? 0 : 1) == 1) {
            String base64FromBitmap = BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
            Map detectionMetadata = FaceProcessingUtils.getDetectionMetadata(detectionData);
            if (IncodeWelcome.getInstance().isDelayedMode()) {
                int k = stateCounter + 119;
                stateToken = k % 128;
                int l = k % 2;
                SelfiePresenter presenter = this;
                // In delayed mode the selfie is stored locally instead of being sent to the server
                return DelayedOnboardingHandler.getInstance().completeSelfieScan(detectionData.bitmap, detectionMetadata)
                        .subscribeOn(Schedulers.c()).observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> presenter.onDelayedCaptureComplete()).andThen(Observable.empty());
            }
            IncodeWelcomeRepository repository = getRepository();
            CaptureType type;
            // Auto-capture sessions are reported as AUTO, all others as MANUAL.
            if ((!isAutoCaptureEnabled() ? 1 : zero) != 1) {
                int k = stateCounter + 29;
                stateToken = k % 128;
                int l = k % 2;
                type = CaptureType.AUTO;
            } else {
                type = CaptureType.MANUAL;
                int k = stateCounter + 65;
                stateToken = k % 128;
                int l = k % 2;
            }
            SelfiePresenter presenter = this;
            // An addFace error is mapped to a value by recoverFromAddFaceError and then passed
            // through resolveAddedFace, so the stream does not end with an error.
            return repository.addFace(base64FromBitmap, detectionMetadata, type)
                    .onErrorReturn(error -> presenter.recoverFromAddFaceError(error))
                    .flatMap(face -> presenter.resolveAddedFace(face));
        }
        BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
        FaceProcessingUtils.getDetectionMetadata(detectionData);
        IncodeWelcome.getInstance().isDelayedMode();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The view gets LIGHT_TOO_DARK first, then detection is cancelled with the same state, so both
     * see one reason.
     */
    private void reportLightTooDark() {
        int i = stateCounter + 47;
        stateToken = i % 128;
        if ((i % 2 != 0 ? 88 : 18) == 18) {
            CameraContract.View cameraView = view;
            FaceProcessingUtils.FaceProcessingState state = FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK;
            cameraView.onDetectionResult(state);
            cancelDetection(state);
            int j = stateCounter + 17;
            stateToken = j % 128;
            if ((j % 2 != 0 ? 1 : 0) == 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        CameraContract.View cameraView = view;
        FaceProcessingUtils.FaceProcessingState state = FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK;
        cameraView.onDetectionResult(state);
        cancelDetection(state);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
