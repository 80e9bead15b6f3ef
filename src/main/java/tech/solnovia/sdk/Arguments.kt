/*
 * Parses command-line arguments into user id, port and console line length; each flag takes the
 * next argument as its value, and options not given stay null.
 */
package tech.solnovia.sdk

/** Class for any CLI command line arguments to app */
class Arguments(args: Array<String>) {

    var userId: String? = null
        private set

    var port: Int? = null
        private set

    var consoleLineLength: Int? = null
        private set

    init {
        var requestPort = false
        var requestUser = false
        var requestConsoleLineLength = false

        // Very simple CLI args parser: a flag makes the next argument its value
        args.forEach {arg ->
            if (requestPort) {
                try {
                    // A non-numeric value prints a message and leaves port at its earlier value,
                    // which is null if it was never set.
                    port = arg.toInt()
                } catch (t: Throwable) {
                    println("Cant parse port number: $arg")
                }
            }

            if (requestConsoleLineLength) {
                try {
                    consoleLineLength = arg.toInt()
                } catch (t: Throwable) {
                    println("Cant parse consoleLineLength number: $arg")
                }
            }

            if (requestUser) {
                userId = arg
            }

            // Flags are read after the value checks, so in "-p -u 7" the "-u" fails as a port,
            // then makes "7" the user id.
            requestPort = arg == "-p" || arg == "--port"
            requestConsoleLineLength = arg == "-l"  || arg == "--length"
            requestUser = arg == "-u" || arg == "--user"
        }
    }
}
