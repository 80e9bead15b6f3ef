/*
 * Supplies the CoroutineScope from CoroutineModule.providesCoroutineScope as a Dagger Factory. get
 * delegates to a static helper, which calls the module and throws if the result is null. The
 * constructor and create only store the module. The annotations record the LibraryScope scope and
 * the Named qualifier for this binding.
 */
package com.cylanix.core.libs.accountsession.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CoroutineModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final CoroutineModule module;

  public CoroutineModule_ProvidesCoroutineScopeFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return providesCoroutineScope(module);
  }

  public static CoroutineModule_ProvidesCoroutineScopeFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvidesCoroutineScopeFactory(module);
  }

  public static CoroutineScope providesCoroutineScope(CoroutineModule instance) {
    // Calls the module on every invocation; this class keeps no cached scope of its own.
    return Preconditions.checkNotNullFromProvides(instance.providesCoroutineScope());
  }
}
