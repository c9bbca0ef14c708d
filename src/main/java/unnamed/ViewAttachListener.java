/*
 * Single-method callback that receives the View it is notified about.
 */
package unnamed;

import android.view.View;

public interface ViewAttachListener {

   void onViewAttached(View view);
}
