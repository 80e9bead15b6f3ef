/*
 * Runs coroutines on one dedicated thread under a supervisor job that can be replaced. The holder
 * reference pairs a SupervisorJob with a scope built on the single-thread dispatcher. Launch,
 * executeInScope and startPeriodicOperation all read the current holder, while cancelAll cancels
 * it and installs a fresh one so later calls keep working. Failures from plain and periodic
 * launches are logged by a shared handler, whereas executeInScope captures the failure and
 * rethrows it to its caller.
 */
package tech.solnovia.sdk

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import logging.LoggerHolder
import tech.solnovia.AtomicReference
import tech.solnovia.freeze

class Scheduler(name: String, val silent: Boolean = false) {
    companion object : LoggerHolder() {
        private fun newSupervisor(coroutineContext: CoroutineDispatcher) =
            SupervisorJob().run {
                Holder(
                    this,
                    CoroutineScope(coroutineContext + this)
                )
            }.freeze()
    }

    private val coroutineContext = newSingleThreadContext("xpoint-$name-thread")

    private class Holder(val supervisorJob: CompletableJob, val coroutineScope: CoroutineScope)

    /**
     * cancelAll replaces this holder, so getScope reads it on every call instead of keeping a
     * scope in a field.
     */
    private val holderRef = AtomicReference(newSupervisor(coroutineContext))
    private fun getScope() = holderRef.value.coroutineScope

    private val defaultHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logger.e(exception) { "Unhandled exception" }
        }
    }

    fun cancelAll() {
        // Cancelling the old supervisor ends every coroutine launched from it, including periodic
        // chains, because those keep relaunching into the old captured scope.
        holderRef.value.supervisorJob.cancel()
        holderRef.value = newSupervisor(coroutineContext)
    }

    // Runs the operation in the scheduler's scope, waits for it and rethrows its failure
    suspend fun <T> executeInScope(operation: suspend CoroutineScope.() -> T) = run {
        val exceptionRef = AtomicReference<Throwable?>(null)
        val resRef = AtomicReference<T?>(null)
        val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exceptionRef.value = exception.freeze()
            }
        }
        // Under a SupervisorJob a child's failure goes to its own handler rather than to join, so
        // the handler records it for rethrowing below.
        getScope().launch(handler) { resRef.value = operation().freeze() }.join()
        exceptionRef.value?.let { throw it }
        // A null result throws here even on success, as does a cancelled run that reached neither
        // assignment.
        requireNotNull(resRef.value)
    }

    fun launch(
        operation: suspend CoroutineScope.() -> Unit
    ) {
        getScope().launch(defaultHandler) { operation() }
    }

    fun startPeriodicOperation(
        operationName: String,
        periodInMillis: Long,
        operation: suspend () -> Unit
    ) = getScope().let { scope ->
        scope.launch(defaultHandler) {
            doPeriodicOperationAndReschedule(
                operationName,
                operation,
                periodInMillis,
                scope
            )
        }
        // Makes the function return Unit rather than the launched Job.
        return@let
    }

    // Runs the operation once, waits for the period and then schedules the next run in the same scope
    private suspend fun doPeriodicOperationAndReschedule(
        operationName: String,
        operation: suspend () -> Unit,
        periodInMillis: Long,
        scope: CoroutineScope
    ) {
        try {
            operation()
        } catch (e: Exception) {
            if (e !is CancellationException && !silent) {
                logger.e(e) { "Periodic operation $operationName failed" }
            }
        }
        // The wait starts after the run ends, so a 1000 ms period with a 300 ms run puts 1300 ms
        // between starts.
        delay(periodInMillis)
        scope.launch(defaultHandler) {
            doPeriodicOperationAndReschedule(
                operationName,
                operation,
                periodInMillis,
                scope
            )
        }
    }
}
