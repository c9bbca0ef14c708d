/*
 * Reacts to Didomi notice and preference events on the main activity. Every agree, disagree-all
 * and save-choices event goes through hideNotice. Depending on
 * DidomiConsentHelper.shouldShowConsentDialog, hideNotice either makes sure the fragment tagged
 * "DidomiFragment" is shown or removes it and runs the dismiss callback.
 */
package unnamed;

import com.gi.elmundo.main.activities.MainContainerActivity;

import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.events.HideNoticeEvent;
import io.didomi.sdk.events.NoticeClickAgreeEvent;
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent;
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent;
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent;

public final class DidomiEventListener extends EventListener {

    public final MainContainerActivity activity;
    public final DismissCallback callback;

    public DidomiEventListener(MainContainerActivity activity, DismissCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void hideNotice(HideNoticeEvent event) {
        MainContainerActivity activity = this.activity;
        // While the helper still asks for the dialog, the fragment is shown again instead of being
        // dismissed, and the callback is not run.
        if (DidomiConsentHelper.shouldShowConsentDialog(activity)) {
            // Checking the tag first stops a second copy of the fragment being added if it is
            // already attached.
            if (activity.getSupportFragmentManager().findFragmentByTag("DidomiFragment") == null) {
                DidomiConsentHelper.showConsentFragment(activity, true, "menu");
                return;
            }
            return;
        }

        // If no fragment with the tag exists, the transaction is begun but never committed, and
        // the callback is not called.
        androidx.fragment.app.Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("DidomiFragment");
        androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment != null) {
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss(); // as DidomiUtils.kt addEventListener
            DismissCallback dismissCallback = this.callback;
            // The callback is optional; null just skips the notification.
            if (dismissCallback != null) {
                dismissCallback.onDismiss();
            }
        }
    }

    @Override
    public final void noticeClickAgree(NoticeClickAgreeEvent event) {
        // Each handler calls super first so the base listener still sees the event, then runs the
        // same close logic as a hidden notice.
        super.noticeClickAgree(event);
        hideNotice(new HideNoticeEvent());
    }

    @Override
    public final void preferencesClickAgreeToAll(PreferencesClickAgreeToAllEvent event) {
        super.preferencesClickAgreeToAll(event);
        hideNotice(new HideNoticeEvent());
    }

    @Override
    public final void preferencesClickDisagreeToAll(PreferencesClickDisagreeToAllEvent event) {
        super.preferencesClickDisagreeToAll(event);
        hideNotice(new HideNoticeEvent());
    }

    @Override
    public final void preferencesClickSaveChoices(PreferencesClickSaveChoicesEvent event) {
        super.preferencesClickSaveChoices(event);
        hideNotice(new HideNoticeEvent());
    }
}
