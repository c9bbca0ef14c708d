/*
 * Background task that serializes a JSON view state off the main thread. It then pushes the result
 * to matching ad sessions through a JavaScript bridge before running the parent's result handling.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

public final class ViewHierarchyUpdateTask extends StatePublishTask {
    public ViewHierarchyUpdateTask(AppDataManager manager, HashSet hashSet, JSONObject json, long timestamp) {
        super(manager, hashSet, json, timestamp);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return this.state.toString();
    }

    @Override
    public final void onPostExecute(Object obj) {
        handleResult((String) obj);
    }

    @Override
    public final void handleResult(String str) {
        AdSessionRegistry registry = AdSessionRegistry.instance;
        if (registry != null) {
            for (ValueProvider2 valueProvider2 : Collections.unmodifiableCollection(registry.sessions)) {
                if (this.sessionIds.contains(valueProvider2.id)) {
                    ViewNode node = valueProvider2.node;
                    // A session is updated only if this task's timestamp is not older than the
                    // node's last update and the node is not already in state 3. The node is then
                    // set to state 3, so later tasks skip it.
                    if (this.timestamp >= node.lastUpdated && node.state != 3) {
                        node.state = 3;
                        ConfigurableAdapter.instance.callJsBridge(node.getView(), "setNativeViewHierarchy", str, node.sessionId);
                    }
                }
            }
        }
        super.handleResult(str);
    }
}
