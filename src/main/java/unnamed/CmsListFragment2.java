/*
 * Shows one section's news list in a RecyclerView, fed either by a ContentList handed to
 * newInstance or by a feed request keyed on the menu item's summary or subtitle. A fetched feed
 * goes through loadFeed and createFeed into itemList; insertPromos adds recommendation articles,
 * and populateList builds the chips, a CustomHuecoAdapter wrapped in a WrapperRecyclerAdapter, and
 * the scroll listener. getViewType, createHolder and the bind methods map each item to a holder
 * and fill it. The menu item's actions form linkStack for paging: a trailing SpacerItem becomes a
 * BlankViewHolder, whose first bind starts loadNextLink, and loadNextPage parses the next page.
 * Unless autoLoad is set, filling the list waits until the page is visible; analytics and the
 * one-off bindAllViews then run through the analyticsSent and pendingHuecos flags.
 */
package unnamed;

import com.ue.projects.framework.uecoreeditorial.holders.portadillas.BlankViewHolder;
import unnamed.SectionLink;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import kotlin.text.StringsKt;
import com.gi.elmundo.main.utils.Utils;
import com.gi.elmundo.main.util.Inflate;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.HorizontalScrollView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

/**
 * The type parameter HUECO appears only in the createView hook. The fragment is its own refresh,
 * item-click, message and load-callback listener, and it hands item taps to the host activity when
 * that activity implements ItemActionListener.
 */
public class CmsListFragment2<HUECO> extends BaseVisibilityFragment implements SwipeRefreshLayout.OnRefreshListener, ItemClickListener2, MessageListener2, LoadCallbacks {

    public RecyclerView recyclerView2;
    public CustomHuecoAdapter adapter;
    /**
     * The items currently shown. loadFeed and setItems replace it, and insertPromos inserts
     * articles into its items list in place.
     */
    public ContentList itemList;
    public ViewGroup progressContainer;
    public ViewGroup errorContainer;
    /**
     * Set in onAttach only when the context implements ItemActionListener, and cleared in
     * onDetach. While it is null, onItemClick falls back to in-app or external navigation.
     */
    public ItemActionListener host;
    public SwipeRefreshLayout swipeRefresh;
    public View emptyView;

    public MenuItem2 menuItem;
    /**
     * Read from arg_auto_load. When true, loadFeed fills the list even while the page is hidden,
     * and notifyChildrenVisible skips its deferred first fill.
     */
    public boolean autoLoad;
    /** The article shown beside the list (CMSDetailActivity keeps it in step with its pager). */
    public int initialPosition = -1;

    /**
     * The list drawer of CMSDetailActivity: the articles handed over are shown without a request,
     * the one at initialPosition brought into view; taps go to the host's onItemClick.
     */
    public static CmsListFragment2 newInstance(MenuItem2 menuItem, int initialPosition, ContentList list) {
        CmsListFragment2 fragment = new CmsListFragment2();
        Bundle args = new Bundle();
        args.putParcelable("arg_menu_item", menuItem);
        fragment.setArguments(args);
        fragment.itemList = list;
        fragment.promosList = list;
        fragment.initialPosition = initialPosition;
        return fragment;
    }
    public boolean loading;
    /**
     * Becomes true once populateList has shown a non-empty list. notifyChildrenVisible uses it to
     * choose between the deferred first fill and re-sending analytics.
     */
    public boolean itemLoaded;
    /**
     * The action popped by loadNextLink whose page is being fetched. loadNextPage does nothing
     * while this is null, and the spacer bind in bindEntry clears it before popping the next
     * action.
     */
    public MenuLink pendingLink;
    /**
     * Menu actions still to fetch as further pages, with the first action on top. It is null when
     * the menu item has no actions.
     */
    public Stack linkStack;
    /**
     * Lets one spacer row start only one fetch in bindEntry. loadNextPage resets it when a page
     * with items arrives, so the next spacer can trigger again.
     */
    public boolean spacerAdded = false;
    public boolean premiumAnnual = false;
    public HorizontalScrollView chipsScroll = null;
    public ChipGroup chipGroup = null;
    /**
     * Passed to every narration subscription callback in populateList. While it is null, the
     * narration URL stays empty.
     */
    public CmsListFragment narrationConfig;
    /**
     * Cache for buildEntries. It is filled on the first call and reused afterwards, so later
     * changes to menuItem's lists are not picked up.
     */
    public ArrayList allEntries;

    public ViewOutlineProvider outlineProvider;

    /**
     * Cleared by loadFeed and by notifyChildrenVisible, so checkAnalytics reports once per load
     * and once per return to view.
     */
    public boolean analyticsSent;
    /**
     * Set once a YouTube widget of this list has been created with autoplay on, so later ones do
     * not autoplay; onRefresh clears it.
     */
    public boolean autoplayStarted;
    /**
     * True while the adapter still needs bindAllViews. onCreateView and loadFeed set it, and
     * startLoadHuecos clears it once both cachedRows and adapter exist.
     */
    public boolean pendingHuecos;
    /**
     * The result of createRows, reused by every populateList call until refreshItems sets it to
     * null.
     */
    public List cachedRows;
    /**
     * Maps an HtmlWidget's position to the child views it rendered, so rebinding moves those views
     * back instead of binding the widget again. onRefresh empties it.
     */
    public final HashMap viewCache = new HashMap();
    /**
     * The list that promos were last inserted into. insertPromos returns at once when itemList is
     * this same object, which keeps a list from getting the promos twice.
     */
    private ContentList promosList;
    /**
     * Kept so populateList can remove the previous listener before adding a new one; each rebuild
     * would otherwise add one more listener.
     */
    private HuecoScrollListener scrollListener;

    /**
     * When true, onItemClick hands the host a window of items around the tapped one instead of the
     * whole list.
     */
    public boolean limitBinderSize = true;

    /**
     * Hook checked by refreshItems. Returning false keeps the adapter's current data.
     */
    public boolean shouldRefresh() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ue_cms_list;
    }

    /**
     * Passed unchanged to each CustomHuecoAdapter that populateList builds.
     */
    public Class adapterClass() {
        return null;
    }

    /**
     * Asked by onItemClick for items not handed to the host. True routes the resolved URL to
     * onNavigate instead of openExternally.
     */
    public boolean isNavigable(String url) {
        return false;
    }

    public void onNavigateTag(String tag, String id) {

    }

    public void onNavigate(String url) {

    }

    public String resolveUrl(String url) {
        return url;
    }

    public void onBindHeader(View v) {

    }

    public void onBindFooter(View v) {

    }

    public View createView(int layout, HUECO adapter, ViewGroup pvh) {
        return null;
    }

    /**
     * Called by populateList only while cachedRows is null. Its result, null by default, goes to
     * the adapter as it is.
     */
    public List createRows() {
        return null;
    }

    /**
     * Passed to the WrapperRecyclerAdapter around the content adapter, and asked for again on each
     * populateList.
     */
    public ArrayList createRowList() {
        return null;
    }

    /**
     * Positions that adjustSpans shifts past disabled entries. A null return skips that
     * adjustment.
     */
    public Integer[] getSpans() {
        return null;
    }

    public boolean canBindPair(Object adapter, Object pvh) {
        return true;
    }

    public boolean isPinned(Object o) {
        return false;
    }

    public boolean isOpaque(Object o) {
        return false;
    }

    public void onBindExtra(View item, Object extra) {

    }

    public boolean onViewLongClick(View v, Object extra) {
        return false;
    }

    /**
     * Called once in onCreate. The provider is set on card images in bindCard, which then clip to
     * its outline, and it is passed to the news and page-item holders.
     */
    public ViewOutlineProvider createOutlineProvider() {
        return new ItemOutlineProvider(this);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (activity instanceof ItemActionListener) {
            host = (ItemActionListener) activity;
            if (getArguments() != null) {
                MenuItem2 item = menuItem;
                if (item == null) {
                    menuItem = item = getArguments().getParcelable("arg_menu_item");
                }
                host.onResultReceived(item);
            }
        }
        getParentFragment();
        getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the edition flag saveTooLargeExc set, the fragment instance is retained across
        // configuration changes, so fields such as itemList survive the activity being recreated.
        if (MasterManager.hasEditionFlag(getContext(), "saveTooLargeExc")) {
            setRetainInstance(true);
        }
        if (getArguments() != null) {
            menuItem = getArguments().getParcelable("arg_menu_item");
            autoLoad = getArguments().getBoolean("arg_auto_load");
            premiumAnnual = getArguments().getBoolean("arg_premium_anual");
        }
        // buildLinkStack also assigns linkStack itself. Storing its result here leaves the field
        // null when the menu item has no actions.
        linkStack = buildLinkStack(menuItem);
        outlineProvider = createOutlineProvider();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null view from the base class means no layout, so none of the lookups below run.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            return null;
        }
        recyclerView2 = view.findViewById(R.id.cms_list);
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));

        chipsScroll = view.findViewById(R.id.chips_layout);
        chipGroup = view.findViewById(R.id.cms_list__chips_group);

        progressContainer = view.findViewById(R.id.ue_cms_list_progress);
        if (progressContainer != null) {
            // The containers are emptied before inflating, so a recreated view does not stack a
            // second loading or error layout.
            progressContainer.removeAllViews();
            progressContainer.addView(inflater.inflate(loadingLayoutRes(), null));
        }
        errorContainer = view.findViewById(R.id.ue_cms_list_error);
        if (errorContainer != null) {
            errorContainer.removeAllViews();
            View errorView = inflater.inflate(errorLayoutRes(), null);
            errorContainer.addView(errorView);
            errorContainer.setVisibility(View.GONE);
        }

        swipeRefresh = view.findViewById(R.id.noticias_refresh_container);
        swipeRefresh.setOnRefreshListener(this);

        emptyView = view.findViewById(R.id.empty_layout);

        // The theme's colorAccent resource id, or -1 without an activity or without a resource. -1
        // keeps the refresh spinner's default colours, and primaryColor below works the same way.
        int accentColor;
        if (getActivity() == null) {
            accentColor = -1;
        } else {
            TypedArray accentAttrs = getActivity().getTheme().obtainStyledAttributes(new int[]{R.attr.colorAccent});
            accentColor = accentAttrs.getResourceId(0, -1);
            accentAttrs.recycle();
        }
        if (accentColor != -1) {
            swipeRefresh.setColorSchemeResources(accentColor);
        }

        int primaryColor;
        if (getActivity() == null) {
            primaryColor = -1;
        } else {
            TypedArray primaryAttrs = getActivity().getTheme().obtainStyledAttributes(new int[]{R.attr.colorPrimary});
            primaryColor = primaryAttrs.getResourceId(0, -1);
            primaryAttrs.recycle();
        }
        if (primaryColor != -1) {
            swipeRefresh.setProgressBackgroundColorSchemeResource(primaryColor);
        }

        // This yields a divider decoration, or null without a context, in which case the list gets
        // no decoration.
        RecyclerView.ItemDecoration deco = createLoadingIndicator();
        if (deco != null) {
            recyclerView2.addItemDecoration(deco);
        }

        // Starts in the loading state: list hidden, progress shown, error hidden, refresh spinner
        // stopped.
        showEmptyState();
        pendingHuecos = true;
        // A list handed over by newInstance is shown without a request. insertPromos then returns
        // at once, because newInstance set promosList to that same list.
        if (itemList == null) {
            loadPageData();
        } else {
            insertPromos();
            populateList();
            // Position 0 is already the top, so only later positions need a scroll.
            if (initialPosition > 0) {
                recyclerView2.scrollToPosition(initialPosition);
            }
        }
        return view;
    }

    public int loadingLayoutRes() {
        return R.layout.ue_list_empty;
    }

    public int errorLayoutRes() {
        return R.layout.ue_list_error;
    }

    /**
     * Same theme lookup as in onCreateView. It gives the divider colour used by
     * createLoadingIndicator, with -1 when there is no activity.
     */
    public int accentColorRes() {
        Activity activity = getActivity();
        if (activity == null) {
            return -1;
        }
        TypedArray typedArray = activity.getTheme().obtainStyledAttributes(new int[]{R.attr.colorAccent});
        int resId = typedArray.getResourceId(0, -1);
        typedArray.recycle();
        return resId;
    }

    /**
     * Truncates the display density to a whole number, so 2.75 gives 2 and 1.5 gives 1. Returns 0
     * when there is no activity.
     */
    public int densityInt() {
        if (getActivity() == null) {
            return 0;
        }
        return (int) getActivity().getResources().getDisplayMetrics().density;
    }

    /**
     * Builds a vertical DividerItemDecoration from the accent colour and the truncated density. It
     * needs a context and returns null without one.
     */
    public RecyclerView.ItemDecoration createLoadingIndicator() {
        if (getContext() != null) {
            return new com.ue.projects.framework.uecoreeditorial.holders.item_decorator.DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, accentColorRes(), densityInt());
        }
        return null;
    }

    @Override
    public void onPause() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
            swipeRefresh.destroyDrawingCache();
            swipeRefresh.clearAnimation();
        }
        if (adapter != null) {
            adapter.recycleAllViews();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The adapter's views are detached before the base class resumes.
        if (adapter != null) {
            adapter.detachAllViews();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Without an adapter, startLoadHuecos only marks slots as pending and refreshItems skips
        // its update, until populateList builds a new adapter.
        adapter = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        com.ue.projects.framework.uecoreeditorial.utils.Utils.logd("UECMSListFragment", "setUserVisibleHint: visible:" + isVisibleToUser + " - itemLoaded:" + itemLoaded + " - Portadilla: " + getPageTitle());
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void notifyChildrenVisible() {
        if (!itemLoaded && !autoLoad) {
            // Deferred first fill. For example, a feed that arrived while this page was hidden
            // with autoLoad false was stored by loadFeed but not shown; it is shown here on the
            // first visible moment.
            if (itemList != null && itemList.size() > 0) {
                insertPromos();
                populateList();
                return;
            }
        }

        if (itemLoaded) {
            com.ue.projects.framework.uecoreeditorial.utils.Utils.logd("UECMSListFragment", "fragmentIsVisibleToUser: fragmento pasa a visible, se reenvia analitica y publi - Portadilla: " + getPageTitle());
            // Clearing the flag makes checkAnalytics report again each time an already loaded page
            // comes back into view.
            this.analyticsSent = false;
            checkAnalytics();
            if (pendingHuecos) {
                // Slots still pending are bound only while the page is actually visible. Otherwise
                // pendingHuecos stays set for the next call.
                if (getUserVisibleHint()) {
                    startLoadHuecos();
                }
            } else {
                // Slots already bound: the views are detached and the adapter data reloaded from
                // itemList through refreshItems.
                if (adapter != null) {
                    adapter.detachAllViews();
                }
                refreshItems();
            }
        }
    }

    @Override
    public void onRefresh() {
        autoplayStarted = false;
        loading = false;
        List banners = menuItem.banners;
        // A menu with neither banners nor offers only drops the view cache. A menu with either
        // also starts from an empty shared HomeWidgetCell.jsonCache.
        if (banners == null || banners.isEmpty()) {
            List offers = menuItem.offers;
            if (offers == null || offers.isEmpty()) {
                viewCache.clear();
                loadContent();
                return;
            }
        }
        HomeWidgetCell.jsonCache = new HashMap<>();
        viewCache.clear();
        loadContent();
    }

    /**
     * Hook used by onRefresh. The default fetches the section feed again through loadPageData.
     */
    public void loadContent() {
        loadPageData();
    }

    @Override
    public final void scrollToTop() {
        RecyclerView recyclerView = this.recyclerView2;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public final void onItemSelected(int position, NewsItem item, View view) {
        onItemClick(view, position);
    }

    @Override
    public void onViewClicked(View view) {

    }

    public final void checkAnalytics() {
        // Runs runAnalytics at most once until analyticsSent is cleared again by loadFeed or
        // notifyChildrenVisible.
        if (!analyticsSent) {
            com.ue.projects.framework.uecoreeditorial.utils.Utils.logd("UECMSListFragment", "checkAnalitica: ANALITICA START - Portadilla: " + getPageTitle());
            runAnalytics();
            analyticsSent = true;
        }
    }

    public void runAnalytics() {
        // The service locator is read under ServiceLocator3.LOGGER. The impression is reported
        // only when an analytics interface exists and a list is loaded, and openArticleById is
        // then given the list's cacheKey, or null without a list.
        ServiceLocator3 locator;
        synchronized (ServiceLocator3.LOGGER) {
            locator = ServiceLocator3.INSTANCE;
        }
        if (locator.getAnalyticsInterface() != null && this.itemList != null) {
            synchronized (ServiceLocator3.LOGGER) {
            }
            locator.getAnalyticsInterface().trackGfkImpression(this.itemList.cacheKey);
        }

        ContentList a = this.itemList;
        String var4;
        if (a != null) {
            var4 = a.cacheKey;
        } else {
            var4 = null;
        }

        openArticleById(var4);
    }

    public void startLoadHuecos() {
        // Both the cached rows and the adapter come from populateList. Until then, the call only
        // records that the slots still have to be bound.
        if (cachedRows == null || adapter == null) {
            com.ue.projects.framework.uecoreeditorial.utils.Utils.logd("UECMSListFragment", "startLoadHuecos: No se han cargado - Portadilla: " + getPageTitle());
            pendingHuecos = true;
            return;
        }

        // bindAllViews runs once per pending state. Later calls are no-ops until onCreateView or
        // loadFeed set pendingHuecos again.
        if (pendingHuecos) {
            com.ue.projects.framework.uecoreeditorial.utils.Utils.logd("UECMSListFragment", "startLoadHuecos: CARGA HUECOS - Portadilla: " + getPageTitle());
            adapter.bindAllViews();
            pendingHuecos = false;
        }
    }

    public final String getPageTitle() {
        // Returns the key, not the summary, and only when the summary is set. A menu item with a
        // key but an empty summary therefore logs as "".
        if (menuItem != null && !TextUtils.isEmpty(menuItem.summary)) {
            return menuItem.key;
        }
        return "";
    }

    public final void loadPageData() {
        // The request key is the summary, or the subtitle when the summary is empty. With both
        // empty, or no menu item, nothing is requested and the loading state stays.
        String key = menuItem != null ? (!TextUtils.isEmpty(menuItem.summary) ? menuItem.summary : menuItem.subtitle) : "";
        if (!TextUtils.isEmpty(key)) {
            ServiceLocator3 locator;
            synchronized (ServiceLocator3.LOGGER) {
                locator = ServiceLocator3.INSTANCE;
            }
            AppNavigator navigator = locator.getConnectionsDataInterface();
            // The request is given a ResourceHolder that carries this fragment, the navigator and
            // the key.
            navigator.request(key, true, new ResourceHolder(this, navigator, key, 13, false));
        }
    }

    public final Stack buildLinkStack(MenuItem2 item) {
        // Actions are pushed last to first so that pop returns them in menu order. For example,
        // actions [A, B, C] are pushed as C, B, A, and the first pop gives A. No actions gives
        // null.
        if (item != null && item.actions != null && item.actions.length != 0) {
            linkStack = new Stack();
            for (int i = item.actions.length - 1; i >= 0; --i) {
                linkStack.push(item.actions[i]);
            }
            return linkStack;
        }
        return null;
    }

    public final void loadNextLink() {
        // Expects linkStack to have been built from a menu item with actions. An empty stack ends
        // paging with no request.
        if (!linkStack.isEmpty()) {
            pendingLink = (MenuLink) linkStack.pop();
            ServiceLocator3 locator;
            synchronized (ServiceLocator3.LOGGER) {
                locator = ServiceLocator3.INSTANCE;
            }
            AppNavigator navigator = locator.getConnectionsDataInterface();
            // The action's URL is subscribed to with a MultiHolder carrying this fragment and the
            // navigator.
            navigator.subscribe(pendingLink.url, true, new MultiHolder(26, this, navigator));
        }
    }

    public final void loadNextPage(String content, String key) {
        if (pendingLink != null) {
            int um;
            // A URL ending in .xml selects parser input 2, any other URL 1, and
            // ErrorLogger2.resolveIndex turns that into the case below.
            if (!TextUtils.isEmpty(pendingLink.url) && pendingLink.url.endsWith(".xml")) {
                um = 2;
            } else {
                um = 1;
            }

            int p = pendingLink.itemCount;
            // Boolean.parseBoolean gives true only for "true", in any letter case; null or any
            // other text gives false.
            boolean cc = Boolean.parseBoolean(pendingLink.filterAutomatic);
            ContentList fd = this.itemList;
            // Without a current list, the page is parsed into a new empty ContentList.
            if (fd == null) {
                fd = new ContentList();
            }

            // Case 0 builds a type 1 parser with the two edition options; case 1 builds a type 2
            // parser with both off. Any other index throws IncompatibleClassChangeError.
            switch (ErrorLogger2.resolveIndex(um)) {
                case 0:
                    fd = BaseParser.create(1, MasterManager.isEditionOptionC(getContext()), MasterManager.isEditionOptionD(getContext()))
                            .parseFeedCached(content, p, cc, fd);
                    break;
                case 1:
                    fd = BaseParser.create(2, false, false).parseFeedCached(content, p, cc, fd);
                    break;
                default:
                    throw new IncompatibleClassChangeError();
            }

            // A page with items replaces the list through setItems, which adds a new spacer if
            // more actions remain. An empty or null page moves straight on to the next action, so
            // empty links are skipped until one has items or the stack runs out.
            if (fd != null && !fd.isEmpty()) {
                spacerAdded = false;
                if (isAdded()) {
                    setItems(fd);
                    if (swipeRefresh != null) {
                        swipeRefresh.postDelayed(new TaskRunner6(22, this), 500L);
                    }
                }
            } else {
                loadNextLink();
            }
        }
    }

    public final void loadFeed(String content, String url, String key) {
        // Same .xml rule as loadNextPage: 2 for XML feeds, 1 otherwise. Requires a non-null url
        // and menuItem.
        int iu = url.endsWith(".xml") ? 2 : 1;
        // Rebuilt on every fresh feed, so a refresh restarts paging from the first action.
        linkStack = buildLinkStack(menuItem);
        ContentList fd = createFeed(iu, content, key);
        if (isAdded() && fd != null) {
            MenuLink[] as = menuItem.actions;
            // The trailing SpacerItem becomes view type 4, a BlankViewHolder, whose first bind
            // requests the next page.
            if (as != null && as.length > 0) {
                fd.add(new SpacerItem());
            }
            itemList = fd;
            pendingHuecos = true;
            analyticsSent = false;
            // A hidden page without autoLoad only stores the feed. notifyChildrenVisible fills it
            // once it becomes visible.
            if (autoLoad || getUserVisibleHint()) {
                insertPromos();
                populateList();
            }
            if (swipeRefresh != null) {
                swipeRefresh.postDelayed(new UpdateProgressRunnable(25, this), 500L);
            }
        }
    }

    /**
     * Parses a whole feed for the given key. The parser choice matches loadNextPage, and an index
     * other than 0 or 1 throws IncompatibleClassChangeError.
     */
    public ContentList createFeed(int feedType, String content, String key) {
        int fLG = ErrorLogger2.resolveIndex(feedType);
        switch (fLG) {
            case 0:
                return BaseParser.create(1, MasterManager.isEditionOptionC(getContext()), MasterManager.isEditionOptionD(getContext()))
                        .parseFeed(content, key, true);
            case 1:
                return BaseParser.create(2, false, false).parseFeed(content, key, true);
            default:
                throw new IncompatibleClassChangeError();
        }
    }

    public final void insertPromos() {
        // Requires a non-null menuItem and itemList. Returns when there are no recommendations, no
        // items, or when this list already got its promos.
        if (menuItem.recommendations == null || menuItem.recommendations.isEmpty() || itemList.items == null
                || itemList == promosList) {
            return;
        }
        promosList = itemList;
        // Recommendations are inserted in order, so a later position counts the articles inserted
        // before it. For example, with 10 items a link at position 2 lands at index 2 and shifts
        // the rest. A position equal to or past the current size is skipped, as is a link with an
        // empty title.
        for (SectionLink link : (List<SectionLink>) menuItem.recommendations) {
            if (link.title == null || link.title.length() == 0) {
                continue;
            }
            Article2 article = new Article2();
            article.setId(link.title);
            article.setCintillo(link.cintillo);
            article.clearFavAvailable();
            ConfigModel config = new ConfigModel();
            config.value = link.imageUrl;
            // On a tablet the dark image is used when one is set; otherwise the regular image is
            // used.
            if (Utils.isTablet(getContext()) && link.darkImageUrl != null) {
                config.value = link.darkImageUrl;
            } else {
                config.value = link.imageUrl;
            }
            // The thumbnail is a one-entry multimedia map, and the article's thumbnail key points
            // to that entry.
            HashMap thumb = new HashMap();
            thumb.put("123", config);
            article.setThumbnailKey("123");
            article.setMultimedia(thumb);
            int size = this.itemList.items.size();
            if (size > link.getPosition()) {
                itemList.items.add(link.getPosition(), article);
            }
        }
    }

    public void refreshItems() {
        if (shouldRefresh()) {
            // Dropping cachedRows makes the next populateList call createRows again. A later
            // startLoadHuecos only marks slots as pending until then.
            cachedRows = null;
            itemList = itemList;
            if (adapter != null) {
                ArrayList bh = itemList.items;
                adapter.updateData(bh);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void populateList() {
        // A null or empty list shows the error state, and the chips and adapter are left as they
        // were.
        if (itemList == null || itemList.isEmpty()) {
            showError();
        } else {
            if (chipsScroll != null && chipGroup != null) {
                // Chips are rebuilt from scratch on each fill. Each chip's tag is its label, and
                // the scroll row is hidden when the menu item has no chips.
                if (menuItem.chips == null || menuItem.chips.isEmpty()) {
                    chipsScroll.setVisibility(View.GONE);
                } else {
                    chipsScroll.setVisibility(View.VISIBLE);
                    chipGroup.removeAllViews();
                    for (ChipItem link : (List<ChipItem>) menuItem.chips) {
                        Chip chip = (Chip) View.inflate(chipGroup.getContext(), R.layout.cms_item_chip, null);
                        chip.setText(link.getLabel());
                        chip.setTag(link.getLabel());
                        chip.setOnClickListener(new ClickHandler8(8, this, link));
                        chip.setOnCheckedChangeListener(new CheckedChangeForwarder(this));
                        chipGroup.addView(chip);
                    }
                    chipGroup.invalidate();
                }
            }
            if (this.itemList != null) {
                FragmentActivity activity = getActivity();
                ArrayList items = this.itemList.items;
                List rows = cachedRows;
                if (rows == null) {
                    rows = createRows();
                    cachedRows = rows;
                }
                List entries = buildEntries();
                Integer[] spans = adjustSpans();
                // A new adapter is built on every fill from the current items, entries, rows and
                // spans, and is wrapped so the rows from createRowList sit around it.
                adapter = new CustomHuecoAdapter(this, activity, items, entries, rows, adapterClass(), spans);
                com.ue.projects.framework.uecollections.adapters.WrapperRecyclerAdapter adapter1 = new com.ue.projects.framework.uecollections.adapters.WrapperRecyclerAdapter(createRowList(), null, this.adapter);
                recyclerView2.setAdapter(adapter1);
                RecyclerView list = this.recyclerView2;
                recyclerView = list;
                // Only one scroll listener stays attached across repeated fills.
                if (scrollListener != null) {
                    list.removeOnScrollListener(scrollListener);
                }
                scrollListener = new HuecoScrollListener(this, list);
                list.addOnScrollListener(scrollListener);
            }
            showList();
            itemLoaded = true;
            // On a visible page, analytics and slot binding run right away. A hidden page waits
            // for notifyChildrenVisible.
            if (getUserVisibleHint()) {
                com.ue.projects.framework.uecoreeditorial.utils.Utils.logd("UECMSListFragment", "populateCMSList: visibleHint=true > se llama a check analitica y huecos - Portadilla: " + getPageTitle());
                checkAnalytics();
                if (getUserVisibleHint()) {
                    startLoadHuecos();
                }
            } else {
                com.ue.projects.framework.uecoreeditorial.utils.Utils.logd("UECMSListFragment", "populateCMSList: visibleHint=false > no hacemos nada - Portadilla: " + getPageTitle());
            }
            ContentList contentList = this.itemList;
            CmsListFragment cmsListFragment = this.narrationConfig;
            if (contentList != null && contentList.items != null) {
                // Subscribes each live item shown in the timeline to its outstanding narration feed
                for (NewsItem news : contentList.items) {
                    if (news == null) {
                        continue;
                    }
                    Boolean showTimeLine = news.getShowTimeLine();
                    if (showTimeLine == null || !showTimeLine) {
                        continue;
                    }
                    String type = news.getType();
                    if (!StringUtils3.isEqual(type, "directo") && !StringUtils3.isEqual(type, "directoeditorial")) {
                        continue;
                    }
                    String narrationUrl;
                    // The URL template depends on the item type, with {eventId} replaced by the
                    // item's sport event id. It stays empty when narrationConfig is null, the
                    // event id is null, or the type matches neither template.
                    if (cmsListFragment != null) {
                        String eventId = news.getIdApiSportEvent();
                        if (eventId != null) {
                            String eventType = news.getType();
                            if (StringUtils3.isEqual(eventType, "directo")) {
                                narrationUrl = StringsKt.replace(
                                        "https://api.sports-feed.example/sports/v1/narrations/{eventId}/filter/outstanding?site=8",
                                        "{eventId}", eventId, false);
                            } else if (StringUtils3.isEqual(eventType, "directoeditorial")) {
                                narrationUrl = StringsKt.replace(
                                        "https://live.newsroom.example/editorial/v1/narration/{eventId}/filter/outstanding",
                                        "{eventId}", eventId, false);
                            } else {
                                narrationUrl = "";
                            }
                        } else {
                            narrationUrl = "";
                        }
                    } else {
                        narrationUrl = "";
                    }
                    // Each qualifying item gets its own subscription, tagged with the item and
                    // carrying narrationConfig in its callback.
                    ContentCallback callback = new ContentCallback(7, news, cmsListFragment);
                    ServiceLocator3 locator;
                    synchronized (ServiceLocator3.LOGGER) {
                        locator = ServiceLocator3.INSTANCE;
                    }
                    locator.getConnectionsDataInterface().subscribe(narrationUrl, true, new TaggedHolder(23, news, callback));
                }
            }
        }
    }

    public void showList() {
        // Shows the list and hides the progress view. The error and progress containers then go
        // through the shared visibility helper.
        recyclerView2.setVisibility(View.VISIBLE);
        progressContainer.setVisibility(View.GONE);
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), swipeRefresh, errorContainer, progressContainer);
    }

    public void showError() {
        // The refresh spinner is handled by a runnable posted 500 ms later. The error and progress
        // containers go through the shared visibility helper.
        if (swipeRefresh != null) {
            swipeRefresh.postDelayed(new UpdateProgressRunnable(25, this), 500L);
        }
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), errorContainer, progressContainer);
    }

    public void showEmptyState() {
        // Requires the views from onCreateView, because swipeRefresh and recyclerView2 are used
        // without null checks.
        swipeRefresh.setRefreshing(false);
        recyclerView2.setVisibility(View.GONE);
        if (errorContainer != null) {
            errorContainer.clearAnimation();
            errorContainer.setVisibility(View.GONE);
        }
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), progressContainer, errorContainer);
    }

    /**
     * A flexible widget's row opens its URL in the detail screen; rows of the live feed keep
     * "livefeed" as their origin, other widgets count as tag navigation.
     */
    @Override
    public void onFlexWidgetItemClick(String url, String tag) {
        if (getActivity() == null) return;
        Bundle args = new Bundle();
        args.putString("arg_from", "livefeed".equals(tag) ? tag : "from_tag");
        args.putString("arg_name_tag", tag);
        args.putString("arg_id_tag", tag);
        args.putString("arg_url_cms_item", url);
        Intent intent = new Intent(getActivity(), CMSSingleDetailActivity.class);
        intent.putExtras(args);
        ActivityCompat.startActivityForResult(getActivity(), intent, 3, null);
    }

    @Override
    public void openSectionLink(String url, String id) {

    }

    public final List buildEntries() {
        // The entries are collected once and then reused. Order: recommendations, banners, cards,
        // links, offers, header, footer, modules, widgets. Requires a non-null menuItem.
        ArrayList ao = this.allEntries;
        if (ao != null) {
            return ao;
        }
        this.allEntries = new ArrayList();
        if (menuItem.recommendations != null && !menuItem.recommendations.isEmpty()) {
            allEntries.addAll(menuItem.recommendations);
        }
        if (menuItem.banners != null && !menuItem.banners.isEmpty()) {
            allEntries.addAll(menuItem.banners);
        }
        if (menuItem.cards != null && !menuItem.cards.isEmpty()) {
            allEntries.addAll(menuItem.cards);
        }
        if (menuItem.links != null && !menuItem.links.isEmpty()) {
            allEntries.addAll(menuItem.links);
        }
        if (menuItem.offers != null && !menuItem.offers.isEmpty()) {
            allEntries.addAll(menuItem.offers);
        }
        if (menuItem.header != null) {
            allEntries.add(menuItem.header);
        }
        if (menuItem.footerItem != null) {
            allEntries.add(menuItem.footerItem);
        }
        if (menuItem.modules != null && !menuItem.modules.isEmpty()) {
            allEntries.addAll(menuItem.modules);
        }
        if (menuItem.widgets != null && !menuItem.widgets.isEmpty()) {
            allEntries.addAll(menuItem.widgets);
        }
        return allEntries;
    }

    public final Integer[] adjustSpans() {
        // getSpans' own array is changed in place. Each position is raised by one for every
        // disabled entry whose id is at or below the running value, so the order of entries
        // matters. Example: span 5 with disabled ids 2 then 6 gives 6 and then 7; with 6 first it
        // gives only 6.
        Integer[] spans = getSpans();
        List list = buildEntries();
        if (list != null) {
            ArrayList entries = (ArrayList) list;
            if (!entries.isEmpty() && spans != null) {
                for (int i = 0; i < spans.length; i++) {
                    int intValue = spans[i];
                    for (Object next : entries) {
                        if (((ListEntry) next).getId() <= intValue && !((ListEntry) next).getEnabled()) {
                            intValue++;
                        }
                    }
                    spans[i] = intValue;
                }
            }
        }
        return spans;
    }

    public boolean acceptsItem(NewsItem newsItem) {
        return true;
    }

    public void bindEntry(int position, NewsItem item, RecyclerView.ViewHolder pvh) {
        // Holder type decides the binding. A holder with no matching video, or of a kind not
        // listed, is left unbound here.
        if (item instanceof BlockInfo) {
            bindBlock(position, item, pvh);
            return;
        }
        if (pvh instanceof BaseViewHolder3) {
            MultimediaVideo video = null;
            // Only video items are searched, and the first MultimediaVideo whose URL contains
            // "dailymotion" in any case is used. Its video id becomes the ImageTag file name.
            if (TextUtils.equals(item.getType(), "video") && item.getMultimedia() != null) {
                Collection vv = item.getMultimedia().values();
                for (Object v : vv) {
                    if (v instanceof MultimediaVideo) {
                        MultimediaVideo vi = (MultimediaVideo) v;
                        String url = vi.getUrl();
                        if (url == null) {
                            url = vi.getUrl();
                        }
                        if (url != null && StringsKt.contains(url, "dailymotion", true)) {
                            video = vi;
                            break;
                        }
                    }
                }
            }
            if (video != null) {
                ImageTag imageTag = new ImageTag();
                imageTag.fileName = video.getVideoId();
                bindVideoCard((BaseViewHolder3) pvh, imageTag, video);
                return;
            }
        } else if (pvh instanceof BaseViewHolder) {
            // The video from ScreenUtils.findYoutubeVideo, if any, is bound with its id and
            // autoplay value.
            MultimediaVideo video = ScreenUtils.findYoutubeVideo(item);
            if (video != null) {
                VideoEmbed embed = new VideoEmbed(0);
                embed.videoId = video.getVideoId();
                embed.embedded = video.getAutoplay();
                bindPlayer((BaseViewHolder) pvh, position, embed, video, item);
                return;
            }
        } else if (pvh instanceof GraphicWebViewHolder) {
            // Both lookups run. When each finds a video, the Vimeo data is bound second and
            // replaces the Twitch data.
            MultimediaVideo video = ScreenUtils.findTwitchVideo(item);
            if (video != null) {
                EmbedData data = ScreenUtils.buildEmbedData(item.getCintillo(), item.getTitulo(),
                        video.getVideoId(), video.getChannelId(), video.getProvider(),
                        video.getAutoplay());
                ((GraphicWebViewHolder) pvh).bind(data, item, this, position);
            }

            video = ScreenUtils.findVimeoVideo(item);
            if (video != null) {
                EmbedData data = ScreenUtils.buildVideoEmbed(item.getCintillo(), item.getTitulo(),
                        video.getVideoId(), video.getProvider(),
                        video.getAutoplay());
                ((GraphicWebViewHolder) pvh).bind(data, item, this, position);
            }
        } else {
            if (pvh instanceof NewsCardViewHolder) {
                bindNewsCard((NewsCardViewHolder) pvh, position, item, this);
            } else if (pvh instanceof NewsViewHolder2) {
                bindListNews((NewsViewHolder2) pvh, position, item, this);
            } else if (pvh instanceof CmsListItemViewHolder) {
                bindCard(position, (CmsListItemViewHolder) pvh, item, this);
            } else if (pvh instanceof BlankViewHolder && !spacerAdded) {
                spacerAdded = true;
                if (itemList != null && !itemList.isEmpty()) {
                    ContentList aa = itemList;
                    // Only a SpacerItem in the last position is removed. Any other last item
                    // stays.
                    int i = aa.size() - 1;
                    NewsItem contentItem = aa.get(i);
                    if (contentItem instanceof SpacerItem) {
                        ArrayList ns = itemList.items;
                        if (ns != null) {
                            ns.remove(i);
                        }
                    }
                }
                pendingLink = null;
                loadNextLink();
            }
        }
    }

    public void onBindEmpty(int position, NewsItem item, RecyclerView.ViewHolder pvh) {

    }

    public void bindBlock(int position, NewsItem item, RecyclerView.ViewHolder pvh) {
        if (pvh instanceof BlockHolder) {
            BlockHolder holder = (BlockHolder) pvh;
            if (item instanceof BlockInfo) {
                RecyclerView list = holder.recyclerView;
                // The horizontal layout manager and layout listener are added only once per
                // holder, when it has no layout manager yet.
                if ((list != null ? list.getLayoutManager() : null) == null) {
                    if (holder.recyclerView != null) {
                        holder.recyclerView.setLayoutManager(
                                new LinearLayoutManager(holder.itemView.getContext(), 0, false));
                        holder.recyclerView.addOnLayoutChangeListener(new BlockLayoutListener());
                    }
                    // Checking the decoration count keeps a reused holder from gaining one more
                    // spacing decoration on each bind.
                    if (holder.recyclerView != null && holder.recyclerView.getItemDecorationCount() == 0) {
                        int margin = holder.itemView.getContext().getResources()
                                .getDimensionPixelSize(R.dimen.activity_horizontal_margin);
                        holder.recyclerView.addItemDecoration(new HorizontalSpacingDecoration(margin));
                    }
                }
                if (holder.recyclerView != null) {
                    // The fling listener is cleared on every bind. A snap helper is then attached
                    // again only for blocks whose id is not in the menu's portadilla section ids.
                    holder.recyclerView.setOnFlingListener(null);
                }
                AppContainer2 container;
                // The app container is read under AppContainer2.lock. Its mainMenu holds the
                // portadilla carousel and section id lists used below.
                synchronized (AppContainer2.lock) {
                    container = AppContainer2.instance;
                }
                BlockInfo block = (BlockInfo) item;
                String blockId = block.blockId;
                MenuModel menu = container.mainMenu;
                if (menu == null || menu.carousels == null || menu.carousels.portadilla == null
                        || menu.carousels.portadilla.sectionIds == null
                        || !kotlin.collections.CollectionsKt.contains(menu.carousels.portadilla.sectionIds, blockId)) {
                    new BlockSnapHelper().attachToRecyclerView(holder.recyclerView);
                }
                if (holder.headerView != null) {
                    holder.headerView.setVisibility(View.VISIBLE);
                }
                String buttonText = block.buttonText;
                // An empty button text falls back to the portadilla_block_btn string.
                if (buttonText != null && buttonText.length() != 0) {
                    if (holder.buttonView != null) {
                        holder.buttonView.setText(block.buttonText);
                    }
                } else {
                    if (holder.buttonView != null) {
                        holder.buttonView.setText(R.string.portadilla_block_btn);
                    }
                }
                synchronized (AppContainer2.lock) {
                }
                String blockId2 = block.blockId;
                MenuModel menu2 = container.mainMenu;
                // The logo is shown when the block id is among either the carousel ids or the
                // section ids. When the logo is shown, the description is hidden.
                boolean showLogo = menu2 != null && menu2.carousels != null && menu2.carousels.portadilla != null
                        && menu2.carousels.portadilla.carouselIds != null
                        && kotlin.collections.CollectionsKt.contains(menu2.carousels.portadilla.carouselIds, blockId2);
                if (!showLogo) {
                    MenuModel menu3 = container.mainMenu;
                    showLogo = menu3 != null && menu3.carousels != null && menu3.carousels.portadilla != null
                            && menu3.carousels.portadilla.sectionIds != null
                            && kotlin.collections.CollectionsKt.contains(menu3.carousels.portadilla.sectionIds, blockId2);
                }
                if (showLogo && holder.logoView != null) {
                    holder.logoView.setVisibility(View.VISIBLE);
                    if (holder.descriptionView != null) {
                        holder.descriptionView.setVisibility(View.GONE);
                    }
                } else {
                    if (holder.logoView != null) {
                        holder.logoView.setVisibility(View.GONE);
                    }
                    String description = block.description;
                    if (description != null && description.length() != 0) {
                        if (holder.descriptionView != null) {
                            String text = block.description;
                            // Flag 0 is Html.FROM_HTML_MODE_LEGACY, and a null description is
                            // rendered as an empty string.
                            holder.descriptionView.setText(Html.fromHtml(text == null ? "" : text, 0));
                        }
                        if (holder.descriptionView != null) {
                            holder.descriptionView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (holder.descriptionView != null) {
                            holder.descriptionView.setVisibility(View.GONE);
                        }
                    }
                }
                String link = block.link;
                // The button, or the description when there is no button, becomes clickable only
                // when the block has a link and the device language is "es".
                if (link != null && link.length() != 0 && LocaleUtils.getLanguage(holder.itemView.getContext()).equals("es")) {
                    View clickTarget = holder.buttonView;
                    if (clickTarget == null) {
                        clickTarget = holder.descriptionView;
                    }
                    if (clickTarget != null) {
                        clickTarget.setVisibility(View.VISIBLE);
                    }
                    if (clickTarget != null) {
                        clickTarget.setOnClickListener(new BlockButtonClickListener(holder, item));
                    }
                } else {
                    if (holder.buttonView != null) {
                        holder.buttonView.setVisibility(View.GONE);
                    }
                    // The header is hidden only when the logo and description views both exist and
                    // are both gone. A missing view keeps the header.
                    if (holder.logoView != null && holder.logoView.getVisibility() == View.GONE) {
                        if (holder.descriptionView != null && holder.descriptionView.getVisibility() == View.GONE) {
                            if (holder.headerView != null) {
                                holder.headerView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // The block's items and layout type go to a new carousel adapter on every bind. A
                // HolderTask is then posted to run after layout.
                CarouselAdapter itemsAdapter = new CarouselAdapter(block.items, block.layoutType);
                if (holder.recyclerView != null) {
                    holder.recyclerView.setAdapter(itemsAdapter);
                }
                if (holder.recyclerView != null) {
                    holder.recyclerView.post(new HolderTask(2, holder));
                }
            }
        }
    }

    public void bindPlayer(BaseViewHolder viewHolder, int position, VideoEmbed videoEmbed, MultimediaVideo video, NewsItem item) {
        viewHolder.bindVideo(videoEmbed, new ActionAdapter(8, this));
    }

    @Override
    public void onBlogClick(BlogItem item) {

    }

    public void bindCard(int position, CmsListItemViewHolder pvh, NewsItem item, CmsListFragment2 adapter) {
        // The click listener is set before the null check, so even a null item gets one.
        pvh.itemView.setOnClickListener(new ClickListener(position, pvh, item, adapter));
        if (item != null) {
            if (pvh.imageIconView != null) {
                // The icon is reset to the holder's loading drawable and hidden, so a reused
                // holder does not show the previous icon.
                pvh.imageIconView.setImageResource(pvh.getLoadingDrawableId());
                pvh.imageIconView.setVisibility(View.GONE);
            }
            // An empty title leaves the view's current text as it is.
            if (pvh.titleView != null && !TextUtils.isEmpty(item.getTitulo())) {
                pvh.titleView.setText(item.getTitulo());
            }
            if (pvh.sectionView != null) {
                if (item.getCintillo() != null) {
                    pvh.sectionView.setText(item.getCintillo());
                    pvh.sectionView.setVisibility(View.VISIBLE);
                } else {
                    pvh.sectionView.setVisibility(View.GONE);
                }
            }
            if (pvh.authorView != null) {
                // Only the first signature is shown, as HTML, and only when its name is non-empty.
                if (item.getFirmas() != null && item.getFirmas().size() > 0) {
                    if (!TextUtils.isEmpty(item.getFirmas().get(0).name)) {
                        pvh.authorView.setVisibility(View.VISIBLE);
                        pvh.authorView.setText(Html.fromHtml(item.getFirmas().get(0).name));
                    } else {
                        pvh.authorView.setVisibility(View.GONE);
                    }
                } else {
                    pvh.authorView.setVisibility(View.GONE);
                }
            }
            if (pvh.imageView != null) {
                // Only a ConfigModel thumbnail is loaded. The URL depends on the aspect ratio, the
                // holder's selected state and whether the device is a tablet.
                if (item.getThumbnail() != null && item.getThumbnail() instanceof ConfigModel) {
                    pvh.imageView.setVisibility(View.VISIBLE);
                    if (outlineProvider != null) {
                        pvh.imageView.setOutlineProvider(outlineProvider);
                        pvh.imageView.setClipToOutline(true);
                    }
                    String url = ViewUtils3.buildThumbUrl((ConfigModel) item.getThumbnail(), item.getThumbARatio(),
                            pvh.selected, pvh.getContext().getResources().getBoolean(R.bool.device_is_tablet));
                    ServiceLocator3 locator;
                    synchronized (ServiceLocator3.LOGGER) {
                        locator = ServiceLocator3.INSTANCE;
                    }
                    locator.getImageLoaderInterface();
                    LogAndFactory.loadImageWithPlaceholder(pvh.getContext(), url, pvh.imageView, 300, new TaggedCallbackHolder(4, pvh));
                } else {
                    pvh.imageView.setVisibility(View.GONE);
                }
            }
            // The favourite icon is shown on every bound card, and its click goes to a
            // ClickDispatcher carrying the holder and item.
            if (pvh.favoriteIconView != null) {
                pvh.favoriteIconView.setVisibility(View.VISIBLE);
                pvh.favoriteIconView.setOnClickListener(new ClickDispatcher(0, pvh, item));
            }
        }
    }

    public void reloadAd(ViewGroup vg, Object obj) {

    }

    public int getViewType(int position, NewsItem item) {
        // Block layouts map to fixed types: row_carousel_marca_tv 1501, flex_horizontal_scroll and
        // flex_normal 1532, flex_horizontal_fixed 1533, any other 0. A null item gives 0.
        if (item != null) {
            if (item instanceof BlockInfo) {
                String type = ((BlockInfo) item).layoutType;
                int var21;
                if ("row_carousel_marca_tv".equalsIgnoreCase(type)) {
                    var21 = 1501;
                } else if ("flex_horizontal_scroll".equalsIgnoreCase(type)) {
                    var21 = 1532;
                } else if ("flex_horizontal_fixed".equalsIgnoreCase(type)) {
                    var21 = 1533;
                } else if ("flex_normal".equalsIgnoreCase(type)) {
                    var21 = 1532;
                } else {
                    var21 = 0;
                }

                AppContainer2 container;
                synchronized (AppContainer2.lock) {
                    container = AppContainer2.instance;
                }
                MenuModel mm = container.mainMenu;
                CarouselsConfig cr = mm != null ? mm.carousels : null;
                // Once mainMenu has carousel settings, they replace the mapping above. A layout
                // type found in the carousel or section ids gives 1501, and any other gives 1532.
                if (cr != null) {
                    PortadillaCarousels pc = cr.portadilla;
                    if (pc != null && ((pc.carouselIds != null && pc.carouselIds.contains(type))
                            || (pc.sectionIds != null && pc.sectionIds.contains(type)))) {
                        return 1501;
                    }

                    return 1532;
                } else {
                    return var21;
                }
            } else {
                // Opinion articles give 1, cronica articles 3, MediaItem3 2, and SpacerItem 4.
                // Anything else gives 0.
                if (item instanceof Article2 && TextUtils.equals(item.getType(), "opinion")) {
                    return 1;
                }
                if (item instanceof Article2 && TextUtils.equals(item.getType(), "cronica")) {
                    return 3;
                }
                if (item instanceof MediaItem3) {
                    return 2;
                }
                if (item instanceof SpacerItem) {
                    return 4;
                }
            }
        }

        return 0;
    }

    public RecyclerView.ViewHolder createSpacer(ViewGroup parent) {
        return null;
    }

    public RecyclerView.ViewHolder createVideoHolder(ViewGroup parent, boolean var2) {
        return BaseViewHolder3.create(parent);
    }

    public BaseViewHolder createPlayerHolder(ViewGroup parent, boolean var2) {
        return BaseViewHolder.create(parent);
    }

    public RecyclerView.ViewHolder createBlockHolder(ViewGroup parent, int var2) {
        return new BlockHolder(Inflate.inflate(parent.getContext(), R.layout.portadilla_block_hzt, parent));
    }

    public NewsCardViewHolder createNewsCard(ViewGroup parent, int viewType) {
        return new NewsCardViewHolder(Inflate.inflate(parent.getContext(), R.layout.ue_cms_list_noticias_item, parent));
    }

    public NewsViewHolder2 createNewsHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder2(Inflate.inflate(parent.getContext(), R.layout.ue_cms_list_noticias_item, parent));
    }

    public CmsListItemViewHolder createCardHolder(ViewGroup parent, int viewType) {
        return new CmsListItemViewHolder(Inflate.inflate(parent.getContext(), R.layout.ue_cms_list_album_item, parent));
    }

    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Type 2 gets the album card, 1 the news card, 4 the blank spacer holder, and block types
        // the horizontal block holder. Every other type, and any null result, falls back to
        // createNewsHolder.
        RecyclerView.ViewHolder var4;
        if (viewType == 2) {
            var4 = this.createCardHolder(parent, viewType);
        } else if (viewType == 1) {
            var4 = this.createNewsCard(parent, viewType);
        } else if (viewType == 4) {
            var4 = BlankViewHolder.onCreate(parent);
        } else if (com.ue.projects.framework.uecoreeditorial.utils.BlockViewUtils.isBlockViewType(viewType)) {
            var4 = createBlockHolder(parent, viewType);
        } else {
            var4 = null;
        }

        if (var4 != null) {
            return var4;
        } else {
            return createNewsHolder(parent, viewType);
        }
    }

    public void bindListNews(NewsViewHolder2 pvh, int position, NewsItem item, CmsListFragment2 adapter) {
        pvh.bindItem(position, item, outlineProvider, adapter);
    }

    public void bindNewsCard(NewsCardViewHolder pvh, int position, NewsItem item, CmsListFragment2 adapter) {
        pvh.bindItem(position, item, outlineProvider, adapter);
    }

    public void bindVideoCard(BaseViewHolder3 holder, ImageTag item, MultimediaVideo multimedia) {
        holder.bind(item, this);
    }

    @Override
    public void openItem(SectionLink link) {

    }

    public void bindPageItem(HomeWidgetCell pvh, int position, ListEntry extra, ItemClickListener2 listener) {
        // Only HtmlWidget entries use the cache. They are keyed by the widget's position and
        // cleared by onRefresh.
        if (extra instanceof HtmlWidget) {
            int widgetPosition = ((HtmlWidget) extra).position;
            Integer k = widgetPosition;
            if (viewCache.containsKey(k)) {
                List children = (List) viewCache.get(widgetPosition);
                if (children != null) {
                    ViewGroup lz = pvh.container;
                    lz.removeAllViews();
                    // Each cached view is taken out of its current parent first, because a view
                    // can have only one parent.
                    for (Object child : children) {
                        View childi = (View) child;
                        if (childi.getParent() != null && childi.getParent() instanceof ViewGroup) {
                            ((ViewGroup) childi.getParent()).removeView(childi);
                        }

                        lz.addView(childi);
                    }

                    return;
                }
            }

            // On a cache miss the widget is bound normally, and the container's children are then
            // stored for the next bind at this position.
            pvh.bind(menuItem.icon, extra, outlineProvider, listener, this.host, this);
            ViewGroup lz = pvh.container;
            List fu = new ArrayList();

            for (int i = 0; i < lz.getChildCount(); ++i) {
                View childj = lz.getChildAt(i);
                fu.add(childj);
            }

            viewCache.put(widgetPosition, fu);
        } else {
            pvh.bind(menuItem.icon, extra, outlineProvider, listener, this.host, this);
        }
    }

    public void onItemClick(View view, int position) {
        // A fixed index of -1 means the tapped row is not a content item. Then neither a section
        // link nor the item is opened.
        int index = adapter.getFixedIndex(position);
        ArrayList items = this.itemList.items;
        ArrayList entries = allEntries;
        SectionLink sectionLink = null;
        if (index != -1 && items != null && !items.isEmpty()) {
            NewsItem news = (NewsItem) items.get(index);
            String title;
            if (news != null) {
                title = news.getTitulo();
            } else {
                title = null;
            }
            if (title == null) {
                title = "";
            }
            if (entries != null) {
                // The first SectionLink among the entries whose title equals the item's title is
                // opened through openItem instead of the item.
                for (Object entry : entries) {
                    if (entry instanceof SectionLink) {
                        SectionLink candidate = (SectionLink) entry;
                        if (StringUtils3.isEqual(candidate.title, title)) {
                            sectionLink = candidate;
                            break;
                        }
                    }
                }
            }
        }

        if (sectionLink != null) {
            openItem(sectionLink);
            return;
        }

        if (index != -1 && this.itemList != null) {
            NewsItem item = this.itemList.get(index);
            String url;
            if (item.isRedireccion()) {
                url = item.getLinkRedireccion();
            } else {
                url = item.getLink();
            }

            // Items the host accepts go to it with a list and selected index. Otherwise the URL,
            // the redirect link when isRedireccion, is navigated in-app or opened externally.
            if (host != null && acceptsItem(item)) {
                ContentList binder = new ContentList();
                if (limitBinderSize) {
                    int maxSize = itemList.size();
                    int configured;
                    try {
                        // The max_binder_size setting caps the window when it is above 0 and below
                        // the list size. Its default "0", or text that fails to parse, keeps the
                        // full list size.
                        configured = Integer.parseInt(MasterManager.loadFromPreferences(getContext())
                                .getConfigValue("max_binder_size", "0"));
                    } catch (Exception e) {
                        configured = maxSize;
                    }
                    if (configured > 0 && configured < maxSize) {
                        maxSize = configured;
                    }
                    ArrayList all = this.itemList.items;
                    // Binder starts up to three items before the selected one
                    int start = index >= 3 ? index - 3 : 0;
                    if (all != null) {
                        for (int i = start; i < all.size(); i++) {
                            NewsItem candidate = (NewsItem) all.get(i);
                            if (acceptsItem(candidate)) {
                                binder.add(candidate);
                                if (binder.size() == maxSize) {
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    ArrayList all = this.itemList.items;
                    if (all != null) {
                        ArrayList target = binder.items;
                        if (target != null) {
                            target.addAll(all);
                        }
                    }
                }
                List binderItems = binder.items;
                // indexOf finds the tapped item in the binder, giving -1 if acceptsItem left it
                // out.
                int selected = binderItems != null ? binderItems.indexOf(item) : -1;
                host.onItemClick(binder, selected, view);
                return;
            }

            if (this.getActivity() != null) {
                // A navigable URL is handled in-app. Any other URL is opened externally with a
                // ViewHolderAdapter callback.
                if (this.isNavigable(url)) {
                    this.onNavigate(this.resolveUrl(url));
                    return;
                }
                com.ue.projects.framework.uecoreeditorial.utils.Utils.openExternally(this.getActivity(),
                        this.resolveUrl(url),
                        new ViewHolderAdapter(12, this));
            }
        }
    }

    public void setItems(ContentList cols) {
        // Expects a non-null linkStack. While actions remain, a new trailing spacer is added so
        // scrolling to the end fetches another page.
        if (!linkStack.isEmpty()) {
            SpacerItem spacerItem = new SpacerItem();
            cols.add(spacerItem);
        }
        itemList = cols;
        if (adapter != null) {
            adapter.updateData(cols.items);
            adapter.notifyDataSetChanged();
        }
    }

    public int getMaxSpan() {
        return 8;
    }

    /**
     * The message is passed as it is to openDailymotionVideo on the videos interactor, which is
     * cast to AppNavigator.
     */
    @Override
    public final void onMessage(String msg) {
        ((AppNavigator) MasterManager.getVideosInteractor()).openDailymotionVideo(msg);
    }
}
