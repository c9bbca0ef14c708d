/*
 * Provider that, whatever kind it was built with, unwraps a PreferencesHelper from a ModuleHolder
 * and returns it.
 */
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
        // Every kind treats source as a ModuleHolder.
        switch (i) {
            default: {
                // The cast throws ClassCastException when source is not a ModuleHolder or its
                // value is not a PreferencesHelper; kind plays no part in the result.
                PreferencesHelper helper = (PreferencesHelper) ((ModuleHolder) obj).value;
                AppUtils.checkProvidesNotNull(helper);
                return helper;
            }
        }
    }
}
