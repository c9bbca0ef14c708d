/*
 * Adapts a log4j Logger to the project's logging interface. Each formatted method checks whether
 * its level is enabled and formats the pattern with its arguments through Logger3, which yields
 * the message text and an optional throwable. It then logs with a fixed caller marker string.
 * Trace output goes to TRACE when the logger supports isTraceEnabled, else to DEBUG, a choice made
 * once at construction. Methods taking a plain message or a throwable skip the level check and
 * leave filtering to log4j.
 */
package unnamed;

import java.nio.channels.spi.AbstractSelector;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public final class Log4jLogAdapter extends AbstractLogAdapter {
    /**
     * Marked transient, so Java serialization skips it.
     */
    public final transient Logger logger;
    /**
     * True when the log4j in use has isTraceEnabled; fixed for the adapter's lifetime.
     */
    public final boolean traceCapable;

    public Log4jLogAdapter(Logger logger) {
        super(logger.getName());
        this.logger = logger;
        // Must run after logger is assigned, since the probe calls the logger.
        this.traceCapable = this.isTraceCapable();
    }

    @Override
    public final void infoConfiguredNamedGroups(String namedGroups) {
        if (this.logger.isInfoEnabled()) {
            // In this one-argument form Logger3.format takes the argument first and the pattern
            // second; the {} receives namedGroups.
            final Event2 ft = Logger3.format(namedGroups, "Using configured namedGroups -D 'jdk.tls.namedGroup': {} ");
            // The first argument is handed to log4j as the caller class name it uses to locate the
            // call site.
            this.logger.log("ur8", Level.INFO, (String) ft.message, (Throwable) ft.cause);
        }
    }

    @Override
    public final void traceInstrumentedSelector(AbstractSelector selector) {
        // isTraceEnabled already applies the TRACE or DEBUG fallback, so this check matches the
        // level logged below.
        if (this.isTraceEnabled()) {
            final Event2 ft = Logger3.format(selector, "instrumented a special java.util.Set into: {}");
            // The level is chosen per call from the flag set at construction, so older log4j still
            // gets trace output at DEBUG.
            this.logger.log("ur8", this.traceCapable ? Level.TRACE : Level.DEBUG, (String) ft.message, (Throwable) ft.cause);
        }
    }

    @Override
    public final void trace(String format, Object argA, Object argB) {
        if (this.isTraceEnabled()) {
            final Event2 ftp = Logger3.format(format, argA, argB);
            this.logger.log("ur8", this.traceCapable ? Level.TRACE : Level.DEBUG, (String) ftp.message, (Throwable) ftp.cause);
        }
    }

    @Override
    public final void trace(String format, Object... arguments) {
        if (this.isTraceEnabled()) {
            // The varargs forms use arrayFormat; the two-argument forms use format.
            final Event2 ft = Logger3.arrayFormat(format, arguments);
            this.logger.log("ur8", this.traceCapable ? Level.TRACE : Level.DEBUG, (String) ft.message, (Throwable) ft.cause);
        }
    }

    @Override
    public final void traceUnsafeUnavailable(Throwable t) {
        // No enabled check here; log4j itself drops the event when the chosen level is off.
        this.logger.log("ur8", this.traceCapable ? Level.TRACE : Level.DEBUG, "Could not determine if Unsafe is available", t);
    }

    @Override
    public final boolean isDebugEnabled() {
        return this.logger.isDebugEnabled();
    }

    @Override
    public final void debug(String msg) {
        // Unformatted message, so no check is needed to avoid formatting work; log4j filters by
        // level.
        this.logger.log("ur8", Level.DEBUG, msg, null);
    }

    @Override
    public final void debug(Object arg, String format) {
        if (this.logger.isDebugEnabled()) {
            final Event2 ft = Logger3.format(arg, format);
            this.logger.log("ur8", Level.DEBUG, (String) ft.message, (Throwable) ft.cause);
        }
    }

    @Override
    public final void debug(String format, Object argA, Object argB) {
        if (this.logger.isDebugEnabled()) {
            final Event2 ftp = Logger3.format(format, argA, argB);
            this.logger.log("ur8", Level.DEBUG, (String) ftp.message, (Throwable) ftp.cause);
        }
    }

    @Override
    public final void debug(String format, Object... arguments) {
        if (this.logger.isDebugEnabled()) {
            final Event2 ft = Logger3.arrayFormat(format, arguments);
            this.logger.log("ur8", Level.DEBUG, (String) ft.message, (Throwable) ft.cause);
        }
    }

    @Override
    public final void debug(String msg, Throwable t) {
        this.logger.log("ur8", Level.DEBUG, msg, t);
    }

    @Override
    public final boolean isInfoEnabled() {
        return this.logger.isInfoEnabled();
    }

    @Override
    public final void info(String msg) {
        this.logger.log("ur8", Level.INFO, msg, null);
    }

    @Override
    public final void info(String format, Object argA, Object argB) {
        if (this.logger.isInfoEnabled()) {
            final Event2 ftp = Logger3.format(format, argA, argB);
            this.logger.log("ur8", Level.INFO, (String) ftp.message, (Throwable) ftp.cause);
        }
    }

    @Override
    public final void info(String format, Object... arguments) {
        if (this.logger.isInfoEnabled()) {
            final Event2 ft = Logger3.arrayFormat(format, arguments);
            this.logger.log("ur8", Level.INFO, (String) ft.message, (Throwable) ft.cause);
        }
    }

    @Override
    public final boolean isWarnEnabled() {
        // log4j's Logger has no isWarnEnabled, so the level is tested through isEnabledFor.
        return this.logger.isEnabledFor(Level.WARN);
    }

    @Override
    public final void warn(String msg) {
        this.logger.log("ur8", Level.WARN, msg, null);
    }

    @Override
    public final void warn(Object arg, String format) {
        if (this.logger.isEnabledFor(Level.WARN)) {
            final Event2 ft = Logger3.format(arg, format);
            this.logger.log("ur8", Level.WARN, (String) ft.message, (Throwable) ft.cause);
        }
    }

    @Override
    public final void warn(String format, Object argA, Object argB) {
        if (this.logger.isEnabledFor(Level.WARN)) {
            final Event2 ftp = Logger3.format(format, argA, argB);
            this.logger.log("ur8", Level.WARN, (String) ftp.message, (Throwable) ftp.cause);
        }
    }

    @Override
    public final void warn(String format, Object... arguments) {
        if (this.logger.isEnabledFor(Level.WARN)) {
            final Event2 ft = Logger3.arrayFormat(format, arguments);
            this.logger.log("ur8", Level.WARN, (String) ft.message, (Throwable) ft.cause);
        }
    }

    @Override
    public final void warn(String msg, Throwable t) {
        // The throwable goes straight to log4j, which prints its stack trace with the message.
        this.logger.log("ur8", Level.WARN, msg, t);
    }

    @Override
    public final boolean isErrorEnabled() {
        // Same isEnabledFor route as WARN, for the same reason.
        return this.logger.isEnabledFor(Level.ERROR);
    }

    @Override
    public final void error(String msg) {
        this.logger.log("ur8", Level.ERROR, msg, null);
    }

    @Override
    public final void error(String format, Object argA, Object argB) {
        if (this.logger.isEnabledFor(Level.ERROR)) {
            final Event2 ftp = Logger3.format(format, argA, argB);
            this.logger.log("ur8", Level.ERROR, (String) ftp.message, (Throwable) ftp.cause);
        }
    }

    @Override
    public final void error(String format, Object... arguments) {
        if (this.logger.isEnabledFor(Level.ERROR)) {
            final Event2 ft = Logger3.arrayFormat(format, arguments);
            this.logger.log("ur8", Level.ERROR, (String) ft.message, (Throwable) ft.cause);
        }
    }

    @Override
    public final void error(String msg, Throwable t) {
        this.logger.log("ur8", Level.ERROR, msg, t);
    }

    @Override
    public final void errorNotLeakDetectorSubclass(String className) {
        if (this.logger.isEnabledFor(Level.ERROR)) {
            // Formatted only when ERROR is enabled, like the other formatted methods.
            final Event2 ft = Logger3.format(className, "Class {} does not inherit from ResourceLeakDetector.");
            this.logger.log("ur8", Level.ERROR, (String) ft.message, (Throwable) ft.cause);
        }
    }

    @Override
    public final boolean isTraceEnabled() {
        final Logger logger = this.logger;
        // Example: on a logger set to DEBUG, trace is enabled and logged at DEBUG when
        // traceCapable is false, but disabled when it is true.
        return this.traceCapable ? logger.isTraceEnabled() : logger.isDebugEnabled();
    }

    // Older log4j versions lack isTraceEnabled(); fall back to DEBUG there.
    public final boolean isTraceCapable() {
        try {
            // Only whether the method exists matters; the returned value is ignored.
            this.logger.isTraceEnabled();
            return true;
        } catch (final NoSuchMethodError ignored) {
            return false;
        }
    }
}
