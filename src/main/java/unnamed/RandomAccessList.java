/*
 * Marks a List type as also having fast positional access, so generic code can choose index-based
 * loops for it.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList extends List, RandomAccess {}
