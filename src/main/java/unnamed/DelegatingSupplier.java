/*
 * Provider whose kind picks one of two lookups: kind 0 returns the provider held by a
 * ProviderHolder, and every other kind asks another provider for an EventRepository and returns
 * its events observable. Both results pass a not-null check before they are returned.
 */
package unnamed;

public final class DelegatingSupplier implements Provider8 {
    public final int kind;
    public final Object source;

    public DelegatingSupplier(int type, Object source) {
        this.kind = type;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                InstanceSupplier listener = ((ProviderHolder) source).provider;
                AppUtils.checkProvidesNotNull(listener);
                return listener;
            default:
                Provider8 dataRepository = (Provider8) source;
                EventRepository repository = (EventRepository) dataRepository.get();
                io.reactivex.Observable scheduler = repository.events;
                AppUtils.checkProvidesNotNull(scheduler);
                return scheduler;
        }
    }
}
