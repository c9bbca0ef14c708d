package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * Routes the back gesture of the main container (which reaches the dispatcher directly on newer
 * Android versions) to the activity's own onBackPressed handling. The callback is disabled while
 * the activity handles it, so that the activity's super.onBackPressed() falls through to the
 * default behaviour instead of coming back here.
 */
public final class MainContainerBackCallback extends OnBackPressedCallback {
    public final MainContainerActivity2 activity;

    public MainContainerBackCallback(MainContainerActivity2 activity) {
        super(true);
        this.activity = activity;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        setEnabled(false);
        try {
            this.activity.onBackPressed();
        } finally {
            setEnabled(true);
        }
    }
}
