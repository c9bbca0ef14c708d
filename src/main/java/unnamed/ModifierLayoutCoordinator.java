/*
 * Layout coordinator that hands measuring and every intrinsic-size query to a modifier object,
 * passing itself and the wrapped coordinator each time. Drawing first draws the wrapped
 * coordinator. When the owner shows layout bounds, it then outlines this node's size if that
 * differs from the child's. A layer is created in the constructor only when the wrapped node has a
 * layer host; otherwise ensureLayer creates one lazily. A modifier whose details carry flag 0x200
 * is rejected both in the constructor and in setModifier.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
public final class ModifierLayoutCoordinator extends LayoutCoordinator {
    public static final Paint2 BOUNDS_PAINT;
    public IntrinsicMeasurer modifier;
    public ModifierLayer layer;

    public ModifierLayoutCoordinator(TrackTarget wrapped, IntrinsicMeasurer measure) {
        super(wrapped);
        this.modifier = measure;
        this.layer = wrapped.layerHost != null ? new ModifierLayer(this) : null;
        // A modifier with flag 0x200 in its details ends construction through Finalizer.fail();
        // throw null runs if fail returns.
        if ((((EventRecord) measure).details.flags & 0x200) != 0) {
            Finalizer.fail();
            throw null;
        }
    }

    /**
     * Keeps any existing layer and creates one only when none exists, so repeated calls do not
     * replace it.
     */
    @Override public final void ensureLayer() {
        ModifierLayer currentLayer = this.layer;
        if (currentLayer == null) {
            currentLayer = new ModifierLayer(this);
        }
        this.layer = currentLayer;
    }

    @Override public final Node3 measure(long constraints) {
        // Constraints are recorded before the modifier measures, and onMeasured runs only after
        // the result is stored.
        this.setMeasurementConstraints(constraints);
        IntrinsicMeasurer modifier = this.modifier;
        LayoutCoordinator wrapped = this.wrapped;
        // getClass() throws NullPointerException when there is no wrapped coordinator.
        wrapped.getClass();
        this.setMeasureResult(modifier.measure(this, wrapped, constraints));
        this.onMeasured();
        return this;
    }

    @Override public final CoordinatorLayer getLayer() {
        return this.layer;
    }

    @Override public final EventRecord getDetails() {
        return ((EventRecord) this.modifier).details;
    }

    @Override public final void drawContent(DrawCanvas canvas, LayerHandle graphicsLayer) {
        LayoutCoordinator wrapped = this.wrapped;
        wrapped.getClass();
        wrapped.draw(canvas, graphicsLayer);
        if (((ComposeScope) RegistroUtils.requireOwner(this.layoutNode)).getShowLayoutBounds()) {
            LayoutCoordinator wrapped2 = this.wrapped;
            if (wrapped2 == null) {
                return;
            }
            // Outline the bounds only where they differ from the wrapped child's
            if (!PackedSize.isEqual(this.measuredSize, wrapped2.measuredSize) || !PackedIntPair.isEqual(wrapped2.position, 0L)) {
                long size = this.measuredSize;
                // Size packs width in the high 32 bits and height in the low 32. The half-pixel
                // inset keeps the 1-pixel stroke inside the bounds; for example, a 100×40 size
                // draws from (0.5, 0.5) to (99.5, 39.5).
                canvas.drawRect(0.5f, 0.5f, (float)((int)(size >> 32)) - 0.5f, (float)((int)(size & 0xFFFFFFFFL)) - 0.5f, BOUNDS_PAINT);
            }
        }
    }

    @Override public final void placeAt(long position, float zIndex, Function1 layerBlock) {
        placeSelf(position, zIndex, layerBlock);
        // Shallow placing sets only this coordinator's own position and skips onPlaced and child
        // placement.
        if (this.shallowPlacing) {
            return;
        }
        this.onPlaced();
        // Children are placed from the stored measure result, so measure must have run before
        // placeAt.
        this.getMeasureResult().placeChildren();
        wrapped.getClass();
    }

    @Override public final int minIntrinsicWidth(int height) {
        IntrinsicMeasurer modifier = this.modifier;
        LayoutCoordinator wrapped = this.wrapped;
        wrapped.getClass();
        return modifier.minIntrinsicWidth(this, wrapped, height);
    }

    public final void setModifier(IntrinsicMeasurer value) {
        // The flag check applies only to a new, unequal modifier. An equal one is stored as is,
        // and a rejected one leaves the old modifier in place.
        if (!value.equals(this.modifier) && (((EventRecord)value).details.flags & 0x200) != 0) {
            Finalizer.fail();
            return;
        }
        this.modifier = value;
    }

    @Override public final int calculateAlignmentLine(ConfigHolder4 alignmentLine) {
        // With a layer, the value comes from the layer's alignment table, with Integer.MIN_VALUE
        // when the line is not in it. Without a layer, AbstractNode computes it.
        CoordinatorLayer currentLayer = this.layer;
        if (currentLayer != null) {
            StateRecordList alignmentLines = currentLayer.alignmentLines;
            int index = alignmentLines.findKeyIndex(alignmentLine);
            return index >= 0 ? alignmentLines.values[index] : Integer.MIN_VALUE;
        }
        return AbstractNode.calculateAlignmentLine(this, alignmentLine);
    }

    @Override public final int minIntrinsicHeight(int width) {
        IntrinsicMeasurer modifier = this.modifier;
        LayoutCoordinator wrapped = this.wrapped;
        wrapped.getClass();
        return modifier.minIntrinsicHeight(this, wrapped, width);
    }

    @Override public final int maxIntrinsicWidth(int height) {
        IntrinsicMeasurer modifier = this.modifier;
        LayoutCoordinator wrapped = this.wrapped;
        wrapped.getClass();
        return modifier.maxIntrinsicWidth(this, wrapped, height);
    }

    @Override public final int maxIntrinsicHeight(int width) {
        IntrinsicMeasurer modifier = this.modifier;
        LayoutCoordinator wrapped = this.wrapped;
        wrapped.getClass();
        return modifier.maxIntrinsicHeight(this, wrapped, width);
    }

    // Stroke paint used to outline layout bounds
    static {
        Paint2 androidPaint = MiscUtils2.createPaint();
        androidPaint.setColor(Flags.BOUNDS_COLOR);
        // The 1.0 stroke width pairs with the half-pixel inset used in drawContent.
        androidPaint.paint.setStrokeWidth(1.0f);
        androidPaint.setStyle(1);
        BOUNDS_PAINT = androidPaint;
    }
}
