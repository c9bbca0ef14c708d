/*
 * Drives seeking in an Ogg stream between byte offsets start and end as a state machine that
 * read() advances one step per call. When the length is unknown, the first reads jump near end,
 * walk pages up to the end-of-stream flag to learn the final granule, and then return
 * startPosition to go back. require() sets a target granule; later reads narrow the byte range by
 * interpolation and then scan page by page. A non-negative result is a byte position to seek to,
 * -1 means idle, and any other negative value encodes the granule reached.
 */
package unnamed;

import java.io.EOFException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.ParserException;

public final class OggSeeker implements ByteSource {

    private static final int STATE_SEEK = 0;
    private static final int STATE_SKIP = 1;
    private static final int STATE_READ_LAST_PAGE = 2;
    private static final int STATE_SEARCH = 3;
    private static final int STATE_IDLE = 4;

    public final DataSource2 source;
    public final PageHeaderReader pageReader;

    public final long start;
    public final long end;
    /**
     * Selects the step read() runs next; only the constructor and require() move it out of
     * STATE_IDLE.
     */
    public int state;
    /**
     * Final granule of the stream, used as the upper clamp for seek targets; a value of zero means
     * timeout() offers no seek map.
     */
    public long length;
    public long startPosition;

    public long targetGranule;
    /**
     * Search bounds: lowPosition/lowGranule stay at or before the target and
     * highPosition/highGranule past it, and getNextSeekPosition interpolates within them.
     */
    public long lowPosition;
    public long highPosition;
    public long lowGranule;
    public long highGranule;

    public OggSeeker(DataSource2 source, long start, long end, long expectedLength, long length, boolean copyOnWrite) {
        com.google.android.exoplayer2.util.Assertions.checkArgument(start >= 0 && end > start);
        this.source = source;
        this.start = start;
        this.end = end;
        // A length that matches the whole span, or copyOnWrite, makes the supplied length count as
        // known, so the constructor goes straight to STATE_IDLE and skips the end-of-stream walk.
        if (expectedLength == end - start || copyOnWrite) {
            this.length = length;
            state = STATE_IDLE;
        } else {
            state = STATE_SEEK;
        }
        pageReader = new PageHeaderReader();
    }

    @Override
    public TimedFrameSource timeout() {
        return length != 0 ? new OggSeekMap(this) : null;
    }

    @Override
    public void require(long timePosition) {
        // Clamps to [0, length - 1], so with length 1000 a request for 5000 targets granule 999;
        // the search then starts over the full byte and granule range.
        targetGranule = BuildInfo.clamp(timePosition, 0, length - 1);
        state = STATE_READ_LAST_PAGE;
        lowPosition = start;
        highPosition = end;
        lowGranule = 0;
        highGranule = length;
    }

    @Override
    public long read(ExtractorInput input) throws EOFException, ParserException {
        switch (state) {
            case STATE_IDLE:
                return -1;
            case STATE_SEEK:
                // Remembered so that STATE_SKIP can send the caller back here once the last page
                // has been measured.
                startPosition = input.getPosition();
                state = STATE_SKIP;
                // Jump back by one maximum page size so that the last page can be read.
                long lastPagePosition = end - 65307;
                // Example: end 1,000,000 gives 934,693; if that lies ahead of startPosition the
                // caller seeks there and the next call resumes in STATE_SKIP, otherwise the walk
                // starts from the current position.
                if (lastPagePosition > startPosition) {
                    return lastPagePosition;
                }
                // Fall through.
            case STATE_SKIP:
                // Clears the header left from any earlier page, so a failed read cannot leave a
                // stale granule or size behind.
                pageReader.headerType = 0;
                pageReader.granulePosition = 0L;
                pageReader.pageSegmentCount = 0;
                pageReader.headerSize = 0;
                pageReader.payloadSize = 0;
                if (!pageReader.resynchronize(input, -1L)) {
                    OggUtil.reportMissingPage();
                    return 0;
                }
                pageReader.readPageHeader(input, false);
                input.skip(pageReader.headerSize + pageReader.payloadSize);
                long lastGranule = pageReader.granulePosition;
                // Bit 0x04 of the header type is the Ogg end-of-stream flag. The walk also stops
                // at end, on a failed resync or header read, or when a skip runs past end of
                // input, and it keeps the granule of the last page fully skipped.
                while ((pageReader.headerType & 0x04) != 0x04 && pageReader.resynchronize(input, -1L)
                        && input.getPosition() < end
                        && pageReader.readPageHeader(input, true)) {
                    try {
                        input.skip(pageReader.headerSize + pageReader.payloadSize);
                    } catch (EOFException e) {
                        break;
                    }
                    lastGranule = pageReader.granulePosition;
                }
                length = lastGranule;
                state = STATE_IDLE;
                return startPosition;
            case STATE_READ_LAST_PAGE:
                // Equal bounds mean the byte search has collapsed, so read() goes straight to the
                // page-by-page scan.
                long positionForRead =
                        lowPosition == highPosition
                                ? -1
                                : getNextSeekPosition(input);
                if (positionForRead != -1L) {
                    return positionForRead;
                }
                state = STATE_SEARCH;
                // Fall through.
            case STATE_SEARCH:
                // Skip pages until one lies past the target granule.
                while (true) {
                    pageReader.resynchronize(input, -1L);
                    pageReader.readPageHeader(input, false);
                    if (pageReader.granulePosition > targetGranule) {
                        break;
                    } else {
                        input.skip(pageReader.headerSize + pageReader.payloadSize);
                        lowPosition = input.getPosition();
                        lowGranule = pageReader.granulePosition;
                    }
                }
                // Rewinds the peek position to the read position, so the peeked header of the page
                // past the target is not consumed.
                input.resetPeekPosition();
                state = STATE_IDLE;
                // A negative result carries the granule of the last page before the target.
                return -(lowGranule + 2);
            default:
                TaskDispatcher2.throwIllegalStateEmpty();
                return 0;
        }
    }

    // Narrows the search range towards the target granule; returns -1 once the target is close enough.
    private long getNextSeekPosition(ExtractorInput input) throws EOFException, ParserException {
        long currentPosition = input.getPosition();
        // Looks for a page before highPosition. If there is none and nothing was gained since
        // lowPosition, the stream is reported as malformed; otherwise the caller seeks back to
        // lowPosition.
        if (!pageReader.resynchronize(input, highPosition)) {
            if (lowPosition == currentPosition) {
                ParserException2.reportMalformed("No ogg page can be found.");
                return 0;
            }
            return lowPosition;
        }
        pageReader.readPageHeader(input, false);
        input.resetPeekPosition();

        long granuleDistance = targetGranule - pageReader.granulePosition;
        int pageSize = pageReader.headerSize + pageReader.payloadSize;
        // Example: target 500,000 and page granule 450,000 give a distance of 50,000, close enough
        // to stop narrowing and let STATE_SEARCH walk forward.
        if (0 <= granuleDistance && granuleDistance < 72000) {
            return -1;
        } else if (granuleDistance < 0) {
            // The page lies past the target, so its start becomes the new upper bound.
            highPosition = currentPosition;
            highGranule = pageReader.granulePosition;
        } else {
            // The page lies before the target, so the lower bound moves past its end.
            lowPosition = input.getPosition() + pageSize;
            lowGranule = pageReader.granulePosition;
        }

        // When the bounds are under 100,000 bytes apart they collapse onto lowPosition; the next
        // read sees them equal and starts the linear scan.
        if (highPosition - lowPosition < 100_000) {
            highPosition = lowPosition;
            return lowPosition;
        }

        // Steps back two pages when the target is behind this page and one page otherwise.
        // Example: position 10,000, a 4,000-byte page, distance 100,000, byte span 1,000,000 and
        // granule span 2,000,000 give 10,000 - 4,000 + 50,000 = 56,000, which is then clamped to
        // [lowPosition, highPosition - 1].
        long offset = granuleDistance <= 0 ? pageSize * 2L : pageSize;
        long estimatedPosition =
                input.getPosition() - offset
                        + (granuleDistance * (highPosition - lowPosition)) / (highGranule - lowGranule);
        return BuildInfo.clamp(estimatedPosition, lowPosition, highPosition - 1);
    }

}
