/*
 * Splits an H.264 Annex B byte stream into samples and forwards them to one track output. consume
 * passes each chunk's bytes to the output at once, then walks the start codes. Bytes between start
 * codes go to parsePayload, which fills the SPS, PPS and SEI buffers and reads slice headers. At
 * each start code, consume finishes the NAL unit that just ended: it emits the format, feeds SEI
 * messages, and decides whether a sample boundary was reached. createTracks must run before
 * consume, and seek supplies the time and random-access flag applied to later NAL units.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;

public final class H264Reader2 implements ElementaryStreamReader2 {
    /**
     * When true, a non-IDR slice whose slice type is 2 or 7 can mark a keyframe, in addition to
     * the usual IDR slices.
     */
    public final boolean allowNonIdrKeyframes;
    /**
     * When true, slice headers are fully parsed and compared so that a new picture starts a new
     * sample even without an access unit delimiter, and SPS/PPS tracking continues after the
     * format is emitted.
     */
    public final boolean detectAccessUnits;
    public String formatId;
    public boolean hasOutputFormat;
    public NalSampleReader sampleReader;
    public final Event2 seiReader;
    public final BoxReader seiScratch;
    public TrackOutput2 output;
    /**
     * Running count of every byte passed to consume; absolute stream positions of start codes are
     * derived from it.
     */
    public long totalBytesRead;
    public boolean randomAccessIndicated;
    /**
     * Carries start-code matching state across chunks, so a start code split between two consume
     * calls is still found.
     */
    public final boolean[] prefixFlags;
    public final FrameBuffer2 sps;
    public final FrameBuffer2 pps;
    public final FrameBuffer2 sei;
    public long pesTimeUs;

    public H264Reader2(Event2 seiReader,
                       boolean allowNonIdrKeyframes,
                       boolean detectAccessUnits)
    {
        this.seiReader = seiReader;
        this.allowNonIdrKeyframes = allowNonIdrKeyframes;
        this.detectAccessUnits = detectAccessUnits;
        this.prefixFlags = new boolean[3];
        this.sps = new FrameBuffer2(7);
        this.pps = new FrameBuffer2(8);
        this.sei = new FrameBuffer2(6);
        // This sentinel means no time is known; it is checked before being stored or used as a
        // sample time.
        this.pesTimeUs = -9223372036854775807L;
        this.seiScratch = new BoxReader();
    }

    @Override
    public void reset() {
        this.totalBytesRead = 0L;
        this.randomAccessIndicated = false;
        this.pesTimeUs = -9223372036854775807L;
        // SPS/PPS maps in the sample reader and hasOutputFormat are not cleared, so the format is
        // not emitted again after a reset.
        MediaUtils.clearPrefixFlags(this.prefixFlags);
        this.sps.reset();
        this.pps.reset();
        this.sei.reset();
        NalSampleReader sampleReader = this.sampleReader;
        if (sampleReader != null) {
            // Stops any half-collected slice header and drops the pending sample, so no metadata
            // is written for data from before the reset.
            sampleReader.isFilling = false;
            sampleReader.readingSample = false;
            SliceHeader sliceHeader = sampleReader.sliceHeader;
            sliceHeader.hasSliceType = false;
            sliceHeader.isComplete = false;
        }
    }

    @Override
    public void createTracks(TileProvider tileProvider, TrackContext trackContext) {
        // Gives the context a new id before formatId and trackId are read from it.
        trackContext.generateNewId();
        trackContext.checkInitialized();
        this.formatId = (String) trackContext.formatId;
        trackContext.checkInitialized();
        // Requests the output for this track with type 2; the same context is then passed on to
        // the SEI reader.
        TrackOutput2 trackOutput =
                tileProvider.getTile(
                        trackContext.trackId,
                        2);
        this.output = trackOutput;
        this.sampleReader = new NalSampleReader(
                trackOutput,
                this.allowNonIdrKeyframes,
                this.detectAccessUnits);
        this.seiReader.createTracks(tileProvider, trackContext);
    }

    @Override
    public void seek(int flags, long timeUs) {
        // A sentinel time leaves the previous time in place, so later NAL units keep the last
        // known timestamp.
        if (timeUs != -9223372036854775807L) {
            this.pesTimeUs = timeUs;
        }
        // OR-ing keeps the flag set across calls until consume records a keyframe and clears it.
        this.randomAccessIndicated = (flags & 2) != 0 | this.randomAccessIndicated;
    }

    @Override
    public void consume(BoxReader data) {
        // Fails if createTracks has not run yet.
        com.google.android.exoplayer2.util.Assertions.checkNotNull(this.output);
        int sdkInt = CodecConstants.SDK_INT;
        int current = data.position;
        int limit = data.limit;
        byte[] bytes = data.data;
        // The whole chunk is written to the output before parsing, so sample boundaries are later
        // expressed as offsets back from the end of the written data.
        this.totalBytesRead += (long) data.bytesLeft();
        this.output.sampleData(data.bytesLeft(), data);
        while (true) {
            // Returns the offset of the next three-byte start code, or limit if none is complete
            // in the rest of this chunk.
            int nalUnitOffset = MediaUtils.findNalUnit(bytes, current, limit, this.prefixFlags);
            if (nalUnitOffset == limit) {
                // With no further start code, the remaining bytes belong to the open NAL unit and
                // are buffered for the next call.
                parsePayload(current, limit, bytes);
                return;
            }
            int nalTypeOffset = nalUnitOffset + 3;
            // The byte after the start code is the NAL header, and its low five bits give the NAL
            // unit type under H.264.
            int naluType = bytes[nalTypeOffset] & 0x1f;
            int lengthToNalUnit = nalUnitOffset - current;
            if (lengthToNalUnit > 0) {
                parsePayload(current, nalUnitOffset, bytes);
            }
            // Bytes from this start code to the end of the chunk, all of which the output has
            // already received.
            int bytesWrittenPastPosition = limit - nalUnitOffset;
            // Stream position of this start code. For example, if 1000 bytes have been read in
            // total, limit is 200 and the start code is at 150, the position is 1000 − 50 = 950.
            long absolutePosition = this.totalBytesRead - bytesWrittenPastPosition;
            // A negative distance means the start code began in the previous chunk, so its leading
            // bytes were already appended to the buffers; that many bytes are trimmed from their
            // tails.
            int discardPadding = lengthToNalUnit < 0 ? -lengthToNalUnit : 0;
            long pesTimeUs = this.pesTimeUs;
            // Once the format is out, SPS/PPS are tracked only when access-unit detection needs
            // their fields for slice parsing.
            if (!this.hasOutputFormat || this.sampleReader.detectAccessUnits) {
                this.sps.discardTail(discardPadding);
                this.pps.discardTail(discardPadding);
                if (!this.hasOutputFormat) {
                    // The format needs both parameter sets, so nothing is emitted until an SPS and
                    // a PPS have each been completed.
                    if (this.sps.trimmed && this.pps.trimmed) {
                        ArrayList initializationData = new ArrayList();
                        initializationData.add(Arrays.copyOf(this.sps.buffer, this.sps.length));
                        initializationData.add(Arrays.copyOf(this.pps.buffer, this.pps.length));
                        FrameBuffer2 spsBuffer = this.sps;
                        SpsInfo spsInfo =
                                MediaUtils.parseSps(
                                        3,
                                        spsBuffer.length,
                                        spsBuffer.buffer);
                        FrameBuffer2 ppsBuffer = this.pps;
                        int ppsLength = ppsBuffer.length;
                        // Reading starts at byte 4, after the start code and NAL header, with
                        // pic_parameter_set_id and seq_parameter_set_id read first.
                        NalBitReader ppsReader = new NalBitReader(ppsBuffer.buffer, 4, ppsLength);
                        int ppsId = ppsReader.readUnsignedExpGolomb();
                        int spsId = ppsReader.readUnsignedExpGolomb();
                        // Skips entropy_coding_mode_flag; the next bit is the bottom-field pic
                        // order presence flag that slice parsing needs.
                        ppsReader.skipBit();
                        PpsInfo ppsInfo =
                                new PpsInfo(
                                        ppsId,
                                        spsId,
                                        ppsReader.readBit()
                                );
                        String codecs =
                                com.google.android.exoplayer2.util.CodecSpecificDataUtil.buildAvcCodecString(
                                        spsInfo.profileIdc,
                                        spsInfo.constraintFlags,
                                        spsInfo.levelIdc
                                );
                        TrackOutput2 trackOutput2 = this.output;
                        FormatBuilder format = new FormatBuilder();
                        format.id = this.formatId;
                        format.sampleMimeType = "video/avc";
                        format.codecs = codecs;
                        format.width = spsInfo.width;
                        format.height = spsInfo.height;
                        format.pixelWidthHeightRatio = spsInfo.pixelWidthHeightRatio;
                        format.initializationData = initializationData;
                        EnumUtils.emitFormat(format, trackOutput2);
                        this.hasOutputFormat = true;
                        // These entries let parsePayload resolve a slice's PPS id to its SPS
                        // fields.
                        this.sampleReader.spsById.append(spsInfo.seqParameterSetId, spsInfo);
                        this.sampleReader.ppsById.append(ppsId, ppsInfo);
                        // Clearing both buffers makes the next SPS and PPS start from empty.
                        this.sps.reset();
                        this.pps.reset();
                    }
                } else if (this.sps.trimmed) {
                    FrameBuffer2 spsBuffer = this.sps;
                    SpsInfo spsInfo =
                            MediaUtils.parseSps(
                                    3,
                                    spsBuffer.length,
                                    spsBuffer.buffer);
                    this.sampleReader.spsById.append(spsInfo.seqParameterSetId, spsInfo);
                    this.sps.reset();
                } else if (this.pps.trimmed) {
                    FrameBuffer2 ppsBuffer = this.pps;
                    int ppsLength = ppsBuffer.length;
                    NalBitReader ppsReader = new NalBitReader(ppsBuffer.buffer, 4, ppsLength);
                    int ppsId = ppsReader.readUnsignedExpGolomb();
                    int spsId = ppsReader.readUnsignedExpGolomb();
                    ppsReader.skipBit();
                    PpsInfo ppsInfo =
                            new PpsInfo(
                                    ppsId,
                                    spsId,
                                    ppsReader.readBit()
                            );
                    this.sampleReader.ppsById.append(ppsId, ppsInfo);
                    this.pps.reset();
                }
            }
            FrameBuffer2 seiBuffer = this.sei;
            // True when a complete SEI NAL unit has just ended.
            if (seiBuffer.discardTail(discardPadding)) {
                // Removes emulation-prevention bytes in place, which can shorten the data, so the
                // reader is limited to the returned length.
                int unescapedLength = MediaUtils.unescape(seiBuffer.length, seiBuffer.buffer);
                BoxReader reader = this.seiScratch;
                reader.reset(unescapedLength, seiBuffer.buffer);
                // Skips the start code and NAL header to reach the first SEI message.
                reader.setPosition(4);
                // Uses the time captured before this NAL unit's state was updated.
                MiscUtils.consumeSeiMessages(
                        pesTimeUs,
                        reader,
                        (TrackOutput2[]) this.seiReader.outputs);
            }
            NalSampleReader sampleReader = this.sampleReader;
            boolean formatOutput = this.hasOutputFormat;
            boolean randomAccess = this.randomAccessIndicated;
            // A new sample starts at an access unit delimiter or at the first slice of a new picture.
            sampleBoundary: {
                // Type 9 is an access unit delimiter, which always starts a sample.
                if (sampleReader.nalUnitType != 9) {
                    if (!sampleReader.detectAccessUnits) {
                        break sampleBoundary;
                    }
                    SliceHeader currentSlice = sampleReader.sliceHeader;
                    SliceHeader previousSlice = sampleReader.previousSliceHeader;
                    // Without a fully parsed current slice, no picture change can be detected, so
                    // no boundary is made.
                    if (!currentSlice.isComplete) {
                        break sampleBoundary;
                    }
                    if (previousSlice.isComplete) {
                        SpsInfo currentSps = currentSlice.sps;
                        com.google.android.exoplayer2.util.Assertions.checkNotNull(currentSps);
                        SpsInfo previousSps = previousSlice.sps;
                        com.google.android.exoplayer2.util.Assertions.checkNotNull(previousSps);
                        int previousPocType = previousSps.picOrderCountType;
                        // These checks compare the two slices field by field. If any differs, the
                        // slice begins a new picture and falls through to the boundary code.
                        if (currentSlice.frameNum == previousSlice.frameNum
                                && currentSlice.picParameterSetId == previousSlice.picParameterSetId
                                && currentSlice.fieldPicFlag == previousSlice.fieldPicFlag
                                && (!currentSlice.bottomFieldFlagPresent || !previousSlice.bottomFieldFlagPresent
                                        || currentSlice.bottomFieldFlag == previousSlice.bottomFieldFlag)) {
                            int currentRefIdc = currentSlice.nalRefIdc;
                            int previousRefIdc = previousSlice.nalRefIdc;
                            // Only a change between zero and non-zero nal_ref_idc counts as a
                            // difference.
                            if (currentRefIdc == previousRefIdc || currentRefIdc != 0 && previousRefIdc != 0) {
                                int currentPocType = currentSps.picOrderCountType;
                                // Picture order count fields are compared only when both SPSs use
                                // the matching POC type (0 or 1).
                                if ((currentPocType != 0 || previousPocType != 0
                                                || currentSlice.picOrderCntLsb == previousSlice.picOrderCntLsb
                                                        && currentSlice.deltaPicOrderCntBottom == previousSlice.deltaPicOrderCntBottom)
                                        && (currentPocType != 1 || previousPocType != 1
                                                || currentSlice.deltaPicOrderCnt0 == previousSlice.deltaPicOrderCnt0
                                                        && currentSlice.deltaPicOrderCnt1 == previousSlice.deltaPicOrderCnt1)) {
                                    boolean idrPicFlag = currentSlice.idrPicFlag;
                                    if (idrPicFlag == previousSlice.idrPicFlag
                                            && (!idrPicFlag || currentSlice.idrPicId == previousSlice.idrPicId)) {
                                        break sampleBoundary;
                                    }
                                }
                            }
                        }
                    }
                }
                // Metadata is written only after the format is out and a sample is open, so data
                // before the first boundary is never emitted as a sample.
                if (formatOutput && sampleReader.readingSample) {
                    long nalUnitStart = sampleReader.nalUnitStartPosition;
                    // Offset of the sample's end, counted back from the end of the data already
                    // written. For example, with samplePosition 500, nalUnitStart 900,
                    // absolutePosition 950 and 50 bytes past it: size = 400 and offset = 50 + 50 =
                    // 100.
                    int sampleOffset = bytesWrittenPastPosition + (int) (absolutePosition - nalUnitStart);
                    long sampleTimeUs = sampleReader.sampleTimeUs;
                    if (sampleTimeUs != -9223372036854775807L) {
                        // Flag value 1 is set only for samples marked as keyframes.
                        int flags = sampleReader.sampleIsKeyframe ? 1 : 0;
                        int size = (int) (nalUnitStart - sampleReader.samplePosition);
                        sampleReader.output.sampleMetadata(sampleTimeUs, flags, size, sampleOffset, null);
                    }
                }
                // The NAL unit that just ended opens the new sample, taking its start position and
                // time.
                sampleReader.samplePosition = sampleReader.nalUnitStartPosition;
                sampleReader.sampleTimeUs = sampleReader.nalUnitTimeUs;
                sampleReader.sampleIsKeyframe = false;
                sampleReader.readingSample = true;
            }
            // In this mode, the random-access decision comes from the last slice's type instead of
            // the flag set by seek.
            if (sampleReader.allowNonIdrKeyframes) {
                SliceHeader sliceHeader = sampleReader.sliceHeader;
                if (sliceHeader.hasSliceType) {
                    int sliceType = sliceHeader.sliceType;
                    randomAccess = sliceType == 7 || sliceType == 2;
                } else {
                    randomAccess = false;
                }
            }
            boolean wasKeyframe = sampleReader.sampleIsKeyframe;
            int previousNalType = sampleReader.nalUnitType;
            // Type 5 (IDR slice) always makes the open sample a keyframe; type 1 (non-IDR slice)
            // does so only with random access. Once a keyframe is recorded, the pending
            // random-access flag is used up.
            if (sampleReader.sampleIsKeyframe = wasKeyframe | (previousNalType == 5 || randomAccess && previousNalType == 1)) {
                this.randomAccessIndicated = false;
            }
            long timeUs = this.pesTimeUs;
            if (!this.hasOutputFormat || this.sampleReader.detectAccessUnits) {
                // Starting the parameter-set buffers only after the previous unit was processed
                // keeps the ended NAL unit's data separate from the new one's.
                this.sps.updateState(naluType);
                this.pps.updateState(naluType);
            }
            this.sei.updateState(naluType);
            // From here on, the reader's state describes the NAL unit that starts at this start
            // code.
            NalSampleReader nextReader = this.sampleReader;
            nextReader.nalUnitType = naluType;
            nextReader.nalUnitTimeUs = timeUs;
            nextReader.nalUnitStartPosition = absolutePosition;
            // For slice NAL units (types 1, 2 and 5, depending on mode), the header buffers are
            // swapped. The just-parsed header becomes previous for the next comparison, and the
            // old one is cleared and refilled by parsePayload.
            if (nextReader.allowNonIdrKeyframes && naluType == 1
                    || nextReader.detectAccessUnits && (naluType == 5 || naluType == 1 || naluType == 2)) {
                SliceHeader swapped = nextReader.previousSliceHeader;
                nextReader.previousSliceHeader = nextReader.sliceHeader;
                nextReader.sliceHeader = swapped;
                swapped.hasSliceType = false;
                swapped.isComplete = false;
                nextReader.bufferLength = 0;
                nextReader.isFilling = true;
            }
            // Searching resumes at the NAL header byte, past the start code just handled.
            current = nalTypeOffset;
        }
    }

    @Override
    public void finish() {
    }

    /**
     * Copies NAL payload bytes into the parameter-set and SEI buffers. While a slice header is
     * pending, it also accumulates the bytes and tries to parse the header from the start. An
     * early return with isFilling still true means more bytes are needed, and the parse is retried
     * in full on the next call.
     */
    public void parsePayload(int start, int end, byte[] data) {
        // Uses the same condition as consume, so SPS/PPS bytes are collected only while those
        // buffers are being tracked.
        if (!this.hasOutputFormat || this.sampleReader.detectAccessUnits) {
            this.sps.appendBytes(start, end, data);
            this.pps.appendBytes(start, end, data);
        }
        this.sei.appendBytes(start, end, data);
        NalSampleReader sampleReader = this.sampleReader;
        SparseArray ppsById = sampleReader.ppsById;
        NalBitReader bitReader = sampleReader.bitReader;
        if (sampleReader.isFilling) {
            int readLength = end - start;
            byte[] buffer = sampleReader.buffer;
            int length = buffer.length;
            int requiredLength = sampleReader.bufferLength + readLength;
            if (length < requiredLength) {
                // Grows to twice the needed size. For example, a 128-byte buffer holding 120 bytes
                // plus 20 new ones becomes 280 bytes.
                buffer = Arrays.copyOf(buffer, requiredLength * 2);
                sampleReader.buffer = buffer;
            }
            System.arraycopy(data, start, buffer, sampleReader.bufferLength, readLength);
            int bufferLength = sampleReader.bufferLength += readLength;
            // The bit reader is pointed at the whole accumulated buffer from offset 0 each time,
            // so earlier partial reads are repeated.
            bitReader.data = sampleReader.buffer;
            bitReader.byteOffset = 0;
            bitReader.byteLimit = bufferLength;
            bitReader.bitOffset = 0;
            bitReader.checkOffset();
            if (bitReader.canReadBits(8)) {
                // Skips forbidden_zero_bit and reads the 2-bit nal_ref_idc, then skips the 5-bit
                // type already known from consume.
                bitReader.skipBit();
                int nalRefIdc = bitReader.readBits(2);
                bitReader.skipBits(5);
                if (bitReader.canReadExpGolomb()) {
                    // first_mb_in_slice is read and ignored.
                    bitReader.readUnsignedExpGolomb();
                    if (bitReader.canReadExpGolomb()) {
                        int sliceType = bitReader.readUnsignedExpGolomb();
                        // Without access-unit detection, only the slice type is needed for the
                        // keyframe check, so parsing stops here.
                        if (!sampleReader.detectAccessUnits) {
                            sampleReader.isFilling = false;
                            SliceHeader sliceHeader = sampleReader.sliceHeader;
                            sliceHeader.sliceType = sliceType;
                            sliceHeader.hasSliceType = true;
                            return;
                        }
                        if (bitReader.canReadExpGolomb()) {
                            int ppsId = bitReader.readUnsignedExpGolomb();
                            // An unknown PPS id ends collection for this slice, leaving the header
                            // incomplete, so it cannot trigger a picture-change boundary.
                            if (ppsById.indexOfKey(ppsId) < 0) {
                                sampleReader.isFilling = false;
                                return;
                            }
                            PpsInfo ppsInfo = (PpsInfo) ppsById.get(ppsId);
                            SparseArray spsById = sampleReader.spsById;
                            int spsId = ppsInfo.spsId;
                            boolean bottomFieldPicOrderPresent = ppsInfo.bottomFieldPicOrderPresent;
                            SpsInfo spsInfo = (SpsInfo) spsById.get(spsId);
                            boolean separateColourPlane = spsInfo.separateColourPlaneFlag;
                            int pocLsbLength = spsInfo.picOrderCntLsbLength;
                            int frameNumLength = spsInfo.frameNumLength;
                            // With separate colour planes, the 2-bit colour_plane_id precedes
                            // frame_num and is skipped.
                            if (separateColourPlane) {
                                if (!bitReader.canReadBits(2)) {
                                    return;
                                }
                                bitReader.skipBits(2);
                            }
                            if (bitReader.canReadBits(frameNumLength)) {
                                int frameNum = bitReader.readBits(frameNumLength);
                                boolean fieldPicFlag;
                                boolean bottomFieldFlag;
                                boolean bottomFieldFlagPresent;
                                // field_pic_flag, and bottom_field_flag when the slice is a field,
                                // are present only when the SPS allows field coding.
                                if (!spsInfo.frameMbsOnlyFlag) {
                                    if (!bitReader.canReadBits(1)) {
                                        return;
                                    }
                                    fieldPicFlag = bitReader.readBit();
                                    if (fieldPicFlag) {
                                        if (!bitReader.canReadBits(1)) {
                                            return;
                                        }
                                        bottomFieldFlag = bitReader.readBit();
                                        bottomFieldFlagPresent = true;
                                    } else {
                                        bottomFieldFlag = false;
                                        bottomFieldFlagPresent = false;
                                    }
                                } else {
                                    fieldPicFlag = false;
                                    bottomFieldFlag = false;
                                    bottomFieldFlagPresent = false;
                                }
                                // The type of the NAL unit being filled, set in consume just
                                // before filling began.
                                boolean idrPicFlag = sampleReader.nalUnitType == 5;
                                int idrPicId;
                                if (idrPicFlag) {
                                    if (!bitReader.canReadExpGolomb()) {
                                        return;
                                    }
                                    idrPicId = bitReader.readUnsignedExpGolomb();
                                } else {
                                    idrPicId = 0;
                                }
                                int pocType = spsInfo.picOrderCountType;
                                int picOrderCntLsb;
                                int deltaPicOrderCntBottom;
                                int deltaPicOrderCnt0;
                                int deltaPicOrderCnt1;
                                // POC type 0 carries pic_order_cnt_lsb and possibly a bottom
                                // delta. Type 1 carries up to two signed deltas unless the SPS
                                // marks them always zero. Other types leave all four values at 0.
                                if (pocType == 0) {
                                    if (!bitReader.canReadBits(pocLsbLength)) {
                                        return;
                                    }
                                    picOrderCntLsb = bitReader.readBits(pocLsbLength);
                                    if (bottomFieldPicOrderPresent && !fieldPicFlag) {
                                        if (!bitReader.canReadExpGolomb()) {
                                            return;
                                        }
                                        deltaPicOrderCntBottom = bitReader.readSignedExpGolomb();
                                        deltaPicOrderCnt0 = 0;
                                    } else {
                                        deltaPicOrderCnt0 = 0;
                                        deltaPicOrderCntBottom = 0;
                                    }
                                    deltaPicOrderCnt1 = 0;
                                } else if (pocType == 1 && !spsInfo.deltaPicOrderAlwaysZeroFlag) {
                                    if (!bitReader.canReadExpGolomb()) {
                                        return;
                                    }
                                    deltaPicOrderCnt0 = bitReader.readSignedExpGolomb();
                                    if (bottomFieldPicOrderPresent && !fieldPicFlag) {
                                        if (!bitReader.canReadExpGolomb()) {
                                            return;
                                        }
                                        deltaPicOrderCnt1 = bitReader.readSignedExpGolomb();
                                        deltaPicOrderCntBottom = 0;
                                        picOrderCntLsb = 0;
                                    } else {
                                        picOrderCntLsb = 0;
                                        deltaPicOrderCntBottom = 0;
                                        deltaPicOrderCnt1 = 0;
                                    }
                                } else {
                                    picOrderCntLsb = 0;
                                    deltaPicOrderCnt0 = 0;
                                    deltaPicOrderCntBottom = 0;
                                    deltaPicOrderCnt1 = 0;
                                }
                                SliceHeader sliceHeader =
                                        sampleReader.sliceHeader;
                                sliceHeader.sps = spsInfo;
                                sliceHeader.nalRefIdc = nalRefIdc;
                                sliceHeader.sliceType = sliceType;
                                sliceHeader.frameNum = frameNum;
                                sliceHeader.picParameterSetId = ppsId;
                                sliceHeader.fieldPicFlag = fieldPicFlag;
                                sliceHeader.bottomFieldFlagPresent = bottomFieldFlagPresent;
                                sliceHeader.bottomFieldFlag = bottomFieldFlag;
                                sliceHeader.idrPicFlag = idrPicFlag;
                                sliceHeader.idrPicId = idrPicId;
                                sliceHeader.picOrderCntLsb = picOrderCntLsb;
                                sliceHeader.deltaPicOrderCntBottom = deltaPicOrderCntBottom;
                                sliceHeader.deltaPicOrderCnt0 = deltaPicOrderCnt0;
                                sliceHeader.deltaPicOrderCnt1 = deltaPicOrderCnt1;
                                // Marks the header usable for the next boundary comparison and
                                // stops further filling for this NAL unit.
                                sliceHeader.isComplete = true;
                                sliceHeader.hasSliceType = true;
                                sampleReader.isFilling = false;
                                return;
                            }
                        }
                    }
                }
            }
        }
    }
}
