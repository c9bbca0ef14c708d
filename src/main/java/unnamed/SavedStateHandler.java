/*
 * Bridges a SavedStateRegistry and a lazily built set of SavedStateHandles. performRestore pulls
 * this provider's saved bundle from the registry and keeps it as pendingState. saveState later
 * merges that pending bundle with each live handle's current state under the handle's key.
 * saveState resets restored, so the next performRestore reads from the registry again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SavedStateHandler implements SavedState {
    public final SavedStateRegistry registry;
    public final Lazy handlesProvider;
    public boolean restored;
    public Bundle pendingState;

    public SavedStateHandler(SavedStateRegistry registry, ViewModelStoreOwner storeOwner) {
        this.registry = registry;
        this.handlesProvider = new Lazy(new LazyTask(13, storeOwner));
    }

    @Override
    public Bundle saveState() {
        Pair2[] pairs = new Pair2[0];
        Bundle saved = ResultUtils.createBundle(Arrays.copyOf(pairs, pairs.length));
        Bundle pending = pendingState;
        if (pending != null) {
            saved.putAll(pending);
        }
        // Handle bundles are added after the pending entries, so a live handle overwrites pending
        // data under the same key, and handles with empty state are left out.
        for (Map.Entry entry : (Set<Map.Entry>) ((SavedStateHandles) handlesProvider.getValue()).handles.entrySet()) {
            String key = (String) entry.getKey();
            Bundle state = ((SavedStateHandle) ((BundleWrapper) entry.getValue()).holder.handle).saveState();
            if (!state.isEmpty()) {
                saved.putBundle(key, state);
            }
        }
        restored = false;
        return saved;
    }

    public final void performRestore() {
        // Does nothing if state was already restored since the last save.
        if (!restored) {
            Bundle restoredState = registry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Pair2[] pairs = new Pair2[0];
            Bundle initialState = ResultUtils.createBundle(Arrays.copyOf(pairs, pairs.length));
            Bundle pending = pendingState;
            if (pending != null) {
                initialState.putAll(pending);
            }
            if (restoredState != null) {
                // Restored values are applied after pending ones, so on a duplicate key the
                // registry's value wins.
                initialState.putAll(restoredState);
            }
            pendingState = initialState;
            restored = true;
            SavedStateHandles handles = (SavedStateHandles) handlesProvider.getValue();
        }
    }
}
