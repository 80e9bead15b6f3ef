/*
 * Assembles the SDK's shared object graph by hand, in the form of a Dagger component. The Builder
 * collects the module instances and supplies defaults for the optional ones; build() passes them
 * to BaseComponentImpl. BaseComponentImpl wires one memoized provider per dependency, with the
 * database, network, interceptor and recognition objects feeding each other, then serves them
 * through the BaseComponent getters. Providers must be assigned in dependency order during
 * construction, because each factory captures the provider fields that already exist at that
 * moment. Face detectors are the exception: they are built fresh on every request from the stored
 * FaceDetectorModule and the shared RecogManager.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule_ProvidesApplicationFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule_ProvideIdFaceDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule_ProvideSelfieFaceDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule_ProvidesRecogKitManagerFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule_ProvidesRecogKitManagerObservableFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_CreateBarcodeDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesDelayedOnboardingDatabaseFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesUserSharedPreferencesFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesWelcomeDatabaseFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesDownloadProgressBusFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesDownloadProgressInterceptorFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesLoggingInterceptorFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesOkHttpClientFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesOkHttpClientUnsecuredFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesRetrofitApiFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesRetrofitApiUnsecuredFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesSSLConfigFactory;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Exposes no instances itself; the private constructor leaves builder() as the only way to obtain
 * a component.
 */
@DaggerGenerated
public final class DaggerBaseComponent {
  private static int stateA;
  private static int stateB = 1;

  private DaggerBaseComponent() {}

  /**
   * Returns a new, empty Builder on each call, so separate builders never share module settings.
   */
  public static Builder builder() {
    Builder builder = new Builder();
    int i = stateA + 17;
    stateB = i % 128;
    int i1 = i % 2;
    return builder;
  }

  /**
   * Holds the module instances until build(); application and network modules have no default and
   * must be set, the other three are created on demand.
   */
  public static final class Builder {
    private static int stateB = 1;
    private static int stateA;
    /**
     * Left null here; build() substitutes a default FaceDetectorModule, and no setter for it
     * appears in this Builder.
     */
    private FaceDetectorModule faceDetectorModule;
    private NetworkModule networkModule;
    private FaceRecogModule faceRecogModule;
    private ApplicationModule applicationModule;
    private LocalModule localModule;

    Builder() {
    }

    /**
     * Rejects a null module at once through checkNotNull, so a missing network module surfaces
     * here rather than later in build().
     */
    public final Builder networkModule(NetworkModule networkModule) {
      int i = stateA + 5;
      stateB = i % 128;
      int i1 = i % 2;
      this.networkModule = Preconditions.checkNotNull(networkModule);
      int i2 = stateA + 43;
      stateB = i2 % 128;
      int i3 = i2 % 2;
      return this;
    }

    /**
     * Stores the application module after a non-null check; build() refuses to proceed without it.
     */
    public final Builder applicationModule(ApplicationModule applicationModule) {
      int i = stateB + 91;
      stateA = i % 128;
      if (i % 2 == 0) {
        this.applicationModule = Preconditions.checkNotNull(applicationModule);
        return this;
      }
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      throw null;
    }

    /**
     * Produces a component whose providers are already wired; each call yields a separate
     * BaseComponentImpl with its own memoized singletons.
     */
    public final BaseComponent build() {
      // Dagger's checkBuilderRequirement fails when the field is still null, so both required
      // modules are validated before any default is created.
      Preconditions.checkBuilderRequirement(this.applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(this.networkModule, NetworkModule.class);
      // The local, face-detector and face-recognition modules take a no-argument default when not
      // supplied, so a caller only has to set the two required modules.
      if (this.localModule == null) {
        this.localModule = new LocalModule();
        int i2 = stateB + 23;
        stateA = i2 % 128;
        int i3 = i2 % 2;
      }
      if (this.faceDetectorModule == null) {
        this.faceDetectorModule = new FaceDetectorModule();
      }
      if (this.faceRecogModule == null) {
        this.faceRecogModule = new FaceRecogModule();
      }
      // The argument order must match the BaseComponentImpl constructor, which differs from the
      // field order above.
      BaseComponentImpl baseComponentImpl = new BaseComponentImpl(this.applicationModule, this.networkModule, this.localModule, this.faceDetectorModule, this.faceRecogModule);
      int i4 = stateB + 75;
      stateA = i4 % 128;
      if (i4 % 2 == 0) {
        return baseComponentImpl;
      }
      int i5 = 42 / 0;
      return baseComponentImpl;
    }
  }

  /**
   * Keeps one DoubleCheck-wrapped provider per scoped dependency, so each getter returns the same
   * instance for the lifetime of this component.
   */
  static final class BaseComponentImpl implements BaseComponent {
    private static int stateA;
    private static int stateB = 1;
    private Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider;
    private Provider<Retrofit> retrofitApiUnsecuredProvider;
    private Provider<AuthenticationInterceptor> authenticationInterceptorProvider;
    private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<WelcomeDatabase> welcomeDatabaseProvider;
    private Provider<E2EEInterceptor> e2eeInterceptorProvider;
    private Provider<Application> applicationProvider;
    private Provider<RecogManager> recogManagerProvider;
    private Provider<IncodeWelcome.SSLConfig> sslConfigProvider;
    private Provider<Observable<RecogManager>> recogManagerObservableProvider;
    private Provider<DelayedOnboardingDatabase> delayedOnboardingDatabaseProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<PublishSubject<ProgressState>> downloadProgressBusProvider;
    private Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptorProvider;
    private Provider<ConnectivityInterceptor> connectivityInterceptorProvider;
    private Provider<Retrofit> retrofitApiProvider;
    private Provider<OkHttpClient> okHttpClientUnsecuredProvider;
    private Provider<BarcodeDetector> barcodeDetectorProvider;
    /**
     * Self-reference kept as a field; nothing shown here reads it.
     */
    private final BaseComponentImpl baseComponentImpl = this;
    /**
     * Stored directly instead of as a provider because the face detectors are built per call in
     * getIdFaceDetector and getSelfieFaceDetector.
     */
    private final FaceDetectorModule faceDetectorModule;

    /**
     * The face-detector module is assigned before dispatch runs, so it is already set by the time
     * any provider exists.
     */
    BaseComponentImpl(ApplicationModule applicationModule, NetworkModule networkModule, LocalModule localModule, FaceDetectorModule faceDetectorModule, FaceRecogModule faceRecogModule) {
        this.faceDetectorModule = faceDetectorModule;
        // Passes the component and its four remaining modules in the slot order that
        // initialize(Object[]) casts them back from: 0 component, 1 application, 2 network, 3
        // local, 4 face recognition.
        dispatch(new Object[]{this, applicationModule, networkModule, localModule, faceRecogModule}, -969678039, 969678039, System.identityHashCode(this));
    }

    /**
     * Routes to provider initialization or to the observable lookup, depending on the key pair.
     */
    public static Object dispatch(Object[] args, int key, int salt, int hash) {
        // Takes the complements of salt and hash once, and the combined expression below reuses
        // them.
        int notSalt = ~salt;
        int notHash = ~hash;
        // The mixed arithmetic and bitwise result is compared with 1: any other value runs
        // initialize, exactly 1 runs observableRecogManager, and in both cases args is passed
        // through unchanged.
        return key * 319 + salt * -317 + (~(~key | hash) | notSalt) * -318 + (~(notSalt | hash) | ~(notHash | key | salt)) * 318
                + (~(key | salt | hash) | ~(notSalt | notHash | key)) * 318 != 1 ? initialize(args)
                : observableRecogManager(args);
    }

    private void initialize(ApplicationModule applicationModule, NetworkModule networkModule, LocalModule localModule, FaceRecogModule faceRecogModule) {
        dispatch(new Object[]{this, applicationModule, networkModule, localModule, faceRecogModule}, -969678039, 969678039, System.identityHashCode(this));
    }

    /**
     * Static so that dispatch can call it; it reaches the instance only through args[0] and always
     * returns null.
     */
    private static Object initialize(Object[] args) {
        BaseComponentImpl impl = (BaseComponentImpl) args[0];
        ApplicationModule applicationModule = (ApplicationModule) args[1];
        NetworkModule networkModule = (NetworkModule) args[2];
        LocalModule localModule = (LocalModule) args[3];
        FaceRecogModule faceRecogModule = (FaceRecogModule) args[4];
        int i = stateB + 103;
        stateA = i % 128;
        int i1 = i % 2;
        // The application provider comes first because the preferences, both databases, the
        // recognition manager, the barcode detector and the connectivity interceptor are all
        // created from it.
        impl.applicationProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(applicationModule));
        // Must precede recogManagerProvider, which receives this preferences provider as its
        // second dependency.
        impl.sharedPreferencesProvider = DoubleCheck.provider(LocalModule_ProvidesUserSharedPreferencesFactory.create(localModule, impl.applicationProvider));
        impl.welcomeDatabaseProvider = DoubleCheck.provider(LocalModule_ProvidesWelcomeDatabaseFactory.create(localModule, impl.applicationProvider));
        impl.delayedOnboardingDatabaseProvider = DoubleCheck.provider(LocalModule_ProvidesDelayedOnboardingDatabaseFactory.create(localModule, impl.applicationProvider));
        // The recognition manager depends on the application and preferences providers assigned
        // above; the observable provider on the next line wraps it, so this order cannot be
        // swapped.
        impl.recogManagerProvider = DoubleCheck.provider(FaceRecogModule_ProvidesRecogKitManagerFactory.create(faceRecogModule, impl.applicationProvider, impl.sharedPreferencesProvider));
        impl.recogManagerObservableProvider = DoubleCheck.provider(FaceRecogModule_ProvidesRecogKitManagerObservableFactory.create(faceRecogModule, impl.recogManagerProvider));
        impl.barcodeDetectorProvider = DoubleCheck.provider(LocalModule_CreateBarcodeDetectorFactory.create(localModule, impl.applicationProvider));
        // The progress bus is created before the download interceptor because the interceptor's
        // factory receives this same memoized provider, tying the interceptor to the subject that
        // getDownloadProgressBus exposes.
        impl.downloadProgressBusProvider = DoubleCheck.provider(NetworkModule_ProvidesDownloadProgressBusFactory.create(networkModule));
        impl.downloadProgressInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvidesDownloadProgressInterceptorFactory.create(networkModule, impl.downloadProgressBusProvider));
        // These interceptor factories take no module; DoubleCheck still gives each interceptor one
        // instance per component.
        impl.e2eeInterceptorProvider = DoubleCheck.provider(E2EEInterceptor_Factory.create());
        impl.loggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvidesLoggingInterceptorFactory.create(networkModule));
        impl.authenticationInterceptorProvider = DoubleCheck.provider(AuthenticationInterceptor_Factory.create());
        impl.connectivityInterceptorProvider = DoubleCheck.provider(ConnectivityInterceptor_Factory.create(impl.applicationProvider));
        impl.sslConfigProvider = DoubleCheck.provider(NetworkModule_ProvidesSSLConfigFactory.create(networkModule));
        impl.sslPinningErrorInterceptorProvider = DoubleCheck.provider(SSLPinningErrorInterceptor_Factory.create());
        // Every interceptor provider and the SSL config provider must be assigned before this
        // line, since the client factory captures them in this exact argument order.
        impl.okHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(networkModule, impl.downloadProgressInterceptorProvider, impl.e2eeInterceptorProvider, impl.loggingInterceptorProvider, impl.authenticationInterceptorProvider, impl.connectivityInterceptorProvider, impl.sslConfigProvider, impl.sslPinningErrorInterceptorProvider));
        impl.retrofitApiProvider = DoubleCheck.provider(NetworkModule_ProvidesRetrofitApiFactory.create(networkModule, impl.okHttpClientProvider));
        // Built from the same interceptor and SSL config providers as the secured client, so both
        // clients draw any interceptor from one memoized instance; only the factory that combines
        // them differs.
        impl.okHttpClientUnsecuredProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientUnsecuredFactory.create(networkModule, impl.downloadProgressInterceptorProvider, impl.e2eeInterceptorProvider, impl.loggingInterceptorProvider, impl.authenticationInterceptorProvider, impl.connectivityInterceptorProvider, impl.sslConfigProvider, impl.sslPinningErrorInterceptorProvider));
        // Depends on the unsecured client above, which keeps the two Retrofit instances on
        // separate OkHttp clients.
        impl.retrofitApiUnsecuredProvider = DoubleCheck.provider(NetworkModule_ProvidesRetrofitApiUnsecuredFactory.create(networkModule, impl.okHttpClientUnsecuredProvider));
        int i2 = stateB + 111;
        stateA = i2 % 128;
        if (i2 % 2 == 0) {
            return null;
        }
        int i3 = 44 / 0;
        return null;
    }

    /**
     * Static counterpart of getObservableRecogManager, reached through dispatch with the component
     * in args[0].
     */
    private static Object observableRecogManager(Object[] args) {
        BaseComponentImpl impl = (BaseComponentImpl) args[0];
        int i2 = stateA + 25;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        // Reads the memoized observable, which wraps the single RecogManager, so repeated lookups
        // return the same Observable.
        Observable<RecogManager> observable = impl.recogManagerObservableProvider.get();
        int i4 = stateA + 3;
        stateB = i4 % 128;
        if (i4 % 2 != 0) {
            return observable;
        }
        throw null;
    }

    /**
     * Returns the Application supplied by ApplicationModule, memoized so the same object is
     * returned each time.
     */
    @Override
    public final Application getApplication() {
        int i2 = stateB + 99;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        Application application = this.applicationProvider.get();
        int i4 = stateA + 117;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        return application;
    }

    /**
     * Gives every caller one shared BarcodeDetector, created lazily from the application on first
     * access.
     */
    @Override
    public final BarcodeDetector getBarcodeDetector() {
        int i2 = stateB + 97;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        BarcodeDetector barcodeDetector = this.barcodeDetectorProvider.get();
        int i4 = stateB + 81;
        stateA = i4 % 128;
        if (i4 % 2 == 0) {
            return barcodeDetector;
        }
        throw null;
    }

    /**
     * Reads the memoized WelcomeDatabase, which is built from the application on the first call.
     */
    @Override
    public final WelcomeDatabase getDatabase() {
        int i2 = stateA + 43;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            WelcomeDatabase welcomeDatabase = this.welcomeDatabaseProvider.get();
            int i3 = stateB + 57;
            stateA = i3 % 128;
            if (i3 % 2 == 0) {
                return welcomeDatabase;
            }
            throw null;
        }
        WelcomeDatabase welcomeDatabase2 = this.welcomeDatabaseProvider.get();
        throw null;
    }

    /**
     * Returns the lazily created DelayedOnboardingDatabase; it is a separate instance from
     * WelcomeDatabase, even though both come from LocalModule.
     */
    @Override
    public final DelayedOnboardingDatabase getDelayedOnboardingDatabase() {
        int i2 = stateB + 81;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        DelayedOnboardingDatabase delayedOnboardingDatabase = this.delayedOnboardingDatabaseProvider.get();
        int i4 = stateA + 23;
        stateB = i4 % 128;
        if (i4 % 2 != 0) {
            return delayedOnboardingDatabase;
        }
        throw null;
    }

    /**
     * Returns the same PublishSubject whose provider the download progress interceptor was wired
     * with, so progress events travel through this one subject.
     */
    @Override
    public final PublishSubject<ProgressState> getDownloadProgressBus() {
        int i2 = stateB + 13;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        PublishSubject<ProgressState> publishSubject = this.downloadProgressBusProvider.get();
        int i4 = stateA + 91;
        stateB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 8 / 0;
            return publishSubject;
        }
        return publishSubject;
    }

    /**
     * Builds a new ID face detector on every call, unlike the scoped getters, passing it the
     * shared RecogManager from the memoized provider.
     */
    @Override
    public final IncodeIdFaceDetector getIdFaceDetector() {
        int i2 = stateB + 125;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        IncodeIdFaceDetector provideIdFaceDetector = FaceDetectorModule_ProvideIdFaceDetectorFactory.provideIdFaceDetector(this.faceDetectorModule, this.recogManagerProvider.get());
        int i4 = stateA + 5;
        stateB = i4 % 128;
        if (i4 % 2 != 0) {
            return provideIdFaceDetector;
        }
        int i5 = 20 / 0;
        return provideIdFaceDetector;
    }

    /**
     * Sends only the component in slot 0, because observableRecogManager reads nothing beyond
     * args[0].
     */
    @Override
    public final Observable<RecogManager> getObservableRecogManager() {
        return (Observable<RecogManager>) dispatch(new Object[]{this}, -751017320, 751017321, System.identityHashCode(this));
    }

    /**
     * Returns the single RecogManager that the face detectors and the observable provider also
     * use.
     */
    @Override
    public final RecogManager getRecogManager() {
        int i2 = stateA + 87;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        RecogManager recogManager = this.recogManagerProvider.get();
        int i4 = stateA + 41;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        return recogManager;
    }

    /**
     * Returns the Retrofit instance backed by the client from NetworkModule's secured client
     * factory, created once per component.
     */
    @Override
    public final Retrofit getRetrofitApi() {
        int i2 = stateA + 17;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            Retrofit retrofit = this.retrofitApiProvider.get();
            int i3 = stateB + 101;
            stateA = i3 % 128;
            int i4 = i3 % 2;
            return retrofit;
        }
        Retrofit retrofit2 = this.retrofitApiProvider.get();
        throw null;
    }

    /**
     * Returns the Retrofit instance backed by the unsecured OkHttp client; it is memoized apart
     * from getRetrofitApi.
     */
    @Override
    public final Retrofit getRetrofitApiUnsecure() {
        int i2 = stateA + 63;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            Retrofit retrofit = this.retrofitApiUnsecuredProvider.get();
            int i3 = stateB + 123;
            stateA = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 33 / 0;
                return retrofit;
            }
            return retrofit;
        }
        Retrofit retrofit2 = this.retrofitApiUnsecuredProvider.get();
        throw null;
    }

    /**
     * Like getIdFaceDetector, creates a new selfie detector each time around the shared
     * RecogManager.
     */
    @Override
    public final IncodeSelfieFaceDetector getSelfieFaceDetector() {
        int i2 = stateA + 115;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            return FaceDetectorModule_ProvideSelfieFaceDetectorFactory.provideSelfieFaceDetector(this.faceDetectorModule, this.recogManagerProvider.get());
        }
        FaceDetectorModule_ProvideSelfieFaceDetectorFactory.provideSelfieFaceDetector(this.faceDetectorModule, this.recogManagerProvider.get());
        throw null;
    }

    /**
     * Both branches read the same memoized provider, so callers always receive the one
     * SharedPreferences instance built from the application.
     */
    @Override
    public final SharedPreferences getSharedPreferences() {
        int i2 = stateB + 35;
        stateA = i2 % 128;
        SharedPreferences sharedPreferences;
        if (i2 % 2 == 0) {
            sharedPreferences = this.sharedPreferencesProvider.get();
        } else {
            sharedPreferences = this.sharedPreferencesProvider.get();
            int i3 = 87 / 0;
        }
        int i4 = stateA + 97;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        return sharedPreferences;
    }
  }
}
