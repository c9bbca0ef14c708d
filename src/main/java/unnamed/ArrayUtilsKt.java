/*
 * Static helpers for arrays: copying, slicing, filling, searching, joining into text, and turning
 * arrays into lists, sets and sequences. Empty input or a bad count goes to Log2.reportNoElement
 * or Failures.illegalArgument, and if that call returns, the method returns null. Several methods
 * take an int defaults bitmask in which each set bit swaps one parameter for a fixed default, so
 * callers can pass placeholders for those parameters. joinToString builds its text through
 * appendElements, which hands each element to StringUtils3.appendElement.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class ArrayUtilsKt extends IndexChecks {
    /**
     * Copies source[start, end) to the start of destination. The count is end - start, so
     * arraycopy throws if end is before start or if destination is too short.
     */
    public static void copyBytes(byte[] source, int start, int end, byte[] destination) {
        System.arraycopy(source, start, destination, 0, end - start);
    }

    public static byte[] sliceBytes(int fromIndex, int toIndex, byte[] bytes) {
        // toIndex is checked against the length first, because Arrays.copyOfRange alone would pad
        // with zeros past the end instead of failing.
        kotlin.collections.ArraysKt.copyOfRangeToIndexCheck(toIndex, bytes.length);
        return Arrays.copyOfRange(bytes, fromIndex, toIndex);
    }

    public static Object[] sliceArray(int fromIndex, int toIndex, Object[] array) {
        // The same check as in sliceBytes; without it, copyOfRange would pad the result with
        // nulls.
        kotlin.collections.ArraysKt.copyOfRangeToIndexCheck(toIndex, array.length);
        return Arrays.copyOfRange(array, fromIndex, toIndex);
    }

    public static void fillArray(Object value, Object[] array) {
        Arrays.fill(array, 0, array.length, value);
    }

    public static void fillLongs(long[] longs, long value) {
        Arrays.fill(longs, 0, longs.length, value);
    }

    /**
     * Keeps the original order and returns a new list even when no element survives.
     */
    public static ArrayList filterNotNull(Object[] array) {
        ArrayList list = new ArrayList();
        for (Object element : array) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    public static Object first(Object[] array) {
        if (array.length != 0) {
            return array[0];
        }
        // For an empty array, first and last report "Array is empty." rather than throw an index
        // error here.
        Log2.reportNoElement("Array is empty.");
        return null;
    }

    public static Object firstOrNull(Object[] array) {
        if (array.length == 0) {
            return null;
        }
        return array[0];
    }

    /**
     * A negative index or one at or past the length gives null, so a null result can also mean a
     * stored null.
     */
    public static Object getOrNull(int index, Object[] array) {
        if (index >= 0 && index < array.length) {
            return array[index];
        }
        return null;
    }

    /**
     * A null element is matched with ==, and any other element with element.equals, so the
     * searched value's equals decides. Returns the first match, e.g. "b" in {a, b, b} gives 1, or
     * -1 if nothing matches.
     */
    public static int indexOfElement(Object[] array, Object element) {
        int i = 0;
        if (element == null) {
            int length = array.length;
            while (i < length) {
                if (array[i] == null) {
                    return i;
                }
                i++;
            }
        } else {
            int length2 = array.length;
            while (i < length2) {
                if (element.equals(array[i])) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    public static final void appendElements(Object[] array, StringBuilder builder, CharSequence separator, CharSequence prefix, CharSequence postfix, CharSequence truncated, kotlin.jvm.functions.Function1 transform) {
        try {
            builder.append(prefix);
            int count = 0;
            // The separator goes before every element except the first, so {a, b, c} with prefix
            // "[" and separator ", " gives "[a, b, c" before the postfix.
            for (Object element : array) {
                count++;
                if (count > 1) {
                    builder.append(separator);
                }
                StringUtils3.appendElement(builder, element, transform);
            }
            builder.append(postfix);
        } catch (Throwable thrown) {
            // Rethrows the caught Throwable unchanged, checked or not, with no wrapper.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(...), though the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Bit 2 gives an empty prefix, bit 4 an empty postfix (otherwise "]"), and bit 32 drops the
     * transform; the separator has no default. Bytes print signed, so {1, 2} with ", " and
     * defaults 2 gives "1, 2]".
     */
    public static String joinBytesToString(byte[] bytes, String separator, String prefix, kotlin.jvm.functions.Function1 transform, int defaults) {
        try {
            if ((defaults & 2) != 0) {
                prefix = "";
            }
            String postfix = (defaults & 4) != 0 ? "" : "]";
            if ((defaults & 32) != 0) {
                transform = null;
            }
            StringBuilder builder = new StringBuilder();
            builder.append((CharSequence) prefix);
            int count = 0;
            for (byte value : bytes) {
                count++;
                if (count > 1) {
                    builder.append((CharSequence) separator);
                }
                if (transform != null) {
                    builder.append((CharSequence) transform.invoke(Byte.valueOf(value)));
                } else {
                    builder.append((CharSequence) String.valueOf((int) value));
                }
            }
            builder.append((CharSequence) postfix);
            return builder.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static String joinToString(Object[] array, String separator, String prefix, String postfix, kotlin.jvm.functions.Function1 transform, int defaults) {
        // Bit 1 sets the separator to ", ", bit 2 an empty prefix, bit 4 an empty postfix, and bit
        // 32 no transform. For {x, y} with defaults 7 the result is "x, y".
        if ((defaults & 1) != 0) {
            separator = ", ";
        }
        String separatorValue = separator;
        if ((defaults & 2) != 0) {
            prefix = "";
        }
        String prefixValue = prefix;
        if ((defaults & 4) != 0) {
            postfix = "";
        }
        String postfixValue = postfix;
        if ((defaults & 32) != 0) {
            transform = null;
        }
        StringBuilder builder = new StringBuilder();
        appendElements(array, builder, separatorValue, prefixValue, postfixValue, "...", transform);
        return builder.toString();
    }

    public static Object last(Object[] array) {
        if (array.length != 0) {
            return array[array.length - 1];
        }
        Log2.reportNoElement("Array is empty.");
        return null;
    }

    public static byte[] concatBytes(byte[] first, byte[] second) {
        int firstLength = first.length;
        int secondLength = second.length;
        // copyOf returns first followed by zeros up to the combined length; for lengths 3 and 2
        // that is 5 bytes. arraycopy then fills positions 3 and 4. A combined length above int
        // range becomes negative and copyOf throws.
        byte[] result = Arrays.copyOf(first, firstLength + secondLength);
        System.arraycopy(second, 0, result, firstLength, secondLength);
        return result;
    }

    /**
     * Empty reports no element, two or more is an illegal argument, and exactly one returns it.
     */
    public static Object single(Object[] array) {
        int length = array.length;
        if (length == 0) {
            Log2.reportNoElement("Array is empty.");
            return null;
        } else if (length == 1) {
            return array[0];
        } else {
            Failures.illegalArgument("Array has more than one element.");
            return null;
        }
    }

    /**
     * Uses natural ordering, so all elements must be mutually Comparable; 0 or 1 elements skip the
     * sort.
     */
    public static final void sortArray(Object[] array) {
        if (array.length > 1) {
            Arrays.sort(array);
        }
    }

    /**
     * For length 5 and count 2, the slice [3, 5) gives the last two elements. A count of 0 gives
     * the empty list, a count at or above the length gives a copy of the whole array, and a count
     * of 1 gives a singleton.
     */
    public static List takeLast(int count, Object[] array) {
        if (count < 0) {
            Failures.illegalArgument(StringBuilderHelper.buildMessage(count, "Requested element count ", " is less than zero."));
            return null;
        } else if (count == 0) {
            return EmptyList.INSTANCE;
        } else {
            int length = array.length;
            if (count >= length) {
                return asListCopy(array);
            }
            if (count == 1) {
                return Collections.singletonList(array[length - 1]);
            }
            return Arrays.asList(sliceArray(length - count, length, array));
        }
    }

    /**
     * Empty gives EmptyList and one element a singleton. Otherwise the list wraps a copy, so later
     * writes to the array do not show in it.
     */
    public static List asListCopy(Object[] array) {
        int length = array.length;
        if (length == 0) {
            return EmptyList.INSTANCE;
        }
        if (length != 1) {
            return Arrays.asList(Arrays.copyOf(array, array.length));
        }
        return Collections.singletonList(array[0]);
    }

    public static List toBooleanList(boolean[] values) {
        int length = values.length;
        if (length == 0) {
            return EmptyList.INSTANCE;
        }
        if (length != 1) {
            ArrayList list = new ArrayList(values.length);
            for (boolean value : values) {
                list.add(Boolean.valueOf(value));
            }
            return list;
        }
        return Collections.singletonList(Boolean.valueOf(values[0]));
    }

    /**
     * A LinkedHashSet drops duplicates and keeps first-seen order; sizing it with mapCapacity
     * avoids rehashing while filling.
     */
    public static Set toSet(Object[] array) {
        int length = array.length;
        if (length == 0) {
            return kotlin.collections.SetsKt.emptySet();
        }
        if (length != 1) {
            LinkedHashSet set = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(array.length));
            for (Object element : array) {
                set.add(element);
            }
            return set;
        }
        return Collections.singleton(array[0]);
    }

    public static IteratorProvider asSequence(Object[] array) {
        // Arrays.asList is a view, so writes to the array after this call are visible through the
        // sequence.
        return new KindedIterable(0, Arrays.asList(array));
    }

    /**
     * Linear scan; index becomes -1 when the end is reached without a match, so the result is
     * whether a match was found.
     */
    public static boolean containsInt(int value, int[] values) {
        int index = 0;
        int length = values.length;
        while (true) {
            if (index >= length) {
                index = -1;
                break;
            } else if (value == values[index]) {
                break;
            } else {
                index++;
            }
        }
        return index >= 0;
    }

    /**
     * Uses indexOfElement's rule: == for null, element.equals otherwise.
     */
    public static boolean containsElement(Object element, Object[] array) {
        return indexOfElement(array, element) >= 0;
    }

    /**
     * Like copyBytes, but the destination offset is given; the count is end - start.
     */
    public static void copyInts(int destinationPos, int start, int end, int[] source, int[] destination) {
        System.arraycopy(source, start, destination, destinationPos, end - start);
    }

    public static void copyObjects(int destinationPos, int start, int end, Object[] source, Object[] destination) {
        System.arraycopy(source, start, destination, destinationPos, end - start);
    }

    public static void copyLongs(long[] source, long[] destination, int destinationPos, int start, int end) {
        System.arraycopy(source, start, destination, destinationPos, end - start);
    }

    /**
     * Bit 2 writes at destination index 0 instead of destinationPos, and bit 8 copies the whole
     * source. Reading always starts at source index 0, so with defaults 10 a 4-int source fills
     * destination[0..3].
     */
    public static void copyIntsWithDefaults(int destinationPos, int length, int defaults, int[] source, int[] destination) {
        int offset = (defaults & 2) != 0 ? 0 : destinationPos;
        if ((defaults & 8) != 0) {
            length = source.length;
        }
        System.arraycopy(source, 0, destination, offset, length);
    }

    /**
     * Bit 4 starts at 0 and bit 8 ends at source.length. Writing always starts at destination
     * index 0.
     */
    public static void copyObjectsWithDefaults(int start, int end, int defaults, Object[] source, Object[] destination) {
        if ((defaults & 4) != 0) {
            start = 0;
        }
        if ((defaults & 8) != 0) {
            end = source.length;
        }
        System.arraycopy(source, start, destination, 0, end - start);
    }
}
