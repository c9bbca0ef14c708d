/*
 * List holder that passes an ArrayList and a List to its base.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PairedList extends AbstractListHolder {

    public PairedList(ArrayList arrayList, List list) {
        super(arrayList, list);
    }
}
