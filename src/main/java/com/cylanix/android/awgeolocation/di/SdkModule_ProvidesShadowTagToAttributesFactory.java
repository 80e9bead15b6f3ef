/*
 * Supplies IShadowTagToAttributes from a module method that takes no inputs, and wraps the result
 * in a null check. Only the module reference is stored, so each get() calls the module again.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.logging.IShadowTagToAttributes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope is recorded as metadata only, and this class keeps no instance.
 */
@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesShadowTagToAttributesFactory implements Factory<IShadowTagToAttributes> {
  private final SdkModule module;

  public SdkModule_ProvidesShadowTagToAttributesFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public IShadowTagToAttributes get() {
    return providesShadowTagToAttributes(module);
  }

  public static SdkModule_ProvidesShadowTagToAttributesFactory create(SdkModule module) {
    return new SdkModule_ProvidesShadowTagToAttributesFactory(module);
  }

  public static IShadowTagToAttributes providesShadowTagToAttributes(SdkModule instance) {
    // A null from providesShadowTagToAttributes becomes a NullPointerException here rather than
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesShadowTagToAttributes());
  }
}
