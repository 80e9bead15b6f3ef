/*
 * Contract exposing the API base host as a read-only string.
 */
package com.cylanix.core.libs.apiidentities.contract

public interface ICoreApiIdentities {
    public val host: String
}
