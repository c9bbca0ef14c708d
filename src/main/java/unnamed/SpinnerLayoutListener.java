/*
 * One-shot layout listener for a spinner. On the first global layout it shows the popup with the
 * spinner's text direction and alignment, unless the popup is already showing. It then removes
 * itself from the spinner's current ViewTreeObserver so later layouts do not reopen the popup.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;

public final class SpinnerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AppCompatSpinner spinner;

    public SpinnerLayoutListener(AppCompatSpinner appCompatSpinner) {
        this.spinner = appCompatSpinner;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        AppCompatSpinner appCompatSpinner = this.spinner;
        if (!appCompatSpinner.getInternalPopup().isShowing()) {
            appCompatSpinner.mPopup.show(appCompatSpinner.getTextDirection(), appCompatSpinner.getTextAlignment());
        }
        ViewTreeObserver viewTreeObserver2 = appCompatSpinner.getViewTreeObserver();
        if (viewTreeObserver2 != null) {
            viewTreeObserver2.removeOnGlobalLayoutListener(this);
        }
    }
}
