/*
 * Guard helpers that throw as soon as a condition fails: NullPointerException for null references,
 * IllegalArgumentException for arguments, IllegalStateException for state, VerifyException for
 * verify and IndexOutOfBoundsException for indexes. The null checks and checkIndex return the
 * value they checked, so a call can wrap an expression. requireNonNull, require, check,
 * checkArgumentFormat and checkRange only forward to another check. Overloads differ in argument
 * order: some take the message or template before the condition or reference.
 */
package unnamed;

import com.google.common.base.Strings;
import com.google.common.base.VerifyException;

/**
 * Argument, state and index checks. Messages may hold %s placeholders that are filled in from the
 * arguments that follow them, only when the check fails.
 */
public final class Decryptor {

    private Decryptor() {
    }

    /**
     * Guava's lenientFormat fills each %s in turn, appends leftover arguments in square brackets
     * and leaves unmatched placeholders as they are; a null template becomes "null".
     */
    private static String format(Object template, Object... args) {
        return Strings.lenientFormat(String.valueOf(template), args);
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /**
     * The template comes before the reference here, and it is formatted only when the check fails.
     */
    public static <T> T checkNotNull(String template, T reference, Object... args) {
        if (reference == null) {
            throw new NullPointerException(format(template, args));
        }
        return reference;
    }

    /**
     * The message is just the name, unlike checkParamNotNull, which adds " must not be null".
     */
    public static <T> T requireNonNull(T reference, String name) {
        return checkNotNull(reference, name);
    }

    public static <T> T checkParamNotNull(T reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The message comes before the condition, as in require, which forwards here.
     */
    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkArgument(boolean expression, Object template, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(format(template, args));
        }
    }

    public static void checkArgumentFormat(boolean expression, String template, Object... args) {
        checkArgument(expression, template, args);
    }

    public static void require(String message, boolean expression) {
        checkArgument(message, expression);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkState(boolean expression, Object template, Object... args) {
        if (!expression) {
            throw new IllegalStateException(format(template, args));
        }
    }

    public static void check(String message, boolean expression) {
        checkState(message, expression);
    }

    public static void check(boolean expression, String template, Object... args) {
        checkState(expression, template, args);
    }

    /**
     * This throws Guava's VerifyException, not IllegalStateException.
     */
    public static void verify(boolean expression) {
        if (!expression) {
            throw new VerifyException();
        }
    }

    /**
     * The range is half-open: with size 3, index 2 passes and index 3 throws, and size 0 rejects
     * every index.
     */
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    /**
     * The end may equal size: start 2, end 5, size 5 passes, while end 6 or end 1 throws; start
     * equal to end is an empty range and passes.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start (" + start + "), end (" + end + ") must be in [0, " + size + "]");
        }
    }

    public static void checkRange(int start, int end, int size) {
        checkPositionIndexes(start, end, size);
    }
}
