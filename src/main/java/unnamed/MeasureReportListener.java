/*
 * Logs whether a measure event report succeeded or failed, and counts down the shared latch in
 * both callbacks. A thread waiting on the latch is therefore released whichever way the request
 * ends.
 */
package unnamed;

import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.HttpResponse;

import java.util.concurrent.CountDownLatch;

public final class MeasureReportListener implements HttpManager.NetworkResponse {

    public final CountDownLatch latch;

    public MeasureReportListener(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void onError(HttpError error) {
        Logger3.log("", "Measure event not reported, error: " + error);
        latch.countDown();
    }

    @Override
    public final void onResponse(HttpResponse response) {
        String message = String.valueOf(response);
        Logger3.log("", "Measure event reported, response: " + message);
        latch.countDown();
    }

}
