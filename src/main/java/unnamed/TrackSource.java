/*
 * Contract for a track source that reports readiness, exposes its track group, and reads or seeks
 * by position.
 */
package unnamed;

public interface TrackSource {
	boolean isReady();

  Filter2 getTrackGroup();

  Object read(long positionUs, TimedDelayCoroutine holder, ResumeCallback continuation);

  long seekTo(long positionUs, int trackIndex, SeekParams seekOptions);
}
