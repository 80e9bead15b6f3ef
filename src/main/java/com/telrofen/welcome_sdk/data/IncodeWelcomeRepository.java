/*
 * Serves the onboarding flow's data. Persisted session and profile values go through
 * LocalDataSource, server requests go through RemoteDataSource, and many requests carry the token
 * that getToken() reads back from local storage. When shouldResumeSession() finds an interview id
 * with no token, resumeOnboarding() runs first; its doOnNext stores the new token, and the public
 * method is then called again inside flatMap, where it takes the direct path. Starting onboarding
 * clears the previous session, profile and saved images before storing the new start values. OCR
 * responses are copied field by field into storage and published on the OCRData bus, and result
 * polling repeats a readiness check up to RESULTS_POLL_MAX_COUNT times.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.modules.Modules;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import java.io.File;
import javax.inject.Inject;
import kotlin.jvm.functions.Function0;
import io.reactivex.disposables.Disposable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import okhttp3.ResponseBody;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import androidx.core.util.Pair;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignature;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;
import io.reactivex.Maybe;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import io.reactivex.schedulers.Schedulers;
import android.text.AndroidCharacter;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.EventResult;
import java.util.HashMap;
import com.telrofen.welcome_sdk.analytics.data.Event;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.analytics.data.InterviewEventKt;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import android.graphics.Bitmap;
import android.util.Base64;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import io.reactivex.functions.Consumer;
import android.media.AudioTrack;
import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import java.lang.reflect.Method;
import kotlin.Unit;
import timber.log.Timber;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.data.remote.beans.AddResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.helper.IdScanResultHelperKt;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.AudioVideoUtils;
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import retrofit2.HttpException;
import android.annotation.SuppressLint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import io.reactivex.functions.Function;
import java.util.Iterator;

@ApplicationScope
public class IncodeWelcomeRepository {

    private static byte[] decodeBytes;
    private static int decodeShift;
    /**
     * Caps how many readiness answers getResults(true) counts. shouldStopPolling ends the poll
     * once pollCount reaches it, and isResultsReady then lets that last answer through to the
     * final results fetch.
     */
    public static final int RESULTS_POLL_MAX_COUNT = 7;
    private static int decodeCounter;
    private static int decodeOffset;
    private static int flowCounter;
    private static int flowOffset;
    private static int[] decodeInts;
    private static char decodeKey;
    private static char[] decodeChars;
    /**
     * Number of unfinished readiness answers seen by the current waiting poll. getResults(true)
     * sets it to 0 and shouldStopPolling raises it. It belongs to the repository instance, so a
     * second waiting poll started on the same repository resets the count of one already running.
     */
    private int pollCount;
    private boolean sessionStarted;
    private String sessionTag;
    private ScreenName screenName;
    private boolean sessionResumed;
    private boolean sessionFinished;
    private int pollIndex;
    private boolean captureActive;
    /**
     * In-memory value only: set by setCurrentModule, read by getCurrentModule, and not written to
     * LocalDataSource.
     */
    private Modules currentModule;
    private boolean validationSkipped;
    private final boolean readOnly;
    private int attemptNumber;
    private boolean approved;
    /**
     * Backing store for every persisted value read or written here, including the token, interview
     * id and external ids that the resume logic depends on.
     */
    private final LocalDataSource localDataSource;
    /**
     * Performs the server requests. Direct methods usually pass getToken() as the first argument;
     * some go through RemoteDataSource.dispatch with the source and its arguments packed into an
     * array.
     */
    private final RemoteDataSource remoteDataSource;

    static {
        // initDecodeData runs before the counters are seeded. Each counter pair then starts at 0
        // and 1, so the first parity tests of every method group start from fixed values.
        initDecodeData();
        decodeCounter = 0;
        decodeOffset = 1;
        flowCounter = 0;
        flowOffset = 1;
        decodeInts = new int[]{};
        decodeKey = '\uf35e';
        decodeChars = new char[]{};
        stateIndex2 = 0;
        callCounter2 = 1;
        callCounter3 = 0;
        callParity = 1;
        primaryCounter = 0;
        secondaryCounter = 1;
        flowCounter8 = 0;
        flowIndex8 = 1;
        stateIndex9 = 0;
        stateCounter9 = 1;
        callCounterA = 0;
        callCounterB = 1;
        branchSeed13 = 0;
        branchState13 = 1;
        branchSeed14 = 0;
        branchState14 = 1;
    }

    /**
     * Built by injection with both data sources. attemptNumber starts at 1 and the approval flag
     * at false; other instance fields keep Java defaults until a setter runs, so
     * nfcScanAttemptCount is 0 until clearNfcScanAttemptCount sets it to 1.
     */
    @Inject
    public IncodeWelcomeRepository(LocalDataSource localDataSource, RemoteDataSource remoteDataSource) {
        readOnly = false;
        attemptNumber = 1;
        approved = false;
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    /**
     * Dispatch step 12, reached from unsafeStep and subscribeIgnoringResult. In capture-only mode
     * it publishes an empty OCRData on the OCR bus and makes no request. Otherwise it subscribes
     * at once to the OCR request with the stored token and the back flag false, and stores the
     * answer through applyOcrData; failures go to handleThrowable, which publishes an empty
     * OCRData and logs the error. The step returns null, so callers get no handle on the request.
     */
    private static Object fetchOcrDataStep(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        int step = flowOffset + 39;
        flowCounter = step % 128;
        int parity = step % 2;
        // shouldSkipOcrFetch() is true in capture-only mode, which sends control into the
        // empty-data branch.
        if ((shouldSkipOcrFetch() ? 0 : 1) != 1) {
            int nextStep = flowOffset + 11;
            flowCounter = nextStep % 128;
            if ((nextStep % 2 != 0 ? 74 : 88) != 74) {
                IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
            } else {
                IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                try {
                    int failure = 10 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }
        // The subscription is not stored or returned, so its outcome reaches the app only through
        // the OCR bus and the fields applyOcrData writes.
        repository.remoteDataSource.getOcrData(repository.getToken(), false)
                .subscribe(data -> repository.applyOcrData(data), error -> handleThrowable(error));
        return null;
    }

    /**
     * Sets the first-ID profile fields and the proof-of-address fields to null through their
     * setters. House number and the second-ID values (second full name, birth date, document
     * number and expiry) are not touched.
     */
    private void clearProfile() {
        int step = flowCounter + 31;
        flowOffset = step % 128;
        int parity = step % 2;
        setFullName(null);
        setFirstName(null);
        setMiddleName(null);
        setLastName(null);
        setGivenNameMrz(null);
        setLastNameMrz(null);
        setGender(null);
        setAddress(null);
        setState(null);
        setCity(null);
        setPostalCode(null);
        setStreet(null);
        setBirthDate(null);
        setIssuingCountry(null);
        setCurp(null);

        setDocumentNumber(null);
        setExpireAt(null);
        setIdCic(null);

        setPoaState(null);
        setPoaCity(null);
        setPoaPostalCode(null);
        setPoaStreet(null);
        int nextStep = flowCounter + 27;
        flowOffset = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Called by applyOnboardingStart before the new start values are written, so it has to run
     * first. It removes the token, interview id and code, opt-in values, profile fields and video
     * recording status, deletes the files in the images folder, resets the edit and NFC counters
     * and both ID types, and clears the customer token, external ids and customer UUID.
     */
    private void clearSession() {
        int step = flowCounter + 97;
        flowOffset = step % 128;
        int parity = step % 2;
        setToken(null);
        setInterviewId(null);
        setInterviewCode(null);
        clearConsentInformation();
        clearProfile();

        VideoRecordingStatus.reset();

        // Clear images folder
        File[] files = getImagesDirectory().listFiles();
        // listFiles() above returns only the top level of the images folder, so files inside
        // subfolders are not reached, and each delete() result is ignored.
        int length = files.length;
        for (int index = 0; (index < length ? 97 : 4) == 97; index++) {
            int loopStep = flowOffset + 105;
            flowCounter = loopStep % 128;
            int loopParity = loopStep % 2;
            files[index].delete();
        }

        // These resets run after the images are gone. clearCachedData puts the NFC attempt count
        // back to 1, not 0.
        clearCachedData();
        clearStoredData();
        clearUUID();
    }

    /**
     * Dispatch step 13, used by stringStartObservable after a resume. It calls verifyFace(value)
     * again; by then the resume has stored a token, so the second call builds the server request
     * with that token and the stored interview id.
     */
    private static Object verifyFaceStep(Object[] args) {
        int zero = 0;
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String value = (String) args[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
        int step = flowCounter + 3;
        flowOffset = step % 128;
        Observable<ResponseVerifyFace> observable;
        if ((step % 2 == 0 ? 57 : 7) != 7) {
            observable = repository.verifyFace(value);
            try {
                int failure = 11 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            observable = repository.verifyFace(value);
        }
        int nextStep = flowCounter + 117;
        flowOffset = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : zero) != 0) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Handles each start response from startOnboarding. clearSession comes first so the previous
     * user's data is gone before the new token, interview id, interview code and opt-in values are
     * stored; reversing the order would wipe the values just written. The opt-in company name is
     * read through ResponseOnboardingStart.dispatch with the response as the only argument.
     */
    private void applyOnboardingStart(ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int step = flowOffset + 111;
        flowCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) == 1) {
            clearSession();
            setToken(responseOnboardingStart.getToken());
            setInterviewId(responseOnboardingStart.getInterviewId());
            setInterviewCode(responseOnboardingStart.getInterviewCode());
            setOptInEnabled(responseOnboardingStart.isOptInEnabled());
            setOptInCompanyName((String) ResponseOnboardingStart.dispatch(new Object[]{responseOnboardingStart},
                    -2023905454, 2023905455, System.identityHashCode(responseOnboardingStart)));
            return;
        }
        clearSession();
        setToken(responseOnboardingStart.getToken());
        setInterviewId(responseOnboardingStart.getInterviewId());
        setInterviewCode(responseOnboardingStart.getInterviewCode());
        setOptInEnabled(responseOnboardingStart.isOptInEnabled());
        setOptInCompanyName((String) ResponseOnboardingStart.dispatch(new Object[]{responseOnboardingStart},
                -2023905454, 2023905455, System.identityHashCode(responseOnboardingStart)));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Runs the callback when a subscriber attaches; the Disposable from RxJava is received but not
     * inspected.
     */
    private static void invokeOnSubscribe(Function0 function, Disposable subscription) throws Exception {
        int step = flowOffset + 29;
        flowCounter = step % 128;
        int parity = step % 2;
        function.invoke();
        int nextStep = flowOffset + 65;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    // Routes a call to one of the class's static steps by a code computed from the three keys.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The helper values below feed one expression whose result picks the case.
        int mixed = ~(~first | second);
        int notSecond = ~second;
        int notThird = ~third;
        Object result;
        // The expression reduces to first + second for any ints, and third cancels out, so callers
        // may pass an identity hash, the clock or a scan side as third. For example addFace passes
        // 860086963 and -860086949, whose sum 14 selects mapOverlay; loadPhoneStep passes
        // 440764660 and -440764650, giving 10 and processLaborHistory.
        switch (first * -1975 + second * 989 + (third | mixed) * 988 + (~(first | notThird) | ~(notSecond | first)) * -1976
                + (~(notSecond | third) | mixed | ~(second | notThird)) * 988) {
            // Sum 1, from getImagesWith: saves the images in a fetched response to disk and
            // returns that response.
            case 1:
                result = saveImages(args);
                break;
            // Sum 2, from stringResumeObservable: calls approve again once the resume has stored a
            // token.
            case 2:
                result = approveFromArgs(args);
                break;
            // Sum 3, from handleThrowable: the error path of the background OCR fetch.
            case 3:
                result = logOcrFailure(args);
                break;
            // Sum 4, from resumeObservable: repeats sendUnsafeEnvironment after a resume.
            case 4:
                result = runChainedCall(args);
                break;
            // Sum 5, from uploadIdScanObservable: sends the back ID scan again after a resume.
            case 5:
                result = sendIdScan(args);
                break;
            // Sum 6, from onboardingStartObservable: repeats processGovernmentValidation after a
            // resume; the start response in args[1] is cast but the request uses the stored token.
            case 6:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[1];
                    int step = flowCounter + 53;
                    flowOffset = step % 128;
                    int parity = step % 2;
                    result = repository.processGovernmentValidation();
                    int nextStep = flowOffset + 53;
                    flowCounter = nextStep % 128;
                    int nextParity = nextStep % 2;
                    break;
                }
            // Sum 7, from stringOnboardingObservable: repeats addName after a resume.
            case 7:
                result = runNestedCall(args);
                break;
            // Sum 8, from resultObservable: repeats fetchIdSummary after a resume.
            case 8:
                result = runPostedCall(args);
                break;
            // Sum 9, from processIdResult: decides whether an ID summary is fetched after OCR data
            // was handled.
            case 9:
                result = resolveIdSummary(args);
                break;
            // Sum 10, from loadPhoneStep: repeats processLaborHistory with args[1] after a resume.
            case 10:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    String value = (String) args[1];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
                    int step = flowOffset + 105;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    result = repository.processLaborHistory(value);
                    int nextStep = flowOffset + 55;
                    flowCounter = nextStep % 128;
                    int nextParity = nextStep % 2;
                    break;
                }
            // Sum 11, from invokeStringFunction: encrypts a value and hands it to a two-argument
            // callback.
            case 11:
                result = invokeFunction(args);
                break;
            // Sum 12, from unsafeStep and subscribeIgnoringResult: starts the background OCR
            // fetch.
            case 12:
                result = fetchOcrDataStep(args);
                break;
            // Sum 13, from stringStartObservable: repeats verifyFace after a resume.
            case 13:
                result = verifyFaceStep(args);
                break;
            // Sum 14, from addFace, addFaceVideoSelfie and addFaceWithFunction: waits for a token,
            // then passes it and the encrypted face name to the callback.
            case 14:
                result = mapOverlay(args);
                break;
            // Sum 15, from fetchIdSummaryStep: repeats videoSelfieCompareFrontId with args[1]
            // after a resume.
            case 15:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    String value = (String) args[1];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
                    int step = flowOffset + 87;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    result = repository.videoSelfieCompareFrontId(value);
                    int nextStep = flowCounter + 3;
                    flowOffset = nextStep % 128;
                    int nextParity = nextStep % 2;
                    break;
                }
            // Sum 16, from runSingleWithFunction. args[1] is the submitted value and args[2] a
            // callback; the callback's own return value is dropped.
            case 16:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    String value = (String) args[1];
                    Function0 function = (Function0) args[2];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[3];
                    int step = flowOffset + 45;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    // doOnSubscribe defers the callback until each subscription of the returned
                    // request, so nothing runs when this case executes.
                    result = repository.remoteDataSource.submit(repository.getToken(), value)
                            .doOnSubscribe(subscription -> runOnSubscribe(function, subscription));
                    int nextStep = flowOffset + 111;
                    flowCounter = nextStep % 128;
                    int nextParity = nextStep % 2;
                    break;
                }
            // Sum 0, from toObservableSource, and any sum outside 1 to 16 land here; args[0] must
            // then be an Observable, which is delayed by three seconds.
            default:
                result = delayObservable(args);
                break;
        }
        return result;
    }

    // True when an interview exists but its token is missing, so onboarding has to be resumed first.
    private boolean shouldResumeSession() {
        // Case table: no interview id gives false whatever the token holds; an interview id with a
        // null token gives true; both present gives false.
        if (getInterviewId() == null) {
            int step = flowOffset + 109;
            flowCounter = step % 128;
            int parity = step % 2;
            return false;
        }
        if ((getToken() == null ? 0 : 1) != 1) {
            int step = flowOffset + 83;
            flowCounter = step % 128;
            int parity = step % 2;
            return true;
        }
        int step = flowOffset + 19;
        flowCounter = step % 128;
        int parity = step % 2;
        return false;
    }

    /**
     * Resume step of getPaymentProofInfo: calls it again, and with the token now stored the call
     * goes straight to the server.
     */
    private ObservableSource getPaymentProofInfoWithStart(ResponseOnboardingStart start) throws Exception {
        int step = flowOffset + 113;
        flowCounter = step % 128;
        int parity = step % 2;
        Observable<ResponsePaymentProofInfo> paymentProofInfo = getPaymentProofInfo();
        int nextStep = flowCounter + 61;
        flowOffset = nextStep % 128;
        if ((nextStep % 2 == 0 ? 72 : 76) != 72) {
            return paymentProofInfo;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Stores the same five start values as applyOnboardingStart but skips clearSession, so profile
     * fields, saved images and counters from before stay in place.
     */
    private void applyStartDataQuietly(ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int step = flowOffset + 107;
        flowCounter = step % 128;
        int parity = step % 2;
        setToken(responseOnboardingStart.getToken());
        setInterviewId(responseOnboardingStart.getInterviewId());
        setInterviewCode(responseOnboardingStart.getInterviewCode());
        setOptInEnabled(responseOnboardingStart.isOptInEnabled());
        setOptInCompanyName((String) ResponseOnboardingStart.dispatch(new Object[]{responseOnboardingStart},
                -2023905454, 2023905455, System.identityHashCode(responseOnboardingStart)));
        int nextStep = flowCounter + 45;
        flowOffset = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int failure = 40 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Resume step of addDocumentId: repeats it with the same document id once the resumed token is
     * stored.
     */
    private ObservableSource<ResponseSuccess> resumeAddDocumentId(String documentId, ResponseOnboardingStart start) throws Exception {
        int step = flowOffset + 23;
        flowCounter = step % 128;
        if ((step % 2 != 0 ? 41 : 2) != 41) {
            return addDocumentId(documentId);
        }
        addDocumentId(documentId);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Run from the static initializer before any counter is seeded; it resets the byte table and
     * the shift to their starting values.
     */
    static void initDecodeData() {
        decodeBytes = new byte[]{};
        decodeShift = 32;
    }

    /**
     * Static entry for the geolocation resume step. Checked exceptions from
     * sendGeolocationObservable leave as RuntimeException through rethrowUnchecked, while
     * unchecked ones pass through as they are.
     */
    public static ObservableSource invokeSendWithCoordinates(IncodeWelcomeRepository repository, double latitude,
            double longitude, String firstValue, String secondValue, String thirdValue, String fourthValue,
            String fifthValue, String sixthValue, String seventhValue, String eighthValue, String ninthValue,
            ResponseOnboardingStart start) {
        try {
            return repository.sendGeolocationObservable(latitude, longitude, firstValue, secondValue, thirdValue,
                    fourthValue, fifthValue, sixthValue, seventhValue, eighthValue, ninthValue, start);
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Reached through onOnboardingResumed for each resumed start. It overwrites token, interview
     * id, interview code and opt-in values without clearing anything, so profile fields gathered
     * before the resume survive it.
     */
    private void applyOnboardingStartChecked(ResponseOnboardingStart r) throws Exception {
        int step = flowOffset + 19;
        flowCounter = step % 128;
        if ((step % 2 != 0 ? 5 : 86) != 5) {
            setToken(r.getToken());
            setInterviewId(r.getInterviewId());
            setInterviewCode(r.getInterviewCode());
            setOptInEnabled(r.isOptInEnabled());
            setOptInCompanyName((String) ResponseOnboardingStart.dispatch(new Object[]{r}, -2023905454, 2023905455,
                    System.identityHashCode(r)));
        } else {
            setToken(r.getToken());
            setInterviewId(r.getInterviewId());
            setInterviewCode(r.getInterviewCode());
            setOptInEnabled(r.isOptInEnabled());
            setOptInCompanyName((String) ResponseOnboardingStart.dispatch(new Object[]{r}, -2023905454, 2023905455,
                    System.identityHashCode(r)));
            try {
                int failure = 61 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = flowOffset + 3;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Resume step of createOpenTokSession: repeats it with the same interaction id, now with the
     * stored token.
     */
    private SingleSource createOpenTokSessionWithStart(String value, ResponseOnboardingStart start) throws Exception {
        int step = flowOffset + 23;
        flowCounter = step % 128;
        int parity = step % 2;
        Single<ResponseCreateSession> single = createOpenTokSession(value);
        int nextStep = flowOffset + 117;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return single;
    }

    /**
     * Resume step that repeats addName with the same full name.
     */
    private ObservableSource addNameWithStart(String fullName, ResponseOnboardingStart onboardingStart) throws Exception {
        int step = flowOffset + 53;
        flowCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            return addName(fullName);
        }
        addName(fullName);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * With a live token the consent flag and text go straight to the server. Otherwise
     * resumeOnboarding runs first, its doOnNext stores the token, and addConsentObservable calls
     * addConsent again, which now takes the direct path. This second pass relies on the resumed
     * start carrying a non-null token; a null one would send the repeated call through another
     * resume. Most session methods below follow the same shape.
     */
    public Observable<ResponseSuccess> addConsent(boolean isConsentChecked, String text) {
        if ((shouldResumeSession() ? 90 : 19) != 19) {
            int step = flowOffset + 109;
            flowCounter = step % 128;
            int parity = step % 2;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.addConsentObservable(isConsentChecked, text, start));
        }
        Observable<ResponseSuccess> observable = remoteDataSource.addConsentInformation(getToken(), isConsentChecked, text);
        int step = flowCounter + 21;
        flowOffset = step % 128;
        int parity = step % 2;
        return observable;
    }

    /**
     * No resume step: the request goes out with whatever getToken() holds, including null.
     */
    public Observable<ResponseAddCurp> addCurp(String curp) {
        int step = flowCounter + 29;
        flowOffset = step % 128;
        int parity = step % 2;
        Observable<ResponseAddCurp> observable = remoteDataSource.addCurp(getToken(), curp);
        int nextStep = flowOffset + 119;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * No resume step. The token and the six values go to RemoteDataSource.dispatch in the order
     * listed, and the untyped result is cast to Observable.
     */
    public Observable<ResponseAddCurpV2> addCurpV2(String mrzId, String curp, String cic, String ocrNumber, String fullName, String address) {
        int step = flowCounter + 1;
        flowOffset = step % 128;
        int parity = step % 2;
        RemoteDataSource remote = this.remoteDataSource;
        Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{remote, getToken(), mrzId, curp, cic,
                ocrNumber, fullName, address}, 795688427, -795688421, System.identityHashCode(remote));
        int nextStep = flowOffset + 55;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return observable;
    }

    /**
     * No resume step; the email travels with the stored token.
     */
    public Observable<ResponseAddToQueue> addCustomerToInterviewQueue(String email) {
        int step = flowCounter + 93;
        flowOffset = step % 128;
        int parity = step % 2;
        Observable<ResponseAddToQueue> observable = remoteDataSource.addCustomerToInterviewQueue(getToken(), email);
        int nextStep = flowCounter + 11;
        flowOffset = nextStep % 128;
        int nextParity = nextStep % 2;
        return observable;
    }

    /**
     * Follows the addConsent pattern: the document id goes out with the stored token, or after a
     * resume through resumeAddDocumentId.
     */
    public Observable<ResponseSuccess> addDocumentId(String documentId) {
        boolean resumeNeeded = shouldResumeSession();
        int zero = 0;
        if ((resumeNeeded ? 1 : 0) != 1) {
            Observable<ResponseSuccess> observable = remoteDataSource.addDocumentId(getToken(), documentId);
            int step = flowCounter + 119;
            flowOffset = step % 128;
            if ((step % 2 == 0 ? 10 : zero) == 0) {
                return observable;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step = flowOffset + 11;
        flowCounter = step % 128;
        if ((step % 2 != 0 ? 16 : 99) == 99) {
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.resumeAddDocumentId(documentId, start));
        }
        IncodeWelcomeRepository repository = this;
        resumeOnboarding().flatMap(start -> repository.resumeAddDocumentId(documentId, start));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private Modules modules;

    private String customerUuid;

    private int editOcrViewsCount;

    private boolean customerApproved;
    private boolean skipValidation;
    private int ocrRetryCount;
    private boolean idCaptureReady;
    private int nfcScanAttemptCount;

    // Counters driving the branch parity checks below
    private static int stateIndex2;

    private static int callCounter2;

    /**
     * The direct path packs the token, email and flag for RemoteDataSource.dispatch; the resume
     * path re-enters addEmail through addEmailStep once the token is stored.
     */
    public Observable<ResponseSuccess> addEmail(String email, boolean turnOn) {
        // This compares against 82, so the condition is true exactly when shouldResumeSession() is true.
        if ((this.shouldResumeSession() ? 43 : 82) != 82) {
            int i = stateIndex2 + 33;
            callCounter2 = i % 128;
            Observable observable = this.resumeOnboarding().flatMap(start -> this.addEmailStep(email, turnOn, start));
            int i2 = callCounter2 + 65;
            stateIndex2 = i2 % 128;
            if ((i2 % 2 != 0 ? 64 : 3) == 3) {
                return observable;
            }
            throw null;
        }
        RemoteDataSource remote = this.remoteDataSource;
        return (Observable) RemoteDataSource.dispatch(new Object[]{remote, this.getToken(), email, turnOn},
                -1102121277, 1102121297, System.identityHashCode(remote));
    }

    /**
     * The face name is not sent as given. Dispatch sum 14 runs mapOverlay, which waits for a token
     * through applyWithToken; invokeFunction then encrypts the face name with a key from deriveKey
     * over the name and generateKey(). The lambda therefore receives the token first and the
     * encrypted name second, and addFaceStep sends both with the parameters and capture type.
     */
    public Observable<ResponseAddFace> addFace(String faceName, @Nullable Map<String, Float> parameters, @NonNull CaptureType captureType) {
        int i = stateIndex2 + 53;
        callCounter2 = i % 128;
        Observable observable = (Observable) dispatch(new Object[]{this, faceName,
                (Function2<String, String, Observable>) (token, base64) -> this.addFaceStep(parameters, captureType, token, base64)},
                860086963, -860086949, System.identityHashCode(this));
        int i2 = callCounter2 + 103;
        stateIndex2 = i2 % 128;
        return observable;
    }

    /**
     * This uses the same dispatch as addFace, but the callback uploads through fetchFaceMatch
     * with isIphoneX.
     */
    public Observable<ResponseAddFace> addFaceVideoSelfie(String faceName, Map<String, Float> parameters, boolean isIphoneX) {
        int i = stateIndex2 + 43;
        callCounter2 = i % 128;
        if (i % 2 != 0) {
            // Unlike addFace, the upload in fetchFaceMatch has no onErrorResumeNext, so its errors
            // reach the caller without the extra log line.
            return (Observable) dispatch(new Object[]{this, faceName,
                    (Function2<String, String, Observable>) (token, base64) -> this.fetchFaceMatch(parameters, isIphoneX, token, base64)},
                    860086963, -860086949, System.identityHashCode(this));
        }
        dispatch(new Object[]{this, faceName,
                (Function2<String, String, Observable>) (token, base64) -> this.fetchFaceMatch(parameters, isIphoneX, token, base64)},
                860086963, -860086949, System.identityHashCode(this));
        throw null;
    }

    /**
     * No resume step; the watchlist model goes out with the stored token and the raw response body
     * comes back.
     */
    public Single<ResponseBody> addGlobalWatchlistData(GlobalWatchlistModel model) {
        int i = stateIndex2 + 91;
        callCounter2 = i % 128;
        if (i % 2 != 0) {
            Single<ResponseBody> result = this.remoteDataSource.addGlobalWatchlistData(this.getToken(), model);
            int i3 = callCounter2 + 11;
            stateIndex2 = i3 % 128;
            if (i3 % 2 == 0) {
                return result;
            }
            throw null;
        }
        this.remoteDataSource.addGlobalWatchlistData(this.getToken(), model);
        throw null;
    }

    /**
     * Same resume pattern; addNomStep repeats addNOM151Archive once the token is stored.
     */
    public Observable<ResponseAddNOM151Archive> addNOM151Archive() {
        int i = callCounter2 + 73;
        stateIndex2 = i % 128;
        if (this.shouldResumeSession()) {
            int i2 = stateIndex2 + 113;
            callCounter2 = i2 % 128;
            if (i2 % 2 != 0) {
                Observable observable = this.resumeOnboarding().flatMap(start -> this.addNomStep(start));
                int i3 = callCounter2 + 59;
                stateIndex2 = i3 % 128;
                return observable;
            }
            this.resumeOnboarding().flatMap(start -> this.addNomStep(start));
            throw null;
        }
        return this.remoteDataSource.addNOM151Archive(this.getToken());
    }

    /**
     * The direct path sends the token and name through RemoteDataSource.dispatch. The resume path
     * goes through stringOnboardingObservable, dispatch sum 7 and runNestedCall, which call
     * addName again.
     */
    public Observable<ResponseSuccess> addName(String name) {
        int i = stateIndex2 + 35;
        callCounter2 = i % 128;
        RemoteDataSource remote;
        if (i % 2 == 0) {
            boolean needsResume = this.shouldResumeSession();
            // always throws ArithmeticException
            int trap = 27 / 0;
            if (!needsResume) {
                remote = this.remoteDataSource;
                return (Observable) RemoteDataSource.dispatch(new Object[]{remote, this.getToken(), name},
                        -855167947, 855167963, System.identityHashCode(remote));
            }
        } else if (!this.shouldResumeSession()) {
            remote = this.remoteDataSource;
            return (Observable) RemoteDataSource.dispatch(new Object[]{remote, this.getToken(), name},
                    -855167947, 855167963, System.identityHashCode(remote));
        }
        int i1 = stateIndex2 + 111;
        callCounter2 = i1 % 128;
        Observable observable = this.resumeOnboarding().flatMap(start -> this.stringOnboardingObservable(name, start));
        int i3 = callCounter2 + 3;
        stateIndex2 = i3 % 128;
        return observable;
    }

    /**
     * No resume step; the validity flag and the NFC scan result go out with the stored token.
     */
    public Observable<ResponseSuccess> addNfcData(boolean checkValidity, NfcScanResult result) {
        int i = stateIndex2 + 23;
        callCounter2 = i % 128;
        if (i % 2 != 0) {
            Observable<ResponseSuccess> observable = this.remoteDataSource.addNfcData(this.getToken(), checkValidity, result);
            int i1 = stateIndex2 + 103;
            callCounter2 = i1 % 128;
            return observable;
        }
        this.remoteDataSource.addNfcData(this.getToken(), checkValidity, result);
        throw null;
    }

    /**
     * The OCR model goes out with the session token, resuming the onboarding first when needed.
     */
    public Observable<ResponseSuccess> addOcrData(IdInfoModel ocrModel, boolean checkValidity) {
        int i = callCounter2 + 53;
        stateIndex2 = i % 128;
        if (i % 2 == 0) {
            // updateIdInfoStep receives the token that applyWithToken supplies, which after a
            // resume is the newly stored one.
            return this.applyWithToken(token -> this.updateIdInfoStep(ocrModel, checkValidity, token));
        }
        this.applyWithToken(token -> this.updateIdInfoStep(ocrModel, checkValidity, token));
        throw null;
    }

    /**
     * Same resume pattern; addPhoneStep repeats addPhone with all three arguments unchanged.
     */
    public Observable<ResponseSuccess> addPhone(String phone, boolean checkValidity, boolean consent) {
        if (this.shouldResumeSession()) {
            int i1 = stateIndex2 + 119;
            callCounter2 = i1 % 128;
            return this.resumeOnboarding().flatMap(start -> this.addPhoneStep(phone, checkValidity, consent, start));
        }
        Observable<ResponseSuccess> observable = this.remoteDataSource.addPhone(this.getToken(), phone, checkValidity, consent);
        int i1 = stateIndex2 + 9;
        callCounter2 = i1 % 128;
        if (i1 % 2 != 0) {
            return observable;
        }
        // always throws ArithmeticException
        int trap = 53 / 0;
        return observable;
    }

    /**
     * Same resume pattern; qrCodeStep repeats addQrCodeText with the same text.
     */
    public Observable<ResponseSuccess> addQrCodeText(String text) {
        int i = stateIndex2 + 23;
        callCounter2 = i % 128;
        if (i % 2 != 0) {
            if (!this.shouldResumeSession()) {
                Observable<ResponseSuccess> observable = this.remoteDataSource.addQrCodeText(this.getToken(), text);
                int i1 = callCounter2 + 115;
                stateIndex2 = i1 % 128;
                if (i1 % 2 == 0) {
                    return observable;
                }
                throw null;
            }
            return this.resumeOnboarding().flatMap(start -> this.qrCodeStep(text, start));
        }
        this.shouldResumeSession();
        throw null;
    }

    /**
     * No resume step; the token and the audio file go to RemoteDataSource.dispatch.
     */
    public Observable<ResponseSuccess> addSpeech(File file) {
        int i = callCounter2 + 105;
        stateIndex2 = i % 128;
        RemoteDataSource remote = this.remoteDataSource;
        Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{remote, this.getToken(), file},
                856716420, -856716417, System.identityHashCode(remote));
        int i2 = stateIndex2 + 77;
        callCounter2 = i2 % 128;
        if (i2 % 2 != 0) {
            return observable;
        }
        throw null;
    }

    /**
     * Same resume pattern; addUserConsentObservable repeats the call with user id, version and
     * flag.
     */
    public Observable<ResponseSuccess> addUserConsent(String userId, String version, boolean turnOn) {
        int i = stateIndex2 + 39;
        callCounter2 = i % 128;
        if (i % 2 != 0) {
            if (this.shouldResumeSession()) {
                return this.resumeOnboarding().flatMap(start -> this.addUserConsentObservable(userId, version, turnOn, start));
            }
            Observable<ResponseSuccess> observable = this.remoteDataSource.addUserConsent(this.getToken(), userId, version, turnOn);
            int i1 = stateIndex2 + 65;
            callCounter2 = i1 % 128;
            return observable;
        }
        this.shouldResumeSession();
        throw null;
    }

    /**
     * Direct path is a Single from the server. On the resume path, singleOrError turns the resumed
     * stream into a Single, which succeeds because the resume source emits one start response; an
     * empty or longer stream would fail with NoSuchElementException or IllegalArgumentException.
     */
    public Single<ResponseSuccess> addVoiceConsentFace(@NonNull String faceName, @NonNull float confidence, @NonNull float side) {
        int i = callCounter2 + 89;
        stateIndex2 = i % 128;
        if (!this.shouldResumeSession()) {
            return this.remoteDataSource.addVoiceConsentFace(this.getToken(), faceName, confidence, side);
        }
        int i3 = stateIndex2 + 105;
        callCounter2 = i3 % 128;
        Single<ResponseOnboardingStart> single = this.resumeOnboarding().singleOrError();
        if (i3 % 2 != 0) {
            return single.flatMap(start -> this.addVoiceConsentFaceSingle(faceName, confidence, side, start));
        }
        single.flatMap(start -> this.addVoiceConsentFaceSingle(faceName, confidence, side, start));
        throw null;
    }

    /**
     * Without a session, each approval response is paired with the customer data loaded for it.
     * The two are merged, and applyCustomer runs once per merged item as it passes through.
     */
    public Observable<ResponseApproveCustomer> approve(String businessTagId) {
        if (!this.shouldResumeSession()) {
            // fetchOcrForCustomer passes the approved customer's token to fetchOCRData, and
            // approveWithOcr stores the name fields from that OCR before handing back the approval
            // response. In capture-only mode fetchOCRData emits an error, so the approval stream
            // ends with that error and applyCustomer does not run.
            return this.remoteDataSource.approve(this.getToken(), businessTagId)
                    .flatMap(customer -> this.fetchOcrForCustomer(customer),
                    (customer, data) -> this.approveWithOcr(customer, (ResponseOCRData) data))
                    .doOnNext(customer -> this.applyCustomer((ResponseApproveCustomer) customer));
        }
        int i = stateIndex2 + 77;
        callCounter2 = i % 128;
        // With a session, this path goes through the resumed onboarding instead of the direct approve, load
        // and notify chain.
        Observable observable = this.resumeOnboarding().flatMap(start -> this.stringResumeObservable(businessTagId, start));
        int i2 = callCounter2 + 79;
        stateIndex2 = i2 % 128;
        if (i2 % 2 == 0) {
            return observable;
        }
        throw null;
    }

    /**
     * No resume step; the flow list and the unregister flag go to RemoteDataSource.dispatch with
     * the token.
     */
    public Observable<ResponseAttachFlow> attachFlow(List<String> flows, boolean canUnregisterFlow) {
        int i = callCounter2 + 73;
        stateIndex2 = i % 128;
        RemoteDataSource remote = this.remoteDataSource;
        Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{remote, this.getToken(), flows,
                canUnregisterFlow}, -2847008, 2847023, System.identityHashCode(remote));
        int i2 = stateIndex2 + 7;
        callCounter2 = i2 % 128;
        return observable;
    }

    /**
     * No resume step; the three login values go out with the stored token.
     */
    public Observable<ResponseSuccess> bankAccountLogin(String username, String password, String bankId) {
        int i = stateIndex2 + 125;
        callCounter2 = i % 128;
        if (i % 2 != 0) {
            Observable<ResponseSuccess> observable = this.remoteDataSource.bankAccountLogin(this.getToken(), username, password, bankId);
            int i1 = callCounter2 + 83;
            stateIndex2 = i1 % 128;
            if (i1 % 2 == 0) {
                return observable;
            }
            throw null;
        }
        this.remoteDataSource.bankAccountLogin(this.getToken(), username, password, bankId);
        throw null;
    }

    /**
     * Compares the attempt count against a limit chosen by counter parity: 5 on one branch and 2
     * on the other. With the count reset to 1 and the limit 2, calls return true at counts 1 and 2
     * and false from 3 on.
     */
    public boolean canRetryNfcScan() {
        int counter = callCounter2;
        int i = counter + 89;
        stateIndex2 = i % 128;
        if (i % 2 == 0 ? this.nfcScanAttemptCount <= 5 : this.nfcScanAttemptCount <= 2) {
            counter += 69;
            stateIndex2 = counter % 128;
            return true;
        }
        counter += 57;
        stateIndex2 = counter % 128;
        if (counter % 2 == 0) {
            return false;
        }
        throw null;
    }

    /**
     * Puts the edit counter back to 0; clearSession and clearLocalData both reach it.
     */
    public void clearEditOcrViewsCount() {
        int i = callCounter2 + 67;
        int i1 = i % 128;
        stateIndex2 = i1;
        this.editOcrViewsCount = 0;
        i1 += 43;
        callCounter2 = i1 % 128;
        if (i1 % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Stores a null ID type for both the first and the second ID category.
     */
    public void clearIdType() {
        int i = stateIndex2 + 7;
        callCounter2 = i % 128;
        if (i % 2 != 0) {
            this.persistIdType(null, IdCategory.FIRST);
            this.persistIdType(null, IdCategory.SECOND);
            int i1 = callCounter2 + 111;
            stateIndex2 = i1 % 128;
            if (i1 % 2 != 0) {
                // always throws ArithmeticException
                int trap = 83 / 0;
            }
            return;
        }
        this.persistIdType(null, IdCategory.FIRST);
        this.persistIdType(null, IdCategory.SECOND);
        throw null;
    }

    /**
     * Resets to 1 rather than 0; canRetryNfcScan measures its limits from this value.
     */
    public void clearNfcScanAttemptCount() {
        int counter = callCounter2;
        int i = counter + 41;
        stateIndex2 = i % 128;
        this.nfcScanAttemptCount = 1;
        int i2 = counter + 121;
        stateIndex2 = i2 % 128;
    }

    /**
     * Removes the stored customer UUID, which loginFaceOneToOne otherwise falls back on.
     */
    public void clearUUID() {
        int i = callCounter2 + 57;
        stateIndex2 = i % 128;
        this.setCustomerUUID(null);
        int i2 = stateIndex2 + 97;
        callCounter2 = i2 % 128;
    }

    /**
     * Same resume pattern; compareOtpStep repeats the comparison with the same user id and
     * channel.
     */
    public Observable<ResponseSuccess> compareOtp(String userId, OtpCommunicationChannel channel) {
        int i = stateIndex2 + 95;
        callCounter2 = i % 128;
        if (i % 2 != 0) {
            if (!this.shouldResumeSession()) {
                return this.remoteDataSource.compareOtp(this.getToken(), userId, channel);
            }
        } else {
            boolean needsResume = this.shouldResumeSession();
            // always throws ArithmeticException
            int trap = 97 / 0;
            if (!needsResume) {
                return this.remoteDataSource.compareOtp(this.getToken(), userId, channel);
            }
        }
        Observable observable = this.resumeOnboarding().flatMap(start -> this.compareOtpStep(userId, channel, start));
        int i3 = stateIndex2 + 125;
        callCounter2 = i3 % 128;
        if (i3 % 2 != 0) {
            return observable;
        }
        throw null;
    }

    /**
     * The direct path sends the interaction id with the token through RemoteDataSource.dispatch
     * and returns its Single.
     */
    public Single<ResponseCreateSession> createOpenTokSession(String interactionID) {
        if (!this.shouldResumeSession()) {
            RemoteDataSource remote = this.remoteDataSource;
            return (Single) RemoteDataSource.dispatch(new Object[]{remote, this.getToken(), interactionID},
                    1999459370, -1999459362, System.identityHashCode(remote));
        }
        int i = callCounter2 + 113;
        stateIndex2 = i % 128;
        // The resumed stream becomes a Single through singleOrError before
        // createOpenTokSessionWithStart repeats the call.
        Single single = this.resumeOnboarding().singleOrError().flatMap(start -> this.createOpenTokSessionWithStart(interactionID, start));
        if (i % 2 != 0) {
            // always throws ArithmeticException
            int trap = 52 / 0;
        }
        int i1 = stateIndex2 + 39;
        callCounter2 = i1 % 128;
        if (i1 % 2 == 0) {
            // always throws ArithmeticException
            int trap = 11 / 0;
        }
        return single;
    }


    // Counters whose parity drives the opaque branch checks below
    private static int callCounter3;
    private static int callParity;
    private int storedMode;
    private boolean stateFlag;
    private boolean phaseFlag;
    private int storedStep;

    /**
     * No resume step; the data string goes out with the stored token.
     */
    public Observable<ResponseDecryptedData> decrypt(final String data) {
        int step = callCounter3 + 63;
        callParity = step % 128;
        Observable<ResponseDecryptedData> observable;
        if ((step % 2 == 0 ? 30 : 32) != 30) {
            observable = remoteDataSource.decrypt(getToken(), data);
        } else {
            observable = remoteDataSource.decrypt(getToken(), data);
            try {
                int trap = 70 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return observable;
    }

    /**
     * No resume step; the customer id goes out with the stored token.
     */
    public Observable<ResponseSuccess> deleteCustomer(final String customerId) {
        int step = callCounter3 + 93;
        callParity = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            Observable<ResponseSuccess> observable = remoteDataSource.deleteCustomer(getToken(), customerId);
            int nextStep = callParity + 91;
            callCounter3 = nextStep % 128;
            if ((nextStep % 2 != 0 ? 57 : 95) == 95) {
                return observable;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        remoteDataSource.deleteCustomer(getToken(), customerId);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * No resume step; the user id goes out with the stored token.
     */
    public Observable<ResponseSuccess> deleteUser(final String userId) {
        int step = callParity + 19;
        callCounter3 = step % 128;
        Observable<ResponseSuccess> observable;
        if ((step % 2 != 0 ? 67 : 13) != 13) {
            observable = remoteDataSource.deleteUser(getToken(), userId);
            try {
                int trap = 71 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            observable = remoteDataSource.deleteUser(getToken(), userId);
        }
        int nextStep = callParity + 43;
        callCounter3 = nextStep % 128;
        int nextParity = nextStep % 2;
        return observable;
    }

    /**
     * Sends no session token; the caller's string is the only argument.
     */
    @Deprecated
    public Observable<ResponseFetchAllFlows> fetchAllFlows(String data) {
        int step = callParity + 17;
        callCounter3 = step % 128;
        int parity = step % 2;
        Observable<ResponseFetchAllFlows> observable = remoteDataSource.fetchAllFlows(data);
        int nextStep = callParity + 73;
        callCounter3 = nextStep % 128;
        if ((nextStep % 2 != 0 ? 52 : 90) != 52) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both consent identifiers are built by decodeStrings from fixed int arrays, interned, and
     * passed with the image URL to fetchConsent, which does the resume check.
     */
    public Observable<ResponseConsent> fetchBiometricConsent(String imageUrl) {
        int step = callParity + 69;
        callCounter3 = step % 128;
        String customerSpace;
        Object verticalId;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            int[] encoded = {-2029237250, -2114429735};
            int length = TextUtils.indexOf("", "", 0) + 2;
            Object[] out = new Object[1];
            decodeStrings(encoded, length, out);
            customerSpace = ((String) out[0]).intern();
            int[] encodedSecond = {-574576422, -816216120, 571362319, -2087755788, 686921790, 1148834046};
            int lengthSecond = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 9;
            Object[] outSecond = new Object[1];
            decodeStrings(encodedSecond, lengthSecond, outSecond);
            verticalId = outSecond[0];
        } else {
            int[] encoded = {-2029237250, -2114429735};
            int length = 4 - TextUtils.indexOf("", "", 1);
            Object[] out = new Object[1];
            decodeStrings(encoded, length, out);
            customerSpace = ((String) out[0]).intern();
            int[] encodedSecond = {-574576422, -816216120, 571362319, -2087755788, 686921790, 1148834046};
            int lengthSecond = 49 % (android.os.Process.getThreadPriority(0) * 30 - 14);
            Object[] outSecond = new Object[1];
            decodeStrings(encodedSecond, lengthSecond, outSecond);
            verticalId = outSecond[0];
        }
        // The second decoded value is interned here, just before the call, while the first was
        // interned when it was built.
        return fetchConsent(imageUrl, customerSpace, ((String) verticalId).intern());
    }

    /**
     * Follows the addConsent pattern; after a resume, fetchConsentObservable repeats the call with
     * the same three strings.
     */
    public Observable<ResponseConsent> fetchConsent(final String imageUrl, final String customerSpace,
                                                    final String verticalId) {
        boolean resumeRequired = shouldResumeSession();
        int one = 1;
        if ((resumeRequired ? 0 : 1) != 0) {
            Observable<ResponseConsent> observable = remoteDataSource.fetchConsent(getToken(), imageUrl,
                    customerSpace, verticalId);
            int step = callCounter3 + 9;
            callParity = step % 128;
            int parity = step % 2;
            return observable;
        }
        Observable observable = resumeOnboarding()
                .flatMap(startOnboarding -> fetchConsentObservable(imageUrl, customerSpace, verticalId, startOnboarding));
        int step = callCounter3 + 111;
        callParity = step % 128;
        if ((step % 2 == 0 ? 0 : one) != 0) {
            return observable;
        }
        try {
            int trap = 6 / 0;
            return observable;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Each call requests the config with the current token and converts the returned list into a
     * name-to-flag map through featureConfigMap.
     */
    public Observable<Map<String, Boolean>> fetchFeatureConfig() {
        int step = callCounter3 + 77;
        callParity = step % 128;
        if ((step % 2 == 0 ? 29 : 20) != 29) {
            // applyWithToken does the resume check, and featureConfigMap turns the returned list
            // into a name-to-flag map.
            Observable observable = applyWithToken(remoteDataSource::fetchFeatureConfig)
                    .map(list -> featureConfigMap(list));
            int nextStep = callCounter3 + 47;
            callParity = nextStep % 128;
            int nextParity = nextStep % 2;
            return observable;
        }
        applyWithToken(remoteDataSource::fetchFeatureConfig).map(list -> featureConfigMap(list));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Deprecated
    public Observable<Flow> fetchFlow(String workflowId, String flowToken) {
        int step = callParity + 107;
        callCounter3 = step % 128;
        int parity = step % 2;
        Observable<Flow> observable = remoteDataSource.fetchFlow(workflowId, flowToken);
        int nextStep = callParity + 125;
        callCounter3 = nextStep % 128;
        int nextParity = nextStep % 2;
        return observable;
    }

    /**
     * No resume step; only the stored token is sent.
     */
    public Observable<ResponseFlowConfiguration> fetchFlowConfiguration() {
        int step = callParity + 19;
        callCounter3 = step % 128;
        int parity = step % 2;
        Observable<ResponseFlowConfiguration> observable = remoteDataSource.fetchFlowConfiguration(getToken());
        int nextStep = callParity + 35;
        callCounter3 = nextStep % 128;
        int nextParity = nextStep % 2;
        return observable;
    }

    /**
     * No resume step; only the stored token is sent.
     */
    public Observable<ResponseFlowIndexes> fetchFlowIndexes() {
        int step = callParity + 11;
        callCounter3 = step % 128;
        int parity = step % 2;
        Observable<ResponseFlowIndexes> observable = remoteDataSource.fetchFlowIndexes(getToken());
        int nextStep = callParity + 29;
        callCounter3 = nextStep % 128;
        if ((nextStep % 2 == 0 ? 65 : 2) == 65) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The direct path pairs the caller's result with the server summary. The resume path goes
     * through resultObservable, dispatch sum 8 and runPostedCall, which call fetchIdSummary again.
     */
    public Observable<Pair<IdProcessResult, ResponseIdSummary>> fetchIdSummary(IdProcessResult idProcessResult) {
        boolean resumeRequired = shouldResumeSession();
        int zero = 0;
        if ((resumeRequired ? 1 : 0) != 1) {
            // The caller's idProcessResult is paired with the server summary in pairResultWithSummary, so
            // the caller gets both back in one Pair.
            Observable observable = remoteDataSource.fetchIdSummary(getToken())
                    .map(responseIdSummaryData -> pairResultWithSummary(idProcessResult, responseIdSummaryData));
            int step = callParity + 33;
            callCounter3 = step % 128;
            if ((step % 2 != 0 ? 1 : zero) != 1) {
                return observable;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step = callParity + 45;
        callCounter3 = step % 128;
        if (step % 2 == 0) {
            return resumeOnboarding()
                    .flatMap(startOnboarding -> resultObservable(idProcessResult, startOnboarding));
        }
        resumeOnboarding().flatMap(startOnboarding -> resultObservable(idProcessResult, startOnboarding));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * In capture-only mode this answers with an IllegalStateException whose message is decoded
     * from a fixed array, and no request is made. Otherwise the argument goes to the server with
     * the back flag false; approve passes a customer token here.
     */
    public Observable<ResponseOCRData> fetchOCRData(String imagePath) {
        int step = callCounter3 + 97;
        callParity = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 0) {
            if (isOcrUnavailable()) {
                int[] encoded = {-1906329822, 1391443158, 124875915, -294063369, 2049686913, -2072663463, 109588526,
                        -79358600, 1595689953, 170920972, 1453044620, 1861177164, 803503284, 14313163, 2031199775,
                        -1521645682, 775557727, -488236045, -1587399232, -662110897, 912349054, -7175160, 1288501405,
                        1418746020};
                int length = 45 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] out = new Object[1];
                decodeStrings(encoded, length, out);
                String message = ((String) out[0]).intern();
                return Observable.error(new IllegalStateException(message));
            }
            Observable<ResponseOCRData> observable = remoteDataSource.fetchOCRData(imagePath, false);
            int nextStep = callCounter3 + 99;
            callParity = nextStep % 128;
            if ((nextStep % 2 == 0 ? 81 : 48) != 81) {
                return observable;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        isOcrUnavailable();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Observable<ResponseRegions> fetchRegions() {
        int step = callParity + 77;
        callCounter3 = step % 128;
        int parity = step % 2;
        // The request is dispatched through RemoteDataSource.dispatch with the source as its only
        // argument, and the untyped result is cast to Observable.
        RemoteDataSource source = this.remoteDataSource;
        Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{source}, -1653893440, 1653893447,
                System.identityHashCode(source));
        int nextStep = callCounter3 + 39;
        callParity = nextStep % 128;
        int nextParity = nextStep % 2;
        return observable;
    }

    /**
     * Passes the four query values straight through; no session token is attached.
     */
    public Observable<List<Workflow>> fetchWorkflows(String items, int offset, int limit, String query) {
        int step = callCounter3 + 53;
        callParity = step % 128;
        int parity = step % 2;
        Observable<List<Workflow>> observable = remoteDataSource.fetchWorkflows(items, offset, limit, query);
        int nextStep = callParity + 95;
        callCounter3 = nextStep % 128;
        if ((nextStep % 2 != 0 ? 56 : 53) == 53) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same resume pattern; finishOnboardingObservable repeats finishOnboarding once the token is
     * stored.
     */
    public Observable<ResponseFinishOnboarding> finishOnboarding() {
        int step = callCounter3 + 15;
        callParity = step % 128;
        if ((step % 2 == 0 ? 46 : 54) == 54) {
            if ((shouldResumeSession() ? 32 : 18) != 18) {
                int nextStep = callParity + 1;
                callCounter3 = nextStep % 128;
                if (nextStep % 2 == 0) {
                    return resumeOnboarding()
                            .flatMap(startOnboarding -> finishOnboardingObservable(startOnboarding));
                }
                resumeOnboarding().flatMap(startOnboarding -> finishOnboardingObservable(startOnboarding));
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return remoteDataSource.finishOnboarding(getToken());
        }
        shouldResumeSession();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * No resume step; only the stored token is sent.
     */
    public Observable<ResponseGenerateInterviewCode> generateInterviewCode() {
        int step = callCounter3 + 117;
        callParity = step % 128;
        int parity = step % 2;
        Observable<ResponseGenerateInterviewCode> observable = remoteDataSource.generateInterviewCode(getToken());
        int nextStep = callCounter3 + 11;
        callParity = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Uses the caller's customer and session ids and no stored token.
     */
    public Single<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUploadUrl(@NonNull final String customerId,
                                                                                         @NonNull final String sessionId) {
        int step = callParity + 61;
        callCounter3 = step % 128;
        int parity = step % 2;
        Single<ResponseGenerateSessionRecordingUrl> single = remoteDataSource.generateSessionRecordingUploadUrl(
                customerId, sessionId);
        int nextStep = callCounter3 + 89;
        callParity = nextStep % 128;
        int nextParity = nextStep % 2;
        return single;
    }

    /**
     * No resume step; only the stored token is sent.
     */
    public Observable<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl() {
        int step = callCounter3 + 103;
        callParity = step % 128;
        Observable<ResponseGenerateVideoSelfieUrl> observable;
        if ((step % 2 == 0 ? 63 : 28) != 28) {
            observable = remoteDataSource.generateVideoSelfieUrl(getToken());
            try {
                int trap = 55 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            observable = remoteDataSource.generateVideoSelfieUrl(getToken());
        }
        return observable;
    }

    /**
     * Stored address written by applyOcrData and saveOcrToLocal and cleared by clearProfile.
     */
    public String getAddress() {
        int step = callCounter3 + 19;
        callParity = step % 128;
        int parity = step % 2;
        String address = localDataSource.getAddress();
        int nextStep = callCounter3 + 69;
        callParity = nextStep % 128;
        int nextParity = nextStep % 2;
        return address;
    }

    public List<TemplateModel> getAllTemplates() {
        int step = callParity + 55;
        callCounter3 = step % 128;
        int parity = step % 2;
        LocalDataSource source = localDataSource;
        // Templates come from LocalDataSource.dispatch with the local source as its only argument.
        // The raw List is returned without copying.
        List list = (List) LocalDataSource.dispatch(new Object[]{source}, 1603984828, -1603984817,
                System.identityHashCode(source));
        int nextStep = callCounter3 + 19;
        callParity = nextStep % 128;
        int nextParity = nextStep % 2;
        return list;
    }

    /**
     * Unlike getImages(types, flag), this path saves each returned image to disk through
     * getImages(types), unless submit-only mode answers with an empty response first.
     */
    public Observable<ResponseGetImages> getAndSaveImages(final ImageType[] imageTypes) {
        int step = callParity + 79;
        callCounter3 = step % 128;
        if (step % 2 == 0) {
            if ((shouldResumeSession() ? 73 : 61) != 61) {
                int nextStep = callCounter3 + 71;
                callParity = nextStep % 128;
                if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
                    return resumeOnboarding()
                            .flatMap(startOnboarding -> imagesStep(imageTypes, startOnboarding));
                }
                resumeOnboarding().flatMap(startOnboarding -> imagesStep(imageTypes, startOnboarding));
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return getImages(imageTypes);
        }
        shouldResumeSession();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Written by applyOcrData from front-side OCR; back-side OCR writes the second-ID birth date
     * instead.
     */
    public String getBirthDate() {
        int step = callCounter3 + 63;
        callParity = step % 128;
        int parity = step % 2;
        String birthDate = localDataSource.getBirthDate();
        int nextStep = callCounter3 + 91;
        callParity = nextStep % 128;
        int nextParity = nextStep % 2;
        return birthDate;
    }

    /**
     * Filled by saveOcrToLocal from back-side OCR; clearProfile does not reset it.
     */
    public String getBirthDateSecondId() {
        int step = callCounter3 + 115;
        callParity = step % 128;
        int parity = step % 2;
        String birthDate = localDataSource.getBirthDateSecondId();
        int nextStep = callCounter3 + 75;
        callParity = nextStep % 128;
        if ((nextStep % 2 == 0 ? 88 : 28) == 28) {
            return birthDate;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Authenticates with SecurityUtils.getBlocklistKey() instead of the session token.
     */
    public Observable<ResponseBody> getBlocklistTemplates() {
        int step = callCounter3 + 13;
        callParity = step % 128;
        Observable<ResponseBody> observable;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            observable = remoteDataSource.getBlocklistTemplates(SecurityUtils.getBlocklistKey());
            try {
                int trap = 58 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            observable = remoteDataSource.getBlocklistTemplates(SecurityUtils.getBlocklistKey());
        }
        int nextStep = callCounter3 + 121;
        callParity = nextStep % 128;
        int nextParity = nextStep % 2;
        return observable;
    }

    /**
     * Written by applyOcrData from the address fields and cleared by clearProfile.
     */
    public String getCity() {
        int step = callParity + 97;
        callCounter3 = step % 128;
        int parity = step % 2;
        String city = localDataSource.getCity();
        int nextStep = callParity + 103;
        callCounter3 = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) == 0) {
            return city;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The path is rebuilt on every call from the images folder plus two decoded pieces, so it
     * follows any change of that folder; nothing is cached.
     */
    public String getCroppedSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        float length = PointF.length(0.0F, 0.0F);
        byte key = (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 100);
        int touchSlop = ViewConfiguration.getTouchSlop();
        Object[] out = new Object[1];
        decodeNameChars("\u3619", key, (touchSlop >> 8) + 1, out);
        StringBuilder partial = builder.append(((String) out[0]).intern());
        int[] encoded = {718752988, -1880469613, -386484409, 1028291324};
        int count = 6 - TextUtils.getCapsMode("", 0, 0);
        Object[] outName = new Object[1];
        decodeStrings(encoded, count, outName);
        String path = partial.append(((String) outName[0]).intern()).toString();
        int step = callParity + 17;
        callCounter3 = step % 128;
        if ((step % 2 != 0 ? 77 : 8) != 77) {
            return path;
        }
        try {
            int trap = 98 / 0;
            return path;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Written by applyOcrData and saveOcrToLocal, cleared by clearProfile.
     */
    public String getCurp() {
        int step = callCounter3 + 73;
        callParity = step % 128;
        if ((step % 2 == 0 ? 65 : 9) == 9) {
            return localDataSource.getCurp();
        }
        localDataSource.getCurp();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads back whatever setCurrentLocation last stored.
     */
    public String getCurrentLocation() {
        int step = callParity + 93;
        callCounter3 = step % 128;
        int parity = step % 2;
        String location = localDataSource.getCurrentLocation();
        int nextStep = callCounter3 + 15;
        callParity = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 22 / 0;
                return location;
            } catch (Throwable e) {
                throw e;
            }
        }
        return location;
    }


    // Counters driving the opaque branch predicates in every method.
    private static int predicateSeed;
    private static int predicateState;

    private int auxiliaryCount;
    private ScreenName currentScreenName;
    private boolean statusFlag;

    private int secondaryCount;

    /**
     * In-memory value set by setCurrentModule; it is not persisted.
     */
    public Modules getCurrentModule() {
        int seed = IncodeWelcomeRepository.predicateSeed;
        int i = seed + 41;
        predicateState = i % 128;
        int i2 = i % 2;
        Modules modules = this.currentModule;
        int i3 = seed + 101;
        predicateState = i3 % 128;
        int i4 = i3 % 2;
        return modules;
    }

    /**
     * In-memory value set by setCurrentScreenName; it is not persisted.
     */
    public ScreenName getCurrentScreenName() {
        int i = predicateSeed + 83;
        predicateState = i % 128;
        if ((i % 2 == 0 ? 25 : 84) == 84) {
            return currentScreenName;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * No resume step; the token goes to RemoteDataSource.dispatch and the Single result is
     * returned cast.
     */
    public Single<Map<String, Object>> getCustomConfig() {
        int i = predicateState + 85;
        predicateSeed = i % 128;
        int i2 = i % 2;
        RemoteDataSource remoteDataSource = this.remoteDataSource;
        Single single = (Single) RemoteDataSource.dispatch(new Object[]{remoteDataSource, getToken()}, -2033805922, 2033805933,
                System.identityHashCode(remoteDataSource));
        int i3 = predicateSeed + 21;
        predicateState = i3 % 128;
        if ((i3 % 2 == 0 ? 73 : 38) != 73) {
            return single;
        }
        try {
            return single;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * No resume step; the token and the caller's string go to RemoteDataSource.dispatch.
     */
    public Observable<ResponseGetCustomerQueuePosition> getCustomerInterviewPosition(String str) {
        int i = predicateState + 53;
        predicateSeed = i % 128;
        int i2 = i % 2;
        RemoteDataSource remoteDataSource = this.remoteDataSource;
        Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{remoteDataSource, getToken(), str}, 1996934280,
                -1996934270, System.identityHashCode(remoteDataSource));
        int i3 = predicateSeed + 13;
        predicateState = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Deprecated
    public String getCustomerToken() {
        int i = predicateState + 23;
        predicateSeed = i % 128;
        int i2 = i % 2;
        String customerToken = this.localDataSource.getCustomerToken();
        int i3 = predicateSeed + 101;
        predicateState = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            return customerToken;
        }
        try {
            int i4 = 0 / 0;
            return customerToken;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Set by applyCustomer after approval. loginFaceOneToOne uses it when the caller passes no id.
     */
    public String getCustomerUUID() {
        int i = predicateSeed + 103;
        predicateState = i % 128;
        int i2 = i % 2;
        String customerUUID = this.localDataSource.getCustomerUUID();
        int i3 = predicateSeed + 59;
        predicateState = i3 % 128;
        int i4 = i3 % 2;
        return customerUUID;
    }

    /**
     * applyOcrData sets it from the extended OCR data, or from the CIC when that entry is absent,
     * or to an empty string when the CIC is empty too.
     */
    public String getDocumentNumber() {
        int i = predicateSeed + 123;
        predicateState = i % 128;
        int i2 = i % 2;
        String documentNumber = this.localDataSource.getDocumentNumber();
        int i3 = predicateSeed + 115;
        predicateState = i3 % 128;
        if ((i3 % 2 == 0 ? 19 : 23) != 19) {
            return documentNumber;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * saveOcrToLocal fills it from back-side OCR by the same fallback rule as the first document
     * number.
     */
    public String getDocumentNumberSecondId() {
        int i = predicateSeed + 87;
        predicateState = i % 128;
        int i2 = i % 2;
        String documentNumberSecondId = this.localDataSource.getDocumentNumberSecondId();
        int i3 = predicateSeed + 99;
        predicateState = i3 % 128;
        int i4 = i3 % 2;
        return documentNumberSecondId;
    }

    /**
     * Folder reported by LocalDataSource; nothing here writes files into it.
     */
    public File getDownloadsDirectory() {
        int i = predicateState + 77;
        predicateSeed = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 1) {
            return this.localDataSource.getDownloadsDirectory();
        }
        this.localDataSource.getDownloadsDirectory();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Counts incEditOcrViewsCount calls since the last reset; clearEditOcrViewsCount sets it back
     * to 0.
     */
    public int getEditOcrViewsCount() {
        int i = predicateState + 95;
        predicateSeed = i % 128;
        int count;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            count = this.editOcrViewsCount;
            try {
                int i2 = 48 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            count = this.editOcrViewsCount;
        }
        return count;
    }

    /**
     * No resume step; the token, the string and the file go to RemoteDataSource.dispatch.
     */
    public Observable<ResponseEventReport> getEventReport(String str, File file) {
        int i = predicateState + 25;
        predicateSeed = i % 128;
        if ((i % 2 != 0 ? 87 : 39) != 87) {
            RemoteDataSource remoteDataSource = this.remoteDataSource;
            return (Observable) RemoteDataSource.dispatch(new Object[]{remoteDataSource, getToken(), str, file}, 2025896637,
                    -2025896620, System.identityHashCode(remoteDataSource));
        }
        RemoteDataSource remoteDataSource = this.remoteDataSource;
        Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{remoteDataSource, getToken(), str, file},
                2025896637, -2025896620, System.identityHashCode(remoteDataSource));
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * In test mode this answers with a plain placeholder Object and makes no request, which is why
     * the return type is Observable<?>.
     */
    public Observable<?> getEventsSignature() {
        int i = predicateState + 67;
        predicateSeed = i % 128;
        if ((i % 2 != 0 ? 23 : 5) != 23) {
            if (isStubResponseMode()) {
                return Observable.just(new Object());
            }
            Observable<ResponseSignature> eventsSignature = this.remoteDataSource.getEventsSignature(getToken());
            int i2 = predicateState + 107;
            predicateSeed = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) != 1) {
                return eventsSignature;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        isStubResponseMode();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * applyOcrData sets it from the extended OCR data or to an empty string when the entry is
     * absent.
     */
    public String getExpireAt() {
        int i = predicateSeed + 67;
        predicateState = i % 128;
        int i2 = i % 2;
        LocalDataSource localDataSource2 = this.localDataSource;
        String str = (String) LocalDataSource.dispatch(new Object[]{localDataSource2}, 1169756119, -1169756097,
                System.identityHashCode(localDataSource2));
        int i3 = predicateState + 77;
        predicateSeed = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    public String getExpireAtSecondId() {
        int i = predicateSeed + 111;
        predicateState = i % 128;
        if ((i % 2 == 0 ? 11 : 25) == 25) {
            return this.localDataSource.getExpireAtSecondId();
        }
        this.localDataSource.getExpireAtSecondId();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Read at call time by resumeOnboarding and resumeOnboardingSingle; clearStoredData removes
     * it.
     */
    public String getExternalCustomerId() {
        int i = predicateState + 123;
        predicateSeed = i % 128;
        return this.localDataSource.getExternalCustomerId();
    }

    /**
     * Read at call time by resumeOnboarding and resumeOnboardingSingle; clearStoredData removes
     * it.
     */
    public String getExternalId() {
        int i = predicateSeed + 89;
        predicateState = i % 128;
        return this.localDataSource.getExternalId();
    }

    /**
     * In test mode this answers with a locally built response and makes no request.
     */
    public Observable<ResponseExternalScreenGenerateUploadUrl> getExternalScreenshotUploadUrl(String str) {
        int i = predicateState + 111;
        predicateSeed = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            if (isExternalScreenStubbed()) {
                Observable observable = Observable.just(new ResponseExternalScreenGenerateUploadUrl(""));
                int i2 = predicateState + 11;
                predicateSeed = i2 % 128;
                int i3 = i2 % 2;
                return observable;
            }
            return this.remoteDataSource.getExternalScreenshotUploadUrl(getToken(), str);
        }
        isExternalScreenStubbed();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Passes the four strings unchanged; no session token is attached.
     */
    public Observable<ResponseFaceTemplate> getFaceTemplate(String str, String str2, String str3, String str4) {
        int i = predicateState + 113;
        predicateSeed = i % 128;
        if ((i % 2 != 0 ? 85 : 52) != 85) {
            return this.remoteDataSource.getFaceTemplate(str, str2, str3, str4);
        }
        this.remoteDataSource.getFaceTemplate(str, str2, str3, str4);
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Reads the stored faces as a Maybe from LocalDataSource.
     */
    public Maybe<List<FaceInfo>> getFaces() {
        int i = predicateSeed + 1;
        predicateState = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 1) {
            Maybe<List<FaceInfo>> faces = this.localDataSource.getFaces();
            int i2 = predicateSeed + 95;
            predicateState = i2 % 128;
            int i3 = i2 % 2;
            return faces;
        }
        this.localDataSource.getFaces();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Looks up faces for one customer through LocalDataSource.dispatch and returns the cast Maybe.
     */
    public Maybe<List<FaceInfo>> getFacesByCustomerId(String str) {
        int i = predicateState + 109;
        predicateSeed = i % 128;
        if ((i % 2 != 0 ? 79 : 69) == 69) {
            LocalDataSource localDataSource2 = this.localDataSource;
            Maybe maybe = (Maybe) LocalDataSource.dispatch(new Object[]{localDataSource2, str}, -346773884, 346773884,
                    System.identityHashCode(localDataSource2));
            int i2 = predicateState + 13;
            predicateSeed = i2 % 128;
            int i3 = i2 % 2;
            return maybe;
        }
        LocalDataSource localDataSource3 = this.localDataSource;
        Maybe maybe2 = (Maybe) LocalDataSource.dispatch(new Object[]{localDataSource3, str}, -346773884, 346773884,
                System.identityHashCode(localDataSource3));
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Written by applyOcrData and saveOcrToLocal, cleared by clearProfile.
     */
    public String getFirstName() {
        int i = predicateSeed + 17;
        predicateState = i % 128;
        int i2 = i % 2;
        String firstName = this.localDataSource.getFirstName();
        int i3 = predicateState + 57;
        predicateSeed = i3 % 128;
        if ((i3 % 2 != 0 ? 37 : 66) != 37) {
            return firstName;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Same construction as getCroppedSelfiePath, but both pieces come from decodeNameChars; the
     * path is rebuilt on every call.
     */
    public String getFrontIdFaceCropPath() {
        StringBuilder append = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) (KeyEvent.keyCodeFromString("") + 100);
        int i = 1 - TextUtils.indexOf("", "");
        Object[] objArr = new Object[1];
        decodeNameChars("", b, i, objArr);
        StringBuilder append2 = append.append(((String) objArr[0]).intern());
        byte b2 = (byte) (43 - KeyEvent.getDeadChar(0, 0));
        int i2 = 18 - View.getDefaultSize(0, 0);
        Object[] objArr2 = new Object[1];
        decodeNameChars("", b2, i2, objArr2);
        String str = append2.append(((String) objArr2[0]).intern()).toString();
        int i3 = predicateSeed + 41;
        predicateState = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            return str;
        }
        try {
            int i4 = 96 / 0;
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Images folder plus one decodeNameChars piece and one decodeStrings piece, rebuilt on every
     * call.
     */
    public String getFrontSecondIdFaceCropPath() {
        StringBuilder append = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) (MotionEvent.axisFromString("") + 101);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i = 1 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        Object[] objArr = new Object[1];
        decodeNameChars("", b, i, objArr);
        StringBuilder append2 = append.append(((String) objArr[0]).intern());
        int[] iArr = {};
        int i2 = 25 - Color.argb(0, 0, 0, 0);
        Object[] objArr2 = new Object[1];
        decodeStrings(iArr, i2, objArr2);
        String str = append2.append(((String) objArr2[0]).intern()).toString();
        int i3 = predicateSeed + 11;
        predicateState = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * Images folder plus two decoded pieces, rebuilt on every call.
     */
    public String getFullFrameSelfiePath() {
        StringBuilder append = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 100);
        long threadTime = SystemClock.currentThreadTimeMillis();
        int i = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
        Object[] objArr = new Object[1];
        decodeNameChars("", b, i, objArr);
        StringBuilder append2 = append.append(((String) objArr[0]).intern());
        int[] iArr = {};
        int i2 = (android.os.Process.myTid() >> 22) + 17;
        Object[] objArr2 = new Object[1];
        decodeStrings(iArr, i2, objArr2);
        String str = append2.append(((String) objArr2[0]).intern()).toString();
        int i3 = predicateSeed + 17;
        predicateState = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * applyOcrData and saveOcrToLocal both write this field, so the last OCR copied wins.
     */
    public String getFullName() {
        int i = predicateState + 77;
        predicateSeed = i % 128;
        int i2 = i % 2;
        String fullName = this.localDataSource.getFullName();
        int i3 = predicateState + 53;
        predicateSeed = i3 % 128;
        int i4 = i3 % 2;
        return fullName;
    }

    /**
     * Second-ID name written only through setFullNameSecondId; clearProfile keeps it.
     */
    public String getFullNameSecondId() {
        int i = predicateState + 85;
        predicateSeed = i % 128;
        String fullNameSecondId;
        if ((i % 2 != 0 ? 93 : 22) != 93) {
            fullNameSecondId = this.localDataSource.getFullNameSecondId();
        } else {
            fullNameSecondId = this.localDataSource.getFullNameSecondId();
            try {
                int i2 = 74 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return fullNameSecondId;
    }

    /**
     * Written by the OCR copy steps and cleared by clearProfile.
     */
    public String getGender() {
        int i = predicateState + 99;
        predicateSeed = i % 128;
        int i2 = i % 2;
        String gender = this.localDataSource.getGender();
        int i3 = predicateState + 23;
        predicateSeed = i3 % 128;
        int i4 = i3 % 2;
        return gender;
    }

    /**
     * Read through LocalDataSource.dispatch with the source as the only argument.
     */
    public String getGivenNameMrz() {
        int i = predicateSeed + 89;
        predicateState = i % 128;
        int i2 = i % 2;
        LocalDataSource localDataSource2 = this.localDataSource;
        String str = (String) LocalDataSource.dispatch(new Object[]{localDataSource2}, -968226565, 968226590,
                System.identityHashCode(localDataSource2));
        int i3 = predicateState + 55;
        predicateSeed = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * Neither clearProfile nor applyOcrData touches this value; only setHouseNumber writes it
     * here.
     */
    public String getHouseNumber() {
        int i = predicateSeed + 35;
        predicateState = i % 128;
        if ((i % 2 == 0 ? 1 : 0) == 0) {
            String houseNumber = this.localDataSource.getHouseNumber();
            int i2 = predicateState + 71;
            predicateSeed = i2 % 128;
            int i3 = i2 % 2;
            return houseNumber;
        }
        this.localDataSource.getHouseNumber();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Null until a back result is persisted; mapIdSummary can fill it from an ID summary.
     */
    @Nullable
    public IdScanResult getIdBackResult() {
        int i = predicateState + 43;
        predicateSeed = i % 128;
        IdScanResult idBackResult = this.localDataSource.getIdBackResult();
        int i2 = predicateSeed + 35;
        predicateState = i2 % 128;
        return idBackResult;
    }

    /**
     * Written by applyOcrData from the OCR CIC and cleared by clearProfile.
     */
    public String getIdCic() {
        int i = predicateState + 99;
        predicateSeed = i % 128;
        String idCic;
        if ((i % 2 != 0 ? 85 : 2) != 2) {
            idCic = this.localDataSource.getIdCic();
            try {
                int i2 = 59 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            idCic = this.localDataSource.getIdCic();
        }
        return idCic;
    }

    /**
     * Null means no front scan is stored; resolveIdSummary and mapIdSummary only consult the
     * summary in that case.
     */
    @Nullable
    public IdScanResult getIdFrontResult() {
        int i = predicateSeed + 9;
        predicateState = i % 128;
        int i2 = i % 2;
        IdScanResult idFrontResult = this.localDataSource.getIdFrontResult();
        int i3 = predicateState + 73;
        predicateSeed = i3 % 128;
        int i4 = i3 % 2;
        return idFrontResult;
    }

    /**
     * Read through LocalDataSource.dispatch with the category; clearIdType stores null for both
     * categories.
     */
    @Nullable
    public IdScan.IdType getIdType(IdCategory idCategory) {
        int i = predicateState + 107;
        predicateSeed = i % 128;
        LocalDataSource localDataSource2 = this.localDataSource;
        IdScan.IdType idType = (IdScan.IdType) LocalDataSource.dispatch(new Object[]{localDataSource2, idCategory},
                -1429071373, 1429071393, System.identityHashCode(localDataSource2));
        int i2 = predicateState + 103;
        predicateSeed = i2 % 128;
        return idType;
    }

    /**
     * Test mode answers with an empty response and no request. Otherwise the images are fetched
     * with the flag, through a resume when needed, and unlike getImages(types) they are not
     * written to disk.
     */
    public Observable<ResponseGetImages> getImages(ImageType[] imageTypeArr, boolean z) {
        if (isStubResponseMode()) {
            return Observable.just(new ResponseGetImages());
        }
        if ((shouldResumeSession() ? 0 : 1) != 0) {
            return this.remoteDataSource.getImages(getToken(), imageTypeArr, z);
        }
        int i = predicateState + 63;
        predicateSeed = i % 128;
        int i2 = i % 2;
        IncodeWelcomeRepository incodeWelcomeRepository = this;
        Observable observable = resumeOnboarding().flatMap(start -> incodeWelcomeRepository.imagesWithOptionStep(imageTypeArr, z, start));
        int i3 = predicateSeed + 89;
        predicateState = i3 % 128;
        int i4 = i3 % 2;
        return observable;
    }


    /*
     * Repository that serves persisted session values from LocalDataSource and makes server calls
     * through RemoteDataSource. Every remote request here carries the token returned by getToken().
     */
    // Rolling counters; their parity selects the branch taken in each accessor.
    private static int stateCounter5;
    private static int stateSlot;
    private static int[] stringTable;
    private static char stringKey;

    private int sequence;
    private String optInCompanyName;
    private boolean resultsRequested;
    private boolean validationPending;
    private int nfcScanAttempts;

    /**
     * Base folder of every path builder here and the folder whose files clearSession deletes.
     */
    public File getImagesDirectory() {
        stateSlot = (stateCounter5 + 53) % 128;
        File file = this.localDataSource.getImagesDirectory();
        stateSlot = (stateCounter5 + 87) % 128;
        return file;
    }

    /**
     * Returns the folder LocalDataSource reports; the parity branches differ only in their counter
     * steps.
     */
    public File getInternalImagesDirectory() {
        stateSlot = (stateCounter5 + 95) % 128;
        File file;
        if (stateSlot % 2 == 0) {
            file = this.localDataSource.getInternalImagesDirectory();
            try {
                int breakLoop = 70 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            file = this.localDataSource.getInternalImagesDirectory();
        }
        stateSlot = (stateCounter5 + 109) % 128;
        if (stateSlot % 2 != 0) {
            return file;
        }
        try {
            int breakLoop = 44 / 0;
            return file;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Stored from each start or resume response and cleared by clearSession.
     */
    public String getInterviewCode() {
        stateSlot = (stateCounter5 + 123) % 128;
        String code = this.localDataSource.getInterviewCode();
        stateCounter5 = (stateSlot + 23) % 128;
        if (stateCounter5 % 2 != 0) {
            try {
                int breakLoop = 24 / 0;
                return code;
            } catch (Throwable th) {
                throw th;
            }
        }
        return code;
    }

    /**
     * Read through LocalDataSource.dispatch. shouldResumeSession, resumeOnboarding, verifyFace and
     * submitDynamicForm all depend on this value.
     */
    public String getInterviewId() {
        stateCounter5 = (stateSlot + 55) % 128;
        LocalDataSource source = this.localDataSource;
        String interviewId = (String) LocalDataSource.dispatch(new Object[]{source}, -734242130, 734242137,
                System.identityHashCode(source));
        stateSlot = (stateCounter5 + 77) % 128;
        if (stateSlot % 2 != 0) {
            return interviewId;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Reads back the value stored by setInterviewSessionId.
     */
    public String getInterviewSessionId() {
        stateCounter5 = (stateSlot + 23) % 128;
        String sessionId;
        if (stateCounter5 % 2 != 0) {
            sessionId = this.localDataSource.getInterviewSessionId();
            try {
                int breakLoop = 33 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            sessionId = this.localDataSource.getInterviewSessionId();
        }
        stateSlot = (stateCounter5 + 71) % 128;
        return sessionId;
    }

    /**
     * Reads back the value stored by setInterviewToken, which is separate from the session token.
     */
    public String getInterviewToken() {
        stateSlot = (stateCounter5 + 67) % 128;
        String token = this.localDataSource.getInterviewToken();
        stateCounter5 = (stateSlot + 43) % 128;
        return token;
    }

    /**
     * No resume step; the token goes to RemoteDataSource.dispatch.
     */
    public Observable<ResponseGetInterviewerInfo> getInterviewerInfo() {
        stateCounter5 = (stateSlot + 113) % 128;
        RemoteDataSource source = this.remoteDataSource;
        Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{source, getToken()}, 2033974865,
                -2033974865, System.identityHashCode(source));
        stateSlot = (stateCounter5 + 59) % 128;
        if (stateSlot % 2 != 0) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Written by the OCR copy steps and cleared by clearProfile.
     */
    public String getIssuingCountry() {
        stateCounter5 = (stateSlot + 103) % 128;
        String country = this.localDataSource.getIssuingCountry();
        stateSlot = (stateCounter5 + 123) % 128;
        return country;
    }

    /**
     * Written by applyOcrData and saveOcrFields, cleared by clearProfile.
     */
    public String getLastName() {
        stateSlot = (stateCounter5 + 53) % 128;
        if (stateSlot % 2 != 0) {
            return this.localDataSource.getLastName();
        }
        this.localDataSource.getLastName();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Written by the OCR copy steps and cleared by clearProfile.
     */
    public String getLastNameMrz() {
        stateSlot = (stateCounter5 + 115) % 128;
        String str = this.localDataSource.getLastNameMrz();
        stateSlot = (stateCounter5 + 107) % 128;
        return str;
    }

    /**
     * Written by applyOcrData and saveOcrToLocal, cleared by clearProfile.
     */
    public String getMiddleName() {
        stateSlot = (stateCounter5 + 117) % 128;
        String middleName = this.localDataSource.getMiddleName();
        stateCounter5 = (stateSlot + 113) % 128;
        return middleName;
    }

    /**
     * Read through LocalDataSource.dispatch with the source as the only argument.
     */
    public String getModelAndLibsPath() {
        stateCounter5 = (stateSlot + 91) % 128;
        LocalDataSource source = this.localDataSource;
        String path = (String) LocalDataSource.dispatch(new Object[]{source}, 1940705398, -1940705369,
                System.identityHashCode(source));
        stateCounter5 = (stateSlot + 43) % 128;
        return path;
    }

    /**
     * Reads back the ID type saved by persistNfcIdType.
     */
    public IdScan.IdType getNfcIdType() {
        stateCounter5 = (stateSlot + 23) % 128;
        IdScan.IdType type = this.localDataSource.getNfcIdType();
        stateSlot = (stateCounter5 + 9) % 128;
        return type;
    }

    /**
     * In-memory counter, not persisted; it starts at 0 until clearNfcScanAttemptCount sets it to
     * 1.
     */
    public int getNfcScanAttemptCount() {
        stateCounter5 = (stateSlot + 105) % 128;
        int attempts = this.nfcScanAttemptCount;
        stateCounter5 = (stateSlot + 71) % 128;
        return attempts;
    }

    /**
     * Images folder plus one decodeNameChars piece and one decodeStrings piece from a six-int
     * array, rebuilt on every call.
     */
    public String getNfcSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        Object[] objArr = new Object[1];
        decodeNameChars("\u3619", (byte) (Drawable.resolveOpacity(0, 0) + 100), (ViewConfiguration.getPressedStateDuration() >> 16) + 1, objArr);
        builder.append(((String) objArr[0]).intern());
        Object[] objArr2 = new Object[1];
        decodeStrings(new int[]{1636986592, 1259600000, 718752988, -1880469613, -386484409, 1028291324}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10, objArr2);
        String path = builder.append(((String) objArr2[0]).intern()).toString();
        stateSlot = (stateCounter5 + 73) % 128;
        return path;
    }

    /**
     * In-memory copy taken from each start or resume response and cleared by
     * clearConsentInformation; it is not persisted.
     */
    public String getOptInCompanyName() {
        stateSlot = (stateCounter5 + 25) % 128;
        String name = this.optInCompanyName;
        stateCounter5 = (stateSlot + 85) % 128;
        return name;
    }

    /**
     * Same resume pattern; getPaymentProofInfoWithStart repeats the call once the token is stored.
     */
    public Observable<ResponsePaymentProofInfo> getPaymentProofInfo() {
        if (shouldResumeSession()) {
            stateSlot = (stateCounter5 + 37) % 128;
            Observable observable;
            if (stateSlot % 2 != 0) {
                observable = resumeOnboarding().flatMap(responseOnboardingStart -> getPaymentProofInfoWithStart(responseOnboardingStart));
            } else {
                observable = resumeOnboarding().flatMap(responseOnboardingStart2 -> getPaymentProofInfoWithStart(responseOnboardingStart2));
                try {
                    int breakLoop = 17 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            stateSlot = (stateCounter5 + 95) % 128;
            return observable;
        }
        return this.remoteDataSource.getPaymentProofInfo(getToken());
    }

    /**
     * Reads back the config saved by persistCommonConfig.
     */
    public CommonConfig getPersistedCommonConfig() {
        stateCounter5 = (stateSlot + 85) % 128;
        CommonConfig config = this.localDataSource.getPersistedCommonConfig();
        stateSlot = (stateCounter5 + 47) % 128;
        return config;
    }

    /**
     * Reads back the flags saved by persistFeatureConfig, as a Single.
     */
    public Single<Map<String, Boolean>> getPersistedFeatureConfig() {
        stateCounter5 = (stateSlot + 115) % 128;
        Single<Map<String, Boolean>> single = this.localDataSource.getPersistedFeatureConfig();
        stateCounter5 = (stateSlot + 25) % 128;
        if (stateCounter5 % 2 == 0) {
            return single;
        }
        try {
            int breakLoop = 99 / 0;
            return single;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Reads back the start response saved by persistServerConfig.
     */
    public ResponseOnboardingStart getPersistedServerConfig() {
        stateSlot = (stateCounter5 + 23) % 128;
        if (stateSlot % 2 != 0) {
            ResponseOnboardingStart serverConfig = this.localDataSource.getPersistedServerConfig();
            stateCounter5 = (stateSlot + 9) % 128;
            if (stateCounter5 % 2 != 0) {
                try {
                    int breakLoop = 71 / 0;
                    return serverConfig;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return serverConfig;
        }
        this.localDataSource.getPersistedServerConfig();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Reads back the config saved by persistSessionConfig.
     */
    public SessionConfig getPersistedSessionConfig() {
        stateCounter5 = (stateSlot + 25) % 128;
        SessionConfig sessionConfig = this.localDataSource.getPersistedSessionConfig();
        stateCounter5 = (stateSlot + 37) % 128;
        return sessionConfig;
    }

    /**
     * Proof-of-address city, written by applyOcrData only when the OCR carries statement address
     * fields.
     */
    public String getPoaCity() {
        stateCounter5 = (stateSlot + 83) % 128;
        if (stateCounter5 % 2 == 0) {
            return this.localDataSource.getPoaCity();
        }
        this.localDataSource.getPoaCity();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Proof-of-address postal code, written under the same condition as the city.
     */
    public String getPoaPostalCode() {
        stateSlot = (stateCounter5 + 125) % 128;
        if (stateSlot % 2 != 0) {
            return this.localDataSource.getPoaPostalCode();
        }
        this.localDataSource.getPoaPostalCode();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Proof-of-address state, written under the same condition as the city.
     */
    public String getPoaState() {
        stateCounter5 = (stateSlot + 93) % 128;
        String poaState;
        if (stateCounter5 % 2 != 0) {
            poaState = this.localDataSource.getPoaState();
            try {
                int breakLoop = 65 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            poaState = this.localDataSource.getPoaState();
        }
        stateCounter5 = (stateSlot + 33) % 128;
        return poaState;
    }

    /**
     * Proof-of-address street, written under the same condition as the city.
     */
    public String getPoaStreet() {
        stateSlot = (stateCounter5 + 65) % 128;
        String poaStreet = this.localDataSource.getPoaStreet();
        stateSlot = (stateCounter5 + 77) % 128;
        return poaStreet;
    }

    /**
     * Written by applyOcrData from the address fields and cleared by clearProfile.
     */
    public String getPostalCode() {
        stateSlot = (stateCounter5 + 51) % 128;
        if (stateSlot % 2 != 0) {
            return this.localDataSource.getPostalCode();
        }
        this.localDataSource.getPostalCode();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * No resume step; the stored token fetches the key as a raw body.
     */
    public Single<ResponseBody> getPublicKeyE2EE() {
        stateCounter5 = (stateSlot + 55) % 128;
        Single<ResponseBody> publicKey = this.remoteDataSource.getPublicKeyE2EE(getToken());
        stateCounter5 = (stateSlot + 45) % 128;
        if (stateCounter5 % 2 == 0) {
            return publicKey;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * No resume step; the count and flag go out with the stored token.
     */
    public Observable<ResponseVideoSelfieQuestions> getQuestionAndAnswer(int count, boolean enabled) {
        stateSlot = (stateCounter5 + 73) % 128;
        Observable<ResponseVideoSelfieQuestions> questions = this.remoteDataSource.getQuestionAndAnswer(getToken(), count, enabled);
        stateCounter5 = (stateSlot + 35) % 128;
        return questions;
    }

    /**
     * With waitForCompletion the readiness check repeats until it reports finished or
     * RESULTS_POLL_MAX_COUNT answers have come in, and only then are the full results fetched.
     * Without it, results are fetched once in whatever state they are.
     */
    public Observable<ResponseResults> getResults(boolean waitForCompletion) {
        stateCounter5 = (stateSlot + 55) % 128;
        if (!shouldResumeSession()) {
            if (waitForCompletion) {
                // Reset here, at the start of each waiting poll; after a poll ends the count keeps
                // its last value until the next reset.
                pollCount = 0;
                // repeatWhen resubscribes two seconds after each completion of the readiness
                // request. Example with no finished answer: checks run at about 0, 2, 4 up to 12
                // seconds, the seventh raises pollCount to 7, takeUntil emits it and completes,
                // the filter lets it through, and fetchResults runs once. A finished answer at the
                // third check skips the increment and goes straight through.
                return this.remoteDataSource.checkResultsReady(getToken()).subscribeOn(Schedulers.io())
                        .repeatWhen(observable -> scheduleRepeat(observable))
                        .takeUntil((io.reactivex.functions.Predicate<ResponseFinished>) finished -> shouldStopPolling(finished))
                        .filter(finished -> isResultsReady(finished))
                        .flatMap(finished -> recreateTaskStep(waitForCompletion, finished))
                        .doOnTerminate(() -> onResultsPollingTerminated());
            }
            // One request for the results, without any readiness check.
            return this.remoteDataSource.getResults(getToken());
        }
        stateCounter5 = (stateSlot + 7) % 128;
        // resultsObservable calls getResults again with the same flag once the token is stored.
        return resumeOnboarding().flatMap(responseOnboardingStart -> resultsObservable(waitForCompletion, responseOnboardingStart));
    }

    /**
     * Read through LocalDataSource.dispatch and cast to File.
     */
    public File getScreenRecordingsDirectory() {
        stateCounter5 = (stateSlot + 103) % 128;
        LocalDataSource source = this.localDataSource;
        File directory = (File) LocalDataSource.dispatch(new Object[]{source}, -2140286112, 2140286126,
                System.identityHashCode(source));
        stateSlot = (stateCounter5 + 11) % 128;
        if (stateSlot % 2 != 0) {
            return directory;
        }
        try {
            int breakLoop = 66 / 0;
            return directory;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Written by the OCR copy steps and cleared by clearProfile.
     */
    public String getState() {
        stateSlot = (stateCounter5 + 111) % 128;
        String state = this.localDataSource.getState();
        stateSlot = (stateCounter5 + 61) % 128;
        if (stateSlot % 2 != 0) {
            return state;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Read through LocalDataSource.dispatch; applyOcrData writes it from the address fields.
     */
    public String getStreet() {
        stateSlot = (stateCounter5 + 43) % 128;
        if (stateSlot % 2 != 0) {
            LocalDataSource source = this.localDataSource;
            String street = (String) LocalDataSource.dispatch(new Object[]{source}, -1098420878, 1098420887,
                    System.identityHashCode(source));
            stateCounter5 = (stateSlot + 65) % 128;
            if (stateCounter5 % 2 == 0) {
                return street;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        LocalDataSource source = this.localDataSource;
        String street = (String) LocalDataSource.dispatch(new Object[]{source}, -1098420878, 1098420887,
                System.identityHashCode(source));
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Reads the single template that LocalDataSource holds.
     */
    public TemplateModel getTemplate() {
        stateSlot = (stateCounter5 + 25) % 128;
        if (stateSlot % 2 == 0) {
            return this.localDataSource.getTemplate();
        }
        this.localDataSource.getTemplate();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Read from LocalDataSource on every call, so a token stored by a resume's doOnNext is seen by
     * the next call. Null means no session token is stored.
     */
    public String getToken() {
        stateSlot = (stateCounter5 + 95) % 128;
        String token = this.localDataSource.getToken();
        stateSlot = (stateCounter5 + 45) % 128;
        return token;
    }

    /**
     * Images folder plus one decodeNameChars piece and one decodeStrings piece from an eight-int
     * array, rebuilt on every call.
     */
    public String getVideoSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte nameKey = (byte) (100 - (ViewConfiguration.getTouchSlop() >> 8));
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int nameLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1;
        Object[] objArr = new Object[1];
        decodeNameChars("\u3619", nameKey, nameLength, objArr);
        builder.append(((String) objArr[0]).intern());
        Object[] objArr2 = new Object[1];
        decodeStrings(new int[]{-1755409413, -642300439, 1200868667, 1981737779, -171038957, 1062445832, -165170641, 370148621}, TextUtils.indexOf("", "", 0) + 15, objArr2);
        String path = builder.append(((String) objArr2[0]).intern()).toString();
        stateSlot = (stateCounter5 + 13) % 128;
        return path;
    }


    // Counters that only drive the opaque branch checks below.
    private static int primaryCounter;
    private static int secondaryCounter;
    // Table used by the string decoder.
    private static int[] decodeKeyTable;
    private int retryCount;
    private boolean optInEnabled;
    private boolean dynamicLocalisationAvailable;
    private boolean videoStreamingDependencyAvailable;
    private boolean dynamicStylingAvailable;
    private boolean enoughRamForStreaming;
    private boolean skipGlareBackId;

    /**
     * Images folder plus two decoded pieces, rebuilt on every call.
     */
    public String getVideoSelfieTempPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) (TextUtils.lastIndexOf("", '0', 0) + 101);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
        Object[] os = new Object[1];
        decodeNameChars("", b, i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int[] is = {};
        int i1 = TextUtils.lastIndexOf("", '0', 0) + 24;
        Object[] os1 = new Object[1];
        decodeStrings(is, i1, os1);
        String s = builder1.append(((String) os1[0]).intern()).toString();
        int i2 = secondaryCounter + 71;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * Images folder plus two decoded pieces, rebuilt on every call.
     */
    public String getVsAudioPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) (View.resolveSize(0, 0) + 100);
        int i = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
        Object[] os = new Object[1];
        decodeNameChars("", b, i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int[] is = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i1 = 9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] os1 = new Object[1];
        decodeStrings(is, i1, os1);
        String s = builder1.append(((String) os1[0]).intern()).toString();
        int i2 = primaryCounter + 37;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * Images folder plus two decoded pieces, rebuilt on every call.
     */
    public String getVsDocumentPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) (MotionEvent.axisFromString("") + 101);
        int i = TextUtils.indexOf("", "") + 1;
        Object[] os = new Object[1];
        decodeNameChars("", b, i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int[] is = {};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i1 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10;
        Object[] os1 = new Object[1];
        decodeStrings(is, i1, os1);
        String s = builder1.append(((String) os1[0]).intern()).toString();
        int i2 = primaryCounter + 21;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * Images folder plus two decoded pieces, rebuilt on every call.
     */
    public String getVsIdBackPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) (100 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        int i = (ViewConfiguration.getLongPressTimeout() >> 16) + 1;
        Object[] os = new Object[1];
        decodeNameChars("", b, i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int[] is = {};
        int i1 = TextUtils.getTrimmedLength("") + 10;
        Object[] os1 = new Object[1];
        decodeStrings(is, i1, os1);
        String s = builder1.append(((String) os1[0]).intern()).toString();
        int i2 = primaryCounter + 61;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * Images folder plus two decoded pieces, rebuilt on every call.
     */
    public String getVsIdFrontPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 100);
        int i = View.resolveSizeAndState(0, 0, 0) + 1;
        Object[] os = new Object[1];
        decodeNameChars("", b, i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int[] is = {};
        int i1 = TextUtils.indexOf("", "", 0, 0) + 11;
        Object[] os1 = new Object[1];
        decodeStrings(is, i1, os1);
        String s = builder1.append(((String) os1[0]).intern()).toString();
        int i2 = secondaryCounter + 57;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * Images folder plus two decoded pieces, rebuilt on every call.
     */
    public String getVsSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) (100 - TextUtils.getCapsMode("", 0, 0));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
        Object[] os = new Object[1];
        decodeNameChars("", b, i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int[] is = {};
        int i1 = 9 - (android.os.Process.myPid() >> 22);
        Object[] os1 = new Object[1];
        decodeStrings(is, i1, os1);
        String s = builder1.append(((String) os1[0]).intern()).toString();
        int i2 = primaryCounter + 103;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * Images folder plus two decodeNameChars pieces, rebuilt on every call.
     */
    public String getVsVoiceConsentSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 100);
        int i = 1 - Color.green(0);
        Object[] os = new Object[1];
        decodeNameChars("", b, i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        byte b1 = (byte) (23 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        int i1 = 71 - AndroidCharacter.getMirror('0');
        Object[] os1 = new Object[1];
        decodeNameChars("", b1, i1, os1);
        String s = builder1.append(((String) os1[0]).intern()).toString();
        int i2 = primaryCounter + 21;
        secondaryCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 92 : 8) == 8) {
            return s;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * No resume step; only the stored token is sent.
     */
    public Observable<ResponseWorkflowNode> getWorkflowRootNode() {
        int i = primaryCounter + 115;
        secondaryCounter = i % 128;
        int i1 = i % 2;
        Observable<ResponseWorkflowNode> observable = this.remoteDataSource.getWorkflowRootNode(getToken());
        int i2 = secondaryCounter + 13;
        primaryCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 10 : 36) == 36) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Adds one to the edit counter with no upper bound; the count lives only in memory.
     */
    public void incEditOcrViewsCount() {
        int counter = IncodeWelcomeRepository.primaryCounter;
        int i = counter + 59;
        secondaryCounter = i % 128;
        int i1 = i % 2;
        this.editOcrViewsCount++;
        int i2 = counter + 63;
        secondaryCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i3 = 50 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Updates the count that canRetryNfcScan compares against its limit.
     */
    public void incNfcScanAttemptCount() {
        int counter = IncodeWelcomeRepository.primaryCounter;
        int i = counter + 41;
        secondaryCounter = i % 128;
        this.nfcScanAttemptCount = (i % 2 == 0 ? 47 : 18) != 47 ? this.nfcScanAttemptCount + 1
                : this.nfcScanAttemptCount + 0;
        counter += 49;
        secondaryCounter = counter % 128;
        int i1 = counter % 2;
    }

    /**
     * Sends only the caller's string; no session token is attached.
     */
    public Observable<ResponseInitFaceAuth> initFaceAuth(String s) {
        int i = secondaryCounter + 91;
        primaryCounter = i % 128;
        int i1 = i % 2;
        Observable<ResponseInitFaceAuth> observable = this.remoteDataSource.initFaceAuth(s);
        int i2 = primaryCounter + 95;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    /**
     * The device fingerprint from SecurityUtils takes the place of the session token, so this
     * works without a session.
     */
    public Observable<ResponseSuccess> insertLivenessStat(float f, float f1, float f2, float f3, float f4, float f5,
            FaceProcessingUtils.DetectionData data, String s, @Nullable String s1, SelfieScan.FaceAuthMode mode) {
        int i = primaryCounter + 1;
        secondaryCounter = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> observable = this.remoteDataSource.insertLivenessStat(
                SecurityUtils.getDeviceFingerprint(), f, f1, f2, f3, f4, f5, data, s, s1, mode);
        int i2 = primaryCounter + 111;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    /**
     * In-memory flag set by setDynamicLocalisationAvailable; it is false until set.
     */
    public boolean isDynamicLocalisationAvailable() {
        int i = secondaryCounter + 11;
        primaryCounter = i % 128;
        if ((i % 2 != 0 ? 38 : 1) != 38) {
            return this.dynamicLocalisationAvailable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * In-memory flag set by setDynamicStylingAvailable; it is false until set.
     */
    public boolean isDynamicStylingAvailable() {
        int i = secondaryCounter + 119;
        primaryCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 1) {
            return this.dynamicStylingAvailable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads back the flag saved by persistEnableRotationOnRetakeScreen.
     */
    public boolean isEnabledRotationOnRetakeScreen() {
        int i = primaryCounter + 75;
        secondaryCounter = i % 128;
        int i1 = i % 2;
        boolean rotationEnabled = this.localDataSource.isEnabledRotationOnRetakeScreen();
        int i2 = secondaryCounter + 5;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return rotationEnabled;
    }

    /**
     * In-memory flag written by setEnoughRAMAvailableForStreaming; isVideoStreamingAvailable also
     * reads it.
     */
    public boolean isEnoughRAMAvailableForStreaming() {
        int counter = IncodeWelcomeRepository.primaryCounter;
        int i = counter + 119;
        secondaryCounter = i % 128;
        int i1 = i % 2;
        boolean enoughRam = this.enoughRamForStreaming;
        int i2 = counter + 109;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return enoughRam;
    }

    /**
     * Reads back the flag saved by persistExternalTokenUsage.
     */
    public boolean isExternalTokenUsed() {
        int i = primaryCounter + 21;
        secondaryCounter = i % 128;
        boolean externalTokenUsed;
        if ((i % 2 == 0 ? 36 : 55) != 36) {
            externalTokenUsed = this.localDataSource.isExternalTokenUsed();
        } else {
            externalTokenUsed = this.localDataSource.isExternalTokenUsed();
            try {
                int i1 = 85 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = primaryCounter + 81;
        secondaryCounter = i1 % 128;
        if ((i1 % 2 == 0 ? 3 : 38) == 38) {
            return externalTokenUsed;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same resume pattern; manualCorrectionStep repeats the check once the token is stored.
     */
    public Observable<ResponseFinished> isManualCorrectionFinished() {
        int i = secondaryCounter + 55;
        primaryCounter = i % 128;
        int i1 = i % 2;
        if ((shouldResumeSession() ? 60 : 11) != 11) {
            int i2 = primaryCounter + 85;
            secondaryCounter = i2 % 128;
            if ((i2 % 2 == 0 ? 65 : 1) != 65) {
                IncodeWelcomeRepository repository = this;
                return resumeOnboarding().flatMap(start -> repository.manualCorrectionStep(start));
            }
            IncodeWelcomeRepository repository = this;
            resumeOnboarding().flatMap(start -> repository.manualCorrectionStep(start));
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return this.remoteDataSource.isManualCorrectionFinished(getToken());
    }

    /**
     * In-memory copy of the start response's opt-in flag, cleared by clearConsentInformation.
     */
    public boolean isOptInEnabled() {
        int i = secondaryCounter + 103;
        primaryCounter = i % 128;
        if ((i % 2 != 0 ? 89 : 2) == 2) {
            return this.optInEnabled;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads back the flag saved by persistProcessNfcData.
     */
    public boolean isProcessNfcData() {
        int i = secondaryCounter + 3;
        primaryCounter = i % 128;
        int i1 = i % 2;
        boolean processNfcData = this.localDataSource.isProcessNfcData();
        int i2 = primaryCounter + 35;
        secondaryCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) == 1) {
            return processNfcData;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads back the flag saved by persistShowNfcSymbolConfirmationScreen.
     */
    public boolean isShowNfcSymbolConfirmationScreen() {
        int i = primaryCounter + 45;
        secondaryCounter = i % 128;
        int i1 = i % 2;
        boolean showConfirmation = this.localDataSource.isShowNfcSymbolConfirmationScreen();
        int i2 = secondaryCounter + 1;
        primaryCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 5 : 11) != 5) {
            return showConfirmation;
        }
        try {
            int i3 = 21 / 0;
            return showConfirmation;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads back the flag saved by persistShowRetakeScreenForAutoCapture.
     */
    public boolean isShowRetakeScreenForAutoCapture() {
        int i = secondaryCounter + 87;
        primaryCounter = i % 128;
        int i1 = i % 2;
        boolean showRetake = this.localDataSource.isShowRetakeScreenForAutoCapture();
        int i3 = secondaryCounter + 1;
        primaryCounter = i3 % 128;
        int i4 = i3 % 2;
        return showRetake;
    }

    /**
     * Read through LocalDataSource.dispatch; the Boolean result is unboxed, so a null from it
     * would throw NullPointerException.
     */
    public boolean isShowRetakeScreenForManualCapture() {
        int i = secondaryCounter + 63;
        primaryCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            LocalDataSource source = this.localDataSource;
            boolean booleanValue = (Boolean) LocalDataSource.dispatch(new Object[]{source}, 3612249,
                    -3612247, System.identityHashCode(source));
            int i1 = secondaryCounter + 83;
            primaryCounter = i1 % 128;
            int i2 = i1 % 2;
            return booleanValue;
        }
        LocalDataSource source = this.localDataSource;
        ((Boolean) LocalDataSource.dispatch(new Object[]{source}, 3612249, -3612247,
                System.identityHashCode(source))).booleanValue();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * In-memory flag set by setSkipGlareBackId; it is false until set.
     */
    public boolean isSkipGlareBackId() {
        int i = secondaryCounter + 35;
        primaryCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 0) {
            return this.skipGlareBackId;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * True only when both the streaming dependency flag and the RAM flag are set; either one false
     * gives false.
     */
    public boolean isVideoStreamingAvailable() {
        int counter = IncodeWelcomeRepository.secondaryCounter;
        int i = counter + 97;
        primaryCounter = i % 128;
        int i1 = i % 2;
        if ((this.videoStreamingDependencyAvailable ? 1 : 0) != 0) {
            counter += 11;
            int i2 = counter % 128;
            primaryCounter = i2;
            int i3 = counter % 2;
            if ((this.enoughRamForStreaming ? 1 : 0) == 1) {
                i2 += 105;
                IncodeWelcomeRepository.secondaryCounter = i2 % 128;
                int i4 = i2 % 2;
                return true;
            }
        }
        int i2 = primaryCounter + 109;
        IncodeWelcomeRepository.secondaryCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 9 : 62) == 62) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * In-memory flag set by setVideoStreamingDependencyAvailable.
     */
    public boolean isVideoStreamingDependencyAvailable() {
        int i = secondaryCounter + 39;
        int i1 = primaryCounter = i % 128;
        int i2 = i % 2;
        boolean dependencyAvailable = this.videoStreamingDependencyAvailable;
        int i3 = i1 + 47;
        secondaryCounter = i3 % 128;
        int i4 = i3 % 2;
        return dependencyAvailable;
    }

    /**
     * The caller's first string fills the first slot, the map and flag slots get null and false,
     * and the current clock time is sent as the last value.
     */
    public Single<ResponseFaceLogin> loginFaceOneToNLocalLiveness(String s, String s1) {
        int i = secondaryCounter + 125;
        primaryCounter = i % 128;
        int i1 = i % 2;
        Single<ResponseFaceLogin> single = this.remoteDataSource.loginFaceOneToN(s, null, null, false, s1,
                System.currentTimeMillis());
        int i2 = secondaryCounter + 65;
        primaryCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 46 : 88) != 88) {
            try {
                int i3 = 75 / 0;
                return single;
            } catch (Throwable e) {
                throw e;
            }
        }
        return single;
    }

    /**
     * Mirror of the local-liveness call: the first slot is null and the caller's string, map,
     * flag, second string and time fill the rest.
     */
    public Single<ResponseFaceLogin> loginFaceOneToNServerLiveness(String s, Map<String, Float> map, boolean z,
            String s1, long l) {
        int i = primaryCounter + 41;
        secondaryCounter = i % 128;
        int i1 = i % 2;
        Single<ResponseFaceLogin> single = this.remoteDataSource.loginFaceOneToN(null, s, map, z, s1, l);
        int i2 = secondaryCounter + 49;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return single;
    }

    /**
     * Falls back to the stored customer UUID when the first argument is null; the other arguments
     * pass through unchanged.
     */
    public Single<ResponseFaceLogin> loginFaceOneToOne(@Nullable String s, @Nullable String s1,
            @Nullable Map<String, Float> map, @Nullable String s2, boolean z, @Nullable String s3, long l) {
        RemoteDataSource remoteDataSource = this.remoteDataSource;
        String customerUUID;
        if ((s != null ? 52 : 22) != 52) {
            customerUUID = getCustomerUUID();
        } else {
            int i = primaryCounter + 91;
            secondaryCounter = i % 128;
            int i1 = i % 2;
            customerUUID = s;
        }
        Single<ResponseFaceLogin> single = remoteDataSource.loginFaceOneToOne(customerUUID, s1, map, s2, z, s3, l);
        int i = secondaryCounter + 49;
        primaryCounter = i % 128;
        int i1 = i % 2;
        return single;
    }

    /**
     * Publishes the event and map as an EventResult on the app's event bus; nothing goes to the
     * server.
     */
    @Deprecated
    public void onEvent(Event event, HashMap<String, Object> map) {
        IncodeWelcome.getInstance().getEventResultBus().onNext(new EventResult(event, map));
        int i = secondaryCounter + 19;
        primaryCounter = i % 128;
        int i1 = i % 2;
    }


    /*
     * Joins local persistence and remote calls for the onboarding flow. Remote steps that need a live
     * session check shouldResumeSession() first and, when it is true, resume onboarding and run the
     * request from the start response rather than with the current token.
     */
    // Counters that only steer the branch pattern of the methods below.
    private static int flowIndex7;
    private static int flowStep;
    private int stateCode;
    private boolean pendingFlag;
    private boolean idCaptureKitReady;
    private int modeCode;


    /**
     * Converts the interview event with toInterviewEventResult and publishes it on the interview
     * event bus.
     */
    public void onInterviewEvent(InterviewEvent interviewEvent) {
        flowIndex7 = (flowStep + 15) % 128;
        if (flowIndex7 % 2 == 0) {
            IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEventResult(interviewEvent));
            int i2 = 78 / 0;
        } else {
            IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEventResult(interviewEvent));
        }
        flowStep = (flowIndex7 + 119) % 128;
        int i3 = flowStep % 2;
    }

    /**
     * Hands the common config to LocalDataSource for getPersistedCommonConfig to read back.
     */
    public void persistCommonConfig(CommonConfig commonConfig) {
        flowIndex7 = (flowStep + 61) % 128;
        int i2 = flowIndex7 % 2;
        this.localDataSource.saveCommonConfig(commonConfig);
        flowIndex7 = (flowStep + 121) % 128;
        int i3 = flowIndex7 % 2;
    }

    /**
     * Persists the retake-screen rotation flag read by isEnabledRotationOnRetakeScreen.
     */
    public void persistEnableRotationOnRetakeScreen(boolean z) {
        flowStep = (flowIndex7 + 119) % 128;
        int i2 = flowStep % 2;
        this.localDataSource.saveEnableRotationOnRetakeScreen(z);
        flowIndex7 = (flowStep + 5) % 128;
        if (flowIndex7 % 2 != 0) {
            int i3 = 22 / 0;
        }
    }

    /**
     * Persists the external-token flag through LocalDataSource.dispatch with the boxed value.
     */
    public void persistExternalTokenUsage(boolean z) {
        flowStep = (flowIndex7 + 87) % 128;
        if (flowStep % 2 != 0) {
            LocalDataSource localDataSource2 = this.localDataSource;
            LocalDataSource.dispatch(new Object[]{localDataSource2, Boolean.valueOf(z)}, -2313310, 2313333,
                    System.identityHashCode(localDataSource2));
            flowStep = (flowIndex7 + 21) % 128;
            if (flowStep % 2 != 0) {
                return;
            }
            throw null;
        }
        LocalDataSource localDataSource2 = this.localDataSource;
        LocalDataSource.dispatch(new Object[]{localDataSource2, Boolean.valueOf(z)}, -2313310, 2313333,
                System.identityHashCode(localDataSource2));
        throw null;
    }

    /**
     * Persists the feature flag map through LocalDataSource.dispatch; getPersistedFeatureConfig
     * reads it back.
     */
    public void persistFeatureConfig(Map<String, Boolean> map) {
        flowIndex7 = (flowStep + 57) % 128;
        int i2 = flowIndex7 % 2;
        LocalDataSource localDataSource2 = this.localDataSource;
        LocalDataSource.dispatch(new Object[]{localDataSource2, map}, 1763335638, -1763335633,
                System.identityHashCode(localDataSource2));
        flowStep = (flowIndex7 + 65) % 128;
        if (flowStep % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Passing null clears the stored back result, as clearIdResults does.
     */
    public void persistIdBackResult(IdScanResult idScanResult) {
        flowStep = (flowIndex7 + 17) % 128;
        int i2 = flowStep % 2;
        this.localDataSource.saveIdBackResult(idScanResult);
        flowStep = (flowIndex7 + 11) % 128;
        int i3 = flowStep % 2;
    }

    /**
     * Passing null clears the stored front result, which makes resolveIdSummary fetch a summary
     * again.
     */
    public void persistIdFrontResult(IdScanResult idScanResult) {
        flowIndex7 = (flowStep + 87) % 128;
        int i2 = flowIndex7 % 2;
        this.localDataSource.saveIdFrontResult(idScanResult);
        flowStep = (flowIndex7 + 43) % 128;
        if (flowStep % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * clearIdType calls this with null for each category.
     */
    public void persistIdType(IdScan.IdType idType, IdCategory idCategory) {
        flowStep = (flowIndex7 + 61) % 128;
        int i2 = flowStep % 2;
        this.localDataSource.saveIdType(idType, idCategory);
        flowIndex7 = (flowStep + 93) % 128;
        int i3 = flowIndex7 % 2;
    }

    /**
     * Persists the ID type read back by getNfcIdType.
     */
    public void persistNfcIdType(IdScan.IdType idType) {
        flowStep = (flowIndex7 + 41) % 128;
        if (flowStep % 2 != 0) {
            this.localDataSource.saveNfcIdType(idType);
            flowIndex7 = (flowStep + 33) % 128;
            int i2 = flowIndex7 % 2;
            return;
        }
        this.localDataSource.saveNfcIdType(idType);
        throw null;
    }

    /**
     * Persists the NFC processing flag through LocalDataSource.dispatch with the boxed value.
     */
    public void persistProcessNfcData(boolean z) {
        flowStep = (flowIndex7 + 1) % 128;
        int i2 = flowStep % 2;
        LocalDataSource localDataSource2 = this.localDataSource;
        LocalDataSource.dispatch(new Object[]{localDataSource2, Boolean.valueOf(z)}, -1561289018, 1561289031,
                System.identityHashCode(localDataSource2));
        flowIndex7 = (flowStep + 117) % 128;
        if (flowIndex7 % 2 != 0) {
            int i3 = 73 / 0;
        }
    }

    /**
     * Persists the start response read back by getPersistedServerConfig.
     */
    public void persistServerConfig(ResponseOnboardingStart responseOnboardingStart) {
        flowStep = (flowIndex7 + 43) % 128;
        if (flowStep % 2 != 0) {
            this.localDataSource.saveServerConfig(responseOnboardingStart);
            flowStep = (flowIndex7 + 27) % 128;
            int i2 = flowStep % 2;
            return;
        }
        this.localDataSource.saveServerConfig(responseOnboardingStart);
        throw null;
    }

    /**
     * Persists the session config read back by getPersistedSessionConfig.
     */
    public void persistSessionConfig(SessionConfig sessionConfig) {
        flowIndex7 = (flowStep + 101) % 128;
        if (flowIndex7 % 2 == 0) {
            this.localDataSource.saveSessionConfig(sessionConfig);
            return;
        }
        this.localDataSource.saveSessionConfig(sessionConfig);
        throw null;
    }

    /**
     * Persists the flag read back by isShowNfcSymbolConfirmationScreen.
     */
    public void persistShowNfcSymbolConfirmationScreen(boolean z) {
        flowIndex7 = (flowStep + 119) % 128;
        if (flowIndex7 % 2 == 0) {
            this.localDataSource.saveShowNfcSymbolConfirmationScreen(z);
        } else {
            this.localDataSource.saveShowNfcSymbolConfirmationScreen(z);
            int i2 = 9 / 0;
        }
        flowIndex7 = (flowStep + 83) % 128;
        int i3 = flowIndex7 % 2;
    }

    /**
     * Persists the flag read back by isShowRetakeScreenForAutoCapture.
     */
    public void persistShowRetakeScreenForAutoCapture(boolean z) {
        flowStep = (flowIndex7 + 105) % 128;
        int i2 = flowStep % 2;
        this.localDataSource.saveShowRetakeScreenForAutoCapture(z);
        flowStep = (flowIndex7 + 91) % 128;
        if (flowStep % 2 == 0) {
            int i3 = 58 / 0;
        }
    }

    /**
     * Persists the flag through LocalDataSource.dispatch; isShowRetakeScreenForManualCapture reads
     * it back.
     */
    public void persistShowRetakeScreenForManualCapture(boolean z) {
        flowIndex7 = (flowStep + 13) % 128;
        int i2 = flowIndex7 % 2;
        LocalDataSource localDataSource2 = this.localDataSource;
        LocalDataSource.dispatch(new Object[]{localDataSource2, Boolean.valueOf(z)}, 324708498, -324708490,
                System.identityHashCode(localDataSource2));
        flowIndex7 = (flowStep + 97) % 128;
        if (flowIndex7 % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * After the statement is processed, unsafeStep starts the background OCR fetch through
     * dispatch sum 12 and then re-emits the same ResponseSuccess. Callers therefore get the
     * server's answer right away, while the proof-of-address fields arrive later through
     * applyOcrData.
     */
    public Observable<ResponseSuccess> processAddressStatement() {
        flowStep = (flowIndex7 + 97) % 128;
        boolean evenStep = flowStep % 2 == 0;
        // The returned observable emits what unsafeStep produces for the address statement
        // response, not that response itself, so callers see the result of the follow-up step.
        Observable<ResponseSuccess> flatMap = this.remoteDataSource.processAddressStatement(getToken()).flatMap(responseSuccess -> unsafeStep(responseSuccess));
        if (evenStep) {
            int i2 = 11 / 0;
        }
        return flatMap;
    }

    /**
     * The resume branch repeats processAntifraud through processAntifraudObservable; the direct
     * branch sends the token through RemoteDataSource.dispatch.
     */
    public Observable<ResponseAntifraud> processAntifraud() {
        if (shouldResumeSession()) {
            flowStep = (flowIndex7 + 85) % 128;
            int i2 = flowStep % 2;
            Observable<ResponseOnboardingStart> resumeOnboarding = resumeOnboarding();
            Observable<ResponseAntifraud> flatMap = resumeOnboarding.flatMap(responseOnboardingStart -> processAntifraudObservable(responseOnboardingStart));
            flowStep = (flowIndex7 + 23) % 128;
            if (flowStep % 2 != 0) {
                return flatMap;
            }
            throw null;
        }
        RemoteDataSource remoteDataSource2 = this.remoteDataSource;
        return (Observable) RemoteDataSource.dispatch(new Object[]{remoteDataSource2, getToken()}, -900344837, 900344858,
                System.identityHashCode(remoteDataSource2));
    }

    /**
     * No resume step; only the stored token is sent.
     */
    public Observable<ResponseSuccess> processCustomWatchlist() {
        flowStep = (flowIndex7 + 77) % 128;
        int i2 = flowStep % 2;
        Observable<ResponseSuccess> customWatchlist = this.remoteDataSource.processCustomWatchlist(getToken());
        flowStep = (flowIndex7 + 35) % 128;
        if (flowStep % 2 != 0) {
            return customWatchlist;
        }
        int i3 = 29 / 0;
        return customWatchlist;
    }

    /**
     * requestEkyb sends the token and form through RemoteDataSource.dispatch; applyWithToken
     * resumes first when the token is missing.
     */
    @NonNull
    public Observable<ResponseEKYB> processEKYBChecks(EKYBForm eKYBForm) {
        flowStep = (flowIndex7 + 15) % 128;
        int i2 = flowStep % 2;
        // The form is captured by the lambda and sent with the session value that
        // applyWithToken supplies, so it must not be changed after this call if the request
        // runs later.
        Observable<ResponseEKYB> flatMap = applyWithToken(s -> requestEkyb(eKYBForm, s));
        flowIndex7 = (flowStep + 115) % 128;
        if (flowIndex7 % 2 == 0) {
            return flatMap;
        }
        throw null;
    }

    /**
     * applyWithToken supplies the token, resuming first when needed, and fetchRemoteForm submits
     * the eKYC form with it.
     */
    @NonNull
    public Observable<ResponseEKYC> processEKYCChecks(EKYCForm eKYCForm) {
        flowStep = (flowIndex7 + 57) % 128;
        int i2 = flowStep % 2;
        Observable<ResponseEKYC> flatMap = applyWithToken(s -> fetchRemoteForm(eKYCForm, s));
        flowStep = (flowIndex7 + 45) % 128;
        int i3 = flowStep % 2;
        return flatMap;
    }

    /**
     * Delegates to the match-type overload with ID_SELFIE and turns its Single into an Observable.
     */
    public Observable<ResponseProcessFace> processFace(boolean z) {
        flowStep = (flowIndex7 + 99) % 128;
        if (flowStep % 2 != 0) {
            Observable<ResponseProcessFace> observable = (processFace(FaceMatch.MatchType.ID_SELFIE, z)).toObservable();
            flowIndex7 = (flowStep + 101) % 128;
            if (flowIndex7 % 2 != 0) {
                int i2 = 28 / 0;
            }
            return observable;
        }
        (processFace(FaceMatch.MatchType.ID_SELFIE, z)).toObservable();
        throw null;
    }

    /**
     * Same resume pattern; processFaceStep repeats the call with the same flag.
     */
    public Observable<ResponseProcessFace> processFaceVideoSelfie(boolean z) {
        if (!shouldResumeSession()) {
            Observable<ResponseProcessFace> faceVideoSelfie = this.remoteDataSource.processFaceVideoSelfie(getToken(), z);
            flowStep = (flowIndex7 + 53) % 128;
            if (flowStep % 2 != 0) {
                return faceVideoSelfie;
            }
            throw null;
        }
        flowStep = (flowIndex7 + 3) % 128;
        int i2 = flowStep % 2;
        return resumeOnboarding().flatMap(responseOnboardingStart -> processFaceStep(z, responseOnboardingStart));
    }

    /**
     * The resume path goes through onboardingStartObservable and dispatch sum 6, which calls
     * processGovernmentValidation again with the stored token.
     */
    public Observable<ResponseGovernmentValidation> processGovernmentValidation() {
        flowStep = (flowIndex7 + 13) % 128;
        int i2 = flowStep % 2;
        if (shouldResumeSession()) {
            flowStep = (flowIndex7 + 59) % 128;
            int i3 = flowStep % 2;
            Observable<ResponseGovernmentValidation> flatMap = resumeOnboarding().flatMap(responseOnboardingStart -> onboardingStartObservable(responseOnboardingStart));
            flowIndex7 = (flowStep + 11) % 128;
            int i4 = flowIndex7 % 2;
            return flatMap;
        }
        return this.remoteDataSource.processGovernmentValidation(getToken());
    }

    /**
     * The server processes the ID with the internal config's queue name and the flag.
     * processIdAfterSuccess then answers at once in capture-only mode, or loads OCR with the same
     * flag as the back-side switch, stores it, and pairs the result with an ID summary through
     * resolveIdSummary.
     */
    public Observable<Pair<IdProcessResult, ResponseIdSummary>> processId(boolean z) {
        flowIndex7 = (flowStep + 87) % 128;
        int i2 = flowIndex7 % 2;
        // The last map only casts each item to Pair.
        Observable<Pair<IdProcessResult, ResponseIdSummary>> map = this.remoteDataSource.processId(getToken(), (IncodeWelcome.getInstance().getInternalConfig()).getQueueName(), z).flatMap(responseSuccess -> processIdAfterSuccess(z, responseSuccess)).map(pair -> (Pair) pair);
        flowIndex7 = (flowStep + 29) % 128;
        int i3 = flowIndex7 % 2;
        return map;
    }

    /**
     * The resume path goes through loadPhoneStep and dispatch sum 10, which calls
     * processLaborHistory again with the same string.
     */
    public Observable<ResponseSuccess> processLaborHistory(String str) {
        boolean resume;
        flowStep = (flowIndex7 + 3) % 128;
        if (flowStep % 2 == 0) {
            resume = shouldResumeSession();
            int i2 = 92 / 0;
        } else {
            resume = shouldResumeSession();
        }
        if (resume) {
            return resumeOnboarding().flatMap(responseOnboardingStart -> loadPhoneStep(str, responseOnboardingStart));
        }
        Observable<ResponseSuccess> laborHistory = this.remoteDataSource.processLaborHistory(getToken(), str);
        flowIndex7 = (flowStep + 103) % 128;
        int i3 = flowIndex7 % 2;
        return laborHistory;
    }

    /**
     * In capture-only mode this answers with an empty ResponseMedicalDoc and makes no request.
     */
    public Observable<ResponseMedicalDoc> processMedicalDoc() {
        flowIndex7 = (flowStep + 123) % 128;
        int i2 = flowIndex7 % 2;
        if (!shouldSkipMedicalDoc()) {
            Observable<ResponseMedicalDoc> medicalDoc = this.remoteDataSource.processMedicalDoc(getToken());
            flowStep = (flowIndex7 + 15) % 128;
            int i3 = flowStep % 2;
            return medicalDoc;
        }
        return Observable.just(new ResponseMedicalDoc());
    }

    /**
     * Same resume pattern; paymentProofFlow repeats processPaymentProof once the token is stored.
     */
    public Observable<ResponseSuccess> processPaymentProof() {
        flowStep = (flowIndex7 + 45) % 128;
        if (flowStep % 2 == 0) {
            shouldResumeSession();
            throw null;
        }
        if (shouldResumeSession()) {
            Observable<ResponseSuccess> flatMap = resumeOnboarding().flatMap(responseOnboardingStart -> paymentProofFlow(responseOnboardingStart));
            flowStep = (flowIndex7 + 103) % 128;
            if (flowStep % 2 != 0) {
                return flatMap;
            }
            throw null;
        }
        return this.remoteDataSource.processPaymentProof(getToken());
    }

    /**
     * No resume step; only the stored token is sent.
     */
    public Observable<ResponseWorkflowNode> processWorkflowNode() {
        flowIndex7 = (flowStep + 35) % 128;
        int i2 = flowIndex7 % 2;
        Observable<ResponseWorkflowNode> workflowNode = this.remoteDataSource.processWorkflowNode(getToken());
        flowIndex7 = (flowStep + 83) % 128;
        int i3 = flowIndex7 % 2;
        return workflowNode;
    }



    /**
     * Removes the face stored under the given key from LocalDataSource.
     */
    public void removeFace(String str) {
        flowStep = (flowIndex7 + 25) % 128;
        if (flowStep % 2 != 0) {
            this.localDataSource.removeFace(str);
            flowStep = (flowIndex7 + 63) % 128;
            if (flowStep % 2 != 0) {
                return;
            }
            throw null;
        }
        this.localDataSource.removeFace(str);
        throw null;
    }

    /**
     * Resumes with the interview id, external id and external customer id. doOnNext runs
     * onOnboardingResumed on each response before any downstream flatMap, so in every resume
     * branch above the new token is kept, and the session's data with it, before the follow-up
     * request is built.
     */
    public Observable<ResponseOnboardingStart> resumeOnboarding() {
        flowIndex7 = (flowStep + 107) % 128;
        int i2 = flowIndex7 % 2;
        // The three ids are read from local storage when this method runs, not when the stream is
        // subscribed.
        Observable<ResponseOnboardingStart> obs = (this.remoteDataSource.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId()).toObservable());
        Observable<ResponseOnboardingStart> doOnNext = obs.doOnNext(responseOnboardingStart -> onOnboardingResumed(responseOnboardingStart));
        flowIndex7 = (flowStep + 71) % 128;
        int i3 = flowIndex7 % 2;
        return doOnNext;
    }


    // Counters that drive the opaque branch conditions in the methods below
    private static int flowCounter8;
    private static int flowIndex8;

    private int state;

    private ScreenName currentScreen;

    private boolean onboardingFlag;

    private int stage;

    /**
     * Single form of resumeOnboarding. doOnSuccess stores the start values before any downstream
     * flatMap builds its request.
     */
    public Single<ResponseOnboardingStart> resumeOnboardingSingle() {
        int next = flowCounter8 + 79;
        flowIndex8 = next % 128;
        int parity = next % 2;
        IncodeWelcomeRepository repository = this;
        Single<ResponseOnboardingStart> single = remoteDataSource.resumeOnboarding(getInterviewId(), getExternalId(),
                getExternalCustomerId()).doOnSuccess(start -> repository.onOnboardingResumed(start));
        int after = flowIndex8 + 35;
        flowCounter8 = after % 128;
        int afterParity = after % 2;
        return single;
    }

    /**
     * Returns null for a null or empty string. Otherwise the Base64 text is decoded with
     * Base64.DEFAULT into a bitmap, with 600 and 600 as the size arguments to BitmapUtils, saved
     * in the images folder under a name chosen by primary, and the saved file's absolute path is
     * returned. Invalid Base64 makes Base64.decode throw IllegalArgumentException.
     */
    public String saveFaceCrop(String imageBase64, boolean primary) {
        int next = flowCounter8 + 59;
        flowIndex8 = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            if ((imageBase64 != null ? 38 : 8) != 38) {
                return null;
            }
        } else {
            try {
                int trap = 38 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (imageBase64 == null) {
                return null;
            }
        }
        if ((imageBase64.isEmpty() ? 0 : 1) != 0) {
            // The bitmap is written to the images folder, so clearSession deletes it with the
            // other images.
            Bitmap bitmap = BitmapUtils.decodeByteArray(Base64.decode(imageBase64, 0), 600, 600);
            File imagesDirectory = getImagesDirectory();
            String fileName;
            if (primary) {
                int step = flowCounter8 + 105;
                flowIndex8 = step % 128;
                Object decoded;
                if (step % 2 == 0) {
                    int[] codes = {};
                    int seed = 109 >> Color.alpha(1);
                    Object[] result = new Object[1];
                    decodeStrings(codes, seed, result);
                    decoded = result[0];
                } else {
                    int[] codes = {};
                    int seed = Color.alpha(0) + 25;
                    Object[] result = new Object[1];
                    decodeStrings(codes, seed, result);
                    decoded = result[0];
                }
                fileName = ((String) decoded).intern();
            } else {
                byte key = (byte) (TextUtils.indexOf("", "", 0) + 43);
                int seed = (KeyEvent.getMaxKeyCode() >> 16) + 18;
                Object[] result = new Object[1];
                decodeNameChars("",
                        key, seed, result);
                fileName = ((String) result[0]).intern();
            }
            String absolutePath = BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, fileName).getAbsolutePath();
            int after = flowCounter8 + 47;
            flowIndex8 = after % 128;
            int afterParity = after % 2;
            return absolutePath;
        }
        return null;
    }

    /**
     * Same resume pattern; sendBackIdScanAfterResume repeats the upload with the same request.
     */
    public Observable<ResponseIdScan> sendBackIdScan(UploadIdScanRequest data) {
        int next = flowIndex8 + 125;
        flowCounter8 = next % 128;
        checkResume: {
            if ((next % 2 != 0 ? 11 : 20) != 20) {
                boolean needsResume = shouldResumeSession();
                int zero = 0;
                int flag;
                try {
                    int trap = 23 / 0;
                    flag = needsResume ? 72 : zero;
                } catch (Throwable e) {
                    throw e;
                }
                if (flag == 0) {
                    break checkResume;
                }
            } else if (!shouldResumeSession()) {
                break checkResume;
            }
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.sendBackIdScanAfterResume(data, start));
        }
        Observable<ResponseIdScan> observable = remoteDataSource.sendBackIdScan(getToken(), data);
        int after = flowIndex8 + 119;
        flowCounter8 = after % 128;
        if ((after % 2 != 0 ? 6 : 26) == 26) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * No resume step; the token and four device values go to RemoteDataSource.dispatch.
     */
    public Observable<ResponseDeviceFingerprint> sendDeviceInfo(String deviceModel, String osVersion,
            String sdkVersion, String fingerprintHash) {
        int next = flowIndex8 + 85;
        flowCounter8 = next % 128;
        int parity = next % 2;
        RemoteDataSource source = this.remoteDataSource;
        // Indirect call through the remote data source's dispatcher
        Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{source, getToken(), deviceModel,
                osVersion, sdkVersion, fingerprintHash}, 529137393, -529137379, System.identityHashCode(source));
        int after = flowIndex8 + 7;
        flowCounter8 = after % 128;
        if ((after % 2 != 0 ? 27 : 32) != 27) {
            return observable;
        }
        try {
            int trap = 97 / 0;
            return observable;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Resumes first when needed, through sendDocumentScanAfterResume. On the direct path the scan
     * goes to RemoteDataSource.dispatch with the token.
     */
    public Observable<ResponseSuccess> sendDocumentScan(DocumentType id, File image, String idSecondary,
            UploadProgressRequestBody.UploadProgressListener listener, int side) {
        int next = flowIndex8 + 3;
        flowCounter8 = next % 128;
        if ((next % 2 != 0 ? 60 : 93) != 60) {
            if ((shouldResumeSession() ? 73 : 85) != 85) {
                IncodeWelcomeRepository repository = this;
                return resumeOnboarding()
                        .flatMap(start -> repository.sendDocumentScanAfterResume(id, image, idSecondary, listener,
                                side, start));
            }
            // The third dispatch key is the scan side instead of an identity hash; for the class's
            // own dispatch the third key cancels out of the case sum.
            Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{remoteDataSource, getToken(),
                    id, image, idSecondary, listener, Integer.valueOf(side)}, 352987392, -352987383, side);
            int after = flowCounter8 + 117;
            flowIndex8 = after % 128;
            int afterParity = after % 2;
            return observable;
        }
        shouldResumeSession();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * In capture-only mode the event is not sent, and a locally built response is returned
     * instead.
     */
    public Observable<ResponseInterviewEventsSingle> sendEvent(InterviewEvent interviewEvent) {
        int next = flowIndex8 + 71;
        flowCounter8 = next % 128;
        if ((next % 2 != 0 ? 55 : 40) == 40) {
            if (isEventSendingDisabled()) {
                Observable observable = Observable.just(new ResponseInterviewEventsSingle(""));
                int after = flowCounter8 + 73;
                flowIndex8 = after % 128;
                int afterParity = after % 2;
                return observable;
            }
            return remoteDataSource.sendEvent(getToken(), interviewEvent);
        }
        isEventSendingDisabled();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * In capture-only mode this answers ResponseSuccess(false) without a request; otherwise the
     * token and list go to RemoteDataSource.dispatch.
     */
    public Observable<ResponseSuccess> sendEvents(List<InterviewEvent> list) {
        int index = IncodeWelcomeRepository.flowIndex8;
        int step = 93;
        int next = index + 93;
        flowCounter8 = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 0) {
            if (isEventSendingDisabled()) {
                return Observable.just(new ResponseSuccess(false));
            }
            RemoteDataSource source = this.remoteDataSource;
            Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{source, getToken(), list},
                    1213879296, -1213879278, System.identityHashCode(source));
            int after = flowCounter8 + 19;
            IncodeWelcomeRepository.flowIndex8 = after % 128;
            if ((after % 2 != 0 ? 40 : step) == 40) {
                return observable;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        isEventSendingDisabled();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * applyWithToken resumes first when needed. Unlike uploadIdScanStep, errors here are not
     * passed through mapError.
     */
    public Observable<ResponseIdScan> sendFrontIdScan(UploadIdScanRequest data) {
        int next = flowCounter8 + 75;
        flowIndex8 = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 1) {
            IncodeWelcomeRepository repository = this;
            return applyWithToken(token -> repository.remoteDataSource.uploadIdScan(token, data));
        }
        IncodeWelcomeRepository repository = this;
        applyWithToken(token -> repository.remoteDataSource.uploadIdScan(token, data));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same resume pattern; sendGeolocationObservable repeats the call with the coordinates and all
     * nine strings.
     */
    public Observable<ResponseGeolocation> sendGeolocation(double latitude, double longitude, String latSig,
            String lonSig, String latPrecision, String lonPrecision, String altitude, String altSig,
            String altPrecision, String speed, String speedSig) {
        int next = flowIndex8 + 93;
        flowCounter8 = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 0) {
            if (shouldResumeSession()) {
                int step = flowIndex8 + 41;
                flowCounter8 = step % 128;
                int stepParity = step % 2;
                return resumeOnboarding().flatMap(start -> sendGeolocationObservable(latitude, longitude, latSig,
                        lonSig, latPrecision, lonPrecision, altitude, altSig, altPrecision, speed, speedSig, start));
            }
            return remoteDataSource.sendGeolocation(getToken(), latitude, longitude, latSig, lonSig, latPrecision,
                    lonPrecision, altitude, altSig, altPrecision, speed, speedSig);
        }
        shouldResumeSession();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same resume pattern; otpStep repeats sendOtp with the same channel.
     */
    public Observable<ResponseSuccess> sendOtp(OtpCommunicationChannel channel) {
        int next = flowIndex8 + 31;
        flowCounter8 = next % 128;
        if ((next % 2 != 0 ? 61 : 32) != 61) {
            if ((shouldResumeSession() ? 90 : 39) != 90) {
                Observable<ResponseSuccess> observable = remoteDataSource.sendOtp(getToken(), channel);
                int after = flowIndex8 + 85;
                flowCounter8 = after % 128;
                int afterParity = after % 2;
                return observable;
            }
            IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding().flatMap(start -> repository.otpStep(channel, start));
            int after = flowIndex8 + 29;
            flowCounter8 = after % 128;
            if (after % 2 == 0) {
                return observable;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        shouldResumeSession();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The first test is true when a resume is needed; then signatureStep repeats the upload with
     * the same file and listener.
     */
    public Observable<ResponseSuccess> sendSignature(File image,
            UploadProgressRequestBody.UploadProgressListener listener) {
        boolean needsResume = shouldResumeSession();
        int zero = 0;
        if ((needsResume ? 0 : 1) != 1) {
            int step = flowIndex8 + 111;
            flowCounter8 = step % 128;
            if (step % 2 == 0) {
                IncodeWelcomeRepository repository = this;
                return resumeOnboarding().flatMap(start -> repository.signatureStep(image, listener, start));
            }
            IncodeWelcomeRepository repository = this;
            resumeOnboarding().flatMap(start -> repository.signatureStep(image, listener, start));
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        Observable<ResponseSuccess> observable = remoteDataSource.sendSignature(getToken(), image, listener);
        int after = flowIndex8 + 29;
        flowCounter8 = after % 128;
        if ((after % 2 != 0 ? 1 : zero) != 1) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The resume path goes through resumeObservable and dispatch sum 4, which calls
     * sendUnsafeEnvironment again. The direct path sends the token through
     * RemoteDataSource.dispatch.
     */
    public Observable<ResponseSuccess> sendUnsafeEnvironment() {
        int next = flowCounter8 + 121;
        flowIndex8 = next % 128;
        checkResume: {
            if (next % 2 == 0) {
                boolean needsResume = shouldResumeSession();
                int flag;
                try {
                    int trap = 32 / 0;
                    flag = needsResume ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (flag == 1) {
                    break checkResume;
                }
            } else if ((shouldResumeSession() ? 6 : 63) == 63) {
                break checkResume;
            }
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.resumeObservable(start));
        }
        RemoteDataSource source = this.remoteDataSource;
        Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{source, getToken()}, 1874517557,
                -1874517544, System.identityHashCode(source));
        int after = flowIndex8 + 83;
        flowCounter8 = after % 128;
        int afterParity = after % 2;
        return observable;
    }

    /**
     * Same resume pattern; sendZoomedFrameObservable repeats the call with the same code and
     * image.
     */
    public Observable<ResponseSuccess> sendZoomedFrame(String code, String imgBase64) {
        int next = flowIndex8 + 47;
        flowCounter8 = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 0) {
            if ((shouldResumeSession() ? 55 : 86) != 55) {
                Observable<ResponseSuccess> observable = remoteDataSource.sendZoomedFrame(getToken(), code, imgBase64);
                int after = flowCounter8 + 103;
                flowIndex8 = after % 128;
                int afterParity = after % 2;
                return observable;
            }
            int step = flowIndex8 + 109;
            flowCounter8 = step % 128;
            int stepParity = step % 2;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.sendZoomedFrameObservable(code, imgBase64, start));
        }
        shouldResumeSession();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Written by the OCR copy steps and cleared by clearProfile.
     */
    public void setAddress(String address) {
        int next = flowIndex8 + 23;
        flowCounter8 = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            localDataSource.setAddress(address);
        } else {
            localDataSource.setAddress(address);
            try {
                int trap = 99 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = flowIndex8 + 107;
        flowCounter8 = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Stored through LocalDataSource.dispatch with the value; clearProfile passes null.
     */
    public void setBirthDate(String birthDate) {
        int next = flowIndex8 + 93;
        flowCounter8 = next % 128;
        int parity = next % 2;
        LocalDataSource source = localDataSource;
        // Indirect call through the local data source's dispatcher
        LocalDataSource.dispatch(new Object[]{source, birthDate}, -740122809, 740122819,
                System.identityHashCode(source));
        int after = flowIndex8 + 35;
        flowCounter8 = after % 128;
        if ((after % 2 != 0 ? 77 : 54) != 77) {
            return;
        }
        try {
            int trap = 81 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Called by saveOcrToLocal with the back-side birth date.
     */
    public void setBirthDateSecondId(String birthDate) {
        int next = flowCounter8 + 25;
        flowIndex8 = next % 128;
        int parity = next % 2;
        localDataSource.setBirthDateSecondId(birthDate);
        int after = flowIndex8 + 105;
        flowCounter8 = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int trap = 96 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Written by applyOcrData from the address fields and cleared by clearProfile.
     */
    public void setCity(String city) {
        int next = flowIndex8 + 77;
        flowCounter8 = next % 128;
        if ((next % 2 != 0 ? 40 : 47) != 40) {
            localDataSource.setCity(city);
            return;
        }
        localDataSource.setCity(city);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Written by both OCR copy steps and cleared by clearProfile.
     */
    public void setCurp(String curp) {
        int next = flowIndex8 + 115;
        flowCounter8 = next % 128;
        if ((next % 2 != 0 ? 96 : 2) == 2) {
            localDataSource.setCurp(curp);
            return;
        }
        localDataSource.setCurp(curp);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Value read back by getCurrentLocation.
     */
    public void setCurrentLocation(String location) {
        int next = flowIndex8 + 45;
        flowCounter8 = next % 128;
        int parity = next % 2;
        localDataSource.setCurrentLocation(location);
        int after = flowCounter8 + 115;
        flowIndex8 = after % 128;
        if ((after % 2 == 0 ? 78 : 34) == 34) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * In-memory only; not persisted.
     */
    public void setCurrentModule(Modules module) {
        int next = flowIndex8 + 99;
        flowCounter8 = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            this.currentModule = module;
            try {
                int trap = 90 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.currentModule = module;
        }
    }

    /**
     * In-memory only; not persisted.
     */
    public void setCurrentScreenName(ScreenName screenName) {
        int next = flowIndex8 + 117;
        int counter = flowCounter8 = next % 128;
        int parity = next % 2;
        this.currentScreenName = screenName;
        int after = counter + 1;
        flowIndex8 = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Stored through LocalDataSource.dispatch; applyCustomer writes the approval token here, and
     * the clear paths pass null.
     */
    @Deprecated
    public void setCustomerToken(String token) {
        int next = flowIndex8 + 109;
        flowCounter8 = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            LocalDataSource source = localDataSource;
            LocalDataSource.dispatch(new Object[]{source, token}, -1880371968, 1880371985,
                    System.identityHashCode(source));
            return;
        }
        LocalDataSource source = localDataSource;
        LocalDataSource.dispatch(new Object[]{source, token}, -1880371968, 1880371985,
                System.identityHashCode(source));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * applyCustomer writes the approval UUID here; clearUUID passes null.
     */
    public void setCustomerUUID(String uuid) {
        int next = flowCounter8 + 103;
        flowIndex8 = next % 128;
        int parity = next % 2;
        localDataSource.setCustomerUUID(uuid);
        int after = flowIndex8 + 59;
        flowCounter8 = after % 128;
        int afterParity = after % 2;
    }

    /**
     * applyOcrData passes the chosen document number; clearProfile passes null.
     */
    public void setDocumentNumber(String documentNumber) {
        int next = flowCounter8 + 125;
        flowIndex8 = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            localDataSource.setDocumentNumber(documentNumber);
            return;
        }
        localDataSource.setDocumentNumber(documentNumber);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * saveOcrToLocal passes the back-side document number here.
     */
    public void setDocumentNumberSecondId(String documentNumber) {
        int next = flowCounter8 + 105;
        flowIndex8 = next % 128;
        int parity = next % 2;
        localDataSource.setDocumentNumberSecondId(documentNumber);
        int after = flowIndex8 + 117;
        flowCounter8 = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 54 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }


    private static int stateIndex9;
    private static int stateCounter9;
    private boolean enoughRamAvailableForStreaming;
    private int dateOfExpiryCheckDigit;

    /**
     * In-memory flag read by isDynamicLocalisationAvailable.
     */
    public void setDynamicLocalisationAvailable(boolean available) {
        int counter = IncodeWelcomeRepository.stateCounter9;
        int i = counter + 29;
        stateIndex9 = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 0) {
            this.dynamicLocalisationAvailable = available;
            counter += 99;
            stateIndex9 = counter % 128;
            if ((counter % 2 != 0 ? 15 : 9) == 9) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        this.dynamicLocalisationAvailable = available;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * In-memory flag read by isDynamicStylingAvailable.
     */
    public void setDynamicStylingAvailable(boolean available) {
        int i = stateCounter9 + 111;
        stateIndex9 = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            this.dynamicStylingAvailable = available;
            return;
        }
        this.dynamicStylingAvailable = available;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Writes enoughRamForStreaming, the field that isVideoStreamingAvailable and
     * isEnoughRAMAvailableForStreaming read.
     */
    public void setEnoughRAMAvailableForStreaming(boolean available) {
        int i = stateCounter9 + 71;
        stateIndex9 = i % 128;
        if ((i % 2 != 0 ? 5 : 34) != 5) {
            this.enoughRamForStreaming = available;
        } else {
            this.enoughRamForStreaming = available;
            try {
                int i1 = 14 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * applyOcrData passes the expiry or an empty string; clearProfile passes null.
     */
    public void setExpireAt(String expireAt) {
        int i = stateIndex9 + 7;
        stateCounter9 = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        if ((i1 == 0 ? 1 : 0) == 0) {
            localDataSource.setExpireAt(expireAt);
            int i3 = stateIndex9 + 113;
            stateCounter9 = i3 % 128;
            if ((i3 % 2 != 0 ? 0 : i2) == 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        localDataSource.setExpireAt(expireAt);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * saveOcrToLocal passes the back-side expiry or an empty string.
     */
    public void setExpireAtSecondId(String expireAt) {
        int i = stateCounter9 + 125;
        stateIndex9 = i % 128;
        if ((i % 2 != 0 ? 43 : 65) != 43) {
            localDataSource.setExpireAtSecondId(expireAt);
        } else {
            localDataSource.setExpireAtSecondId(expireAt);
            try {
                int i1 = 58 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = stateCounter9 + 113;
        stateIndex9 = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Sent with every resume request; clearStoredData passes null.
     */
    public void setExternalCustomerId(String externalCustomerId) {
        int i = stateIndex9 + 15;
        stateCounter9 = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 1) {
            localDataSource.setExternalCustomerId(externalCustomerId);
            return;
        }
        localDataSource.setExternalCustomerId(externalCustomerId);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sent with every resume request; clearStoredData passes null.
     */
    public void setExternalId(String externalId) {
        int i = stateCounter9 + 77;
        stateIndex9 = i % 128;
        int i1 = i % 2;
        LocalDataSource dataSource = localDataSource;
        // Routed through the data source's keyed static dispatcher
        LocalDataSource.dispatch(new Object[]{dataSource, externalId}, -93840798, 93840816,
                System.identityHashCode(dataSource));
        int i2 = stateIndex9 + 55;
        stateCounter9 = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Replaces the face list that getFaces reads.
     */
    public void setFaces(List<FaceInfo> faces) {
        int i = stateCounter9 + 51;
        stateIndex9 = i % 128;
        int i1 = i % 2;
        localDataSource.setFaces(faces);
        int i2 = stateCounter9 + 31;
        stateIndex9 = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Written by the OCR copy steps and cleared by clearProfile.
     */
    public void setFirstName(String firstName) {
        int i = stateCounter9 + 21;
        stateIndex9 = i % 128;
        int i1 = i % 2;
        localDataSource.setFirstName(firstName);
        int i2 = stateCounter9 + 33;
        stateIndex9 = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int i3 = 27 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Written by the OCR copy steps and cleared by clearProfile.
     */
    public void setFullName(String fullName) {
        int i = stateCounter9 + 3;
        stateIndex9 = i % 128;
        int i1 = i % 2;
        localDataSource.setFullName(fullName);
        int i2 = stateCounter9 + 7;
        stateIndex9 = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Only this setter writes the second-ID full name here.
     */
    public void setFullNameSecondId(String fullName) {
        int i = stateCounter9 + 103;
        stateIndex9 = i % 128;
        if ((i % 2 != 0 ? 79 : 91) == 91) {
            localDataSource.setFullNameSecondId(fullName);
            int i1 = stateIndex9 + 111;
            stateCounter9 = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        localDataSource.setFullNameSecondId(fullName);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Written by applyOcrData and cleared by clearProfile.
     */
    public void setGender(String gender) {
        int i = stateIndex9 + 121;
        stateCounter9 = i % 128;
        if ((i % 2 == 0 ? 1 : 0) == 0) {
            localDataSource.setGender(gender);
            return;
        }
        localDataSource.setGender(gender);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Written by applyOcrData and saveOcrFields, cleared by clearProfile.
     */
    public void setGivenNameMrz(String givenName) {
        int i = stateCounter9 + 51;
        stateIndex9 = i % 128;
        if ((i % 2 != 0 ? 84 : 28) != 84) {
            localDataSource.setGivenNameMrz(givenName);
            int i1 = stateIndex9 + 31;
            stateCounter9 = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        localDataSource.setGivenNameMrz(givenName);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Only this setter writes the house number here.
     */
    public void setHouseNumber(String houseNumber) {
        int i = stateIndex9 + 19;
        stateCounter9 = i % 128;
        if ((i % 2 == 0 ? 45 : 34) != 34) {
            localDataSource.setHouseNumber(houseNumber);
            try {
                int i1 = 97 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            localDataSource.setHouseNumber(houseNumber);
        }
    }

    /**
     * Stored through LocalDataSource.dispatch; applyOcrData passes the OCR CIC.
     */
    public void setIdCic(String idCic) {
        int i = stateCounter9 + 89;
        stateIndex9 = i % 128;
        int i1 = i % 2;
        LocalDataSource dataSource = localDataSource;
        LocalDataSource.dispatch(new Object[]{dataSource, idCic}, -1255586560, 1255586576,
                System.identityHashCode(dataSource));
        int i2 = stateCounter9 + 117;
        stateIndex9 = i2 % 128;
        if ((i2 % 2 != 0 ? 54 : 32) == 32) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Written from each start or resume response; clearSession passes null.
     */
    public void setInterviewCode(String interviewCode) {
        int i = stateIndex9 + 99;
        stateCounter9 = i % 128;
        int i1 = i % 2;
        localDataSource.setInterviewCode(interviewCode);
        int i2 = stateCounter9 + 7;
        stateIndex9 = i2 % 128;
        if ((i2 % 2 != 0 ? 84 : 17) == 17) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Written from each start or resume response. Together with a null token, a stored value here
     * makes shouldResumeSession return true.
     */
    public void setInterviewId(String interviewId) {
        int i = stateCounter9 + 67;
        stateIndex9 = i % 128;
        int i1 = i % 2;
        localDataSource.setInterviewId(interviewId);
        int i2 = stateIndex9 + 99;
        stateCounter9 = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Value read back by getInterviewSessionId.
     */
    public void setInterviewSessionId(String interviewSessionId) {
        int i = stateIndex9 + 111;
        stateCounter9 = i % 128;
        if ((i % 2 == 0 ? 41 : 52) != 52) {
            localDataSource.setInterviewSessionId(interviewSessionId);
            try {
                int i1 = 38 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            localDataSource.setInterviewSessionId(interviewSessionId);
        }
    }

    /**
     * Value read back by getInterviewToken.
     */
    public void setInterviewToken(String interviewToken) {
        int i = stateIndex9 + 65;
        stateCounter9 = i % 128;
        if ((i % 2 == 0 ? 73 : 5) != 5) {
            localDataSource.setInterviewToken(interviewToken);
            try {
                int i1 = 44 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            localDataSource.setInterviewToken(interviewToken);
        }
    }

    /**
     * Written by the OCR copy steps and cleared by clearProfile.
     */
    public void setIssuingCountry(String issuingCountry) {
        int i = stateIndex9 + 49;
        stateCounter9 = i % 128;
        if ((i % 2 == 0 ? 78 : 36) != 78) {
            localDataSource.setIssuingCountry(issuingCountry);
        } else {
            localDataSource.setIssuingCountry(issuingCountry);
            try {
                int i1 = 23 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Written by applyOcrData and saveOcrFields, cleared by clearProfile.
     */
    public void setLastName(String lastName) {
        int i = stateCounter9 + 9;
        stateIndex9 = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            localDataSource.setLastName(lastName);
            try {
                int i1 = 97 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            localDataSource.setLastName(lastName);
        }
    }

    /**
     * Written by the OCR copy steps and cleared by clearProfile.
     */
    public void setLastNameMrz(String lastName) {
        int i = stateCounter9 + 3;
        stateIndex9 = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            localDataSource.setLastNameMrz(lastName);
            int i1 = stateCounter9 + 93;
            stateIndex9 = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        localDataSource.setLastNameMrz(lastName);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * No resume step; the flag goes out with the stored token.
     */
    public Observable<ResponseSuccess> setManualIdCheckNeeded(boolean needed) {
        int i = stateCounter9 + 49;
        stateIndex9 = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return remoteDataSource.setManualIdCheckNeeded(getToken(), needed);
        }
        remoteDataSource.setManualIdCheckNeeded(getToken(), needed);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * No resume step; the token and boxed flag go to RemoteDataSource.dispatch.
     */
    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(boolean needed) {
        int i = stateIndex9 + 93;
        stateCounter9 = i % 128;
        int i1 = i % 2;
        RemoteDataSource dataSource = this.remoteDataSource;
        Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{dataSource, getToken(),
                Boolean.valueOf(needed)}, -1258003868, 1258003869, System.identityHashCode(dataSource));
        int i2 = stateCounter9 + 99;
        stateIndex9 = i2 % 128;
        if ((i2 % 2 != 0 ? 79 : 90) != 79) {
            return observable;
        }
        try {
            int i3 = 26 / 0;
            return observable;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Written by both OCR copy steps and cleared by clearProfile.
     */
    public void setMiddleName(String middleName) {
        int i = stateCounter9 + 57;
        stateIndex9 = i % 128;
        if ((i % 2 != 0 ? 69 : 0) == 0) {
            localDataSource.setMiddleName(middleName);
            int i1 = stateIndex9 + 89;
            stateCounter9 = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        localDataSource.setMiddleName(middleName);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Value read back by getModelAndLibsPath.
     */
    public void setModelAndLibsPath(String path) {
        int i = stateCounter9 + 107;
        stateIndex9 = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            localDataSource.setModelAndLibsPath(path);
            int i1 = stateIndex9 + 125;
            stateCounter9 = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        localDataSource.setModelAndLibsPath(path);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * In-memory only; copied from start and resume responses.
     */
    public void setOptInCompanyName(String companyName) {
        int i = stateCounter9 + 101;
        stateIndex9 = i % 128;
        if ((i % 2 != 0 ? 23 : 45) != 23) {
            optInCompanyName = companyName;
        } else {
            optInCompanyName = companyName;
            try {
                int i1 = 31 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * In-memory only; copied from start and resume responses and reset to false by
     * clearConsentInformation.
     */
    public void setOptInEnabled(boolean enabled) {
        int i = stateCounter9 + 119;
        int i1 = stateIndex9 = i % 128;
        int i2 = i % 2;
        optInEnabled = enabled;
        int i3 = i1 + 91;
        stateCounter9 = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Proof-of-address city, written by applyOcrData from the statement fields.
     */
    public void setPoaCity(String city) {
        int i = stateCounter9 + 43;
        stateIndex9 = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            localDataSource.setPoaCity(city);
            try {
                int i1 = 18 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            localDataSource.setPoaCity(city);
        }
    }

    /**
     * Proof-of-address postal code, written by applyOcrData from the statement fields.
     */
    public void setPoaPostalCode(String postalCode) {
        int i = stateCounter9 + 71;
        stateIndex9 = i % 128;
        if ((i % 2 != 0 ? 96 : 44) != 96) {
            localDataSource.setPoaPostalCode(postalCode);
        } else {
            localDataSource.setPoaPostalCode(postalCode);
            try {
                int i1 = 35 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Stored through LocalDataSource.dispatch; clearProfile passes null.
     */
    public void setPoaState(String state) {
        int i = stateIndex9 + 125;
        stateCounter9 = i % 128;
        int i1 = i % 2;
        LocalDataSource dataSource = localDataSource;
        LocalDataSource.dispatch(new Object[]{dataSource, state}, 530729114, -530729110,
                System.identityHashCode(dataSource));
        int i2 = stateIndex9 + 57;
        stateCounter9 = i2 % 128;
        if ((i2 % 2 == 0 ? 93 : 9) != 93) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Stored through LocalDataSource.dispatch; clearProfile passes null.
     */
    public void setPoaStreet(String street) {
        int i = stateIndex9 + 113;
        stateCounter9 = i % 128;
        int i1 = i % 2;
        LocalDataSource dataSource = localDataSource;
        LocalDataSource.dispatch(new Object[]{dataSource, street}, -1062790028, 1062790055,
                System.identityHashCode(dataSource));
        int i2 = stateCounter9 + 117;
        stateIndex9 = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Written by applyOcrData and cleared by clearProfile.
     */
    public void setPostalCode(String postalCode) {
        int i = stateIndex9 + 73;
        stateCounter9 = i % 128;
        if ((i % 2 == 0 ? 59 : 89) != 59) {
            localDataSource.setPostalCode(postalCode);
        } else {
            localDataSource.setPostalCode(postalCode);
            try {
                int i1 = 72 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * In-memory flag read by isSkipGlareBackId.
     */
    public void setSkipGlareBackId(boolean skip) {
        int i = stateCounter9 + 21;
        int i1 = i % 128;
        stateIndex9 = i1;
        if ((i % 2 != 0 ? 93 : 62) == 62) {
            skipGlareBackId = skip;
            i1 += 35;
            stateCounter9 = i1 % 128;
            if ((i1 % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int i2 = 85 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        skipGlareBackId = skip;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Written by applyOcrData and cleared by clearProfile.
     */
    public void setState(String state) {
        int i = stateCounter9 + 121;
        stateIndex9 = i % 128;
        int i1 = i % 2;
        localDataSource.setState(state);
        int i2 = stateCounter9 + 103;
        stateIndex9 = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Written by the OCR copy steps and cleared by clearProfile.
     */
    public void setStreet(String street) {
        int i = stateIndex9 + 89;
        stateCounter9 = i % 128;
        int i1 = i % 2;
        localDataSource.setStreet(street);
        int i2 = stateIndex9 + 35;
        stateCounter9 = i2 % 128;
        if ((i2 % 2 == 0 ? 61 : 43) != 61) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Storing null while an interview id is stored makes shouldResumeSession return true, which
     * sends the next session call through resumeOnboarding first.
     */
    public void setToken(String token) {
        int i = stateIndex9 + 41;
        stateCounter9 = i % 128;
        if ((i % 2 == 0 ? 33 : 39) != 33) {
            localDataSource.setToken(token);
            int i1 = stateCounter9 + 53;
            stateIndex9 = i1 % 128;
            if ((i1 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int i2 = 1 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        localDataSource.setToken(token);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * In-memory flag read by isVideoStreamingAvailable and isVideoStreamingDependencyAvailable.
     */
    public void setVideoStreamingDependencyAvailable(boolean available) {
        int counter = IncodeWelcomeRepository.stateCounter9;
        int i = counter + 87;
        stateIndex9 = i % 128;
        int i1 = i % 2;
        this.videoStreamingDependencyAvailable = available;
        int i2 = counter + 45;
        stateIndex9 = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The five arguments go to RemoteDataSource.dispatch without a token. Each emitted start
     * response passes through handleOnboardingStart, which clears the previous session before
     * storing the new values, so downstream operators already see the new token.
     */
    public Observable<ResponseOnboardingStart> startOnboarding(String id, String code, Map<String, String> fields,
            String option, String extra) {
        int i = stateIndex9 + 59;
        stateCounter9 = i % 128;
        int i1 = i % 2;
        RemoteDataSource dataSource = this.remoteDataSource;
        IncodeWelcomeRepository repository = this;
        Observable observable = ((Observable) RemoteDataSource.dispatch(new Object[]{dataSource, id, code, fields, option, extra},
                960702996, -960702991, System.identityHashCode(dataSource)))
                .doOnNext((Consumer<ResponseOnboardingStart>) start -> repository.handleOnboardingStart(start));
        int i2 = stateIndex9 + 79;
        stateCounter9 = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    /**
     * When shouldResumeSession() is true, the recording is not started with the current token
     * directly. The onboarding session is resumed first, and the call is then chained on the start
     * response that the resume emits.
     */
    public Single<ResponseSuccess> startOpenTokStreamRecording(String sessionId, String streamId, String extra) {
        int i = stateIndex9 + 63;
        stateCounter9 = i % 128;
        int i1 = i % 2;
        if ((shouldResumeSession() ? 1 : 0) != 0) {
            IncodeWelcomeRepository repository = this;
            // Resume the onboarding session first, then start the recording with it
            Single single = resumeOnboarding().singleOrError()
                    .flatMap(start -> repository.startRecording(sessionId, streamId, extra, start));
            int i2 = stateCounter9 + 73;
            stateIndex9 = i2 % 128;
            int i3 = i2 % 2;
            return single;
        }
        // No onSubscribe hook on this path, unlike stopOpenTokStreamRecording.
        return remoteDataSource.startOpenTokStreamRecording(getToken(), sessionId, streamId, extra);
    }


    /*
     * This repository is application-scoped and combines the local and remote data sources. Calls that
     * depend on an onboarding start resume onboarding first when shouldResumeSession() reports it is
     * missing.
     */

    private boolean enabledFlag;

    private int counter;

    private int revision;

    private boolean ready;

    private static int[] encodedKeys;
    private static int stateBase10;
    private static int stateCursor10;
    private static int sequence10;
    private static int sequenceNext;

    /**
     * Same resume pattern; stopRecordingWithStart repeats the call with the same stream id and
     * callback.
     */
    public Single<ResponseSuccess> stopOpenTokStreamRecording(String streamId, Function0<Unit> onSubscribe) {
        int i = sequence10 + 29;
        sequenceNext = i % 128;
        if (i % 2 != 0) {
            if ((shouldResumeSession() ? 90 : 26) != 26) {
                IncodeWelcomeRepository repository = this;
                Single single = resumeOnboarding().singleOrError()
                        .flatMap(start -> repository.stopRecordingWithStart(streamId, onSubscribe, start));
                int i1 = sequenceNext + 71;
                sequence10 = i1 % 128;
                if ((i1 % 2 != 0 ? 16 : 23) != 16) {
                    return single;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // The callback runs on each subscription; the Disposable is received but not used.
            Single<ResponseSuccess> single = remoteDataSource.stopOpenTokStreamRecording(getToken(), streamId)
                    .doOnSubscribe(disposable -> cancelSubscription(onSubscribe, disposable));
            int i1 = sequence10 + 53;
            sequenceNext = i1 % 128;
            if (i1 % 2 != 0) {
                return single;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        shouldResumeSession();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The stored interview id goes out with the token, form id and form data, so both should be
     * stored before calling.
     */
    public Single<ResponseSuccess> submitDynamicForm(String formId, String formData) {
        int i = sequence10 + 115;
        sequenceNext = i % 128;
        int i1 = i % 2;
        RemoteDataSource remoteDataSource = this.remoteDataSource;
        Single single = (Single) RemoteDataSource.dispatch(
                new Object[]{remoteDataSource, getToken(), formId, formData, getInterviewId()},
                -367954809, 367954811, System.identityHashCode(remoteDataSource));
        int i2 = sequenceNext + 65;
        sequence10 = i2 % 128;
        int i3 = i2 % 2;
        return single;
    }

    /**
     * SecurityUtils.getSecureToken() takes the place of the session token.
     */
    public Single<ResponseSuccess> updateLivenessStat(String type, float first, float second, float third,
            float fourth, FaceProcessingUtils.DetectionData detectionData, String extra, boolean flag, float value,
            SelfieScan.FaceAuthMode faceAuthMode) {
        int i = sequence10 + 3;
        sequenceNext = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 1) {
            return remoteDataSource.updateLivenessStat(SecurityUtils.getSecureToken(), type, first, second, third, fourth,
                    detectionData, extra, flag, value, faceAuthMode);
        }
        remoteDataSource.updateLivenessStat(SecurityUtils.getSecureToken(), type, first, second, third, fourth,
                detectionData, extra, flag, value, faceAuthMode);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * In delayed mode the file is not uploaded and a small locally built body is returned.
     */
    public Observable<ResponseBody> uploadExternalScreenshot(String id, File file) {
        int i = sequence10 + 93;
        sequenceNext = i % 128;
        int i1 = i % 2;
        if ((isOffline() ? 0 : 1) != 1) {
            int i2 = sequenceNext + 113;
            sequence10 = i2 % 128;
            return Observable.just((i2 % 2 != 0 ? 0 : 1) != 0 ? ResponseBody.create(new byte[0], null)
                    : ResponseBody.create(new byte[1], null));
        }
        Observable<ResponseBody> observable = remoteDataSource.uploadExternalScreenshot(id, file);
        int i2 = sequence10 + 117;
        sequenceNext = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    /**
     * Uploads the file under the caller's id without a session token.
     */
    public Single<ResponseBody> uploadVideo(String id, File file) {
        int i = sequenceNext + 57;
        sequence10 = i % 128;
        int i1 = i % 2;
        Single<ResponseBody> single = remoteDataSource.uploadVideo(id, file);
        int i2 = sequenceNext + 33;
        sequence10 = i2 % 128;
        if ((i2 % 2 != 0 ? 24 : 55) != 55) {
            try {
                int i3 = 20 / 0;
                return single;
            } catch (Throwable e) {
                throw e;
            }
        }
        return single;
    }

    /**
     * No resume step; the RFC goes out with the stored token.
     */
    public Single<ResponseValidateRfc> validateRfc(String rfc) {
        int i = sequenceNext + 13;
        sequence10 = i % 128;
        return remoteDataSource.validateRfc(getToken(), rfc);
    }

    /**
     * The resume path goes through stringStartObservable and dispatch sum 13, which calls
     * verifyFace again with the stored token and interview id.
     */
    public Observable<ResponseVerifyFace> verifyFace(String id) {
        if ((shouldResumeSession() ? 0 : 1) != 1) {
            int i = sequenceNext + 33;
            sequence10 = i % 128;
            int i1 = i % 2;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.stringStartObservable(id, start));
        }
        Observable<ResponseVerifyFace> observable;
        try {
            observable = remoteDataSource.verifyFace(getToken(), id, getInterviewId());
        } catch (Exception e) {
            // An exception thrown while building the request is logged at info level with a
            // decoded message and returned as an error stream, so it never reaches the caller as a
            // throw.
            int[] encoded = {2094852288, -473264853, 933705726, 1874019754, -1434925501, 950192768, 383786707,
                    -420329099, -1277670452, 1031988405, -1100946770, -2081987017};
            float complexToFloat = TypedValue.complexToFloat(0);
            int length = 22 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeStrings(encoded, length, out);
            Timber.i(e, ((String) out[0]).intern());
            return Observable.error(e);
        }
        int i = sequenceNext + 91;
        sequence10 = i % 128;
        if ((i % 2 != 0 ? 41 : 89) == 89) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * No resume step; the code goes out with the stored token.
     */
    public Observable<ResponseSuccess> verifyInterviewCode(String code) {
        int i = sequenceNext + 113;
        sequence10 = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> observable = remoteDataSource.verifyInterviewCode(getToken(), code);
        int i2 = sequence10 + 105;
        sequenceNext = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same resume pattern; compareIdStep repeats the comparison with the same id.
     */
    public Observable<ResponseCompareId> videoSelfieCompareBackId(String id) {
        if (shouldResumeSession()) {
            int i = sequenceNext + 71;
            sequence10 = i % 128;
            int i1 = i % 2 != 0 ? 52 : 71;
            Observable<ResponseOnboardingStart> observable = resumeOnboarding();
            if (i1 != 52) {
                IncodeWelcomeRepository repository = this;
                return observable.flatMap(start -> repository.compareIdStep(id, start));
            }
            IncodeWelcomeRepository repository = this;
            observable.flatMap(start -> repository.compareIdStep(id, start));
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        Observable<ResponseCompareId> observable = remoteDataSource.videoSelfieCompareBackId(getToken(), id);
        int i = sequenceNext + 7;
        sequence10 = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same resume pattern; videoSelfieObservable repeats it. The direct path sends the token and
     * id through RemoteDataSource.dispatch.
     */
    public Observable<ResponseSuccess> videoSelfieCompareBackIdOcr(String id) {
        int i = sequenceNext + 91;
        sequence10 = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            if (shouldResumeSession()) {
                IncodeWelcomeRepository repository = this;
                Observable observable = resumeOnboarding()
                        .flatMap(start -> repository.videoSelfieObservable(id, start));
                int i1 = sequenceNext + 65;
                sequence10 = i1 % 128;
                int i2 = i1 % 2;
                return observable;
            }
            RemoteDataSource remoteDataSource = this.remoteDataSource;
            return (Observable) RemoteDataSource.dispatch(new Object[]{remoteDataSource, getToken(), id}, 615047028,
                    -615047009, System.identityHashCode(remoteDataSource));
        }
        shouldResumeSession();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The resume path goes through fetchIdSummaryStep and dispatch sum 15, which calls this method
     * again with the same id.
     */
    public Observable<ResponseCompareId> videoSelfieCompareFrontId(String id) {
        int i = sequenceNext + 75;
        sequence10 = i % 128;
        int i1 = i % 2;
        if ((shouldResumeSession() ? 0 : 1) != 1) {
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.fetchIdSummaryStep(id, start));
        }
        Observable<ResponseCompareId> observable = remoteDataSource.videoSelfieCompareFrontId(getToken(), id);
        int i2 = sequenceNext + 63;
        sequence10 = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    /**
     * Same resume pattern; compareFrontIdOcrWithStart repeats the call with the same id.
     */
    public Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr(String id) {
        if ((shouldResumeSession() ? 1 : 0) != 0) {
            int i = sequence10 + 15;
            sequenceNext = i % 128;
            int i1 = i % 2;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.compareFrontIdOcrWithStart(id, start));
        }
        Observable<ResponseSuccess> observable = remoteDataSource.videoSelfieCompareFrontIdOcr(getToken(), id);
        int i = sequence10 + 9;
        sequenceNext = i % 128;
        if ((i % 2 == 0 ? 76 : 44) != 76) {
            return observable;
        }
        try {
            return observable;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decrypts the encoded words with the key schedule in encodedKeys and stores
    // the first outLength characters of the result in out[0].
    private static void decodeStrings(int[] encoded, int outLength, Object[] out) {
        try {
            CipherState decoder = new CipherState();
            char[] buffer = new char[4];
            // Each pair of ints gives four chars, so symbols holds two chars per int; outLength
            // picks how many are kept.
            char[] symbols = new char[encoded.length * 2];
            int[] keys = IncodeWelcomeRepository.encodedKeys;
            Throwable e;
            l1: {
                // When encodedKeys is set, every key is first converted through a reflected
                // int-to-int method. The Method is looked up once and cached in
                // LayoutInfo.methodCache under a fixed int key, so later calls skip the class and
                // name lookup.
                if (keys != null) {
                    int i1 = stateBase10;
                    int i2 = i1 + 31;
                    stateCursor10 = i2 % 128;
                    int length;
                    int[] converted;
                    int i3;
                    if ((i2 % 2 != 0 ? 88 : 13) != 13) {
                        length = keys.length;
                        converted = new int[length];
                        i3 = 1;
                    } else {
                        length = keys.length;
                        converted = new int[length];
                        i3 = 0;
                    }
                    i1 += 81;
                    stateCursor10 = i1 % 128;
                    int i4 = i1 % 2;
                    for (; i3 < length; i3++) {
                        int key = keys[i3];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Map methodCache = LayoutInfo.methodCache;
                            Object cached = methodCache.get(346812283);
                            if (cached == null) {
                                char seed = (char) (-16723274 - Color.rgb(0, 0, 0));
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class clazz = (Class) LayoutInfo.loadClass(seed,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 750,
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 65);
                                byte b = (byte) 0;
                                Object[] names = new Object[1];
                                buildLookupName(b, (byte) (b | 0xd), b, names);
                                cached = clazz.getMethod((String) names[0], int.class);
                                methodCache.put(346812283, cached);
                            }
                            intValue = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        converted[i3] = intValue;
                    }
                    keys = converted;
                }
                // The round schedule copies length entries from encodedKeys, converted again the
                // same way.
                int length = keys.length;
                int[] schedule = new int[length];
                int[] source = IncodeWelcomeRepository.encodedKeys;
                if ((source != null ? 0 : 1) != 1) {
                    int sourceLength = source.length;
                    int[] converted = new int[sourceLength];
                    for (int i1 = 0; i1 < sourceLength; i1++) {
                        int i2 = stateBase10 + 109;
                        stateCursor10 = i2 % 128;
                        int i3 = i2 % 2;
                        int key = source[i1];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Map methodCache = LayoutInfo.methodCache;
                            Object cached = methodCache.get(346812283);
                            if (cached == null) {
                                Class clazz = (Class) LayoutInfo.loadClass((char) (View.MeasureSpec.getMode(0)
                                        + 53942), 751 - Color.green(0), 65 - TextUtils.indexOf("", "", 0, 0));
                                byte b = (byte) 0;
                                Object[] names = new Object[1];
                                buildLookupName(b, (byte) (b | 0xd), b, names);
                                cached = clazz.getMethod((String) names[0], int.class);
                                methodCache.put(346812283, cached);
                            }
                            intValue = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        converted[i1] = intValue;
                    }
                    source = converted;
                }
                System.arraycopy(source, 0, schedule, 0, length);
                decoder.position = 0;
                // One pass handles one block; the loop ends when decoder.position reaches the end
                // of encoded.
                l2: while (true) {
                    int position = decoder.position;
                    if ((position < encoded.length ? 1 : 0) != 0) {
                        int word = encoded[position];
                        // Two ints make one 64-bit block: the high and low halves of each int
                        // become four 16-bit chars, and the block's left and right words are
                        // rebuilt from them.
                        char c = buffer[0] = (char) (word >> 16);
                        char c1 = buffer[1] = (char) word;
                        char c2 = buffer[2] = (char) (encoded[position + 1] >> 16);
                        position++;
                        char c3 = buffer[3] = (char) encoded[position];
                        decoder.left = (c << 16) + c1;
                        decoder.right = (c2 << 16) + c3;
                        // The schedule is permuted before and after each block, so consecutive
                        // blocks see the keys in different arrangements.
                        BlockCipherState.permuteKeys(schedule);
                        int round = 0;
                        // Sixteen Feistel-style rounds: the left word is XORed with the round key
                        // and mixed, a reflected call combines the result with the decoder state,
                        // and the halves swap.
                        while (round < 16) {
                            int i3 = stateBase10 + 77;
                            stateCursor10 = i3 % 128;
                            if (i3 % 2 != 0) {
                                int mixed = BlockCipherState.roundFunction(decoder.left ^= schedule[round]);
                                int intValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = decoder;
                                    args[2] = decoder;
                                    args[1] = mixed;
                                    args[0] = decoder;
                                    Map methodCache = LayoutInfo.methodCache;
                                    Object cached = methodCache.get(1128742273);
                                    if (cached == null) {
                                        char seed = (char) (51699 - Color.argb(0, 0, 0, 0));
                                        int offset = View.MeasureSpec.getMode(0) + 2897;
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        Class clazz = (Class) LayoutInfo.loadClass(seed, offset,
                                                30 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                        byte b = (byte) 0;
                                        Object[] names = new Object[1];
                                        buildLookupName(b, (byte) (b | 0xb), b, names);
                                        cached = clazz.getMethod((String) names[0], Object.class, int.class,
                                                Object.class, Object.class);
                                        methodCache.put(1128742273, cached);
                                    }
                                    intValue = (Integer) ((Method) cached).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l2;
                                }
                                decoder.left = decoder.right;
                                decoder.right = intValue;
                                round += 97;
                                continue;
                            }
                            int mixed = BlockCipherState.roundFunction(decoder.left ^= schedule[round]);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = decoder;
                                args[2] = decoder;
                                args[1] = mixed;
                                args[0] = decoder;
                                Map methodCache = LayoutInfo.methodCache;
                                Object cached = methodCache.get(1128742273);
                                if (cached == null) {
                                    Class clazz = (Class) LayoutInfo.loadClass((char) (TextUtils.indexOf("", "",
                                            0) + 51699), Color.rgb(0, 0, 0) + 16780113,
                                            View.combineMeasuredStates(0, 0) + 29);
                                    byte b = (byte) 0;
                                    Object[] names = new Object[1];
                                    buildLookupName(b, (byte) (b | 0xb), b, names);
                                    cached = clazz.getMethod((String) names[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    methodCache.put(1128742273, cached);
                                }
                                intValue = (Integer) ((Method) cached).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            decoder.left = decoder.right;
                            decoder.right = intValue;
                            round++;
                        }
                        // After the rounds the halves are swapped and XORed with schedule entries
                        // 16 and 17, so the schedule needs at least eighteen entries.
                        int left = decoder.left;
                        int right = decoder.right;
                        int newRight = left ^ schedule[16];
                        decoder.right = newRight;
                        int newLeft = right ^ schedule[17];
                        decoder.left = newLeft;
                        buffer[0] = (char) (newLeft >>> 16);
                        buffer[1] = (char) newLeft;
                        buffer[2] = (char) (newRight >>> 16);
                        buffer[3] = (char) newRight;
                        BlockCipherState.permuteKeys(schedule);
                        // The four output chars land at position*2 to position*2+3.
                        // decoder.position is not changed in this method after being set to 0, so
                        // progress to the next block rests on the reflected call that receives the
                        // decoder.
                        int current = decoder.position;
                        symbols[current * 2] = buffer[0];
                        symbols[current * 2 + 1] = buffer[1];
                        symbols[current * 2 + 2] = buffer[2];
                        symbols[current * 2 + 3] = buffer[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = decoder;
                            args[0] = decoder;
                            Map methodCache = LayoutInfo.methodCache;
                            Object cached = methodCache.get(-446471101);
                            if (cached == null) {
                                char seed = (char) (-1 - MotionEvent.axisFromString(""));
                                int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 3147;
                                float minVolume = AudioTrack.getMinVolume();
                                Class clazz = (Class) LayoutInfo.loadClass(seed, offset,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 31);
                                byte b = (byte) 0;
                                Object[] names = new Object[1];
                                buildLookupName(b, (byte) (b | 0xa), b, names);
                                cached = clazz.getMethod((String) names[0], Object.class, Object.class);
                                methodCache.put(-446471101, cached);
                            }
                            ((Method) cached).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    // Only the first outLength chars of the decoded buffer become the string.
                    out[0] = new String(symbols, 0, outLength);
                    return;
                }
            }
            // A failure from a reflected call is unwrapped to its cause before being rethrown, and
            // the outer catch turns checked throwables into RuntimeException through
            // rethrowUnchecked.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }


    /**
     * Byte source for buildLookupName; decodeNameChars also reads its length.
     */
    private static final byte[] encodedKeyBytes = null;
    private static int stateCursor11;
    private static int stateBase11;
    private static int cursorStep;
    private static int cursorBase;
    private static char keyChar;
    /**
     * Character grid that decodeNameChars reads by row and column, with width chars in each row.
     */
    private static char[] lookupTable;
    private int statusValue;
    private int stateIndex;
    private boolean skipCurrentValidationPhase;
    private int stepCount;

    // Decodes an obfuscated string through a pair-substitution table resolved by reflection.
    private static void decodeNameChars(String encoded, byte offset, int length, Object[] result) {
        try {
            Object source;
            // A null string is passed on as a null char array.
            if (encoded != null) {
                int step = stateCursor11 + 71;
                stateBase11 = step % 128;
                if (step % 2 == 0) {
                    source = encoded.toCharArray();
                    try {
                        int unused = 35 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    source = encoded.toCharArray();
                }
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            DecodeState state = new DecodeState();
            char[] table = IncodeWelcomeRepository.lookupTable;
            Throwable error;
            decode: {
                // The grid is first mapped char by char through a reflected char-to-char method,
                // cached under a fixed int key like the other lookups.
                if ((table != null ? 0 : 1) == 0) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    int step = stateBase11 + 115;
                    stateCursor11 = step % 128;
                    int parity = step % 2;
                    int index = 0;
                    while (index < tableLength) {
                        char entry = table[index];
                        char mappedValue;
                        try {
                            Object[] args = {(int) entry};
                            Map methodCache = LayoutInfo.methodCache;
                            Object method = methodCache.get(1555887860);
                            if (method == null) {
                                Class type = (Class) LayoutInfo.loadClass((char) (TextUtils.indexOf("", "", 0, 0)
                                        + 31626), 686 - ExpandableListView.getPackedPositionGroup(0L),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 65);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                buildLookupName(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], int.class);
                                methodCache.put(1555887860, method);
                            }
                            mappedValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        mapped[index] = mappedValue;
                        index++;
                        int nextStep = stateBase11 + 91;
                        stateCursor11 = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }
                    table = mapped;
                }
                // keyChar, mapped through the same method, gives the grid width used for every row
                // and column computation below.
                char keyValue = keyChar;
                char width;
                try {
                    Object[] args = {(int) keyValue};
                    Map methodCache = LayoutInfo.methodCache;
                    Object method = methodCache.get(1555887860);
                    if (method == null) {
                        char classKey = (char) (View.MeasureSpec.getSize(0) + 31626);
                        int classOffset = (ViewConfiguration.getTouchSlop() >> 8) + 686;
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) LayoutInfo.loadClass(classKey, classOffset,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 64);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        buildLookupName(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], int.class);
                        methodCache.put(1555887860, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                char[] decoded = new char[length];
                int pairLength;
                // For an odd length the last char is decoded alone by subtracting offset, and the
                // rest are decoded in pairs.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (chars[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    state.position = 0;
                    while (true) {
                        int position = state.position;
                        if ((position < pairLength ? 3 : 69) == 69) {
                            break;
                        }
                        char first = chars[position];
                        state.first = first;
                        char second = chars[position + 1];
                        state.second = second;
                        // A pair of equal chars is decoded by subtracting offset from each char.
                        if (first == second) {
                            int step = stateCursor11 + 1;
                            stateBase11 = step % 128;
                            int parity = step % 2;
                            decoded[position] = (char) (first - offset);
                            position++;
                            decoded[position] = (char) (second - offset);
                        } else {
                            Map methodCache;
                            int lookupResult;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                methodCache = LayoutInfo.methodCache;
                                Object method = methodCache.get(-1754146101);
                                if (method == null) {
                                    char classKey = (char) (51699 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class type = (Class) LayoutInfo.loadClass(classKey,
                                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                            + 2896, View.resolveSize(0, 0) + 29);
                                    byte keyLength = (byte) encodedKeyBytes.length;
                                    Object[] name = new Object[1];
                                    buildLookupName((byte) 0, keyLength, (byte) (keyLength - 4), name);
                                    String methodName = (String) name[0];
                                    Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intType;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intType;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intType;
                                    parameterTypes[12] = Object.class;
                                    method = type.getMethod(methodName, parameterTypes);
                                    methodCache.put(-1754146101, method);
                                }
                                lookupResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            int secondColumn = state.secondColumn;
                            // When the reflected lookup equals the second column, a second
                            // reflected call gives the first index and the second index is
                            // secondRow*width+secondColumn.
                            if (lookupResult == secondColumn) {
                                int step = stateCursor11 + 83;
                                stateBase11 = step % 128;
                                int parity = step % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = methodCache.get(550220432);
                                    if (method == null) {
                                        Class type = (Class) LayoutInfo.loadClass((char) (ViewConfiguration.getTouchSlop()
                                                >> 8), android.os.Process.getGidForName("") + 2120,
                                                TextUtils.lastIndexOf("", '0') + 54);
                                        byte nameStart = (byte) 0;
                                        byte nameShift = (byte) (nameStart + 3);
                                        Object[] name = new Object[1];
                                        buildLookupName(nameStart, nameShift, (byte) (nameShift - 3), name);
                                        String methodName = (String) name[0];
                                        Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intType;
                                        parameterTypes[7] = intType;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intType;
                                        parameterTypes[10] = Object.class;
                                        method = type.getMethod(methodName, parameterTypes);
                                        methodCache.put(550220432, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                int current = state.position;
                                decoded[current] = table[firstIndex];
                                decoded[current + 1] = table[secondIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // Pairs in one row take the chars one column to the left, wrapping
                                // around: with width 5, column 0 becomes (0+5-1)%5 = 4. Pairs in
                                // different rows swap their columns.
                                if ((firstRow == secondRow ? 0 : 1) != 1) {
                                    int step = stateCursor11 + 67;
                                    stateBase11 = step % 128;
                                    int parity = step % 2;
                                    int firstColumn = state.firstColumn = (state.firstColumn
                                            + width - 1) % width;
                                    int shiftedColumn = state.secondColumn = (secondColumn + width - 1) % width;
                                    int current = state.position;
                                    decoded[current] = table[firstRow * width + firstColumn];
                                    decoded[current + 1] = table[secondRow * width + shiftedColumn];
                                } else {
                                    int secondIndex = secondRow * width + state.firstColumn;
                                    int current = state.position;
                                    decoded[current] = table[firstRow * width + secondColumn];
                                    decoded[current + 1] = table[secondIndex];
                                }
                            }
                        }
                        state.position += 2;
                    }
                }
                // Every output char is finally XORed with 0x359a, the same constant at every
                // position.
                for (int index = 0; index < length; index++) {
                    int step = stateBase11 + 15;
                    stateCursor11 = step % 128;
                    int parity = step % 2;
                    decoded[index] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            // Reflected failures are unwrapped to their cause, as in decodeStrings, and leave
            // unchecked.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Builds a reflection lookup name from the encoded key bytes.
    private static void buildLookupName(int index, byte shift, int count, Object[] result) {
        byte[] table = encodedKeyBytes;
        // Builds count*2+1 bytes, so count 0 gives a one-byte name. The first byte is derived from
        // shift and index, and each later byte is the previous value minus the next entry of
        // encodedKeyBytes.
        int length = count * 2 + 1;
        int value = 121 - shift;
        int position = index * 4 + 4;
        byte[] bytes = new byte[length];
        int written;
        if (table == null) {
            written = 0;
            value = position++ + -value;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) value;
            if (++written == length) {
                // The String(byte[], int) constructor with high byte 0 maps each byte to one char
                // from 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            int delta = -table[position];
            position++;
            value += delta;
        }
    }

    /**
     * When ID processing is skipped, this emits SUCCESS with empty OCR data and a null summary,
     * and loadIdSummary is not called. Otherwise flag is passed through unchanged.
     */
    private ObservableSource processIdAfterSuccess(boolean flag, ResponseSuccess success) throws Exception {
        int step = cursorStep + 23;
        cursorBase = step % 128;
        int parity = step % 2;
        if (shouldSkipIdProcessing()) {
            Observable observable = Observable.just(new Pair(new IdProcessResult(ResultCode.SUCCESS,
                    IncodeWelcome.OCRData.createEmpty()), null));
            int nextStep = cursorBase + 83;
            cursorStep = nextStep % 128;
            int nextParity = nextStep % 2;
            return observable;
        }
        return loadIdSummary(flag);
    }

    /**
     * Dispatch step 11. args are the value, the callback and an argument; the callback gets the
     * argument, which mapOverlay fills with the token, plus the value encrypted with a key from
     * deriveKey over the value and generateKey().
     */
    private static Object invokeFunction(Object[] args) {
        String value = (String) args[0];
        Function2 function = (Function2) args[1];
        String argument = (String) args[2];
        int step = cursorBase + 63;
        cursorStep = step % 128;
        int parity = step % 2;
        Observable observable;
        try {
            observable = (Observable) function.invoke(argument,
                    SecurityUtils.encrypt(value, SecurityUtils.deriveKey(value, SecurityUtils.generateKey())));
        } catch (Exception e) {
            // An exception while encrypting or running the callback is logged at info level with a
            // decoded message and returned as an error stream.
            int[] encodedMessage = {2094852288, -473264853, 933705726, 1874019754, -1434925501, 950192768, 383786707,
                    -420329099, -1277670452, 1031988405, -1100946770, -2081987017};
            int messageLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22;
            Object[] message = new Object[1];
            decodeStrings(encodedMessage, messageLength, message);
            Timber.i(e, ((String) message[0]).intern());
            return Observable.error(e);
        }
        int nextStep = cursorStep + 111;
        cursorBase = nextStep % 128;
        int nextParity = nextStep % 2;
        return observable;
    }

    /**
     * Dispatch step 9, reached from processIdResult after OCR data was handled.
     */
    private static Object resolveIdSummary(Object[] args) {
        int zero = 0;
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        IdProcessResult result = (IdProcessResult) args[1];
        int step = cursorStep + 7;
        cursorBase = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            // The summary is fetched only when no front result is stored and delayed mode is off.
            // Example: after a front scan has been persisted, this returns the pair (result, null)
            // without any request.
            if (repository.getIdFrontResult() == null && !IncodeWelcome.getInstance().isDelayedMode()) {
                int nextStep = cursorBase + 21;
                cursorStep = nextStep % 128;
                int nextParity = nextStep % 2;
                Observable<Pair<IdProcessResult, ResponseIdSummary>> observable = repository.fetchIdSummary(result);
                int lastStep = cursorBase + 43;
                cursorStep = lastStep % 128;
                if ((lastStep % 2 == 0 ? 1 : zero) == 1) {
                    return observable;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return Observable.just(new Pair(result, null));
        }
        repository.getIdFrontResult();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Expects args in the order: repository, value, Function2. The lambda captures value and
     * function, so each token from applyWithToken is passed to invokeStringFunction together with them.
     */
    private static Object mapOverlay(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String value = (String) args[1];
        Function2 function = (Function2) args[2];
        int step = cursorStep + 3;
        cursorBase = step % 128;
        int parity = step % 2;
        // applyWithToken resumes first when the token is missing, so the callback always sees a
        // stored token or the resume's error.
        Observable observable = repository.applyWithToken(argument -> invokeStringFunction(value, function, argument));
        int nextStep = cursorStep + 97;
        cursorBase = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            try {
                int unused = 67 / 0;
                return observable;
            } catch (Throwable e) {
                throw e;
            }
        }
        return observable;
    }

    /**
     * Dispatch step 5: calls sendBackIdScan again with the request in args[1].
     */
    private static Object sendIdScan(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        UploadIdScanRequest request = (UploadIdScanRequest) args[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
        int step = cursorStep + 65;
        cursorBase = step % 128;
        if ((step % 2 == 0 ? 26 : 38) != 26) {
            Observable<ResponseIdScan> observable = repository.sendBackIdScan(request);
            int nextStep = cursorStep + 67;
            cursorBase = nextStep % 128;
            if ((nextStep % 2 == 0 ? 35 : 89) != 35) {
                return observable;
            }
            try {
                int unused = 99 / 0;
                return observable;
            } catch (Throwable e) {
                throw e;
            }
        }
        repository.sendBackIdScan(request);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Stores a face locally only; nothing is sent to the server.
     */
    public void addFace(FaceInfo info) {
        int step = cursorStep + 31;
        cursorBase = step % 128;
        if ((step % 2 == 0 ? 60 : 63) == 63) {
            localDataSource.addFace(info);
            return;
        }
        localDataSource.addFace(info);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The resume path uses resumeOnboardingSingle, whose doOnSuccess stores the token, and
     * faceMatchStep then calls the server directly with it, without checking again.
     */
    public Single<ResponseProcessFace> processFace(FaceMatch.MatchType type, boolean flag) {
        boolean resumeRequired = shouldResumeSession();
        int zero = 0;
        if (resumeRequired) {
            int step = cursorBase + 117;
            cursorStep = step % 128;
            int parity = step % 2 == 0 ? 1 : zero;
            Single<ResponseOnboardingStart> single = resumeOnboardingSingle();
            if (parity != 0) {
                IncodeWelcomeRepository repository = this;
                return single.flatMap(start -> repository.faceMatchStep(type, flag, start));
            }
            IncodeWelcomeRepository repository = this;
            single.flatMap(start -> repository.faceMatchStep(type, flag, start));
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Direct path: the match type and flag go out with the stored token.
        Single<ResponseProcessFace> single = remoteDataSource.processFace(getToken(), type, flag);
        int step = cursorStep + 113;
        cursorBase = step % 128;
        if ((step % 2 != 0 ? 1 : zero) != 0) {
            return single;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Resume step of startOpenTokStreamRecording: repeats it with the three strings once the token
     * is stored.
     */
    private SingleSource startRecording(String first, String second, String third, ResponseOnboardingStart start)
            throws Exception {
        int step = cursorStep + 61;
        cursorBase = step % 128;
        int parity = step % 2;
        int zero = 0;
        if ((parity == 0 ? 1 : 0) == 0) {
            Single<ResponseSuccess> single = startOpenTokStreamRecording(first, second, third);
            int nextStep = cursorBase + 113;
            cursorStep = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : zero) == 1) {
                return single;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        startOpenTokStreamRecording(first, second, third);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Resume step of processPaymentProof: calls it again, now with the stored token.
     */
    private ObservableSource paymentProofFlow(ResponseOnboardingStart start) throws Exception {
        int step = cursorBase + 105;
        cursorStep = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            Observable<ResponseSuccess> observable = processPaymentProof();
            int nextStep = cursorBase + 75;
            cursorStep = nextStep % 128;
            if ((nextStep % 2 != 0 ? 51 : 15) == 15) {
                return observable;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        processPaymentProof();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }


    // Counters feeding the opaque branch predicates below.
    private static int callCounterA;
    private static int callCounterB;

    private int flagState;
    private boolean submitFlagA;
    private boolean submitFlagB;
    private int stepIndex;
    private boolean captureFlagA;
    private boolean skipValidationFlag;
    private int dateCheckState;

    /**
     * Back-side OCR is saved through saveOcrToLocal and front-side through applyOcrData.
     * Either way the result is wrapped as a SUCCESS IdProcessResult carrying the OCR data.
     */
    private ObservableSource handleOcrData(final boolean idBack, final ResponseOCRData ocrData) throws Exception {
        int i = callCounterB + 15;
        callCounterA = i % 128;
        if (idBack) {
            saveOcrToLocal(ocrData);
        } else {
            applyOcrData(ocrData);
        }
        Observable observable = Observable.just(new IdProcessResult(ResultCode.SUCCESS,
                new IncodeWelcome.OCRData(ocrData)));
        int i1 = callCounterB + 21;
        callCounterA = i1 % 128;
        return observable;
    }

    private void updateFlagState() throws Exception {
        int i = callCounterB + 99;
        callCounterA = i % 128;
        if (i % 2 != 0) {
            flagState = 1;
        } else {
            flagState = 0;
        }
    }

    /**
     * In submit-only mode this answers with an empty response and no request. Otherwise the images
     * are fetched with flag false, and getImagesWith, through dispatch sum 1 and saveImages,
     * writes them to disk before the response goes downstream.
     */
    public Observable<ResponseGetImages> getImages(final ImageType[] types) {
        int i = callCounterA + 117;
        callCounterB = i % 128;
        boolean submitOnly = isSubmitOnly();
        if (i % 2 == 0) {
            int i1 = 50 / 0;
        }
        if (submitOnly) {
            Observable<ResponseGetImages> observable = Observable.just(new ResponseGetImages());
            int i1 = callCounterB + 37;
            callCounterA = i1 % 128;
            int i2 = i1 % 2;
            return observable;
        }
        return this.remoteDataSource.getImages(this.getToken(), types, false)
                .map(images -> getImagesWith(types, images));
    }

    /**
     * Same dispatch key as sendEvents(list), but the interview id sits where the other overload
     * puts getToken().
     */
    public Observable<ResponseSuccess> sendEvents(@NonNull String interviewId, @NonNull List<InterviewEvent> interviewEvents) {
        int i = callCounterA + 77;
        callCounterB = i % 128;
        int i1 = i % 2;
        if (isCaptureOnly()) {
            return Observable.just(new ResponseSuccess(false));
        }
        RemoteDataSource remote = this.remoteDataSource;
        Observable observable = (Observable) RemoteDataSource.dispatch(new Object[] { remote, interviewId, interviewEvents },
                1213879296, -1213879278, System.identityHashCode(remote));
        int i2 = callCounterA + 109;
        callCounterB = i2 % 128;
        if (i2 % 2 != 0) {
            return observable;
        }
        throw null;
    }

    /**
     * Loads OCR with the back flag, stores it through handleOcrData, then goes through
     * processIdResult and dispatch sum 9 to resolveIdSummary for the summary pairing.
     */
    private Observable<Pair<IdProcessResult, ResponseIdSummary>> loadIdSummary(final boolean idBack) {
        int i = callCounterA + 55;
        callCounterB = i % 128;
        Observable observable = this.remoteDataSource.getOcrData(this.getToken(), idBack)
                .flatMap(data -> handleOcrData(idBack, data))
                .flatMap(result -> processIdResult((IdProcessResult) result));
        int i1 = callCounterA + 23;
        callCounterB = i1 % 128;
        return observable;
    }

    /**
     * Reads the repository, result and start from args and calls fetchIdSummary again with the
     * result.
     */
    private static Object fetchIdSummaryFromArgs(final Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        IdProcessResult result = (IdProcessResult) args[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
        int i = callCounterA + 43;
        callCounterB = i % 128;
        if (i % 2 != 0) {
            return repository.fetchIdSummary(result);
        }
        repository.fetchIdSummary(result);
        throw null;
    }

    /**
     * Wraps the app-wide submit-only flag; getImages(types) answers locally when it is true.
     */
    private static boolean isSubmitOnly() {
        int i = callCounterA + 125;
        callCounterB = i % 128;
        int i1 = i % 2;
        boolean submitOnlyMode = IncodeWelcome.getInstance().isSubmitOnlyMode();
        int i2 = callCounterA + 121;
        callCounterB = i2 % 128;
        int i3 = i2 % 2;
        return submitOnlyMode;
    }

    /**
     * Dispatch sum 10 sends the string to processLaborHistory again.
     */
    private ObservableSource loadPhoneStep(final String phone, final ResponseOnboardingStart response) throws Exception {
        return (ObservableSource) dispatch(new Object[] { this, phone, response }, 440764660, -440764650, System.identityHashCode(this));
    }

    /**
     * Resume step of addPhone: repeats it with the same three values.
     */
    private ObservableSource addPhoneStep(final String phone, final boolean fastSkipValidation, final boolean isCustomVerification, final ResponseOnboardingStart response) throws Exception {
        int i = callCounterA + 81;
        callCounterB = i % 128;
        if (i % 2 != 0) {
            Observable<ResponseSuccess> observable = this.addPhone(phone, fastSkipValidation, isCustomVerification);
            int i1 = callCounterA + 111;
            callCounterB = i1 % 128;
            if (i1 % 2 != 0) {
                return observable;
            }
            throw null;
        }
        this.addPhone(phone, fastSkipValidation, isCustomVerification);
        throw null;
    }

    /**
     * Resume step of addNOM151Archive: repeats it once the token is stored.
     */
    private ObservableSource addNomStep(final ResponseOnboardingStart response) throws Exception {
        int i = callCounterB + 3;
        callCounterA = i % 128;
        if (i % 2 == 0) {
            Observable<ResponseAddNOM151Archive> observable = this.addNOM151Archive();
            int i1 = callCounterB + 89;
            callCounterA = i1 % 128;
            int i2 = i1 % 2;
            return observable;
        }
        this.addNOM151Archive();
        throw null;
    }

    /**
     * Submits the eKYC form with the token that applyWithToken supplies.
     */
    private Observable fetchRemoteForm(final EKYCForm eKYCForm, final String authToken) throws Exception {
        int i = callCounterA + 59;
        callCounterB = i % 128;
        if (i % 2 != 0) {
            return this.remoteDataSource.submitEkycForm(authToken, eKYCForm);
        }
        this.remoteDataSource.submitEkycForm(authToken, eKYCForm);
        throw null;
    }

    /**
     * Stores null for both the front and back ID results.
     */
    private void clearIdResults() {
        int i = callCounterB + 111;
        callCounterA = i % 128;
        int i1 = i % 2;
        this.persistIdFrontResult(null);
        this.persistIdBackResult(null);
        int i2 = callCounterA + 97;
        callCounterB = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Resume step of addQrCodeText: repeats it with the same text.
     */
    private ObservableSource qrCodeStep(final String qrCodeText, final ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = callCounterB + 83;
        callCounterA = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> observable = this.addQrCodeText(qrCodeText);
        int i2 = callCounterA + 117;
        callCounterB = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    /**
     * The string named uuid here receives the encrypted face name from invokeFunction, and it is
     * sent with the token, map and flag.
     */
    private Observable fetchFaceMatch(final Map map, final boolean skipValidationFlag, final String token, final String uuid) {
        int i = callCounterA + 35;
        callCounterB = i % 128;
        int i1 = i % 2;
        Observable<ResponseAddFace> observable = this.remoteDataSource.addFace(token, uuid, map, skipValidationFlag);
        int i2 = callCounterA + 9;
        callCounterB = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    /**
     * Dispatch sum 15 runs videoSelfieCompareFrontId again with the same id.
     */
    private ObservableSource fetchIdSummaryStep(final String s, final ResponseOnboardingStart responseOnboardingStart) throws Exception {
        return (ObservableSource) dispatch(new Object[] { this, s, responseOnboardingStart }, 186086275, -186086260, System.identityHashCode(this));
    }

    /**
     * Reads the repository and id from the array and repeats videoSelfieCompareFrontIdOcr.
     */
    private static Object videoSelfieOcrFromArgs(final Object[] array) {
        IncodeWelcomeRepository incodeWelcomeRepository = (IncodeWelcomeRepository) array[0];
        String s = (String) array[1];
        ResponseOnboardingStart responseOnboardingStart = (ResponseOnboardingStart) array[2];
        int i = callCounterB + 95;
        callCounterA = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr = incodeWelcomeRepository.videoSelfieCompareFrontIdOcr(s);
        int i2 = callCounterA + 83;
        callCounterB = i2 % 128;
        if (i2 % 2 != 0) {
            return videoSelfieCompareFrontIdOcr;
        }
        throw null;
    }

    /**
     * Reads the repository from the array and repeats sendUnsafeEnvironment.
     */
    private static Object sendUnsafeFromArgs(final Object[] array) {
        IncodeWelcomeRepository incodeWelcomeRepository = (IncodeWelcomeRepository) array[0];
        ResponseOnboardingStart responseOnboardingStart = (ResponseOnboardingStart) array[1];
        int i = callCounterA + 17;
        callCounterB = i % 128;
        if (i % 2 != 0) {
            return incodeWelcomeRepository.sendUnsafeEnvironment();
        }
        incodeWelcomeRepository.sendUnsafeEnvironment();
        throw null;
    }

    /**
     * Hands this repository to AudioVideoUtils.clearFiles.
     */
    private void clearCaptureData() {
        int i = callCounterB + 79;
        callCounterA = i % 128;
        int i1 = i % 2;
        AudioVideoUtils.clearFiles(this);
        int i2 = callCounterB + 49;
        callCounterA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 9 / 0;
        }
    }

    /**
     * Runs the callback when a subscription starts; the Disposable is not inspected.
     */
    private static void runWithObserver(final Function0 function0, final Disposable observer2) throws Exception {
        int i = callCounterB + 5;
        callCounterA = i % 128;
        int i1 = i % 2;
        function0.invoke();
        int i2 = callCounterA + 25;
        callCounterB = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Calls the server directly with the stored token; it does not check for a resume again.
     */
    private SingleSource faceMatchStep(final FaceMatch.MatchType matchType, final boolean skipValidationFlag, final ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = callCounterB + 29;
        callCounterA = i % 128;
        int i1 = i % 2;
        Single<ResponseProcessFace> single = this.remoteDataSource.processFace(this.getToken(), matchType, skipValidationFlag);
        int i2 = callCounterB + 77;
        callCounterA = i2 % 128;
        int i3 = i2 % 2;
        return single;
    }

    /**
     * Resume step of sendOtp: repeats it with the same channel.
     */
    private ObservableSource otpStep(final OtpCommunicationChannel otpCommunicationChannel, final ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = callCounterB + 99;
        callCounterA = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> sendOtp = this.sendOtp(otpCommunicationChannel);
        int i2 = callCounterB + 89;
        callCounterA = i2 % 128;
        int i3 = i2 % 2;
        return sendOtp;
    }

    /**
     * Dispatch sum 12 starts the background OCR fetch, and the same ResponseSuccess is re-emitted
     * without waiting for that fetch.
     */
    private ObservableSource unsafeStep(final ResponseSuccess responseSuccess) throws Exception {
        int i = callCounterA + 95;
        callCounterB = i % 128;
        if (i % 2 != 0) {
            dispatch(new Object[] { this }, -1544933916, 1544933928, System.identityHashCode(this));
            return Observable.just(responseSuccess);
        }
        dispatch(new Object[] { this }, -1544933916, 1544933928, System.identityHashCode(this));
        Observable.just(responseSuccess);
        throw null;
    }

    /**
     * Wraps the app-wide capture-only flag; sendEvents with an interview id answers locally when
     * it is true.
     */
    private static boolean isCaptureOnly() {
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            int i = callCounterB + 19;
            callCounterA = i % 128;
            int i1 = i % 2;
            return true;
        }
        int i = callCounterB + 101;
        callCounterA = i % 128;
        if (i % 2 == 0) {
            return false;
        }
        throw null;
    }

    /**
     * Resume step of compareOtp: repeats it with the same code and channel.
     */
    private ObservableSource compareOtpStep(final String code, final OtpCommunicationChannel otpCommunicationChannel, final ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = callCounterB + 15;
        callCounterA = i % 128;
        int i1 = i % 2 != 0 ? 37 : 6;
        Observable<ResponseSuccess> compareOtp = this.compareOtp(code, otpCommunicationChannel);
        if (i1 != 6) {
            int i2 = 1 / 0;
        }
        return compareOtp;
    }

    /**
     * Stores the approval's token as customer token and its UUID as customer UUID, in that order.
     */
    private void applyCustomer(final ResponseApproveCustomer responseApproveCustomer) throws Exception {
        int i = callCounterA + 31;
        callCounterB = i % 128;
        int i1 = i % 2;
        this.setCustomerToken(responseApproveCustomer.getToken());
        this.setCustomerUUID(responseApproveCustomer.getUuid());
        int i2 = callCounterB + 29;
        callCounterA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 15 / 0;
        }
    }

    /**
     * Only when no front result is stored: with a summary, front and back results are built from
     * it and persisted; without one, an empty front result with scanStatus -1 is persisted. The
     * pair is rebuilt from the original result and summary either way.
     */
    private Pair mapIdSummary(final Pair pair) throws Exception {
        IdScanResult idFrontResult = getIdFrontResult();
        ResponseIdSummary summary = (ResponseIdSummary) pair.second;
        if (idFrontResult == null) {
            if (summary != null) {
                int i1 = callCounterA + 93;
                callCounterB = i1 % 128;
                int i2 = i1 % 2;
                AddResult frontResult = summary.getFront();
                AddResult backResult = summary.getBack();
                if (frontResult != null) {
                    idFrontResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(frontResult,
                            (Boolean) ResponseIdSummary.dispatchCall(new Object[] { summary }, -1179017969,
                                    1179017969, System.identityHashCode(summary)));
                }
                IdScanResult idBackResult;
                // The back result is built only when the summary flag read through
                // ResponseIdSummary.dispatchCall is false and the summary has a back part; the
                // same flag is passed to both builders.
                if (!(Boolean) ResponseIdSummary.dispatchCall(new Object[] { summary }, -1179017969, 1179017969,
                        System.identityHashCode(summary)) && backResult != null) {
                    idBackResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(backResult,
                            (Boolean) ResponseIdSummary.dispatchCall(new Object[] { summary }, -1179017969,
                                    1179017969, System.identityHashCode(summary)));
                } else {
                    idBackResult = null;
                }
                if (idFrontResult != null) {
                    persistIdFrontResult(idFrontResult);
                }
                if (idBackResult != null) {
                    persistIdBackResult(idBackResult);
                }
            } else {
                // scanStatus -1 marks the stored front result as coming from no summary, and it
                // keeps the next mapping from running again because the front result is no longer
                // null.
                IdScanResult emptyResult = new IdScanResult();
                emptyResult.scanStatus = -1;
                persistIdFrontResult(emptyResult);
            }
        }
        Pair result = new Pair<>((IdProcessResult) pair.first, summary);
        int i1 = callCounterB + 71;
        callCounterA = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }


    // Counters that only drive the branch checks spread through the methods.
    private static int branchSeed13;
    private static int branchState13;
    private boolean optionEnabled;
    private int attemptCount;

    /**
     * Logs the error at info level with a decoded message, then returns it as an error stream, so
     * the caller's stream still fails.
     */
    private static ObservableSource logError(Throwable throwable) throws Exception {
        int i = branchSeed13 + 37;
        branchState13 = i % 128;
        int i1 = i % 2;
        int[] keyData = {};
        int length = (ViewConfiguration.getEdgeSlop() >> 16) + 22;
        Object[] decoded = new Object[1];
        decodeStrings(keyData, length, decoded);
        Timber.i(throwable, ((String) decoded[0]).intern());
        Observable error = Observable.error(throwable);
        int i3 = branchState13 + 1;
        branchSeed13 = i3 % 128;
        int i4 = i3 % 2;
        return error;
    }

    /**
     * Copies back-side OCR into storage without publishing on the OCR bus. Most name and address
     * fields go straight to LocalDataSource, while birth date, document number and expiry go to
     * the second-ID slots through the repository setters.
     */
    private void saveOcrToLocal(ResponseOCRData responseOCRData) {
        this.localDataSource.setFullName(responseOCRData.getFullName());
        this.localDataSource.setFirstName(responseOCRData.getFirstName());
        this.localDataSource.setMiddleName(responseOCRData.getMiddleName());
        LocalDataSource source = this.localDataSource;
        String lastName = responseOCRData.getLastName();
        Object[] args = new Object[2];
        int i = 0;
        args[0] = source;
        args[1] = lastName;
        LocalDataSource.dispatch(args, -1641624843, 1641624867, System.identityHashCode(source));
        this.localDataSource.setGender(responseOCRData.getGender());
        this.localDataSource.setAddress(responseOCRData.getAddress());
        LocalDataSource source1 = this.localDataSource;
        LocalDataSource.dispatch(new Object[]{source1, responseOCRData.getGivenNameMrz()}, 1156837405, -1156837404,
                System.identityHashCode(source1));
        this.localDataSource.setLastNameMrz(responseOCRData.getLastNameMrz());
        ResponseOCRData.ResponseAddressFields responseAddressFields = responseOCRData.getAddressFields();
        this.localDataSource.setStreet(responseAddressFields.getStreet());
        LocalDataSource source2 = this.localDataSource;
        LocalDataSource.dispatch(new Object[]{source2, responseAddressFields.getColony()}, 1259465489, -1259465486,
                System.identityHashCode(source2));
        this.localDataSource.setCity((String) ResponseOCRData.ResponseAddressFields.dispatch(new Object[]{responseAddressFields},
                244783611, -244783611, System.identityHashCode(responseAddressFields)));
        LocalDataSource source3 = this.localDataSource;
        LocalDataSource.dispatch(new Object[]{source3, responseAddressFields.getState()}, -1185504308,
                1185504323, System.identityHashCode(source3));
        // The back side's birth date goes to the second-ID slot, so the first-ID birth date from
        // applyOcrData stays in place.
        setBirthDateSecondId(responseOCRData.getBirthDate());
        this.localDataSource.setIssuingCountry(responseOCRData.getIssuingCountry());
        this.localDataSource.setCurp(responseOCRData.getCurp());
        this.localDataSource.setCic(responseOCRData.getCic());
        // The document number comes from the extended OCR entry when present, else from the CIC,
        // else an empty string when the CIC is null or empty.
        Map<String, Object> extendedOcrJsonData = responseOCRData.getExtendedOcrJsonData();
        byte keyByte = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 28);
        int keyLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 14;
        Object[] documentNumberKey = new Object[1];
        decodeNameChars("", keyByte, keyLength, documentNumberKey);
        Object documentNumber = extendedOcrJsonData.get(((String) documentNumberKey[0]).intern());
        if ((documentNumber == null ? 1 : 0) != 0) {
            String cic = responseOCRData.getCic();
            if (TextUtils.isEmpty(cic)) {
                int state = IncodeWelcomeRepository.branchState13;
                int i2 = state + 13;
                branchSeed13 = i2 % 128;
                int i3 = i2 % 2;
                int i4 = state + 27;
                branchSeed13 = i4 % 128;
                int i5 = i4 % 2;
                cic = "";
            }
            setDocumentNumberSecondId(cic);
        } else {
            setDocumentNumberSecondId(documentNumber.toString());
        }
        int[] keyData = {};
        int expireKeyLength = TextUtils.indexOf("", '0', 0, 0) + 9;
        Object[] expireAtKey = new Object[1];
        decodeStrings(keyData, expireKeyLength, expireAtKey);
        // The expiry comes from the extended OCR entry, or an empty string when it is absent.
        Object expireAt = extendedOcrJsonData.get(((String) expireAtKey[0]).intern());
        if ((expireAt != null ? 1 : i) != 0) {
            setExpireAtSecondId(expireAt.toString());
            return;
        }
        setExpireAtSecondId("");
    }

    /**
     * Resume step of addEmail: repeats it with the same email and flag.
     */
    private ObservableSource addEmailStep(String email, boolean enabled, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = branchSeed13 + 45;
        branchState13 = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        Observable<ResponseSuccess> observable = addEmail(email, enabled);
        if (i1 == 1) {
            int i2 = 49 / 0;
        }
        return observable;
    }

    /**
     * Resume step of videoSelfieCompareBackId: repeats it with the same id.
     */
    private ObservableSource compareIdStep(String faceId, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = branchSeed13 + 17;
        branchState13 = i % 128;
        if ((i % 2 == 0 ? 92 : 28) == 28) {
            Observable<ResponseCompareId> videoSelfieCompareBackId = videoSelfieCompareBackId(faceId);
            int i1 = branchSeed13 + 81;
            branchState13 = i1 % 128;
            if ((i1 % 2 == 0 ? 9 : 55) != 9) {
                return videoSelfieCompareBackId;
            }
            throw null;
        }
        videoSelfieCompareBackId(faceId);
        throw null;
    }

    /**
     * Uploads with the given token, and errors are routed through mapError so a faces-not-found
     * answer becomes ScanFacesNotFoundServerError.
     */
    private Observable uploadIdScanStep(UploadIdScanRequest uploadIdScanRequest, String str) throws Exception {
        int i = branchState13 + 71;
        branchSeed13 = i % 128;
        if ((i % 2 != 0 ? 59 : 45) != 59) {
            return this.remoteDataSource.uploadIdScan(str, uploadIdScanRequest).onErrorResumeNext(error -> {
                return mapError(error);
            });
        }
        this.remoteDataSource.uploadIdScan(str, uploadIdScanRequest).onErrorResumeNext(error -> {
            return mapError(error);
        });
        throw null;
    }

    /**
     * Resume step of getAndSaveImages: calls getImages(types), which saves the images.
     */
    private ObservableSource imagesStep(ImageType[] imageTypes, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = branchSeed13 + 37;
        branchState13 = i % 128;
        int i1 = i % 2;
        Observable<ResponseGetImages> images = getImages(imageTypes);
        int i2 = branchState13 + 63;
        branchSeed13 = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return images;
        }
        throw null;
    }

    /**
     * For each type, the image text and its file name are looked up; only when both are present is
     * the image decoded from Base64 and saved in the images folder under that name. The same
     * response is returned so downstream still sees every image string.
     */
    private static Object saveImages(Object[] args) {
        IncodeWelcomeRepository incodeWelcomeRepository = (IncodeWelcomeRepository) args[0];
        ImageType[] imageTypes = (ImageType[]) args[1];
        ResponseGetImages responseGetImages = (ResponseGetImages) args[2];
        int i = branchSeed13 + 27;
        branchState13 = i % 128;
        int index;
        if (i % 2 == 0) {
            index = 1;
        } else {
            index = 0;
        }
        for (; (index < imageTypes.length ? 1 : 0) != 0; index++) {
            String image = responseGetImages.getImage(imageTypes[index]);
            String imagePath = ImageType.getImagePath(imageTypes[index]);
            if (image != null) {
                int i2 = branchSeed13 + 121;
                int i3 = i2 % 128;
                branchState13 = i3;
                if ((i2 % 2 == 0 ? 1 : 0) != 0) {
                    throw null;
                }
                if (imagePath != null) {
                    i3 += 53;
                    branchSeed13 = i3 % 128;
                    BitmapUtils.saveBitmapToFile(i3 % 2 != 0
                            ? BitmapUtils.decodeByteArray(Base64.decode(image, 1), 9278, 26930)
                            : BitmapUtils.decodeByteArray(Base64.decode(image, 0), 600, 600),
                            incodeWelcomeRepository.getImagesDirectory(), imagePath);
                }
            }
        }
        return responseGetImages;
    }

    /**
     * Dispatch step 3: publishes an empty OCRData so subscribers are not left waiting, then logs
     * the error.
     */
    private static Object logOcrFailure(Object[] args) {
        Throwable throwable = (Throwable) args[0];
        int i = branchSeed13 + 43;
        branchState13 = i % 128;
        int i1 = i % 2;
        IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
        Timber.e(throwable);
        int i2 = branchState13 + 125;
        branchSeed13 = i2 % 128;
        if ((i2 % 2 != 0 ? 23 : 65) != 23) {
            return null;
        }
        throw null;
    }

    /**
     * Sends the token and eKYB form through RemoteDataSource.dispatch and returns the cast result.
     */
    private Observable requestEkyb(EKYBForm eKYBForm, String str) throws Exception {
        int i = branchState13 + 49;
        branchSeed13 = i % 128;
        int i1 = i % 2;
        RemoteDataSource source = this.remoteDataSource;
        Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{source, str, eKYBForm}, 854120659,
                -854120655, System.identityHashCode(source));
        int i2 = branchState13 + 45;
        branchSeed13 = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    // A 400 response whose body carries code 4019 becomes ScanFacesNotFoundServerError;
    // any other error is passed on as its cause, or as itself when it has none.
    private static ObservableSource mapError(Throwable th) throws Exception {
        int i = branchState13 + 41;
        branchSeed13 = i % 128;
        int i1 = i % 2;
        checkBadRequest: {
            // Only an HTTP 400 is inspected; other codes and non-HTTP errors go straight to the
            // cause check.
            if ((th instanceof HttpException ? 84 : 62) != 62) {
                HttpException httpException = (HttpException) th;
                if (httpException.code() == 400) {
                    Exception parseError;
                    parseFailed: {
                        try {
                            // Reading the error body consumes it, so later handlers cannot read it
                            // again. A missing body or non-JSON text throws here, is logged, and
                            // the error then takes the generic path.
                            JSONObject body = new JSONObject(httpException.response().errorBody().string());
                            int[] keyData = {};
                            int length = 6 - TextUtils.getCapsMode("", 0, 0);
                            Object[] decoded = new Object[1];
                            decodeStrings(keyData, length, decoded);
                            if ((body.optInt(((String) decoded[0]).intern()) == 4019 ? 1 : 0) != 1) {
                                break checkBadRequest;
                            }
                        } catch (Exception e) {
                            parseError = e;
                            break parseFailed;
                        }
                        int i2 = branchSeed13 + 39;
                        branchState13 = i2 % 128;
                        int i3 = i2 % 2;
                        try {
                            // The error is built by a supplier, so each subscriber gets a new
                            // ScanFacesNotFoundServerError.
                            return Observable.error(ScanFacesNotFoundServerError::new);
                        } catch (Exception e) {
                            parseError = e;
                        }
                    }
                    int[] keyData = {};
                    int length = 20 - Color.argb(0, 0, 0, 0);
                    Object[] decoded = new Object[1];
                    decodeStrings(keyData, length, decoded);
                    Timber.i(parseError, ((String) decoded[0]).intern());
                }
            }
        }
        // An error with a cause is replaced by that cause, and the outer error is dropped.
        if (th.getCause() != null) {
            int i2 = branchSeed13 + 123;
            branchState13 = i2 % 128;
            int i3 = i2 % 2;
            return Observable.error(th.getCause());
        }
        Observable error = Observable.error(th);
        int i2 = branchSeed13 + 121;
        branchState13 = i2 % 128;
        int i3 = i2 % 2;
        return error;
    }

    /**
     * Sends the ID info model and flag with the token applyWithToken supplies.
     */
    private Observable updateIdInfoStep(IdInfoModel idInfoModel, boolean enabled, String token) throws Exception {
        int i = branchState13 + 15;
        branchSeed13 = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> observable = this.remoteDataSource.updateIdInfo(token, idInfoModel, enabled);
        int i2 = branchSeed13 + 47;
        branchState13 = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    /**
     * Upload errors are logged through logError and passed on unchanged, so the caller still sees
     * the failure.
     */
    private Observable addFaceStep(Map map, CaptureType captureType, String token, String faceData) {
        int i = branchSeed13 + 103;
        branchState13 = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            Observable<ResponseAddFace> observable = this.remoteDataSource.addFace(token, faceData, map, captureType)
                    .onErrorResumeNext(error -> {
                return logError((Throwable) error);
            });
            int i1 = branchState13 + 117;
            branchSeed13 = i1 % 128;
            int i2 = i1 % 2;
            return observable;
        }
        this.remoteDataSource.addFace(token, faceData, map, captureType).onErrorResumeNext(error -> {
            return logError((Throwable) error);
        });
        throw null;
    }

    /**
     * Resume step of sendDocumentScan: repeats it with all five values.
     */
    private ObservableSource documentScanStep(DocumentType documentType, File file, String str,
            UploadProgressRequestBody.UploadProgressListener uploadProgressListener, int value,
            ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i1 = branchSeed13 + 53;
        branchState13 = i1 % 128;
        int i2 = i1 % 2;
        Observable<ResponseSuccess> observable = sendDocumentScan(documentType, file, str, uploadProgressListener, value);
        int i3 = branchState13 + 37;
        branchSeed13 = i3 % 128;
        if ((i3 % 2 != 0 ? 99 : 81) != 99) {
            return observable;
        }
        throw null;
    }

    /**
     * Resume step of processFaceVideoSelfie: repeats it with the same flag.
     */
    private ObservableSource processFaceStep(boolean enabled, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = branchSeed13 + 125;
        branchState13 = i % 128;
        int i1 = i % 2;
        Observable<ResponseProcessFace> observable = processFaceVideoSelfie(enabled);
        int i2 = branchSeed13 + 5;
        branchState13 = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    /**
     * Resume step of getImages(types, flag): repeats it, so the images are again not saved to
     * disk.
     */
    private ObservableSource imagesWithOptionStep(ImageType[] imageTypes, boolean enabled,
            ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = branchState13 + 1;
        branchSeed13 = i % 128;
        if ((i % 2 != 0 ? 96 : 42) == 42) {
            return getImages(imageTypes, enabled);
        }
        getImages(imageTypes, enabled);
        throw null;
    }

    /**
     * Dispatch default step: delays every emission of the stream by three seconds.
     */
    private static Object delayObservable(Object[] args) {
        Observable observable = (Observable) args[0];
        int i = branchSeed13 + 75;
        branchState13 = i % 128;
        int i1 = i % 2;
        Observable delayed = observable.delay(3L, TimeUnit.SECONDS);
        int i2 = branchSeed13 + 121;
        branchState13 = i2 % 128;
        if ((i2 % 2 == 0 ? 5 : 78) != 78) {
            int i3 = 61 / 0;
            return delayed;
        }
        return delayed;
    }

    /**
     * True when the answer reports finished, or when pollCount equals a limit chosen by counter
     * parity: 7 on one branch, 28 on the other.
     */
    private boolean isFinished(ResponseFinished responseFinished) throws Exception {
        int i = branchSeed13 + 85;
        branchState13 = i % 128;
        int i1 = i % 2;
        if (!responseFinished.isFinished()) {
            int i2 = branchState13 + 3;
            branchSeed13 = i2 % 128;
            if (i2 % 2 != 0 ? (pollCount == 28 ? 89 : 4) == 4 : (pollCount == 7 ? 1 : 0) != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Resume step of sendSignature: repeats it with the same file and listener.
     */
    private ObservableSource signatureStep(File file, UploadProgressRequestBody.UploadProgressListener uploadProgressListener, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = branchState13 + 119;
        branchSeed13 = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return sendSignature(file, uploadProgressListener);
        }
        sendSignature(file, uploadProgressListener);
        throw null;
    }

    /**
     * Resume step of isManualCorrectionFinished.
     */
    private ObservableSource manualCorrectionStep(ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = branchSeed13 + 59;
        branchState13 = i % 128;
        if ((i % 2 == 0 ? 30 : 71) != 30) {
            Observable<ResponseFinished> isManualCorrectionFinished = isManualCorrectionFinished();
            int i1 = branchSeed13 + 89;
            branchState13 = i1 % 128;
            int i2 = i1 % 2;
            return isManualCorrectionFinished;
        }
        isManualCorrectionFinished();
        throw null;
    }

    /**
     * Fetches the full results with the stored token once the readiness filter lets an answer
     * through.
     */
    private ObservableSource recreateTaskStep(boolean enabled, ResponseFinished responseFinished) throws Exception {
        int i = branchState13 + 101;
        branchSeed13 = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 1) {
            Observable<ResponseResults> results = this.remoteDataSource.fetchResults(getToken());
            int i1 = branchState13 + 81;
            branchSeed13 = i1 % 128;
            if ((i1 % 2 != 0 ? 37 : 17) != 37) {
                return results;
            }
            throw null;
        }
        this.remoteDataSource.fetchResults(getToken());
        throw null;
    }

    /**
     * Stores only the five name fields from the OCR, the part approve needs.
     */
    private void saveOcrFields(ResponseOCRData responseOCRData) {
        int i = branchState13 + 109;
        branchSeed13 = i % 128;
        int i1 = i % 2;
        setFullName(responseOCRData.getFullName());
        setFirstName(responseOCRData.getFirstName());
        setLastName(responseOCRData.getLastName());
        setGivenNameMrz(responseOCRData.getGivenNameMrz());
        setLastNameMrz(responseOCRData.getLastNameMrz());
        int i2 = branchState13 + 19;
        branchSeed13 = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Stores the OCR name fields, then hands back the approval response unchanged.
     */
    private ResponseApproveCustomer approveWithOcr(ResponseApproveCustomer responseApproveCustomer, ResponseOCRData responseOCRData) throws Exception {
        int i = branchSeed13 + 47;
        branchState13 = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        if ((i1 == 0 ? 0 : 1) != 0) {
            saveOcrFields(responseOCRData);
            int i3 = branchState13 + 33;
            branchSeed13 = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : i2) == 1) {
                return responseApproveCustomer;
            }
            throw null;
        }
        saveOcrFields(responseOCRData);
        throw null;
    }


    /*
     * Сервис для работы с данными
     */

    // Counters that drive the opaque branch checks
    private static int branchSeed14;
    private static int branchState14;
    private int finishedCount;

    /**
     * Resume step of finishOnboarding.
     */
    private ObservableSource finishOnboardingObservable(ResponseOnboardingStart responseResume) throws Exception {
        int i = branchState14 + 5;
        branchSeed14 = i % 128;
        if ((i % 2 != 0 ? 76 : 75) == 75) {
            Observable<ResponseFinishOnboarding> observable = finishOnboarding();
            int i1 = branchSeed14 + 99;
            branchState14 = i1 % 128;
            int i2 = i1 % 2;
            return observable;
        }
        finishOnboarding();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Resume step of addUserConsent: repeats it with the same three values.
     */
    private ObservableSource addUserConsentObservable(String faceBase64, String voiceBase64, boolean isNotConsent, ResponseOnboardingStart responseResume) throws Exception {
        int i = branchState14 + 49;
        branchSeed14 = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> observable = addUserConsent(faceBase64, voiceBase64, isNotConsent);
        int i2 = branchState14 + 91;
        branchSeed14 = i2 % 128;
        if ((i2 % 2 != 0 ? 4 : 37) != 4) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Dispatch sum 9 runs resolveIdSummary with this result.
     */
    private ObservableSource processIdResult(final IdProcessResult idProcessResult) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, idProcessResult}, -1520427025, 1520427034,
                System.identityHashCode(this));
    }

    /**
     * Dispatch sum 13 runs verifyFaceStep, which calls verifyFace again.
     */
    private ObservableSource stringStartObservable(String value, final ResponseOnboardingStart responseResume) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, value, responseResume}, 564985659, -564985646,
                System.identityHashCode(this));
    }

    /**
     * Resume step of addConsent: repeats it with the same flag and text.
     */
    private ObservableSource addConsentObservable(boolean isIsVariableIsSpeaking, String voiceBase64, ResponseOnboardingStart responseResume) throws Exception {
        int i = branchState14 + 19;
        branchSeed14 = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> observable = addConsent(isIsVariableIsSpeaking, voiceBase64);
        int i2 = branchSeed14 + 7;
        branchState14 = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    /**
     * Builds a HashMap from each entry's name to its flag, read through
     * ResponseFeatureConfig.dispatch and unboxed. An empty list gives an empty map, and for a
     * repeated name the later entry wins.
     */
    private static Map<String, Boolean> featureConfigMap(List<ResponseFeatureConfig> config) throws Exception {
        Map<String, Boolean> featuresMap = new HashMap<>();
        Iterator<ResponseFeatureConfig> iterator = config.iterator();
        int i = branchSeed14 + 59;
        branchState14 = i % 128;
        int i1 = i % 2;
        while ((iterator.hasNext() ? 86 : 84) != 84) {
            int i2 = branchSeed14 + 5;
            branchState14 = i2 % 128;
            if ((i2 % 2 == 0 ? 66 : 9) != 66) {
                ResponseFeatureConfig featureToggle = iterator.next();
                featuresMap.put(featureToggle.getName(),
                        ((Boolean) ResponseFeatureConfig.dispatch(new Object[]{featureToggle}, 842771706,
                        -842771706, System.identityHashCode(featureToggle))).booleanValue());
                continue;
            }
            ResponseFeatureConfig featureToggle = iterator.next();
            featuresMap.put(featureToggle.getName(),
                    ((Boolean) ResponseFeatureConfig.dispatch(new Object[]{featureToggle}, 842771706, -842771706,
                    System.identityHashCode(featureToggle))).booleanValue());
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return featuresMap;
    }

    /**
     * Resume step of sendGeolocation: repeats it with all eleven values.
     */
    private ObservableSource sendGeolocationObservable(double latitude, double longitude, String city, String country, String state, final String postalCode, final String street, final String neighborhood, String timezone, String locale, String userAgent, final ResponseOnboardingStart responseResume) throws Exception {
        int i = branchState14 + 45;
        branchSeed14 = i % 128;
        if ((i % 2 != 0 ? 18 : 36) != 18) {
            Observable<ResponseGeolocation> observable = sendGeolocation(latitude, longitude, city, country, state, postalCode, street, neighborhood, timezone, locale, userAgent);
            int i1 = branchState14 + 107;
            branchSeed14 = i1 % 128;
            if ((i1 % 2 != 0 ? 40 : 37) == 37) {
                return observable;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        sendGeolocation(latitude, longitude, city, country, state, postalCode, street, neighborhood, timezone, locale, userAgent);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Resume step of fetchConsent: repeats it with the same three strings.
     */
    private ObservableSource fetchConsentObservable(String livenessFaceBase64, String prompt, String voiceBase64, ResponseOnboardingStart responseResume) throws Exception {
        int i = branchState14 + 107;
        branchSeed14 = i % 128;
        if ((i % 2 != 0 ? 65 : 64) != 65) {
            return fetchConsent(livenessFaceBase64, prompt, voiceBase64);
        }
        fetchConsent(livenessFaceBase64, prompt, voiceBase64);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Resume step of sendZoomedFrame: repeats it with the same two strings.
     */
    private ObservableSource sendZoomedFrameObservable(String encode, String jpegCompressionRate, final ResponseOnboardingStart responseResume) throws Exception {
        int i = branchSeed14 + 85;
        branchState14 = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> observable = sendZoomedFrame(encode, jpegCompressionRate);
        int i2 = branchSeed14 + 119;
        branchState14 = i2 % 128;
        if ((i2 % 2 == 0 ? 11 : 15) != 15) {
            try {
                int i3 = 46 / 0;
                return observable;
            } catch (Throwable e) {
                throw e;
            }
        }
        return observable;
    }

    /**
     * Runs tokenFunction with the stored token, resuming onboarding first when
     * shouldResumeSession() is true. On the resume path applyTokenObservable reads the token only
     * after doOnNext has stored the new one. An exception thrown by tokenFunction on the direct
     * path is logged and returned as an error stream.
     */
    @NonNull
    private <T> Observable<T> applyWithToken(Function<String, Observable<T>> tokenFunction) {
        int i = branchState14 + 103;
        branchSeed14 = i % 128;
        l1: {
            if ((i % 2 != 0 ? 41 : 59) != 41) {
                if (shouldResumeSession()) {
                    break l1;
                }
            } else {
                boolean resumeNeeded = shouldResumeSession();
                int i1;
                try {
                    int i2 = 90 / 0;
                    i1 = resumeNeeded ? 65 : 23;
                } catch (Throwable e) {
                    throw e;
                }
                if (i1 == 65) {
                    break l1;
                }
            }
            Observable<T> observable;
            try {
                observable = tokenFunction.apply(getToken());
            } catch (Exception e) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                byte b = (byte) (92 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                int i1 = 37 - ExpandableListView.getPackedPositionGroup(0L);
                Object[] os = new Object[1];
                decodeNameChars("",
                        b, i1, os);
                Timber.i(e, ((String) os[0]).intern());
                return Observable.error(e);
            }
            int i1 = branchSeed14 + 23;
            branchState14 = i1 % 128;
            int i2 = i1 % 2;
            return observable;
        }
        int i1 = branchState14 + 17;
        branchSeed14 = i1 % 128;
        if (i1 % 2 != 0) {
            IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding().flatMap(response -> repository.applyTokenObservable(tokenFunction, response));
            try {
                int i2 = 57 / 0;
                return observable;
            } catch (Throwable e) {
                throw e;
            }
        }
        IncodeWelcomeRepository repository = this;
        // The function runs inside flatMap, after the resume has stored the new token.
        return resumeOnboarding().flatMap(response -> repository.applyTokenObservable(tokenFunction, response));
    }

    /**
     * Resume step of videoSelfieCompareBackIdOcr.
     */
    private ObservableSource videoSelfieObservable(String idOcrBase64, final ResponseOnboardingStart responseResume) throws Exception {
        int i = branchState14 + 105;
        branchSeed14 = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> observable = videoSelfieCompareBackIdOcr(idOcrBase64);
        int i2 = branchState14 + 125;
        branchSeed14 = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) == 1) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Resume step of processAntifraud.
     */
    private ObservableSource processAntifraudObservable(ResponseOnboardingStart responseResume) throws Exception {
        int i = branchState14 + 99;
        branchSeed14 = i % 128;
        int i1 = i % 2;
        Observable<ResponseAntifraud> observable = processAntifraud();
        int i2 = branchSeed14 + 85;
        branchState14 = i2 % 128;
        if ((i2 % 2 == 0 ? 21 : 82) == 82) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Pairs the caller's result with the server summary, so fetchIdSummary hands back both
     * together.
     */
    private static Pair pairResultWithSummary(IdProcessResult idProcessResult, ResponseIdSummary summary) throws Exception {
        Pair pair = new Pair<>(idProcessResult, summary);
        int i = branchState14 + 91;
        branchSeed14 = i % 128;
        int i1 = i % 2;
        return pair;
    }

    /**
     * Dispatch sum 2 runs approveFromArgs, which calls approve again.
     */
    private ObservableSource stringResumeObservable(String value, final ResponseOnboardingStart responseResume) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, value, responseResume}, 1200272612, -1200272610,
                System.identityHashCode(this));
    }

    /**
     * Resume step of getResults: repeats it with the same wait flag.
     */
    private ObservableSource resultsObservable(boolean isAll, ResponseOnboardingStart responseResume) throws Exception {
        int i = branchState14 + 37;
        branchSeed14 = i % 128;
        int i1 = i % 2;
        Observable<ResponseResults> results = getResults(isAll);
        int i2 = branchState14 + 73;
        branchSeed14 = i2 % 128;
        int i3 = i2 % 2;
        return results;
    }

    /**
     * True when the answer reports finished. Otherwise finishedCount is compared with a limit
     * chosen by parity, 7 on one branch and 8 on the other, and true comes back only on a match.
     */
    private boolean checkFinished(ResponseFinished responseFinished) throws Exception {
        int i = branchState14 + 103;
        branchSeed14 = i % 128;
        if (i % 2 != 0) {
            finishedCount *= 1;
            if ((!responseFinished.isFinished() ? 54 : 92) == 92) {
                return true;
            }
        } else {
            finishedCount++;
            if ((!responseFinished.isFinished() ? 11 : 19) != 11) {
                return true;
            }
        }
        int i1 = branchSeed14 + 105;
        int i2 = i1 % 128;
        branchState14 = i2;
        if ((i1 % 2 == 0 ? 54 : 14) != 54 ? (finishedCount == 7 ? 0 : 1) == 1
                : (finishedCount == 8 ? 1 : 0) == 0) {
            i2 += 73;
            branchSeed14 = i2 % 128;
            if (i2 % 2 != 0) {
                try {
                    int i3 = 99 / 0;
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Dispatch step 2: calls approve again with the id in args[1].
     */
    private static Object approveFromArgs(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String userId = (String) args[1];
        ResponseOnboardingStart responseResume = (ResponseOnboardingStart) args[2];
        int i = branchSeed14 + 41;
        branchState14 = i % 128;
        int i1 = i % 2;
        Observable<ResponseApproveCustomer> observable = repository.approve(userId);
        int i2 = branchState14 + 59;
        branchSeed14 = i2 % 128;
        if ((i2 % 2 != 0 ? 51 : 41) == 41) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Applies the function to the token stored by the resume's doOnNext.
     */
    private ObservableSource applyTokenObservable(Function tokenFunction, ResponseOnboardingStart responseResume) throws Exception {
        int i = branchState14 + 99;
        branchSeed14 = i % 128;
        int i1 = i % 2;
        ObservableSource source = (ObservableSource) tokenFunction.apply(getToken());
        int i2 = branchSeed14 + 119;
        branchState14 = i2 % 128;
        int i3 = i2 % 2;
        return source;
    }

    /**
     * Resume step of addVoiceConsentFace: repeats it with the same three values.
     */
    private SingleSource addVoiceConsentFaceSingle(String faceBase64, float latitude, float longitude, final ResponseOnboardingStart responseResume) throws Exception {
        int i = branchSeed14 + 29;
        branchState14 = i % 128;
        if ((i % 2 == 0 ? 88 : 27) == 27) {
            Single<ResponseSuccess> single = addVoiceConsentFace(faceBase64, latitude, longitude);
            int i1 = branchSeed14 + 57;
            branchState14 = i1 % 128;
            int i2 = i1 % 2;
            return single;
        }
        addVoiceConsentFace(faceBase64, latitude, longitude);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Fetches OCR using the approval's customer token as the argument of fetchOCRData.
     */
    private ObservableSource fetchOcrForCustomer(ResponseApproveCustomer userId) throws Exception {
        int i = branchState14 + 87;
        branchSeed14 = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        String customerToken = userId.getCustomerToken();
        if (i1 != 1) {
            Observable<ResponseOCRData> observable = fetchOCRData(customerToken);
            int i2 = branchState14 + 125;
            branchSeed14 = i2 % 128;
            int i3 = i2 % 2;
            return observable;
        }
        fetchOCRData(customerToken);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Dispatch sum 5 runs sendIdScan, which uploads the back scan again.
     */
    private ObservableSource uploadIdScanObservable(UploadIdScanRequest request, ResponseOnboardingStart responseResume) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, request, responseResume}, 2077380214, -2077380209,
                System.identityHashCode(this));
    }

    /**
     * Dispatch sum 16 submits the value and runs the callback when the request is subscribed.
     */
    private SingleSource runSingleWithFunction(String result, Function0<Single<ResponseSuccess>> singleSingle, ResponseOnboardingStart responseResume) throws Exception {
        return (SingleSource) dispatch(new Object[]{this, result, singleSingle, responseResume}, 669128601, -669128585,
                System.identityHashCode(this));
    }

    /**
     * Dispatch sum 3 runs logOcrFailure; the clock value as third key does not affect the case.
     */
    private static void handleThrowable(Throwable e) throws Exception {
        dispatch(new Object[]{e}, -574942227, 574942230, (int) System.currentTimeMillis());
    }

    /**
     * Dispatch sum 6 runs processGovernmentValidation again.
     */
    private ObservableSource onboardingStartObservable(final ResponseOnboardingStart responseResume) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, responseResume}, 1465518020, -1465518014,
                System.identityHashCode(this));
    }

    /**
     * Dispatch sum 11 runs invokeFunction with the three values in the order received.
     */
    private static Observable invokeStringFunction(String first, Function2 function, String second) throws Exception {
        return (Observable) dispatch(new Object[]{first, function, second}, -1411920831, 1411920842,
                (int) System.currentTimeMillis());
    }

    /**
     * Dispatch sum 14 runs mapOverlay, the same target as addFace.
     */
    private Observable<ResponseAddFace> addFaceWithFunction(String faceBase64,
            Function2<String, String, Observable<ResponseAddFace>> function) {
        return (Observable) dispatch(new Object[]{this, faceBase64, function}, 860086963, -860086949,
                System.identityHashCode(this));
    }

    /**
     * Dispatch sum 7 runs runNestedCall, which calls addName again.
     */
    private ObservableSource stringOnboardingObservable(String value, final ResponseOnboardingStart responseResume) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, value, responseResume}, 1292895425, -1292895418,
                System.identityHashCode(this));
    }

    /**
     * Dispatch sum 12 starts the background OCR fetch; there is nothing to return.
     */
    @SuppressLint("CheckResult")
    private void subscribeIgnoringResult() {
        dispatch(new Object[]{this}, -1544933916, 1544933928, System.identityHashCode(this));
    }

    /**
     * Dispatch sum 4 runs runChainedCall, which calls sendUnsafeEnvironment again.
     */
    private ObservableSource resumeObservable(final ResponseOnboardingStart responseResume) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, responseResume}, -1612838393, 1612838397,
                System.identityHashCode(this));
    }

    /**
     * Dispatch sum 1 runs saveImages, which writes the images to disk and returns the response.
     */
    private ResponseGetImages getImagesWith(ImageType[] imagesTypes, ResponseGetImages responseGetImages) throws Exception {
        return (ResponseGetImages) dispatch(new Object[]{this, imagesTypes, responseGetImages}, 934944241, -934944240,
                System.identityHashCode(this));
    }

    /**
     * Dispatch sum 8 runs runPostedCall, which calls fetchIdSummary again.
     */
    private ObservableSource resultObservable(IdProcessResult idProcessResult, ResponseOnboardingStart responseResume) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, idProcessResult, responseResume}, 968904060, -968904052,
                System.identityHashCode(this));
    }

    /**
     * Keys summing to 0 reach the default case, which delays the stream by three seconds.
     */
    private static ObservableSource toObservableSource(Observable observable0) throws Exception {
        return (ObservableSource) dispatch(new Object[]{observable0}, 1674798394, -1674798394,
                (int) System.currentTimeMillis());
    }


    /**
     * Front-side OCR copy. Proof-of-address fields are written when the OCR carries statement
     * fields, the OCR is then published on the bus, and only after that are the profile fields
     * stored, so a subscriber that reads repository getters at once may still see the previous
     * values.
     */
    private void applyOcrData(ResponseOCRData data) throws Exception {
        {
            int i = callCounterB + 77;
            callCounterA = i % 128;
            // Proof-of-address fields are written only when the statement block is present;
            // otherwise the old values stay.
            if (data.getAddressFieldsFromStatement() != null) {
                int i1 = callCounterA + 95;
                callCounterB = i1 % 128;
                if (i1 % 2 == 0) {
                    this.setPoaState(data.getAddressFieldsFromStatement().getState());
                    this.setPoaCity(data.getAddressFieldsFromStatement().getCity());
                    this.setPoaPostalCode(data.getAddressFieldsFromStatement().getPostalCode());
                    ResponseOCRData.ResponseAddressFields addressFields = data.getAddressFieldsFromStatement();
                    this.setPoaStreet((String) ResponseOCRData.ResponseAddressFields.dispatch(new Object[] { addressFields },
                            244783611, -244783611, System.identityHashCode(addressFields)));
                    throw null;
                } else {
                    this.setPoaState(data.getAddressFieldsFromStatement().getState());
                    this.setPoaCity(data.getAddressFieldsFromStatement().getCity());
                    this.setPoaPostalCode(data.getAddressFieldsFromStatement().getPostalCode());
                    ResponseOCRData.ResponseAddressFields addressFields = data.getAddressFieldsFromStatement();
                    this.setPoaStreet((String) ResponseOCRData.ResponseAddressFields.dispatch(new Object[] { addressFields },
                            244783611, -244783611, System.identityHashCode(addressFields)));
                }
            }
            // Published for every OCR passed in, whether or not it carries statement fields.
            IncodeWelcome.getInstance().getOcrDataBus().onNext(new IncodeWelcome.OCRData(data));
        }
        {
            int i = branchSeed14 + 87;
            branchState14 = i % 128;
            int i1 = i % 2;
            setFullName(data.getFullName());
            setFirstName(data.getFirstName());
            setMiddleName(data.getMiddleName());
            setLastName(data.getLastName());
            setGender(data.getGender());
            setAddress(data.getAddress());
            setGivenNameMrz(data.getGivenNameMrz());
            setLastNameMrz(data.getLastNameMrz());
            ResponseOCRData.ResponseAddressFields addressFields = data.getAddressFields();
            setState(addressFields.getState());
            setCity(addressFields.getCity());
            setStreet((String) ResponseOCRData.ResponseAddressFields.dispatch(new Object[]{addressFields},
                    244783611, -244783611, System.identityHashCode(addressFields)));
            setPostalCode(addressFields.getPostalCode());
            setBirthDate(data.getBirthDate());
            setIssuingCountry(data.getIssuingCountry());
            setCurp(data.getCurp());
            setIdCic(data.getCic());
            // Document number comes from the extended entry, else the CIC, else an empty string;
            // expiry comes from its extended entry, else an empty string.
            Map<String, Object> extendedOcrJsonData = data.getExtendedOcrJsonData();
            byte b = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 28);
            int i2 = 14 - (android.os.Process.myPid() >> 22);
            Object[] os = new Object[1];
            decodeNameChars("", b, i2, os);
            Object documentNumber = extendedOcrJsonData.get(((String) os[0]).intern());
            if ((documentNumber == null ? 1 : 0) != 1) {
                setDocumentNumber(documentNumber.toString());
            } else {
                int i3 = branchSeed14 + 99;
                branchState14 = i3 % 128;
                if ((i3 % 2 == 0 ? 94 : 15) == 94) {
                    TextUtils.isEmpty(data.getCic());
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                String cic = data.getCic();
                if (TextUtils.isEmpty(cic)) {
                    int i4 = branchSeed14 + 61;
                    branchState14 = i4 % 128;
                    int i5 = i4 % 2;
                    cic = "";
                }
                setDocumentNumber(cic);
            }
            int[] is = {};
            int i3 = 8 - TextUtils.getTrimmedLength("");
            Object[] os1 = new Object[1];
            decodeStrings(is, i3, os1);
            Object expireAt = extendedOcrJsonData.get(((String) os1[0]).intern());
            if ((expireAt == null ? 13 : 52) != 13) {
                setExpireAt(expireAt.toString());
                return;
            }
            int i4 = branchSeed14 + 119;
            branchState14 = i4 % 128;
            int i5 = i4 % 2;
            setExpireAt("");
        }
    }


    /**
     * Resets the edit counter and the customer token, then has LocalDataSource clear everything it
     * holds. In-memory flags such as opt-in, streaming availability, module and screen name are
     * not reset here.
     */
    public void clearLocalData() {
        {
            int i = stateIndex2 + 27;
            callCounter2 = i % 128;
            this.clearOcrState();
            this.setCustomerToken(null);
            int i2 = stateIndex2 + 109;
            callCounter2 = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
        }
        // The second piece's counter branches ended in `throw null` on both paths, so every call
        // failed after clearing; only its clearing stays.
        this.localDataSource.clearAll();
    }

    //region Calls repeated once a resumed onboarding has its token again

    private static Object runChainedCall(Object[] args) {
        // Repeats sendUnsafeEnvironment for the repository in args[0].
        return ((IncodeWelcomeRepository) args[0]).sendUnsafeEnvironment();
    }

    private static Object runNestedCall(Object[] args) {
        // Repeats addName with the string in args[1].
        return ((IncodeWelcomeRepository) args[0]).addName((String) args[1]);
    }

    private static Object runPostedCall(Object[] args) {
        // Repeats fetchIdSummary with the result in args[1].
        return ((IncodeWelcomeRepository) args[0]).fetchIdSummary((IdProcessResult) args[1]);
    }

    /**
     * Resume step of videoSelfieCompareFrontIdOcr.
     */
    private ObservableSource compareFrontIdOcrWithStart(String id, ResponseOnboardingStart start) {
        return videoSelfieCompareFrontIdOcr(id);
    }

    /**
     * Resume step of sendBackIdScan.
     */
    private ObservableSource sendBackIdScanAfterResume(UploadIdScanRequest data, ResponseOnboardingStart start) {
        return sendBackIdScan(data);
    }

    /**
     * Resume step of sendDocumentScan.
     */
    private ObservableSource sendDocumentScanAfterResume(DocumentType id, File image, String idSecondary,
            UploadProgressRequestBody.UploadProgressListener listener, int side, ResponseOnboardingStart start) {
        return sendDocumentScan(id, image, idSecondary, listener, side);
    }

    /**
     * Resume step of stopOpenTokStreamRecording.
     */
    private SingleSource stopRecordingWithStart(String streamId, Function0<Unit> onSubscribe,
            ResponseOnboardingStart start) {
        return stopOpenTokStreamRecording(streamId, onSubscribe);
    }


    //endregion

    //region Modes that keep a call off the network

    // Capture-only mode has no session: no events, OCR, medical document or id processing.
    private static boolean isEventSendingDisabled() {
        return IncodeWelcome.getInstance().isCaptureOnlyMode();
    }

    /**
     * fetchOCRData turns true into an error stream.
     */
    private static boolean isOcrUnavailable() {
        return IncodeWelcome.getInstance().isCaptureOnlyMode();
    }

    /**
     * fetchOcrDataStep publishes empty OCR data instead of requesting it.
     */
    private static boolean shouldSkipOcrFetch() {
        return IncodeWelcome.getInstance().isCaptureOnlyMode();
    }

    /**
     * processMedicalDoc answers with an empty response instead.
     */
    private static boolean shouldSkipMedicalDoc() {
        return IncodeWelcome.getInstance().isCaptureOnlyMode();
    }

    /**
     * processIdAfterSuccess answers with empty OCR data and a null summary instead.
     */
    private static boolean shouldSkipIdProcessing() {
        return IncodeWelcome.getInstance().isCaptureOnlyMode();
    }

    // Test mode answers with locally built values.
    private static boolean isStubResponseMode() {
        // getImages(types, flag) and getEventsSignature answer locally when true.
        return IncodeWelcome.getInstance().isTestMode();
    }

    /**
     * getExternalScreenshotUploadUrl answers locally when true.
     */
    private static boolean isExternalScreenStubbed() {
        return IncodeWelcome.getInstance().isTestMode();
    }

    // Delayed onboarding works offline and syncs later.
    private static boolean isOffline() {
        // uploadExternalScreenshot returns a local body when true.
        return IncodeWelcome.getInstance().isDelayedMode();
    }

    //endregion

    private void clearConsentInformation() {
        // Resets both in-memory opt-in values.
        setOptInEnabled(false);
        setOptInCompanyName(null);
    }

    private void clearCachedData() {
        // Resets the edit counter to 0, the NFC attempt count to 1 and both stored ID types to
        // null.
        clearEditOcrViewsCount();
        clearNfcScanAttemptCount();
        clearIdType();
    }

    private void clearStoredData() {
        // Removes the customer token and both external ids, which resume requests would otherwise
        // send.
        setCustomerToken(null);
        setExternalId(null);
        setExternalCustomerId(null);
    }

    private void clearOcrState() {
        // Only the edit counter is reset here.
        clearEditOcrViewsCount();
    }

    private static RuntimeException rethrowUnchecked(Throwable error) {
        // Returns a RuntimeException as it is and wraps any other throwable, so callers can write
        // throw rethrowUnchecked(error).
        return error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
    }

    private void cancelSubscription(Function0<Unit> onSubscribe, Disposable disposable) {
        // Runs the callback when the stop request is subscribed; the Disposable is not inspected.
        onSubscribe.invoke();
    }

    private static void runOnSubscribe(Function0 function, Disposable disposable) {
        // Runs the callback when the submit request is subscribed; the Disposable is not
        // inspected.
        function.invoke();
    }

    private void handleOnboardingStart(ResponseOnboardingStart start) throws Exception {
        // Hook used by startOnboarding's doOnNext; it clears the session before storing the new
        // start.
        applyOnboardingStart(start);
    }

    private void onOnboardingResumed(ResponseOnboardingStart start) throws Exception {
        // Hook used by resumeOnboarding's doOnNext; it stores the resumed start without clearing.
        applyOnboardingStartChecked(start);
    }

    //region Polling of the results

    private ObservableSource<?> scheduleRepeat(Observable<Object> completions) {
        // Each completion of the readiness request schedules the next check two seconds later.
        return completions.delay(2, TimeUnit.SECONDS);
    }

    // After RESULTS_POLL_MAX_COUNT answers the results are fetched as they stand.
    private boolean shouldStopPolling(ResponseFinished finished) {
        // The increment runs only for unfinished answers: with the cap of 7, the seventh
        // unfinished answer stops the poll, while a finished answer stops it without counting.
        return finished.isFinished() || ++pollCount >= RESULTS_POLL_MAX_COUNT;
    }

    private boolean isResultsReady(ResponseFinished finished) {
        // Lets through only a finished answer or the answer that reached the cap, so fetchResults
        // runs at most once per waiting poll.
        return finished.isFinished() || pollCount >= RESULTS_POLL_MAX_COUNT;
    }

    private void onResultsPollingTerminated() {
    }

    //endregion
}
