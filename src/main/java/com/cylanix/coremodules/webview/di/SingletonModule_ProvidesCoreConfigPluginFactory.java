/*
 * Supplies the singleton-scoped ICoreWebViewPlugin that SingletonModule.providesCoreConfigPlugin
 * creates from a JSON creator and a coroutine scope. get resolves both dependencies in that order
 * and passes them to the static providesCoreConfigPlugin, which throws a NullPointerException when
 * the module returns null. The scope metadata names javax.inject.Singleton, but the class itself
 * stores no instance, so each get call runs the module method again.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.IJSONCreator;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class SingletonModule_ProvidesCoreConfigPluginFactory implements Factory<ICoreWebViewPlugin> {
  private final SingletonModule module;

  private final Provider<IJSONCreator> jsonCreatorProvider;

  /**
   * Unqualified CoroutineScope; the component that builds this factory decides which binding fills
   * it.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SingletonModule_ProvidesCoreConfigPluginFactory(SingletonModule module,
      Provider<IJSONCreator> jsonCreatorProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.jsonCreatorProvider = jsonCreatorProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ICoreWebViewPlugin get() {
    return providesCoreConfigPlugin(module, jsonCreatorProvider.get(), coroutineScopeProvider.get());
  }

  public static SingletonModule_ProvidesCoreConfigPluginFactory create(SingletonModule module,
      Provider<IJSONCreator> jsonCreatorProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SingletonModule_ProvidesCoreConfigPluginFactory(module, jsonCreatorProvider, coroutineScopeProvider);
  }

  public static ICoreWebViewPlugin providesCoreConfigPlugin(SingletonModule instance,
      IJSONCreator jsonCreator, CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(instance.providesCoreConfigPlugin(jsonCreator, coroutineScope));
  }
}
