// Stand-in for Firebase Performance Monitoring's Utils.saturatedIntCast (com.google.firebase.perf.util.Utils, firebase-perf,
// not served) under the name the unnamed R8 copy MemoryMetricsCollector uses.
package unnamed;

/**
 * Arithmetic helpers of the performance sampler (MemoryMetricsCollector).
 */
public final class MathUtil {
    private MathUtil() {
    }

    /** The long as an int, saturated: values beyond the int range give Integer.MAX_VALUE / MIN_VALUE. */
    public static int clampToInt(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }
}
