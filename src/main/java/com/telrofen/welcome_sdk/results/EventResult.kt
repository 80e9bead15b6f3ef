package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.analytics.data.Event

/** An event of the SDK's screens, handed to the host app with its data. */
class EventResult(val event: Event, val data: Map<String, Any>)
