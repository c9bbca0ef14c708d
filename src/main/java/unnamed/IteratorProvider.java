/*
 * Single-method interface for any type that can hand out a raw, untyped Iterator.
 */
package unnamed;

import java.util.Iterator;

public interface IteratorProvider {
    Iterator iterator();
}
