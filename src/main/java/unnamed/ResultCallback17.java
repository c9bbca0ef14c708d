/*
 * Handles a cast request result. On success, and only while the media client still has a session,
 * it selects requestId and, unless mode is 0, refreshes the UI controller's listener.
 */
package unnamed;

public final class ResultCallback17 implements ThemeHolder {
    public final RedirectCallback owner;
    public final int requestId;
    public final int mode;

    public ResultCallback17(RedirectCallback redirectCallback, int i, int i2) {
        this.owner = redirectCallback;
        this.requestId = i;
        this.mode = i2;
    }

    @Override
    public final void onResult(ResultState resultState) {
        ResultState modifiableState = resultState;
        CastSessionHolder holder = (CastSessionHolder) this.owner.target;
        if (modifiableState.isSuccess()) {
            MediaClient client = holder.mediaClient;
            // A failed result, or a client with no session, leaves selection and UI unchanged.
            if (client.session != null) {
                client.select(this.requestId);
                UiController controller = holder.uiController;
                if (this.mode == 0) {
                    controller.getClass();
                    return;
                }
                controller.listener.refresh();
            }
        }
    }
}
