package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import cf.Observer2;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLoginKt;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.net.UnknownHostException;

import kotlin.Triple;
import timber.log.Timber;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    private final SelfieContract.View view;

    private boolean permissionGranted;

    private final boolean shouldSendFrame;

    private Intent intent;

    private final RecogManager recogManager;

    private final float threshold;
    private final float minScore;
    private final float maxScore;

    private int childIndex;

    private boolean loginFaceFlag;

    private volatile FaceProcessingUtils.DetectionData lastDetectionData;

    private String userId;

    private Observer2 observer;

    private boolean approved;

    private int retryCount = 0;

    private int validationPhase;

    private SelfieScan.Mode mode  = SelfieScan.Mode.getDefault();

    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode =
            SelfieScan.FaceRecognitionMode.getDefault();

    /**
     * This selects the branch taken in processLoginResult. SERVER is used unless it is changed
     * elsewhere.
     */
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;

    private static int counter;
    private static int lastCounter;

    // Handles the face login result triple (login response, match score, liveness) for the
    // configured face auth mode; os holds the presenter, the detection data and the triple.
    private static Object processLoginResult(Object[] os) {
        SelfiePresenter presenter = (SelfiePresenter) os[0];
        FaceProcessingUtils.DetectionData detectionData = (FaceProcessingUtils.DetectionData) os[1];
        Triple responseFaceLoginTriple = (Triple) os[2];
        ResponseFaceLogin faceLogin = (ResponseFaceLogin) responseFaceLoginTriple.getFirst();
        String transactionId = faceLogin.transactionId;
        float correlativeId = ((Float) responseFaceLoginTriple.getSecond()).floatValue();
        float score = (float) ((ResponseLiveness) responseFaceLoginTriple.getThird()).getScore();

        switch (presenter.faceAuthMode) {
            case LOCAL:

                // LOCAL mode forwards the raw response only when permission was granted and the
                // face matched. The result or message below is still produced in every case.
                if (presenter.permissionGranted && faceLogin.faceMatch) {
                    presenter.onFaceLoginResult(faceLogin);
                }

                // A null customer id means the response carries no user, so a message is shown
                // instead of a login result.
                if (faceLogin.customerId == null) {
                    counter = (lastCounter + 117) % 128;
                    int i = counter % 2;
                    Object[] localMessage = new Object[1];
                    decodeString(Color.red(0) + 774, 122 - TextUtils.indexOf("", "", 0, 0),
                            (char) (-1 - TextUtils.indexOf("", '0', 0)), localMessage);
                    presenter.showMessage(((String) localMessage[0]).intern());
                } else {
                    presenter.notifyLoginResult(faceLogin.faceMatch, faceLogin.spoofAttempt, faceLogin.hasFaceMask, ResponseFaceLoginKt.toFaceLoginResult(faceLogin));
                }

                break;
            case CUSTOMER_ID:

                // In CUSTOMER_ID mode, a missing customer id or a liveness score of -1 shows a
                // message instead of reporting a result.
                if (faceLogin.customerId == null || score == -1.0F) {
                    Object[] customerIdMessage = new Object[1];
                    int start = 774 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    float length = PointF.length(0.0F, 0.0F);
                    decodeString(start, 122 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), customerIdMessage);
                    presenter.showMessage(((String) customerIdMessage[0]).intern());
                } else {
                    boolean scoreAccepted = presenter.isScoreAcceptable(score);
                    // When the score is accepted, the transaction id is cleared. Only the
                    // authentication log below reads it afterwards.
                    if (scoreAccepted) {
                        transactionId = "";
                    }
                    presenter.notifyLoginResult(faceLogin.faceMatch, scoreAccepted, null, ResponseFaceLoginKt.toFaceLoginResult(faceLogin));
                }

                break;
            case SERVER:

                // In SERVER mode -1 marks a missing value. A result is reported only when both the
                // match value and the liveness score are present. Otherwise control falls through
                // to the message below.
                if (correlativeId != -1.0F) {
                    lastCounter = (counter + 43) % 128;
                    if (lastCounter % 2 == 0) {
                        int i = 70 / 0;
                    }
                    if (score != -1.0F) {
                        boolean match = presenter.isFaceAccepted(correlativeId);
                        // The match comes from the match value alone. The second argument only
                        // says whether the liveness score is acceptable.
                        presenter.notifyLoginResult(match, presenter.isScoreAcceptable(score), null, new FaceLoginResult(match));
                        break;
                    }
                }
                Object[] serverMessage = new Object[1];
                decodeString(896 - TextUtils.getOffsetAfter("", 0), Color.red(0) + 61,
                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), serverMessage);
                presenter.showMessage(((String) serverMessage[0]).intern());

                break;
            default:
                break;
        }

        // Logging runs after whichever branch was taken, including branches that only showed a
        // message. It logs the transaction id as possibly cleared above.
        if (IncodeWelcome.getInstance().getInternalConfig().isLogAuthenticationEnabled()) {
            counter = (lastCounter + 105) % 128;
            int i = counter % 2;
            int start = ExpandableListView.getPackedPositionChild(0L) + 958;
            int length = 30 - (ViewConfiguration.getEdgeSlop() >> 16);
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] logFormat = new Object[1];
            decodeString(start, length, (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1), logFormat);
            Timber.d(((String) logFormat[0]).intern(), faceLogin.customerId);
            int labelStart = 987 - KeyEvent.getDeadChar(0, 0);
            int labelLength = 9 - TextUtils.indexOf("", '0');
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] logLabel = new Object[1];
            decodeString(labelStart, labelLength,
                    (char) (29516 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)), logLabel);
            presenter.logAuthentication(
                    transactionId,
                    detectionData,
                    correlativeId,
                    score,
                    ((String) logLabel[0]).intern(),
                    faceLogin.customerId,
                    presenter.faceScore,
                    presenter.livenessScore
            );
        }
        return null;
    }

    /**
     * The success response is not used; only the add-face response is emitted.
     */
    private static ObservableSource emitAddFace(ResponseAddFace face, ResponseSuccess success) throws Exception {
        lastCounter = (counter + 57) % 128;
        boolean z = lastCounter % 2 == 0;
        Observable observable = Observable.just(face);
        if (z) {
            int i = 6 / 0;
        }
        lastCounter = (counter + 63) % 128;
        int i = lastCounter % 2;
        return observable;
    }

    private Single<ResponseFaceLogin> dispatchLoginFace(FaceProcessingUtils.DetectionData detectionData) {
        return (Single) dispatchCall(new Object[]{this, detectionData}, 478434108, -478434107,
                System.identityHashCode(this));
    }

    private Single<ResponseFaceLogin> loginFace(@NonNull final FaceProcessingUtils.DetectionData detectionData) {

        // The same timestamp is hashed with the image and sent with the request, so both must come
        // from this single read.
        final long timestamp = System.currentTimeMillis();
        final String encodedBitmap = BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
        final String signature;
        try {
            signature = SecurityUtils.encrypt(encodedBitmap,
                    SecurityUtils.computeHash(encodedBitmap + timestamp, SecurityUtils.getSecretKey()));
        } catch (Exception e) {
            Object[] errorMessage = new Object[1];
            decodeString(207 - View.MeasureSpec.getMode(0), 21 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (char) KeyEvent.getDeadChar(0, 0), errorMessage);
            Timber.i(e, ((String) errorMessage[0]).intern());
            return Single.error(e);
        }
        lastCounter = (counter + 113) % 128;
        int i = lastCounter % 2;
        int start = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 229;
        float minVolume = AudioTrack.getMinVolume();
        int length = 20 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] extraKey = new Object[1];
        decodeString(start, length, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 20740), extraKey);
        // Request errors are replaced by an empty ResponseFaceLogin. Downstream code therefore
        // sees a response with default fields rather than an error.
        return getRepository().loginFaceOneToOne(userId, signature, FaceProcessingUtils.getFaceMetrics(detectionData), null, loginFaceFlag, intent.getStringExtra(((String) extraKey[0]).intern()), timestamp)
                .onErrorReturnItem(new ResponseFaceLogin());
    }

    private Single<?> approveDetection(final FaceProcessingUtils.DetectionData detectionData) {
        counter = (lastCounter + 63) % 128;
        if (counter % 2 == 0) {
            // Approval runs on the detection scheduler. The result is handled with the original
            // detection data, not the value passed through the chain.
            return Single.just(detectionData).observeOn(mDetectionScheduler).flatMap(data -> approveSingle(data)).doOnSuccess(triple -> onLoginResult(detectionData, triple));
        }
        Single.just(detectionData).observeOn(mDetectionScheduler).flatMap(data -> approveSingle(data)).doOnSuccess(triple -> onLoginResult(detectionData, triple));
        throw null;
    }

    private Observable<?> runLiveness(final SelfieScan.LivenessDetectionMode livenessMode, final FaceProcessingUtils.DetectionData detectionData) {
        counter = (lastCounter + 57) % 128;
        if (counter % 2 != 0) {
            int i = 21 / 0;
        }
        // When frames are only being sent, capture is reported complete right away. The empty
        // observable then completes without making a liveness request.
        if (shouldSendFrame) {
            sendFrameLogs(detectionData.bitmap);
            view.onSelfieCaptureComplete((String) dispatchCall(new Object[]{this}, 2093627055, -2093627047,
                    System.identityHashCode(this)), faceRecognitionName());
            Observable observable = Observable.empty();
            counter = (lastCounter + 57) % 128;
            if (counter % 2 == 0) {
                return observable;
            }
            throw null;
        }
        // Liveness runs on the detection scheduler. The result is moved to the main thread before
        // onFaceAdded, which reaches the view.
        return Observable.just(detectionData).observeOn(mDetectionScheduler).flatMap(data -> dispatchLiveness(livenessMode, data)).observeOn(AndroidSchedulers.mainThread()).doOnNext(responseAddFace -> onFaceAdded(detectionData, responseAddFace));
    }

    private Observable<Boolean> observeEnvironmentSafe() {
        counter = (lastCounter + 39) % 128;
        int i = counter % 2;
        // Capture-only mode skips the environment check. The empty observable completes without
        // emitting a Boolean, so subscribers get no value.
        if (!IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            // Errors from the check are handed to onEnvironmentCheckError and then still propagate
            // to the subscriber.
            Observable<Boolean> observable = isDeviceEnvironmentSafe().toObservable().doOnError(e -> onEnvironmentCheckError(e));
            lastCounter = (counter + 19) % 128;
            int i2 = lastCounter % 2;
            return observable;
        }
        counter = (lastCounter + 17) % 128;
        int i2 = counter % 2;
        return Observable.empty();
    }

    /**
     * The Long value is not used; any emission skips the current validation.
     */
    private void resetValidation(Long aLong) throws Exception {
        lastCounter = (counter + 59) % 128;
        boolean z = lastCounter % 2 == 0;
        skipValidation();

        if (z) {
            int i = 47 / 0;
        }
        counter = (lastCounter + 51) % 128;
        if (counter % 2 == 0) {
            return;
        }
        throw null;
    }

    // Publishes the processing start and keeps the detection data; os holds the presenter and the data.
    private static Object publishProcessingStarted(Object[] os) {
        SelfiePresenter presenter = (SelfiePresenter) os[0];
        FaceProcessingUtils.DetectionData detectionData = (FaceProcessingUtils.DetectionData) os[1];
        counter = (lastCounter + 97) % 128;
        int i = counter % 2;
        presenter.publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
        // The field is volatile, so a read on another thread sees this write.
        presenter.lastDetectionData = detectionData;
        counter = (lastCounter + 47) % 128;
        if (counter % 2 == 0) {
            return null;
        }
        throw null;
    }

    /**
     * This maps an add-face error to a response item, so the stream continues with an error code
     * instead of terminating.
     */
    private ResponseAddFace onAddFaceError(Throwable e) throws Exception {
        counter = (lastCounter + 33) % 128;
        if (counter % 2 != 0) {
            int i = 56 / 0;
        }
        // A no-connectivity exception, an unknown host, or a missing connection all show the same
        // network message. Any other error only sets the error code.
        if (e instanceof NoConnectivityException) {
            view.showNoNetworkMessage();
            view.onInternetUnavailable();
        } else if (e instanceof UnknownHostException || !ConnectivityInterceptor.isConnected(view.getContext())) {
            view.showNoNetworkMessage();
            view.onInternetUnavailable();
        }
        ResponseAddFace face = new ResponseAddFace();
        face.setErrorCode(((Integer) ErrorUtils.dispatchCall(new Object[]{e}, -167512038, 167512038,
                (int) System.currentTimeMillis())).intValue());
        counter = (lastCounter + 123) % 128;
        int i = counter % 2;
        return face;
    }

    private void disposeObserver() {
        lastCounter = (counter + 37) % 128;
        if (lastCounter % 2 == 0) {
            throw null;
        }
        // The observer may never have been assigned, so dispose is skipped when it is null.
        if (observer != null) {
            counter = (lastCounter + 51) % 128;
            observer.dispose();
            if (counter % 2 != 0) {
                throw null;
            }
        }
        counter = (lastCounter + 83) % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    private void dispatchStep() {
        dispatchCall(new Object[]{this}, 1167291214, -1167291204, System.identityHashCode(this));
    }

    private ObservableSource processLiveness(final SelfieScan.LivenessDetectionMode livenessMode, final FaceProcessingUtils.DetectionData detectionData) throws Exception {
        lastCounter = (counter + 37) % 128;
        int i = lastCounter % 2;
        switch (livenessMode) {
            // Only CIPHER uses addFace; every other liveness mode goes through faceAddObservable.
            case CIPHER:
                Observable<ResponseAddFace> observable = addFace(detectionData);
                lastCounter = (counter + 117) % 128;
                int i2 = lastCounter % 2;
                return observable;
            default:
                return faceAddObservable(detectionData);
        }

    }

    private SingleSource zipLivenessResult(final FaceProcessingUtils.DetectionData data, final ResponseLiveness responseLiveness) throws Exception {
        counter = (lastCounter + 25) % 128;
        int i = counter % 2;
        // A present but unacceptable score still goes through template matching, with -1 in the
        // middle slot. A missing or accepted score skips matching and wraps a response built from
        // the user id. Either way the triple keeps the order (response, match value, liveness)
        // that processLoginResult reads.
        if (responseLiveness.getScore() != -1.0 && !isScoreAcceptable(responseLiveness.getScore())) {
            Single single = Single.zip(matchTemplate(data, RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(), data)), Single.just(Float.valueOf(-1.0F)), Single.just(responseLiveness), Triple::new);
            lastCounter = (counter + 9) % 128;
            if (lastCounter % 2 != 0) {
                return single;
            }
            throw null;
        }
        return Single.zip(Single.just(new ResponseFaceLogin(userId)), Single.just(Float.valueOf(-1.0F)), Single.just(responseLiveness), Triple::new);
    }

}
