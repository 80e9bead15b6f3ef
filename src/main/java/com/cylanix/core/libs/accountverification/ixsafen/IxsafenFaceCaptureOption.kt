/*
 * Face capture choices; NONE adds no face step to the flow.
 */
package com.cylanix.core.libs.accountverification.ixsafen

enum class IxsafenFaceCaptureOption {
    NONE,
    PHOTO,
    VIDEO
}
