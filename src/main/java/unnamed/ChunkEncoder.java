/*
 * Writes per-sample block data into a TrackOutput: a one-byte tag, the block bytes, and optionally
 * a header built from the mode and hint or copied from the state's extra data. getActiveBlock
 * chooses the block and hasMoreRuns steps the sample counters. The state, counters and active flag
 * are shared, and reset clears them. writeBlock returns how many bytes it wrote.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

public final class ChunkEncoder {

    public final TrackOutput output;

    public final ChunkState state;

    public final ByteScratch headerBuffer;

    public final ByteScratch tagBuffer;

    public final ByteScratch dataBuffer;

    public PageIndex block;

    public StreamDefaults stream;

    public int bitIndex;

    public int runIndex;

    public int runLength;

    public int counter;

    public boolean active;

    /**
     * Configures the output with the track config, then calls reset, so a new encoder starts
     * inactive with zeroed counters.
     */
    public ChunkEncoder(TrackOutput output, PageIndex block, StreamDefaults stream) {
        this.output = output;
        this.block = block;
        this.stream = stream;
        this.state = new ChunkState();
        this.headerBuffer = new ByteScratch(1, false);
        this.tagBuffer = new ByteScratch(1);
        this.dataBuffer = new ByteScratch(1, false);
        this.block = block;
        this.stream = stream;
        output.configure(block.track.config);
        reset();
    }

    /**
     * Prefers the state's blockOverride and falls back to the track block at the defaults' index;
     * returns null when inactive or when the chosen block is missing or disabled.
     */
    public final BlockInfo getActiveBlock() {
        if (!this.active) {
            return null;
        }
        ChunkState local = this.state;
        StreamDefaults streamRef = local.defaults;
        int streamIdx = streamRef.index;
        BlockInfo result = local.blockOverride;
        if (result == null) {
            BlockInfo[] blockInfos = block.track.blocks;
            result = blockInfos[streamIdx];
        }
        if (result == null || !result.enabled) {
            return null;
        }
        return result;
    }

    /**
     * bitIndex advances on every call, even when inactive. runLength counts samples within the
     * current run, and reaching runLengths[runIndex] moves to the next run and returns false. With
     * a run of 3 the calls return true, true, false.
     */
    public final boolean hasMoreRuns() {
        bitIndex++;
        if (!active) {
            return false;
        }
        runLength++;
        int[] runLengths = state.runLengths;
        int rIndex = runIndex;
        if (runLength != runLengths[rIndex]) {
            return true;
        }
        runIndex = rIndex + 1;
        runLength = 0;
        return false;
    }

    public final int writeBlock(int extraHint, int mode) {
        BlockInfo activeBlock = getActiveBlock();
        if (activeBlock == null) {
            return 0;
        }
        int dataLength = activeBlock.size;
        ByteScratch dataBuf;
        // A nonzero block size means the data already sits in the state's extraData; a zero size
        // means the block's own bytes are wrapped and their length used.
        if (dataLength != 0) {
            ChunkState local2 = state;
            dataBuf = local2.extraData;
        } else {
            dataBuf = dataBuffer;
            byte[] data = activeBlock.bytes;
            dataBuf.wrap(data.length, data);
            dataLength = data.length;
        }
        int idx = bitIndex;
        boolean flag = state.hasSampleFlags && state.sampleFlags[idx];
        // A header follows when this sample has its flag set or when mode is nonzero.
        boolean phaseMask = flag || mode != 0;
        TrackOutput out = output;
        ByteScratch tagBuffer = this.tagBuffer;
        // The high bit of the tag byte marks that extra data follows.
        byte header = (byte) ((phaseMask ? 128 : 0) | dataLength);
        byte[] headerBytes = tagBuffer.data;
        headerBytes[0] = header;
        tagBuffer.setPosition(0);
        out.write(1, tagBuffer);
        out.write(dataLength, dataBuf);
        if (!phaseMask) {
            return 1 + dataLength;
        }
        ByteScratch scratch = this.headerBuffer;
        // Without a sample flag an 8-byte header is written: 0, 1, 0, the low byte of mode, then
        // extraHint big-endian. The total is 1 + dataLength + 8.
        if (!flag) {
            scratch.reset(8);
            byte[] bytes = scratch.data;
            bytes[0] = 0;
            bytes[1] = 1;
            bytes[2] = 0;
            bytes[3] = (byte) (mode & 255);
            bytes[4] = (byte) ((extraHint >> 24) & 255);
            bytes[5] = (byte) ((extraHint >> 16) & 255);
            bytes[6] = (byte) ((extraHint >> 8) & 255);
            bytes[7] = (byte) (extraHint & 255);
            out.write(8, scratch);
            return dataLength + 9;
        }
        ByteScratch stateBuffer = state.extraData;
        // Reads the slot count, then steps back two bytes so the count is written out again as
        // part of the payload.
        int slots = stateBuffer.readUnsignedShort();
        stateBuffer.skipBytes(-2);
        // Each slot takes 6 bytes after the 2-byte count; for example 2 slots give 14 bytes.
        int payloadLength = 2 + (slots * 6);
        // A nonzero mode copies the payload and adds mode to the big-endian 16-bit value at bytes
        // 2–3: 0x0010 plus 5 gives 0x0015. Mode 0 writes the state buffer as it is.
        if (mode != 0) {
            scratch.reset(payloadLength);
            byte[] scratchBytes = scratch.data;
            stateBuffer.readBytes(0, payloadLength, scratchBytes);
            int baseVal = (scratchBytes[2] & 255) << 8;
            int lowVal = scratchBytes[3] & 255;
            int merged = baseVal | lowVal;
            int sum = mode + merged;
            scratchBytes[2] = (byte) ((sum >> 8) & 255);
            scratchBytes[3] = (byte) (sum & 255);
        } else {
            scratch = stateBuffer;
        }
        out.write(payloadLength, scratch);
        return 1 + payloadLength + dataLength;
    }

    /**
     * Clears the per-chunk state and all counters, and leaves the encoder inactive until active is
     * set again.
     */
    public final void reset() {
        ChunkState local = state;
        local.count = 0;
        local.timestamp = 0L;
        local.finished = false;
        local.hasSampleFlags = false;
        local.loaded = false;
        local.blockOverride = null;
        bitIndex = 0;
        runIndex = 0;
        runLength = 0;
        counter = 0;
        active = false;
    }
}
