package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.model.SessionResult;
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideRemoteSessionCacheFactory implements Factory<IRequestCache<SessionResult>> {
  private final LibraryModule module;

  public LibraryModule_ProvideRemoteSessionCacheFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public IRequestCache<SessionResult> get() {
    return provideRemoteSessionCache(module);
  }

  public static LibraryModule_ProvideRemoteSessionCacheFactory create(LibraryModule module) {
    return new LibraryModule_ProvideRemoteSessionCacheFactory(module);
  }

  public static IRequestCache<SessionResult> provideRemoteSessionCache(LibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteSessionCache());
  }
}
