/*
 * Sends a serialized JSON view hierarchy into the web views of matching native registry entries,
 * and skips the work when the JSON has not changed. doInBackground compares this task's json with
 * the holder's secondary value, stores it, and returns its string only when the two differ.
 * onPostExecute passes that result to onSuccess, which updates each registry entry whose tag is in
 * ids and whose minDepth is at most timeMillis: it sets status to 2 and injects a
 * setNativeViewHierarchy call. Because the holder's secondary field keeps the last JSON returned,
 * a later task holding equal JSON yields null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class HierarchySyncTask extends AsyncTaskBase {

    public HierarchySyncTask(DispatchHolder2 holder, HashSet ids, JSONObject json, long timeMillis) {
        super(holder, ids, json, timeMillis);
    }

    @Override
    public final void onSuccess(String str) {
        // A null result from doInBackground (unchanged JSON) or an empty string skips all
        // injection, but super.onSuccess still runs.
        if (!TextUtils.isEmpty(str)) {
            NativeRegistry nativeRegistry = NativeRegistry.INSTANCE;
            if (nativeRegistry != null) {
                // The loop reads the entries through a read-only view, so nothing in it can add or
                // remove registry entries.
                Iterator it = Collections.unmodifiableCollection(nativeRegistry.entries).iterator();
                while (it.hasNext()) {
                    ViewEntry viewEntry = (ViewEntry) it.next();
                    if (this.ids.contains(viewEntry.viewTag)) {
                        EntryState entryState = viewEntry.state;
                        // Entries whose minDepth is later than this task's time are left
                        // unchanged; for example, timeMillis 1000 against minDepth 1200 skips the
                        // entry.
                        if (this.timeMillis >= entryState.minDepth) {
                            entryState.status = 2;
                            UtilityHub.KIND_EIGHT.injectOmidCall(entryState.getWebView(), "setNativeViewHierarchy", str, entryState.viewId);
                        }
                    }
                }
            }
        }
        super.onSuccess(str);
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        DispatchHolder2 holder = this.holder;
        JSONObject previous = (JSONObject) holder.secondary;
        JSONObject current = this.json;
        if (!JsonUtils.isSameJson(current, previous)) {
            // The new JSON is stored before returning so the next task compares against it, not
            // against older data.
            holder.secondary = current;
            return current.toString();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        onSuccess((String) obj);
    }
}
