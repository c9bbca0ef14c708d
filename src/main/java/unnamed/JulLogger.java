/*
 * Adapts the AbstractLogAdapter logging API to a java.util.logging Logger. Trace maps to FINEST,
 * debug to FINE, info to INFO, warn to WARNING and error to SEVERE. Every method checks isLoggable
 * for its level before any LogFormatter work, so disabled levels cost only that check. Enabled
 * messages go to logMessage, which builds a LogRecord, finds the calling class and method by
 * walking the current stack, and passes the record to the wrapped Logger.
 */
package unnamed;

import java.nio.channels.spi.AbstractSelector;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class JulLogger extends AbstractLogAdapter {
    /**
     * Holds AbstractLogAdapter's name, not JulLogger's. logMessage treats frames of this class, of
     * JulLogger and of a class named ut7 as logger frames to skip.
     */
    public static final String loggerClassName = AbstractLogAdapter.class.getName();
    /**
     * Transient, so default Java serialization leaves it out. The logger name used on each record
     * comes from the base class.
     */
    public final transient Logger logger;

    @Override
    public final boolean isWarnEnabled() {
        return this.logger.isLoggable(Level.WARNING);
    }

    @Override
    public final boolean isDebugEnabled() {
        return this.logger.isLoggable(Level.FINE);
    }

    @Override
    public final boolean isInfoEnabled() {
        return this.logger.isLoggable(Level.INFO);
    }

    @Override
    public final boolean isTraceEnabled() {
        return this.logger.isLoggable(Level.FINEST);
    }

    @Override
    public final boolean isErrorEnabled() {
        return this.logger.isLoggable(Level.SEVERE);
    }

    /**
     * Takes the argument before the format string and passes them to LogFormatter.formatArgument
     * in that same order.
     */
    @Override
    public final void warnWithArgument(Object argument, String format) {
        Logger3 formatted;
        if (this.logger.isLoggable(Level.WARNING)) {
            // The formatter returns the substituted message and any throwable it extracted; both
            // are cast to what logMessage takes.
            formatted = LogFormatter.formatArgument(argument, format);
            this.logMessage(Level.WARNING, (String) formatted.message, (Throwable) formatted.throwable);
        }
    }

    @Override
    public final void error(String format, Object first, Object second) {
        Logger3 formatted;
        if (this.logger.isLoggable(Level.SEVERE)) {
            formatted = LogFormatter.format(format, first, second);
            this.logMessage(Level.SEVERE, (String) formatted.message, (Throwable) formatted.throwable);
        }
    }

    @Override
    public final void debug(String message, Throwable thrown) {
        if (this.logger.isLoggable(Level.FINE)) {
            this.logMessage(Level.FINE, message, thrown);
        }
    }

    @Override
    public final void info(String message) {
        if (this.logger.isLoggable(Level.INFO)) {
            this.logMessage(Level.INFO, message, null);
        }
    }

    @Override
    public final void warn(String message) {
        if (this.logger.isLoggable(Level.WARNING)) {
            this.logMessage(Level.WARNING, message, null);
        }
    }

    /**
     * Varargs form: LogFormatter.arrayFormat substitutes the array into the format's placeholders.
     */
    @Override
    public final void info(String format, Object... arguments) {
        Logger3 formatted;
        if (this.logger.isLoggable(Level.INFO)) {
            formatted = LogFormatter.arrayFormat(format, arguments);
            this.logMessage(Level.INFO, (String) formatted.message, (Throwable) formatted.throwable);
        }
    }

    @Override
    public final void debugWithArgument(Object argument, String format) {
        Logger3 formatted;
        if (this.logger.isLoggable(Level.FINE)) {
            formatted = LogFormatter.formatArgument(argument, format);
            this.logMessage(Level.FINE, (String) formatted.message, (Throwable) formatted.throwable);
        }
    }

    /**
     * Logs a fixed message at FINEST with the given cause attached.
     */
    @Override
    public final void traceUnsafeUnavailable(Throwable cause) {
        if (this.logger.isLoggable(Level.FINEST)) {
            this.logMessage(Level.FINEST, "Could not determine if Unsafe is available", cause);
        }
    }

    /**
     * Puts the class name into a fixed SEVERE template through its {} placeholder.
     */
    @Override
    public final void errorNotLeakDetector(String className) {
        Logger3 formatted;
        if (this.logger.isLoggable(Level.SEVERE)) {
            formatted = LogFormatter.formatArgument(className, "Class {} does not inherit from ResourceLeakDetector.");
            this.logMessage(Level.SEVERE, (String) formatted.message, (Throwable) formatted.throwable);
        }
    }

    /**
     * Logs the configured named-groups value at INFO through a fixed template.
     */
    @Override
    public final void infoNamedGroups(String namedGroups) {
        Logger3 formatted;
        if (this.logger.isLoggable(Level.INFO)) {
            formatted = LogFormatter.formatArgument(namedGroups, "Using configured namedGroups -D 'jdk.tls.namedGroup': {} ");
            this.logMessage(Level.INFO, (String) formatted.message, (Throwable) formatted.throwable);
        }
    }

    /**
     * Logs the selector at FINEST through a fixed template.
     */
    @Override
    public final void traceInstrumentedSelector(AbstractSelector selector) {
        Logger3 formatted;
        if (this.logger.isLoggable(Level.FINEST)) {
            formatted = LogFormatter.formatArgument(selector, "instrumented a special java.util.Set into: {}");
            this.logMessage(Level.FINEST, (String) formatted.message, (Throwable) formatted.throwable);
        }
    }

    @Override
    public final void debug(String message) {
        if (this.logger.isLoggable(Level.FINE)) {
            this.logMessage(Level.FINE, message, null);
        }
    }

    @Override
    public final void warn(String format, Object... arguments) {
        Logger3 formatted;
        if (this.logger.isLoggable(Level.WARNING)) {
            formatted = LogFormatter.arrayFormat(format, arguments);
            this.logMessage(Level.WARNING, (String) formatted.message, (Throwable) formatted.throwable);
        }
    }

    @Override
    public final void error(String message) {
        if (this.logger.isLoggable(Level.SEVERE)) {
            this.logMessage(Level.SEVERE, message, null);
        }
    }

    /**
     * Two-argument form: LogFormatter.format fills the first two placeholders.
     */
    @Override
    public final void warn(String format, Object first, Object second) {
        Logger3 formatted;
        if (this.logger.isLoggable(Level.WARNING)) {
            formatted = LogFormatter.format(format, first, second);
            this.logMessage(Level.WARNING, (String) formatted.message, (Throwable) formatted.throwable);
        }
    }

    @Override
    public final void error(String format, Object... arguments) {
        Logger3 formatted;
        if (this.logger.isLoggable(Level.SEVERE)) {
            formatted = LogFormatter.arrayFormat(format, arguments);
            this.logMessage(Level.SEVERE, (String) formatted.message, (Throwable) formatted.throwable);
        }
    }

    @Override
    public final void debug(String format, Object... arguments) {
        Logger3 formatted;
        if (this.logger.isLoggable(Level.FINE)) {
            formatted = LogFormatter.arrayFormat(format, arguments);
            this.logMessage(Level.FINE, (String) formatted.message, (Throwable) formatted.throwable);
        }
    }

    @Override
    public final void warn(String message, Throwable thrown) {
        if (this.logger.isLoggable(Level.WARNING)) {
            this.logMessage(Level.WARNING, message, thrown);
        }
    }

    @Override
    public final void trace(String format, Object... arguments) {
        Logger3 formatted;
        if (this.logger.isLoggable(Level.FINEST)) {
            formatted = LogFormatter.arrayFormat(format, arguments);
            this.logMessage(Level.FINEST, (String) formatted.message, (Throwable) formatted.throwable);
        }
    }

    @Override
    public final void info(String format, Object first, Object second) {
        Logger3 formatted;
        if (this.logger.isLoggable(Level.INFO)) {
            formatted = LogFormatter.format(format, first, second);
            this.logMessage(Level.INFO, (String) formatted.message, (Throwable) formatted.throwable);
        }
    }

    @Override
    public final void error(String message, Throwable thrown) {
        if (this.logger.isLoggable(Level.SEVERE)) {
            this.logMessage(Level.SEVERE, message, thrown);
        }
    }

    @Override
    public final void trace(String format, Object first, Object second) {
        Logger3 formatted;
        if (this.logger.isLoggable(Level.FINEST)) {
            formatted = LogFormatter.format(format, first, second);
            this.logMessage(Level.FINEST, (String) formatted.message, (Throwable) formatted.throwable);
        }
    }

    @Override
    public final void debug(String format, Object first, Object second) {
        Logger3 formatted;
        if (this.logger.isLoggable(Level.FINE)) {
            formatted = LogFormatter.format(format, first, second);
            this.logMessage(Level.FINE, (String) formatted.message, (Throwable) formatted.throwable);
        }
    }

    /**
     * Needs the stack of the current call, so it must be reached from this logger's methods for
     * the caller search to skip the right frames.
     */
    public final void logMessage(Level level, String message, Throwable thrown) {
        final String loggerClassName = JulLogger.loggerClassName;
        final String selfClassName = JulLogger.class.getName();
        final LogRecord logRecord = new LogRecord(level, message);
        logRecord.setLoggerName(this.name);
        logRecord.setThrown(thrown);
        // Captures the current stack; frame 0 is logMessage itself inside JulLogger.
        final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        // Find the first frame that belongs to the logger classes.
        int i = 0;
        // The first scan stops at the first logger frame. Normally that is frame 0.
        while (true) {
            if (i >= stackTrace.length) {
                // If no logger frame is found, the index becomes -1, so the second scan starts
                // over at frame 0.
                i = -1;
                break;
            }
            String className = stackTrace[i].getClassName();
            if (className.equals("ut7") || className.equals(loggerClassName) || className.equals(selfClassName)) {
                break;
            }
            ++i;
        }
        // Then skip past the logger frames to reach the caller.
        String callerClassName;
        // The second scan moves past consecutive logger frames. For example, with the stack
        // [JulLogger.logMessage, JulLogger.info, App.run], the first scan stops at 0, index 1 is
        // still JulLogger, and index 2 gives App.run as the source.
        do {
            i++;
            // If only logger frames remain, the source class and method are left unset.
            if (i >= stackTrace.length) {
                i = -1;
                break;
            }
            callerClassName = stackTrace[i].getClassName();
        } while (callerClassName.equals("ut7") || callerClassName.equals(loggerClassName)
                || callerClassName.equals(selfClassName));
        if (i != -1) {
            StackTraceElement element = stackTrace[i];
            logRecord.setSourceClassName(element.getClassName());
            logRecord.setSourceMethodName(element.getMethodName());
        }
        // The wrapped Logger still applies its own level check, filters and handlers to the
        // record.
        this.logger.log(logRecord);
    }

    /**
     * Passes the JUL logger's name to the base class, so every record carries that name.
     */
    public JulLogger(Logger logger) {
        super(logger.getName());
        this.logger = logger;
    }
}
