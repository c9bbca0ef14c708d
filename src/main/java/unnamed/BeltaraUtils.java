/*
 * Static helpers for a push-notification SDK. They check whether Firebase messages carry the SDK's
 * notification payload, show or forward those messages, and turn taps, button presses and
 * dismissals into tracking requests, URL launches and explicit broadcasts to a receiver class
 * named in the app's manifest meta-data. Every broadcast builds its action from that receiver's
 * package plus a fixed suffix. getNotificationReceiver2 and getReceiverPackage both read the same
 * meta-data entry, so when the entry is missing the broadcasts are skipped. Alongside these are
 * separate utilities: an SNTP clock query, UTF-8 validation over byte ranges, max-heap operations
 * on an IntList, duration scaling, JSON conversion to and from maps, and small bundle and
 * signature builders.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.webkit.URLUtil;

import com.google.firebase.messaging.FirebaseMessaging;
import com.beltara.hoood.BeltaraHoood;
import com.beltara.hoood.BeltaraRequest;
import com.beltara.hoood.push.notifications.BeltaraNotificationRenderer;
import com.google.firebase.messaging.RemoteMessage;
import androidx.core.app.NotificationManagerCompat;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.opentelemetry.context.ContextKey;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class BeltaraUtils {
    public static final Object syncLock = new Object();
    public static boolean syncInProgress = false;
    public static long lastSyncTime = 0;
    public static final Object ntpLock = new Object();

    public static final ContextKey<Object> baggageKey = ContextKey.named("opentelemetry-baggage-key");

    public static final int NO_FLAGS = 0;
    public static final kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability invalidModuleNotifier = new kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability(
            "InvalidModuleNotifier");

    public BeltaraUtils() {}

    /**
     * Returns 0 if the bytes are well-formed UTF-8, -1 if they are malformed, or the state of an
     * incomplete trailing sequence.
     */
    public static int findMalformedUtf8(int index, int limit, byte[] bytes) {
        // Skips the leading run of ASCII bytes, which are non-negative as signed bytes. An
        // all-ASCII range therefore costs one pass and returns 0.
        for (; index < limit && bytes[index] >= 0; index++) {
        }

        if (index >= limit) {
            return 0;
        }
        // Signed-byte thresholds used below: -32 is 0xE0, -62 is 0xC2, -65 is 0xBF (the largest
        // continuation byte), -16 is 0xF0, -96 is 0xA0, -19 is 0xED and -12 is 0xF4.
        while (index < limit) {
            int next = index + 1;
            byte lead = bytes[index];
            if (lead < 0) {
                if (lead < -32) {
                    // Two-byte sequence.
                    if (next >= limit) {
                        // When only the lead byte is left, the lead itself is the partial state.
                        // It is below -32, so it can never be mistaken for the 0 or -1 results.
                        return lead;
                    }
                    // Leads below 0xC2 fall through to the -1 return. These include stray
                    // continuation bytes and the overlong leads 0xC0 and 0xC1. The index advance
                    // before the continuation check does not matter on that path.
                    if (lead >= -62) {
                        index += 2;
                        if (bytes[next] <= -65) {
                            continue;
                        }
                    }
                } else if (lead < -16) {
                    // Three-byte sequence.
                    if (next >= limit - 1) {
                        // Fewer than three bytes remain, so incompleteUtf8Sequence packs the tail
                        // into a state. next is passed so that it can read the lead at next - 1.
                        return incompleteUtf8Sequence(next, limit, bytes);
                    }
                    int thirdIndex = index + 2;
                    byte second = bytes[next];
                    // The second byte must be a continuation byte. After 0xE0 it must be at least
                    // 0xA0, which excludes overlong forms. After 0xED it must be below 0xA0, which
                    // excludes the surrogate range U+D800..U+DFFF.
                    if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                        index += 3;
                        if (bytes[thirdIndex] <= -65) {
                            continue;
                        }
                    }
                } else {
                    // Four-byte sequence.
                    if (next >= limit - 2) {
                        return incompleteUtf8Sequence(next, limit, bytes);
                    }
                    int thirdIndex = index + 2;
                    int second = bytes[next];
                    if (second <= -65) {
                        // Adding 112 and shifting the lead's low nibble into bits 28..31 folds
                        // both bytes into one int. Its top two bits are zero only for code points
                        // U+10000..U+10FFFF. Example: lead 0xF0 (-16) with second 0x90 (-112)
                        // gives 0 + 0, the shift gives 0, and the pair is accepted. With second
                        // 0x80 (-128) the sum is -16, the shift gives -1, and the overlong form is
                        // rejected.
                        second += 112;
                        if (second + (lead << 28) >> 30 == 0) {
                            int fourthIndex = index + 3;
                            if (bytes[thirdIndex] <= -65) {
                                index += 4;
                                if (bytes[fourthIndex] <= -65) {
                                    continue;
                                }
                            }
                        }
                    }
                }
                // Reached by every invalid lead or continuation byte in any of the three branches.
                return -1;
            }
            // An ASCII byte inside the loop advances the index by one.
            index = next;
        }
        return 0;
    }

     /**
      * Reads the four bytes at i..i+3 as a big-endian unsigned 32-bit value, so arr needs at least
      * i + 4 entries. Each conditional maps a negative byte back to 128..255. Example: bytes 0x80,
      * 0, 0, 1 give (128 << 24) + 1 = 2147483649.
      */
     public static long readUnsignedInt(int i, byte[] arr) {
         int byte0 = arr[i];
         int byte1 = arr[i + 1];
         int byte2 = arr[i + 2];
         int byte3 = arr[i + 3];
         return ((long) ((byte0 & 0x80) == 128 ? (byte0 & 0x7f) + 128 : byte0) << 24)
                 + ((long) ((byte1 & 0x80) == 128 ? (byte1 & 0x7f) + 128 : byte1) << 16)
                 + ((long) ((byte2 & 0x80) == 128 ? (byte2 & 0x7f) + 128 : byte2) << 8)
                 + ((byte3 & 0x80) == 128 ? (byte3 & 0x7f) + 128 : byte3);
     }

     /**
      * Reads a 64-bit NTP timestamp at i: 32 bits of seconds counted from the NTP era start, then
      * 32 bits of binary fraction. It returns Unix epoch milliseconds.
      */
     public static long readNtpTimestamp(int i, byte[] arr) {
         long readUnsignedInt = readUnsignedInt(i, arr);
         long readUnsignedInt2 = readUnsignedInt(i + 4, arr);
         // An all-zero timestamp is treated as unset and returns 0 rather than a large negative
         // value. fetchNtpOffset relies on this to reject a zero transmit time.
         if (readUnsignedInt == 0 && readUnsignedInt2 == 0) {
             return 0;
         }
         // 2208988800 is the number of seconds between the NTP era start and the Unix epoch. The
         // fraction times 1000 / 2^32 gives milliseconds; for example, fraction 0x80000000 adds
         // 500.
         return (((readUnsignedInt - 2208988800L) * ((long) 1000)) + ((readUnsignedInt2 * 1000) / 4294967296L));
     }

     /**
      * Reads the nine values of the Android 3x3 matrix (scaleX, skewX, transX, skewY, scaleY,
      * transY, persp0, persp1, persp2) into fArr. It then rewrites fArr in column-major order as a
      * 4x4 matrix with rows (scaleX, skewX, 0, transX), (skewY, scaleY, 0, transY), (0, 0, 1, 0)
      * and (persp0, persp1, 0, persp2). fArr needs at least 16 slots.
      */
     public static final void convertMatrixTo4x4(float[] fArr, Matrix matrix) {
         matrix.getValues(fArr);
         // All nine values are copied out first because the writes below overwrite slots whose old
         // values are still needed.
         float f = fArr[0];
         float f2 = fArr[1];
         float f3 = fArr[2];
         float f4 = fArr[3];
         float f5 = fArr[4];
         float f6 = fArr[5];
         float f7 = fArr[6];
         float f8 = fArr[7];
         float f9 = fArr[8];
         fArr[0] = f;
         fArr[1] = f4;
         fArr[2] = 0.0f;
         fArr[3] = f7;
         fArr[4] = f2;
         fArr[5] = f5;
         fArr[6] = 0.0f;
         fArr[7] = f8;
         fArr[8] = 0.0f;
         fArr[9] = 0.0f;
         fArr[10] = 1.0f;
         fArr[11] = 0.0f;
         fArr[12] = f3;
         fArr[13] = f6;
         fArr[14] = 0.0f;
         fArr[15] = f9;
     }

     /**
      * Treats intList as a binary max-heap and removes every entry equal to the current root, then
      * returns that value. Each removal moves the last element to the root and sifts it down. The
      * root is read with get(0) before any size check, so callers must pass a non-empty heap.
      * Example: [5, 5, 3] loses both 5s, leaves [3] and returns 5.
      */
     public static final int sortIntHeap(IntList intList) {
         int initialSize = intList.size;
         int top = intList.get(0);
         while (intList.size != 0 && intList.get(0) == top) {
             int size = intList.size;
             if (size == 0) {
                 if (true) throw new java.util.NoSuchElementException("IntList is empty.");
                 return 0;
             }
             int[] elements = intList.elements;
             size--;
             // Moves the last value from the backing elements array to the root, then drops the
             // tail slot so the size shrinks by one.
             intList.set(0, elements[size]);
             intList.removeAt(intList.size - 1);
             int newSize = intList.size;
             int half = newSize >>> 1;
             int parent = 0;
             // Only indices below half have children. The children of p are 2p + 1 (left) and 2p +
             // 2 (right).
             while (parent < half) {
                 int parentValue = intList.get(parent);
                 int right = (parent + 1) * 2;
                 int left = right - 1;
                 int leftValue = intList.get(left);
                 if (right < newSize) {
                     int rightValue = intList.get(right);
                     // The larger child swaps with the parent, and ties between the children
                     // favour the left. The sift stops once no child exceeds the parent.
                     if (rightValue > leftValue) {
                         if (rightValue > parentValue) {
                             intList.set(parent, rightValue);
                             intList.set(right, parentValue);
                             parent = right;
                             continue;
                         }
                         break;
                     }
                 }
                 if (leftValue <= parentValue) {
                     break;
                 }
                 intList.set(parent, leftValue);
                 intList.set(left, parentValue);
                 parent = left;
             }
         }
         return top;
     }

     /**
      * Inserts i into the max-heap and sifts it up. The insert is skipped when i equals the root
      * or the last element, which is a cheap duplicate guard rather than a full membership test.
      * Example: pushing 7 onto [5, 3] finds parent 5 for slot 2, moves 5 down, and gives [7, 3,
      * 5].
      */
     public static final void pushIntHeap(IntList intList, int i) {
         if (intList.size == 0 || (intList.get(0) != i && intList.get(intList.size - 1) != i)) {
             int i2 = intList.size;
             intList.add(i);
             while (i2 > 0) {
                 // (i2 + 1) >>> 1, minus 1, is the parent index (i2 - 1) / 2 for any i2 > 0.
                 int i3 = (i2 + 1) >>> 1;
                 int i4 = i3 + -1;
                 int i5 = intList.get(i4);
                 if (i <= i5) {
                     break;
                 }
                 intList.set(i2, i5);
                 i2 = i4;
             }
             // i is written once at its final slot; each smaller parent was copied down on the way
             // up.
             intList.set(i2, i);
         }
     }

    /**
     * factor is the number of whole target units per source unit, truncated by TimeUnit.convert.
     * It is 0 when the target unit is coarser, so the method divides by the reverse factor
     * instead. Examples: 2 seconds to milliseconds multiplies by 1000 and gives 2000; 1500
     * milliseconds to seconds has factor 0, divides by 1000, and gives 1.5.
     */
    public static final double convertDuration(double value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        TimeUnit targetTimeUnit = DurationUnitKt.toTimeUnit(targetUnit);
        TimeUnit sourceTimeUnit = DurationUnitKt.toTimeUnit(sourceUnit);
        long factor = targetTimeUnit.convert(1L, sourceTimeUnit);
        if (factor > 0L) {
            return value * factor;
        }
        return value / sourceTimeUnit.convert(1L, targetTimeUnit);
    }

    /**
     * Converts value in unit to milliseconds and saturates at 0x3fff_ffff_ffff_ffff (2^62 - 1)
     * instead of overflowing. The case number comes from ModeSwitchMap's table indexed by the
     * unit's ordinal. Only the five cases below are accepted; any other throws.
     */
    public static final long scaleToMillis(long value, DurationUnit unit) {
        long millisMultiplier;

        switch (ModeSwitchMap.$EnumSwitchMapping$0[unit.ordinal()]) {
            case 1:
                millisMultiplier = 24 * DateUtils.HOUR_IN_MILLIS;
                break;
            case 2:
                millisMultiplier = DateUtils.HOUR_IN_MILLIS;
                break;
            case 3:
                millisMultiplier = DateUtils.MINUTE_IN_MILLIS;
                break;
            case 4:
                millisMultiplier = DateUtils.SECOND_IN_MILLIS;
                break;
            case 5:
                millisMultiplier = 1;
                break;
            default:
                if (true) throw new IllegalStateException("Wrong unit for millisMultiplier: " + unit);
                return 0;
        }

        // The fast paths for value 0, value 1 and multiplier 1 skip the bit-count estimate.
        if (value == 0) {
            return 0;
        } else if (value == 1) {
            // We can return millisMultiplier if it's valid (doesn't overflow).
            if (millisMultiplier <= 0x3fff_ffff_ffff_ffffL) {
                return millisMultiplier;
            }
        } else if (millisMultiplier == 1) {
            // We can return value if it's valid (doesn't overflow).
            if (value <= 0x3fff_ffff_ffff_ffffL) {
                return value;
            }
        } else {
            // A product's bit length is at most the sum of its operands' bit lengths. Below 63
            // bits it fits under the cap. At exactly 63 bits it may still exceed the cap, so it is
            // computed and compared. Larger estimates go straight to the cap. Example: 3 hours has
            // lengths 2 and 22 (for 3600000), 24 bits in total, and returns 10800000.
            final int valueHeadZeros = Long.numberOfLeadingZeros(value);
            final int millisMultiplierHeadZeros = Long.numberOfLeadingZeros(millisMultiplier);
            // The maximum number of bits in the product.
            final int bitsCountInProduct = 128 - valueHeadZeros - millisMultiplierHeadZeros;
            if (bitsCountInProduct < 63) {
                return value * millisMultiplier;
            } else if (bitsCountInProduct <= 63) {
                long result = value * millisMultiplier;
                if (result <= 0x3fff_ffff_ffff_ffffL) {
                    return result;
                }
            }
        }
        return 0x3fff_ffff_ffff_ffffL;
    }

    public static boolean isFirebaseMessagingAvailable() {
        try {
            // Availability is judged only by a public no-argument getToken method. Any reflective
            // failure gives false.
            FirebaseMessaging.class.getMethod("getToken");
        } catch (Exception e) {
            e.toString();
            return false;
        }
        return true;
    }

    /**
     * Returns the receiver class name from the manifest meta-data entry
     * "com.beltara.BeltaraReceiver", or "" when the entry is absent. A failed lookup also gives
     * "", after a postCrash report. A missing meta-data bundle counts as a failed lookup:
     * getString on null throws, and the second handler catches it. Every broadcast helper treats
     * "" as the signal not to send.
     */
    public static String getNotificationReceiver2(Context context) {
        ApplicationInfo app = null;
        String receiver = "";

        try {
            app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            String OCAMBARECEIVER = "com.beltara.BeltaraReceiver";
            receiver = bundle.getString(OCAMBARECEIVER);
            if (receiver == null) {
                return "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            BeltaraRequest.getInstance().postCrash(e.toString(), "getNotificationReceiver()");
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            BeltaraRequest.getInstance().postCrash(e.toString(), "getNotificationReceiver()");
            return "";
        }
        return receiver;
    }

    /**
     * Combines the lead byte with the second byte shifted left by 8, using XOR. It returns -1
     * unless the lead is at most 0xF4 and the second is a continuation byte.
     */
    public static int combineTrailingBytes(int byte1, int byte2) {
        return byte1 <= -12 && byte2 <= -65 ? byte1 ^ byte2 << 8 : -1;
    }

    /**
     * Packs a sequence cut off at limit into a partial state. index is the position just after the
     * lead, so remaining counts the bytes present after it. Zero bytes give the lead itself, one
     * byte goes through combineTrailingBytes, and two bytes are packed with the lead low and the
     * third byte from bit 16. Callers pass at most two remaining bytes; a larger count reaches the
     * AssertionError.
     */
    public static int incompleteUtf8Sequence(int index, int limit, byte[] bytes) {
        byte lead = bytes[index - 1];
        int remaining = limit - index;
        if (remaining != 0) {
            if (remaining != 1) {
                if (remaining == 2) {
                    byte second = bytes[index];
                    byte third = bytes[index + 1];
                    if (lead <= -12 && second <= -65 && third <= -65) {
                        return third << 16 ^ (second << 8 ^ lead);
                    }
                    return -1;
                }
                if (true) throw new AssertionError();
                return 0;
            }
            return combineTrailingBytes(lead, bytes[index]);
        }
        // A lead above 0xF4 (-12) cannot start any valid sequence.
        if (lead > -12) {
            return -1;
        }
        return lead;
    }

    /**
     * Returns true whenever the current process, as reported by
     * StringBuilderHelper.currentProcessInfo, is foreground or visible. Only for other importance
     * levels does it ask KeyguardManager whether input is restricted by the lock screen.
     */
    public static boolean isDeviceLocked(Context context) {
        int importance = StringBuilderHelper.currentProcessInfo().importance;
        if (importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
            return ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
        }
        return true;
    }

     /**
      * Returns false only when Class.forName cannot load RemoteMessage. A successful lookup also
      * initialises that class.
      */
     public static boolean isSdkAvailable() {
         try {
             if (false) {
                 throw (ClassNotFoundException) null;
             }
             // Reading the field requires the class to be present.
             Object instance = Class.forName("com.google.firebase.messaging.RemoteMessage");
             return true;
         } catch (ClassNotFoundException e) {
             e.toString();
             return false;
         }
     }

    /**
     * True only when the data map has a "notification" entry whose value is a JSON object string
     * containing at least one of the keys c, a, n or e. A malformed notification string is printed
     * and yields false without a crash report. Other failures, such as building the JSONObject
     * from the data map, are reported and also yield false.
     */
    public static boolean isBeltaraMessage2(RemoteMessage remoteMessage) {
        Objects.toString(remoteMessage);

        try {
            JSONObject msg = new JSONObject(remoteMessage.getData());

            // Check if message contains a notification payload.
            if ( msg.has( "notification" )) {

                try {

                    JSONObject notificationBuilder = new JSONObject(msg.getString("notification"));
                    notificationBuilder.toString();


                    // The double negation is equivalent to has("c") || has("a") || has("n") ||
                    // has("e").
                    return   !(!notificationBuilder.has("c")
                            && !notificationBuilder.has("a")
                            && !notificationBuilder.has("n")
                            && !notificationBuilder.has("e"));



                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } // if
        } catch (Exception e) {
            BeltaraRequest.getInstance().postCrash(e.getMessage(), "isBeltaraMessage()");
            return false;
        }
        return false;
    }

     /**
      * Queries time.android.com over SNTP on port 123 with a 10-second socket timeout. It returns
      * a base value that, added to a later SystemClock.elapsedRealtime(), gives network-corrected
      * Unix time in milliseconds. Host lookup failures, timeouts and rejected replies all surface
      * as IOException.
      */
     public static long fetchNtpOffset() throws IOException {
         synchronized (ntpLock) {
         }
         String ntpServer = "time.android.com";
         int ntpPort = 123;
         int ntpTimeout = 10000;

         InetAddress address = InetAddress.getByName(ntpServer);
         long responseTicks;
         long responseTime;
         long offset;
         try (DatagramSocket socket = new DatagramSocket()) {
             socket.setSoTimeout(ntpTimeout);

             // A 48-byte SNTP packet. The reply is received into the same buffer, overwriting the
             // request.
             byte[] buffer = new byte[48];
             DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, ntpPort);

             // Header byte 0x1B holds leap indicator 0, version 3 and mode 3, the client mode.
             buffer[0] = 0x1B;

             long initialTime = System.currentTimeMillis();
             long initialTimeTicks = SystemClock.elapsedRealtime();

             // The transmit timestamp is all zero when the wall clock reads 0. Otherwise bytes
             // 40-43 hold seconds from the NTP era start, bytes 44-46 hold the top of the
             // millisecond part scaled to a 32-bit fraction, and byte 47 is random. Example: 250
             // ms scales to 250 * 2^32 / 1000 = 1073741824.
             if (initialTime == 0) {
                 Arrays.fill(buffer, 40, 48, (byte) 0);
             } else {
                 long initialTimeSecs = initialTime / 1000;
                 long initialTimeMillis = initialTime - (initialTimeSecs * 1000);

                 long transmitTimeSecs = initialTimeSecs + 2208988800L;
                 long transmitTimeMillis = initialTimeMillis * 0x100000000L / 1000;

                 buffer[40] = (byte) (transmitTimeSecs >> 24);
                 buffer[41] = (byte) (transmitTimeSecs >> 16);
                 buffer[42] = (byte) (transmitTimeSecs >> 8);
                 buffer[43] = (byte) transmitTimeSecs;
                 buffer[44] = (byte) (transmitTimeMillis >> 24);
                 buffer[45] = (byte) (transmitTimeMillis >> 16);
                 buffer[46] = (byte) (transmitTimeMillis >> 8);
                 buffer[47] = (byte) (Math.random() * 0xFF);
             }

             socket.send(request);
             socket.receive(new DatagramPacket(buffer, buffer.length));

             responseTicks = SystemClock.elapsedRealtime();
             // The arrival moment is measured on the monotonic elapsedRealtime and added to the
             // starting wall-clock time. A wall-clock change during the round trip therefore
             // cannot skew responseTime.
             responseTime = initialTime + (responseTicks - initialTimeTicks);

             byte leap = (byte) ((buffer[0] >> 6) & 0x03);

             byte mode = (byte) (buffer[0] & 0x07);

             int stratum = buffer[1] & 0xFF;

             // The server copies the client's transmit time into the originate field at 24,
             // records its receive time at 32, and records its send time at 40.
             long originateTime = readNtpTimestamp(24, buffer);
             long receiveTime = readNtpTimestamp(32, buffer);
             long transmitTime = readNtpTimestamp(40, buffer);

             // Rejects replies with leap indicator 3 (unsynchronized), a mode other than 4
             // (server) or 5 (broadcast), a stratum outside 1..15, or a zero transmit time.
             if (leap == 0x03) {
                 throw new IOException("SNTP: Unsynchronized server");
             } else if (mode != 0x04 && mode != 0x05) {
                 throw new IOException(StringBuilderHelper.withNumber(mode, "SNTP: Untrusted mode: "));
             } else if (stratum == 0 || stratum > 15) {
                 throw new IOException(StringBuilderHelper.withNumber(stratum, "SNTP: Untrusted stratum: "));
             } else if (transmitTime == 0) {
                 throw new IOException("SNTP: Zero transmitTime");
             }

             // This is the SNTP clock offset ((T2 - T1) + (T3 - T4)) / 2, where T1 is originate,
             // T2 receive, T3 transmit and T4 the local arrival. Example: T1 1000, T2 1600, T3
             // 1610 and T4 1210 give (600 + 400) / 2 = 500.
             offset = (transmitTime - responseTime + receiveTime - originateTime) / 2;
         }
         // Returns corrected time at arrival minus elapsedRealtime at arrival. Example:
         // responseTime 1000000, offset 500 and responseTicks 40000 return 960500. A later
         // elapsedRealtime of 50000 then yields 1010500.
         return responseTime + offset - responseTicks;
     }

     public static long maxOf(long... values) {
         // The length check is handed to Decryptor.checkArgument before values[0] is read, so
         // callers pass at least one value. For example, (3, 9, -2) returns 9.
         Decryptor.checkArgument(values.length > 0);
         long max = values[0];
         for (int i = 1; i < values.length; i++) {
             if (values[i] > max) {
                 max = values[i];
             }
         }
         return max;
     }

    public static kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures.Companion.NameAndSignature methodSignature(String owner, String name, String parameters, String returnType) {
        // Wraps the four parts in a NameAndSignature, converting the method name to a Kotlin Name
        // with Name.identifier.
        return new kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures.Companion.NameAndSignature(owner,
                kotlin.reflect.jvm.internal.impl.name.Name.identifier(name), parameters, returnType);
    }

    public static void sendUserNotificationBroadcast(RemoteMessage msg, Context mContext) {
        Objects.toString(mContext);
        Objects.toString(msg);

        // Forwards the raw RemoteMessage to the manifest-declared receiver with action <receiver
        // package>.BELTARA_NOTIFICATION_USER. Nothing is sent when the context is null or no
        // receiver is declared. Example: receiver "a.b.MyReceiver" gives action
        // "a.b.BELTARA_NOTIFICATION_USER".
        if ( mContext != null ) {
            String receiverName = BeltaraUtils.getNotificationReceiver2(mContext);
            if (receiverName.equals("") == false) {

                Intent intent = new Intent(BeltaraUtils.getReceiverPackage(mContext) + ".BELTARA_NOTIFICATION_USER");
                intent.putExtra("beltara_user_notification_object", msg);
                // setComponent makes the intent explicit, so only the named class in this app's
                // package receives it.
                intent.setComponent(new ComponentName(mContext, receiverName));
                mContext.sendBroadcast(intent);
            } // if
        }
    }

    public static void sendNotificationClickBroadcast(NativeAdData oaNotification, int notificationStatus, Context mContext) {
        Objects.toString(mContext);
        Objects.toString(oaNotification);

        // Follows the same pattern with suffix .BELTARA_NOTIFICATION_CLICK. The notification goes
        // under "beltara_object" and the status under "beltara_action". handleNotificationAction
        // passes 0 for a plain tap and the action index for a button press.
        if ( mContext != null ) {

            String receiverName = BeltaraUtils.getNotificationReceiver2(mContext);
            if (receiverName.equals("") == false) {

                Intent intent = new Intent(BeltaraUtils.getReceiverPackage(mContext) + ".BELTARA_NOTIFICATION_CLICK");
                intent.putExtra("beltara_object", oaNotification);
                intent.putExtra("beltara_action", notificationStatus);
                intent.setComponent(new ComponentName(mContext, receiverName));
                mContext.sendBroadcast(intent);
            } // if
        }
    }

    public static void sendCustomActionBroadcast(Context context, String url) {
        Objects.toString(context);

        // Sends the custom-action value taken from a payload's "c" field under
        // "beltara_custom_action", with suffix .BELTARA_NOTIFICATION_CUSTOM_ACTION.
        if ( context != null ) {

            String receiverName = BeltaraUtils.getNotificationReceiver2(context);
            if (!receiverName.equals("")) {
                String receiverPackage = BeltaraUtils.getReceiverPackage(context);
                Intent intent = new Intent(receiverPackage + ".BELTARA_NOTIFICATION_CUSTOM_ACTION");
                intent.putExtra("beltara_custom_action", url);
                intent.setComponent(new ComponentName(context, receiverName));
                context.sendBroadcast(intent);
            } // if
        } // if
    }

    public static void sendNotificationReceivedBroadcast(NativeAdData oaNotification, Context context) {
        Objects.toString(context);
        Objects.toString(oaNotification);

        // Sends the notification under "beltara_object" with suffix
        // .BELTARA_NOTIFICATION_RECEIVED.
        if ( context != null ) {

            String receiverName = BeltaraUtils.getNotificationReceiver2(context);
            if (!receiverName.equals("")) {

                Intent intent = new Intent(BeltaraUtils.getReceiverPackage(context) + ".BELTARA_NOTIFICATION_RECEIVED");
                intent.putExtra("beltara_object", oaNotification);
                intent.setComponent(new ComponentName(context, receiverName));
                context.sendBroadcast(intent);
            } // if
        } // if
    }

    /* Handle the incoming remote message and raise a broadcast if beltara receiver is available */
    public static void handleRemoteMessage(RemoteMessage remoteMessage) {
        Objects.toString(BeltaraHoood.getInstance().getContext());
        Objects.toString(remoteMessage);

        Context mContext =  BeltaraHoood.getInstance().getContext();

        // Without an SDK context nothing happens, not even the fallback user broadcast.
        if ( mContext != null) {

            PushNotificationHandler fcmHandler =new PushNotificationHandler(mContext);
            try {
                JSONObject msg = new JSONObject ( remoteMessage.getData() );

                // Check if message contains a notification payload.
                if ( msg.has( "notification" )) {

                    JSONObject notificationBuilder = new JSONObject(msg.getString("notification"));

                    notificationBuilder.toString();

                    // The "c" value is stored in the shared static
                    // PushNotificationHandler.pendingExtraTag and broadcast as a custom action,
                    // whichever display branch follows.
                    if ( notificationBuilder.has("c")) {
                        PushNotificationHandler.pendingExtraTag = notificationBuilder.getString("c");
                        BeltaraUtils.sendCustomActionBroadcast(BeltaraHoood.getInstance().getContext(), PushNotificationHandler.pendingExtraTag);
                    } // if

                    notificationBuilder.has("a");

                    // "e" takes precedence over "n", and the chosen key is passed to
                    // showNotification. Payloads with neither key reach the app as a user
                    // broadcast.
                    if ( notificationBuilder.has("e")) {
                        fcmHandler.showNotification(notificationBuilder, "e", false);
                    } else if ( notificationBuilder.has("n")) {
                        fcmHandler.showNotification(notificationBuilder, "n", false);
                    } else {
                        BeltaraUtils.sendUserNotificationBroadcast(remoteMessage, mContext);
                    } // if

                } else {
                    BeltaraUtils.sendUserNotificationBroadcast(remoteMessage, mContext);
                } // if

            } catch (Exception e) {
                // Any parse or display failure is reported, and the raw message is still forwarded
                // to the app.
                BeltaraRequest.getInstance().postCrash(e.getMessage(), "parseRemoteMessage()");

                BeltaraUtils.sendUserNotificationBroadcast(remoteMessage, mContext);

            } // if
        } // if
    }

     /**
      * Serializes obj to JSON text: null becomes "null", strings are quoted and escaped, numbers
      * go through numberToString, and booleans are written literally. Everything else goes through
      * writeJsonValue. It returns null instead of throwing, for example for NaN or infinite
      * numbers, which numberToString rejects. Example: a map from "x" to the list [1, true] gives
      * {"x":[1,true]}.
      */
     public static String toJsonString(Object obj) {
         if (obj == null) {
             return "null";
         }
         if (obj instanceof String) {
             return JSONObject.quote((String) obj);
         }

         if (obj instanceof Number) {
             try {
                 return JSONObject.numberToString((Number) obj);
             } catch (JSONException e) {
                 android.util.Log.e("JSONUtil", "Could not serialize number", e);
                 return null;
             }
         }

         if (obj instanceof Boolean) {
             return (Boolean) obj ? "true" : "false";
         }

         try {
             // We defer to JSONStringer for the rest.
             JSONStringer js = new JSONStringer();
             writeJsonValue(obj, js);
             return js.toString();
         } catch (JSONException e) {
             android.util.Log.e("JSONUtil", "Failed to serialize JSON", e);
             return null;
         }
     }

     public static void writeJsonValue(Object obj, JSONStringer js) throws JSONException {
         // Writes recursively: maps become objects and collections become arrays. Any other value
         // goes to JSONStringer.value. Map keys are used as Strings.
         if (obj instanceof Map) {
             js.object();
             for (Map.Entry<String, Object> entry : ((Map<String, Object>) obj).entrySet()) {
                 js.key(entry.getKey());
                 writeJsonValue(entry.getValue(), js);
             }
             js.endObject();
         } else if (obj instanceof Collection) {
             js.array();
             for (Object o : ((Collection<Object>) obj)) {
                 writeJsonValue(o, js);
             }
             js.endArray();
         } else {
             js.value(obj);
         }
     }

    public static int hashPair(int first, int second) {
        // Delegates to LogUtils.hashAndMultiply, with 31 as the third argument.
        return LogUtils.hashAndMultiply(first, second, 31);
    }

    public static int hashList(int seed, List<? extends Object> list) {
        // Delegates to StringBuilderHelper.hashElements with the given seed and 31.
        return StringBuilderHelper.hashElements(list, seed, 31);
    }

     public static void openUrl(Context mContext, int index, String url) {
         // Replaces every "${OA_BACID}" placeholder with index; for example, "p=${OA_BACID}" with
         // index 2 becomes "p=2". FLAG_ACTIVITY_NEW_TASK is needed because the context may not be
         // an activity. If no app handles the URI, startActivity throws ActivityNotFoundException.
         url = url.replace("${OA_BACID}", String.valueOf(index));

         Intent intent = new Intent(Intent.ACTION_VIEW);
         intent.setData(Uri.parse(url));
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         mContext.startActivity(intent);
     }

     public static void openUrlFromIntent(Context mContext, int index, Intent intent) {
         NativeAdData oaNotification;

         // Opens the url of the "beltara_object" extra only when that extra is present and the url
         // is non-empty and accepted by URLUtil.isValidUrl. Otherwise it does nothing.
         oaNotification = (NativeAdData) intent.getParcelableExtra("beltara_object");
         if (Objects.equals(oaNotification, null)) {
             return;
         } // if

         String url = oaNotification.url;
         if (!Objects.equals(url, null)) {
             if (!(url.length() <= 0)) {
                 if (URLUtil.isValidUrl(url)) {
                     openUrl(mContext, index, url);
                 }
             } // if
         } // if
     }


     public static void fireTrackingUrls(Intent intent, int index) {

         // For each click tracker on the notification extra, empty or invalid entries are skipped,
         // index replaces the placeholder, and the URL goes to getTracker. The flag is true only
         // for list position 0, so if that entry is skipped, no call gets true.
         NativeAdData oaNotification = (NativeAdData) intent.getParcelableExtra("beltara_object");
         if (!Objects.equals(oaNotification, null)) {

             List urls = oaNotification.clickTrackers;
             if ( urls != null) {
                 for (int i = 0; i < urls.size(); i++) {
                     // check if we have a valid url
                     String url = (String) urls.get(i);
                     if (TextUtils.isEmpty(url) || !URLUtil.isValidUrl(url))
                         continue;

                     url = url.replace("${OA_BACID}", String.valueOf(index));
                     BeltaraRequest.getInstance().getTracker(url, i == 0);
                 } // for loop
             }
         }
     }

     public static final String[] toStringArray(SetHolder setSource) {
         // Copies SetHolder.items into a new String array. A non-String element makes toArray
         // throw ArrayStoreException.
         Collection items = (Collection) setSource.items;
         return (String[]) items.toArray(new String[0]);
     }

     public static String getMetaDataString(Context context, String key) {
         // Returns the manifest meta-data string for key, or "" when the key is absent or the
         // lookup fails. Absence is turned into a NameNotFoundException so that it shares the ""
         // path. Unlike the receiver helpers, this method sends no crash report.
         try {
             ApplicationInfo ai = context.getPackageManager()
                     .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

             Bundle bundle = ai.metaData;
             String value = bundle.getString(key);
             if (value == null) {
                 throw new PackageManager.NameNotFoundException("No key provided.");
             } else {
                 return value;
             }
         } catch (PackageManager.NameNotFoundException e) {
             e.printStackTrace();
             return "";
         } catch (Exception e) {
             e.printStackTrace();
             return "";
         }
     }

     public static String getReceiverPackage(Context context) {
         ApplicationInfo app = null;
         String receiver = "";
         try {
             // Returns the receiver's package prefix, the text before the last dot; for example,
             // "a.b.MyReceiver" gives "a.b". A name without a dot makes substring throw, which is
             // reported and gives "". A missing entry gives "" without a report.
             app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
             Bundle bundle = app.metaData;
             String OCAMBARECEIVER = "com.beltara.BeltaraReceiver";
             receiver = bundle.getString(OCAMBARECEIVER);
             if ( receiver == null) {
                 return "";
             }
             receiver = receiver.substring(0, receiver.lastIndexOf("."));
         } catch (PackageManager.NameNotFoundException e) {
             e.printStackTrace();
             BeltaraRequest.getInstance().postCrash(e.toString(), "getPackage()");
             return "";
         } catch (Exception e) {
             e.printStackTrace();
             BeltaraRequest.getInstance().postCrash(e.toString(), "getPackage()");
             return "";
         }
         return receiver;
     }

     public static HashMap<String, Object> jsonToMap(JSONObject json) throws JSONException {
         // Converts a JSONObject into a HashMap presized to its key count. Values go through
         // unwrapJsonValue, so nested objects become maps, arrays become lists, and
         // JSONObject.NULL becomes null.
         HashMap<String, Object> retMap = new HashMap<>(json.length());
         Iterator<String> keysItr = json.keys();
         while(keysItr.hasNext()) {
             String key = keysItr.next();
             Object value = unwrapJsonValue(json.get(key));
             retMap.put(key, value);
         }
         return retMap;
     }

     public static final SetHolder toSingleSet(String str) {
         // Returns a new SetHolder whose items contain only str.
         SetHolder holder = new SetHolder();
         holder.items.addAll(Collections.singleton(str));
         return holder;
     }

     public static Object unwrapJsonValue(Object object) throws JSONException {
         // Recurses together with jsonToMap, so the call depth follows the nesting depth of the
         // input.
         if (object instanceof JSONObject) {
             return jsonToMap((JSONObject) object);
         } else if (object instanceof JSONArray) {
             JSONArray array = (JSONArray) object;
             List<Object> list = new ArrayList<>(array.length());
             for (int i = 0; i < array.length(); i++) {
                 list.add(unwrapJsonValue(array.get(i)));
             }
             return list;
         } else {
             // JSONObject.NULL is a sentinel object, so it is matched with equals and replaced by
             // Java null.
             return object.equals(JSONObject.NULL) ? null : object;
         }
     }

     /** Parses a JSON string into a map. */

     public static HashMap<String, Object> parseJsonToMap(String jsonString) throws IOException {
         try {
             // Malformed JSON is rethrown as an IOException whose cause is the JSONException.
             JSONObject json = new JSONObject(jsonString);
             return jsonToMap(json);
         } catch (JSONException e) {
             throw new IOException(e);
         }
     }

     // The JSON keyset parse of Tink (TinkJsonProtoKeysetFormat), with the secret key material readable.
     public static com.google.crypto.tink.KeysetHandle parseKeyset(String serializedKeyset) throws GeneralSecurityException {
         return com.google.crypto.tink.TinkJsonProtoKeysetFormat.parseKeyset(serializedKeyset, com.google.crypto.tink.InsecureSecretKeyAccess.get());
     }

     public static final Bundle buildGoogleIdRequestBundle(String serverClientId, String nonce, boolean filterByAuthorizedAccounts, boolean autoSelectEnabled) {
         // Builds the Google ID request bundle. MiscUtil.makeBundle seeds the server client ID and
         // nonce. Then the filter and auto-select flags are set, the verified-phone request is
         // false, and the linked service ID, token deposition scopes and hosted-domain filter are
         // stored as null.
         Bundle bundle = MiscUtil.makeBundle("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId,
                 "com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", nonce);

         bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", filterByAuthorizedAccounts);
         bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_LINKED_SERVICE_ID", null);
         bundle.putStringArrayList("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN_DEPOSITION_SCOPES", null);
         bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_REQUEST_VERIFIED_PHONE_NUMBER", false);
         bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED", autoSelectEnabled);
         bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_HOSTED_DOMAIN_FILTER", null);

         return bundle;
     }

     /* Handle a notification action intent sent back to the receiver */
     public static void handleNotificationAction(Context context, Intent intent) {
         Objects.toString(context);
         Objects.toString(intent);
         // All the work runs in one try block; any exception is printed and the intent is dropped.
         try {
             String receiverPackage = getReceiverPackage(context);
             String fullAction = intent.getAction();
             String action;
             // When getReceiverPackage returns "", replace removes nothing, so the action is
             // matched whole.
             if (fullAction == null) {
                 action = null;
             } else {
                 // The receiver package is stripped so only the suffix is matched. For example,
                 // "a.b.BELTARA_NOTIFICATION_ACTION_CLICK" with package "a.b" becomes
                 // ".BELTARA_NOTIFICATION_ACTION_CLICK".
                 action = fullAction.replace(receiverPackage, "");
             }
             if (action == null) {
                 return;
             }
             // The extra keys begin with a dot. 0 is the default, and for the id it also means
             // there is no notification to cancel.
             int notificationId = intent.getIntExtra(".BELTARA_NOTIFICATION_ID", 0);
             int actionIndex = intent.getIntExtra(".BELTARA_NOTIFICATION_ACTION_INDEX", 0);
             BeltaraSettings settings = BeltaraHoood.getBuilder().settings;
             switch (action) {
                 // Re-renders the multi-message notification at the index stored in the
                 // "beltara_m_m_extras" bundle. A missing bundle ends handling.
                 case ".BELTARA_NOTIFICATION_ACTION_MULTI_MESSAGE": {
                     if (intent.getExtras() != null) {
                         Bundle bundle = intent.getExtras().getBundle("beltara_m_m_extras");
                         if (bundle == null) {
                             return;
                         }
                         int index = bundle.getInt("beltara_m_m_index");
                         new BeltaraNotificationRenderer(context).renderMultiMessageNotification(bundle, index);
                     }
                     return;
                 }
                 // A plain tap uses index 0 for trackers and the URL, sends the notification's
                 // extraText to getNotification when it is non-empty, and then sends the click
                 // broadcast with status 0.
                 case ".BELTARA_NOTIFICATION_ACTION_CLICK": {
                     fireTrackingUrls(intent, 0);
                     openUrlFromIntent(context, 0, intent);
                     NativeAdData oaNotification = (NativeAdData) intent.getParcelableExtra("beltara_object");
                     if (oaNotification != null) {
                         String trackingId = oaNotification.extraText;
                         if (!trackingId.equals("")) {
                             BeltaraRequest.getInstance().getNotification(trackingId, true, null);
                         }
                     }
                     sendNotificationClickBroadcast((NativeAdData) intent.getParcelableExtra("beltara_object"), 0, context);
                     return;
                 }
                 // The three button actions break out of the switch into the shared handling below
                 // it; every other case returns.
                 case ".BELTARA_NOTIFICATION_BUTTON_ACTION_NO":
                 case ".BELTARA_NOTIFICATION_BUTTON_ACTION_CUSTOM":
                 case ".BELTARA_NOTIFICATION_BUTTON_ACTION_YES":
                     break;
                 // A dismissal sends an explicit .BELTARA_NOTIFICATION_DISMISSED broadcast with no
                 // extras.
                 case ".BELTARA_NOTIFICATION_ACTION_DELETE": {
                     Objects.toString(context);
                     if (context != null) {
                         String receiverName = getNotificationReceiver2(context);
                         if (!receiverName.equals("")) {
                             Intent dismissIntent = new Intent(getReceiverPackage(context) + ".BELTARA_NOTIFICATION_DISMISSED");
                             dismissIntent.setComponent(new ComponentName(context, receiverName));
                             context.sendBroadcast(dismissIntent);
                         }
                     }
                     return;
                 }
                 default:
                     return;
             }

             // Notification button actions
             Objects.toString(context);
             // Cancels the shown notification by id, with a null tag, only when an id was
             // supplied.
             if (notificationId != 0) {
                 NotificationManagerCompat.from(context).cancel(null, notificationId);
             }
             fireTrackingUrls(intent, actionIndex);
             // An explicit "url" extra takes priority over the notification's own url. Both get
             // actionIndex substituted for the placeholder.
             String url = intent.getStringExtra("url");
             if (url != null && url.length() > 0 && URLUtil.isValidUrl(url)) {
                 openUrl(context, actionIndex, url);
             } else {
                 openUrlFromIntent(context, actionIndex, intent);
             }
             NativeAdData oaNotification = (NativeAdData) intent.getParcelableExtra("beltara_object");
             if (oaNotification != null) {
                 String trackingId = oaNotification.extraText;
                 if (!trackingId.equals("")) {
                     BeltaraRequest.getInstance().getNotification(trackingId, true, null);
                 }
             }
             // A button press reports actionIndex as the click status, whereas a plain tap reports
             // 0.
             sendNotificationClickBroadcast((NativeAdData) intent.getParcelableExtra("beltara_object"), actionIndex, context);
         } catch (Exception e) {
             e.printStackTrace();
         }
     }

    public BeltaraUtils(int i) {}

}
