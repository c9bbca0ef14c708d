package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.Util;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

/**
 * Media helpers shared by the player copies: device facts, null-safe equality, clamping, binary
 * search over sorted tables, time unit conversion and date parsing. The device facts and most of
 * the work come from ExoPlayer's Util.
 */
public final class EmptyPayload {
    /**
     * The device's API level. The copies read it under several names.
     */
    public static final int SDK_INT = Util.SDK_INT;
    public static final int sdkInt = SDK_INT;
    public static final int sdkVersion = SDK_INT;
    public static final int VERSION = SDK_INT;
    public static final int version = SDK_INT;
    public static final int level = SDK_INT;
    public static final int value = SDK_INT;
    public static final int VALUE = SDK_INT;
    public static final int DEFAULT_VALUE = SDK_INT;
    public static final String model = Util.MODEL;
    public static final String manufacturer = Util.MANUFACTURER;
    public static final byte[] EMPTY_BYTES = Util.EMPTY_BYTE_ARRAY;

    private EmptyPayload() {
    }

    /**
     * True when both are null or a.equals(b).
     */
    public static boolean areEqual(Object a, Object b) {
        return Util.areEqual(a, b);
    }

    public static boolean equalsSafe(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    /**
     * value limited to [min, max].
     */
    public static long constrainValue(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }

    public static long clamp(long value, long min, long max) {
        return constrainValue(value, min, max);
    }

    public static long constrain(long value, long min, long max) {
        return constrainValue(value, min, max);
    }

    /**
     * Index of the last entry not greater than value, the first of equal entries when value
     * occurs. Below the first entry the answer is -1, or 0 when stayInBounds is set.
     */
    public static int binarySearchFloor(long[] array, long value, boolean stayInBounds) {
        return Util.binarySearchFloor(array, value, true, stayInBounds);
    }

    /**
     * The same search over a sorted list whose entries compare with a Long.
     */
    public static int binarySearchFloor(List list, long value, boolean stayInBounds) {
        return binarySearch(list, Long.valueOf(value), stayInBounds);
    }

    @SuppressWarnings("unchecked")
    public static int binarySearch(List list, Long value, boolean stayInBounds) {
        int index = Collections.binarySearch(list, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            // Move to the first of a run of equal entries.
            while (index > 0 && ((Comparable) list.get(index - 1)).compareTo(value) == 0) {
                index--;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }

    /**
     * Microseconds to milliseconds; the unset and end-of-source markers pass unchanged.
     */
    public static long usToMs(long timeUs) {
        return Util.usToMs(timeUs);
    }

    public static long toMillis(long timeUs) {
        return usToMs(timeUs);
    }

    /**
     * Milliseconds to microseconds; the unset and end-of-source markers pass unchanged.
     */
    public static long msToUs(long timeMs) {
        return Util.msToUs(timeMs);
    }

    public static long toTimestamp(long timeMs) {
        return msToUs(timeMs);
    }

    /**
     * A handler on the calling thread's looper, or on the main looper when the thread has none.
     */
    public static Handler createHandler(Handler.Callback callback) {
        return Util.createHandlerForCurrentOrMainLooper(callback);
    }

    /**
     * Closes the closeable, ignoring any IOException; null is allowed.
     */
    public static void closeQuietly(Closeable closeable) {
        Util.closeQuietly(closeable);
    }

    /**
     * Parses an xs:dateTime value to milliseconds since the epoch; a malformed value throws
     * ParserException.
     */
    public static long parseDateTime(String value) throws ParserException {
        return Util.parseXsDateTime(value);
    }

    /**
     * Parses the first line of a response that holds an xs:dateTime value.
     */
    public static long fromLine(String line) throws ParserException {
        return parseDateTime(line);
    }

    public static String getTrackTypeString(int trackType) {
        return Util.getTrackTypeString(trackType);
    }

    /**
     * The AudioFormat channel mask for a channel count, or CHANNEL_INVALID when there is none.
     */
    public static int channelMaskForCount(int channelCount) {
        return Util.getAudioTrackChannelConfig(channelCount);
    }
}
