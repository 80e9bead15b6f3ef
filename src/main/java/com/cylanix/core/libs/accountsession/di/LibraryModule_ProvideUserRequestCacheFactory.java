/*
 * Wraps LibraryModule.provideUserRequestCache as a Factory of IRequestCache<User> that needs
 * nothing but the module. The metadata marks the binding unscoped and unqualified. get() calls the
 * module on every invocation, so whether callers share one cache depends on what the module
 * returns.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.contract.User;
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideUserRequestCacheFactory implements Factory<IRequestCache<User>> {
  private final LibraryModule module;

  public LibraryModule_ProvideUserRequestCacheFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public IRequestCache<User> get() {
    return provideUserRequestCache(module);
  }

  public static LibraryModule_ProvideUserRequestCacheFactory create(LibraryModule module) {
    return new LibraryModule_ProvideUserRequestCacheFactory(module);
  }

  public static IRequestCache<User> provideUserRequestCache(LibraryModule instance) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRequestCache());
  }
}
