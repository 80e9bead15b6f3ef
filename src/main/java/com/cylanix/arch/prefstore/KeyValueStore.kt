/*
 * Reads typed values by key, falling back to the given default, and writes them through a chained
 * edit whose changes take effect on commit.
 */
package com.cylanix.arch.prefstore

interface KeyValueStore {
	fun edit(): KeyValueEdit
	fun getString(key: String, defaultValue: String): String
	fun getBool(key: String, defaultValue: Boolean): Boolean
	fun getLong(key: String, defaultValue: Long): Long

	interface KeyValueEdit {
		fun put(key: String, value: String): KeyValueEdit
		fun put(key: String, value: Boolean): KeyValueEdit
		fun put(key: String, value: Long): KeyValueEdit
		fun putInt(key: String, value: Int): KeyValueEdit
		fun commit()
	}
}
