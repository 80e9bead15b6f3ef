package com.telrofen.welcome_sdk.data;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.modules.IdScan;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Repository that serves persisted session values from LocalDataSource and makes server calls
 * through RemoteDataSource. Every remote request here carries the token returned by getToken().
 */
@ApplicationScope
public class IncodeWelcomeRepository {
    // Rolling counters; their parity selects the branch taken in each accessor.
    private static int stateCounter;
    /**
     * Every write to either counter is reduced modulo 128, so starting from non-negative values
     * both stay within 0..127. They are static, so all instances share and advance them.
     */
    private static int stateSlot;
    private static int[] stringTable;
    private static char stringKey;

    private int sequence;
    private String optInCompanyName;
    private boolean resultsRequested;
    private boolean validationSkipped;
    private boolean validationPending;
    private int nfcScanAttempts;

    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    public File getImagesDirectory() {
        stateSlot = (stateCounter + 53) % 128;
        File file = this.localDataSource.getImagesDirectory();
        stateSlot = (stateCounter + 87) % 128;
        return file;
    }

    public File getInternalImagesDirectory() {
        stateSlot = (stateCounter + 95) % 128;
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
        stateSlot = (stateCounter + 109) % 128;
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

    public String getInterviewCode() {
        stateSlot = (stateCounter + 123) % 128;
        String code = this.localDataSource.getInterviewCode();
        stateCounter = (stateSlot + 23) % 128;
        if (stateCounter % 2 != 0) {
            try {
                int breakLoop = 24 / 0;
                return code;
            } catch (Throwable th) {
                throw th;
            }
        }
        return code;
    }

    public String getInterviewId() {
        stateCounter = (stateSlot + 55) % 128;
        LocalDataSource source = this.localDataSource;
        // The local source is reached through its static dispatch, with the instance as the only
        // element of the argument array and its identity hash as the last argument.
        String interviewId = (String) LocalDataSource.dispatch(new Object[]{source}, -734242130, 734242137,
                System.identityHashCode(source));
        stateSlot = (stateCounter + 77) % 128;
        if (stateSlot % 2 != 0) {
            return interviewId;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public String getInterviewSessionId() {
        stateCounter = (stateSlot + 23) % 128;
        String sessionId;
        if (stateCounter % 2 != 0) {
            sessionId = this.localDataSource.getInterviewSessionId();
            try {
                int breakLoop = 33 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            sessionId = this.localDataSource.getInterviewSessionId();
        }
        stateSlot = (stateCounter + 71) % 128;
        return sessionId;
    }

    public String getInterviewToken() {
        stateSlot = (stateCounter + 67) % 128;
        String token = this.localDataSource.getInterviewToken();
        stateCounter = (stateSlot + 43) % 128;
        return token;
    }

    public Observable<ResponseGetInterviewerInfo> getInterviewerInfo() {
        stateCounter = (stateSlot + 113) % 128;
        RemoteDataSource source = this.remoteDataSource;
        // The argument array holds the remote source and the current token, in that order.
        Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{source, getToken()}, 2033974865,
                -2033974865, System.identityHashCode(source));
        stateSlot = (stateCounter + 59) % 128;
        if (stateSlot % 2 != 0) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public String getIssuingCountry() {
        stateCounter = (stateSlot + 103) % 128;
        String country = this.localDataSource.getIssuingCountry();
        stateSlot = (stateCounter + 123) % 128;
        return country;
    }

    public String getLastName() {
        stateSlot = (stateCounter + 53) % 128;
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

    public String getLastNameMrz() {
        stateSlot = (stateCounter + 115) % 128;
        String str = this.localDataSource.getLastNameMrz();
        stateSlot = (stateCounter + 107) % 128;
        return str;
    }

    public String getMiddleName() {
        stateSlot = (stateCounter + 117) % 128;
        String middleName = this.localDataSource.getMiddleName();
        stateCounter = (stateSlot + 113) % 128;
        return middleName;
    }

    public String getModelAndLibsPath() {
        stateCounter = (stateSlot + 91) % 128;
        LocalDataSource source = this.localDataSource;
        // Same dispatch form as getInterviewId, with the local source as the only argument.
        String path = (String) LocalDataSource.dispatch(new Object[]{source}, 1940705398, -1940705369,
                System.identityHashCode(source));
        stateCounter = (stateSlot + 43) % 128;
        return path;
    }

    public IdScan.IdType getNfcIdType() {
        stateCounter = (stateSlot + 23) % 128;
        IdScan.IdType type = this.localDataSource.getNfcIdType();
        stateSlot = (stateCounter + 9) % 128;
        return type;
    }

    /**
     * Returns this instance's own counter. Unlike the other values here, it is not read from
     * LocalDataSource.
     */
    public int getNfcScanAttemptCount() {
        stateCounter = (stateSlot + 105) % 128;
        int attempts = this.nfcScanAttempts;
        stateCounter = (stateSlot + 71) % 128;
        return attempts;
    }

    /**
     * The path is the images directory's string form with two decoded parts appended. The builder
     * inserts no separator, so any separator has to come from the decoded parts.
     */
    public String getNfcSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        Object[] objArr = new Object[1];
        // resolveOpacity(0, 0) returns 0 because both inputs are equal, so the key is 100.
        // Shifting the pressed-state duration right by 16 gives 0 for any duration under 65536 ms,
        // so the length is 1.
        decodeNameChars("\u3619", (byte) (Drawable.resolveOpacity(0, 0) + 100), (ViewConfiguration.getPressedStateDuration() >> 16) + 1, objArr);
        // Interning makes repeated calls share one String instance for the decoded part.
        builder.append(((String) objArr[0]).intern());
        Object[] objArr2 = new Object[1];
        // getMaximumDrawingCacheSize() >> 24 is 0 for any size under 16 MiB, so the length
        // argument is 10.
        decodeStrings(new int[]{1636986592, 1259600000, 718752988, -1880469613, -386484409, 1028291324}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10, objArr2);
        String path = builder.append(((String) objArr2[0]).intern()).toString();
        stateSlot = (stateCounter + 73) % 128;
        return path;
    }

    /**
     * Returns the value held in this instance, not a persisted one.
     */
    public String getOptInCompanyName() {
        stateSlot = (stateCounter + 25) % 128;
        String name = this.optInCompanyName;
        stateCounter = (stateSlot + 85) % 128;
        return name;
    }

    /**
     * If onboarding must be resumed, the resume request runs before the payment-proof request.
     * Otherwise the request goes straight out with the current token.
     */
    public Observable<ResponsePaymentProofInfo> getPaymentProofInfo() {
        // Both branches below build the same resume-then-fetch chain.
        if (shouldResumeOnboarding()) {
            stateSlot = (stateCounter + 37) % 128;
            Observable observable;
            if (stateSlot % 2 != 0) {
                observable = resumeOnboarding().flatMap(responseOnboardingStart -> getPaymentProofInfoAfterResume(responseOnboardingStart));
            } else {
                observable = resumeOnboarding().flatMap(responseOnboardingStart2 -> getPaymentProofInfoAfterResume(responseOnboardingStart2));
                try {
                    int breakLoop = 17 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            stateSlot = (stateCounter + 95) % 128;
            return observable;
        }
        // The token is read here, when the method is called, not when the returned Observable is
        // subscribed.
        return this.remoteDataSource.getPaymentProofInfo(getToken());
    }

    public CommonConfig getPersistedCommonConfig() {
        stateCounter = (stateSlot + 85) % 128;
        CommonConfig config = this.localDataSource.getPersistedCommonConfig();
        stateSlot = (stateCounter + 47) % 128;
        return config;
    }

    /**
     * Returns the Single as built by the local source. Nothing here subscribes to it or changes
     * its scheduler.
     */
    public Single<Map<String, Boolean>> getPersistedFeatureConfig() {
        stateCounter = (stateSlot + 115) % 128;
        Single<Map<String, Boolean>> single = this.localDataSource.getPersistedFeatureConfig();
        stateCounter = (stateSlot + 25) % 128;
        if (stateCounter % 2 == 0) {
            return single;
        }
        try {
            int breakLoop = 99 / 0;
            return single;
        } catch (Throwable th) {
            throw th;
        }
    }

    public ResponseOnboardingStart getPersistedServerConfig() {
        stateSlot = (stateCounter + 23) % 128;
        if (stateSlot % 2 != 0) {
            ResponseOnboardingStart serverConfig = this.localDataSource.getPersistedServerConfig();
            stateCounter = (stateSlot + 9) % 128;
            if (stateCounter % 2 != 0) {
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

    public SessionConfig getPersistedSessionConfig() {
        stateCounter = (stateSlot + 25) % 128;
        SessionConfig sessionConfig = this.localDataSource.getPersistedSessionConfig();
        stateCounter = (stateSlot + 37) % 128;
        return sessionConfig;
    }

    public String getPoaCity() {
        stateCounter = (stateSlot + 83) % 128;
        if (stateCounter % 2 == 0) {
            return this.localDataSource.getPoaCity();
        }
        this.localDataSource.getPoaCity();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public String getPoaPostalCode() {
        stateSlot = (stateCounter + 125) % 128;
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

    public String getPoaState() {
        stateCounter = (stateSlot + 93) % 128;
        String poaState;
        if (stateCounter % 2 != 0) {
            poaState = this.localDataSource.getPoaState();
            try {
                int breakLoop = 65 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            poaState = this.localDataSource.getPoaState();
        }
        stateCounter = (stateSlot + 33) % 128;
        return poaState;
    }

    public String getPoaStreet() {
        stateSlot = (stateCounter + 65) % 128;
        String poaStreet = this.localDataSource.getPoaStreet();
        stateSlot = (stateCounter + 77) % 128;
        return poaStreet;
    }

    public String getPostalCode() {
        stateSlot = (stateCounter + 51) % 128;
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
     * The token is read once, at call time, and passed along with the key request.
     */
    public Single<ResponseBody> getPublicKeyE2EE() {
        stateCounter = (stateSlot + 55) % 128;
        Single<ResponseBody> publicKey = this.remoteDataSource.getPublicKeyE2EE(getToken());
        stateCounter = (stateSlot + 45) % 128;
        if (stateCounter % 2 == 0) {
            return publicKey;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * count and enabled are forwarded unchanged to the remote call, together with the current
     * token.
     */
    public Observable<ResponseVideoSelfieQuestions> getQuestionAndAnswer(int count, boolean enabled) {
        stateSlot = (stateCounter + 73) % 128;
        Observable<ResponseVideoSelfieQuestions> questions = this.remoteDataSource.getQuestionAndAnswer(getToken(), count, enabled);
        stateCounter = (stateSlot + 35) % 128;
        return questions;
    }

    /**
     * With waitForCompletion set, the readiness check is polled rather than results being fetched
     * at once. The token is read when this method runs, not when the stream is subscribed.
     */
    public Observable<ResponseResults> getResults(boolean waitForCompletion) {
        stateCounter = (stateSlot + 55) % 128;
        if (!shouldResumeOnboarding()) {
            if (waitForCompletion) {
                // takeUntil comes before filter on purpose. takeUntil still emits the item that
                // matches its predicate and then completes, so the final "ready" answer reaches
                // filter and fetchResults. Moving filter after fetchResults, or takeUntil after
                // filter, changes which item ends the polling.
                return this.remoteDataSource.checkResultsReady(getToken()).subscribeOn(Schedulers.c())
                        .repeatWhen(observable -> scheduleRepeat(observable))
                        .takeUntil(finished -> shouldStopPolling(finished))
                        .filter(finished -> isResultsReady(finished))
                        .flatMap(finished -> fetchResults(waitForCompletion, finished))
                        .doOnTerminate(() -> onResultsPollingTerminated());
            }
            // Without waiting, results are requested once and may not yet be final.
            return this.remoteDataSource.getResults(getToken());
        }
        stateCounter = (stateSlot + 7) % 128;
        // When onboarding must be resumed, the resume call runs first and results are requested
        // only after it emits.
        return resumeOnboarding().flatMap(responseOnboardingStart -> getResultsAfterResume(waitForCompletion, responseOnboardingStart));
    }

    public File getScreenRecordingsDirectory() {
        stateCounter = (stateSlot + 103) % 128;
        LocalDataSource source = this.localDataSource;
        File directory = (File) LocalDataSource.dispatch(new Object[]{source}, -2140286112, 2140286126,
                System.identityHashCode(source));
        stateSlot = (stateCounter + 11) % 128;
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

    public String getState() {
        stateSlot = (stateCounter + 111) % 128;
        String state = this.localDataSource.getState();
        stateSlot = (stateCounter + 61) % 128;
        if (stateSlot % 2 != 0) {
            return state;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public String getStreet() {
        stateSlot = (stateCounter + 43) % 128;
        if (stateSlot % 2 != 0) {
            LocalDataSource source = this.localDataSource;
            String street = (String) LocalDataSource.dispatch(new Object[]{source}, -1098420878, 1098420887,
                    System.identityHashCode(source));
            stateCounter = (stateSlot + 65) % 128;
            if (stateCounter % 2 == 0) {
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

    public TemplateModel getTemplate() {
        stateSlot = (stateCounter + 25) % 128;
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
     * Remote calls in this class read the token through this method at the moment they are built.
     */
    public String getToken() {
        stateSlot = (stateCounter + 95) % 128;
        if (stateSlot % 2 == 0) {
            String token = this.localDataSource.getToken();
            stateSlot = (stateCounter + 45) % 128;
            return token;
        }
        this.localDataSource.getToken();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Built like getNfcSelfiePath: images directory plus two decoded parts, with no separator
     * inserted here.
     */
    public String getVideoSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        // getTouchSlop() >> 8 is 0 for any slop under 256 pixels, so the key is 100, the same as
        // in getNfcSelfiePath.
        byte nameKey = (byte) (100 - (ViewConfiguration.getTouchSlop() >> 8));
        // Zero quarter-seconds convert to 0.0 degrees.
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // The sign of 0.0 maps to 0, so nameLength is 0 + 1 = 1.
        int nameLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1;
        Object[] objArr = new Object[1];
        decodeNameChars("\u3619", nameKey, nameLength, objArr);
        builder.append(((String) objArr[0]).intern());
        Object[] objArr2 = new Object[1];
        // indexOf("", "", 0) returns 0, so the length argument is 15.
        decodeStrings(new int[]{-1755409413, -642300439, 1200868667, 1981737779, -171038957, 1062445832, -165170641, 370148621}, TextUtils.indexOf("", "", 0) + 15, objArr2);
        // The second decoded part is interned before it is appended, like the first.
        String path = builder.append(((String) objArr2[0]).intern()).toString();
        stateSlot = (stateCounter + 13) % 128;
        return path;
    }
}
