/*
 * Helpers for native image views: read an image view's measured size, shorten a URL for logs, and
 * send a sampled report about an image that is too large.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;
import android.widget.ImageView;

import com.cyratra.android.Taboola;
import com.cyratra.android.global_components.network.handlers.TBLKustoHandler;
import com.cyratra.androidinternal.global_components.TaboolaContextManager;
import com.cyratra.androidinternal.global_components.network.requests.kusto.GlobalExceptionKustoReport;

public abstract class TblNativeUtils {
    public static final int DEFAULT_SIZE = 0;

    public static Pair getViewSize(ImageView imageView) {
        if (imageView == null) {
            // A null view gives (0, 0). A view that is not yet measured also reports 0 for both.
            return new Pair<>(0, 0);
        }
        return new Pair<>(Integer.valueOf(imageView.getMeasuredWidth()), Integer.valueOf(imageView.getMeasuredHeight()));
    }

    public static String truncateForLog(String url) {
        // Null or empty input gives "" instead of throwing.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Keeps at most 64 characters; a 100-character URL is cut to its first 64, and shorter
        // ones are returned whole.
        return url.substring(0, Math.min(64, url.length()));
    }

    public static void reportOversizedImage(String str, int bytesCount) {
        // Returns early unless the random draw times 10 is at most 1, so about one call in ten
        // sends a report.
        if (Math.random() * 10.0d > 1.0d) {
            return;
        }
        GlobalExceptionKustoReport kustoErrorEvent = new GlobalExceptionKustoReport(TaboolaContextManager.getInstance().getApplicationContext(), new Throwable("TBLNative got an image that is too large (" + bytesCount + "b) to load from url (" + str + ")."));
        TBLKustoHandler kustoHandler = Taboola.getTBLImpl().getNetworkManager().getKustoHandler();
        // When no TBLKustoHandler is available, the report is built but not sent.
        if (kustoHandler != null) {
            kustoHandler.sendEventToKusto(kustoErrorEvent, new ImageReportListener());
        }
    }
}
