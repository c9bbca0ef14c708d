/*
 * Dagger factory whose id picks what get provides. Ids 1 and 3 return shared singletons, and 0 and
 * 2 return a new object on each call. Any other id returns a new DefaultImpl.
 */
package unnamed;

import ads_mobile_sdk.InstanceBinding;
import ads_mobile_sdk.SingletonBinding;
import ads_mobile_sdk.StaticBinding;

public final class SwitchingFactory implements dagger.internal.Factory {
    public final int id;

    public SwitchingFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return new NoOpMarker();
            case 1:
                return SingletonBinding.INSTANCE;
            case 2:
                return new InstanceBinding();
            case 3:
                return StaticBinding.INSTANCE;
            default:
                return new DefaultImpl();
        }
    }
}
