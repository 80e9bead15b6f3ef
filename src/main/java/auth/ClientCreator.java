/*
 * Supplies a new HTTP client, or throws AuthLocalException when none can be set up.
 */
package auth;

import com.prove.sdk.mobileauth.internal.AuthLocalException;

import flow.HttpClient;

public interface ClientCreator {
    HttpClient create() throws AuthLocalException;
}
