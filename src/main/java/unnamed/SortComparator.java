/*
 * One comparator class whose kind picks the ordering. Kind 0 orders bounded elements by their
 * rectangles, kind 1 orders strings with null first, and kind 2 orders items by position. Every
 * other kind compares toString values through ComparatorFactory.compareNullable. DEFAULT_ORDER
 * uses kind 0.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;

public final class SortComparator implements Comparator {
    public static final SortComparator DEFAULT_ORDER = new SortComparator(0);
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int compare;
        int compare2;
        int i = this.kind;
        String str = null;
        String str2;
        switch (i) {
            case 0:
                BoundedElement element = (BoundedElement) o1;
                BoundedElement element2 = (BoundedElement) o2;
                android.graphics.RectF bounds = element.getBounds();
                android.graphics.RectF bounds2 = element2.getBounds();
                // The arguments are swapped so right edges sort descending, followed by top
                // ascending, bottom ascending and left descending; for example, rights of 50 and
                // 30 put the element with right 50 first.
                compare = Float.compare(bounds2.right, bounds.right);
                if (compare != 0) {
                    return compare;
                }
                compare2 = Float.compare(bounds.top, bounds2.top);
                if (compare2 != 0) {
                    return compare2;
                }
                compare = Float.compare(bounds.bottom, bounds2.bottom);
                if (compare != 0) {
                    return compare;
                }
                compare2 = Float.compare(bounds2.left, bounds.left);
                // If the left edges also tie, compare is returned, and it is 0 at this point.
                return compare2 == 0 ? compare : compare2;
            case 1:
                String str3 = (String) o1;
                String str4 = (String) o2;
                // Objects.equals treats two nulls as equal; a single null sorts before any string.
                if (Objects.equals(str3, str4)) {
                    return 0;
                }
                if (str3 == null) {
                    return -1;
                }
                if (str4 == null) {
                    return 1;
                }
                return str3.compareTo(str4);
            case 2:
                OrderedItem item = (OrderedItem) o1;
                OrderedItem item2 = (OrderedItem) o2;
                // Difference of positions: positions 3 and 7 give -4, so the item at position 3
                // comes first.
                return item.position - item2.position;
            case 3:
                str2 = o1 != null ? o1.toString() : null;
                if (o2 != null) {
                    str = o2.toString();
                }
                // Kind 3 and the default branch perform the same nullable toString comparison.
                return ComparatorFactory.compareNullable(str2, str);
            default:
                str2 = o1 != null ? o1.toString() : null;
                if (o2 != null) {
                    str = o2.toString();
                }
                return ComparatorFactory.compareNullable(str2, str);
        }
    }
}
