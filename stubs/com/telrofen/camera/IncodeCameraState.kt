// Stand-in for the SDK maker's CameraX wrapper (com.telrofen.camera, not served): the camera's life states.
package com.telrofen.camera

sealed class IncodeCameraState {
    object Idle : IncodeCameraState()
    class Initialized(val config: IncodeCamera.Config) : IncodeCameraState()
    class Error(val exception: Throwable) : IncodeCameraState()
}
