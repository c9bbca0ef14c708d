/*
 * Provider whose get returns the package name of the Context held in the source's primary field;
 * every kind value takes that same branch.
 */
package unnamed;

import android.content.Context;

public final class SuppliedValue implements Provider8 {
    public final int kind;
    public final Object source;

    public SuppliedValue(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default:
                return ((Context) ((HolderObject) this.source).primary).getPackageName();
        }
    }
}
