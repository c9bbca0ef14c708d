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

public final class AdvertisingIdHelper {
    public static final int DEFAULT_VALUE = 0;
    public String advertisingId;
    public boolean limitAdTracking;

    public static btb fetchAdvertisingIdInfo(Context context) throws PackageManager.NameNotFoundException,
            RemoteException, InterruptedException {
        // Must run off the main thread, because it blocks while waiting for the service binding.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            SwitchAdapter.throwIllegalState("Cannot be called from the main thread");
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            // Throws NameNotFoundException when the Play Store package is absent. The exception is
            // logged and rethrown.
            pm.getPackageInfo("com.android.vending", 0);
        } catch (Exception ex) {
            nvg.s("ole", "Failed to get AdvertisingIdInfo", ex);
            throw ex;
        }

        mle connection = new mle();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // Flag 1 is Context.BIND_AUTO_CREATE.
        if (context.bindService(intent, connection, 1)) {
            IBinder binder = null;
            try {
                // The flag lets the binder be taken only once per connection. A second attempt
                // fails.
                if (!connection.a) {
                    connection.a = true;
                    // Blocks until the connection delivers the binder.
                    binder = (IBinder) connection.b.take();
                } else {
                    TaskDispatcher2.throwIllegalStateEmpty();
                }
                nle wrapper = new nle();
                wrapper.a = binder;
                String advertisingId = wrapper.Q();
                boolean limitAdTracking = wrapper.R();
                return new btb(advertisingId, limitAdTracking);
            } catch (Exception ex) {
                nvg.s("ole", "Failed ot get AdvertisingIdInfo", ex);
                throw ex;
            } finally {
                // After a successful bind, the service is unbound on every path, including errors.
                context.unbindService(connection);
            }
        }
        // A failed bind returns null instead of throwing.
        nvg.r("ole", "bindService fail");

        Log2.report("Google Play connection failed");
        return null;
    }

    /**
     * A null context yields an empty string, while a missing preference yields null. Callers must
     * handle both.
     */
    public static String getCachedAdvertisingId(Context context) {
        if (context == null) {
            nvg.s("ole", "getCachedAdvertisingId, context is null ", new Exception());
            return "";
        }
        String advertisingId = gre.b(context, "com.cyratra.android.ADVERTISING_ID_SHARED_PREFERENCES_KEY", null);
        nvg.m("gre", "getCachedAdvertisingId :: id = " + advertisingId);
        return advertisingId;
    }

    /**
     * Falls back to the cached id whenever the field is null or empty. The fallback reads
     * preferences twice.
     */
    public final String getAdvertisingId() {
        if (TextUtils.isEmpty(advertisingId)) {
            Context context = Taboola.getTBLImpl().getApplicationContext();
            nvg.m("ole", "getAdvertisingId: " + getCachedAdvertisingId(context));
            return getCachedAdvertisingId(context);
        } else {
            nvg.m("ole", "getAdvertisingId: " + advertisingId);
            return advertisingId;
        }
    }

    public final void updateAdvertisingIdAsync(final Context context,
                                  final TBLAdvertisingIdInfo.AdvertisingIdCallback callback) {
        nvg.m("ole", "updateAdvertisingIdAsync :: called");
        final MultiTaskRunnable task =
                new MultiTaskRunnable(6, this, context, callback);

        // Each call starts a new thread, which keeps the blocking fetch off the main thread.
        new Thread(task).start();
    }
}
