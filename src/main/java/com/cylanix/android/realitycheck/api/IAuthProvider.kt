/*
 * Exposes a mutable client token and a read-only basic auth token.
 */
package com.cylanix.android.realitycheck.api

public interface IAuthProvider {
    public var clientToken: String

    public val basicAuthToken: String
}
