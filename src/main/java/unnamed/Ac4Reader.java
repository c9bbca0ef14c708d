/*
 * Splits an AC-4 elementary stream into frames with a three-value state: 0 scans for the two sync
 * bytes, 1 gathers a 16-byte header and parses it with x51.q, and 2 copies the rest of the frame
 * to the output. Both header and body go to the TrackOutput2 set by createTracks, which must run
 * before consume. Sample times come from startPacket and advance by each frame's duration, and
 * reset goes back to scanning with no known time.
 */
package unnamed;

public final class Ac4Reader implements ElementaryStreamReader2 {
    public final BitReader2 syncBuffer;
    public final BoxReader syncScratch;
    public int bytesRead;
    public String trackId;
    public Format4 format;
    public int frameSize;
    public long frameDurationUs;
    public boolean foundSync;
    public final String language;
    public TrackOutput2 output;
    public int state = 0;
    /**
     * Sentinel for "no time known"; metadata is only emitted once startPacket has supplied a real
     * time.
     */
    public long timeUs = -9223372036854775807L;

    public Ac4Reader(String str) {
        this.language = str;
        // The bit reader and the byte reader wrap the same 16-byte array, so header bytes copied
        // through syncScratch are parsed through syncBuffer.
        BitReader2 bitReader2 = new BitReader2(16, new byte[16]);
        this.syncBuffer = bitReader2;
        this.syncScratch = new BoxReader((byte[]) bitReader2.data);
    }

    @Override

    public final void reset() {
        this.state = 0;
        this.bytesRead = 0;
        this.foundSync = false;
        this.timeUs = -9223372036854775807L;
    }

    /**
     * Loops until the input is drained; one call may finish several frames or stop mid-frame, with
     * progress kept in state and bytesRead for the next call.
     */
    @Override

    public final void consume(BoxReader boxReader) {
        SharedUtils.requireNonNullValue(this.output);

        while (boxReader.bytesLeft() > 0) {
            int currentState = this.state;
            BitReader2 bitReader2 = this.syncBuffer;
            BoxReader boxReader2 = this.syncScratch;

            if (currentState != 0) {
                if (currentState == 1) {
                    byte[] headerBytes = boxReader2.data;
                    int available = boxReader.bytesLeft();
                    // bytesRead counts header bytes already held; e.g. with 2 held and 5
                    // available, all 5 are copied and bytesRead becomes 7.
                    int remaining = 16 - this.bytesRead;

                    boxReader.readBytes(this.bytesRead, Math.min(available, remaining), headerBytes);

                    int total = this.bytesRead + (available < remaining ? available : remaining);

                    this.bytesRead = total;

                    if (total == 16) {
                        bitReader2.setPosition(0);

                        Properties7 frameInfo = x51.q(bitReader2);
                        Format4 format4 = this.format;
                        int sampleRate = frameInfo.sampleRate;

                        // A new format is built and sent only when none exists yet or the channel
                        // count, sample rate or MIME type changed, so matching frames don't
                        // announce it again.
                        if (format4 == null || 2 != format4.channelCount || sampleRate != format4.sampleRate || !"audio/ac4".equals(format4.sampleMimeType)) {
                            FormatBuilder formatBuilder = new FormatBuilder();

                            formatBuilder.id = this.trackId;
                            formatBuilder.sampleMimeType = "audio/ac4";
                            formatBuilder.channelCount = 2;
                            formatBuilder.sampleRate = sampleRate;
                            formatBuilder.language = this.language;

                            Format4 format42 = new Format4(formatBuilder);

                            this.format = format42;

                            this.output.format(format42);
                        }

                        this.frameSize = frameInfo.frameSize;

                        // Duration in microseconds; e.g. 2048 samples at 48000 Hz gives 2048000000
                        // / 48000 = 42666 after integer division.
                        this.frameDurationUs = (frameInfo.sampleCount * 1000000L) / this.format.sampleRate;
                        boxReader2.setPosition(0);
                        // The 16 header bytes count toward frameSize, so state 2 copies only the
                        // remaining frameSize minus 16 bytes.
                        this.output.sampleData(16, boxReader2);

                        this.state = 2;
                    }
                } else if (currentState == 2) {
                    int available = boxReader.bytesLeft();
                    int size = this.frameSize;
                    int read = this.bytesRead;
                    // Copies no more than what is left of this frame, so bytes of the next frame
                    // stay in the input for the next pass.
                    int toCopy = Math.min(available, size - read);
                    this.output.sampleData(toCopy, boxReader);
                    int total = this.bytesRead + toCopy;
                    this.bytesRead = total;
                    int fullSize = this.frameSize;

                    if (total == fullSize) {
                        long sampleTimeUs = this.timeUs;

                        if (sampleTimeUs != -9223372036854775807L) {
                            this.output.sampleMetadata(sampleTimeUs, 1, fullSize, 0, null);
                            this.timeUs += this.frameDurationUs;
                        }
                        this.state = 0;
                    }
                }
            } else {
                while (boxReader.bytesLeft() > 0) {
                    if (this.foundSync) {
                        int value = boxReader.readUnsignedByte();
                        // A byte of 172 re-arms the flag even if the pair fails, so a sync byte
                        // right after a false one is not missed.
                        this.foundSync = value == 172;

                        if (value == 64 || value == 65) {
                            this.state = 1;

                            byte[] header = boxReader2.data;

                            // -84 is 172 as a signed byte, so the header starts with the two sync
                            // bytes just consumed and bytesRead is 2.
                            header[0] = -84;
                            header[1] = (byte) (value == 65 ? 65 : 64);
                            this.bytesRead = 2;
                            break;
                        }

                    } else {
                        this.foundSync = boxReader.readUnsignedByte() == 172;
                    }
                }
            }
        }
    }

    @Override

    public final void packetFinished() {
    }

    /**
     * A known packet time replaces the running time; the sentinel leaves the time accumulated from
     * earlier frames in place.
     */
    @Override

    public final void startPacket(int flags, long packetTimeUs) {
        if (packetTimeUs != -9223372036854775807L) {
            this.timeUs = packetTimeUs;
        }
    }

    /**
     * A new id is generated and formatId read as the track id before the output is fetched for
     * trackContext.trackId and 1.
     */
    @Override

    public final void createTracks(TileProvider tileProvider, TrackContext trackContext) {
        trackContext.generateNewId();
        trackContext.checkInitialized();
        this.trackId = (String) trackContext.formatId;
        trackContext.checkInitialized();
        this.output = tileProvider.getTile(trackContext.trackId, 1);
    }
}
