/*
 * Comparator whose every id reaches the same default branch: both arguments are cast to
 * SportEvent2, so other types throw ClassCastException, and ordered first by the
 * NumericSuffixComparator held in f$0.
 */
package unnamed;

import java.util.Comparator;

public final class SwitchingComparator implements Comparator {
    public final int $r8$classId;
    public final Object f$0;

    public SwitchingComparator(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Breaks ties of the wrapped ordering by name.
        switch (this.$r8$classId) {
            default:
                SportEvent2 sportEvent2 = (SportEvent2) obj;
                SportEvent2 sportEvent22 = (SportEvent2) obj2;
                int compare = ((NumericSuffixComparator) this.f$0).compare(sportEvent2, sportEvent22);
                return compare == 0 ? ComparatorFactory.compareStrings(sportEvent2.getName(), sportEvent22.getName()) : compare;
        }
    }
}
