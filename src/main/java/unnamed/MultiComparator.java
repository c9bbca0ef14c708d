package unnamed;

import java.lang.reflect.Method;
import java.util.Comparator;

/**
 * Picks one of several orderings by kind, so one instance must only ever compare objects of the
 * single type its kind casts to; mixing types throws ClassCastException.
 */
public final class MultiComparator implements Comparator {
    public static final MultiComparator INSTANCE = new MultiComparator(0);
    public final int kind;

    public MultiComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            // Orders bounds by left, then top, then bottom, then right. Float.compare gives a
            // total order, so NaN and -0.0 sort consistently.
            case 0:
                BoundedItem first = (BoundedItem) obj;
                BoundedItem second = (BoundedItem) obj2;
                Bounds bounds1 = first.getBounds();
                Bounds bounds2 = second.getBounds();
                int compare = Float.compare(bounds1.left, bounds2.left);
                if (compare != 0) {
                    return compare;
                }
                int compare2 = Float.compare(bounds1.top, bounds2.top);
                if (compare2 != 0) {
                    return compare2;
                }
                int compare3 = Float.compare(bounds1.bottom, bounds2.bottom);
                return compare3 != 0 ? compare3 : Float.compare(bounds1.right, bounds2.right);
            case 1:
                return ((RankedItem) obj).compareWith((RankedItem) obj2);
            case 2:
                return ComparatorFactory.compareValues(((Method) obj).getName(), ((Method) obj2).getName());
            case 3:
                Integer result = VisibilityOrder.compare((Visibility) obj, (Visibility) obj2);
                return result == null ? 0 : result.intValue();
            case 4:
                ChannelProvider firstProvider = (ChannelProvider) obj;
                ChannelProvider secondProvider = (ChannelProvider) obj2;
                return firstProvider.priority() - secondProvider.priority();
            // Both strings must parse as decimal ints or NumberFormatException is thrown; "10"
            // sorts after "9".
            case 5:
                return Integer.valueOf(Integer.parseInt((String) obj)).compareTo(Integer.valueOf(Integer.parseInt((String) obj2)));
            case 6:
                return ComparatorFactory.compareValues(((Team2) obj).getName(), ((Team2) obj2).getName());
            default:
                return ((Comparable) Long.valueOf(((ads_mobile_sdk.p9) obj).w())).compareTo(Long.valueOf(((ads_mobile_sdk.p9) obj2).w()));
        }
    }
}
