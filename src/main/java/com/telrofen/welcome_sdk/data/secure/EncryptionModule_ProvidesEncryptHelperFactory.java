package com.telrofen.welcome_sdk.data.secure;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class EncryptionModule_ProvidesEncryptHelperFactory implements Factory<EncryptHelper> {
  private final EncryptionModule module;

  public EncryptionModule_ProvidesEncryptHelperFactory(EncryptionModule module) {
    this.module = module;
  }

  @Override
  public EncryptHelper get() {
    return providesEncryptHelper(module);
  }

  public static EncryptionModule_ProvidesEncryptHelperFactory create(EncryptionModule module) {
    return new EncryptionModule_ProvidesEncryptHelperFactory(module);
  }

  public static EncryptHelper providesEncryptHelper(EncryptionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesEncryptHelper());
  }
}
