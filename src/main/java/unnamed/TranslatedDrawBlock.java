/*
 * Draw lambda that first draws the node's own content. It then draws the painter's current image
 * with the stored time and color filter, shifted by the offset. The translation is undone
 * afterwards, so later drawing in the same scope is not shifted.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class TranslatedDrawBlock extends Lambda implements Function1 {
    public final Offset2D offset;
    public final ValueHolder15 painter;
    public final long time;
    public final BlendModeColorFilterWrapper colorFilter;

    public TranslatedDrawBlock(Offset2D offset, ValueHolder15 painter, long time, BlendModeColorFilterWrapper colorFilter) {
        super(1);
        this.offset = offset;
        this.painter = painter;
        this.time = time;
        this.colorFilter = colorFilter;
    }

    @Override
    public final Object invoke(Object p1) {
        DrawContentScope scope = (DrawContentScope) p1;
        // Content is drawn first, so the image lands on top of it.
        scope.drawContent();
        Offset2D offset = this.offset;

        float x = offset.x;
        float y = offset.y;
        ValueHolder15 value = this.painter;
        long time = this.time;
        BlendModeColorFilterWrapper colorFilter = this.colorFilter;
        DrawState drawState = scope.drawState;

        // Draw the image shifted by the offset, then undo the shift.
        ((Transformer) drawState.drawContext.transform).translate(x, y);
        try {
            DrawUtils.drawImage(scope, (DrawableImage) value.value, time, 0L, 0.0F, colorFilter, 0, 890);
        } finally {
            ((Transformer) drawState.drawContext.transform).translate(-x, -y);
        }
        return Unit.INSTANCE;
    }
}
