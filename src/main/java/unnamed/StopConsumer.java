/*
 * Consumer that calls onStop on each item, which must be Destroyable.
 */
package unnamed;

import java.util.function.Consumer;

public final class StopConsumer implements Consumer {

    @Override
    public final void accept(Object target) {
        ((Destroyable)target).onStop();
    }

}
