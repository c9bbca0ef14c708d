/*
 * Static helpers with no shared state: an HTTP connection builder for metadata requests,
 * code-to-name lookups, small string and Bundle builders, logging shortcuts, a Compose recorder
 * helper, and a closer that shuts down executors. Checked exceptions from the connection and close
 * helpers are rethrown undeclared through sneakyThrow.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class MiscUtil {
    /**
     * Wraps the connection with FirebasePerfUrlConnection.instrument so the request is measured,
     * then sets GET, a 10000 ms read timeout and the header Metadata-Flavor: Google.
     */
    public static HttpURLConnection openMetadataConnection(String str) {
        try {
            // A malformed string throws MalformedURLException and openConnection can throw
            // IOException; both reach the caller unchecked.
            HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(str).openConnection());
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setReadTimeout(10000);
            httpURLConnection.setRequestProperty("Metadata-Flavor", "Google");
            return httpURLConnection;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Codes 1 and 2 give false and codes 3 and 4 give true; any other code reaches throw null,
     * which raises NullPointerException.
     */
    public static boolean isHandled(int i) {
        switch (i) {
            case 1:
            case 2:
                return false;
            case 3:
                return true;
            case 4:
                return true;
            default:
                throw null;
        }
    }

    /**
     * Stores two string pairs in order, so if both keys are equal the second value wins.
     */
    public static Bundle makeBundle(String str, String str2, String str3, String str4) {
        Bundle bundle = new Bundle();
        bundle.putString(str, str2);
        bundle.putString(str3, str4);
        return bundle;
    }

    /**
     * Example: (3, 4, "a", "-", "!") gives "a3-4!".
     */
    public static String concatWithInts(int i, int i2, String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
        sb.append(str3);
        return sb.toString();
    }

    public static String appendUri(Uri uri, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(uri);
        return sb.toString();
    }

    public static String appendFragment(String str, androidx.fragment.app.Fragment value, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(value);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Appends to the caller's builder, so sb still holds the added text after the call.
     */
    public static String appendChars(StringBuilder sb, Object obj, char c) {
        sb.append(obj);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Stores i as the remembered value first, then applies feature with i2.
     */
    public static void applyToPipe(int i, androidx.compose.runtime.Composer recorder, int i2, kotlin.jvm.functions.Function2 feature) {
        recorder.updateRememberedValue(Integer.valueOf(i));
        recorder.apply(Integer.valueOf(i2), feature);
    }

    /**
     * Closes the object if it is AutoCloseable, otherwise shuts down and waits for an
     * ExecutorService, and otherwise defers to Log2.unsupported.
     */
    public static void closeQuietly(ShutdownAll shutdownAll) {
        try {
            // AutoCloseable is checked first, so an object that is also an ExecutorService is
            // closed, not shut down here.
            if (shutdownAll instanceof AutoCloseable) {
                shutdownAll.close();
                return;
            }
            if ((Object) shutdownAll instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) (Object) shutdownAll;
                // ForkJoinPool.commonPool() is left running.
                if (executorService != ForkJoinPool.commonPool()) {
                    boolean isTerminated = executorService.isTerminated();
                    if (!isTerminated) {
                        executorService.shutdown();
                        boolean interrupted = false;
                        // Waits in one-day slices until termination; the first interrupt escalates
                        // to shutdownNow, and later interrupts are absorbed while the wait
                        // continues.
                        while (!isTerminated) {
                            try {
                                isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (!interrupted) {
                                    executorService.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        // Restores the thread's interrupt flag after the wait, so callers can
                        // still see the interrupt.
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return;
            }
            Log2.unsupported();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Pushes the timer's current reading into target, then flushes other through EventSinks.
     */
    public static void forwardEvent(TraceTimer traceTimer, NetworkMetrics target, NetworkMetrics other) {
        target.push(traceTimer.current());
        EventSinks.flush(other);
    }

    /**
     * The message is str followed by str2, and str3 is the log tag; logDebug below uses the same
     * order.
     */
    public static void logWarning(String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        Log.w(str3, sb.toString());
    }

    public static void logDebug(String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        Log.d(str3, sb.toString());
    }

    /**
     * Code 1 maps to INBOUND and code 2 to OUTBOUND; any other code throws NullPointerException
     * through throw null.
     */
    public static String directionName(int i) {
        switch (i) {
            case 1:
                return "INBOUND";
            case 2:
                return "OUTBOUND";
            default:
                throw null;
        }
    }

    /**
     * Codes 1 to 10 map to token names; any other code returns the four-letter string "null", not
     * a null reference.
     */
    public static String jsonTokenName(int i) {
        switch (i) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /**
     * Codes 1 to 5 map to state names; any other code returns the string "null".
     */
    public static String layoutStateName(int i) {
        switch (i) {
            case 1:
                return "Measuring";
            case 2:
                return "LookaheadMeasuring";
            case 3:
                return "LayingOut";
            case 4:
                return "LookaheadLayingOut";
            case 5:
                return "Idle";
            default:
                return "null";
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
