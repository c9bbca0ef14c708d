/*
 * Groups session state for current segments, reactions, cohorts and activations. Each kind gets a
 * named FallbackValueStore whose supplier is built from the same session, alongside a map or list
 * field.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class CurrentStateSet {
    public final FallbackValueStore activationsTracker;
    public Map activationsMap;
    public List cohortsList;
    public final FallbackValueStore cohortsTracker;
    public final FallbackValueStore reactionsTracker;
    public Map reactionsMap;
    public List segmentsList;
    public final FallbackValueStore segmentsTracker;
    public final WelredorSdkImpl session;

    /**
     * Only the session and the four stores are set here; the map and list fields stay null after
     * construction.
     */
    public CurrentStateSet(WelredorSdkImpl session2) {
        this.session = session2;
        session2.getLogger();
        this.segmentsTracker = new FallbackValueStore("CurrentSegments", new SegmentsSupplier(session2, 2));
        this.reactionsTracker = new FallbackValueStore("CurrentReactions", new ReactionsSupplier(session2, 2));
        this.cohortsTracker = new FallbackValueStore("CurrentCohorts", new CohortsSupplier(session2, 1));
        this.activationsTracker = new FallbackValueStore("CurrentActivations", new SwitchSupplier4(session2, 3));
    }
}
