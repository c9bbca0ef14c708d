/*
 * Async task that turns its JSON into a string in the background and publishes it to matching
 * entries of the SharedLists registry. publishNativeViewHierarchy handles each entry whose id is
 * in this task's set, whose state is not yet status 3 and whose timestamp is no later than the
 * task's. It marks each such entry 3 and calls setNativeViewHierarchy on its view through
 * NativeBridge. The string is then passed to the base onResult.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class ViewHierarchyTask extends AbstractAsyncTask {
    public ViewHierarchyTask(BinderHolder binderHolder, HashSet hashSet, JSONObject json, long time) {
        super(binderHolder, hashSet, json, time);
    }

    @Override
    public final void onResult(String str) {
        this.publishNativeViewHierarchy(str);
        super.onResult(str);
    }

    public final void publishNativeViewHierarchy(String str) {
        SharedLists registry = SharedLists.instance;
        if (registry != null) {
            for (Iterator iterator = Collections.unmodifiableCollection(registry.items).iterator(); iterator.hasNext();) {
                ViewHierarchyEntry entry = (ViewHierarchyEntry) iterator.next();
                if (this.ids.contains(entry.id)) {
                    StateSync state = entry.state;
                    long stateTimestamp = state.timestamp;
                    // Setting status 3 blocks any further call for that entry. For example, a task
                    // stamped 100 updates a state stamped 90 but skips one stamped 120.
                    if (this.timestamp >= stateTimestamp && state.status != 3) {
                        state.status = 3;
                        NativeBridge.INSTANCE.callMethod(state.getView(), "setNativeViewHierarchy", str, state.identifier);
                    }
                }
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return this.json.toString();
    }

    @Override
    public final void onPostExecute(Object result) {
        String str = (String) result;
        publishNativeViewHierarchy(str);
        super.onResult(str);
    }
}
