/*
 * Walks a snapshot of a queue built from linked arrays, from a consumer offset up to a producer
 * position; both are halved to get element indices. Each element is read from the slot found by
 * masking its index. A NEXT_BUFFER sentinel moves the walk into the linked buffer. The next
 * element is fetched ahead, in the constructor and after each call to next, so hasNext only tests
 * it for null.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class MpscQueueIterator implements Iterator {

    public final long endIndex;
    public long index;
    public AtomicReferenceArray buffer;
    public int mask;
    public Object nextElement;

    public MpscQueueIterator(AtomicReferenceArray buffer, long offset, long producerPosition) {
        endIndex = producerPosition >> 1;
        index = offset >> 1;
        this.buffer = buffer;
        // The mask is length minus 2. With a length of 9 the mask is 7, so index 9 maps to slot 1
        // and slot 8 holds the link.
        mask = buffer.length() - 2;
        nextElement = advance();
    }

    public Object advance() {
        while(index < endIndex) {
            long i = index;
            index = i + 1;
            Object element = buffer.get((int)(mask & i));
            // Empty slots are skipped, so null is never returned as an element.
            if (element == null) {
                continue;
            }

            if (element != QueueSentinels.NEXT_BUFFER) {
                return element;
            }
            // the slot just past the mask holds the link to the next buffer
            int newBufferIndex = mask + 1;
            Object nextBuffer = buffer.get(newBufferIndex);
            // A consumed or missing link ends the walk early, even if endIndex has not been
            // reached.
            if (nextBuffer == QueueSentinels.BUFFER_CONSUMED) {
                return null;
            }
            if (nextBuffer == null) {
                return null;
            }
            buffer = (AtomicReferenceArray) nextBuffer;
            mask = buffer.length() - 2;
            element = buffer.get((int)(i & mask));
           if (element != null) {
                return element;
            }
        }
        return null;
    }

    @Override
    public boolean hasNext() {
        return nextElement != null;
    }

    @Override
    public Object next() {
        Object next = nextElement;
        if (next != null) {
            nextElement = advance();
            return next;
        }
        PrebidSdkHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove");
    }
}
