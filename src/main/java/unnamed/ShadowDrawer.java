/*
 * Drawing callback that draws one horizontal line in the stored color across the full width of the
 * scope, with the elevation converted to pixels.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
public final class ShadowDrawer extends Lambda implements Function1 {
    public final float elevation;
    public final long color;

    public ShadowDrawer(final float b2, final long i) {
        super(1);
        this.elevation = b2;
        this.color = i;
    }

    @Override
    public final Object invoke(final Object o) {
        final CanvasScope scope = (CanvasScope) o;
        final float x = scope.toPixels(this.elevation);
        // Both ends sit at y equal to half the pixel elevation. For an elevation of 8 px, the line
        // runs from (0, 4) to (width, 4), and 8 is passed as the last argument.
        final long packFloats = AssertUtil.packFloats(0.0f, scope.toPixels(this.elevation) / 2.0f);
        scope.drawLine(this.color, packFloats, AssertUtil.packFloats(SizePacking.width(scope.getSize()), scope.toPixels(this.elevation) / 2.0f), x);
        return Unit.INSTANCE;
    }
}
