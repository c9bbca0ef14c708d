package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface;

/**
 * Answer of the blogs request of MasterManager.loadBlogs: the blogs JSON is cached under
 * "blogs_data" in "MASTER_PREF" (where MasterManager.getBlogs reads it back), parsed into the
 * blogs map, and then passed on to the listener. Without a context nothing is saved and the
 * listener is not called; errors go to the listener only.
 */
public final class BlogsRequestCallback implements ConnectionsInterface {
    private final Context context;
    private final ConnectionsInterface listener;

    public BlogsRequestCallback(Context context, ConnectionsInterface listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences("MASTER_PREF", Context.MODE_PRIVATE).edit();
            editor.putString("blogs_data", response);
            editor.apply();
            MasterManager.parseBlogs(response);
            if (listener != null) {
                listener.onSuccess(response);
            }
        }
    }

    @Override
    public void onError(String error) {
        if (listener != null) {
            listener.onError(error);
        }
    }
}
