/*
 * Runnable for a service start request that logs completion and finishes the wakeful intent, but
 * only when the bridge reports its startId as the last request.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.adservices.measurement.MeasurementManager;

public final class WakefulIntentRunnable implements Runnable {
   public final ServiceReference serviceRef;
   public final int startId;
   public final ServiceLogger logger;
   public final Intent intent;


   public WakefulIntentRunnable(ServiceReference serviceRef, int startId, ServiceLogger logger, Intent intent) {
      this.serviceRef = serviceRef;
      this.startId = startId;
      this.logger = logger;
      this.intent = intent;
   }

   @Override
   public final void run() {
      Service service = (Service)this.serviceRef.value;
      // The service held by serviceRef must also implement ServiceBridge, or the cast fails.
      ServiceBridge bridge = (ServiceBridge)service;
      int startId = this.startId;
      if (bridge.isLastRequest(startId)) {
         this.logger.info.log(startId, "Local AppMeasurementService processed last upload request. StartId");
         ServiceLogger logger = MeasurementManager.getInstance(service, null, null, null).logger;
         // Completion is logged through the shared instance's logger only after checkInitialized
         // has accepted it.
         MeasurementManager.checkInitialized(logger);
         logger.info.log("Completed wakeful intent.");
         bridge.finishIntent(this.intent);
      }

   }
}
