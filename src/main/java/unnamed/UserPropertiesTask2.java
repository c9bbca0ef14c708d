/*
 * Fetches user properties for an origin and name from a remote service, converts them into a
 * Bundle and hands that Bundle to the callback. The finally block sends whatever bundle holds, so
 * the callback always receives one. It is empty when the service is not connected or when the call
 * fails with a RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public final class UserPropertiesTask2 implements Runnable {
   public final ConsentRequest serviceHost;
   public final PayloadData filter;
   public final String origin;
   public final String name;
   public final boolean includeInternal;
   public final BundleCallback callback;

   public UserPropertiesTask2(ConsentRequest serviceHost, String origin, String name, PayloadData filter, boolean includeInternal, BundleCallback callback) {
      this.origin = origin;
      this.name = name;
      this.filter = filter;
      this.includeInternal = includeInternal;
      this.callback = callback;
      this.serviceHost = serviceHost;
   }

   @Override
   public final void run() {
      String origin = this.origin;
      BundleCallback callback = this.callback;
      ConsentRequest serviceHost = this.serviceHost;
      ServiceScope scope = (ServiceScope) serviceHost.host;
      Bundle bundle = new Bundle();
      try {
         RemoteService service = serviceHost.service;
         String name = this.name;
         // A null service means there is no connection. The method logs and returns, and the
         // finally block still sends the empty bundle.
         if (service == null) {
            EventLogger logger = scope.logger;
            ServiceScope.checkInitialized(logger);
            logger.error.log("Failed to get user properties; not connected to service", origin, name);
            return;
         }
         List properties = service.getUserProperties(origin, name, this.includeInternal, this.filter);
         String[] keys = ServiceUtils.KEYS;
         Bundle result = new Bundle();
         if (properties != null) {
            for (Object item : properties) {
               UserPropertyParcel property = (UserPropertyParcel) item;
               String stringValue = property.stringValue;
               String propertyName = property.name;
               // Each property adds one typed entry, chosen in the order string, then long, then
               // double. A property with all three null is left out. A repeated name overwrites
               // the earlier entry, because Bundle keys are unique.
               if (stringValue != null) {
                  result.putString(propertyName, stringValue);
               } else {
                  Long longValue = property.longValue;
                  if (longValue != null) {
                     result.putLong(propertyName, longValue);
                  } else {
                     Double doubleValue = property.doubleValue;
                     if (doubleValue != null) {
                        result.putDouble(propertyName, doubleValue);
                     }
                  }
               }
            }
         }
         // the collected properties are delivered even if the call below fails
         bundle = result;
         serviceHost.onServiceCallDone();
      } catch (RemoteException e) {
         EventLogger logger = scope.logger;
         ServiceScope.checkInitialized(logger);
         logger.error.log("Failed to get user properties; remote exception", origin, e);
      } finally {
         ServiceUtils utils = scope.utils;
         ServiceScope.checkPresent(utils);
         utils.sendBundle(callback, bundle);
      }
   }
}
