/*
 * Keeps the device advertising ID and the limit-ad-tracking flag, fetched from Google Play
 * services over a raw binder on a background thread and cached in shared preferences. Construction
 * seeds the ID from the cache and starts an async refresh. The worker binds the identifier
 * service, waits for the binder through AdvertisingConnection and queries it through
 * AdvertisingInterface. It then stores the result in the volatile fields and the cache, and posts
 * the outcome to an optional callback on the main looper. getAdvertisingId prefers a forced ID
 * stored via setForceDeviceId, then the fetched value, then the cache.
 */
package com.cyratra.androidinternal.global_components.advertisingid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.cyratra.androidinternal.global_components.TaboolaContextManager;
import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.SecurityUtils;
import com.cyratra.androidinternal.utils.SharedPrefUtil;

import java.util.concurrent.LinkedBlockingQueue;


public class AdvertisingIdInfo {

    private static final String TAG = AdvertisingIdInfo.class.getSimpleName();

    /**
     * Written by the worker thread and read by callers on other threads; volatile makes each write
     * visible without locking.
     */
    private volatile String mAdvertisingId;
    private volatile boolean mIsLimitedAdTrackingEnabled;


    // In case we fail to get a google gms service token will use advertising id from prev session
    public AdvertisingIdInfo(Context context) {
        init(context);
    }

    @Keep
    public interface AdvertisingIdCallback {
        void onIdRetrieved(String advertisingId);
        void onIdUnavailable();
    }

    private void init(Context context) {
        Log.d(TAG, "init called");
        // Seeding from the cache first means getAdvertisingId has a value from the previous
        // session before the async lookup finishes, or if it fails.
        this.mAdvertisingId = getCachedAdvertisingId(context);
        this.updateAdvertisingIdAsync(context);
    }

    public String getAdvertisingId() {
        String advertisingId;
        // Uses the context held by TaboolaContextManager, not the one given to the constructor; if
        // none was set, the cache lookup below logs and yields an empty string.
        Context applicationContext = TaboolaContextManager.getInstance().getApplicationContext();
        String forceDeviceIdByDev = getForceDeviceId(applicationContext);
        if (!TextUtils.isEmpty(forceDeviceIdByDev)) {
            Logger.d(TAG, "getAdvertisingId: forceDeviceId" + forceDeviceIdByDev);
            return forceDeviceIdByDev;
        }
        if (TextUtils.isEmpty(mAdvertisingId)) {
            advertisingId = getCachedAdvertisingId(applicationContext);
            Logger.d(TAG, "getAdvertisingId: from cachedAdvertisingId " + advertisingId);
        } else {
            advertisingId = mAdvertisingId;
            Logger.d(TAG, "getAdvertisingId: " + advertisingId);
        }
        return advertisingId;
    }


    public void updateAdvertisingIdAsync(final Context context) {
        this.updateAdvertisingIdAsync(context, null);
    }

    /**
     * Stays false until an async lookup succeeds, because only the worker thread ever sets it.
     */
    public boolean isLimitedAdTrackingEnabled() {
        return mIsLimitedAdTrackingEnabled;
    }

    /**
     * Hand-written client for the identifier service: each call writes the interface token, sends
     * a numbered transaction and reads the reply.
     */
    public static final class AdvertisingInterface implements IInterface {
        private IBinder binder;

        public AdvertisingInterface(IBinder pBinder) {
            binder = pBinder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }

        public String getId() throws Exception {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String id;
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                binder.transact(1, data, reply, 0);
                // Rethrows any exception the remote side wrote into the reply before the ID string
                // is read.
                reply.readException();
                id = reply.readString();
            } finally {
                // Recycling in finally returns both parcels to the pool even when the transaction
                // or the read throws.
                reply.recycle();
                data.recycle();
            }
            return id;
        }

        public boolean isLimitAdTrackingEnabled(boolean paramBoolean) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            // Defaults to true: any exception or any nonzero reply leaves tracking reported as
            // limited; only a reply of 0 gives false.
            boolean limitAdTracking = true;
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                data.writeInt(paramBoolean ? 1 : 0);
                binder.transact(2, data, reply, 0);
                reply.readException();
                int value = reply.readInt();
                if (value == 0) {
                    limitAdTracking = false;
                }
            } catch (Exception e) {
                Logger.d(TAG, "AdvertisingInterface failure caught: " + e.getMessage());
            } finally {
                reply.recycle();
                data.recycle();
            }
            return limitAdTracking;
        }
    }

    public static final class AdInfo {
        private final String advertisingId;
        private final boolean limitAdTrackingEnabled;

        public AdInfo(String advertisingId, boolean isLimitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = isLimitAdTrackingEnabled;
        }

        /**
         * @return The advertising ID.
         */
        public String getId() {
            return advertisingId;
        }

        /**
         * @return Whether the user has limit ad tracking enabled
         */
        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }

    private static AdInfo getAdvertisingIdInfo(final Context context) throws Exception {
        // Must run off the main thread, because getBinder blocks until onServiceConnected runs,
        // and that callback is delivered on the main thread, so waiting there would never return.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        try {
            // Throws, and the exception propagates, when the com.android.vending package is not
            // installed, so no bind is attempted.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get AdvertisingIdInfo", e);
            throw e;
        }
        AdvertisingConnection connection = new AdvertisingConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // If binding fails, null is returned; the worker then fails on adInfo.getId(), lands in
        // its catch block and reports onIdUnavailable.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
                AdvertisingInterface advertisingInterface = new AdvertisingInterface(connection.getBinder());
                return new AdInfo(advertisingInterface.getId(), advertisingInterface.isLimitAdTrackingEnabled(true));
            } catch (Exception e) {
                Logger.e(TAG, "Failed ot get AdvertisingIdInfo", e);
                throw e;
            } finally {
                // Unbinding in finally releases the connection whether the query succeeded or
                // threw.
                context.unbindService(connection);
            }
        }
        Logger.e(TAG, "bindService fail");
        Logger.e(TAG, "Google Play connection failed");
        return null;
    }

    private String getCachedAdvertisingId(Context context) {
        if (context == null) {
            Logger.e(TAG, "getCachedAdvertisingId, context is null ", new Exception());
            return "";
        } else {
            return SharedPrefUtil.getCachedAdvertisingId(context);
        }
    }

    private String getForceDeviceId(Context appContext) {
        return SharedPrefUtil.getForceDeviceId(appContext);
    }

    public boolean wasForcedAdIdSet( Context appContext ) {
        String forceDeviceId = getForceDeviceId(appContext);
        return !TextUtils.isEmpty(forceDeviceId);
    }

    /**
     * Returns false for an empty advId, or when the lowercase SHA-256 of advId differs from the
     * fixed digest; only on a match does it store the salt argument as the forced ID and return
     * true.
     */
    public boolean setForceDeviceId(Context context, String salt, String advId) {
        if (TextUtils.isEmpty(advId)) {
            return false;
        }
        String forcedAdvIdHash = SecurityUtils.getSHA256(advId).toLowerCase();
        boolean isIdValid = forcedAdvIdHash.equalsIgnoreCase("376c21021b2800b444ae9214a5b251460c04490611dadf1585987e12ce0b6c21");
        if (!isIdValid) {
            return false;
        }
        SharedPrefUtil.setForceDeviceId(context, salt);
        return true;
    }

    /**
     * Each call starts a new thread. On success, the in-memory ID, the flag and the cache are all
     * updated before the callback is posted. On failure, mAdvertisingId keeps its previous or
     * cached value. A null callback means the posted runnable does nothing.
     */
    public void updateAdvertisingIdAsync(final Context context, @Nullable final AdvertisingIdCallback callback) {
        Logger.d(TAG, "updateAdvertisingIdAsync :: called");
        Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Built on the worker thread but bound to the main looper, so both callbacks
                    // run on the main thread.
                    Handler handler = new Handler(context.getMainLooper());
                    try {
                        AdInfo adInfo = getAdvertisingIdInfo(context);
                        final String advertisingId = adInfo.getId();
                        Logger.d(TAG, "updateAdvertisingIdAsync :: advertisingId = "+advertisingId);
                        mAdvertisingId = advertisingId;

                        mIsLimitedAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled();
                        // Persisting the ID lets the next session's init seed mAdvertisingId
                        // before its own lookup completes.
                        SharedPrefUtil.setCachedAdvertisingId(context, advertisingId);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onIdRetrieved(advertisingId);
                                }
                            }
                        });
                    } catch (Exception e) {
                        Logger.d(TAG, "updateAdvertisingIdAsync :: failed");
                        Logger.e(TAG, "updateAdvertisingIdAsync :: failed", e);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onIdUnavailable();
                                }
                            }
                        });
                    }
                }
            }

        );

        thread.start();
    }

    /**
     * Hands the binder from the main-thread connect callback to the waiting worker through a queue
     * that holds at most one element.
     */
    public static final class AdvertisingConnection implements ServiceConnection {
        boolean retrieved = false;
        private final LinkedBlockingQueue<IBinder> queue = new LinkedBlockingQueue<IBinder>(1);

        private AdvertisingConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                this.queue.put(service);
            } catch (InterruptedException e) {
                Logger.e(TAG, "AdvertisingConnection | OnServiceConnected ", e);
            }
        }

        public void onServiceDisconnected(ComponentName name) {
        }

        /**
         * Single use: a second call throws IllegalStateException. take() blocks indefinitely until
         * onServiceConnected has put the binder.
         */
        public IBinder getBinder() throws InterruptedException {
            if (this.retrieved) {
                throw new IllegalStateException();
            }
            this.retrieved = true;
            return this.queue.take();
        }
    }
}
