/*
 * Routes many unrelated callbacks through one class: the constructor stores an int variant and an
 * Object kind, and each callback casts kind to the object it drives, such as a fetch queue, a
 * view, a purchase activity or one of several fragments. onError and onSuccess branch on variant
 * (9 for the school ranking, 10 for master ratings, anything else for the FAQ screen), while the
 * other callbacks ignore it. The caller must pair each instance with a kind whose type matches the
 * callback that will fire, or the cast throws ClassCastException. The FAQ branches share one
 * SharedPreferences key: onSuccess writes the raw response there and onError reads it back as a
 * fallback.
 */
package unnamed;

import com.google.android.exoplayer2.util.FlagSet;

import com.android.volley.VolleyError;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.PurchaseActivity;
import com.google.ads.interactivemedia.v3.impl.data.InstrumentationData;
import com.google.android.material.navigation.NavigationView;
import com.cyratra.android.global_components.network.handlers.TBLKustoHandler;

import com.ue.projects.framework.uecoreeditorial.fragments.UEFaqFragment;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class CallbackDispatcher3 implements BannerEventListener, ResultCallback6, LoadListener, ResultCallback8, Dispatcher, ConnectionCallback, PaywallActionListener, com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseStringInterface {
    /**
     * Chooses the branch in onError and onSuccess; onCancel switches on it but has only a default
     * case, so every value behaves the same there.
     */
    public int variant;
    /**
     * Target object the callbacks act on; its runtime type must match the callback invoked.
     */
    public Object kind;

    public CallbackDispatcher3(int i, Object obj) {
        this.variant = i;
        this.kind = obj;
    }

    /**
     * Advances the fetch queue on every result before deciding whether to report. A result of 2 is
     * the timeout case, and a report is sent only when the network manager has a Kusto handler;
     * without one the report is dropped silently.
     */
    public void onFetchResult(int i) {
        Logger3.log("nme", "TBLClassicFetchQueue | recursivelyPopAndFetch() | fetchOnQueue() returned result = " + i);
        FetchQueue fetchQueue = (FetchQueue) this.kind;
        fetchQueue.processQueue();
        // Only about one timeout in ten is reported
        if (i == 2 && !(Math.random() * 10.0d > 1.0d)) {
            com.cyratra.android.global_components.network.requests.kusto.TBLGlobalMessageKustoReport fetchError = new com.cyratra.android.global_components.network.requests.kusto.TBLGlobalMessageKustoReport("TBLClassic fetch request timed out.");
            TBLKustoHandler kustoHandler = fetchQueue.networkManager.getKustoHandler();
            if (kustoHandler != null) {
                kustoHandler.sendEventToKusto(fetchError, null);
            }
        }
    }

    /**
     * Picks the view to receive the keyboard: the view itself (after requesting focus) if it edits
     * text or is in edit mode, otherwise whatever holds focus in its window, otherwise the root
     * content view. The keyboard runnable is posted to that view's queue only if the view has
     * window focus, so an unfocused window gets nothing.
     */
    public void showKeyboard() {
        View view = (View) this.kind;
        if (view != null) {
            View findFocus;
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                findFocus = view;
            } else {
                findFocus = view.getRootView().findFocus();
            }
            if (findFocus == null) {
                findFocus = view.getRootView().findViewById(android.R.id.content);
            }
            if (findFocus != null && findFocus.hasWindowFocus()) {
                findFocus.post(new KeyboardActionRunnable(findFocus, 0));
            }
        }
    }

    /**
     * Every variant shows the purchase error on the activity held in kind.
     */
    @Override
    public void onCancel() {
        switch (this.variant) {
            default:
                PurchaseActivity purchaseActivity = (PurchaseActivity) this.kind;
                int i = PurchaseActivity.DEFAULT_STATE;
                purchaseActivity.showError();
                return;
        }
    }

    /**
     * Receives calendar search results. The holder is cleared first so an old result never
     * survives, even when the fragment is detached and nothing else runs. With data, the adapter
     * and filtered lists each get one false flag per event, e.g. 5 events give five falses and a
     * missing event list gives an empty list. The flags are copied into an ArrayList because
     * nCopies is immutable. Null data switches to the empty view instead. Either way the swipe
     * spinner is stopped.
     */
    @Override
    public void accept(Object obj) {
        ArrayList entries;
        int m;
        CalendarData calendarData = (CalendarData) obj;
        SearchResultsFragment searchResultsFragment = (SearchResultsFragment) this.kind;
        searchResultsFragment.setResultsHolder(null);
        if (searchResultsFragment.isAdded()) {
            if (calendarData != null) {
                searchResultsFragment.setResultsHolder(calendarData);
                CalendarData calendarData2 = searchResultsFragment.getResultsHolder();
                m = (calendarData2 == null || (entries = calendarData2.getEvents()) == null) ? 0 : entries.size();
                List nCopies = Collections.nCopies(m, Boolean.FALSE);
                searchResultsFragment.setAdapterItems(new ArrayList(nCopies));
                CalendarData calendarData3 = searchResultsFragment.getResultsHolder();
                ArrayList entries2 = calendarData3 == null ? null : calendarData3.getEvents();
                if (entries2 == null) {
                    m = 0;
                } else {
                    m = entries2.size();
                }
                List nCopies2 = Collections.nCopies(m, Boolean.FALSE);
                searchResultsFragment.setFilteredItems(new ArrayList(nCopies2));
                if (searchResultsFragment.getAutoLoad()) {
                    searchResultsFragment.refreshIfVisible();
                }
            } else {
                com.ue.projects.framework.ueeventosdeportivos.utils.UEDeportivosUtil.changeVisibility(searchResultsFragment.getContext(), searchResultsFragment.getEmptyView(), searchResultsFragment.getSwipeRefresh(), searchResultsFragment.getProgressView());
            }
            SwipeRefreshLayout swipeRefreshLayout = searchResultsFragment.getSwipeRefresh();
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Clears dataRequested so a later load can request again, then swaps the refresh and loading
     * views for the error view.
     */
    @Override
    public void onFailure2(VolleyError actionCallback) {
        SchoolRankingFragment schoolRankingFragment = (SchoolRankingFragment) this.kind;
        Map map = SchoolRankingFragment.trendsByCategory;
        schoolRankingFragment.dataRequested = false;
        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(schoolRankingFragment.getContext(), schoolRankingFragment.errorView, schoolRankingFragment.refreshLayout, schoolRankingFragment.loadingView);
    }

    /**
     * Does nothing on completion.
     */
    public void onComplete() {
    }

    /**
     * Only acts when the hosting context implements AdsListener. The source string comes from the
     * switch map entry for NOTICIA_PIANO. Because that constant is fixed, every call sends the
     * same source, and an unmapped ordinal falls back to "paywall-estatico". The false flag is
     * passed through unchanged.
     */
    @Override
    public void onLoginRequested() {
        Context context = ((CmsItemDetailFragment2) ((MultiTypeHolder2) this.kind).target).getContext();
        if (context instanceof AdsListener) {
            AdsListener adsListener = (AdsListener) context;
            String source;
            switch (CompanyTypeMappings.$EnumSwitchMapping$0[CompanyType.NOTICIA_PIANO.ordinal()]) {
                case 1:
                    source = "login_especial_mejores_medicos";
                    break;
                case 2:
                    source = "login_especialuniversidades";
                    break;
                case 3:
                    source = "login_especialmasters";
                    break;
                case 4:
                    source = "login_especialcolegios";
                    break;
                case 5:
                    source = "login_especial_mejores_empresas";
                    break;
                case 6:
                    source = "login_especialricos";
                    break;
                case 7:
                    source = "login_paywallshown_piano";
                    break;
                case 8:
                    source = "login_menulateral";
                    break;
                case 9:
                    source = "login_paywallshown_manual";
                    break;
                case 10:
                    source = "login_consentmode";
                    break;
                case 11:
                    source = "login_header_piano";
                    break;
                case 12:
                    source = "login_cintillo";
                    break;
                case 13:
                    source = "login_juegos_piano";
                    break;
                case 14:
                    source = "login_modal";
                    break;
                default:
                    source = "paywall-estatico";
                    break;
            }
            adsListener.onLoginRequired(source, false);
        }
    }

    /**
     * Looks up the selected product by id. If found, an add-to-cart event is sent with the section
     * path joined by ":" after dropping nulls, e.g. ["news", null, "spain"] becomes "news:spain",
     * with limit -1 meaning no truncation. The purchase then starts with the fragment's
     * subscription listener. If the product is missing, a short snackbar in the app style is shown
     * instead.
     */
    @Override
    public void onOptionSelected(PaywallOption productSelection) {
        CmsItemDetailFragment2 cmsItemDetailFragment2 = (CmsItemDetailFragment2) ((MultiTypeHolder2) this.kind).target;
        ProductItem offer = PurchaseFlowHelper.getInstance(cmsItemDetailFragment2.getContext()).findPurchase(productSelection.productId);
        if (offer != null) {
            AnalyticsTracker.sendAddToCartEvent(cmsItemDetailFragment2.getContext(), offer, cmsItemDetailFragment2.cmsItem, productSelection.offerTag, CollectionsKt.joinToString(kotlin.collections.ArraysKt.filterNotNull(cmsItemDetailFragment2.getSectionPath()), ":", "", "", -1, "...", null), cmsItemDetailFragment2.getMediaType(), cmsItemDetailFragment2.getContentType(), null);
            PurchaseFlowHelper.startPurchase(cmsItemDetailFragment2.getContext(), offer, null, cmsItemDetailFragment2.subscriptionListener, 1);
            return;
        }
        com.google.android.material.snackbar.Snackbar notice = com.google.android.material.snackbar.Snackbar.make(cmsItemDetailFragment2.getView(), R.string.unabailable_product, -1);
        com.gi.elmundo.main.utils.ExtensionKt.customEMStyle(notice, true);
        notice.show();
    }

    /**
     * Looks up only the first string; an empty array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public Object invokeMethod(String[] strArr) {
        return MediaUtil.createForType(1).findEntry(strArr[0]);
    }

    /**
     * Variant 10 still loads the masters after an error, skipping the subscription check that
     * onSuccess does first.
     */
    @Override
    public void onError(String str) {
        String str2;
        switch (this.variant) {
            case 10:
                ((MasterRatingsFragment) this.kind).loadMasters();
                return;
            default:
                // FAQ fallback: uses the response cached under FAQ_DATA by onSuccess. A detached
                // fragment counts as having no cache. With no cache or an empty one, it toasts if
                // a context exists and finishes the activity.
                UEFaqFragment faqFragment = (UEFaqFragment) this.kind;
                if (faqFragment.getContext() != null) {
                    str2 = android.preference.PreferenceManager.getDefaultSharedPreferences(faqFragment.requireContext()).getString("FAQ_DATA", null);
                } else {
                    str2 = null;
                }
                if (str2 == null || str2.length() == 0) {
                    if (faqFragment.getContext() != null) {
                        Toast.makeText(faqFragment.getContext(), R.string.no_carga_info_error, Toast.LENGTH_LONG).show();
                    }
                    Activity activity = faqFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                ArrayList arrayList = null;
                // If parsing yields null, the items stay null and no contact entry is appended;
                // otherwise a "contact us" item is added at the end.
                faqFragment.setItems(com.ue.projects.framework.uecoreeditorial.parser.UEFaqParser.parseData(str2));
                ArrayList arrayList2 = faqFragment.getItems();
                if (arrayList2 != null) {
                    Context context = faqFragment.getContext();
                    arrayList = (ArrayList) CollectionsKt.plus(arrayList2, new FaqItem(context != null ? context.getString(R.string.contact_us) : null, null));
                }
                faqFragment.setItems(arrayList);
                faqFragment.populate();
                return;
        }
    }

    @Override
    public void onSuccess(String str) {
        String str2;
        switch (this.variant) {
            // Hands the raw response to a background task and keeps the task in adHelper before
            // executing it.
            case 9:
                SchoolRankingFragment schoolRankingFragment = (SchoolRankingFragment) this.kind;
                schoolRankingFragment.dataRequested = false;
                BackgroundTask disposablesEl = new BackgroundTask(schoolRankingFragment);
                schoolRankingFragment.adHelper = disposablesEl;
                disposablesEl.execute(new String[]{str});
                return;
            case 10:
                // Nothing loads when the fragment is detached.
                MasterRatingsFragment masterRatingsFragment = (MasterRatingsFragment) this.kind;
                if (masterRatingsFragment.getContext() != null) {
                    UERegistroManager.getInstance();
                    List subscriptionPortalIds = UERegistroManager.getSubscriptionPortalIds(masterRatingsFragment.getContext());
                    if (subscriptionPortalIds != null) {
                        MenuItem2 menuItem2 = masterRatingsFragment.menuItem;
                        if (menuItem2 != null && (str2 = menuItem2.promo) != null) {
                            // The promo is a comma-separated list split without trimming, so "a,
                            // b" yields " b", which will not match "b". Any match turns on online,
                            // offlineOverride and the shared static networkOverride. For example,
                            // promo "a,b" with subscriptions [b] sets all three.
                            for (String str3 : StringsKt.split(str2, new String[]{","}, false, 0).toArray(new String[0])) {
                                if (subscriptionPortalIds.contains(str3)) {
                                    masterRatingsFragment.online = true;
                                    masterRatingsFragment.offlineOverride = true;
                                    MasterRatingsFragment.networkOverride = true;
                                }
                            }
                        }
                    }
                    masterRatingsFragment.loadMasters();
                    return;
                }
                return;
            default:
                // Parses the response and appends the contact entry, then caches the raw string
                // under FAQ_DATA with an asynchronous apply so onError can reuse it. The list is
                // populated last.
                UEFaqFragment faqFragment = (UEFaqFragment) this.kind;
                faqFragment.setItems(com.ue.projects.framework.uecoreeditorial.parser.UEFaqParser.parseData(str));
                ArrayList arrayList = faqFragment.getItems();
                if (arrayList != null) {
                    Context context = faqFragment.getContext();
                    arrayList = (ArrayList) CollectionsKt.plus(arrayList, new FaqItem(context != null ? context.getString(R.string.contact_us) : null, null));
                }
                faqFragment.setItems(arrayList);
                Context context2 = faqFragment.getContext();
                if (context2 != null) {
                    SharedPreferences.Editor edit = android.preference.PreferenceManager.getDefaultSharedPreferences(context2).edit();
                    edit.putString("FAQ_DATA", str);
                    edit.apply();
                }
                faqFragment.populate();
                return;
        }
    }

    /**
     * Stores the items before loadOffers runs.
     */
    @Override
    public void onItemsReady(ArrayList arrayList) {
        PurchaseActivity purchaseActivity = (PurchaseActivity) this.kind;
        purchaseActivity.setPurchaseItems(arrayList);
        purchaseActivity.loadOffers();
    }

    /**
     * Ad failures are ignored.
     */
    @Override
    public void onAdFailed(int i) {
    }

    /**
     * Hides the soft keyboard for the view's window; a null kind does nothing.
     */
    public void hideKeyboard() {
        View view = (View) this.kind;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * When an ad loads, ad slot visibility in the fragment's list is rechecked using the shared
     * refresh time; this is skipped while the adapter is null.
     */
    @Override
    public void onAdLoaded() {
        NarracionFragment narracionFragment = ((NarracionAdapter) this.kind).fragment;
        HuecoAdapter adapter = narracionFragment.adapter;
        if (adapter != null) {
            RecyclerView recyclerView = narracionFragment.recyclerView11;
            AdManager.getInstance();
            adapter.checkVisibility(recyclerView, AdManager2.getRefreshTime());
        }
    }
}
