package com.cylanix.sportsbook.di;

import com.cylanix.android.core.EventBus;
import com.cylanix.sportsbook.behaviours.FlavourUpdateBehaviourAdapter;
import com.cylanix.sportsbook.updates.UpdatesPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FlavourConfigModule_ProvideUpdateFlavourBehaviourAdapterFactory implements Factory<FlavourUpdateBehaviourAdapter> {
  private final FlavourConfigModule module;

  private final Provider<UpdatesPresenter> presenterProvider;

  private final Provider<EventBus> busProvider;

  public FlavourConfigModule_ProvideUpdateFlavourBehaviourAdapterFactory(FlavourConfigModule module,
      Provider<UpdatesPresenter> presenterProvider,
      Provider<EventBus> busProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  @Override
  public FlavourUpdateBehaviourAdapter get() {
    return provideUpdateFlavourBehaviourAdapter(module, presenterProvider.get(), busProvider.get());
  }

  public static FlavourConfigModule_ProvideUpdateFlavourBehaviourAdapterFactory create(FlavourConfigModule module, Provider<UpdatesPresenter> presenterProvider, Provider<EventBus> busProvider) {
    return new FlavourConfigModule_ProvideUpdateFlavourBehaviourAdapterFactory(module, presenterProvider, busProvider);
  }

  public static FlavourUpdateBehaviourAdapter provideUpdateFlavourBehaviourAdapter(FlavourConfigModule instance, UpdatesPresenter presenter, EventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateFlavourBehaviourAdapter(presenter, bus));
  }
}
