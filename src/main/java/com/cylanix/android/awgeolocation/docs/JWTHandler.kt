package com.cylanix.android.awgeolocation.docs

import com.cylanix.android.awsdkutils.arch.utils.Base64

/**
 * Simple JWT handling: splits a token into its three parts and decodes the payload part.
 */
internal class JWTHandler{
    companion object {
        /**
         * A null token or one without exactly three dot-separated parts gives null; only the
         * middle part, the payload, is decoded.
         */
        fun splitAndDecode(geoToken: String?): String? {
            val jwtParts = geoToken?.split('.')?.toTypedArray()
            if (jwtParts == null || jwtParts.size != 3) return null
            return Base64.decodeToString(jwtParts[1], 8)
        }
    }
}
