package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.updates.DeprecationDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = InjectionContributingModule_ContributeDeprecationDialogInjector.DeprecationDialogSubcomponent.class
)
@DaggerGenerated
public abstract class InjectionContributingModule_ContributeDeprecationDialogInjector {
  private InjectionContributingModule_ContributeDeprecationDialogInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(DeprecationDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeprecationDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface DeprecationDialogSubcomponent extends AndroidInjector<DeprecationDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeprecationDialog> {
    }
  }
}
