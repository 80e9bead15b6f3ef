package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import reactive.DisposableBag;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.TemplateOrigin;
import com.telrofen.welcome_sdk.data.TemplateType;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import kotlin.Triple;
import timber.log.Timber;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

  // Branch counters shared by the methods of this class
  private static int flowIndex;
  private static int flowParity;

  private Intent intent;
  private float cropRatio;
  private int pendingCount;
  private int maxAttempts;

  private int attemptCount = 0;

  @Deprecated
  private SelfieScan.FaceRecognitionMode recognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
  private SelfieScan.FaceAuthMode authMode = SelfieScan.FaceAuthMode.SERVER;

  private final SelfieContract.View view;
  private final RecogManager recogManager;
  private final DisposableBag disposables;
  private final float minScore;
  private final float maxScore;
  private final float threshold;

  private Observable<ResponseAddFace> buildFaceObservable(FaceProcessingUtils.DetectionData detectionResult) {
    ResponseAddFace responseAddFace = new ResponseAddFace();

    RecogKitAndroid recogKitAndroid = recogManager.getRecogKitAndroid();

    if (recogKitAndroid != null) {
      if (detectionResult.face != null) {
        MagicCrop magicCrop = new MagicCrop(
            detectionResult.faceLandmarksState,
            detectionResult.bitmap,
            true,
            cropRatio
        );

        if (magicCrop.getCropResult() != null) {
          int next = flowIndex + 103;
          flowParity = next % 128;

          Bitmap bitmap = BitmapUtils.cropFaceFromBitmap(detectionResult.bitmap, detectionResult.face);
          File imagesDirectory = getRepository().getImagesDirectory();
          int start = Color.green(0) + 162;
          int length = TextUtils.indexOf("", "") + 6;
          char key = (char) (52941 - TextUtils.indexOf("", '0'));
          Object[] decoded = new Object[1];
          decodeString(start, length, key, decoded);
          BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, ((String) decoded[0]).intern());
          bitmap.recycle();

          float score;
          try {
            score = recogManager.getFacePadKitAndroid().detectSpoof(detectionResult.bitmap, magicCrop.getCropResult(), 1);
          } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
            Timber.h(e);
            score = -1.0f;
          } finally {
            magicCrop.release();
          }

          responseAddFace.setSpoofScore(score);
        }
      }

      if (!responseAddFace.hasError()) {
        int next = flowIndex + 107;
        flowParity = next % 128;
        if (responseAddFace.getSpoofScore() != -1.0 && !(responseAddFace.getSpoofScore() >= 0.5)) {
          return requestAddFace(detectionResult);
        }
      }

      if (++attemptCount == maxAttempts - 1) {
        setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER);
        setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER);
      }

      HashMap<String, Object> data = new HashMap<>();
      data.put(EventValues.SCREEN_NAME.getValue(), ScreenName.SELFIE_CAMERA_CAPTURE.name());
      EventUtils.sendEvent(getRepository(), Event.LOCAL_LIVENESS_FAILED, Modules.SELFIE, data);

      int next = flowIndex + 23;
      flowParity = next % 128;
      if (next % 2 != 0) {
        return Observable.just(responseAddFace);
      }
      Observable.just(responseAddFace);
      throw new NullPointerException();
    }

    int start = 119 - View.MeasureSpec.getMode(0);
    int length = Color.red(0) + 43;
    char key = (char) (Drawable.resolveOpacity(0, 0) + 7555);
    Object[] decoded = new Object[1];
    decodeString(start, length, key, decoded);
    String message = ((String) decoded[0]).intern();
    throw new IllegalStateException(message);
  }

  private boolean isAboveThreshold(float score) {
    int next = flowIndex + 17;
    int parity = next % 128;
    flowParity = parity;
    if (next % 2 != 0) {
      if (score >= threshold) {
        parity += 83;
        flowIndex = parity % 128;
        return true;
      }
    } else {
      float limit = this.threshold;
      int unused = 46 / 0;
      if (score >= limit) {
        parity += 83;
        flowIndex = parity % 128;
        return true;
      }
    }
    parity += 61;
    flowIndex = parity % 128;
    if (parity % 2 == 0) {
      return false;
    }
    throw new NullPointerException();
  }

  private Single<?> observeDetection(FaceProcessingUtils.DetectionData detectionResult) {
    int next = flowIndex + 43;
    flowParity = next % 128;
    Single single = Single.just(detectionResult)
        .observeOn(mDetectionScheduler)
        .flatMap(state -> processDetection(detectionResult, state))
        .doOnSuccess(triple -> handleDetectionResult(detectionResult, triple));
    next = flowIndex + 31;
    flowParity = next % 128;
    if (next % 2 != 0) {
      return single;
    }
    throw new NullPointerException();
  }

  private Single<Float> scoreDetection(FaceProcessingUtils.DetectionData detectionResult) {
    return (Single) invoke(new Object[] {this, detectionResult}, 86707267, -86707252, System.identityHashCode(this));
  }

  private boolean isAboveSpoofThreshold(double value) {
    int index = flowIndex;
    int next = index + 97;
    flowParity = next % 128;
    if (next % 2 != 0) {
      if (value > maxScore) {
        return true;
      }
      index += 21;
      flowParity = index % 128;
      return false;
    }
    throw new NullPointerException();
  }

  private SingleSource livenessSource(FaceProcessingUtils.DetectionData detectionResult, ResponseLiveness liveness) throws Exception {
    int next = flowParity + 113;
    flowIndex = next % 128;
    if (next % 2 == 0) {
      if (liveness.getScore() != -1.0) {
        next = flowParity + 75;
        flowIndex = next % 128;
        if (!isAboveSpoofThreshold(liveness.getScore())) {
          Single single = Single.zip(
              (Single) invoke(new Object[] {this, detectionResult}, 478434108, -478434107, System.identityHashCode(this)),
              Single.just(Float.valueOf(-1.0f)),
              (Single) invoke(new Object[] {this, detectionResult}, 169222109, -169222097, System.identityHashCode(this)),
              Triple::new);
          next = flowParity + 51;
          flowIndex = next % 128;
          return single;
        }
      }

      return Single.zip(Single.just(new ResponseFaceLogin()), Single.just(Float.valueOf(-1.0f)), Single.just(liveness), Triple::new);
    }
    liveness.getScore();
    throw new NullPointerException();
  }

  private static void logSuccess(ResponseSuccess response) throws Exception {
    int next = flowParity + 111;
    flowIndex = next % 128;
    int start = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 577;
    float minVolume = AudioTrack.getMinVolume();
    int length = (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 23;
    char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 45851);
    Object[] decoded = new Object[1];
    decodeString(start, length, key, decoded);
    Timber.d(((String) decoded[0]).intern(), response.isSuccess());
    next = flowParity + 39;
    flowIndex = next % 128;
  }

  private static Object croppedSelfiePath(Object[] args) {
    SelfiePresenter presenter = (SelfiePresenter) args[0];
    int next = flowParity + 109;
    flowIndex = next % 128;
    boolean odd = next % 2 != 0;
    String croppedSelfiePath = presenter.getRepository().getCroppedSelfiePath();
    if (odd) {
      int unused = 31 / 0;
    }
    return croppedSelfiePath;
  }

  private void notifyLoginComplete(boolean isLoginSuccessful, boolean shouldRestartCamera, Boolean shouldRestartOnFailedAttempt, FaceLoginResult sdkError) {
    int next = flowParity + 51;
    flowIndex = next % 128;
    if (next % 2 == 0) {
      view.onLoginComplete(isLoginSuccessful, shouldRestartCamera, shouldRestartOnFailedAttempt,
          (String) invoke(new Object[] {this}, 2093627055, -2093627047, System.identityHashCode(this)),
          getCaptureInfo(), sdkError);
      next = flowParity + 9;
      flowIndex = next % 128;
      if (next % 2 == 0) {
        return;
      }
      throw new NullPointerException();
    }
    view.onLoginComplete(isLoginSuccessful, shouldRestartCamera, shouldRestartOnFailedAttempt,
        (String) invoke(new Object[] {this}, 2093627055, -2093627047, System.identityHashCode(this)),
        getCaptureInfo(), sdkError);
    throw new NullPointerException();
  }

  private static void runSafely(Runnable runnable, Throwable throwable) throws Exception {
    int next = flowIndex + 35;
    flowParity = next % 128;
    boolean even = next % 2 == 0;
    runnable.run();
    if (!even) {
      return;
    }
    throw new NullPointerException();
  }

  private static void reportError(Throwable throwable) throws Exception {
    invoke(new Object[] {throwable}, -1840034162, 1840034167, (int) System.currentTimeMillis());
  }

  private void cancelPending() {
    invoke(new Object[] {this}, -643934568, 643934579, System.identityHashCode(this));
  }

  private Single<ResponseLiveness> fetchLiveness(FaceProcessingUtils.DetectionData detectionResult) {
    return (Single) invoke(new Object[] {this, detectionResult}, 169222109, -169222097, System.identityHashCode(this));
  }

  private void saveLivenessStat(String livenessId,
      FaceProcessingUtils.DetectionData detectionResult,
      float faceScore,
      float spoofScore,
      String result,
      String resultCode,
      float serverResponseMillis,
      float totalTimeForMobileLivenessCheck) {
    DisposableBag disposables = new DisposableBag();
    if (livenessId.isEmpty()) {
      disposables.add(getRepository().insertLivenessStat(faceScore, spoofScore, threshold, maxScore,
          serverResponseMillis, totalTimeForMobileLivenessCheck, detectionResult, result, resultCode, authMode)
          .subscribeOn(Schedulers.c())
          .doFinally(disposables::dispose)
          .subscribe(success -> onLivenessStatInserted(success), error -> reportError(error)));
      int next = flowIndex + 39;
      flowParity = next % 128;
      if (next % 2 != 0) {
        return;
      }
      throw new NullPointerException();
    }

    boolean isHybrid;
    if (authMode == SelfieScan.FaceAuthMode.HYBRID) {
      int next = flowIndex + 29;
      flowParity = next % 128;
      isHybrid = next % 2 != 0;
    } else {
      isHybrid = false;
    }
    disposables.add(getRepository().updateLivenessStat(livenessId, threshold, maxScore,
        serverResponseMillis, totalTimeForMobileLivenessCheck, detectionResult, result, isHybrid, spoofScore, authMode)
        .subscribeOn(Schedulers.c())
        .doFinally(disposables::dispose)
        .subscribe(success -> logSuccess(success), error -> logFailure(error)));
  }

  private static Object loginFaceOneToN(Object[] args) {
    SelfiePresenter presenter = (SelfiePresenter) args[0];
    FaceProcessingUtils.DetectionData detectionData = (FaceProcessingUtils.DetectionData) args[1];
    int next = flowIndex + 109;
    flowParity = next % 128;
    TemplateModel templateModel = RecogKitUtils.getTemplateFromDetectionData(presenter.recogManager.getRecogKitAndroid(), detectionData);
    String template;
    if (templateModel != null) {
      next = flowIndex + 41;
      flowParity = next % 128;
      template = templateModel.getTemplate();
    } else {
      template = null;
    }
    IncodeWelcomeRepository repository = presenter.getRepository();
    Intent intent = presenter.intent;
    int start = (ViewConfiguration.getWindowTouchSlop() >> 8) + 229;
    int length = View.resolveSize(0, 0) + 20;
    char key = (char) (20740 - Color.argb(0, 0, 0, 0));
    Object[] decoded = new Object[1];
    decodeString(start, length, key, decoded);
    Single<ResponseFaceLogin> onErrorReturnItem = repository.loginFaceOneToNLocalLiveness(template,
        intent.getStringExtra(((String) decoded[0]).intern())).onErrorReturnItem(new ResponseFaceLogin());
    next = flowParity + 37;
    flowIndex = next % 128;
    if (next % 2 == 0) {
      return onErrorReturnItem;
    }
    throw new NullPointerException();
  }

  private void onRestartTick(boolean isFrontCamera, Long tick) throws Exception {
    int next = flowParity + 25;
    flowIndex = next % 128;
    int start = 472 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
    int length = TextUtils.indexOf("", '0') + 41;
    char key = (char) (TextUtils.getTrimmedLength("") + 28281);
    Object[] decoded = new Object[1];
    decodeString(start, length, key, decoded);
    Timber.d(((String) decoded[0]).intern());
    startFaceDetection(isFrontCamera);
    next = flowParity + 57;
    flowIndex = next % 128;
  }

  private static Object notifySelfieCaptureComplete(Object[] args) {
    SelfiePresenter presenter = (SelfiePresenter) args[0];
    int next = flowParity + 37;
    flowIndex = next % 128;
    presenter.view.onSelfieCaptureComplete(
        (String) invoke(new Object[] {presenter}, 2093627055, -2093627047, System.identityHashCode(presenter)),
        presenter.getCaptureInfo());
    next = flowParity + 105;
    flowIndex = next % 128;
    if (next % 2 == 0) {
      return null;
    }
    throw new NullPointerException();
  }

  private void subscribeFaces() {
    int next = flowIndex + 117;
    flowParity = next % 128;
    disposables.add(getRepository().getFaces()
        .subscribeOn(Schedulers.c())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(list -> saveFaces(list)));
    next = flowParity + 111;
    flowIndex = next % 128;
  }

  private static void logError(Throwable throwable) throws Exception {
    int next = flowIndex + 35;
    flowParity = next % 128;
    boolean even = next % 2 == 0;
    Timber.e(throwable);
    if (!even) {
      return;
    }
    throw new NullPointerException();
  }

  private void addFaceFromTemplate(ResponseFaceLogin responseFaceLogin, ResponseFaceTemplate response) throws Exception {
    FaceInfo faceInfo = new FaceInfo(0L, response.getTemplate(),
        (String) ResponseFaceTemplate.invoke(new Object[] {response}, -192781882, 192781882, System.identityHashCode(response)),
        responseFaceLogin.customerId);
    getRepository().addFace(faceInfo);
    int next = flowIndex + 45;
    flowParity = next % 128;
    if (next % 2 != 0) {
      return;
    }
    throw new NullPointerException();
  }

  private static void logFailure(Throwable throwable) throws Exception {
    int next = flowIndex + 107;
    flowParity = next % 128;
    if (next % 2 != 0) {
      float maxVolume = AudioTrack.getMaxVolume();
      int start = (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 550;
      int length = AndroidCharacter.getMirror('0') - 22;
      char key = (char) (Color.green(0) + 60382);
      Object[] decoded = new Object[1];
      decodeString(start, length, key, decoded);
      Timber.i(throwable, ((String) decoded[0]).intern());
    } else {
      float maxVolume = AudioTrack.getMaxVolume();
      int start = 27550 % (maxVolume > 2.0f ? 1 : maxVolume == 2.0f ? 0 : -1);
      int length = 26 / AndroidCharacter.getMirror('\u0001');
      char key = (char) (60382 - Color.green(0));
      Object[] decoded = new Object[1];
      decodeString(start, length, key, decoded);
      Timber.i(throwable, ((String) decoded[0]).intern());
    }
  }

  private static void ignoreResult(Object result) throws Exception {
    int next = flowIndex + 87;
    flowParity = next % 128;
    if (next % 2 != 0) {
      return;
    }
    throw new NullPointerException();
  }

  private static void handleBooleanResult(Boolean value) throws Exception {
    invoke(new Object[] {value}, 33730043, -33730040, (int) System.currentTimeMillis());
  }

  private void fetchFaceTemplate(ResponseFaceLogin responseFaceLogin) {
    int next = flowIndex + 43;
    flowParity = next % 128;
    disposables.add(getRepository().getFaceTemplate(responseFaceLogin.token, TemplateType.FACE.getValue(),
            TemplateOrigin.FACE_LOGIN.getValue(), null)
        .subscribeOn(Schedulers.c())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> addFaceFromTemplate(responseFaceLogin, response),
            throwable -> onFaceTemplateError(throwable)));
    next = flowParity + 101;
    flowIndex = next % 128;
  }
}
