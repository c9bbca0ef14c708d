/*
 * Captures a source, track index, position and buffer at construction and hands them, together
 * with the consumed target, to SourceEvents.dispatch. consume casts its argument to
 * ModifiableState, so any other target type throws ClassCastException.
 */
package unnamed;

public final class SourceEventHandler implements ThemeHolder
{
    public final Sink2 source;
    public final int trackIndex;
    public final long positionUs;
    public final NettyByteBuf buffer;
    
    public SourceEventHandler(final Sink2 source, final int trackIndex, final long positionUs, final NettyByteBuf nettyByteBuf) {
        this.source = source;
        this.trackIndex = trackIndex;
        this.positionUs = positionUs;
        this.buffer = nettyByteBuf;
    }
    
    @Override
    public final void consume(final EventTarget eventTarget) {
        final ModifiableState state = (ModifiableState)eventTarget;
        final long positionUs = this.positionUs;
        final NettyByteBuf buffer = this.buffer;
        SourceEvents.dispatch(this.source, this.trackIndex, positionUs, buffer, state);
    }
}
