/*
 * A Dagger module that hands the view given at construction to whatever needs
 * CustomWatchlistContract.View.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist

import dagger.Module
import dagger.Provides

@Module
class CustomWatchlistPresenterModule(val view: CustomWatchlistContract.View) {

    @Provides
    fun provideCustomWatchlistView(): CustomWatchlistContract.View = view
}
