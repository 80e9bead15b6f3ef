package com.cylanix.arch.base;

import com.cylanix.android.core.StickyEventBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<StickyEventBus> busProvider;

  public BaseActivity_MembersInjector(Provider<StickyEventBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<StickyEventBus> busProvider) {
    return new BaseActivity_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("com.cylanix.arch.base.BaseActivity.bus")
  public static void injectBus(BaseActivity instance, StickyEventBus bus) {
    instance.bus = bus;
  }
}
