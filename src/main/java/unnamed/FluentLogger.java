/*
 * Logging interface whose modifiers return a FluentLogger for chained calls.
 */
package unnamed;

public interface FluentLogger {
    void log(String message, Object[] args);

    FluentLogger withCause(Throwable cause);

    FluentLogger withDefaults();
}
