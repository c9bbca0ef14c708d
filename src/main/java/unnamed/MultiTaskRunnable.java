/*
 * Runs one of two tasks chosen by kind. Kind 5 rebuilds a promo dialog's container: it clears the
 * FrameLayout, creates a CompanyLoader presenter on the dialog fragment from its arg_url and
 * arg_section arguments, and loads a view holder into the container. Kind 6 fetches the
 * advertising id for a context, stores it on the helper and in preferences, and posts the callback
 * to the main thread with either the id or a failure runnable. Any other kind returns without
 * doing anything.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.WorkDatabase;

import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.ue.projects.framework.dfplibrary.dfp.views.BannerDFPView;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;


/**
 * One Runnable for several unrelated tasks. kind picks the branch, and arg1 to arg3 must have the
 * types that branch casts to, or a ClassCastException follows. Only kinds 0, 5 and 6 have a
 * branch (the tree builds 5 and 6); any other kind does nothing.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public MultiTaskRunnable(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 5:
                // arg1 is the container to fill, arg2 the dialog fragment, arg3 its activity.
                FrameLayout frameLayout = (FrameLayout) this.arg1;
                PianoPromoDialogFragment pianoPromoDialogFragment = (PianoPromoDialogFragment) this.arg2;
                FragmentActivity activity = (FragmentActivity) this.arg3;
                frameLayout.removeAllViews();
                MenuItem2 menuItem = new MenuItem2();
                // requireArguments throws if the fragment has no arguments; a missing arg_url
                // becomes "".
                Object string = pianoPromoDialogFragment.requireArguments().getString("arg_url");
                if (string == null) {
                    string = "";
                }
                menuItem.subtitle = (String) string;
                menuItem.label = "Piano promo debug";
                AdViewHolder holder = null;
                String section;
                // The activity is passed as an ItemSource only if it implements one, else null.
                // The section list always has exactly one entry, "" when arg_section is missing.
                pianoPromoDialogFragment.promoPresenter = new CompanyLoader(activity, activity instanceof ItemSource ? (ItemSource) activity : null, CompanyType.PIANO_PROMO, Collections.singletonList((section = pianoPromoDialogFragment.requireArguments().getString("arg_section")) == null ? "" : section), null, new PairedAction(9, activity, pianoPromoDialogFragment), new ValueSupplier2(2), null);
                FrameLayout layout = new FrameLayout(activity);
                if (pianoPromoDialogFragment.promoPresenter != null) {
                    holder = AdViewHolder.createViewHolder(layout);
                }
                if (holder != null) {
                    frameLayout.setVisibility(View.VISIBLE);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and 16 is
                    // Gravity.CENTER_VERTICAL, so the holder fills the width and is centred
                    // vertically.
                    frameLayout.addView(holder.itemView, new FrameLayout.LayoutParams(-1, -2, 16));
                    CompanyLoader companyLoader = pianoPromoDialogFragment.promoPresenter;
                    if (companyLoader != null) {
                        // The url is read again with the same "" default for the load call.
                        Object string2 = pianoPromoDialogFragment.requireArguments().getString("arg_url");
                        if (string2 == null) {
                            string2 = "";
                        }
                        NewsItem newsItem = AppUtils5.toNewsItem(menuItem);
                        companyLoader.load(holder, (String) string2, new SwitchingSupplier(7, pianoPromoDialogFragment), newsItem, true, new ConstantSupplier(5));
                        return;
                    }
                    return;
                }
                return;
            case 6:
                AdIdInfo findAdvertisingId;
                AdvertisingIdHelper advertisingIdInfo = (AdvertisingIdHelper) this.arg1;
                Context context = (Context) this.arg2;
                TBLAdvertisingIdInfo.AdvertisingIdCallback tBLAdvertisingIdInfo$AdvertisingIdCallback = (TBLAdvertisingIdInfo.AdvertisingIdCallback) this.arg3;
                try {
                    // The fetch runs synchronously inside run, and the try covers every step
                    // through the success post, so a failure in the preference write also takes
                    // the failure path.
                    findAdvertisingId = AdvertisingIdHelper.fetchAdvertisingIdInfo(context);
                    String advertisingId = (String) findAdvertisingId.id;
                    Logger3.debug("ole", "updateAdvertisingIdAsync :: advertisingId = " + advertisingId);
                    // The helper's fields are updated before the preference write and the callback
                    // post, so the helper already holds the new id when the callback runs.
                    advertisingIdInfo.advertisingId = advertisingId;
                    advertisingIdInfo.limitAdTracking = findAdvertisingId.limited;
                    Prefs.putString(context, "com.cyratra.android.ADVERTISING_ID_SHARED_PREFERENCES_KEY", advertisingId);
                    // Each path posts exactly one runnable to the main looper: ArgRunnable(17)
                    // with the id here, UpdateProgressRunnable(22) on failure.
                    new Handler(Looper.getMainLooper()).post(new ArgRunnable(17, tBLAdvertisingIdInfo$AdvertisingIdCallback, advertisingId));
                    return;
                } catch (Exception e) {
                    Logger3.debug("ole", "updateAdvertisingIdAsync :: failed");
                    Logger3.error("ole", "updateAdvertisingIdAsync :: failed", e);
                    new Handler(Looper.getMainLooper()).post(new UpdateProgressRunnable(22, tBLAdvertisingIdInfo$AdvertisingIdCallback));
                    return;
                }
        }
    }
}
