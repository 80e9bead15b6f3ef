package logging

import co.touchlab.kermit.Logger

/**
 * Base of the SDK's companion objects: hands out a kermit logger tagged with the owning class.
 */
open class LoggerHolder {
    val logger: Logger by lazy { Logger.withTag(javaClass.name.substringAfterLast('.').removeSuffix("\$Companion")) }
}
