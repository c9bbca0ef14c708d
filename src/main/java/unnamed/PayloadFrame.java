/*
 * Request message that carries a content buffer and a second header map. Reference counting is
 * delegated to content, so retain, release, refCnt and touch act on the buffer. Equality and a
 * cached hash cover the base request, the buffer and the extra headers.
 */
package unnamed;

public final class PayloadFrame extends ApiRequest implements PayloadMessage {
    public final NettyByteBuf content;
    public final TrieMultimap headers2;
    public int cachedHash; // cached hash code, 0 until computed

    public PayloadFrame(RequestMethod method, RequestPath path, String uri, NettyByteBuf content) {
        super(method, path, uri, false);
        AppUtils.requireNotNull(content, "content");
        this.content = content;
        this.headers2 = new TrieMultimap(false);
    }

    @Override
    public final FullMessage retain() {
        this.content.retain();
        return this;
    }

    @Override
    public final int refCnt() {
        return this.content.refCnt();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PayloadFrame) {
            PayloadFrame request = (PayloadFrame) other;
            return super.equals(request) && this.content.equals(request.content) && this.headers2.equals(request.headers2);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = this.cachedHash;
        // 0 means the hash is not computed yet, so a hash that works out to 0 is recomputed on
        // every call. Changes to headers2 made after caching do not update the stored value.
        if (hash == 0) {
            ByteBufAllocator allocator = ByteBufAllocators.DEFAULT;
            int hash2;
            // An inaccessible buffer, or one whose hash fails with ReferenceCountException,
            // contributes 31. Otherwise the contribution is the content hash plus 31, so a content
            // hash of 5 gives 36.
            if (this.content.isAccessible()) {
                try {
                    hash2 = this.content.hashCode() + 31;
                } catch (ReferenceCountException e) {
                    hash2 = 31;
                }
            } else {
                hash2 = 31;
            }
            // Combines the parts as (headers2 hash + hash2 * 31) * 31 + base hash and stores the
            // result.
            return this.cachedHash = (this.headers2.hashCode() + hash2 * 31) * 31 + super.hashCode();
        }
        return hash;
    }

    @Override
    public final HeaderMap attributes() {
        return this.headers2;
    }

    @Override
    public final FullMessage touch(Object obj) {
        this.content.touch(obj);
        return this;
    }

    @Override
    public final NettyByteBuf content() {
        return this.content;
    }

    @Override
    public final boolean release() {
        return this.content.release();
    }

    @Override
    public final String toString() {
        StringBuilder buffer = new StringBuilder(256);
        DateFormatHelper.appendName(buffer, this);
        DateFormatHelper.appendFlags(buffer, this);
        DateFormatHelper.appendValue(buffer, headers());
        DateFormatHelper.appendValue(buffer, attributes());
        DateFormatHelper.appendEnd(buffer);
        return buffer.toString();
    }
}
