/*
 * Immutable bundle of an index, a main container activity and its ActivityConfig, all set once by
 * the constructor and exposed as public final fields.
 */
package unnamed;

import com.gi.elmundo.main.activities.MainContainerActivity;

public final class MainActivityContext {
   public final int index;
   public final MainContainerActivity activity;
   public final ActivityConfig config;

   public MainActivityContext(int index, MainContainerActivity activity, ActivityConfig config) {
      this.index = index;
      this.activity = activity;
      this.config = config;
   }
}
