/*
 * Collects a start message and the content messages after it into one pending aggregate, which is
 * released downstream when the last content arrives. Each decode call filters the input with
 * isAggregatable and passes matches to aggregate; everything else goes into a Batch unchanged, and
 * the Batch is written to the sink in order. The pending, overflowed and sawStart fields carry
 * state from one call to the next. For HTTP/1.1 starts with an Expect header, an interim response
 * is chosen and attached to the sink. Subclasses supply shouldContinue, handleOversized and
 * newAggregated.
 */
package unnamed;

import java.util.List;

public abstract class AbstractAggregator extends AbstractDecoder {
    /**
     * isAggregatable applies this matcher first, and a message that it rejects is never
     * aggregated.
     */
    public final TypeMatcher matcher = TypeMatcher.find(this, AbstractAggregator.class);
    /**
     * Upper bound on the aggregated content in bytes. It is checked against the declared length of
     * a start message and against the running size as each content message arrives.
     */
    public final int maxContentLength;
    /**
     * Initial capacity of the buffer that is allocated for each new aggregate.
     */
    public final int frameCapacity;
    /**
     * Holds the aggregate under construction: it is non-null from an accepted start until its last
     * content arrives or an overflow occurs. Whenever it is dropped early, it is released.
     */
    public ReleasableMessage pending;
    /**
     * Set when a size limit is exceeded or when shouldContinue returns true. A new start message
     * clears it.
     */
    public boolean overflowed;
    /**
     * Set by isAggregatable when a start message passes. Content only counts as aggregatable while
     * it is set, and setContentLength and cleanup clear it.
     */
    public boolean sawStart;
    /**
     * Listener for interim response writes. It is created on the first such write and reused for
     * each later one.
     */
    public ResultCallback9 aggregator;

    public AbstractAggregator() {
        // Both limits are fixed here: 1024 bytes of initial buffer capacity and a 1000-byte
        // content ceiling.
        this.frameCapacity = 1024;
        ArgumentChecks.checkPositive(1000, "maxContentLength");
        this.maxContentLength = 1000;
    }

    @Override
    public final void onChannelInactive(Sink2 sink) {
    }

    /**
     * Calling this changes state: a start message sets sawStart, and decode relies on that. An
     * EmptyMessage is rejected even when it is also a start or content message.
     */
    public final boolean isAggregatable(Object msg) {
        if (!this.matcher.match(msg)) {
            return false;
        }
        ContentItemMessage request = (ContentItemMessage) msg;
        if (!(request instanceof EmptyMessage)) {
            if (request instanceof StartMessage) {
                this.sawStart = true;
                return true;
            }
            if (this.sawStart && request instanceof ContentMessage) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void read(Sink2 sink) {
        // More input is requested only while an aggregate is pending, so that a partial aggregate
        // keeps reading. emit runs in every case.
        if (this.pending != null && !sink.getFormat().getConfig().isEmpty()) {
            sink.read();
        }
        sink.emit();
    }

    @Override
    public final void decode(Sink2 sink, Object msg) {
        // The finally block writes whatever the Batch holds, even when aggregate throws, and then
        // recycles the Batch.
        Batch block = Batch.newInstance();
        try {
            if (this.isAggregatable(msg)) {
                try {
                    this.aggregate(sink, msg, block);
                }
                finally {
                    // The input is released after aggregation because aggregate keeps only
                    // retained duplicates of its payload.
                    RefCounts.release(msg);
                }
            } else {
                block.add(msg);
            }
        }
        catch (DecoderException e) {
            // A DecoderException passes through unchanged, and any other exception is wrapped in
            // one.
            throw e;
        }
        catch (Exception e) {
            throw new DecoderException(e);
        }
        finally {
            try {
                int i = 0;
                int n = block.size;
                while (true) {
                    if (i >= n) break;
                    Object msg2 = block.elements[i];
                    sink.writeBytes(msg2);
                    ++i;
                }
            }
            finally {
                // The recycle sits in an inner finally so that it still runs when one of the
                // writes throws.
                block.recycle();
            }
        }
    }

    public void aggregate(Sink2 sink, Object msg, List out) {
        ContentItemMessage input = (ContentItemMessage) msg;
        if (input instanceof StartMessage) {
            // A start that arrives while an aggregate is still pending means the previous message
            // never finished. The old aggregate is released and a protocol error is thrown.
            this.overflowed = false;
            if (this.pending != null) {
                this.pending.release();
                this.pending = null;
                throw new InvalidProtocolException();
            }
            ChannelContext h = sink.getSource();
            StartMessage start = (StartMessage) msg;
            boolean hasHeaders = start instanceof HeadersMessage;
            Decision continueResponse;
            // This block chooses the interim response for starts at HTTP/1.1 or later. An Expect
            // value other than 100-continue gives EXPECTATION_FAILED. 100-continue with a declared
            // length of at most 1000 gives CONTINUE, and a larger length gives TOO_LARGE. Any
            // other case gives null. Example: 100-continue with a declared length of 1500 gives
            // TOO_LARGE. Both failure cases also submit InstanceHolder.instance to the source's
            // executor.
            expect: {
                if (hasHeaders && start.getVersion().compareTo(HttpVersion.HTTP_1_1) >= 0) {
                    String expectValue = start.getHeaders().get(HeaderNames.EXPECT);
                    if (expectValue != null && !ExpectValues.CONTINUE.toString().equalsIgnoreCase(expectValue)) {
                        TaskRunner.submit(((PlayerHolder) h).executor, InstanceHolder.instance);
                        continueResponse = Decisions.EXPECTATION_FAILED.duplicate();
                        break expect;
                    }
                }
                if (hasHeaders && start.getVersion().compareTo(HttpVersion.HTTP_1_1) >= 0
                        && start.getHeaders().containsValue(HeaderNames.EXPECT, ExpectValues.CONTINUE)) {
                    if (LengthUtil.contentLength(start) <= this.maxContentLength) {
                        continueResponse = Decisions.CONTINUE.duplicate();
                    } else {
                        TaskRunner.submit(((PlayerHolder) h).executor, InstanceHolder.instance);
                        continueResponse = Decisions.TOO_LARGE.duplicate();
                    }
                } else {
                    continueResponse = null;
                }
            }
            if (continueResponse != null) {
                start.getHeaders().addLine(HeaderNames.EXPECT);
            }
            block5: {
                // When no interim response was chosen, a declared length above the limit sends the
                // start to handleOversized, and no aggregate is created. Example: 1200 > 1000 is
                // oversized, while 800 goes on. A length that cannot be parsed raises
                // NumberFormatException, which is ignored, and aggregation proceeds.
                if (continueResponse == null) {
                    try {
                        if (LengthUtil.contentLength(start) <= this.maxContentLength) {
                            break block5;
                        }
                    }
                    catch (NumberFormatException e) {
                        break block5;
                    }
                    this.overflowed = true;
                    this.pending = null;
                    try {
                        this.handleOversized(sink, msg);
                    }
                    finally {
                        RefCounts.release(msg);
                    }
                    return;
                }
                // An interim response is attached to the sink with the shared listener. When
                // shouldContinue returns true, no aggregate is created, so the content that
                // follows is dropped.
                if (this.aggregator == null) {
                    this.aggregator = new ResultCallback9(1, sink);
                }
                this.overflowed = this.shouldContinue((FullHttpResponse) continueResponse);
                sink.attach(continueResponse).addListener(this.aggregator);
                if (this.overflowed) {
                    return;
                }
            }
            // A start that failed to decode is emitted straight away as a complete aggregate. It
            // carries a retained copy of its own payload, or an empty buffer, and a Content-Length
            // header.
            if (msg instanceof ContentItemMessage && ((ContentItemMessage) msg).getCompletion().cause != CompletionState.SUCCESS) {
                ReleasableMessage aggregated = msg instanceof PrimitiveProvider ? this.newAggregated(msg, ((PrimitiveProvider) msg).getPayload().retainedDuplicate()) : this.newAggregated(msg, Buffers.EMPTY);
                this.setContentLength(aggregated);
                out.add(aggregated);
                return;
            }
            BufferSource2 bufs = (BufferSource2) sink.getBuffer();
            // The allocator's direct or heap preference decides the buffer type. Any readable
            // payload of the start is appended as a retained duplicate.
            Buffer content = bufs.preferDirect ? bufs.directBuffer(this.frameCapacity) : bufs.heapBuffer(this.frameCapacity);
            if (msg instanceof PrimitiveProvider) {
                NettyByteBuf bytes = ((PrimitiveProvider) msg).getPayload();
                if (bytes.isReadable()) {
                    content.setHeader(bytes.retainedDuplicate());
                }
            }
            this.pending = this.newAggregated(msg, content);
            return;
        }
        // Any input other than a start or a content message is a protocol error.
        if (!(input instanceof ContentMessage)) {
            throw new InvalidProtocolException();
        }
        // Content that arrives with nothing pending, for example after an overflow, is ignored
        // here, and decode still releases it.
        if (this.pending != null) {
            Buffer buffer = (Buffer) this.pending.buffer;
            PrimitiveProvider provider = (PrimitiveProvider) msg;
            // The limit is compared before anything is appended. Example: with 900 bytes buffered
            // and 200 incoming, 900 > 800, so the message is oversized. With 800 buffered and 200
            // incoming, 800 > 800 is false, and the buffer grows to exactly 1000.
            if (buffer.readableBytes() > this.maxContentLength - provider.getPayload().readableBytes()) {
                ReleasableMessage pending = this.pending;
                this.overflowed = true;
                this.pending = null;
                try {
                    this.handleOversized(sink, pending);
                }
                finally {
                    // The dropped aggregate is released after handleOversized has seen it.
                    RefCounts.release(pending);
                }
                return;
            }
            NettyByteBuf bytes = provider.getPayload();
            if (bytes.isReadable()) {
                buffer.setHeader(bytes.retainedDuplicate());
            }
            ReleasableMessage aggregated = this.pending;
            ContentMessage move = (ContentMessage) provider;
            boolean r = move instanceof LastContentMessage;
            if (r) {
                // Trailing headers of the last content are copied onto the aggregate.
                aggregated.trailers = ((LastContentMessage) move).trailingHeaders();
            }
            if (provider instanceof ContentItemMessage) {
                // A failed content message ends the aggregate early and records its failure cause
                // on it. A successful one ends it only if it is the last content.
                boolean last = true;
                CompletionState completion = ((ContentItemMessage) provider).getCompletion();
                if (completion.cause == CompletionState.SUCCESS) {
                    last = r;
                } else {
                    ContentItemMessage current = this.pending;
                    if (current != null) {
                        Throwable cause = completion.cause;
                        if (cause == CompletionState.SUCCESS || cause == CompletionState.UNFINISHED) {
                            cause = null;
                        }
                        java.util.Objects.requireNonNull(cause, "cause");
                        current.setCompletion(new CompletionState(cause));
                    }
                }
                r = last;
            }
            // The finished aggregate gets its Content-Length, is output, and pending is cleared so
            // the next start can begin.
            if (r) {
                this.setContentLength(this.pending);
                out.add(this.pending);
                this.pending = null;
            }
        }
    }

    /**
     * Receives the chosen interim response. Returning true stops aggregation for the current
     * message.
     */
    public abstract boolean shouldContinue(FullHttpResponse response);

    /**
     * Receives either the oversized start or the dropped aggregate, and the caller releases that
     * message afterwards.
     */
    public abstract void handleOversized(Sink2 sink, Object msg);

    /**
     * Builds the aggregate from the start message and the buffer that will collect its content.
     */
    public abstract ReleasableMessage newAggregated(Object msg, NettyByteBuf content);

    /**
     * Clears sawStart so that later content is not aggregated until a new start arrives.
     * Content-Length is added only when it is absent and equals the readable payload size; for
     * example, 750 bytes gives "750".
     */
    public final void setContentLength(ReleasableMessage aggregated) {
        this.sawStart = false;
        if (!aggregated.getHeaders().containsName(HeaderNames.CONTENT_LENGTH)) {
            aggregated.getHeaders().appendValue(HeaderNames.CONTENT_LENGTH, String.valueOf(aggregated.getPayload().readableBytes()));
        }
    }

    @Override
    public final void closeAndCleanup(Sink2 sink) {
        // writeHeader runs first, and the finally block releases any pending aggregate and resets
        // the flags even if writeHeader throws.
        try {
            sink.writeHeader();
        }
        finally {
            if (this.pending != null) {
                this.pending.release();
                this.pending = null;
                this.overflowed = false;
                this.sawStart = false;
            }
        }
    }

    @Override
    public final void handlerRemoved(Sink2 sink) {
        // A pending aggregate is released when the handler is removed, so that its buffer is not
        // left retained.
        if (this.pending != null) {
            this.pending.release();
            this.pending = null;
            this.overflowed = false;
            this.sawStart = false;
        }
    }
}
