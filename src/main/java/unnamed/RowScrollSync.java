package unnamed;

/**
 * Posted after a TV guide row is bound and laid out: the row's scroll view jumps to the shared
 * horizontal position of the guide, and its time bar follows (as the named
 * GuiaTVCanalesGridFragment does for its rows).
 */
public final class RowScrollSync implements Runnable {
    public final GuiaTvChannelAdapter adapter;
    public final GuiaTvViewHolder holder;

    public RowScrollSync(GuiaTvChannelAdapter adapter, GuiaTvViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void run() {
        int left = this.adapter.fragment.scrollSync.getLeft();
        if (this.holder.scrollView != null) {
            this.holder.scrollView.scrollTo(left, 0);
        }
        if (this.holder.horizontalBar != null) {
            this.holder.horizontalBar.setCurrentScrollMovement(left);
        }
    }
}
