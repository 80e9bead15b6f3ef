/*
 * Assembles the dependency graph behind the repository component: callers configure a Builder with
 * a repository module and a BaseComponent, and build() fills in default modules and constructs
 * IncodeWelcomeRepositoryComponentImpl. The impl's initialize step wires every Provider in
 * dependency order, so each factory receives already-created providers for its inputs. Bridge
 * providers call the BaseComponent again on every get(), while DoubleCheck-wrapped providers
 * create their object once per component instance and hand the same one back afterwards. Getters
 * return either one of those cached instances or a value fetched straight from the BaseComponent
 * after a non-null check.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule_ProvidesGeolocationManagerFactory;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule_ProvidesILocationFetcherFactory;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule_ProvidesIdCaptureKitFactory;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule_ProvidesIdCaptureKitObservableFactory;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository_Factory;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.local.LocalDataSource_Factory;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.secure.EncryptHelper;
import com.telrofen.welcome_sdk.data.secure.EncryptionModule;
import com.telrofen.welcome_sdk.data.secure.EncryptionModule_ProvidesEncryptHelperFactory;
import com.telrofen.welcome_sdk.data.secure.EncryptionModule_ProvidesFieldEncryptorFactory;
import com.telrofen.welcome_sdk.data.secure.FieldEncryptor;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager_Factory;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Outer holder that cannot be instantiated; its only public entry point is the static builder()
 * factory.
 */
@DaggerGenerated
public final class DaggerIncodeWelcomeRepositoryComponent {
  // Counters driving the branch guards; odd/even results pick the normal or the throwing path.
  private static int guardCounter;
  private static int guardState = 1;

  private DaggerIncodeWelcomeRepositoryComponent() {
  }

  /**
   * Each call hands out a new, empty Builder, so separately configured builders never share module
   * or base component references.
   */
  public static Builder builder() {
    Builder builder = new Builder();
    int i = guardCounter + 71;
    guardState = i % 128;
    if ((i % 2 == 0 ? 1 : 0) == 0) {
      return builder;
    }
    throw null;
  }

  /**
   * Each instance owns its own set of scoped providers, so two components built separately produce
   * separate repositories, encryptors, geolocation managers and so on.
   */
  static final class IncodeWelcomeRepositoryComponentImpl implements IncodeWelcomeRepositoryComponent {
    private static int guardCounter;
    private static int guardState = 1;

    /**
     * Scoped provider that combines the local and remote data sources; both the repository getter
     * and the video streaming manager read it, so they see one repository.
     */
    private Provider<IncodeWelcomeRepository> repositoryProvider;

    /**
     * Bridge to the BaseComponent database; it does not cache, so caching comes from the scoped
     * local data source that consumes it.
     */
    private Provider<WelcomeDatabase> getDatabaseProvider;

    /**
     * Service built on the unsecure Retrofit instance, one of the four inputs to the remote data
     * source.
     */
    private Provider<SmileToOnboardService> providesSmileToOnboardServiceUnsecureProvider;

    private Provider<VideoConferenceService> providesVideoConferenceServiceUnsecureProvider;

    /**
     * Bridge to the BaseComponent shared preferences, read by both the local data source and the
     * ID capture kit factories.
     */
    private Provider<SharedPreferences> getSharedPreferencesProvider;

    /**
     * Scoped remote data source that receives both the secure and the unsecure variant of each
     * service.
     */
    private Provider<RemoteDataSource> provideRemoteDataSourceProvider;

    /**
     * Bridge to the BaseComponent application, passed to most factories that need a platform
     * context.
     */
    private Provider<Application> applicationProvider;

    /**
     * Scoped local data source built from application, preferences and database.
     */
    private Provider<LocalDataSource> localDataSourceProvider;

    /**
     * Scoped location fetcher; the geolocation manager factory receives this same provider, so the
     * manager and getILocationFetcher share one fetcher.
     */
    private Provider<LocationFetcher> providesILocationFetcherProvider;

    /**
     * Bridge to the BaseComponent secure Retrofit; only the two secure service factories consume
     * it.
     */
    private Provider<Retrofit> getRetrofitApiProvider;

    private Provider<SmileToOnboardService> providesSmileToOnboardServiceProvider;

    /**
     * Scoped field encryptor that depends on the scoped EncryptHelper provider, so the helper is
     * built on the encryptor's first get().
     */
    private Provider<FieldEncryptor> providesFieldEncryptorProvider;

    private Provider<Retrofit> getRetrofitApiUnsecureProvider;

    /**
     * Scoped streaming manager built from the application and the scoped repository provider.
     */
    private Provider<VideoStreamingManager> videoStreamingManagerProvider;

    private Provider<GeolocationManager> providesGeolocationManagerProvider;

    /**
     * Scoped ID capture kit; the observable provider wraps this same provider rather than creating
     * a second kit.
     */
    private Provider<IdCaptureKitAndroid> providesIdCaptureKitProvider;

    private Provider<EncryptHelper> providesEncryptHelperProvider;

    private Provider<Observable<IdCaptureKitAndroid>> providesIdCaptureKitObservableProvider;

    private Provider<VideoConferenceService> providesVideoConferenceServiceProvider;

    private final IncodeWelcomeRepositoryComponentImpl incodeWelcomeRepositoryComponentImpl = this;

    /**
     * Source for application, preferences, database, both Retrofit instances, barcode and face
     * detectors, recog manager and the download progress bus; pass-through getters read it on each
     * call.
     */
    private final BaseComponent baseComponent;

    /**
     * The field is stored before initialize runs so that pass-through getters can reach the base
     * component, while initialize itself works from the parameters.
     */
    IncodeWelcomeRepositoryComponentImpl(IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModuleParam, RetrofitRestApiModule retrofitRestApiModuleParam, IdDetectorModule idDetectorModuleParam, GeolocationModule geolocationModuleParam, EncryptionModule encryptionModuleParam, BaseComponent baseComponentParam) {
      this.baseComponent = baseComponentParam;
      initialize(incodeWelcomeRepositoryModuleParam, retrofitRestApiModuleParam, idDetectorModuleParam, geolocationModuleParam, encryptionModuleParam, baseComponentParam);
    }

    /**
     * Providers must be created after the ones they take, because each factory's create stores the
     * provider references it is given; placing a line above one of its inputs would hand it a
     * still-null field. DoubleCheck.provider makes the first get() build the object under a lock
     * and later calls return that same instance.
     */
    private void initialize(final IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModuleParam, final RetrofitRestApiModule retrofitRestApiModuleParam, final IdDetectorModule idDetectorModuleParam, final GeolocationModule geolocationModuleParam, final EncryptionModule encryptionModuleParam, final BaseComponent baseComponentParam) {
      this.applicationProvider = new GetApplicationProvider(baseComponentParam);
      this.getSharedPreferencesProvider = new GetSharedPreferencesProvider(baseComponentParam);
      this.getDatabaseProvider = new GetDatabaseProvider(baseComponentParam);
      // Needs the three bridges created just above; for example, the first get() reads
      // application, preferences and database once and then keeps the resulting LocalDataSource.
      this.localDataSourceProvider = DoubleCheck.provider(LocalDataSource_Factory.create(applicationProvider, getSharedPreferencesProvider, getDatabaseProvider));
      this.getRetrofitApiProvider = new GetRetrofitApiProvider(baseComponentParam);
      this.providesSmileToOnboardServiceProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory.create(retrofitRestApiModuleParam, getRetrofitApiProvider));
      this.providesVideoConferenceServiceProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory.create(retrofitRestApiModuleParam, getRetrofitApiProvider));
      this.getRetrofitApiUnsecureProvider = new GetRetrofitApiUnsecureProvider(baseComponentParam);
      this.providesSmileToOnboardServiceUnsecureProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory.create(retrofitRestApiModuleParam, getRetrofitApiUnsecureProvider));
      this.providesVideoConferenceServiceUnsecureProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory.create(retrofitRestApiModuleParam, getRetrofitApiUnsecureProvider));
      // All four service providers above must already exist, since this factory takes the secure
      // and the unsecure Retrofit-based services together.
      this.provideRemoteDataSourceProvider = DoubleCheck.provider(IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory.create(incodeWelcomeRepositoryModuleParam, providesSmileToOnboardServiceProvider, providesVideoConferenceServiceProvider, providesSmileToOnboardServiceUnsecureProvider, providesVideoConferenceServiceUnsecureProvider));
      // Created only after both data source providers, its two inputs, are in place.
      repositoryProvider = DoubleCheck.provider(IncodeWelcomeRepository_Factory.create(localDataSourceProvider, provideRemoteDataSourceProvider));
      this.providesIdCaptureKitProvider = DoubleCheck.provider(IdDetectorModule_ProvidesIdCaptureKitFactory.create(idDetectorModuleParam, applicationProvider, getSharedPreferencesProvider));
      this.providesIdCaptureKitObservableProvider = DoubleCheck.provider(IdDetectorModule_ProvidesIdCaptureKitObservableFactory.create(idDetectorModuleParam, providesIdCaptureKitProvider));
      this.providesILocationFetcherProvider = DoubleCheck.provider(GeolocationModule_ProvidesILocationFetcherFactory.create(geolocationModuleParam, applicationProvider));
      // Receives the scoped fetcher provider from the previous step, not a fresh factory, which is
      // what makes the fetcher shared.
      this.providesGeolocationManagerProvider = DoubleCheck.provider(GeolocationModule_ProvidesGeolocationManagerFactory.create(geolocationModuleParam, applicationProvider, providesILocationFetcherProvider));
      this.providesEncryptHelperProvider = DoubleCheck.provider(EncryptionModule_ProvidesEncryptHelperFactory.create(encryptionModuleParam));
      // The encryptor factory needs both the application bridge and the scoped helper, so the
      // helper provider is created first.
      this.providesFieldEncryptorProvider = DoubleCheck.provider(EncryptionModule_ProvidesFieldEncryptorFactory.create(encryptionModuleParam, applicationProvider, providesEncryptHelperProvider));
      // Comes last among the providers because it depends on the repository provider.
      this.videoStreamingManagerProvider = DoubleCheck.provider(VideoStreamingManager_Factory.create(applicationProvider, repositoryProvider));
      int i = guardState + 49;
      guardCounter = i % 128;
      int i1 = i % 2;
    }

    // Returns the download progress bus when the mixed expression evaluates to 1, otherwise the repository.
    public static Object dispatch(Object[] args, int a, int b, int c) {
      int notC = ~c;
      return a * -949 + b * -949 + (~(~b | notC) | ~(~a | c)) * 1900 + (~(notC | a) | ~(b | c)) * -950
          + (~(a | c) | ~(b | notC)) * 950 != 1 ? resolveRepository(args) : resolveDownloadProgressBus(args);
    }

    /**
     * Casts args[0] back to the component and returns its scoped repository, so every call on one
     * component yields the same IncodeWelcomeRepository instance that the streaming manager was
     * built with.
     */
    private static Object resolveRepository(final Object[] args) {
      IncodeWelcomeRepositoryComponentImpl incodeWelcomeRepositoryComponentImpl = (IncodeWelcomeRepositoryComponentImpl) args[0];
      int i = guardCounter + 43;
      guardState = i % 128;
      int i1 = i % 2 == 0 ? 55 : 70;
      IncodeWelcomeRepository repository = incodeWelcomeRepositoryComponentImpl.repositoryProvider.get();
      if (i1 != 70) {
        int i2 = 24 / 0;
      }
      int i2 = guardCounter + 99;
      guardState = i2 % 128;
      if ((i2 % 2 == 0 ? 59 : 56) == 56) {
        return repository;
      }
      throw null;
    }

    /**
     * Fetches the progress bus from the BaseComponent on every call without caching it here;
     * checkNotNullFromComponent throws NullPointerException if the base component returns null.
     */
    private static Object resolveDownloadProgressBus(final Object[] args) {
      IncodeWelcomeRepositoryComponentImpl incodeWelcomeRepositoryComponentImpl = (IncodeWelcomeRepositoryComponentImpl) args[0];
      int i = guardState + 103;
      guardCounter = i % 128;
      int i1 = i % 2 != 0 ? 1 : 0;
      // The bus identity is whatever the BaseComponent supplies, so any sharing of one
      // PublishSubject between consumers depends on that component.
      PublishSubject<ProgressState> publishSubject = Preconditions.<PublishSubject<ProgressState>>checkNotNullFromComponent(incodeWelcomeRepositoryComponentImpl.baseComponent.getDownloadProgressBus());
      if (i1 == 0) {
        int i2 = guardCounter + 79;
        guardState = i2 % 128;
        if ((i2 % 2 == 0 ? 61 : 12) == 12) {
          return publishSubject;
        }
        throw null;
      }
      throw null;
    }

    /**
     * Pass-through to the BaseComponent with a non-null check; no instance is kept in this
     * component.
     */
    @Override
    public final BarcodeDetector getBarcodeDetector() {
      int i = guardCounter + 75;
      guardState = i % 128;
      int i1 = i % 2;
      BarcodeDetector barcodeDetector = Preconditions.<BarcodeDetector>checkNotNullFromComponent(this.baseComponent.getBarcodeDetector());
      int i2 = guardState + 47;
      guardCounter = i2 % 128;
      int i3 = i2 % 2;
      return barcodeDetector;
    }

    /**
     * Routes through dispatch with this component as the argument, which selects
     * resolveDownloadProgressBus.
     */
    @Override
    public final PublishSubject<ProgressState> getDownloadProgressBus() {
      return (PublishSubject<ProgressState>) dispatch(new Object[]{this}, -1012623662, 1012623663, System.identityHashCode(this));
    }

    /**
     * Reads the BaseComponent's getSelfieFaceDetector, a differently named method, and null-checks
     * the result before returning it.
     */
    @Override
    public final IncodeSelfieFaceDetector getFaceDetector() {
      int i = guardCounter + 85;
      guardState = i % 128;
      if ((i % 2 == 0 ? 7 : 21) == 21) {
        IncodeSelfieFaceDetector incodeSelfieFaceDetector = Preconditions.<IncodeSelfieFaceDetector>checkNotNullFromComponent(this.baseComponent.getSelfieFaceDetector());
        int i1 = guardState + 119;
        guardCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 71 : 78) != 78) {
          int i2 = 16 / 0;
          return incodeSelfieFaceDetector;
        }
        return incodeSelfieFaceDetector;
      }
      IncodeSelfieFaceDetector incodeSelfieFaceDetector = Preconditions.<IncodeSelfieFaceDetector>checkNotNullFromComponent(this.baseComponent.getSelfieFaceDetector());
      throw null;
    }

    /**
     * Returns the scoped encryptor; the first call also builds the EncryptHelper and reads the
     * application from the BaseComponent.
     */
    @Override
    public final FieldEncryptor getFieldEncryptor() {
      int i = guardCounter + 29;
      guardState = i % 128;
      int i1 = i % 2;
      FieldEncryptor fieldEncryptor = this.providesFieldEncryptorProvider.get();
      int i2 = guardCounter + 71;
      guardState = i2 % 128;
      int i3 = i2 % 2;
      return fieldEncryptor;
    }

    /**
     * Scoped geolocation manager; on first use it also creates the shared location fetcher if
     * getILocationFetcher has not done so already.
     */
    @Override
    public final GeolocationManager getGeolocationManager() {
      int i = guardState + 19;
      guardCounter = i % 128;
      GeolocationManager geolocationManager;
      if ((i % 2 != 0 ? 1 : 0) != 0) {
        geolocationManager = this.providesGeolocationManagerProvider.get();
        int i1 = 91 / 0;
      } else {
        geolocationManager = this.providesGeolocationManagerProvider.get();
      }
      int i1 = guardCounter + 93;
      guardState = i1 % 128;
      if ((i1 % 2 == 0 ? 76 : 21) != 21) {
        int i2 = 93 / 0;
        return geolocationManager;
      }
      return geolocationManager;
    }

    /**
     * Returns the same fetcher instance that the geolocation manager received, whichever getter is
     * called first.
     */
    @Override
    public final LocationFetcher getILocationFetcher() {
      int i = guardCounter + 13;
      guardState = i % 128;
      int i1 = i % 2;
      LocationFetcher locationFetcher = this.providesILocationFetcherProvider.get();
      int i2 = guardState + 3;
      guardCounter = i2 % 128;
      if ((i2 % 2 != 0 ? 23 : 66) != 23) {
        return locationFetcher;
      }
      throw null;
    }

    /**
     * Scoped ID capture kit; its first creation reads application and preferences through the
     * bridges.
     */
    @Override
    public final IdCaptureKitAndroid getIdCaptureKitAndroid() {
      int i = guardCounter + 25;
      guardState = i % 128;
      if ((i % 2 == 0 ? 61 : 75) == 75) {
        return this.providesIdCaptureKitProvider.get();
      }
      IdCaptureKitAndroid idCaptureKitAndroid = this.providesIdCaptureKitProvider.get();
      throw null;
    }

    /**
     * The observable comes from the scoped kit provider, so it refers to the same kit that
     * getIdCaptureKitAndroid returns.
     */
    @Override
    public final Observable<IdCaptureKitAndroid> getIdCaptureKitAndroidObservable() {
      int i = guardCounter + 121;
      guardState = i % 128;
      Observable<IdCaptureKitAndroid> o;
      if ((i % 2 == 0 ? 1 : 0) != 0) {
        o = this.providesIdCaptureKitObservableProvider.get();
        int i1 = 48 / 0;
      } else {
        o = this.providesIdCaptureKitObservableProvider.get();
      }
      int i1 = guardState + 109;
      guardCounter = i1 % 128;
      int i2 = i1 % 2;
      return o;
    }

    /**
     * Routes through dispatch with this component as the argument, which selects
     * resolveRepository.
     */
    @Override
    public final IncodeWelcomeRepository getIncodeRepository() {
      return (IncodeWelcomeRepository) dispatch(new Object[]{this}, -1597113415, 1597113415, System.identityHashCode(this));
    }

    /**
     * Pass-through to the BaseComponent recog manager with a non-null check.
     */
    @Override
    public final RecogManager getRecogManager() {
      int i = guardCounter + 115;
      guardState = i % 128;
      int i1 = i % 2 != 0 ? 34 : 2;
      RecogManager recogManager = Preconditions.<RecogManager>checkNotNullFromComponent(this.baseComponent.getRecogManager());
      if (i1 == 34) {
        return recogManager;
      }
      throw null;
    }

    /**
     * Direct pass-through to the BaseComponent, separate from the bridge provider that the secure
     * service factories use; both end up calling the same base method.
     */
    @Override
    public final Retrofit getRetrofitApi() {
      int i = guardCounter + 27;
      guardState = i % 128;
      if ((i % 2 == 0 ? 0 : 1) != 0) {
        Retrofit retrofit = Preconditions.<Retrofit>checkNotNullFromComponent(this.baseComponent.getRetrofitApi());
        int i1 = guardCounter + 123;
        guardState = i1 % 128;
        if ((i1 % 2 == 0 ? 39 : 75) != 39) {
          return retrofit;
        }
        throw null;
      }
      Retrofit retrofit = Preconditions.<Retrofit>checkNotNullFromComponent(this.baseComponent.getRetrofitApi());
      throw null;
    }

    /**
     * Unsecure counterpart of getRetrofitApi, also read directly from the BaseComponent on each
     * call.
     */
    @Override
    public final Retrofit getRetrofitApiUnsecure() {
      int i = guardState + 27;
      guardCounter = i % 128;
      int i1 = i % 2;
      int i2 = 0;
      Retrofit retrofit;
      if ((i1 != 0 ? 0 : 1) != 1) {
        retrofit = Preconditions.<Retrofit>checkNotNullFromComponent(this.baseComponent.getRetrofitApiUnsecure());
        int i3 = 70 / 0;
      } else {
        retrofit = Preconditions.<Retrofit>checkNotNullFromComponent(this.baseComponent.getRetrofitApiUnsecure());
      }
      int i3 = guardCounter + 103;
      guardState = i3 % 128;
      if ((i3 % 2 == 0 ? 1 : i2) != 1) {
        return retrofit;
      }
      throw null;
    }

    /**
     * Returns the scoped streaming manager, which holds the same repository instance as
     * getIncodeRepository.
     */
    @Override
    public final VideoStreamingManager videoStreamingManager() {
      int i = guardState + 63;
      guardCounter = i % 128;
      if ((i % 2 != 0 ? 1 : 0) == 0) {
        VideoStreamingManager videoStreamingManager = this.videoStreamingManagerProvider.get();
        int i1 = guardCounter + 7;
        guardState = i1 % 128;
        int i2 = i1 % 2;
        return videoStreamingManager;
      }
      VideoStreamingManager videoStreamingManager = this.videoStreamingManagerProvider.get();
      throw null;
    }

    /**
     * Adapts the BaseComponent's unsecure Retrofit getter to a Provider so factories can accept
     * it; it caches nothing, and the scoped service providers that consume it call get() only once
     * each.
     */
    static final class GetRetrofitApiUnsecureProvider implements Provider<Retrofit> {
      private static int guardCounter;
      private static int guardState = 1;
      private final BaseComponent baseComponent;

      GetRetrofitApiUnsecureProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      /**
       * Reads the unsecure Retrofit from the BaseComponent and fails with NullPointerException if
       * it is null.
       */
      private Retrofit retrofitApiUnsecure() {
        int i = guardState + 67;
        guardCounter = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        Retrofit retrofit;
        if ((i1 != 0 ? 1 : 0) != 0) {
          retrofit = Preconditions.<Retrofit>checkNotNullFromComponent(this.baseComponent.getRetrofitApiUnsecure());
          int i3 = 65 / 0;
        } else {
          retrofit = Preconditions.<Retrofit>checkNotNullFromComponent(this.baseComponent.getRetrofitApiUnsecure());
        }
        int i3 = guardCounter + 43;
        guardState = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : i2) != 1) {
          return retrofit;
        }
        throw null;
      }

      /**
       * Each call reaches the BaseComponent again through retrofitApiUnsecure.
       */
      @Override
      public final Retrofit get() {
        int i = guardCounter + 31;
        guardState = i % 128;
        Retrofit retrofit;
        if ((i % 2 == 0 ? 18 : 48) != 18) {
          retrofit = retrofitApiUnsecure();
        } else {
          retrofit = retrofitApiUnsecure();
          int i1 = 85 / 0;
        }
        int i1 = guardState + 21;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        return retrofit;
      }
    }

    /**
     * Provider adapter for the secure Retrofit; like the unsecure one it holds no instance and
     * defers every get() to the BaseComponent.
     */
    static final class GetRetrofitApiProvider implements Provider<Retrofit> {
      private static int guardState = 1;
      private static int guardCounter;
      private final BaseComponent baseComponent;

      GetRetrofitApiProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      /**
       * Null-checked read of the BaseComponent's secure Retrofit.
       */
      private Retrofit retrofitApi() {
        int i = guardState + 89;
        guardCounter = i % 128;
        Retrofit retrofit;
        if ((i % 2 != 0 ? 37 : 14) != 14) {
          retrofit = Preconditions.<Retrofit>checkNotNullFromComponent(this.baseComponent.getRetrofitApi());
          int i1 = 44 / 0;
        } else {
          retrofit = Preconditions.<Retrofit>checkNotNullFromComponent(this.baseComponent.getRetrofitApi());
        }
        int i1 = guardCounter + 29;
        guardState = i1 % 128;
        if ((i1 % 2 == 0 ? 41 : 20) != 20) {
          int i2 = 38 / 0;
          return retrofit;
        }
        return retrofit;
      }

      @Override
      public final Retrofit get() {
        int i = guardState + 109;
        guardCounter = i % 128;
        if ((i % 2 != 0 ? 91 : 28) != 91) {
          return retrofitApi();
        }
        retrofitApi();
        throw null;
      }
    }

    /**
     * Provider adapter for the database; the scoped local data source is its only consumer in
     * initialize, so in practice it is read when that source is first built.
     */
    static final class GetDatabaseProvider implements Provider<WelcomeDatabase> {
      private static int guardCounter;
      private static int guardState = 1;
      private final BaseComponent baseComponent;

      GetDatabaseProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      /**
       * Null-checked read of the BaseComponent database.
       */
      private WelcomeDatabase database() {
        int i = guardState + 15;
        guardCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
          return Preconditions.<WelcomeDatabase>checkNotNullFromComponent(this.baseComponent.getDatabase());
        }
        WelcomeDatabase welcomeDatabase = Preconditions.<WelcomeDatabase>checkNotNullFromComponent(this.baseComponent.getDatabase());
        throw null;
      }

      @Override
      public final WelcomeDatabase get() {
        int i = guardCounter + 123;
        guardState = i % 128;
        int i1 = i % 2;
        WelcomeDatabase welcomeDatabase = database();
        int i2 = guardCounter + 25;
        guardState = i2 % 128;
        if ((i2 % 2 == 0 ? 49 : 97) != 49) {
          return welcomeDatabase;
        }
        throw null;
      }
    }

    /**
     * Provider adapter for shared preferences, consumed by both the local data source and the ID
     * capture kit factories.
     */
    static final class GetSharedPreferencesProvider implements Provider<SharedPreferences> {
      private static int guardState = 1;
      private static int guardCounter;
      private final BaseComponent baseComponent;

      GetSharedPreferencesProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      /**
       * Null-checked read of the BaseComponent shared preferences.
       */
      private SharedPreferences sharedPreferences() {
        int i = guardCounter + 11;
        guardState = i % 128;
        int i1 = i % 2;
        SharedPreferences sharedPreferences = Preconditions.<SharedPreferences>checkNotNullFromComponent(this.baseComponent.getSharedPreferences());
        int i2 = guardCounter + 15;
        guardState = i2 % 128;
        int i3 = i2 % 2;
        return sharedPreferences;
      }

      @Override
      public final SharedPreferences get() {
        int i = guardCounter + 75;
        guardState = i % 128;
        SharedPreferences sharedPreferences;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
          sharedPreferences = sharedPreferences();
        } else {
          sharedPreferences = sharedPreferences();
          int i1 = 7 / 0;
        }
        int i1 = guardCounter + 53;
        guardState = i1 % 128;
        int i2 = i1 % 2;
        return sharedPreferences;
      }
    }

    /**
     * Provider adapter for the application, the most widely used bridge in initialize.
     */
    static final class GetApplicationProvider implements Provider<Application> {
      private static int guardCounter;
      private static int guardState = 1;
      private final BaseComponent baseComponent;

      GetApplicationProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      /**
       * Null-checked read of the BaseComponent application.
       */
      private Application application() {
        int i = guardState + 31;
        guardCounter = i % 128;
        int i1 = i % 2;
        Application application = Preconditions.<Application>checkNotNullFromComponent(this.baseComponent.getApplication());
        int i2 = guardCounter + 63;
        guardState = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
          return application;
        }
        throw null;
      }

      @Override
      public final Application get() {
        int i = guardCounter + 95;
        guardState = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 1) {
          return application();
        }
        application();
        throw null;
      }
    }
  }

  /**
   * Collects modules before construction; only the repository module and the base component have
   * setters, and the other three modules are created by build().
   */
  public static final class Builder {
    private static int guardCounter;
    private static int guardState = 1;

    /**
     * No setter exists for this field, so build() is what assigns it, using a default module.
     */
    private IdDetectorModule idDetectorModule;

    /**
     * Also assigned only by build(), with a no-argument RetrofitRestApiModule.
     */
    private RetrofitRestApiModule retrofitModule;

    private EncryptionModule encryptionModule;

    /**
     * Required: build() fails when it is still unset.
     */
    private IncodeWelcomeRepositoryModule repositoryModule;

    private GeolocationModule geolocationModule;

    /**
     * Required: build() fails when it is still unset, checked after the default modules are filled
     * in.
     */
    private BaseComponent baseComponent;

    Builder() {
    }

    /**
     * checkNotNull rejects null right away with NullPointerException instead of waiting for
     * build(); calling it again replaces the earlier value, and it returns this for chaining.
     */
    public final Builder baseComponent(BaseComponent baseComponent) {
      int i = guardCounter + 121;
      guardState = i % 128;
      int i1 = i % 2;
      this.baseComponent = Preconditions.<BaseComponent>checkNotNull(baseComponent);
      int i2 = guardState + 5;
      guardCounter = i2 % 128;
      if ((i2 % 2 != 0 ? 57 : 47) != 47) {
        int i3 = 4 / 0;
        return this;
      }
      return this;
    }

    /**
     * Same contract as baseComponent: a null argument throws at once, and a later call overwrites
     * the stored module.
     */
    public final Builder repositoryModule(IncodeWelcomeRepositoryModule repositoryModule) {
      int i = guardCounter + 17;
      guardState = i % 128;
      if ((i % 2 == 0 ? 1 : 0) != 1) {
        this.repositoryModule = Preconditions.<IncodeWelcomeRepositoryModule>checkNotNull(repositoryModule);
      } else {
        this.repositoryModule = Preconditions.<IncodeWelcomeRepositoryModule>checkNotNull(repositoryModule);
        int i1 = 90 / 0;
      }
      return this;
    }

    /**
     * The repository module is checked first; checkBuilderRequirement throws IllegalStateException
     * naming the missing class. Default modules are written back into the builder fields, so
     * calling build() twice reuses those module instances while still creating a new component
     * each time.
     */
    public final IncodeWelcomeRepositoryComponent build() {
      Preconditions.checkBuilderRequirement(repositoryModule, IncodeWelcomeRepositoryModule.class);
      if (retrofitModule == null) {
        retrofitModule = new RetrofitRestApiModule();
        int i = guardCounter + 27;
        guardState = i % 128;
        int i1 = i % 2;
      }
      if (idDetectorModule == null) {
        this.idDetectorModule = new IdDetectorModule();
      }
      if (geolocationModule == null) {
        this.geolocationModule = new GeolocationModule();
      }
      if (encryptionModule == null) {
        this.encryptionModule = new EncryptionModule();
        int i = guardCounter + 109;
        guardState = i % 128;
        int i1 = i % 2;
      }
      // Checked after the defaults are assigned, so a build() without a base component still
      // leaves the default modules stored on the builder before it throws.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      // Argument order must match the impl constructor: repository, Retrofit, ID detector,
      // geolocation, encryption, then base component.
      return new IncodeWelcomeRepositoryComponentImpl(repositoryModule, retrofitModule, idDetectorModule, geolocationModule, encryptionModule, baseComponent);
    }
  }
}
