/*
 * Holds the current ScreenName, starting at ScreenName.UNUSED, and publishes it as a read-only
 * StateFlow so collectors see each change while only updateScreen writes it.
 */
package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.ScreenName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ScreenNameHolder {

    private val mutableScreen = MutableStateFlow(ScreenName.UNUSED)
    private val readOnlyScreen: StateFlow<ScreenName> = mutableScreen

    fun getScreen(): StateFlow<ScreenName> {
        return readOnlyScreen
    }

    fun updateScreen(screenName: ScreenName) {
        mutableScreen.update { screenName }
    }
}
