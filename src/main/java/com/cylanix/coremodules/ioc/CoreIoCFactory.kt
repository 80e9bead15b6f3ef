/*
 * Function object whose every invocation returns a new CoreIoC.
 */
package com.cylanix.coremodules.ioc

internal object CoreIoCFactory : () -> CoreIoC {
    override fun invoke(): CoreIoC = CoreIoC()
}
