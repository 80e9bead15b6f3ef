package com.telrofen.welcome_sdk.commons.utils

import java.io.File

/** File helpers of the offline onboarding store. */
object FileUtils {

    @JvmStatic
    fun deleteDirectory(directory: File): Boolean = directory.deleteRecursively()

    @JvmStatic
    fun getFile(directory: File, name: String): File = File(directory, name)

    @JvmStatic
    fun deleteFile(directory: File, name: String): Boolean = getFile(directory, name).delete()
}
