/*
 * Wraps a SparseBooleanArray to give it equality and hashing. On API 24 and later both are
 * delegated to the platform array; on older versions only the keys are compared and hashed, in
 * index order.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class SparseBooleanSet {

    public final SparseBooleanArray flags;

    public SparseBooleanSet(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public final int getKeyAt(int index) {
        SparseBooleanArray localFlags = flags;
        // Rejects an index outside 0 to size-1 before the key is read.
        com.google.android.exoplayer2.util.Assertions.checkIndex(index, 0, localFlags.size());
        return localFlags.keyAt(index);
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SparseBooleanSet) {
                SparseBooleanSet set = (SparseBooleanSet) o;
                SparseBooleanArray localFlags = flags;
                SparseBooleanArray otherFlags = set.flags;
                if (com.google.android.exoplayer2.util.Util.SDK_INT >= 24) return localFlags.equals(otherFlags);
                if (localFlags.size() == otherFlags.size()) {
                    int i = 0;
                    // Keys are compared pairwise in index order; the stored boolean values are not
                    // read on this path.
                    while (i < localFlags.size()) {
                        if (getKeyAt(i) == set.getKeyAt(i)) i++;
                        else return false;
                    }
                } else return false;
            } else return false;
        }
        return true;
    }

    public final int hashCode() {
        SparseBooleanArray localFlags = flags;
        if (com.google.android.exoplayer2.util.Util.SDK_INT >= 24) return localFlags.hashCode();
        int size = localFlags.size();
        for (int i = 0; i < localFlags.size(); i++) {
            // Starts from the size and folds in each key with factor 31. Keys 2 and 5 give
            // (2*31+2)*31+5 = 1989.
            size = size * 31 + getKeyAt(i);
        }
        return size;
    }
}
