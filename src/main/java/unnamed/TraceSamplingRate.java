/*
 * Config key type whose description is the Firebase Performance trace sampling rate name, with a
 * static field for a shared instance.
 */
package unnamed;

public final class TraceSamplingRate extends StringUtils4 {
    public static TraceSamplingRate instance;

    @Override
    public String getDescription() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }
}
