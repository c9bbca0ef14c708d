/*
 * Pairs a Resources with a Theme so the two can act together as a hash key. Two keys are equal
 * when both their parts are equal.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ResourcesThemeKey {
   public final Resources resources;
   public final Resources.Theme theme;

   public ResourcesThemeKey(Resources resources, Resources.Theme theme) {
      this.resources = resources;
      this.theme = theme;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         ResourcesThemeKey that = (ResourcesThemeKey)o;
         // resources must not be null or equals throws. theme may be null, and two null themes
         // match.
         return this.resources.equals(that.resources) && Objects.equals(this.theme, that.theme);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.resources, this.theme);
   }
}
