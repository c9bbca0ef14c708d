/*
 * Provider whose get builds one of two objects from three other providers, with kind set by
 * whichever constructor ran. Kind 0 combines an alias DAO, a session store and a result supplier
 * into a ComponentBundle. Kind 1 combines a Moshi instance, a tagged handler and a session store
 * into a CoreEngineAdapter. All three providers are queried on each call.
 */
package unnamed;

public final class SwitchingProvider implements Provider8 {
    public final int kind;
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final ValueProvider thirdProvider;

    /**
     * Sets kind 0; the parameter types match the casts made in that branch of get.
     */
    public SwitchingProvider(AliasDaoProvider firstProvider, ValueProvider secondProvider, ResultSupplierProvider thirdProvider) {
        kind = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        ValueProvider first = this.firstProvider;
        ValueProvider third = this.thirdProvider;
        ValueProvider second = this.secondProvider;
        switch (kind) {
            case 0:
                {
                    AliasDao aliasDao = (AliasDao) first.get();
                    SessionStore sessionStore = (SessionStore) second.get();
                    ResultSupplier resultSupplier = (ResultSupplier) third.get();
                    return new ComponentBundle(aliasDao, sessionStore, resultSupplier);
                }
            default:
                {
                    // In kind 1 the roles shift: the second provider yields Moshi and the first
                    // yields the session store, matching the second constructor's argument order.
                    com.squareup.moshi.Moshi moshi = (com.squareup.moshi.Moshi) ((Provider8) second).get();
                    TaggedHandler handler = (TaggedHandler) ((TaggedHandlerProvider) third).get();
                    SessionStore store = (SessionStore) first.get();
                    return new CoreEngineAdapter(moshi, handler, store);
                }
        }
    }

    /**
     * Sets kind 1; the arguments arrive in the order second, third, first provider.
     */
    public SwitchingProvider(Provider8 secondProvider, TaggedHandlerProvider thirdProvider, ValueProvider firstProvider) {
        kind = 1;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.firstProvider = firstProvider;
    }
}
