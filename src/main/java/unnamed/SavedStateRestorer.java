/*
 * Saves and restores state for a StateHolder under one fixed Bundle key. saveState combines
 * restored state that is still held with a fresh save from each registered provider. restoreState
 * must run once, before the owner reaches STARTED, and keeps the nested bundle for later.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SavedStateRestorer {

    public final StateHolder owner;
    public final SavedStateRegistry provider;

    public SavedStateRestorer(StateHolder owner) {
        this.owner = owner;
        this.provider = new SavedStateRegistry(owner);
    }

    public final void saveState(Bundle outBundle) {
        StateHolder controller = this.owner;
        Pair2[] pairs = new Pair2[0];
        Bundle bundle = ResultUtils.bundleOf(Arrays.copyOf(pairs, pairs.length));
        // Restored state is copied in first, so a provider with the same key overwrites the old
        // entry.
        Bundle savedState = (Bundle) controller.restoredState;
        if (savedState != null) {
            bundle.putAll(savedState);
        }

        // The provider map is iterated while holding controller.lock.
        synchronized (controller.lock) {
            for (Map.Entry it : (Set<Map.Entry>) ((LinkedHashMap) controller.providers).entrySet()) {
                String key = (String) it.getKey();
                Bundle value = ((SavedState) it.getValue()).save();
                bundle.putBundle(key, value);
            }
        }

        // An empty result writes nothing, so outBundle then lacks the key entirely.
        if (!bundle.isEmpty()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle);
        }
    }

    public final void restoreState(Bundle savedStateBundle) {
        StateHolder mSavedStateController = this.owner;
        LifecycleProvider owner = (SavedStateOwner) mSavedStateController.owner;
        // Attaches on first restore if attach has not yet run.
        if (!mSavedStateController.attached) {
            mSavedStateController.attach();
        }

        if (owner.getLifecycle().currentState().isAtLeast(LifecyclePhase.STARTED)) {
            Failures.illegalState(owner.getLifecycle().currentState(), "performRestore cannot be called when owner is ");
            return;
        }

        if (mSavedStateController.restored) {
            SwitchAdapter.throwIllegalState("SavedStateRegistry was already restored.");
            return;
        }

        // A null bundle or a missing key stores null. restored is set in every case, so a second
        // call fails.
        mSavedStateController.restoredState = savedStateBundle != null && savedStateBundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key") ? NumberUtils.requireBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", savedStateBundle) : null;
        mSavedStateController.restored = true;
    }
}
