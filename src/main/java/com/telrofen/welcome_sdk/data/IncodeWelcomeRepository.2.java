package com.telrofen.welcome_sdk.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

@ApplicationScope
public class IncodeWelcomeRepository {

    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;
    private Modules modules;

    private String customerUuid;

    private int ocrEditViewsCount;

    private boolean customerApproved;
    private boolean skipValidation;
    private int ocrRetryCount;
    private boolean idCaptureReady;
    private int nfcScanAttemptCount;
    private final boolean displayHintEnabled;

    // Counters driving the branch parity checks below
    private static int stateIndex = 0;

    /**
     * Like stateIndex, this is static, so every instance shares it. Each update is taken mod 128
     * and stays in 0..127. For example, stateIndex 100 plus 33 gives 133, which stores as 5.
     */
    private static int callCounter = 0;

    /**
     * With a session, onboarding is resumed first and the email is sent once the start response
     * arrives. Without one, the request goes straight to the remote source.
     */
    public Observable<ResponseSuccess> addEmail(String email, boolean turnOn) {
        // This compares against 82, so the condition is true exactly when hasSession() is true.
        if ((this.hasSession() ? 43 : 82) != 82) {
            int i = stateIndex + 33;
            callCounter = i % 128;
            Observable observable = this.resumeOnboarding().flatMap(start -> this.sendEmail(email, turnOn, start));
            int i2 = callCounter + 65;
            stateIndex = i2 % 128;
            if ((i2 % 2 != 0 ? 64 : 3) == 3) {
                return observable;
            }
            throw null;
        }
        // In the direct path, getToken() is read when this method is called, not when the result
        // is subscribed. Session paths read their inputs inside flatMap, only after the resume
        // emits.
        RemoteDataSource remote = this.remoteDataSource;
        // The remote instance, token and arguments are packed in order. The identity hash of the
        // same remote instance goes last.
        return (Observable) RemoteDataSource.dispatch(new Object[]{remote, this.getToken(), email, turnOn},
                -1102121277, 1102121297, System.identityHashCode(remote));
    }

    /**
     * The callback receives a token and a base64 string and uploads them with parameters and
     * captureType. parameters may be null.
     */
    public Observable<ResponseAddFace> addFace(String faceName, @Nullable Map<String, Float> parameters, @NonNull CaptureType captureType) {
        int i = stateIndex + 53;
        callCounter = i % 128;
        Observable observable = (Observable) dispatchReflective(new Object[]{this, faceName,
                (Function2<String, String, Observable>) (token, base64) -> this.uploadFace(parameters, captureType, token, base64)},
                860086963, -860086949, System.identityHashCode(this));
        int i2 = callCounter + 103;
        stateIndex = i2 % 128;
        return observable;
    }

    /**
     * This uses the same dispatch as addFace, but the callback uploads through uploadFaceVideo
     * with isIphoneX.
     */
    public Observable<ResponseAddFace> addFaceVideoSelfie(String faceName, Map<String, Float> parameters, boolean isIphoneX) {
        int i = stateIndex + 43;
        callCounter = i % 128;
        if (i % 2 != 0) {
            return (Observable) dispatchReflective(new Object[]{this, faceName,
                    (Function2<String, String, Observable>) (token, base64) -> this.uploadFaceVideo(parameters, isIphoneX, token, base64)},
                    860086963, -860086949, System.identityHashCode(this));
        }
        dispatchReflective(new Object[]{this, faceName,
                (Function2<String, String, Observable>) (token, base64) -> this.uploadFaceVideo(parameters, isIphoneX, token, base64)},
                860086963, -860086949, System.identityHashCode(this));
        throw null;
    }

    /**
     * This method has no session branch, so it always uses the token.
     */
    public Single<ResponseBody> addGlobalWatchlistData(GlobalWatchlistModel model) {
        int i = stateIndex + 91;
        callCounter = i % 128;
        if (i % 2 != 0) {
            Single<ResponseBody> result = this.remoteDataSource.addGlobalWatchlistData(this.getToken(), model);
            int i3 = callCounter + 11;
            stateIndex = i3 % 128;
            if (i3 % 2 == 0) {
                return result;
            }
            throw null;
        }
        this.remoteDataSource.addGlobalWatchlistData(this.getToken(), model);
        throw null;
    }

    /**
     * With a session, the archive request is built from the resumed start response. Otherwise it
     * uses only the token.
     */
    public Observable<ResponseAddNOM151Archive> addNOM151Archive() {
        int i = callCounter + 73;
        stateIndex = i % 128;
        if (this.hasSession()) {
            int i2 = stateIndex + 113;
            callCounter = i2 % 128;
            if (i2 % 2 != 0) {
                Observable observable = this.resumeOnboarding().flatMap(start -> this.archiveNom151(start));
                int i3 = callCounter + 59;
                stateIndex = i3 % 128;
                return observable;
            }
            this.resumeOnboarding().flatMap(start -> this.archiveNom151(start));
            throw null;
        }
        return this.remoteDataSource.addNOM151Archive(this.getToken());
    }

    /**
     * With a session, the name is validated against the resumed start response. Without one, it is
     * dispatched directly with the token.
     */
    public Observable<ResponseSuccess> addName(String name) {
        int i = stateIndex + 35;
        callCounter = i % 128;
        RemoteDataSource remote;
        if (i % 2 == 0) {
            boolean needsResume = this.hasSession();
            // always throws ArithmeticException
            int trap = 27 / 0;
            if (!needsResume) {
                remote = this.remoteDataSource;
                return (Observable) RemoteDataSource.dispatch(new Object[]{remote, this.getToken(), name},
                        -855167947, 855167963, System.identityHashCode(remote));
            }
        } else if (!this.hasSession()) {
            remote = this.remoteDataSource;
            return (Observable) RemoteDataSource.dispatch(new Object[]{remote, this.getToken(), name},
                    -855167947, 855167963, System.identityHashCode(remote));
        }
        int i1 = stateIndex + 111;
        callCounter = i1 % 128;
        Observable observable = this.resumeOnboarding().flatMap(start -> this.validatePhase(name, start));
        int i3 = callCounter + 3;
        stateIndex = i3 % 128;
        return observable;
    }

    /**
     * This method has no session branch, so the NFC result always goes out with the token.
     */
    public Observable<ResponseSuccess> addNfcData(boolean checkValidity, NfcScanResult result) {
        int i = stateIndex + 23;
        callCounter = i % 128;
        if (i % 2 != 0) {
            Observable<ResponseSuccess> observable = this.remoteDataSource.addNfcData(this.getToken(), checkValidity, result);
            int i1 = stateIndex + 103;
            callCounter = i1 % 128;
            return observable;
        }
        this.remoteDataSource.addNfcData(this.getToken(), checkValidity, result);
        throw null;
    }

    /**
     * The value handed to the submitOcr callback is cast to String before the OCR model is
     * submitted with it.
     */
    public Observable<ResponseSuccess> addOcrData(IdInfoModel ocrModel, boolean checkValidity) {
        int i = callCounter + 53;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            // A value that is not a String makes the cast throw ClassCastException inside the
            // callback.
            return this.submitOcr(edits -> this.submitOcrModel(ocrModel, checkValidity, (String) edits));
        }
        this.submitOcr(edits -> this.submitOcrModel(ocrModel, checkValidity, (String) edits));
        throw null;
    }

    /**
     * With a session, the phone, validity flag and consent go through the resumed onboarding.
     * Without one, the same values go directly to the remote source.
     */
    public Observable<ResponseSuccess> addPhone(String phone, boolean checkValidity, boolean consent) {
        if (this.hasSession()) {
            int i1 = stateIndex + 119;
            callCounter = i1 % 128;
            return this.resumeOnboarding().flatMap(start -> this.sendPhone(phone, checkValidity, consent, start));
        }
        Observable<ResponseSuccess> observable = this.remoteDataSource.addPhone(this.getToken(), phone, checkValidity, consent);
        int i1 = stateIndex + 9;
        callCounter = i1 % 128;
        if (i1 % 2 != 0) {
            return observable;
        }
        // always throws ArithmeticException
        int trap = 53 / 0;
        return observable;
    }

    /**
     * With a session, the QR text is looked up against the resumed start response. Otherwise it is
     * posted with the token.
     */
    public Observable<ResponseSuccess> addQrCodeText(String text) {
        int i = stateIndex + 23;
        callCounter = i % 128;
        if (i % 2 != 0) {
            if (!this.hasSession()) {
                Observable<ResponseSuccess> observable = this.remoteDataSource.addQrCodeText(this.getToken(), text);
                int i1 = callCounter + 115;
                stateIndex = i1 % 128;
                if (i1 % 2 == 0) {
                    return observable;
                }
                throw null;
            }
            return this.resumeOnboarding().flatMap(start -> this.lookupQrCode(text, start));
        }
        this.hasSession();
        throw null;
    }

    /**
     * The speech file is dispatched directly with the token, with no session branch.
     */
    public Observable<ResponseSuccess> addSpeech(File file) {
        int i = callCounter + 105;
        stateIndex = i % 128;
        RemoteDataSource remote = this.remoteDataSource;
        Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{remote, this.getToken(), file},
                856716420, -856716417, System.identityHashCode(remote));
        int i2 = stateIndex + 77;
        callCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return observable;
        }
        throw null;
    }

    /**
     * With a session, the user id, version and flag are saved through the resumed onboarding.
     * Otherwise they are sent directly with the token.
     */
    public Observable<ResponseSuccess> addUserConsent(String userId, String version, boolean turnOn) {
        int i = stateIndex + 39;
        callCounter = i % 128;
        if (i % 2 != 0) {
            if (this.hasSession()) {
                return this.resumeOnboarding().flatMap(start -> this.saveConsent(userId, version, turnOn, start));
            }
            Observable<ResponseSuccess> observable = this.remoteDataSource.addUserConsent(this.getToken(), userId, version, turnOn);
            int i1 = stateIndex + 65;
            callCounter = i1 % 128;
            return observable;
        }
        this.hasSession();
        throw null;
    }

    /**
     * singleOrError fails with an error if the resumed onboarding emits no item or more than one
     * item. The consent call then never runs.
     */
    public Single<ResponseSuccess> addVoiceConsentFace(@NonNull String faceName, @NonNull float confidence, @NonNull float side) {
        int i = callCounter + 89;
        stateIndex = i % 128;
        if (!this.hasSession()) {
            return this.remoteDataSource.addVoiceConsentFace(this.getToken(), faceName, confidence, side);
        }
        int i3 = stateIndex + 105;
        callCounter = i3 % 128;
        Single<ResponseOnboardingStart> single = this.resumeOnboarding().singleOrError();
        if (i3 % 2 != 0) {
            return single.flatMap(start -> this.voiceConsentFace(faceName, confidence, side, start));
        }
        single.flatMap(start -> this.voiceConsentFace(faceName, confidence, side, start));
        throw null;
    }

    /**
     * Without a session, each approval response is paired with the customer data loaded for it.
     * The two are merged, and notifyApproved runs once per merged item as it passes through.
     */
    public Observable<ResponseApproveCustomer> approve(String businessTagId) {
        if (!this.hasSession()) {
            return this.remoteDataSource.approve(this.getToken(), businessTagId)
                    .flatMap(customer -> this.loadCustomer(customer),
                    (customer, data) -> this.combineApproval(customer, data))
                    .doOnNext(customer -> this.notifyApproved(customer));
        }
        int i = stateIndex + 77;
        callCounter = i % 128;
        // With a session, this path goes through approveStart instead of the direct approve, load
        // and notify chain.
        Observable observable = this.resumeOnboarding().flatMap(start -> this.approveStart(businessTagId, start));
        int i2 = callCounter + 79;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return observable;
        }
        throw null;
    }

    /**
     * The flow list and the unregister flag are dispatched with the token, with no session branch.
     */
    public Observable<ResponseAttachFlow> attachFlow(List<String> flows, boolean canUnregisterFlow) {
        int i = callCounter + 73;
        stateIndex = i % 128;
        RemoteDataSource remote = this.remoteDataSource;
        Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{remote, this.getToken(), flows,
                canUnregisterFlow}, -2847008, 2847023, System.identityHashCode(remote));
        int i2 = stateIndex + 7;
        callCounter = i2 % 128;
        return observable;
    }

    /**
     * The credentials are passed to the remote source with the token, with no session branch.
     */
    public Observable<ResponseSuccess> bankAccountLogin(String username, String password, String bankId) {
        int i = stateIndex + 125;
        callCounter = i % 128;
        if (i % 2 != 0) {
            Observable<ResponseSuccess> observable = this.remoteDataSource.bankAccountLogin(this.getToken(), username, password, bankId);
            int i1 = callCounter + 83;
            stateIndex = i1 % 128;
            if (i1 % 2 == 0) {
                return observable;
            }
            throw null;
        }
        this.remoteDataSource.bankAccountLogin(this.getToken(), username, password, bankId);
        throw null;
    }

    /**
     * The allowed attempt count depends on the parity of callCounter + 89. An even sum allows up
     * to 5 attempts, and an odd sum allows up to 2. For example, callCounter 1 gives 90, so the
     * limit is 5.
     */
    public boolean canRetryNfcScan() {
        int counter = callCounter;
        int i = counter + 89;
        stateIndex = i % 128;
        if (i % 2 == 0 ? this.nfcScanAttemptCount <= 5 : this.nfcScanAttemptCount <= 2) {
            counter += 69;
            stateIndex = counter % 128;
            return true;
        }
        counter += 57;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            return false;
        }
        throw null;
    }

    /**
     * This only resets the OCR edit view count to 0.
     */
    public void clearEditOcrViewsCount() {
        int i = callCounter + 67;
        int i1 = i % 128;
        stateIndex = i1;
        this.ocrEditViewsCount = 0;
        i1 += 43;
        callCounter = i1 % 128;
        if (i1 % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Persisting null for both FIRST and SECOND clears each stored id type.
     */
    public void clearIdType() {
        int i = stateIndex + 7;
        callCounter = i % 128;
        if (i % 2 != 0) {
            this.persistIdType(null, IdCategory.FIRST);
            this.persistIdType(null, IdCategory.SECOND);
            int i1 = callCounter + 111;
            stateIndex = i1 % 128;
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
     * OCR state is cleared before the customer token is set to null.
     */
    public void clearLocalData() {
        int i = stateIndex + 27;
        callCounter = i % 128;
        this.clearOcrState();
        this.setCustomerToken(null);
        int i2 = stateIndex + 109;
        callCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * This resets the count to 1, not 0. Right after a reset, canRetryNfcScan returns true under
     * either limit.
     */
    public void clearNfcScanAttemptCount() {
        int counter = callCounter;
        int i = counter + 41;
        stateIndex = i % 128;
        this.nfcScanAttemptCount = 1;
        int i2 = counter + 121;
        stateIndex = i2 % 128;
    }

    /**
     * Setting the UUID to null clears the stored customer UUID.
     */
    public void clearUUID() {
        int i = callCounter + 57;
        stateIndex = i % 128;
        this.setCustomerUUID(null);
        int i2 = stateIndex + 97;
        callCounter = i2 % 128;
    }

    /**
     * With a session, the OTP comparison is built from the resumed start response. Without one,
     * the remote source is called with the token.
     */
    public Observable<ResponseSuccess> compareOtp(String userId, OtpCommunicationChannel channel) {
        int i = stateIndex + 95;
        callCounter = i % 128;
        if (i % 2 != 0) {
            if (!this.hasSession()) {
                return this.remoteDataSource.compareOtp(this.getToken(), userId, channel);
            }
        } else {
            boolean needsResume = this.hasSession();
            // always throws ArithmeticException
            int trap = 97 / 0;
            if (!needsResume) {
                return this.remoteDataSource.compareOtp(this.getToken(), userId, channel);
            }
        }
        Observable observable = this.resumeOnboarding().flatMap(start -> this.compareOtpStart(userId, channel, start));
        int i3 = stateIndex + 125;
        callCounter = i3 % 128;
        if (i3 % 2 != 0) {
            return observable;
        }
        throw null;
    }

    /**
     * Without a session, the call goes directly to the remote source with the current token. With
     * a session, the resumed onboarding must emit exactly one start response, or singleOrError
     * errors.
     */
    public Single<ResponseCreateSession> createOpenTokSession(String interactionID) {
        if (!this.hasSession()) {
            RemoteDataSource remote = this.remoteDataSource;
            return (Single) RemoteDataSource.dispatch(new Object[]{remote, this.getToken(), interactionID},
                    1999459370, -1999459362, System.identityHashCode(remote));
        }
        int i = callCounter + 113;
        stateIndex = i % 128;
        Single single = this.resumeOnboarding().singleOrError().flatMap(start -> this.createSessionStart(interactionID, start));
        if (i % 2 != 0) {
            // always throws ArithmeticException
            int trap = 52 / 0;
        }
        int i1 = stateIndex + 39;
        callCounter = i1 % 128;
        if (i1 % 2 == 0) {
            // always throws ArithmeticException
            int trap = 11 / 0;
        }
        return single;
    }
}
