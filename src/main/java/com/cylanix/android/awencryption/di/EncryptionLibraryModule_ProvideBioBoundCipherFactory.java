/*
 * Builds an ICipherProvider from EncryptionLibraryModule.provideBioBoundCipher. The module is
 * given the IKeyGenerator taken from the injected Provider, which is the type the bio key
 * generator factory in this package returns. Nothing is cached, so each get() fetches a key
 * generator and then calls the module again.
 */
package com.cylanix.android.awencryption.di;

import com.cylanix.android.awencryption.ICipherProvider;
import com.cylanix.android.awencryption.IKeyGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionLibraryModule_ProvideBioBoundCipherFactory implements Factory<ICipherProvider> {
  private final EncryptionLibraryModule module;

  private final Provider<IKeyGenerator> bioKeyGeneratorProvider;

  public EncryptionLibraryModule_ProvideBioBoundCipherFactory(EncryptionLibraryModule module,
      Provider<IKeyGenerator> bioKeyGeneratorProvider) {
    this.module = module;
    this.bioKeyGeneratorProvider = bioKeyGeneratorProvider;
  }

  @Override
  public ICipherProvider get() {
    // The key generator is fetched first, so an exception from its Provider stops the call before
    // the module is reached.
    return provideBioBoundCipher(module, bioKeyGeneratorProvider.get());
  }

  public static ICipherProvider provideBioBoundCipher(EncryptionLibraryModule instance,
      IKeyGenerator bioKeyGenerator) {
    return Preconditions.checkNotNull(instance.provideBioBoundCipher(bioKeyGenerator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
