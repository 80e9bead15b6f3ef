/*
 * Supplies an ICallbackStore built by the module from an ILogHandler. get() resolves the log
 * handler, then the static helper calls providesCallbackStore and throws if the module returns
 * null, so callers never receive a null store.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.android.awgeolocation.store.ICallbackStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesCallbackStoreFactory implements Factory<ICallbackStore> {
  private final SdkModule module;

  /**
   * Source of the log handler. It is only asked inside get(), not in the constructor, so creating
   * the factory does not create the handler.
   */
  private final Provider<ILogHandler> logHandlerProvider;

  public SdkModule_ProvidesCallbackStoreFactory(SdkModule module,
      Provider<ILogHandler> logHandlerProvider) {
    this.module = module;
    this.logHandlerProvider = logHandlerProvider;
  }

  @Override
  public ICallbackStore get() {
    return providesCallbackStore(module, logHandlerProvider.get());
  }

  public static SdkModule_ProvidesCallbackStoreFactory create(SdkModule module,
      Provider<ILogHandler> logHandlerProvider) {
    return new SdkModule_ProvidesCallbackStoreFactory(module, logHandlerProvider);
  }

  public static ICallbackStore providesCallbackStore(SdkModule instance, ILogHandler logHandler) {
    return Preconditions.checkNotNullFromProvides(instance.providesCallbackStore(logHandler));
  }
}
