package com.telrofen.welcome_sdk.data;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.HttpException;
import timber.log.Timber;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters that only drive the branch checks spread through the methods.
    private static int branchSeed;
    private static int branchState;
    // Number of polls compared against the limit while waiting for manual correction.
    private int pollCount;
    private boolean optionEnabled;
    private final boolean featureEnabled;
    private int attemptCount;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    private static ObservableSource logError(Throwable throwable) throws Exception {
        int i = branchSeed + 37;
        branchState = i % 128;
        int i1 = i % 2;
        int[] keyData = {};
        int length = (ViewConfiguration.getEdgeSlop() >> 16) + 22;
        Object[] decoded = new Object[1];
        decodeIntString(keyData, length, decoded);
        Timber.i(throwable, ((String) decoded[0]).intern());
        Observable error = Observable.error(throwable);
        int i3 = branchState + 1;
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
        return error;
    }

    private void saveOcrToLocal(ResponseOCRData responseOCRData) {
        this.localDataSource.setFullName(responseOCRData.getFullName());
        this.localDataSource.setFirstName(responseOCRData.getFirstName());
        this.localDataSource.setMiddleName(responseOCRData.getMiddleName());
        LocalDataSource source = this.localDataSource;
        String lastName = responseOCRData.getLastName();
        Object[] args = new Object[2];
        int i = 0;
        args[0] = source;
        args[1] = lastName;
        LocalDataSource.dispatch(args, -1641624843, 1641624867, System.identityHashCode(source));
        this.localDataSource.setGender(responseOCRData.getGender());
        this.localDataSource.setAddress(responseOCRData.getAddress());
        LocalDataSource source1 = this.localDataSource;
        LocalDataSource.dispatch(new Object[]{source1, responseOCRData.getGivenNameMrz()}, 1156837405, -1156837404,
                System.identityHashCode(source1));
        this.localDataSource.setLastNameMrz(responseOCRData.getLastNameMrz());
        ResponseOCRData.ResponseAddressFields responseAddressFields = responseOCRData.getAddressFields();
        this.localDataSource.setStreet(responseAddressFields.getStreet());
        LocalDataSource source2 = this.localDataSource;
        LocalDataSource.dispatch(new Object[]{source2, responseAddressFields.getColony()}, 1259465489, -1259465486,
                System.identityHashCode(source2));
        this.localDataSource.setCity((String) ResponseOCRData.ResponseAddressFields.dispatch(new Object[]{responseAddressFields},
                244783611, -244783611, System.identityHashCode(responseAddressFields)));
        LocalDataSource source3 = this.localDataSource;
        LocalDataSource.dispatch(new Object[]{source3, responseAddressFields.getState()}, -1185504308,
                1185504323, System.identityHashCode(source3));
        setBirthDateSecondId(responseOCRData.getBirthDate());
        this.localDataSource.setIssuingCountry(responseOCRData.getIssuingCountry());
        this.localDataSource.setCurp(responseOCRData.getCurp());
        this.localDataSource.setCic(responseOCRData.getCic());
        Map<String, Object> extendedOcrJsonData = responseOCRData.getExtendedOcrJsonData();
        byte keyByte = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 28);
        int keyLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 14;
        Object[] documentNumberKey = new Object[1];
        decodeByteString("", keyByte, keyLength, documentNumberKey);
        Object documentNumber = extendedOcrJsonData.get(((String) documentNumberKey[0]).intern());
        if ((documentNumber == null ? 1 : 0) != 0) {
            String cic = responseOCRData.getCic();
            if (TextUtils.isEmpty(cic)) {
                int state = IncodeWelcomeRepository.branchState;
                int i2 = state + 13;
                branchSeed = i2 % 128;
                int i3 = i2 % 2;
                int i4 = state + 27;
                branchSeed = i4 % 128;
                int i5 = i4 % 2;
                cic = "";
            }
            setDocumentNumberSecondId(cic);
        } else {
            setDocumentNumberSecondId(documentNumber.toString());
        }
        int[] keyData = {};
        int expireKeyLength = TextUtils.indexOf("", '0', 0, 0) + 9;
        Object[] expireAtKey = new Object[1];
        decodeIntString(keyData, expireKeyLength, expireAtKey);
        Object expireAt = extendedOcrJsonData.get(((String) expireAtKey[0]).intern());
        if ((expireAt != null ? 1 : i) != 0) {
            setExpireAtSecondId(expireAt.toString());
            return;
        }
        setExpireAtSecondId("");
    }

    private ObservableSource addEmailStep(String email, boolean enabled, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = branchSeed + 45;
        branchState = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        Observable<ResponseSuccess> observable = addEmail(email, enabled);
        if (i1 == 1) {
            int i2 = 49 / 0;
        }
        return observable;
    }

    private ObservableSource compareIdStep(String faceId, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = branchSeed + 17;
        branchState = i % 128;
        if ((i % 2 == 0 ? 92 : 28) == 28) {
            Observable<ResponseCompareId> videoSelfieCompareBackId = videoSelfieCompareBackId(faceId);
            int i1 = branchSeed + 81;
            branchState = i1 % 128;
            if ((i1 % 2 == 0 ? 9 : 55) != 9) {
                return videoSelfieCompareBackId;
            }
            throw null;
        }
        videoSelfieCompareBackId(faceId);
        throw null;
    }

    private Observable uploadIdScanStep(UploadIdScanRequest uploadIdScanRequest, String str) throws Exception {
        int i = branchState + 71;
        branchSeed = i % 128;
        if ((i % 2 != 0 ? 59 : 45) != 59) {
            return this.remoteDataSource.uploadIdScan(str, uploadIdScanRequest).onErrorResumeNext(error -> {
                return mapError(error);
            });
        }
        this.remoteDataSource.uploadIdScan(str, uploadIdScanRequest).onErrorResumeNext(error -> {
            return mapError(error);
        });
        throw null;
    }

    private ObservableSource imagesStep(ImageType[] imageTypes, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = branchSeed + 37;
        branchState = i % 128;
        int i1 = i % 2;
        Observable<ResponseGetImages> images = getImages(imageTypes);
        int i2 = branchState + 63;
        branchSeed = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return images;
        }
        throw null;
    }

    private static Object saveImages(Object[] args) {
        IncodeWelcomeRepository incodeWelcomeRepository = (IncodeWelcomeRepository) args[0];
        ImageType[] imageTypes = (ImageType[]) args[1];
        ResponseGetImages responseGetImages = (ResponseGetImages) args[2];
        int i = branchSeed + 27;
        branchState = i % 128;
        int index;
        if (i % 2 == 0) {
            index = 1;
        } else {
            index = 0;
        }
        for (; (index < imageTypes.length ? 1 : 0) != 0; index++) {
            String image = responseGetImages.getImage(imageTypes[index]);
            String imagePath = ImageType.getImagePath(imageTypes[index]);
            if (image != null) {
                int i2 = branchSeed + 121;
                int i3 = i2 % 128;
                branchState = i3;
                if ((i2 % 2 == 0 ? 1 : 0) != 0) {
                    throw null;
                }
                if (imagePath != null) {
                    i3 += 53;
                    branchSeed = i3 % 128;
                    BitmapUtils.saveBitmapToFile(i3 % 2 != 0
                            ? BitmapUtils.decodeByteArray(Base64.decode(image, 1), 9278, 26930)
                            : BitmapUtils.decodeByteArray(Base64.decode(image, 0), 600, 600),
                            incodeWelcomeRepository.getImagesDirectory(), imagePath);
                }
            }
        }
        return responseGetImages;
    }

    private static Object logOcrFailure(Object[] args) {
        Throwable throwable = (Throwable) args[0];
        int i = branchSeed + 43;
        branchState = i % 128;
        int i1 = i % 2;
        IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
        Timber.h(throwable);
        int i2 = branchState + 125;
        branchSeed = i2 % 128;
        if ((i2 % 2 != 0 ? 23 : 65) != 23) {
            return null;
        }
        throw null;
    }

    private Observable requestEkyb(EKYBForm eKYBForm, String str) throws Exception {
        int i = branchState + 49;
        branchSeed = i % 128;
        int i1 = i % 2;
        RemoteDataSource source = this.remoteDataSource;
        Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{source, str, eKYBForm}, 854120659,
                -854120655, System.identityHashCode(source));
        int i2 = branchState + 45;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    // A 400 response whose body carries code 4019 becomes ScanFacesNotFoundServerError;
    // any other error is passed on as its cause, or as itself when it has none.
    private static ObservableSource mapError(Throwable th) throws Exception {
        int i = branchState + 41;
        branchSeed = i % 128;
        int i1 = i % 2;
        checkBadRequest: {
            if ((th instanceof HttpException ? 84 : 62) != 62) {
                HttpException httpException = (HttpException) th;
                if (httpException.code() == 400) {
                    Exception parseError;
                    parseFailed: {
                        try {
                            JSONObject body = new JSONObject(httpException.response().errorBody().string());
                            int[] keyData = {};
                            int length = 6 - TextUtils.getCapsMode("", 0, 0);
                            Object[] decoded = new Object[1];
                            decodeIntString(keyData, length, decoded);
                            if ((body.optInt(((String) decoded[0]).intern()) == 4019 ? 1 : 0) != 1) {
                                break checkBadRequest;
                            }
                        } catch (Exception e) {
                            parseError = e;
                            break parseFailed;
                        }
                        int i2 = branchSeed + 39;
                        branchState = i2 % 128;
                        int i3 = i2 % 2;
                        try {
                            return Observable.error(ScanFacesNotFoundServerError::new);
                        } catch (Exception e) {
                            parseError = e;
                        }
                    }
                    int[] keyData = {};
                    int length = 20 - Color.argb(0, 0, 0, 0);
                    Object[] decoded = new Object[1];
                    decodeIntString(keyData, length, decoded);
                    Timber.i(parseError, ((String) decoded[0]).intern());
                }
            }
        }
        if (th.getCause() != null) {
            int i2 = branchSeed + 123;
            branchState = i2 % 128;
            int i3 = i2 % 2;
            return Observable.error(th.getCause());
        }
        Observable error = Observable.error(th);
        int i2 = branchSeed + 121;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        return error;
    }

    private Observable updateIdInfoStep(IdInfoModel idInfoModel, boolean enabled, String token) throws Exception {
        int i = branchState + 15;
        branchSeed = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> observable = this.remoteDataSource.updateIdInfo(token, idInfoModel, enabled);
        int i2 = branchSeed + 47;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    private Observable addFaceStep(Map map, CaptureType captureType, String token, String faceData) {
        int i = branchSeed + 103;
        branchState = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            Observable<ResponseAddFace> observable = this.remoteDataSource.addFace(token, faceData, map, captureType)
                    .onErrorResumeNext(error -> {
                return logError(error);
            });
            int i1 = branchState + 117;
            branchSeed = i1 % 128;
            int i2 = i1 % 2;
            return observable;
        }
        this.remoteDataSource.addFace(token, faceData, map, captureType).onErrorResumeNext(error -> {
            return logError(error);
        });
        throw null;
    }

    private ObservableSource documentScanStep(DocumentType documentType, File file, String str,
            UploadProgressRequestBody.UploadProgressListener uploadProgressListener, int value,
            ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i1 = branchSeed + 53;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        Observable<ResponseSuccess> observable = sendDocumentScan(documentType, file, str, uploadProgressListener, value);
        int i3 = branchState + 37;
        branchSeed = i3 % 128;
        if ((i3 % 2 != 0 ? 99 : 81) != 99) {
            return observable;
        }
        throw null;
    }

    private ObservableSource processFaceStep(boolean enabled, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = branchSeed + 125;
        branchState = i % 128;
        int i1 = i % 2;
        Observable<ResponseProcessFace> observable = processFaceVideoSelfie(enabled);
        int i2 = branchSeed + 5;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    private ObservableSource imagesWithOptionStep(ImageType[] imageTypes, boolean enabled,
            ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = branchState + 1;
        branchSeed = i % 128;
        if ((i % 2 != 0 ? 96 : 42) == 42) {
            return getImages(imageTypes, enabled);
        }
        getImages(imageTypes, enabled);
        throw null;
    }

    private static Object delayObservable(Object[] args) {
        Observable observable = (Observable) args[0];
        int i = branchSeed + 75;
        branchState = i % 128;
        int i1 = i % 2;
        Observable delayed = observable.delay(3L, TimeUnit.SECONDS);
        int i2 = branchSeed + 121;
        branchState = i2 % 128;
        if ((i2 % 2 == 0 ? 5 : 78) != 78) {
            int i3 = 61 / 0;
            return delayed;
        }
        return delayed;
    }

    private boolean isFinished(ResponseFinished responseFinished) throws Exception {
        int i = branchSeed + 85;
        branchState = i % 128;
        int i1 = i % 2;
        if (!responseFinished.isFinished()) {
            int i2 = branchState + 3;
            branchSeed = i2 % 128;
            if (i2 % 2 != 0 ? (pollCount == 28 ? 89 : 4) == 4 : (pollCount == 7 ? 1 : 0) != 1) {
                return false;
            }
        }
        return true;
    }

    private ObservableSource signatureStep(File file, UploadProgressRequestBody.UploadProgressListener uploadProgressListener, ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = branchState + 119;
        branchSeed = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return sendSignature(file, uploadProgressListener);
        }
        sendSignature(file, uploadProgressListener);
        throw null;
    }

    private ObservableSource manualCorrectionStep(ResponseOnboardingStart responseOnboardingStart) throws Exception {
        int i = branchSeed + 59;
        branchState = i % 128;
        if ((i % 2 == 0 ? 30 : 71) != 30) {
            Observable<ResponseFinished> isManualCorrectionFinished = isManualCorrectionFinished();
            int i1 = branchSeed + 89;
            branchState = i1 % 128;
            int i2 = i1 % 2;
            return isManualCorrectionFinished;
        }
        isManualCorrectionFinished();
        throw null;
    }

    private ObservableSource recreateTaskStep(boolean enabled, ResponseFinished responseFinished) throws Exception {
        int i = branchState + 101;
        branchSeed = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 1) {
            Observable<ResponseResults> results = this.remoteDataSource.fetchResults(getToken());
            int i1 = branchState + 81;
            branchSeed = i1 % 128;
            if ((i1 % 2 != 0 ? 37 : 17) != 37) {
                return results;
            }
            throw null;
        }
        this.remoteDataSource.fetchResults(getToken());
        throw null;
    }

    private void saveOcrFields(ResponseOCRData responseOCRData) {
        int i = branchState + 109;
        branchSeed = i % 128;
        int i1 = i % 2;
        setFullName(responseOCRData.getFullName());
        setFirstName(responseOCRData.getFirstName());
        setLastName(responseOCRData.getLastName());
        setGivenNameMrz(responseOCRData.getGivenNameMrz());
        setLastNameMrz(responseOCRData.getLastNameMrz());
        int i2 = branchState + 19;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    private ResponseApproveCustomer approveWithOcr(ResponseApproveCustomer responseApproveCustomer, ResponseOCRData responseOCRData) throws Exception {
        int i = branchSeed + 47;
        branchState = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        if ((i1 == 0 ? 0 : 1) != 0) {
            saveOcrFields(responseOCRData);
            int i3 = branchState + 33;
            branchSeed = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : i2) == 1) {
                return responseApproveCustomer;
            }
            throw null;
        }
        saveOcrFields(responseOCRData);
        throw null;
    }

}
