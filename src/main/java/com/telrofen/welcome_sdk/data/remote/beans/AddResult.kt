package com.telrofen.welcome_sdk.data.remote.beans

/** One side's scan result inside the id summary. */
class AddResult
