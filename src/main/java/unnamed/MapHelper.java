package unnamed;

import android.content.res.Resources;

import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Argument checks of buffers and immutable maps, dp to pixel conversion and type equality.
 */
public final class MapHelper {

    private MapHelper() {
    }

    /**
     * Throws ArrayIndexOutOfBoundsException unless offset and byteCount are non-negative and
     * [offset, offset + byteCount) lies within size.
     */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * Returns value, or throws IllegalArgumentException naming it when it is negative.
     */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /**
     * Throws NullPointerException when the key or the value of a map entry is null.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static void checkEntry(Object key, Object value) {
        checkEntryNotNull(key, value);
    }

    /**
     * dp in pixels for the screen's density, rounded to the nearest pixel.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * True when both describe the same type: same class, same raw type and arguments, same
     * component type or same bounds.
     */
    public static boolean typesEqual(Type a, Type b) {
        return Types.equals(a, b);
    }

    /**
     * A read-only copy of the elements in iteration order (Kotlin's toList()).
     */
    public static List toList(Iterable elements) {
        return kotlin.collections.CollectionsKt.toList(elements);
    }
}
