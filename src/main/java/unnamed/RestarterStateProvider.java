/*
 * Registers itself with a saved state registry under the Restarter key. When state is saved, it
 * writes its insertion-ordered set of entries as a string array list under classes_to_restore.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class RestarterStateProvider implements SavedState {
    public final LinkedHashSet classesToRestore = new LinkedHashSet<>();

    public RestarterStateProvider(SavedStateRegistry registry) {
        registry.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = ResultUtils.bundleOf(Arrays.copyOf(new Pair2[0], 0));
        List list = CollectionsKt.toList(classesToRestore);
        // The list is reused when it is already an ArrayList and copied otherwise.
        bundle.putStringArrayList("classes_to_restore", list instanceof ArrayList ? (ArrayList)list : new ArrayList<>(list));
        return bundle;
    }
}
