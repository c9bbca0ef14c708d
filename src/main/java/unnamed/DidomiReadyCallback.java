/*
 * Fills the consent notice once the Didomi SDK reports it is ready, using the
 * DidomiConsentFragment and the view that link clicks receive. It reads the notice texts from the
 * SDK in Spanish and falls back to the app's string resources when a text is absent. It takes the
 * vendor-count template from the stored master config, then sets the fragment's views and button
 * listeners. Last, it may open the rejected-consent dialog over the filled notice.
 */
package unnamed;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;

import java.util.Arrays;
import java.util.Map;

/**
 * Runs when the Didomi SDK is ready on DidomiConsentFragment: hides the progress bar and fills the
 * notice (description with its links, title, vendor count) and the buttons, as the named
 * DidomiFragment does. (The Didomi role of the merged CallbackDelegate, moved here.)
 */
public final class DidomiReadyCallback implements DidomiCallable {
    public final DidomiConsentFragment fragment;
    /**
     * Passed on to DidomiLinkClickListener, which uses it to block repeated clicks.
     */
    public final View view;

    public DidomiReadyCallback(DidomiConsentFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override // io.didomi.sdk.functionalinterfaces.DidomiCallable
    public final void call() throws DidomiNotReadyException {
        DidomiConsentFragment didomiConsentFragment = this.fragment;
        View view = this.view;
        // The SDK may call back after the fragment is removed; getString and
        // getParentFragmentManager below need it attached.
        if (!didomiConsentFragment.isAdded()) {
            return;
        }
        // Each view may be null, so every use is guarded.
        View view2 = didomiConsentFragment.progressBar;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
        Didomi.Companion companion = Didomi.Companion;
        Map text = companion.getInstance().getText("notice.content.notice");
        // getText gives a map keyed by language; only the "es" entry is read, and a missing map or
        // entry leaves null for the resource fallback.
        String str2 = text != null ? (String) text.get("es") : null;
        if (str2 != null) {
            // Each line break is doubled, so "a<br />b" becomes "a<br /><br />b", an empty line
            // between paragraphs.
            str2 = str2.replace("<br />", "<br /><br />");
        } else {
            str2 = didomiConsentFragment.getString(R.string.didomi_desc);
        }
        // The fragment's context is cast to Activity, so it must be hosted by one.
        Utils.customSetText((Activity) didomiConsentFragment.getContext(), str2, didomiConsentFragment.descriptionText, new DidomiLinkClickListener(view, didomiConsentFragment));
        Map text2 = companion.getInstance().getText("notice.content.title");
        String str3 = text2 != null ? (String) text2.get("es") : null;
        if (str3 == null) {
            str3 = didomiConsentFragment.getString(R.string.didomi_title);
        }
        TextView textView = didomiConsentFragment.titleText;
        if (textView != null) {
            textView.setText(Html.fromHtml(str3, 0));
        }
        // textVendors stays null when the stored config or its Didomi part is missing, and the
        // resource template is used instead.
        UeConfig config = MasterManager.loadFromPreferences(didomiConsentFragment.getContext()).getConfig();
        String textVendors = null;
        if (config != null) {
            UeDidomiConfig didomiConfig = config.getUeDidomiConfig();
            if (didomiConfig != null) {
                textVendors = didomiConfig.getTextVendors();
            }
        }
        TextView textView2 = didomiConsentFragment.vendorsCountText;
        if (textView2 != null) {
            Object[] objArr = {Integer.valueOf(companion.getInstance().getTotalVendorCount())};
            if (textVendors == null) {
                textVendors = didomiConsentFragment.getString(R.string.didomi_vendors_count);
            }
            // The template takes one argument, the total vendor count: a template "%d partners"
            // with 812 vendors gives "812 partners".
            textView2.setText(String.format(textVendors, Arrays.copyOf(objArr, 1)));
        }
        View view3 = didomiConsentFragment.vendorsCountText;
        if (view3 != null) {
            view3.setOnClickListener(new ClickListener2(5, didomiConsentFragment));
        }
        View view4 = didomiConsentFragment.acceptButton;
        if (view4 != null) {
            view4.setOnClickListener(new ClickActionListener(4, didomiConsentFragment));
        }
        View view5 = didomiConsentFragment.settingsButton;
        if (view5 != null) {
            view5.setOnClickListener(new ClickHandler7(4, didomiConsentFragment));
        }
        // Runs only after every view above is set up.
        if (didomiConsentFragment.openScreenLock) {
            new RejectedCmpDialogFragment(didomiConsentFragment.originFrom).show(didomiConsentFragment.getParentFragmentManager(), "tag");
        }
    }
}
