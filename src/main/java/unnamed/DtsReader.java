/*
 * Splits a DTS audio elementary stream into frames and writes them to a SampleSink. consume runs a
 * three-state machine: state 0 scans for one of four sync words, state 1 gathers the 18-byte frame
 * header, and state 2 copies the rest of the frame. The header bytes are also written as sample
 * data. The first header yields the StreamFormat published to the sink. createTracks must run
 * before consume; packetStarted supplies timestamps that are attached to completed frames, and
 * seek returns the parser to sync search.
 */
package unnamed;

import java.util.Arrays;
import com.google.android.gms.common.api.Releasable;

public final class DtsReader implements PayloadStreamReader
{
    /**
     * Total bytes of the current frame, header included, derived from each header.
     */
    public int frameSize;
    public final ByteScratch headerBuffer;
    /**
     * Bytes of the current frame read so far. It counts the header in state 1, then keeps counting
     * from 18 through the payload in state 2.
     */
    public int headerBytesRead;
    public final String language;
    /**
     * Timestamp for the next completed frame. The value -9223372036854775807 means none is known,
     * and frames then get no metadata.
     */
    public long pendingTimeUs;
    /**
     * Set once from the first header parsed; later headers don't change it, and its sample rate is
     * used for every frame's duration.
     */
    public StreamFormat format;
    public SampleSink output;
    /**
     * Duration of one frame in microseconds, taken from the latest header.
     */
    public long sampleDurationUs;
    /**
     * 0 = searching for sync, 1 = reading the header, 2 = copying the frame payload.
     */
    public int state;
    /**
     * Last four bytes seen while searching, shifted in one byte at a time.
     */
    public int syncWord;
    public String trackId;
    
    public DtsReader(final String language) {
        // Holds one 18-byte header, starting with the 4 sync bytes.
        this.headerBuffer = new ByteScratch(new byte[18]);
        this.state = 0;
        this.pendingTimeUs = -9223372036854775807L;
        this.language = language;
    }
    
    @Override
    public final void seek() {
        this.state = 0;
        this.headerBytesRead = 0;
        this.syncWord = 0;
        this.pendingTimeUs = -9223372036854775807L;
    }
    
    @Override
    public final void consume(final ByteScratch byteScratch) {
        // Requires createTracks to have set the output first.
        StateChecks.checkNotNull(this.output);
        while (byteScratch.bytesLeft() > 0) {
            final int state = this.state;
            if (state != 0) {
                if (state != 1) {
                    if (state == 2) {
                        // headerBytesRead already includes the 18 header bytes, so this takes at
                        // most the payload still missing.
                        final int min3 = Math.min(byteScratch.bytesLeft(), this.frameSize - this.headerBytesRead);
                        this.output.sampleData(min3, byteScratch);
                        this.headerBytesRead += min3;
                        if (this.headerBytesRead == this.frameSize) {
                            // Metadata is emitted only when a timestamp is known. The time then
                            // advances by one frame duration, so one packet timestamp covers
                            // consecutive frames.
                            if (this.pendingTimeUs != -9223372036854775807L) {
                                this.output.sampleMetadata(this.pendingTimeUs, 1, this.frameSize, 0, null);
                                this.pendingTimeUs += this.sampleDurationUs;
                            }
                            // The frame is done, so the next sync word is searched for.
                            this.state = 0;
                        }
                        continue;
                    }
                    // Any other state value is invalid.
                    Failures.throwIllegalStateEmpty();
                    return;
                }
                // Reading the 18 byte frame header
                final byte[] a2 = this.headerBuffer.data;
                // Copies up to the rest of the 18 bytes; a header split across calls resumes here.
                final int min = Math.min(byteScratch.bytesLeft(), 18 - this.headerBytesRead);
                byteScratch.readBytes(this.headerBytesRead, min, a2);
                this.headerBytesRead += min;
                if (this.headerBytesRead == 18) {
                    final byte[] a3 = this.headerBuffer.data;
                    if (this.format == null) {
                        final String trackId = this.trackId;
                        BitScratch bitScratch;
                        // Big-endian 16-bit variant, parsed straight from the buffer.
                        if (a3[0] == Byte.MAX_VALUE) {
                            bitScratch = new BitScratch(a3.length, a3);
                        }
                        else {
                            // A copy is normalized so the raw header in headerBuffer stays
                            // unchanged for output as sample data.
                            final byte[] copyOf = Arrays.copyOf(a3, a3.length);
                            final byte first = copyOf[0];
                            // Little endian variants: swap each byte pair
                            if (first == -2 || first == -1) {
                                for (int i = 0; i < copyOf.length - 1; i += 2) {
                                    final byte b2 = copyOf[i];
                                    copyOf[i] = copyOf[i + 1];
                                    copyOf[i + 1] = b2;
                                }
                            }
                            bitScratch = new BitScratch(copyOf.length, copyOf);
                            // 14 bit variant: pack the 14 bit words into contiguous bits
                            if (copyOf[0] == 31) {
                                // Reader and writer share copyOf. Each pass reads 16 bits and
                                // writes 14, so the writer stays behind the reader and never
                                // overwrites unread bits.
                                final BitScratch bitScratch3 = new BitScratch(copyOf.length, copyOf);
                                while (bitScratch3.bitsLeft() >= 16) {
                                    bitScratch3.skipBits(2);
                                    // Drops the top two bits of each 16-bit word and keeps the low
                                    // 14.
                                    final int n2 = bitScratch3.readBits(14) & 0x3FFF;
                                    final int min2 = Math.min(8 - bitScratch.bitOffset, 14);
                                    final int c = bitScratch.bitOffset;
                                    final int n3 = 8 - c - min2;
                                    final byte[] a4 = bitScratch.data;
                                    final int b3 = bitScratch.byteOffset;
                                    // The first write keeps the byte's bits outside the target
                                    // range and ORs in the top bits of the value; the remaining
                                    // bits go into whole bytes and a final partial byte below.
                                    final byte masked = a4[b3] &= 65280 >> c | (1 << n3) - 1;
                                    int n4 = 14 - min2;
                                    a4[b3] = (byte)(masked | n2 >>> n4 << n3);
                                    int n5 = b3 + 1;
                                    byte[] a5;
                                    while (true) {
                                        a5 = bitScratch.data;
                                        if (n4 <= 8) {
                                            break;
                                        }
                                        a5[n5] = (byte)(n2 >>> n4 - 8);
                                        n4 -= 8;
                                        n5++;
                                    }
                                    final int n6 = 8 - n4;
                                    a5[n5] = (byte)((n2 & (1 << n4) - 1) << n6 | (a5[n5] &= (1 << n6) - 1));
                                    bitScratch.skipBits(14);
                                    bitScratch.checkOffset();
                                }
                            }
                            // Rewinds the writer to bit 0 so the packed header is read from its
                            // start.
                            bitScratch.reset(copyOf.length, copyOf);
                        }
                        // Skips to the channel field; its index is mapped to a count through a
                        // lookup table.
                        bitScratch.skipBits(60);
                        final int n7 = bitScratch.readBits(6);
                        final int n8 = DtsTables.channelCounts[n7];
                        final int n9 = bitScratch.readBits(4);
                        final int sampleRate = DtsTables.sampleRates[n9];
                        final int n10 = bitScratch.readBits(5);
                        final int[] twiceBitratesKbps = DtsTables.twiceBitratesKbps;
                        // Indices 29 and above give -1. Table entries are twice the kbps, so an
                        // entry of 64 becomes 64·1000/2 = 32000 bits per second.
                        final int bitrateValue = (n10 >= 29) ? -1 : (twiceBitratesKbps[n10] * 1000 / 2);
                        bitScratch.skipBits(10);
                        // A nonzero 2-bit field adds one extra channel.
                        final int channelCount = n8 + ((bitScratch.readBits(2) > 0) ? 1 : 0);
                        final FormatBuilder formatBuilder = new FormatBuilder();
                        formatBuilder.id = trackId;
                        formatBuilder.sampleMimeType = "audio/vnd.dts";
                        formatBuilder.bitrate = bitrateValue;
                        formatBuilder.channelCount = channelCount;
                        formatBuilder.sampleRate = sampleRate;
                        formatBuilder.initializationData = null;
                        formatBuilder.language = this.language;
                        this.format = new StreamFormat(formatBuilder);
                        this.output.format(this.format);
                    }
                    // The frame size is a 14-bit field plus one. Its byte positions depend on the
                    // variant's byte order and word width, so it is read from the raw header.
                    final byte b4 = a3[0];
                    int n12;
                    boolean fourteenBit;
                    if (b4 != -2) {
                        if (b4 != -1) {
                            if (b4 != 31) {
                                n12 = ((a3[5] & 3) << 12 | (a3[6] & 0xFF) << 4 | (a3[7] & 0xF0) >> 4) + 1;
                                fourteenBit = false;
                            }
                            else {
                                n12 = ((a3[6] & 3) << 12 | (a3[7] & 0xFF) << 4 | (a3[8] & 0x3C) >> 2) + 1;
                                fourteenBit = true;
                            }
                        }
                        else {
                            n12 = ((a3[7] & 3) << 12 | (a3[6] & 0xFF) << 4 | (a3[9] & 0x3C) >> 2) + 1;
                            fourteenBit = true;
                        }
                    }
                    else {
                        n12 = ((a3[4] & 3) << 12 | (a3[7] & 0xFF) << 4 | (a3[6] & 0xF0) >> 4) + 1;
                        fourteenBit = false;
                    }
                    // 14-bit variants store 14 payload bits per 16 stored, so the size is scaled
                    // up: 1006 becomes 1006·16/14 = 1149 bytes.
                    if (fourteenBit) {
                        n12 = n12 * 16 / 14;
                    }
                    this.frameSize = n12;
                    int high;
                    int low;
                    // Uses the same per-variant layout to read the 7-bit block-count field.
                    if (b4 != -2) {
                        if (b4 != -1) {
                            if (b4 != 31) {
                                high = (a3[4] & 1) << 6;
                                low = a3[5] & 0xFC;
                            }
                            else {
                                high = (a3[5] & 7) << 4;
                                low = a3[6] & 0x3C;
                            }
                        }
                        else {
                            high = (a3[4] & 7) << 4;
                            low = a3[7] & 0x3C;
                        }
                    }
                    else {
                        high = (a3[5] & 1) << 6;
                        low = a3[4] & 0xFC;
                    }
                    // Duration is (field + 1)·32 samples divided by the sample rate. A field of 15
                    // gives 512 samples, which at 48000 Hz is 10666 µs after truncation.
                    final int n15 = (low >> 2 | high) + 1;
                    this.sampleDurationUs = (int)(n15 * 32 * 1000000L / this.format.sampleRate);
                    // Rewinds and sends the raw 18 header bytes as the start of the sample; the
                    // payload follows in state 2.
                    this.headerBuffer.setPosition(0);
                    this.output.sampleData(18, this.headerBuffer);
                    this.state = 2;
                }
                continue;
            }
            // Searching for one of the DTS sync words
            while (byteScratch.bytesLeft() > 0) {
                // Rolling 32-bit window: one unsigned byte is shifted in per step and the result
                // is compared with the four sync values.
                final int syncWord = (this.syncWord <<= 8) | byteScratch.readUnsignedByte();
                this.syncWord = syncWord;
                if (syncWord != 2147385345 && syncWord != -25230976 && syncWord != 536864768 && syncWord != -14745368) {
                    continue;
                }
                final byte[] a = this.headerBuffer.data;
                // The matched sync bytes become the first 4 header bytes, so header reading
                // resumes at offset 4.
                a[0] = (byte)(syncWord >> 24 & 0xFF);
                a[1] = (byte)(syncWord >> 16 & 0xFF);
                a[2] = (byte)(syncWord >> 8 & 0xFF);
                a[3] = (byte)(syncWord & 0xFF);
                this.headerBytesRead = 4;
                // Cleared so old bytes can't combine with later ones into a false match.
                this.syncWord = 0;
                this.state = 1;
                break;
            }
        }
    }
    
    @Override
    public final void packetFinished() {
    }
    
    @Override
    public final void packetStarted(final int n, final long n2) {
        // Only a real timestamp replaces the pending one; it applies to the frame completed next.
        if (n2 != -9223372036854775807L) {
            this.pendingTimeUs = n2;
        }
    }
    
    @Override
    public final void createTracks(final Releasable releasable, final TrackIdSource trackIdSource) {
        trackIdSource.generateNewId();
        trackIdSource.checkInitialized();
        this.trackId = trackIdSource.formatId;
        trackIdSource.checkInitialized();
        this.output = releasable.createSession(trackIdSource.trackId, 1);
    }
}
