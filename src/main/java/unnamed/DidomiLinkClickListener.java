package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ue.projects.framework.uecoreeditorial.interfaces.OnTextLinkClicked;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

import io.didomi.sdk.Didomi;

/**
 * Links of the consent notice text on DidomiConsentFragment, handled as the named DidomiFragment
 * does: a "Didomi.preferences.show('...')" link opens that tab of the SDK's preferences, a web
 * address opens outside the app, and any other link opens the general preferences.
 */
public final class DidomiLinkClickListener implements OnTextLinkClicked {
    public final View view;
    public final DidomiConsentFragment fragment;

    public DidomiLinkClickListener(View view, DidomiConsentFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void onClicked(String link) {
        Utils.preventMultiClick(this.view);
        // The fragment's context is cast to FragmentActivity, so the fragment must be hosted by one.
        FragmentActivity activity = (FragmentActivity) this.fragment.getContext();
        if (link.contains("Didomi.preferences.show('")) {
            // A link ending in show('vendors') gives "vendors", the text up to the next quote.
            String purposeId = link.split("\\('")[1].split("'")[0];
            Didomi.Companion.getInstance().showPreferences(activity, purposeId);
        } else if (link.startsWith("https://") || link.startsWith("http://")) {
            Utils.openExternally(this.fragment.getActivity(), link);
        } else {
            Didomi.Companion.getInstance().showPreferences(activity);
        }
    }
}
