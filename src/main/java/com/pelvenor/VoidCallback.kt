package com.pelvenor

/**
 * Callback with no arguments and no result, triggered through execute.
 * initialize() calls this only after setup succeeds. It takes and returns nothing.
 */
interface VoidCallback {
    fun execute()
}
