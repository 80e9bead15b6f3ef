/*
 * Pairs each outgoing JS path check with a deferred result, matched by a freshly generated native
 * callback id.
 */
package com.cylanix.coremodules.deeplinks.react

import kotlinx.coroutines.CompletableDeferred

class JSPathHandler(
    private val eventEmitter: IEventEmitter,
    private val uuidGenerator: IUUIDGenerator
): IJSPathHandler {

    private val promiseCache = mutableMapOf<String, CompletableDeferred<Boolean>>()

    override fun canHandle(path: String, uuid: String): CompletableDeferred<Boolean> {
        val uuidNativeCallback = uuidGenerator.generate()
        val deferred = CompletableDeferred<Boolean>()
        // Cached before emitting, so a reply can never arrive before its entry exists.
        promiseCache[uuidNativeCallback] = deferred
        eventEmitter.emitEvent("callJsPathHandler", mapOf(
            "path" to path,
            "uuidJsCallback" to uuid,
            "uuidNativeCallback" to uuidNativeCallback
        ))
        return deferred
    }

    override fun resultFromJS(uuid: String, result: Boolean) {
        // Removal makes each id complete at most once; unknown or repeated ids are ignored.
        promiseCache.remove(uuid)?.complete(result)
    }
}
