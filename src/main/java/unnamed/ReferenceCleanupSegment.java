/*
 * Segment of a segmented concurrent hash table that takes WeakEntry objects from referenceQueue
 * once their referents are collected. drainReferenceQueue only empties the queue.
 * removeCollectedEntry unlinks polled entries from the hash chain of whichever segment owns their
 * hash, under that segment's lock, handling at most 16 per call.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ReferenceCleanupSegment extends Segment2 {
    // Receives entries whose referents have been garbage collected
    public final ReferenceQueue referenceQueue = new ReferenceQueue();

    public ReferenceCleanupSegment(SegmentTable table, int i) {
        super(table, i);
    }

    @Override
    public final void drainReferenceQueue() {
        Reference reference;
        // Entries polled here stay linked in their chains; only the queue is emptied.
        do {
            reference = this.referenceQueue.poll();
        } while (reference != null);
    }

    // Unlinks up to 16 collected entries from the hash chains of their segments.
    @Override
    public final void removeCollectedEntry() {
        int i = 0;
        do {
            Reference poll = this.referenceQueue.poll();
            if (poll == null) {
                return;
            }
            WeakEntry entry = (WeakEntry) poll;

            SegmentTable table = this.table;
            int hash = entry.getHash();
            Segment2 segment = table.segmentFor(hash);
            segment.lock();
            try {
                AtomicReferenceArray entries = segment.entries;
                // Masking with length-1 relies on a power-of-two table: hash 43 with 16 slots
                // gives 43 & 15 = 11.
                int index = hash & (entries.length() - 1);
                WeakEntry head = (WeakEntry) entries.get(index); // chain head
                WeakEntry current = head; // walker
                while (true) {
                    // An entry no longer in its chain leaves the segment unchanged but still
                    // counts toward the 16.
                    if (current == null) {
                        break;
                    }
                    if (current == entry) {
                        // removeEntry returns the head to store back in the slot, which differs
                        // from head when the removed entry was first.
                        segment.modCount++;
                        WeakEntry newHead = segment.removeEntry(head, current);
                        int newCount = segment.count - 1;
                        entries.set(index, newHead);
                        segment.count = newCount;
                        break;
                    }
                    current = current.next();
                }
            } finally {
                segment.unlock();
            }
            i++;
        } while (i != 16);
    }

    @Override
    public final Segment2 segment() {
        return this;
    }
}
