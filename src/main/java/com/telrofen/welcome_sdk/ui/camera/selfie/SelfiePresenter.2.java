package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import disposal.DisposableBag;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import kotlin.Triple;
import timber.log.Timber;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {
  private static final byte[] fallbackBytes = null;

  private static int decodeSlotA;
  private static int decodeSlotB;
  private static int stateCursor;
  private static int stateBase;
  private static char[] lookupChars;
  private static long keyLong;
  private SelfieScan.Mode currentMode;
  @Deprecated
  private SelfieScan.FaceRecognitionMode recognitionMode;
  private SelfieScan.LivenessDetectionMode livenessMode;
  private FaceProcessingUtils.FaceProcessingState detectionState;
  private boolean recreateRequested;

  private final RecogManager recogManager;

  private final DisposableBag disposables;
  private final DisposableBag retryDisposables;
  private final IncodeSelfieFaceDetector faceDetector;

  private final float recognitionThreshold;
  private final float spoofThreshold;
  private final float brightnessThreshold;
  private final boolean captureOnly;
  private SelfieScan.FaceAuthMode faceAuthMode;

  private final SelfieContract.View view;

  private String customerId;
  private boolean faceLoginEnabled;
  private boolean sessionApproved;
  private LinkedList<SelfieScanFrameLogs.FramesData> frameQueue;
  private AtomicInteger pendingCount = new AtomicInteger(0);
  private Boolean pendingFlag = false;
  private Boolean initialFlag = false;

  @Inject
  public SelfiePresenter(IncodeWelcomeRepository repository,
      IncodeSelfieFaceDetector faceDetector,
      RecogManager recogManager, SelfieContract.View view) {
    super(view, repository);
    this.currentMode = SelfieScan.Mode.getDefault();
    this.recognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    this.livenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    this.faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    this.frameQueue = new LinkedList<>();
    this.detectionState = FaceProcessingUtils.FaceProcessingState.EMPTY;
    this.view = view;
    this.recogManager = recogManager;
    this.faceDetector = faceDetector;

    // Thresholds and capture-only mode are read once at construction. Config changes made
    // afterwards are not seen by this presenter.
    IncodeWelcome.InternalConfig config = IncodeWelcome.getInstance().getInternalConfig();

    // Two bags are kept so retry work can be cancelled separately from the main subscriptions.
    this.disposables = new DisposableBag();
    this.retryDisposables = new DisposableBag();

    this.captureOnly = IncodeWelcome.getInstance().isCaptureOnlyMode();
    this.brightnessThreshold = config.getBrightnessThreshold();
    this.spoofThreshold = config.getSpoofThreshold();
    this.recognitionThreshold = config.getRecognitionThreshold();

    // Started from the constructor so the timer counts from presenter creation, not from when the
    // view attaches.
    scheduleRecreateTimer();
  }

  /**
   * Each auth mode yields a Single of a Triple holding the login response, a float score and the
   * liveness response, so callers can handle every mode the same way. PASS_THROUGH builds the
   * login response locally from customerId and sends no face login request. DISABLED skips
   * liveness. Any other mode returns an empty login with placeholder values.
   */
  private SingleSource buildLoginSingle(FaceProcessingUtils.DetectionData dData) throws Exception {
    stateCursor = (stateBase + 101) % 128;
    if (stateCursor % 2 == 0) {
      switch (faceAuthMode) {
        case PASS_THROUGH:
          return Single.zip(Single.just(new ResponseFaceLogin(customerId)),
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
              .flatMap(responseLiveness -> loginWithLiveness(dData, (ResponseLiveness) responseLiveness));
          stateCursor = (stateBase + 27) % 128;
          return single;
        }
        case DISABLED:
          return Single.zip(requestFaceLogin(dData),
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
   * Loads the faces stored for the current customerId and trains or clears the RecogKit
   * recognition set with them.
   */
  private void loadFacesForCustomer() {
    // The repository query is subscribed on Schedulers.c(), and its result is observed on the main
    // thread, so trainOrClearFaces always runs there. Errors are passed to Timber and do not reach
    // the view.
    stateBase = (stateCursor + 29) % 128;
    if (stateBase % 2 == 0) {
      // The subscription is kept in disposables, so clearing that bag also cancels a pending face
      // lookup.
      disposables.add(getRepository().getFacesByCustomerId(customerId)
          .subscribeOn(Schedulers.c())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::trainOrClearFaces, Timber::h));
      int divisionResult = 41 / 0;
    } else {
      disposables.add(getRepository().getFacesByCustomerId(customerId)
          .subscribeOn(Schedulers.c())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::trainOrClearFaces, Timber::h));
    }
  }

  /**
   * The recreate timer only exists in test mode. It fires once after 2000 ms on the main thread,
   * and both the tick and any error are handed to handlers with the same recreate task.
   */
  private void scheduleRecreateTimer() {
    if (IncodeWelcome.getInstance().isTestMode()) {
      stateBase = (stateCursor + 21) % 128;
      final Runnable recreateTask = this::onRecreateTimer;
      // Adding the timer to disposables lets disposing the bag cancel a recreate that has not
      // fired yet.
      disposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(evt -> onTimerElapsed(recreateTask, evt),
              e -> onTimerFailed(recreateTask, e)));
    }
    stateCursor = (stateBase + 43) % 128;
    if (stateCursor % 2 != 0) {
      int divisionResult = 87 / 0;
      return;
    }
  }

  /**
   * observeOn is applied twice. handleDetectionData runs on mDetectionScheduler, because the last
   * observeOn decides where doOnNext runs. The hop through the main thread only delays delivery by
   * one main-loop pass.
   */
  private Observable<?> observeDetectionData(FaceProcessingUtils.DetectionData dData) {
    stateCursor = (stateBase + 41) % 128;
    Observable observable = Observable.just(dData)
        .observeOn(AndroidSchedulers.mainThread())
        .observeOn(mDetectionScheduler)
        .doOnNext(this::handleDetectionData);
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
                // Reflected methods are cached in ReflectionCache.methodCache under fixed int
                // keys. The lookup and getMethod call therefore happen once per key, and later
                // calls reuse the cached Method.
                Map methodCache = ReflectionCache.methodCache;
                Object method = methodCache.get(-1823624623);
                if (method == null) {
                  long uptimeMillis = SystemClock.uptimeMillis();
                  Class type = (Class) ReflectionCache.loadClass((char) (1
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
              methodCache = ReflectionCache.methodCache;
              Object method = methodCache.get(-764543712);
              if (method == null) {
                Class type = (Class) ReflectionCache.loadClass((char) (-1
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
                Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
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
                Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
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
   * it. If face login is off, the flow ends with onNoTrustedFaces. If it is on, auth falls back to
   * SERVER. A non-empty list trains RecogKit with the given faces.
   */
  private void trainOrClearFaces(List faceInfos) throws Exception {
    stateCursor = (stateBase + 19) % 128;
    if (faceInfos.isEmpty()) {
      stateBase = (stateCursor + 93) % 128;
      if (stateBase % 2 != 0) {
        RecogKitUtils.clearRecogKitRecognitionSet(recogManager.getRecogKitAndroid());
        if (!faceLoginEnabled) {
          int offset = 1014 - (KeyEvent.getMaxKeyCode() >> 16);
          long elapsedRealtime = SystemClock.elapsedRealtime();
          int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 118;
          char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
          Object[] decoded = new Object[1];
          decodeString(offset, length, key, decoded);
          // intern() returns the canonical copy of the decoded message, so repeated calls share
          // one string.
          onNoTrustedFaces(((String) decoded[0]).intern());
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
   * A frame darker than brightnessThreshold is reported through handleTooDark before any face
   * state is published, and the method returns right away.
   */
  private boolean handleBitmapQuality(Bitmap currentFrame, float brightnessThreshold) {
    if ((isTooDark(currentFrame, brightnessThreshold) ? 'I' : 9) != 9) {
      stateCursor = (stateBase + 13) % 128;
      if (stateCursor % 2 != 0) {
        handleTooDark();
        setProcessingInProgress(true);
        return true;
      }
      handleTooDark();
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
}
