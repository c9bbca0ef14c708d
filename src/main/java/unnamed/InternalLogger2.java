package unnamed;

/**
 * Logger used by the network and buffer code (netty's InternalLogger role). Messages may hold "{}"
 * placeholders that are filled from the arguments in order; a last argument that is a Throwable
 * is logged as the cause. Each level has an is...Enabled check so callers can skip building
 * messages.
 */
public interface InternalLogger2 {

    boolean isTraceEnabled();

    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    boolean isErrorEnabled();

    void debug(String message);

    void debug(String format, Object first, Object second);

    void debug(String format, Object... arguments);

    void info(String message);

    void warn(String message);

    void warn(String message, Throwable thrown);

    void warn(String format, Object first, Object second);

    void warn(String format, Object... arguments);

    void error(String message);

    void error(String format, Object... arguments);
}
