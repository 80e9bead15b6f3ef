/*
 * Exposes the RecogManager as an RxJava Observable for the Dagger graph. The constructor or create
 * keeps the module and a RecogManager provider. get calls provideObservable, which wraps the
 * provider in DoubleCheck.lazy and hands that Lazy to the static
 * providesRecogKitManagerObservable. That method asks the module for the Observable and rejects
 * null. Because a Lazy is passed instead of a manager, the RecogManager is not built when the
 * Observable is created, only when the module's code calls get on the Lazy.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Observable;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class FaceRecogModule_ProvidesRecogKitManagerObservableFactory implements Factory {
  /**
   * The module that turns the Lazy RecogManager into an Observable.
   */
  private final FaceRecogModule module;

  /**
   * Despite its name, this holds a plain Provider; it becomes a Lazy only when provideObservable
   * wraps it.
   */
  private final Provider<RecogManager> recogKitManagerLazyProvider;
  // Counters that drive the opaque branch checks below.
  private static int counterA = 0;
  private static int counterB = 1;

  public FaceRecogModule_ProvidesRecogKitManagerObservableFactory(FaceRecogModule module,
      Provider<RecogManager> recogKitManagerLazyProvider) {
    this.module = module;
    this.recogKitManagerLazyProvider = recogKitManagerLazyProvider;
  }

  public static FaceRecogModule_ProvidesRecogKitManagerObservableFactory create(
      FaceRecogModule module, Provider<RecogManager> recogKitManagerLazyProvider) {
    FaceRecogModule_ProvidesRecogKitManagerObservableFactory faceRecogModule_ProvidesRecogKitManagerObservableFactory = new FaceRecogModule_ProvidesRecogKitManagerObservableFactory(module, recogKitManagerLazyProvider);
    counterA = (counterB + 77) % 128;
    int i = counterA % 2;
    return faceRecogModule_ProvidesRecogKitManagerObservableFactory;
  }

  public static Observable<RecogManager> providesRecogKitManagerObservable(FaceRecogModule instance,
      Lazy<RecogManager> recogManagerLazy) {
    counterB = (counterA + 57) % 128;
    int i = counterB % 2;
    // The module receives the Lazy, not a resolved manager, so building the RecogManager is
    // deferred until the Observable's logic asks for it.
    Observable<RecogManager> providesRecogKitManagerObservable = instance.providesRecogKitManagerObservable(recogManagerLazy);
    // A null Observable from the module becomes an exception here, since consumers subscribe to
    // the result directly.
    Observable<RecogManager> checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(providesRecogKitManagerObservable);
    counterA = (counterB + 19) % 128;
    if (counterA % 2 == 0) {
      return checkNotNullFromProvides;
    }
    throw null;
  }

  /**
   * Object return type comes from the raw Factory; the value is the Observable<RecogManager> from
   * provideObservable.
   */
  @Override
  public final Object get() {
    counterA = (counterB + 3) % 128;
    int i = counterA % 2;
    Observable<RecogManager> provideObservable = provideObservable();
    counterB = (counterA + 125) % 128;
    if (counterB % 2 != 0) {
      return provideObservable;
    }
    throw null;
  }

  /**
   * DoubleCheck.lazy memoizes the provider, so within one returned Observable the RecogManager is
   * created at most once even if the Lazy is read repeatedly. Each call here wraps the provider in
   * a new Lazy.
   */
  public final Observable<RecogManager> provideObservable() {
    counterA = (counterB + 29) % 128;
    Observable<RecogManager> providesRecogKitManagerObservable;
    if (!(counterA % 2 != 0)) {
      providesRecogKitManagerObservable = providesRecogKitManagerObservable(module, DoubleCheck.lazy(recogKitManagerLazyProvider));
    } else {
      providesRecogKitManagerObservable = providesRecogKitManagerObservable(module, DoubleCheck.lazy(recogKitManagerLazyProvider));
      int i = 75 / 0;
    }
    counterA = (counterB + 85) % 128;
    if (!(counterA % 2 != 0)) {
      return providesRecogKitManagerObservable;
    }
    throw null;
  }
}
