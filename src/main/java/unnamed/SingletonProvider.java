/*
 * Supplier whose id chooses one of three lookups on target. Id 0 returns a ServiceContainer's
 * flowable and id 1 that container's executor. Any other id returns an AssetPathResolver's primary
 * field as an Executor. Each result passes a MediaUtils check before it is returned.
 */
package unnamed;

import java.util.concurrent.Executor;
import androidx.core.util.Supplier;

public final class SingletonProvider
implements Supplier {
    public final int id;
    public final Object target;

    public SingletonProvider(int n, Object obj) {
        this.id = n;
        this.target = obj;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            default: {
                // Here target must be an AssetPathResolver, or the cast throws.
                Executor executor = (Executor)((AssetPathResolver)this.target).primary;
                MediaUtils.checkProvidesReturn(executor);
                return executor;
            }
            case 1: {
                Executor executor = (Executor)((ServiceContainer)this.target).executorProvider.get();
                MediaUtils.checkComponentReturn(executor);
                return executor;
            }
            // Case 0 falls out of the switch to the flowable lookup below; case 1 returns inside
            // the switch.
            case 0: 
        }
        io.reactivex.internal.operators.flowable.j2 flowable = (io.reactivex.internal.operators.flowable.j2)((ServiceContainer)this.target).flowableProvider.get();
        MediaUtils.checkComponentReturn(flowable);
        return flowable;
    }
}
