package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.tools.IUrlDecoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UIModule_ProvideUrlDecoderFactory implements Factory<IUrlDecoder> {
  private final UIModule module;

  public UIModule_ProvideUrlDecoderFactory(UIModule module) {
    this.module = module;
  }

  @Override
  public IUrlDecoder get() {
    return provideUrlDecoder(module);
  }

  public static UIModule_ProvideUrlDecoderFactory create(UIModule module) {
    return new UIModule_ProvideUrlDecoderFactory(module);
  }

  public static IUrlDecoder provideUrlDecoder(UIModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUrlDecoder());
  }
}
