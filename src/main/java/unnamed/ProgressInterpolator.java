/*
 * Maps a value from one range into another with a linear scale, an offset and a pull-back of one
 * twentieth, storing the result for the start point at construction.
 */
package unnamed;

public final class ProgressInterpolator {
    public long currentValue;
    public long cursor;
    public final long sourceOrigin;
    public final long sourceSpan;
    public final long sourceStart;
    public long targetEnd;
    public long targetSpan;
    public long targetStart;

    public ProgressInterpolator(long sourceStart, long sourceOrigin, long targetStart, long targetEnd, long targetSpan, long sourceSpan) {
        this.sourceStart = sourceStart;
        this.sourceOrigin = sourceOrigin;
        this.cursor = 0;
        this.targetStart = targetStart;
        this.targetEnd = targetEnd;
        this.targetSpan = targetSpan;
        this.sourceSpan = sourceSpan;
        // Arguments are positional: targetStart acts as the upper source bound, targetEnd and
        // targetSpan as the output bounds, and sourceSpan as the offset.
        this.currentValue = interpolate(sourceOrigin, 0, targetStart, targetEnd, targetSpan, sourceSpan);
    }

    public static long interpolate(long value, long lowerSource, long upperSource, long lower, long upper, long offset) {
        if (lower + 1 >= upper || lowerSource + 1 >= upperSource) {
            return lower;
        }
        // With value 50 in source 0..100 and output 0..200, the factor is 2.0 and scaled is 100;
        // with offset 0 the result before bounding is 100 - 5 = 95.
        long scaled = (long) ((value - lowerSource) * ((float) (upper - lower) / (upperSource - lowerSource)));
        return BuildInfo.clamp(scaled + lower - offset - scaled / 20, lower, upper - 1);
    }
}
