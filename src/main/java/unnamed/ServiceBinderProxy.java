/*
 * Passes the binder, string and int unchanged to AbstractBinderProxy and adds the
 * HpoaServiceInterface type.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends AbstractBinderProxy implements HpoaServiceInterface {
    public ServiceBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
