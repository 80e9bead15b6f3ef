package com.telrofen.welcome_sdk.data

/** An image of the session that the backend can hand back; each is stored under its own file name. */
enum class ImageType {
    ;

    companion object {
        @JvmStatic
        fun getImagePath(type: ImageType): String = type.name.lowercase() + ".png"
    }
}
