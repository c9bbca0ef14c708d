/*
 * Supplies a view's outline by copying the Outline stored on an OutlineView.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class CustomOutlineProvider extends ViewOutlineProvider {
   @Override
   public final void getOutline(View view, Outline outline) {
      if (view instanceof OutlineView) {
         Outline viewOutline = ((OutlineView)view).outline;
         // A view of another type, or one with no stored outline, leaves the passed outline
         // unchanged.
         if (viewOutline != null) {
            outline.set(viewOutline);
         }
      }

   }
}
