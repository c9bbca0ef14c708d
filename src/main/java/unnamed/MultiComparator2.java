/*
 * Comparator whose mode selects what to compare. Mode 0 orders files by name descending, mode 1
 * orders by score ascending, and any other mode orders by key position ascending.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class MultiComparator2 implements Comparator {
    public final int mode;

    public MultiComparator2(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                File file = (File) obj;
                // The arguments are swapped, so "b.txt" sorts before "a.txt".
                return ((File) obj2).getName().compareTo(file.getName());
            case 1:
                ScoredItem scoredItem = (ScoredItem) obj;
                ScoredItem scoredItem2 = (ScoredItem) obj2;
                // Float.compare gives a total order and places NaN after every number.
                return Float.compare(scoredItem.score, scoredItem2.score);
            default:
                RankedItem rankedItem = (RankedItem) obj;
                RankedItem rankedItem2 = (RankedItem) obj2;
                return Integer.compare(rankedItem.key.position, rankedItem2.key.position);
        }
    }
}
