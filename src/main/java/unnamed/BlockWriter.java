/*
 * Writes the per-sample encryption data for one track to a CaptionTrack output, and tracks which
 * sample and which run of the current fragment is being processed. currentBlock picks the
 * encryption box that applies to the sample. writeBlock uses it to emit a signal byte, the IV and
 * an optional subsample map. advanceRun steps the sample and run counters. reset clears every
 * counter and the fragment's encryption fields and sets active to false, which leaves both
 * currentBlock and advanceRun inert.
 */
package unnamed;

public final class BlockWriter {
    public final BoxReader block;
    public final FragmentState state;
    public SortedIndex index;
    public SampleDefaults track;
    /**
     * Holds a synthetic or adjusted subsample map before it is written.
     */
    public final BoxReader scratch;
    /**
     * One-byte buffer for the signal byte written ahead of the IV.
     */
    public final BoxReader header;
    public final CaptionTrack output;

    /**
     * runIndex selects the entry of state.runSampleCounts in progress, and runCounter counts the
     * samples already consumed in that run. count is the sample index across the whole fragment
     * and is used to look up subsampleFlags.
     */
    public int runIndex;
    public int runCounter;
    public int count;
    public int position;
    public boolean active;

    public BlockWriter(CaptionTrack output, SortedIndex index, SampleDefaults track) {
        this.block = new BoxReader();
        this.header = new BoxReader(1);
        this.scratch = new BoxReader();
        this.state = new FragmentState();
        this.track = track;
        this.index = index;
        this.output = output;
        // The output receives its format from the track info before any data is written. reset
        // then makes the new writer start inactive.
        output.setFormat(index.trackInfo.format);
        this.reset();
    }

    /**
     * Returns null when the writer is inactive, when no box is found, or when the box found is not
     * encrypted. A box set on the fragment takes priority over the track's boxes, which are
     * indexed by the sample description index from the fragment defaults.
     */
    public final EncryptionBox currentBlock() {
        if (this.active) {
            FragmentState fragment = this.state;
            SampleDefaults defaults = fragment.defaults;
            int version = EmptyPayload.VERSION;
            int descriptionIndex = defaults.descriptionIndex;
            EncryptionBox box;
            if (fragment.encryptionBox == null) {
                EncryptionBox[] boxes = this.index.trackInfo.encryptionBoxes;
                if (boxes != null) {
                    box = boxes[descriptionIndex];
                } else {
                    box = null;
                }
            } else {
                box = fragment.encryptionBox;
            }

            if (box != null && box.encrypted) {
                return box;
            }
        }

        return null;
    }

    /**
     * Always increments count. When active, it returns true while the current run still has
     * samples. When the run has just ended, it moves to the next run, zeroes runCounter and
     * returns false. Example: with runSampleCounts {2, 3}, the first call returns true, and the
     * second returns false and sets runIndex to 1.
     */
    public final boolean advanceRun() {
        ++this.count;
        if (this.active) {
            ++this.runCounter;
            int[] runSampleCounts = this.state.runSampleCounts;
            int currentRun = this.runIndex;
            if (this.runCounter == runSampleCounts[currentRun]) {
                this.runIndex = currentRun + 1;
                this.runCounter = 0;
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns the number of bytes written, or 0 for an unencrypted sample. Example: an 8-byte IV
     * with no subsample data and clearHeaderSize 0 gives 9.
     */
    public final int writeBlock(int sampleSize, int clearHeaderSize) {
        EncryptionBox box = this.currentBlock();
        if (box == null) {
            return 0;
        } else {
            BoxReader ivData;
            int ivSize = box.ivSize;
            // An IV size of zero means the IV is not stored per sample. The box's constant default
            // IV is then wrapped in block and written instead.
            if (ivSize != 0) {
                ivData = this.state.encryptionData;
            } else {
                byte[] defaultIv = box.defaultIv;
                int version = EmptyPayload.VERSION;
                int length = defaultIv.length;
                ivData = this.block;
                ivData.wrap(length, defaultIv);
                ivSize = defaultIv.length;
            }

            boolean hasSubsamples;
            if (this.state.hasEncryption && this.state.subsampleFlags[this.count]) {
                hasSubsamples = true;
            } else {
                hasSubsamples = false;
            }

            boolean writeSubsamples;
            // A nonzero clearHeaderSize forces a subsample map even when no subsamples are stored.
            if (hasSubsamples || clearHeaderSize != 0) {
                writeSubsamples = true;
            } else {
                writeSubsamples = false;
            }

            BoxReader signal = this.header;
            int flag;
            if (writeSubsamples) {
                flag = 128;
            } else {
                flag = 0;
            }

            // High bit marks that subsample data follows; the low bits carry the IV size.
            signal.data[0] = (byte) (ivSize | flag);
            signal.setPosition(0);
            CaptionTrack output = this.output;
            output.writeData(1, signal);
            output.writeData(ivSize, ivData);
            if (!writeSubsamples) {
                return ivSize + 1;
            } else {
                BoxReader scratch = this.scratch;
                if (!hasSubsamples) {
                    // Builds a single-entry map: a 2-byte entry count of 1, a 2-byte clear count
                    // holding only the low byte of clearHeaderSize, and a 4-byte big-endian
                    // sampleSize. Example: clearHeaderSize 5 and sampleSize 1000 give 00 01 00 05
                    // 00 00 03 E8, and with an 8-byte IV the method returns 17.
                    scratch.reset(8);
                    byte[] bytes = scratch.data;
                    bytes[0] = (byte) 0;
                    bytes[1] = (byte) 1;
                    bytes[2] = (byte) 0;
                    bytes[3] = (byte) (clearHeaderSize & 255);
                    bytes[4] = (byte) (sampleSize >> 24 & 255);
                    bytes[5] = (byte) (sampleSize >> 16 & 255);
                    bytes[6] = (byte) (sampleSize >> 8 & 255);
                    bytes[7] = (byte) (sampleSize & 255);
                    output.writeData(8, scratch);
                    return ivSize + 9;
                } else {
                    BoxReader subsampleData = this.state.encryptionData;
                    int subsampleCount = subsampleData.readUnsignedShort();
                    // Reading the count advances the reader, so it steps back 2 bytes and the
                    // count is copied along with the entries.
                    subsampleData.skipBytes(-2);
                    // Each entry is a 2-byte clear count plus a 4-byte encrypted count, and the
                    // extra 2 bytes are the entry count itself. Example: 3 entries give 20 bytes.
                    int subsampleDataLength = subsampleCount * 6 + 2;
                    if (clearHeaderSize != 0) {
                        scratch.reset(subsampleDataLength);
                        byte[] bytes = scratch.data;
                        subsampleData.readBytes(0, subsampleDataLength, bytes);
                        // Adds the clear header to the first entry's big-endian clear count in
                        // bytes 2 and 3. Example: a stored count of 10 with clearHeaderSize 4
                        // becomes 14.
                        int clearDataSize = ((bytes[2] & 255) << 8 | bytes[3] & 255) + clearHeaderSize;
                        bytes[2] = (byte) (clearDataSize >> 8 & 255);
                        bytes[3] = (byte) (clearDataSize & 255);
                    } else {
                        // Without a clear header, the stored map is written unchanged, directly
                        // from the fragment's encryption data.
                        scratch = subsampleData;
                    }

                    output.writeData(subsampleDataLength, scratch);
                    return ivSize + 1 + subsampleDataLength;
                }
            }
        }
    }

    public final void reset() {
        FragmentState fragment = this.state;
        fragment.runCount = 0;
        fragment.baseTime = 0L;
        fragment.hasBaseTime = false;
        fragment.hasEncryption = false;
        fragment.encryptionLoaded = false;
        fragment.encryptionBox = null;
        this.count = 0;
        this.runIndex = 0;
        this.runCounter = 0;
        this.position = 0;
        this.active = false;
    }
}
