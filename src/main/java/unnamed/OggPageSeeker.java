/*
 * Finds byte positions for granule targets in an Ogg stream across repeated read calls, driven by
 * seekState. On a first pass it jumps near the end and walks pages to learn totalGranules, then
 * returns to the first page. seekTo starts a bisection over [lowPosition, highPosition) that
 * narrows using page granules and interpolated guesses. A page-by-page walk then ends after the
 * last page whose granule does not exceed the target. read returns a byte position for the caller
 * to seek to, -1 when nothing is pending, or an encoded granule when a seek finishes.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;

public final class OggPageSeeker implements OggSeekHandler
{
    public final DataSource2    dataSource;
    public final long           endPosition;
    public long                 firstPagePosition;
    public long                 highGranule;
    /**
     * lowPosition and highPosition bound the byte range searched during a seek. lowGranule and
     * highGranule are the granules known at those bounds and are used for interpolation.
     */
    public long                 highPosition;
    public long                 lowGranule;
    public long                 lowPosition;
    public final OggPageInfo    pageReader;
    /**
     * 0 means the end must be found, 1 means pages are scanned for the last granule, 2 means
     * bisecting toward targetGranule, 3 means walking pages forward, and 4 means idle.
     */
    public int                  seekState;
    public final long           startPosition;
    public long                 targetGranule;
    public long                 totalGranules;

    public OggPageSeeker        (DataSource2 dataSource, long startPosition, long endPosition, long length, long totalGranules, boolean granulesKnown)
    {
        this.startPosition  = startPosition;
        this.endPosition    = endPosition;
        // startPosition must be non-negative and strictly less than endPosition; checkState
        // rejects anything else.
        boolean startValid  = startPosition >= 0L && endPosition > startPosition;
        SharedUtils.checkState(startValid);
        this.dataSource = dataSource;
        // If length equals the span from start to end, or granulesKnown is set, the given
        // totalGranules is used as it is. The seeker then starts idle and skips the scan.
        if (length == endPosition - startPosition || granulesKnown)
        {
            this.totalGranules  = totalGranules;
            seekState           = 4;
        }
        else
        {
            seekState = 0;
        }
        pageReader = new OggPageInfo();
    }

    @Override
    public final long             read                            (ExtractorInput2 extractorInput2) throws EOFException, ParserException
    {
        int seek = seekState;
        long endPos = endPosition;
        OggPageInfo pageReader = this.pageReader;
        if (seek != 0)
        {
            if (seek != 1)
            {
                if (seek != 2)
                {
                    if (seek != 3)
                    {
                        if (seek == 4)
                        {
                            // In the idle state, -1 tells the caller that no seek is pending.
                            return -1L;
                        }
                        // Any state outside 0 to 4 throws.
                        TaskDispatcher2.throwIllegalStateEmpty();
                        return 0L;
                    }
                }
                else
                {
                    long nextPosition;
                    // When the bounds have met, bisection is over and the state-3 forward walk
                    // follows straight away.
                    if (lowPosition == highPosition)
                    {
                        nextPosition = -1L;
                    }
                    else
                    {
                        long pageStart = extractorInput2.getPosition();
                        // The search for a page goes no further than highPosition.
                        if (!pageReader.skipToNextPage(extractorInput2, highPosition))
                        {
                            // If no page is found before highPosition, the seeker resumes from
                            // lowPosition. If reading already started there, no page exists at all
                            // and the stream is treated as malformed.
                            nextPosition = this.lowPosition;
                            if (nextPosition == pageStart)
                            {
                                ParserErrors.throwMalformed("No ogg page can be found.");
                                return 0L;
                            }
                        }
                        else
                        {
                            pageReader.populate(extractorInput2, false);
                            extractorInput2.resetPeekPosition();
                            long target = targetGranule;
                            long pageGranule = pageReader.granulePosition;
                            // granuleDistance is how far the target lies beyond this page's
                            // granule. A distance from 0 to 71999 is close enough to switch to the
                            // forward walk.
                            long granuleDistance = target - pageGranule;
                            int pageSize = pageReader.headerSize + pageReader.bodySize;
                            if (0L <= granuleDistance && granuleDistance < 72000L)
                            {
                                nextPosition = -1L;
                            }
                            else
                            {
                                // A page past the target makes its start the new high bound.
                                // Otherwise the byte after the page becomes the low bound and its
                                // granule becomes lowGranule.
                                if (granuleDistance < 0L)
                                {
                                    highPosition = pageStart;
                                    highGranule  = pageGranule;
                                }
                                else
                                {
                                    lowPosition = extractorInput2.getPosition() + (long)pageSize;
                                    lowGranule  = pageReader.granulePosition;
                                }
                                long high = highPosition;
                                nextPosition = lowPosition;
                                // A range under 100000 bytes collapses high onto low. The returned
                                // low position then hits the equal-bounds case on the next call.
                                if (high - nextPosition < 100000L)
                                {
                                    highPosition = nextPosition;
                                }
                                else
                                {
                                    long pageMultiplier;
                                    // When the page overshot the target, the guess starts two page
                                    // lengths back from the read position; otherwise it starts one
                                    // page length back.
                                    if (granuleDistance <= 0L)
                                    {
                                        pageMultiplier = 2L;
                                    }
                                    else
                                    {
                                        pageMultiplier = 1L;
                                    }
                                    long backOffset = (long)pageSize * pageMultiplier;
                                    long basePosition = extractorInput2.getPosition() - backOffset;
                                    long currentHigh = highPosition;
                                    long currentLow = lowPosition;
                                    // interpolate the byte position of the target granule
                                    long estimate = (currentHigh - currentLow) * granuleDistance / (highGranule - lowGranule) + basePosition;
                                    // Example: position 500000, pageSize 4000, pageGranule 200000
                                    // and target 300000 give a distance of 100000, low 504000 and
                                    // lowGranule 200000. With high 1000000 and highGranule
                                    // 1000000, the base is 496000. The estimate is
                                    // 496000*100000/800000+496000 = 558000, which lies inside
                                    // [504000, 999999].
                                    nextPosition = EmptyPayload.clamp(estimate, currentLow, currentHigh - 1L);
                                }
                            }
                        }
                    }
                    if (nextPosition != -1L)
                    {
                        return nextPosition;
                    }
                    // Either the target is near or the range has closed, so control falls into the
                    // forward walk.
                    seekState = 3;
                }
                // Each page whose granule does not exceed the target is skipped and becomes the
                // new low bound. The first page beyond the target is only peeked, and the peek is
                // reset so that page is read again.
                while (true)
                {
                    pageReader.skipToNextPage(extractorInput2, -1L);
                    pageReader.populate(extractorInput2, false);
                    if (pageReader.granulePosition > targetGranule)
                    {
                        break;
                    }
                    extractorInput2.skipFully(pageReader.headerSize + pageReader.bodySize);
                    lowPosition = extractorInput2.getPosition();
                    lowGranule = pageReader.granulePosition;
                }
                extractorInput2.resetPeekPosition();
                seekState = 4;
                // The result is -(lowGranule + 2), which is at most -2 for any non-negative
                // granule, so it never clashes with -1 or a byte position. For example, lowGranule
                // 290000 returns -290002.
                return -(lowGranule + 2L);
            }
        }
        else
        {
            // On the first call, the seeker records where pages start and asks the caller to jump
            // to 65307 bytes before endPosition; for example, an end of 1000000 gives 934693. If
            // that point is not past the first page, the scan below runs from here instead.
            firstPagePosition = extractorInput2.getPosition();
            seekState = 1;
            long lastPageSearchPosition = endPos - 65307L;
            if (lastPageSearchPosition > firstPagePosition)
            {
                return lastPageSearchPosition;
            }
        }
        // The page fields are cleared so values from an earlier page cannot carry into this scan.
        pageReader.type = 0;
        pageReader.granulePosition = 0L;
        pageReader.segmentCount = 0;
        pageReader.headerSize = 0;
        pageReader.bodySize = 0;
        if (pageReader.skipToNextPage(extractorInput2, -1L))
        {
            pageReader.populate(extractorInput2, false);
            extractorInput2.skipFully(pageReader.headerSize + pageReader.bodySize);
            long lastGranule = pageReader.granulePosition;
            // Skipping stops at a page with bit 4 set in type, when no next page is found, at
            // endPosition, or when a header fails to populate. An EOFException while skipping a
            // body also stops the scan, keeping the previous page's granule.
            while ((4 & pageReader.type) != 4 && pageReader.skipToNextPage(extractorInput2, -1L) && extractorInput2.getPosition() < endPos && pageReader.populate(extractorInput2, true))
            {
                int pageSize = pageReader.headerSize + pageReader.bodySize;
                try
                {
                    if (false)
                    {
                        throw (EOFException) null;
                    }
                    extractorInput2.skipFully(pageSize);
                }
                catch (EOFException eofException)
                {
                    break;
                }
                lastGranule = pageReader.granulePosition;
            }
            // The last granule seen becomes totalGranules. Returning firstPagePosition sends the
            // caller back to the first page.
            totalGranules = lastGranule;
            seekState = 4;
            return firstPagePosition;
        }
        // If no page follows the start, end of input is raised as an error.
        OggUtil.throwEndOfInput();
        return 0L;
    }

    @Override
    public final SeekIndex          getSeekMap                      ()
    {
        // When totalGranules is 0, no seek map is given.
        if (totalGranules != 0L)
        {
            return new ConstantBitrateSeekMap2(this);
        }
        return null;
    }

    @Override
    public final void               seekTo                          (long granule)
    {
        // The target is clamped into [0, totalGranules - 1]; for example, with 48000 granules a
        // request for 50000 becomes 47999. The range is reset to the whole stream, with granule 0
        // at startPosition and totalGranules at endPosition, and the next read starts bisecting.
        targetGranule = EmptyPayload.clamp(granule, 0L, totalGranules - 1L);
        seekState = 2;
        lowPosition = startPosition;
        highPosition = endPosition;
        lowGranule = 0L;
        highGranule = totalGranules;
    }
}
