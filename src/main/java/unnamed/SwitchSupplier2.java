package unnamed;

public final class SwitchSupplier2 implements Provider4 {
    public final int kind;
    public final Object source;

    public SwitchSupplier2(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override // unnamed.Provider4
    public final Object get() {
        int i = this.kind;
        Object obj = this.source;
        // kind 0 and 1 treat source as a Provider4. Every other value treats it as a ModuleHolder.
        switch (i) {
            case 0:
                return CoroutineScopes.create(new JobContext((CancellableJob) ((Provider4) obj).get()));
            case 1:
                return new KeyValueBinding("userIdToMetricChance", ((AdapterProvider) ((Provider4) obj).get()).adapter(MapHelper.parameterized(Pair2.class, String.class, Integer.class)));
            default: {
                PreferencesHelper helper = (PreferencesHelper) ((ModuleHolder) obj).value;
                // A null helper is rejected here instead of being returned.
                AppUtils.checkProvidesNotNull(helper);
                return helper;
            }
        }
    }
}
