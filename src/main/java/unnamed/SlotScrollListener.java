/*
 * On every scroll change of the observed view tree, calls b() on the held StudioSlotBounds.
 */
package unnamed;

import android.view.ViewTreeObserver;

import tv.melsadex.sdk.core.components.player.adplayer.studio.StudioSlotBounds;

public final class SlotScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final StudioSlotBounds slotBounds;

    public SlotScrollListener(StudioSlotBounds slotBounds) {
        this.slotBounds = slotBounds;
    }

    @Override
    public final void onScrollChanged() {
        StudioSlotBounds.Companion companion = StudioSlotBounds.i;
        this.slotBounds.b();
    }
}
