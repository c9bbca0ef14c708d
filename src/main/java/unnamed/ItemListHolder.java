/*
 * Mutable holder for a list that starts as the immutable empty list until it is reassigned.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ItemListHolder {

    public List items = Collections.emptyList();
}
