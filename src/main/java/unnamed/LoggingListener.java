/*
 * Callback that only logs. Each of its three events writes a debug line under the tag Utils with
 * the passed node's name; the other arguments are not used.
 */
package unnamed;

import android.util.Log;

public final class LoggingListener implements ConnectionCallback2 {
    @Override
    public final void onDataFrame(boolean endStream, TagNode channelIdentifier, int dataLength) {
        Log.d("Utils", "fireHtmlError: " + channelIdentifier.getName());
    }

    @Override
    public final void onPushPromise(AllowTagFilter toBeFiltered, TagNode callback) {
        Log.d("Utils", "fireConditionModification: " + callback.getName());
    }

    @Override
    public final void onStreamReset(TagNode callback) {
        Log.d("Utils", "fireUserDefinedModification: " + callback.getName());
    }
}
