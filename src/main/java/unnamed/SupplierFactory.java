/*
 * Supplies one of two objects chosen by the selector fixed at construction. Selector 0 returns a
 * new ValueHolder2 on every call; any other value returns the shared Schedulers.b scheduler after
 * a null check.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import androidx.core.util.Supplier;

public final class SupplierFactory implements Supplier {
    public final int selector;

    public SupplierFactory(int selector, Object owner) {
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch(this.selector) {
            case 0: {
                return new ValueHolder2(15);
            }
            default: {
                Scheduler scheduler = Schedulers.b;
                java.util.Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
                return scheduler;
            }
        }
    }

}
