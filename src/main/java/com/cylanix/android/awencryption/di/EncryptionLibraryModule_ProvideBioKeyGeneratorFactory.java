/*
 * Produces the IKeyGenerator by passing an IKeyGeneratorHelper, pulled from the injected Provider,
 * to EncryptionLibraryModule.provideBioKeyGenerator. The helper type matches what the
 * key-generator-helper factory below returns, and the result type matches what the bio-bound
 * cipher factory asks for. Each get() repeats both steps and keeps nothing between calls.
 */
package com.cylanix.android.awencryption.di;

import com.cylanix.android.awencryption.IKeyGenerator;
import com.cylanix.android.awencryption.IKeyGeneratorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionLibraryModule_ProvideBioKeyGeneratorFactory implements Factory<IKeyGenerator> {
  private final EncryptionLibraryModule module;

  private final Provider<IKeyGeneratorHelper> bioKeyGeneratorHelperProvider;

  public EncryptionLibraryModule_ProvideBioKeyGeneratorFactory(EncryptionLibraryModule module,
      Provider<IKeyGeneratorHelper> bioKeyGeneratorHelperProvider) {
    this.module = module;
    this.bioKeyGeneratorHelperProvider = bioKeyGeneratorHelperProvider;
  }

  @Override
  public IKeyGenerator get() {
    return provideBioKeyGenerator(module, bioKeyGeneratorHelperProvider.get());
  }

  public static IKeyGenerator provideBioKeyGenerator(EncryptionLibraryModule instance,
      IKeyGeneratorHelper bioKeyGeneratorHelper) {
    // The static form lets a caller that already holds a helper skip the Provider; a null result
    // from the module throws with this message.
    return Preconditions.checkNotNull(instance.provideBioKeyGenerator(bioKeyGeneratorHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
