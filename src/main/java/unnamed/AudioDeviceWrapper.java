/*
 * Holds one Android audio device in a final field and adds no behavior of its own.
 */
package unnamed;

import android.media.AudioDeviceInfo;

public final class AudioDeviceWrapper {
    public final AudioDeviceInfo device;

    public AudioDeviceWrapper(AudioDeviceInfo audioDeviceInfo) {
        this.device = audioDeviceInfo;
    }
}
