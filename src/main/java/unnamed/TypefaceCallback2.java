/*
 * Forwards font-load results to a callback unless cancelled is set.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallback2 extends FontLoadCallback {
   public boolean cancelled;
   public final Typeface typeface;
   public final TypefaceCallback callback;

   public TypefaceCallback2(TypefaceCallback callback, Typeface typeface) {
      this.typeface = typeface;
      this.callback = callback;
   }

   @Override
   public final void onLoadFailed(int reason) {
      // On failure the callback still receives a typeface, the one given at construction, and
      // never sees the failure reason.
      if (!this.cancelled) {
         this.callback.onFontLoaded(this.typeface);
      }

   }

   @Override
   public final void onFontLoaded(Typeface typeface, boolean loadFallback) {
      if (!this.cancelled) {
         this.callback.onFontLoaded(typeface);
      }

   }
}
