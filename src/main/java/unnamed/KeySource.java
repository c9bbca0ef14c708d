/*
 * Supplies a set of keys on request, typed as a raw Set.
 */
package unnamed;

import java.util.Set;

public interface KeySource {
    Set getKeys();
}
