// Stand-in for the SDK maker's CameraX wrapper (com.telrofen.camera, not served): which camera to open.
package com.telrofen.camera

class IncodeCameraSelector(val facing: Facing) {
    enum class Facing { FRONT, BACK }
}
