package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.data.ImageType

/** Answer of the get-images call: the images asked for, base64, by image type name. */
class ResponseGetImages(val images: Map<String, String> = emptyMap()) {
    fun getImage(type: ImageType): String? = images[type.name]
}
