/*
 * Consumer that calls onDestroy on each accepted object; anything that is not a Destroyable fails
 * the cast.
 */
package unnamed;

import java.util.function.Consumer;

public final class DestroyConsumer implements Consumer {
    public DestroyConsumer() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object consumed) {
        ((Destroyable) consumed).onDestroy();
    }
}
