/*
 * Creates the IKeyGeneratorHelper by handing the IAlgorithmParameters from the injected Provider
 * to EncryptionLibraryModule.providerKeyGeneratorHelper. It sits between the algorithm-parameters
 * factory, whose return type it consumes, and the bio key generator factory, which consumes its
 * result. Each get() resolves the parameters and calls the module anew.
 */
package com.cylanix.android.awencryption.di;

import com.cylanix.android.awencryption.IAlgorithmParameters;
import com.cylanix.android.awencryption.IKeyGeneratorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionLibraryModule_ProviderKeyGeneratorHelperFactory implements Factory<IKeyGeneratorHelper> {
  private final EncryptionLibraryModule module;

  private final Provider<IAlgorithmParameters> algorithmParametersProvider;

  public EncryptionLibraryModule_ProviderKeyGeneratorHelperFactory(EncryptionLibraryModule module,
      Provider<IAlgorithmParameters> algorithmParametersProvider) {
    this.module = module;
    this.algorithmParametersProvider = algorithmParametersProvider;
  }

  @Override
  public IKeyGeneratorHelper get() {
    return providerKeyGeneratorHelper(module, algorithmParametersProvider.get());
  }

  public static IKeyGeneratorHelper providerKeyGeneratorHelper(EncryptionLibraryModule instance,
      IAlgorithmParameters algorithmParameters) {
    // Rejects a null helper from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providerKeyGeneratorHelper(algorithmParameters), "Cannot return null from a non-@Nullable @Provides method");
  }
}
