/*
 * Reports to the call analytics tracker when a session gains its first subscriber and when it
 * loses its last, passing true or false. Both hooks reach the tracker through owner, its holder's
 * client and that client's session helper.
 */
package unnamed;

public final class ShownStateCallback extends CodedStateBase {
    public final CallSession owner;

    public ShownStateCallback(CallSession callSession) {
        super(10);
        this.owner = callSession;
    }

    @Override // unnamed.CodedStateBase
    public final void onFirstSubscriber() {
        ClientWrapper callsClient = (ClientWrapper) this.owner.holder.client;
        CallHelper callHelper = callsClient.sessionHelper;
        CallAnalyticsTracker callAnalyticsTracker = callHelper.tracker;
        CallSession session = this.owner;
        callAnalyticsTracker.setSubscribed(session, true);
    }

    @Override // unnamed.CodedStateBase
    public final void onLastUnsubscribed() {
        ClientWrapper callsClient = (ClientWrapper) this.owner.holder.client;
        CallHelper callHelper = callsClient.sessionHelper;
        CallAnalyticsTracker callAnalyticsTracker = callHelper.tracker;
        CallSession session = this.owner;
        callAnalyticsTracker.setSubscribed(session, false);
    }
}
