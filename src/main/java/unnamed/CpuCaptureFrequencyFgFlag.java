/*
 * Returns two fixed strings, a com.google.firebase.perf key and a snake_case name, through the
 * MediaUtils getters; instance is a static slot for one shared object.
 */
package unnamed;

public final class CpuCaptureFrequencyFgFlag extends MediaUtils {
    public static CpuCaptureFrequencyFgFlag instance;

    @Override // unnamed.MediaUtils
    public final String getDescription() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs";
    }

    @Override // unnamed.MediaUtils
    public final String getDisplayName() {
        return "sessions_cpu_capture_frequency_fg_ms";
    }
}
