/*
 * Groups static helpers with abstract keyed accessors that concrete subclasses, chosen by
 * createForType, implement. The check methods test a condition and pass a message to Failures,
 * Log2, SwitchAdapter or MultiTypeAdapter when it fails. buildAudioSpecificConfig looks up table
 * indices for a rate and channel count and hands them to packAudioSpecificConfig. readFully
 * collects growing chunks in a deque that concatChunks joins into one array. Other helpers read
 * network types behind permission checks, pick a localized name from JSON and interpolate a lookup
 * table.
 */
package unnamed;


import androidx.compose.ui.text.font.FontStyle;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;

import android.content.Context;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.protobuf.Any;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;

public abstract class MediaUtil {

    /**
     * Mutable static settings shared by every caller in the process; 30 * 1000 gives 30000
     * milliseconds.
     */
    public static long timeoutMillis = 30 * 1000;
    public static int retryCount = 3;
    public static final AttributeKey clientAttributes =
            new AttributeKey("io.grpc.internal.GrpcAttributes.clientEagAttrs");
    public static final IntHolder stateHolder = new IntHolder(1);
    /**
     * Volatile so a write on one thread is seen by reads on other threads.
     */
    public static volatile boolean enabled = true;
    public static SharedState sharedState;

    public static final AttributeKey securityLevelAttr =
            new AttributeKey("io.grpc.internal.GrpcAttributes.securityLevel");


    /**
     * Each value's position in this array, not the value itself, is what buildAudioSpecificConfig
     * packs.
     */
    public static final int[] sampleRates =
            new int[] {
                    96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350
            };

    /**
     * Indexed the same way: a channel count maps to its position here, and -1 entries never match
     * a real count.
     */
    public static final int[] channelConfigs =
            new int[] {
                    0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1
            };


    /**
     * Returns false for VM errors, ThreadDeath, InterruptedException, LinkageError and
     * CancellationException, including their subclasses, and true for anything else.
     */
    public static final boolean isNonFatal(Throwable th) {
        return !(th instanceof VirtualMachineError || th instanceof ThreadDeath || th instanceof InterruptedException
                || th instanceof LinkageError || th instanceof CancellationException);
    }

    /**
     * Returns -1 without the permission or with null capabilities, otherwise the code of the first
     * transport matched in the order 3, 1, 0, and -1 if none match.
     */
    public static final int getNetworkType(Context context, NetworkCapabilities networkCapabilities) {
        int cm = -1;
        if (context.checkSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0 && networkCapabilities != null) {
            if (networkCapabilities.hasTransport(3)) {
                cm = 9;
            } else if (networkCapabilities.hasTransport(1)) {
                cm = 1;
            } else if (networkCapabilities.hasTransport(0)) {
                cm = 0;
            }
        }
        return cm;
    }

    /**
     * Requires list sorted ascending; returns the match index or -(insertion point + 1). For {10,
     * 20, 30} and 25: probe index 1 moves low to 2, probe index 2 moves high to 1, giving -3.
     */
    public static final int binarySearchIndex(long[] list, long index) {
        int mid = 0;
        int miv = list.length - 1;
        while (mid <= miv) {
            // Unsigned shift keeps the midpoint correct even if the sum overflows int.
            int miv2 = (mid + miv) >>> 1;
            int v2 = miv2;
            long i = list[v2];
            if (index > i) {
                mid = v2 + 1;
            } else if (index >= i) {
                return v2;
            } else {
                miv = v2 - 1;
            }
        }
        return -(mid + 1);
    }

    public static byte[] buildAudioSpecificConfig(int sampleRate, int numChannels) {
        int frequencyIndex = -1;
        // The loop doesn't stop on a hit, so the last matching index wins.
        for (int i = 0; i < sampleRates.length; i++) {
            if (sampleRate == sampleRates[i]) {
                frequencyIndex = i;
            }
        }
        int channelConfig = -1;
        for (int i2 = 0; i2 < channelConfigs.length; i2++) {
            if (numChannels == channelConfigs[i2]) {
                channelConfig = i2;
            }
        }
        // An unknown rate or channel count never reaches packing; after reporting the error the
        // method returns null.
        if (frequencyIndex == -1 || channelConfig == -1) {
            Failures.illegalArgument("Invalid sample rate or number of channels: " + sampleRate + ", " + numChannels);
            return null;
        }
        return packAudioSpecificConfig(2, frequencyIndex, channelConfig);
    }

    /**
     * Byte 0 holds the type in its top five bits and the high three index bits below; byte 1 holds
     * the low index bit in bit 7 and the channel value in bits 6 to 3. Type 2, index 4, channels 2
     * gives bytes 18 and 16.
     */
    public static byte[] packAudioSpecificConfig(int audioObjectType, int sampleRateIndex, int channelConfig) {
        byte[] config = new byte[2];
        config[0] = (byte) ((((byte) ((audioObjectType << 3) & 248)) | ((byte) ((sampleRateIndex >> 1) & 7))));
        config[1] = (byte) ((((byte) ((sampleRateIndex << 7) & 128)) | ((byte) ((channelConfig << 3) & 120))));
        return config;
    }

    /**
     * Precedence makes READ_PHONE_STATE enough on any version, while READ_BASIC_PHONE_STATE counts
     * only from API 33; without either the method returns 0.
     */
    public static final int getDataNetworkType2(Context context) {
        if (context.checkSelfPermission("android.permission.READ_PHONE_STATE") == 0 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && context.checkSelfPermission("android.permission.READ_BASIC_PHONE_STATE") == 0) {
            return context.getSystemService(TelephonyManager.class).getDataNetworkType();
        }
        return 0;
    }

    public static void checkState(boolean state) {
        if (!state) {
            Log2.fail();
        }
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            Failures.illegalArgument(message);
        }
    }

    /**
     * Passes when the calling thread's looper is h's looper; otherwise it builds a message naming
     * the expected and actual threads.
     */
    public static void checkOnHandlerThread(Handler h) {
        String str;
        Looper curreLooper = Looper.myLooper();
        if (curreLooper != h.getLooper()) {
            if (curreLooper != null) {
                str = curreLooper.getThread().getName();
            } else {
                str = "null current looper";
            }
            String expectedThreadName = h.getLooper().getThread().getName();
            int length = String.valueOf(expectedThreadName).length();
            // Presizes the builder for both thread names plus the fixed text.
            int capacity = String.valueOf(str).length() + (length + 35);
            StringBuilder builder = new StringBuilder(capacity + 1);
            StringBuilderHelper.appendParts(builder, "Must be called on ", expectedThreadName, " thread, but got ", str);
            Failures.illegalState(".", builder.toString());
        }
    }

    public static void checkNotEmpty(String text) {
        if (TextUtils.isEmpty(text)) {
            Failures.illegalArgument("Given String is empty or null");
        }
    }

    public static void checkNotEmptyWithMessage(String text, String errorMessage) {
        if (TextUtils.isEmpty(text)) {
            Failures.illegalArgument(errorMessage);
        }
    }

    /**
     * Fails when called on the main thread, so callers must be on some other thread.
     */
    public static void checkMainThread(String errorMessage) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            SwitchAdapter.throwIllegalState(errorMessage);
        }
    }

    public static void checkNotNull(Object reference) {
        if (reference == null) {
            MultiTypeAdapter.throwNullPointer("null reference");
        }
    }

    public static void checkNotNullWithMessage(Object reference, String errorMessage) {
        if (reference == null) {
            MultiTypeAdapter.throwNullPointer(errorMessage);
        }
    }

    public static void checkStateWithMessage(String errorMessage, boolean expression) {
        if (!expression) {
            SwitchAdapter.throwIllegalState(errorMessage);
        }
    }

    /**
     * Concrete subclasses such as those returned by createForType supply these String-keyed
     * lookups and writes.
     */
    public abstract CompetitionGroups replaceEntry(String key, CompetitionGroups value);

    public abstract CalendarData lookupEntry(String key);

    public abstract EventInfo lookupHolder(String key);

    public abstract CompetitionGroups lookupMetadata(String key);

    public abstract CalendarData putEntry(String key, CalendarData value);

    public abstract CalendarData mergeEntry(String key, CalendarData value);

    public abstract CalendarData findEntry(String key);

    /**
     * Takes the first buffer as is when its length is exactly maxLength; otherwise copies it into
     * a maxLength array and fills the rest from later buffers. Reading 300 bytes gives buffers of
     * 128 and 512, so 172 bytes come from the second.
     */
    public static byte[] concatChunks(ArrayDeque bufs, int maxLength) {
        if (bufs.isEmpty()) {
            return new byte[0];
        }
        byte[] result = (byte[]) bufs.remove();
        if (result.length == maxLength) {
            return result;
        }
        int remaining = maxLength - result.length;
        byte[] copy = Arrays.copyOf(result, maxLength);
        while (remaining > 0) {
            byte[] buf = (byte[]) bufs.remove();
            int moves = Math.min(remaining, buf.length);
            System.arraycopy(buf, 0, copy, maxLength - remaining, moves);
            remaining -= moves;
        }
        return copy;
    }

    public static byte[] readFully(java.io.InputStream inputStream) throws IOException {
        ArrayDeque bufs = new ArrayDeque(20);
        // highestOneBit(0) is 0, so the first chunk is always 128 bytes.
        int maxCapacity = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalRead = 0;
        // 2147483639 caps the total below Integer.MAX_VALUE.
        while (2147483639 > totalRead) {
            int bytesToRead = Math.min(maxCapacity, 2147483639 - totalRead);
            byte[] buf = new byte[bytesToRead];
            int currentRead = 0;
            bufs.add(buf);
            while (currentRead < bytesToRead) {
                int bufferSize2 = inputStream.read(buf, currentRead, bytesToRead - currentRead);
                // At end of stream only totalRead bytes are kept; an empty stream yields an empty
                // array.
                if (bufferSize2 == -1) {
                    return concatChunks(bufs, totalRead);
                }
                currentRead += bufferSize2;
                totalRead += bufferSize2;
            }
            // Chunks grow fourfold below 4096 and double after: 128, 512, 2048, 8192, 16384.
            long newBufferSize = ((long) maxCapacity) * ((long) (maxCapacity < 4096 ? 4 : 2));
            maxCapacity = newBufferSize > 2147483647L ? Integer.MAX_VALUE : newBufferSize < -2147483648L ? Integer.MIN_VALUE : (int) newBufferSize;
        }
        // One more byte after the cap means the data can't fit in one array.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatChunks(bufs, 2147483639);
    }

    /**
     * Slicing makes position 0 of the view fall at offset; the view shares buf's storage.
     */
    public static BufferView wrapBuffer(int offset, int len, byte[] buf) {
        return new BufferView(ByteBuffer.wrap(buf, offset, len).slice());
    }

    /**
     * Returns "" for null input and falls back to "name"; any alternate-name key containing the
     * current language code, such as "en_US" for "en", overrides it, the last such key winning.
     */
    public static String getLocalizedName(JSONObject location) {
        if (location == null) {
            return "";
        }
        String name = location.optString("name");
        JSONObject defaultJSON = location.optJSONObject("alternateNames");
        String language = LocaleUtils.currentLocale().getLanguage();
        if (defaultJSON != null) {
            Iterator it = defaultJSON.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                if (key.contains(language)) {
                    name = defaultJSON.optString(key);
                }
            }
        }
        return name;
    }

    public static MediaUtil createForType(int sourceType) {
        // Any ordinal other than 1 falls through to the JSON parser.
        switch (ErrorLogger2.ordinalOf(sourceType)) {
            default:
            case 0:
                return new SportsJsonParser();
            case 1:
                return new SportsXmlParser2();
        }
    }

    /**
     * Treats the table as odd-symmetric: it looks up |x| and reapplies the sign. xValues must be
     * sorted ascending and match yValues in length.
     */
    public static float interpolateTable(float x, float[] xValues, float[] yValues) {
        float absX = Math.abs(x);
        float sign = Math.signum(x);
        int index = Arrays.binarySearch(xValues, absX);
        if (index >= 0) {
            return yValues[index] * sign;
        }
        // Below the first point the segment starts at the origin (0, 0); between points it is the
        // bracketing pair. For {1, 2} to {10, 30} and x = -1.5, t = 0.5 gives 20, then -20.
        int nextIdx = -(index + 1);
        int prevIdx = nextIdx - 1;
        if (nextIdx < xValues.length) {
            float nextX;
            float prevX;
            float nextY;
            float prevY;
            if (prevIdx == -1) {
                prevX = 0.0f;
                prevY = 0.0f;
                nextX = xValues[0];
                nextY = yValues[0];
            } else {
                prevX = xValues[prevIdx];
                nextX = xValues[nextIdx];
                prevY = yValues[prevIdx];
                nextY = yValues[nextIdx];
            }
            float t;
            // Equal bracket x values would divide by zero, so t is set to 0 instead.
            if (prevX == nextX) {
                nextX = 0.0f;
            } else {
                nextX = (absX - prevX) / (nextX - prevX);
            }
            t = Math.max(0.0f, Math.min(1.0f, nextX));
            return ((prevY + (t * (nextY - prevY))) * sign);
        }
        // Beyond the table it extrapolates along the line through the origin and the last point,
        // with x still signed: x = 4 gives 30 / 2 * 4 = 60.
        float lastX = xValues[xValues.length - 1];
        float lastY = yValues[xValues.length - 1];
        if (lastX == 0.0f) {
            return 0.0f;
        }
        return ((lastY / lastX) * x);
    }
}
