package unnamed;

import kotlin.reflect.KVariance;

/**
 * Switch table of the variance checks in SdkUtils2: indexed by the ordinal of a KVariance, it
 * gives 1 for IN, 2 for INVARIANT and 3 for OUT.
 */
public final class VarianceMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[KVariance.values().length];
        mapping[KVariance.IN.ordinal()] = 1;
        mapping[KVariance.INVARIANT.ordinal()] = 2;
        mapping[KVariance.OUT.ordinal()] = 3;
        $EnumSwitchMapping$0 = mapping;
    }

    private VarianceMappings() {
    }
}
