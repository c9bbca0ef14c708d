/*
 * Holds a remote IBinder and returns that same binder from asBinder, so it can be used both as a
 * RemoteInterface and as an IInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteBinderProxy implements RemoteInterface, IInterface {
   public final IBinder remoteBinder;

   public RemoteBinderProxy(IBinder remoteBinder) {
      this.remoteBinder = remoteBinder;
   }

   @Override
   public final IBinder asBinder() {
      return this.remoteBinder;
   }
}
