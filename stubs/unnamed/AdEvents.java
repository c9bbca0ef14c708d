// Stand-in for the Open Measurement SDK's ad events (IAB OM SDK, served by no registry): the loaded and impression events of a
// started session; this stand-in sends them nowhere and only records them. Called members only.
package unnamed;

public final class AdEvents {
    public final AdSession session;
    public boolean loaded;
    public boolean impressed;

    private AdEvents(AdSession session) {
        this.session = session;
    }

    public static AdEvents create(AdSession session) {
        if (session == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        return new AdEvents(session);
    }

    public void publishLoadedEvent() {
        requireStarted();
        loaded = true;
    }

    public void impressionOccurred() {
        requireStarted();
        impressed = true;
    }

    private void requireStarted() {
        if (!session.started || session.finished) {
            throw new IllegalStateException("AdSession is not started or already finished");
        }
    }
}
