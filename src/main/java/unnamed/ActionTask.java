/*
 * Ties a ChannelManager's lifetime to subscribers: the first subscriber starts it, and the last
 * unsubscribe stops it unless it is already closed.
 */
package unnamed;

public final class ActionTask extends CodedStateBase {
    public final ChannelManager host;

    public ActionTask(ChannelManager builder) {
        super(10);
        this.host = builder;
    }

    @Override
    public final void onFirstSubscriber() {
        host.start();
    }

    @Override
    public final void onLastUnsubscribed() {
        ChannelManager host = this.host;
        if (host.closed.get()) {
            return;
        }
        host.stop();
    }
}
