/*
 * Declares one method that returns a holder's root View.
 */
package unnamed;

import android.view.View;

public interface RootViewHolder {

   View getRoot();
}
