/*
 * Single-method contract for displaying an ad using a given Android Context.
 */
package unnamed;

import android.content.Context;

public interface AdShower {
    void showAd(Context context);
}
