/*
 * Task run on inactivity that prepares the consent service and, only if it is connected, logs the
 * inactivity and disconnects it.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import androidx.work.impl.Scheduler;

public final class InactivityTask extends BaseTask {
   public final ConsentRequest service;

   public InactivityTask(ConsentRequest service, Scheduler handler) {
      super(handler);
      this.service = service;
   }

   public final void onInactivity() {
      ConsentRequest service = this.service;
      // prepare runs before the connection check, so it happens even when there is nothing to
      // disconnect.
      service.prepare();
      if (service.isConnected()) {
         ServiceLogger logger = ((MeasurementManager)service.serviceHolder).logger;
         MeasurementManager.validate(logger);
         logger.log.info("Inactivity, disconnecting from the service");
         service.disconnect();
      }

   }
}
