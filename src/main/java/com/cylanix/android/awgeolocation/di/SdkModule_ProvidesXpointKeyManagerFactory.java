/*
 * Builds the IXpointClientKeyFetcher from a RetrofitWrapper and an ICallbackStore through the
 * module's providesXpointKeyManager, returning it after a null check. get() resolves the wrapper
 * before the callback store and keeps neither, so each call resolves both again and calls the
 * module anew.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.retrofit.RetrofitWrapper;
import com.cylanix.android.awgeolocation.store.ICallbackStore;
import com.cylanix.android.awgeolocation.xpoint.IXpointClientKeyFetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesXpointKeyManagerFactory implements Factory<IXpointClientKeyFetcher> {
  private final SdkModule module;

  /**
   * Although the field is named for Retrofit, it is a Provider<RetrofitWrapper>, which yields the
   * wrapper type that SdkModule_ProvidesRetrofitWrapperFactory also produces.
   */
  private final Provider<RetrofitWrapper> retrofitProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  public SdkModule_ProvidesXpointKeyManagerFactory(SdkModule module,
      Provider<RetrofitWrapper> retrofitProvider, Provider<ICallbackStore> callbackStoreProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.callbackStoreProvider = callbackStoreProvider;
  }

  @Override
  public IXpointClientKeyFetcher get() {
    // If the RetrofitWrapper provider throws, the callback store is never requested.
    return providesXpointKeyManager(module, retrofitProvider.get(), callbackStoreProvider.get());
  }

  public static SdkModule_ProvidesXpointKeyManagerFactory create(SdkModule module,
      Provider<RetrofitWrapper> retrofitProvider, Provider<ICallbackStore> callbackStoreProvider) {
    return new SdkModule_ProvidesXpointKeyManagerFactory(module, retrofitProvider, callbackStoreProvider);
  }

  public static IXpointClientKeyFetcher providesXpointKeyManager(SdkModule instance,
      RetrofitWrapper retrofit, ICallbackStore callbackStore) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesXpointKeyManager(retrofit, callbackStore));
  }
}
