/*
 * Maps a playback position to a byte position for seeking. getFrameAt first passes the position
 * through the time transform, then interpolates between the byte bounds. The result pairs the
 * untransformed position with that byte position. The duration is fixed at construction, and
 * isEnded is constant.
 */
package unnamed;

public final class SeekableTimeline implements TimedFrameSource {

public final TimeTransform source;
public final long durationUs;
public final long startPosition;
public final long endPosition;
public final long minBytes;
public final long maxBytes;

public SeekableTimeline(
final TimeTransform source,
final long durationUs,
final long startPosition,
final long endPosition,
final long minBytes,
final long maxBytes) {
this.source = source;
this.durationUs = durationUs;
this.startPosition = startPosition;
this.endPosition = endPosition;
this.minBytes = minBytes;
this.maxBytes = maxBytes;
}

@Override
public long getDuration() {
return durationUs;
}

@Override
public boolean isEnded() {
// Always reports ended, whatever the position.
return true;
}

@Override
public rdd getFrameAt(final long positionUs) {
// Only the byte lookup uses the transformed time; the seek point keeps the caller's position.
final long adjustedPositionUs = source.transform(positionUs);
final long bytePosition =
ProgressInterpolator.interpolate(
adjustedPositionUs,
0L,
startPosition,
endPosition,
minBytes,
maxBytes);
final ydd seekPoint = new ydd(positionUs, bytePosition);
// The same point fills both members of the result, so callers get one exact seek target rather
// than a pair that brackets the position.
return new rdd(seekPoint, seekPoint);
}
}
