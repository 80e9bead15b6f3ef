package com.telrofen.welcome_sdk.data;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignature;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.IdScanResult;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.List;
import java.util.Map;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters driving the opaque branch predicates in every method.
    private static int predicateSeed;
    private static int predicateState;

    private int auxiliaryCount;
    private ScreenName currentScreenName;
    private boolean statusFlag;
    private int editOcrViewsCount;
    private Modules currentModule;

    private final boolean injectedFlag;

    private int secondaryCount;

    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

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
            int i4 = 20 / 0;
            return single;
        } catch (Throwable th) {
            throw th;
        }
    }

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

    public String getExternalCustomerId() {
        int i = predicateState + 123;
        predicateSeed = i % 128;
        String externalCustomerId;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            externalCustomerId = this.localDataSource.getExternalCustomerId();
        } else {
            externalCustomerId = this.localDataSource.getExternalCustomerId();
            try {
                int i2 = 49 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return externalCustomerId;
    }

    public String getExternalId() {
        int i = predicateSeed + 89;
        predicateState = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 1) {
            return this.localDataSource.getExternalId();
        }
        this.localDataSource.getExternalId();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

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

    public String getFrontIdFaceCropPath() {
        StringBuilder append = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) (KeyEvent.keyCodeFromString("") + 100);
        int i = 1 - TextUtils.indexOf("", "");
        Object[] objArr = new Object[1];
        decodeByteString("", b, i, objArr);
        StringBuilder append2 = append.append(((String) objArr[0]).intern());
        byte b2 = (byte) (43 - KeyEvent.getDeadChar(0, 0));
        int i2 = 18 - View.getDefaultSize(0, 0);
        Object[] objArr2 = new Object[1];
        decodeByteString("", b2, i2, objArr2);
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

    public String getFrontSecondIdFaceCropPath() {
        StringBuilder append = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) (MotionEvent.axisFromString("") + 101);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i = 1 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        Object[] objArr = new Object[1];
        decodeByteString("", b, i, objArr);
        StringBuilder append2 = append.append(((String) objArr[0]).intern());
        int[] iArr = {};
        int i2 = 25 - Color.argb(0, 0, 0, 0);
        Object[] objArr2 = new Object[1];
        decodeIndexedString(iArr, i2, objArr2);
        String str = append2.append(((String) objArr2[0]).intern()).toString();
        int i3 = predicateSeed + 11;
        predicateState = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    public String getFullFrameSelfiePath() {
        StringBuilder append = new StringBuilder().append(getImagesDirectory());
        byte b = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 100);
        long threadTime = SystemClock.currentThreadTimeMillis();
        int i = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
        Object[] objArr = new Object[1];
        decodeByteString("", b, i, objArr);
        StringBuilder append2 = append.append(((String) objArr[0]).intern());
        int[] iArr = {};
        int i2 = (android.os.Process.myTid() >> 22) + 17;
        Object[] objArr2 = new Object[1];
        decodeIndexedString(iArr, i2, objArr2);
        String str = append2.append(((String) objArr2[0]).intern()).toString();
        int i3 = predicateSeed + 17;
        predicateState = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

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

    @Nullable
    public IdScanResult getIdBackResult() {
        int i = predicateState + 43;
        predicateSeed = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 0) {
            IdScanResult idBackResult = this.localDataSource.getIdBackResult();
            int i2 = predicateSeed + 35;
            predicateState = i2 % 128;
            int i3 = i2 % 2;
            return idBackResult;
        }
        this.localDataSource.getIdBackResult();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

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

    @Nullable
    public IdScan.IdType getIdType(IdCategory idCategory) {
        int i = predicateState + 107;
        predicateSeed = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            LocalDataSource localDataSource2 = this.localDataSource;
            IdScan.IdType idType = (IdScan.IdType) LocalDataSource.dispatch(new Object[]{localDataSource2, idCategory},
                    -1429071373, 1429071393, System.identityHashCode(localDataSource2));
            int i2 = predicateState + 103;
            predicateSeed = i2 % 128;
            int i3 = i2 % 2;
            return idType;
        }
        LocalDataSource localDataSource3 = this.localDataSource;
        IdScan.IdType idType2 = (IdScan.IdType) LocalDataSource.dispatch(new Object[]{localDataSource3, idCategory},
                -1429071373, 1429071393, System.identityHashCode(localDataSource3));
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public Observable<ResponseGetImages> getImages(ImageType[] imageTypeArr, boolean z) {
        if (isStubResponseMode()) {
            return Observable.just(new ResponseGetImages());
        }
        if ((shouldResumeOnboarding() ? 0 : 1) != 0) {
            return this.remoteDataSource.getImages(getToken(), imageTypeArr, z);
        }
        int i = predicateState + 63;
        predicateSeed = i % 128;
        int i2 = i % 2;
        IncodeWelcomeRepository incodeWelcomeRepository = this;
        Observable observable = resumeOnboarding().flatMap(start -> incodeWelcomeRepository.getImagesAfterStart(imageTypeArr, z, start));
        int i3 = predicateSeed + 89;
        predicateState = i3 % 128;
        int i4 = i3 % 2;
        return observable;
    }

}
