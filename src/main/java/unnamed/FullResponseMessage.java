/*
 * Response message that owns a body buffer and trailing headers on top of the status, version and
 * headers kept by StatusedMessage. Reference counting is handed entirely to the body buffer, so
 * retain, release, touch and refCnt all act on it. copyMessage builds a separate message from
 * copies of the body and both header maps. equals and hashCode extend the parent's versions with
 * body and trailers, and the hash is kept after its first computation.
 */
package unnamed;

public final class FullResponseMessage extends StatusedMessage implements FullMessage {

    public final NettyByteBuf content;
    public final HeaderMap trailingHeaders;
    /**
     * 0 means not yet computed; a hash that itself comes out as 0 is recomputed on each call.
     */
    public int hashCodeCache;

    public FullMessage copyMessage() {
        NettyByteBuf copiedContent = this.content.copy();
        ResponseStatus status = this.status;
        DefaultHeaderMap headersCopy = this.headers.copy();
        DefaultHeaderMap trailersCopy = this.trailingHeaders.copy();
        FullResponseMessage full = new FullResponseMessage(this.version, status, copiedContent, headersCopy, trailersCopy);
        // The decoder result is carried over so the copy reports the same decode outcome.
        full.setDecoderResult(this.decoderResult);
        return full;
    }

    @Override
    public NettyByteBuf content() {
        return this.content;
    }

    @Override
    public HeaderMap trailers() {
        return trailingHeaders;
    }

    @Override
    public FullMessage retain() {
        this.content.retain();
        return this;
    }

    @Override
    public RefCounted touch(Object obj) {
        this.content.touch(obj);
        return this;
    }

    @Override
    public int refCnt() {
        return this.content.refCnt();
    }

    @Override
    public boolean release() {
        return this.content.release();
    }

    @Override
    public int hashCode() {
        int i2 = this.hashCodeCache;
        if (i2 == 0) {
            BufferAllocator allocator = BufferUtils.defaultAllocator;
            int i3 = 31;
            NettyByteBuf byteBuf = this.content;
            // An inaccessible body, or one whose hashCode throws ReferenceCountException, adds
            // nothing and i3 stays 31.
            if (byteBuf.isAccessible()) {
                try {
                    i3 = byteBuf.hashCode() + 31;
                } catch (ReferenceCountException unused) {
                }
            }
            // Example: a body hash of 5 gives i3 = 36, then 31 * (31 * 36 + trailer hash) + parent
            // hash is stored and returned.
            return this.hashCodeCache = 31 * ((31 * i3) + this.trailingHeaders.hashCode()) + super.hashCode();
        }
        return i2;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FullResponseMessage)) {
            return false;
        }
        FullResponseMessage other = (FullResponseMessage) obj;
        // Parent fields are compared first, then body, then trailers; any mismatch ends the check.
        if (!super.equals(other)) {
            return false;
        }
        if (!this.content.equals(other.content)) {
            return false;
        }
        return this.trailingHeaders.equals(other.trailingHeaders);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(256);
        MessageFormatting.appendCommon(sb, this);
        sb.append(protocolVersion());
        sb.append(' ');
        sb.append(status());
        sb.append(StringConstants.NEWLINE);
        MessageFormatting.appendHeaders(sb, headers());
        MessageFormatting.appendHeaders(sb, trailers());
        MessageFormatting.removeLastNewLine(sb);
        return sb.toString();
    }

    public FullResponseMessage(MessageVersion messageVersion, ResponseStatus responseStatus, NettyByteBuf byteBuf, boolean z) {
        super(messageVersion, responseStatus, z);
        AppUtils.requireNotNull(byteBuf, "content");
        this.content = byteBuf;
        // Trailers start empty and are built with the same flag that the parent constructor
        // receives.
        this.trailingHeaders = new DefaultHeaderMap(z);
    }

    public FullResponseMessage(MessageVersion messageVersion, ResponseStatus responseStatus, NettyByteBuf byteBuf, HeaderMap headerMap, HeaderMap headerMap2) {
        // Status is assigned here after the parent takes version and headers; a null status,
        // content or trailers is rejected.
        super(messageVersion, headerMap);
        AppUtils.requireNotNull(responseStatus, "status");
        this.status = responseStatus;
        AppUtils.requireNotNull(byteBuf, "content");
        this.content = byteBuf;
        AppUtils.requireNotNull(headerMap2, "trailingHeaders");
        this.trailingHeaders = headerMap2;
    }
}
