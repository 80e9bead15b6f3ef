package com.telrofen.welcome_sdk.commons.exceptions

/** The user refused a permission a step can't run without (the screen recording of a capture). */
class PermissionDeniedException : Exception()
