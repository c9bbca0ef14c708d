/*
 * Selector that forwards each call to the wrapped AbstractSelector. Before delegating, each of the
 * three select variants first calls clearFrom(0) on wakeupGuard, while close, keys, selectedKeys,
 * provider and wakeup go straight through. The selection results therefore come from the delegate,
 * with the guard cleared at the start of every select.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.Selector;
import java.nio.channels.spi.AbstractSelector;
import java.nio.channels.spi.SelectorProvider;
import java.util.Set;

public final class GuardedSelector extends Selector {
    public final AbstractSelector delegate;
    public final SelectionKeySet wakeupGuard;

    public GuardedSelector(AbstractSelector delegate, SelectionKeySet wakeupGuard) {
        this.delegate = delegate;
        this.wakeupGuard = wakeupGuard;
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final boolean isOpen() {
        return this.delegate.isOpen();
    }

    @Override
    public final Set keys() {
        return this.delegate.keys();
    }

    @Override
    public final SelectorProvider provider() {
        return this.delegate.provider();
    }

    @Override
    public final int select(long timeout) throws IOException {
        // Clearing happens before the delegate blocks, so anything recorded in the guard from
        // earlier rounds is reset first.
        this.wakeupGuard.clearFrom(0);
        return this.delegate.select(timeout);
    }

    @Override
    public final int selectNow() throws IOException {
        this.wakeupGuard.clearFrom(0);
        return this.delegate.selectNow();
    }

    @Override
    public final Set selectedKeys() {
        return this.delegate.selectedKeys();
    }

    @Override
    public final Selector wakeup() {
        // wakeup does not touch the guard.
        return this.delegate.wakeup();
    }

    @Override
    public final int select() throws IOException {
        this.wakeupGuard.clearFrom(0);
        return this.delegate.select();
    }
}
