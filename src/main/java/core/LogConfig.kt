package core

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

/** The SDK's global log settings: the lowest severity that its kermit loggers write. */
class LogConfig private constructor() {
    var severity: Severity
        get() = Logger.config.minSeverity
        set(value) = Logger.setMinSeverity(value)

    companion object {
        val instance = LogConfig()
    }
}
