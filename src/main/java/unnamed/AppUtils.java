/*
 * Static helpers for a larger app, grouped by task. getAdvertisingIdInfo, getAppSetId and
 * isAdIdServiceAvailable look up device identifiers. They must run off the main thread, and they
 * share the adTrackingLimited flag: once it is set, later advertising-id lookups skip the service
 * query. readResponse turns an HttpURLConnection into a body string and sends failures to a
 * listener. mutateList and tryApplyUpdate together give a compare-and-retry update of a Compose
 * SnapshotStateList under stateLock. The remaining methods cover packed-float geometry, density
 * conversion, argument and index checks, overflow-checked arithmetic, URL rewriting and logging
 * under one tag.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.common.base.Strings;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.cyratra.android.Taboola;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownServiceException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

/**
 * Declared abstract and holds only static members plus one nested interface, so callers use it as
 * a namespace rather than an instance.
 */
public abstract class AppUtils
{
    /** Told the HTTP status or failure code when readResponse cannot read a body. */
    public interface RequestErrorListener {
        /**
         * readResponse passes the HTTP status when it is not 200, 1001 on a socket timeout, 1100
         * on an unknown service, and 1000 when the UTF-8 reader cannot be built.
         */
        void onError(int code);
    }

    /**
     * Share of the app's memory that getMemoryCacheSize returns as a cache size in bytes; changing
     * it changes every later result.
     */
    public static float memoryFraction = 0.15F;
    /**
     * Url fragment to replacement text, read by applyReplacements; a null or empty map leaves urls
     * unchanged.
     */
    public static Map replacements;
    /**
     * Attribute ids for a vector root element; in a TypedArray obtained with this array, each
     * value's index is its position here, for example tint at 1 and viewportHeight at 8.
     */
    public static final int[] vectorAttrs = new int[] {
            android.R.attr.name,
            android.R.attr.tint,
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.alpha,
            android.R.attr.autoMirrored,
            android.R.attr.tintMode,
            android.R.attr.viewportWidth,
            android.R.attr.viewportHeight,
    };
    /**
     * Same index rule as vectorAttrs, for a group element: name at 0 through translateY at 7.
     */
    public static final int[] groupAttrs = new int[] {
            android.R.attr.name,
            android.R.attr.pivotX,
            android.R.attr.pivotY,
            android.R.attr.scaleX,
            android.R.attr.scaleY,
            android.R.attr.rotation,
            android.R.attr.translateX,
            android.R.attr.translateY,
    };
    /**
     * Same index rule for a path element; fillType is the last entry, at 13.
     */
    public static final int[] pathAttrs = new int[] {
            android.R.attr.name,
            android.R.attr.fillColor,
            android.R.attr.pathData,
            android.R.attr.strokeColor,
            android.R.attr.strokeWidth,
            android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit,
            android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha,
            android.R.attr.fillType,
    };
    /**
     * Same index rule for a clip-path element, with three entries.
     */
    public static final int[] clipPathAttrs = new int[] {
            android.R.attr.name,
            android.R.attr.pathData,
            android.R.attr.fillType,
    };
    public static final int[] drawableAttrs = new int[] {
            android.R.attr.drawable,
    };
    public static final int[] animatedVectorAttrs = new int[] {
            android.R.attr.name,
            android.R.attr.animation,
    };

    /**
     * getAppSetId rejects an id equal to any of these eight entries; its scan loop is bounded by
     * the literal 8, so that bound must change if this array changes.
     */
    public static final String[] invalidDeviceIds = new String[] {"0123456789ABCDEF", "0123456789abcdef", "9774d56d682e549c", "9774D56D682E549C", "unknown", "UNKNOWN", "android_id", "ANDROID_ID"};
    /**
     * getAdvertisingIdInfo compares the service's id only with entry 0 and keeps "none" when they
     * match.
     */
    public static final String[] zeroAdIds = new String[] {"00000000-0000-0000-0000-000000000000"};

    /**
     * Shared across calls: set to true when a limit-tracking setting is nonzero or
     * isAdIdServiceAvailable finds the service unusable. The shown code never sets it back to
     * false, so the flag lasts for the process.
     */
    public static boolean adTrackingLimited = false;
    /**
     * Guards reads and writes of a list record's modification count and list, so that mutateList's
     * snapshot and tryApplyUpdate's compare-and-set are each atomic.
     */
    public static final Object stateLock = new Object();
    public static final ServiceFactory4 pool = new ServiceFactory4(1);

    /**
     * Returns a result holding an id string and an int. Code 2 is used when a path produced an id,
     * which may be "none" or "", and code 1 with a null id when the id could not be read. On the
     * main thread it reports an illegal state and returns null.
     */
    public static AdvertisingIdResult getAdvertisingIdInfo(Context context) {
        // The whole lookup runs inside this check; the same check appears again in each branch
        // before any binder or settings work.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Chooses the secure-settings path when the model matches "AFTN" or the package
            // manager reports the fire_tv system feature; all other devices query the advertising
            // id service.
            boolean isFireTv = Build.MODEL.matches("AFTN") ? true
                    : context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
            boolean trackingAllowed = false;
            String adId = "none";
            if (isFireTv) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Failures.illegalState("Cannot be called from the main thread");
                    return null;
                }
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Failures.illegalState("Cannot be called from the main thread");
                    return null;
                }
                // Fire TV devices expose the advertising id through secure settings
                Boolean trackingState;
                readLimitSetting: {
                    // A limit seen earlier short-circuits to FALSE without touching settings,
                    // which makes the result ("none", 2).
                    if (adTrackingLimited) {
                        trackingState = Boolean.FALSE;
                    } else {
                        trackingState = null;
                        int limitAdTracking;
                        try {
                            // getInt throws when the setting is absent; the labelled break then
                            // leaves trackingState null, and the result becomes (null, 1).
                            limitAdTracking = Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking");
                        } catch (Exception e) {
                            break readLimitSetting;
                        }
                        // Only 0 allows tracking; any other value sets the shared flag, so the
                        // next call takes the shortcut above.
                        if (limitAdTracking == 0) {
                            trackingAllowed = true;
                        }
                        if (!trackingAllowed) {
                            adTrackingLimited = true;
                        }
                        trackingState = trackingAllowed;
                    }
                }
                // Trace: allowed with a readable id gives (id, 2); allowed but with a throw or a
                // null id gives (null, 1); not allowed keeps "none" and gives ("none", 2).
                if (trackingState != null) {
                    if (trackingState) {
                        try {
                            adId = Settings.Secure.getString(context.getContentResolver(), "advertising_id");
                        } catch (Exception e) {
                            adId = null;
                        }
                    }
                } else {
                    adId = null;
                }
                if (adId != null) {
                    return new AdvertisingIdResult(adId, 2);
                }
            } else {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Failures.illegalState("Cannot be called from the main thread");
                    return null;
                }
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Failures.illegalState("Cannot be called from the main thread");
                    return null;
                }
                IdRecord record;
                lookup: {
                    playStoreCheck: {
                        try {
                            // getPackageInfo throws when the store package is not installed; the
                            // break then sets record to null, so the method returns (null, 1).
                            context.getPackageManager().getPackageInfo("com.android.vending", 0);
                        } catch (Exception e) {
                            break playStoreCheck;
                        }
                        // A probe bind checks only that the service can be bound; it is released
                        // at once, before the real query.
                        AdIdServiceConnection probe = new AdIdServiceConnection();
                        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
                        intent.setPackage("com.google.android.gms");
                        // Flag 1 is BIND_AUTO_CREATE. If the bind fails, control leaves the if
                        // block, record stays null and the result is (null, 1).
                        if (context.bindService(intent, probe, 1)) {
                            context.unbindService(probe);
                            // When the service reports limited tracking or cannot be queried, adId
                            // stays "none" and the result is ("none", 2); that call also sets
                            // adTrackingLimited.
                            if (isAdIdServiceAvailable(context)) {
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    Failures.illegalState("Cannot be called from the main thread");
                                    return null;
                                }
                                AdIdServiceConnection connection = new AdIdServiceConnection();
                                Intent serviceIntent = new Intent("com.google.android.gms.ads.identifier.service.START");
                                serviceIntent.setPackage("com.google.android.gms");
                                boolean bound = context.bindService(serviceIntent, connection, 1);
                                // Starts as "" so that a failed bind or a failed transaction
                                // yields "" rather than null, and "" then replaces "none" at the
                                // comparison below.
                                String serviceId = "";
                                readId: {
                                    if (bound) {
                                        String fetchedId;
                                        try {
                                            // Each connection object answers one query only; the
                                            // used flag turns a second use into an exception,
                                            // which the catch below absorbs.
                                            if (connection.used) {
                                                throw new IllegalStateException();
                                            }
                                            connection.used = true;
                                            // take() supplies the binder that the service
                                            // connection received; the transaction cannot start
                                            // without it.
                                            IBinder binder = connection.binders.take();
                                            Parcel data = Parcel.obtain();
                                            Parcel reply = Parcel.obtain();
                                            try {
                                                // The interface token must come first in the request
                                                // parcel. Transaction code 1 replies with the id as
                                                // a string.
                                                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                                                binder.transact(1, data, reply, 0);
                                                // readException rethrows any exception the service
                                                // wrote into the reply; the catch below then leaves
                                                // serviceId as "".
                                                reply.readException();
                                                fetchedId = reply.readString();
                                            } finally {
                                                reply.recycle();
                                                data.recycle();
                                            }
                                        } catch (Exception e) {
                                            break readId;
                                        } finally {
                                            // Unbinding in finally releases the service whether
                                            // the read succeeded or threw.
                                            context.unbindService(connection);
                                        }
                                        serviceId = fetchedId;
                                    }
                                }
                                // Example: a service id equal to zeroAdIds[0] leaves adId as
                                // "none", and any other value, "" included, becomes the returned
                                // id.
                                if (!zeroAdIds[0].equals(serviceId)) {
                                    adId = serviceId;
                                }
                            }
                            // Only record.value is read back, at the return below.
                            record = new IdRecord(adId, 0, 0, -1);
                            break lookup;
                        }
                    }
                    record = null;
                }
                if (record != null) {
                    return new AdvertisingIdResult((String) record.value, 2);
                }
            }
            // Reached when the settings path found no id or the service path produced no record.
            return new AdvertisingIdResult(null, 1);
        }
        // A main-thread call gets null here, unless the Failures call itself throws.
        Failures.illegalState("Cannot be called from the main thread");
        return null;
    }

    /**
     * Connects, reads the whole body as UTF-8 and returns it, or returns null after telling the
     * listener why. The connection is disconnected on every path.
     */
    public static String readResponse(HttpURLConnection connection, RequestErrorListener listener) {
        BufferedInputStream stream;
        try {
            connection.connect();
            stream = new BufferedInputStream(connection.getInputStream());
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(1001);
            }
            connection.disconnect();
            return null;
        } catch (UnknownServiceException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(1100);
            }
            connection.disconnect();
            return null;
        } catch (IOException e) {
            // With a listener, the status is queried; a 200 status produces no callback, and a
            // failure while reading the status is only printed.
            e.printStackTrace();
            if (listener != null) {
                try {
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        listener.onError(connection.getResponseCode());
                    }
                } catch (IOException responseError) {
                    responseError.printStackTrace();
                }
            }
            connection.disconnect();
            return null;
        }
        try {
            // The charset name is resolved here, so an unsupported charset reaches the catch that
            // reports 1000. The BufferedReader has an 8-char buffer; the 4096-char array does the
            // bulk reads.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"), 8);
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[4096];
            while (true) {
                int read = reader.read(buffer);
                // read returns -1 at end of stream; 0 also ends the loop.
                if (read <= 0) {
                    break;
                }
                builder.append(buffer, 0, read);
            }
            stream.close();
            reader.close();
            String content = builder.toString();
            // Clearing the builder after toString does not affect the returned copy.
            builder.setLength(0);
            return content;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(1000);
            }
            return null;
        } catch (IOException e) {
            // A failure during the body read returns null without telling the listener.
            e.printStackTrace();
            return null;
        } finally {
            // This finally runs after the return as well, so the stream is closed again and the
            // connection always disconnected.
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            connection.disconnect();
        }
    }

    /**
     * Returns an app-set id record. A usable id from the platform's AppSet client is lowercased
     * and tagged by its scope; in every other case a random lowercase UUID is returned. On the
     * main thread it reports an illegal state and returns null.
     */
    public static IdRecord getAppSetId(Context context) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Object info;
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                Object[] awaitArgs = new Object[3];
                Class[] clientParams = {Context.class};
                // The client classes are reached by reflection, so a missing class ends in
                // ClassNotFoundException and info becomes null instead of failing the call.
                Object client = Class.forName("com.google.android.gms.appset.AppSet").getMethod("getClient", clientParams).invoke(null, context);
                awaitArgs[0] = Class.forName("com.google.android.gms.appset.AppSetIdClient").getMethod("getAppSetIdInfo", null).invoke(client, null);
                Class[] awaitParams = {com.google.android.gms.tasks.Task.class, long.class, TimeUnit.class};
                Method awaitMethod = com.google.android.gms.tasks.Tasks.class.getDeclaredMethod("await", awaitParams);
                // Tasks.await waits at most 5 seconds; a timeout or task failure surfaces as an
                // exception, the message is printed and the random fallback is used.
                awaitArgs[1] = 5L;
                awaitArgs[2] = TimeUnit.SECONDS;
                info = awaitMethod.invoke(null, awaitArgs);
            } catch (ClassNotFoundException e) {
                info = null;
            } catch (Exception e) {
                System.out.println(e.getMessage());
                info = null;
            }
            if (info != null) {
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    Method scopeMethod = Class.forName("com.google.android.gms.appset.AppSetIdInfo").getMethod("getScope", null);
                    Method idMethod = Class.forName("com.google.android.gms.appset.AppSetIdInfo").getMethod("getId", null);
                    // A null scope fails when unboxed below, and a null id fails at toLowerCase;
                    // both are caught, and both lead to the random UUID.
                    Integer scope = (Integer) scopeMethod.invoke(info, null);
                    String id = (String) idMethod.invoke(info, null);
                    String[] invalidIds = invalidDeviceIds;
                    int valid = 0;
                    int index = 0;
                    // The scan advances while the id differs from each invalid entry. A match
                    // breaks out with valid still 0 and gives the fallback; passing all eight sets
                    // valid to 1.
                    while (true) {
                        if (index < 8) {
                            if (!invalidIds[index].equals(id)) {
                                index++;
                                continue;
                            }
                        } else {
                            valid = 1;
                        }
                        if (valid != 0) {
                            int scopeValue = scope;
                            // Scope 1 yields (id, 7, 2, 5), scope 2 yields (id, 6, 2, 4), and any
                            // other scope breaks out to the random fallback.
                            if (scopeValue != 1) {
                                if (scopeValue != 2) {
                                    break;
                                }
                                return new IdRecord(id.toLowerCase(), 6, 2, 4);
                            }
                            return new IdRecord(id.toLowerCase(), 7, 2, 5);
                        }
                        break;
                    }
                } catch (ClassNotFoundException e) {} catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            }
            // Fallback record: a fresh UUID each call, so the result is not stable across calls.
            return new IdRecord(UUID.randomUUID().toString().toLowerCase(), 7, 2, 1);
        }
        Failures.illegalState("Cannot be called from the main thread");
        return null;
    }

    /**
     * Cache size in bytes, as memoryFraction of the app's memory class. With a large-heap flag the
     * large memory class is used, and with no application context the VM's max memory. The result
     * is truncated to int.
     */
    public static int getMemoryCacheSize() {
        Context applicationContext = Taboola.getTBLImpl().getApplicationContext();
        float memory;
        float fraction;
        if (applicationContext != null) {
            // Memory class values are in megabytes, hence the 1048576 multiplier below.
            ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService("activity");
            // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP
            memory = ((applicationContext.getApplicationInfo().flags & 0x100000) != 0 ? activityManager.getLargeMemoryClass()
                    : activityManager.getMemoryClass()) * 1048576L;
            fraction = memoryFraction;
        } else {
            // maxMemory is cast to int first, so a value above Integer.MAX_VALUE wraps before
            // scaling.
            memory = (int) Runtime.getRuntime().maxMemory();
            fraction = memoryFraction;
        }
        // Example: a 256 MB class gives 268435456 bytes; times 0.15F in float arithmetic this is
        // 40265320.
        return (int) (memory * fraction);
    }

    /**
     * Packs the drag event's x into the high 32 bits and y into the low 32 bits of one long, using
     * raw float bits so both values come back exactly.
     */
    public static final long getDragPosition(MultiTypeHandler4 handler) {
        DragEvent event = (DragEvent) handler.target;
        float x = event.getX();
        float y = event.getY();
        // The mask stops a negative y, whose int bits have the sign bit set, from sign-extending
        // over the x half.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Returns the list's state record that is readable in the current snapshot;
     * SnapshotKt.readable also records the read.
     */
    public static final SnapshotStateList.StateListStateRecord getSnapshotState(SnapshotStateList list) {
        SnapshotStateList.StateListStateRecord record = (SnapshotStateList.StateListStateRecord) list.getFirstStateRecord();
        return SnapshotKt.readable(record, list);
    }

    /**
     * Reads the structural-change counter that tryApplyUpdate increments on structural writes.
     */
    public static final int getStateCount(SnapshotStateList list) {
        SnapshotStateList.StateListStateRecord record = (SnapshotStateList.StateListStateRecord) list.getFirstStateRecord();
        return SnapshotKt.current(record).getStructuralChange$runtime_release();
    }

    /**
     * Binds the advertising id service and asks whether tracking is limited. It returns true only
     * when the reply says it is not; any bind or transaction failure returns false and sets
     * adTrackingLimited.
     */
    public static boolean isAdIdServiceAvailable(Context context) {
        Looper looper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        boolean available = false;
        if (looper != mainLooper) {
            // Once the shared flag is set, no bind is attempted.
            if (adTrackingLimited) {
                return false;
            }
            AdIdServiceConnection connection = new AdIdServiceConnection();
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            query: {
                if (context.bindService(intent, connection, 1)) {
                    boolean limitTracking;
                    try {
                        if (connection.used) {
                            throw new IllegalStateException();
                        }
                        connection.used = true;
                        IBinder binder = connection.binders.take();
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                            // The request carries the interface token and the int 1; transaction
                            // code 2 replies with an int, and a nonzero reply means limited.
                            data.writeInt(1);
                            binder.transact(2, data, reply, 0);
                            reply.readException();
                            limitTracking = reply.readInt() != 0;
                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                    } catch (Exception e) {
                        context.unbindService(connection);
                        break query;
                    } catch (Throwable e) {
                        context.unbindService(connection);
                        throw e;
                    }
                    available = !limitTracking;
                    context.unbindService(connection);
                }
            }
            // Setting the flag here makes the next call to this method, or to
            // getAdvertisingIdInfo's settings path, take the shortcut.
            if (!available) {
                adTrackingLimited = true;
            }
            return available;
        }
        Failures.illegalState("Cannot be called from the main thread");
        return false;
    }

    // False for UTF-8 continuation bytes (10xxxxxx)
    public static boolean isUtf8Boundary(byte value) {
        // Example: 0xBF is -65 as a signed byte, so it returns false; 0xC3 (-61) and any ASCII
        // byte (0 to 127) return true.
        return value > -65;
    }

    /**
     * True when every corner shares one radius and that radius has equal x and y.
     */
    public static final boolean isUniform(RoundedRectangle rectangle) {
        long topLeft = rectangle.topLeftRadius;
        // The high 32 bits are the x radius bits and the low 32 bits are y, so the first test
        // checks x == y bitwise before the four corners are compared.
        return topLeft >>> 32 == (0xffffffffL & topLeft) && topLeft == rectangle.topRightRadius
                && topLeft == rectangle.bottomRightRadius && topLeft == rectangle.bottomLeftRadius;
    }

    public static void logDebug(String message) {
        // Level 3 is Log.DEBUG; the message is built by callers even when the tag is not loggable.
        if (Log.isLoggable("FIAM.Display", 3)) {
            Log.d("FIAM.Display", message);
        }
    }

    public static void logFloat(String label, float value) {
        logDebug(new StringBuilder(label).append(": ").append(value).toString());
    }

    public static void logPoint(String label, float x, float y) {
        logDebug(new StringBuilder(label).append(": (").append(x).append(", ").append(y).append(")").toString());
    }

    public static void logError(String message) {
        // Errors are logged without an isLoggable check.
        Log.e("FIAM.Display", message);
    }

    public static void logInfo(String message) {
        // Level 4 is Log.INFO.
        if (Log.isLoggable("FIAM.Display", 4)) {
            Log.i("FIAM.Display", message);
        }
    }

    // Retries the mutation until the record update is applied without a concurrent change
    public static final boolean mutateList(SnapshotStateList list, Function1 block) {
        // Optimistic update: read the modification count and list under stateLock, build the new
        // list outside any lock, then commit only if the count is unchanged; otherwise loop and
        // rerun block on fresh data.
        while (true) {
            int modification;
            PersistentList items;
            // Taking stateLock here keeps the modification count paired with the list it was read
            // with.
            synchronized (stateLock) {
                SnapshotStateList.StateListStateRecord first = (SnapshotStateList.StateListStateRecord) list.getFirstStateRecord();
                SnapshotStateList.StateListStateRecord record = SnapshotKt.current(first);
                modification = record.getModification$runtime_release();
                items = record.getList$runtime_release();
            }
            PersistentList.Builder builder = items.builder();
            // block edits a builder, not the live list, so a rerun after a failed commit starts
            // from unchanged data; block must return a Boolean for the cast below.
            Object result = block.invoke(builder);
            PersistentList updated = builder.build();
            // When block made no change, nothing is written and no write is notified.
            if (!Intrinsics.areEqual(updated, items)) {
                SnapshotStateList.StateListStateRecord first = (SnapshotStateList.StateListStateRecord) list.getFirstStateRecord();
                Snapshot snapshot;
                boolean applied;
                // The writable record is obtained and updated under the snapshot lock, so no other
                // snapshot write can interleave.
                synchronized (SnapshotKt.getLock()) {
                    snapshot = SnapshotKt.currentSnapshot();
                    applied = tryApplyUpdate(SnapshotKt.writableRecord(first, list, snapshot), modification, updated, true);
                }
                // The write is notified even when the commit failed; the retry then notifies
                // again.
                SnapshotKt.notifyWrite(snapshot, list);
                if (!applied) {
                    continue;
                }
            }
            return (Boolean) result;
        }
    }

    /**
     * The null-pointer message is the name followed by " must not be null".
     */
    public static void requireNonNullValue(Object value, String name) {
        if (value != null) {
            return;
        }
        Failures.throwNullPointer(name.concat(" must not be null"));
    }

    public static long addExact(long first, long second) {
        long sum = first + second;
        // Overflow happens only when both operands share a sign and the sum's sign differs.
        // Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, first ^ sum is negative and first ^
        // second is not, so it throws.
        if ((first ^ sum) < 0L && (first ^ second) >= 0L) {
            throw new ArithmeticException(new StringBuilder("Addition overflows a long: ").append(first).append(" + ").append(second).toString());
        }
        return sum;
    }

    /**
     * -1, 0 and 1 are handled first; other factors are checked by dividing the product back.
     */
    public static long multiplyExact(int factor, long value) {
        if (factor != -1) {
            if (factor != 0) {
                if (factor != 1) {
                    long longFactor = factor;
                    long product = value * longFactor;
                    // Example: Long.MAX_VALUE * 2 wraps to -2, and -2 / 2 = -1 differs from value,
                    // so it throws.
                    if (product / longFactor != value) {
                        throw new ArithmeticException("Multiplication overflows a long: " + value + " * " + factor);
                    }
                    return product;
                }
                return value;
            }
            return 0L;
        }
        // Long.MIN_VALUE * -1 wraps back to Long.MIN_VALUE, which a divide-back check would
        // accept, so that case is tested directly.
        if (value == Long.MIN_VALUE) {
            throw new ArithmeticException("Multiplication overflows a long: " + value + " * " + factor);
        }
        return -value;
    }

    public static int toIntExact(long value) {
        // Only values within int range pass; for example 2147483648L throws.
        if (value > 2147483647L || value < -2147483648L) {
            throw new ArithmeticException("Calculation overflows an int: " + value);
        }
        return (int) value;
    }

    public static final void checkIndex(int index, int size) {
        // Valid indexes are 0 to size - 1; for size 0 every index throws.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") is out of bound of [0, " + size + ")");
        }
    }

    public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        // A non-negative index with a negative size goes to Failures.illegalArgument rather than
        // an index message.
        if (index >= 0) {
            if (size < 0) {
                int capacity = String.valueOf(size).length() + 15;
                Failures.illegalArgument("negative size: " + size);
                return;
            }
            // Example: index 5 with size 3 gives "index (5) must be less than size (3)".
            message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = Strings.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Valid when 0 <= start <= end <= size. The message describes start first, then end, and
        // only when both are in range does it report end < start. Example: start 3, end 2, size 5
        // gives "end index (2) must not be less than start index (3)".
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : describeCheckToIndex(end, size, "end index") : describeCheckToIndex(start, size, "start index"));
        }
    }

    public static String describeCheckToIndex(int index, int size, String description) {
        // Negative indexes are reported before the size is looked at.
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", description, index);
        }
        if (size >= 0) {
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size);
        }
        // A negative size goes to Failures.illegalArgument; the null after it is returned only if
        // that call returns normally.
        int length = String.valueOf(size).length();
        Failures.illegalArgument("negative size: " + size);
        return null;
    }

    public static final RoundedRectangle createCornerRadius(float left, float top, float right, float bottom, long radius) {
        // The radius long holds x bits in its high half and y bits in its low half; they are
        // unpacked and packed again in the same layout.
        float radiusX = Float.intBitsToFloat((int) (radius >> 32));
        float radiusY = Float.intBitsToFloat((int) (radius & 0xffffffffL));
        long packed = (long) Float.floatToRawIntBits(radiusX) << 32
                | 0xffffffffL & Float.floatToRawIntBits(radiusY);
        // All four corners get the same packed radius, so isUniform is true for the result when x
        // equals y.
        return new RoundedRectangle(left, top, right, bottom, packed, packed, packed, packed);
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds up. Example: 10 dp at density 2.625 is 26.25 px, returned as 27.
        return (int) (float) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Returns the content view's top and bottom in dp, or (0, 0) when the window or the content
     * view is missing.
     */
    public static ValuePair getContentVerticalBoundsDp(Activity activity) {
        Integer zero = 0;
        Window window = activity.getWindow();
        View content;
        if (window != null) {
            content = window.findViewById(android.R.id.content);
        } else {
            content = null;
        }
        ValuePair bounds;
        if (content != null) {
            bounds = new ValuePair(content.getTop(), content.getBottom());
        } else {
            bounds = new ValuePair(zero, zero);
        }
        int top = ((Number) bounds.first).intValue();
        int bottom = ((Number) bounds.second).intValue();
        // Each edge is divided by density and rounded on its own; at density 2, a top of 3 px
        // becomes 2 dp.
        return new ValuePair(MathKt.roundToInt(top / activity.getResources().getDisplayMetrics().density),
                MathKt.roundToInt(bottom / activity.getResources().getDisplayMetrics().density));
    }

    public static Rect pxRectToDp(Context context, Rect rect) {
        // Each edge is rounded on its own, so the dp width may differ by 1 from the rounded px
        // width; at density 2, left 1 and right 4 give 1 and 2.
        return new Rect(MathKt.roundToInt(rect.left / context.getResources().getDisplayMetrics().density),
                MathKt.roundToInt(rect.top / context.getResources().getDisplayMetrics().density),
                MathKt.roundToInt(rect.right / context.getResources().getDisplayMetrics().density),
                MathKt.roundToInt(rect.bottom / context.getResources().getDisplayMetrics().density));
    }

    // Replaces an identical span over the same range (flags 33 = SPAN_EXCLUSIVE_EXCLUSIVE)
    public static void replaceSpan(SpannableStringBuilder builder, Object span, int start, int end) {
        // Only spans of the new span's class that cover exactly start to end with flags 33 are
        // removed; overlapping or differently flagged spans stay.
        for (Object existing : builder.getSpans(start, end, span.getClass())) {
            if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == 33) {
                builder.removeSpan(existing);
            }
        }
        builder.setSpan(span, start, end, 33);
    }

    public static final void addPageActions(AccessibilityNodeInfoCompat info, SemanticsNode node) {
        // Role and page actions come from the node's unmerged config, while the disabled check
        // below uses the merged config from getConfig.
        SemanticsConfiguration config = node.getUnmergedConfig$ui_release();
        SemanticsConfiguration values = config;
        SemanticsPropertyKey roleKey = SemanticsProperties.INSTANCE.getRole();
        Object roleValue = SemanticsConfigurationKt.getOrNull(config, roleKey);
        Role role = (Role) (roleValue == null ? null : roleValue);
        // Page actions are added only for enabled nodes whose role value is not 8. Each direction
        // is added only when its action is present. A Role's hashCode is its int value.
        if (!node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()) && (role == null || role.hashCode() != 8)) {
            // Each added action keeps the semantics action's label, which may be null.
            Object pageUpValue = SemanticsConfigurationKt.getOrNull(values, SemanticsActions.INSTANCE.getPageUp());
            AccessibilityAction pageUp = (AccessibilityAction) (pageUpValue == null ? null : pageUpValue);
            if (pageUp != null) {
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, pageUp.getLabel()));
            }
            Object pageDownValue = SemanticsConfigurationKt.getOrNull(values, SemanticsActions.INSTANCE.getPageDown());
            AccessibilityAction pageDown = (AccessibilityAction) (pageDownValue == null ? null : pageDownValue);
            if (pageDown != null) {
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, pageDown.getLabel()));
            }
            Object pageLeftValue = SemanticsConfigurationKt.getOrNull(values, SemanticsActions.INSTANCE.getPageLeft());
            AccessibilityAction pageLeft = (AccessibilityAction) (pageLeftValue == null ? null : pageLeftValue);
            if (pageLeft != null) {
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageLeft, pageLeft.getLabel()));
            }
            Object pageRightValue = SemanticsConfigurationKt.getOrNull(values, SemanticsActions.INSTANCE.getPageRight());
            AccessibilityAction pageRight = (AccessibilityAction) (pageRightValue == null ? null : pageRightValue);
            if (pageRight != null) {
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageRight, pageRight.getLabel()));
            }
        }
    }

    /**
     * Compare-and-set on one record: it writes only when the record's modification count still
     * equals expectedModification, then increments that count so other pending commits fail and
     * retry.
     */
    public static final boolean tryApplyUpdate(SnapshotStateList.StateListStateRecord record, int expectedModification, PersistentList items, boolean structural) {
        boolean applied;
        synchronized (stateLock) {
            int modification = record.getModification$runtime_release();
            if (modification == expectedModification) {
                record.setList$runtime_release(items);
                applied = true;
                // The structural counter read by getStateCount moves only for structural writes;
                // the modification counter moves on every applied write.
                if (structural) {
                    record.setStructuralChange$runtime_release(record.getStructuralChange$runtime_release() + 1);
                }
                record.setModification$runtime_release(modification + 1);
            } else {
                applied = false;
            }
        }
        return applied;
    }

    public static int pxToDp(Context context, int px) {
        // Rounds to nearest. Example: 100 px at density 2.625 is about 38.1, returned as 38.
        return MathKt.roundToInt(px / context.getResources().getDisplayMetrics().density);
    }

    /**
     * Same lookup and fallback as getContentVerticalBoundsDp, but with the content view's width
     * and height.
     */
    public static ValuePair getContentSizeDp(Activity activity) {
        Integer zero = 0;
        Window window = activity.getWindow();
        View content;
        if (window != null) {
            content = window.findViewById(android.R.id.content);
        } else {
            content = null;
        }
        ValuePair size;
        if (content != null) {
            size = new ValuePair(content.getWidth(), content.getHeight());
        } else {
            size = new ValuePair(zero, zero);
        }
        int width = ((Number) size.first).intValue();
        int height = ((Number) size.second).intValue();
        return new ValuePair(MathKt.roundToInt(width / activity.getResources().getDisplayMetrics().density),
                MathKt.roundToInt(height / activity.getResources().getDisplayMetrics().density));
    }

    public static void checkNotEmpty(String value, String name) {
        // The null check runs first, so a null value is reported with the bare name as the
        // null-pointer message rather than as empty.
        requireNotNull(value, name);
        if (!value.isEmpty()) {
            return;
        }
        Failures.illegalArgument("Param '" + name + "' must not be empty");
    }

    public static void checkListNotEmpty(String name, ArrayList list) {
        // There is no null check here, so a null list fails at isEmpty with a
        // NullPointerException.
        if (!list.isEmpty()) {
            return;
        }
        Failures.illegalArgument("Param '" + name + "' must not be empty");
    }

    public static void checkArrayNotEmpty(String name, Object[] values) {
        // A null array fails with the name as message, and a zero-length array fails with the
        // "must not be empty" message.
        requireNotNull(values, name);
        if (values.length != 0) {
            return;
        }
        Failures.illegalArgument("Param '" + name + "' must not be empty");
    }

    public static void requireNotNull(Object value, String message) {
        if (value != null) {
            return;
        }
        Failures.throwNullPointer(message);
    }

    public static void checkArrayElementNotNull(Comparable element, int index, String name) {
        // index is used only in the message, to say which element was null.
        if (element == null) {
            throw new IllegalArgumentException("Array index " + index + " of parameter '" + name + "' must not be null");
        }
    }

    public static void checkProvidesNotNull(Object value) {
        if (value != null) {
            return;
        }
        // Guards values handed out by provider methods that must not return null.
        Failures.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
    }

    public static void checkParamNotNull(Object value, String name) {
        if (value != null) {
            return;
        }
        Failures.illegalArgument("Param '" + name + "' must not be null");
    }

    public static void checkPositive(int value, String name) {
        // Zero is rejected too; example message: "count : 0 (expected: > 0)".
        if (value <= 0) {
            throw new IllegalArgumentException(new StringBuilder(name).append(" : ").append(value).append(" (expected: > 0)")
                    .toString());
        }
    }

    public static void checkPositiveLong(long value, String name) {
        if (value <= 0L) {
            throw new IllegalArgumentException(new StringBuilder(name).append(" : ").append(value).append(" (expected: > 0)")
                    .toString());
        }
    }

    public static void checkNonNegative(int value, String name) {
        // Zero passes; -1 gives "name : -1 (expected: >= 0)".
        if (value < 0) {
            throw new IllegalArgumentException(new StringBuilder(name).append(" : ").append(value).append(" (expected: >= 0)")
                    .toString());
        }
    }

    public static void checkNonNegativeLong(long value, String name) {
        if (value < 0L) {
            throw new IllegalArgumentException(new StringBuilder(name).append(" : ").append(value).append(" (expected: >= 0)")
                    .toString());
        }
    }

    public static int compareLongs(long first, long second) {
        // Explicit comparisons avoid the overflow that subtracting two longs could cause.
        if (first < second) {
            return -1;
        }
        if (first > second) {
            return 1;
        }
        return 0;
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    // The url of a registration request with the framework's replacement domains applied, as every
    // request of RemoteConfigClient does before it is queued.
    public static String normalizeUrl(String url) {
        return com.ue.projects.framework.ueconnectivity.Connections.customizeUrl(url);
    }

    // Applies the first configured replacement that changes the url
    public static String applyReplacements(String url) {
        // Both null and "" return null, not the input.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Map map = replacements;
        // Iteration order is the map's own, so which replacement wins depends on the map
        // implementation.
        if (map != null && !map.isEmpty()) {
            Iterator iterator = replacements.keySet().iterator();
            String result = url;
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                String replacement = (String) replacements.get(key);
                if (replacement != null && key != null) {
                    result = result.replace(key, replacement);
                }
                if (!TextUtils.equals(result, url)) {
                    break;
                }
            }
            return result;
        }
        return url;
    }

    public static long floorDiv(long dividend, long divisor) {
        if (dividend >= 0L) {
            return dividend / divisor;
        }
        // Shifting by one before dividing makes truncation round down. With a positive divisor, -7
        // gives (-6) / 2 - 1 = -4, and -6 gives -2 - 1 = -3.
        return (dividend + 1L) / divisor - 1L;
    }

    public static int floorMod(int dividend, int divisor) {
        // Adding the divisor lifts a negative remainder. Example: -7 with 3 gives (-1 + 3) % 3 =
        // 2.
        return (dividend % divisor + divisor) % divisor;
    }

    public static int floorModLong(int divisor, long value) {
        // Note the argument order, divisor first. The remainder is computed in long and cast to
        // int; for a positive divisor it lies from 0 to divisor - 1.
        long longDivisor = divisor;
        return (int) ((value % longDivisor + longDivisor) % longDivisor);
    }

    /**
     * Whether the url is of premium content that has its own item JSON address. Neither the tree
     * nor the master holds a rule that tells premium urls apart, so no url is.
     */
    public static boolean isPremiumContentUrl(String url) {
        return false;
    }

    /**
     * The item JSON address of a premium url: with no premium address known, the regular one.
     */
    public static String getPremiumItemJsonUrl(Context context, String url) {
        return com.gi.elmundo.main.utils.Utils.getCMSDirectoAPIUrl(context, url);
    }
}
