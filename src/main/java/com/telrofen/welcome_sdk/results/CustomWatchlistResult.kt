package com.telrofen.welcome_sdk.results

/** Outcome of the custom watchlist check: whether it passed. */
class CustomWatchlistResult(val resultCode: ResultCode, val value: Boolean = false)
