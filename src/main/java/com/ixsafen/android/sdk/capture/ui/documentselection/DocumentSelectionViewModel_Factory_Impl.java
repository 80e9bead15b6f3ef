/*
 * Adapts DocumentSelectionViewModel_Factory to the DocumentSelectionViewModel.Factory interface. A
 * caller passes the selected country and the allowed document types at creation time and receives
 * a view model built by the delegate.
 */
package com.ixsafen.android.sdk.capture.ui.documentselection;

import com.ixsafen.android.sdk.InstanceFactory;
import com.ixsafen.android.sdk.capture.DocumentType;
import com.ixsafen.android.sdk.capture.utils.CountryCode;
import com.ixsafen.javax.inject.Provider;

import java.util.List;

public final class DocumentSelectionViewModel_Factory_Impl implements DocumentSelectionViewModel.Factory {
  private final DocumentSelectionViewModel_Factory delegateFactory;

  /**
   * Package-private, so outside code goes through the static create, which wraps one new adapter
   * in InstanceFactory.create.
   */
  DocumentSelectionViewModel_Factory_Impl(DocumentSelectionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DocumentSelectionViewModel create(CountryCode selectedCountry,
      List<? extends DocumentType> allowedDocuments) {
    return delegateFactory.get(selectedCountry,allowedDocuments);
  }

  public static Provider<DocumentSelectionViewModel.Factory> create(
      DocumentSelectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DocumentSelectionViewModel_Factory_Impl(delegateFactory));
  }
}
