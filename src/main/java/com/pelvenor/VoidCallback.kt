package com.pelvenor

/**
 * initialize() calls this only after setup succeeds. It takes and returns nothing.
 */
interface VoidCallback {
    fun execute()
}
