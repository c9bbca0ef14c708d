/*
 * Holds reading state with a scratch buffer and a timestamp adjuster; writeEndMarker appends
 * NalUtil2.defaultBytes to the scratch buffer, sets seenEnd and resets the input.
 */
package unnamed;

public final class NalUnitReader {
    public boolean seenEnd;
    public boolean seenStart;
    public boolean sentinelWritten;
    public final TimestampAdjuster2 timestampAdjuster = new TimestampAdjuster2(0L);
    public long firstSampleUs = -9223372036854775807L;
    public long lastSampleUs = -9223372036854775807L;
    public long durationUs = -9223372036854775807L;
    public final BoxReader scratch = new BoxReader();

    public NalUnitReader() {
    }

    public final void writeEndMarker(ExtractorInput2 input) {
        byte[] bytes = NalUtil2.defaultBytes;
        int length = bytes.length;
        scratch.append(length, bytes);
        seenEnd = true;
        input.reset();
    }
}
