/*
 * HTTP callback that only logs the outcome of a report request under tag "n21". Success and error
 * both log the same prefix, followed by the response or the error.
 */
package unnamed;

import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.HttpResponse;

public final class OversizedBitmapReporter implements HttpManager.NetworkResponse {
    @Override
    public final void onResponse(HttpResponse response) {
        Logger3.log("n21", "reportTooLargeBitmapToKusto() | response: " + response);
    }

    @Override
    public final void onError(HttpError error) {
        Logger3.log("n21", "reportTooLargeBitmapToKusto() | response: " + error);
    }
}
