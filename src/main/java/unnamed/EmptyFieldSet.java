/*
 * An ItemProvider with no items: render does nothing, size is 0 and keys is the shared immutable
 * empty set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptyFieldSet extends ItemProvider {

    @Override
    public final void render(ResourceHolder provider, ContextLogFormatter logFormatter) {
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final Set keys() {
        return Collections.EMPTY_SET;
    }
}
