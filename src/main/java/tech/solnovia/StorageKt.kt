@file:JvmName("StorageKt")

package tech.solnovia

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/// Returns path to the local application data directory in which the application makes its reads/writes.
///
/// Only Windows and Mac hosts get a path here; on other platforms it has to be set manually.
val storageApplicationDataDirectory: String
    get() {
        // The JVM always sets os.name, so !! only narrows the platform type.
        val hostOsName = System.getProperty("os.name")!!
        return when {
            hostOsName.startsWith("Windows") -> System.getenv("APPDATA") + "/Xpoint/Verify"
            hostOsName.startsWith("Mac") -> System.getProperty("user.home") + "/Library/Xpoint/Verify"
            else -> "<to-be-set-manually-in-android>"
        }
    }

// Lists the names of the entries in a directory, or nothing if it can't be listed
fun Storage.nativelyEnumDirectory(path: String) : List<String> = java.io.File(path).listFiles()?.fold(initial = mutableListOf<String>()) { acc, file -> acc.apply { add(file.name) } } ?: emptyList()

fun Storage.nativelyReadFileAt(path: String) = File(path).readBytes()

/**
 * This also removes a directory with its contents.
 */
fun Storage.nativelyRemoveFileAt(path: String) = java.io.File(path).deleteRecursively()

@Throws(IOException::class)
fun Storage.nativelyWriteTo(path: String, data: ByteArray, alter: Boolean = false): Boolean =
    java.io.File(path).let {
        // Parent directories are created first so the stream can open a file in a new folder.
        it.parentFile.mkdirs()
        // When alter is true, bytes are appended; when false, the file is truncated first. The
        // result is true whenever no exception escapes.
        FileOutputStream(it, alter).use { stream ->
            stream.write(data)
        }
    }.let { true }
