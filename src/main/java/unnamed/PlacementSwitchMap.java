/*
 * Maps PlacementType ordinals to switch cases: FOOTER to 1, PREMIUM to 2, all others 0. Each
 * NoSuchFieldError catch skips a constant that is absent at runtime.
 */
package unnamed;

public abstract class PlacementSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PlacementType.values().length];
        try {
            mapping[PlacementType.FOOTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PlacementType.PREMIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
