/*
 * Single comparator whose ordering is selected by comparatorType. Type 0 compares names through
 * ComparatorFactory.compareNames, 1 uses natural order, 2 uses a view's top edge, 3 uses a tracked
 * query's lastUse, and any other value uses an ad slot's width. Each mode casts both arguments to
 * its own type, so mixing element types throws ClassCastException.
 */
package unnamed;

import android.view.View;

import java.util.Comparator;

public final class MultiTypeComparator implements Comparator {
    public final int comparatorType;

    public MultiTypeComparator(final int comparatorType) {
        this.comparatorType = comparatorType;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.comparatorType) {
            case 0: {
                final NamedEntry first = (NamedEntry)o;
                final NamedEntry second = (NamedEntry)o2;
                return ComparatorFactory.compareNames(first.getNombre(), second.getNombre());
            }
            case 1: {
                return ((Comparable)o).compareTo(o2);
            }
            case 2: {
                final View view = (View)o;
                final View view2 = (View)o2;
                // Sorts views ascending by top. For example, tops 100 and 40 give 60, so the
                // second view comes first.
                return view.getTop() - view2.getTop();
            }
            case 3: {
                final TrackedQuery trackedQuery = (TrackedQuery)o;
                final TrackedQuery trackedQuery2 = (TrackedQuery)o2;
                final long lastUse = trackedQuery.lastUse;
                final long lastUse2 = trackedQuery2.lastUse;
                int n;
                // The longs are compared explicitly because their difference could not be returned
                // as an int without overflow.
                if (lastUse < lastUse2) {
                    n = -1;
                }
                else if (lastUse == lastUse2) {
                    n = 0;
                }
                else {
                    n = 1;
                }
                return n;
            }
            default: {
                final AdSlotConfig adSlotConfig = (AdSlotConfig)o;
                final AdSlotConfig adSlotConfig2 = (AdSlotConfig)o2;
                // Ascending by width. For example, widths 300 and 320 give -20, so the narrower
                // slot sorts first.
                return adSlotConfig.width - adSlotConfig2.width;
            }
        }
    }
}
