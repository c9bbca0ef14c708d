/*
 * The timer thread only posts checkFrames to the main looper, because view geometry must be read
 * there. checkFrames copies the keys under the map's own lock and then walks that copy, so
 * removing entries inside the loop leaves the iteration intact.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.fentario.OBSDK.Entities.OBRecommendation;
import com.fentario.OBSDK.Viewability.OBFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

/**
 * Timer task of the ViewabilityService: on the main thread, each tracked frame that shows at least
 * half of its area on screen marks its recommendation viewed and stops being tracked.
 */
public final class ViewabilityTask extends TimerTask {
    public final ViewabilityService service;
    public final Map<OBFrameLayout, OBRecommendation> trackingState;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ViewabilityTask(ViewabilityService service, Map<OBFrameLayout, OBRecommendation> trackingState) {
        this.service = service;
        this.trackingState = trackingState;
    }

    @Override
    public void run() {
        mainHandler.post(this::checkFrames);
    }

    private void checkFrames() {
        List<OBFrameLayout> frames;
        synchronized (trackingState) {
            frames = new ArrayList<>(trackingState.keySet());
        }
        Rect visible = new Rect();
        for (OBFrameLayout frame : frames) {
            if (frame == null || !frame.isShown() || !frame.getGlobalVisibleRect(visible)) {
                continue;
            }
            // The areas are taken as long so the products cannot overflow. For a 400x300 frame
            // with 400x150 visible, 60000 * 2 >= 120000, so exactly half counts as viewed.
            long area = (long) frame.getWidth() * frame.getHeight();
            long shown = (long) visible.width() * visible.height();
            if (area > 0 && shown * 2 >= area) {
                // The frame may already be gone since the snapshot, in which case remove gives
                // null and nothing is marked.
                OBRecommendation rec = trackingState.remove(frame);
                if (rec != null) {
                    service.viewed.add(rec);
                }
            }
        }
    }
}
