/*
 * Supplies two fixed strings for a sessions maximum length in minutes. The static instance slot is
 * never assigned in this class.
 */
package unnamed;

public final class SessionsMaxLengthConfig extends MediaUtils {
    public static SessionsMaxLengthConfig instance;

    @Override
    public final String getDescription() {
        return "com.google.firebase.perf.SessionsMaxDurationMinutes";
    }

    @Override
    public final String getDisplayName() {
        return "sessions_max_length_minutes";
    }
}
