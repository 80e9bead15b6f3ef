package com.telrofen.welcome_sdk.ui.user_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserConsentPresenter_Factory implements Factory<UserConsentPresenter> {
  private final Provider<IncodeWelcomeRepository> repositoryProvider;

  private final Provider<UserConsentContract.View> viewProvider;

  public UserConsentPresenter_Factory(Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<UserConsentContract.View> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserConsentPresenter get() {
    return newInstance(repositoryProvider.get(), viewProvider.get());
  }

  public static UserConsentPresenter_Factory create(Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<UserConsentContract.View> viewProvider) {
    return new UserConsentPresenter_Factory(repositoryProvider, viewProvider);
  }

  public static UserConsentPresenter newInstance(IncodeWelcomeRepository repository, UserConsentContract.View view) {
    return new UserConsentPresenter(repository, view);
  }
}
