package com.telrofen.welcome_sdk.data;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.List;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters that drive the opaque branch conditions in the methods below
    private static int flowCounter;
    private static int flowIndex;

    private int state;

    private ScreenName currentScreen;

    private boolean onboardingFlag;

    private Modules currentModule;

    private final boolean displayHintEnabled;

    private int stage;

    private final LocalDataSource localDataSource;

    private final RemoteDataSource remoteDataSource;

    public Single<ResponseOnboardingStart> resumeOnboardingSingle() {
        int next = flowCounter + 79;
        flowIndex = next % 128;
        int parity = next % 2;
        IncodeWelcomeRepository repository = this;
        Single<ResponseOnboardingStart> single = remoteDataSource.resumeOnboarding(getInterviewId(), getExternalId(),
                getExternalCustomerId()).doOnSuccess(start -> repository.onOnboardingResumed(start));
        int after = flowIndex + 35;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return single;
    }

    public String saveFaceCrop(String imageBase64, boolean primary) {
        int next = flowCounter + 59;
        flowIndex = next % 128;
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
            Bitmap bitmap = BitmapUtils.decodeByteArray(Base64.decode(imageBase64, 0), 600, 600);
            File imagesDirectory = getImagesDirectory();
            String fileName;
            if (primary) {
                int step = flowCounter + 105;
                flowIndex = step % 128;
                Object decoded;
                if (step % 2 == 0) {
                    int[] codes = {};
                    int seed = 109 >> Color.alpha(1);
                    Object[] result = new Object[1];
                    decryptCodes(codes, seed, result);
                    decoded = result[0];
                } else {
                    int[] codes = {};
                    int seed = Color.alpha(0) + 25;
                    Object[] result = new Object[1];
                    decryptCodes(codes, seed, result);
                    decoded = result[0];
                }
                fileName = ((String) decoded).intern();
            } else {
                byte key = (byte) (TextUtils.indexOf("", "", 0) + 43);
                int seed = (KeyEvent.getMaxKeyCode() >> 16) + 18;
                Object[] result = new Object[1];
                decryptChars("",
                        key, seed, result);
                fileName = ((String) result[0]).intern();
            }
            String absolutePath = BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, fileName).getAbsolutePath();
            int after = flowCounter + 47;
            flowIndex = after % 128;
            int afterParity = after % 2;
            return absolutePath;
        }
        return null;
    }

    public Observable<ResponseIdScan> sendBackIdScan(UploadIdScanRequest data) {
        int next = flowIndex + 125;
        flowCounter = next % 128;
        checkResume: {
            if ((next % 2 != 0 ? 11 : 20) != 20) {
                boolean needsResume = needsOnboardingResume();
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
            } else if (!needsOnboardingResume()) {
                break checkResume;
            }
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.sendBackIdScanAfterResume(data, start));
        }
        Observable<ResponseIdScan> observable = remoteDataSource.sendBackIdScan(getToken(), data);
        int after = flowIndex + 119;
        flowCounter = after % 128;
        if ((after % 2 != 0 ? 6 : 26) == 26) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Observable<ResponseDeviceFingerprint> sendDeviceInfo(String deviceModel, String osVersion,
            String sdkVersion, String fingerprintHash) {
        int next = flowIndex + 85;
        flowCounter = next % 128;
        int parity = next % 2;
        RemoteDataSource source = this.remoteDataSource;
        // Indirect call through the remote data source's dispatcher
        Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{source, getToken(), deviceModel,
                osVersion, sdkVersion, fingerprintHash}, 529137393, -529137379, System.identityHashCode(source));
        int after = flowIndex + 7;
        flowCounter = after % 128;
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

    public Observable<ResponseSuccess> sendDocumentScan(DocumentType id, File image, String idSecondary,
            UploadProgressRequestBody.UploadProgressListener listener, int side) {
        int next = flowIndex + 3;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 60 : 93) != 60) {
            if ((needsOnboardingResume() ? 73 : 85) != 85) {
                IncodeWelcomeRepository repository = this;
                return resumeOnboarding()
                        .flatMap(start -> repository.sendDocumentScanAfterResume(id, image, idSecondary, listener,
                                side, start));
            }
            Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{remoteDataSource, getToken(),
                    id, image, idSecondary, listener, Integer.valueOf(side)}, 352987392, -352987383, side);
            int after = flowCounter + 117;
            flowIndex = after % 128;
            int afterParity = after % 2;
            return observable;
        }
        needsOnboardingResume();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Observable<ResponseInterviewEventsSingle> sendEvent(InterviewEvent interviewEvent) {
        int next = flowIndex + 71;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 55 : 40) == 40) {
            if (isEventSendingDisabled()) {
                Observable observable = Observable.just(new ResponseInterviewEventsSingle(""));
                int after = flowCounter + 73;
                flowIndex = after % 128;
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

    public Observable<ResponseSuccess> sendEvents(List<InterviewEvent> list) {
        int index = IncodeWelcomeRepository.flowIndex;
        int step = 93;
        int next = index + 93;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 0) {
            if (isEventSendingDisabled()) {
                return Observable.just(new ResponseSuccess(false));
            }
            RemoteDataSource source = this.remoteDataSource;
            Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{source, getToken(), list},
                    1213879296, -1213879278, System.identityHashCode(source));
            int after = flowCounter + 19;
            IncodeWelcomeRepository.flowIndex = after % 128;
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

    public Observable<ResponseIdScan> sendFrontIdScan(UploadIdScanRequest data) {
        int next = flowCounter + 75;
        flowIndex = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 1) {
            IncodeWelcomeRepository repository = this;
            return withSessionToken(token -> repository.uploadFrontIdScan(data, token));
        }
        IncodeWelcomeRepository repository = this;
        withSessionToken(token -> repository.uploadFrontIdScan(data, token));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Observable<ResponseGeolocation> sendGeolocation(double latitude, double longitude, String latSig,
            String lonSig, String latPrecision, String lonPrecision, String altitude, String altSig,
            String altPrecision, String speed, String speedSig) {
        int next = flowIndex + 93;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 0) {
            if (needsOnboardingResume()) {
                int step = flowIndex + 41;
                flowCounter = step % 128;
                int stepParity = step % 2;
                return resumeOnboarding().flatMap(start -> sendGeolocationAfterResume(latitude, longitude, latSig,
                        lonSig, latPrecision, lonPrecision, altitude, altSig, altPrecision, speed, speedSig, start));
            }
            return remoteDataSource.sendGeolocation(getToken(), latitude, longitude, latSig, lonSig, latPrecision,
                    lonPrecision, altitude, altSig, altPrecision, speed, speedSig);
        }
        needsOnboardingResume();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Observable<ResponseSuccess> sendOtp(OtpCommunicationChannel channel) {
        int next = flowIndex + 31;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 61 : 32) != 61) {
            if ((needsOnboardingResume() ? 90 : 39) != 90) {
                Observable<ResponseSuccess> observable = remoteDataSource.sendOtp(getToken(), channel);
                int after = flowIndex + 85;
                flowCounter = after % 128;
                int afterParity = after % 2;
                return observable;
            }
            IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding().flatMap(start -> repository.sendOtpAfterResume(channel, start));
            int after = flowIndex + 29;
            flowCounter = after % 128;
            if (after % 2 == 0) {
                return observable;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        needsOnboardingResume();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Observable<ResponseSuccess> sendSignature(File image,
            UploadProgressRequestBody.UploadProgressListener listener) {
        boolean needsResume = needsOnboardingResume();
        int zero = 0;
        if ((needsResume ? 0 : 1) != 1) {
            int step = flowIndex + 111;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                IncodeWelcomeRepository repository = this;
                return resumeOnboarding().flatMap(start -> repository.sendSignatureAfterResume(image, listener, start));
            }
            IncodeWelcomeRepository repository = this;
            resumeOnboarding().flatMap(start -> repository.sendSignatureAfterResume(image, listener, start));
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        Observable<ResponseSuccess> observable = remoteDataSource.sendSignature(getToken(), image, listener);
        int after = flowIndex + 29;
        flowCounter = after % 128;
        if ((after % 2 != 0 ? 1 : zero) != 1) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Observable<ResponseSuccess> sendUnsafeEnvironment() {
        int next = flowCounter + 121;
        flowIndex = next % 128;
        checkResume: {
            if (next % 2 == 0) {
                boolean needsResume = needsOnboardingResume();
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
            } else if ((needsOnboardingResume() ? 6 : 63) == 63) {
                break checkResume;
            }
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.sendUnsafeEnvironmentAfterResume(start));
        }
        RemoteDataSource source = this.remoteDataSource;
        Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{source, getToken()}, 1874517557,
                -1874517544, System.identityHashCode(source));
        int after = flowIndex + 83;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return observable;
    }

    public Observable<ResponseSuccess> sendZoomedFrame(String code, String imgBase64) {
        int next = flowIndex + 47;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 0) {
            if ((needsOnboardingResume() ? 55 : 86) != 55) {
                Observable<ResponseSuccess> observable = remoteDataSource.sendZoomedFrame(getToken(), code, imgBase64);
                int after = flowCounter + 103;
                flowIndex = after % 128;
                int afterParity = after % 2;
                return observable;
            }
            int step = flowIndex + 109;
            flowCounter = step % 128;
            int stepParity = step % 2;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.sendZoomedFrameAfterResume(code, imgBase64, start));
        }
        needsOnboardingResume();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setAddress(String address) {
        int next = flowIndex + 23;
        flowCounter = next % 128;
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
        int after = flowIndex + 107;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    public void setBirthDate(String birthDate) {
        int next = flowIndex + 93;
        flowCounter = next % 128;
        int parity = next % 2;
        LocalDataSource source = localDataSource;
        // Indirect call through the local data source's dispatcher
        LocalDataSource.dispatch(new Object[]{source, birthDate}, -740122809, 740122819,
                System.identityHashCode(source));
        int after = flowIndex + 35;
        flowCounter = after % 128;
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

    public void setBirthDateSecondId(String birthDate) {
        int next = flowCounter + 25;
        flowIndex = next % 128;
        int parity = next % 2;
        localDataSource.setBirthDateSecondId(birthDate);
        int after = flowIndex + 105;
        flowCounter = after % 128;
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

    public void setCity(String city) {
        int next = flowIndex + 77;
        flowCounter = next % 128;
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

    public void setCurp(String curp) {
        int next = flowIndex + 115;
        flowCounter = next % 128;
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

    public void setCurrentLocation(String location) {
        int next = flowIndex + 45;
        flowCounter = next % 128;
        int parity = next % 2;
        localDataSource.setCurrentLocation(location);
        int after = flowCounter + 115;
        flowIndex = after % 128;
        if ((after % 2 == 0 ? 78 : 34) == 34) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setCurrentModule(Modules module) {
        int next = flowIndex + 99;
        flowCounter = next % 128;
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

    public void setCurrentScreenName(ScreenName screenName) {
        int next = flowIndex + 117;
        int counter = flowCounter = next % 128;
        int parity = next % 2;
        this.currentScreen = screenName;
        int after = counter + 1;
        flowIndex = after % 128;
        int afterParity = after % 2;
    }

    @Deprecated
    public void setCustomerToken(String token) {
        int next = flowIndex + 109;
        flowCounter = next % 128;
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

    public void setCustomerUUID(String uuid) {
        int next = flowCounter + 103;
        flowIndex = next % 128;
        int parity = next % 2;
        localDataSource.setCustomerUUID(uuid);
        int after = flowIndex + 59;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    public void setDocumentNumber(String documentNumber) {
        int next = flowCounter + 125;
        flowIndex = next % 128;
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

    public void setDocumentNumberSecondId(String documentNumber) {
        int next = flowCounter + 105;
        flowIndex = next % 128;
        int parity = next % 2;
        localDataSource.setDocumentNumberSecondId(documentNumber);
        int after = flowIndex + 117;
        flowCounter = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 54 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
