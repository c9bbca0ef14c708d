package unnamed;

import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.HttpResponse;
import com.cyratra.androidinternal.utils.Logger;

/**
 * Outcome of the Kusto report TblNativeUtils.reportOversizedImage sends: only logged, as the
 * SDK's other Kusto reports do.
 */
public final class ImageReportListener implements HttpManager.NetworkResponse {
    private static final String TAG = "TBLNativeUtils";

    @Override
    public void onResponse(HttpResponse response) {
        Logger.d(TAG, "reportOversizedImage | Kusto report sent, response: " + response);
    }

    @Override
    public void onError(HttpError error) {
        Logger.e(TAG, "reportOversizedImage | Kusto report not sent, error: " + error);
    }
}
