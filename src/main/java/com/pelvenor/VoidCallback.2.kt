package com.pelvenor

/**
 * Callback with no arguments and no result, triggered through execute.
 */
interface VoidCallback {
    fun execute()
}
