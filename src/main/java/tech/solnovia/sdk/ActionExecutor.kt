package tech.solnovia.sdk

/** Runs the scheduled actions of a started session. */
interface ActionExecutor {
    fun launch(session: Session)
}
