package com.telrofen.welcome_sdk.ui.camera.video_selfie

/** A scan step's frame with what the detector found in it; [result] stays null until something was found. */
class Something<F, R>(val frame: F, val result: R?)
