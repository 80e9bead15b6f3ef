package com.telrofen.welcome_sdk.ui

import androidx.lifecycle.ViewModel

/** View model of a Compose module screen. */
abstract class BaseViewModel : ViewModel()
