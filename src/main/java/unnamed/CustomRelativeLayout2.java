/*
 * A RelativeLayout that only adds a constructor taking a Context.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

public final class CustomRelativeLayout2 extends RelativeLayout {
   public CustomRelativeLayout2(Context context) {
      super(context);
   }
}
