/*
 * Holds a config, a store and a sink in final fields set once by the constructor.
 */
package unnamed;

public final class ServiceBundle {
    public final BundleConfig config;
    public final EnumMapHolder store;
    public final SlotItem sink;

    public ServiceBundle(BundleConfig config, EnumMapHolder store, SlotItem sink) {
        this.config = config;
        this.store = store;
        this.sink = sink;
    }
}
