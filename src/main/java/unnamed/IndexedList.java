/*
 * Value pair of a nullable index and a list, with equality and hashing over both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class IndexedList {
    public final Integer index;
    public final List items;

    public IndexedList(Integer index, ArrayList items) {
        this.index = index;
        // The list is stored by reference, so later changes to it also change equals and hashCode.
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IndexedList) {
            IndexedList indexedList = (IndexedList) obj;
            // Objects.equals makes a null index or list equal only to null.
            return Objects.equals(this.index, indexedList.index) && Objects.equals(this.items, indexedList.items);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.index;
        List list = this.items;
        return Objects.hash(num, list);
    }
}
