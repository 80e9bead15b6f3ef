/*
 * Assembles the IEncryptionManager from EncryptionLibraryModule.providerBioEncryptionManager. That
 * method takes two inputs: the ICipherProvider that the bio-bound cipher factory's type matches,
 * and an ISecureStorageProvider. Both come from injected Providers that are resolved fresh on
 * every get(), and this class keeps no manager between calls.
 */
package com.cylanix.android.awencryption.di;

import com.cylanix.android.awencryption.ICipherProvider;
import com.cylanix.android.awencryption.IEncryptionManager;
import com.cylanix.android.awencryption.ISecureStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionLibraryModule_ProviderBioEncryptionManagerFactory implements Factory<IEncryptionManager> {
  private final EncryptionLibraryModule module;

  private final Provider<ICipherProvider> bioCipherProvider;

  private final Provider<ISecureStorageProvider> secureStorageProvider;

  public EncryptionLibraryModule_ProviderBioEncryptionManagerFactory(EncryptionLibraryModule module,
      Provider<ICipherProvider> bioCipherProvider,
      Provider<ISecureStorageProvider> secureStorageProvider) {
    this.module = module;
    this.bioCipherProvider = bioCipherProvider;
    this.secureStorageProvider = secureStorageProvider;
  }

  @Override
  public IEncryptionManager get() {
    // Java evaluates arguments left to right, so the cipher Provider is asked before the storage
    // Provider; if the first throws, the second is never asked.
    return providerBioEncryptionManager(module, bioCipherProvider.get(), secureStorageProvider.get());
  }

  public static IEncryptionManager providerBioEncryptionManager(EncryptionLibraryModule instance,
      ICipherProvider bioCipherProvider, ISecureStorageProvider secureStorageProvider) {
    // A null manager from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providerBioEncryptionManager(bioCipherProvider, secureStorageProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
