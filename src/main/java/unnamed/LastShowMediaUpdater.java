/*
 * Adapts interstitial show events for one media item. onShow is passed straight to the delegate.
 * markShown and resetShown first refresh MediaShowState, then store the media id and its two slots
 * for the activity. markShown stores the current time and resetShown stores zero. Exceptions from
 * the store step are logged and swallowed, so that step never fails the caller.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

public final class LastShowMediaUpdater implements InterstitialCallback {
  public final ShowCallback delegate;
  public final FragmentActivity activity;
  public final String mediaId;
  public final AdSlotConfig media;

  public LastShowMediaUpdater(ShowCallback delegate, FragmentActivity activity, String mediaId, AdSlotConfig media) {
    this.delegate = delegate;
    this.activity = activity;
    this.mediaId = mediaId;
    this.media = media;
  }


  @Override
  public final void onShow() {
    delegate.onShow();
  }

  @Override
  public final void markShown() {
    MediaShowState.update();
    // The arguments are built inside the try, so a null media also ends up in the
    // NullPointerException branch and is logged, not thrown.
    try {
      ShowMediaStore.storeLastShowMedia(this.activity, this.mediaId, this.media.id, this.media.firstSlot,
          this.media.secondSlot, System.currentTimeMillis());
    } catch (NullPointerException e) {
      Log.e("ERROR", "setLastShowMedia of null object");
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void resetShown() {
    MediaShowState.update();
    // Errors are handled as in markShown, with the NullPointerException branch logging its own
    // message.
    try {
      // A zero timestamp clears the stored show time; the two slots are passed in the same order as in markShown.
      ShowMediaStore.storeLastShowMedia(this.activity, this.mediaId, this.media.id, this.media.firstSlot,
          this.media.secondSlot, 0L);
    } catch (NullPointerException e) {
      Log.e("ERROR", "resetLastShowMedia of null object");
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final boolean isStackEmpty() {
    return this.activity.getSupportFragmentManager().R();
  }

  @Override
  public final void onInterstitialClosed() {
    //do nothing
  }
}
