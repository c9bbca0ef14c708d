/*
 * Holds the collaborators a media playback component needs, taken once from SdkDependencies in the
 * constructor and exposed partly through interface getters. Lazy holders are forced with getValue
 * during construction, so building the controller creates those objects. getType reports MEDIA.
 * close stops the VideoEngagementTracker in the public resource field, which is set from outside.
 */
package unnamed;

import java.io.Closeable;

public final class MediaPlayerController implements MediaSource2, Playable, Resettable, Closeable {
    public final StateStore analytics;
    public final ClientScope config;
    public final ListenerHolder2 eventSource;
    public final DelegatingTracker playbackState;
    public final DelegatingOwner settings;
    public final ConfigRepository scope;
    public final kotlin.jvm.functions.Function0 dispatcher;
    public final NavigationHandler state;
    public final ClientInfoProvider repository;
    public final SessionStore tracker;
    public VideoEngagementTracker resource;

    /**
     * Field names differ from what they hold: settings gets the pending-work tracker, state the
     * activations, dispatcher the error handler and tracker the logger. Check these assignments
     * before using a field.
     */
    public MediaPlayerController(SdkDependencies dependencies) {
        this.settings = (DelegatingOwner) dependencies.pendingWorkTrackerLazy.getValue();
        this.scope = dependencies.getConfigProvider();
        this.dispatcher = dependencies.errorHandler;
        this.state = (NavigationHandler) dependencies.activationsLazy.getValue();
        this.repository = dependencies.getClientContextProvider();
        this.tracker = dependencies.getLogger();
        this.eventSource = dependencies.metricsAggregator;
        this.playbackState = dependencies.getApiTracker();
        this.analytics = dependencies.getEventTracker();
        this.config = (ClientScope) dependencies.clientScopeLazy.getValue();
    }

    @Override
    public final ContentType getType() {
        return ContentType.MEDIA;
    }

    @Override
    public final void close() {
        // resource is not cleared, so a second close calls stop again on the same tracker.
        VideoEngagementTracker resource2 = this.resource;
        if (resource2 != null) {
            resource2.stop();
        }
    }

    @Override
    public final StateStore getAnalytics() {
        return this.analytics;
    }

    @Override
    public final ClientScope getConfig() {
        return this.config;
    }

    @Override
    public final ListenerHolder2 getEventSource() {
        return this.eventSource;
    }

    public final DelegatingTracker getPlaybackState() {
        return this.playbackState;
    }
}
