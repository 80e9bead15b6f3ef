package com.telrofen.welcome_sdk.commons.ui.events

/** An event a screen sends through [UiEventsBus]. */
interface UiEvent
