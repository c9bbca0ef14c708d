/*
 * Groups a color state list with the configuration and theme it was resolved under. The theme is
 * kept only as its hashCode, or 0 when there is none, so a null theme and a theme whose hash is 0
 * give the same value.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ResourceKey2 {
   public final int themeHash;
   public final Configuration configuration;
   public final ColorStateList colors;

   public ResourceKey2(ColorStateList colors, Configuration configuration, Resources.Theme theme) {
      this.colors = colors;
      this.configuration = configuration;
      int hash;
      if(theme == null) {
         hash = 0;
      } else {
         hash = theme.hashCode();
      }

      this.themeHash = hash;
   }
}
