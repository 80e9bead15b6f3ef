/*
 * Keeps a name-keyed schedule of actions and runs the due ones in order. add stores an action,
 * replacing any earlier one with the same name. execute takes out every action due within the next
 * second, sorts them by call time and then by a name-based rank, runs each one, and reports the
 * time until the earliest action still waiting.
 */
package tech.solnovia.sdk

import co.touchlab.kermit.Severity
import tech.solnovia.CasMap
import logging.LoggerHolder

internal class Actions(private val currentTimeMillis: () -> Long) {
    private val actionsMap = CasMap<String, Action>()

    private fun getActionsForExecution(now: Long, actionsMap: CasMap<String, Action>): List<Action> {
        var actionSize = 0
        var actualActions: List<Action> = emptyList()
        var actionsForLater: List<Action> = emptyList()
        // The split and the map rewrite happen in one update, so due actions leave the map in the
        // same step that selects them; the lists reach the outer code through the captured vars.
        actionsMap.update { actions ->
            val newActualActions = mutableListOf<Action>()
            val newActionsForLater = mutableListOf<Action>()
            for (action in actions.values.filterNotNull()) {
                // Past-due actions count as due too; with now at 5000, a call time of 5900 runs
                // now while 6000 waits.
                if (action.callTime - now < 1000L) {
                    newActualActions.add(action)
                } else {
                    newActionsForLater.add(action)
                }
            }
            actionSize = actions.size
            actualActions = newActualActions
            actionsForLater = newActionsForLater
            // Only the actions scheduled for later stay in the map
            newActionsForLater.associateBy { it.name }
        }
        val sortedActions = actualActions.sortedWith(object : Comparator<Action> {
            override fun compare(a: Action, b: Action): Int {
                val callTimeDiff = (a.callTime - b.callTime).toInt()
                if (callTimeDiff != 0) return callTimeDiff
                // On equal call times a lower number runs first, so checkConnection runs before
                // unknown names, which run before sendPing.
                return actionToNumber(a) - actionToNumber(b)
            }

            fun actionToNumber(action: Action): Int {
                when (action.name) {
                    "collectInfo" -> return 3
                    "sendPing" -> return 2
                    "sendInfo" -> return 4
                    "sendMetrics" -> return 100
                    "appSend" -> return 110

                    "checkConnection", "checkResultTimeout" -> return 0
                    else -> return 1
                }
            }
        })
        val sortedActionsNames = sortedActions.joinToString { it.name }
        val laterActionsNames = actionsForLater.joinToString { "${it.name}: ${(it.callTime - now) / 1000}" }
        logger.d { "Total actions: $actionSize, started now: ${sortedActions.size} ($sortedActionsNames), started later: ${actionsForLater.size} ($laterActionsNames)" }
        return sortedActions
    }

    fun add(action: Action) {
        actionsMap[action.name] = action
        val actions = actionsMap.snapshot()
        val actionsData = actions.values.filterNotNull().joinToString { "${it.name}: ${(it.callTime - currentTimeMillis()) / 1000}" }
        logger.d { "add action \"${action.name}\", total ${actions.size} (${actionsData})" }
    }

    suspend fun execute(now: Long): Long? {
        val actionsForExecution = getActionsForExecution(now, actionsMap)
        for (action in actionsForExecution) {
            try {
                action.callAction()
            } catch (th: Exception) {
                logger.w("Error on ${action.name}", th)
            }
        }

        // Milliseconds until the earliest remaining action, including any added while these ran,
        // or null when none is left.
        return actionsMap.snapshot().values.filterNotNull().minByOrNull { it.callTime }?.let {
            val ms = it.callTime - now
            ms
        }
    }

    companion object : LoggerHolder()
}
