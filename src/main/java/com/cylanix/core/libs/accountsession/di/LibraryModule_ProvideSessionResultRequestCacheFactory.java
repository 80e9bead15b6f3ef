package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.model.SessionResult;
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideSessionResultRequestCacheFactory implements Factory<IRequestCache<SessionResult>> {
  private final LibraryModule module;

  public LibraryModule_ProvideSessionResultRequestCacheFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public IRequestCache<SessionResult> get() {
    return provideSessionResultRequestCache(module);
  }

  public static LibraryModule_ProvideSessionResultRequestCacheFactory create(LibraryModule module) {
    return new LibraryModule_ProvideSessionResultRequestCacheFactory(module);
  }

  public static IRequestCache<SessionResult> provideSessionResultRequestCache(LibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionResultRequestCache());
  }
}
