package com.telrofen.welcome_sdk

/** A value posted once through LiveData (here the delayed onboarding's sync states). */
class Event<out T>(val content: T)
