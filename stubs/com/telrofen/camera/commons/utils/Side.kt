// Stand-in for the SDK maker's camera library (com.telrofen.camera, not served): the document's side.
package com.telrofen.camera.commons.utils

enum class Side { FRONT, BACK }
