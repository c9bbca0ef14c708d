/*
 * Bounded queue in a ring buffer. Producers claim a slot with a compare-and-swap on the producer
 * index and then store the element. The consumer reads the slot, clears it and advances the
 * consumer index with lazySet. Because a claimed slot is filled only after the index moves, a slot
 * can briefly be null while the queue is not empty; peek and poll wait that out, and relaxedPoll
 * does not.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class BoundedArrayQueue extends ArrayQueueBase {
   public BoundedArrayQueue(int capacity) {
      super(capacity);
   }

   @Override
   public final Object relaxedPoll() {
      AtomicReferenceArray buffer = this.buffer;
      long index = this.consumerIndex;
      int offset = (int)(this.mask & index);
      Object element = buffer.get(offset);
      // A null slot here may still be mid-publish; relaxedPoll reports empty instead of waiting.
      if (element == null) {
         return null;
      } else {
         buffer.lazySet(offset, null);
         CONSUMER_INDEX_UPDATER.lazySet(this, index + 1L);
         return element;
      }
   }

   @Override
   public final boolean offer(Object element) {
      // Rejects null with NullPointerException, since a null slot means empty.
      element.getClass();
      int mask = this.mask;
      long limit = this.producerLimit;

      long current;
      while(true) {
         current = this.producerIndex;
         if (current >= limit) {
            // Recomputed from the consumer: with mask 7 and consumerIndex 10 the limit is 18, so
            // at producerIndex 18 eight slots are claimed and the offer fails.
            limit = 1L + mask + this.consumerIndex;
            if (current >= limit) {
               return false;
            }

            valueUpdater.lazySet(this, limit);
         }

         long next = 1L + current;
         if (UnsafeHolder.UNSAFE.compareAndSwapLong(this, PRODUCER_INDEX, current, next)) {
            this.buffer.lazySet((int)(current & mask), element);
            return true;
         }
      }
   }

   @Override
   public final Object peek() {
      AtomicReferenceArray buffer = this.buffer;
      long index = this.consumerIndex;
      int offset = (int)(this.mask & index);
      Object element;
      if ((element = buffer.get(offset)) == null) {
         if (index != this.producerIndex) {
            do {
               element = buffer.get(offset);
            } while(element == null);

            return element;
         }

         element = null;
      }

      return element;
   }

   @Override
   public final Object poll() {
      long index = this.consumerIndex;
      int offset = (int)(this.mask & index);
      AtomicReferenceArray buffer = this.buffer;
      Object element = buffer.get(offset);
      if (element == null) {
         if (index == this.producerIndex) {
            return null;
         }

         do {
            element = buffer.get(offset);
         } while(element == null);
      }

      buffer.lazySet(offset, null);
      CONSUMER_INDEX_UPDATER.lazySet(this, index + 1L);
      return element;
   }
}
