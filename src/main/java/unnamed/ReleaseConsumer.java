/*
 * Releases each accepted object, which must be a Destroyable.
 */
package unnamed;

import java.util.function.Consumer;

public final class ReleaseConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ((Destroyable) obj).release();
    }
}
