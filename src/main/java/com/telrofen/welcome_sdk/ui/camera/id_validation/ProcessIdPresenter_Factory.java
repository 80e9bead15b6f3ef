/*
 * Builds ProcessIdPresenter objects from two providers, one for the IncodeWelcomeRepository and
 * one for the ProcessIdContract.View. get goes through getPresenter, which asks both providers for
 * a value on each call and hands them to newInstance. newInstance can also be called directly with
 * ready-made arguments. Every method except the constructor updates the static flowKey and
 * flowState counters, shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProcessIdPresenter_Factory implements Factory<ProcessIdPresenter> {
  // Shared counters; their parity decides whether a call returns or throws.
  private static int flowKey = 1;
  private static int flowState;

  private final Provider<IncodeWelcomeRepository> repoProvider;

  private final Provider<ProcessIdContract.View> viewProvider;

  public ProcessIdPresenter_Factory(Provider<IncodeWelcomeRepository> repoProvider,
      Provider<ProcessIdContract.View> viewProvider) {
    this.repoProvider = repoProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final ProcessIdPresenter get() {
    // From fresh counters, flowState becomes 24. getPresenter then computes 24 + 117 = 141, which
    // is odd, and later 24 + 119 = 143, also odd, so the presenter is returned. Back here, 99 + 55
    // = 154 is even.
    int next = flowKey + 23;
    flowState = next % 128;
    ProcessIdPresenter presenter = getPresenter();
    int after = flowKey + 55;
    flowState = after % 128;
    if (after % 2 == 0) {
      return presenter;
    } else {
      throw null;
    }
  }

  public static ProcessIdPresenter_Factory create(Provider<IncodeWelcomeRepository> repoProvider,
      Provider<ProcessIdContract.View> viewProvider) {
    ProcessIdPresenter_Factory factory = new ProcessIdPresenter_Factory(repoProvider, viewProvider);
    // With flowKey at its initial 1, next is 48, which is even, so the factory is returned.
    int next = flowKey + 47;
    flowState = next % 128;
    if (next % 2 == 0) {
      return factory;
    } else {
      int fail = 23 / 0;
      return factory;
    }
  }

  public static ProcessIdPresenter newInstance(IncodeWelcomeRepository repo,
      ProcessIdContract.View view) {
    ProcessIdPresenter presenter = new ProcessIdPresenter(repo, view);
    // Runs after the constructor, so in the traced get path it sets flowKey to 24 + 75 = 99.
    int next = flowState + 75;
    flowKey = next % 128;
    return presenter;
  }

  public final ProcessIdPresenter getPresenter() {
    int next = flowState + 117;
    flowKey = next % 128;
    if (next % 2 != 0) {
      // The repository provider is called before the view provider, matching the constructor's
      // argument order.
      ProcessIdPresenter presenter = newInstance(repoProvider.get(), viewProvider.get());
      int after = flowState + 119;
      flowKey = after % 128;
      if (after % 2 != 0) {
        return presenter;
      } else {
        throw null;
      }
    } else {
      newInstance(repoProvider.get(), viewProvider.get());
      throw null;
    }
  }
}
