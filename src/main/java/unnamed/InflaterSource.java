/*
 * Decompresses bytes from an upstream source into a sink buffer with a java.util.zip.Inflater,
 * filling one sink segment per inflateInto call. read calls inflateInto repeatedly until it
 * produces bytes, the inflater finishes or needs a dictionary, or the upstream runs out.
 * inflateInto hands the head segment of the source's buffer to the inflater and afterwards skips
 * only the bytes the inflater consumed. bufferedBytes tracks how much of that handed-over segment
 * the inflater still holds, so it must stay in step with the source buffer between calls.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source2 {
    public int bufferedBytes;
    public boolean closed;
    public final Inflater inflater;
    public final BufferedSource source;

    public InflaterSource(Source2 upstream, Inflater inflater) {
        this(new BufferedSource(upstream), inflater);
    }

    public long inflateInto(Buffer2 sink, long byteCount) throws IOException {
        if (byteCount >= 0) {
            if (!this.closed) {
                if (byteCount == 0) {
                    return 0;
                }
                try {
                    Segment segment = sink.writableSegment(1);
                    // At most the room left in the sink's tail segment, taken as 8192 bytes long;
                    // a limit of 8000 caps one call at 192 bytes.
                    int toRead = (int) Math.min(byteCount, (long) (8192 - segment.limit));
                    if (this.inflater.needsInput() && !this.source.exhausted()) {
                        Segment head = this.source.buffer.head;
                        int limit = head.limit;
                        int headPos = head.pos;
                        int available = limit - headPos;
                        this.bufferedBytes = available;
                        this.inflater.setInput(head.data, headPos, available);
                    }
                    int inflated = this.inflater.inflate(segment.data, segment.limit, toRead);
                    int buffered = this.bufferedBytes;
                    if (buffered != 0) {
                        // Skips only what the inflater took: with 100 bytes handed over and 30
                        // still remaining, 70 are skipped and bufferedBytes drops to 30.
                        int consumed = buffered - this.inflater.getRemaining();
                        this.bufferedBytes -= consumed;
                        this.source.skip(consumed);
                    }
                    if (inflated > 0) {
                        segment.limit += inflated;
                        long size = sink.size;
                        sink.size = size + ((long) inflated);
                        return (long) inflated;
                    }
                    // An output segment that received nothing is popped and recycled, so the sink
                    // holds no empty segment.
                    if (segment.pos == segment.limit) {
                        sink.head = segment.pop();
                        SegmentPool.recycle(segment);
                    }
                    return 0;
                } catch (DataFormatException e) {
                    throw new IOException(e);
                }
            }
            SwitchAdapter.throwIllegalState("closed");
        } else {
            Failures.illegalArgument(LogUtils.appendLong(byteCount, "byteCount < 0: "));
        }
        return 0;
    }

    @Override
    public void close() {
        // A second close does nothing, so the inflater is ended and the source closed at most
        // once.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        try {
            do {
                long inflated = inflateInto(sink, byteCount);
                if (inflated > 0) {
                    return inflated;
                }
                // -1 signals end of stream; if the upstream runs out of input before that, an
                // EOFException is thrown.
                if (this.inflater.finished() || this.inflater.needsDictionary()) {
                    return -1;
                }
            } while (!this.source.exhausted());
            throw new EOFException("source exhausted prematurely");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Timeout timeout() {
        return this.source.source.timeout();
    }

    public InflaterSource(BufferedSource bufferedSource, Inflater inflater) {
        this.source = bufferedSource;
        this.inflater = inflater;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
