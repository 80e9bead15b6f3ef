package com.telrofen.welcome_sdk.commons.exceptions

import java.io.IOException

/** A request failed at once because the device has no network (ConnectivityInterceptor). */
class NoConnectivityException : IOException("No network connection")
