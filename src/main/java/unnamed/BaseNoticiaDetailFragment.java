/*
 * Abstract fragment that shows an article as a list of cells and decides whether to build that
 * list from an already parsed item or to fetch a JSON URL. The arguments written by
 * createArguments are read in onCreate. onViewCreated then calls either loadContent, which builds
 * the adapter and ends in onLoadFinished, or loadUrl. onLoadFinished and onVisibleToUser share the
 * flags dataReady, adapterReady, needsRefresh and contentLoaded. Those flags make tracking,
 * rebinding and onFirstLoad happen only while the fragment is resumed, with onFirstLoad firing
 * once per load. Subclasses supply the cells and adapter setup, and getItemViewType and
 * createViewHolderByType map cell classes to holder types 0 to 4.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.gi.elmundo.main.util.Inflate;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.util.List;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import java.util.Map;
import com.ue.projects.framework.uecoreeditorial.holders.FirmasViewHolder;
import com.ue.projects.framework.uecoreeditorial.celltype.ElementFirmas;
import android.util.TypedValue;

/**
 * Registers itself as the swipe-to-refresh listener in onCreateView, when the layout has a refresh
 * container.
 */
public abstract class BaseNoticiaDetailFragment<H> extends BaseVisibilityFragment implements SwipeRefreshLayout.OnRefreshListener {
    public NewsItem cmsItem;
    public SectionAdapter adapter;
    public ApplicationTask subscription;
    public View progressView;
    public TextView progressText;
    public View errorView;
    public TextView errorText;
    public ImageView errorImage;
    public List items;
    public View detailContainer;
    public SwipeRefreshLayout refreshLayout;
    /**
     * JSON URL of the article. The argument value is replaced by the saved-state value on restore
     * and is built from the item link when it is still null for a lite item. It is written back in
     * onSaveInstanceState and cleared in onDetach.
     */
    public String cmsUrl = null;
    public String section;
    public String origin;
    public int scrollPosition;
    /**
     * Text-size offset currently applied. It is mirrored into the static
     * BaseViewHolder4.textSizeMod, so every holder reads the same value.
     */
    public int layoutMode = 0;
    /**
     * True between the onFirstLoad call and the next onStop, which calls onDetailHidden and resets
     * it. This pairs the two hooks once per shown session.
     */
    public boolean contentLoaded = false;
    /**
     * Set to true only by onLoadFinished in this class. It gates everything in onVisibleToUser.
     */
    public boolean dataReady = false;
    /**
     * Guards saveItemToCache so it runs once per load or per visibility event.
     */
    public boolean adapterReady = false;
    /**
     * Starts true. dispatchPendingUpdate binds all views only while it is true and then clears it.
     */
    public boolean needsRefresh = true;

    /**
     * Parent fragment when it is a PagerHost, otherwise the attached context when that is one. Set
     * to null in onDetach.
     */
    public PagerHost listener;

    /**
     * Builds the arguments read back in onCreate under the same keys. Section and origin are only
     * stored when non-null, so reading them back yields null otherwise.
     */
    public static Bundle createArguments(NewsItem cmsItem, String cmsUrl, String textNext, String textPrevious,
                                         boolean autoload, String section, String from) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_cms_item", cmsItem);
        bundle.putString("arg_noticia_text_next", textNext);
        bundle.putString("arg_noticia_text_previous", textPrevious);
        bundle.putBoolean("arg_autoload", autoload);
        bundle.putString("arg_cms_url", cmsUrl);
        if (section != null) {
            bundle.putString("arg_seccion", section);
        }
        if (from != null) {
            bundle.putString("arg_from", from);
        }
        return bundle;
    }

    /**
     * Cells handed to the adapter by createAdapter.
     */
    public abstract List getCells();

    public abstract void setupViews();

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, int position, CMSCell item);

    /**
     * Called by loadContent right after createAdapter has stored the new adapter in the adapter
     * field.
     */
    public abstract void setupAdapter();

    /**
     * Returns null when the fragment has no activity. Cell types come from getCellTypes on the
     * first call and are cached in items. If getCellTypes returns null, items stays null, and
     * dispatchPendingUpdate then only keeps needsRefresh set instead of binding.
     */
    public SectionAdapter createAdapter() {
        SectionAdapter adapter = null;
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            List cells = getCells();
            List cellTypes = this.items == null ? (this.items = getCellTypes()) : this.items;
            Class adapterClass = getAdapterClass();
            Integer[] spanSizes = getSpanSizes();
            adapter = new SectionAdapter(this, activity, cells, cellTypes, adapterClass, spanSizes);
        }
        return adapter;
    }

    /**
     * Default hooks that return null, false or 0. For example, null headers send loadUrl down the
     * plain request path.
     */
    public List getCellTypes() {
        return null;
    }

    public Class getAdapterClass() {
        return null;
    }

    public Integer[] getSpanSizes() {
        return null;
    }

    /**
     * Returning a non-null map switches loadUrl to a GET request that carries these headers.
     */
    public Map getRequestHeaders(String url) {
        return null;
    }

    public String getRefreshUrl(boolean next) {
        return null;
    }

    /**
     * Read in onViewCreated and compared against layoutMode on every onResume.
     */
    public int getDefaultLayoutMode() {
        return 0;
    }

    public View createEmptyView(int type, Object source, ViewGroup container) {
        return null;
    }

    public boolean isSelectable(Object data) {
        return false;
    }

    public void onItemClick(View view, Object data) {
    }

    public boolean onItemLongClick(View view, Object data) {
        return false;
    }

    public void onPostBind(ViewGroup view, Object data) {
    }

    public void onViewBound(View view) {
    }

    /**
     * createCmsItem passes the body string here. Returning true turns the second argument of
     * BaseParser.create to false.
     */
    public boolean isRestrictedUrl(String url) {
        return false;
    }

    /**
     * A parent PagerHost fragment takes precedence over a PagerHost activity context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (this.getParentFragment() != null && this.getParentFragment() instanceof PagerHost) {
            this.listener = (PagerHost) this.getParentFragment();
        } else if (context instanceof PagerHost) {
            this.listener = (PagerHost) context;
        }

        if (this.getParentFragment() != null) {
            this.getParentFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            this.cmsItem = getArguments().getParcelable("arg_cms_item");
            this.cmsUrl = getArguments().getString("arg_cms_url");
            getArguments().getString("arg_noticia_text_next");
            getArguments().getString("arg_noticia_text_previous");
            getArguments().getBoolean("arg_autoload");
            this.section = getArguments().getString("arg_seccion");
            this.origin = getArguments().getString("arg_from");
        }

        // A restore overrides the argument URL, even with null when the key was not saved. That
        // happens when the URL was empty at save time, and a lite item then gets its URL rebuilt
        // just below.
        if (savedInstanceState != null) {
            this.cmsUrl = savedInstanceState.getString("key_cms_item_url");
        }

        if (this.cmsItem != null && this.cmsItem.isLiteVersion() && this.cmsUrl == null) {
            // Lite items are fetched over the network in onViewCreated, so they need a URL.
            // buildCmsUrl requires cmsItem to be non-null, which this condition ensures.
            this.cmsUrl = this.buildCmsUrl();
        }

        this.scrollPosition = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each view lookup is null-checked, so a layout may omit any of these views.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (view != null) {
            this.progressView = view.findViewById(R.id.ue_cms_item_progress_view);
            this.errorView = view.findViewById(R.id.ue_cms_item_error_view);
            this.detailContainer = view.findViewById(R.id.ue_cms_item_detail_container);
            this.progressText = (TextView) view.findViewById(R.id.ue_cms_item_progress_text);
            this.errorText = (TextView) view.findViewById(R.id.ue_cms_item_error_text);
            this.errorImage = (ImageView) view.findViewById(R.id.ue_cms_item_error_image);
            this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.noticia_refresh_container);

            if (this.refreshLayout != null) {
                this.refreshLayout.setOnRefreshListener(this);
            }

            if (this.progressText != null) {
                this.progressText.setText(R.string.noticia_progress_text);
            }

            if (this.errorText != null) {
                this.errorText.setText(this.getErrorTextRes());
            }

            if (this.errorImage != null) {
                this.errorImage.setImageResource(this.getErrorIconRes());
            }
        }

        return view;
    }

    public void onContainerCreated(View view) {
    }

    @Override
    public void onDetach() {
        // The listener is dropped and the pending task is cancelled before the item fields are
        // cleared. Adapter views are detached before the adapter reference is released.
        this.listener = null;

        if (this.subscription != null) {
            this.subscription.cancel();
            this.subscription = null;
        }

        this.cmsUrl = null;
        this.cmsItem = null;
        this.origin = null;
        this.section = null;
        if (this.adapter != null) {
            ((HuecoAdapter) this.adapter).detachAllViews();
        }

        this.adapter = null;

        if (this.errorText != null) {
            this.errorText.clearComposingText();
            this.errorText.setText(null);
        }

        if (this.progressText != null) {
            this.progressText.clearComposingText();
            this.progressText.setText(null);
        }

        if (this.errorImage != null) {
            this.errorImage.setImageDrawable(null);
        }

        super.onDetach();
    }

    @Override
    public void onPause() {
        // Adapter views are recycled before super.onPause runs.
        if (this.adapter != null) {
            ((HuecoAdapter) this.adapter).recycleAllViews();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        if (this.adapter != null) {
            // If getDefaultLayoutMode now returns a value different from the one applied,
            // setLayoutMode reapplies it, which also rebinds the list.
            int mode = this.getDefaultLayoutMode();
            if (mode != this.layoutMode) {
                this.setLayoutMode(mode);
            }

            this.adapter.detachAllViews();
        }

        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // An empty URL is rebuilt from the item, so a restore can fetch it. Only a non-empty URL
        // is saved.
        if (TextUtils.isEmpty(this.cmsUrl) && this.cmsItem != null) {
            this.cmsUrl = this.buildCmsUrl();
        }

        if (!TextUtils.isEmpty(this.cmsUrl)) {
            outState.putString("key_cms_item_url", this.cmsUrl);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop() {
        super.onStop();

        // onDetailHidden only runs when onFirstLoad has run since the last stop and the item is
        // still present.
        if (this.contentLoaded && this.cmsItem != null) {
            this.onDetailHidden();
            this.contentLoaded = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.layoutMode = this.getDefaultLayoutMode();
        // The static offset is set before any holder is bound, so the first bind already uses the
        // current text size.
        BaseViewHolder4.textSizeMod = this.layoutMode;
        boolean hasNetwork = AppUtils5.isNetworkAvailable(this.getContext());

        if (this.cmsItem != null) {
            // A non-lite item uses its own contents when its link is null, equals cmsUrl, or
            // equals cmsUrl after every "html" is replaced with "json". For example, a link ending
            // "/a.html" matches a cmsUrl ending "/a.json". A URL changed by buildCmsUrl's domain
            // replacements does not match and is fetched instead.
            if (!this.cmsItem.isLiteVersion() && (this.cmsItem.getLink() == null
                    || TextUtils.equals(this.cmsItem.getLink(), this.cmsUrl)
                    || TextUtils.equals(this.cmsItem.getLink().replace("html", "json"), this.cmsUrl))) {
                this.showProgressView();
                this.loadContent();
            } else if (!hasNetwork) {
                this.showProgressView();
                this.loadContent();
            } else {
                // Fetching is the path for lite items, and for non-lite items whose link differs
                // from cmsUrl, whenever a network is available.
                this.loadUrl(this.cmsUrl != null ? this.cmsUrl : this.buildCmsUrl());
            }
        } else if (this.cmsUrl != null) {
            this.loadUrl(this.cmsUrl);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ue_noticia_detail;
    }

    /**
     * Without an adapter, the mode is only stored. With one, the list is rebound between the
     * progress view and the detail view.
     */
    public void setLayoutMode(int mode) {
        BaseViewHolder4.textSizeMod = mode;
        this.layoutMode = mode;

        if (this.adapter != null) {
            this.showProgressView();
            this.adapter.notifyDataSetChanged();
            this.showDetail();
        }
    }

    public int getErrorIconRes() {
        return android.R.drawable.ic_dialog_alert;
    }

    public int getErrorTextRes() {
        return R.string.noticia_error_text;
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    public int getPageSize() {
        return 5;
    }

    public void onFirstLoad() {
    }

    public void onDetailHidden() {
    }

    /**
     * Parses a response body into an item. Its two flags come from MasterManager edition options C
     * and D.
     */
    public NewsItem createCmsItem(String body, String origin, String section) {
        boolean cleanText = MasterManager.isEditionOptionC(this.getContext()) && !this.isRestrictedUrl(body);
        BaseParser parser = BaseParser.create(1, cleanText, MasterManager.isEditionOptionD(this.getContext()));
        return parser.parse(body, origin, section, false);
    }

    public void loadContent() {
        FragmentActivity activity = this.getActivity();
        // The adapter is only built while the fragment is added and has an activity.
        // onLoadFinished still runs either way, so the refresh spinner stops and the detail view
        // is shown.
        if (this.isAdded() && activity != null) {
            this.adapter = this.createAdapter();
            this.setupAdapter();
        }

        this.onLoadFinished();
    }

    public void loadUrl(String url) {
        ServiceLocator3 locator = ServiceLocator3.INSTANCE;
        Object configurableAdapter = ServiceLocator3.LOGGER;

        // A null or empty URL does nothing, so the progress state is left as it was.
        if (!TextUtils.isEmpty(url)) {
            TaggedHandler callback = new TaggedHandler(13, this);

            Map headers = this.getRequestHeaders(url);
            if (headers == null) {
                synchronized (configurableAdapter) {
                }

                // Plain path: the connections interface performs the request and reports to the
                // tagged callback.
                locator.getConnectionsDataInterface().request(url, true, callback);
            } else {
                synchronized (configurableAdapter) {
                }

                AppNavigator navigator = locator.getConnectionsDataInterface();
                // Header path: a Volley GET request is built with the headers, and the same
                // callback is wrapped for the Volley listener.
                com.ue.projects.framework.ueconnectivity.VolleyConnection limiter = com.ue.projects.framework.ueconnectivity.VolleyConnection.Companion.getInstance(navigator.application.getApplicationContext());
                limiter.createGetRequest(url, true, headers, new VolleyLoadListener(new MultiTypeHolder2(10, callback)));
            }
        }
    }

    public void onLoadFinished() {
        // The order matters: stop the spinner, mark the data ready, then run tracking and binding
        // only while resumed. When the fragment is not resumed, onVisibleToUser performs those
        // steps later.
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
        }

        this.dataReady = true;

        if (this.resumed) {
            if (!this.adapterReady) {
                this.saveItemToCache();
                this.adapterReady = true;
            }

            if (this.resumed && this.dataReady) {
                this.dispatchPendingUpdate();
            }
        }

        if (!this.contentLoaded && this.resumed) {
            this.onFirstLoad();
            this.contentLoaded = true;
        }

        // The detail view is shown whether or not the fragment is resumed.
        this.showDetail();
    }

    public void showDetail() {
        Utils.changeVisibility(this.getContext(), this.detailContainer, this.errorView, this.progressView);
    }

    public void showErrorView() {
        Utils.changeVisibility(this.getContext(), this.errorView, this.progressView, this.detailContainer);
    }

    /**
     * Only the progress and error views are passed here, unlike the other two methods, which also
     * pass detailContainer.
     */
    public void showProgressView() {
        Utils.changeVisibility(this.getContext(), this.progressView, this.errorView);
    }

    public void dispatchPendingUpdate() {
        // When items or the adapter are missing, needsRefresh is set to true, so the next call
        // after they exist binds all views.
        if (this.items != null && this.adapter != null) {
            if (this.needsRefresh) {
                this.adapter.bindAllViews();
                this.needsRefresh = false;
            }
        } else {
            this.needsRefresh = true;
        }
    }

    @Override
    public void onVisibleToUser() {
        // Does nothing until a load has finished. Resetting adapterReady makes saveItemToCache run
        // again on every visibility event.
        if (this.dataReady) {
            this.adapterReady = false;

            // Rebinding on reshow only happens when isRefreshEnabled returns true.
            if (this.isRefreshEnabled()) {
                this.needsRefresh = true;
            }

            if (!this.adapterReady) {
                this.saveItemToCache();
                this.adapterReady = true;
            }

            if (this.resumed && this.dataReady) {
                this.dispatchPendingUpdate();
            }

            if (!this.contentLoaded && this.resumed) {
                this.onFirstLoad();
                this.contentLoaded = true;
            }
        }
    }

    /**
     * Records an impression for the item's section id when an analytics interface exists and the
     * item is non-null. It then opens that section id, or null when there is no item.
     */
    public void saveItemToCache() {
        Object configurableAdapter = ServiceLocator3.LOGGER;

        synchronized (configurableAdapter) {
        }

        ServiceLocator3 locator = ServiceLocator3.INSTANCE;
        if (locator.getAnalyticsInterface() != null) {
            if (this.cmsItem != null) {
                synchronized (configurableAdapter) {
                }

                locator.getAnalyticsInterface().trackGfkImpression(this.cmsItem.getSectionId());
            }
        }

        this.openArticleById(this.cmsItem != null ? this.cmsItem.getSectionId() : null);
    }

    /**
     * Maps cells to view types: HeadlineContent to 0, PrioritizedLabel to 2, ElementFirmas to 3,
     * IntegerStringHolder to 4, and null or any other cell to 1. createViewHolderByType builds a
     * text holder for both 1 and 4.
     */
    public int getItemViewType(int position, CMSCell item) {
        if (item != null) {
            if (item instanceof HeadlineContent) {
                return 0;
            } else if (item instanceof PrioritizedLabel) {
                return 2;
            } else if (item instanceof ElementFirmas) {
                return 3;
            } else {
                return item instanceof IntegerStringHolder ? 4 : 1;
            }
        } else {
            return 1;
        }
    }

    public void bindTitleHolder(TitleViewHolder holder, int position, CMSCell item) {
        holder.bind(item);
    }

    public void bindEntradillaHolder(SummaryViewHolder holder, int position, CMSCell item) {
        holder.bind(item);
    }

    /**
     * Expects item to be an ElementFirmas. The date is only set when an authors container exists.
     */
    public void bindFirmasHolder(FirmasViewHolder holder, int position, CMSCell item) {
        TextView dateTextView = holder.getDateText();
        ElementFirmas dateItem = (ElementFirmas) item;
        if (holder.getSignaturesContainer() != null) {
            LinearLayout authorsContainer = holder.getSignaturesContainer();
            // The holder is reused, so old author rows are removed first. Otherwise rows would
            // accumulate on every bind.
            authorsContainer.removeAllViews();
            List authors = dateItem.firmas;
            if (authors != null) {
                for (int i = 0; i < authors.size(); i++) {
                    View authorView = LayoutInflater.from(authorsContainer.getContext()).inflate(R.layout.ue_cell_firmas_item, null);
                    TextView authorTextView = authorView.findViewById(R.id.ue_cms_item_detail_author);
                    String authorDatas = ((Signature2) authors.get(i)).name;
                    String rol = ((Signature2) authors.get(i)).location;
                    // A name with a role gives "name | role", a role alone gives the role, and
                    // neither gives an empty string.
                    String authorString = "";
                    if (!TextUtils.isEmpty(authorDatas)) {
                        StringBuilder builder = LogUtils.newBuilder(authorDatas);
                        String roleSuffix = "";
                        if (!TextUtils.isEmpty(rol)) {
                            roleSuffix = StringHelper.concat(" | ", rol);
                        }
                        authorString = builder.append(roleSuffix).toString();

                    } else if (!TextUtils.isEmpty(rol)) {
                        authorString = rol;
                    }

                    authorTextView.setText(authorString);
                    // Lets links inside the author text respond to taps.
                    authorTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    // Unit 0 is pixels. Size is the base size plus the offset for the current grid
                    // mode.
                    // Base = the size of a freshly inflated author row, as FirmasViewHolder measures
                    // its initialAuthorTextFontSize (protected there).
                    authorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, authorTextView.getTextSize() +
                            Utils.spToPx(authorTextView.getContext(), BaseViewHolder4.textSizeMod));
                    authorsContainer.addView(authorView);
                }
            }

            if (dateTextView != null) {
                dateTextView.setText(dateItem.publishedAt);
                // The date size starts from a freshly inflated row rather than from dateTextView
                // itself. A reused dateTextView already carries the previous offset, and adding to
                // it would grow the text on every bind.
                TextView baseAuthorView = LayoutInflater.from(dateTextView.getContext()).inflate(R.layout.ue_cell_firmas_item, null).findViewById(R.id.ue_cms_item_detail_author);
                dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseAuthorView.getTextSize() +
                        Utils.spToPx(dateTextView.getContext(), BaseViewHolder4.textSizeMod));
            }
        }

        // Media items set hideHeader, hiding the whole header container.
        // (holder.mIsAlbum / mCommentsIcon are protected: the flag is the createFirmasHolder test.)
        if (this.cmsItem instanceof MediaItem3 && holder.itemView.findViewById(R.id.detail_comment_icon) != null) {
            holder.itemView.findViewById(R.id.detail_comment_icon).setVisibility(View.GONE);
        }
    }

    public void bindTextHolder(com.ue.projects.framework.uecoreeditorial.holders.noticias.TextCellViewHolder holder, int position, CMSCell item) {
        holder.onBindViewHolderTextCell(position, item);
    }

    /**
     * Requires cmsItem to be non-null. Each non-null replacement pair is applied in map iteration
     * order, then ".html" becomes ".json". For example, link "old/x.html" with the pair old to new
     * gives "new/x.json". A null or empty link is returned unchanged.
     */
    public String buildCmsUrl() {
        String link = this.cmsItem.getLink();
        MasterManager.loadFromPreferences(this.getContext());
        Map replacements = MasterManager.getReplacementDomains();
        if (!TextUtils.isEmpty(link)) {
            if (replacements != null && !replacements.isEmpty()) {
                for (Object key : replacements.keySet()) {
                    String oldValue = (String) key;
                    String newValue = (String) replacements.get(oldValue);
                    if (oldValue != null && newValue != null) {
                        link = link.replace(oldValue, newValue);
                    }
                }
            }

            link = link.replace(".html", ".json");
        }

        return link;
    }

    public RecyclerView.ViewHolder wrapHolder(ContainerViewHolder holder, ViewGroup parent) {
        return holder;
    }

    public RecyclerView.ViewHolder createEntradillaHolder(ViewGroup parent) {
        return new SummaryViewHolder(Inflate.inflate(parent.getContext(), R.layout.ue_cell_entradilla, parent));
    }

    public RecyclerView.ViewHolder createFirmasHolder(ViewGroup parent) {
        FirmasViewHolder firmasHolder = new FirmasViewHolder(Inflate.inflate(parent.getContext(), R.layout.ue_cell_firmas, parent));
        // Album mode is set at creation time, so bindFirmasHolder sees the same item type.
        if (this.cmsItem instanceof MediaItem3) {
            firmasHolder.isAlbum(true);
        }

        return firmasHolder;
    }

    public RecyclerView.ViewHolder createTextHolder(ViewGroup parent, int position) {
        RecyclerView.ViewHolder textViewHolder = new com.ue.projects.framework.uecoreeditorial.holders.noticias.TextCellViewHolder(Inflate.inflate(parent.getContext(), R.layout.ue_cell_text, parent));
        return textViewHolder;
    }

    public RecyclerView.ViewHolder createTitleHolder(ViewGroup parent, int position) {
        return new TitleViewHolder(Inflate.inflate(parent.getContext(), R.layout.ue_cell_title, parent));
    }

    /**
     * Type 4 and every unlisted type, including 1, create a text holder. Types 0, 2 and 3 create
     * the title, summary and author holders.
     */
    public RecyclerView.ViewHolder createViewHolderByType(ViewGroup parent, int viewType) {
        return viewType == 4 ? this.createTextHolder(parent, viewType)
                : (viewType == 0 ? this.createTitleHolder(parent, viewType)
                : (viewType == 2 ? this.createEntradillaHolder(parent)
                : (viewType == 3 ? this.createFirmasHolder(parent)
                : this.createTextHolder(parent, viewType))));
    }
}
