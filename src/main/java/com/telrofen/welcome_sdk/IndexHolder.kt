package com.telrofen.welcome_sdk

/** The decoder cursor under the name the video upload's decoder gives it. */
typealias IndexHolder = DecodeCursor
