/*
 * Runs one of three tasks chosen by kind, casting target, payload and extra to what that task
 * needs. Kind 0 passes the payload to a PlayerHolder's Y and then the session to its a0. Kind 1
 * sends a placement's details to a w6b dispatcher in two messages. Any other kind, including 2
 * from the job constructor, logs through the z1j and calls c on the job service with the
 * JobParameters.
 */
package unnamed;

import android.app.Service;
import android.app.job.JobParameters;
import android.os.Bundle;
import android.os.Messenger;

import com.cyratra.android.tblnative.TBLPlacement;
import com.cyratra.android.tblnative.TBLRecommendationsRequest;

import java.util.HashMap;

public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final Object extra;

    public final Object payload;

    public final Object target;

    /**
     * Fixes kind at 2, which runs the default branch; its arguments come in the order payload,
     * extra, target, unlike the general constructor.
     */
    public DispatchRunnable(ehj payload, z1j extra, JobParameters target) {

        this.kind = 2;

        this.payload = payload;

        this.extra = extra;

        this.target = target;

    }

    public DispatchRunnable(int kind, Object target, Object payload, Object extra) {

        this.kind = kind;

        this.target = target;

        this.payload = payload;

        this.extra = extra;

    }

    @Override
    public final void run() {

        int taskKind = kind;

        Object targetObject = target;

        Object extraObject = extra;

        Object payloadObject = payload;

        switch (taskKind) {

            case 0:

                PlayerHolder holder = (PlayerHolder) targetObject;

                holder.Y((HolderPayload) payloadObject);

                holder.a0((ChannelSession) extraObject);

                return;

            case 1:

                TBLPlacement tBLPlacement = (TBLPlacement) payloadObject;

                Messenger messenger = new Messenger(tBLPlacement.getApiMonitorHandler());

                upe fetcher = (upe) targetObject;

                w6b dispatcher = fetcher.g.b;

                String requestId = tBLPlacement.getRequestId();

                String placementName = tBLPlacement.getName();

                // getClass() throws NullPointerException here if dispatcher is null, before any
                // bundle is built.
                dispatcher.getClass();

                Bundle placementBundle = new Bundle();

                placementBundle.putString("PLACEMENT_ID_BUNDLE_KEY", requestId);

                placementBundle.putString("PLACEMENT_TYPE_BUNDLE_KEY", "Taboola Android SDK - API");

                placementBundle.putString("PLACEMENT_NAME_BUNDLE_KEY", placementName);

                // Message 121 carries the placement's request id, a fixed type string and its
                // name, together with a Messenger over the placement's API monitor handler.
                dispatcher.b(121, placementBundle, messenger);

                String propertiesRequestId = tBLPlacement.getRequestId();

                HashMap queryParameters = ((TBLRecommendationsRequest) extraObject).generateQueryParameters();

                // Put after generateQueryParameters, so fetcher.i replaces any "publisher" key the
                // request produced.
                queryParameters.put("publisher", fetcher.i);

                Bundle propertiesBundle = new Bundle();

                propertiesBundle.putString("PLACEMENT_ID_BUNDLE_KEY", propertiesRequestId);

                propertiesBundle.putSerializable("PLACEMENT_PROPERTIES_BUNDLE_KEY", queryParameters);

                // Message 128 sends the query parameters under the same request id, with no
                // Messenger.
                dispatcher.b(128, propertiesBundle, null);

                return;

            default:

                ((z1j) extraObject).S.a("AppMeasurementJobService processed last upload request.");

                ((xgj) (Service) ((ehj) payloadObject).a).c((JobParameters) targetObject);

        }

    }

}
