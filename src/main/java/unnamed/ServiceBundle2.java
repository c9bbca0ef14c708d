/*
 * Carries a SessionStore, an Observable and an EventLogger2 together as one value; all three
 * fields are final and set only by the constructor.
 */
package unnamed;

public final class ServiceBundle2 {
    public final SessionStore client;
    public final io.reactivex.Observable scheduler;
    public final EventLogger2 options;

    public ServiceBundle2(
            SessionStore client,
            io.reactivex.Observable scheduler,
            EventLogger2 options) {
        this.client = client;
        this.scheduler = scheduler;
        this.options = options;
    }
}
