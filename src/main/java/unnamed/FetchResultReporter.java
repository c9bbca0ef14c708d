/*
 * Network response handler that only logs the outcome of a fetch report. Responses go to debug
 * logging and errors go to error logging, both under the "ure" tag.
 */
package unnamed;

import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.HttpResponse;

public final class FetchResultReporter implements HttpManager.NetworkResponse {

    @Override
    public final void onResponse(HttpResponse response) {
        // The response is joined into the message by string concatenation, so its toString form is
        // what gets logged.
        Logger3.debug("ure", "TBLClassicFetchQueue | reportSuccessToKusto() - Succeeded | Fetch success, response: " + response);
    }

    @Override
    public final void onError(HttpError error) {
        Logger3.error("ure", "TBLClassicFetchQueue | reportSuccessToKusto() - Failed | Fetch success, response: " + error);
    }
}
