package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.TimerTask;

/**
 * Timer task that posts its work to the fragment's UI thread.
 */
public final class RefreshTimerTask extends TimerTask{
    public final LiveLineupFragment liveLineupFragment;

    public RefreshTimerTask(LiveLineupFragment liveLineupFragment) {
        super();
        this.liveLineupFragment = liveLineupFragment;
    }

    @Override
    public void run() {
        if (this.liveLineupFragment.getActivity() != null) {
            //noinspection ConstantConditions
            this.liveLineupFragment.getActivity().runOnUiThread(() -> {
                // Adapter positions 0 and 1 hold the two pitch views; one not laid out is skipped.
                RecyclerView recyclerView = this.liveLineupFragment.recyclerView;
                if (recyclerView != null) {
                    LineupHeaderViewHolder first = (LineupHeaderViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
                    LineupHeaderViewHolder second = (LineupHeaderViewHolder) recyclerView.findViewHolderForAdapterPosition(1);
                    if (first != null) {
                        first.initAnimationChanges();
                    }
                    if (second != null) {
                        second.initAnimationChanges();
                    }
                }
            });
        }
    }
}
