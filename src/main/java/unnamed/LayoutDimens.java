/*
 * Fixed layout constants: a default padding, plus expanded and collapsed heights of 58 and 40 that
 * are set once in the static initializer.
 */
package unnamed;

public abstract class LayoutDimens {
    public static final
    Padding defaultPadding =
            new Padding(24.0f, 8.0f, 24.0f, 8.0f);

    public static final float expandedHeight;
    public static final float collapsedHeight;

    static {
        expandedHeight = 58.0f;
        collapsedHeight = 40.0f;
    }
}
