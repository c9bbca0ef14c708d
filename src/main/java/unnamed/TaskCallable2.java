/*
 * Runs one of four jobs, chosen by taskType, on a target of matching type. Type 0 fetches geo
 * information and caches it on the provider. Type 1 passes null to a startup task's addHandler and
 * registerListeners. Type 2 registers a receiver for screen-off and user-present broadcasts. Any
 * other value encodes a string through the source's crypto object and returns it as Base64, with a
 * tracker around the work.
 */
package unnamed;

import android.content.IntentFilter;
import android.util.Base64;

import java.util.concurrent.Callable;

public final class TaskCallable2 implements Callable {
   public final int taskType;
   public final Object target;

   @Override
   public final Object call() {
      int taskType = this.taskType;
      Object target = this.target;
      // The target's cast must match taskType; a wrong pairing throws ClassCastException.
      switch(taskType) {
      case 0: {
         GeoInfoProvider provider = (GeoInfoProvider)target;
         // The assignment expression stores the fetched value on the provider and returns it in
         // one step.
         return provider.geoInformation = provider.geoSource.getGeoInformation();
      }
      case 1: {
         StartupTask task = (StartupTask)target;
         task.metricsAggregator.addHandler(null);
         task.registerListeners(null);
         // Returns a shared unit value rather than null, so callers still get a non-null result.
         return UnitResult.INSTANCE;
      }
      case 2: {
         ads_mobile_sdk.a34 receiver = (ads_mobile_sdk.a34)target;
         IntentFilter filter = new IntentFilter();
         filter.addAction("android.intent.action.USER_PRESENT");
         filter.addAction("android.intent.action.SCREEN_OFF");
         // Registered on the target's own context field, with the target as receiver.
         receiver.a.registerReceiver(receiver, filter);
         return null;
      }
      default: {
         ads_mobile_sdk.dn3 source = (ads_mobile_sdk.dn3)target;
         ads_mobile_sdk.oy3 timing = source.g;
         ads_mobile_sdk.ir0 eventType = ads_mobile_sdk.ir0.EVENT_ID_ENCRYPTION;
         ads_mobile_sdk.lx3 tracker = new ads_mobile_sdk.lx3(eventType, timing.b, timing.a);
         String value;
         try {
            tracker.b();
            ads_mobile_sdk.a crypto = source.b;
            ads_mobile_sdk.f config = (ads_mobile_sdk.rh)source.e.b();
            value = source.d;
            try {
               // If the first attempt throws IllegalArgumentException, a second attempt runs with
               // a freshly built config carrying option 22 and an extra true argument.
               value = Base64.encodeToString(((ads_mobile_sdk.ni)crypto.a(value, config.c()).b()).c(), 11);
            } catch (IllegalArgumentException e) {
               // Retry with a freshly built config
               ConfigBuilder builder = ads_mobile_sdk.rh.D();
               builder.setOption(ConfigOption.forNumber(22));
               value = Base64.encodeToString(crypto.a(value, true, ((ads_mobile_sdk.rh)builder.build()).c()), 11);
            }
         } catch (Throwable e) {
            try {
               // On failure, the throwable goes to the tracker and is rethrown, and the finally
               // block still makes the tracker's no-argument call; on success, that call runs just
               // before returning.
               tracker.a(e);
               throw e;
            } finally {
               tracker.a();
            }
         }
         tracker.a();
         return value;
      }
      }
   }

   public TaskCallable2(int taskType, Object target) {
      this.taskType = taskType;
      this.target = target;
   }
}
