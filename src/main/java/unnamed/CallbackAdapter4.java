/*
 * Turns a Task whose result is a Pair of two strings into a remote metadata call. On success it
 * takes the app key and app id from the connection client's preferences, along with a cache key
 * derived from them, packs these with both strings into a MetadataParcel, submits the call through
 * the client, and maps the submitted call's result on the given executor. On failure it returns a
 * failed Task carrying the exception extracted from the incoming task.
 */
package unnamed;

import android.util.Pair;

import java.util.concurrent.ExecutorService;

public final class CallbackAdapter4 implements Transformer {
    public final Object first;
    public final Object second;

    public CallbackAdapter4(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object transform(com.google.android.gms.tasks.Task task) {
        String s2;
        String s1;
        GassConnectionClient gassConnectionClient = (GassConnectionClient) this.first;
        ExecutorService executor = (ExecutorService) this.second;
        if(task.isSuccessful()) {
            s1 = (String)((Pair)task.getResult()).first;
            s2 = (String)((Pair)task.getResult()).second;
            PreferencesHelper preferences = (PreferencesHelper) gassConnectionClient.preferences;
            // ensureActive runs before each read of the options, so the preferences are checked
            // before appKey and again before appId.
            preferences.ensureActive();
            AppOptions options = preferences.options;
            String appKey = options.appKey;
            preferences.ensureActive();
            String appId = options.appId;
            String key = PlayerCache.getKey(preferences);
            MetadataParcel metadataParcel = new MetadataParcel(key, appId, appKey, s1, s2);
            ApiClient m = (GassApiClient) gassConnectionClient.client;
            CallBuilder h = ApiCall.builder();
            h.features = new ApiDescriptor[]{ApiFeatures.DEFAULT};
            h.remoteCall = new HolderObject(26, m, metadataParcel);
            h.methodKey = 39001;
            com.google.android.gms.tasks.Task task1 = m.submit(0, h.build());
            return task1.continueWith(executor, new SelectorCallback(21, s1));
        }
        // No remote call is submitted on this path; the original failure is passed on instead.
        return com.google.android.gms.tasks.Tasks.forException(GassConnectionClient.extractException(task));
    }
}
