/*
 * Holds a bottom-sheet config and an engagement-panel config in final fields, either of which may
 * be null, and returns them through the base type's accessors. equals, hashCode and toString work
 * on just these two values, so two instances built from equal configs behave as the same value.
 */
package unnamed;

import com.google.android.play.core.hsdp.model.BottomSheetDisplayConfig;
import com.google.android.play.core.hsdp.model.EngagementPanelDisplayConfig;
import com.google.android.play.core.hsdp.model.InlineInstallsDisplayConfig;

public final class InlineInstallsDisplayConfigImpl extends InlineInstallsDisplayConfig {
    public final BottomSheetDisplayConfig bottomSheetConfig;
    public final EngagementPanelDisplayConfig engagementPanelConfig;

    public InlineInstallsDisplayConfigImpl(BottomSheetDisplayConfig bottomSheetDisplayConfig, EngagementPanelDisplayConfig engagementPanelDisplayConfig) {
        this.bottomSheetConfig = bottomSheetDisplayConfig;
        this.engagementPanelConfig = engagementPanelDisplayConfig;
    }

    @Override
    public final BottomSheetDisplayConfig bottomSheet() {
        return bottomSheetConfig;
    }

    @Override
    public final EngagementPanelDisplayConfig engagementPanel() {
        return engagementPanelConfig;
    }

    /**
     * Matches any InlineInstallsDisplayConfig, not just this class, by comparing its accessor
     * results. A null field matches only a null result, so two configs with both parts null are
     * equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InlineInstallsDisplayConfig) {
            InlineInstallsDisplayConfig inlineInstallsDisplayConfig = (InlineInstallsDisplayConfig) obj;
            BottomSheetDisplayConfig bottomSheetDisplayConfig = this.bottomSheetConfig;
            if (bottomSheetDisplayConfig == null ? inlineInstallsDisplayConfig.bottomSheet() == null : bottomSheetDisplayConfig.equals(inlineInstallsDisplayConfig.bottomSheet())) {
                EngagementPanelDisplayConfig engagementPanelDisplayConfig = this.engagementPanelConfig;
                if (engagementPanelDisplayConfig == null ? inlineInstallsDisplayConfig.engagementPanel() == null : engagementPanelDisplayConfig.equals(inlineInstallsDisplayConfig.engagementPanel())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Starts from the bottom-sheet hash XORed with 1000003, multiplies by 1000003, then XORs in
     * the panel hash, with null hashing as 0. It agrees with equals, which compares the same two
     * fields.
     */
    @Override
    public final int hashCode() {
        BottomSheetDisplayConfig bottomSheetDisplayConfig = this.bottomSheetConfig;
        int iHashCode = ((bottomSheetDisplayConfig == null ? 0 : bottomSheetDisplayConfig.hashCode()) ^ 1000003) * 1000003;
        EngagementPanelDisplayConfig engagementPanelDisplayConfig = this.engagementPanelConfig;
        return iHashCode ^ (engagementPanelDisplayConfig != null ? engagementPanelDisplayConfig.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "InlineInstallsDisplayConfig{bottomSheet=" + this.bottomSheetConfig + ", engagementPanel=" + this.engagementPanelConfig + "}";
    }
}
