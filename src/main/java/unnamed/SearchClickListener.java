package unnamed;

import android.view.View;


public final class SearchClickListener implements View.OnClickListener {
    /**
     * A click only read a static value of UESearchEditText and discarded it: the listener just
     * takes the click, so it does not reach the views below.
     */
    @Override
    public final void onClick(View view) {
    }
}
