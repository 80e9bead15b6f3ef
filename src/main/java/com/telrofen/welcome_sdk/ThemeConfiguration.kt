package com.telrofen.welcome_sdk

import androidx.annotation.DrawableRes

/** The host app's theme for the SDK's screens: [logo] replaces the top logo (a negative value keeps the default). */
class ThemeConfiguration(@DrawableRes val logo: Int = -1)
