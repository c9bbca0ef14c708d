package unnamed;

import android.view.View;

/**
 * Clears the views the implementing object added to a container (CallbackDispatcher implements it;
 * nothing in the tree calls it).
 */
public interface ArgumentProvider {

    void clearViews(View view);
}
