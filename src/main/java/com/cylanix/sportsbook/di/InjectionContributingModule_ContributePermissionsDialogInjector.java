package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.permissions.PermissionsDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = InjectionContributingModule_ContributePermissionsDialogInjector.PermissionsDialogSubcomponent.class
)
@DaggerGenerated
public abstract class InjectionContributingModule_ContributePermissionsDialogInjector {
  private InjectionContributingModule_ContributePermissionsDialogInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(PermissionsDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PermissionsDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface PermissionsDialogSubcomponent extends AndroidInjector<PermissionsDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PermissionsDialog> {
    }
  }
}
