/*
 * Keeps either a weak set of image requests or a framework network watcher, depending on the
 * constructor used, and registers a default-network callback with ConnectivityManager once it has
 * targets. getInstance lazily creates one process-wide instance from the application context,
 * using double-checked locking on the volatile sInstance. register treats listeners as the
 * watcher, records whether an active network exists, then registers the watcher's callback;
 * callbackRegistered keeps later calls from registering again after a success. unregister drops a
 * request from both collections and clears it if either held it.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The no-arg constructor (mode 1) keeps listeners as a weak set of requests. The Context
 * constructor (mode 0) keeps a FrameworkConnectivityMonitor there instead.
 */
public final class ConnectivityMonitor {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance; threads
     * that already see it non-null skip the lock.
     */
    public static volatile ConnectivityMonitor sInstance;
    /**
     * Set only by register, from whether the callback registration succeeded; toString reports it
     * as isPaused.
     */
    public boolean callbackRegistered;
    /**
     * A weak Set of requests in mode 1 and a FrameworkConnectivityMonitor in mode 0; each method
     * casts it to the form it expects.
     */
    public final Object listeners;
    public final int mode;
    public final HashSet targets;

    public ConnectivityMonitor() {
        this.mode = 1;
        this.listeners = Collections.newSetFromMap(new WeakHashMap<>());
        this.targets = new HashSet<>();
    }

    public static ConnectivityMonitor getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ConnectivityMonitor.class) {
                if (sInstance == null) {
                    // The singleton keeps the application context rather than whatever context the
                    // first caller passed.
                    sInstance = new ConnectivityMonitor(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns true for null; otherwise true when either collection held the request, which is then
     * cleared. E.g. a request found only in targets is removed there, cleared, and true is
     * returned; one found in neither returns false and is left alone.
     */
    public boolean unregister(ImageRequest4 imageRequest4) {
        boolean removed = true;
        if (imageRequest4 == null) {
            return true;
        }
        // Held in a local so both removals always run: the targets removal below is the first
        // operand and is never skipped.
        boolean remove = ((Set) this.listeners).remove(imageRequest4);
        if (!this.targets.remove(imageRequest4) && !remove) {
            removed = false;
        }
        if (removed) {
            imageRequest4.clear();
        }
        return removed;
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 1:
                StringBuilder sb = new StringBuilder();
                sb.append(super.toString());
                sb.append("{numRequests=");
                sb.append(((Set) this.listeners).size());
                sb.append(", isPaused=");
                return LogUtils.appendBool(sb, this.callbackRegistered, "}");
            default:
                return super.toString();
        }
    }

    /**
     * Mode 0 chain: the ThreadLocalBoolean wraps the dispatcher and register later casts its get()
     * result to ConnectivityManager; the ListenerDispatcher holds this monitor.
     */
    public ConnectivityMonitor(Context context) {
        this.mode = 0;
        this.targets = new HashSet<>();
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(25, context);
        ThreadLocalBoolean threadLocalBoolean = new ThreadLocalBoolean(callbackDispatcher);
        ListenerDispatcher listenerDispatcher = new ListenerDispatcher(this);
        this.listeners = new FrameworkConnectivityMonitor(threadLocalBoolean, listenerDispatcher);
    }

    public void register() {
        // Does nothing while a callback is registered or when there are no targets.
        if (!this.callbackRegistered && !this.targets.isEmpty()) {
            FrameworkConnectivityMonitor networkState = (FrameworkConnectivityMonitor) this.listeners;
            ThreadLocalBoolean threadLocalBoolean = (ThreadLocalBoolean) networkState.managerSupplier;
            Network activeNetwork = ((ConnectivityManager) threadLocalBoolean.get()).getActiveNetwork();
            boolean registered = false;
            networkState.connected = activeNetwork != null;
            try {
                ((ConnectivityManager) threadLocalBoolean.get()).registerDefaultNetworkCallback((ConnectivityCallback) networkState.callback);
                registered = true;
            } catch (RuntimeException e) {
                // Priority 5 is Log.WARN; a failed registration leaves callbackRegistered false,
                // so a later register call tries again.
                if (Log.isLoggable("ConnectivityMonitor", 5)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e);
                }
            }
            this.callbackRegistered = registered;
        }
    }
}
