package com.cylanix.sportsbook;

import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher;
import com.cylanix.sportsbook.core.config.ConfigProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AppExperienceActivity_MembersInjector implements MembersInjector<AppExperienceActivity> {
  private final Provider<ConfigProvider> configProvider;

  private final Provider<AppExperienceSwitcher> appExperienceSwitcherProvider;

  public AppExperienceActivity_MembersInjector(Provider<ConfigProvider> configProvider, Provider<AppExperienceSwitcher> appExperienceSwitcherProvider) {
    this.configProvider = configProvider;
    this.appExperienceSwitcherProvider = appExperienceSwitcherProvider;
  }

  public static MembersInjector<AppExperienceActivity> create(Provider<ConfigProvider> configProvider, Provider<AppExperienceSwitcher> appExperienceSwitcherProvider) {
    return new AppExperienceActivity_MembersInjector(configProvider, appExperienceSwitcherProvider);
  }

  @Override
  public void injectMembers(AppExperienceActivity instance) {
    injectConfig(instance, configProvider.get());
    injectAppExperienceSwitcher(instance, appExperienceSwitcherProvider.get());
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.AppExperienceActivity.config")
  public static void injectConfig(AppExperienceActivity instance, ConfigProvider config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.AppExperienceActivity.appExperienceSwitcher")
  public static void injectAppExperienceSwitcher(AppExperienceActivity instance, AppExperienceSwitcher appExperienceSwitcher) {
    instance.appExperienceSwitcher = appExperienceSwitcher;
  }
}
