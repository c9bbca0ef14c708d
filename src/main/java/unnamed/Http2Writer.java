/*
 * Encodes HTTP/2 header lists with HPACK and writes them as frames to a ByteSink. writeHeaders
 * compresses every header into hpackBuffer through hpackWriter, whose dynamic table persists
 * across calls, then emits one HEADERS frame and, when the block exceeds maxFrameSize,
 * CONTINUATION frames; writeFrameHeader writes each 9-byte frame prefix. After close has run,
 * writeHeaders fails instead of writing.
 */
package unnamed;

import java.io.Closeable;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Http2Writer implements Closeable {
    public boolean closed;
    public final ByteSink sink;
    public final okio.Buffer hpackBuffer;
    public final TrackContext hpackWriter;
    /**
     * Upper bound on a frame payload; 16384 is the HTTP/2 default, and both the length check and
     * header-block splitting use it.
     */
    public int maxFrameSize;

    public Http2Writer(ByteSink sink) {
        this.sink = sink;
        okio.Buffer buffer = new okio.Buffer();
        this.hpackBuffer = buffer;
        this.hpackWriter = new TrackContext(buffer);
        this.maxFrameSize = 16384;
    }

    /**
     * Writes the frame prefix: a 24-bit length as three big-endian bytes, then type, then flags,
     * then a 4-byte stream id with its top bit cleared.
     */
    public final void writeFrameHeader(int streamId, int length, byte type, byte flags) {
        Logger logger = Http2Util.LOGGER;
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(Http2Connection2.formatFrame(false, streamId, length, type, flags));
        }
        // A length above maxFrameSize, say 20000 against 16384, or a stream id with the reserved
        // high bit set is reported through Failures.illegalArgument, and nothing is written.
        if (length <= this.maxFrameSize) {
            if (((Integer.MIN_VALUE & streamId) == 0 ? 1 : 0) != 0) {
                ByteSink sink = this.sink;
                sink.writeByte((length >>> 16) & 255);
                sink.writeByte((length >>> 8) & 255);
                sink.writeByte(length & 255);
                sink.writeByte(type & 255);
                sink.writeByte(flags & 255);
                sink.writeInt(streamId & Integer.MAX_VALUE);
                return;
            }
            Locale locale = Locale.US;
            Failures.illegalArgument(StringBuilderHelper.concat(streamId, "reserved bit set: "));
            return;
        }
        Locale locale2 = Locale.US;
        Failures.illegalArgument(LogUtils.appendIntPair("FRAME_SIZE_ERROR length > ", this.maxFrameSize, length, ": "));
    }

    @Override  // java.io.Closeable
    public final synchronized void close() {
        // The flag is set before the sink closes, so a later writeHeaders call fails on the closed
        // check.
        this.closed = true;
        this.sink.close();
    }

    public final void writeHeaders(boolean outFinished, int streamId, List headerBlock) {
        if (!this.closed) {
            int size = headerBlock.size();
            for (int i = 0; i < size; i++) {
                Header header = (Header) headerBlock.get(i);
                // Names are lowercased before lookup so they match the lowercase table entries.
                BufferSource name = header.name.lowercase();
                BufferSource value = header.value;
                Integer staticIndex = (Integer) HpackStaticTable.indexByName.get(name);
                int headerIndex = -1;
                int headerNameIndex = -1;
                if (staticIndex != null) {
                    int intValue = staticIndex.intValue();
                    // indexByName holds zero-based positions, while HPACK indices start at 1.
                    headerNameIndex = intValue + 1;
                    // Static entries 2..7 share a name, so the value may match this one or the next.
                    if (headerNameIndex >= 2 && headerNameIndex <= 7) {
                        if (HpackStaticTable.entries[intValue].value.equals(value)) {
                            headerIndex = headerNameIndex;
                        } else if (HpackStaticTable.entries[headerNameIndex].value.equals(value)) {
                            headerIndex = intValue + 2;
                        }
                    }
                }
                TrackContext writer = this.hpackWriter;
                if (headerIndex == -1) {
                    // Scans the live dynamic-table slots, which start just after nextHeaderIndex.
                    // A slot's HPACK index is its offset from nextHeaderIndex plus the static
                    // table length, so an exact match becomes an indexed field, and a name-only
                    // match is remembered if no static name matched.
                    for (int j = writer.nextHeaderIndex + 1; true; j++) {
                        Header[] dynamicTable = (Header[]) writer.dynamicTable;
                        if (j >= dynamicTable.length) {
                            break;
                        }
                        if (dynamicTable[j].name.equals(name)) {
                            if (((Header[]) writer.dynamicTable)[j].value.equals(value)) {
                                headerIndex = (j - writer.nextHeaderIndex) + HpackStaticTable.entries.length;
                                break;
                            }
                            if (headerNameIndex == -1) {
                                headerNameIndex = (j - writer.nextHeaderIndex) + HpackStaticTable.entries.length;
                            }
                        }
                    }
                }
                if (headerIndex != -1) {
                    // On a full match, writes an indexed field: a 7-bit prefix with the high bit
                    // set.
                    writer.writeInteger(headerIndex, 127, 128);
                } else {
                    if (headerNameIndex == -1) {
                        ((okio.Buffer) writer.out).writeByte(64);
                        writer.writeByteString(name);
                        writer.writeByteString(value);
                        writer.insertHeader(header);
                    } else {
                        BufferSource pseudoPrefix = HpackStaticTable.pseudoPrefix;
                        // Names starting with pseudoPrefix, other than Header.exemptName, are
                        // written without indexing (4-bit prefix, 0x00) and not added to the
                        // table; other names reuse the indexed name with incremental indexing
                        // (6-bit prefix, 0x40).
                        if (!name.rangeEquals(0, pseudoPrefix, pseudoPrefix.size()) || Header.exemptName.equals(name)) {
                            writer.writeInteger(headerNameIndex, 63, 64);
                            writer.writeByteString(value);
                            writer.insertHeader(header);
                        } else {
                            writer.writeInteger(headerNameIndex, 15, 0);
                            writer.writeByteString(value);
                        }
                    }
                }
            }
            okio.Buffer buffer = this.hpackBuffer;
            long byteCount = buffer.size;
            int length = (int) Math.min((long) this.maxFrameSize, byteCount);
            long written = (long) length;
            // Flag 4 (END_HEADERS) goes on the HEADERS frame only when the whole block fits in it;
            // flag 1 (END_STREAM) is added when outFinished is true.
            byte flags = byteCount == written ? (byte) 4 : 0;
            if (outFinished) {
                flags = (byte) (flags | 1);
            }
            writeFrameHeader(streamId, length, (byte) 1, flags);
            this.sink.write(buffer, written);
            // Example with a max of 16384 and a 40000-byte block: HEADERS carries 16384, then
            // CONTINUATION frames (type 9) carry 16384 and 7232, and only the last one has
            // END_HEADERS.
            if (byteCount > written) {
                long remaining = byteCount - written;
                while (remaining > 0) {
                    int chunk = (int) Math.min((long) this.maxFrameSize, remaining);
                    long chunkLength = (long) chunk;
                    remaining -= chunkLength;
                    writeFrameHeader(streamId, chunk, (byte) 9, remaining == 0 ? (byte) 4 : 0);
                    this.sink.write(buffer, chunkLength);
                }
            }
            return;
        }
        // Writing after close fails here without touching the buffer or sink.
        IoErrors.fail("closed");
    }
}
