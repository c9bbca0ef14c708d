package tv.melsadex.sdk.internal;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.fentario.OBSDK.Entities.OBRecommendation;
import com.fentario.OBSDK.Entities.OBRecommendationsResponse;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import tv.melsadex.sdk.MelsadexSDK;

/**
 * Fetches recommendations: a GET of {server}/recommendations with the request's parameters, where
 * the server is the SDK's server setting (MelsadexSDK.adServerUrl, system property
 * "melsadex.server"). The answer reaches the listener on the main thread; with no server set, or on
 * any network or parse error, the listener gets the failure.
 */
public final class RecommendationsLoader {
    public static final String TAG = "RecommendationsLoader";

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RecommendationsLoader() {
    }

    /** The URL a click on the recommendation opens. */
    public static String getUrl(OBRecommendation rec) {
        return rec.getUrl();
    }

    public static void fetchRecommendations(UrlAdRequest request, Marker listener) {
        String server = MelsadexSDK.getAdServerUrl();
        if (server == null || server.isEmpty()) {
            mainHandler.post(() -> listener.onRecommendationsFailure(
                    new IllegalStateException("No recommendations server (melsadex.server) is set")));
            return;
        }
        ServiceLocator locator = ServiceLocator.getInstance();
        Uri.Builder builder = Uri.parse(server).buildUpon().appendPath("recommendations");
        request.appendTo(builder);
        if (locator.recommendationService.requestSettings.testRtb) {
            builder.appendQueryParameter("testRtb", "true");
        }
        String url = builder.build().toString();
        OkHttpClient client = locator.httpClient != null ? locator.httpClient : new OkHttpClient();
        executor.execute(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("Recommendations request failed: HTTP " + response.code());
                }
                OBRecommendationsResponse result = new OBRecommendationsResponse(new JSONObject(body.string()));
                mainHandler.post(() -> listener.onRecommendationsSuccess(result));
            } catch (Exception e) {
                mainHandler.post(() -> listener.onRecommendationsFailure(e));
            }
        });
    }
}
