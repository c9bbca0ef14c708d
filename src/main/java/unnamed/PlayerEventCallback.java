/*
 * Receives AudioTrack stream events for an audio output. Data requests and teardown follow the
 * same path: only for the owner's current track, and only when the sink is active and has a
 * listener whose renderer has a callback, the player's handler is sent message 2.
 */
package unnamed;

import android.media.AudioTrack;

public final class PlayerEventCallback extends AudioTrack.StreamEventCallback {
    public final AudioOutput owner;

    public PlayerEventCallback(AudioOutput owner) {
        this.owner = owner;
    }

    public final void onDataRequest(AudioTrack audioTrack, int sizeInFrames) {
        AudioOutput owner = this.owner;
        // Events from any track other than owner.sink.audioTrack are ignored.
        if (audioTrack.equals(owner.sink.audioTrack)) {
            AudioSink sink = owner.sink;
            MultiTypeHolder4 holder = sink.listener;
            // A listener and an active sink are both required, and the listener's value is cast to
            // PlayerRenderer.
            if (holder != null && sink.active) {
                RendererCallback callback = ((PlayerRenderer) holder.value).callback;
                if (callback != null) {
                    callback.player.handler.send(2);
                }
            }
        }
    }

    /**
     * Uses the same checks and sends the same message 2 as onDataRequest.
     */
    public final void onTearDown(AudioTrack audioTrack) {
        AudioOutput owner = this.owner;
        if (audioTrack.equals(owner.sink.audioTrack)) {
            AudioSink sink = owner.sink;
            MultiTypeHolder4 holder = sink.listener;
            if (holder != null && sink.active) {
                RendererCallback callback = ((PlayerRenderer) holder.value).callback;
                if (callback != null) {
                    callback.player.handler.send(2);
                }
            }
        }
    }
}
