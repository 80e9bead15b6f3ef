package com.telrofen.welcome_sdk.data;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import functions.ThrowingFunction;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;

/**
 * Сервис для работы с данными
 */
@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters that drive the opaque branch checks
    private static int branchSeed;
    private static int branchState;

    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;
    private final boolean enabledFlag;
    private int retryCount;
    private int finishedCount;

    private ObservableSource finishOnboardingObservable(ResponseOnboardingStart responseResume) throws Exception {
        int i = branchState + 5;
        branchSeed = i % 128;
        if ((i % 2 != 0 ? 76 : 75) == 75) {
            Observable<ResponseFinishOnboarding> observable = finishOnboarding();
            int i1 = branchSeed + 99;
            branchState = i1 % 128;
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

    private ObservableSource addUserConsentObservable(String faceBase64, String voiceBase64, boolean isNotConsent, ResponseOnboardingStart responseResume) throws Exception {
        int i = branchState + 49;
        branchSeed = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> observable = addUserConsent(faceBase64, voiceBase64, isNotConsent);
        int i2 = branchState + 91;
        branchSeed = i2 % 128;
        if ((i2 % 2 != 0 ? 4 : 37) != 4) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private ObservableSource processIdResult(final IdProcessResult idProcessResult) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, idProcessResult}, -1520427025, 1520427034,
                System.identityHashCode(this));
    }

    private ObservableSource stringStartObservable(String value, final ResponseOnboardingStart responseResume) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, value, responseResume}, 564985659, -564985646,
                System.identityHashCode(this));
    }

    private ObservableSource addConsentObservable(boolean isIsVariableIsSpeaking, String voiceBase64, ResponseOnboardingStart responseResume) throws Exception {
        int i = branchState + 19;
        branchSeed = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> observable = addConsent(isIsVariableIsSpeaking, voiceBase64);
        int i2 = branchSeed + 7;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    private static Map<String, Boolean> featureConfigMap(List<ResponseFeatureConfig> config) throws Exception {
        Map<String, Boolean> featuresMap = new HashMap<>();
        Iterator<ResponseFeatureConfig> iterator = config.iterator();
        int i = branchSeed + 59;
        branchState = i % 128;
        int i1 = i % 2;
        while ((iterator.hasNext() ? 86 : 84) != 84) {
            int i2 = branchSeed + 5;
            branchState = i2 % 128;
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

    private ObservableSource sendGeolocationObservable(double latitude, double longitude, String city, String country, String state, final String postalCode, final String street, final String neighborhood, String timezone, String locale, String userAgent, final ResponseOnboardingStart responseResume) throws Exception {
        int i = branchState + 45;
        branchSeed = i % 128;
        if ((i % 2 != 0 ? 18 : 36) != 18) {
            Observable<ResponseGeolocation> observable = sendGeolocation(latitude, longitude, city, country, state, postalCode, street, neighborhood, timezone, locale, userAgent);
            int i1 = branchState + 107;
            branchSeed = i1 % 128;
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

    private ObservableSource fetchConsentObservable(String livenessFaceBase64, String prompt, String voiceBase64, ResponseOnboardingStart responseResume) throws Exception {
        int i = branchState + 107;
        branchSeed = i % 128;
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

    private ObservableSource sendZoomedFrameObservable(String encode, String jpegCompressionRate, final ResponseOnboardingStart responseResume) throws Exception {
        int i = branchSeed + 85;
        branchState = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> observable = sendZoomedFrame(encode, jpegCompressionRate);
        int i2 = branchSeed + 119;
        branchState = i2 % 128;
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

    @NonNull
    private <T> Observable<T> applyWithToken(ThrowingFunction<String, Observable<T>> tokenFunction) {
        int i = branchState + 103;
        branchSeed = i % 128;
        l1: {
            if ((i % 2 != 0 ? 41 : 59) != 41) {
                if (needsResume()) {
                    break l1;
                }
            } else {
                boolean resumeNeeded = needsResume();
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
                decodeString("",
                        b, i1, os);
                Timber.i(e, ((String) os[0]).intern());
                return Observable.error(e);
            }
            int i1 = branchSeed + 23;
            branchState = i1 % 128;
            int i2 = i1 % 2;
            return observable;
        }
        int i1 = branchState + 17;
        branchSeed = i1 % 128;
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
        return resumeOnboarding().flatMap(response -> repository.applyTokenObservable(tokenFunction, response));
    }

    private ObservableSource videoSelfieObservable(String idOcrBase64, final ResponseOnboardingStart responseResume) throws Exception {
        int i = branchState + 105;
        branchSeed = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> observable = videoSelfieCompareBackIdOcr(idOcrBase64);
        int i2 = branchState + 125;
        branchSeed = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) == 1) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private ObservableSource processAntifraudObservable(ResponseOnboardingStart responseResume) throws Exception {
        int i = branchState + 99;
        branchSeed = i % 128;
        int i1 = i % 2;
        Observable<ResponseAntifraud> observable = processAntifraud();
        int i2 = branchSeed + 85;
        branchState = i2 % 128;
        if ((i2 % 2 == 0 ? 21 : 82) == 82) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static Pair pairResultWithSummary(IdProcessResult idProcessResult, ResponseIdSummary summary) throws Exception {
        Pair pair = new Pair<>(idProcessResult, summary);
        int i = branchState + 91;
        branchSeed = i % 128;
        int i1 = i % 2;
        return pair;
    }

    private ObservableSource stringResumeObservable(String value, final ResponseOnboardingStart responseResume) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, value, responseResume}, 1200272612, -1200272610,
                System.identityHashCode(this));
    }

    private ObservableSource resultsObservable(boolean isAll, ResponseOnboardingStart responseResume) throws Exception {
        int i = branchState + 37;
        branchSeed = i % 128;
        int i1 = i % 2;
        Observable<ResponseResults> results = getResults(isAll);
        int i2 = branchState + 73;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        return results;
    }

    private boolean checkFinished(ResponseFinished responseFinished) throws Exception {
        int i = branchState + 103;
        branchSeed = i % 128;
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
        int i1 = branchSeed + 105;
        int i2 = i1 % 128;
        branchState = i2;
        if ((i1 % 2 == 0 ? 54 : 14) != 54 ? (finishedCount == 7 ? 0 : 1) == 1
                : (finishedCount == 8 ? 1 : 0) == 0) {
            i2 += 73;
            branchSeed = i2 % 128;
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

    private static Object approveFromArgs(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String userId = (String) args[1];
        ResponseOnboardingStart responseResume = (ResponseOnboardingStart) args[2];
        int i = branchSeed + 41;
        branchState = i % 128;
        int i1 = i % 2;
        Observable<ResponseApproveCustomer> observable = repository.approve(userId);
        int i2 = branchState + 59;
        branchSeed = i2 % 128;
        if ((i2 % 2 != 0 ? 51 : 41) == 41) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private ObservableSource applyTokenObservable(ThrowingFunction tokenFunction, ResponseOnboardingStart responseResume) throws Exception {
        int i = branchState + 99;
        branchSeed = i % 128;
        int i1 = i % 2;
        ObservableSource source = (ObservableSource) tokenFunction.apply(getToken());
        int i2 = branchSeed + 119;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        return source;
    }

    private SingleSource addVoiceConsentFaceSingle(String faceBase64, float latitude, float longitude, final ResponseOnboardingStart responseResume) throws Exception {
        int i = branchSeed + 29;
        branchState = i % 128;
        if ((i % 2 == 0 ? 88 : 27) == 27) {
            Single<ResponseSuccess> single = addVoiceConsentFace(faceBase64, latitude, longitude);
            int i1 = branchSeed + 57;
            branchState = i1 % 128;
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

    private ObservableSource fetchOcrForCustomer(ResponseApproveCustomer userId) throws Exception {
        int i = branchState + 87;
        branchSeed = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        String customerToken = userId.getCustomerToken();
        if (i1 != 1) {
            Observable<ResponseOCRData> observable = fetchOCRData(customerToken);
            int i2 = branchState + 125;
            branchSeed = i2 % 128;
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

    private ObservableSource uploadIdScanObservable(UploadIdScanRequest request, ResponseOnboardingStart responseResume) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, request, responseResume}, 2077380214, -2077380209,
                System.identityHashCode(this));
    }

    private SingleSource runSingleWithFunction(String result, Function0<Single<ResponseSuccess>> singleSingle, ResponseOnboardingStart responseResume) throws Exception {
        return (SingleSource) dispatch(new Object[]{this, result, singleSingle, responseResume}, 669128601, -669128585,
                System.identityHashCode(this));
    }

    private void applyOcrData(ResponseOCRData data) {
        int i = branchSeed + 87;
        branchState = i % 128;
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
        Map<String, Object> extendedOcrJsonData = data.getExtendedOcrJsonData();
        byte b = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 28);
        int i2 = 14 - (android.os.Process.myPid() >> 22);
        Object[] os = new Object[1];
        decodeString("", b, i2, os);
        Object documentNumber = extendedOcrJsonData.get(((String) os[0]).intern());
        if ((documentNumber == null ? 1 : 0) != 1) {
            setDocumentNumber(documentNumber.toString());
        } else {
            int i3 = branchSeed + 99;
            branchState = i3 % 128;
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
                int i4 = branchSeed + 61;
                branchState = i4 % 128;
                int i5 = i4 % 2;
                cic = "";
            }
            setDocumentNumber(cic);
        }
        int[] is = {};
        int i3 = 8 - TextUtils.getTrimmedLength("");
        Object[] os1 = new Object[1];
        decodeIntString(is, i3, os1);
        Object expireAt = extendedOcrJsonData.get(((String) os1[0]).intern());
        if ((expireAt == null ? 13 : 52) != 13) {
            setExpireAt(expireAt.toString());
            return;
        }
        int i4 = branchSeed + 119;
        branchState = i4 % 128;
        int i5 = i4 % 2;
        setExpireAt("");
    }

    private static void handleThrowable(Throwable e) throws Exception {
        dispatch(new Object[]{e}, -574942227, 574942230, (int) System.currentTimeMillis());
    }

    private ObservableSource onboardingStartObservable(final ResponseOnboardingStart responseResume) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, responseResume}, 1465518020, -1465518014,
                System.identityHashCode(this));
    }

    private static Observable invokeStringFunction(String first, Function2 function, String second) throws Exception {
        return (Observable) dispatch(new Object[]{first, function, second}, -1411920831, 1411920842,
                (int) System.currentTimeMillis());
    }

    private Observable<ResponseAddFace> addFaceWithFunction(String faceBase64,
            Function2<String, String, Observable<ResponseAddFace>> function) {
        return (Observable) dispatch(new Object[]{this, faceBase64, function}, 860086963, -860086949,
                System.identityHashCode(this));
    }

    private ObservableSource stringOnboardingObservable(String value, final ResponseOnboardingStart responseResume) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, value, responseResume}, 1292895425, -1292895418,
                System.identityHashCode(this));
    }

    @SuppressLint("CheckResult")
    private void subscribeIgnoringResult() {
        dispatch(new Object[]{this}, -1544933916, 1544933928, System.identityHashCode(this));
    }

    private ObservableSource resumeObservable(final ResponseOnboardingStart responseResume) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, responseResume}, -1612838393, 1612838397,
                System.identityHashCode(this));
    }

    private ResponseGetImages getImagesWith(ImageType[] imagesTypes, ResponseGetImages responseGetImages) throws Exception {
        return (ResponseGetImages) dispatch(new Object[]{this, imagesTypes, responseGetImages}, 934944241, -934944240,
                System.identityHashCode(this));
    }

    private ObservableSource resultObservable(IdProcessResult idProcessResult, ResponseOnboardingStart responseResume) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, idProcessResult, responseResume}, 968904060, -968904052,
                System.identityHashCode(this));
    }

    private static ObservableSource toObservableSource(Observable observable0) throws Exception {
        return (ObservableSource) dispatch(new Object[]{observable0}, 1674798394, -1674798394,
                (int) System.currentTimeMillis());
    }
}
