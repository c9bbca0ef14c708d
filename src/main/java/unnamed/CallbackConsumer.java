/*
 * Consumer that casts each accepted item to Destroyable and destroys it.
 */
package unnamed;

import java.util.function.Consumer;

public final class CallbackConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ((Destroyable) obj).destroy();
    }
}
