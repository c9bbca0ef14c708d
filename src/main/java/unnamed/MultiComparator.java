/*
 * Comparator with modes chosen by kind: 2 orders reflected methods by name, 4 providers by
 * priority, 5 numeric strings by value, and other kinds Team2 objects by name.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Comparator;

public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 2:
                return ComparatorFactory.compareValues(((Method) obj).getName(), ((Method) obj2).getName());
            case 4:
                ChannelProvider firstProvider = (ChannelProvider) obj;
                ChannelProvider secondProvider = (ChannelProvider) obj2;
                // Subtraction gives the sign of the priority difference; priorities 1 and 3 give
                // -2.
                return firstProvider.priority() - secondProvider.priority();
            case 5:
                // Parsing makes "10" sort after "9"; non-numeric text throws
                // NumberFormatException.
                return Integer.valueOf(Integer.parseInt((String) obj)).compareTo(Integer.valueOf(Integer.parseInt((String) obj2)));
            default:
                return ComparatorFactory.compareValues(((Team2) obj).getName(), ((Team2) obj2).getName());
        }
    }
}
