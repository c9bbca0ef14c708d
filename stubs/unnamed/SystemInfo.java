// Stand-in for Firebase Performance Monitoring's StorageUnit (com.google.firebase.perf.util.StorageUnit, firebase-perf,
// not served) under the name the unnamed R8 copy MemoryMetricsCollector uses: unitSize(ordinal) = bytes per unit.
package unnamed;

/**
 * Storage units as the performance sampler counts memory (MemoryMetricsCollector): units are passed as
 * 1-based ordinals, largest first (1 terabytes, 2 gigabytes, 3 megabytes, 4 kilobytes, 5 bytes).
 */
public final class SystemInfo {
    private SystemInfo() {
    }

    /** The number of bytes in one of the given unit; e.g. unitSize(4) is 1024, unitSize(5) is 1. */
    public static long unitSize(int unit) {
        switch (unit) {
            case 1:
                return 1099511627776L;
            case 2:
                return 1073741824L;
            case 3:
                return 1048576L;
            case 4:
                return 1024L;
            case 5:
                return 1L;
            default:
                throw new IllegalArgumentException("Unknown storage unit: " + unit);
        }
    }
}
