/*
 * Injects a NamePresenter into a NameActivity. create wraps a presenter provider in an injector.
 * The Object overload of injectMembers casts its argument and forwards it to the typed overload.
 * That overload takes one presenter from the provider and passes it to the static injectPresenter,
 * which assigns the activity's presenter field.
 */
package com.telrofen.welcome_sdk.ui.name;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NameActivity_MembersInjector implements MembersInjector {
  /**
   * Queried once per typed injectMembers call; whether repeated injections share one presenter
   * depends entirely on this provider.
   */
  private final Provider<NamePresenter> presenterProvider;

  /**
   * Static, so every injector of this class shares it; each write is a sum taken modulo 128, which
   * keeps it in 0 to 127.
   */
  private static int cancelCounter;

  private static int dateCounter = 1;

  public NameActivity_MembersInjector(Provider<NamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NameActivity> create(Provider<NamePresenter> presenterProvider) {
    NameActivity_MembersInjector nameActivity_MembersInjector = new NameActivity_MembersInjector(presenterProvider);
    int i = dateCounter + 43;
    cancelCounter = i % 128;
    int i2 = i % 2;
    return nameActivity_MembersInjector;
  }

  @Override // dagger.MembersInjector
  public final void injectMembers(Object nameActivity) {
    int i = dateCounter + 13;
    cancelCounter = i % 128;
    if ((i % 2 != 0 ? 46 : 93) != 93) {
      injectMembers((NameActivity) nameActivity);
      int i2 = 96 / 0;
    } else {
      // The cast throws ClassCastException if the argument is not a NameActivity.
      injectMembers((NameActivity) nameActivity);
    }
  }

  public final void injectMembers(NameActivity nameActivity) {
    int i = dateCounter + 67;
    cancelCounter = i % 128;
    int i2 = i % 2;
    injectPresenter(nameActivity, this.presenterProvider.get());
    int i3 = dateCounter + 83;
    cancelCounter = i3 % 128;
    if (!(i3 % 2 != 0)) {
      return;
    }
    int i4 = 99 / 0;
  }

  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.name.NameActivity.presenter")
  public static void injectPresenter(NameActivity nameActivity, NamePresenter namePresenter) {
    int counter = cancelCounter;
    int i = counter + 79;
    dateCounter = i % 128;
    int i2 = i % 2;
    nameActivity.presenter = namePresenter;
    int i3 = counter + 111;
    dateCounter = i3 % 128;
    int i4 = i3 % 2;
  }
}
