package com.telrofen.welcome_sdk.ui.global_watchlist

/** Person data sent to the global watchlist check, field name to value. */
data class GlobalWatchlistModel(val fields: Map<String, String>)
