/*
 * Supplies an ICoreWebViewFactory to Dagger from LibraryModule.provideCoreWebViewFactory, which
 * takes no dependencies, so the factory holds only the module.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.corewebview.ICoreWebViewFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideCoreWebViewFactoryFactory implements Factory<ICoreWebViewFactory> {
  /**
   * The module whose provideCoreWebViewFactory is called; if it is null, get() fails with
   * NullPointerException.
   */
  private final LibraryModule module;

  public LibraryModule_ProvideCoreWebViewFactoryFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public ICoreWebViewFactory get() {
    // No result is kept, so each get() calls the module method again.
    return provideCoreWebViewFactory(module);
  }

  public static LibraryModule_ProvideCoreWebViewFactoryFactory create(LibraryModule module) {
    return new LibraryModule_ProvideCoreWebViewFactoryFactory(module);
  }

  public static ICoreWebViewFactory provideCoreWebViewFactory(LibraryModule instance) {
    // checkNotNullFromProvides turns a null from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreWebViewFactory());
  }
}
