/*
 * A Runnable whose action is picked by a numeric task id, with its target passed as an untyped
 * payload that each case casts to its own type. Ids 0 and 4 invoke a ResultSupplier and 1 starts a
 * MediaCodec. Id 12 calls a Fragment's onStart, id 14 sets a font on a Kaltura item's mute label,
 * and any other id makes a View clickable. A payload of the wrong type for its id fails with a
 * ClassCastException when run.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import androidx.core.content.res.ResourcesCompat;
import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;

public final class TaskRunnable4 implements Runnable {
    public final Object payload;
    public final int taskId;

    @Override
    public final void run() {
        int taskId = this.taskId;
        Object payload = this.payload;
        switch (taskId) {
            case 0:
                ((ResultSupplier) payload).invoke();
                return;
            case 1:
                ((MediaCodec) payload).start();
                return;
            case 4:
                ((ResultSupplier) payload).invoke();
                return;
            case 12:
                ((androidx.fragment.app.Fragment) payload).onStart();
                return;
            case 14:
                KalturaItemViewHolder kalturaItemViewHolder = (KalturaItemViewHolder) payload;
                // With no context the task stops and does not retry.
                if (kalturaItemViewHolder.getContext() != null) {
                    View view2 = kalturaItemViewHolder.videoContainer;
                    TextView textView = view2 != null ? (TextView) view2.findViewById(R.id.mute_txt) : null;
                    if (textView != null) {
                        textView.setTypeface(ResourcesCompat.getFont(kalturaItemViewHolder.getContext(), R.font.barlow_semi_bold));
                        return;
                    }
                    // the view is not laid out yet, try again shortly
                    new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable4(14, kalturaItemViewHolder), 300L);
                    return;
                }
                return;
            default:
                ((View) payload).setClickable(true);
                return;
        }
    }

    /**
     * The id must match the payload's type, since run casts the payload by id.
     */
    public TaskRunnable4(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }
}
