package unnamed;

/**
 * Next poll of a web view cell's content height while it is not yet stable: measures again
 * without forcing (the named WebViewCellViewHolder posts the same after 180 ms).
 */
public final class HeightPollRunnable implements Runnable {
    public final WebViewCellViewHolder holder;

    public HeightPollRunnable(WebViewCellViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.measureAndApplyHeight(false);
    }
}
