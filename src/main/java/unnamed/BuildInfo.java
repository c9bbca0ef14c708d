package unnamed;

import com.google.android.exoplayer2.util.Util;

/**
 * ExoPlayer's Util under the names a second player copy uses: device facts,
 * null-safe equality, clamping, searches over sorted time tables and time unit conversion.
 */
public final class BuildInfo {
    /**
     * The device's API level, read under several names.
     */
    public static final int SDK_INT = Util.SDK_INT;
    public static final int sdkInt = SDK_INT;
    public static final int SDK_VERSION = SDK_INT;
    public static final int apiLevel = SDK_INT;
    public static final int value = SDK_INT;
    /**
     * Device, model, manufacturer and API level, for log lines.
     */
    public static final String DEVICE_INFO = Util.DEVICE_DEBUG_INFO;

    private BuildInfo() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Util.areEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Util.areEqual(a, b);
    }

    public static boolean equalsNullable(Object a, Object b) {
        return Util.areEqual(a, b);
    }

    public static long constrain(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }

    public static long clamp(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return Util.constrainValue(value, min, max);
    }

    public static long msToUs(long timeMs) {
        return Util.msToUs(timeMs);
    }

    public static long usToMs(long timeUs) {
        return Util.usToMs(timeUs);
    }

    /**
     * Index of the first entry greater than value (the next event after value); array.length when
     * there is none, or the last index when stayInBounds is set.
     */
    public static int binarySearch(long[] array, long value, boolean stayInBounds) {
        return Util.binarySearchCeil(array, value, false, stayInBounds);
    }

    /**
     * Index of the last entry not greater than value, the first of equal entries; below the first
     * entry -1, or 0 when stayInBounds is set.
     */
    public static int searchIndex(long[] array, long value, boolean stayInBounds) {
        return Util.binarySearchFloor(array, value, true, stayInBounds);
    }

    public static int floorIndex(long[] array, long value, boolean stayInBounds) {
        return Util.binarySearchFloor(array, value, true, stayInBounds);
    }
}
