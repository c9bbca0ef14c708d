/*
 * Forwards an int unchanged to setAllowedCapturePolicy on the given AudioAttributes builder.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioCapturePolicy {
    public static void setCapturePolicy(AudioAttributes.Builder builder, int i) {
        builder.setAllowedCapturePolicy(i);
    }
}
