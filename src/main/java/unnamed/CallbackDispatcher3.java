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

/**
 * One object serves many callback roles. The constructor sets variant, and kind holds the target
 * whose type the called method expects. Calling a method whose cast does not match the stored kind
 * throws ClassCastException.
 */
public class CallbackDispatcher3 implements BannerEventListener, CountProvider, StatusCallback, Source3, ResultCallback6, LoadListener, ResultCallback8, Dispatcher, InsetsListener, io.reactivex.functions.k, ViewListener, ProgressCallback, ConnectionCallback, ScrollCallback, Worker2, Source, MapSource, TaskCallback, ChannelCallback, Renderer, PaywallActionListener, com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseStringInterface {
    public int variant;
    public Object kind;

    /**
     * Variant 13 gets an empty header store. Variant 16 leaves kind null. Every
     * other variant gets the FrameLogger logger that the log methods cast kind to.
     */
    public CallbackDispatcher3(int i) {
        this.variant = i;
        switch (i) {
            case 13:
                this.kind = new RepeatedFieldWrapper(9, false);
                return;
            case 16:
                return;
            default:
                Level level = Level.FINE;
                Logger logger = Logger.getLogger(FrameLogger.class.getName());
                BaseConfig2.checkNotNullWithMessage(level, "level");
                BaseConfig2.checkNotNullWithMessage(logger, "logger");
                this.kind = logger;
                return;
        }
    }

    /**
     * The transport argument is not kept. Only the bytes are stored, for markSubscriptions to
     * parse later.
     */
    public CallbackDispatcher3(Transport theHttpTransport, byte[] bArr) {
        this.variant = 28;
        this.kind = bArr;
    }

    public CallbackDispatcher3(int i, Object obj) {
        this.variant = i;
        this.kind = obj;
    }

    public CallbackDispatcher3(HashMap map) {
        this.variant = 22;
        this.kind = SplitUtils.fromMap(map);
    }

    /**
     * Buffers of up to 64 bytes are shown whole. Longer ones show their first 64 bytes plus "...",
     * so a 100-byte buffer prints 64 bytes and the marker.
     */
    public static String previewBytes(okio.Buffer buffer) {
        long j = buffer.size();
        if (j <= 64L) {
            return buffer.snapshot().utf8();
        }
        return buffer.snapshot((int) Math.min(j, 64L)).utf8() + "...";
    }

    /**
     * The message is built only when FINE is loggable, so disabled logging costs no string work.
     */
    public void logWindowUpdate(int i, long j, int i2) {
        if (isLogging()) {
            ((Logger) this.kind).log(Level.FINE, new StringBuilder(CommonHelpers2.describeDirection(i)).append(" WINDOW_UPDATE: streamId=").append(i2).append(" windowSizeIncrement=").append(j).toString());
        }
    }

    public void onFetchResult(int i) {
        Logger3.log("nme", "TBLClassicFetchQueue | recursivelyPopAndFetch() | fetchOnQueue() returned result = " + i);
        // The queue is advanced before the result is checked, so it moves on whatever the outcome.
        FetchQueue fetchQueue = (FetchQueue) this.kind;
        fetchQueue.processQueue();
        // Only about one timeout in ten is reported
        if (i == 2 && !(Math.random() * 10.0d > 1.0d)) {
            FetchError fetchError = new FetchError(new Throwable("TBLClassic fetch request timed out."));
            TBLKustoHandler kustoHandler = fetchQueue.networkManager.getKustoHandler();
            // Without a handler the sampled timeout is dropped and nothing is reported.
            if (kustoHandler != null) {
                kustoHandler.sendEventToKusto(fetchError, new FetchEvent());
            }
        }
    }

    /**
     * The target is chosen in order: the view itself if it edits text, then the window's focused
     * view, then the content root. The request is posted only while the window has focus.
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

    @Override
    public void onCancel() {
        // Variant 6 hides the progress bar (8 is GONE). Any other variant reports a purchase
        // error.
        switch (this.variant) {
            case 6:
                ((LoadingHolder) this.kind).progressBar.setVisibility(8);
                return;
            default:
                PurchaseActivity purchaseActivity = (PurchaseActivity) this.kind;
                int i = PurchaseActivity.DEFAULT_STATE;
                purchaseActivity.showError();
                return;
        }
    }

    @Override
    public void recordLatency(int i, long j) {
        // j is a start time in epoch milliseconds, so a start 250 ms ago records 250.
        long currentTimeMillis = System.currentTimeMillis() - j;
        ((TrackerHolder) this.kind).tracker.record(i, currentTimeMillis);
    }

    @Override
    public void markSubscriptions(Object obj) {
        EventEnvelope eventEnvelope = (EventEnvelope) obj;
        ItemListMessage2 parseFrom;
        try {
            byte[] bArr = (byte[]) this.kind;
            ExtensionRegistry2 extensionRegistry2 = ExtensionRegistry2.DEFAULT;
            int i = Constants2.VERSION;
            parseFrom = ItemListMessage2.parseFrom(bArr, ExtensionRegistry2.EMPTY_REGISTRY);
        } catch (ProtocolIoException e) {
            return;
        }
        int i2 = 0;
        for (ListenerEntry listenerEntry : (CopyOnWriteArrayList<ListenerEntry>) eventEnvelope.holder.items) {
            Collection collection = parseFrom.getItems();
            ErrorRegistry errorRegistry = ErrorHandler.registry;
            boolean z = false;
            if (collection != null && !collection.isEmpty()) {
                for (String key : (Collection<String>) collection) {
                    ErrorEntry errorEntry = (ErrorEntry) errorRegistry.map.get(key);
                    if (errorEntry != null) {
                        ErrorHandler handler = errorEntry.handler;
                        if (!handler.enabled) {
                            z = true;
                        } else {
                            ConfigHolder config = handler.config;
                            // The condition is checked again under the handler's lock, so only one
                            // thread clears the config and bumps the generation.
                            if (config != null && (config.active || config.settings.level == 3 || handler.checker.isReady())) {
                                synchronized (handler) {
                                    ConfigHolder config2 = handler.config;
                                    if (config2 != null && (config2.active || config2.settings.level == 3 || handler.checker.isReady())) {
                                        handler.config = null;
                                        ((AtomicInteger) handler.generation.count).incrementAndGet();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // i2 counts entries that hit a disabled handler. The transport is flushed only on the
            // first such entry, at most once per call.
            if (z && (i2 = i2 + 1) == 1) {
                eventEnvelope.transport.flush();
            }
        }
    }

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
                // The expanded and selected flag lists are both sized to the entry count and start
                // all false. An absent entry list gives empty lists.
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
                // Rendering waits until the view is ready. Otherwise the stored data is used
                // later.
                if (searchResultsFragment.getAutoLoad()) {
                    searchResultsFragment.refreshIfVisible();
                }
            } else {
                com.ue.projects.framework.ueeventosdeportivos.utils.UEDeportivosUtil.changeVisibility(searchResultsFragment.getContext(), searchResultsFragment.getEmptyView(), searchResultsFragment.getSwipeRefresh(), searchResultsFragment.getProgressView());
            }
            // The refresh spinner stops on both the success and the error path.
            SwipeRefreshLayout swipeRefreshLayout = searchResultsFragment.getSwipeRefresh();
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public int count() {
        return ((ProtocolHolder) this.kind).protocolNegotiator.size();
    }

    @Override
    public void onFailure2(VolleyError actionCallback) {
        SchoolRankingFragment schoolRankingFragment = (SchoolRankingFragment) this.kind;
        Map map = SchoolRankingFragment.trendsByCategory;
        // The loading flag is cleared before the error view shows, so another load can start.
        schoolRankingFragment.dataRequested = false;
        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(schoolRankingFragment.getContext(), schoolRankingFragment.errorView, schoolRankingFragment.refreshLayout, schoolRankingFragment.loadingView);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void recordEvent(int i, String str, long j) {
        // Elapsed milliseconds since j, worked out as in recordLatency.
        long currentTimeMillis = System.currentTimeMillis() - j;
        ((TrackerHolder) this.kind).tracker.logEvent(i, currentTimeMillis, null, null, str);
    }

    @Override
    public void onBillingResult(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.kind;
        IntentWithCode intentWithCode = (IntentWithCode) obj;
        Intent intent = intentWithCode.intent;
        // The response code is forwarded to the receiver, if there is one, with the intent's
        // extras, or null when there is no intent.
        int i2 = BillingLogger.getResponse(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.x;
        if (resultReceiver != null) {
            resultReceiver.send(i2, intent == null ? null : intent.getExtras());
        }
        int i3 = intentWithCode.code;
        // A warning is logged unless the result is -1 (RESULT_OK) and the billing code is 0. The
        // activity finishes in every case.
        if (i3 != -1 || i2 != 0) {
            BillingLogger.warn("ProxyBillingActivityV2", "Subscription management action finished with resultCode: " + i3 + " and billing's responseCode: " + i2);
        }
        proxyBillingActivityV2.finish();
    }

    @Override
    public void onLoginRequested() {
        Context context = ((CmsItemDetailFragment2) ((MultiTypeHolder2) this.kind).target).getContext();
        // The prompt is shown only when the context implements AdsListener.
        if (context instanceof AdsListener) {
            AdsListener adsListener = (AdsListener) context;
            String source;
            // The switch reads one fixed slot of the mapping, so every call picks the same source.
            // An unmapped value uses the default.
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

    @Override
    public void onOptionSelected(PaywallOption productSelection) {
        CmsItemDetailFragment2 cmsItemDetailFragment2 = (CmsItemDetailFragment2) ((MultiTypeHolder2) this.kind).target;
        // An unknown product id shows a notice only. No analytics event is sent and no purchase
        // starts.
        OfferInfo offer = PurchaseFlowHelper.getInstance(cmsItemDetailFragment2.getContext()).findProduct(productSelection.productId);
        if (offer != null) {
            // The add-to-cart event is sent before the purchase starts. The section path drops
            // nulls and is joined with ":".
            AnalyticsTracker.sendAddToCartEvent(cmsItemDetailFragment2.getContext(), offer, cmsItemDetailFragment2.cmsItem, productSelection.offerTag, CollectionsKt.joinToString(kotlin.collections.ArraysKt.filterNotNull(cmsItemDetailFragment2.getSectionPath()), ":", "", "", -1, "...", null), cmsItemDetailFragment2.getMediaType(), cmsItemDetailFragment2.getContentType(), null);
            PurchaseFlowHelper.startPurchase(cmsItemDetailFragment2.getContext(), offer, null, cmsItemDetailFragment2.subscriptionListener, 1);
            return;
        }
        BottomNotice notice = BottomNotice.make(cmsItemDetailFragment2.getView(), R.string.unabailable_product, -1);
        NoticeStyles.applyStyle(notice, true);
        notice.show();
    }

    @Override
    public Response executeRequest(RequestMethod method, RequestOptions options, RequestHeaders headers, ScopeContext context) {
        TypedFactory typedFactory = ((ClientHolder) this.kind).client.factory;
        // A client without its own factory uses the shared default.
        if (typedFactory == null) {
            typedFactory = ClientHolder.DEFAULT_FACTORY;
        }
        Arg[] build = ArgumentBuilder.build(options, headers, 0, false, false);
        // The context is attached only for the create call and detached in finally, even when
        // create throws.
        ScopeContext attach = context.attach();
        try {
            return typedFactory.create(method, headers, options, build);
        } finally {
            context.detach(attach);
        }
    }

    @Override
    public Object invokeMethod(String[] strArr) {
        // Only the first element is used. An empty array throws ArrayIndexOutOfBoundsException.
        return MediaUtil.createForType(1).lookup(strArr[0]);
    }

    @Override
    public void onError(String str) {
        String str2;
        switch (this.variant) {
            // Variant 10 loads masters even after an error.
            case 10:
                ((MasterRatingsFragment) this.kind).loadMasters();
                return;
            default:
                FaqFragment faqFragment = (FaqFragment) this.kind;
                if (faqFragment.getContext() != null) {
                    str2 = FlagRegistry.getPreferences(faqFragment.requireContext()).getString("FAQ_DATA", null);
                } else {
                    str2 = null;
                }
                // With no cached FAQ data, the user gets a long toast and the activity closes.
                if (str2 == null || str2.length() == 0) {
                    if (faqFragment.getContext() != null) {
                        Toast.makeText(faqFragment.getContext(), R.string.no_carga_info_error, 1).show();
                    }
                    Activity activity = faqFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                ArrayList arrayList = null;
                // When parsing yields null, items stays null and no contact entry is appended.
                faqFragment.items = FaqParser.parse(str2);
                ArrayList arrayList2 = faqFragment.items;
                if (arrayList2 != null) {
                    Context context = faqFragment.getContext();
                    arrayList = (ArrayList) CollectionsKt.plus(arrayList2, new FaqItem(context != null ? context.getString(R.string.contact_us) : null, null));
                }
                faqFragment.items = arrayList;
                faqFragment.populateList();
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        SignalCollector signalCollector = (SignalCollector) this.kind;
        InstrumentationData.Method method = InstrumentationData.Method.COLLECT_SIGNALS;
        signalCollector.logger.logError(InstrumentationData.Component.NATIVE_ESP, method, exc);
    }

    @Override
    public void onSuccess(String str) {
        String str2;
        switch (this.variant) {
            case 9:
                SchoolRankingFragment schoolRankingFragment = (SchoolRankingFragment) this.kind;
                schoolRankingFragment.dataRequested = false;
                // The task is stored on the fragment before it is started.
                BackgroundTask disposablesEl = new BackgroundTask(schoolRankingFragment);
                schoolRankingFragment.adHelper = disposablesEl;
                disposablesEl.execute(new String[]{str});
                return;
            case 10:
                MasterRatingsFragment masterRatingsFragment = (MasterRatingsFragment) this.kind;
                // The subscription check and the load are skipped when the fragment has no
                // context.
                if (masterRatingsFragment.getContext() != null) {
                    UERegistroManager.getInstance();
                    List subscriptionPortalIds = UERegistroManager.getSubscriptionPortalIds(masterRatingsFragment.getContext());
                    if (subscriptionPortalIds != null) {
                        MenuItem2 menuItem2 = masterRatingsFragment.menuItem;
                        if (menuItem2 != null && (str2 = menuItem2.promo) != null) {
                            // Promo is a comma-separated list. Any id found among the subscription
                            // portal ids marks the user subscribed, and this path never clears the
                            // flags.
                            for (String str3 : (String[]) StringsKt.split(str2, new String[]{","}, false, 0).toArray(new String[0])) {
                                if (subscriptionPortalIds.contains(str3)) {
                                    masterRatingsFragment.online = true;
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
                FaqFragment faqFragment = (FaqFragment) this.kind;
                faqFragment.items = FaqParser.parse(str);
                ArrayList arrayList = faqFragment.items;
                if (arrayList != null) {
                    Context context = faqFragment.getContext();
                    arrayList = (ArrayList) CollectionsKt.plus(arrayList, new FaqItem(context != null ? context.getString(R.string.contact_us) : null, null));
                }
                faqFragment.items = arrayList;
                Context context2 = faqFragment.getContext();
                if (context2 != null) {
                    SharedPreferences.Editor edit = FlagRegistry.getPreferences(context2).edit();
                    // The raw response is cached whenever a context exists, even if parsing gave
                    // null. onError falls back to this copy.
                    edit.putString("FAQ_DATA", str);
                    edit.apply();
                }
                faqFragment.populateList();
                return;
        }
    }

    @Override
    public void onItemsReady(ArrayList arrayList) {
        PurchaseActivity purchaseActivity = (PurchaseActivity) this.kind;
        // Offers are stored before loadOffers so that it reads the new list.
        purchaseActivity.offers = arrayList;
        purchaseActivity.loadOffers();
    }

    @Override
    public void onStatus(int i) {
    }

    public void hideKeyboard() {
        View view = (View) this.kind;
        // A null view makes this a no-op.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean isLogging() {
        return ((Logger) this.kind).isLoggable(Level.FINE);
    }

    /**
     * length is the frame's stated length. The bytes shown are only the 64-byte preview.
     */
    public void logData(int i, int i2, okio.Buffer buffer, int i3, boolean z) {
        if (isLogging()) {
            ((Logger) this.kind).log(Level.FINE, new StringBuilder(CommonHelpers2.describeDirection(i)).append(" DATA: streamId=").append(i2).append(" endStream=").append(z).append(" length=").append(i3).append(" bytes=").append(previewBytes(buffer)).toString());
        }
    }

    public void logGoAway(int i, int i2, ErrorCode errorCode, BufferSource data) {
        if (isLogging()) {
            Logger logger = (Logger) this.kind;
            Level level = Level.FINE;
            StringBuilder sb = new StringBuilder(CommonHelpers2.describeDirection(i));
            sb.append(" GO_AWAY: lastStreamId=");
            sb.append(i2);
            sb.append(" errorCode=");
            sb.append(errorCode);
            sb.append(" length=");
            sb.append(data.size());
            sb.append(" bytes=");
            // The payload is copied into a fresh buffer to build the preview.
            okio.Buffer buffer = new okio.Buffer();
            buffer.write(data);
            sb.append(previewBytes(buffer));
            logger.log(level, sb.toString());
        }
    }

    public void logPing(int i, long j) {
        if (isLogging()) {
            ((Logger) this.kind).log(Level.FINE, new StringBuilder(CommonHelpers2.describeDirection(i)).append(" PING: ack=false bytes=").append(j).toString());
        }
    }

    public void logRstStream(int i, int i2, ErrorCode errorCode) {
        if (isLogging()) {
            ((Logger) this.kind).log(Level.FINE, new StringBuilder(CommonHelpers2.describeDirection(i)).append(" RST_STREAM: streamId=").append(i2).append(" errorCode=").append(errorCode).toString());
        }
    }

    @Override
    public void refreshList() {
        NarracionFragment narracionFragment = ((FragmentHolder) this.kind).fragment;
        HuecoAdapter adapter = narracionFragment.adapter;
        // Ad visibility is rechecked only once the adapter exists.
        if (adapter != null) {
            RecyclerView recyclerView = narracionFragment.recyclerView11;
            AdManager.getInstance();
            adapter.checkVisibility(recyclerView, AdManager2.getRefreshTime());
        }
    }

    /**
     * Bit n of settings.bits marks setting id n as present. bits 0b10010 logs ids 1 and 4, in enum
     * declaration order.
     */
    public void logSettings(int i, SettingsFrame settings) {
        if (isLogging()) {
            Logger logger = (Logger) this.kind;
            Level level = Level.FINE;
            StringBuilder sb = new StringBuilder(CommonHelpers2.describeDirection(i));
            sb.append(" SETTINGS: ack=false settings=");
            EnumMap enumMap = new EnumMap(Setting.class);
            for (Setting setting : Setting.values()) {
                int index = setting.id;
                if (((1 << index) & settings.bits) != 0) {
                    enumMap.put(setting, Integer.valueOf(((int[]) settings.values)[index]));
                }
            }
            sb.append(enumMap.toString());
            logger.log(level, sb.toString());
        }
    }

    @Override
    public void readAndExecute() {
        ReadLoop loop = (ReadLoop) this.kind;
        ByteBuffer buffer = loop.buffer;
        // The read fills the buffer before the follow-up task is queued on the executor.
        loop.source.read(loop, buffer);
        TaskRunnable6 task = new TaskRunnable6(14, loop);
        loop.executor.execute(task);
    }

    @Override
    public Object createTransport() {
        Context context = ((ConfigManager2) ((TaggedHandler) this.kind).target).context;
        return new ProviderRegistry(context);
    }

    /**
     * This shows the progress bar (0 is VISIBLE).
     */
    @Override
    public void onSuccess() {
        ((LoadingHolder) this.kind).progressBar.setVisibility(0);
    }
}
