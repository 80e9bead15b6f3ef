/*
 * Exposes LibraryModule.provideSessionRequestCache as an unscoped, unqualified Factory of
 * IRequestCache<ISession>. With no dependencies, get() only calls the static helper on the stored
 * module.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.contract.ISession;
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideSessionRequestCacheFactory implements Factory<IRequestCache<ISession>> {
  private final LibraryModule module;

  public LibraryModule_ProvideSessionRequestCacheFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public IRequestCache<ISession> get() {
    return provideSessionRequestCache(module);
  }

  public static IRequestCache<ISession> provideSessionRequestCache(LibraryModule instance) {
    // The module result passes through checkNotNullFromProvides, so a null cache raises
    // NullPointerException instead of being handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionRequestCache());
  }
}
