package unnamed;

/** Runtime flags for logging.  */
public abstract class LogFlags {

    /** Flag that controls whether logging to logcat is disabled. */
    public static final Flag doNotLogToLogcat = new Flag("do_not_log_to_logcat", Boolean.class, false, false);
}
