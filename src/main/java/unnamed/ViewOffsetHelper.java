/*
 * Holds a View along with integer offset, layout and temporary positions; the constructor sets
 * only the view.
 */
package unnamed;

import android.view.View;

public final class ViewOffsetHelper {
   public int offsetTop;
   public int offsetLeft;
   public int layoutTop;
   public int layoutLeft;
   public int tempTop;
   public int tempLeft;
   public final View view;

   public ViewOffsetHelper(View view) {
      this.view = view;
   }
}
