package unnamed;

import com.ue.projects.framework.ueanalitica.utils.AdvType;

/**
 * An ad that starts in a comScore-tracked video (AnalyticsDispatcher.startAdvert): the video's id,
 * the ad's length in ms and its place in the video.
 */
public final class AdStartData {
    public String id;
    public Long position;
    public AdvType adPosition;
}
