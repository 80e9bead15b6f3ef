/*
 * Builds the application-wide part of the graph: a coroutine scope, a JSON creator, two plugins
 * gathered into a set, and a plugin registry made from that set. The Builder falls back to a
 * default SingletonModule when none is given. Every individual binding is wrapped in DoubleCheck,
 * so one component returns the same JSON creator and registry on every call. Instance components
 * reach these two objects through provideJSONCreator and providePluginRegistry.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.IJSONCreator;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class DaggerSingletonComponent {
  private DaggerSingletonComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SingletonModule singletonModule;

    private Builder() {
    }

    /**
     * A missing module is not an error here, unlike in the instance builder. A new SingletonModule
     * is created instead.
     */
    public SingletonComponent build() {
      if (singletonModule == null) {
        this.singletonModule = new SingletonModule();
      }
      return new SingletonComponentImpl(singletonModule);
    }

    /**
     * Null is rejected immediately. Skipping this setter leads to the default module in build.
     */
    public Builder singletonModule(SingletonModule module) {
      this.singletonModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  private static final class SingletonComponentImpl implements SingletonComponent {
    private final SingletonComponentImpl singletonComponentImpl = this;

    private Provider<CoroutineScope> providesCoroutineScopeProvider;

    private Provider<IJSONCreator> providesJSONCreatorProvider;

    private Provider<ICoreWebViewPlugin> providesCoreConfigPluginProvider;

    private Provider<ICoreWebViewPlugin> providesInternalNavigationPluginProvider;

    private Provider<Set<ICoreWebViewPlugin>> setOfICoreWebViewPluginProvider;

    private Provider<ICoreWebViewPluginRegistryInternal> providesICoreWebViewPluginRegistryInternalProvider;

    private SingletonComponentImpl(SingletonModule singletonModuleParam) {

      initialize(singletonModuleParam);

    }

    /**
     * The JSON creator and coroutine scope providers must be assigned before the core config
     * plugin factory captures them. The plugin providers must be assigned before the set is built.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SingletonModule singletonModuleParam) {
      this.providesCoroutineScopeProvider = DoubleCheck.provider((Provider) SingletonModule_ProvidesCoroutineScopeFactory.create(singletonModuleParam));
      this.providesJSONCreatorProvider = DoubleCheck.provider((Provider) SingletonModule_ProvidesJSONCreatorFactory.create(singletonModuleParam));
      // This plugin receives the same JSON creator and scope instances the component exposes,
      // since the providers are shared.
      this.providesCoreConfigPluginProvider = DoubleCheck.provider((Provider) SingletonModule_ProvidesCoreConfigPluginFactory.create(singletonModuleParam, providesJSONCreatorProvider, providesCoroutineScopeProvider));
      this.providesInternalNavigationPluginProvider = DoubleCheck.provider((Provider) SingletonModule_ProvidesInternalNavigationPluginFactory.create(singletonModuleParam));
      // builder(2, 0) reserves two single-element providers and no collection providers. The set
      // is not cached itself, but the registry provider below is, so the set is assembled once,
      // when the registry is first requested.
      this.setOfICoreWebViewPluginProvider = SetFactory.<ICoreWebViewPlugin>builder(2, 0).addProvider(providesCoreConfigPluginProvider).addProvider(providesInternalNavigationPluginProvider).build();
      this.providesICoreWebViewPluginRegistryInternalProvider = DoubleCheck.provider((Provider) SingletonModule_ProvidesICoreWebViewPluginRegistryInternalFactory.create(singletonModuleParam, setOfICoreWebViewPluginProvider));
    }

    /**
     * Lazily creates the JSON creator on the first call and returns that same instance afterwards.
     */
    @Override
    public IJSONCreator provideJSONCreator() {
      return providesJSONCreatorProvider.get();
    }

    @Override
    public ICoreWebViewPluginRegistryInternal providePluginRegistry() {
      return providesICoreWebViewPluginRegistryInternalProvider.get();
    }
  }
}
