/*
 * Sends a message to one view as an onMessage event. When a deferred is supplied, it is stored
 * under a generated id that also goes out in the event's uuid field. A later resolvePromise call
 * with that id removes the deferred and completes it. The payload becomes either its value or the
 * message of a CancellationException. Unknown ids are ignored.
 */
package com.cylanix.lib.corewebview.react

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

class OnMessagePromiseHolder(
    private val eventEmitter: IEventEmitter,
    private val uuidGenerator: IUUIDGenerator
) {
  private val promiseCache = mutableMapOf<String, CompletableDeferred<String>>()

  fun onMessage(viewId: Int, topic: String, method: String, payload: String?, promise: CompletableDeferred<String>?) {
    val params = mutableMapOf(
        "topic" to topic,
        "method" to method
    )

    if (payload != null) {
      params["payload"] = payload
    }

    if (promise != null) {
      val uuid = uuidGenerator.generate()
      params["uuid"] = uuid

      promiseCache[uuid] = promise
    }

    eventEmitter.emitEventToView(viewId, "onMessage", params)
  }

  fun resolvePromise(uuid: String, success: Boolean, payload: String) {
    promiseCache.remove(uuid)?.let {
      if (success) {
        it.complete(payload)
      } else {
        it.completeExceptionally(CancellationException(payload))
      }
    }
  }
}
