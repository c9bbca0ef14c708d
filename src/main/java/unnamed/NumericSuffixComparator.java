/*
 * Orders items by the delegate ItemMapper first and, on a tie, by the integer formed from the last
 * space-separated word of each SportEvent2 name.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.text.TextUtils;

import java.util.Comparator;

public final class NumericSuffixComparator implements Comparator {
    public final ItemMapper delegate;

    public NumericSuffixComparator(ItemMapper itemMapper) {
        this.delegate = itemMapper;
    }

    @Override
    public final int compare(Object o, Object o1) {
        Integer defaultValue = 100;
        // A nonzero delegate result decides the order by itself, and the names are not read.
        int iCompare = this.delegate.compare(o, o1);
        if (iCompare != 0) {
            return iCompare;
        }
        // Names without a numeric last word sort as 100.
        String name = ((SportEvent2) o).getName();
        String suffix2 = null;
        String suffix;
        if (name != null) {
            suffix = kotlin.collections.CollectionsKt.lastOrNull(StringsKt.split(name, new String[]{" "}, false, 0));
        } else {
            suffix = null;
        }
        // Example: "Round 3" gives 3 and "Final" gives 100, so on a delegate tie "Round 3" sorts
        // first; a null name also falls back to 100.
        Integer number = suffix != null && TextUtils.isDigitsOnly(suffix) ? Integer.valueOf(Integer.parseInt(suffix)) : defaultValue;
        String name2 = ((SportEvent2) o1).getName();
        if (name2 != null) {
            suffix2 = kotlin.collections.CollectionsKt.lastOrNull(StringsKt.split(name2, new String[]{" "}, false, 0));
        }
        return number.compareTo(suffix2 != null && TextUtils.isDigitsOnly(suffix2) ? Integer.valueOf(Integer.parseInt(suffix2)) : defaultValue);
    }
}
