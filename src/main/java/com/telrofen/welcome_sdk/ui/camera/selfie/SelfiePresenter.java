package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.DelayedOnboardingHandler;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.analytics.data.Event;
import com.telrofen.welcome_sdk.analytics.data.EventValues;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.RecognitionFaceInfo;
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.TemplateOrigin;
import com.telrofen.welcome_sdk.data.TemplateType;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLoginKt;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraContract;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import java.io.File;
import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import javax.inject.Inject;
import kotlin.Triple;
import timber.log.Timber;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    private static long seedValue;
    private static char[] decodedChars;
    private static int decodeSlotA;
    private static int decodeSlotB;
    private static int xorKeyA;
    private static int xorKeyB;

    // Fills the encoded character table.
    static {
        try {
            initDecoderTable();
            decodeSlotA = 0;
            decodeSlotB = ((decodeSlotA + 1) ^ 0) | (0 & (decodeSlotA + 1));
            xorKeyA = 0;
            xorKeyB = ((xorKeyA + 1) ^ 0) | (0 & (xorKeyA + 1));
            String rawString = "";
            char[] buffer = new char[1133];
            ByteBuffer.wrap(rawString.getBytes("ISO-8859-1")).asCharBuffer().get(buffer, 0, 1133);
            decodedChars = buffer;
            seedValue = 5764993886443214574L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private final SelfieContract.View view;

    private final RecogManager recogManager;
    private final IncodeSelfieFaceDetector faceDetector;
    private final CompositeDisposable disposables;
    private final CompositeDisposable pendingDisposables;
    private final boolean isAutoCapture;
    private final float minFaceRatio;
    private final float maxFaceRatio;
    private final float minBrightness;
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    @Deprecated
    private SelfieScan.FaceRecognitionMode recognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    /**
     * Defaults to SERVER directly rather than through a getDefault() call like the other modes.
     */
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private FacePositionConstraint facePositionConstraint;
    private Intent intent;

    private int frameIndex;
    private int validationPhase;
    private boolean isFaceDetected;

    private boolean isApproved;
    private boolean permissionGranted;
    private String selectedKey;

    private PublishSubject<Bitmap> frameSubject;
    private AtomicInteger atomicFrameCount;
    private boolean shouldSaveLayer = true;

    private LinkedList<SelfieScanFrameLogs.FramesData> frameLogs;
    private Disposable selfieObserver;
    private Disposable completionObserver;
    private Integer retryCount;

    private boolean isProcessing;
    private volatile FaceProcessingUtils.DetectionData latestDetection;

    private FaceProcessingUtils.FaceProcessingState lastFaceState;

    private float faceScale;
    private float headYAngle;
    private float headZAngle;
    private final static byte[] fallbackBytes = null;
    private final static int fallbackOffset = 0;
    /**
     * Holds processing events in the order the face state changed, with no event repeated for
     * consecutive identical states.
     */
    private ArrayList<String> processingEvents;
    private FaceProcessingUtils.FaceProcessingState previousFaceState;
    private boolean isCapturing;
    private long lastFrameTime;
    private int frameCounter = 0;
    private Boolean cachedFlag;

    private Boolean cachedResult;
  private static int stateCursor;
  private static int stateBase;
  private static char[] lookupChars;
  private static long keyLong;
  private FaceProcessingUtils.FaceProcessingState detectionState;
  private boolean recreateRequested;
  private final CompositeDisposable retryDisposables;

  private final float recognitionThreshold;
  private final float spoofThreshold;
  private final float brightnessThreshold;
  private final boolean captureOnly;

  private String customerId;
  private boolean faceLoginEnabled;
  private boolean sessionApproved;
  private AtomicInteger pendingCount = new AtomicInteger(0);
  private Boolean pendingFlag = false;
  private Boolean initialFlag = false;

  @Inject
  public SelfiePresenter(IncodeWelcomeRepository repository,
      IncodeSelfieFaceDetector faceDetector,
      RecogManager recogManager, SelfieContract.View view) {
    super(view, repository);
    this.mode = SelfieScan.Mode.getDefault();
    this.recognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    this.livenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    this.faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    this.frameLogs = new LinkedList<>();
    this.detectionState = FaceProcessingUtils.FaceProcessingState.EMPTY;
    this.view = view;
    this.recogManager = recogManager;
    this.faceDetector = faceDetector;

    // Thresholds and capture-only mode are read once at construction. Config changes made
    // afterwards are not seen by this presenter.
    IncodeWelcome.InternalConfig config = IncodeWelcome.getInstance().getInternalConfig();

    // Two bags are kept so retry work can be cancelled separately from the main subscriptions.
    this.disposables = new CompositeDisposable();
    this.retryDisposables = new CompositeDisposable();

    this.captureOnly = IncodeWelcome.getInstance().isCaptureOnlyMode();
    this.brightnessThreshold = config.getBrightnessThreshold();
    this.spoofThreshold = config.getSpoofThreshold();
    this.recognitionThreshold = config.getRecognitionThreshold();
    this.pendingDisposables = new CompositeDisposable();
    this.detectionBag = new CompositeDisposable();
    this.screenBag = new CompositeDisposable();
    // The same thresholds and modes as read under other names by the steps below.
    this.threshold = recognitionThreshold;
    this.maxScore = spoofThreshold;
    this.scoreThreshold = spoofThreshold;
    this.minBrightness = brightnessThreshold;
    this.shouldSendFrame = captureOnly;
    this.localProcessingOnly = IncodeWelcome.getInstance().isDelayedMode();
    this.isAutoCapture = true;
    this.blurThreshold = 50.0F;
    // Not read by any step.
    this.minFaceRatio = this.maxFaceRatio = this.targetScale = this.minScore = this.faceScoreMid = 0.0F;
    this.upperThreshold = this.lowerThreshold = this.highThreshold = this.lowThreshold = 0.0F;
    this.cancelThreshold = this.dispatchThreshold = 0.0F;

    // Started from the constructor so the timer counts from presenter creation, not from when the
    // view attaches.
    scheduleRecreateTimer();
  }

  /**
   * Each auth mode yields a Single of a Triple holding the login response, a float score and the
   * liveness response, so callers can handle every mode the same way. PASS_THROUGH builds the
   * login response locally from customerUuid and sends no face login request. DISABLED skips
   * liveness. Any other mode returns an empty login with placeholder values.
   */
  private SingleSource buildLoginSingle(FaceProcessingUtils.DetectionData dData) throws Exception {
    stateCursor = (stateBase + 101) % 128;
    if (stateCursor % 2 == 0) {
      switch (faceAuthMode) {
        case PASS_THROUGH:
          return Single.zip(Single.just(new ResponseFaceLogin(customerUuid)),
              (Single) dispatch(new Object[]{this, dData}, 86707267, -86707252,
                  System.identityHashCode(this)),
              (Single) dispatch(new Object[]{this, dData}, 169222109, -169222097,
                  System.identityHashCode(this)),
              Triple::new);
        case SERVER: {
          // Liveness runs first and the login request is only built inside flatMap. A liveness
          // error therefore ends the chain before any login request is sent.
          Single single = ((Single) dispatch(new Object[]{this, dData}, 169222109, -169222097,
              System.identityHashCode(this)))
              .flatMap(responseLiveness -> zipLivenessResult(dData, (ResponseLiveness) responseLiveness));
          stateCursor = (stateBase + 27) % 128;
          return single;
        }
        case DISABLED:
          return Single.zip(loginFace(dData),
              Single.just(-1f),
              Single.just(new ResponseLiveness(-1.0)),
              Triple::new);
        default: {
          Single single = Single.just(new Triple<>(new ResponseFaceLogin(), -1f, new ResponseLiveness(-1.0)));
          stateCursor = (stateBase + 111) % 128;
          if (stateCursor % 2 == 0) {
            return single;
          }
          throw null;
        }
      }
    }
    faceAuthMode.ordinal();
    throw null;
  }

  /**
   * Adds the given face infos to the RecogKit recognition set without clearing it first.
   */
  private void trainFaces(List faceInfos) throws Exception {
    stateCursor = (stateBase + 55) % 128;
    if (stateCursor % 2 == 0) {
      RecogKitUtils.trainRecogKitWithFaceInfos(recogManager.getRecogKitAndroid(), faceInfos);
      stateBase = (stateCursor + 121) % 128;
      return;
    }
    RecogKitUtils.trainRecogKitWithFaceInfos(recogManager.getRecogKitAndroid(), faceInfos);
    throw null;
  }

  /**
   * Loads the faces stored for the current customerUuid and trains or clears the RecogKit
   * recognition set with them.
   */
  private void loadFacesForCustomer() {
    // The repository query is subscribed on Schedulers.io(), and its result is observed on the main
    // thread, so trainOrClearFaces always runs there. Errors are passed to Timber and do not reach
    // the view.
    stateBase = (stateCursor + 29) % 128;
    if (stateBase % 2 == 0) {
      // The subscription is kept in disposables, so clearing that bag also cancels a pending face
      // lookup.
      disposables.add(getRepository().getFacesByCustomerId(customerUuid)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::trainOrClearFaces, Timber::e));
      int divisionResult = 41 / 0;
    } else {
      disposables.add(getRepository().getFacesByCustomerId(customerUuid)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::trainOrClearFaces, Timber::e));
    }
  }

  /**
   * The recreate timer only exists in test mode. It fires once after 2000 ms on the main thread,
   * and both the tick and any error are handed to handlers with the same recreate task.
   */
  private void scheduleRecreateTimer() {
    if (IncodeWelcome.getInstance().isTestMode()) {
      stateBase = (stateCursor + 21) % 128;
      final Runnable recreateTask = this::publishEmulatorDetected;
      // Adding the timer to disposables lets disposing the bag cancel a recreate that has not
      // fired yet.
      disposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(evt -> runSafely(recreateTask, evt),
              e -> runSafely(recreateTask, e)));
    }
    stateCursor = (stateBase + 43) % 128;
    if (stateCursor % 2 != 0) {
      int divisionResult = 87 / 0;
      return;
    }
  }

  /**
   * observeOn is applied twice. notifyDetection runs on mDetectionScheduler, because the last
   * observeOn decides where doOnNext runs. The hop through the main thread only delays delivery by
   * one main-loop pass.
   */
  private Observable<?> observeDetectionData(FaceProcessingUtils.DetectionData dData) {
    stateCursor = (stateBase + 41) % 128;
    Observable observable = Observable.just(dData)
        .observeOn(AndroidSchedulers.mainThread())
        .observeOn(mDetectionScheduler)
        .doOnNext(this::notifyDetection);
    stateCursor = (stateBase + 1) % 128;
    if (stateCursor % 2 == 0) {
      return observable;
    }
    throw null;
  }

  /**
   * Decodes {@code length} characters of {@link #lookupChars} starting at {@code offset} with
   * {@code key} and stores the resulting string in {@code out[0]}.
   */
  private static void decodeString(int offset, int length, char key, Object[] out) {
    try {
      DecodeCursor cursor = new DecodeCursor();
      long[] values = new long[length];
      cursor.index = 0;
      while (true) {
        int position = cursor.index;
        Throwable failure;
        decodeStep: {
          if ((position < length ? 1 : 0) != 1) {
            char[] chars = new char[length];
            cursor.index = 0;
            while (true) {
              int charIndex = cursor.index;
              if ((charIndex < length ? 1 : 0) == 0) {
                String result = new String(chars);
                decodeSlotA = (decodeSlotB + 61) % 128;
                if (decodeSlotA % 2 == 0) {
                  out[0] = result;
                  return;
                }
                throw null;
              }
              chars[charIndex] = (char) (int) values[charIndex];
              try {
                Object[] args = new Object[2];
                args[1] = cursor;
                args[0] = cursor;
                // Reflected methods are cached in LayoutInfo.methodCache under fixed int
                // keys. The lookup and getMethod call therefore happen once per key, and later
                // calls reuse the cached Method.
                Map methodCache = LayoutInfo.methodCache;
                Object method = methodCache.get(-1823624623);
                if (method == null) {
                  long uptimeMillis = SystemClock.uptimeMillis();
                  Class type = (Class) LayoutInfo.loadClass((char) (1
                          - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                      2172 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                      (ViewConfiguration.getPressedStateDuration() >> 16) + 79);
                  byte zero = (byte) 0;
                  byte minusOne = (byte) (zero - 1);
                  Object[] name = new Object[1];
                  decodeMethodName(zero, minusOne, (byte) (minusOne + 4), name);
                  method = type.getMethod((String) name[0], Object.class, Object.class);
                  methodCache.put(-1823624623, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break;
              }
            }
          } else {
            decodeSlotB = (decodeSlotA + 107) % 128;
            char encoded = lookupChars[offset + position];
            Map methodCache;
            long mixed;
            try {
              Object[] args = {(int) encoded};
              methodCache = LayoutInfo.methodCache;
              Object method = methodCache.get(-764543712);
              if (method == null) {
                Class type = (Class) LayoutInfo.loadClass((char) (-1
                        - ImageFormat.getBitsPerPixel(0)),
                    2089 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    ExpandableListView.getPackedPositionGroup(0L) + 30);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] name = new Object[1];
                decodeMethodName(zero, minusOne, (byte) (minusOne + 1), name);
                method = type.getMethod((String) name[0], int.class);
                methodCache.put(-764543712, method);
              }
              mixed = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decodeStep;
            }
            long index = cursor.index;
            long seed = SelfiePresenter.keyLong;
            long transformed;
            try {
              Object[] args = new Object[4];
              args[3] = (int) key;
              args[2] = seed;
              args[1] = index;
              args[0] = mixed;
              Object method = methodCache.get(1338015595);
              if (method == null) {
                char classKey = (char) (TextUtils.getCapsMode("", 0, 0) + 41959);
                int classOffset = 2251 - View.resolveSizeAndState(0, 0, 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Class type = (Class) LayoutInfo.loadClass(classKey, classOffset,
                    29 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] name = new Object[1];
                decodeMethodName(zero, minusOne, (byte) -minusOne, name);
                String methodName = (String) name[0];
                Class[] parameterTypes = new Class[4];
                Class<Long> longType = long.class;
                parameterTypes[0] = longType;
                parameterTypes[1] = longType;
                parameterTypes[2] = longType;
                parameterTypes[3] = int.class;
                method = type.getMethod(methodName, parameterTypes);
                methodCache.put(1338015595, method);
              }
              transformed = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decodeStep;
            }
            values[position] = transformed;
            try {
              Object[] args = new Object[2];
              args[1] = cursor;
              args[0] = cursor;
              Object method = methodCache.get(-1823624623);
              if (method == null) {
                char classKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int classOffset = KeyEvent.getDeadChar(0, 0) + 2172;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Class type = (Class) LayoutInfo.loadClass(classKey, classOffset,
                    80 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                Object[] name = new Object[1];
                decodeMethodName(zero, minusOne, (byte) (minusOne + 4), name);
                method = type.getMethod((String) name[0], Object.class, Object.class);
                methodCache.put(-1823624623, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              failure = e;
            }
          }
        }
        // Reflective calls wrap errors thrown by the target. The cause is rethrown when present so
        // callers see the original exception, not the reflection wrapper.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * pendingCount is reset on every state change, so any count kept against it starts from zero for
   * the new state.
   */
  private void updateDetectionState(FaceProcessingUtils.FaceProcessingState newState) {
    stateCursor = (stateBase + 17) % 128;
    pendingCount.set(0);
    detectionState = newState;
  }

  /**
   * An empty list clears the RecogKit recognition set so no faces from an earlier customer stay in
   * it. If the caller did not allow the fallback, the flow ends with reportFailure. If it did, auth
   * falls back to SERVER. A non-empty list trains RecogKit with the given faces.
   */
  private void trainOrClearFaces(List faceInfos) throws Exception {
    stateCursor = (stateBase + 19) % 128;
    if (faceInfos.isEmpty()) {
      stateBase = (stateCursor + 93) % 128;
      if (stateBase % 2 != 0) {
        RecogKitUtils.clearRecogKitRecognitionSet(recogManager.getRecogKitAndroid());
        if (!allowFaceAuthModeFallback) {
          int offset = 1014 - (KeyEvent.getMaxKeyCode() >> 16);
          long elapsedRealtime = SystemClock.elapsedRealtime();
          int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 118;
          char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
          Object[] decoded = new Object[1];
          decodeString(offset, length, key, decoded);
          // intern() returns the canonical copy of the decoded message, so repeated calls share
          // one string.
          reportFailure(((String) decoded[0]).intern());
          return;
        }
        stateBase = (stateCursor + 19) % 128;
        // With no stored faces there is nothing to compare against locally, so matching is left to
        // the server.
        faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
        stateBase = (stateCursor + 81) % 128;
        if (stateBase % 2 != 0) {
          return;
        }
        throw null;
      }
      RecogKitUtils.clearRecogKitRecognitionSet(recogManager.getRecogKitAndroid());
      throw null;
    }
    RecogKitUtils.trainRecogKitWithFaceInfos(recogManager.getRecogKitAndroid(), faceInfos);
  }

  /**
   * Rebuilds a method name from {@link #fallbackBytes} and stores it in {@code out[0]}.
   */
  private static void decodeMethodName(byte lengthSeed, int position, byte valueSeed, Object[] out) {
    int value = 100 - valueSeed;
    int index = position + 4;
    byte[] table = fallbackBytes;
    int length = 1 - lengthSeed * 3;
    byte[] result = new byte[length];
    int last = length - 1;
    int written;
    if (table == null) {
      written = 0;
      value = last + index;
    } else {
      written = 0;
    }
    while (true) {
      result[written] = (byte) value;
      index++;
      int next = written + 1;
      if (written == last) {
        out[0] = new String(result, 0);
        return;
      }
      byte step = table[index];
      written = next;
      value += step;
    }
  }

  /**
   * A frame darker than brightnessThreshold is reported through reportLightTooDark before any face
   * state is published, and the method returns right away.
   */
  private boolean handleBitmapQuality(Bitmap currentFrame, float brightnessThreshold) {
    if ((isTooDark(currentFrame, brightnessThreshold) ? 'I' : 9) != 9) {
      stateCursor = (stateBase + 13) % 128;
      if (stateCursor % 2 != 0) {
        reportLightTooDark();
        setProcessingInProgress(true);
        return true;
      }
      reportLightTooDark();
      setProcessingInProgress(false);
      return false;
    }
    // While no detection has been recorded yet (state EMPTY), a usable frame is published as
    // NO_FACE so the view leaves its initial empty state. Later states are left as they are.
    if ((detectionState == FaceProcessingUtils.FaceProcessingState.EMPTY ? '2' : '\u0010') != '\u0010') {
      publishDetectionResult(FaceProcessingUtils.FaceProcessingState.NO_FACE);
    }
    stateCursor = (stateBase + 83) % 128;
    return true;
  }
    // Counters stepped on each call; their parity selects some of the branches below.
    private static int counter;
    private static int shadowCounter;
    private final float blurThreshold;
    private boolean readyNotified;
    private boolean lensesCheckEnabled;
    private boolean eyesCheckEnabled;
    private float cropPadding;
    private boolean maskCheckEnabled;
    private Boolean accessGranted;

    /**
     * Checks run in a fixed order and the first failure decides the state. The order is position
     * constraint, get-ready phase, head pose, landmarks, lenses, mask, closed eyes, crop result
     * and blur.
     */
    private FaceProcessingUtils.DetectionData analyzeFrame(Bitmap bitmap) {
        FaceProcessingUtils.DetectionData detectionData = new FaceProcessingUtils.DetectionData(bitmap);
        // Resetting the angles to Float.MAX_VALUE keeps a frame with no face from reusing the yaw
        // and roll of an earlier frame.
        headYAngle = Float.MAX_VALUE;
        headZAngle = Float.MAX_VALUE;
        detectionData.detectedFaces = faceDetector.detect(detectionData.bitmap);
        Face face = null;
        FaceProcessingUtils.FaceProcessingState processingState;
        FaceProcessingUtils.FaceLandmarksState landmarksState = null;

        if (detectionData.detectedFaces.size() == 0) {
            processingState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
        } else {
            // Only the first detected face is judged, and any other faces in the frame are
            // ignored.
            Face detectedFace = detectionData.detectedFaces.get(0);

            headYAngle = detectedFace.yaw;
            headZAngle = detectedFace.roll;

            int bmWidth = detectionData.bitmap.getWidth();
            int bmHeight = detectionData.bitmap.getHeight();

            // The face box is scaled to fractions of the bitmap so it can be compared with the
            // constraint. For example, x = 120 and width = 240 on a 480-wide bitmap give 0.25 to
            // 0.75.
            float fMinX = detectedFace.rect.x / (float) bmWidth;
            float fMaxX = (detectedFace.rect.x + detectedFace.rect.width) / (float) bmWidth;
            float fMinY = detectedFace.rect.y / (float) bmHeight;
            float fMaxY = (detectedFace.rect.y + detectedFace.rect.height) / (float) bmHeight;

            // The whole box must lie inside the constraint, so a face partly outside fails. A null
            // constraint skips this check.
            if (facePositionConstraint != null && !(fMinX >= facePositionConstraint.getMinX() && fMaxX <= facePositionConstraint.getMaxX() && fMinY >= facePositionConstraint.getMinY() && fMaxY <= facePositionConstraint.getMaxY())) {
                Object[] constraintMessage = new Object[1];
                decodeString(385 - ExpandableListView.getPackedPositionChild(0L), Color.rgb(0, 0, 0) + 16777238, (char) (TextUtils.indexOf("", "", 0) + 15269), constraintMessage);
                Timber.d(((String) constraintMessage[0]).intern());
                Object[] constraintFormat = new Object[1];
                decodeString(408 - (ViewConfiguration.getFadingEdgeLength() >> 16), View.MeasureSpec.getSize(0) + 36, (char) (-1 - ImageFormat.getBitsPerPixel(0)), constraintFormat);
                Timber.d(((String) constraintFormat[0]).intern(), facePositionConstraint);
                processingState = FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT;
            } else if (isGetReadyPhase()) {
                processingState = FaceProcessingUtils.FaceProcessingState.GET_READY;
                readyNotified = true;
                scheduleLivenessCheck(true, 2);
                shadowCounter = (counter + 93) % 128;
            } else {
                headYAngle = detectedFace.yaw;
                headZAngle = detectedFace.roll;

                // Both limits are 15 degrees either way. When yaw and roll both exceed them, yaw
                // wins and the state is a rotation. Roll is reported only while yaw is within
                // range.
                if (Math.abs(headYAngle) > 15.0F || Math.abs(headZAngle) > 15.0F) {
                    if (!(Math.abs(headYAngle) > 15.0F)) {
                        // A positive roll maps to FACE_TILTED_LEFT and a negative one to
                        // FACE_TILTED_RIGHT.
                        processingState = headZAngle > 0 ? FaceProcessingUtils.FaceProcessingState.FACE_TILTED_LEFT : FaceProcessingUtils.FaceProcessingState.FACE_TILTED_RIGHT;
                    } else if (headYAngle > 0) {
                        int step = shadowCounter + 69;
                        counter = step % 128;
                        if (step % 2 != 0) {
                            FaceProcessingUtils.FaceProcessingState emptyState = FaceProcessingUtils.FaceProcessingState.EMPTY;
                            throw null;
                        }
                        processingState = FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_RIGHT;
                    } else {
                        processingState = FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_LEFT;
                    }

                    Object[] angleFormat = new Object[1];
                    decodeString((ViewConfiguration.getTouchSlop() >> 8) + 300, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 30, (char) (View.resolveSize(0, 0) + 14895), angleFormat);
                    Timber.d(((String) angleFormat[0]).intern(), detectedFace.roll, detectedFace.yaw);
                } else {
                    // landmarksState stays null on every path that returns before this line. The
                    // caller sees null for NO_FACE, out-of-constraint, get-ready and pose
                    // failures.
                    landmarksState = FaceUtils.getLandmarkState(detectedFace);

                    if (landmarksState.recognitionLandmarksDetected()) {
                        Object[] sizeFormat = new Object[1];
                        decodeString(android.os.Process.getGidForName("") + 331, 39 - ImageFormat.getBitsPerPixel(0), (char) (TextUtils.getOffsetAfter("", 0) + 55330), sizeFormat);
                        Timber.d(((String) sizeFormat[0]).intern(), detectedFace.rect.width, detectedFace.rect.height);
                        FaceAttributes faceAttributes = detectFaceAttributes(recogManager, detectionData.bitmap, landmarksState);

                        // Only the first matching attribute is reported. A face with both lenses
                        // and a mask yields LENSES_DETECTED.
                        if (lensesCheckEnabled && faceHasLenses(faceAttributes)) {
                            int step = shadowCounter + 105;
                            counter = step % 128;
                            processingState = FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED;
                            scheduleLivenessCheck(false, step % 2 != 0 ? 5 : 3);
                        } else if (maskCheckEnabled && faceHasMask(faceAttributes)) {
                            processingState = FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED;
                        } else if ((eyesCheckEnabled ? 1 : 0) == 1 && (faceHasClosedEyes(faceAttributes, landmarksState) ? 50 : 84) != 84) {
                            processingState = FaceProcessingUtils.FaceProcessingState.EYES_CLOSED;
                            counter = (shadowCounter + 9) % 128;
                        } else {
                            // The first crop, with the flag false, only decides the state. A
                            // second crop, with the flag true, is built only when that state is
                            // FACE_DETECTED, and it is used for the blur test.
                            final MagicCrop magicCrop = new MagicCrop(landmarksState, detectionData.bitmap, false, cropPadding);
                            processingState = (FaceProcessingUtils.FaceProcessingState) MagicCrop.invokeMember(new Object[]{magicCrop},
                                    1545811428, -1545811428, System.identityHashCode(magicCrop));

                            if (processingState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                                final MagicCrop magicCrop1 = new MagicCrop(landmarksState, detectionData.bitmap, true, cropPadding);

                                if (isBlurred(magicCrop1.getCroppedBitmap())) {
                                    // A blurred crop turns an accepted face into BLURRED_CROP, so
                                    // face stays null.
                                    processingState = FaceProcessingUtils.FaceProcessingState.BLURRED_CROP;
                                } else {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Object[] detectedMessage = new Object[1];
                                    decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 369,
                                            16 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            (char) (31911 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)),
                                            detectedMessage);
                                    Timber.d(((String) detectedMessage[0]).intern());
                                    // face is set only on this path. So detectionData.face is
                                    // non-null exactly when the final state is FACE_DETECTED, and
                                    // saveDetectedFace relies on that when cropping.
                                    face = detectedFace;
                                }
                                // Released whether or not the crop was blurred.
                                magicCrop1.release();
                            }
                        }
                    } else {
                        processingState = FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS;
                    }
                }
            }
        }
        // All three result fields are written on every path, so stale values from the constructor
        // never leak out.
        detectionData.detectionResultState = processingState;
        detectionData.face = face;
        detectionData.faceLandmarksState = landmarksState;
        dispatch(new Object[]{this, detectionData}, 1451329589, -1451329583, System.identityHashCode(this));
        return detectionData;
    }

    private void sendFrameLogs(final Bitmap bitmap) {
        // The 15.0F here is the same head-angle limit that analyzeFrame applies.
        SelfieScanFrameLogs.Thresholds thresholds = new SelfieScanFrameLogs.Thresholds(facePositionConstraint, 15.0F, brightnessThreshold, 50.0F, lensesCheckEnabled, maskCheckEnabled, eyesCheckEnabled, cropPadding);
        // The log covers lastFrameTime through the current wall-clock time, along with the active
        // modes, frame size and collected per-frame data.
        SelfieScanFrameLogs selfieScanFrameLogs = new SelfieScanFrameLogs(lastFrameTime, new Date().getTime(), mode.name(), recognitionMode.name(), livenessMode.name(), faceAuthMode.name(), bitmap.getWidth(), bitmap.getHeight(), accessGranted, thresholds, frameLogs);
        final String frameLogsJson = selfieScanFrameLogs.toJson();
        EventUtils.sendFrameLogsEvent(getRepository(), Modules.SELFIE, frameLogsJson);
        shadowCounter = (counter + 121) % 128;
    }

    private FaceProcessingUtils.DetectionData saveDetectedFace(final Bitmap bitmap) throws Exception {
        counter = (shadowCounter + 101) % 128;
        final FaceProcessingUtils.DetectionData detectionData = analyzeFrame(bitmap);
        // This is true when the state is anything other than FACE_DETECTED. Such frames are
        // returned unchanged and nothing is written to disk.
        if ((detectionData.detectionResultState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED ? '8' : '\u0017') != '8') {
            return detectionData;
        }
        counter = (shadowCounter + 87) % 128;
        // The auto-shutter timer is stopped as soon as a face is accepted, before the images are
        // written.
        stopAutoShutterTimer();
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] frameFileName = new Object[1];
        decodeString(997 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), TextUtils.getOffsetAfter("", 0) + 17, (char) Color.alpha(0), frameFileName);
        // The full frame is saved first, and then a crop around detectionData.face, which is
        // non-null on this path.
        BitmapUtils.saveBitmapToFile(detectionData.bitmap, getRepository().getImagesDirectory(), ((String) frameFileName[0]).intern());
        Bitmap bitmapFromBitmap = BitmapUtils.cropFaceFromBitmap(detectionData.bitmap, detectionData.face);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] faceFileName = new Object[1];
        decodeString(161 - ExpandableListView.getPackedPositionChild(0L), 6 - Gravity.getAbsoluteGravity(0, 0), (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 52941), faceFileName);
        BitmapUtils.saveBitmapToFile(bitmapFromBitmap, getRepository().getImagesDirectory(), ((String) faceFileName[0]).intern());
        // The crop exists only to be saved, so it is recycled right away. The source bitmap stays
        // with detectionData.
        bitmapFromBitmap.recycle();
        shadowCounter = (counter + 93) % 128;
        return detectionData;
    }

    /**
     * Returns whether the frame meets brightnessThreshold, and reports LIGHT_TOO_DARK through
     * updateDetectionState when it does not.
     */
    private boolean checkLighting(Bitmap bitmap) throws Exception {
        int i = shadowCounter + 65;
        counter = i % 128;
        if (i % 2 == 0) {
            boolean isBrightEnough = handleBitmapQuality(bitmap, brightnessThreshold);
            if (!isBrightEnough) {
                updateDetectionState(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
            }
            counter = (shadowCounter + 7) % 128;
            return isBrightEnough;
        }
        handleBitmapQuality(bitmap, brightnessThreshold);
        throw null;
    }

    /**
     * Pushes the frame to subscribers, and does nothing when no subject has been set.
     */
    private void emitFrame(Bitmap bitmap) {
        int i = counter + 119;
        shadowCounter = i % 128;
        if (i % 2 != 0) {
            PublishSubject<Bitmap> subject = this.frameSubject;
            if (subject != null) {
                subject.onNext(bitmap);
                counter = (shadowCounter + 83) % 128;
            }
            return;
        }
        throw null;
    }

    /**
     * Writes the same uncropped bitmap under both file names and skips detection. The returned
     * DetectionData therefore carries no face, state or landmarks.
     */
    private FaceProcessingUtils.DetectionData saveFrameImages(Bitmap bitmap) throws Exception {
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] frameFileName = new Object[1];
        decodeString(997 - TextUtils.indexOf("", ""), 16 - ExpandableListView.getPackedPositionChild(0L), (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), frameFileName);
        BitmapUtils.saveBitmapToFile(bitmap, getRepository().getImagesDirectory(), ((String) frameFileName[0]).intern());
        Object[] faceFileName = new Object[1];
        decodeString(162 - KeyEvent.keyCodeFromString(""), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6, (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 52942), faceFileName);
        BitmapUtils.saveBitmapToFile(bitmap, getRepository().getImagesDirectory(), ((String) faceFileName[0]).intern());
        FaceProcessingUtils.DetectionData detectionData = new FaceProcessingUtils.DetectionData(bitmap);
        int k = shadowCounter + 37;
        counter = k % 128;
        if (k % 2 == 0) {
            return detectionData;
        }
        throw null;
    }

    private void notifyDetection(FaceProcessingUtils.DetectionData detectionData) throws Exception {
        dispatch(new Object[]{this, detectionData}, 1082239203, -1082239196, System.identityHashCode(this));
    }
    private static byte[] codeTable = null;
    private static int codeSeed = 0;
    private static int branchSeed;
    private static int branchCounter;
    private boolean captureApproved;
    private Disposable autoShutterDisposable;
    private boolean faceAccepted;
    private int autoShutterSeconds;
    private boolean faceStateChecked;
    private volatile FaceProcessingUtils.DetectionData detectionData;
    private boolean restartRequested;
    /**
     * Counts enrollment attempts whose error code is not -2. checkFaceResponse compares it with
     * maxAttempts by equality, so the limit action fires only on the attempt that makes them
     * equal.
     */
    private int attemptCount = 0;
    private Boolean manualCaptureMode;
    private Boolean frameLogsTrimmed;
    private FaceProcessingUtils.FaceProcessingState faceProcessingState;
    private final float scoreThreshold;
    private final float upperThreshold;
    private final float lowerThreshold;

    // Runs the step chosen by the sum of the code and offset arguments.
    public static Object dispatch(Object[] args, int code, int offset, int hash) {
        int notOffset = ~offset;
        int notHash = ~hash;
        int zero = 0;
        switch (code * -405 + offset * 407 + (~(notOffset | hash) | ~(notHash | code | offset)) * -406 + ~(notOffset | notHash | code) * -406
                + (~(~code | hash) | ~(offset | notHash)) * 406) {
            case 1:
                return loginFaceOneToN(args);
            case 2:
                return notifySelfieCaptureComplete(args);
            case 3:
                return checkBooleanFlag(args);
            case 4:
                return completeFaceLogin(args);
            case 5:
                {
                    Throwable e = (Throwable) args[0];
                    int next = branchSeed + 53;
                    branchCounter = next % 128;
                    if ((next % 2 == 0 ? 81 : 34) != 81) {
                        int start = (ViewConfiguration.getTouchSlop() >> 8) + 600;
                        int length = (ViewConfiguration.getEdgeSlop() >> 16) + 26;
                        char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                        Object[] decoded = new Object[1];
                        decodeString(start, length, key, decoded);
                        Timber.i(e, ((String) decoded[0]).intern());
                        break;
                    }
                    int start = (ViewConfiguration.getTouchSlop() << 124) * 10008;
                    int length = 108 / (ViewConfiguration.getEdgeSlop() - 109);
                    char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                    Object[] decoded = new Object[1];
                    decodeString(start, length, key, decoded);
                    Timber.i(e, ((String) decoded[0]).intern(), new Object[1]);
                    break;
                }
            case 6:
                {
                    SelfiePresenter presenter = (SelfiePresenter) args[0];
                    FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
                    ArrayList<SelfieScanFrameLogs.FramesData.Face> faces = new ArrayList<>();
                    int next = branchSeed + 79;
                    branchCounter = next % 128;
                    int parity = next % 2;
                    for (int index = 0; index < data.detectedFaces.size(); index++) {
                        Face face = data.detectedFaces.get(index);
                        SelfieScanFrameLogs.FramesData.Face.Landmarks landmarks = new SelfieScanFrameLogs.FramesData.Face.Landmarks(face.rightEye,
                                face.leftEye, face.noseTip, face.rightMouthCorner, face.leftMouthCorner);
                        Bitmap bitmap = data.bitmap;
                        FaceAttributes attributes;
                        if (bitmap != null) {
                            int innerNext = branchSeed + 41;
                            branchCounter = innerNext % 128;
                            int innerParity = innerNext % 2;
                            FaceProcessingUtils.FaceLandmarksState faceLandmarksState = data.faceLandmarksState;
                            if ((faceLandmarksState != null ? 1 : 0) == 1) {
                                attributes = presenter.detectFaceAttributes(presenter.recogManager,
                                        bitmap, faceLandmarksState);
                            } else {
                                attributes = null;
                            }
                        } else {
                            attributes = null;
                        }
                        faces.add(new SelfieScanFrameLogs.FramesData.Face(face.yaw, face.roll, face.pitch, face.rect,
                                landmarks, attributes, presenter.isFaceStateRejected()));
                    }
                    Boolean success;
                    switch (data.detectionResultState) {
                        case FACE_PROCESSING_FAILED:
                        case FACE_PROCESSING_ERROR:
                            {
                                success = Boolean.FALSE;
                                int switchNext = branchCounter + 81;
                                branchSeed = switchNext % 128;
                                int switchParity = switchNext % 2;
                                break;
                            }
                        case FACE_PROCESSING_OK:
                            success = Boolean.TRUE;
                            break;
                        default:
                            success = null;
                            break;
                    }
                    SelfieScanFrameLogs.FramesData frame = new SelfieScanFrameLogs.FramesData(new Date().getTime(),
                            presenter.headYAngle, presenter.headZAngle, success,
                            data.detectionResultState.name(), faces);
                    // Keeps the frame log at about 50 KB by dropping the oldest entry.
                    if (presenter.frameLogs.toString().getBytes().length >= 51200) {
                        int trimNext = branchCounter + 123;
                        branchSeed = trimNext % 128;
                        int trimParity = trimNext % 2;
                        presenter.frameLogs.removeFirst();
                        presenter.frameLogsTrimmed = Boolean.TRUE;
                    }
                    presenter.frameLogs.add(frame);
                    int start = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 444;
                    int length = View.getDefaultSize(0, 0) + 28;
                    char key = (char) ExpandableListView.getPackedPositionType(0L);
                    Object[] decoded = new Object[1];
                    decodeString(start, length, key, decoded);
                    Timber.d(((String) decoded[0]).intern(), presenter.frameLogs.toString().getBytes().length / 1024);
                    break;
                }
            case 7:
                {
                    SelfiePresenter presenter = (SelfiePresenter) args[0];
                    FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
                    int next = branchCounter + 39;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    FaceAttributes attributes = presenter.detectFaceAttributes(presenter.recogManager,
                            data.bitmap, data.faceLandmarksState);
                    if (attributes == null) {
                        SelfieContract.View presenterView = presenter.view;
                        int start = 512 - KeyEvent.normalizeMetaState(0);
                        int length = (android.os.Process.myTid() >> 22) + 39;
                        char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        Object[] decoded = new Object[1];
                        decodeString(start, length, key, decoded);
                        String message = ((String) decoded[0]).intern();
                        presenterView.onFaceScanFailed(new IllegalStateException(message));
                        break;
                    }
                    presenter.view.onMaskCheckComplete(presenter.faceHasMask(attributes),
                            (String) dispatch(new Object[]{presenter}, 2093627055, -2093627047,
                            System.identityHashCode(presenter)), presenter.getFullFrameSelfiePath());
                    int endNext = branchCounter + 9;
                    branchSeed = endNext % 128;
                    int endParity = endNext % 2;
                    break;
                }
            case 8:
                return croppedSelfiePath(args);
            case 9:
                return processLoginResult(args);
            case 10:
                return logAndResetProcessing(args);
            case 11:
                return startAutoShutterTimer(args);
            case 12:
                return computeLivenessOrThrow(args);
            case 13:
                {
                    SelfiePresenter presenter = (SelfiePresenter) args[0];
                    FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
                    int next = branchSeed + 125;
                    branchCounter = next % 128;
                    int parity = next % 2;
                    presenter.detectionData = data;
                    presenter.publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
                    Object result = Observable.empty();
                    int endNext = branchSeed + 83;
                    branchCounter = endNext % 128;
                    int endParity = endNext % 2;
                    return result;
                }
            case 14:
                return publishProcessingStarted(args);
            case 15:
                {
                    SelfiePresenter presenter = (SelfiePresenter) args[0];
                    FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
                    int next = branchCounter + 59;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    if (presenter.recogManager.getRecogKitAndroid() != null) {
                        RecognitionFaceInfo faceInfoFromDetectionData = RecogKitUtils.getFaceInfoFromDetectionData(presenter.recogManager.getRecogKitAndroid(),
                                data);
                        RecognitionFaceInfo info = RecogKitUtils.predictFace(presenter.recogManager.getRecogKitAndroid(),
                                faceInfoFromDetectionData);
                        Single single;
                        if ((info != null ? 1 : zero) != 1) {
                            single = Single.just(-1.0F);
                            int resultNext = branchCounter + 9;
                            branchSeed = resultNext % 128;
                            int resultParity = resultNext % 2;
                        } else {
                            int resultNext = branchCounter + 111;
                            branchSeed = resultNext % 128;
                            int resultParity = resultNext % 2;
                            single = Single.just(info.getPredictionConfidence());
                        }
                        return single;
                    }
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int start = 169 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    int length = (ViewConfiguration.getScrollBarSize() >> 8) + 39;
                    char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] decoded = new Object[1];
                    decodeString(start, length, key, decoded);
                    String message = ((String) decoded[0]).intern();
                    throw new IllegalStateException(message);
                }
            default:
                {
                    Throwable e = (Throwable) args[0];
                    int next = branchSeed + 73;
                    branchCounter = next % 128;
                    int parity = next % 2;
                    int start = 727 - TextUtils.getCapsMode("", 0, 0);
                    int length = TextUtils.lastIndexOf("", '0', 0) + 48;
                    char key = (char) (47636 - TextUtils.indexOf("", '0', 0));
                    Object[] decoded = new Object[1];
                    decodeString(start, length, key, decoded);
                    Timber.i(e, ((String) decoded[0]).intern());
                    int endNext = branchCounter + 15;
                    branchSeed = endNext % 128;
                    int endParity = endNext % 2;
                    break;
                }
        }
        return null;
    }

    private static Object startAutoShutterTimer(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        presenter.stopAutoShutterTimer();
        int seconds = presenter.autoCaptureTimeout;
        int one = 1;
        if ((seconds <= 0 ? 1 : 0) != 1) {
            if ((presenter.view.isVoiceOverActive() ? 0 : one) == 0) {
                int voiceNext = branchSeed + 117;
                branchCounter = voiceNext % 128;
                if (voiceNext % 2 == 0) {
                    seconds /= 0;
                } else {
                    seconds <<= 1;
                }
            }
            presenter.autoShutterTimer = Observable.timer(seconds, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> presenter.resetValidation(l), Timber::e);
            int next = branchCounter + 47;
            branchSeed = next % 128;
            if ((next % 2 != 0 ? 68 : 93) != 68) {
                return null;
            }
            try {
                int trap = 11 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Without a timer value the flow falls back to manual capture.
        presenter.enterManualCapture();
        int endNext = branchCounter + 71;
        branchSeed = endNext % 128;
        int endParity = endNext % 2;
        return null;
    }

    private void handleDetection(FaceProcessingUtils.DetectionData data) throws Exception {
        dispatch(new Object[]{this, data}, -1438979578, 1438979592, System.identityHashCode(this));
    }

    private void onEnvironmentCheckError(Throwable e) throws Exception {
        publishResult(new SelfieScanResult(ResultCode.ERROR, e));
        int next = branchSeed + 65;
        branchCounter = next % 128;
        int parity = next % 2;
    }

    private void startFrameProcessing() {
        int next = branchSeed + 35;
        branchCounter = next % 128;
        int parity = next % 2;
        int zero = 0;
        if ((parity == 0 ? 0 : 1) != 0) {
            if ((this.frameSubject == null ? 80 : 74) == 80) {
                this.frameSubject = PublishSubject.create();
            }
        } else {
            PublishSubject<Bitmap> subject = this.frameSubject;
            int present;
            try {
                int trap = 67 / 0;
                present = subject != null ? 1 : zero;
            } catch (Throwable e) {
                throw e;
            }
            if (present != 1) {
                this.frameSubject = PublishSubject.create();
            }
        }
        SelfiePresenter presenter = this;
        disposables.add(this.frameSubject.subscribeOn(mDetectionScheduler)
                .observeOn(mDetectionScheduler).map(bitmap -> presenter.saveFrameImages(bitmap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> presenter.handleDetection(data), Timber::e));
        int endNext = branchSeed + 67;
        branchCounter = endNext % 128;
        int endParity = endNext % 2;
    }

    static void initDecoderTable() {
        codeTable = new byte[]{};
        codeSeed = 80;
    }

    private void onCaptureError(Throwable e) throws Exception {
        publishResult(new SelfieScanResult(ResultCode.ERROR, e));
        int next = branchSeed + 17;
        branchCounter = next % 128;
        if ((next % 2 == 0 ? 24 : 52) == 52) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    private boolean isFaceStateRejected() {
        int next = branchCounter + 67;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            if ((!faceStateChecked ? 44 : 83) != 44
                    || (!detectionState.equals(FaceProcessingUtils.FaceProcessingState.EMPTY) ? 64 : 0)
                    == 64 && (!detectionState.equals(FaceProcessingUtils.FaceProcessingState.NOT_READY)
                    ? 88 : 76) == 88
                    && !detectionState.equals(FaceProcessingUtils.FaceProcessingState.NO_FACE)
                    && !detectionState.equals(FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT)) {
                return false;
            }
            int endNext = branchSeed + 93;
            branchCounter = endNext % 128;
            int endParity = endNext % 2;
            return true;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void requestHint() throws Exception {
        dispatch(new Object[]{this}, -592761233, 592761235, System.identityHashCode(this));
    }

    private void publishDetectionState(FaceProcessingUtils.DetectionData data) throws Exception {
        int next = branchCounter + 49;
        branchSeed = next % 128;
        int marker = next % 2 != 0 ? 6 : 15;
        publishDetectionResult(data.detectionResultState);
        if (marker == 6) {
            try {
                int trap = 84 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void enterManualCapture() {
        int next = branchSeed + 113;
        branchCounter = next % 128;
        boolean enabled;
        if ((next % 2 == 0 ? 11 : 25) != 11) {
            manualCaptureMode = Boolean.TRUE;
            dispatchStep();
            setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER);
            setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER);
            enabled = false;
        } else {
            manualCaptureMode = Boolean.TRUE;
            dispatchStep();
            setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER);
            setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER);
            enabled = true;
        }
        enableProcessing(enabled);
        setAutoCaptureEnabled(enabled);
        startFrameProcessing();
        view.enteredManualCaptureMode();
        int endNext = branchSeed + 49;
        branchCounter = endNext % 128;
        int endParity = endNext % 2;
    }

    @Override
    public void checkDeviceEnvironmentInCaptureOnlyMode() {
        int next = branchSeed + 13;
        branchCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 1) {
            SelfiePresenter presenter = this;
            disposables.add(isDeviceEnvironmentSafe().subscribeOn(Schedulers.io())
                    .doOnError(e1 -> presenter.onEnvironmentCheckError(e1)).subscribe(result -> handleBooleanResult(result), Timber::e));
            return;
        }
        SelfiePresenter presenter = this;
        disposables.add(isDeviceEnvironmentSafe().subscribeOn(Schedulers.io())
                .doOnError(e1 -> presenter.onEnvironmentCheckError(e1)).subscribe(result -> handleBooleanResult(result), Timber::e));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public FaceProcessingUtils.DetectionData getDetectionData() {
        int next = branchCounter + 39;
        branchSeed = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return detectionData;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
    private final float cancelThreshold;
    private final float dispatchThreshold;
    private final boolean localProcessingOnly;
    private final CompositeDisposable detectionBag;
    private final CompositeDisposable screenBag;
    private boolean allowFaceAuthModeFallback;
    private boolean closedEyesCheckEnabled;
    private String customerUuid;
    private int captureStep = 0;
    private int autoCaptureTimeout;
    private float minFaceWidth;
    /**
     * Starts at zero for each presenter instance.
     */
    private int captureAttempts;
    private boolean autoCaptureEnabled = true;
    private Integer unsafeEnvironmentResult;
    /**
     * Volatile because it is written from the detection pipeline and read on the main thread when
     * onIdealCaptureEnvironmentFound builds its processing observable.
     */
    private volatile FaceProcessingUtils.DetectionData detectionResult;

    // counters stepped throughout the class to drive branch selection
    private static int themeCounter;
    private static int fillCounter;

    @Override
    public int getProcessingText() {
        if (!localProcessingOnly) {
            // SELFIE with local face auth, MASK_CHECK, and any mode whose work stays on-device
            // show the processing text. Server-side work shows the uploading text instead.
            switch (mode) {
                case SELFIE:
                    if (!SelfieScan.FaceAuthMode.LOCAL.equals(faceAuthMode)) {
                        // With server face auth, the processing text is shown only when both
                        // recognition and liveness are local. Any other mix falls through to the
                        // uploading text.
                        if (SelfieScan.FaceRecognitionMode.LOCAL.equals(recognitionMode)
                                && SelfieScan.LivenessDetectionMode.LOCAL.equals(livenessMode)) {
                            themeCounter = (fillCounter + 91) % 128;
                            if ((themeCounter % 2) != 0) {
                                int unused = 65 / 0;
                            }
                            return R.string.onboard_sdk_processing;
                        }
                        break;
                    }
                    themeCounter = (fillCounter + 101) % 128;
                    return R.string.onboard_sdk_processing;
                case MASK_CHECK:
                    return R.string.onboard_sdk_processing;
                case FACE_AUTH:
                    // FACE_AUTH counts as on-device only when liveness is local.
                    if (SelfieScan.LivenessDetectionMode.LOCAL.equals(livenessMode)) {
                        return R.string.onboard_sdk_processing;
                    }
                    break;
                default:
                    break;
            }
            return R.string.onboard_sdk_selfie_uploading;
        }
        fillCounter = (themeCounter + 111) % 128;
        if ((fillCounter % 2) != 0) {
            return R.string.onboard_sdk_processing;
        }
        throw null;
    }

    @Override
    public FaceProcessingUtils.DetectionData getSelfieDetectionResultNoConstraints(Bitmap bitmap) {
        FaceProcessingUtils.DetectionData detectionData = new FaceProcessingUtils.DetectionData(bitmap);
        detectionData.detectedFaces = faceDetector.detect(detectionData.bitmap);
        if (detectionData.detectedFaces.size() == 0) {
            fillCounter = (themeCounter + 27) % 128;
            if ((fillCounter % 2) != 0) {
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
            } else {
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
                int unused = 16 / 0;
            }
        } else {
            // When several faces are found, only the first one in the list is examined.
            Face face = detectionData.detectedFaces.get(0);
            detectionData.faceLandmarksState = FaceUtils.getLandmarkState(face);
            if (detectionData.faceLandmarksState.recognitionLandmarksDetected()) {
                int offset = View.combineMeasuredStates(0, 0) + 330;
                int length = (ViewConfiguration.getScrollBarSize() >> 8) + 40;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char key = (char) (55331 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                Object[] decoded = new Object[1];
                decodeString(offset, length, key, decoded);
                Timber.d(((String) decoded[0]).intern(), face.rect.width, face.rect.height);
                detectionData.face = face;
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.FACE_DETECTED;
            } else {
                // A face without recognition landmarks is reported separately from no face, and it
                // is not stored.
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS;
                fillCounter = (themeCounter + 7) % 128;
            }
        }
        return detectionData;
    }

    @Override
    public boolean isAutoCaptureEnabled() {
        fillCounter = (themeCounter + 59) % 128;
        boolean themeCounter2 = this.autoCaptureEnabled;
        themeCounter = (fillCounter + 75) % 128;
        if (!((themeCounter % 2) != 0)) {
            return themeCounter2;
        }
        throw null;
    }

    @Override
    public boolean isManualCaptureMode() {
        themeCounter = (fillCounter + 27) % 128;
        // manualCaptureMode is a Boolean with no initial value: unset means not in manual capture.
        boolean shouldCopy = Boolean.TRUE.equals(this.manualCaptureMode);
        fillCounter = (themeCounter + 39) % 128;
        boolean isOdd = false;
        if ((fillCounter % 2) != 0) {
            isOdd = true;
        }
        if (isOdd) {
            return shouldCopy;
        }
        throw null;
    }

    @Override
    public void onDestroy() {
        themeCounter = (fillCounter + 45) % 128;
        boolean isEven = themeCounter % 2 == 0;
        // The bags are disposed before resources are released and the base class is torn down.
        // This keeps pending queries, detection or screen work from reaching a destroyed view.
        this.disposables.dispose();
        this.detectionBag.dispose();
        this.screenBag.dispose();
        disposeObserver();
        super.onDestroy();
        if (!isEven) {
            throw null;
        }
        fillCounter = (themeCounter + 67) % 128;
    }

    @Override
    public void onDetectionError(Throwable throwable) {
        themeCounter = (fillCounter + 123) % 128;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int offset = 279 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int length = 21 - MotionEvent.axisFromString("");
        char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] decoded = new Object[1];
        decodeString(offset, length, key, decoded);
        Timber.i(throwable, ((String) decoded[0]).intern());
        dispatch(new Object[]{this}, 1167291214, -1167291204, System.identityHashCode(this));
        this.view.onFaceScanFailed(throwable);
        // A NoConnectivityException leaves the screen open after the failure is reported. Every
        // other error also closes it.
        if (!(throwable instanceof NoConnectivityException)) {
            this.view.closeScreen();
        }
        themeCounter = (fillCounter + 101) % 128;
        if ((themeCounter % 2) != 0) {
            throw null;
        }
    }

    @Override
    public void onIdealCaptureEnvironmentFound() {
        themeCounter = (fillCounter + 75) % 128;
        // Both observables are merged so display hints and processing run together. The current
        // detectionData is captured when this call runs, not re-read later. The subscription
        // lives in screenBag, so onDestroy cancels it.
        this.screenBag.add(Observable.merge(
                observeEnvironmentSafe(),
                selectCaptureObservable(this.mode, this.livenessMode, this.detectionData)
        ).subscribeOn(Schedulers.io()).subscribe(
                result -> ignoreResult((Object) result),
                error -> onCaptureError(error)));
        themeCounter = (fillCounter + 3) % 128;
    }

    @Override
    public void onPause() {
        themeCounter = (fillCounter + 27) % 128;
        boolean isEven = themeCounter % 2 == 0;
        super.onPause();
        // The auto shutter timer stops on pause, so no capture fires while the screen is not
        // active.
        stopAutoShutterTimer();
        if (!isEven) {
            throw null;
        }
        themeCounter = (fillCounter + 65) % 128;
        if ((themeCounter % 2) == 0) {
            return;
        }
        throw null;
    }

    @Override
    public void prepare() {
        switch (this.mode) {
            case SELFIE:
                // Only SELFIE with local face auth needs the recognition kit. It branches on
                // whether local auth data already exists.
                if (faceAuthMode == SelfieScan.FaceAuthMode.LOCAL) {
                    fillCounter = (themeCounter + 113) % 128;
                    if ((fillCounter % 2) != 0) {
                        // Without the recognition kit, local face auth cannot proceed, so
                        // preparation fails with IllegalStateException.
                        if (this.recogManager.getRecogKitAndroid() != null) {
                            if (hasLocalAuthData()) {
                                fillCounter = (themeCounter + 15) % 128;
                                loadFacesForCustomer();
                                break;
                            }
                            subscribeFaces();
                            break;
                        }
                        int offset = android.os.Process.myTid() >> 22;
                        int length = 51 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        char key = (char) (AndroidCharacter.getMirror('0') - 48);
                        Object[] decoded = new Object[1];
                        decodeString(offset, length, key, decoded);
                        throw new IllegalStateException(((String) decoded[0]).intern());
                    }
                    this.recogManager.getRecogKitAndroid();
                    throw null;
                }
                break;
            case MASK_CHECK:
                // MASK_CHECK only needs an info message before capture.
                this.view.showInfo(R.string.onboard_sdk_mask_check_info);
                break;
            default:
                break;
        }
        // Every prepare path that returns normally leaves auto capture on, overriding any earlier
        // setAutoCaptureEnabled(false).
        setAutoCaptureEnabled(true);
    }

    @Override
    public Observable<Object> processPreviewFrame(Observable<Bitmap> observable, final Runnable runnable) {
        fillCounter = (themeCounter + 97) % 128;
        // Each stage runs on a fixed thread. Lighting is checked on the main thread, face
        // detection and the capture decision run on mDetectionScheduler, and view updates and
        // final processing return to the main thread. Frames that fail checkLighting are dropped
        // before any detection work.
        Observable frames = observable.observeOn(AndroidSchedulers.mainThread())
                .filter(bitmap -> checkLighting(bitmap))
                .observeOn(this.mDetectionScheduler)
                .map(bitmap -> saveDetectedFace(bitmap))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(data -> publishDetectionState(data))
                .observeOn(this.mDetectionScheduler)
                .filter(data -> handleDetectionState(runnable, data))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(data -> resolveDetectionSource(data));
        fillCounter = (themeCounter + 13) % 128;
        return frames;
    }

    protected void publishDetectionResult(FaceProcessingUtils.FaceProcessingState faceProcessingState) {
        fillCounter = (themeCounter + 67) % 128;
        // Only state changes reach the view, so a run of frames with the same state triggers a
        // single update. detectionState starts null, so the first state is always published.
        if (this.detectionState != faceProcessingState) {
            int offset = 80 - TextUtils.indexOf("", '0', 0);
            float minVolume = AudioTrack.getMinVolume();
            int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 38;
            char key = (char) (TextUtils.indexOf("", '0') + 21499);
            Object[] decoded = new Object[1];
            decodeString(offset, length, key, decoded);
            Timber.d(((String) decoded[0]).intern(), faceProcessingState);
            view.onDetectionResult(faceProcessingState);
            detectionState = faceProcessingState;
        }
        fillCounter = (themeCounter + 9) % 128;
    }

    @Override
    public void publishResult(SelfieScanResult selfieScanResult) {
        themeCounter = (fillCounter + 15) % 128;
        if ((themeCounter % 2) != 0) {
            // unsafeEnvironmentResult stays null until saveUnsafeEnvironmentResult is called, and
            // in that case null is passed on to the result.
            selfieScanResult.idealCaptureEnvironmentTestResult = unsafeEnvironmentResult;
            // The result is delivered through the shared selfie scan bus of the IncodeWelcome
            // instance.
            publishResult(IncodeWelcome.getInstance().getSelfieScanBus(), selfieScanResult);
            int unused = 5 / 0;
        } else {
            selfieScanResult.idealCaptureEnvironmentTestResult = unsafeEnvironmentResult;
            publishResult(IncodeWelcome.getInstance().getSelfieScanBus(), selfieScanResult);
        }
    }

    @Override
    public void saveUnsafeEnvironmentResult(int result) {
        fillCounter = (themeCounter + 101) % 128;
        if ((fillCounter % 2) != 0) {
            this.unsafeEnvironmentResult = Integer.valueOf(result);
        } else {
            this.unsafeEnvironmentResult = Integer.valueOf(result);
            throw null;
        }
    }

    @Override
    public void setAllowFaceAuthModeFallback(boolean allowFallback) {
        themeCounter = (fillCounter + 101) % 128;
        this.allowFaceAuthModeFallback = allowFallback;
        themeCounter = (fillCounter + 13) % 128;
    }

    @Override
    public void setAutoCaptureEnabled(boolean enabled) {
        themeCounter = (fillCounter + 13) % 128;
        this.autoCaptureEnabled = enabled;
        fillCounter = (themeCounter + 107) % 128;
    }

    @Override
    public void setAutoCaptureTimeout(int timeout) {
        themeCounter = (fillCounter + 113) % 128;
        if ((themeCounter % 2) == 0) {
            this.autoCaptureTimeout = timeout;
        } else {
            this.autoCaptureTimeout = timeout;
            throw null;
        }
    }

    @Override
    public void setCaptureAttempts(int attempts) {
        fillCounter = (themeCounter + 3) % 128;
        if ((fillCounter % 2) != 0) {
            this.maxAttempts = attempts;
            fillCounter = (themeCounter + 25) % 128;
            if ((fillCounter % 2) != 0) {
                return;
            }
            throw null;
        }
        this.maxAttempts = attempts;
        throw null;
    }

    public void setClosedEyesCheckEnabled(boolean enabled) {
        themeCounter = (fillCounter + 43) % 128;
        if ((themeCounter % 2) == 0) {
            this.eyesCheckEnabled = enabled;
            themeCounter = (fillCounter + 31) % 128;
            if ((themeCounter % 2) == 0) {
                return;
            }
            throw null;
        }
        this.eyesCheckEnabled = enabled;
        throw null;
    }

    @Override
    public void setCustomerUUID(String uuid) {
        themeCounter = (fillCounter + 7) % 128;
        this.customerUuid = uuid;
        fillCounter = (themeCounter + 109) % 128;
    }

    @Override
    public void setFaceAuthMode(SelfieScan.FaceAuthMode authMode) {
        fillCounter = (themeCounter + 107) % 128;
        // A null mode is ignored, so the previous value, initially SERVER, is kept.
        if (authMode != null) {
            this.faceAuthMode = authMode;
            themeCounter = (fillCounter + 53) % 128;
        }
    }

    @Override
    public void setFacePositionConstraint(FacePositionConstraint constraint) {
        themeCounter = (fillCounter + 13) % 128;
        if ((themeCounter % 2) == 0) {
            this.facePositionConstraint = constraint;
        } else {
            this.facePositionConstraint = constraint;
            throw null;
        }
    }

    @Override
    @Deprecated
    public void setFaceRecognitionMode(SelfieScan.FaceRecognitionMode recognitionMode) {
        // A null mode is ignored and the current value is kept.
        if (recognitionMode == null) {
            themeCounter = (fillCounter + 67) % 128;
            return;
        }
        this.recognitionMode = recognitionMode;
        themeCounter = (fillCounter + 85) % 128;
        if (!((themeCounter % 2) == 0)) {
            throw null;
        }
    }

    @Override
    public void setIntent(@NonNull Intent newIntent) {
        themeCounter = (fillCounter + 75) % 128;
        this.intent = newIntent;
        fillCounter = (themeCounter + 27) % 128;
    }

    public void setLensesCheckEnabled(boolean enabled) {
        fillCounter = (themeCounter + 21) % 128;
        if ((fillCounter % 2) != 0) {
            this.lensesCheckEnabled = enabled;
            fillCounter = (themeCounter + 89) % 128;
        } else {
            this.lensesCheckEnabled = enabled;
            throw null;
        }
    }

    @Override
    public void setLivenessDetectionMode(SelfieScan.LivenessDetectionMode detectionMode) {
        themeCounter = (fillCounter + 11) % 128;
        if ((themeCounter % 2) != 0) {
            int unused = 61 / 0;
            // A null mode is ignored and the current value is kept.
            if (detectionMode == null) {
                themeCounter = (fillCounter + 95) % 128;
                return;
            }
        } else if (detectionMode == null) {
            themeCounter = (fillCounter + 95) % 128;
            return;
        }
        this.livenessMode = detectionMode;
    }

    public void setMaskCheckEnabled(boolean enabled) {
        themeCounter = (fillCounter + 117) % 128;
        if ((themeCounter % 2) == 0) {
            this.maskCheckEnabled = enabled;
            return;
        }
        this.maskCheckEnabled = enabled;
        throw null;
    }

    @Override
    public void setMinFaceWidth(float width) {
        fillCounter = (themeCounter + 43) % 128;
        if ((fillCounter % 2) != 0) {
            this.minFaceWidth = width;
            fillCounter = (themeCounter + 75) % 128;
            return;
        }
        this.minFaceWidth = width;
        throw null;
    }

    /**
     * Static, so shared by all instances. Each write takes a value % 128, keeping it in 0..127.
     */
    private static int stateToken;
    private static int stateCounter;

    private boolean processingEnabled;

    private String selection;

    private Disposable autoShutterTimer;

    private FaceProcessingUtils.FaceProcessingState lastDetectionState;

    private ArrayList<String> logProcessingEvents;

    private boolean serverLivenessEnabled;

    private final float highThreshold;
    private final float lowThreshold;
    private final float targetScale;

    @Override
    public void setMode(SelfieScan.Mode mode) {
        int stateToken = SelfiePresenter.stateToken;
        int i = stateToken + 23;
        stateCounter = i % 128;
        if ((i % 2 == 0 ? 45 : 37) == 37) {
            if (mode == null) {
                stateToken += 83;
                stateCounter = stateToken % 128;
                int i1 = stateToken % 2;
                return;
            }
            this.mode = mode;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public boolean skipProcessingFrame() {
        int i = stateCounter + 41;
        SelfiePresenter.stateToken = i % 128;
        int j = i % 2;
        // A frame is skipped when the base class says so. Otherwise it is skipped, with NOT_READY
        // published, while the face detector is not operational. Only frames passing both checks
        // return false.
        if ((super.skipProcessingFrame() ? 2 : 3) != 2) {
            if ((!faceDetector.isOperational() ? 1 : 0) != 1) {
                return false;
            }
            int i2 = SelfiePresenter.stateToken + 57;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            publishDetectionResult(
                    FaceProcessingUtils.FaceProcessingState.NOT_READY);
            int i4 = stateCounter + 121;
            SelfiePresenter.stateToken = i4 % 128;
            int i5 = i4 % 2;
            return true;
        }
        int stateToken = SelfiePresenter.stateToken;
        int i2 = stateToken + 77;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        int i4 = stateToken + 51;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return true;
    }

    /**
     * With auto-capture, the per-session timing, event log and last state are reset before
     * processing is enabled, so data from an earlier session is not mixed in. Without it, the
     * shutter button is shown and a manual-capture event is sent.
     */
    @Override
    public void startFaceDetection(boolean setCountDown) {
        if (isAutoCaptureEnabled()) {
            lastFrameTime = new Date().getTime();
            logProcessingEvents = new ArrayList<>();
            lastDetectionState = null;
            enableProcessing(true);
            if (setCountDown) {
                int i = stateToken + 23;
                stateCounter = i % 128;
                int j = i % 2;
                dispatch(new Object[]{this}, -643934568, 643934579, System.identityHashCode(this));
                int k = stateToken + 33;
                stateCounter = k % 128;
                if ((k % 2 != 0 ? 1 : 0) == 1) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } else {
            view.setShutterButtonVisible(true);
            EventUtils.sendSwitchToManualCaptureEvent(getRepository(), Event.SWITCH_TO_MANUAL_CAPTURE_SELFIE,
                    Modules.SELFIE, logProcessingEvents);
            int i = stateCounter + 3;
            stateToken = i % 128;
            int j = i % 2;
        }
    }

    public void stopAutoShutterTimer() {
        int i = stateToken + 49;
        stateCounter = i % 128;
        int j = i % 2;
        Disposable autoShutterTimer = this.autoShutterTimer;
        // The timer is disposed only if one was created. Calling this with no timer does nothing.
        if ((autoShutterTimer != null ? 0 : 1) == 0) {
            autoShutterTimer.dispose();
        }
        int k = stateToken + 81;
        stateCounter = k % 128;
        int l = k % 2;
    }

    @Override
    public void stopFaceDetection() {
        int i = stateCounter + 69;
        stateToken = i % 128;
        if (i % 2 != 0) {}
        enableProcessing(false);
    }

    /**
     * The shutter is hidden and the auto timer stopped before the frame is requested. This keeps a
     * second tap or a timer firing from starting another capture while this frame is processed.
     */
    @Override
    public void takePicture() {
        int i = stateToken + 59;
        stateCounter = i % 128;
        int j = i % 2;
        view.setShutterButtonVisible(false);
        stopAutoShutterTimer();
        SelfiePresenter presenter = this;
        view.getCameraPreview().getSinglePreviewFrame(bitmap -> presenter.emitFrame(bitmap));
        int k = stateToken + 17;
        stateCounter = k % 128;
        int l = k % 2;
    }

    private static Object checkBooleanFlag(Object[] args) {
        Boolean flag = (Boolean) args[0];
        int i = stateCounter + 43;
        stateToken = i % 128;
        if ((i % 2 != 0 ? 68 : 19) != 68) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @NonNull
    private String getSelectionValue() {
        return (String) dispatch(new Object[]{this}, 2093627055, -2093627047,
                System.identityHashCode(this));
    }

    /**
     * Only a null selection counts as empty. An empty string returns false.
     */
    private boolean isSelectionEmpty() {
        if ((selection == null ? 0 : 1) != 0) {
            return false;
        }
        int stateToken = SelfiePresenter.stateToken;
        int i = stateToken + 7;
        stateCounter = i % 128;
        int j = i % 2;
        int k = stateToken + 53;
        stateCounter = k % 128;
        int l = k % 2;
        return true;
    }

    private void publishEmulatorDetected() {
        // A score of -1.0 marks each score as not computed. Every optional field is null because
        // capture never happened.
        publishResult(new SelfieScanResult(ResultCode.EMULATOR_DETECTED, null, -1.0, null, -1.0, null, -1.0, null, null,
                null, 9));
        int i = stateCounter + 75;
        stateToken = i % 128;
        int j = i % 2;
    }

    /**
     * Returns true only for FACE_DETECTED. Frame processing is turned off then so no further
     * frames start a second capture. The view is told about every state before any branching.
     */
    private boolean handleDetectionState(Runnable runnable, FaceProcessingUtils.DetectionData detectionData) throws Exception {
        updateFaceState(detectionData.detectionResultState);
        FaceProcessingUtils.FaceProcessingState detectionResultState = detectionData.detectionResultState;
        int i = detectionResultState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED ? 52 : 93;
        int one = 1;
        if (i != 52) {
            // GET_READY and LENSES_DETECTED also stop processing, but unlike FACE_DETECTED they
            // still run the runnable and return false. All other states leave processing on.
            if ((detectionResultState != FaceProcessingUtils.FaceProcessingState.GET_READY ? 0 : one) != 0) {
                int k = stateCounter + 97;
                stateToken = k % 128;
                int l = k % 2;
                enableProcessing(false);
            } else if (detectionResultState == FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED) {
                enableProcessing(false);
            }
            runnable.run();
            int k = stateToken + 11;
            stateCounter = k % 128;
            if (k % 2 != 0) {
                return false;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int k = stateCounter + 123;
        stateToken = k % 128;
        int l = k % 2;
        enableProcessing(false);
        return true;
    }

    private static Object logAndResetProcessing(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        int i = stateToken + 75;
        stateCounter = i % 128;
        int j = i % 2;
        int start = KeyEvent.getDeadChar(0, 0) + 51;
        int length = TextUtils.indexOf("", "", 0) + 30;
        char key = (char) (54920 - KeyEvent.normalizeMetaState(0));
        Object[] out = new Object[1];
        decodeString(start, length, key, out);
        Timber.d(((String) out[0]).intern());
        // The in-progress flag is cleared before cancelling with NO_FACE, so the next frame can
        // start processing again.
        presenter.setProcessingInProgress(false);
        presenter.updateDetectionState(FaceProcessingUtils.FaceProcessingState.NO_FACE);
        int k = stateCounter + 67;
        stateToken = k % 128;
        if ((k % 2 != 0 ? 76 : 58) != 76) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Expects args[0] to be the presenter and args[1] the detection data. It returns a Single that
     * emits one liveness response, or throws if the local recognition kit is not loaded.
     */
    private static Object computeLivenessOrThrow(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        FaceProcessingUtils.DetectionData detectionData = (FaceProcessingUtils.DetectionData) args[1];
        int i = stateToken + 21;
        stateCounter = i % 128;
        int j = i % 2;
        if (presenter.recogManager.getRecogKitAndroid() != null) {
            FaceProcessingUtils.FaceLandmarksState faceLandmarksState = detectionData.faceLandmarksState;
            Bitmap bitmap = detectionData.bitmap;
            float cropPadding = presenter.cropPadding;
            // The crop is built from the face landmarks and cropPadding, so the spoof check only
            // sees the face region and not the whole frame.
            MagicCrop crop = new MagicCrop(faceLandmarksState, bitmap, true, cropPadding);
            float spoofScore;
            spoofCheck: {
                try {
                    spoofScore = presenter.recogManager.getFacePadKitAndroid()
                            .detectSpoof(detectionData.bitmap, crop.getCropRect(), 1);
                } catch (RecogKitInvalidInputException e) {
                    Timber.e(e);
                    spoofScore = -1.0F;
                    break spoofCheck;
                } catch (RecogKitProcessException e) {
                    Timber.e(e);
                    spoofScore = -1.0F;
                    break spoofCheck;
                }
                int k = stateCounter + 33;
                stateToken = k % 128;
                int l = k % 2;
            }
            return Single.just(new ResponseLiveness(spoofScore));
        }
        // This is only reached when getRecogKitAndroid() returns null. Liveness cannot be computed
        // locally then, so the caller gets an IllegalStateException instead of a score.
        int start = (ViewConfiguration.getTapTimeout() >> 16) + 119;
        int length = 43 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char key = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 7556);
        Object[] out = new Object[1];
        decodeString(start, length, key, out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    private Observable<?> selectCaptureObservable(SelfieScan.Mode mode, SelfieScan.LivenessDetectionMode livenessMode,
            FaceProcessingUtils.DetectionData detectionData) {
        int i = stateToken + 37;
        stateCounter = i % 128;
        int j = i % 2;
        // Only the first two mapped modes are handled explicitly. Every other mode falls through
        // to liveness detection with livenessMode.
        switch (SelfiePresenter$1.$SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$Mode[mode.ordinal()]) {
            case 1:
                {
                    Observable<?> observable = startDetection(detectionData).toObservable();
                    int k = stateCounter + 125;
                    stateToken = k % 128;
                    if ((k % 2 != 0 ? 28 : 24) != 28) {
                        return observable;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            case 2:
                return observeDetectionData(detectionData);
            default:
                return runLiveness(livenessMode, detectionData);
        }
    }

    @NonNull
    private String getFullFrameSelfiePath() {
        int i = stateCounter + 95;
        stateToken = i % 128;
        int j = i % 2;
        int zero = 0;
        if ((j != 0 ? 0 : 1) == 1) {
            String fullFrameSelfiePath = getRepository().getFullFrameSelfiePath();
            int k = stateToken + 125;
            stateCounter = k % 128;
            if ((k % 2 == 0 ? 1 : zero) != 1) {
                return fullFrameSelfiePath;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        getRepository().getFullFrameSelfiePath();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private ObservableSource resolveDetectionSource(FaceProcessingUtils.DetectionData detectionData) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, detectionData}, 418848636, -418848623,
                System.identityHashCode(this));
    }

    /**
     * The signature covers the base64 image followed by currentTimeMillis. The same timestamp is
     * passed to the login call, so the signed text matches the value sent with it.
     */
    private Single<ResponseFaceLogin> loginWithLiveness(FaceProcessingUtils.DetectionData detectionData) {
        String base64FromBitmap = BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
        long currentTimeMillis = System.currentTimeMillis();
        String signedImage;
        try {
            signedImage = SecurityUtils.encrypt(base64FromBitmap,
                    SecurityUtils.deriveKey(new StringBuilder().append(base64FromBitmap)
                    .append(currentTimeMillis).toString(), SecurityUtils.generateKey()));
        } catch (Exception e) {
            int start = Color.blue(0) + 207;
            int length = 22 - TextUtils.indexOf("", "");
            char key = (char) View.resolveSize(0, 0);
            Object[] out = new Object[1];
            decodeString(start, length, key, out);
            Timber.i(e, ((String) out[0]).intern());
            return Single.error(e);
        }
        IncodeWelcomeRepository repository = getRepository();
        Map<String, Float> detectionMetadata = FaceProcessingUtils.getDetectionMetadata(detectionData);
        boolean serverLivenessEnabled = this.serverLivenessEnabled;
        Intent intent = this.intent;
        int start = TextUtils.indexOf("", '0', 0, 0) + 230;
        float maxVolume = AudioTrack.getMaxVolume();
        int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19;
        char key = (char) (20740 - View.getDefaultSize(0, 0));
        Object[] out = new Object[1];
        decodeString(start, length, key, out);
        // metadataIntent must be non-null here, or this line throws NullPointerException. Any
        // login failure becomes an empty ResponseFaceLogin, so downstream code never sees an error
        // from this call.
        Single<ResponseFaceLogin> single = repository.loginFaceOneToNServerLiveness(signedImage, detectionMetadata,
                serverLivenessEnabled, intent.getStringExtra(((String) out[0]).intern()), currentTimeMillis)
                .onErrorReturnItem(new ResponseFaceLogin());
        int k = stateToken + 81;
        stateCounter = k % 128;
        int l = k % 2;
        return single;
    }

    private void dispatchDetection(FaceProcessingUtils.DetectionData detectionData) {
        dispatch(new Object[]{this, detectionData}, 1451329589, -1451329583, System.identityHashCode(this));
    }

    private ObservableSource deferLivenessDetection(SelfieScan.LivenessDetectionMode livenessDetectionMode,
            FaceProcessingUtils.DetectionData detectionData) throws Exception {
        int i = stateCounter + 7;
        stateToken = i % 128;
        Observable observable;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            SelfiePresenter presenter = this;
            // defer postpones processLiveness until subscription, and runs it again for
            // each subscriber.
            observable = Observable.defer(() -> presenter.processLiveness(livenessDetectionMode, detectionData));
            try {
                int j = 19 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            SelfiePresenter presenter = this;
            observable = Observable.defer(() -> presenter.processLiveness(livenessDetectionMode, detectionData));
        }
        return observable;
    }

    /**
     * Both paths convert the image to base64 and collect the detection metadata before deciding
     * where the selfie goes.
     */
    private Observable<ResponseAddFace> addFaceForDetection(FaceProcessingUtils.DetectionData detectionData) {
        int i = stateToken + 11;
        stateCounter = i % 128;
        int j = i % 2;
        int zero = 0;
        if ((j == 0 ? 0 : 1) == 1) {
            String base64FromBitmap = BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
            Map detectionMetadata = FaceProcessingUtils.getDetectionMetadata(detectionData);
            if (IncodeWelcome.getInstance().isDelayedMode()) {
                int k = stateCounter + 119;
                stateToken = k % 128;
                int l = k % 2;
                SelfiePresenter presenter = this;
                // In delayed mode the selfie is stored locally instead of being sent to the server
                return DelayedOnboardingHandler.getInstance().completeSelfieScan(detectionData.bitmap, detectionMetadata)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> presenter.requestHint()).andThen(Observable.empty());
            }
            IncodeWelcomeRepository repository = getRepository();
            CaptureType type;
            // Auto-capture sessions are reported as AUTO, all others as MANUAL.
            if ((!isAutoCaptureEnabled() ? 1 : zero) != 1) {
                int k = stateCounter + 29;
                stateToken = k % 128;
                int l = k % 2;
                type = CaptureType.AUTO;
            } else {
                type = CaptureType.MANUAL;
                int k = stateCounter + 65;
                stateToken = k % 128;
                int l = k % 2;
            }
            SelfiePresenter presenter = this;
            // An addFace error is mapped to a value by onAddFaceError and then passed
            // through checkFaceResponse, so the stream does not end with an error.
            return repository.addFace(base64FromBitmap, detectionMetadata, type)
                    .onErrorReturn(error -> presenter.onAddFaceError((Throwable) error))
                    .flatMap(face -> presenter.checkFaceResponse((ResponseAddFace) face));
        }
        BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
        FaceProcessingUtils.getDetectionMetadata(detectionData);
        IncodeWelcome.getInstance().isDelayedMode();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The view gets LIGHT_TOO_DARK first, then detection is cancelled with the same state, so both
     * see one reason.
     */
    private void reportLightTooDark() {
        int i = stateCounter + 47;
        stateToken = i % 128;
        if ((i % 2 != 0 ? 88 : 18) == 18) {
            CameraContract.View cameraView = view;
            FaceProcessingUtils.FaceProcessingState state = FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK;
            cameraView.onDetectionResult(state);
            updateDetectionState(state);
            int j = stateCounter + 17;
            stateToken = j % 128;
            if ((j % 2 != 0 ? 1 : 0) == 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        CameraContract.View cameraView = view;
        FaceProcessingUtils.FaceProcessingState state = FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK;
        cameraView.onDetectionResult(state);
        updateDetectionState(state);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private final boolean shouldSendFrame;

    private final float threshold;
    private final float minScore;
    private final float maxScore;

    private int childIndex;

    private boolean loginFaceFlag;

    private volatile FaceProcessingUtils.DetectionData lastDetectionData;

    private String userId;

    private Disposable observer;

    private boolean approved;
    private static int lastCounter;

    // Handles the face login result triple (login response, match score, liveness) for the
    // configured face auth mode; os holds the presenter, the detection data and the triple.
    private static Object processLoginResult(Object[] os) {
        SelfiePresenter presenter = (SelfiePresenter) os[0];
        FaceProcessingUtils.DetectionData detectionData = (FaceProcessingUtils.DetectionData) os[1];
        Triple responseFaceLoginTriple = (Triple) os[2];
        ResponseFaceLogin faceLogin = (ResponseFaceLogin) responseFaceLoginTriple.getFirst();
        String transactionId = faceLogin.transactionId;
        float correlativeId = ((Float) responseFaceLoginTriple.getSecond()).floatValue();
        float score = (float) ((ResponseLiveness) responseFaceLoginTriple.getThird()).getScore();

        switch (presenter.faceAuthMode) {
            case LOCAL:

                // LOCAL mode forwards the raw response only when permission was granted and the
                // face matched. The result or message below is still produced in every case.
                if (presenter.permissionGranted && faceLogin.faceMatch) {
                    presenter.fetchFaceTemplate(faceLogin);
                }

                // A null customer id means the response carries no user, so a message is shown
                // instead of a login result.
                if (faceLogin.customerId == null) {
                    counter = (lastCounter + 117) % 128;
                    int i = counter % 2;
                    Object[] localMessage = new Object[1];
                    decodeString(Color.red(0) + 774, 122 - TextUtils.indexOf("", "", 0, 0),
                            (char) (-1 - TextUtils.indexOf("", '0', 0)), localMessage);
                    presenter.reportFailure(((String) localMessage[0]).intern());
                } else {
                    presenter.notifyLoginComplete(faceLogin.faceMatch, faceLogin.spoofAttempt, faceLogin.hasFaceMask, ResponseFaceLoginKt.toFaceLoginResult(faceLogin));
                }

                break;
            case CUSTOMER_ID:

                // In CUSTOMER_ID mode, a missing customer id or a liveness score of -1 shows a
                // message instead of reporting a result.
                if (faceLogin.customerId == null || score == -1.0F) {
                    Object[] customerIdMessage = new Object[1];
                    int start = 774 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    float length = PointF.length(0.0F, 0.0F);
                    decodeString(start, 122 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), customerIdMessage);
                    presenter.reportFailure(((String) customerIdMessage[0]).intern());
                } else {
                    boolean scoreAccepted = presenter.isAboveSpoofThreshold(score);
                    // When the score is accepted, the transaction id is cleared. Only the
                    // authentication log below reads it afterwards.
                    if (scoreAccepted) {
                        transactionId = "";
                    }
                    presenter.notifyLoginComplete(faceLogin.faceMatch, scoreAccepted, null, ResponseFaceLoginKt.toFaceLoginResult(faceLogin));
                }

                break;
            case SERVER:

                // In SERVER mode -1 marks a missing value. A result is reported only when both the
                // match value and the liveness score are present. Otherwise control falls through
                // to the message below.
                if (correlativeId != -1.0F) {
                    lastCounter = (counter + 43) % 128;
                    if (lastCounter % 2 == 0) {
                        int i = 70 / 0;
                    }
                    if (score != -1.0F) {
                        boolean match = presenter.isAboveThreshold(correlativeId);
                        // The match comes from the match value alone. The second argument only
                        // says whether the liveness score is acceptable.
                        presenter.notifyLoginComplete(match, presenter.isAboveSpoofThreshold(score), null, new FaceLoginResult(match));
                        break;
                    }
                }
                Object[] serverMessage = new Object[1];
                decodeString(896 - TextUtils.getOffsetAfter("", 0), Color.red(0) + 61,
                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), serverMessage);
                presenter.reportFailure(((String) serverMessage[0]).intern());

                break;
            default:
                break;
        }

        // Logging runs after whichever branch was taken, including branches that only showed a
        // message. It logs the transaction id as possibly cleared above.
        if (IncodeWelcome.getInstance().getInternalConfig().isLogAuthenticationEnabled()) {
            counter = (lastCounter + 105) % 128;
            int i = counter % 2;
            int start = ExpandableListView.getPackedPositionChild(0L) + 958;
            int length = 30 - (ViewConfiguration.getEdgeSlop() >> 16);
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] logFormat = new Object[1];
            decodeString(start, length, (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1), logFormat);
            Timber.d(((String) logFormat[0]).intern(), faceLogin.customerId);
            int labelStart = 987 - KeyEvent.getDeadChar(0, 0);
            int labelLength = 9 - TextUtils.indexOf("", '0');
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] logLabel = new Object[1];
            decodeString(labelStart, labelLength,
                    (char) (29516 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)), logLabel);
            presenter.saveLivenessStat(
                    transactionId,
                    detectionData,
                    correlativeId,
                    score,
                    ((String) logLabel[0]).intern(),
                    faceLogin.customerId,
                    presenter.recognitionThreshold,
                    presenter.spoofThreshold
            );
        }
        return null;
    }

    /**
     * The success response is not used; only the add-face response is emitted.
     */
    private static ObservableSource emitAddFace(ResponseAddFace face, ResponseSuccess success) throws Exception {
        lastCounter = (counter + 57) % 128;
        boolean z = lastCounter % 2 == 0;
        Observable observable = Observable.just(face);
        if (z) {
            int i = 6 / 0;
        }
        lastCounter = (counter + 63) % 128;
        int i = lastCounter % 2;
        return observable;
    }

    private Single<ResponseFaceLogin> dispatchLoginFace(FaceProcessingUtils.DetectionData detectionData) {
        return (Single) dispatch(new Object[]{this, detectionData}, 478434108, -478434107,
                System.identityHashCode(this));
    }

    private Single<ResponseFaceLogin> loginFace(@NonNull final FaceProcessingUtils.DetectionData detectionData) {

        // The same timestamp is hashed with the image and sent with the request, so both must come
        // from this single read.
        final long timestamp = System.currentTimeMillis();
        final String encodedBitmap = BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
        final String signature;
        try {
            signature = SecurityUtils.encrypt(encodedBitmap,
                    SecurityUtils.deriveKey(encodedBitmap + timestamp, SecurityUtils.generateKey()));
        } catch (Exception e) {
            Object[] errorMessage = new Object[1];
            decodeString(207 - View.MeasureSpec.getMode(0), 21 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (char) KeyEvent.getDeadChar(0, 0), errorMessage);
            Timber.i(e, ((String) errorMessage[0]).intern());
            return Single.error(e);
        }
        lastCounter = (counter + 113) % 128;
        int i = lastCounter % 2;
        int start = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 229;
        float minVolume = AudioTrack.getMinVolume();
        int length = 20 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] extraKey = new Object[1];
        decodeString(start, length, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 20740), extraKey);
        // Request errors are replaced by an empty ResponseFaceLogin. Downstream code therefore
        // sees a response with default fields rather than an error.
        return getRepository().loginFaceOneToOne(customerUuid, signature, FaceProcessingUtils.getDetectionMetadata(detectionData), null, loginFaceFlag, intent.getStringExtra(((String) extraKey[0]).intern()), timestamp)
                .onErrorReturnItem(new ResponseFaceLogin());
    }

    private Single<?> approveDetection(final FaceProcessingUtils.DetectionData detectionData) {
        counter = (lastCounter + 63) % 128;
        if (counter % 2 == 0) {
            // Approval runs on the detection scheduler. The result is handled with the original
            // detection data, not the value passed through the chain.
            return Single.just(detectionData).observeOn(mDetectionScheduler).flatMap(data -> buildLoginSingle(data)).doOnSuccess(triple -> onLivenessTriple(detectionData, (Triple) triple));
        }
        Single.just(detectionData).observeOn(mDetectionScheduler).flatMap(data -> buildLoginSingle(data)).doOnSuccess(triple -> onLivenessTriple(detectionData, (Triple) triple));
        throw null;
    }

    private Observable<?> runLiveness(final SelfieScan.LivenessDetectionMode livenessMode, final FaceProcessingUtils.DetectionData detectionData) {
        counter = (lastCounter + 57) % 128;
        if (counter % 2 != 0) {
            int i = 21 / 0;
        }
        // When frames are only being sent, capture is reported complete right away. The empty
        // observable then completes without making a liveness request.
        if (shouldSendFrame) {
            sendFrameLogs(detectionData.bitmap);
            view.onSelfieCaptureComplete((String) dispatch(new Object[]{this}, 2093627055, -2093627047,
                    System.identityHashCode(this)), getFullFrameSelfiePath());
            Observable observable = Observable.empty();
            counter = (lastCounter + 57) % 128;
            if (counter % 2 == 0) {
                return observable;
            }
            throw null;
        }
        // Liveness runs on the detection scheduler. The result is moved to the main thread before
        // onEnrollFace, which reaches the view.
        return Observable.just(detectionData).observeOn(mDetectionScheduler).flatMap(data -> deferLivenessDetection(livenessMode, data)).observeOn(AndroidSchedulers.mainThread()).doOnNext(responseAddFace -> onEnrollFace(detectionData, (ResponseAddFace) responseAddFace));
    }

    private Observable<Boolean> observeEnvironmentSafe() {
        counter = (lastCounter + 39) % 128;
        int i = counter % 2;
        // Capture-only mode skips the environment check. The empty observable completes without
        // emitting a Boolean, so subscribers get no value.
        if (!IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            // Errors from the check are handed to onEnvironmentCheckError and then still propagate
            // to the subscriber.
            Observable<Boolean> observable = isDeviceEnvironmentSafe().toObservable().doOnError(e -> onEnvironmentCheckError(e));
            lastCounter = (counter + 19) % 128;
            int i2 = lastCounter % 2;
            return observable;
        }
        counter = (lastCounter + 17) % 128;
        int i2 = counter % 2;
        return Observable.empty();
    }

    /**
     * The Long value is not used; any emission skips the current validation.
     */
    private void resetValidation(Long aLong) throws Exception {
        lastCounter = (counter + 59) % 128;
        boolean z = lastCounter % 2 == 0;
        enterManualCapture();

        if (z) {
            int i = 47 / 0;
        }
        counter = (lastCounter + 51) % 128;
        if (counter % 2 == 0) {
            return;
        }
        throw null;
    }

    // Publishes the processing start and keeps the detection data; os holds the presenter and the data.
    private static Object publishProcessingStarted(Object[] os) {
        SelfiePresenter presenter = (SelfiePresenter) os[0];
        FaceProcessingUtils.DetectionData detectionData = (FaceProcessingUtils.DetectionData) os[1];
        counter = (lastCounter + 97) % 128;
        int i = counter % 2;
        presenter.publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
        // The field is volatile, so a read on another thread sees this write.
        presenter.detectionData = detectionData;
        counter = (lastCounter + 47) % 128;
        if (counter % 2 == 0) {
            return null;
        }
        throw null;
    }

    /**
     * This maps an add-face error to a response item, so the stream continues with an error code
     * instead of terminating.
     */
    private ResponseAddFace onAddFaceError(Throwable e) throws Exception {
        counter = (lastCounter + 33) % 128;
        if (counter % 2 != 0) {
            int i = 56 / 0;
        }
        // A no-connectivity exception, an unknown host, or a missing connection all show the same
        // network message. Any other error only sets the error code.
        if (e instanceof NoConnectivityException) {
            view.showNoNetworkMessage();
            view.onInternetUnavailable();
        } else if (e instanceof UnknownHostException || !ConnectivityInterceptor.isConnected(view.getContext())) {
            view.showNoNetworkMessage();
            view.onInternetUnavailable();
        }
        ResponseAddFace face = new ResponseAddFace();
        face.setErrorCode(((Integer) ErrorUtils.dispatchCall(new Object[]{e}, -167512038, 167512038,
                (int) System.currentTimeMillis())).intValue());
        counter = (lastCounter + 123) % 128;
        int i = counter % 2;
        return face;
    }

    private void disposeObserver() {
        lastCounter = (counter + 37) % 128;
        if (lastCounter % 2 == 0) {
            throw null;
        }
        // The observer may never have been assigned, so dispose is skipped when it is null.
        if (observer != null) {
            counter = (lastCounter + 51) % 128;
            observer.dispose();
            if (counter % 2 != 0) {
                throw null;
            }
        }
        counter = (lastCounter + 83) % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    private void dispatchStep() {
        dispatch(new Object[]{this}, 1167291214, -1167291204, System.identityHashCode(this));
    }

    private ObservableSource processLiveness(final SelfieScan.LivenessDetectionMode livenessMode, final FaceProcessingUtils.DetectionData detectionData) throws Exception {
        lastCounter = (counter + 37) % 128;
        int i = lastCounter % 2;
        switch (livenessMode) {
            // Only CIPHER uses addFaceForDetection; every other liveness mode goes through buildFaceObservable.
            case CIPHER:
                Observable<ResponseAddFace> observable = addFaceForDetection(detectionData);
                lastCounter = (counter + 117) % 128;
                int i2 = lastCounter % 2;
                return observable;
            default:
                return buildFaceObservable(detectionData);
        }

    }

    private SingleSource zipLivenessResult(final FaceProcessingUtils.DetectionData data, final ResponseLiveness responseLiveness) throws Exception {
        counter = (lastCounter + 25) % 128;
        int i = counter % 2;
        // A present but unacceptable score still goes through template matching, with -1 in the
        // middle slot. A missing or accepted score skips matching and wraps a response built from
        // the user id. Either way the triple keeps the order (response, match value, liveness)
        // that processLoginResult reads.
        if (responseLiveness.getScore() != -1.0 && !isAboveSpoofThreshold(responseLiveness.getScore())) {
            Single single = Single.zip(loginOneToOne(data, RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(), data)), Single.just(Float.valueOf(-1.0F)), Single.just(responseLiveness), Triple::new);
            lastCounter = (counter + 9) % 128;
            if (lastCounter % 2 != 0) {
                return single;
            }
            throw null;
        }
        return Single.zip(Single.just(new ResponseFaceLogin(customerUuid)), Single.just(Float.valueOf(-1.0F)), Single.just(responseLiveness), Triple::new);
    }

  // Branch counters shared by the methods of this class
  private static int flowIndex;
  private static int flowParity;
  private float cropRatio;
  private int maxAttempts;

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

        if (magicCrop.getCropRect() != null) {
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
            score = recogManager.getFacePadKitAndroid().detectSpoof(detectionResult.bitmap, magicCrop.getCropRect(), 1);
          } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
            Timber.e(e);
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
          return addFaceForDetection(detectionResult);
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
        .flatMap(state -> authenticateFace(detectionResult, state))
        .doOnSuccess(triple -> onLivenessTripleDelayed(detectionResult, (Triple) triple));
    next = flowIndex + 31;
    flowParity = next % 128;
    if (next % 2 != 0) {
      return single;
    }
    throw new NullPointerException();
  }

  private Single<Float> scoreDetection(FaceProcessingUtils.DetectionData detectionResult) {
    return (Single) dispatch(new Object[] {this, detectionResult}, 86707267, -86707252, System.identityHashCode(this));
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
              (Single) dispatch(new Object[] {this, detectionResult}, 478434108, -478434107, System.identityHashCode(this)),
              Single.just(Float.valueOf(-1.0f)),
              (Single) dispatch(new Object[] {this, detectionResult}, 169222109, -169222097, System.identityHashCode(this)),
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
          (String) dispatch(new Object[] {this}, 2093627055, -2093627047, System.identityHashCode(this)),
          getFullFrameSelfiePath(), sdkError);
      next = flowParity + 9;
      flowIndex = next % 128;
      if (next % 2 == 0) {
        return;
      }
      throw new NullPointerException();
    }
    view.onLoginComplete(isLoginSuccessful, shouldRestartCamera, shouldRestartOnFailedAttempt,
        (String) dispatch(new Object[] {this}, 2093627055, -2093627047, System.identityHashCode(this)),
        getFullFrameSelfiePath(), sdkError);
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
    dispatch(new Object[] {throwable}, -1840034162, 1840034167, (int) System.currentTimeMillis());
  }

  private void cancelPending() {
    dispatch(new Object[] {this}, -643934568, 643934579, System.identityHashCode(this));
  }

  private Single<ResponseLiveness> fetchLiveness(FaceProcessingUtils.DetectionData detectionResult) {
    return (Single) dispatch(new Object[] {this, detectionResult}, 169222109, -169222097, System.identityHashCode(this));
  }

  private void saveLivenessStat(String livenessId,
      FaceProcessingUtils.DetectionData detectionResult,
      float faceScore,
      float spoofScore,
      String result,
      String resultCode,
      float serverResponseMillis,
      float totalTimeForMobileLivenessCheck) {
    CompositeDisposable disposables = new CompositeDisposable();
    if (livenessId.isEmpty()) {
      disposables.add(getRepository().insertLivenessStat(faceScore, spoofScore, threshold, maxScore,
          serverResponseMillis, totalTimeForMobileLivenessCheck, detectionResult, result, resultCode, faceAuthMode)
          .subscribeOn(Schedulers.io())
          .doFinally(disposables::dispose)
          .subscribe(success -> logFaceSuccess(success), error -> reportError(error)));
      int next = flowIndex + 39;
      flowParity = next % 128;
      if (next % 2 != 0) {
        return;
      }
      throw new NullPointerException();
    }

    boolean isHybrid;
    if (faceAuthMode == SelfieScan.FaceAuthMode.HYBRID) {
      int next = flowIndex + 29;
      flowParity = next % 128;
      isHybrid = next % 2 != 0;
    } else {
      isHybrid = false;
    }
    disposables.add(getRepository().updateLivenessStat(livenessId, threshold, maxScore,
        serverResponseMillis, totalTimeForMobileLivenessCheck, detectionResult, result, isHybrid, spoofScore, faceAuthMode)
        .subscribeOn(Schedulers.io())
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
        (String) dispatch(new Object[] {presenter}, 2093627055, -2093627047, System.identityHashCode(presenter)),
        presenter.getFullFrameSelfiePath());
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
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(list -> trainFaces(list)));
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
    dispatch(new Object[] {value}, 33730043, -33730040, (int) System.currentTimeMillis());
  }

  private void fetchFaceTemplate(ResponseFaceLogin responseFaceLogin) {
    int next = flowIndex + 43;
    flowParity = next % 128;
    disposables.add(getRepository().getFaceTemplate(responseFaceLogin.token, TemplateType.FACE.getValue(),
            TemplateOrigin.FACE_LOGIN.getValue(), null)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> addFaceFromTemplate(responseFaceLogin, response),
            throwable -> logError(throwable)));
    next = flowParity + 101;
    flowIndex = next % 128;
  }

    private static int seedSlot;
    private static int seedCounter;
    private String faceSelection;

    private boolean extraValidationEnabled;
    private boolean approvalRequired;
    private boolean faceRetryEnabled;



    private final float faceScoreMid;

    private Disposable livenessSubscription;



    /**
     * Null states are ignored. lastDetectionState moves only when the state maps to an event. Take
     * mapped A, then unmapped B, then A again: the second A is not recorded, because lastDetectionState
     * is still A.
     */
    private void updateFaceState(FaceProcessingUtils.FaceProcessingState faceProcessingState) {
        if (faceProcessingState != null && faceProcessingState != lastDetectionState) {
            String event = EventUtils.faceProcessingStateToEvent(faceProcessingState);
            if (event != null) {
                int step = seedSlot + 71;
                seedCounter = step % 128;
                int parity = step % 2;
                this.lastDetectionState = faceProcessingState;
                logProcessingEvents.add(event);
                int nextStep = seedSlot + 61;
                seedCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }
    }

    private void onLivenessTriple(FaceProcessingUtils.DetectionData detectionData, Triple<ResponseFaceLogin, Float, ResponseLiveness> responseBooleanResponseLivenessTriple) throws Exception {
        dispatch(new Object[]{this, detectionData, responseBooleanResponseLivenessTriple}, -2027978369, 2027978378, System.identityHashCode(this));
    }

    private void onEnrollFace(FaceProcessingUtils.DetectionData detectionData, ResponseAddFace responseAddFace) throws Exception {
        int step = seedSlot + 35;
        seedCounter = step % 128;
        int parity = step % 2;
        int mappedError = 0;
        // A response with this error code stops here. No frame logs are sent and the view gets no
        // callback.
        if (parity != 0 ? responseAddFace.getErrorCode() == -2 : responseAddFace.getErrorCode() == 118) {
            return;
        }

        // Frame logs go out for every other response, before the outcome is decided.
        sendFrameLogs(detectionData.bitmap);
        enrollCheck: {
            // A failure is reported as an enroll error only while attempts remain. Once
            // attemptCount reaches maxAttempts, the response goes to onEnrollComplete whether it
            // failed or not, with its mapped error code.
            if (attemptCount < maxAttempts) {
                if (!responseAddFace.hasFailed()) {
                    int checkStep = seedSlot + 121;
                    seedCounter = checkStep % 128;
                    if (checkStep % 2 == 0) {
                        responseAddFace.getConfidence();
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // a valid confidence below 0.5 completes the enrollment
                    if (responseAddFace.getConfidence() != -1.0 && !(responseAddFace.getConfidence() >= 0.5)) {
                        break enrollCheck;
                    }
                }
                view.onEnrollError(ErrorUtils.errorForCode(responseAddFace.getErrorCode()));
                dispatch(new Object[]{this}, 1167291214, -1167291204, System.identityHashCode(this));
                int errorStep = seedSlot + 7;
                seedCounter = errorStep % 128;
                if (errorStep % 2 != 0) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        double confidence = responseAddFace.getConfidence();
        Boolean faceFlag = (Boolean) ResponseAddFace.dispatchCall(new Object[]{responseAddFace}, 1206779454, -1206779454,
                System.identityHashCode(responseAddFace));
        String enrollDetail = (String) dispatch(new Object[]{this}, 2093627055, -2093627047, System.identityHashCode(this));
        String modeName = getFullFrameSelfiePath();
        // mappedError stays 0 unless the response has failed.
        if (responseAddFace.hasFailed()) {
            int failStep = seedSlot + 107;
            seedCounter = failStep % 128;
            if (failStep % 2 == 0) {
                ErrorUtils.mapErrorCode(responseAddFace.getErrorCode());
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            mappedError = ErrorUtils.mapErrorCode(responseAddFace.getErrorCode());
        }
        view.onEnrollComplete(
                confidence,
                faceFlag,
                enrollDetail,
                modeName,
                mappedError,
                ErrorUtils.errorForCode(responseAddFace.getErrorCode()));
        int doneStep = seedSlot + 55;
        seedCounter = doneStep % 128;
        int doneParity = doneStep % 2;
    }

    private static void logFaceSuccess(ResponseSuccess response) throws Exception {
        int step = seedSlot + 25;
        seedCounter = step % 128;
        int parity = step % 2;
        int keyStart = TextUtils.indexOf("", "", 0, 0) + 626;
        int keyLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 23;
        char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] decoded = new Object[1];
        decodeString(keyStart, keyLength, key, decoded);
        Timber.d(((String) decoded[0]).intern(), response.isSuccess());
        int nextStep = seedCounter + 83;
        seedSlot = nextStep % 128;
        if (nextStep % 2 == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * t is a delay in seconds. The timer runs on a background scheduler and the callback runs on
     * the main thread. livenessSubscription keeps only the latest handle.
     */
    private void scheduleLivenessCheck(boolean flag, int t) {
        int step = seedCounter + 43;
        seedSlot = step % 128;
        if (step % 2 == 0) {
            livenessSubscription = Observable.timer(t, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> onRestartTick(flag, l),
                            error -> logThrowable(error));
            int nextStep = seedSlot + 83;
            seedCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return;
        }

        livenessSubscription = Observable.timer(t, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> onRestartTick(flag, l),
                        error -> logThrowable(error));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static void logCrash(Throwable e) throws Exception {
        dispatch(new Object[]{e}, -2000113252, 2000113252, (int) System.currentTimeMillis());
    }

    // Applies the enabled checks to the response and counts the attempt; reaching the limit requests a manual selfie check.
    private ObservableSource checkFaceResponse(ResponseAddFace responseAddFace) throws Exception {
        int step = seedSlot + 31;
        seedCounter = step % 128;
        int parity = step % 2;
        int noIncrement = 0;
        errorCheck: {
            // If the score threshold is set and the dispatched check on the response is false, the
            // low score code is set and no other check runs.
            if ((parity == 0 ? !(scoreThreshold > 1.0F) : !(scoreThreshold > 0.0F))
                    || (Boolean) ResponseAddFace.dispatchCall(new Object[]{responseAddFace}, -1673166125, 1673166126,
                    System.identityHashCode(responseAddFace))) {
                // A flagged retry takes precedence: extra validation and approval are not checked
                // for this response.
                if (faceRetryEnabled && responseAddFace.isRetryFlagged()) {
                    responseAddFace.setErrorCode(ErrorUtils.retryErrorCode());
                    int retryStep = seedSlot + 37;
                    seedCounter = retryStep % 128;
                    int retryParity = retryStep % 2;
                } else {
                    if (extraValidationEnabled) {
                        int validationStep = seedCounter + 119;
                        seedSlot = validationStep % 128;
                        int validationParity = validationStep % 2;
                        // A failed extra validation sets its code and skips the approval check, so
                        // the approval code never overwrites it.
                        if (responseAddFace.failsExtraValidation()) {
                            responseAddFace.setErrorCode(ErrorUtils.extraValidationErrorCode());
                            break errorCheck;
                        }
                    }
                    if (approvalRequired) {
                        int approvalStep = seedSlot + 61;
                        seedCounter = approvalStep % 128;
                        if (approvalStep % 2 == 0) {
                            responseAddFace.needsApproval();
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        if (responseAddFace.needsApproval()) {
                            responseAddFace.setErrorCode(ErrorUtils.approvalErrorCode());
                        }
                    }
                }
            } else {
                responseAddFace.setErrorCode(ErrorUtils.lowScoreErrorCode());
            }
        }


        // A passing response with a valid confidence below 0.5 returns here without counting an
        // attempt. For example, 0.3 returns now, while 0.7 or -1 counts as an attempt.
        if (!responseAddFace.hasFailed()) {
            int scoreStep = seedSlot + 11;
            seedCounter = scoreStep % 128;
            int scoreParity = scoreStep % 2;
            if (responseAddFace.getConfidence() != -1.0 && !(responseAddFace.getConfidence() >= 0.5)) {
                return Observable.just(responseAddFace);
            }
        }

        // Responses with error code -2 never count toward the attempt limit.
        if (responseAddFace.getErrorCode() != -2) {
            int countStep = seedCounter + 59;
            seedSlot = countStep % 128;
            attemptCount = (countStep % 2 == 0 ? 1 : noIncrement) != 0 ? attemptCount + 1 : attemptCount % 1;
        }

        // Reaching the limit flags a manual selfie check in the repository before enrollFace runs.
        // Later attempts exceed maxAttempts and do not flag it again.
        if (attemptCount == maxAttempts) {
            return getRepository().setManualSelfieCheckNeeded(true)
                    .flatMap(success -> emitAddFace(responseAddFace, success));
        }

        return Observable.just(responseAddFace);
    }

    private Single<?> startDetection(FaceProcessingUtils.DetectionData detectionData) {
        if (shouldUseAlternateDetection()) {
            int step = seedSlot + 3;
            seedCounter = step % 128;
            if (step % 2 != 0) {
                return approveDetection(detectionData);
            }
            approveDetection(detectionData);
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        Single<?> single = observeDetection(detectionData);
        int step = seedCounter + 65;
        seedSlot = step % 128;
        int parity = step % 2;
        return single;
    }

    /**
     * Wraps the message in an IllegalStateException for the view's scan-failed callback.
     */
    private void reportFailure(String msg) {
        view.onFaceScanFailed(new IllegalStateException(msg));
        int step = seedCounter + 83;
        seedSlot = step % 128;
        if (step % 2 == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Every branch yields a Triple of login response, similarity score and liveness. A value of -1
     * marks a score this mode does not compute.
     */
    private SingleSource authenticateFace(FaceProcessingUtils.DetectionData detectionData, FaceProcessingUtils.DetectionData detectionData2) throws Exception {
        switch (faceAuthMode) {
            case LOCAL: {
                TemplateModel template;
                Pair pair;
                // If the recog kit is unavailable or no template can be extracted, an empty
                // ResponseFaceLogin with score 0.0 is used instead.
                if (recogManager.getRecogKitAndroid() != null
                        && (template = RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(),
                        detectionData)) != null) {
                    pair = RecogKitUtils.predictFaceInfo(recogManager.getRecogKitAndroid(), template.getTemplate());
                } else {
                    pair = null;
                }

                if (pair != null) {
                    // A match needs score >= recognitionThreshold. With a threshold of 0.6, a
                    // score of exactly 0.6 matches.
                    return Single.zip(
                            Single.just(new ResponseFaceLogin(((Float) pair.second).floatValue() >= recognitionThreshold)),
                            Single.just((Float) pair.second),
                            (Single) dispatch(new Object[]{this, detectionData}, 169222109, -169222097, System.identityHashCode(this)),
                            Triple::new);
                }
                return Single.zip(
                        Single.just(new ResponseFaceLogin()),
                        Single.just(0.0F),
                        (Single) dispatch(new Object[]{this, detectionData}, 169222109, -169222097, System.identityHashCode(this)),
                        Triple::new);
            }
            // Liveness is obtained first, and its result decides what zipLivenessResult does next.
            case HYBRID:
                return ((Single<ResponseLiveness>) dispatch(new Object[]{this, detectionData}, 169222109, -169222097, System.identityHashCode(this)))
                        .flatMap(livenessCheck -> zipLivenessResult(detectionData, livenessCheck));
            // Only the server login runs. Score and liveness are -1 placeholders, which
            // completeFaceLogin rejects only in HYBRID mode.
            case SERVER:
                return Single.zip(
                        loginWithLiveness(detectionData),
                        Single.just(-1.0F),
                        Single.just(new ResponseLiveness(-1.0)),
                        Triple::new);
            default:
                // An unknown mode yields an empty login response with both scores at -1.
                return Single.just(new Triple<>(new ResponseFaceLogin(), -1.0F, new ResponseLiveness(-1.0)));
        }
    }

    /**
     * os holds the presenter, the detection data and the result Triple, in that order.
     */
    private static Object completeFaceLogin(Object[] os) {
        SelfiePresenter presenter = (SelfiePresenter) os[0];
        FaceProcessingUtils.DetectionData detectionData = (FaceProcessingUtils.DetectionData) os[1];
        Triple<ResponseFaceLogin, Float, ResponseLiveness> resultTriple = (Triple<ResponseFaceLogin, Float, ResponseLiveness>) os[2];
        ResponseFaceLogin response = resultTriple.getFirst();
        boolean spoofAttempt = response.spoofAttempt;
        float maxSim = resultTriple.getSecond();
        float liveness = (float) resultTriple.getThird().getScore();
        String tid = response.transactionId;
        SelfieScan.FaceAuthMode authMode = presenter.faceAuthMode;
        SelfieScan.FaceAuthMode hybridMode = SelfieScan.FaceAuthMode.HYBRID;

        if (authMode == hybridMode) {
            int step = seedSlot + 51;
            seedCounter = step % 128;
            int parity = step % 2;
            // hybrid authentication cannot go on without a liveness score
            if (liveness == -1.0F) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                int keyStart = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 648;
                int keyLength = View.combineMeasuredStates(0, 0) + 49;
                long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                char key = (char) (6614 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1));
                Object[] decoded = new Object[1];
                decodeString(keyStart, keyLength, key, decoded);
                // Returns without calling notifyLoginComplete, so the view sees only the failure.
                presenter.reportFailure(((String) decoded[0]).intern());
                return null;
            }
        }

        // In LOCAL and HYBRID modes the spoof decision comes from the liveness score and replaces
        // the response's flag. A spoof clears the transaction id, so the log below gets an empty
        // one.
        if (authMode == SelfieScan.FaceAuthMode.LOCAL || authMode == hybridMode) {
            spoofAttempt = presenter.isAboveSpoofThreshold(liveness);
            if (spoofAttempt) {
                int step = seedSlot + 91;
                seedCounter = step % 128;
                if (step % 2 == 0) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                tid = "";
            }
        }

        // Authentication logging runs only when the internal config enables it, and always before
        // the view receives the result.
        if (IncodeWelcome.getInstance().getInternalConfig().isLogAuthenticationEnabled()) {
            int keyStart = View.resolveSizeAndState(0, 0, 0) + 698;
            int keyLength = 21 - (android.os.Process.myTid() >> 22);
            char key = (char) (MotionEvent.axisFromString("") + 1);
            Object[] decoded = new Object[1];
            decodeString(keyStart, keyLength, key, decoded);
            Timber.d(((String) decoded[0]).intern(), response.customerId);
            long threadTime = SystemClock.currentThreadTimeMillis();
            int sourceStart = 720 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            int sourceLength = ExpandableListView.getPackedPositionChild(0L) + 9;
            char sourceKey = (char) (25967 - View.MeasureSpec.getMode(0));
            Object[] decodedSource = new Object[1];
            decodeString(sourceStart, sourceLength, sourceKey, decodedSource);
            presenter.saveLivenessStat(tid, detectionData, maxSim, liveness, ((String) decodedSource[0]).intern(),
                    response.customerId, presenter.recognitionThreshold, presenter.spoofThreshold);
        }

        boolean faceMatch = response.faceMatch;
        Boolean faceMask;
        // Only the server reports a face mask. In other modes it stays null, so the view can tell
        // "not checked" apart from false.
        if (presenter.faceAuthMode == SelfieScan.FaceAuthMode.SERVER) {
            faceMask = response.hasFaceMask;
        } else {
            int step = seedSlot + 61;
            seedCounter = step % 128;
            int parity = step % 2;
            faceMask = null;
        }

        presenter.notifyLoginComplete(faceMatch, spoofAttempt, faceMask, ResponseFaceLoginKt.toFaceLoginResult(response));
        return null;
    }

    /**
     * A null template ends in an IllegalStateException. Request errors become an empty
     * ResponseFaceLogin, so the caller gets a response rather than an error. intent must
     * be set before this runs.
     */
    private Single<ResponseFaceLogin> loginOneToOne(@NonNull FaceProcessingUtils.DetectionData detectionData,
                                                    @Nullable TemplateModel template) {
        int step = seedCounter + 95;
        seedSlot = step % 128;
        if (step % 2 == 0) {
            if (template != null) {
                int keyStart = 229 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int keyLength = 20 - (ViewConfiguration.getTapTimeout() >> 16);
                char key = (char) (20740 - TextUtils.getOffsetAfter("", 0));
                Object[] decoded = new Object[1];
                decodeString(keyStart, keyLength, key, decoded);
                Single<ResponseFaceLogin> single = getRepository().loginFaceOneToOne(customerUuid,
                                null,
                                FaceProcessingUtils.getDetectionMetadata(detectionData),
                                template.getTemplate(),
                                extraValidationEnabled, intent.getStringExtra(((String) decoded[0]).intern()),
                                System.currentTimeMillis())
                        .onErrorReturnItem(new ResponseFaceLogin());
                int nextStep = seedSlot + 113;
                seedCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                return single;
            }

            int keyStart = View.MeasureSpec.makeMeasureSpec(0, 0) + 249;
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int keyLength = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 28;
            char key = (char) (14688 - TextUtils.getTrimmedLength(""));
            Object[] decoded = new Object[1];
            decodeString(keyStart, keyLength, key, decoded);
            throw new IllegalStateException(((String) decoded[0]).intern());
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static void logThrowable(Throwable error) throws Exception {
        int step = seedSlot + 47;
        seedCounter = step % 128;
        if (step % 2 != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static void runSafely(Runnable action, Long tick) throws Exception {
        int step = seedSlot + 15;
        seedCounter = step % 128;
        int parity = step % 2;
        action.run();
        int nextStep = seedSlot + 103;
        seedCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private void onLivenessTripleDelayed(FaceProcessingUtils.DetectionData detectionData, Triple<ResponseFaceLogin, Float, ResponseLiveness> responseBooleanResponseLivenessTriple) throws Exception {
        dispatch(new Object[]{this, detectionData, responseBooleanResponseLivenessTriple}, -1048038348, 1048038352, System.identityHashCode(this));
    }


    /**
     * GET_READY is shown for the first face; the capture goes on once that hint is done.
     */
    private boolean isGetReadyPhase() {
        return !readyNotified;
    }

    /**
     * With a customer, local face auth loads that customer's faces; without one, every face stored on the device.
     */
    private boolean hasLocalAuthData() {
        return customerUuid != null;
    }

    /**
     * The auth modes that only buildLoginSingle and processLoginResult handle log in through approveDetection;
     * the others through authenticateFace.
     */
    private boolean shouldUseAlternateDetection() {
        return faceAuthMode == SelfieScan.FaceAuthMode.PASS_THROUGH || faceAuthMode == SelfieScan.FaceAuthMode.DISABLED
                || faceAuthMode == SelfieScan.FaceAuthMode.CUSTOMER_ID;
    }

    /**
     * The face's mask, lenses and closed-eyes scores from the recognition kit; none without the kit or landmarks.
     */
    private FaceAttributes detectFaceAttributes(RecogManager manager, Bitmap bitmap,
            FaceProcessingUtils.FaceLandmarksState landmarksState) {
        if (manager.getRecogKitAndroid() == null || landmarksState == null) {
            return null;
        }
        return manager.getRecogKitAndroid().getFaceAttributes(bitmap, landmarksState.face);
    }

    private boolean faceHasMask(FaceAttributes attributes) {
        return attributes != null && attributes.mask >= 0.5F;
    }

    private boolean faceHasLenses(FaceAttributes attributes) {
        return attributes != null && attributes.lenses >= 0.5F;
    }

    private boolean faceHasClosedEyes(FaceAttributes attributes, FaceProcessingUtils.FaceLandmarksState landmarksState) {
        return attributes != null && attributes.eyesClosed >= 0.5F;
    }

    /**
     * The unchecked cast to T is erased at runtime. Any Throwable, checked ones included, is
     * thrown unchanged without the caller declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
