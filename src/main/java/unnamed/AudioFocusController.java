/*
 * Tracks an audio focus state and turns it into a volume multiplier for a player. A change of
 * state recomputes the multiplier. Only when the multiplier itself changes is the player's volume
 * times the multiplier sent on as a renderer message.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusController {
    public final AudioManager audioManager;
    public SurfaceCallbacks listener;
    public float volumeMultiplier;
    public int focusState;
    public final FocusChangeListener focusListener;

    public final void abandonFocus() {
        if (this.focusState == 0) {
            return;
        }
        // On API 26 and above no platform call is made here; only the stored state is reset.
        if (PlatformInfo.SDK_INT < 26) {
            AudioManager audioManager = this.audioManager;
            FocusChangeListener focusListener = this.focusListener;
            audioManager.abandonAudioFocus(focusListener);
        }
        // Going through setFocusState restores the multiplier to 1.0 and notifies the player if
        // volume had been lowered.
        setFocusState(0);
    }

    public final void setFocusState(int newFocusState) {
        if (this.focusState != newFocusState) {
            this.focusState = newFocusState;
            // Only state 3 lowers volume: with player volume 0.5, state 3 sends 0.5 × 0.2 = 0.1,
            // and any other state sends 0.5.
            float newVolumeMultiplier = newFocusState == 3 ? 0.2f : 1.0f;
            if (this.volumeMultiplier != newVolumeMultiplier) {
                this.volumeMultiplier = newVolumeMultiplier;
                SurfaceCallbacks newListener = this.listener;
                if (newListener != null) {
                    PlayerImpl player = newListener.owner;
                    player.sendRendererMessage(1, 2, player.volume * player.audioFocusController.volumeMultiplier);
                }
            }
        }
    }

    public AudioFocusController(Context context, Handler eventHandler, SurfaceCallbacks listener) {
        AudioManager applicationContext = (AudioManager) context.getApplicationContext().getSystemService("audio");
        // Fails at once with NullPointerException if no audio service is returned.
        applicationContext.getClass();
        this.audioManager = applicationContext;
        this.listener = listener;
        this.focusListener = new FocusChangeListener(this, eventHandler);
        this.focusState = 0;
        this.volumeMultiplier = 1.0f;
    }

    public final int onFocusRequest(int result, boolean hasBeenPlayingMedia) {
        // Any held focus is released first; the result is 1 when media has been playing, else -1.
        abandonFocus();
        if (hasBeenPlayingMedia) {
            return 1;
        }
        return -1;
    }
}
