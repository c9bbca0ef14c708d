/*
 * Reads the device advertising ID and limit-ad-tracking flag by binding to the Google Play
 * services identifier service, and falls back to an ID cached in default shared preferences when
 * no ID is held in memory. fetchAdvertisingIdInfo does the blocking bind and query.
 * getAdvertisingId returns the advertisingId field, or the cached value when that field is empty.
 * updateAdvertisingIdAsync starts a new thread that runs a MultiTaskRunnable built from this
 * helper, the context and the callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.cyratra.android.Taboola;
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.utils.TBLLogger;

public final class AdvertisingIdHelper {
    public static final int DEFAULT_VALUE = 0;
    public String advertisingId;
    public boolean limitAdTracking;

    /**
     * The bind blocks until a binder arrives, so on the main thread this fails through
     * SwitchAdapter.throwIllegalState. It returns null when bindService fails; lookup and query
     * errors are logged and rethrown.
     */
    public static AdIdInfo fetchAdvertisingIdInfo(Context context) throws Exception {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            SwitchAdapter.throwIllegalState("Cannot be called from the main thread");
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            // Throws if the Play Store package is not installed, which ends the fetch before any
            // bind is attempted.
            pm.getPackageInfo("com.android.vending", 0);
        } catch (Exception ex) {
            TBLLogger.e("ole", "Failed to get AdvertisingIdInfo", ex);
            throw ex;
        }

        AdIdServiceConnection connection = new AdIdServiceConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
        // running.
        if (context.bindService(intent, connection, 1)) {
            IBinder binder = null;
            try {
                // A connection hands out at most one binder; a second take on the same connection
                // throws IllegalStateException.
                if (!connection.used) {
                    connection.used = true;
                    // take blocks this thread until a binder is placed in the connection's queue.
                    binder = connection.binders.take();
                } else {
                    throw new IllegalStateException();
                }
                com.cyratra.androidinternal.global_components.advertisingid.AdvertisingIdInfo.AdvertisingInterface wrapper = new com.cyratra.androidinternal.global_components.advertisingid.AdvertisingIdInfo.AdvertisingInterface(binder);
                String advertisingId = wrapper.getId();
                boolean limitAdTracking = wrapper.isLimitAdTrackingEnabled(true);
                return new AdIdInfo(advertisingId, limitAdTracking);
            } catch (Exception ex) {
                TBLLogger.e("ole", "Failed ot get AdvertisingIdInfo", ex);
                throw ex;
            } finally {
                // Unbinding in finally releases the service whether the query succeeded or threw.
                context.unbindService(connection);
            }
        }
        TBLLogger.e("ole", "bindService fail");

        Log2.report("Google Play connection failed");
        return null;
    }

    /**
     * Returns an empty string for a null context but null when nothing is cached, so callers must
     * handle both results.
     */
    public static String getCachedAdvertisingId(Context context) {
        if (context == null) {
            TBLLogger.e("ole", "getCachedAdvertisingId, context is null ", new Exception());
            return "";
        }
        String advertisingId = com.cyratra.android.utils.TBLSharedPrefUtil.getStringFromDefaultSharedPref(context, "com.cyratra.android.ADVERTISING_ID_SHARED_PREFERENCES_KEY", null);
        TBLLogger.d("gre", "getCachedAdvertisingId :: id = " + advertisingId);
        return advertisingId;
    }

    public final String getAdvertisingId() {
        // A null or empty field falls back to the cache, which is read twice: once for the log
        // line and once for the return value.
        if (TextUtils.isEmpty(advertisingId)) {
            Context context = Taboola.getTBLImpl().getApplicationContext();
            TBLLogger.d("ole", "getAdvertisingId: " + getCachedAdvertisingId(context));
            return getCachedAdvertisingId(context);
        } else {
            TBLLogger.d("ole", "getAdvertisingId: " + advertisingId);
            return advertisingId;
        }
    }

    public final void updateAdvertisingIdAsync(final Context context,
                                  final TBLAdvertisingIdInfo.AdvertisingIdCallback callback) {
        TBLLogger.d("ole", "updateAdvertisingIdAsync :: called");
        final MultiTaskRunnable task =
                new MultiTaskRunnable(6, this, context, callback);

        // Each call starts its own thread, so the work never runs on the caller's thread.
        new Thread(task).start();
    }
}
