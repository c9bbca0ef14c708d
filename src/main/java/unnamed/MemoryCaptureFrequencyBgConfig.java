/*
 * Supplies two fixed key strings for the background memory capture frequency setting, returned as
 * description and display name.
 */
package unnamed;

public final class MemoryCaptureFrequencyBgConfig extends MediaUtils {
    public static MemoryCaptureFrequencyBgConfig instance;

    @Override
    public String getDescription() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
    }

    @Override
    public String getDisplayName() {
        return "sessions_memory_capture_frequency_bg_ms";
    }
}
