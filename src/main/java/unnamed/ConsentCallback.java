package unnamed;

import com.gi.elmundo.main.activities.MainContainerActivity;

/**
 * The main screen's step after the consent check (MainContainerActivity.initConsentSdk): once
 * the user has been recorded as disagreeing, or the consent notice is dismissed, the menu is
 * loaded for the subscription state the consent was asked with. While the consent screen is open
 * instead, its result (request 25643) starts the menu load.
 */
public final class ConsentCallback implements DismissCallback {
    public final MainContainerActivity activity;
    public final boolean subscribed;

    public ConsentCallback(MainContainerActivity activity, boolean subscribed) {
        this.activity = activity;
        this.subscribed = subscribed;
    }

    public final void onDisagree() {
        this.activity.subscribed = this.subscribed;
        this.activity.startMenuTask();
    }

    @Override
    public final void onDismiss() {
        onDisagree();
    }
}
