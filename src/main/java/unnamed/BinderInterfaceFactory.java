/*
 * Turns a raw IBinder into an interface object whose type each implementation decides.
 */
package unnamed;

import android.os.IBinder;

public interface BinderInterfaceFactory {
   Object create(IBinder binder);
}
