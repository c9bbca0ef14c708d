/*
 * Adapts EventCallback to an EventDelegate. onEvent forwards its four arguments unchanged to the
 * delegate, and a RemoteException thrown by the delegate is logged through the service rather than
 * propagated.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import android.adservices.measurement.MeasurementManager;

public final class AppMeasurementEventListener implements EventCallback {
    public final EventDelegate listener;
    public final AppMeasurementDynamiteService service;

    public AppMeasurementEventListener(AppMeasurementDynamiteService appMeasurementDynamiteService, EventDelegate eventDelegate) {
        this.service = appMeasurementDynamiteService;
        this.listener = eventDelegate;
    }

    @Override
    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        try {
            this.listener.dispatchEvent(str, str2, bundle, j);
        } catch (RemoteException e) {
            // When the service's field a is null, the exception is dropped without any log entry.
            MeasurementManager measurementManager = this.service.a;
            if (measurementManager != null) {
                ServiceLogger serviceLogger = measurementManager.logger;
                // The logger is checked with checkInitialized before its error logger is used.
                MeasurementManager.checkInitialized(serviceLogger);
                serviceLogger.errorLogger.log(e, "Event listener threw exception");
            }
        }
    }
}
