/*
 * Hook for a size-bounded cache of bitmap entries. Each entry weighs the size stored with it. When
 * an entry leaves the cache, its bitmap goes to a recycler along with the transform key, extras
 * and size, unless the tracker still holds it.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapEntryListener extends BatchLimiter {
   public final MixedActionHandler pools;

   public BitmapEntryListener(MixedActionHandler pools, int length) {
      super(length);
      this.pools = pools;
   }

   @Override
   public int sizeOf(Object key, Object value) {
      // An entry's weight is the size recorded with it, not a count of one.
      return ((BitmapEntry)value).size;
   }

   @Override
   public void onEntryRemoved(Object key, Object oldValue, Object newValue) {
      ComplexTransform transform = (ComplexTransform)key;
      BitmapEntry removed = (BitmapEntry)oldValue;
      MixedActionHandler pools = this.pools;
      BitmapTracker tracker = (BitmapTracker)pools.extra;
      Bitmap bitmap = removed.bitmap;
      // A bitmap the tracker still contains is skipped, so it is never handed to the recycler.
      if (!tracker.contains(bitmap)) {
         ((BitmapRecycler)pools.source).recycle(transform, bitmap, removed.extras, removed.size);
      }
   }
}
