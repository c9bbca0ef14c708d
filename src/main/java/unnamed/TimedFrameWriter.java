/*
 * Accumulates header block fragments into the holder kept in the inherited value field. Once z is
 * true it decodes the collected headers and reports a headers-read event with the stream settings
 * stored at construction.
 */
package unnamed;

public final class TimedFrameWriter extends CodedStateBase {

    public final int sequence;
    public final ChannelContext target;
    public final int sampleCount;
    public final short priority;
    public final boolean enabled;
    public final int limit;
    public final FrameFlags filter;

    public TimedFrameWriter(FrameDecoder stream, int sequence, ChannelContext target, int sampleCount, short priority, boolean enabled, int limit, FrameFlags filter) {
        super(stream);
        this.sequence = sequence;
        this.target = target;
        this.sampleCount = sampleCount;
        this.priority = priority;
        this.enabled = enabled;
        this.limit = limit;
        this.filter = filter;
    }

    @Override
    public final int getWriteIndex() {
        return sequence;
    }

    @Override
    public final void writeGroup(boolean z, NettyByteBuf composite, int padding, FrameListener context) throws ExceptionBase {
        MultiHolder holder = (MultiHolder) this.value;
        // Each fragment is appended with its padding and the target's allocator; z is passed along
        // and also decides whether decoding happens.
        holder.appendData(composite, padding, target.alloc(), z);
        if (z) {
            HeaderBlock headers = holder.decodeHeaders();
            // The final argument is what filter.isSet returns for the value 1.
            context.onHeadersRead(target, sequence, headers, sampleCount, priority, enabled, limit, filter.isSet((short) 1));
        }
    }
}
