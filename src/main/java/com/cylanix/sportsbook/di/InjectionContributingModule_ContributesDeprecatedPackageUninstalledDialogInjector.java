package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.packages.DeprecatedPackageUninstalledDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = InjectionContributingModule_ContributesDeprecatedPackageUninstalledDialogInjector.DeprecatedPackageUninstalledDialogSubcomponent.class
)
@DaggerGenerated
public abstract class InjectionContributingModule_ContributesDeprecatedPackageUninstalledDialogInjector {
  private InjectionContributingModule_ContributesDeprecatedPackageUninstalledDialogInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(DeprecatedPackageUninstalledDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeprecatedPackageUninstalledDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface DeprecatedPackageUninstalledDialogSubcomponent extends AndroidInjector<DeprecatedPackageUninstalledDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeprecatedPackageUninstalledDialog> {
    }
  }
}
