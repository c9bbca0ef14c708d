/*
 * Holds a flag value. Its context lookup creates the shared FlagStore on first use, briefly takes
 * the shared lock, and then always throws IllegalStateException.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;

public final class PhenotypeFlag {
    public final Object value;

    public PhenotypeFlag(Object obj, String str, List list) {
        this.value = obj;
        CollectionsKt.toList(list);
    }

    public Object requireContext() {
        if (StatementBase.sharedInstance == null) {
            StatementBase.sharedInstance = new FlagStore();
        }
        synchronized (StatementBase.lock) {
        }
        throw new IllegalStateException("Must call PhenotypeContext.setContext() first");
    }

    public PhenotypeFlag(Object obj) {
        this.value = obj;
    }
}
