/*
 * Writes warnings for a class through SLF4J. The logger is created lazily on the first write, and
 * if it cannot be obtained, messages go to standard error.
 */
package app.uuid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UuidLogger {

    private LogDelegate delegate;
    private final Class<?> loggedClass;

    private UuidLogger(Class<?> loggedClass) {
        this.loggedClass = loggedClass;
    }

    public static UuidLogger forClass(Class<?> loggedClass) {
        return new UuidLogger(loggedClass);
    }

    public void warn(String message) {
        write(message);
    }

    public void warnFormatted(String format, Object arg) {
        // Formatting uses String.format syntax such as %s, not SLF4J's {} placeholders; a mismatch
        // throws before anything is logged.
        write(String.format(format, arg));
    }

    public void warnFormattedPair(String format, Object arg1, Object arg2) {
        write(String.format(format, arg1, arg2));
    }

    /**
     * Synchronized so concurrent first writes create only one delegate.
     */
    private synchronized void write(String message) {
        if (delegate == null) {
            delegate = LogDelegate.create(loggedClass);
        }
        delegate.warn(message);
    }

    private static class LogDelegate {

        private final Logger logger;

        private LogDelegate(Logger logger) {
            this.logger = logger;
        }

        public static LogDelegate create(Class<?> loggedClass) {
            try {
                return new LogDelegate(LoggerFactory.getLogger(loggedClass));
            } catch (Throwable err) {
                return new LogDelegate(null);
            }
        }

        public void warn(String message) {
            if (logger != null) {
                logger.warn(message);
            } else {
                System.err.println("WARN: " + message);
            }
        }
    }

}
