/*
 * Returns the current music stream volume as a fraction of its maximum, boxed as a Double.
 */
package unnamed;

import android.media.AudioManager;

import java.util.concurrent.Callable;

public final class VolumeLevelCallable implements Callable {
    public final AudioManager audioManager;

    public VolumeLevelCallable(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public final Object call() {
        AudioManager audioManager = this.audioManager;
        // Stream 3 is AudioManager.STREAM_MUSIC.
        int streamVolume = audioManager.getStreamVolume(3);
        int streamMaxVolume = audioManager.getStreamMaxVolume(3);
        // A maximum of 0 returns 0.0 instead of dividing by zero; volume 7 of 15 gives about
        // 0.467.
        return Double.valueOf(streamMaxVolume == 0 ? 0.0d : ((double) streamVolume) / ((double) streamMaxVolume));
    }
}
