package unnamed;

/**
 * Posted to the UI thread by the voice presenter when the title of a list item starts being
 * spoken: the list scrolls to that item and shows it as the one being read.
 */
public final class AnnounceRunnable implements Runnable {
    public final ActivityHolder presenter;
    public final int position;

    public AnnounceRunnable(ActivityHolder presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void run() {
        presenter.view2.onSelectedPosition(position);
    }
}
