/*
 * Wraps one shared java.util.logging Logger so that each instance adds its log id to the messages
 * it writes. Instances are made through withLogId, and a null id throws NullPointerException.
 * Level checks go to the shared logger.
 */
package unnamed;

import io.grpc.InternalLogId;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A logger bound to one log id (as XdsLbConfigs.LB_CONFIG_FACTORY): every message is prefixed
 * with "[" + logId + "] ".
 */
public final class ScopedLogger {
    private static final Logger logger = Logger.getLogger("io.grpc.xds.XdsLogger");

    public final InternalLogId logId;

    private ScopedLogger(InternalLogId logId) {
        if (logId == null) {
            throw new NullPointerException("logId");
        }
        this.logId = logId;
    }

    public static ScopedLogger withLogId(InternalLogId logId) {
        return new ScopedLogger(logId);
    }

    public final boolean isLoggable(Level level) {
        return logger.isLoggable(level);
    }

    public final void log(Level level, String message) {
        if (logger.isLoggable(level)) {
            // The message is built only after the level check passes, so a disabled level costs no
            // string building.
            logger.log(level, "[" + this.logId + "] " + message);
        }
    }
}
