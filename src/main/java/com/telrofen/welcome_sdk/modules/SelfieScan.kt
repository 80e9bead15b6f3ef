package com.telrofen.welcome_sdk.modules

/** The selfie capture step of a workflow. */
class SelfieScan : BaseModule(Modules.SELFIE) {

    /** Whether the selfie enrolls a new face or logs in a known one. */
    enum class Mode {
        ENROLL,
        LOGIN;

        companion object {
            @JvmStatic
            fun getDefault(): Mode = ENROLL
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
        SERVER;

        companion object {
            @JvmStatic
            fun getDefault(): LivenessDetectionMode = SERVER
        }
    }

    /** Where a face login is authenticated: on the device, on the server, or both. */
    enum class FaceAuthMode {
        LOCAL,
        SERVER,
        HYBRID
    }
}
