/*
 * Declares two ways to pick a value from a list: a primary one and a secondary one.
 */
package unnamed;

import java.util.List;

public interface ListResolver {
   Object extractPrimary(List list);

   Object extractSecondary(List list);
}
