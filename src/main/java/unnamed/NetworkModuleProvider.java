/*
 * Builds a new NetworkModule on every get, using the context held by an InstanceProvider2 and a
 * Holder5 taken from another provider.
 */
package unnamed;

import android.content.Context;

public final class NetworkModuleProvider implements Provider7 {

    public final InstanceProvider2 contextHolder;
    public final Provider7 provider;

    public NetworkModuleProvider(InstanceProvider2 instanceProvider2, Provider7 provider7) {
        this.contextHolder = instanceProvider2;
        this.provider = provider7;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextHolder.instance;
        Holder5 holder5 = (Holder5) this.provider.get();
        return new NetworkModule(context, holder5);
    }
}
