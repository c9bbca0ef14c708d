/*
 * Sends each message to the inherited log when enabled is true, and to logRaw otherwise; the flag
 * is fixed at construction.
 */
package unnamed;

public final class ConditionalLogger extends Logger4 {
    public final boolean enabled;

    public ConditionalLogger(LogSink sink, boolean enabled) {
        super(sink);
        this.enabled = enabled;
    }

    @Override
    public final void log(String message) {
        if (this.enabled) {
            super.log(message);
        } else {
            logRaw(message);
        }
    }
}
