package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Delivers a native ad failure of CmsListFragment.onBindExtra (posted on the main thread): the
 * slot's holder, whose tertiary is the fragment, gets the error's code and the slot and handles it
 * as any failed native load. The callback itself holds the activity there, so it is not the one told.
 */
public final class FailureDispatch implements Runnable {
    public final MediaHolder callback;
    public final FragmentActivity activity;
    public final AdSlotConfig slot;
    public final MediaHolder holder;
    public final AdLoadError error;

    public FailureDispatch(MediaHolder callback, FragmentActivity activity, AdSlotConfig slot, MediaHolder holder, AdLoadError error) {
        this.callback = callback;
        this.activity = activity;
        this.slot = slot;
        this.holder = holder;
        this.error = error;
    }

    @Override
    public void run() {
        this.holder.onAdFailed(this.error.getDetails().code, this.slot);
    }
}
