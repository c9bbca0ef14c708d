package unnamed;

import android.graphics.drawable.TransitionDrawable;
import android.widget.RadioGroup;

import com.gi.elmundo.main.widgets.home.segmentedButtons.SegmentedGroup;

/**
 * Animates segmented buttons on selection change by reversing the transition drawables of the
 * newly checked and the previously checked ids. It remembers the new id and then forwards the
 * change to the group's own listener, if one is set.
 */
public final class SegmentedCheckListener implements RadioGroup.OnCheckedChangeListener {
   public final SegmentedGroup group;

   public SegmentedCheckListener(SegmentedGroup group) {
      this.group = group;
   }

   public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
      SegmentedGroup group = this.group;
      int previousId = SegmentedGroup.DEFAULT_VALUE;
      TransitionDrawable checkedDrawable = (TransitionDrawable)group.stateDrawables.get(checkedId);
      if (checkedDrawable != null) {
         // Each reverse takes 200 ms; reversing both drawables swaps their visual states.
         checkedDrawable.reverseTransition(200);
      }

      previousId = group.lastCheckedIndex;
      // A stored id of 0 is treated as no previous selection, so no drawable is reversed.
      if (previousId != 0) {
         TransitionDrawable previousDrawable = (TransitionDrawable)group.stateDrawables.get(previousId);
         if (previousDrawable != null) {
            previousDrawable.reverseTransition(200);
         }
      }

      // The new id is stored before the outer listener runs, so code in that callback already sees
      // the updated lastCheckedIndex.
      group.lastCheckedIndex = checkedId;
      RadioGroup.OnCheckedChangeListener listener = group.checkedChangeListener;
      if (listener != null) {
         listener.onCheckedChanged(radioGroup, checkedId);
      }

   }
}
