/*
 * Supplies IAlgorithmParameters by calling EncryptionLibraryModule.provideAlgorithmParameters,
 * with no other dependency. No instance is kept here, so every get() calls the module method
 * again.
 */
package com.cylanix.android.awencryption.di;

import com.cylanix.android.awencryption.IAlgorithmParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EncryptionLibraryModule_ProvideAlgorithmParametersFactory implements Factory<IAlgorithmParameters> {
  private final EncryptionLibraryModule module;

  public EncryptionLibraryModule_ProvideAlgorithmParametersFactory(EncryptionLibraryModule module) {
    this.module = module;
  }

  @Override
  public IAlgorithmParameters get() {
    return provideAlgorithmParameters(module);
  }

  public static IAlgorithmParameters provideAlgorithmParameters(EncryptionLibraryModule instance) {
    // If the module returns null, this fails with a NullPointerException that carries this
    // message, rather than passing null to any consumer.
    return Preconditions.checkNotNull(instance.provideAlgorithmParameters(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
