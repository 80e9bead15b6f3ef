package com.telrofen.welcome_sdk.data.remote.errors

/** The backend does not accept this type of ID. */
class IdTypeUnacceptableError : Exception()
