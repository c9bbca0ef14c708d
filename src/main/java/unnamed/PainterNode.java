/*
 * A base for painters. draw() tells subclasses about alpha or shader only when they change,
 * adjusts the draw target by the difference between the scope size and the content size, calls
 * onDraw when something is visible, and reverses the adjustment afterwards in a finally block.
 */
package unnamed;

public abstract class PainterNode {
    public float alpha = 1.0f;
    public BlendModeColorFilterWrapper shader;
    public LayoutDirectionMode layoutDirection = LayoutDirectionMode.Ltr;
    public Paint2 painter;

    public abstract void applyShader(BlendModeColorFilterWrapper shader);

    public abstract long getIntrinsicSize();

    public abstract void onDraw(DrawScope drawScope);

    public abstract void setAlpha(float alpha);

    public final void draw(DrawScope drawScope, long j, float alpha, BlendModeColorFilterWrapper shader) {
        if (this.alpha != alpha) {
            setAlpha(alpha);
            this.alpha = alpha;
        }
        // The null-tolerant comparison means a null shader passed again is not reapplied.
        if (!StringUtils3.areEqual(this.shader, shader)) {
            applyShader(shader);
            this.shader = shader;
        }
        LayoutDirectionMode layoutDirection = drawScope.getLayoutDirection();
        // The layout direction is only recorded here; subclasses are not told of the change.
        if (this.layoutDirection != layoutDirection) {
            this.layoutDirection = layoutDirection;
        }
        // Sizes pack width into the high 32 bits and height into the low 32 bits as float bits; a
        // 100x50 scope and a 60x50 content size j give m = 40 and m2 = 0.
        float m = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - Float.intBitsToFloat((int) (j >> 32));
        float m2 = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) - Float.intBitsToFloat((int) (j & 4294967295L));
        ((InsetTransform) drawScope.getDrawContext().target).setScrollBounds(0.0f, 0.0f, m, m2);
        try {
            // Nothing is drawn when alpha is 0 or less or either dimension of j is not positive,
            // but the finally block still undoes the adjustment.
            if (alpha > 0.0f) {
                if (Float.intBitsToFloat((int) (j >> 32)) > 0.0f) {
                    if (Float.intBitsToFloat((int) (j & 4294967295L)) > 0.0f) {
                        onDraw(drawScope);
                        return;
                    }
                }
            }
        } finally {
            ((InsetTransform) drawScope.getDrawContext().target).setScrollBounds(-0.0f, -0.0f, -m, -m2);
        }
    }
}
