package unnamed;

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
            this.liveLineupFragment.getActivity().runOnUiThread(new IndexedRunnable(7, this));
        }
    }
}
