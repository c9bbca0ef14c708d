/*
 * A click listener whose onClick does nothing, so every click is ignored.
 */
package unnamed;

import android.view.View;

public final class ClickNoOpListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }
}
