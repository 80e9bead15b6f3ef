package com.cylanix.sportsbook.behaviours;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AppUpdateBehaviour_MembersInjector implements MembersInjector<AppUpdateBehaviour> {
  private final Provider<FlavourUpdateBehaviourAdapter> flavourUpdateBehaviourProvider;

  public AppUpdateBehaviour_MembersInjector(Provider<FlavourUpdateBehaviourAdapter> flavourUpdateBehaviourProvider) {
    this.flavourUpdateBehaviourProvider = flavourUpdateBehaviourProvider;
  }

  public static MembersInjector<AppUpdateBehaviour> create(Provider<FlavourUpdateBehaviourAdapter> flavourUpdateBehaviourProvider) {
    return new AppUpdateBehaviour_MembersInjector(flavourUpdateBehaviourProvider);
  }

  @Override
  public void injectMembers(AppUpdateBehaviour instance) {
    injectFlavourUpdateBehaviour(instance, flavourUpdateBehaviourProvider.get());
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.behaviours.AppUpdateBehaviour.flavourUpdateBehaviour")
  public static void injectFlavourUpdateBehaviour(AppUpdateBehaviour instance, FlavourUpdateBehaviourAdapter flavourUpdateBehaviour) {
    instance.flavourUpdateBehaviour = flavourUpdateBehaviour;
  }
}
