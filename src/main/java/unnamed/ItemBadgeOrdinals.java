package unnamed;

/**
 * The table a Kotlin `when` over ItemBadge compiles to, as RatingDetailAdapter.getItemViewType reads it:
 * index = badge ordinal, value = the branch (1 = the ad row, which gets the ad holder's view type 4;
 * 0 = every other badge).
 */
public final class ItemBadgeOrdinals {
    public static final int[] $EnumSwitchMapping$0 = new int[ItemBadge.values().length];

    static {
        $EnumSwitchMapping$0[ItemBadge.ADS.ordinal()] = 1;
    }
}
