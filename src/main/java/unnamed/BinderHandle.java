/*
 * Final binder proxy that passes remote binder, descriptor and version to AbstractBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHandle extends AbstractBinderProxy {
    public BinderHandle(IBinder remote, String descriptor, int version) {
        super(remote, descriptor, version);
    }
}
