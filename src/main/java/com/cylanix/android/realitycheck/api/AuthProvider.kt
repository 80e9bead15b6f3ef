/*
 * Derives a Basic auth credential by Base64-encoding the settable client token plus a colon.
 */
package com.cylanix.android.realitycheck.api

import com.cylanix.android.awsdkutils.arch.utils.Base64

class AuthProvider : IAuthProvider {
    override var clientToken: String = ""

    override val basicAuthToken: String
        get() = Base64.encodeToString("$clientToken:")
}
