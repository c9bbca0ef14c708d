/*
 * Checks pages on detach: width and height must both be -1 (match_parent), otherwise it reports an
 * illegal state. Attach does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class PageLayoutValidator
  implements ViewActionListener
{
  @Override
  public final void onViewAttached(View view) {}

  @Override
  public final void onViewDetached(View view)
  {
    ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams)view.getLayoutParams();
    if ((layoutParams.width != -1) || (layoutParams.height != -1)) {
      SwitchAdapter.throwIllegalState("Pages must fill the whole ViewPager2 (use match_parent)");
    }
  }
}
