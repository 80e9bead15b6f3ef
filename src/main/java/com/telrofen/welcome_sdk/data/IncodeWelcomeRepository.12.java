package com.telrofen.welcome_sdk.data;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import callbacks.Observer2;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.AddResult;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.id_validation.helper.IdScanResultHelperKt;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.AudioVideoUtils;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters feeding the opaque branch predicates below.
    private static int callCounterA;
    private static int callCounterB;

    private int flagState;
    private boolean submitFlagA;
    private boolean submitFlagB;
    private int stepIndex;
    private boolean captureFlagA;
    private boolean skipValidationFlag;
    private final boolean captureOnlyFlag;
    private int dateCheckState;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    /**
     * Back-side OCR goes through captureOnlyFlagCheck and front-side through processOcrData.
     * Either way the result is wrapped as a SUCCESS IdProcessResult carrying the OCR data.
     */
    private ObservableSource handleOcrData(final boolean idBack, final ResponseOCRData ocrData) throws Exception {
        int i = callCounterB + 15;
        callCounterA = i % 128;
        if (i % 2 == 0) {
            if (idBack) {
                captureOnlyFlagCheck(ocrData);
            } else {
                processOcrData(ocrData);
            }
            Observable observable = Observable.just(new IdProcessResult(ResultCode.SUCCESS,
                    new IncodeWelcome.OCRData(ocrData)));
            int i1 = callCounterB + 21;
            callCounterA = i1 % 128;
            int i2 = i1 % 2;
            return observable;
        }
        throw null;
    }

    /**
     * flagState becomes 1 when callCounterB + 99 is odd, that is when callCounterB is even. For
     * example, 4 + 99 = 103 gives 1, and 5 + 99 = 104 gives 0.
     */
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
     * In submit-only mode, an empty ResponseGetImages is emitted without a network call. Otherwise
     * each remote response is mapped against the requested types.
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
                .map(images -> mapImages(types, images));
    }

    /**
     * In capture-only mode, events are not sent, and ResponseSuccess(false) is emitted instead.
     * Otherwise the remote call goes through the RemoteDataSource dispatcher, with the data source
     * as the first argument.
     */
    public Observable<ResponseSuccess> sendEvents(@NonNull String interviewId, @NonNull List<InterviewEvent> interviewEvents) {
        int i = callCounterA + 77;
        callCounterB = i % 128;
        int i1 = i % 2;
        if (isCaptureOnly()) {
            return Observable.just(new ResponseSuccess(false));
        }
        RemoteDataSource remote = this.remoteDataSource;
        Observable observable = (Observable) RemoteDataSource.dispatchCall(new Object[] { remote, interviewId, interviewEvents },
                1213879296, -1213879278, System.identityHashCode(remote));
        int i2 = callCounterA + 109;
        callCounterB = i2 % 128;
        if (i2 % 2 != 0) {
            return observable;
        }
        throw null;
    }

    /**
     * The same idBack value selects which OCR data is fetched and how handleOcrData treats it. The
     * summary is requested only after the OCR step emits.
     */
    private Observable<Pair<IdProcessResult, ResponseIdSummary>> loadIdSummary(final boolean idBack) {
        int i = callCounterA + 55;
        callCounterB = i % 128;
        if (i % 2 != 0) {
            Observable observable = this.remoteDataSource.getOcrData(this.getToken(), idBack)
                    .flatMap(data -> handleOcrData(idBack, data))
                    .flatMap(result -> requestIdSummary((IdProcessResult) result));
            int i1 = callCounterA + 23;
            callCounterB = i1 % 128;
            if (i1 % 2 == 0) {
                return observable;
            }
            throw null;
        }
        this.remoteDataSource.getOcrData(this.getToken(), idBack)
                .flatMap(data -> handleOcrData(idBack, data))
                .flatMap(result -> requestIdSummary((IdProcessResult) result));
        throw null;
    }

    /**
     * Expects args as [repository, IdProcessResult, ResponseOnboardingStart]. A wrong element type
     * throws ClassCastException at the cast.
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
     * The mode is read from the IncodeWelcome singleton on every call, so a mode change takes
     * effect on the next request.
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
     * Every local entry is cleared through the local data source in one call.
     */
    private void clearLocalData() {
        int i = callCounterA + 31;
        callCounterB = i % 128;
        if (i % 2 == 0) {
            this.localDataSource.clearAll();
            int i1 = callCounterA + 59;
            callCounterB = i1 % 128;
            if (i1 % 2 != 0) {
                return;
            }
        } else {
            this.localDataSource.clearAll();
        }
        throw null;
    }

    /**
     * The proof-of-address fields are copied only when the statement has address fields. The OCR
     * data is published on the bus in either case.
     */
    private void applyOcrData(final ResponseOCRData ocrData) throws Exception {
        int i = callCounterB + 77;
        callCounterA = i % 128;
        if (i % 2 != 0) {
            ocrData.getAddressFieldsFromStatement();
            throw null;
        }
        if (ocrData.getAddressFieldsFromStatement() != null) {
            int i1 = callCounterA + 95;
            callCounterB = i1 % 128;
            if (i1 % 2 == 0) {
                this.setPoaState(ocrData.getAddressFieldsFromStatement().getState());
                this.setPoaCity(ocrData.getAddressFieldsFromStatement().getCity());
                this.setPoaPostalCode(ocrData.getAddressFieldsFromStatement().getPostalCode());
                // The street is not read from a plain getter like the other address fields. It is
                // fetched through the address fields' static dispatcher, with the fields object as
                // the only argument.
                ResponseOCRData.ResponseAddressFields addressFields = ocrData.getAddressFieldsFromStatement();
                this.setPoaStreet((String) ResponseOCRData.ResponseAddressFields.dispatchCall(new Object[] { addressFields },
                        244783611, -244783611, System.identityHashCode(addressFields)));
                throw null;
            } else {
                this.setPoaState(ocrData.getAddressFieldsFromStatement().getState());
                this.setPoaCity(ocrData.getAddressFieldsFromStatement().getCity());
                this.setPoaPostalCode(ocrData.getAddressFieldsFromStatement().getPostalCode());
                ResponseOCRData.ResponseAddressFields addressFields = ocrData.getAddressFieldsFromStatement();
                this.setPoaStreet((String) ResponseOCRData.ResponseAddressFields.dispatchCall(new Object[] { addressFields },
                        244783611, -244783611, System.identityHashCode(addressFields)));
            }
        }
        // Subscribers to the OCR data bus get a fresh OCRData wrapper around the same response.
        IncodeWelcome.getInstance().getOcrDataBus().onNext(new IncodeWelcome.OCRData(ocrData));
    }

    /**
     * Forwards to the static dispatcher, with this instance packed as args[0] and its identity
     * hash as the last argument.
     */
    private ObservableSource loadPhoneStep(final String phone, final ResponseOnboardingStart response) throws Exception {
        return (ObservableSource) dispatchCall(new Object[] { this, phone, response }, 440764660, -440764650, System.identityHashCode(this));
    }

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
     * The form is submitted with the given authToken, not with getToken().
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
     * Clears the front result first, then the back result. Both are set to null rather than to an
     * empty result.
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
     * The arguments are reordered for addFace: token and uuid go first, then the map, then the
     * validation flag.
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
     * Same dispatch pattern as loadPhoneStep, with the string as args[1].
     */
    private ObservableSource fetchIdSummaryStep(final String s, final ResponseOnboardingStart responseOnboardingStart) throws Exception {
        return (ObservableSource) dispatchCall(new Object[] { this, s, responseOnboardingStart }, 186086275, -186086260, System.identityHashCode(this));
    }

    /**
     * Expects args as [repository, String, ResponseOnboardingStart]. The string is passed to
     * videoSelfieCompareFrontIdOcr.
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
     * Expects args as [repository, ResponseOnboardingStart].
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
     * The repository itself is passed to AudioVideoUtils.clearFiles.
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

    private static void runWithObserver(final Function0 function0, final Observer2 observer2) throws Exception {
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
     * The token is read through getToken() when this step runs, not when the chain is built.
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
     * Runs the dispatched call on this instance first, then re-emits the incoming response
     * unchanged. Downstream therefore sees the original ResponseSuccess, not a result of the
     * dispatch.
     */
    private ObservableSource unsafeStep(final ResponseSuccess responseSuccess) throws Exception {
        int i = callCounterA + 95;
        callCounterB = i % 128;
        if (i % 2 != 0) {
            dispatchCall(new Object[] { this }, -1544933916, 1544933928, System.identityHashCode(this));
            return Observable.just(responseSuccess);
        }
        dispatchCall(new Object[] { this }, -1544933916, 1544933928, System.identityHashCode(this));
        Observable.just(responseSuccess);
        throw null;
    }

    /**
     * Like isSubmitOnly, this reads the singleton each time and caches nothing.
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
     * The customer token and UUID are both taken from the approval response. A null response fails
     * at the first getter, before either value is set.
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
     * Rebuilds the stored ID scan results from the summary only when no front result is stored
     * yet. An existing front result is left as is. The returned pair keeps the original first
     * element and the summary.
     */
    private Pair mapIdSummary(final Pair pair) throws Exception {
        IdScanResult idFrontResult = getIdFrontResult();
        ResponseIdSummary summary = (ResponseIdSummary) pair.second;
        // A non-null stored front result skips all persistence here, so a stored back result is
        // not refreshed either.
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
                // A back result is built only when the summary flag read through dispatchCall is
                // false and the summary carries a back entry. Otherwise the back result stays null
                // and nothing is persisted for it.
                if (!(Boolean) ResponseIdSummary.dispatchCall(new Object[] { summary }, -1179017969, 1179017969,
                        System.identityHashCode(summary)) && backResult != null) {
                    idBackResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(backResult,
                            (Boolean) ResponseIdSummary.dispatchCall(new Object[] { summary }, -1179017969,
                                    1179017969, System.identityHashCode(summary)));
                } else {
                    idBackResult = null;
                }
                // Null results are never persisted, so a stored result is not overwritten with
                // null here.
                if (idFrontResult != null) {
                    persistIdFrontResult(idFrontResult);
                }
                if (idBackResult != null) {
                    persistIdBackResult(idBackResult);
                }
            } else {
                // With no summary, a placeholder front result with scanStatus -1 is stored. This
                // keeps the front result non-null, so the next call skips this block.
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
}
