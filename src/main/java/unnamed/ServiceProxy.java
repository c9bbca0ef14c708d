/*
 * Wraps an IBinder as an IObjectWrapper, passing the binder, a string and an int to the base
 * proxy.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends AbstractBinderProxy implements com.google.android.gms.dynamic.IObjectWrapper {
    public ServiceProxy(IBinder iBinder, String string, int n) {
        super(iBinder, string, n);
    }
}
