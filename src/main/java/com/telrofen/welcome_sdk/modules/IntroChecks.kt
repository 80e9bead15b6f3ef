package com.telrofen.welcome_sdk.modules

import java.io.Serializable

/** One consent the intro screen asks the user to tick, shown by its string resource. */
class IntroChecks(val introCheckResId: Int) : Serializable
