/*
 * Static helpers around MediaDrm: one forwards the secure-decoder query for a MIME type, the other
 * routes a session's log id to the DRM playback component.
 */
package unnamed;

import android.media.MediaDrm;
import android.media.metrics.LogSessionId;

public abstract class DrmUtils {

  public static boolean requiresSecureDecoder(MediaDrm drm, String mimeType) {
    return drm.requiresSecureDecoder(mimeType);
  }

  // Passes the session's log id to the playback component unless it is the empty id.
  public static void setLogSessionId(MediaDrm drm, byte[] sessionId, PlayerSessionInfo log) {
    LogSessionHolder sessionHolder = log.session;
    // getClass() acts as a null check, throwing NullPointerException when the holder or component
    // is missing.
    sessionHolder.getClass();
    LogSessionId logSessionId = sessionHolder.logSessionId;
    if (logSessionId.equals(MultiHelper2.emptyLogSessionId())) {
      return;
    }
    MediaDrm.PlaybackComponent playbackComponent = drm.getPlaybackComponent(sessionId);
    playbackComponent.getClass();
    playbackComponent.setLogSessionId(logSessionId);
  }
}
