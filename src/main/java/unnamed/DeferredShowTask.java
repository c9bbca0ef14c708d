/*
 * Runnable that is posted twice per video load. The first run marks the holder as retrying and
 * creates the player. A later run treats a still-visible progress view, or a missing player view,
 * as a failed load: it swaps the progress view for the error view and reports the error.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import android.app.Activity;
import android.view.View;

public final class DeferredShowTask implements Runnable {

    public final PlayerCallback owner;
    public final DailymotionViewHolder target;
    public final ImageTag param;
    public final MultimediaVideo param2;
    public final Activity activity;

    public DeferredShowTask(PlayerCallback o, DailymotionViewHolder target, ImageTag p, MultimediaVideo p2, Activity activity) {
        this.target = target;
        this.param = p;
        this.param2 = p2;
        this.activity = activity;
        this.owner = o;
    }

    @Override
    public final void run() {
        // The retrying flag on the holder makes the first run create the player and every later
        // run check the result instead.
        if (!target.retrying) {
            target.retrying = true;
            target.createPlayer(param, param2, activity, owner);
        } else {
            // A load counts as failed when the progress view is still showing, or when no player
            // view exists.
            if ((target.progressView != null && target.progressView.getVisibility() == View.VISIBLE) || target.playerView == null) {
                if (target.progressView != null) {
                    target.progressView.setVisibility(View.GONE);
                }
                if (target.errorView != null) {
                    target.errorView.setVisibility(View.VISIBLE);
                }
                // The video id is resolved from the video and the image tag so the error report
                // can name the video.
                String vId = DailymotionViewHolder.resolveVideoId(param2, param);
                target.sendError(param2, vId);
            }
        }
    }
}
