/*
 * Holds the settings for one ads request as mutable public fields. These are the timeout, the ad
 * tag, two content references, the render settings, and the autoplay, mute and continuous-play
 * states from the media ads SDK's request enums.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl;
import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl.ContinuousPlayState;
import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl.MutePlayState;

public final class AdsRequestSettings implements BaseCallback, Identifiable {
   public int timeout;
   public String adTag;
   public Optional2 contentRef;
   public DefaultConfig contentSource;
   public RenderSettings renderSettings;
   public AdsRequestImpl.AutoPlayState autoPlayState;
   public AdsRequestImpl.MutePlayState mutePlayState;
   public AdsRequestImpl.ContinuousPlayState continuousPlayState;

   @Override
   public final String getIdentifier() {
      throw null;
   }
}
