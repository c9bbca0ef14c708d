/*
 * Receives decoder, renderer, metadata and surface callbacks for one ExoPlayerController and
 * routes them two ways. Decoder and rendering events go to the controller's eventDispatcher as
 * numbered events. Each is stamped with an event time built either plainly or for the playing
 * media period. Player-level changes such as loading, cues, tracks and video size go to the
 * controller's listener set, mostly as queued events that reach listeners only at a flush, as in
 * onTracksChanged. Surface callbacks install or clear the video output surface and report its
 * size, using 0x0 when it goes away.
 */
package unnamed;

import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.listeners.VideoListener;

import com.google.api.gax.batching.BatchEntry;
import com.google.android.exoplayer2.decoder.DecoderCounters;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.source.MediaPeriodId;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import java.util.List;

public final class PlayerEventForwarder implements EventListener3, PlayerListener, AudioListener, VideoListener, SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public final ExoPlayerController player;

    public PlayerEventForwarder(ExoPlayerController player) {
        this.player = player;
    }

    @Override
    public final void onBegin(DecoderCounters counters) {
        // Uses the plain event time. onDecoderReleased, onProgress, onDecoderEnabled and onEnd
        // instead stamp the time against the period held in mediaPeriodQueue.playing.
        EventDispatcher dispatcher = this.player.eventDispatcher;
        dispatcher.notifyListeners(dispatcher.createEventTime(), 1015, new TinkKeyManager(19));
    }

    @Override
    public final void onDecoderReleased(DecoderCounters counters) {
        EventDispatcher dispatcher = this.player.eventDispatcher;
        dispatcher.notifyListeners(dispatcher.createEventTime((MediaPeriodId) dispatcher.mediaPeriodQueue.playing), 1013, new DebugLogger(21));
    }

    @Override
    public final void onDroppedFrames(long j, int i, long j2) {
        EventDispatcher dispatcher = this.player.eventDispatcher;
        dispatcher.notifyListeners(dispatcher.createEventTime(), 1011, new HardwareBitmapHelper(12));
    }

    @Override
    public final void onProgress(int i, long j) {
        EventDispatcher dispatcher = this.player.eventDispatcher;
        dispatcher.notifyListeners(dispatcher.createEventTime((MediaPeriodId) dispatcher.mediaPeriodQueue.playing), 1018, new ViewContext(16));
    }

    @Override
    public final void onRequestStarted(TrackFormat format, DecoderReuseResult evaluation) {
        EventDispatcher dispatcher = this.player.eventDispatcher;
        dispatcher.notifyListeners(dispatcher.createEventTime(), 1017, new ViewContext(15));
    }

    @Override
    public final void onDecoderError(Exception exc) {
        EventDispatcher dispatcher = this.player.eventDispatcher;
        dispatcher.notifyListeners(dispatcher.createEventTime(), 1029, new ErrorReporter2(21));
    }

    @Override
    public final void onRange(long j, long j2, String str) {
        EventDispatcher dispatcher = this.player.eventDispatcher;
        dispatcher.notifyListeners(dispatcher.createEventTime(), 1016, new MultiPurposeHelper(13));
    }

    @Override
    public final void onDecoderInitialized(DecoderCounters counters) {
        EventDispatcher dispatcher = this.player.eventDispatcher;
        dispatcher.notifyListeners(dispatcher.createEventTime(), 1007, new TypeDispatcher(16));
    }

    @Override
    public final void onLoadingChanged(boolean z) {
        ExoPlayerController player = this.player;
        // Only a real change is stored and queued, so repeating the same value sends nothing. The
        // queued event waits for the next flush.
        if (player.loading != z) {
            player.loading = z;
            player.listeners.queueEvent(23, new BooleanSetter(z));
        }
    }

    @Override
    public final void onCues(List list) {
        // Queued, not flushed, so cue lists reach listeners at the next flush of the listener set.
        this.player.listeners.queueEvent(27, new DisposableBridge(15, list));
    }

    @Override
    public final void onTracksChanged(BatchEntryHolder entryHolder) {
        ExoPlayerController player = this.player;
        ListenerSet listenerSet = player.listeners;
        // The playlist metadata is rebuilt by applying every entry in order onto a builder of the
        // current metadata; with no entries it is only copied.
        MediaMetadataBuilder builder = player.playlistMetadata.toBuilder();
        int i = 0;
        while (true) {
            BatchEntry[] entries = entryHolder.entries;
            if (i >= entries.length) {
                break;
            }
            entries[i].apply(builder);
            i++;
        }
        player.playlistMetadata = new MediaMetadata(builder);
        MediaMetadata mediaMetadata = player.buildMediaMetadata();
        // Event 14 is sent only when the metadata from buildMediaMetadata differs from the last
        // one sent. Event 28 with the entries is sent every time.
        if (!mediaMetadata.equals(player.lastPlaylistMetadata)) {
            player.lastPlaylistMetadata = mediaMetadata;
            listenerSet.sendEvent(14, new CallbackHolder(18, this));
        }
        listenerSet.sendEvent(28, new ListenerEvent(17, entryHolder));
        // Flushing also delivers events queued earlier by other callbacks, such as loading or cue
        // changes.
        listenerSet.flushEvents();
    }

    @Override
    public final void onState(VideoSizeInfo videoSize) {
        this.player.listeners.queueEvent(25, new ActionDispatcher(23, videoSize));
    }

    @Override
    public final void onMediaMetadataChanged(CueGroupInfo cueGroup) {
        // Uses the same event id 27 as onCues, also queued without a flush.
        this.player.listeners.queueEvent(27, new ActionWrapper(14, cueGroup));
    }

    @Override
    public final void onMessage(String str) {
        EventDispatcher dispatcher = this.player.eventDispatcher;
        dispatcher.notifyListeners(dispatcher.createEventTime(), 1019, new MultiPurposeHelper(14));
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        // The new Surface is handed to the player and also kept in player.surface, and then the
        // texture size is reported.
        Surface surface = new Surface(surfaceTexture);
        this.player.setVideoSurfaceInternal(surface);
        this.player.surface = surface;
        this.player.updateVideoSize(i, i2);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The surface is cleared and the size set to 0x0. Returning true lets TextureView release
        // the texture itself.
        this.player.setVideoSurfaceInternal(null);
        this.player.updateVideoSize(0, 0);
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        this.player.updateVideoSize(i, i2);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final void onAudioDecoderName(String str) {
        EventDispatcher dispatcher = this.player.eventDispatcher;
        dispatcher.notifyListeners(dispatcher.createEventTime(), 1012, new MultiTypeAdapter(19));
    }

    @Override
    public final void onVideoInputFormatChanged(TrackFormat format, DecoderReuseResult evaluation) {
        EventDispatcher dispatcher = this.player.eventDispatcher;
        dispatcher.notifyListeners(dispatcher.createEventTime(), 1009, new MultiTypeAdapter(18));
    }

    @Override
    public final void onVideoError(Exception exc) {
        EventDispatcher dispatcher = this.player.eventDispatcher;
        dispatcher.notifyListeners(dispatcher.createEventTime(), 1014, new SwitchAdapter(18));
    }

    @Override
    public final void onVideoFrameRendered(long j) {
        EventDispatcher dispatcher = this.player.eventDispatcher;
        dispatcher.notifyListeners(dispatcher.createEventTime(), 1010, new HardwareBitmapHelper(13));
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        // Only width and height are used; the pixel format argument is ignored.
        this.player.updateVideoSize(i2, i3);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        ExoPlayerController player = this.player;
        // The holder's surface is installed only while surfaceEnabled is set.
        if (player.surfaceEnabled) {
            player.setVideoSurfaceInternal(surfaceHolder.getSurface());
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        ExoPlayerController player = this.player;
        if (player.surfaceEnabled) {
            player.setVideoSurfaceInternal(null);
        }
        // The size resets to 0x0 even when surfaceEnabled is false and the surface was left alone.
        player.updateVideoSize(0, 0);
    }

    @Override
    public final void onAudioError(Exception exc) {
        EventDispatcher dispatcher = this.player.eventDispatcher;
        dispatcher.notifyListeners(dispatcher.createEventTime(), 1030, new TinkKeyManager(22));
    }

    @Override
    public final void onRenderedFirstFrame(long j, Object obj) {
        ExoPlayerController player = this.player;
        EventDispatcher dispatcher = player.eventDispatcher;
        EventTime eventTime = dispatcher.createEventTime();
        // Every first frame is reported to the dispatcher with obj and the time. Player listeners
        // get queued event 26 only when obj is the controller's currentPayload.
        dispatcher.notifyListeners(eventTime, 26, new ListenerEvent(eventTime, obj, j));
        if (player.currentPayload == obj) {
            player.listeners.queueEvent(26, new Logger5(1));
        }
    }

    @Override
    public final void onAudioDecoderInitialized(long j, long j2, String str) {
        EventDispatcher dispatcher = this.player.eventDispatcher;
        dispatcher.notifyListeners(dispatcher.createEventTime(), 1008, new DebugLogger(19));
    }

    @Override
    public final void onDecoderEnabled(int i, long j) {
        EventDispatcher dispatcher = this.player.eventDispatcher;
        dispatcher.notifyListeners(dispatcher.createEventTime((MediaPeriodId) dispatcher.mediaPeriodQueue.playing), 1021, new ValueEvent(23));
    }

    @Override
    public final void onEnd(DecoderCounters counters) {
        EventDispatcher dispatcher = this.player.eventDispatcher;
        EventTime eventTime = dispatcher.createEventTime((MediaPeriodId) dispatcher.mediaPeriodQueue.playing);
        // The decoder counters travel with the event, which is built with the same event time used
        // for dispatch.
        dispatcher.notifyListeners(eventTime, 1020, new ActionWrapper(eventTime, counters));
    }
}
