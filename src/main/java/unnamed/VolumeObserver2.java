/*
 * Watches for content changes and reports the current media stream volume as a percentage to the
 * owner's agent, logging each report.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;

import com.cyvinex.s2s.s2sagent.S2SAgent;

public final class VolumeObserver2 extends ContentObserver {
   public final GfkManager owner;
   public final AudioManager audioManager;
   public final int maxVolume;

   public VolumeObserver2(Context context, GfkManager gfkManager, Handler handler) {
      super(handler);
      this.owner = gfkManager;
      final Object systemService = context.getSystemService("audio");
      this.audioManager = (systemService instanceof AudioManager) ? ((AudioManager) systemService) : null;
      // The maximum for stream 3, the music stream, is read once here and reused on each change.
      this.maxVolume = (this.audioManager != null) ? this.audioManager.getStreamMaxVolume(3) : 0;
   }

   public final int getVolumePercent() {
      // Integer percentage with truncation: volume 7 of a maximum 15 gives 700 / 15 = 46.
      return ((this.audioManager != null) ? this.audioManager.getStreamVolume(3) : 0) * 100 / this.maxVolume;
   }

   @Override
   public final void onChange(final boolean b) {
      super.onChange(b);
      final int volumePercent = this.getVolumePercent();
      final S2SAgent agent = this.owner.agent;
      // The agent may be null, in which case only the log line is written.
      if (agent != null) {
         agent.volume(String.valueOf(volumePercent));
      }
      Log.d("UEGfkManager", "Gfk track volume changed to '" + volumePercent + "'");
   }
}
