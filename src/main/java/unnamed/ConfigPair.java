/*
 * Holds an error reporter and a config entry together; neither is checked for null.
 */
package unnamed;

import com.welredor.android.errorreporting.ErrorReporter;

public final class ConfigPair {
    public final ErrorReporter first;
    public final ConfigEntry second;

    public ConfigPair(ErrorReporter first, ConfigEntry second) {
        this.first = first;
        this.second = second;
    }
}
