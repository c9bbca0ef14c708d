/*
 * Concrete binder proxy that passes its binder, descriptor and code unchanged to
 * AbstractBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderServiceProxy extends AbstractBinderProxy {
    public BinderServiceProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
