package unnamed;

import android.os.Build;

/**
 * Dagger factory whose id picks what get produces. Id 4 returns Build.HOST, and id 0 delegates to
 * FlowFactory.
 */
public final class ProviderFactory3 implements dagger.internal.Factory {

    public final int id;

    public ProviderFactory3(int id) {
        this.id = id;
    }

    @Override public final Object get() {
        switch (id) {
            case 0: return FlowFactory.create(0, 0, null, 7);
            case 1: return new StateContainer();
            case 2: return new ads_mobile_sdk.k83();
            case 3: return new ObservableOperatorWrapper();
            case 4: {
                String host = Build.HOST;
                // A null HOST throws NullPointerException instead of being returned as null.
                java.util.Objects.requireNonNull(host);
                return host;
            }
            // Covers id 5 and any other unlisted id.
            default: return new ads_mobile_sdk.vq2();
        }
    }
}
