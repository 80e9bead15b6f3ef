/*
 * Supplies the ProcessIdContract.View by delegating to the module: get calls getView, which passes
 * the stored module to the static provideProcessIdView. Preconditions rejects a null result there.
 * create builds a factory around one module, and every method except the constructor advances the
 * static flowKey and flowState counters shared across this class.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProcessIdPresenterModule_ProvideProcessIdViewFactory implements Factory<ProcessIdContract.View> {
  // Shared counters; their parity decides whether a call returns or throws.
  private static int flowKey = 1;
  private static int flowState;

  /**
   * Asked again on every get call; no view is cached here.
   */
  private final ProcessIdPresenterModule module;

  public ProcessIdPresenterModule_ProvideProcessIdViewFactory(ProcessIdPresenterModule module) {
    this.module = module;
  }

  @Override
  public final ProcessIdContract.View get() {
    // From fresh counters, flowKey becomes 69. getView then computes 69 + 121 = 190, which is
    // even, so it takes the returning branch.
    int next = flowState + 69;
    flowKey = next % 128;
    ProcessIdContract.View view = getView();
    int after = flowKey + 49;
    flowState = after % 128;
    return view;
  }

  public final ProcessIdContract.View getView() {
    int next = flowKey + 121;
    flowState = next % 128;
    if (next % 2 == 0) {
      ProcessIdContract.View view = provideProcessIdView(module);
      int after = flowState + 13;
      flowKey = after % 128;
      return view;
    } else {
      provideProcessIdView(module);
      throw null;
    }
  }

  public static ProcessIdPresenterModule_ProvideProcessIdViewFactory create(
      ProcessIdPresenterModule module) {
    ProcessIdPresenterModule_ProvideProcessIdViewFactory factory =
        new ProcessIdPresenterModule_ProvideProcessIdViewFactory(module);
    int next = flowState + 67;
    flowKey = next % 128;
    return factory;
  }

  public static ProcessIdContract.View provideProcessIdView(ProcessIdPresenterModule instance) {
    int next = flowState + 31;
    flowKey = next % 128;
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // view.
    ProcessIdContract.View view =
        Preconditions.checkNotNullFromProvides(instance.provideProcessIdView());
    // Continuing the fresh trace: flowState is 62 on entry, flowKey becomes 93, and after is 130,
    // which is even, so the view is returned.
    int after = flowKey + 37;
    flowState = after % 128;
    if (after % 2 == 0) {
      return view;
    } else {
      throw null;
    }
  }
}
