/*
 * Shared constants: a default style and two sets of insets, where each compact value is exactly
 * half the expanded one.
 */
package unnamed;

import androidx.core.graphics.Insets;

public abstract class YoSpacing {
    public static final DefaultStyle defaultStyle = new DefaultStyle(SentinelSupplier.DEFAULT);

    public static final Insets expandedInsets = new Insets(0.16f, 0.24f, 0.08f, 0.24f);

    public static final Insets compactInsets = new Insets(0.08f, 0.12f, 0.04f, 0.12f);
}
