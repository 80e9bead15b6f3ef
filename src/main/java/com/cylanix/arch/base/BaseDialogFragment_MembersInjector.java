package com.cylanix.arch.base;

import com.cylanix.android.core.StickyEventBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<StickyEventBus> busProvider;

  public BaseDialogFragment_MembersInjector(Provider<StickyEventBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(Provider<StickyEventBus> busProvider) {
    return new BaseDialogFragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    injectBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("com.cylanix.arch.base.BaseDialogFragment.bus")
  public static void injectBus(BaseDialogFragment instance, StickyEventBus bus) {
    instance.bus = bus;
  }
}
