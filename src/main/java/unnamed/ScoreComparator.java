/*
 * Comparator that orders objects by descending getItemId value from scorer.
 */
package unnamed;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {

    public final ItemIdProvider scorer;

    public ScoreComparator(ItemIdProvider s) {
        scorer = s;
    }

    @Override
    public int compare(Object a, Object b) {
        // Example: ids 3 for a and 7 for b give 7 - 3 = 4 > 0, so b sorts first.
        return scorer.getItemId(b) - scorer.getItemId(a);
    }
}
