/*
 * Bridges an AndroidX OnBackPressedCallback to this code's back dispatcher. Each back event is
 * forwarded to the wrapped callback, with start and progress events wrapped in BackEventWrapper.
 * The effective enabled state combines a local flag with the callback's own.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

public final class BackCallbackAdapter extends BackCallbackBase {
    public final OnBackPressedCallback backCallback;
    public boolean enabled;

    public BackCallbackAdapter(OnBackPressedCallback backCallback, BackDispatcher onBackPressedDispatcher) {
        // The base starts enabled exactly when the wrapped callback is enabled at construction
        // time.
        super(onBackPressedDispatcher, backCallback.isEnabled());
        this.backCallback = backCallback;
        this.enabled = true;
    }

    @Override // unnamed.BackCallbackBase
    public final void onBackCancelled() {
        this.backCallback.handleOnBackCancelled();
    }

    @Override // unnamed.BackCallbackBase
    public final void onBackPressed() {
        this.backCallback.handleOnBackPressed();
    }

    @Override // unnamed.BackCallbackBase
    public final void onBackProgressed(BackEventData backEventCompat) {
        this.backCallback.handleOnBackProgressed(new BackEventWrapper(backEventCompat));
    }

    @Override // unnamed.BackCallbackBase
    public final void onBackStarted(BackEventData backEventCompat) {
        this.backCallback.handleOnBackStarted(new BackEventWrapper(backEventCompat));
    }

    public final void updateEnabled(boolean z) {
        this.enabled = z;
        // Enabled only when both the local flag and the wrapped callback are enabled; z true with
        // a disabled callback gives false.
        setEnabled(z && this.backCallback.isEnabled());
    }
}
