/*
 * Receives channel elements through a two-call protocol: hasNext2 claims the next receive cell and
 * either takes its element at once or suspends the caller until the cell is filled or the channel
 * closes, then records the outcome in state; next returns that outcome and resets state. While the
 * caller is suspended, continuation holds it and the iterator itself is offered to the channel as
 * the cell's waiter, with onSelected tying the caller's cancellation to that cell.
 */
package unnamed;

public final class ChannelIterator implements ClickCallback {
    public final Channel2 channel;

    /**
     * Holds NO_RESULT when no outcome is stored, CLOSED after the channel was found closed, or
     * else the element fetched by hasNext2 and not yet taken by next.
     */
    public Object state;

    /**
     * The caller suspended in hasNext2; it is set before the cell is offered with this iterator as
     * waiter, and cleared once an element arrives or a close is seen.
     */
    public ResumableContinuation continuation;

    public ChannelIterator(Channel2 channel) {
        this.channel = channel;
        this.state = ChannelSymbols.NO_RESULT;
    }

    /**
     * Passes the segment and cell index to the waiting continuation's invokeOnCancellation, and
     * does nothing when no continuation is stored.
     */
    @Override
    public final void onSelected(RefCountedNode segment, int index) {
        ResumableContinuation continuation = this.continuation;
        if (continuation != null) {
            continuation.invokeOnCancellation(segment, index);
        }
    }

    /**
     * Returns a Boolean when the answer is known without waiting, otherwise whatever
     * cont.getResult() gives. An element still stored in state from an earlier call answers true
     * without claiming another cell, while CLOSED is fetched again so a closed channel keeps
     * answering false. A non-null close cause is thrown instead of returning false.
     */
    public final Object hasNext2(Continuation2 continuation2) {
        try {
            boolean hasValue = true;
            Object state = this.state;
            ClientContext noResult = ChannelSymbols.NO_RESULT;
            if (state == noResult || state == ChannelSymbols.CLOSED) {
                ChannelSegment segment = (ChannelSegment) Channel2.RECEIVE_SEGMENT.get(channel);

                while (true) {
                    if (channel.isClosedForReceive()) {
                        this.state = ChannelSymbols.CLOSED;
                        Throwable cause = channel.closeCause();
                        if (cause != null) {
                            int recoveryMode = RecoveryFlags.mode;
                            throw cause;
                        }
                        hasValue = false;
                        break;
                    }
                    // Claims a global cell number; the quotient picks the segment and the
                    // remainder the cell within it, so with a segment size of 32, number 70 would
                    // be segment 2, cell 6.
                    long internalResult = Channel2.RECEIVERS.getAndIncrement(channel);
                    long segmentId = internalResult / ChannelSymbols.SEGMENT_SIZE;
                    int index = (int) (internalResult % ChannelSymbols.SEGMENT_SIZE);
                    if (segment.id != segmentId) {
                        // A null segment sends the loop back to the close check and a fresh cell
                        // number, leaving the claimed one behind.
                        ChannelSegment segment2 = channel.findReceiveSegment(segmentId, segment);
                        if (segment2 == null) {
                            continue;
                        }
                        segment = segment2;
                    }
                    // No waiter is passed on this first try, so the cell yields an element, FAILED
                    // or SUSPEND_NO_WAITER, and SUSPEND is treated as impossible.
                    Object result = channel.updateCellReceive(segment, index, internalResult, null);

                    if (result == ChannelSymbols.SUSPEND) {
                        Failures.fail("unreachable");
                        return null;
                    } else if (result == ChannelSymbols.FAILED) {
                        // The cell could not deliver; when the senders count is already past this
                        // cell number, cleanPrev runs on the segment before the next cell is
                        // claimed.
                        if (internalResult < channel.sendersCount()) segment.cleanPrev();
                        continue;
                    } else if (result == ChannelSymbols.SUSPEND_NO_WAITER) {
                        // A continuation is created only here, so receives that find an element
                        // allocate none; the same cell is then offered again with the iterator as
                        // waiter.
                        ResumableContinuation cont = ApiUrlProvider.obtain(ContinuationIntercepts.intercepted(continuation2));
                        // break suspend skips the resume below, either because a close already
                        // resumed the continuation or because it stays suspended waiting on a
                        // cell.
                        suspend:
                        {
                            try {
                                this.continuation = cont;
                                Object internalResult2 = channel.updateCellReceive(segment, index, internalResult, this);
                                UndeliveredHandler onUndelivered = channel.onUndeliveredElement;
                                if (internalResult2 == ChannelSymbols.SUSPEND) {
                                    // The cell now holds the iterator, so the caller stays
                                    // suspended and its cancellation is linked to this cell.
                                    onSelected(segment, index);
                                } else {
                                    Boolean value;
                                    // handler stays null when the channel has no
                                    // onUndeliveredElement callback; otherwise it wraps that
                                    // callback with the received element and travels with the
                                    // resume.
                                    DeliveryCallback handler = null;
                                    // Failing even with a waiter attached repeats the claim loop
                                    // with the waiter, and here a close resumes the continuation
                                    // directly.
                                    if (internalResult2 == ChannelSymbols.FAILED) {
                                        if (internalResult < channel.sendersCount()) segment.cleanPrev();
                                        ChannelSegment segment1 = (ChannelSegment) Channel2.RECEIVE_SEGMENT.get(channel);

                                        while (true) {
                                            if (channel.isClosedForReceive()) {
                                                ResumableContinuation waiting = this.continuation;
                                                waiting.getClass();
                                                this.continuation = null;
                                                this.state = ChannelSymbols.CLOSED;
                                                Throwable cause2 = channel.closeCause();
                                                // A close without a cause resumes the caller with
                                                // false; with a cause it resumes with a Failure
                                                // carrying it.
                                                if (cause2 == null) {
                                                    waiting.resumeWith(Boolean.FALSE);
                                                    break suspend;
                                                }
                                                waiting.resumeWith(new Failure(cause2));
                                                break suspend;
                                            }
                                            long internalResult3 = Channel2.RECEIVERS.getAndIncrement(channel);
                                            long segmentId3 = internalResult3 / ChannelSymbols.SEGMENT_SIZE;
                                            int index3 = (int) (internalResult3 % ChannelSymbols.SEGMENT_SIZE);
                                            if (segment1.id != segmentId3) {
                                                ChannelSegment segment3 = channel.findReceiveSegment(segmentId3, segment1);
                                                if (segment3 == null) {
                                                    // cannot find the required segment, retry from the start of the `while` loop
                                                    continue;
                                                }
                                                segment1 = segment3;
                                            }
                                            // result is an element, a suspending sentry, or a failure marker
                                            Object result3 = channel.updateCellReceive(segment1, index3, internalResult3, this);
                                            if (result3 == ChannelSymbols.SUSPEND) {
                                                onSelected(segment1, index3);
                                                break suspend;
                                            }
                                            if (result3 == ChannelSymbols.FAILED) {
                                                if (internalResult3 < channel.sendersCount()) segment1.cleanPrev();
                                                continue;
                                            }
                                            if (result3 == ChannelSymbols.SUSPEND_NO_WAITER) {
                                                throw new IllegalStateException("unexpected");
                                            }
                                            // the element has been received successfully
                                            segment1.cleanPrev();
                                            this.state = result3;
                                            this.continuation = null;
                                            value = Boolean.TRUE;
                                            if (onUndelivered != null) handler = new DeliveryCallback(0, onUndelivered, result3);
                                            break;
                                        }
                                    } else {
                                        segment.cleanPrev();
                                        this.state = internalResult2;
                                        this.continuation = null;
                                        value = Boolean.TRUE;
                                        if (onUndelivered != null) handler = new DeliveryCallback(0, onUndelivered, internalResult2);
                                    }
                                    cont.resume(value, handler);
                                }
                            } catch (Throwable throwable) {
                                // Anything thrown after the continuation was obtained calls
                                // releaseClaimed on it before propagating.
                                cont.releaseClaimed();
                                throw throwable;
                            }
                        }
                        return cont.getResult();
                    } else {
                        segment.cleanPrev();
                        this.state = result;
                        break;
                    }
                }
            }
            return hasValue;
        } catch (Throwable undeclared) {
            // rethrow passes any exception, checked ones such as a close cause included, through
            // unchanged and never returns.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the outcome stored by hasNext2 and resets state to NO_RESULT, so each element is
     * handed out once and a second next without a new hasNext2 fails.
     */
    public final Object next() {
        try {
            Object state = this.state;
            ClientContext noResult = ChannelSymbols.NO_RESULT;
            if (state != noResult) {
                this.state = noResult;
                // After a close, next throws the channel's receive exception instead of returning
                // a value.
                if (state == ChannelSymbols.CLOSED) {
                    Throwable exception = channel.receiveException();

                    int recoveryMode = RecoveryFlags.mode;
                    throw exception;
                }
                return state;
            } else {
                Failures.fail("`hasNext()` has not been invoked");
                return null;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
