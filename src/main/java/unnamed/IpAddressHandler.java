/*
 * Function applied to geo/ISP information that records a changed value as an alias identity under
 * "ip_address" with the given priority.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import com.welredor.android.event.api.model.GeoIspInformation;

public final class IpAddressHandler implements Function1 {
    public final ServiceDependencies dependencies;
    public final IdentityStore identityStore;
    public final int priority;

    public IpAddressHandler(ServiceDependencies serviceDependencies, IdentityStore identityStore, int i) {
        this.dependencies = serviceDependencies;
        this.identityStore = identityStore;
        this.priority = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null value skips the update entirely.
        String str = ((GeoIspInformation) obj).d;
        if (str != null) {
            ServiceDependencies serviceDependencies = this.dependencies;
            // Compared with the label last saved in the shared dependencies, so an unchanged value
            // causes no identity write; the new value is saved there before the write.
            if (!str.equals(serviceDependencies.label)) {
                serviceDependencies.label = str;
                AliasIdentity aliasIdentity = new AliasIdentity(str);
                this.identityStore.setIdentity(aliasIdentity, "ip_address", Integer.valueOf(this.priority), null);
            }
        }
        // Returns the same completable constant whether or not an identity was written.
        return io.reactivex.internal.operators.completable.i.a;
    }
}
