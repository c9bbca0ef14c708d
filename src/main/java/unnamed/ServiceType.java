/*
 * One class serves as several handler interfaces, and the instance's type code selects its
 * behavior. Each constant carries a code that getFlagValue maps to a configuration flag. Code 1 is
 * the upload retry time as a Long, code 3 is the attribution URI path as a String, and code 4 is
 * the notify delay as an Integer. Every other code, including 5 and 6, returns the same Boolean
 * audience flag. Resource lookups delegate directly to ResourceLookup whatever the code.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ServiceType implements RequestHandler, FlagProvider, ResourceIdResolver, Dispatcher3 {
   public static final ServiceType UPLOAD_RETRY_TIME = new ServiceType(1);
   public static final ServiceType ATTRIBUTION_URI = new ServiceType(3);
   public static final ServiceType NOTIFY_DELAY = new ServiceType(4);
   public static final ServiceType FLAG_FIVE = new ServiceType(5);
   public static final ServiceType FLAG_SIX = new ServiceType(6);
   public final int type;

   public ServiceType(int type) {
      this.type = type;
   }

   @Override
   public int resolveResourceId(Context context, String resName, boolean saveEntity) {
      return ResourceLookup.resolveWithFlag(context, resName, saveEntity);
   }

   @Override
   public int resolveResourceIdSimple(Context context, String resName) {
      return ResourceLookup.resolve(context, resName);
   }

   @Override
   public void consume(Object value) {
      TaskHandlePair pair = (TaskHandlePair)value;
   }

   @Override
   public void handle(RemoteRequest request, com.google.android.gms.tasks.TaskCompletionSource result) {
      RemoteClient client = (RemoteClient)request;
      int version = ClientVersions.VERSION;
   }

   @Override
   public Object getFlagValue() {
      List flags;
      switch (this.type) {
         case 1:
            flags = EmptyFlagList.LIST;
            FlagSupplier.supplier.get();
            // The default 1800000 ms is 30 minutes; the value is returned as a boxed Long.
            return (Long)ConfigHolder5.DEFAULT.longFlag(82, "measurement.upload.retry_time", 1800000L).get();
         case 3:
            flags = EmptyFlagList.LIST;
            FlagSupplier.supplier.get();
            return (String)ConfigHolder5.DEFAULT.stringFlag(63, "measurement.rb.attribution.uri_path", "privacy-sandbox/register-app-conversion").get();
         case 4:
            flags = EmptyFlagList.LIST;
            FlagSupplier.supplier.get();
            // The long flag is narrowed to int and autoboxed, so callers receive an Integer, not a
            // Long; the default 3000 gives 3000.
            return (int)((Long)ConfigHolder5.DEFAULT.longFlag(29, "measurement.rb.attribution.notify_app_delay_millis", 3000L).get()).longValue();
         default:
            flags = EmptyFlagList.LIST;
            // Codes 5 and 6 both reach this branch, so FLAG_FIVE and FLAG_SIX return the same
            // value.
            AudienceFlags audienceFlags = (AudienceFlags)AudienceFlagsHolder.INSTANCE.supplier.value;
            return (Boolean)AudienceFlags.REFRESH_EVENT_COUNT_FILTERS_TIMESTAMP.get();
      }
   }
}
