package unnamed;

import com.gi.elmundo.main.fragments.marcadores.viewholder.ViewType;

/**
 * The switch table of RatingFooterViewHolder.bindRating: maps each ViewType ordinal to its case
 * (UNIVERSITY 1, GRADE 2, MASTER 3, MASTER_ONLINE 4), the same branches as RatingsFooterViewHolder.
 */
public final class RatingFooterWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ViewType.values().length];
        mapping[ViewType.UNIVERSITY.ordinal()] = 1;
        mapping[ViewType.GRADE.ordinal()] = 2;
        mapping[ViewType.MASTER.ordinal()] = 3;
        mapping[ViewType.MASTER_ONLINE.ordinal()] = 4;
        $EnumSwitchMapping$0 = mapping;
    }
}
