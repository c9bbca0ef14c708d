/*
 * Checked exception carrying a message and optionally the underlying cause.
 */
package unnamed;

public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
