/*
 * Pairs an app database with a new service store built with argument 1.
 */
package unnamed;

public final class ServiceHolder {

    public final AppDatabase config;
    public final ServiceStore store;

    public ServiceHolder(AppDatabase config) {
        this.config = config;
        this.store = new ServiceStore(1);
    }
}
