/*
 * Reacts to an ErrorStatus passed to apply: a fixed set of codes calls the handler when the config
 * setting is on. Every call returns the same empty FutureResults value, whatever the code.
 */
package unnamed;

public final class ErrorCodeFilter implements rc0 {
    public final ErrorHandler handler;
    public final ConfigHolder config;

    public ErrorCodeFilter(ErrorHandler handler, ConfigHolder config) {
        this.handler = handler;
        this.config = config;
    }

    @Override
    public final si8 apply(Object o) {
        int code = ((ErrorStatus) o).code;
        // Only these status codes notify the handler, and only while the setting is enabled.
        if ((code == 29501 || code == 29537 || code == 29538 || code == 29539 || code == 29540 || code == 29541 || code == 29542 || code == 29543 || code == 29544 || code == 29547) && this.config.settings.enabled) {
            this.handler.handle();
        }

        si8 result = FutureResults.empty;
        return result;
    }
}
