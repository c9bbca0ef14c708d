/*
 * Declares a single callback that receives an Android Activity.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallback {
    void onActivity(Activity activity);
}
