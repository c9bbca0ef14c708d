package unnamed;

import com.fentario.OBSDK.Entities.OBRecommendation;
import com.fentario.OBSDK.Viewability.OBFrameLayout;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.WeakHashMap;

/**
 * Viewability of recommendations shown in their frames: each tracked frame (held weakly) maps to its
 * recommendation; a ViewabilityTask on the shared timer marks a recommendation viewed once its
 * frame shows at least half of its area on screen. There is no instance until init() is called.
 */
public final class ViewabilityService {
    public static ViewabilityService instance;

    public Timer timer;
    public final Map<OBFrameLayout, OBRecommendation> trackingState = Collections.synchronizedMap(new WeakHashMap<>());
    public final Set<OBRecommendation> viewed = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private ViewabilityService() {
    }

    public static synchronized void init() {
        if (instance == null) {
            instance = new ViewabilityService();
        }
    }

    /** Starts watching the frame for the recommendation; a frame tracks one recommendation at a time. */
    public static void trackViewability(OBFrameLayout frame, OBRecommendation rec) {
        ViewabilityService service = instance;
        if (service != null && !service.viewed.contains(rec)) {
            service.trackingState.put(frame, rec);
        }
    }
}
