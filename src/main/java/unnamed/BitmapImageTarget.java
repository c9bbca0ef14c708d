/*
 * Shows a loaded resource in the wrapped ImageView by casting it to Bitmap; any other type throws
 * ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapImageTarget extends ImageTarget {
   public BitmapImageTarget(ImageView view) {
      super(view);
   }

   @Override
   public final void onResourceReady(Object resource) {
      Bitmap bitmap = (Bitmap) resource;
      this.view.setImageBitmap(bitmap);
   }
}
