package com.telrofen.welcome_sdk.modules

/** The selfie capture step of a workflow. */
class SelfieScan : BaseModule(Modules.SELFIE) {

    /** Whether the selfie enrolls a new face, logs in a known one or only checks for a face mask. */
    enum class Mode {
        SELFIE,
        FACE_AUTH,
        MASK_CHECK;

        companion object {
            @JvmStatic
            fun getDefault(): Mode = SELFIE
        }
    }

    /** Where the face is recognized. */
    enum class FaceRecognitionMode {
        LOCAL,
        SERVER;

        companion object {
            @JvmStatic
            fun getDefault(): FaceRecognitionMode = SERVER
        }
    }

    /** Where the liveness of the face is checked. */
    enum class LivenessDetectionMode {
        LOCAL,
        SERVER,
        CIPHER;

        companion object {
            @JvmStatic
            fun getDefault(): LivenessDetectionMode = SERVER
        }
    }

    /** Where a face login is authenticated: on the device, on the server, or both; or by the given customer alone. */
    enum class FaceAuthMode {
        LOCAL,
        SERVER,
        HYBRID,
        CUSTOMER_ID,
        PASS_THROUGH,
        DISABLED
    }
}
