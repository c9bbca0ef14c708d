/*
 * Trailing-content frame that carries a byte buffer plus its own header collection, and prints
 * both in its string form. The touch variants only forward to the parent's reference-count
 * tracking and return this object, so calls can be chained in either the trailer type or the
 * reference-counted type.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class HeaderList extends ContentHolder implements TrailerContent {
    public final FactoryHolder headers;

    @Override
    public final HeaderMap getHeaders() {
        return this.headers;
    }

    public HeaderList(final NettyByteBuf content, final boolean first) {
        super(content);
        // The first flag picks which factory backs the header holder: the holder's own FACTORY
        // when true, DeliveryListener.pool otherwise.
        this.headers = new FactoryHolder(first, first ? FactoryHolder.FACTORY : DeliveryListener.pool);
    }

    @Override
    public final LastContent touchLast() {
        super.touch();
        return this;
    }

    @Override
    public final ReferenceCountedContent touch() {
        super.touch();
        return this;
    }

    @Override
    public final ReferenceCountedContent touch(final Object obj) {
        super.touch(obj);
        return this;
    }

    @Override
    public final LastContent touchLast(final Object content) {
        super.touch(content);
        return this;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder(super.toString());
        sb.append(StringConstants.NEWLINE);
        // The iterator is cast to EntryIterator and its delegate is asked for more entries, so
        // this loop depends on the headers always handing out that iterator type.
        final Iterator i = this.headers.iterator();
        while (true) {
            final EntryIterator entryIterator = (EntryIterator) i;
            if (!entryIterator.delegate.hasNext()) {
                break;
            }
            // Each header is printed as one "name: value" line.
            Map.Entry<String, String> entry = (Map.Entry<String, String>) entryIterator.next();
            sb.append(entry.getKey());
            sb.append(": ");
            sb.append(entry.getValue());
            sb.append(StringConstants.NEWLINE);
        }
        // Removes the final newline; with no headers this strips the newline that follows the
        // parent's text.
        sb.setLength(sb.length() - 1 * StringConstants.NEWLINE.length());
        return sb.toString();
    }
}
