/*
 * One segment of a channel-like queue with SEGMENT_SIZE slots, each using two adjacent cells of
 * one AtomicReferenceArray: the element at 2*i and the slot state or waiter at 2*i+1. process
 * cancels a slot: indexes from SEGMENT_SIZE upward are sender slots, lower ones receiver slots. A
 * waiting slot is switched to an interrupted state by compare-and-set, its element cleared and the
 * segment marked cleaned, and a sender's dropped element goes to the queue's onUndeliveredElement
 * if that is set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SlotSegment extends RefCountedNode {

    public final Channel2 queue;
    public final AtomicReferenceArray slots;

    public SlotSegment(long id, SlotSegment previous, Channel2 queue, int pointers) {
        super(id, previous, pointers);
        this.queue = queue;
        // Two cells per slot, hence twice SEGMENT_SIZE.
        this.slots = new AtomicReferenceArray<>(SlotStates.SEGMENT_SIZE * 2);
    }

    @Override
    public final int expectedCount() {
        return SlotStates.SEGMENT_SIZE;
    }

    @Override
    public final void process(int index, ElementContext context) {
        int segmentSize = SlotStates.SEGMENT_SIZE;
        boolean isSender;
        // If SEGMENT_SIZE were 32, index 35 would be sender slot 3, element cell 6 and state cell
        // 7.
        if (index >= segmentSize) {
            isSender = true;
        } else {
            isSender = false;
        }
        if (isSender) {
            index -= segmentSize;
        }
        int elementIndex = index * 2;
        // Read once before the state changes, so the undelivered callback still gets the element
        // after its cell is cleared.
        Object element = this.slots.get(elementIndex);
        while (true) {
            Object state = this.getState(index);
            boolean waiting = state instanceof ClickCallback;
            Channel2 queue = this.queue;
            if (!waiting && !(state instanceof WaiterEbEvent)) {
                if (state != SlotStates.INTERRUPTED_SEND && state != SlotStates.INTERRUPTED_RECEIVE) {
                    // another party is resuming this slot, wait for it to settle
                    if (state == SlotStates.RESUMING_SEND || state == SlotStates.RESUMING_RECEIVE) {
                        continue;
                    }
                    // Done, buffered or closed slots need no action; any other state fails through
                    // StateChecks.
                    if (state != SlotStates.DONE && state != SlotStates.BUFFERED && state != SlotStates.CLOSED) {
                        StateChecks.fail(state, "unexpected state: ");
                        return;
                    }
                } else {
                    // An already interrupted slot only has its element cleared, and a sender's
                    // element is reported as undelivered.
                    this.setElement(index, null);
                    if (isSender) {
                        queue.getClass();
                        Function1 onUndelivered = queue.onUndeliveredElement;
                        if (onUndelivered != null) {
                            SdkUtils.callOnUndelivered(onUndelivered, element, context);
                            return;
                        }
                    }
                }
            } else {
                // A lost race re-reads the state and starts over.
                if (!this.casState(index, state, isSender ? SlotStates.INTERRUPTED_SEND : SlotStates.INTERRUPTED_RECEIVE)) {
                    continue;
                }
                this.setElement(index, null);
                // The queue is told only when a receiver slot is cancelled; markCleaned runs
                // either way.
                this.tryAdvance(index, !isSender);
                if (isSender) {
                    queue.getClass();
                    Function1 onUndelivered = queue.onUndeliveredElement;
                    if (onUndelivered != null) {
                        SdkUtils.callOnUndelivered(onUndelivered, element, context);
                    }
                }
            }
            return;
        }
    }

    public final boolean casState(int index, Object expected, Object update) {
        // Retries while the cell still holds expected; returns false once it holds something else.
        int stateIndex = index * 2 + 1;
        AtomicReferenceArray slots;
        do {
            slots = this.slots;
            if (slots.compareAndSet(stateIndex, expected, update)) {
                return true;
            }
        } while (slots.get(stateIndex) == expected);
        return false;
    }

    public final Object getState(int index) {
        return this.slots.get(index * 2 + 1);
    }

    public final void setElement(int index, Object element) {
        this.slots.set(index * 2, element);
    }

    /**
     * Writes the waiter into the same cell getState reads, unconditionally.
     */
    public final void setWaiter(int index, Object waiter) {
        this.slots.set(index * 2 + 1, waiter);
    }

    public final void tryAdvance(int index, boolean notify) {
        if (notify) {
            Channel2 queue = this.queue;
            queue.getClass();
            long segmentSize = SlotStates.SEGMENT_SIZE;
            // Global slot number: sequence 2, SEGMENT_SIZE 32 and index 5 give 69.
            queue.onSlotCleaned(this.sequence * segmentSize + index);
        }

        this.markCleaned();
    }
}
