package com.cylanix.android.awencryption.di;

import android.content.Context;

import com.cylanix.android.awencryption.ISecureStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionLibraryModule_ProvideSecureStorageProviderFactory implements Factory<ISecureStorageProvider> {
  private final EncryptionLibraryModule module;

  private final Provider<Context> contextProvider;

  public EncryptionLibraryModule_ProvideSecureStorageProviderFactory(EncryptionLibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ISecureStorageProvider get() {
    return provideSecureStorageProvider(module, contextProvider.get());
  }

  public static ISecureStorageProvider provideSecureStorageProvider(EncryptionLibraryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideSecureStorageProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
