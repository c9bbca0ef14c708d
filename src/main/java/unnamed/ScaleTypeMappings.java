package unnamed;

import android.widget.ImageView;

/**
 * The switch table ImageUtils.getScaleCategory reads, indexed by ImageView.ScaleType ordinal: the
 * four fitting scale types (FIT_START, FIT_CENTER, FIT_END, CENTER_INSIDE) map to 1-4 and give
 * category 2 (fit); every other type maps to 0 and gives category 1 (fill).
 */
public final class ScaleTypeMappings {
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] mapping = new int[ImageView.ScaleType.values().length];
        mapping[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        mapping[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        mapping[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        mapping[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        $EnumSwitchMapping$1 = mapping;
    }

    private ScaleTypeMappings() {
    }
}
