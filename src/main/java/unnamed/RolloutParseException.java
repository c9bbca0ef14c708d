package unnamed;

/**
 * A rollouts metadata entry could not be read (a missing rolloutId or variantId, malformed JSON);
 * the cause is the JSON error. A ConfigException, so listeners of config changes catch it with the
 * other config failures.
 */
public final class RolloutParseException extends ConfigException {
    public RolloutParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
