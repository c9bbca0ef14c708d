/*
 * Fills a background in a color, as a plain rectangle or as a shape's outline, and then draws the
 * node's content. For non-rectangular shapes it caches the computed outline with the size, layout
 * direction and shape it was built for. The outline is recomputed under read observation only when
 * one of those three changes. onReset clears the cache and requests a redraw. An outline is
 * painted as a rectangle, a rounded rectangle or a path, depending on its type.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;
import androidx.compose.material3.ShapeDefaults;

public final class BackgroundDrawNode extends EventRecord implements DrawingNode, ReadObserverNode {
    public NodeShape brush;
    public ValueSource cachedPainter;
    /**
     * Packed color. When it equals Flags.unspecified no fill is drawn, but the content still is.
     */
    public long color;
    public NodeShape lastBrush;
    public LayoutDirectionKind layoutDirection;
    /**
     * Packed canvas size that the cached outline was built for.
     */
    public long size;

    @Override // unnamed.DrawingNode
    public final void draw(NodeDrawScope scope) {
        CanvasScope canvas = scope.canvasScope;
        // The rectangle shape skips the outline cache entirely.
        if (this.brush == ShapeDefaults.rectangle) {
            if (!ColorUtils.same(this.color, Flags.unspecified)) {
                DrawDefaults.drawRect(scope, this.color, 0L, 126);
            }
        } else {
            Shared shared = Shared.INSTANCE;
            ValueHolder15 outlineRef = new ValueHolder15();
            // The cached outline is reused while size, direction and shape are unchanged
            if (SizeUtils.same(canvas.getSize(), this.size) && scope.getLayoutDirection() == this.layoutDirection && StringUtils3.equal(this.lastBrush, this.brush)) {
                ValueSource cache = this.cachedPainter;
                cache.getClass();
                outlineRef.value = cache;
            } else {
                // A fresh outline is written into outlineRef through LocaleUtils.observeReads,
                // with this node passed as the observer.
                LocaleUtils.observeReads(this, new OutlineComputation(outlineRef, this, scope));
            }
            // The cache keys are refreshed on each draw, so the next frame compares against the
            // values used now.
            this.cachedPainter = (ValueSource) outlineRef.value;
            this.size = canvas.getSize();
            this.layoutDirection = scope.getLayoutDirection();
            this.lastBrush = this.brush;
            Object obj = outlineRef.value;
            obj.getClass();
            ValueSource outline = (ValueSource) obj;
            if (!ColorUtils.same(this.color, Flags.unspecified)) {
                long c = this.color;
                if (outline instanceof RectOutline) {
                    RectBounds rect = ((RectOutline) outline).rect;
                    // Packs x into the high 32 bits and y into the low 32 bits as raw float bits.
                    // The mask stops a negative y's sign bits from overwriting the high half.
                    long topLeft = ((long) Float.floatToRawIntBits(rect.x) << 32) | (Float.floatToRawIntBits(rect.y) & 4294967295L);
                    scope.fillRect(c, topLeft, RectMath.sizeOf(rect), shared, 3);
                } else if (outline instanceof RoundedOutline) {
                    PathHandle path = ((RoundedOutline) outline).handle;
                    // A rounded outline with a ready path is filled as that path. Otherwise a
                    // round rect is drawn directly.
                    if (path != null) {
                        scope.fillPath(path, c, shared);
                    } else {
                        RoundedBounds roundRect = ((RoundedOutline) outline).bounds;
                        float top = roundRect.rectTop;
                        float left = roundRect.rectLeft;
                        // Only the high 32 bits of bottomLeftRadius are read. That one radius is
                        // used for both rx and ry on every corner.
                        float radius = Float.intBitsToFloat((int) (roundRect.bottomLeftRadius >> 32));
                        long origin = ((long) Float.floatToRawIntBits(left) << 32) | (Float.floatToRawIntBits(top) & 4294967295L);
                        float width = roundRect.rectRight - left;
                        float height = roundRect.rectBottom - top;
                        long extent = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
                        long radii = ((long) Float.floatToRawIntBits(radius) << 32) | (4294967295L & Float.floatToRawIntBits(radius));
                        CanvasTarget target = canvas.drawParams.target;
                        // Unpacks origin and extent into left, top, right = left + width and
                        // bottom = top + height. For example, left 2 and width 10 give right 12.
                        target.drawRoundRect(Float.intBitsToFloat((int) (origin >> 32)), Float.intBitsToFloat((int) (origin & 4294967295L)), Float.intBitsToFloat((int) (origin >> 32)) + Float.intBitsToFloat((int) (extent >> 32)), Float.intBitsToFloat((int) (origin & 4294967295L)) + Float.intBitsToFloat((int) (extent & 4294967295L)), Float.intBitsToFloat((int) (radii >> 32)), Float.intBitsToFloat((int) (radii & 4294967295L)), CanvasScope.paintFor(canvas, c, shared, 3));
                    }
                } else {
                    // Any other outline type goes to Errors.noWhenBranch and returns without
                    // drawing the content.
                    if (!(outline instanceof GenericOutline)) {
                        Errors.noWhenBranch();
                        return;
                    }
                    scope.fillPath(((GenericOutline) outline).path, c, shared);
                }
            }
        }
        // Content is drawn after the background, so it appears on top of it.
        scope.drawContent();
    }

    @Override // unnamed.ReadObserverNode
    public final void onReset() {
        // Both halves NaN: size not known yet
        this.size = 9205357640488583168L;
        this.layoutDirection = null;
        this.cachedPainter = null;
        this.lastBrush = null;
        DrawInvalidation.invalidate(this);
    }
}
