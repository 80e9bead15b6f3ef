package com.telrofen.welcome_sdk.commons

/** What a Compose step's view model asks of the activity that shows it. */
class ActivityActionsHandler(val closeScreenAction: () -> Unit)
