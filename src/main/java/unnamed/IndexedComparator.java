package unnamed;

import android.util.Pair;

import java.util.Comparator;

/**
 * Orders pairs of strings by one of their two elements: index 0 compares the firsts, any other
 * index the seconds (as the country list does, by name). A null element sorts first.
 */
public final class IndexedComparator implements Comparator {
    public final int index;

    public IndexedComparator(int index) {
        this.index = index;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Pair first = (Pair) obj;
        Pair second = (Pair) obj2;
        String value = (String) (this.index == 0 ? first.first : first.second);
        String value2 = (String) (this.index == 0 ? second.first : second.second);
        if (value == null) {
            return value2 == null ? 0 : -1;
        }
        if (value2 == null) {
            return 1;
        }
        return value.compareTo(value2);
    }
}
