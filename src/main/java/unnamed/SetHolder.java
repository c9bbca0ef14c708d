/*
 * Wraps one mutable, untyped HashSet that callers read and fill directly.
 */
package unnamed;

import java.util.HashSet;

public final class SetHolder {
    public final HashSet items = new HashSet<>();
}
