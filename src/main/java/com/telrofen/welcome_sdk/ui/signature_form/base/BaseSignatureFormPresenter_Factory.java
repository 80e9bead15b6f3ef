/*
 * Builds BaseSignatureFormPresenter instances for Dagger, pulling a repository and a view from two
 * providers on each get call and passing them to the presenter constructor.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseSignatureFormPresenter_Factory implements Factory<BaseSignatureFormPresenter> {
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<BaseSignatureFormContract.View> viewProvider;

  public BaseSignatureFormPresenter_Factory(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<BaseSignatureFormContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseSignatureFormPresenter get() {
    // Both providers are queried on every call, so whether presenters share a repository or view
    // depends on how those providers scope them.
    return newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public static BaseSignatureFormPresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<BaseSignatureFormContract.View> viewProvider) {
    return new BaseSignatureFormPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
  }

  /**
   * Builds a presenter from already resolved values, skipping the providers; get delegates here.
   */
  public static BaseSignatureFormPresenter newInstance(
      IncodeWelcomeRepository incodeWelcomeRepository, BaseSignatureFormContract.View view) {
    return new BaseSignatureFormPresenter(incodeWelcomeRepository, view);
  }
}
