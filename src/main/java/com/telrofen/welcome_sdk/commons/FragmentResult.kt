package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.commons.ui.events.UiEvent

/** The result a step's fragment sends through the UiEventsBus to its host. */
class FragmentResult : UiEvent
