/*
 * Passes a spatialization behavior value straight to an AudioAttributes builder, with no checking
 * or mapping.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {

  public static void applySpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
    builder.setSpatializationBehavior(behavior);
  }
}
