/*
 * Logs trace events for a channel through java.util.logging. Each message is prefixed with the
 * owner's id in brackets. The severity ordinal of each event is mapped to a fine-grained level,
 * and the constructor logs a creation event straight away.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class TraceLogger {
    /**
     * A single logger shared by all instances, named after CronetCompatUtils' class.
     */
    public static final Logger LOGGER = Logger.getLogger(CronetCompatUtils.class.getName());
    public final ChannelLogId owner;
    public final Object lock = new Object();

    public TraceLogger(ChannelLogId owner, long timestamp, String name) {
        this.owner = owner;
        // Logs an info-severity event, "<name> created", carrying the supplied timestamp.
        logEvent(new TraceEvent(name.concat(" created"), TraceSeverity.CT_INFO, timestamp, null));
    }

    public static void log(ChannelLogId logId, Level level, String message) {
        Logger logger = LOGGER;
        // Skipping records the logger would discard also avoids building the message string.
        if (logger.isLoggable(level)) {
            LogRecord logRecord = new LogRecord(level, "[" + logId + "] " + message);
            // Setting the logger, class and method names explicitly means the record reports these
            // fixed values instead of values inferred from the call stack.
            logRecord.setLoggerName(logger.getName());
            logRecord.setSourceClassName(logger.getName());
            logRecord.setSourceMethodName("log");
            logger.log(logRecord);
        }
    }

    public final void logEvent(TraceEvent event) {
        Level level;
        // Ordinal 2 maps to FINER, ordinal 3 to FINE, and every other ordinal to FINEST.
        int ordinal = event.severity.ordinal();
        if (ordinal == 2) {
            level = Level.FINER;
        } else {
            if (ordinal != 3) {
                level = Level.FINEST;
            } else {
                level = Level.FINE;
            }
        }
        synchronized (this.lock) {
        }
        log(this.owner, level, event.description);
    }
}
