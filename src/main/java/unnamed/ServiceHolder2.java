/*
 * Pairs an AppDatabase with a new WorkNameInsertAdapter created for each holder.
 */
package unnamed;

public final class ServiceHolder2 {
    public final AppDatabase config;
    public final WorkNameInsertAdapter cache;

    public ServiceHolder2(AppDatabase config) {
        this.config = config;
        this.cache = new WorkNameInsertAdapter();
    }
}
