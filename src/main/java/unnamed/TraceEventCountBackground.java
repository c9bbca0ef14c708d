/*
 * MediaUtils subtype with a static instance slot, whose description is a fixed Firebase
 * Performance class-name string.
 */
package unnamed;

public final class TraceEventCountBackground extends MediaUtils {
    public static TraceEventCountBackground instance;

    @Override
    public final String getDescription() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }
}
