/*
 * Writes an iterator's values for a repeating key. Batched keys at a thread depth above 20 are
 * appended one entry at a time, and every other repeating key goes through dispatchAll. A
 * non-repeating key raises an illegal-state error.
 */
package unnamed;

import java.util.Iterator;

public final class RepeatingKeyHandler implements IteratorHandler {
    @Override
    public final void handle(
        NamedTypeKey key,
        Iterator it,
        ContextLogFormatter depthTracker) {
        if (key.repeating) {
            if (key.batched) {
                // The depth is read per thread. A depth of 20 still uses dispatchAll, while 21 or
                // more takes the loop below.
                int depth = ((ThreadState) ThreadState.current.get()).depth;
                if (depth > 20) {
                    // Past this depth the entries are appended one by one
                    while (it.hasNext())
                        depthTracker.appendEntry(it.next(), key.identifier);

                    return;
                }
            }

            key.dispatchAll(it, depthTracker);
        } else {
            SwitchAdapter.throwIllegalState("non repeating key");
        }
    }
}
