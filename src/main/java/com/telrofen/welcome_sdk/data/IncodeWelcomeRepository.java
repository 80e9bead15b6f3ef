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
import reactive.Observer2;

@ApplicationScope
public class IncodeWelcomeRepository {
    private static byte[] decodeBytes;
    private static int decodeShift;
    public static final int RESULTS_POLL_MAX_COUNT = 7;
    private static int decodeCounter;
    private static int decodeOffset;
    private static int flowCounter;
    private static int flowOffset;
    private static int[] decodeInts;
    private static char decodeKey;
    private static char[] decodeChars;
    private int pollCount;
    private boolean sessionStarted;
    private String sessionTag;
    private ScreenName screenName;
    private boolean sessionResumed;
    private boolean sessionFinished;
    private int pollIndex;
    private boolean captureActive;
    private Modules currentModule;
    private boolean validationSkipped;
    private final boolean readOnly;
    private int attemptNumber;
    private boolean approved;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    static {
        initDecodeData();
        decodeCounter = 0;
        decodeOffset = 1;
        flowCounter = 0;
        flowOffset = 1;
        decodeInts = new int[]{};
        decodeKey = '\uf35e';
        decodeChars = new char[]{};
    }

    @Inject
    public IncodeWelcomeRepository(LocalDataSource localDataSource, RemoteDataSource remoteDataSource) {
        readOnly = false;
        attemptNumber = 1;
        approved = false;
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    private static Object fetchOcrDataStep(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        int step = flowOffset + 39;
        flowCounter = step % 128;
        int parity = step % 2;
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
        repository.remoteDataSource.getOcrData(repository.getToken(), false)
                .subscribe(data -> repository.publishOcrData(data), error -> onOcrDataError(error));
        return null;
    }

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
        int length = files.length;
        for (int index = 0; (index < length ? 97 : 4) == 97; index++) {
            int loopStep = flowOffset + 105;
            flowCounter = loopStep % 128;
            int loopParity = loopStep % 2;
            files[index].delete();
        }

        clearCachedData();
        clearStoredData();
        clearUUID();
    }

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

    private static void invokeOnSubscribe(Function0 function, Observer2 subscription) throws Exception {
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
        int mixed = ~(~first | second);
        int notSecond = ~second;
        int notThird = ~third;
        Object result;
        switch (first * -1975 + second * 989 + (third | mixed) * 988 + (~(first | notThird) | ~(notSecond | first)) * -1976
                + (~(notSecond | third) | mixed | ~(second | notThird)) * 988) {
            case 1:
                result = runQueuedCall(args);
                break;
            case 2:
                result = runDeferredCall(args);
                break;
            case 3:
                result = runPendingCall(args);
                break;
            case 4:
                result = runChainedCall(args);
                break;
            case 5:
                result = runLinkedCall(args);
                break;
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
            case 7:
                result = runNestedCall(args);
                break;
            case 8:
                result = runPostedCall(args);
                break;
            case 9:
                result = runStagedCall(args);
                break;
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
            case 11:
                result = runForwardedCall(args);
                break;
            case 12:
                result = fetchOcrDataStep(args);
                break;
            case 13:
                result = verifyFaceStep(args);
                break;
            case 14:
                result = runRoutedCall(args);
                break;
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
            case 16:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    String value = (String) args[1];
                    Function0 function = (Function0) args[2];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[3];
                    int step = flowOffset + 45;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    result = repository.remoteDataSource.submit(repository.getToken(), value)
                            .doOnSubscribe(subscription -> runOnSubscribe(function, subscription));
                    int nextStep = flowOffset + 111;
                    flowCounter = nextStep % 128;
                    int nextParity = nextStep % 2;
                    break;
                }
            default:
                result = runFallbackCall(args);
                break;
        }
        return result;
    }

    // True when an interview exists but its token is missing, so onboarding has to be resumed first.
    private boolean shouldResumeSession() {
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

    static void initDecodeData() {
        decodeBytes = new byte[]{};
        decodeShift = 32;
    }

    public static ObservableSource invokeSendWithCoordinates(IncodeWelcomeRepository repository, double latitude,
            double longitude, String firstValue, String secondValue, String thirdValue, String fourthValue,
            String fifthValue, String sixthValue, String seventhValue, String eighthValue, String ninthValue,
            ResponseOnboardingStart start) {
        try {
            return repository.sendWithCoordinates(latitude, longitude, firstValue, secondValue, thirdValue,
                    fourthValue, fifthValue, sixthValue, seventhValue, eighthValue, ninthValue, start);
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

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

    public Observable<ResponseSuccess> addConsent(boolean isConsentChecked, String text) {
        if ((shouldResumeSession() ? 90 : 19) != 19) {
            int step = flowOffset + 109;
            flowCounter = step % 128;
            int parity = step % 2;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.addConsentWithStart(isConsentChecked, text, start));
        }
        Observable<ResponseSuccess> observable = remoteDataSource.addConsentInformation(getToken(), isConsentChecked, text);
        int step = flowCounter + 21;
        flowOffset = step % 128;
        int parity = step % 2;
        return observable;
    }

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
}
