/*
 * Process-wide singleton that binds and unbinds Android services, keeping tracked
 * ServiceConnection objects in connections. Binding refuses packages flagged as stopped, binds
 * UntrackedConnection instances directly, and otherwise records the connection first and removes
 * it if binding fails or throws. unbindService unbinds the stored instance of a tracked connection
 * and drops its entry, swallowing the usual unbind exceptions in every branch.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ServiceConnectionTracker {
    public static final Object lock = new Object();
    public final ConcurrentHashMap connections = new ConcurrentHashMap();
    public static volatile ServiceConnectionTracker instance;

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        // The context's class name only serves as a label in the duplicate-binding warning.
        String canonicalName = context.getClass().getName();
        return bindServiceWithExecutor(context, canonicalName, intent, serviceConnection, i, null);
    }

    public final boolean bindServiceWithExecutor(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        ComponentName component = intent.getComponent();
        boolean z = false;
        // The stopped check runs only for intents with an explicit component; a package that
        // cannot be found counts as not stopped and binding goes ahead.
        if (component != null) {
            String packageName = component.getPackageName();
            try {
                ApplicationInfo applicationInfo = PackageManagerProvider.of(context).getApplicationInfo(0, packageName);
                // 2097152 is the application flag bit that the warning below calls STOPPED.
                if ((applicationInfo.flags & 2097152) != 0) {
                    z = true;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        if (z) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
        }
        boolean z2 = serviceConnection instanceof UntrackedConnection;
        if (z2) {
            if (executor == null) {
                executor = null;
            }
            // The executor overload of bindService exists only from API 29, so older devices and a
            // null executor both use the three-argument call.
            if (Build.VERSION.SDK_INT < 29 || executor == null) {
                return context.bindService(intent, serviceConnection, i);
            }
            return context.bindService(intent, i, executor, serviceConnection);
        }
        ConcurrentHashMap concurrentHashMap = this.connections;
        // Each connection maps to itself; if an equal but distinct connection is already stored,
        // putIfAbsent keeps the older one and only a warning is logged, while rebinding the very
        // same object is silent.
        ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
        if (!(serviceConnection2 == null || serviceConnection == serviceConnection2)) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction()));
        }
        if (executor == null) {
            executor = null;
        }
        boolean bindService;
        try {
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                bindService = context.bindService(intent, i, executor, serviceConnection);
            } else {
                bindService = context.bindService(intent, serviceConnection, i);
            }
        } catch (Throwable th) {
            // Removing the entry on a throw here, or on a false result below, keeps failed
            // bindings out of connections.
            concurrentHashMap.remove(serviceConnection, serviceConnection);
            throw th;
        }
        if (!bindService) {
            concurrentHashMap.remove(serviceConnection, serviceConnection);
        }
        return bindService;
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        if (serviceConnection instanceof UntrackedConnection) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
            }
            return;
        }
        ConcurrentHashMap concurrentHashMap = this.connections;
        if (!concurrentHashMap.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused2) {
            }
            return;
        }
        try {
            // The instance stored at bind time is unbound, which for an equal duplicate is the
            // older object rather than the argument.
            ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.get(serviceConnection);
            try {
                context.unbindService(serviceConnection2);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused3) {
            }
            concurrentHashMap.remove(serviceConnection);
        } catch (Throwable th) {
            // The entry is removed on every path out of this block, including unexpected
            // throwables, which are rethrown.
            concurrentHashMap.remove(serviceConnection);
            throw th;
        }
    }

    public static ServiceConnectionTracker getInstance() {
        // Double-checked locking: instance is volatile, so the unlocked read sees a fully built
        // tracker, and the second check inside the lock stops two threads from each creating one.
        if (instance == null) {
            Object obj = lock;
            synchronized (obj) {
                if (instance == null) {
                    instance = new ServiceConnectionTracker();
                }
            }
        }
        ServiceConnectionTracker tracker = instance;
        MediaUtil.checkNotNull(tracker);
        return tracker;
    }
}
