package unnamed;

import android.content.Context;

/**
 * Loads the preview data of an embedded Instagram post and hands the result to its callback: the
 * post URL always, with the thumbnail, title and author when the request answered, or the load
 * error text when it failed.
 */
public final class InstagramEmbedLoader {
    public final Context appContext;
    public final Callback callback;

    public InstagramEmbedLoader(Context context, Callback callback) {
        this.appContext = context.getApplicationContext();
        this.callback = callback;
    }

    public final Context getAppContext() {
        return this.appContext;
    }

    public final void deliver(ScopedEnvironment embedData) {
        this.callback.onEmbedLoaded(embedData);
    }

    /**
     * Told once per load with the embed data.
     */
    public interface Callback {
        void onEmbedLoaded(ScopedEnvironment embedData);
    }
}
