package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/**
 * Holds an audio track together with a reusable timestamp object.
 */
public final class AudioTimestampPoller {

  public final AudioTimestamp audioTimestamp;
  public final AudioTrack audioTrack;

  public long lastSampleTimeUs;

  public long lastPositionFrames;

  public long sampleCount;

  /**
   * Creates a new {@link AudioTimestampPoller}.
   *
   * @param audioTrack The audio track to hold.
   */
  public AudioTimestampPoller(AudioTrack audioTrack) {
      super();
    this.audioTrack = audioTrack;
    // The track is stored as given, null included. Only the timestamp object is created here.
    audioTimestamp = new AudioTimestamp();
  }

}
