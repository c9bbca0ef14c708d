/*
 * Static helpers that build strings and StringBuilders, mix ints with hash codes, map small codes
 * to values or names, release resources by type, and send messages to logs. Most methods are
 * independent one-liners.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import com.welredor.android.logging.Logger;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

public abstract class LogUtils {
    /**
     * Maps codes 1 to 3 onto 0 to 2, and 4 onto -1; any other code reaches throw null, which
     * raises NullPointerException.
     */
    public static int mapCode(int input) {
        switch (input) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return -1;
            default:
                throw null;
        }
    }

    public static int combineTimes(int a, int b, int c) {
        // Computes (classify(a) + b) * c; the overflow wraps silently.
        return (ErrorLogger2.classify(a) + b) * c;
    }

    public static int divideOffset(int a, int b, int c, int d) {
        // Integer division truncates toward zero: (10 - 3) / 2 + 1 gives 4. A c of 0 throws
        // ArithmeticException.
        return ((a - b) / c) + d;
    }

    public static int hashTimes(int a, int b, String str) {
        // A null str throws NullPointerException. Example: "abc" hashes to 96354, so a = 1 and b =
        // 31 give 2987005.
        return (str.hashCode() + a) * b;
    }

    public static String appendLong(long number, String label) {
        // The label comes first, so ("id=", 5) gives "id=5".
        return new StringBuilder(label).append(number).toString();
    }

    public static String appendIntPair(String label, int a, int b, String sep) {
        // Gives label, a, sep, b in that order: ("size ", 3, "x", 4) gives "size 3x4".
        return new StringBuilder(label).append(a).append(sep).append(b).toString();
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    public static String appendTwo(StringBuilder stringBuilder, String first, String second) {
        // Mutates the caller's builder, so the returned string also holds whatever was already in
        // it.
        stringBuilder.append(first);
        stringBuilder.append(second);
        return stringBuilder.toString();
    }

    public static String appendBool(StringBuilder stringBuilder, boolean flag, String str) {
        // A boolean appends as "true" or "false" after any existing contents.
        stringBuilder.append(flag);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    public static StringBuilder intsBuilder(int first, int second, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder concat5Builder(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static void putColor(int red, int green, int blue, HashMap colors, String colorName) {
        // Color.rgb packs the components with full alpha: (255, 0, 0) stores 0xFFFF0000. An
        // existing key is overwritten.
        colors.put(colorName, Color.rgb(red, green, blue));
    }

    public static void checkNotNull(int condition, String message) {
        // Only 0 counts as failure; a null message becomes the text "null" through String.valueOf.
        if (condition == 0) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    public static void closeResource(AutoCloseable closeable) throws Exception {
        // A null argument fails every instanceof test below and ends in
        // NoWhenBranchMatchedException.
        if (closeable instanceof AutoCloseable) {
            closeable.close();
            return;
        }
        if (closeable instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) closeable;
            // The shared common pool is never shut down here.
            if (executorService != ForkJoinPool.commonPool()) {
                boolean isTerminated = executorService.isTerminated();
                if (!isTerminated) {
                    executorService.shutdown();
                    boolean interrupted = false;
                    boolean awaitTermination = isTerminated;
                    // Waits in one-day slices until termination. The first interrupt escalates to
                    // shutdownNow, and waiting continues after it.
                    while (!awaitTermination) {
                        try {
                            awaitTermination = executorService.awaitTermination(1, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                executorService.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        // The interrupt swallowed while waiting is restored on the thread before
                        // returning.
                        Thread.currentThread().interrupt();
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        } else if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
            return;
        } else if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closeable).release();
            return;
        } else if (closeable instanceof MediaDrm) {
            ((MediaDrm) closeable).release();
            return;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /** Appends value to the message builder and writes the message to the debug log under tag. */
    public static void appendAndLog(StringBuilder message, String value, String tag) {
        message.append(value);
        android.util.Log.d(tag, message.toString());
    }

    public static void logError(String className, String methodName, String message, Throwable throwable) {
        // Joins the three strings with no separator and passes the result with the throwable to b.
        ads_mobile_sdk.f11.b(new StringBuilder(className).append(methodName).append(message).toString(), throwable);
    }

    public static void appendBools(StringBuilder stringBuilder, boolean flag, String separator, boolean flag2, String suffix) {
        // Mutates the caller's builder; nothing is returned.
        stringBuilder.append(flag);
        stringBuilder.append(separator);
        stringBuilder.append(flag2);
        stringBuilder.append(suffix);
    }

    public static int hashAndMultiply(int i, int j, int k) {
        // Integer.hashCode(i) is i itself, so (2, 3, 4) gives (2 + 3) * 4 = 20.
        return (Integer.hashCode(i) + j) * k;
    }

    /**
     * As hashTimes: the string's hash code plus a, times b.
     */
    public static int hashAndMultiply(int a, int b, String str) {
        return hashTimes(a, b, str);
    }

    public static String concat2Builder(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concat3Builder(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String varianceName(int variance) {
        // Codes other than 1 to 3 return the four-letter string "null", not a null reference.
        switch (variance) {
            case 1:
                return "INVARIANT";
            case 2:
                return "IN_VARIANCE";
            case 3:
                return "OUT_VARIANCE";
            default:
                return "null";
        }
    }

    /**
     * Logs a warning through the Welredor SDK's logger when the condition holds: the ad targeting it
     * guards then has no usable segments (an empty list or only "none").
     */
    public static void warnIf(Logger logger, Function0<Boolean> condition) {
        // The condition is invoked exactly once per call.
        if (condition.invoke()) {
            logger.d(null, () -> "Welredor targeting has no segments: the ad request carries none");
        }
    }
}
