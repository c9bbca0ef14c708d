package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.util.Log;

import com.android.volley.VolleyError;
import java.util.concurrent.ConcurrentHashMap;

public final class DfpInitConfigLoader implements LoadListener, Listener {

    public final Context appContext;

    public DfpInitConfigLoader(Context context, boolean z) {
        this.appContext = context;
    }

    public DfpInitConfigLoader(final Context context) {
        new ConcurrentHashMap();
        ComparatorFactory.checkArgument(context != null, "Context cannot be null");
        this.appContext = context.getApplicationContext();
    }


    @Override
    public ViewDelegate createLoader(final TopicSubscriber subscriber) {
        ViewDelegate subReceiptData = subscriber.build(Integer.class, AssetFileDescriptor.class);
        Context context = this.appContext;
        return new ResourceIdLoader(context, subReceiptData);
    }

    @Override
    public void onFailure2(VolleyError subject) {
        Log.e("LOADING_INIT_CONF", "ERROR LOADING DFP");
        final AdsManager adsManager = AdsManager.getInstance();
        adsManager.dfpConfigLoaded = false;
    }

    @Override
    public void onSuccess(String json) {
        Log.e("LOADING_INIT_CONF", "LOADED DFP json");
        CallbackDispatcher action = new CallbackDispatcher(1, this);
        RankingHelper helper = new RankingHelper(action);
        helper.process(new String[]{json});
    }
}
