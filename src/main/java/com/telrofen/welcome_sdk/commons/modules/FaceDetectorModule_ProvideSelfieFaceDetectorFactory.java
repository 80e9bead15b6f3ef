/*
 * Supplies the selfie face detector as a Dagger factory with no scope of its own. create or the
 * constructor keeps the module and a RecogManager provider. get calls provideDetector, which
 * fetches a RecogManager from the provider and hands it, with the module, to the static
 * provideSelfieFaceDetector. That method calls the module's provideSelfieFaceDetector and passes
 * the result through a not-null check. The factory caches nothing, so each get builds a new
 * detector through the module.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class FaceDetectorModule_ProvideSelfieFaceDetectorFactory implements Factory {
  /**
   * The module that holds the real construction logic for the selfie detector; this factory only
   * supplies its argument and validates its output.
   */
  private final FaceDetectorModule module;

  /**
   * Queried per request, so a RecogManager is resolved only when a selfie detector is actually
   * requested.
   */
  private final Provider<RecogManager> recogManagerProvider;
  // Counters that drive the opaque branch checks below.
  private static int counterA = 1;
  private static int counterB = 0;

  public FaceDetectorModule_ProvideSelfieFaceDetectorFactory(FaceDetectorModule module,
      Provider<RecogManager> recogManagerProvider) {
    this.module = module;
    this.recogManagerProvider = recogManagerProvider;
  }

  public static FaceDetectorModule_ProvideSelfieFaceDetectorFactory create(
      FaceDetectorModule module, Provider<RecogManager> recogManagerProvider) {
    FaceDetectorModule_ProvideSelfieFaceDetectorFactory faceDetectorModule_ProvideSelfieFaceDetectorFactory = new FaceDetectorModule_ProvideSelfieFaceDetectorFactory(module, recogManagerProvider);
    counterB = (counterA + 33) % 128;
    int i = counterB % 2;
    return faceDetectorModule_ProvideSelfieFaceDetectorFactory;
  }

  public static IncodeSelfieFaceDetector provideSelfieFaceDetector(FaceDetectorModule instance,
      RecogManager recogManager) {
    counterA = (counterB + 49) % 128;
    boolean z = true;
    if (!(counterA % 2 == 0)) {
      z = false;
    }
    // A null from the module method becomes an exception here rather than reaching an injection
    // site, since the binding is not marked nullable.
    IncodeSelfieFaceDetector incodeSelfieFaceDetector = Preconditions.checkNotNullFromProvides(instance.provideSelfieFaceDetector(recogManager));
    if (z) {
      int i = 26 / 0;
    }
    counterB = (counterA + 39) % 128;
    if (counterB % 2 != 0) {
      int i2 = 46 / 0;
    }
    return incodeSelfieFaceDetector;
  }

  /**
   * Object return type comes from the raw Factory interface; the value is the
   * IncodeSelfieFaceDetector built by provideDetector.
   */
  @Override
  public final Object get() {
    counterB = (counterA + 47) % 128;
    int i = counterB % 2;
    IncodeSelfieFaceDetector provideDetector = provideDetector();
    counterA = (counterB + 89) % 128;
    if (!(counterA % 2 == 0)) {
      return provideDetector;
    }
    throw null;
  }

  /**
   * Both branches obtain the RecogManager from the provider at call time and delegate to the
   * static provider method with this factory's module.
   */
  public final IncodeSelfieFaceDetector provideDetector() {
    counterB = (counterA + 33) % 128;
    if (counterB % 2 != 0) {
      provideSelfieFaceDetector(module, recogManagerProvider.get());
      throw null;
    } else {
      IncodeSelfieFaceDetector provideSelfieFaceDetector = provideSelfieFaceDetector(module, recogManagerProvider.get());
      counterB = (counterA + 83) % 128;
      int i = counterB % 2;
      return provideSelfieFaceDetector;
    }
  }
}
