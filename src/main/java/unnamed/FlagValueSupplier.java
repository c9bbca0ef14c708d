/*
 * Supplies a flag value chosen by kind. Kind 0 reads a long flag with default 16 and narrows it to
 * an int. Any other kind reads a boolean flag and boxes it. The two shared instances cover one
 * branch each.
 */
package unnamed;

import java.util.List;

public final class FlagValueSupplier implements FlagProvider {
    public static final FlagValueSupplier ATTRIBUTION_DELAY = new FlagValueSupplier(0);
    public static final FlagValueSupplier BOOLEAN_FLAG = new FlagValueSupplier(1);
    public final int kind;

    public FlagValueSupplier(int i) {
        this.kind = i;
    }

    @Override // unnamed.FlagProvider
    public final Object get2() {
        // Only 0 is special-cased: ATTRIBUTION_DELAY takes case 0, while BOOLEAN_FLAG (1), and any
        // other kind, falls to the boolean branch.
        switch (this.kind) {
            case 0: {
                List defaults = FlagDefaults.VALUES;
                FlagSupplierHolder.SUPPLIER.get();
                // The (int) cast truncates the long, so the default 16L comes back as 16, but a
                // value outside the int range would wrap.
                return (int) ((Long) FlagFactory.INSTANCE.createLong(59, "measurement.rb.attribution.max_retry_delay_seconds", 16L).get()).longValue();
            }
            default: {
                BooleanFlags flags = (BooleanFlags) BooleanFlagsHolder.INSTANCE.supplier.value;
                boolean booleanValue = (Boolean) BooleanFlags.FLAG.get();
                return new Boolean(booleanValue);
            }
        }
    }
}
