package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import android.app.Activity;
import android.view.View;

/**
 * Reload button of a Dailymotion cell: reruns the whole player creation for the same video,
 * including a new timeout.
 */
public final class PlayerClickListener implements View.OnClickListener {

    public final PlayerCallback owner;
    public final DailymotionViewHolder target;
    public final ImageTag param;
    public final MultimediaVideo param2;
    public final Activity activity;

    public PlayerClickListener(PlayerCallback o, DailymotionViewHolder target, ImageTag p, MultimediaVideo p2, Activity activity) {
        this.owner = o;
        this.target = target;
        this.param = p;
        this.param2 = p2;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        target.createPlayer(param, param2, activity, owner);
    }
}
