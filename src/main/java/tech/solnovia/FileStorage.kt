package tech.solnovia

/** Files the SDK keeps in its own directory, named relative to it. */
interface FileStorage {
    fun getItems(): List<String>
    fun read(file: String): ByteArray
    fun remove(file: String): Boolean
    fun write(file: String, bytes: ByteArray, append: Boolean = false): Boolean
}
