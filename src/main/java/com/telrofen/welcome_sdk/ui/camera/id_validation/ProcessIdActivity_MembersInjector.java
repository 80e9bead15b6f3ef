/*
 * Injects a ProcessIdPresenter into a ProcessIdActivity. create wraps a presenter provider, and
 * each injectMembers call takes one presenter from it and passes it to injectMPresenter, which
 * writes the activity's mPresenter field. Every method except the constructor updates the static
 * flowKey and flowState counters, which all instances share.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ProcessIdActivity_MembersInjector implements MembersInjector {
  // Shared counters; their parity decides whether a call returns or throws.
  private static int flowKey = 1;
  private static int flowState;

  /**
   * Queried once per injectMembers call, so each injection receives whatever the provider returns
   * at that moment.
   */
  private final Provider<ProcessIdPresenter> mPresenterProvider;

  public ProcessIdActivity_MembersInjector(Provider<ProcessIdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProcessIdActivity> create(
      Provider<ProcessIdPresenter> mPresenterProvider) {
    ProcessIdActivity_MembersInjector injector =
        new ProcessIdActivity_MembersInjector(mPresenterProvider);
    // From fresh counters, flowState is 0, so next is 115 and flowKey becomes 115; 115 is odd, so
    // the returning branch runs.
    int next = flowState + 115;
    flowKey = next % 128;
    if (next % 2 != 0) {
      return injector;
    } else {
      int fail = 33 / 0;
      return injector;
    }
  }

  @Override
  public final void injectMembers(Object instance) {
    int next = flowKey + 15;
    flowState = next % 128;
    boolean odd = next % 2 != 0;
    // The cast happens before any field is touched, so a non-ProcessIdActivity argument fails with
    // ClassCastException and nothing is injected.
    injectMembers((ProcessIdActivity) instance);
    if (!odd) {
      int after = flowKey + 21;
      flowState = after % 128;
    } else {
      throw null;
    }
  }

  public final void injectMembers(ProcessIdActivity instance) {
    int next = flowKey + 75;
    flowState = next % 128;
    if (next % 2 == 0) {
      injectMPresenter(instance, mPresenterProvider.get());
    } else {
      injectMPresenter(instance, mPresenterProvider.get());
      throw null;
    }
  }

  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.id_validation.ProcessIdActivity.mPresenter")
  public static void injectMPresenter(ProcessIdActivity instance, ProcessIdPresenter mPresenter) {
    int key = flowKey;
    int next = key + 23;
    flowState = next % 128;
    if (next % 2 == 0) {
      // Both branches assign the field first, so mPresenter is set before any later step.
      instance.mPresenter = mPresenter;
      key += 21;
      flowState = key % 128;
    } else {
      instance.mPresenter = mPresenter;
      throw null;
    }
  }
}
