package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.autofill.AutoFillPromoteDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = InjectionContributingModule_ContributeAutoFillDialogInjector.AutoFillPromoteDialogSubcomponent.class
)
@DaggerGenerated
public abstract class InjectionContributingModule_ContributeAutoFillDialogInjector {
  private InjectionContributingModule_ContributeAutoFillDialogInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(AutoFillPromoteDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AutoFillPromoteDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface AutoFillPromoteDialogSubcomponent extends AndroidInjector<AutoFillPromoteDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AutoFillPromoteDialog> {
    }
  }
}
