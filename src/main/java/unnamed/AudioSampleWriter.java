/*
 * Turns raw interleaved audio bytes into fixed-size samples on a TrackOutput. The constructor
 * checks the block size and builds the output format. onEntry reports it and onTimestamp sets the
 * start time and clears the counters. onItem is then called repeatedly to read bytes into the
 * output and emit whole blocks, carrying any partial block over to the next call.
 */
package unnamed;

import android.media.AudioFormat;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.ParserException;
import com.google.android.gms.common.api.Releasable;
import com.google.android.exoplayer2.extractor.TrackOutput;

public final class AudioSampleWriter implements SeekSink {
    public final AudioFormat format;
    public final int maxBufferSize;
    public final TrackOutput sampleOutput;
    public final Format3 decoder;
    public final Releasable trackOutput;
    public long basePositionUs;
    public int bufferedBytes;
    public long writtenFrames;

    /**
     * Throws ParserException when blockSize differs from bitsPerSample * numChannels / 8; for
     * 16-bit stereo that is 32 / 8 = 4 bytes.
     */
    public AudioSampleWriter(Releasable releasable, TrackOutput trackOutput, AudioFormat audioFormat, String decoderName, int maxInputSize) throws ParserException {
        this.trackOutput = releasable;
        this.sampleOutput = trackOutput;
        this.format = audioFormat;
        int numChannels = audioFormat.numChannels;
        int frameRate = audioFormat.frameRate;
        int bitsPerSample = audioFormat.bitsPerSample;
        int expectedBlockSize = (bitsPerSample * numChannels) / 8;
        int blockSize = audioFormat.blockSize;
        if (blockSize != expectedBlockSize) {
            throw ParserException.create("Expected block size: " + expectedBlockSize + "; got: " + blockSize, null);
        }
        // Bytes per second times 8, used as both average and peak bitrate: 44100 Hz with 4-byte
        // blocks gives 1,411,200.
        int bitrate = frameRate * expectedBlockSize * 8;
        // About a tenth of a second of audio but never less than one block: 44100 * 4 / 10 = 17640
        // bytes.
        this.maxBufferSize = Math.max(expectedBlockSize, (frameRate * expectedBlockSize) / 10);
        FormatBuilder builder = new FormatBuilder();
        builder.decoderName = decoderName;
        builder.averageBitrate = bitrate;
        builder.peakBitrate = bitrate;
        builder.maxBufferSize = this.maxBufferSize;
        builder.channelCount = numChannels;
        builder.sampleRate = frameRate;
        builder.maxInputSize = maxInputSize;
        this.decoder = new Format3(builder);
    }

    @Override
    public final void onEntry(int startPosition, long endPosition) {
        FrameEvent e = new FrameEvent(this.format, 1, startPosition, endPosition);
        this.trackOutput.onEvent(e);
        this.sampleOutput.setFormat(this.decoder);
    }

    @Override
    public final void onTimestamp(long timeUs) {
        // Must run before onItem after a seek, since sample times in onItem are offsets from
        // basePositionUs by writtenFrames.
        this.basePositionUs = timeUs;
        this.bufferedBytes = 0;
        this.writtenFrames = 0;
    }

    @Override
    public final boolean onItem(ExtractorInput extractorInput, long bytesLeft) {
        // Reading stops once maxBufferSize bytes are buffered or the item is used up; a read of -1
        // ends the item early.
        while (bytesLeft > 0 && this.bufferedBytes < this.maxBufferSize) {
            int read = this.sampleOutput.readSampleData(
                    extractorInput,
                    (int) Math.min(this.maxBufferSize - this.bufferedBytes, bytesLeft),
                    true);
            if (read == -1) {
                bytesLeft = 0;
            } else {
                this.bufferedBytes += read;
                bytesLeft -= read;
            }
        }
        AudioFormat format = this.format;
        int blockSize = format.blockSize;
        // Only whole blocks are written: with blockSize 4 and 10 buffered bytes, 2 blocks (8
        // bytes) go out and the last 2 bytes are passed as the offset and stay buffered.
        int blocksToWrite = this.bufferedBytes / blockSize;
        if (blocksToWrite > 0) {
            this.sampleOutput.writeSampleMetadata(
                    this.basePositionUs + MathUtils.scaleLargeValue(this.writtenFrames, 1000000, format.frameRate),
                    1,
                    blocksToWrite * blockSize,
                    this.bufferedBytes - (blockSize * blocksToWrite),
                    null);
            this.writtenFrames += blocksToWrite;
            this.bufferedBytes = this.bufferedBytes - (blockSize * blocksToWrite);
        }
        // False means the buffer filled before the item's bytes ran out, so the caller must call
        // again.
        return bytesLeft <= 0;
    }
}
