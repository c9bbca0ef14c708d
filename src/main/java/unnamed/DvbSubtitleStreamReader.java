/*
 * Reads DVB subtitle payload and copies each sample to one track output per configured subtitle
 * entry. startSample opens a sample only when bit value 4 is set in the flags. consume then checks
 * two leading header bytes, 0x20 and 0x00, which may arrive in separate calls, and copies the rest
 * to every output. finishSample writes the timing and size metadata. createTracks must run before
 * data arrives, because it fills the outputs array that consume and finishSample iterate over.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class DvbSubtitleStreamReader implements ElementaryStreamReader2 {
    public boolean started;
    /**
     * Counts down from 2 to 0 while the two header bytes are checked; at 0, the payload follows.
     */
    public int remainingHeaderBytes;
    public int sampleBytes;
    public final List tracks;
    public final TrackOutput2[] outputs;
    /**
     * Keeps the last known start time across samples, because a sample without a timestamp does
     * not overwrite it.
     */
    public long startTimeUs;

    public DvbSubtitleStreamReader(List tracks) {
        this.tracks = tracks;
        outputs = new TrackOutput2[tracks.size()];
        // -9223372036854775807L marks an unset time
        startTimeUs = -9223372036854775807L;
    }

    @Override
    public final void reset() {
        started = false;
        startTimeUs = -9223372036854775807L;
    }

    @Override
    public final void consume(BoxReader reader) {
        if (started) {
            if (remainingHeaderBytes == 2) {
                boolean z;
                // An empty chunk leaves the counter unchanged, so the check resumes with the next
                // call.
                if (reader.bytesLeft() == 0) {
                    z = false;
                } else {
                    // A wrong first byte abandons the sample, and every later consume call is
                    // ignored until the next startSample.
                    if (reader.readUnsignedByte() != 0x20) {
                        started = false;
                    }
                    remainingHeaderBytes--;
                    z = started;
                }
                if (!z) {
                    return;
                }
            }
            if (remainingHeaderBytes == 1) {
                boolean z;
                if (reader.bytesLeft() == 0) {
                    z = false;
                } else {
                    if (reader.readUnsignedByte() != 0) {
                        started = false;
                    }
                    remainingHeaderBytes--;
                    z = started;
                }
                if (!z) {
                    return;
                }
            }
            // Each output reads the same bytes, so the reader is rewound to the saved position
            // before every write.
            int position = reader.position;
            int bytesLeft = reader.bytesLeft();
            for (TrackOutput2 trackOutput : outputs) {
                reader.setPosition(position);
                trackOutput.writeSample(bytesLeft, reader);
            }
            sampleBytes += bytesLeft;
        }
    }

    @Override
    public final void finishSample() {
        if (started) {
            // Metadata is written only when a start time is known, with offset 0 and size equal to
            // the payload bytes copied, header excluded.
            if (startTimeUs != -9223372036854775807L) {
                TrackOutput2[] outputArr = outputs;
                for (TrackOutput2 trackOutput : outputArr) {
                    trackOutput.sampleMetadata(startTimeUs, 1, sampleBytes, 0, null);
                }
            }
            started = false;
        }
    }

    @Override
    public final void startSample(int flags, long pts) {
        // Samples without this flag bit are ignored, and started keeps its previous value.
        if ((flags & 4) == 0) {
            return;
        }
        started = true;
        if (pts != -9223372036854775807L) {
            startTimeUs = pts;
        }
        sampleBytes = 0;
        remainingHeaderBytes = 2;
    }

    @Override
    public final void createTracks(TileProvider extractorOutput, TrackContext idGenerator) {
        // Creates one output per entry in tracks, in list order. The idGenerator is reset and
        // advanced once for the output index, then advanced again for the format id.
        for (int i = 0; i < outputs.length; i++) {
            NamedBytes3 dvbSubtitleInfo = (NamedBytes3) tracks.get(i);
            idGenerator.reset();
            idGenerator.advance();
            TrackOutput2 output = extractorOutput.getTile(idGenerator.index, 3);
            FormatBuilder formatBuilder = new FormatBuilder();
            idGenerator.advance();
            formatBuilder.id = (String) idGenerator.id;
            formatBuilder.sampleMimeType = "application/dvbsubs";
            formatBuilder.initData = Collections.singletonList(dvbSubtitleInfo.data);
            formatBuilder.label = dvbSubtitleInfo.name;
            ErrorLogger2.attachFormat(formatBuilder, output);
            outputs[i] = output;
        }
    }
}
