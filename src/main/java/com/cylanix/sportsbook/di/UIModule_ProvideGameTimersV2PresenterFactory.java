/*
 * Supplies a GameTimersPresenterV2 by calling UIModule's provideGameTimersV2Presenter, passing it
 * a FutureEventBus and a SportsBookCookieManager fetched from their Providers at each get() call.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.games.GameTimersPresenterV2;
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata marks this binding as unscoped: nothing here is cached, so each get() call
 * asks the module for a presenter again.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class UIModule_ProvideGameTimersV2PresenterFactory implements Factory<GameTimersPresenterV2> {
  private final UIModule module;

  private final Provider<FutureEventBus> eventBusProvider;

  private final Provider<SportsBookCookieManager> cookieManagerProvider;

  public UIModule_ProvideGameTimersV2PresenterFactory(UIModule module,
      Provider<FutureEventBus> eventBusProvider,
      Provider<SportsBookCookieManager> cookieManagerProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public GameTimersPresenterV2 get() {
    return provideGameTimersV2Presenter(module, eventBusProvider.get(), cookieManagerProvider.get());
  }

  public static GameTimersPresenterV2 provideGameTimersV2Presenter(UIModule instance,
      FutureEventBus eventBus, SportsBookCookieManager cookieManager) {
    // Throws a NullPointerException if the module method returns null, so a presenter obtained
    // here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideGameTimersV2Presenter(eventBus, cookieManager));
  }
}
