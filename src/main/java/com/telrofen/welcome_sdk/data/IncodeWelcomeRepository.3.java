package com.telrofen.welcome_sdk.data;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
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
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters whose parity drives the opaque branch checks below
    private static int callCounter;
    private static int callParity;
    private int storedMode;
    private boolean stateFlag;
    private boolean phaseFlag;
    private int storedStep;

    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    public Observable<ResponseDecryptedData> decrypt(final String data) {
        // The request is built with the token read at call time. Each call also moves callParity
        // forward, which changes the parity the next method sees.
        int step = callCounter + 63;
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

    public Observable<ResponseSuccess> deleteCustomer(final String customerId) {
        int step = callCounter + 93;
        callParity = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            Observable<ResponseSuccess> observable = remoteDataSource.deleteCustomer(getToken(), customerId);
            int nextStep = callParity + 91;
            callCounter = nextStep % 128;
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

    public Observable<ResponseSuccess> deleteUser(final String userId) {
        int step = callParity + 19;
        callCounter = step % 128;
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
        callCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return observable;
    }

    /**
     * No session token is sent here. The caller supplies the only argument.
     */
    @Deprecated
    public Observable<ResponseFetchAllFlows> fetchAllFlows(String data) {
        int step = callParity + 17;
        callCounter = step % 128;
        int parity = step % 2;
        Observable<ResponseFetchAllFlows> observable = remoteDataSource.fetchAllFlows(data);
        int nextStep = callParity + 73;
        callCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 52 : 90) != 52) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Observable<ResponseConsent> fetchBiometricConsent(String imageUrl) {
        int step = callParity + 69;
        callCounter = step % 128;
        String customerSpace;
        Object verticalId;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            int[] encoded = {-2029237250, -2114429735};
            int length = TextUtils.indexOf("", "", 0) + 2;
            Object[] out = new Object[1];
            decodeInts(encoded, length, out);
            customerSpace = ((String) out[0]).intern();
            int[] encodedSecond = {-574576422, -816216120, 571362319, -2087755788, 686921790, 1148834046};
            // Thread priorities run from -20 to 19, so adding 20 gives 0..39. Shifting that right
            // by 6 is always 0, which makes the length 9.
            int lengthSecond = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 9;
            Object[] outSecond = new Object[1];
            decodeInts(encodedSecond, lengthSecond, outSecond);
            verticalId = outSecond[0];
        } else {
            int[] encoded = {-2029237250, -2114429735};
            int length = 4 - TextUtils.indexOf("", "", 1);
            Object[] out = new Object[1];
            decodeInts(encoded, length, out);
            customerSpace = ((String) out[0]).intern();
            int[] encodedSecond = {-574576422, -816216120, 571362319, -2087755788, 686921790, 1148834046};
            int lengthSecond = 49 % (android.os.Process.getThreadPriority(0) * 30 - 14);
            Object[] outSecond = new Object[1];
            decodeInts(encodedSecond, lengthSecond, outSecond);
            verticalId = outSecond[0];
        }
        // Biometric consent is ordinary consent with both values fixed, so it follows the same
        // resume rule as fetchConsent.
        return fetchConsent(imageUrl, customerSpace, ((String) verticalId).intern());
    }

    public Observable<ResponseConsent> fetchConsent(final String imageUrl, final String customerSpace,
                                                    final String verticalId) {
        // When the session must be resumed first, the consent request is chained after
        // resumeOnboarding, so it is only sent once resuming has emitted its result. Otherwise it
        // goes out at once with the current token.
        boolean resumeRequired = needsOnboardingResume();
        int one = 1;
        if ((resumeRequired ? 0 : 1) != 0) {
            Observable<ResponseConsent> observable = remoteDataSource.fetchConsent(getToken(), imageUrl,
                    customerSpace, verticalId);
            int step = callCounter + 9;
            callParity = step % 128;
            int parity = step % 2;
            return observable;
        }
        Observable observable = resumeOnboarding()
                .flatMap(startOnboarding -> consentAfterResume(imageUrl, customerSpace, verticalId, startOnboarding));
        int step = callCounter + 111;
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
     * name-to-flag map through toFeatureMap.
     */
    public Observable<Map<String, Boolean>> fetchFeatureConfig() {
        int step = callCounter + 77;
        callParity = step % 128;
        if ((step % 2 == 0 ? 29 : 20) != 29) {
            Observable observable = callWithToken(remoteDataSource::fetchFeatureConfig)
                    .map(list -> toFeatureMap(list));
            int nextStep = callCounter + 47;
            callParity = nextStep % 128;
            int nextParity = nextStep % 2;
            return observable;
        }
        callWithToken(remoteDataSource::fetchFeatureConfig).map(list -> toFeatureMap(list));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Deprecated
    public Observable<Flow> fetchFlow(String workflowId, String flowToken) {
        int step = callParity + 107;
        callCounter = step % 128;
        int parity = step % 2;
        Observable<Flow> observable = remoteDataSource.fetchFlow(workflowId, flowToken);
        int nextStep = callParity + 125;
        callCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return observable;
    }

    public Observable<ResponseFlowConfiguration> fetchFlowConfiguration() {
        int step = callParity + 19;
        callCounter = step % 128;
        int parity = step % 2;
        Observable<ResponseFlowConfiguration> observable = remoteDataSource.fetchFlowConfiguration(getToken());
        int nextStep = callParity + 35;
        callCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return observable;
    }

    public Observable<ResponseFlowIndexes> fetchFlowIndexes() {
        int step = callParity + 11;
        callCounter = step % 128;
        int parity = step % 2;
        Observable<ResponseFlowIndexes> observable = remoteDataSource.fetchFlowIndexes(getToken());
        int nextStep = callParity + 29;
        callCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 65 : 2) == 65) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Observable<Pair<IdProcessResult, ResponseIdSummary>> fetchIdSummary(IdProcessResult idProcessResult) {
        // Same resume rule as fetchConsent. The summary request waits for resumeOnboarding
        // whenever needsOnboardingResume is true.
        boolean resumeRequired = needsOnboardingResume();
        int zero = 0;
        if ((resumeRequired ? 1 : 0) != 1) {
            // The caller's idProcessResult is paired with the server summary in buildIdSummary, so
            // the caller gets both back in one Pair.
            Observable observable = remoteDataSource.fetchIdSummary(getToken())
                    .map(responseIdSummaryData -> buildIdSummary(idProcessResult, responseIdSummaryData));
            int step = callParity + 33;
            callCounter = step % 128;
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
        callCounter = step % 128;
        if (step % 2 == 0) {
            return resumeOnboarding()
                    .flatMap(startOnboarding -> idSummaryAfterResume(idProcessResult, startOnboarding));
        }
        resumeOnboarding().flatMap(startOnboarding -> idSummaryAfterResume(idProcessResult, startOnboarding));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Observable<ResponseOCRData> fetchOCRData(String imagePath) {
        int step = callCounter + 97;
        callParity = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 0) {
            // The unavailable case is returned as Observable.error rather than thrown, so
            // subscribers see it in onError and no request is made.
            if (isOcrUnavailable()) {
                int[] encoded = {-1906329822, 1391443158, 124875915, -294063369, 2049686913, -2072663463, 109588526,
                        -79358600, 1595689953, 170920972, 1453044620, 1861177164, 803503284, 14313163, 2031199775,
                        -1521645682, 775557727, -488236045, -1587399232, -662110897, 912349054, -7175160, 1288501405,
                        1418746020};
                // Shifting right by 16 gives 0 for any double-tap timeout under 65536 ms, so the
                // length is 45 in that case.
                int length = 45 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] out = new Object[1];
                decodeInts(encoded, length, out);
                String message = ((String) out[0]).intern();
                return Observable.error(new IllegalStateException(message));
            }
            // The second argument is always false on this path.
            Observable<ResponseOCRData> observable = remoteDataSource.fetchOCRData(imagePath, false);
            int nextStep = callCounter + 99;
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
        callCounter = step % 128;
        int parity = step % 2;
        // The request is dispatched through RemoteDataSource.invoke with the source as its only
        // argument, and the untyped result is cast to Observable.
        RemoteDataSource source = this.remoteDataSource;
        Observable observable = (Observable) RemoteDataSource.invoke(new Object[]{source}, -1653893440, 1653893447,
                System.identityHashCode(source));
        int nextStep = callCounter + 39;
        callParity = nextStep % 128;
        int nextParity = nextStep % 2;
        return observable;
    }

    /**
     * Paging and the filter are passed through unchanged, and no session token is sent.
     */
    public Observable<List<Workflow>> fetchWorkflows(String items, int offset, int limit, String query) {
        int step = callCounter + 53;
        callParity = step % 128;
        int parity = step % 2;
        Observable<List<Workflow>> observable = remoteDataSource.fetchWorkflows(items, offset, limit, query);
        int nextStep = callParity + 95;
        callCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 56 : 53) == 53) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Observable<ResponseFinishOnboarding> finishOnboarding() {
        int step = callCounter + 15;
        callParity = step % 128;
        if ((step % 2 == 0 ? 46 : 54) == 54) {
            // If a resume is needed, finishing is deferred until resumeOnboarding emits. Otherwise
            // the finish call uses the token already held.
            if ((needsOnboardingResume() ? 32 : 18) != 18) {
                int nextStep = callParity + 1;
                callCounter = nextStep % 128;
                if (nextStep % 2 == 0) {
                    return resumeOnboarding()
                            .flatMap(startOnboarding -> finishAfterResume(startOnboarding));
                }
                resumeOnboarding().flatMap(startOnboarding -> finishAfterResume(startOnboarding));
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return remoteDataSource.finishOnboarding(getToken());
        }
        needsOnboardingResume();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Observable<ResponseGenerateInterviewCode> generateInterviewCode() {
        int step = callCounter + 117;
        callParity = step % 128;
        int parity = step % 2;
        Observable<ResponseGenerateInterviewCode> observable = remoteDataSource.generateInterviewCode(getToken());
        int nextStep = callCounter + 11;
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
     * Both ids are required and passed unchanged. This is the only method here returning a Single.
     */
    public Single<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUploadUrl(@NonNull final String customerId,
                                                                                         @NonNull final String sessionId) {
        int step = callParity + 61;
        callCounter = step % 128;
        int parity = step % 2;
        Single<ResponseGenerateSessionRecordingUrl> single = remoteDataSource.generateSessionRecordingUploadUrl(
                customerId, sessionId);
        int nextStep = callCounter + 89;
        callParity = nextStep % 128;
        int nextParity = nextStep % 2;
        return single;
    }

    public Observable<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl() {
        int step = callCounter + 103;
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
     * This and the other String getters read cached personal fields from the local source without
     * any network call.
     */
    public String getAddress() {
        int step = callCounter + 19;
        callParity = step % 128;
        int parity = step % 2;
        String address = localDataSource.getAddress();
        int nextStep = callCounter + 69;
        callParity = nextStep % 128;
        int nextParity = nextStep % 2;
        return address;
    }

    public List<TemplateModel> getAllTemplates() {
        int step = callParity + 55;
        callCounter = step % 128;
        int parity = step % 2;
        LocalDataSource source = localDataSource;
        // Templates come from LocalDataSource.invoke with the local source as its only argument.
        // The raw List is returned without copying.
        List list = (List) LocalDataSource.invoke(new Object[]{source}, 1603984828, -1603984817,
                System.identityHashCode(source));
        int nextStep = callCounter + 19;
        callParity = nextStep % 128;
        int nextParity = nextStep % 2;
        return list;
    }

    public Observable<ResponseGetImages> getAndSaveImages(final ImageType[] imageTypes) {
        int step = callParity + 79;
        callCounter = step % 128;
        if (step % 2 == 0) {
            // Images are fetched through fetchImagesFor after a resume, or through getImages
            // directly when no resume is needed.
            if ((needsOnboardingResume() ? 73 : 61) != 61) {
                int nextStep = callCounter + 71;
                callParity = nextStep % 128;
                if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
                    return resumeOnboarding()
                            .flatMap(startOnboarding -> fetchImagesFor(imageTypes, startOnboarding));
                }
                resumeOnboarding().flatMap(startOnboarding -> fetchImagesFor(imageTypes, startOnboarding));
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return getImages(imageTypes);
        }
        needsOnboardingResume();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public String getBirthDate() {
        int step = callCounter + 63;
        callParity = step % 128;
        int parity = step % 2;
        String birthDate = localDataSource.getBirthDate();
        int nextStep = callCounter + 91;
        callParity = nextStep % 128;
        int nextParity = nextStep % 2;
        return birthDate;
    }

    public String getBirthDateSecondId() {
        int step = callCounter + 115;
        callParity = step % 128;
        int parity = step % 2;
        String birthDate = localDataSource.getBirthDateSecondId();
        int nextStep = callCounter + 75;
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

    public Observable<ResponseBody> getBlocklistTemplates() {
        int step = callCounter + 13;
        callParity = step % 128;
        Observable<ResponseBody> observable;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            // This request is keyed by SecurityUtils.getBlocklistKey rather than the session token
            // used by most calls here.
            observable = remoteDataSource.getBlocklistTemplates(SecurityUtils.getBlocklistKey());
            try {
                int trap = 58 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            observable = remoteDataSource.getBlocklistTemplates(SecurityUtils.getBlocklistKey());
        }
        int nextStep = callCounter + 121;
        callParity = nextStep % 128;
        int nextParity = nextStep % 2;
        return observable;
    }

    public String getCity() {
        int step = callParity + 97;
        callCounter = step % 128;
        int parity = step % 2;
        String city = localDataSource.getCity();
        int nextStep = callParity + 103;
        callCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) == 0) {
            return city;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public String getCroppedSelfiePath() {
        // The path is built as the images directory, then one decoded character, then a decoded
        // name.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        // The length of (0, 0) is 0, so the sign term is 0 and the key byte is 100.
        float length = PointF.length(0.0F, 0.0F);
        byte key = (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 100);
        // Shifting right by 8 gives 0 for any touch slop under 256, so the count passed is 1.
        int touchSlop = ViewConfiguration.getTouchSlop();
        Object[] out = new Object[1];
        decodeChars("\u3619", key, (touchSlop >> 8) + 1, out);
        StringBuilder partial = builder.append(((String) out[0]).intern());
        int[] encoded = {718752988, -1880469613, -386484409, 1028291324};
        // With reqModes 0, getCapsMode returns 0, so the count is 6.
        int count = 6 - TextUtils.getCapsMode("", 0, 0);
        Object[] outName = new Object[1];
        decodeInts(encoded, count, outName);
        String path = partial.append(((String) outName[0]).intern()).toString();
        int step = callParity + 17;
        callCounter = step % 128;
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
     * The value comes from the local source unchanged.
     */
    public String getCurp() {
        int step = callCounter + 73;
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
     * The location is read from the local source at call time.
     */
    public String getCurrentLocation() {
        int step = callParity + 93;
        callCounter = step % 128;
        int parity = step % 2;
        String location = localDataSource.getCurrentLocation();
        int nextStep = callCounter + 15;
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

}
