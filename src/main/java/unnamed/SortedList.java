/*
 * A random-access List that adds slice, which returns another SortedList for a given size.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface SortedList extends List, RandomAccess {
   SortedList slice(int size);
}
