/*
 * Reacts to horizontal scroll changes on a TV guide channel row. It clamps the scroll position to
 * the fragment's duration bar and moves that row's bar; when the bar accepts the move, it has the
 * adapter rebind the program info for the row's time span.
 */
package unnamed;

import com.gi.elmundo.main.guiatv.views.GuiaTVHorizontalBarView;

public final class BarSeekListener implements com.gi.elmundo.main.guiatv.listeners.OnScrollChangedListener {
    public final GuiaTvChannelAdapter presenter;
    public final GuiaTvViewHolder sections;
    public final long startTime;
    public final long endTime;
    public final com.gi.elmundo.main.guiatv.datatypes.EmisionCanalItem listener;

    public BarSeekListener(GuiaTvChannelAdapter presenter, GuiaTvViewHolder sections, long startTime, long endTime, com.gi.elmundo.main.guiatv.datatypes.EmisionCanalItem listener) {
        this.presenter = presenter;
        this.sections = sections;
        this.startTime = startTime;
        this.endTime = endTime;
        this.listener = listener;
    }

    @Override
    public final void onScrollChanged(int position, int t) {
        GuiaTvChannelAdapter adapter = this.presenter;

        GuiaTvProgramsGridFragment fragment = adapter.fragment;
        // Skipped while the fragment is detached, because the bar size and the binding both depend
        // on it.
        if (fragment.getActivity() != null && fragment.isAdded()) {
            int clampedPos;
            // Clamps to the range 0 to durationBarSize: with a size of 300, 350 becomes 300, -5
            // becomes 0 and 120 stays 120.
            if (position >= fragment.durationBarSize) {
                clampedPos = fragment.durationBarSize;
            } else {
                clampedPos = position <= 0 ? 0 : position;
            }

            GuiaTvViewHolder viewHolder = this.sections;

            GuiaTVHorizontalBarView bar = viewHolder.horizontalBar;

            // The adapter is not called when the holder has no bar or the bar rejects the
            // position.
            if (bar != null && bar.setCurrentScrollMovement(clampedPos)) {
                adapter.bindProgramInfo(clampedPos, fragment.durationBarSize, startTime, endTime, this.listener, viewHolder);
            }
        }
    }
}
