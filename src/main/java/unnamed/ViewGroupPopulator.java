/*
 * Fills a ViewGroup using the settings in an AdSlotConfig; implementations supply the logic.
 */
package unnamed;

import android.view.ViewGroup;

public interface ViewGroupPopulator {
    void populate(ViewGroup viewGroup, AdSlotConfig adSlotConfig);
}
