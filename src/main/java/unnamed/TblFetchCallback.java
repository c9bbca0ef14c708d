/*
 * Logs the outcome of an HTTP request under tag "rpe": error level with the HttpError on failure,
 * debug level with the response on success.
 */
package unnamed;

import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.HttpResponse;

public final class TblFetchCallback implements HttpManager.NetworkResponse {
   @Override
   public void onError(HttpError error) {
      Logger3.error("rpe", "TBLNativeFetchQueue | reportTimeoutToKusto() - Failed | Fetch timed out, response: " + error);
   }

   @Override
   public void onResponse(HttpResponse response) {
      Logger3.debug("rpe", "TBLNativeFetchQueue | reportTimeoutToKusto() - Succeeded | Fetch timed out, response: " + response);
   }
}
