package com.cylanix.sportsbook.behaviours;

import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AppExperienceBehaviour_MembersInjector implements MembersInjector<AppExperienceBehaviour> {
  private final Provider<AppExperienceSwitcher> appExperienceSwitcherProvider;

  public AppExperienceBehaviour_MembersInjector(Provider<AppExperienceSwitcher> appExperienceSwitcherProvider) {
    this.appExperienceSwitcherProvider = appExperienceSwitcherProvider;
  }

  public static MembersInjector<AppExperienceBehaviour> create(Provider<AppExperienceSwitcher> appExperienceSwitcherProvider) {
    return new AppExperienceBehaviour_MembersInjector(appExperienceSwitcherProvider);
  }

  @Override
  public void injectMembers(AppExperienceBehaviour instance) {
    injectAppExperienceSwitcher(instance, appExperienceSwitcherProvider.get());
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.behaviours.AppExperienceBehaviour.appExperienceSwitcher")
  public static void injectAppExperienceSwitcher(AppExperienceBehaviour instance, AppExperienceSwitcher appExperienceSwitcher) {
    instance.appExperienceSwitcher = appExperienceSwitcher;
  }
}
