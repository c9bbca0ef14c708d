package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.gi.elmundo.main.activities.ComentariosDetailActivity;
import com.gi.elmundo.main.dfp.AdHelper;
import com.gi.elmundo.main.holders.noticias.CommentsCMSItem;
import com.gi.elmundo.main.holders.noticias.CommentsViewHolder;
import com.gi.elmundo.main.taboola.TaboolaViewHolder;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecoreeditorial.datatype.cmslist.TaboolaCMSItem;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEOnViewVisibilityListener;
import com.ue.projects.framework.uecoreeditorial.taboola.TaboolaUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's article detail screen on top of the article fragment (ArticleFragment). Subclasses
 * (OpinionPageType, BlogPostAnalytics) change only the content and page types.
 */
public class CmsItemDetailFragment2 extends ArticleFragment<Object> implements CommentsCMSItem.OnCommentsItemListener,
        UEOnViewVisibilityListener {
    private static final String PAGE_TYPE = "noticia";
    private static final String PAGE_TYPE_SPECIAL = "noticia_especial";
    private static final String PAGE_TYPE_PREMIUM = "noticia_premium";
    private static final String PAGE_TYPE_PREMIUM_SPECIAL = "noticia_premium_especial";
    private static final String PAGE_TYPE_SIGNWALL = "noticia_signwall";
    private static final String PAGE_TYPE_SIGNWALL_SPECIAL = "noticia_signwall_especial";
    private static final String PAGE_TYPE_SUBSCRIBER = "noticia_suscriptor";

    public NoticiaActionListener detailListener;
    public AdViewHolder pianoHolder;
    public ItemSource subscriptionListener;
    public boolean pianoEnabled;
    // The Piano template received while no holder exists yet (MultiTypeHolder2.onReport).
    public String pendingTitle;
    public boolean purchaseInProgress;
    public boolean refreshing;
    // The sticky bottom banner of the article, bound to the fragment's view on first use.
    public StickyBannerController adManager;
    // View type of the comments cell: after ArticleFragment's (5 to 41) and its adapter's hueco and fixed types
    // (getPageSize() 42 and 43).
    public final int typeComments = 5 + 39;
    // The article's comment count once read by the comments cell ("" until then).
    public String numComments = "";
    // View type of the recommendation widget cell, after the comments cell's.
    public final int typeRecommendations = 5 + 40;
    // The bound recommendation widget cell, told of the article's scrolling to load the items that come into view.
    public TaboolaViewHolder recommendationsHolder;
    // The body's last text cell (getCells), under which the article's wall stands.
    public Object lastTextCell;

    public CmsItemDetailFragment2() {
    }

    /**
     * A null item with a url loads the article from the url. Arguments are those of
     * BaseNoticiaDetailFragment.createArguments.
     */
    public static CmsItemDetailFragment2 newInstance(NewsItem item, String url, String nextTitle, String previousTitle,
                                                     boolean autoLoad, String section, String from) {
        CmsItemDetailFragment2 fragment = new CmsItemDetailFragment2();
        fragment.setArguments(BaseNoticiaDetailFragment.createArguments(item, url, nextTitle, previousTitle, autoLoad, section, from));
        return fragment;
    }

    /**
     * Opens a CMS url in its own detail screen, as a tag link (request code 3).
     */
    public static void openSingleDetail(Activity activity, String url) {
        Intent intent = new Intent(activity, CMSSingleDetailActivity.class);
        intent.putExtra("arg_url_cms_item", url);
        intent.putExtra("arg_from", "from_tag");
        ActivityCompat.startActivityForResult(activity, intent, 3, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is preferred over the activity as the listener.
        Fragment parent = getParentFragment();
        if (parent instanceof NoticiaActionListener) {
            detailListener = (NoticiaActionListener) parent;
        } else if (context instanceof NoticiaActionListener) {
            detailListener = (NoticiaActionListener) context;
        }
    }

    @Override
    public void onDetach() {
        detailListener = null;
        super.onDetach();
    }

    /**
     * The toolbar's save action (R.id.action_fav) reaches the shown page, as in the app's other article screens.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_fav && isAdded()) {
            addToFavs();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the article's JSON and hands it with the article to the listener, which saves the article or, when it is
     * already saved, removes it (NoticiaDetailFragment.addToFavs).
     */
    private void addToFavs() {
        if (cmsItem != null && !TextUtils.isEmpty(cmsItem.getLink())) {
            String urlJson = Utils.htmlToJsonNoticia(getContext(), cmsItem.getLink());
            if (getContext() != null && !TextUtils.isEmpty(urlJson)) {
                RemoteLoader.Companion.getInstance(getContext()).load(urlJson, true, new LoadListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (detailListener != null) {
                            detailListener.onCategoryChosen(cmsItem, data);
                        }
                    }

                    @Override
                    public void onFailure2(VolleyError error) {
                    }
                });
            }
        }
    }

    /**
     * An image tap opens the host's zoom of the image.
     */
    @Override
    public void onNoticiaImageClick(View view, ConfigModel mainImage) {
        if (detailListener != null) {
            detailListener.onItemClicked(view, mainImage);
        }
    }

    @Override
    public int getDefaultLayoutMode() {
        // The layout mode is the stored font-size preference, 0 when it has never been set.
        return androidx.preference.PreferenceManager.getDefaultSharedPreferences(requireContext()).getInt("shared_font_size", 0);
    }

    public NewsItem getItem() {
        return cmsItem;
    }

    public final StickyBannerController getAdManager() {
        if (adManager == null) {
            adManager = StickyBannerController.create(getView());
        }
        return adManager;
    }

    public boolean isSubscriber() {
        return Utils.checkIsPremiumUser(getContext());
    }

    public boolean isSignwallEnabled() {
        return cmsItem != null && Utils.isSignwallType(getContext(), cmsItem.getAccessType());
    }

    public String getContentType() {
        if (cmsItem != null && cmsItem.getRating() != null) {
            return "critica";
        }
        return "noticia";
    }

    /**
     * Subscriber first, then premium, then signwall; special items get the "_especial" variants.
     */
    public String getPageType() {
        if (isSubscriber()) {
            return PAGE_TYPE_SUBSCRIBER;
        }
        NewsItem item = getItem();
        if (item == null) {
            return PAGE_TYPE;
        }
        if (item.isPremium()) {
            return item.isSpecial() ? PAGE_TYPE_PREMIUM_SPECIAL : PAGE_TYPE_PREMIUM;
        }
        if (isSignwallEnabled()) {
            return item.isSpecial() ? PAGE_TYPE_SIGNWALL_SPECIAL : PAGE_TYPE_SIGNWALL;
        }
        return item.isSpecial() ? PAGE_TYPE_SPECIAL : PAGE_TYPE;
    }

    /**
     * The section id split at "/" into at most seven cleaned analytics levels; missing levels
     * stay null.
     */
    public String[] getSectionPath() {
        String[] sections = new String[7];
        String sectionId = cmsItem != null ? cmsItem.getSectionId() : null;
        if (!TextUtils.isEmpty(sectionId)) {
            String[] parts = sectionId.split("/");
            for (int i = 0; i < parts.length && i < sections.length; i++) {
                sections[i] = Utils.cleanText(parts[i]);
            }
        }
        return sections;
    }

    /**
     * "imagenes", "videos", both joined with "|", or null for an item without images or videos.
     */
    public String getMediaType() {
        int images = 0;
        int videos = 0;
        Map<String, Multimedia> multimedia = cmsItem != null ? cmsItem.getMultimedia() : null;
        if (multimedia != null) {
            for (Multimedia media : multimedia.values()) {
                if (media instanceof MultimediaImage) {
                    images++;
                } else if (media instanceof MultimediaVideo) {
                    videos++;
                }
            }
        }
        if (images > 0 && videos > 0) {
            return "imagenes|videos";
        } else if (images > 0) {
            return "imagenes";
        } else if (videos > 0) {
            return "videos";
        }
        return null;
    }

    /**
     * The body's text cells (IntegerStringHolder paragraphs) in the app's text cell, as the album detail
     * (AlbumDetailFragment2.createTextHolder) builds them; a null section id gives the standard layout.
     */
    @Override
    public RecyclerView.ViewHolder createTextHolder(ViewGroup parent, int viewType) {
        String sectionId = cmsItem.getSectionId();
        return new TextCellViewHolder(LayoutInflater.from(parent.getContext()).inflate(sectionId != null && sectionId.contains("yodona")
                ? R.layout.noticia_detail_text_cell_yodona : R.layout.noticia_detail_text_cell, parent, false), sectionId);
    }

    /**
     * The article's wall stands under its last text cell, as getPageType tells the cases apart: a premium article
     * shows the static paywall, a registered-only one the signwall while the reader is logged out (a subscriber sees
     * neither), and the Piano gradient shows once a Piano template was received. Every field is set on each bind,
     * since holders are recycled.
     */
    @Override
    public void bindTextHolder(com.ue.projects.framework.uecoreeditorial.holders.noticias.TextCellViewHolder holder, int position, CMSCell item) {
        if (holder instanceof TextCellViewHolder) {
            TextCellViewHolder textHolder = (TextCellViewHolder) holder;
            String pageType = getPageType();
            boolean lastText = item != null && item == lastTextCell;
            textHolder.staticPaywall = lastText && pageType.startsWith(PAGE_TYPE_PREMIUM);
            textHolder.signwallPaywall = lastText && pageType.startsWith(PAGE_TYPE_SIGNWALL) && !UERegistroManager.isLoggedIn(getContext());
            textHolder.showPianoGradient = lastText && pianoEnabled;
            textHolder.paywallTracker = cmsItem;
            textHolder.paywallSession = this;
            textHolder.paywallPresenter = subscriptionListener != null ? subscriptionListener
                    : getActivity() instanceof ItemSource ? (ItemSource) getActivity() : null;
            textHolder.signwallHelper = getActivity() instanceof AdsListener ? (AdsListener) getActivity() : null;
        }
        super.bindTextHolder(holder, position, item);
    }

    /**
     * A registered-only article is read without its normalized text while the reader must still sign in (logged out
     * and no subscriber): createCmsItem then parses the plain text the signwall cuts.
     */
    @Override
    public boolean isRestrictedUrl(String body) {
        try {
            return Utils.isSignwallType(getContext(), new JSONObject(body).optString("tipoAcceso"))
                    && !isSubscriber() && !UERegistroManager.isLoggedIn(getContext());
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Opens the comments screen of the shown article.
     */
    public void openComments() {
        if (getActivity() == null || cmsItem == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), ComentariosDetailActivity.class);
        intent.putExtra("toolbar_subtitle_key", cmsItem.getTitulo());
        intent.putExtra("published", cmsItem.getFirstPublishedAt());
        if (cmsItem instanceof Article2) {
            Article2 article = (Article2) cmsItem;
            intent.putExtra("comments_id_key", article.getCodeComments());
            Integer ttl = article.getTtlComments();
            intent.putExtra("ttlComments", ttl != null ? ttl : 0);
        }
        startActivity(intent);
    }

    /**
     * The article's cells end with the comments cell (its button opens the comments screen) when the article has a
     * comments code, as the app's other article screen (NoticiaDetailFragment.getCellsList) adds it.
     */
    @Override
    public List getCells() {
        List cells = super.getCells();
        lastTextCell = null;
        for (Object cell : cells) {
            if (cell instanceof IntegerStringHolder) {
                lastTextCell = cell;
            }
        }
        if (getDetailContent() != null && !TextUtils.isEmpty(getDetailContent().getCodeComments())) {
            cells.add(new CommentsCMSItem(cmsItem.getId(), cmsItem.getLink()));
        }
        // Then the recommendation widget where the master enables it (config.taboola), on a premium article only for a
        // subscriber, as NoticiaDetailFragment adds it; the classic widget has no cell here.
        if (AdHelper.isTaboolaEnable(getContext()) && cmsItem != null && (isSubscriber() || !cmsItem.isPremium())) {
            TaboolaCMSItem recommendations = TaboolaUtils.INSTANCE.getTaboolaItemFromMaster(getContext(), cmsItem.getLink(),
                    cmsItem.getLink(), isSubscriber());
            if (recommendations != null && !recommendations.isTaboolaClassic()) {
                cells.add(recommendations);
            }
        }
        return cells;
    }

    @Override
    public int getItemViewType(int position, CMSCell listItem) {
        if (listItem instanceof TaboolaCMSItem) {
            return typeRecommendations;
        }
        return listItem instanceof CommentsCMSItem ? typeComments : super.getItemViewType(position, listItem);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderByType(ViewGroup parent, int type) {
        if (type == typeRecommendations) {
            return TaboolaViewHolder.onCreateViewHolder(this, parent);
        }
        return type == typeComments ? CommentsViewHolder.onCreateViewHolder(parent, cmsItem.getSectionId()) : super.createViewHolderByType(parent, type);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int type, CMSCell item) {
        if (viewHolder instanceof CommentsViewHolder) {
            ((CommentsViewHolder) viewHolder).onBindViewHolderComments(item, this);
            return;
        }
        if (viewHolder instanceof TaboolaViewHolder) {
            // Binding fetches the recommendations.
            recommendationsHolder = (TaboolaViewHolder) viewHolder;
            recommendationsHolder.onBindViewHolder(item);
            return;
        }
        super.bindViewHolder(viewHolder, type, item);
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (recommendationsHolder != null) {
            recommendationsHolder.onScrollChanged();
        }
    }

    @Override
    public void onItemClickListener() {
        openComments();
    }

    @Override
    public String getNumComments() {
        return numComments;
    }

    @Override
    public void updateNumComments(String numComments) {
        this.numComments = numComments;
    }

    /**
     * Only the live-match comments button (CommentsViewHolder.onBindViewHolder) passes a url; the article's cell does not.
     */
    @Override
    public void onCommentClick(String url) {
    }

    /**
     * A link whose CMS request failed is opened as a web page instead.
     */
    public void handleFailure(String url) {
        if (getActivity() != null) {
            Utils.openURL(getActivity(), url, getView());
        }
    }

    /**
     * A linked article whose detail could not be loaded is opened as a web page instead.
     */
    public void onDetailLoadFailed(String url) {
        handleFailure(url);
    }
}
