/*
 * Reads Ogg page headers from an ExtractorInput by peeking only, and scans forward for the next
 * page start. readPageHeader peeks the 27-byte fixed header into the shared scratch buffer and
 * checks the capture pattern and a zero stream revision. It records the header type, granule
 * position and segment count, then peeks the segment table to fill segmentSizes and sum
 * payloadSize. resynchronize skips single bytes until the capture pattern comes next, optionally
 * bounded by a search limit. The public fields describe the most recent header.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.ParserException;

public final class PageHeaderReader {
    /**
     * The segment count is one unsigned byte, so at most 255 sizes are stored.
     */
    public final int[] segmentSizes = new int[255];
    public int headerSize;
    public int headerType;
    public long granulePosition;
    public int pageSegmentCount;
    public int payloadSize;
    public final ByteScratch scratch = new ByteScratch(255);

    public final boolean readPageHeader(ExtractorInput input, boolean quiet) throws EOFException, ParserException {
        // Zeroing first clears the previous page's values; fields parsed before a later failure
        // keep their new values.
        this.headerType = 0;
        this.granulePosition = 0;
        this.pageSegmentCount = 0;
        this.headerSize = 0;
        this.payloadSize = 0;
        ByteScratch byteScratch = this.scratch;
        byteScratch.reset(27);

        int bytesPeeked = 0;
        boolean success = false;

        // In quiet mode an EOF or I/O failure just leaves success false. Otherwise EOF is rethrown
        // and other I/O errors are wrapped in a malformed-container ParserException.
        try {
            success = input.peekFully(byteScratch.data, 0, 27, quiet);
        } catch (EOFException e) {
            if (!quiet) {
                throw e;
            }
        } catch (IOException ioe) {
            if (!quiet) {
                throw ParserException.createForMalformedContainer(null, ioe);
            }
        }

        // A short peek or a wrong capture pattern returns false in either mode without throwing.
        if (!success || byteScratch.readUnsignedInt() != 1332176723L) {
            return false;
        } else if (byteScratch.readUnsignedByte() != 0) {
            if (!quiet) {
                throw ParserException.createForUnsupportedContainerFeature("unsupported bit stream revision");
            }
            return false;
        } else {
            this.headerType = byteScratch.readUnsignedByte();
            // 64-bit little-endian granule position
            byte[] byteScratchh = byteScratch.data;
            // Each of the 8 bytes is masked to 0–255 and shifted left by 8 times its index. For
            // example, bytes 10 02 00 00 00 00 00 00 give 0x0210 = 528, and the position ends 8
            // bytes further on.
            int pos = byteScratch.position;
            int hn = byteScratch.position = pos + 1;
            long l0 = byteScratchh[pos] & 255L;
            int hn2 = byteScratch.position = pos + 2;
            long l1 = l0 | ((byteScratchh[hn] & 255L) << 8);
            int hn3 = byteScratch.position = pos + 3;
            long l2 = l1 | ((byteScratchh[hn2] & 255L) << 16);
            int hn4 = byteScratch.position = pos + 4;
            long l3 = l2 | ((byteScratchh[hn3] & 255L) << 24);
            int hn5 = byteScratch.position = pos + 5;
            long l4 = l3 | ((byteScratchh[hn4] & 255L) << 32);
            int hn6 = byteScratch.position = pos + 6;
            long l5 = l4 | ((byteScratchh[hn5] & 255L) << 40);
            int hn7 = byteScratch.position = pos + 7;
            long l6 = l5 | ((byteScratchh[hn6] & 255L) << 48);
            byteScratch.position = pos + 8;
            this.granulePosition = ((byteScratchh[hn7] & 255L) << 56) | l6;

            // fields not needed here
            byteScratch.readInt();
            // Together with the read above, these skip 12 bytes: 4 pattern + 1 revision + 1 type +
            // 8 granule + 12 = 26, so the next byte is the last of the 27.
            byteScratch.readInt();
            byteScratch.readInt();
            //Get Segment Count, alloc buffer
            int jn = byteScratch.readUnsignedByte();
            this.pageSegmentCount = jn;
            // 27-byte fixed header followed by the segment table
            this.headerSize = jn + 27;
            // Reuses the scratch for the segment table; jn is at most 255, the scratch's size.
            byteScratch.reset(jn);

            boolean successSegments = false;
            try {
                // This peek continues right after the 27 header bytes, since the peek position has
                // not been reset.
                successSegments = input.peekFully(byteScratch.data, 0, this.pageSegmentCount, quiet);
            } catch (EOFException e2) {
                if (!quiet) {
                    throw e2;
                }
            } catch (IOException ioe) {
                if (!quiet) {
                    throw ParserException.createForMalformedContainer(null, ioe);
                }
            }
            if (!successSegments) {
                return false;
            } else {
                // payloadSize is the sum of the segment sizes; for example, 255, 255 and 10 give
                // 520.
                while (bytesPeeked < this.pageSegmentCount) {
                    int ln = byteScratch.readUnsignedByte();
                    this.segmentSizes[bytesPeeked] = ln;
                    this.payloadSize += ln;
                    bytesPeeked++;
                }
                // Only the peek position has moved; the read position still sits at the page
                // start.
                return true;
            }
        }
    }

    /**
     * Requires that nothing is currently peeked. Returns true with the read position on a capture
     * pattern and the peek position reset there. Otherwise returns false after consuming input up
     * to maxSearchLimit or the end of input; -1 means no limit.
     */
    public final boolean resynchronize(ExtractorInput input, long maxSearchLimit) {
        com.google.android.exoplayer2.util.Assertions.checkArgument(input.getPosition() == input.getPeekPosition());

        ByteScratch byteScratch = this.scratch;
        byteScratch.reset(4);

        // Four bytes must fit before the limit; with a limit of 100, the last position tested is
        // 95.
        while (maxSearchLimit == -1L || input.getPosition() + 4L < maxSearchLimit) {
            boolean available = false;
            try {
                available = input.peekFully(byteScratch.data, 0, 4, true);
            } catch (IOException e) {
            }
            if (!available) {
                break;
            }
            byteScratch.setPosition(0);
            // Ogg capture pattern
            if (byteScratch.readUnsignedInt() == 1332176723L) {
                input.resetPeekPosition();
                return true;
            }
            // No match here, so one byte is consumed and the search retries at the next position.
            skipOne(input);
        }

        // Skip to the search limit or the end of the input.
        while ((maxSearchLimit == -1L || input.getPosition() < maxSearchLimit) && skipOne(input) != -1) {
        }
        return false;
    }

    /**
     * An IOException is reported as -1, which also ends the final skipping loop.
     */
    private static int skipOne(ExtractorInput input) {
        try {
            return input.skip(1);
        } catch (IOException e) {
            return -1;
        }
    }
}
