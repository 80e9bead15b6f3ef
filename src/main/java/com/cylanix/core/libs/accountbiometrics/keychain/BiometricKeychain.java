/*
 * Declares an empty final class with no fields or methods.
 */
package com.cylanix.core.libs.accountbiometrics.keychain;

public final class BiometricKeychain {
}
