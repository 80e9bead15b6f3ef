package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.utils.DateFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideDateFormatterFactory implements Factory<DateFormatter> {
  private final LibraryModule module;

  public LibraryModule_ProvideDateFormatterFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public DateFormatter get() {
    return provideDateFormatter(module);
  }

  public static LibraryModule_ProvideDateFormatterFactory create(LibraryModule module) {
    return new LibraryModule_ProvideDateFormatterFactory(module);
  }

  public static DateFormatter provideDateFormatter(LibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDateFormatter());
  }
}
