/*
 * Pairs a color and a blend mode with the platform ColorFilter built from them once, in the
 * constructor. Equality, hashing and the text form use only the color and the mode, so two
 * wrappers built from the same inputs are equal even though each holds its own filter object.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class BlendModeColorFilterWrapper {
    public final int blendMode;
    public final long color;
    public final ColorFilter filter;

    /**
     * The long color becomes an ARGB int on both paths. API 29 and later gets a blend-mode filter,
     * and older releases fall back to a PorterDuff mode mapped from the same int.
     */
    public BlendModeColorFilterWrapper(long j, int i) {
        ColorFilter colorFilter;
        if (Build.VERSION.SDK_INT >= 29) {
            BlendModeFilters.init();
            colorFilter = BlendModeFilters.create(BaseParser.toArgb(j), ColorUtils2.toBlendMode(i));
        } else {
            colorFilter = new PorterDuffColorFilter(BaseParser.toArgb(j), ColorUtils2.toPorterDuffMode(i));
        }
        this.filter = colorFilter;
        this.color = j;
        this.blendMode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BlendModeColorFilterWrapper) {
                BlendModeColorFilterWrapper blendModeColorFilterWrapper = (BlendModeColorFilterWrapper) obj;
                int i = Flags.defaultValue;
                // The filter field is not compared because it is derived from these two values.
                if (ColorUtils.areEqual(this.color, blendModeColorFilterWrapper.color) && this.blendMode == blendModeColorFilterWrapper.blendMode) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Flags.defaultValue;
        return Integer.hashCode(this.blendMode) + (Long.hashCode(this.color) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BlendModeColorFilter(color=");
        CommonHelpers2.appendColor(this.color, ", blendMode=", sb);
        sb.append((Object) CollectionViews.blendModeName(this.blendMode));
        sb.append(')');
        return sb.toString();
    }
}
