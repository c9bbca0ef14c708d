package unnamed;

import android.view.View;

import com.ue.projects.framework.uecoreeditorial.views.UESearchEditText;

public final class SearchClickListener implements View.OnClickListener {
    /**
     * A click only reads a static value of UESearchEditText and discards it.
     */
    @Override
    public final void onClick(View view) {
        int i = UESearchEditText.J;
    }
}
