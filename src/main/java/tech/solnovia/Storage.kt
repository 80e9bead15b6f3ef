/*
 * Exposes FileStorage over one base directory: each call joins the file name to it, runs the
 * matching natively* helper inside runBlocking on the caller's thread, and turns any exception
 * into an empty list, an empty array or false.
 */
package tech.solnovia

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

class Storage(
    private var directory: String = runCatching { storageApplicationDataDirectory }.getOrDefault(""),
    private val context: CoroutineContext = GlobalScope.coroutineContext.plus(SupervisorJob())
) : FileStorage {

    companion object {
        val main = Storage()
    }

    fun setParentDirectory(path: String) {
        // Only one trailing slash is dropped, since every method adds its own: "/data/" plus
        // "a.bin" gives "/data/a.bin".
        directory = path.removeSuffix("/")
    }

    override fun getItems() = runBlocking(context) {
        runCatching { this@Storage.nativelyEnumDirectory(directory) }.getOrElse { emptyList<String>() }
    }

    override fun read(file: String) = runBlocking(context) {
        // A missing or unreadable file yields an empty array, the same result as an empty file.
        runCatching { this@Storage.nativelyReadFileAt("$directory/$file") }.getOrDefault(ByteArray(0))
    }

    override fun remove(file: String) = runBlocking(context) {
        runCatching { this@Storage.nativelyRemoveFileAt("$directory/$file") }.getOrElse { false }
    }

    override fun write(file: String, bytes: ByteArray, append: Boolean) = runBlocking(context) {
        runCatching { this@Storage.nativelyWriteTo("$directory/$file", bytes, append) }.getOrElse { false }
    }
}
