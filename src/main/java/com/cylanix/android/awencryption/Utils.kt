package com.cylanix.android.awencryption

/**
 *  Returns true: Marshmallow APIs are treated as available.
 */
internal inline fun isMarshmallow(): Boolean {
  // Constant true with no runtime version check; isNougat behaves the same.
  return true
}

/**
 *  Returns true: Nougat APIs are treated as available.
 */
internal inline fun isNougat(): Boolean {
  return true
}
