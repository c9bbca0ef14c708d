/*
 * Forwards every audio focus change to a Handler by posting a FocusChangeTask built from the
 * change code, so the work runs on the handler's thread and not on the caller's.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
   public final AudioFocusOwner owner;
   public final Handler handler;

   public AudioFocusListener(AudioFocusOwner owner, Handler handler) {
      this.owner = owner;
      this.handler = handler;
   }

   public final void onAudioFocusChange(int focusChange) {
	   FocusChangeTask task = new FocusChangeTask(focusChange, 0, this);
      this.handler.post(task);
   }
}
