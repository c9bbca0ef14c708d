package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Posted by the additional-data form's validation after it focuses a required field left empty
 * (kind 9: the birth date view). It scrolls the form so that the field's bottom edge is in view,
 * as the phone and text fields' runnables do. A null field scrolls to the top.
 */
public final class ErrorFocusRunnable implements Runnable {
    public final int kind;
    public final AdditionalDataFragment fragment;
    public final View field;

    public ErrorFocusRunnable(int kind, AdditionalDataFragment fragment, View field) {
        this.kind = kind;
        this.fragment = fragment;
        this.field = field;
    }

    @Override
    public final void run() {
        NestedScrollView scrollView = this.fragment.scrollView;
        if (scrollView != null) {
            scrollView.scrollTo(0, this.field != null ? this.field.getBottom() : 0);
        }
    }
}
