/*
 * Draws a vector image through a VectorRenderer using its own alpha and an optional color filter
 * override. Intrinsic size and the right-to-left mirroring flag live in snapshot mutable state.
 * When the flag is set and the layout is right-to-left, onDraw mirrors the canvas horizontally.
 * Every draw copies the counter's current value into lastFrame.
 */
package unnamed;

public final class PainterNode2 extends PainterNode {
    /**
     * Set by applyShader. While null, onDraw falls back to the renderer's colorFilterState.
     */
    public BlendModeColorFilterWrapper painter2;
    public float alpha2;
    public final IntState counter;
    public final VectorRenderer delegate;
    /**
     * Stays -1 until the first draw, then holds the counter value seen at the last draw.
     */
    public int lastFrame;
    /**
     * Holds a PackedSize, starting from packed value 0L, which getIntrinsicSize unwraps.
     */
    public final androidx.compose.runtime.MutableState sizeState;
    public final androidx.compose.runtime.MutableState flipForRtl;

    public PainterNode2(final VectorGroup image) {
        this.sizeState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new PackedSize(0L), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.flipForRtl = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        final VectorRenderer clipPathAnimator = new VectorRenderer(image);
        // The invalidate callback is attached before the renderer is stored, with this painter
        // captured in the DispatchLambda.
        clipPathAnimator.invalidateCallback = new DispatchLambda(15, this);
        this.delegate = clipPathAnimator;
        this.counter = new IntState(0);
        this.alpha2 = 1.0f;
        this.lastFrame = -1;
    }

    @Override
    public final void setAlpha(final float n) {
        this.alpha2 = n;
    }

    @Override
    public final void applyShader(final BlendModeColorFilterWrapper blendModeColorFilterWrapper) {
        this.painter2 = blendModeColorFilterWrapper;
    }

    @Override
    public final long getIntrinsicSize() {
        return ((PackedSize) this.sizeState.getValue()).packedValue;
    }

    @Override
    public final void onDraw(final DrawScope scope) {
        final BlendModeColorFilterWrapper blendModeColorFilterWrapper = this.painter2;
        final VectorRenderer delegate = this.delegate;
        BlendModeColorFilterWrapper blendModeColorFilterWrapper2;
        if ((blendModeColorFilterWrapper2 = blendModeColorFilterWrapper) == null) {
            blendModeColorFilterWrapper2 = (BlendModeColorFilterWrapper) delegate.colorFilterState.getValue();
        }
        // Mirror horizontally around the center when drawing right-to-left.
        if (((Boolean) this.flipForRtl.getValue()).booleanValue() && scope.getLayoutDirection() == LayoutDirection.Rtl) {
            final long center = scope.getCenter();
            final MulTable drawContext = scope.getDrawContext();
            final long size = drawContext.getSize();
            // The canvas state is saved before the flip, and the finally block restores it and the
            // original size. A throwing draw therefore cannot leave the canvas mirrored.
            drawContext.getCanvas().save();
            try {
                ((CallbackDispatcher) drawContext.transform).transformAroundPivot(-1.0f, 1.0f, center);
                delegate.draw(scope, this.alpha2, blendModeColorFilterWrapper2);
            } finally {
                drawContext.getCanvas().restore();
                drawContext.setSize(size);
            }
        }
        else {
            delegate.draw(scope, this.alpha2, blendModeColorFilterWrapper2);
        }
        this.lastFrame = this.counter.getIntValue();
    }
}
