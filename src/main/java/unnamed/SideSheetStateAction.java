/*
 * A click callback that applies a fixed state to a side sheet behavior, by passing the stored
 * state to the behavior's w method. It always reports the click as handled.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetStateAction implements ViewCallback
{
  public final SideSheetBehavior behavior;
  public final int state;
  
  public SideSheetStateAction(SideSheetBehavior behavior, int state)
  {
    this.behavior = behavior;
    this.state = state;
  }
  
  @Override
  public final boolean onClick(View view)
  {
    this.behavior.w(this.state);
    return true;
  }
}
