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
        // Variant 0 orders pairs by their first element. Variant 1 breaks ties by name. Otherwise
        // ranks are compared first.
        switch (this.$r8$classId) {
            case 0:
                Pair2 pair2 = (Pair2) obj;
                Pair2 pair22 = (Pair2) obj2;
                return ((IntegerOrdering) this.f$0).compare((Integer) pair2.first, (Integer) pair22.first);
            case 1:
                SportEvent2 sportEvent2 = (SportEvent2) obj;
                SportEvent2 sportEvent22 = (SportEvent2) obj2;
                int compare = ((NumericSuffixComparator) this.f$0).compare(sportEvent2, sportEvent22);
                return compare == 0 ? ComparatorFactory.compareStrings(sportEvent2.getName(), sportEvent22.getName()) : compare;
            default:
                TypeRanker typeRanker = (TypeRanker) this.f$0;
                int i = typeRanker.rankOf(obj) - typeRanker.rankOf(obj2);
                // Equal ranks fall back to class name, so different types still order
                // consistently.
                return i == 0 ? obj.getClass().getName().compareTo(obj2.getClass().getName()) : i;
        }
    }
}
