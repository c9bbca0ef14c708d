package unnamed;

/**
 * Receives a warning as a numeric code.
 */
public interface WarningListener {
    void onWarning(int code);
}
