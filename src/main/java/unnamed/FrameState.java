/*
 * Accumulates incoming buffers in a list and turns one frame into plaintext. decodeFrame gathers a
 * frame body and its 16-byte tag across the buffers, then reads further length-prefixed records
 * out of the last buffer. It decrypts all of these back to back into one newly allocated buffer.
 * reset then releases the consumed buffers, keeps a still-readable last buffer, and clears the
 * header and tag buffers for the next frame. componentIndex and frameLength carry state between
 * these calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class FrameState {
    /**
     * Readable byte count held in buffers; reset sets it to the retained last buffer's readable
     * bytes, or 0.
     */
    public long totalLength;
    public int componentCount;
    /**
     * Index into buffers of the buffer currently being consumed by decodeFrame.
     */
    public int componentIndex;
    public Comparable headerBuffer;
    /**
     * Collects the 16-byte tag of the current frame before decryption.
     */
    public Object outputBuffer;
    public Object buffers;
    public int frameLength;
    public Object coder;

    public FrameState() {
        // Starts at -1 here; reset sets it to 0, and decodeFrame expects it to hold body length
        // plus 16.
        this.frameLength = -1;
        this.coder = CronetSource.CRONET_SOURCE_UNSPECIFIED;
    }

    public void reset() {
        ArrayList list = (ArrayList) this.buffers;
        NettyByteBuf lastBuffer = (NettyByteBuf) list.get(list.size() - 1);
        boolean z = lastBuffer.isReadable();
        int size = list.size();
        // When the last buffer still has unread bytes it is excluded from release and kept. For
        // example, with 3 buffers and a readable last one, 2 are released and the list ends with
        // that one buffer.
        if (z) {
            size--;
        }

        for (int i = 0; i < size; ++i) {
            ((NettyByteBuf) list.get(i)).release();
        }

        list.clear();
        this.totalLength = 0L;
        this.componentIndex = 0;
        if (z) {
            list.add(lastBuffer);
            this.totalLength = lastBuffer.readableBytes();
        }

        this.componentCount = 1;
        this.frameLength = 0;
        ((NettyByteBuf) this.headerBuffer).clear();
        ((NettyByteBuf) this.outputBuffer).clear();
    }

    /**
     * Precondition: from componentIndex on, the buffers hold at least frameLength bytes. Otherwise
     * buffers.get runs past the list and throws. The caller receives a buffer with one reference.
     */
    public NettyByteBuf decodeFrame(FlagHolder allocator) {
        MediaEventDispatcher coder = (MediaEventDispatcher)this.coder;
        ArrayList<NettyByteBuf> buffers = (ArrayList)this.buffers;
        int frameLength = this.frameLength;
        // For example, frameLength 100 gives an 84-byte body followed by the 16-byte tag.
        int bodyLength = frameLength - 16;
        ArrayList bufList = new ArrayList();

        // Collect the frame body, which precedes the 16-byte tag.
        int remaining = bodyLength;
        while(remaining > 0) {
            NettyByteBuf buf = buffers.get(this.componentIndex);
            if(buf.readableBytes() <= remaining) {
                bufList.add(buf);
                remaining -= buf.readableBytes();
                ++this.componentIndex;
            }
            else {
                // readSlice advances buf's reader index, so the bytes left in it feed the tag loop
                // below.
                bufList.add(buf.readSlice(remaining));
                remaining = 0;
            }
        }

        // Gather the 16-byte tag.
        int tagRemaining = 16;
        while(true) {
            NettyByteBuf buf = buffers.get(this.componentIndex);
            // With more bytes than needed, only the rest of the tag is copied and componentIndex
            // stays, since this buffer still holds data.
            if(buf.readableBytes() > tagRemaining) {
                ((NettyByteBuf)this.outputBuffer).writeBytes(tagRemaining, buf);
                break;
            }

            tagRemaining -= buf.readableBytes();
            ((NettyByteBuf)this.outputBuffer).writeBytes(buf);
            if(tagRemaining == 0) {
                break;
            }

            ++this.componentIndex;
        }

        // The tag must end inside the last buffer; trailing records are read only from that
        // buffer.
        AppUtils3.checkState(this.componentIndex == buffers.size() - 1);
        NettyByteBuf lastBuf = buffers.get(this.componentIndex);
        ArrayList<NettyByteBuf> chunks = new ArrayList();
        ArrayList<Integer> chunkLengths = new ArrayList();
        long totalSize = bodyLength;
        // 24 is the smallest record that can be parsed: 4-byte length, 4-byte type and 16-byte
        // tag.
        while(lastBuf.readableBytes() >= 24) {
            int recordLength = lastBuf.readInt();
            // The length counts the type field, the payload and the tag. For example, 120 gives a
            // 100-byte payload and a 116-byte slice after the type.
            int payloadLength = recordLength - 20;
            if(lastBuf.readableBytes() < recordLength) {
                // Incomplete record: rewind the length field and wait for more data.
                lastBuf.readerIndex(lastBuf.readerIndex() - 4);
                break;
            }

            // Every record's type field must equal 6.
            Decryptor.verify(lastBuf.readInt() == 6);
            recordLength -= 4;
            chunks.add(lastBuf.readSlice(recordLength));
            totalSize += ((long)payloadLength);
            chunkLengths.add(payloadLength);
        }

        // Output size is the plaintext of the body and of all records plus one 16-byte margin. For
        // example, 84 + 100 + 16 = 200.
        int outputSize = SafeCasts.toInt(totalSize + 16);
        NettyByteBuf output = ((BaseAllocator) allocator).allocate(outputSize, Integer.MAX_VALUE);
        try {
            NettyByteBuf frameOut = ServiceHub.sliceAndAdvance(frameLength, output);
            NettyByteBuf tag = ((NettyByteBuf)this.outputBuffer);
            // frameIn covers the same memory as frameOut's writable region, so the ciphertext is
            // assembled where the plaintext is written.
            NettyByteBuf frameIn = frameOut.slice(frameOut.writerIndex(), frameOut.writableBytes());
            frameIn.writerIndex(0);
            Iterator<NettyByteBuf> iterator = bufList.iterator();
            while(iterator.hasNext()) {
                frameIn.writeBytes(iterator.next());
            }

            frameIn.writeBytes(tag);
            coder.decryptChunk(frameOut, frameIn);
            // Each check requires exactly 16 bytes left unwritten. Stepping output's writer index
            // back 16 lets the next piece start right after this plaintext.
            AppUtils3.checkState(frameOut.writableBytes() == 16);
            output.writerIndex(output.writerIndex() - 16);
            int i;
            for(i = 0; i < chunks.size(); ++i) {
                NettyByteBuf chunkOut = ServiceHub.sliceAndAdvance(chunkLengths.get(i) + 16, output);
                coder.decryptChunk(chunkOut, chunks.get(i));
                AppUtils3.checkState(chunkOut.writableBytes() == 16);
                output.writerIndex(output.writerIndex() - 16);
            }

            // retain before the finally release leaves the caller one reference; if anything
            // throws, the release frees the output.
            return output.retain();
        }
        finally {
            output.release();
        }
    }

    public FrameState(int i) {
    }
}
