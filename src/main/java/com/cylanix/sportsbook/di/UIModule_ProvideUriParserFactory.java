package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.tools.UriParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UIModule_ProvideUriParserFactory implements Factory<UriParser> {
  private final UIModule module;

  public UIModule_ProvideUriParserFactory(UIModule module) {
    this.module = module;
  }

  @Override
  public UriParser get() {
    return provideUriParser(module);
  }

  public static UIModule_ProvideUriParserFactory create(UIModule module) {
    return new UIModule_ProvideUriParserFactory(module);
  }

  public static UriParser provideUriParser(UIModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUriParser());
  }
}
