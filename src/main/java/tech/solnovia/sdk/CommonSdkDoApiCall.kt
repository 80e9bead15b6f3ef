/*
 * Runs a suspending API call in the given scope and stores either its result or the thrown error
 * in separate atomic references.
 */
package tech.solnovia.sdk

import kotlinx.coroutines.CoroutineScope
import tech.solnovia.AtomicReference

internal class CommonSdkDoApiCall constructor(
  private val resultRef: AtomicReference<Any?>,
  private val apiCall: suspend CoroutineScope.() -> Any?,
  private val exceptionRef: AtomicReference<Any?>,
) {
  public suspend operator fun invoke(scope: CoroutineScope) {
    try {
      resultRef.value = scope.apiCall()
    } catch (e: Throwable) {
      exceptionRef.value = e
    }
  }
}
