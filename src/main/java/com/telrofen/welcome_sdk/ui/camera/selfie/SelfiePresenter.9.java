package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLoginKt;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Triple;
import rxsupport.SubscriptionHandle;
import timber.log.Timber;

/**
 * Presenter for the selfie camera. It turns enrollment responses into enroll errors or
 * completions, and runs face login in LOCAL, HYBRID or SERVER mode. It counts failed attempts
 * against maxAttempts.
 */
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    private static int seedSlot;
    private static int seedCounter;

    /**
     * Counts enrollment attempts whose error code is not -2. checkFaceResponse compares it with
     * maxAttempts by equality, so the limit action fires only on the attempt that makes them
     * equal.
     */
    private int attemptCount = 0;

    private final float recognitionThreshold;


    private final RecogManager recogManager;

    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private String faceSelection;


    private FaceProcessingUtils.FaceProcessingState lastFaceState;

    private boolean extraValidationEnabled;
    private boolean approvalRequired;
    private boolean faceRetryEnabled;


    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;



    private final float faceScoreMid;


    private final SelfieContract.View view;
    private final float scoreThreshold;

    private int maxAttempts;

    private SubscriptionHandle livenessSubscription;

    private Intent metadataIntent;


    /**
     * Holds processing events in the order the face state changed, with no event repeated for
     * consecutive identical states.
     */
    private ArrayList<String> processingEvents;



    /**
     * Null states are ignored. lastFaceState moves only when the state maps to an event. Take
     * mapped A, then unmapped B, then A again: the second A is not recorded, because lastFaceState
     * is still A.
     */
    private void updateFaceState(FaceProcessingUtils.FaceProcessingState faceProcessingState) {
        if (faceProcessingState != null && faceProcessingState != lastFaceState) {
            String event = EventUtils.faceProcessingStateToEvent(faceProcessingState);
            if (event != null) {
                int step = seedSlot + 71;
                seedCounter = step % 128;
                int parity = step % 2;
                this.lastFaceState = faceProcessingState;
                processingEvents.add(event);
                int nextStep = seedSlot + 61;
                seedCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }
    }

    private void onLivenessTriple(FaceProcessingUtils.DetectionData detectionData, Triple<ResponseFaceLogin, Float, ResponseLiveness> responseBooleanResponseLivenessTriple) throws Exception {
        dispatchCall(new Object[]{this, detectionData, responseBooleanResponseLivenessTriple}, -2027978369, 2027978378, System.identityHashCode(this));
    }

    private void onEnrollFace(FaceProcessingUtils.DetectionData detectionData, ResponseAddFace responseAddFace) throws Exception {
        int step = seedSlot + 35;
        seedCounter = step % 128;
        int parity = step % 2;
        int mappedError = 0;
        // A response with this error code stops here. No frame logs are sent and the view gets no
        // callback.
        if (parity != 0 ? responseAddFace.getErrorCode() == -2 : responseAddFace.getErrorCode() == 118) {
            return;
        }

        // Frame logs go out for every other response, before the outcome is decided.
        sendFrameLogs(detectionData.bitmap);
        enrollCheck: {
            // A failure is reported as an enroll error only while attempts remain. Once
            // attemptCount reaches maxAttempts, the response goes to onEnrollComplete whether it
            // failed or not, with its mapped error code.
            if (attemptCount < maxAttempts) {
                if (!responseAddFace.hasFailed()) {
                    int checkStep = seedSlot + 121;
                    seedCounter = checkStep % 128;
                    if (checkStep % 2 == 0) {
                        responseAddFace.getConfidence();
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // a valid confidence below 0.5 completes the enrollment
                    if (responseAddFace.getConfidence() != -1.0 && !(responseAddFace.getConfidence() >= 0.5)) {
                        break enrollCheck;
                    }
                }
                view.onEnrollError(ErrorUtils.errorForCode(responseAddFace.getErrorCode()));
                dispatchCall(new Object[]{this}, 1167291214, -1167291204, System.identityHashCode(this));
                int errorStep = seedSlot + 7;
                seedCounter = errorStep % 128;
                if (errorStep % 2 != 0) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        double confidence = responseAddFace.getConfidence();
        Boolean faceFlag = (Boolean) ResponseAddFace.dispatchCall(new Object[]{responseAddFace}, 1206779454, -1206779454,
                System.identityHashCode(responseAddFace));
        String enrollDetail = (String) dispatchCall(new Object[]{this}, 2093627055, -2093627047, System.identityHashCode(this));
        String modeName = getRecognitionModeName();
        // mappedError stays 0 unless the response has failed.
        if (responseAddFace.hasFailed()) {
            int failStep = seedSlot + 107;
            seedCounter = failStep % 128;
            if (failStep % 2 == 0) {
                ErrorUtils.mapErrorCode(responseAddFace.getErrorCode());
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            mappedError = ErrorUtils.mapErrorCode(responseAddFace.getErrorCode());
        }
        view.onEnrollComplete(
                confidence,
                faceFlag,
                enrollDetail,
                modeName,
                mappedError,
                ErrorUtils.errorForCode(responseAddFace.getErrorCode()));
        int doneStep = seedSlot + 55;
        seedCounter = doneStep % 128;
        int doneParity = doneStep % 2;
    }

    private static void logFaceSuccess(ResponseSuccess response) throws Exception {
        int step = seedSlot + 25;
        seedCounter = step % 128;
        int parity = step % 2;
        int keyStart = TextUtils.indexOf("", "", 0, 0) + 626;
        int keyLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 23;
        char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] decoded = new Object[1];
        decodeString(keyStart, keyLength, key, decoded);
        Timber.d(((String) decoded[0]).intern(), response.isSuccess());
        int nextStep = seedCounter + 83;
        seedSlot = nextStep % 128;
        if (nextStep % 2 == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * t is a delay in seconds. The timer runs on a background scheduler and the callback runs on
     * the main thread. livenessSubscription keeps only the latest handle.
     */
    private void scheduleLivenessCheck(boolean flag, int t) {
        int step = seedCounter + 43;
        seedSlot = step % 128;
        if (step % 2 == 0) {
            livenessSubscription = Observable.timer(t, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.c())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> onScheduledCheck(flag, l),
                            error -> logThrowable(error));
            int nextStep = seedSlot + 83;
            seedCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return;
        }

        livenessSubscription = Observable.timer(t, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.c())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> onScheduledCheck(flag, l),
                        error -> logThrowable(error));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static void logCrash(Throwable e) throws Exception {
        dispatchCall(new Object[]{e}, -2000113252, 2000113252, (int) System.currentTimeMillis());
    }

    // Applies the enabled checks to the response and counts the attempt; reaching the limit requests a manual selfie check.
    private ObservableSource checkFaceResponse(ResponseAddFace responseAddFace) throws Exception {
        int step = seedSlot + 31;
        seedCounter = step % 128;
        int parity = step % 2;
        int noIncrement = 0;
        errorCheck: {
            // If the score threshold is set and the dispatched check on the response is false, the
            // low score code is set and no other check runs.
            if ((parity == 0 ? !(scoreThreshold > 1.0F) : !(scoreThreshold > 0.0F))
                    || (Boolean) ResponseAddFace.dispatchCall(new Object[]{responseAddFace}, -1673166125, 1673166126,
                    System.identityHashCode(responseAddFace))) {
                // A flagged retry takes precedence: extra validation and approval are not checked
                // for this response.
                if (faceRetryEnabled && responseAddFace.isRetryFlagged()) {
                    responseAddFace.setErrorCode(ErrorUtils.retryErrorCode());
                    int retryStep = seedSlot + 37;
                    seedCounter = retryStep % 128;
                    int retryParity = retryStep % 2;
                } else {
                    if (extraValidationEnabled) {
                        int validationStep = seedCounter + 119;
                        seedSlot = validationStep % 128;
                        int validationParity = validationStep % 2;
                        // A failed extra validation sets its code and skips the approval check, so
                        // the approval code never overwrites it.
                        if (responseAddFace.failsExtraValidation()) {
                            responseAddFace.setErrorCode(ErrorUtils.extraValidationErrorCode());
                            break errorCheck;
                        }
                    }
                    if (approvalRequired) {
                        int approvalStep = seedSlot + 61;
                        seedCounter = approvalStep % 128;
                        if (approvalStep % 2 == 0) {
                            responseAddFace.needsApproval();
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        if (responseAddFace.needsApproval()) {
                            responseAddFace.setErrorCode(ErrorUtils.approvalErrorCode());
                        }
                    }
                }
            } else {
                responseAddFace.setErrorCode(ErrorUtils.lowScoreErrorCode());
            }
        }


        // A passing response with a valid confidence below 0.5 returns here without counting an
        // attempt. For example, 0.3 returns now, while 0.7 or -1 counts as an attempt.
        if (!responseAddFace.hasFailed()) {
            int scoreStep = seedSlot + 11;
            seedCounter = scoreStep % 128;
            int scoreParity = scoreStep % 2;
            if (responseAddFace.getConfidence() != -1.0 && !(responseAddFace.getConfidence() >= 0.5)) {
                return Observable.just(responseAddFace);
            }
        }

        // Responses with error code -2 never count toward the attempt limit.
        if (responseAddFace.getErrorCode() != -2) {
            int countStep = seedCounter + 59;
            seedSlot = countStep % 128;
            attemptCount = (countStep % 2 == 0 ? 1 : noIncrement) != 0 ? attemptCount + 1 : attemptCount % 1;
        }

        // Reaching the limit flags a manual selfie check in the repository before enrollFace runs.
        // Later attempts exceed maxAttempts and do not flag it again.
        if (attemptCount == maxAttempts) {
            return getRepository().setManualSelfieCheckNeeded(true)
                    .flatMap(success -> enrollFace(responseAddFace, success));
        }

        return Observable.just(responseAddFace);
    }

    private Single<?> startDetection(FaceProcessingUtils.DetectionData detectionData) {
        if (shouldUseAlternateDetection()) {
            int step = seedSlot + 3;
            seedCounter = step % 128;
            if (step % 2 != 0) {
                return startDetectionAlternate(detectionData);
            }
            startDetectionAlternate(detectionData);
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        Single<?> single = startDetectionPrimary(detectionData);
        int step = seedCounter + 65;
        seedSlot = step % 128;
        int parity = step % 2;
        return single;
    }

    /**
     * Wraps the message in an IllegalStateException for the view's scan-failed callback.
     */
    private void reportFailure(String msg) {
        view.onFaceScanFailed(new IllegalStateException(msg));
        int step = seedCounter + 83;
        seedSlot = step % 128;
        if (step % 2 == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Every branch yields a Triple of login response, similarity score and liveness. A value of -1
     * marks a score this mode does not compute.
     */
    private SingleSource authenticateFace(FaceProcessingUtils.DetectionData detectionData, FaceProcessingUtils.DetectionData detectionData2) throws Exception {
        switch (faceAuthMode) {
            case LOCAL: {
                TemplateModel template;
                Pair pair;
                // If the recog kit is unavailable or no template can be extracted, an empty
                // ResponseFaceLogin with score 0.0 is used instead.
                if (recogManager.getRecogKitAndroid() != null
                        && (template = RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(),
                        detectionData)) != null) {
                    pair = RecogKitUtils.predictFaceInfo(recogManager.getRecogKitAndroid(), template.getTemplate());
                } else {
                    pair = null;
                }

                if (pair != null) {
                    // A match needs score >= recognitionThreshold. With a threshold of 0.6, a
                    // score of exactly 0.6 matches.
                    return Single.zip(
                            Single.just(new ResponseFaceLogin(((Float) pair.second).floatValue() >= recognitionThreshold)),
                            Single.just((Float) pair.second),
                            (Single) dispatchCall(new Object[]{this, detectionData}, 169222109, -169222097, System.identityHashCode(this)),
                            Triple::new);
                }
                return Single.zip(
                        Single.just(new ResponseFaceLogin()),
                        Single.just(0.0F),
                        (Single) dispatchCall(new Object[]{this, detectionData}, 169222109, -169222097, System.identityHashCode(this)),
                        Triple::new);
            }
            // Liveness is obtained first, and its result decides what handleLiveness does next.
            case HYBRID:
                return ((Single<ResponseLiveness>) dispatchCall(new Object[]{this, detectionData}, 169222109, -169222097, System.identityHashCode(this)))
                        .flatMap(livenessCheck -> handleLiveness(detectionData, livenessCheck));
            // Only the server login runs. Score and liveness are -1 placeholders, which
            // completeFaceLogin rejects only in HYBRID mode.
            case SERVER:
                return Single.zip(
                        requestServerLogin(detectionData),
                        Single.just(-1.0F),
                        Single.just(new ResponseLiveness(-1.0)),
                        Triple::new);
            default:
                // An unknown mode yields an empty login response with both scores at -1.
                return Single.just(new Triple<>(new ResponseFaceLogin(), -1.0F, new ResponseLiveness(-1.0)));
        }
    }

    /**
     * os holds the presenter, the detection data and the result Triple, in that order.
     */
    private static Object completeFaceLogin(Object[] os) {
        SelfiePresenter presenter = (SelfiePresenter) os[0];
        FaceProcessingUtils.DetectionData detectionData = (FaceProcessingUtils.DetectionData) os[1];
        Triple<ResponseFaceLogin, Float, ResponseLiveness> resultTriple = (Triple<ResponseFaceLogin, Float, ResponseLiveness>) os[2];
        ResponseFaceLogin response = resultTriple.getFirst();
        boolean spoofAttempt = response.spoofAttempt;
        float maxSim = resultTriple.getSecond();
        float liveness = (float) resultTriple.getThird().getLivenessScore();
        String tid = response.transactionId;
        SelfieScan.FaceAuthMode authMode = presenter.faceAuthMode;
        SelfieScan.FaceAuthMode hybridMode = SelfieScan.FaceAuthMode.HYBRID;

        if (authMode == hybridMode) {
            int step = seedSlot + 51;
            seedCounter = step % 128;
            int parity = step % 2;
            // hybrid authentication cannot go on without a liveness score
            if (liveness == -1.0F) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                int keyStart = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 648;
                int keyLength = View.combineMeasuredStates(0, 0) + 49;
                long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                char key = (char) (6614 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1));
                Object[] decoded = new Object[1];
                decodeString(keyStart, keyLength, key, decoded);
                // Returns without calling onFaceLoginResult, so the view sees only the failure.
                presenter.reportFailure(((String) decoded[0]).intern());
                return null;
            }
        }

        // In LOCAL and HYBRID modes the spoof decision comes from the liveness score and replaces
        // the response's flag. A spoof clears the transaction id, so the log below gets an empty
        // one.
        if (authMode == SelfieScan.FaceAuthMode.LOCAL || authMode == hybridMode) {
            spoofAttempt = presenter.isSpoofAttempt(liveness);
            if (spoofAttempt) {
                int step = seedSlot + 91;
                seedCounter = step % 128;
                if (step % 2 == 0) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                tid = "";
            }
        }

        // Authentication logging runs only when the internal config enables it, and always before
        // the view receives the result.
        if (IncodeWelcome.getInstance().getInternalConfig().isLogAuthenticationEnabled()) {
            int keyStart = View.resolveSizeAndState(0, 0, 0) + 698;
            int keyLength = 21 - (android.os.Process.myTid() >> 22);
            char key = (char) (MotionEvent.axisFromString("") + 1);
            Object[] decoded = new Object[1];
            decodeString(keyStart, keyLength, key, decoded);
            Timber.d(((String) decoded[0]).intern(), response.customerId);
            long threadTime = SystemClock.currentThreadTimeMillis();
            int sourceStart = 720 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            int sourceLength = ExpandableListView.getPackedPositionChild(0L) + 9;
            char sourceKey = (char) (25967 - View.MeasureSpec.getMode(0));
            Object[] decodedSource = new Object[1];
            decodeString(sourceStart, sourceLength, sourceKey, decodedSource);
            presenter.logFaceAuth(tid, detectionData, maxSim, liveness, ((String) decodedSource[0]).intern(),
                    response.customerId, presenter.logRecognitionThreshold, presenter.logLivenessThreshold);
        }

        boolean faceMatch = response.faceMatch;
        Boolean faceMask;
        // Only the server reports a face mask. In other modes it stays null, so the view can tell
        // "not checked" apart from false.
        if (presenter.faceAuthMode == SelfieScan.FaceAuthMode.SERVER) {
            faceMask = response.hasFaceMask;
        } else {
            int step = seedSlot + 61;
            seedCounter = step % 128;
            int parity = step % 2;
            faceMask = null;
        }

        presenter.onFaceLoginResult(faceMatch, spoofAttempt, faceMask, ResponseFaceLoginKt.toFaceLoginResult(response));
        return null;
    }

    /**
     * A null template ends in an IllegalStateException. Request errors become an empty
     * ResponseFaceLogin, so the caller gets a response rather than an error. metadataIntent must
     * be set before this runs.
     */
    private Single<ResponseFaceLogin> loginOneToOne(@NonNull FaceProcessingUtils.DetectionData detectionData,
                                                    @Nullable TemplateModel template) {
        int step = seedCounter + 95;
        seedSlot = step % 128;
        if (step % 2 == 0) {
            if (template != null) {
                int keyStart = 229 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int keyLength = 20 - (ViewConfiguration.getTapTimeout() >> 16);
                char key = (char) (20740 - TextUtils.getOffsetAfter("", 0));
                Object[] decoded = new Object[1];
                decodeString(keyStart, keyLength, key, decoded);
                Single<ResponseFaceLogin> single = getRepository().loginFaceOneToOne(faceSelection,
                                null,
                                FaceProcessingUtils.getFaceMetrics(detectionData),
                                template.getTemplate(),
                                extraValidationEnabled, metadataIntent.getStringExtra(((String) decoded[0]).intern()),
                                System.currentTimeMillis())
                        .onErrorReturnItem(new ResponseFaceLogin());
                int nextStep = seedSlot + 113;
                seedCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                return single;
            }

            int keyStart = View.MeasureSpec.makeMeasureSpec(0, 0) + 249;
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int keyLength = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 28;
            char key = (char) (14688 - TextUtils.getTrimmedLength(""));
            Object[] decoded = new Object[1];
            decodeString(keyStart, keyLength, key, decoded);
            throw new IllegalStateException(((String) decoded[0]).intern());
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static void logThrowable(Throwable error) throws Exception {
        int step = seedSlot + 47;
        seedCounter = step % 128;
        if (step % 2 != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static void runSafely(Runnable action, Long tick) throws Exception {
        int step = seedSlot + 15;
        seedCounter = step % 128;
        int parity = step % 2;
        action.run();
        int nextStep = seedSlot + 103;
        seedCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private void onLivenessTripleDelayed(FaceProcessingUtils.DetectionData detectionData, Triple<ResponseFaceLogin, Float, ResponseLiveness> responseBooleanResponseLivenessTriple) throws Exception {
        dispatchCall(new Object[]{this, detectionData, responseBooleanResponseLivenessTriple}, -1048038348, 1048038352, System.identityHashCode(this));
    }


    /**
     * The unchecked cast to T is erased at runtime. Any Throwable, checked ones included, is
     * thrown unchanged without the caller declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
