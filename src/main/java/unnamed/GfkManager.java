/*
 * Reports video playback to an analytics agent. trackVideo turns each player state change into a
 * play, pause or stop event carrying stream parameters and a custom metrics map, and keeps a
 * settings observer registered while a stream plays. The player state and media id stored across
 * calls make a repeated call with the same state and stream id do nothing. onScreenDestroyed stops
 * tracking if the screen goes away while an observer is still registered, and isReady reports
 * whether both agent fields are set.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.cyvinex.s2s.s2sagent.S2SAgent;

import java.util.HashMap;
import java.util.Map;

public final class GfkManager {
    /**
     * Stream type sent with each event unless an ad is playing; when it is null or empty, no event
     * is sent.
     */
    public String defaultStreamType;

    /**
     * Last state seen by trackVideo, whose switch treats 0 as play, 1 as pause and 2 as stop.
     */
    public int playerState;

    public S2SAgent agent;

    public S2SAgent initAgent;

    public String mediaId;

    public String contentId;
    /**
     * Position from the latest trackVideo call, stored even when the rest of the call is skipped.
     */
    public long lastPosition;

    public VolumeObserver2 screenObserver;
    public static final LazyInstance PLAYER_FACTORY = new LazyInstance(new InstanceSupplier(5));

    public final void trackVideo(Context activity, int playerState, final String streamId, final String streamCategory, final String programmeName, final Long streamLength, final Long position, final Boolean isFullscreen, final boolean isAdPlaying) {
        lastPosition = position;
        // A null stream id, or the same state for the same stream, ends the call so duplicate
        // updates are not sent; state and id are stored before the agent and type checks, so an
        // update skipped there still counts as seen.
        if (streamId != null && (this.playerState != playerState || !StringUtils3.areEqual(mediaId, streamId))) {
            this.playerState = playerState;
            mediaId = streamId;

            String defaultStreamType = isAdPlaying ? "ad" : this.defaultStreamType;
            if (agent != null && defaultStreamType != null) {
                if (defaultStreamType.length() != 0) {
                    final HashMap customMetricsMap = new HashMap();
                    customMetricsMap.put("c1", contentId);
                    if (streamCategory != null) {
                        customMetricsMap.put("c2", streamCategory);
                    }

                    if (streamLength != null) {
                        if (streamLength > 0) {
                            // The length is divided by 1000 and truncated, so 125500 becomes
                            // "125"; a zero or negative length is sent as an empty string.
                            customMetricsMap.put("streamlength", String.valueOf((int) (streamLength / 1000)));
                            customMetricsMap.put("programmename", programmeName != null ? programmeName : "");
                        } else {
                            customMetricsMap.put("streamlength", "");
                            customMetricsMap.put("programmename", programmeName != null ? programmeName : "");
                        }
                    }
                    switch (playerState) {
                        case 0:
                            // The observer is registered only on the first play that has a
                            // context; it watches Settings.System and its descendants, with
                            // callbacks on the main looper.
                            if (activity != null && screenObserver == null) {
                                final Handler handler = new Handler(Looper.getMainLooper());
                                screenObserver = new VolumeObserver2(activity, this, handler);
                                ContentResolver contentResolver = activity.getApplicationContext().getContentResolver();
                                Uri uri = Settings.System.CONTENT_URI;
                                contentResolver.registerContentObserver(uri, true, screenObserver);
                            }

                            // screen is "1" when isFullscreen is true or the Activity window has
                            // bit 1024 set (WindowManager.LayoutParams.FLAG_FULLSCREEN), otherwise
                            // "0"; a context that is not an Activity gives "0" unless isFullscreen
                            // is true.
                            final Pair2 screen = new Pair2("screen", !isFullscreen && (!(activity instanceof Activity) || (((Activity) activity).getWindow().getAttributes().flags & 1024) != 1024L) ? "0" : "1");
                            final VolumeObserver2 observer = screenObserver;
                            Integer volumePercent = observer != null ? observer.getVolumePercent() : null;
                            // With no observer, String.valueOf of a null Integer yields the text
                            // "null".
                            String volume = String.valueOf(volumePercent);
                            Pair2[] pairs = new Pair2[]{screen, new Pair2 ( "volume", volume ), new Pair2 ( "speed", "1.0")};

                            final Map params = MapBuilders.newMapOf(pairs);

                            // No play call is made without a length; a positive length plays on
                            // demand, while zero or less plays live with an empty string and 0 as
                            // two extra arguments.
                            if (streamLength != null) {
                                if (streamLength > 0) {
                                    if (this.agent != null) {
                                        this.agent.playStreamOnDemand(defaultStreamType, streamId, params, customMetricsMap);
                                    }
                                } else {
                                    if (this.agent != null) {
                                        //play stream live
                                        this.agent.playStreamLive(defaultStreamType, "", 0,streamId, params, customMetricsMap);
                                    }
                                }

                                Log.d("UEGfkManager", "Gfk track video '" + (streamLength > 0 ? "play VOD" : "play LIVE") + "' - pos: " + position + " - params: " + params + " - custom: " + customMetricsMap);
                            }
                            break;
                        case 1:
                        case 2:
                            if (this.agent != null) {
                                this.agent.stop();
                            }

                            // State 2 also flushes stored events and unregisters the observer, so
                            // the next play registers a new one; state 1 only stops the agent.
                            if (playerState == 2) {
                                if (this.agent != null) {
                                    this.agent.flushEventStorage();
                                }

                                if (screenObserver != null && activity != null) {
                                    ContentResolver contentResolver = activity.getContentResolver();
                                    if (contentResolver != null) {
                                        contentResolver.unregisterContentObserver(screenObserver);
                                    }
                                }

                                screenObserver = null;
                                Log.d("UEGfkManager", "Gfk track video 'stop' - pos: " + position + " - custom: " + customMetricsMap);
                            } else {
                                Log.d("UEGfkManager", "Gfk track video 'pause' - pos: " + position + " - custom: " + customMetricsMap);
                            }
                            break;
                    }
                }
            }
        }
    }

    public final boolean isReady() {
        return initAgent != null && agent != null;
    }

    public final void onScreenDestroyed(Context activity) {
        // A set observer means a play was tracked with a context and no stop has followed, so this
        // does nothing otherwise.
        if (screenObserver != null) {
            if (agent != null) {
                agent.stop();
            }

            if (agent != null) {
                agent.flushEventStorage();
            }

            if (screenObserver != null && activity != null) {
                ContentResolver contentResolver = activity.getContentResolver();
                if (contentResolver != null) {
                    contentResolver.unregisterContentObserver(screenObserver);
                }
            }

            screenObserver = null;
            Log.d("UEGfkManager", "Gfk track video 'stop' by screen destroyed");
        }

    }
}
