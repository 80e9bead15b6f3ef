package app.strings

/**
 * The build's string table: literals the obfuscator moved out of the code are looked up here by id.
 * Its entries were not shipped with the sources, so the table is empty and every lookup gives "".
 */
object StringTable {
    private val table: Map<Long, String> = emptyMap()

    @JvmStatic
    fun getString(id: Long): String = table[id] ?: ""
}
