/*
 * Serves two roles around a context. As a Glide ModelLoaderFactory, it hands model building to the
 * library's asset file descriptor factory for resource URIs. As a load listener, it logs the
 * outcome of a config request: on failure it clears AdManager's configLoaded flag, and on success
 * it passes the JSON to a RankingHelper task.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.util.Log;

import com.android.volley.VolleyError;
import java.util.concurrent.ConcurrentHashMap;

public final class DfpInitConfigLoader implements LoadListener, com.bumptech.glide.load.model.ModelLoaderFactory {

    public final Context appContext;

    public DfpInitConfigLoader(Context context, boolean z) {
        this.appContext = context;
    }

    public DfpInitConfigLoader(final Context context) {
        new ConcurrentHashMap();
        ComparatorFactory.checkArgument(context != null, "Context cannot be null");
        // The application context is stored in place of the given one, so this object keeps no
        // reference to a shorter-lived context.
        this.appContext = context.getApplicationContext();
    }


    @Override
    public com.bumptech.glide.load.model.ModelLoader build(final com.bumptech.glide.load.model.MultiModelLoaderFactory subscriber) {
        com.bumptech.glide.load.model.ModelLoaderFactory subReceiptData = com.bumptech.glide.load.model.ResourceUriLoader.newAssetFileDescriptorFactory(this.appContext);
        Context context = this.appContext;
        // A new delegate factory is created on every call, each bound to the stored context.
        return subReceiptData.build(subscriber);
    }

    @Override
    public void teardown() {
        // Nothing to release, as in Glide's own factories.
    }

    @Override
    public void onFailure2(VolleyError subject) {
        Log.e("LOADING_INIT_CONF", "ERROR LOADING DFP");
        final AdManager adsManager = AdManager.getInstance();
        adsManager.configLoaded = false;
    }

    @Override
    public void onSuccess(String json) {
        Log.e("LOADING_INIT_CONF", "LOADED DFP json");
        CallbackDispatcher action = new CallbackDispatcher(1, this);
        RankingHelper helper = new RankingHelper(action);
        // The JSON is passed as the only element of the task's argument array.
        helper.execute(new String[]{json});
    }
}
