/*
 * Turns an advertising-id lookup result into an action on an IdentityStore. The result is first
 * classified as opted out, unavailable or opted in. Then it either stores the id under the "aaid"
 * key for the request id, or reports an "aaid" event. The id is stored only when a database
 * transaction running IdCheck returns false. The owner collector and the store are fixed at
 * construction, and both handled branches return the same shared completable value.
 */
package unnamed;
import arrow.core.Some;


import kotlin.jvm.functions.Function1;
public final class AdvertisingIdCallback implements Function1 {

    public final AaidIdentityCollector owner;
    public final IdentityStore tracker;
    /**
     * Passed to both the IdCheck and the save call, so the stored id is tied to one request.
     */
    public final int requestId;

    public AdvertisingIdCallback(AaidIdentityCollector aaidIdentityCollector,
                                 IdentityStore identityStore,
                                 int i) {
        this.owner = aaidIdentityCollector;
        this.tracker = identityStore;
        this.requestId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        OptStatus optStatus;
        AdvertisingIdInfo2 info = (AdvertisingIdInfo2) obj;
        String advertisingId = info.advertisingId;
        boolean isLimitAdTrackingEnabled = info.limitAdTrackingEnabled;

        // The limit-ad-tracking flag wins over the id value: with the flag set, even a usable id
        // counts as opted out.
        if (isLimitAdTrackingEnabled) {
            optStatus = OptStatus.OPTED_OUT;
        } else if (advertisingId == null
                || StringUtils3.equalStrings(advertisingId, "00000000-0000-0000-0000-000000000000")) {
            optStatus = OptStatus.UNAVAILABLE;
        } else {
            optStatus = OptStatus.OPTED_IN;
        }

        // Branches on the enum's declaration position. Case 0 is the branch that stores the id;
        // cases 1 and 2 only report an event.
        switch (optStatus.ordinal()) {
            case 0:
                if (advertisingId != null) {
                    AaidIdentityCollector ownerDelegate = this.owner;
                    IdentityStore identityStore = this.tracker;
                    // getClass() throws NullPointerException here if owner is null, before any
                    // database work starts.
                    ownerDelegate.getClass();
                    Object result = TransactionRunner.runTransactionScope(identityStore.dao.database, true, false,
                            new IdCheck(advertisingId, this.requestId));
                    // The transaction's Boolean result decides the write: true skips the save,
                    // false stores the id wrapped in Some.
                    if (!((Boolean) result).booleanValue()) {
                        identityStore.save(new Some(advertisingId), "aaid",
                                this.requestId, null);
                    }
                    return io.reactivex.internal.operators.completable.i.a;
                } else {
                    Failures.illegalState("Required value was null.");
                    return null;
                }
            case 1:
            case 2:
                AaidIdentityCollector collector = owner;
                IdentityStore store = this.tracker;
                collector.getClass();
                IdentityEvents.reportEvent(store, "aaid");
                return io.reactivex.internal.operators.completable.i.a;
            case 3:
            default:
                // Any other ordinal goes to the shared no-branch-matched handler.
                SharedUtils.sharedNoWhenBranchMatchedException();
                return null;
        }
    }
}
