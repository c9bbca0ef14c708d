/*
 * Index that reports exactly one key, the given ClassId, as present, and maps it to
 * ImplicitRecord.INSTANCE.
 */
package unnamed;

import java.util.Iterator;
import kotlin.collections.EmptyIterator;

public final class SingleKeyIndex implements Indexable {
    public final ClassId classId;

    public SingleKeyIndex(ClassId classId) {
        this.classId = classId;
    }

    @Override
    public final boolean containsRecord(ClassId classId) {
        return getRecord(classId) != null;
    }

    @Override
    public final IndexRecord getRecord(ClassId classId) {
        // Any other ClassId returns null, which makes containsRecord false.
        return classId.equals(this.classId) ? ImplicitRecord.INSTANCE : null;
    }

    @Override
    public final boolean isEmpty() {
        // The index reports itself as non-empty, yet iterator() yields nothing, so callers cannot
        // enumerate the single key.
        return false;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
