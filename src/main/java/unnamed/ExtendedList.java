/*
 * List that also exposes a second List through getBackingList.
 */
package unnamed;

import java.util.List;

public interface ExtendedList<E> extends List<E> {
    List getBackingList();
}
