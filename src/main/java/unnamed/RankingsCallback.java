package unnamed;

import java.util.List;

/**
 * Receives one loaded rankings list (ServiceHub's WTA role stores it and tells the RankingsFragment
 * once both ATP and WTA lists are present).
 */
public interface RankingsCallback {
    void onResults(List list);
}
