/*
 * Whenever a media source reports refreshed info, sends an empty message with what = 22 to the
 * host's refresh handler. The source and info passed in are ignored.
 */
package unnamed;

public final class ReportingListener implements MediaSourceCallback {
    public final PlaylistHost host;

    public ReportingListener(PlaylistHost host) {
        this.host = host;
    }

    @Override
    public final void onSourceInfoRefreshed(MediaSourceBase mediaSourceBase, MediaSourceInfo mediaSourceInfo) {
        this.host.refreshListener.handler.sendEmptyMessage(22);
    }
}
