/*
 * Holds Glide options as an option-to-value map and serves as a cache Key over it. Two Options are
 * equal, and hash alike, when their maps hold the same entries. The disk cache key is fed each
 * entry in the map's index order.
 */
package unnamed;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import androidx.collection.SimpleArrayMap;

import java.security.MessageDigest;

public final class Options implements com.bumptech.glide.load.Key {
   public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

   @Override
   public final void updateDiskCacheKey(MessageDigest digest) {
      int index = 0;

      while(true) {
         SimpleArrayMap map = this.values;
         if(index >= map.size()) {
            return;
         }

         Option option = (Option)map.keyAt(index);
         Object value = this.values.valueAt(index);
         option.update(value, digest);
         ++index;
      }
   }

   public final Object get(Option option) {
      SimpleArrayMap map = this.values;
      // containsKey decides, not a null check. An option stored with a null value returns null,
      // and only an option that is absent falls back to its default.
      return map.containsKey(option)?map.get(option):option.getDefaultValue();
   }

   @Override
   public final boolean equals(Object other) {
      if(other instanceof Options) {
         Options options = (Options)other;
         return this.values.equals(options.values);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.values.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Options{values=");
      builder.append(this.values);
      builder.append("}");
      return builder.toString();
   }
}
