/*
 * Caches text measurement state for one paragraph. getLayout builds ParagraphIntrinsics lazily and
 * reuses it while the direction is unchanged and the layout is not stale. layoutAt wraps that
 * layout with line settings into a TextState, and getLineCount memoizes the count per width.
 * setDensity must supply a density before the first layout, and a changed density clears the
 * derived state.
 */
package unnamed;


import kotlin.collections.EmptyList;
import androidx.core.graphics.ColorUtils;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.text.ParagraphIntrinsics;
public final class ParagraphLayoutCache {
    /**
     * cachedWidth and cachedLines use -1 to mean nothing is cached.
     */
    public int cachedLines;
    public int cachedWidth;
    // packed density and font scale of the last density
    public long constraints;
    public Density density;
    public boolean didOverflow;
    public LineConstrainer constrainer;
    public FontFamilyResolver fontFamilyResolver;
    public TextState intrinsics;
    public long intrinsicSize;
    public ParagraphIntrinsics layout;
    public long layoutSize;
    public TextDirection layoutDirection;
    public int maxLines;
    public int minLines;
    public boolean overflow;
    public int paragraph;
    public TextStyle style;
    public String text;

    public ParagraphLayoutCache(String text, TextStyle style, FontFamilyResolver fontFamilyResolver, int maxLines, boolean overflow, int paragraph, int minLines) {
        this.text = text;
        this.style = style;
        this.fontFamilyResolver = fontFamilyResolver;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.paragraph = paragraph;
        this.minLines = minLines;
        this.constraints = PackedFloats.UNSET_PACKED;
        this.intrinsicSize = ColorUtils.packIntSize(0, 0);
        this.layoutSize = Constraints.pack(0, 0, 0, 0);
        this.cachedWidth = -1;
        this.cachedLines = -1;
    }

    public final TextState layoutAt(long bounds, TextDirection textDirection) {
        ParagraphIntrinsics layout = getLayout(textDirection);
        long resolveDimension = AudioFrameUtils.resolveDimension(bounds, this.overflow, this.maxLines, layout.getWidth());
        boolean overflow = this.overflow;
        int maxLines = this.maxLines;
        int paragraph = this.paragraph;
        int lines;
        if ((!overflow && maxLines == 2) || paragraph < 1) {
            lines = 1;
        } else {
            lines = paragraph;
        }
        int mode;
        // mode depends only on maxLines: 2 maps to 2, and every other value maps to 1.
        if (maxLines == 2) {
            mode = 2;
        } else {
            mode = 1;
        }
        return new TextState((ParagraphIntrinsicsImpl) layout, lines, mode, resolveDimension);
    }

    /**
     * Drops derived layout state but keeps text, style, line settings and density.
     */
    public final void clear() {
        this.intrinsics = null;
        this.layout = null;
        this.layoutDirection = null;
        this.cachedWidth = -1;
        this.cachedLines = -1;
        this.layoutSize = Constraints.pack(0, 0, 0, 0);
        this.intrinsicSize = ColorUtils.packIntSize(0, 0);
        this.didOverflow = false;
    }

    public final int getLineCount(int width, TextDirection textDirection) {
        // The cache key is width alone, so the same width with a different textDirection returns
        // the stored count. A width of -1 never hits the cache.
        if (width == this.cachedWidth && width != -1) {
            return this.cachedLines;
        }
        int lineCount = FocusFinder.lineCount(layoutAt(Constraints.create(0, width, 0, Integer.MAX_VALUE), textDirection).getLineCount());
        this.cachedWidth = width;
        this.cachedLines = lineCount;
        return lineCount;
    }

    /**
     * Density and font scale are packed into one long for comparison. The first call only stores
     * the value, and a later equal non-null value, such as 2.0 and 1.0 twice, changes nothing. A
     * different value, or null after a density was set, is stored and triggers clear().
     */
    public final void setDensity(Density density) {
        long packFloats;
        Density previous = this.density;
        if (density != null) {
            int stable = PackedFloats.$stable;
            packFloats = PackedFloats.packFloats(density.getDensity(), density.getFontScale());
        } else {
            packFloats = PackedFloats.UNSET_PACKED;
        }
        if (previous == null) {
            this.density = density;
            this.constraints = packFloats;
        } else if (density != null && this.constraints == packFloats) {
        } else {
            this.density = density;
            this.constraints = packFloats;
            clear();
        }
    }

    public final ParagraphIntrinsics getLayout(TextDirection textDirection) {
        ParagraphIntrinsics paragraphIntrinsics = this.layout;
        if (paragraphIntrinsics != null && textDirection == this.layoutDirection && !paragraphIntrinsics.isStale()) {
            return paragraphIntrinsics;
        }
        this.layoutDirection = textDirection;
        androidx.compose.ui.text.TextStyle resolvedStyle = androidx.compose.ui.text.TextStyleKt.resolveDefaults(this.style, textDirection);
        Density density = this.density;
        // Throws NullPointerException if setDensity has not supplied a density yet.
        density.getClass();
        ParagraphIntrinsicsImpl created = new ParagraphIntrinsicsImpl(this.text, resolvedStyle, EmptyList.INSTANCE, EmptyList.INSTANCE, this.fontFamilyResolver, density);
        this.layout = created;
        return created;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ParagraphLayoutCache(paragraph=");
        builder.append(this.intrinsics != null ? "<paragraph>" : "null");
        builder.append(", lastDensity=");
        long packed = this.constraints;
        int stable = PackedFloats.$stable;
        // The high 32 bits are read back as density and the low 32 bits as font scale.
        builder.append((Object) ("InlineDensity(density=" + Float.intBitsToFloat((int) (packed >> 32)) + ", fontScale=" + Float.intBitsToFloat((int) (packed & 4294967295L)) + ")"));
        builder.append(')');
        return builder.toString();
    }
}
