/*
 * MediaUtils subtype whose getDescription returns a fixed key string, with a static field that can
 * hold one shared instance.
 */
package unnamed;

public final class ForegroundTraceEventCounter extends MediaUtils {
    public static ForegroundTraceEventCounter instance;

    @Override // unnamed.MediaUtils
    public final String getDescription() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }
}
