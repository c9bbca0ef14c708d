package unnamed;

import android.content.Context;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import java.util.Calendar;

/**
 * Base of small models (PortalCommunications) and, under the same shrunk name, static helpers:
 * index and argument checks, lenient message formatting, dp conversion, calendar truncation and
 * class loading.
 */
public class BaseModel {

    /** Stack trace given to exceptions that skip filling their own. */
    public static final StackTraceElement[] STACK_TRACE = new StackTraceElement[0];

    /**
     * Kind of the model; transient so that it is not part of a model's serialized form.
     */
    public final transient int kind;

    public BaseModel(int kind) {
        this.kind = kind;
    }

    /**
     * dp to pixels with the display density of context.
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Moves calendar to the start of its day (00:00:00.000).
     */
    public static void setMidnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Throws NullPointerException for a null key or value of an entry.
     */
    public static void checkKeyValue(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * value, or IllegalArgumentException naming it when it is negative.
     */
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /**
     * Same as checkNonnegative.
     */
    public static int checkArg(int value, String name) {
        return checkNonnegative(value, name);
    }

    /**
     * index, or IndexOutOfBoundsException when it is not in [0, size).
     */
    public static int checkElementIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }

    /**
     * Same as checkElementIndex.
     */
    public static int checkIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }

    /**
     * index, or IndexOutOfBoundsException when it is not in [0, size].
     */
    public static int checkPositionIndex(int index, int size) {
        return Preconditions.checkPositionIndex(index, size);
    }

    /**
     * IndexOutOfBoundsException unless 0 <= start <= end <= size.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }

    /**
     * IllegalArgumentException with message when condition is false.
     */
    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * template with each %s replaced by the next argument; extra arguments are appended in
     * square brackets.
     */
    public static String format(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }

    /**
     * The class of that name from loader without initializing it, or null when it is not there.
     */
    public static Class loadClass(ClassLoader loader, String name) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
