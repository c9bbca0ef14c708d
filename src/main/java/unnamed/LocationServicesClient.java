/*
 * A Play services API client for LocationServices.API. It submits last-location requests and
 * caches one availability result for the whole process.
 */
package unnamed;

import android.content.Context;

public final class LocationServicesClient extends GoogleApiClientBase {
    /**
     * Static, so a single result is shared by every instance; checkAvailability is synchronized
     * per instance.
     */
    public static int cachedAvailability = 1;
    public static final MultiTypeHolder API;

    static {
        ArrangementKind arrangementKind = new ArrangementKind(9);
        API = new MultiTypeHolder("LocationServices.API", new LocationClientBuilder(1), arrangementKind);
    }

    public LocationServicesClient(Context context, MultiTypeHolder api, Defaults3 apiOptions, ApiSettings settings) {
        super(context, api, apiOptions, settings);
    }

    public com.google.android.gms.tasks.Task getLastLocation(LocationQuery request) {
        RequestBuilder builder = AbstractCollector.createBuilder();
        builder.executor = new TaggedHandler(21, request);
        builder.concurrency = 2415;

        return submit(0, builder.build());
    }

    // A cached value of 1 means availability has not been checked yet
    public synchronized int checkAvailability() {
        if (cachedAvailability == 1) {
            Context context = this.context;
            AvailabilityService availabilityChecker = ApiAvailabilityChecker.INSTANCE;
            int resultCode = availabilityChecker.getStatus(context, 12451000);
            // Status 0 maps to 4. A status the checker can resolve, or a zero result from
            // ContextChecker.check for the fallback name, maps to 2. Anything else maps to 3.
            // Nothing sets the value back to 1, so the check runs at most once per process unless
            // callers reset the field.
            if (resultCode == 0) {
                cachedAvailability = 4;
            } else if (availabilityChecker.getResolution(context, resultCode, null) != null || ContextChecker.check(context, "com.google.android.gms.auth.api.fallback") == 0) {
                cachedAvailability = 2;
            } else {
                cachedAvailability = 3;
            }
        }

        return cachedAvailability;
    }
}
