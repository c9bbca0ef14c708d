package unnamed;

import com.cyratra.androidinternal.global_components.advertisingid.AdvertisingIdInfo;

/**
 * Kind 17 (posted to the main thread by MultiTaskRunnable kind 6 once the advertising id was read
 * and stored): hands the id to the waiting callback, if there is one, as AdvertisingIdInfo's own
 * update does.
 */
public final class ArgRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ArgRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        AdvertisingIdInfo.AdvertisingIdCallback callback = (AdvertisingIdInfo.AdvertisingIdCallback) this.target;
        if (callback != null) {
            callback.onIdRetrieved((String) this.arg);
        }
    }
}
