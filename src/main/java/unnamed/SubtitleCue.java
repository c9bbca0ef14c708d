package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.SpannedString;
import android.text.Spanned;

/**
 * One subtitle cue: either text or a bitmap, with its placement on the display. Float fields use
 * -3.4028235E38F (-Float.MAX_VALUE) and int fields Integer.MIN_VALUE to mark a value as unset.
 * The KEY_ constants name the Bundle entries MultiTypeAdapter restores a cue from; each is the
 * field's number in base 36.
 */
public final class SubtitleCue implements BundleValue {
    public static final String KEY_TEXT = Integer.toString(0, Character.MAX_RADIX);
    public static final String KEY_TEXT_ALIGNMENT = Integer.toString(1, Character.MAX_RADIX);
    public static final String KEY_MULTI_ROW_ALIGNMENT = Integer.toString(2, Character.MAX_RADIX);
    public static final String KEY_BITMAP = Integer.toString(3, Character.MAX_RADIX);
    public static final String KEY_LINE = Integer.toString(4, Character.MAX_RADIX);
    public static final String KEY_LINE_TYPE = Integer.toString(5, Character.MAX_RADIX);
    public static final String KEY_LINE_ANCHOR = Integer.toString(6, Character.MAX_RADIX);
    public static final String KEY_POSITION = Integer.toString(7, Character.MAX_RADIX);
    public static final String KEY_POSITION_ANCHOR = Integer.toString(8, Character.MAX_RADIX);
    public static final String KEY_TEXT_SIZE_TYPE = Integer.toString(9, Character.MAX_RADIX);
    public static final String KEY_TEXT_SIZE = Integer.toString(10, Character.MAX_RADIX);
    public static final String KEY_SIZE = Integer.toString(11, Character.MAX_RADIX);
    public static final String KEY_BITMAP_HEIGHT = Integer.toString(12, Character.MAX_RADIX);
    public static final String KEY_WINDOW_COLOR = Integer.toString(13, Character.MAX_RADIX);
    public static final String KEY_WINDOW_COLOR_SET = Integer.toString(14, Character.MAX_RADIX);
    public static final String KEY_VERTICAL_TYPE = Integer.toString(15, Character.MAX_RADIX);
    public static final String KEY_SHEAR_DEGREES = Integer.toString(16, Character.MAX_RADIX);

    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;
    public final float shearDegrees;

    public SubtitleCue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize,
            float size, float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType, float shearDegrees) {
        // Styled text is copied into an immutable SpannedString; other text is kept as a String.
        if (text instanceof Spanned) {
            this.text = SpannedString.valueOf(text);
        } else if (text != null) {
            this.text = text.toString();
        } else {
            this.text = null;
        }
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }
}
