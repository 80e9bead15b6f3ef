/*
 * Builds the RetrofitWrapper for the SdkModule graph. get() asks the Retrofit provider for an
 * instance and hands it to the module's providesRetrofitWrapper, then rejects a null result. The
 * factory holds no built object, so each get() repeats both the provider call and the module call.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.retrofit.RetrofitWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * SdkScope is recorded here only as metadata, and nothing in this class caches the wrapper it
 * returns.
 */
@ScopeMetadata(
    "com.cylanix.android.awgeolocation.di.SdkScope"
)
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesRetrofitWrapperFactory implements Factory<RetrofitWrapper> {
  private final SdkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SdkModule_ProvidesRetrofitWrapperFactory(SdkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitWrapper get() {
    return providesRetrofitWrapper(module, retrofitProvider.get());
  }

  public static SdkModule_ProvidesRetrofitWrapperFactory create(SdkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SdkModule_ProvidesRetrofitWrapperFactory(module, retrofitProvider);
  }

  public static RetrofitWrapper providesRetrofitWrapper(SdkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitWrapper(retrofit));
  }
}
