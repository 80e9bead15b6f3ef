package com.telrofen.welcome_sdk.data;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.analytics.data.InterviewEventKt;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import io.reactivex.Observable;
import java.util.Map;

/**
 * Joins local persistence and remote calls for the onboarding flow. Remote steps that need a live
 * session check shouldResumeOnboarding() first and, when it is true, resume onboarding and run the
 * request from the start response rather than with the current token.
 */
@ApplicationScope
public class IncodeWelcomeRepository {
    // Counters that only steer the branch pattern of the methods below.
    private static int flowIndex;
    private static int flowStep;
    private int stateCode;
    private boolean pendingFlag;
    private boolean idCaptureKitReady;
    private Modules modules;
    private boolean validationSkipped;
    private final boolean displayHintEnabled;
    private int modeCode;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;


    /**
     * Converts the event to a result and pushes it onto the bus held by the IncodeWelcome
     * singleton, so every current subscriber of that bus sees it synchronously on the caller's
     * thread.
     */
    public void onInterviewEvent(InterviewEvent interviewEvent) {
        flowIndex = (flowStep + 15) % 128;
        if (flowIndex % 2 == 0) {
            IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEventResult(interviewEvent));
            int i2 = 78 / 0;
        } else {
            IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEventResult(interviewEvent));
        }
        flowStep = (flowIndex + 119) % 128;
        int i3 = flowStep % 2;
    }

    /**
     * Stores the config through the local data source only; this method keeps no copy in a field.
     */
    public void persistCommonConfig(CommonConfig commonConfig) {
        flowIndex = (flowStep + 61) % 128;
        int i2 = flowIndex % 2;
        this.localDataSource.saveCommonConfig(commonConfig);
        flowIndex = (flowStep + 121) % 128;
        int i3 = flowIndex % 2;
    }

    public void persistEnableRotationOnRetakeScreen(boolean z) {
        flowStep = (flowIndex + 119) % 128;
        int i2 = flowStep % 2;
        this.localDataSource.saveEnableRotationOnRetakeScreen(z);
        flowIndex = (flowStep + 5) % 128;
        if (flowIndex % 2 != 0) {
            int i3 = 22 / 0;
        }
    }

    public void persistExternalTokenUsage(boolean z) {
        flowStep = (flowIndex + 87) % 128;
        if (flowStep % 2 != 0) {
            LocalDataSource localDataSource2 = this.localDataSource;
            // The receiver is placed first in the argument array and its identity hash is passed
            // beside it, so both must come from the same instance, which is why it is read once
            // into a local.
            LocalDataSource.dispatch(new Object[]{localDataSource2, Boolean.valueOf(z)}, -2313310, 2313333,
                    System.identityHashCode(localDataSource2));
            flowStep = (flowIndex + 21) % 128;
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

    public void persistFeatureConfig(Map<String, Boolean> map) {
        flowIndex = (flowStep + 57) % 128;
        int i2 = flowIndex % 2;
        LocalDataSource localDataSource2 = this.localDataSource;
        LocalDataSource.dispatch(new Object[]{localDataSource2, map}, 1763335638, -1763335633,
                System.identityHashCode(localDataSource2));
        flowStep = (flowIndex + 65) % 128;
        if (flowStep % 2 != 0) {
            return;
        }
        throw null;
    }

    public void persistIdBackResult(IdScanResult idScanResult) {
        flowStep = (flowIndex + 17) % 128;
        int i2 = flowStep % 2;
        this.localDataSource.saveIdBackResult(idScanResult);
        flowStep = (flowIndex + 11) % 128;
        int i3 = flowStep % 2;
    }

    public void persistIdFrontResult(IdScanResult idScanResult) {
        flowIndex = (flowStep + 87) % 128;
        int i2 = flowIndex % 2;
        this.localDataSource.saveIdFrontResult(idScanResult);
        flowStep = (flowIndex + 43) % 128;
        if (flowStep % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Type and category are saved in one call so they are stored as a pair.
     */
    public void persistIdType(IdScan.IdType idType, IdCategory idCategory) {
        flowStep = (flowIndex + 61) % 128;
        int i2 = flowStep % 2;
        this.localDataSource.saveIdType(idType, idCategory);
        flowIndex = (flowStep + 93) % 128;
        int i3 = flowIndex % 2;
    }

    public void persistNfcIdType(IdScan.IdType idType) {
        flowStep = (flowIndex + 41) % 128;
        if (flowStep % 2 != 0) {
            this.localDataSource.saveNfcIdType(idType);
            flowIndex = (flowStep + 33) % 128;
            int i2 = flowIndex % 2;
            return;
        }
        this.localDataSource.saveNfcIdType(idType);
        throw null;
    }

    public void persistProcessNfcData(boolean z) {
        flowStep = (flowIndex + 1) % 128;
        int i2 = flowStep % 2;
        LocalDataSource localDataSource2 = this.localDataSource;
        LocalDataSource.dispatch(new Object[]{localDataSource2, Boolean.valueOf(z)}, -1561289018, 1561289031,
                System.identityHashCode(localDataSource2));
        flowIndex = (flowStep + 117) % 128;
        if (flowIndex % 2 != 0) {
            int i3 = 73 / 0;
        }
    }

    public void persistServerConfig(ResponseOnboardingStart responseOnboardingStart) {
        flowStep = (flowIndex + 43) % 128;
        if (flowStep % 2 != 0) {
            this.localDataSource.saveServerConfig(responseOnboardingStart);
            flowStep = (flowIndex + 27) % 128;
            int i2 = flowStep % 2;
            return;
        }
        this.localDataSource.saveServerConfig(responseOnboardingStart);
        throw null;
    }

    public void persistSessionConfig(SessionConfig sessionConfig) {
        flowIndex = (flowStep + 101) % 128;
        if (flowIndex % 2 == 0) {
            this.localDataSource.saveSessionConfig(sessionConfig);
            return;
        }
        this.localDataSource.saveSessionConfig(sessionConfig);
        throw null;
    }

    public void persistShowNfcSymbolConfirmationScreen(boolean z) {
        flowIndex = (flowStep + 119) % 128;
        if (flowIndex % 2 == 0) {
            this.localDataSource.saveShowNfcSymbolConfirmationScreen(z);
        } else {
            this.localDataSource.saveShowNfcSymbolConfirmationScreen(z);
            int i2 = 9 / 0;
        }
        flowIndex = (flowStep + 83) % 128;
        int i3 = flowIndex % 2;
    }

    public void persistShowRetakeScreenForAutoCapture(boolean z) {
        flowStep = (flowIndex + 105) % 128;
        int i2 = flowStep % 2;
        this.localDataSource.saveShowRetakeScreenForAutoCapture(z);
        flowStep = (flowIndex + 91) % 128;
        if (flowStep % 2 == 0) {
            int i3 = 58 / 0;
        }
    }

    public void persistShowRetakeScreenForManualCapture(boolean z) {
        flowIndex = (flowStep + 13) % 128;
        int i2 = flowIndex % 2;
        LocalDataSource localDataSource2 = this.localDataSource;
        LocalDataSource.dispatch(new Object[]{localDataSource2, Boolean.valueOf(z)}, 324708498, -324708490,
                System.identityHashCode(localDataSource2));
        flowIndex = (flowStep + 97) % 128;
        if (flowIndex % 2 == 0) {
            return;
        }
        throw null;
    }

    public Observable<ResponseSuccess> processAddressStatement() {
        flowStep = (flowIndex + 97) % 128;
        boolean evenStep = flowStep % 2 == 0;
        // The returned observable emits what fetchAfterSuccess produces for the address statement
        // response, not that response itself, so callers see the result of the follow-up step.
        Observable<ResponseSuccess> flatMap = this.remoteDataSource.processAddressStatement(getToken()).flatMap(responseSuccess -> fetchAfterSuccess(responseSuccess));
        if (evenStep) {
            int i2 = 11 / 0;
        }
        return flatMap;
    }

    public Observable<ResponseAntifraud> processAntifraud() {
        // When resuming, the antifraud request waits for the resumed onboarding response and is
        // built from it; otherwise it goes out directly with the current token.
        if (shouldResumeOnboarding()) {
            flowStep = (flowIndex + 85) % 128;
            int i2 = flowStep % 2;
            Observable<ResponseOnboardingStart> resumeOnboarding = resumeOnboarding();
            Observable<ResponseAntifraud> flatMap = resumeOnboarding.flatMap(responseOnboardingStart -> requestAntifraud(responseOnboardingStart));
            flowStep = (flowIndex + 23) % 128;
            if (flowStep % 2 != 0) {
                return flatMap;
            }
            throw null;
        }
        RemoteDataSource remoteDataSource2 = this.remoteDataSource;
        return (Observable) RemoteDataSource.dispatch(new Object[]{remoteDataSource2, getToken()}, -900344837, 900344858,
                System.identityHashCode(remoteDataSource2));
    }

    public Observable<ResponseSuccess> processCustomWatchlist() {
        flowStep = (flowIndex + 77) % 128;
        int i2 = flowStep % 2;
        Observable<ResponseSuccess> customWatchlist = this.remoteDataSource.processCustomWatchlist(getToken());
        flowStep = (flowIndex + 35) % 128;
        if (flowStep % 2 != 0) {
            return customWatchlist;
        }
        int i3 = 29 / 0;
        return customWatchlist;
    }

    @NonNull
    public Observable<ResponseEKYB> processEKYBChecks(EKYBForm eKYBForm) {
        flowStep = (flowIndex + 15) % 128;
        int i2 = flowStep % 2;
        // The form is captured by the lambda and sent with the session value that
        // withOnboardingSession supplies, so it must not be changed after this call if the request
        // runs later.
        Observable<ResponseEKYB> flatMap = withOnboardingSession(s -> requestEkybChecks(eKYBForm, s));
        flowIndex = (flowStep + 115) % 128;
        if (flowIndex % 2 == 0) {
            return flatMap;
        }
        throw null;
    }

    @NonNull
    public Observable<ResponseEKYC> processEKYCChecks(EKYCForm eKYCForm) {
        flowStep = (flowIndex + 57) % 128;
        int i2 = flowStep % 2;
        Observable<ResponseEKYC> flatMap = withOnboardingSession(s -> requestEkycChecks(eKYCForm, s));
        flowStep = (flowIndex + 45) % 128;
        int i3 = flowStep % 2;
        return flatMap;
    }

    public Observable<ResponseProcessFace> processFace(boolean z) {
        flowStep = (flowIndex + 99) % 128;
        if (flowStep % 2 != 0) {
            // Face processing here is always the ID-to-selfie match; the result is converted so
            // callers get an Observable like the other process methods.
            Observable<ResponseProcessFace> observable = (processFace(FaceMatch.MatchType.ID_SELFIE, z)).toObservable();
            flowIndex = (flowStep + 101) % 128;
            if (flowIndex % 2 != 0) {
                int i2 = 28 / 0;
            }
            return observable;
        }
        (processFace(FaceMatch.MatchType.ID_SELFIE, z)).toObservable();
        throw null;
    }

    public Observable<ResponseProcessFace> processFaceVideoSelfie(boolean z) {
        // The direct call uses the current token only when no resume is needed; otherwise the
        // request is built from the resumed onboarding response.
        if (!shouldResumeOnboarding()) {
            Observable<ResponseProcessFace> faceVideoSelfie = this.remoteDataSource.processFaceVideoSelfie(getToken(), z);
            flowStep = (flowIndex + 53) % 128;
            if (flowStep % 2 != 0) {
                return faceVideoSelfie;
            }
            throw null;
        }
        flowStep = (flowIndex + 3) % 128;
        int i2 = flowStep % 2;
        return resumeOnboarding().flatMap(responseOnboardingStart -> requestFaceVideoSelfie(z, responseOnboardingStart));
    }

    public Observable<ResponseGovernmentValidation> processGovernmentValidation() {
        flowStep = (flowIndex + 13) % 128;
        int i2 = flowStep % 2;
        if (shouldResumeOnboarding()) {
            flowStep = (flowIndex + 59) % 128;
            int i3 = flowStep % 2;
            // On resume, the government validation result comes from resolveStart applied to the
            // new start response.
            Observable<ResponseGovernmentValidation> flatMap = resumeOnboarding().flatMap(responseOnboardingStart -> resolveStart(responseOnboardingStart));
            flowIndex = (flowStep + 11) % 128;
            int i4 = flowIndex % 2;
            return flatMap;
        }
        return this.remoteDataSource.processGovernmentValidation(getToken());
    }

    public Observable<Pair<IdProcessResult, ResponseIdSummary>> processId(boolean z) {
        flowIndex = (flowStep + 87) % 128;
        int i2 = flowIndex % 2;
        // The queue name is read from the internal config at call time. The same flag is passed to
        // both the process call and the summary fetch, and the pair is then mapped into an
        // IdProcessResult with its summary.
        Observable<Pair<IdProcessResult, ResponseIdSummary>> map = this.remoteDataSource.processId(getToken(), (IncodeWelcome.getInstance().getInternalConfig()).getQueueName(), z).flatMap(responseSuccess -> fetchIdSummary(z, responseSuccess)).map(pair -> toIdProcessPair(pair));
        flowIndex = (flowStep + 29) % 128;
        int i3 = flowIndex % 2;
        return map;
    }

    public Observable<ResponseSuccess> processLaborHistory(String str) {
        boolean resume;
        flowStep = (flowIndex + 3) % 128;
        if (flowStep % 2 == 0) {
            resume = shouldResumeOnboarding();
            int i2 = 92 / 0;
        } else {
            resume = shouldResumeOnboarding();
        }
        if (resume) {
            // The labor history argument is carried into the lambda unchanged and sent after
            // onboarding resumes.
            return resumeOnboarding().flatMap(responseOnboardingStart -> fetchLaborHistory(str, responseOnboardingStart));
        }
        Observable<ResponseSuccess> laborHistory = this.remoteDataSource.processLaborHistory(getToken(), str);
        flowIndex = (flowStep + 103) % 128;
        int i3 = flowIndex % 2;
        return laborHistory;
    }

    public Observable<ResponseMedicalDoc> processMedicalDoc() {
        flowIndex = (flowStep + 123) % 128;
        int i2 = flowIndex % 2;
        // When the step is skipped, no request is made and an empty ResponseMedicalDoc is emitted,
        // so subscribers still receive one item and a completion.
        if (!shouldSkipMedicalDoc()) {
            Observable<ResponseMedicalDoc> medicalDoc = this.remoteDataSource.processMedicalDoc(getToken());
            flowStep = (flowIndex + 15) % 128;
            int i3 = flowStep % 2;
            return medicalDoc;
        }
        return Observable.just(new ResponseMedicalDoc());
    }

    public Observable<ResponseSuccess> processPaymentProof() {
        flowStep = (flowIndex + 45) % 128;
        if (flowStep % 2 == 0) {
            shouldResumeOnboarding();
            throw null;
        }
        if (shouldResumeOnboarding()) {
            // On resume, the payment proof request runs only after the resumed onboarding response
            // arrives.
            Observable<ResponseSuccess> flatMap = resumeOnboarding().flatMap(responseOnboardingStart -> requestPaymentProof(responseOnboardingStart));
            flowStep = (flowIndex + 103) % 128;
            if (flowStep % 2 != 0) {
                return flatMap;
            }
            throw null;
        }
        return this.remoteDataSource.processPaymentProof(getToken());
    }

    public Observable<ResponseWorkflowNode> processWorkflowNode() {
        flowIndex = (flowStep + 35) % 128;
        int i2 = flowIndex % 2;
        Observable<ResponseWorkflowNode> workflowNode = this.remoteDataSource.processWorkflowNode(getToken());
        flowIndex = (flowStep + 83) % 128;
        int i3 = flowIndex % 2;
        return workflowNode;
    }



    /**
     * Removes the face stored under the given key from the local data source.
     */
    public void removeFace(String str) {
        flowStep = (flowIndex + 25) % 128;
        if (flowStep % 2 != 0) {
            this.localDataSource.removeFace(str);
            flowStep = (flowIndex + 63) % 128;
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
     * handleOnboardingStart on each response before any downstream flatMap, so in every resume
     * branch above the start response is handled before the follow-up request is built.
     */
    public Observable<ResponseOnboardingStart> resumeOnboarding() {
        flowIndex = (flowStep + 107) % 128;
        int i2 = flowIndex % 2;
        Observable<ResponseOnboardingStart> obs = (this.remoteDataSource.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId()).toObservable());
        Observable<ResponseOnboardingStart> doOnNext = obs.doOnNext(responseOnboardingStart -> handleOnboardingStart(responseOnboardingStart));
        flowIndex = (flowStep + 71) % 128;
        int i3 = flowIndex % 2;
        return doOnNext;
    }

}
