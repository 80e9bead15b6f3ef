/*
 * Runs each session's actions in a loop on one dedicated background thread. Each pass executes due
 * actions, then sleeps for a bounded time, and repeats until the session is inactive. If the
 * observed clock has not increased, the session is denied and the loop rechecks at once without
 * sleeping.
 */
package tech.solnovia.sdk

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import logging.LoggerHolder
import tech.solnovia.getCurrentTimestamp

class ActionExecutorImpl(
    private val currentTimeMillis: () -> Long,
) : ActionExecutor {
    /**
     * The supervisor job keeps one session's failed loop from cancelling other sessions' loops.
     */
    private val backgroundSupervisorJob = SupervisorJob()
    private val backgroundScope = CoroutineScope(newSingleThreadContext("XpointActions") + backgroundSupervisorJob)

    override fun launch(session: Session) {
        logger.d { "Started job for session #${session.id}" }
        backgroundScope.launch {
            try {
                do {
                    if (!session.isActive()) {
                        break
                    }
                    logger.d { "Running actions of session #${session.id}" }
                    val waitTime: Long = session.actions
                        .execute(currentTimeMillis.invoke())
                        .let {
                            // For example, a null result with a 60-second work period gives
                            // min(MAX_VALUE, 60000, 5000) = 5000 ms.
                            minOf(
                                it ?: Long.MAX_VALUE,
                                session.workPeriod().inWholeMilliseconds,
                                MAX_DELAY_MILLIS
                            )
                        }
                    // A wait of zero or less skips the sleep, so the loop runs again immediately.
                    if (session.isActive() && waitTime > 0) {
                        if (!ObservedTime.isTimeIncreasing(getCurrentTimestamp())) {
                            session.denyByTimeDecreaseReasons(true)
                            // The loop goes back to the isActive check without sleeping.
                            continue
                        }
                        logger.d {
                            "Waiting in job #${session.id} for ${waitTime / 1000} secs"
                        }
                        delay(waitTime)
                    }
                } while (true)
            } catch (t: Throwable) {
                logger.d { "Runner failed for session #${session.id}" }
            }
            logger.d { "Finished job for session #${session.id}" }
        }
    }

    companion object : LoggerHolder() {
        internal val MAX_DELAY_MILLIS = 5.seconds.inWholeMilliseconds
    }
}
