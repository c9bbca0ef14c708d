package unnamed;

import android.content.Context;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import java.io.IOException;

/**
 * Reads the advertising id from Google Play services. Blocks, so it must run off the main thread;
 * the failures of the Play services client pass through to the caller.
 */
public final class AaidClient {

    private AaidClient() {
    }

    public static AaidInfo fetch(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        return new AaidInfo(info.getId(), info.isLimitAdTrackingEnabled());
    }
}
