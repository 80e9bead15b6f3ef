package com.telrofen.welcome_sdk.data;
import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.EventResult;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.HashMap;
import java.util.Map;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters that only drive the opaque branch checks below.
    private static int primaryCounter;
    private static int secondaryCounter;
    // Table used by the string decoder.
    private static int[] decodeKeyTable;
    private int retryCount;
    private boolean optInEnabled;
    private boolean dynamicLocalisationAvailable;
    private boolean videoStreamingDependencyAvailable;
    private int editOcrViewsCount;
    private boolean dynamicStylingAvailable;
    private boolean enoughRamForStreaming;
    private int nfcScanAttemptCount;
    private boolean skipGlareBackId;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    public String getVideoSelfieTempPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) (TextUtils.lastIndexOf("", '0', 0) + 101);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
        Object[] os = new Object[1];
        decodeFromString("", b, i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int[] is = {};
        int i1 = TextUtils.lastIndexOf("", '0', 0) + 24;
        Object[] os1 = new Object[1];
        decodeFromTable(is, i1, os1);
        String s = builder1.append(((String) os1[0]).intern()).toString();
        int i2 = secondaryCounter + 71;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    public String getVsAudioPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) (View.resolveSize(0, 0) + 100);
        int i = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
        Object[] os = new Object[1];
        decodeFromString("", b, i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int[] is = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i1 = 9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] os1 = new Object[1];
        decodeFromTable(is, i1, os1);
        String s = builder1.append(((String) os1[0]).intern()).toString();
        int i2 = primaryCounter + 37;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    public String getVsDocumentPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) (MotionEvent.axisFromString("") + 101);
        int i = TextUtils.indexOf("", "") + 1;
        Object[] os = new Object[1];
        decodeFromString("", b, i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int[] is = {};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i1 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10;
        Object[] os1 = new Object[1];
        decodeFromTable(is, i1, os1);
        String s = builder1.append(((String) os1[0]).intern()).toString();
        int i2 = primaryCounter + 21;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    public String getVsIdBackPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) (100 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        int i = (ViewConfiguration.getLongPressTimeout() >> 16) + 1;
        Object[] os = new Object[1];
        decodeFromString("", b, i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int[] is = {};
        int i1 = TextUtils.getTrimmedLength("") + 10;
        Object[] os1 = new Object[1];
        decodeFromTable(is, i1, os1);
        String s = builder1.append(((String) os1[0]).intern()).toString();
        int i2 = primaryCounter + 61;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    public String getVsIdFrontPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 100);
        int i = View.resolveSizeAndState(0, 0, 0) + 1;
        Object[] os = new Object[1];
        decodeFromString("", b, i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int[] is = {};
        int i1 = TextUtils.indexOf("", "", 0, 0) + 11;
        Object[] os1 = new Object[1];
        decodeFromTable(is, i1, os1);
        String s = builder1.append(((String) os1[0]).intern()).toString();
        int i2 = secondaryCounter + 57;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    public String getVsSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) (100 - TextUtils.getCapsMode("", 0, 0));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
        Object[] os = new Object[1];
        decodeFromString("", b, i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int[] is = {};
        int i1 = 9 - (android.os.Process.myPid() >> 22);
        Object[] os1 = new Object[1];
        decodeFromTable(is, i1, os1);
        String s = builder1.append(((String) os1[0]).intern()).toString();
        int i2 = primaryCounter + 103;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    public String getVsVoiceConsentSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 100);
        int i = 1 - Color.green(0);
        Object[] os = new Object[1];
        decodeFromString("", b, i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        byte b1 = (byte) (23 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        int i1 = 71 - AndroidCharacter.getMirror('0');
        Object[] os1 = new Object[1];
        decodeFromString("", b1, i1, os1);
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

    public Observable<ResponseFinished> isManualCorrectionFinished() {
        int i = secondaryCounter + 55;
        primaryCounter = i % 128;
        int i1 = i % 2;
        if ((shouldResumeOnboarding() ? 60 : 11) != 11) {
            int i2 = primaryCounter + 85;
            secondaryCounter = i2 % 128;
            if ((i2 % 2 == 0 ? 65 : 1) != 65) {
                IncodeWelcomeRepository repository = this;
                return resumeOnboarding().flatMap(start -> repository.checkManualCorrectionFinished(start));
            }
            IncodeWelcomeRepository repository = this;
            resumeOnboarding().flatMap(start -> repository.checkManualCorrectionFinished(start));
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return this.remoteDataSource.isManualCorrectionFinished(getToken());
    }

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

    @Deprecated
    public void onEvent(Event event, HashMap<String, Object> map) {
        IncodeWelcome.getInstance().getEventResultBus().onNext(new EventResult(event, map));
        int i = secondaryCounter + 19;
        primaryCounter = i % 128;
        int i1 = i % 2;
    }
}
