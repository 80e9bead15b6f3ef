/*
 * Supplies the ID face detector as a Dagger factory. The constructor or create stores the module
 * and a RecogManager provider, and get hands off to provideDetector. provideDetector pulls a
 * RecogManager from the provider and passes it, with the module, to the static
 * provideIdFaceDetector. That method runs the module's own provideIdFaceDetector and null-checks
 * the result. The factory keeps no detector, so each get call builds through the module again.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class FaceDetectorModule_ProvideIdFaceDetectorFactory implements Factory {
  /**
   * The module whose provideIdFaceDetector actually constructs the detector; the same module
   * serves every request made through this factory.
   */
  private final FaceDetectorModule module;

  /**
   * Not read at construction, only when a detector is requested, so the RecogManager is resolved
   * at request time and once per request.
   */
  private final Provider<RecogManager> recogManagerProvider;
  // Counters that drive the opaque branch checks below.
  private static int counterA = 0;
  private static int counterB = 1;

  public FaceDetectorModule_ProvideIdFaceDetectorFactory(FaceDetectorModule module,
      Provider<RecogManager> recogManagerProvider) {
    this.module = module;
    this.recogManagerProvider = recogManagerProvider;
  }

  public static FaceDetectorModule_ProvideIdFaceDetectorFactory create(FaceDetectorModule module,
      Provider<RecogManager> recogManagerProvider) {
    FaceDetectorModule_ProvideIdFaceDetectorFactory faceDetectorModule_ProvideIdFaceDetectorFactory = new FaceDetectorModule_ProvideIdFaceDetectorFactory(module, recogManagerProvider);
    counterA = (counterB + 107) % 128;
    if (!(counterA % 2 != 0)) {
      return faceDetectorModule_ProvideIdFaceDetectorFactory;
    } else {
      throw null;
    }
  }

  public static IncodeIdFaceDetector provideIdFaceDetector(FaceDetectorModule instance,
      RecogManager recogManager) {
    counterB = (counterA + 85) % 128;
    int i = counterB % 2;
    // checkNotNullFromProvides throws if the module method returns null, because this binding is
    // not declared nullable and injection sites expect a real detector.
    IncodeIdFaceDetector incodeIdFaceDetector = Preconditions.checkNotNullFromProvides(instance.provideIdFaceDetector(recogManager));
    counterB = (counterA + 83) % 128;
    int i2 = counterB % 2;
    return incodeIdFaceDetector;
  }

  /**
   * Returns Object because Factory is used raw here; callers receive an IncodeIdFaceDetector.
   */
  @Override
  public final Object get() {
    counterB = (counterA + 125) % 128;
    IncodeIdFaceDetector detector;
    if (counterB % 2 == 0) {
      detector = provideDetector();
      int i = 46 / 0;
    } else {
      detector = provideDetector();
    }
    counterA = (counterB + 19) % 128;
    int i2 = counterA % 2;
    return detector;
  }

  /**
   * Typed form of get: it reads a fresh RecogManager from the provider and routes it through the
   * static provider method with this factory's module.
   */
  public final IncodeIdFaceDetector provideDetector() {
    counterA = (counterB + 103) % 128;
    if (!(counterA % 2 == 0)) {
      provideIdFaceDetector(module, recogManagerProvider.get());
      throw null;
    } else {
      return provideIdFaceDetector(module, recogManagerProvider.get());
    }
  }
}
