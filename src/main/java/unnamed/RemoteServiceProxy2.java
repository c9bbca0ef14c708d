/*
 * Binder proxy that passes the binder, name and version to AbstractBinderProxy and adds nothing of
 * its own.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy2 extends AbstractBinderProxy implements RemoteService {

    public RemoteServiceProxy2(IBinder binder, String name, int version) {
        super(binder, name, version);
    }
}
