/*
 * Captures the arguments of a surface-rendering call so it can be replayed later as a two-argument
 * function of a composer and an int. Each invocation passes the stored values to
 * SurfaceComposables.render. The stored change flags are first ORed with 1 and passed through
 * RuntimeHelpers.spreadBits.
 */
package unnamed;


import kotlin.Unit;
import io.reactivex.Emitter;
public final class ComposableCall extends kotlin.jvm.internal.Lambda implements BiInvokable {
    public final long ambientColor;
    public final Filter2 border;
    public final boolean clip;
    public final ContentSlot colors;
    public final int changedFlags;
    public final boolean enabled;
    public final Emitter style;
    public final ResultSupplier shape;
    public final long spotColor;

    public ComposableCall(boolean enabled, ResultSupplier shape, Filter2 border, boolean clip, long ambientColor, long spotColor, Emitter style, ContentSlot colors, int changedFlags) {
        // Arity 2 matches the two parameters of invoke.
        super(2);
        this.enabled = enabled;
        this.shape = shape;
        this.border = border;
        this.clip = clip;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
        this.style = style;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    @Override // unnamed.BiInvokable
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer = (Composer2) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on before spreading; for example, flags 4 become 5.
        int flags = RuntimeHelpers.spreadBits(this.changedFlags | 1);
        SurfaceComposables.render(this.enabled, this.shape, this.border, this.clip, this.ambientColor, this.spotColor, this.style, this.colors, composer, flags);
        // Always returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
