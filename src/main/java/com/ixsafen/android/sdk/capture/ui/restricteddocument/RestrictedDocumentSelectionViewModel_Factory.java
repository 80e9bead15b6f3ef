/*
 * Builds RestrictedDocumentSelectionViewModel objects whose single dependency, a
 * SupportedDocumentsRepository, comes from a provider. The provider is resolved on each get(), not
 * at construction, and every call yields a new view model.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument;

import com.ixsafen.android.sdk.Factory;
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocumentsRepository;
import com.ixsafen.javax.inject.Provider;

public final class RestrictedDocumentSelectionViewModel_Factory implements Factory<RestrictedDocumentSelectionViewModel> {
  private final Provider<SupportedDocumentsRepository> supportedDocumentsRepositoryProvider;

  public RestrictedDocumentSelectionViewModel_Factory(
      Provider<SupportedDocumentsRepository> supportedDocumentsRepositoryProvider) {
    this.supportedDocumentsRepositoryProvider = supportedDocumentsRepositoryProvider;
  }

  @Override
  public RestrictedDocumentSelectionViewModel get() {
    // Whether view models share a repository depends on the provider's scope, since this factory
    // adds no caching.
    return newInstance(supportedDocumentsRepositoryProvider.get());
  }

  public static RestrictedDocumentSelectionViewModel_Factory create(
      Provider<SupportedDocumentsRepository> supportedDocumentsRepositoryProvider) {
    return new RestrictedDocumentSelectionViewModel_Factory(supportedDocumentsRepositoryProvider);
  }

  /**
   * Static route for callers that already hold a repository; get() goes through it too.
   */
  public static RestrictedDocumentSelectionViewModel newInstance(
      SupportedDocumentsRepository supportedDocumentsRepository) {
    return new RestrictedDocumentSelectionViewModel(supportedDocumentsRepository);
  }
}
