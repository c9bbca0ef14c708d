/*
 * Handles messages for a TBLPlacement held only through a weak reference, so a pending message
 * does not keep the placement alive.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyratra.android.tblnative.TBLPlacement;

import java.lang.ref.WeakReference;

public final class PlacementHandler extends Handler {
  public final WeakReference<TBLPlacement> placement;

  public PlacementHandler(Looper looper, TBLPlacement tblPlacement) {
    super(looper);
    this.placement = new WeakReference(tblPlacement);
  }

  @Override
  public final void handleMessage(Message message) {
    TBLPlacement target = (TBLPlacement) this.placement.get();
    // Only code 291 acts, and only while the placement still exists. Other codes, and placements
    // that have been collected, are ignored.
    if (message.what == 291 && target != null) {
      TBLPlacement.g(target, !TBLPlacement.f(target));
    }
  }
}
