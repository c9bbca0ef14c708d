/*
 * Creates a binding on each get by pulling fresh values from two providers and combining them.
 * kind, fixed at construction, selects the binding type and how each provider's value is cast.
 */
package unnamed;

public final class ProviderFactory2 implements Provider8 {

    public final int kind;
    public final ValueProvider providerFirst;
    public final ValueProvider providerSecond;

    public ProviderFactory2(final Provider8 providerFirst, final ValueProvider providerSecond,
                             final int kind) {
        this.kind = kind;
        this.providerFirst = providerFirst;
        this.providerSecond = providerSecond;
    }

    /**
     * Fixes kind to 2, which get handles in its default branch.
     */
    public ProviderFactory2(final ValueProvider providerSecond, final DefaultProvider providerFirst) {
        this.kind = 2;
        this.providerSecond = providerSecond;
        this.providerFirst = providerFirst;
    }

    @Override
    public final Object get() {
        final int kind = this.kind;
        final ValueProvider first = this.providerFirst;
        final ValueProvider second = this.providerSecond;

        switch (kind){
        case 0:{
            // Kinds 0 and 1 need providerFirst to be a Provider8, which only the first
            // constructor's parameter type ensures.
            DataStoreRef store = (DataStoreRef) ((Provider8) first).get();
            StateSource source = (StateSource) second.get();
            return new DataBinding(store, source);
        }
        case 1:{
            WorkItem item = (WorkItem) ((Provider8) first).get();
            ResultSupplier supplier = (ResultSupplier) second.get();
            return new WorkBinding(item, supplier);
        }
        default: {
            // Every kind other than 0 or 1 lands here, and the roles swap: providerSecond yields
            // the BehaviorSubject and providerFirst the ResultSupplier.
            io.reactivex.subjects.BehaviorSubject subject = (io.reactivex.subjects.BehaviorSubject) second.get();
            ResultSupplier supplier = (ResultSupplier) first.get();
            return new SubjectBinding(subject, supplier);
        }
        }
    }
}
