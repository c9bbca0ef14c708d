/*
 * Reads a page-based audio bitstream and emits its packets as timed samples through one track
 * output. sniff2 peeks at the first page and picks one of three DataSource2 readers from the start
 * of its payload. read then moves that reader through the phases held in its phase field: 0 reads
 * header pages and sets up the format and seeker, 1 skips to a stored byte position, 2 reads one
 * packet per call, and 3 reports end of input. init must run before read. seek clears the shared
 * page state and sets a target granule, and read drops packets until that target is reached.
 */
package unnamed;

import java.io.EOFException;
import java.util.Arrays;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.gms.common.api.Releasable;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

public final class BitstreamExtractor implements Extractor{
    /**
     * Chosen by sniff2 on the first read and null until then; seek does nothing while it is null.
     */
    public DataSource2 reader;
    public Releasable extractorOutput;
    /**
     * Set once the track output has been created and handed to the reader, so that setup runs on
     * the first read only.
     */
    public boolean initialized;

    @Override
    public final void init(Releasable releasable) {
        this.extractorOutput = releasable;
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws EOFException, ParserException {
        TrackOutput createTrackOutput;
        // Fails unless init has already stored an output.
        com.google.android.exoplayer2.util.Assertions.checkNotNull(this.extractorOutput);
        if (this.reader == null) {
            // On the first call the bitstream type is found by peeking. The peek position is then
            // set back to 0 so the peeked page is read again from its start.
            if (!sniff2(extractorInput)) {
                throw ParserException.createForMalformedContainer("Failed to determine bitstream type", null);
            }
            ((BufferedStreamReader) extractorInput).readPosition = 0;
        }
        if (!this.initialized) {
            // Creates the track that the reader writes samples to and releases the output, then
            // hands both to the reader and resets it with true before any phase runs.
            createTrackOutput = this.extractorOutput.createSession(0, 1);
            this.extractorOutput.release();
            this.reader.extractorOutput = this.extractorOutput;
            this.reader.trackOutput = createTrackOutput;
            this.reader.reset(true);
            this.initialized = true;
        }
        DataSource2 oggPacket = this.reader;
        StreamState state = (StreamState) oggPacket.streamState;
        ByteScratch scratch = state.scratch;
        com.google.android.exoplayer2.util.Assertions.checkNotNull((TrackOutput) oggPacket.trackOutput);
        int buildVersion = BuildInfo.SDK_VERSION;
        int type = oggPacket.phase;
        // The phases are tested from 0 upward; a phase outside 0 to 3 calls
        // TaskDispatcher2.throwIllegalStateEmpty and then returns 0.
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        // Phase 3 is end of stream and returns -1 on every later call.
                        return -1;
                    }
                    TaskDispatcher2.throwIllegalStateEmpty();
                    return 0;
                }
                // Phase 2 asks the seeker first. A non-negative result is a byte position to seek
                // to; it is handed back through positionHolder with result 1.
                long position = ((ByteSource) oggPacket.seeker).read(extractorInput);
                if (position >= 0) {
                    positionHolder.position = position;
                    return 1;
                }
                // Values below -1 carry a granule to seek to, encoded as -(granule + 2); for
                // example -7 gives seekTo(5). Exactly -1 means no seek.
                if (position < -1) {
                    oggPacket.seekTo(-(position + 2));
                }
                // The seek map is given to the output only once, on the first packet-reading call.
                if (!oggPacket.seekMapSet) {
                    TimedFrameSource unseekableSeekMap = ((ByteSource) oggPacket.seeker).createSeekMap();
                    com.google.android.exoplayer2.util.Assertions.checkNotNull(unseekableSeekMap);
                    ((Releasable) oggPacket.extractorOutput).setCallback(unseekableSeekMap);
                    oggPacket.seekMapSet = true;
                }
                // A positive pageLength means the page already read during header parsing is used
                // without reading another. After that pageLength is 0, so each call reads a new
                // page, and the stream ends when none is left.
                if (oggPacket.pageLength <= 0 && !state.readPage(extractorInput)) {
                    oggPacket.phase = 3;
                    return -1;
                }
                oggPacket.pageLength = 0;
                long granulePos = oggPacket.readPacket(scratch);
                // Negative granule counts emit nothing but are still added to granulesWritten.
                if (granulePos >= 0) {
                    long granulesRead = oggPacket.granulesWritten;
                    // After a seek, packets are dropped until the running granule total reaches
                    // targetGranule. Setting it to -1 afterwards lets every later packet through.
                    if (granulesRead + granulePos >= oggPacket.targetGranule) {
                        // The timestamp is the granules written before this packet divided by the
                        // sample rate; for example 96000 granules at 48000 Hz gives 2000000
                        // microseconds.
                        long timeUs = (granulesRead * 1000000) / ((long) oggPacket.sampleRate);
                        ((TrackOutput) oggPacket.trackOutput).sampleData(scratch.limit, scratch);
                        ((TrackOutput) oggPacket.trackOutput).sampleMetadata(timeUs, 1, scratch.limit, 0, null);
                        oggPacket.targetGranule = -1;
                    }
                }
                oggPacket.granulesWritten += granulePos;
                return 0;
            }
            // Phase 1 skips forward by the stored position, cast to int, and then moves on to
            // reading packets.
            int offsetInBytes = (int) oggPacket.position;
            BufferedStreamReader inputStream = (BufferedStreamReader) extractorInput;
            inputStream.skip(offsetInBytes);
            oggPacket.phase = 2;
            return 0;
        }
        // Phase 0 reads header pages until readHeaders returns false; running out of pages first
        // ends the stream.
        while (state.readPage(extractorInput)) {
            // pageLength is the number of bytes consumed since the last header position.
            oggPacket.pageLength = ((BufferedStreamReader) extractorInput).position - oggPacket.position;
            // True means more headers are needed, so the header start moves to the current input
            // position.
            if (oggPacket.readHeaders(scratch, oggPacket.position, (DispatchHolder2) oggPacket.holder)) {
                oggPacket.position = ((BufferedStreamReader) extractorInput).position;
            } else {
                Format3 format = (Format3) ((DispatchHolder2) oggPacket.holder).secondary;
                oggPacket.sampleRate = format.sampleRate;
                // The format reaches the track output only once, even if headers are parsed again
                // after a reset.
                if (!oggPacket.formatSet) {
                    ((TrackOutput) oggPacket.trackOutput).format(format);
                    oggPacket.formatSet = true;
                }
                SeekMap seekMap = (SeekMap) ((DispatchHolder2) oggPacket.holder).primary;
                // A seek map supplied by the headers is used first. Otherwise the seeker depends
                // on whether the input length is known; -1 means it is unknown.
                if (seekMap != null) {
                    oggPacket.seeker = seekMap;
                } else {
                    boolean hasEndFlag;
                    long length = ((BufferedStreamReader) extractorInput).peekPosition;
                    if (length == -1) {
                        oggPacket.seeker = new AttestationListener(16);
                    } else {
                        PageHeaderReader header = state.header;
                        long firstPayloadPageSize = oggPacket.position;
                        // The OggSeeker receives the header position, the input length, the size
                        // of the page just read (header plus payload), its granule position, and
                        // whether its header type has the 4 bit set.
                        long firstPacketOffset = header.headerSize + header.payloadSize;
                        long lastGranulePosition = header.granulePosition;
                        if ((header.headerType & 4) != 0) {
                            hasEndFlag = true;
                        } else {
                            hasEndFlag = false;
                        }
                        oggPacket.seeker = new OggSeeker(oggPacket, firstPayloadPageSize, length, firstPacketOffset, lastGranulePosition, hasEndFlag);
                    }
                }
                oggPacket.phase = 2;
                byte[] existingData = scratch.data;
                // scratch is resized to 65025 bytes, or to its limit if that is larger, keeping
                // the first limit bytes. Both branches return 0, so the next call starts reading
                // packets.
                if (existingData.length != 65025) {
                    scratch.replaceData(scratch.limit, Arrays.copyOf(existingData, Math.max(65025, scratch.limit)));
                    return 0;
                }
                return 0;
            }
        }
        oggPacket.phase = 3;
        return -1;
    }

    public final boolean sniff2(ExtractorInput extractorInput) throws EOFException, ParserException {
        PageHeaderReader pageHeaderReader = new PageHeaderReader();
        // Only a page whose header type has the 2 bit set is accepted. At most the first 8 payload
        // bytes are peeked, so the read position does not move.
        if (pageHeaderReader.readPageHeader(extractorInput, true) && (pageHeaderReader.headerType & 2) == 2) {
            int min = Math.min(pageHeaderReader.payloadSize, 8);
            ByteScratch scratch = new ByteScratch(min);
            byte[] data = scratch.data;
            int i = 0;
            extractorInput.peekFully(data, 0, min);
            scratch.setPosition(0);
            // The checks run in a fixed order: a leading byte followed by a 4-byte value, then
            // BaseParser.matchesType, then an 8-byte match against Mp4Reader.SIGNATURE. The first
            // match picks the reader.
            if (scratch.available() >= 5 && scratch.readUnsignedByte() == 127 && scratch.readUnsignedInt() == 1179402563) {
                this.reader = new WavReader(i);
            } else {
                boolean signatureMatches = false;
                scratch.setPosition(0);
                boolean fixed = false;
				try {
					// A ParserException here counts as no match rather than failing the sniff.
					fixed = BaseParser.matchesType(1, scratch, true);
				}catch (ParserException e) {				
					}
				if (fixed) {
                    this.reader = new Mp3Reader(i);
                } else {
                    scratch.setPosition(0);
                    // With fewer than 8 peeked bytes the signature cannot match, so sniffing
                    // fails.
                    if (scratch.available() >= 8) {
                        byte[] data2 = new byte[8];
                        scratch.readBytes(0, 8, data2);
                        signatureMatches = Arrays.equals(data2, Mp4Reader.SIGNATURE);
                    }
                    if (!signatureMatches) {
                        return false;
                    }
                    this.reader = new Mp4Reader(i);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws EOFException {
        try {
            // A ParserException from sniffing is reported as the input not being this format.
            return sniff2(extractorInput);
        } catch (ParserException e) {
            return false;
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        DataSource2 oggPacket = this.reader;
        if (oggPacket != null) {
            StreamState state = (StreamState) oggPacket.streamState;
            PageHeaderReader pageHeaderReader = state.header;
            // Clears the shared page header, scratch buffer and pending granule so no page data
            // from before the seek is reused.
            pageHeaderReader.headerType = 0;
            pageHeaderReader.granulePosition = 0;
            pageHeaderReader.pageSegmentCount = 0;
            pageHeaderReader.headerSize = 0;
            pageHeaderReader.payloadSize = 0;
            state.scratch.reset(0);
            state.pendingGranule = -1;
            state.ready = false;
            // Seeking to 0 resets the reader, and resets it fully only while no seek map has been
            // published.
            if (position == 0) {
                oggPacket.reset(!oggPacket.seekMapSet);
            } else if (oggPacket.phase != 0) {
                long sampleRate = oggPacket.sampleRate * timeUs;
                oggPacket.targetGranule = sampleRate / 1000000;
                ByteSource seeker = (ByteSource) oggPacket.seeker;
                int buildVersion = BuildInfo.SDK_VERSION;
                seeker.require(oggPacket.targetGranule);
                oggPacket.phase = 2;
            }
        }
    }

    @Override
    public final void release() {
    }
}
