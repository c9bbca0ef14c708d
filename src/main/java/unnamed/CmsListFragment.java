/*
 * Shows a section front as a RecyclerView list of news items mixed with ad slots, picking a view
 * type per item, creating the matching holder and binding it. One autoplay video per list is
 * tracked through playingVideoPosition and playingVideoHolder, which bindListNews claims and
 * releaseVideo clears. sectionIndexMap maps section names to list indices; populateList and
 * setItems fill it, and sectionOfItem, canBindPair, shouldShowDivider, isBelowHeader and
 * getViewType read it to place headers and dividers. Read state comes from a local database
 * through loadCacheData and is invalidated by onPause and newAdListener. The lifecycle methods
 * build a menu item from the arguments when none is given, reload content after ten minutes away,
 * and send screen and time-on-front analytics.
 */
package unnamed;

import androidx.preference.PreferenceManager;
import com.ue.projects.framework.uecoreeditorial.video.PlayedVideo;
import com.ue.projects.framework.uecoreeditorial.video.PlayedVideos;
import com.gi.elmundo.main.configuration.MenuConfiguration;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import kotlin.Unit;
import com.gi.elmundo.main.util.Inflate;
import com.gi.elmundo.main.utils.Utils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.gi.elmundo.main.activities.PurchaseActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;

public class CmsListFragment extends CmsListFragment2<AdSlotConfig> implements View.OnClickListener, FullscreenListener, ContainerProvider {
    /**
     * Ids returned by the cache manager's getFavoriteIds, replaced as a whole by each
     * loadCacheData call; isItemRead tests membership here.
     */
    public ArrayList readItemIds;
    // The list fragment that last finished onViewCreated.
    public static CmsListFragment instance;
    /**
     * Set in onAttach only when the host context implements the interface, and cleared in
     * onDetach; onClick forwards clicked views to it.
     */
    public ViewAttachListener viewAttachListener;
    /**
     * Insertion-ordered map from section name to an index that bounds that section: populateList
     * resets it to the single "Portada" entry and setItems appends one entry per loaded batch, so
     * iteration order is the order sections were added.
     */
    public final LinkedHashMap sectionIndexMap = new LinkedHashMap<>();
    /**
     * Taken from the host context in onAttach when it implements the callback, cleared in
     * onDetach, and handed to video card holders in bindVideoCard.
     */
    public PlayerCallback playerCallback;
    /**
     * Holder of the item chosen to autoplay; paired with playingVideoPosition, where -1 means no
     * item has claimed autoplay yet.
     */
    public NewsViewHolder2 playingVideoHolder;
    public int playingVideoPosition = -1;
    /**
     * Found in onCreateView and passed to each PortadillaItemHolder as its floating video
     * container.
     */
    public ViewGroup floatingVideoContainer;
    public View emptyLayout;
    /**
     * fromTag, nameTag, contentType and cmsListFrom are read from the fragment arguments in
     * onCreate; cmsListFrom equal to "my_section" changes which holder the create methods pick for
     * view types 104, 304 and 504.
     */
    public boolean fromTag = false;
    public String nameTag = "";
    public String contentType;
    public String cmsListFrom = "";
    public StickyBannerController listHelper;
    /**
     * View type codes assigned in onCreate (8 to 16); static, so every instance shares them, and
     * createHolder and getViewType compare against them.
     */
    public static int articleViewType;
    public static int opinionViewType;
    public static int albumViewType;
    public static int videoViewType;
    public static int videoHeaderViewType;
    public static int portadillaViewType;
    public static int breakingViewType;
    public static int livefeedViewType;
    public static int webviewGraphViewType;
    /**
     * From the "time_portadilla_start" argument; when true, onCreate stores a start time in
     * preferences and onResume reloads once that start is more than ten minutes old.
     */
    public boolean timedStart;
    public long portadillaStartTime;
    /**
     * Milliseconds of the last onPause, or -1 when no pause is pending; onResume compares it with
     * the current time and then resets it.
     */
    public long lastPauseTime;
    /**
     * True when the last pause happened while an interstitial was loaded or shown; in that case
     * the time-on-front timer is neither logged nor restarted.
     */
    public boolean wasPaused = false;
    /**
     * Start of the current visit to the "Portada" section; onPause turns it into a duration in
     * seconds and clears it.
     */
    public Date resumeTime;
    public String currentSection;
    /**
     * Set by onRefresh, passed as the reload flag to the next screen tracking in runAnalytics,
     * then cleared there.
     */
    public boolean reloadRequested = false;
    /**
     * False forces the next isItemRead to reload read ids from the database.
     */
    public boolean cacheValid = false;
    /**
     * Created on first use by getCacheManager.
     */
    public AppDataManager pageCache = null;
    /**
     * Guard for the single recursive retry inside resolveUrl.
     */
    public boolean canResolve = true;

    /**
     * True when the user has any subscription or, failing that, is logged in; false only when
     * neither holds. onResume and notifyChildrenVisible copy the result into premiumAnnual.
     */
    public static boolean hasConnection() {
        if (!PurchaseFlowHelper.getInstance(ElMundoApplication.getInstance().getApplicationContext()).hasAnySubscription()) {
            Context applicationContext = ElMundoApplication.getInstance().getApplicationContext();
            if (!UERegistroManager.isLoggedIn(applicationContext)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Linear search by id; returns -1 for a null id, a null or empty list, or no match, and the
     * first index when several items share the id.
     */
    public static int indexOfItem(String id, ContentList items) {
        if (items == null || items.isEmpty() || id == null) {
            return -1;
        }

        for (int i = 0; i < items.size(); i++) {
            NewsItem item = items.get(i);
            if (item != null && item.getId() != null && id.equals(item.getId())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Link URL comes first, then the CMS detail screen, then the in-app section. Request code 3
     * matches openSectionLink.
     */
    @Override
    public final void openItem(SectionLink sec) {
        String dest;

        if (getActivity() == null) {
            return;
        }

        int position = sec.position;
        String cmsUrl = sec.cmsUrl;
        if (!TextUtils.isEmpty(sec.getLinkUrl())) {
            dest = sec.getLinkTitle();
            Utils.openURL(getActivity(), sec.getLinkUrl());
        } else if (!TextUtils.isEmpty(cmsUrl)) {
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("arg_url_cms_item", cmsUrl));
            Intent intent = new Intent(getActivity(), CMSSingleDetailActivity.class);
            intent.putExtras(bundle);
            getActivity().startActivityForResult(intent, 3, null);
            dest = "";
        } else {
            dest = sec.getSectionId();
            ((MainContainerActivity) getActivity()).navigateToMenu(sec.getSectionId(), sec.getSectionTitle(), true);
        }

        // The click event is sent only for the front menu item labelled "Portada" and only when
        // the link carries a position; dest is the link title, an empty string for a CMS detail,
        // or the section id.
        if (position != -1 && TextUtils.equals(menuItem.label, "Portada")) {
            HashMap map = new HashMap<>();
            map.put("posicion", String.valueOf(position));
            map.put("destino", dest);
            AnalyticsTracker.sendAnalyticsEvent(getContext(), "botonPortada", map, false);
        }

    }

    /**
     * A null slot counts as not pinned; otherwise the slot's enabled flag decides.
     */
    @Override
    public final boolean isPinned(Object o) {
        AdSlotConfig slot = (AdSlotConfig) o;
        return slot != null && slot.enabled;
    }

    /**
     * A null slot counts as not opaque; otherwise the slot's fluid flag decides.
     */
    @Override
    public final boolean isOpaque(Object o) {
        AdSlotConfig slot = (AdSlotConfig) o;
        return slot != null && slot.fluid;
    }

    /**
     * An item is accepted only when all hold: it is not a video, or it is a video with a playable
     * video and a non-empty link; its link is set to open in a web view neither internally nor
     * externally; it is not a web-type item; and the URL checked for support is supported. A
     * redirect item with a non-empty redirect link is checked by that link, any other item by its
     * plain link.
     */
    @Override
    public final boolean acceptsItem(NewsItem item) {
        boolean isVideo = TextUtils.equals(item.getType(), "video");
        boolean hasVideoUrl = item.hasPlayableVideo() && !TextUtils.isEmpty(item.getLink());
        return (!isVideo || hasVideoUrl) &&
                !com.ue.projects.framework.uecoreeditorial.utils.Utils.checkUrlOpenInWebInternally(this.getContext(), item.getLink()) &&
                !com.ue.projects.framework.uecoreeditorial.utils.Utils.checkUrlOpenInWebExternally(this.getContext(), item.getLink()) &&
                !item.isTipoWeb() &&
                Utils.isCMSItemNoticiaSoportada(item.isRedireccion() && !TextUtils.isEmpty(item.getLinkRedireccion()) ? item.getLinkRedireccion() : item.getLink());
    }

    /**
     * The flag is read by runAnalytics so the next tracked screen is reported as a reload.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        reloadRequested = true;
    }

    /**
     * The argument must be a non-null AdSlotConfig because the log line reads its extras first.
     * Returns true only while the fragment is in the foreground and the view holds a banner view
     * that reports itself loaded.
     */
    @Override
    public final boolean onViewLongClick(View view, Object o) {
        AdSlotConfig slot = (AdSlotConfig) o;
        Log.d("AUTORELOAD_ADS", "isHuecoLoaded: " + slot.slotType + " p=" + slot.getExtrasBundle().get("p"));
        return !isBackground && view != null && view.findViewById(R.id.bannerview) != null
                && ((UEBannerView) view.findViewById(R.id.bannerview)).isLoaded();
    }

    /**
     * Registers the scroll listener that follows the playing video, then records this fragment as
     * the static instance.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        SwipeRefreshLayout sr = this.swipeRefresh;
        if (sr != null) {
            sr.setColorSchemeResources(R.color.elmundo_white);
        }

        this.recyclerView2.addOnScrollListener(new VideoScrollListener(this));

        instance = this;
    }

    /**
     * The clicked view's tag must be an Integer adapter position; it is mapped through
     * getFixedIndex to an item index, and the view is forwarded only when an item exists there.
     */
    @Override
    public void onClick(View v) {
        Utils.preventMultiClick(v);
        if (adapter != null) {

            int pos = (Integer) v.getTag();
            if (itemList.get(adapter.getFixedIndex(pos)) != null) {
                viewAttachListener.onViewAttached(v);
            }
        }
    }

    /**
     * True for links that are set to open in an external browser.
     */
    @Override
    public final boolean isNavigable(String link) {
        return com.ue.projects.framework.uecoreeditorial.utils.Utils.checkUrlOpenInWebExternally(getContext(), link);
    }

    /**
     * Internal links are opened here, in a menu section, a subsection or an external URL, and null
     * is returned so the caller does nothing more. Other URLs come back with the extra params added.
     */
    @Override
    public final String resolveUrl(String url) {
        // A portal URL gets two passes: when the native lookup finds no element, canResolve is set
        // false and the method calls itself once, which skips this branch, resets canResolve and
        // returns the URL with the extra params added.
        if (this.canResolve && Utils.isFromPortal(url)) {
            com.ue.projects.framework.uecoreeditorial.parser.urlToTab.UrlElement result = com.ue.projects.framework.uecoreeditorial.utils.EnlacesURL.Companion.getInstance().getNativeFromUrl(this.getContext(), url);
            boolean b = false;
            if (result != null) {
                String section = result.getIdTab();
                String subSection = result.getIdParent();
                // The condition groups as (activity present and section non-empty) or subsection
                // non-empty. Navigation tries the section tab first, then the menu, and opens the
                // URL itself only when neither call reports success.
                if (this.getActivity() != null && !TextUtils.isEmpty(section) || !TextUtils.isEmpty(subSection)) {
                    b = ((MainContainerActivity) this.getActivity()).goToSectionTabFromUrl(subSection, section, null);
                    if (!b) {
                        b = ((MainContainerActivity) this.getActivity()).navigateToMenu(subSection, section, false);
                    }
                }

                if (!b) {
                    Utils.openURL(this.getActivity(), url);
                }

                return null;
            }

            this.canResolve = false;
            return this.resolveUrl(url);
        }

        this.canResolve = true;
        return Utils.addExtraParamsToUrl(url);
    }

    /**
     * Picks the video that drives the click listener, binds the holder by type, then decides
     * whether this position claims autoplay; the claim is kept in playingVideoPosition and
     * playingVideoHolder for updateVisibleVideo and releaseVideo.
     */
    @Override
    public void bindListNews(NewsViewHolder2 nvh, int pos, NewsItem item, CmsListFragment2 listener) {
        MultimediaVideo update = null;

        // For video items every multimedia value is scanned and the last MultimediaVideo found
        // wins.
        if ("video".equals(item.getType()) && item.getMultimedia() != null && !item.getMultimedia().isEmpty()) {
            for (Multimedia m : (Collection<Multimedia>) item.getMultimedia().values()) {
                if (m instanceof MultimediaVideo) {
                    update = (MultimediaVideo) m;
                }
            }

        }

        // Without an embedded video, a redirect link to the fixed video host builds a stand-alone
        // video from the id extracted from that link, the item title and the plain link as
        // external URL.
        if (update == null && !TextUtils.isEmpty(item.getLinkRedireccion())) {

            String dfp_url = item.getLinkRedireccion();
            if (dfp_url != null && dfp_url.contains("videos.sportsdaily.example")) {
                update = new MultimediaVideo(0);
                update.setVideoId(Utils.getNativeVideoId(item.getLinkRedireccion()));
                update.setTitle(item.getTitulo());
                update.setExternalUrl(item.getLink());
            }

        }

        // Both lookups run the same autoplay search; video drives the autoplay claim below, while
        // youTube becomes the built video when there is one and otherwise keeps the autoplay
        // result.
        MultimediaVideo video = ScreenUtils.findAutoplayVideo(nvh.getContext(), item);
        MultimediaVideo youTube = ScreenUtils.findAutoplayVideo(nvh.getContext(), item);
        if (update != null || youTube == null) {
            youTube = update;
        }

        // With any video found, clicks go through a video-aware listener; otherwise the list's own
        // listener is used.
        ItemClickListener2 cl = listener;
        if (youTube != null) {
            cl = new VideoItemClickListener(this, video, pos, nvh, youTube);
        }

        // Portadilla holders get the fullscreen and floating containers and this fragment before
        // binding, so an embedded player can move between them.
        if (nvh instanceof PortadillaItemHolder) {
            PortadillaItemHolder holder = (PortadillaItemHolder) nvh;
            holder.embedContainer = this.getFullscreenContainer();
            holder.floatingContainer = this.floatingVideoContainer;
            holder.itemType = this;
        }

        if (nvh instanceof PortadillaChannelItemViewHolder) {
            ((PortadillaChannelItemViewHolder) nvh).bind(nvh.getContext(), pos, item, cl, this.shouldShowDivider(pos, item), this.isItemRead(item.getId()), this.newAdListener());
        } else if (nvh instanceof PortadillaItemHolder) {
            ((PortadillaItemHolder) nvh).bindItemWithBookmark(nvh.getContext(), pos, item, cl, this.shouldShowDivider(pos, item), this.isItemRead(item.getId()), this.newAdListener());
        }


        // Autoplay is allowed by default when the video has been played fewer than once; an active
        // autoplay config raises that limit to its configured count.
        if (video != null) {
            Context ctx = this.getContext();
            String videoUrl = video.getVideoId();
            if (ctx != null &&
                    videoUrl != null) {
                int adError = 1;
                UeConfig mcc = MasterManager.loadFromPreferences(ctx).getConfig();
                if (mcc != null) {
                    UEAutoplayConfig adConfig = mcc.getAutoplayConfig();
                    if (adConfig != null && adConfig.getActivate()) {
                        adError = adConfig.getTimes();
                    }

                }

                // Played videos are stored as Gson JSON under "played_videos". Example: with a
                // limit of 3, an entry for the same id with 3 plays cancels autoplay, while one
                // with 2 plays does not.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
                String playedVideoJson = prefs != null ? prefs.getString("played_videos", null) : null;

                boolean adCancelled = false;
                if (playedVideoJson != null) {
                    PlayedVideos playedVideos = new Gson().fromJson(playedVideoJson, PlayedVideos.class);
                    List playedList = playedVideos != null ? playedVideos.getList() : null;
                    if (playedList != null) {

                        Iterator it = playedVideos.getList().iterator();

                        while (it.hasNext()) {
                            PlayedVideo mcp = (PlayedVideo) it.next();
                            if (StringUtils3.areEqual(mcp.getIdVideo(), videoUrl) && mcp.getTimes() >= adError) {
                                adCancelled = true;
                                break;
                            }
                        }
                    }
                }


                if (!adCancelled) {

                    // The first eligible position bound claims autoplay and returns; later
                    // eligible items do not replace it.
                    if (this.playingVideoPosition == -1) {
                        this.playingVideoPosition = pos;
                        this.playingVideoHolder = nvh;
                        return;
                    }
                }
            }
        }

        // Rebinding the already claimed position swaps in the new holder so the claim follows the
        // recycled view; every other position leaves the claim as it is.
        if (this.playingVideoPosition != pos) {
            return;
        }

        this.playingVideoPosition = pos;
        this.playingVideoHolder = nvh;
    }

    /**
     * The holder must be an OpinionItemViewHolder; the trailing false is passed unchanged to its
     * bind method.
     */
    @Override
    public void bindNewsCard(NewsCardViewHolder holder, int pos, NewsItem item, CmsListFragment2 listener) {
        ((OpinionItemViewHolder) holder).bind(pos, item, listener, this.shouldShowDivider(pos, item), this.isItemRead(item.getId()), this.newAdListener(), false);
    }

    /**
     * Channel holders bind with the holder's context and any other holder is cast to
     * PortadillaItemHolder2 with the fragment's context; both get the divider, read state and ad
     * listener.
     */
    @Override
    public void bindCard(int pos, CmsListItemViewHolder holder, NewsItem item, CmsListFragment2 listener) {
        if (holder instanceof ChannelItemViewHolder) {
            ((ChannelItemViewHolder) holder).bindWithBookmark(holder.getContext(), pos, item, listener, this.shouldShowDivider(pos, item), this.isItemRead(item.getId()), this.newAdListener());
        } else {
            ((PortadillaItemHolder2) holder).bindWithBookmark(this.getContext(), pos, item, listener, this.shouldShowDivider(pos, item), this.isItemRead(item.getId()), this.newAdListener());
        }

    }

    /**
     * For HTML widgets, when the analytics tracker is the app's own Firebase tracker, a copy of
     * the widget is bound with "[udid]" and "[appid]" replaced in all four URL fields; any other
     * module, or any other tracker, binds unchanged.
     */
    @Override
    public final void bindPageItem(HomeWidgetCell holder, int pos, ListEntry module, ItemClickListener2 listener) {
        if (module instanceof HtmlWidget) {
            Object identity = com.ue.projects.framework.ueanalitica.manager.UETrackingManager.getInstance().getFirebaseTracker();
            if (identity instanceof com.gi.elmundo.main.analitica.EMFirebaseTracker) {
                String udid = ((com.gi.elmundo.main.analitica.EMFirebaseTracker) identity).getUdid();
                String appId = ElMundoApplication.getInstance().getAppId();
                HtmlWidget template = (HtmlWidget) module;
                String url = template.urlMobile.replace("[udid]", udid).replace("[appid]", appId);
                String clickUrl = template.urlTablet.replace("[udid]", udid).replace("[appid]", appId);
                String impressionUrl = template.urlMobileDark.replace("[udid]", udid).replace("[appid]", appId);
                String viewUrl = template.urlTabletDark.replace("[udid]", udid).replace("[appid]", appId);
                super.bindPageItem(holder, pos, new HtmlWidget(template.position, template.countForDfp, template.identifierOrigin,
                        url, clickUrl, impressionUrl, viewUrl, template.heightMobile, template.heightTablet), listener);
                return;
            }
        }
        super.bindPageItem(holder, pos, module, listener);
    }

    /**
     * The richer holder type gets the activity, the list's section id, this fragment as listener
     * and fullscreen handler, and the player callback; other holders bind only the content and
     * this fragment.
     */
    @Override
    public final void bindVideoCard(BaseViewHolder3 holder, ImageTag cont, MultimediaVideo video) {
        if (holder instanceof DailymotionViewHolder) {
            ((DailymotionViewHolder) holder).bind(this.getActivity(), cont, video, null, null, null, itemList.sectionId, this, this.playerCallback, this);
        } else {
            holder.bind(cont, this);
        }

    }

    @Override
    public final void bindPlayer(BaseViewHolder holder, int pos, VideoEmbed embed, MultimediaVideo video, NewsItem item) {
        // The item's section id is split on "/" and its first two segments are passed as the two
        // arguments after the title. Example: "deportes/futbol" gives "deportes" and "futbol", and
        // a section id without "/" gives "deportes" and null.
        if (holder instanceof YoutubeCellViewHolder) {
            String youTubeVideo = item.getSectionId();
            String twitterUsername = null;
            String instagramPost;
            if (youTubeVideo != null && !TextUtils.isEmpty(item.getSectionId())) {
                String[] videoData = item.getSectionId().split("/");
                twitterUsername = videoData.length > 0 ? videoData[0] : null;
                instagramPost = videoData.length > 1 ? videoData[1] : null;
            } else {
                instagramPost = null;
            }

            ((YoutubeCellViewHolder) holder).bindItem(pos, embed, video.getCategoria(), video.getProvider(), video.getTitle(), item, item.getTitulo(), twitterUsername,
                    instagramPost, item.getLink(), null, false, this, video.isLiveStream(), item.getId(), video.getAuthor(),
                    video.getDate());
        } else {
            holder.bindVideo(embed, new ActionAdapter(8, this));
        }

    }

    /**
     * Web-graph holders are bound from the first of two video lookups that finds a video; when
     * both find one the holder is bound twice and the second lookup's embed data wins. An item
     * with neither video leaves the holder unbound.
     */
    @Override
    public void bindEntry(int pos, NewsItem item, androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        if (holder instanceof GraphicWebViewHolder) {
            EmbedData image = null;

            MultimediaVideo video = ScreenUtils.findTwitchVideo(item);
            if (video != null) {
                image = ScreenUtils.buildEmbedData(item.getCintillo(), item.getTitulo(), video.getVideoId(), video.getChannelId(), video.getProvider(), video.getAutoplay());
                ((GraphicWebViewHolder) holder).bind(image, item, null, 0);
            }

            MultimediaVideo videoUpdate = ScreenUtils.findVimeoVideo(item);
            if (videoUpdate != null) {
                image = ScreenUtils.buildVideoEmbed(item.getCintillo(), item.getTitulo(), videoUpdate.getVideoId(), videoUpdate.getProvider(), videoUpdate.getAutoplay());
                ((GraphicWebViewHolder) holder).bind(image, item, null, 0);
            }

        } else {
            super.bindEntry(pos, item, holder);
        }

    }

    @Override
    public final void bindBlock(int pos, NewsItem item, androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        // Id-to-read map for the block's child items, handed to the carousel adapter so each card
        // can show its read state.
        HashMap itemsMap = new HashMap<>();

        if (item instanceof BlockInfo) {
            List articleInfo = ((BlockInfo) item).items;
            if (articleInfo != null && !articleInfo.isEmpty()) {
                for (NewsItem i : ((List<NewsItem>) ((BlockInfo) item).items)) {
                    boolean isRead = this.isItemRead(i.getId());
                    itemsMap.put(i.getId(), isRead);
                }

            }
        }

        // The holder must be a CarouselViewHolder. For block items the horizontal layout manager
        // and a new adapter are set on every bind.
        CarouselViewHolder carousel = (CarouselViewHolder) holder;
        ActionWrapper adListener = this.newAdListener();
        boolean showDivider = this.shouldShowDivider(pos, item);
        RecyclerView recycler = carousel.contentView;
        if (item instanceof BlockInfo) {
            if (recycler != null) {
                recycler.setLayoutManager(new LinearLayoutManager(carousel.itemView.getContext(), RecyclerView.HORIZONTAL, false));
            }
            FeedAdapter carouselAdapter = new FeedAdapter(((BlockInfo) item).items, carousel.listener, carousel.position, itemsMap, adListener);
            if (recycler != null) {
                recycler.setAdapter(carouselAdapter);
            }
            com.google.android.material.divider.MaterialDividerItemDecoration decoration = new com.google.android.material.divider.MaterialDividerItemDecoration(carousel.itemView.getContext(), com.google.android.material.divider.MaterialDividerItemDecoration.HORIZONTAL);
            decoration.setLastItemDecorated(false);
            int color = carousel.itemView.getContext().getColor(R.color.divider_menu);
            decoration.setDividerColor(color);
            // The divider decoration is added only while the carousel has none, so rebinding a
            // recycled holder does not stack dividers.
            if (recycler != null && recycler.getItemDecorationCount() == 0) {
                recycler.addItemDecoration(decoration);
            }
            View bottomDivider = carousel.dividerView;
            if (bottomDivider != null) {
                // The bottom divider is hidden when shouldShowDivider is true and shown otherwise.
                bottomDivider.setVisibility(showDivider ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Loads the ad configuration for this menu key and screen, using the menu item hint as the
     * page URL or a fixed default when the hint is empty; the callback records each interstitial
     * shown.
     */
    public final void loadAdsConfig() {
        if (getActivity() != null && menuItem != null) {
            AdManager cg = AdManager.getInstance();
            FragmentActivity activity = this.getActivity();
            MenuItem2 item = this.menuItem;
            cg.loadConfig(activity, item.key, item.screen, !TextUtils.isEmpty(item.hint) ? this.menuItem.hint : "https://www.newspaper.example", () -> com.ue.projects.framework.uecoreeditorial.utils.UEUserEngagementManager.INSTANCE.recordInterstitialShown());
        }

    }


    /**
     * Clears the interstitial interaction flag, refreshes premiumAnnual from hasConnection, stops
     * any playing video and reloads the list content; onResume calls it after ten minutes away.
     */
    @Override
    public void notifyChildrenVisible() {
        if (com.ue.projects.framework.dfplibrary.dfp.interstitial.InterstitialDFPSingleton.getInstance().isInteractionArea()) {
            com.ue.projects.framework.dfplibrary.dfp.interstitial.InterstitialDFPSingleton.getInstance().setInteractionArea(false);
        }

        if (getContext() == null) {
            return;
        }

        boolean connection_purchase = hasConnection();

        if (premiumAnnual != connection_purchase) {
            premiumAnnual = connection_purchase;
        }

        releaseVideo();
        loadContent();
    }

    /**
     * The clicked view is tagged with the menu item before the superclass handles it, and any
     * exception from that handling is printed and swallowed.
     */
    @Override
    public final void onItemClick(View cont, int pos) {
        cont.setTag(menuItem);

        try {
            super.onItemClick(cont, pos);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onBindHeader(View cont) {
        UEBannerView banner = (UEBannerView) cont.findViewById(R.id.bannerview);
    }

    @Override
    public final void onBindFooter(View cont) {
        UEBannerView banner = (UEBannerView) cont.findViewById(R.id.bannerview);
    }

    /**
     * Dispatch order: video type gives a YouTube cell (header variant for videoHeaderViewType)
     * when Google Play services are available, else a base holder; article, portadilla, breaking
     * and 100 to 299 go to createNewsHolder; opinion and 300 to 499 to createNewsCard; album and
     * 500 to 699 to createCardHolder; the web-graph type gets GraphicWebViewHolder; everything
     * else goes to the superclass. Example: 304 reaches createNewsCard.
     */
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        return viewType == CmsListFragment.videoViewType ? (Utils.isGmsAvailable(parent.getContext()) ? YoutubeCellViewHolder.create(parent, false) : BaseViewHolder.create(parent)) :
                (viewType == CmsListFragment.videoHeaderViewType ? (Utils.isGmsAvailable(parent.getContext()) ? YoutubeCellViewHolder.create(parent, true) : BaseViewHolder.create(parent)) :
                        (viewType != CmsListFragment.articleViewType && (viewType < 100 || viewType >= 300) && viewType != CmsListFragment.portadillaViewType && viewType != CmsListFragment.breakingViewType ? (viewType != CmsListFragment.opinionViewType && (viewType < 300 || viewType >= 500) ? (viewType != CmsListFragment.albumViewType && (viewType < 500 || viewType >= 700) ? (viewType == CmsListFragment.webviewGraphViewType ? new GraphicWebViewHolder(Inflate.inflate(parent.getContext(), R.layout.ue_cell_webview_graph, parent)) : super.createHolder(parent, viewType)) : this.createCardHolder(parent, viewType)) : this.createNewsCard(parent, viewType)) : this.createNewsHolder(parent, viewType)));
    }

    /**
     * 204 always gives the channel holder, 104 gives it unless cmsListFrom is "my_section", and
     * every other type gives a PortadillaItemHolder. Example: 104 from "my_section" gives
     * PortadillaItemHolder.
     */
    @Override
    public NewsViewHolder2 createNewsHolder(ViewGroup parent, int viewType) {
        if (viewType != 204) {
            if (viewType != 104) {
                return PortadillaItemHolder.createHolder(parent, viewType);
            }

            if (this.cmsListFrom != null && this.cmsListFrom.equals("my_section")) {
                return PortadillaItemHolder.createHolder(parent, viewType);
            }
        }

        return PortadillaChannelItemViewHolder.create(parent, viewType, "economia");
    }

    /**
     * 404 always gives the channel-style opinion holder and 304 gives it unless cmsListFrom is
     * "my_section"; other types inflate the opinion layout, using the header layout for
     * opinionViewType or any type ChannelViewTypes treats as a header.
     */
    @Override
    public NewsCardViewHolder createNewsCard(ViewGroup parent, int viewType) {
        if (viewType != 404) {
            if (viewType == 304) {
                if (this.cmsListFrom == null || !this.cmsListFrom.equals("my_section")) {
                    return OpinionItemViewHolder.create(parent, viewType, "economia");
                }
            }

            return viewType != CmsListFragment.opinionViewType && !ChannelViewTypes.isHeaderType(viewType) ? new OpinionItemViewHolder(Inflate.inflate(parent.getContext(), R.layout.portadilla_opinion_item, parent), false) :
                    new OpinionItemViewHolder(Inflate.inflate(parent.getContext(), R.layout.portadilla_header_opinion_item, parent), true);
        }

        return OpinionItemViewHolder.create(parent, viewType, "economia");
    }

    /**
     * Same rule as createNewsCard for album cards: 604 always, and 504 outside "my_section", give
     * the channel holder; otherwise the album layout is inflated, in its header variant for
     * albumViewType or header types.
     */
    @Override
    public CmsListItemViewHolder createCardHolder(ViewGroup parent, int viewType) {
        if (viewType != 604) {
            if (viewType == 504) {
                if (this.cmsListFrom == null || !this.cmsListFrom.equals("my_section")) {
                    return ChannelItemViewHolder.create(parent, viewType, "economia");
                }
            }

            return viewType != CmsListFragment.albumViewType && !ChannelViewTypes.isHeaderType(viewType) ? new PortadillaItemHolder2(Inflate.inflate(parent.getContext(), R.layout.portadilla_album_item, parent), false) :
                    new PortadillaItemHolder2(Inflate.inflate(parent.getContext(), R.layout.portadilla_header_album_item, parent), true);
        }

        return ChannelItemViewHolder.create(parent, viewType, "economia");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ue_cms_list;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder createBlockHolder(ViewGroup parent, int iconRes) {
        return new CarouselViewHolder(Inflate.inflate(parent.getContext(), R.layout.portadilla_block_hzt, parent), iconRes, this);
    }

    /**
     * The boolean parameter is passed as the holder's second constructor argument.
     */
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder createVideoHolder(ViewGroup parent, boolean viewType) {
        return new DailymotionViewHolder(ParcelListReader.inflateLayout(parent, R.layout.ue_cell_dailymotion_native, parent, false), viewType, false);
    }

    /**
     * Without Google Play services the YouTube cell cannot be used, so a base holder is returned
     * instead.
     */
    @Override
    public final BaseViewHolder createPlayerHolder(ViewGroup parent, boolean isHeader) {
        if (Utils.isGmsAvailable(parent.getContext())) {
            return new YoutubeCellViewHolder(Inflate.inflate(parent.getContext(), R.layout.em_cell_youtube, parent), isHeader);
        } else {
            return BaseViewHolder.create(parent);
        }
    }

    /**
     * Section header rows; onBindEmpty fills them with the section name.
     */
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder createSpacer(ViewGroup parent) {
        return new SectionViewHolder(Inflate.inflate(parent.getContext(), R.layout.portadilla_section_item, parent));
    }

    /**
     * Items in the "flex_entertaiment_videos" block are titled with the videos string resource;
     * others use the section that contains them according to sectionIndexMap, which may be null.
     */
    @Override
    public void onBindEmpty(int pos, NewsItem item, androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        if (holder instanceof SectionViewHolder) {
            String sectionName = TextUtils.equals(item.getAssignedBlock(), "flex_entertaiment_videos") ? this.getString(R.string.videos_section) : this.sectionOfItem(item);

            MenuLink pl = this.pendingLink;
            if (pl != null) {
                String name = pl.text;
                if (name != null && (name.toLowerCase().contains("econom") || this.pendingLink.text.toLowerCase().contains("econ\u00f3m"))) {
                    int partner = this.pendingLink.itemCount;
                }
            }

            ((SectionViewHolder) holder).bind(sectionName, pos, item);
        }

    }

    /**
     * Reloads read ids from the database whenever cacheValid is false before testing the id.
     */
    public final boolean isItemRead(String id) {
        if (!this.cacheValid) {
            this.loadCacheData();
        }

        return this.readItemIds.contains(id);
    }

    /**
     * Created on first use with the current context and reused afterwards.
     */
    public final AppDataManager getCacheManager() {
        AppDataManager cacheManager = this.pageCache;
        if (cacheManager == null) {
            cacheManager = new AppDataManager(this.getContext());
            this.pageCache = cacheManager;
        }

        return cacheManager;
    }

    /**
     * Forwarded to the host activity only when it implements FullscreenListener; otherwise the
     * call does nothing.
     */
    @Override
    public final void setFullscreen(boolean isVisible, boolean isTransition) {
        if (this.getActivity() instanceof FullscreenListener) {
            ((FullscreenListener) this.getActivity()).setFullscreen(isVisible, isTransition);
        }

    }

    /**
     * Returns the first key, in insertion order, whose stored bound is greater than the item's
     * index, skipping null or empty keys and null values. Example: with {"Portada": 5, "B": 12},
     * index 3 gives "Portada", 7 gives "B", 12 gives null, and an item not in the list (index -1)
     * gives "Portada".
     */
    public final String sectionOfItem(NewsItem item) {
        int index = indexOfItem(item.getId(), this.itemList);
        LinkedHashMap sectionMap = this.sectionIndexMap;
        Iterator keys = sectionMap.keySet().iterator();

        String key;
        Integer sectionIndex;
        do {
            if (!keys.hasNext()) {
                return null;
            }

            key = (String) keys.next();
            sectionIndex = (Integer) sectionMap.getOrDefault(key, -1);
        } while (key == null || key.isEmpty() || sectionIndex == null || index >= sectionIndex);

        return key;
    }

    @Override
    public int densityInt() {
        return 0;
    }

    /**
     * The divider is hidden when hasImage, given the slot's width as its position argument,
     * returns true.
     */
    @Override
    public final void onBindExtra(View cont, Object o) {
        AdSlotConfig slot = (AdSlotConfig) o;
        View divider = cont.findViewById(R.id.divider_item);
        if (divider != null) {
            divider.setVisibility(this.hasImage(slot.width) ? View.GONE : View.VISIBLE);
        }

        // Slot types other than the three native ones are loaded as banners through bindAd.
        if (!slot.slotType.equals("native_content") &&
                !slot.slotType.equals("native_appinstall") &&
                !slot.slotType.equals("native")) {
            this.bindAd((ViewGroup) cont, slot);
            return;
        }

        // Native slots build a request for the slot's ad unit with only the NATIVE type, the
        // slot's session as content URL when set, the slot's extras as targeting, and the global
        // configurator when one is registered.
        if (cont instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) cont;
            AdManager adManager = AdManager.getInstance();
            FragmentActivity activity = getActivity();
            MediaHolder holder = new MediaHolder(this, group, slot, 11, false);
            String adUnitId = slot.primaryId;
            List types = Collections.singletonList(NativeAdType.NATIVE);
            NativeRequestBuilder builder = new NativeRequestBuilder(adUnitId, types);
            String contentUrl = slot.session;
            if (contentUrl != null) {
                builder.setContentUrl(contentUrl);
            }
            slot.getExtrasBundle();
            AdsHelper.applyTargeting(builder, slot.getExtrasBundle());
            RequestConfigurator configurator = AdsConfig.getInstance().requestConfigurator;
            if (configurator != null) {
                configurator.configure(builder);
            }
            NativeRequest request = builder.build();
            MediaHolder callback = new MediaHolder(adManager, holder, slot, activity);
            List adTypes = request.adTypes;
            List customFormatIds = request.customFormatIds;
            Object validation;
            // The request is validated before loading: empty types, custom native without format
            // ids, a banner-only request and a banner without sizes each yield an error. With the
            // single NATIVE type built above none of these apply, so validation succeeds.
            if (adTypes.isEmpty()) {
                validation = new ads_mobile_sdk.m11("Native ad types cannot be empty.", 2);
            } else {
                NativeAdType customNative = NativeAdType.CUSTOM_NATIVE;
                if (adTypes.contains(customNative) && customFormatIds.isEmpty()) {
                    validation = new ads_mobile_sdk.m11("When requesting custom native ads, you must set at least one custom format ID.",
                            2);
                } else {
                    NativeAdType banner = NativeAdType.BANNER;
                    if (adTypes.contains(banner) && adTypes.size() == 1) {
                        validation = new ads_mobile_sdk.m11("A native ad request for banner ads only is not allowed. Suggested action: Use BannerAd to request banner ads.",
                                2);
                    } else if (adTypes.contains(banner)) {
                        validation = new ads_mobile_sdk.m11("When requesting a banner ad, you must set at least one AdSize. Suggested action: Call NativeRequest.setAdSizes() with at least one ad size.",
                                2);
                    } else {
                        if (!customFormatIds.isEmpty() && !adTypes.contains(customNative)) {
                            ads_mobile_sdk.f11.c("Custom native ad format IDs were provided, but custom native ads were not requested.",
                                    null);
                        }
                        validation = new ads_mobile_sdk.q11(Unit.INSTANCE);
                    }
                }
            }
            // On a validation error the failure is posted to the main thread through the callback
            // and nothing is loaded.
            if (validation instanceof ads_mobile_sdk.i11) {
                String message = SdkUtils2.describeError((ads_mobile_sdk.i11) validation);
                AdErrorCode code = AdErrorCode.INVALID_REQUEST;
                AdLoadError error = new AdLoadError(code, message, null);
                AdsHelper.postToMain(new FailureDispatch(callback, activity, slot, holder, error));
                return;
            }
            // Assembles the SDK's load dependencies for one native ad from the request, then
            // launches the load on the loader's coroutine scope; the result reaches the slot
            // through the callback built above.
            ads_mobile_sdk.jo1 adLoader = ((ads_mobile_sdk.sg0) ads_mobile_sdk.z01.a()).E3.get();
            ads_mobile_sdk.sg0 component = ((ads_mobile_sdk.sg0) ads_mobile_sdk.z01.a()).c;
            ads_mobile_sdk.a83 adFormat = ads_mobile_sdk.a83.NATIVE;
            Boolean falseFlag = Boolean.FALSE;
            Integer adCount = 1;
            ads_mobile_sdk.ak1 requestValue = ads_mobile_sdk.ak1.a(request);
            ads_mobile_sdk.ak1 emptyValue = ads_mobile_sdk.ak1.a(null);
            ads_mobile_sdk.j8 emptyParams = new ads_mobile_sdk.j8(emptyValue, emptyValue, emptyValue, 1);
            ads_mobile_sdk.ap0 paramsProvider = new ads_mobile_sdk.ap0(emptyParams);
            javax.inject.Provider<?> componentProvider = component.I0;
            ads_mobile_sdk.yz wrappedComponent = new ads_mobile_sdk.yz(componentProvider, 1);
            ads_mobile_sdk.ap0 wrappedProvider = new ads_mobile_sdk.ap0(wrappedComponent);
            ads_mobile_sdk.ak1 formatValue = ads_mobile_sdk.ak1.a(adFormat);
            ads_mobile_sdk.ak1 falseValue = ads_mobile_sdk.ak1.a(falseFlag);
            ads_mobile_sdk.ak1 requestValueForFactory = ads_mobile_sdk.ak1.a(request);
            ads_mobile_sdk.ef0 requestFactory = new ads_mobile_sdk.ef0(requestValueForFactory);
            ads_mobile_sdk.ak1 falseValueForLoader = ads_mobile_sdk.ak1.a(falseFlag);
            ads_mobile_sdk.lm0 configModule = component.a1;
            javax.inject.Provider<?> baseProvider = component.h;
            javax.inject.Provider<?> timingProvider = component.t;
            ads_mobile_sdk.uf1 loaderFactory = new ads_mobile_sdk.uf1(falseValueForLoader, emptyValue, configModule, formatValue, requestFactory, wrappedProvider, baseProvider, timingProvider);
            ads_mobile_sdk.ap0 loaderProvider = new ads_mobile_sdk.ap0(loaderFactory);
            ads_mobile_sdk.ak1 countValue = ads_mobile_sdk.ak1.a(adCount);
            javax.inject.Provider<?> defaultFactory = SdkFactories.DEFAULT;
            ads_mobile_sdk.ap0 defaultProvider = new ads_mobile_sdk.ap0(defaultFactory);
            ads_mobile_sdk.lm0 contextModule = component.u;
            ads_mobile_sdk.b33 contextFactory = new ads_mobile_sdk.b33(0, contextModule, defaultProvider);
            ads_mobile_sdk.ap0 contextProvider = new ads_mobile_sdk.ap0(contextFactory);
            javax.inject.Provider<?> r4Provider = component.r4;
            javax.inject.Provider<?> timingProvider2 = component.t;
            javax.inject.Provider<?> iProvider = component.I;
            javax.inject.Provider<?> dProvider = component.d;
            ads_mobile_sdk.ff0 n0Factory = component.N0;
            javax.inject.Provider<?> k0Provider = component.k0;
            ads_mobile_sdk.i23 requestGraph = new ads_mobile_sdk.i23(r4Provider, contextModule, requestValue, paramsProvider, timingProvider2, iProvider, wrappedProvider, formatValue, dProvider, falseValue, loaderProvider, n0Factory, countValue,
                    contextProvider, k0Provider);
            ads_mobile_sdk.g03 loadGraph = (ads_mobile_sdk.g03) new ads_mobile_sdk.ap0(requestGraph).get();
            NativeLoadRequest loadRequest = new NativeLoadRequest(loadGraph, callback, null);
            kotlinx.coroutines.BuildersKt.launch(adLoader.b, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadAdTask(adLoader, loadRequest, null, 5));
        }

    }

    /**
     * Looks at the adapter entry after pos: true when it is a NewsItem with a non-empty group
     * label, or a BlockInfo whose first child has one; false for anything else or if reading it
     * throws. Example: pos 4 examines data item 5.
     */
    public final boolean hasImage(int pos) {
        Object item = this.adapter.getDataItem(pos + 1);

        try {
            if (item instanceof NewsItem) {
                if (((NewsItem) item).getGroup() == null || TextUtils.isEmpty(((NewsItem) item).getGroup().first)) {
                    int itemCount = 0;
                    if (item instanceof BlockInfo) {
                        List itemList = ((BlockInfo) item).items;
                        if (itemList != null && !itemList.isEmpty() && ((NewsItem) ((BlockInfo) item).items.get(0)).getGroup() != null
                                && !TextUtils.isEmpty(((NewsItem) ((BlockInfo) item).items.get(0)).getGroup().first)) {
                            itemCount = 1;
                        }
                    }

                    if (itemCount == 0) {
                        return false;
                    }
                }

                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * A slot that the sticky banner controller already shows is not loaded twice; its list
     * container is hidden instead.
     */
    public final void bindAd(ViewGroup cont, AdSlotConfig slot) {
        if (!this.getListHelper().isSameBanner(slot)) {
            AdManager.getInstance().loadBanner(cont, slot, this.adapter, false, new MultiTypeHandler2(25, this));
        } else {
            cont.setVisibility(View.GONE);
        }
    }

    /**
     * Tells the claimed holder whether its position lies in the visible range. Example: first
     * visible 3, last visible 7, claimed position 5 gives true. The layout manager must be a
     * LinearLayoutManager and the claimed holder a PortadillaItemHolder.
     */
    public void updateVisibleVideo() {
        if (this.recyclerView.getLayoutManager() != null && this.playingVideoPosition != -1) {
            int firstPos = ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastPos = ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            PortadillaItemHolder nvh = (PortadillaItemHolder) this.playingVideoHolder;
            int position = this.playingVideoPosition;
            nvh.updateEmbeddedVideo(firstPos <= position && position <= lastPos, true);
        }

    }

    /**
     * Both arguments are list items. Returns false only when both are NewsItems and either the
     * second enters the "flex_entertaiment_videos" block from a different block, or a section
     * bound lies between their indices; spacers and blocks always pair.
     */
    @Override
    public boolean canBindPair(Object holder, Object item) {
        if (item instanceof SpacerItem) {
            return true;
        } else if (item instanceof NewsItem) {
            if (holder instanceof NewsItem) {
                String itemSection = ((NewsItem) item).getAssignedBlock();
                String transitionSection = ((NewsItem) holder).getAssignedBlock();

                if (!TextUtils.equals(transitionSection, itemSection) && TextUtils.equals(itemSection, "flex_entertaiment_videos")) {
                    return false;
                }

                if (item instanceof BlockInfo) {
                    return true;
                }

                int index1 = indexOfItem(((NewsItem) holder).getId(), this.itemList);
                int index2 = indexOfItem(((NewsItem) item).getId(), this.itemList);
                LinkedHashMap sectionMap = this.sectionIndexMap;
                if (!sectionMap.isEmpty()) {

                    // Bounds not above the first index are skipped; at each later bound the second
                    // index must stay below it. Example: with {"Portada": 5, "B": 12}, indices 3
                    // and 6 give false at bound 5, while 6 and 8 skip 5, pass 12 and give true.
                    Iterator keys = sectionMap.keySet().iterator();

                    while (true) {
                        String key;
                        int sectionIndex;
                        do {
                            if (!keys.hasNext()) {
                                return true;
                            }

                            key = (String) keys.next();
                            sectionIndex = (Integer) sectionMap.getOrDefault(key, 0);
                        } while (index1 >= sectionIndex);

                        if (index2 >= sectionIndex) {

                            return false;
                        }

                    }

                }

                return true;
            }
        }

        return true;
    }

    /**
     * Leaves fullscreen first by clicking the exit button when the fullscreen container is
     * visible, then releases the claimed player and clears the claim so the next bind can claim
     * again.
     */
    public final void releaseVideo() {
        View fullscreenOut = this.getFullscreenContainer();
        if (fullscreenOut != null && fullscreenOut.getVisibility() == View.VISIBLE) {

            View outButton = fullscreenOut.findViewById(R.id.ueControllerFullscreenOut);
            if (outButton != null) {
                outButton.performClick();
            }
        }

        NewsViewHolder2 holder = this.playingVideoHolder;
        if (holder instanceof PortadillaItemHolder) {
            ((PortadillaItemHolder) holder).releasePlayer();
        }
        this.playingVideoHolder = null;
        this.playingVideoPosition = -1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ViewAttachListener) {
            this.viewAttachListener = (ViewAttachListener) context;
        }

        if (context instanceof ItemSource) {
            ItemSource source = (ItemSource) context;
        }

        if (context instanceof PlayerCallback) {
            this.playerCallback = (PlayerCallback) context;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.viewAttachListener = null;
        this.playerCallback = null;
    }


    /**
     * The annual and "conoce premium" buttons both open PurchaseActivity tagged with the front as
     * origin; the cancel-premium widget opens the help page on the web; any other id is ignored.
     */
    @Override
    public final void onViewClicked(View v) {
        if (this.getActivity() == null) {
            return;
        }

        int id = v.getId();
        if (id != R.id.btn_anual) {
            if (id == R.id.cancelar_premium_widget) {
                if (this.getContext() != null && this.getContext() instanceof Activity) {
                    Utils.openOnWeb((Activity) this.getContext(), v, "https://help.newspaper.example");
                }

                return;
            }
            if (id != R.id.conoce_premium) {
                return;
            }
        }

        Intent intent = new Intent(this.getContext(), PurchaseActivity.class);
        intent.putExtra("purchaseFrom", "conocepremium-portada");
        this.getActivity().startActivity(intent);
    }

    /**
     * An id of "livefeed" is passed as the origin, any other id as "from_tag"; the id also serves
     * as both tag name and tag id. Request code 3 is the same one openItem uses.
     */
    @Override
    public final void openSectionLink(String url, String id) {
        if (this.getActivity() == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("arg_from", "livefeed".equals(id) ? id : "from_tag");
        bundle.putString("arg_name_tag", id);
        bundle.putString("arg_id_tag", id);
        bundle.putString("arg_url_cms_item", url);
        Intent intent = new Intent(this.getActivity(), CMSSingleDetailActivity.class);
        intent.putExtras(bundle);
        this.getActivity().startActivityForResult(intent, 3, null);
    }



    /**
     * The blog URL is converted to its CMS JSON URL and opened in the detail screen with request
     * code 7; if the conversion or launch throws, the original URL is opened instead.
     */
    @Override
    public final void onBlogClick(BlogItem blogItem) {
        String url = blogItem.url;
        if (this.getActivity() != null && this.isAdded()) {
            try {
                String cmsUrl = Utils.htmlToJsonPortadilla(this.getActivity(), url);
                Intent intent = new Intent(this.getActivity(), CMSSingleDetailActivity.class);
                intent.putExtra("arg_url_cms_item", cmsUrl);
                intent.putExtra("arg_id_tag", blogItem.id);
                intent.putExtra("arg_name_tag", blogItem.name);
                intent.putExtra("arg_from", "from_tag");
                this.getActivity().startActivityForResult(intent, 7, null);
            } catch (Exception e) {
                Utils.openURL(this.getActivity(), url);
                e.printStackTrace();
            }

        }
    }

    /**
     * Opens the database, replaces readItemIds, marks the cache valid and closes the database
     * again in that order.
     */
    public final void loadCacheData() {
        this.getCacheManager().openDatabase();
        this.readItemIds = this.getCacheManager().getFavoriteIds();
        this.cacheValid = true;
        this.getCacheManager().closeDatabase();
    }

    /**
     * Order matters: premium state and read ids are refreshed first so the redraw shows current
     * data, then the reload checks run, and the superclass resumes last.
     */
    @Override
    public final void onResume() {
        premiumAnnual = hasConnection();
        // onPause clears cacheValid, so the first resume after a pause reloads read ids and
        // redraws the whole list.
        if (this.adapter != null && !this.cacheValid) {
            loadCacheData();
            adapter.notifyDataSetChanged();
        }

        if (com.ue.projects.framework.dfplibrary.dfp.interstitial.InterstitialDFPSingleton.getInstance().isInteractionArea()) {
            com.ue.projects.framework.dfplibrary.dfp.interstitial.InterstitialDFPSingleton.getInstance().setInteractionArea(false);
        }

        // Reloads when the last pause is more than 600000 ms (ten minutes) old. Example: a pause
        // at t and a resume at t plus eleven minutes gives 660000, which triggers
        // notifyChildrenVisible. Resetting lastPauseTime to -1 afterwards keeps a later resume
        // without a pause from repeating it.
        long time = Calendar.getInstance().getTimeInMillis();
        if (this.lastPauseTime > -1L && time - this.lastPauseTime > 600000L) {
            notifyChildrenVisible();
        }

        lastPauseTime = -1L;
        if (this.getContext() != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getContext());
            portadillaStartTime = prefs.getLong("time_portadilla_start", -1L);
            // For timed lists the shared start time is also checked; once older than ten minutes
            // the content reloads and the stored start moves to now.
            if (timedStart) {
                if (portadillaStartTime > -1L && time - portadillaStartTime > 600000L) {
                    notifyChildrenVisible();
                    portadillaStartTime = Calendar.getInstance().getTimeInMillis();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong("time_portadilla_start", portadillaStartTime);
                    editor.apply();
                }
            }

            // The time-on-front timer starts only on the "Portada" section inside the main
            // container, and not when the pause was for an interstitial.
            if (!wasPaused && getContext() instanceof MainContainerActivity &&
                    ("Portada".equals(currentSection))) {
                resumeTime = new Date();
            }
        }


        super.onResume();
    }

    /**
     * Closes the page tracking session, invalidates the read cache, pauses ads, records the pause
     * time and releases the video before the time-on-front event is considered.
     */
    @Override
    public final void onPause() {
        try {
            AppDataManager dataManager = AppDataManager.sharedInstance;
            if (dataManager == null) {
                dataManager = new AppDataManager(11);
                AppDataManager.sharedInstance = dataManager;
            }
            Closeable session = (com.welredor.android.PageTracker) dataManager.state;
            if (session != null) {
                session.close();
            }
            cacheValid = false;
            AdManager.getInstance().pause();
            lastPauseTime = Calendar.getInstance().getTimeInMillis();
            releaseVideo();
            wasPaused = com.ue.projects.framework.dfplibrary.dfp.interstitial.InterstitialDFPSingleton.getInstance().isInterstitialLoaded() || com.ue.projects.framework.dfplibrary.dfp.interstitial.InterstitialDFPSingleton.getInstance().isInterstitialShowed();

            // Logs "tiempoEnPortada" in whole seconds since resumeTime. Example: 95400 ms elapsed
            // gives 95. The timer is cleared so the same visit is not logged twice.
            if (!wasPaused) {
                if (resumeTime != null && getContext() instanceof MainContainerActivity && currentSection.equals("Portada")) {
                    Bundle params;
                    params = new Bundle();
                    params.putLong("tiempo", (new Date().getTime() - resumeTime.getTime()) / 1000L);
                    if (getActivity() != null) {
                        FirebaseAnalytics.getInstance(getActivity()).logEvent("tiempoEnPortada", params);
                    }
                    resumeTime = null;
                }
            }
            super.onPause();
        } catch (Throwable thrown) {
            // Any throwable is rethrown unchanged through sneakyThrow, so checked ones pass
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * View type constants are set before super.onCreate so anything the superclass does with them
     * sees the values. Arguments are read only when both arguments and context exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        articleViewType = 8;
        opinionViewType = 9;
        albumViewType = 10;
        videoViewType = 11;
        videoHeaderViewType = 12;
        portadillaViewType = 13;
        breakingViewType = 14;
        livefeedViewType = 15;
        webviewGraphViewType = 16;
        this.lastPauseTime = -1L;
        String origenTag = null;
        BaseBundle arguments = getArguments();
        if (arguments != null && this.getContext() != null) {
            this.fromTag = this.getArguments().getBoolean("arg_from_tag");
            this.nameTag = this.getArguments().getString("ARG_NAME_TAG");
            this.contentType = this.getArguments().getString("ARG_CONTENT_TYPE");
            this.cmsListFrom = this.getArguments().getString("arg_cms_list_from");
            origenTag = this.getArguments().getString("ARG_ORIGEN_TAG");
            timedStart = arguments.getBoolean("time_portadilla_start");
            if (getContext() != null) {
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                if (timedStart) {
                    portadillaStartTime = Calendar.getInstance().getTimeInMillis();
                    edit.putLong("time_portadilla_start", portadillaStartTime);
                    edit.apply();
                }
            }
        }

        super.onCreate(savedInstanceState);
        // Without a menu item, one is built from the tag arguments; the arguments and ARG_URL_TAG
        // must then be non-null. The id with spaces removed becomes both section and reference,
        // and the key is "portadilla_" plus the section.
        if (this.menuItem == null && this.getContext() != null) {
            String url = this.getArguments().getString("ARG_URL_TAG");
            String id = this.getArguments().getString("ARG_ID_TAG");
            this.cmsListFrom = this.getArguments().getString("arg_cms_list_from");
            origenTag = this.getArguments().getString("ARG_ORIGEN_TAG");
            Context ctx = this.getContext();
            StringBuilder reference = new StringBuilder();
            String section = "tag";
            if (id != null) {
                id = id.replace(" ", "");
                section = id;
                reference.append(id);
            }

            String cmsUrl;
            // For JSON URLs the path before ".json" is stripped of "/json" and the scheme and
            // split on "/": the last part is the section, and when there are more than two parts
            // the reference joins all parts after the host. Example: host/a/b/c.json gives section
            // "c" and reference "a/b/c". A parse error is only logged and the id values stay.
            if (url.contains(".json")) {
                try {
                    String[] parts = url.split("\\.json")[0].replaceAll("/json|https://|http://", "").split("/");
                    section = parts[parts.length - 1];
                    reference = new StringBuilder(section);
                    if (parts.length > 2) {
                        reference = new StringBuilder(parts[1]);

                        for (int i = 2; i < parts.length; ++i) {
                            String part = parts[i];
                            reference.append("/");
                            reference.append(part);
                        }
                    }
                } catch (Exception e) {
                    Log.d("TAG", "getMenuItemTag: " + e);
                }
                cmsUrl = url;
            } else {
                cmsUrl = Utils.htmlToJsonPortadilla(ctx, url);
            }

            // The original URL is kept as the hint and the CMS JSON URL as the summary;
            // populateList later looks the summary up in the menus.
            MenuItem2 item = new MenuItem2();
            item.key = TextJoiner.join("portadilla_", section);
            item.screen = "portadilla";
            item.type = "noticias";
            item.hint = url;
            item.position = 0;
            item.summary = cmsUrl;
            item.icon = reference.toString();
            this.menuItem = item;
        }

        if (this.menuItem != null) {
            if (origenTag != null) {
                this.menuItem.deepLinkParam = origenTag;
            }

            // The label becomes currentSection, which onResume and onPause compare with "Portada".
            currentSection = this.menuItem.label;
        }

    }



    /**
     * The floating container must exist in the inflated layout because it is used without a check.
     * Read ids are loaded here before any item binds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View out = super.onCreateView(inflater, container, savedInstanceState);
        if (out != null) {
            this.floatingVideoContainer = (ViewGroup) out.findViewById(R.id.ue_floating_video_container);
            this.emptyLayout = out.findViewById(R.id.empty_layout);
            View closeButton = this.floatingVideoContainer.findViewById(R.id.ue_floating_video_close);
            if (closeButton != null) {
                closeButton.setOnClickListener(new ClickHandler10(12, this));
            }
        }
        this.loadCacheData();
        // Tag lists use their own refresh container; outside the CMS detail screen its top padding
        // grows by the action bar height, and the action bar shows the tag name when one is set.
        if (this.fromTag && out != null) {
            this.swipeRefresh = (SwipeRefreshLayout) out.findViewById(R.id.noticias_refresh_container);
            if (this.swipeRefresh != null) {
                if (!(this.getActivity() instanceof CMSSingleDetailActivity)) {
                    int height = (int) this.getResources().getDimension(R.dimen.abc_action_bar_default_height_material);
                    this.swipeRefresh.setPadding(this.swipeRefresh.getPaddingLeft(), this.swipeRefresh.getPaddingTop() + height, this.swipeRefresh.getPaddingRight(), this.swipeRefresh.getPaddingBottom());
                }

                if (this.nameTag != null && !this.nameTag.isEmpty()) {
                    this.getActionBarIfAdded().setTitle(this.nameTag);
                }
            }
        }

        return out;
    }

    /**
     * Stops audience measurement of any current video and destroys the embedded player of the
     * claimed holder.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        com.ue.projects.framework.ueanalitica.gfk.UEGfkManager.Companion.getInstance().tryToStopCurrentVideo(this.getContext());
        NewsViewHolder2 item = this.playingVideoHolder;

        if (item instanceof PortadillaItemHolder) {
            com.gi.elmundo.main.video.KalturaItemViewHolder cell = ((PortadillaItemHolder) item).embedHolder;
            if (cell != null) {
                cell.onDestroy();
            }
        }
    }

    /**
     * Empty or null data gives no list; otherwise the parser registered for the feed code parses
     * it.
     */
    @Override
    public final ContentList createFeed(int feedCode, String data, String tag) {
        if (TextUtils.isEmpty(data)) {
            return null;
        } else {
            return BaseParser.getParser(feedCode, false, false).parse(data, tag, false);
        }
    }

    /**
     * In the CMS detail screen with a titled list, sets up the action bar and replaces the menu
     * item with the matching one from the app menus; then records where the header section ends
     * and resets sectionIndexMap before the superclass populates the list.
     */
    @Override
    public void populateList() {
        AppContainer2 container = AppContainer2.instance;

        int headerPos = 0;
        if (this.getActivity() instanceof CMSSingleDetailActivity && this.itemList != null && !TextUtils.isEmpty(this.itemList.title)) {

            ActionBar supportActionBar = ((CMSSingleDetailActivity) this.getActivity()).getSupportActionBar();
            if (supportActionBar != null) {
                TextView title;
                View backButtonView = null;
                View view = supportActionBar.getCustomView();
                // An existing custom action bar view only gets its title updated; otherwise the
                // detail layout is inflated with the add-section button hidden, falling back to
                // the plain title when it has no title view.
                if (view != null) {
                    title = (TextView) supportActionBar.getCustomView().findViewById(R.id.text_cabecera);
                    if (title != null) {
                        title.setText(this.itemList.title);
                    }
                } else {
                    supportActionBar.setCustomView(this.getLayoutInflater().inflate(R.layout.action_bar_text_portadilla_single_detail, null, false));
                    supportActionBar.setDisplayShowCustomEnabled(true);
                    supportActionBar.setDisplayShowTitleEnabled(false);
                    View settingsButton = supportActionBar.getCustomView().findViewById(R.id.ue_add_my_section);
                    if (settingsButton != null) {
                        settingsButton.setVisibility(View.GONE);
                    }
                    title = (TextView) supportActionBar.getCustomView().findViewById(R.id.text_cabecera);
                    ContentList list = this.itemList;
                    if (title != null) {
                        title.setText(list.title);
                    } else {
                        supportActionBar.setTitle(list.title);
                    }
                }


                if (this.itemList.sectionId != null) {
                    // The tag is "portadilla_" plus the section id with "/" turned to "_" and
                    // spaces to "-". Example: "a b/c" gives "portadilla_a-b_c".
                    String sectionTag = "portadilla_" + this.itemList.sectionId.replaceAll("/", "_").replaceAll(" ", "-");
                    Object lock = AppContainer2.lock;
                    synchronized (lock) {
                    }

                    // Lookup falls back from the container's id search to the summary URL in the
                    // main menu, then in the fallback menu.
                    MenuItem2 match = container.findItemById(sectionTag);
                    if (match == null) {
                        synchronized (lock) {
                        }

                        String m = menuItem.summary;
                        MenuModel primary = container.mainMenu;
                        match = AppContainer2.findByUrl(m, primary != null ? primary.items : null);
                        if (match == null) {
                            MenuModel secondary = container.fallbackMenu;
                            match = AppContainer2.findByUrl(m, secondary != null ? secondary.items : null);
                        }
                    }

                    // A match with another key is searched for a child with this tag; an exact
                    // match is cloned directly. Either way the earlier deep-link parameter carries
                    // over when non-empty. With no match only the key is replaced.
                    if (match != null) {
                        if (!TextUtils.equals(match.key, sectionTag)) {
                            Iterator n = match.children.iterator();

                            while (n.hasNext()) {
                                MenuItem2 refMatch = (MenuItem2) n.next();
                                if (TextUtils.equals(refMatch.key, sectionTag)) {
                                    String section = menuItem.deepLinkParam;
                                    menuItem = refMatch.clone();
                                    if (!TextUtils.isEmpty(section)) {
                                        menuItem.deepLinkParam = section;
                                    }
                                    break;
                                }
                            }
                        } else {
                            String origen = menuItem.deepLinkParam;
                            menuItem = match.clone();
                            if (!TextUtils.isEmpty(origen)) {
                                menuItem.deepLinkParam = origen;
                            }
                        }
                    } else {
                        menuItem.key = sectionTag;
                    }

                    if (TextUtils.isEmpty(menuItem.label)) {
                        menuItem.label = this.itemList.title;
                    }

                    BaseActivity baseActivity = (BaseActivity) this.getActivity();
                    MenuItem2 item = menuItem;

                    ActionBar actionBar = baseActivity.getSupportActionBar();
                    ImageView addButton;
                    View actionBarView;
                    if (actionBar != null && (actionBarView = actionBar.getCustomView()) != null) {
                        addButton = (ImageView) actionBarView.findViewById(R.id.ue_add_my_section);
                    } else {
                        addButton = null;
                    }
                    baseActivity.addMySectionButton = addButton;
                    ActionBar backBar = baseActivity.getSupportActionBar();
                    if (backBar != null) {
                        View customView = backBar.getCustomView();
                        if (customView != null) {
                            backButtonView = customView.findViewById(R.id.ue_back_button);
                        }
                    }

                    if (backButtonView != null) {
                        backButtonView.setOnClickListener(new ClickHandler(1, baseActivity));
                    }

                    // The title shows the menu item's code, or its parent's code when the item has
                    // none.
                    baseActivity.setupSectionButton(item);
                    if (title != null && !TextUtils.isEmpty(menuItem.code)) {
                        title.setText(menuItem.code);
                    } else if (title != null) {
                        Object parent = menuItem.parent;
                        if (parent instanceof MenuItem2 && !TextUtils.isEmpty(((MenuItem2) parent).code)) {
                            title.setText(((MenuItem2) menuItem.parent).code);
                        }
                    }
                }


            }
        }
        // The header bound is the list size, minus one when the last entry is a SpacerItem.
        // Example: ten items ending in a spacer give 9.
        if (this.itemList != null) {
            if (!this.itemList.isEmpty() &&
                    this.itemList.get(this.itemList.size() - 1) instanceof SpacerItem) {
                headerPos = this.itemList.size() - 1;
            } else {
                headerPos = this.itemList.size();
            }

            // Inside economy sections the refresh container gets the economy toolbar color unless
            // the section also counts as YO, which gets the activity background; swipeRefresh must
            // be non-null here.
            if (MenuConfiguration.isEconomy(this.itemList.sectionId)) {
                View refresh = this.swipeRefresh;
                String sectionId = this.itemList.sectionId;
                if (sectionId == null) {
                    sectionId = "";
                }
                boolean darkBg = MenuConfiguration.isYO(sectionId) || !MenuConfiguration.isEconomy(sectionId);

                refresh.setBackgroundResource(darkBg ? R.color.activity_bg : R.color.bg_toolbar_economy);
            }
        }

        // Resetting the map here keeps section bounds from a previous load from mixing with the
        // new ones.
        sectionIndexMap.clear();
        sectionIndexMap.put("Portada", headerPos);
        super.populateList();

    }

    /**
     * pendingLink must be set; its text becomes the key and the size of the incoming list the
     * bound. A repeated name overwrites the value but keeps its first position in the map's order.
     */
    @Override
    public final void setItems(ContentList list) {
        int size = list.size();
        String name = pendingLink.text;
        Integer count = size;
        sectionIndexMap.put(name, count);
        super.setItems(list);
    }

    /**
     * The error view is hidden so only the empty state shows.
     */
    @Override
    public final void showEmptyState() {
        super.showEmptyState();
        if (this.getView() != null) {
            View emptyError = this.getView().findViewById(R.id.ue_cms_list_error_view);
            if (emptyError != null) {
                emptyError.setVisibility(View.GONE);

            }
        }
    }

    /**
     * With a network and an activity, the error is handled by opening the menu item's subtitle
     * link on the web and finishing the activity; otherwise the error view replaces the list and
     * the refresh spinner stops.
     */
    @Override
    public final void showError() {
        super.showError();
        if (this.getView() != null) {
            if (AppUtils5.isNetworkAvailable(this.getContext()) && this.getActivity() != null) {
                onNavigate(this.menuItem.subtitle);
                this.getActivity().finish();
                return;
            }

            View errorView = this.getView().findViewById(R.id.ue_cms_list_error_view);
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }

            if (this.recyclerView != null) {
                this.recyclerView.setVisibility(View.GONE);
            }

            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Reverses showError: hides the error view, shows the list and stops the refresh spinner.
     */
    @Override
    public final void showList() {
        super.showList();
        if (this.getView() != null) {
            View errorView = this.getView().findViewById(R.id.ue_cms_list_error_view);
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }

            if (this.recyclerView != null) {
                this.recyclerView.setVisibility(View.VISIBLE);
            }

            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Lists with a section id use "portadilla_" plus that id, except the "portada" key; anything
     * else uses the menu key. Example: section id "deportes" on another key gives
     * "portadilla_deportes".
     */
    public final String getSectionName() {
        String sectionTag = menuItem.key;

        if (this.itemList != null && !TextUtils.isEmpty(this.itemList.sectionId) && !"portada".equals(menuItem.key)) {
            return "portadilla_" + this.itemList.sectionId;
        }
        return sectionTag;
    }

    /**
     * Every bind method that passes this listener also calls isItemRead, so clearing cacheValid
     * here makes the next bind reload read ids.
     */
    public final ActionWrapper newAdListener() {
        cacheValid = false;
        return new ActionWrapper(29, this);
    }

    /**
     * True when the item is the last one of its section, one before the section's bound; otherwise
     * the result of hasImage for this position. Example: with {"Portada": 5}, the item at index 4
     * gives true. Exceptions count as false.
     */
    public final boolean shouldShowDivider(int pos, NewsItem item) {
        LinkedHashMap sectionMap = this.sectionIndexMap;
        ContentList list = this.itemList;

        if (list != null && item != null) {
            try {
                List entries = list.items;
                int index = entries != null ? entries.indexOf(item) : -1;

                Iterator keys = sectionMap.keySet().iterator();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    Integer sectionIndex = (Integer) sectionMap.getOrDefault(key, -1);
                    if (TextUtils.equals(key, this.sectionOfItem(item)) && sectionMap.containsKey(key) && sectionIndex != null) {
                        if (index == sectionIndex - 1) {
                            return true;
                        }
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }

        boolean hasHeaderItem;
        if (this.itemList != null && item != null) {
            try {
                hasHeaderItem = this.hasImage(pos);
            } catch (Exception e) {
                hasHeaderItem = false;
            }
        } else {
            hasHeaderItem = false;
        }

        return hasHeaderItem;
    }

    /**
     * Banner slots get the list-item banner layout, prepared for loading unless the sticky
     * controller shows the same banner, in which case it is hidden. Native slots get the dynamic
     * container when the "force_dinamic_ad" config value is "true". Returns null while the adapter
     * or its inflater is missing.
     */
    @Override
    public View createView(int pos, AdSlotConfig slot, ViewGroup container) {
        HuecoAdapter adapter = this.adapter;
        if (adapter != null && adapter.inflater != null) {
            if (!slot.slotType.equals("native_content") && !slot.slotType.equals("native_appinstall") && !slot.slotType.equals("native")) {

                View resp_a = this.adapter.inflater.inflate(R.layout.dfp_roba_list_item, container, false);
                if (!this.getListHelper().isSameBanner(slot)) {
                    AdManager.prepareBanner(slot, resp_a);
                    return resp_a;
                }

                resp_a.setVisibility(View.GONE);
                return resp_a;
            } else {
                LayoutInflater inflater = this.adapter.inflater;
                int res_id = TextUtils.equals("true", AdManager2.getConfigValue("force_dinamic_ad")) ? R.layout.native_content_container_dinamic : R.layout.native_content_container;

                return inflater.inflate(res_id, container, false);
            }
        } else {
            return null;
        }
    }

    @Override
    public RecyclerView.ItemDecoration createLoadingIndicator() {
        return null;
    }

    /**
     * True only when the list has no header and the item's id matches the first entry's id; the
     * item must be non-null.
     */
    public boolean isFirstItem(NewsItem item) {
        boolean isFirstItem = false;
        if (this.itemList != null && !this.itemList.isEmpty()) {
            NewsItem firstItem = this.itemList.get(0); // primer item
            if (this.itemList.header == null && firstItem != null && firstItem.getId() != null && firstItem.getId().equals(item.getId())) {
                isFirstItem = true;
            }
        }

        return isFirstItem;
    }

    /**
     * True when the item sits at or after the "Portada" bound, that is past the front's own items;
     * false when the bound is missing or the item is not in the list.
     */
    public final boolean isBelowHeader(NewsItem item) {
        boolean isBelowHeader = false;
        if (this.itemList != null && item != null) {
            List entries = this.itemList.items;
            int index = entries != null ? entries.indexOf(item) : -1;
            Integer offsetIndex = (Integer) this.sectionIndexMap.get("Portada");
            if (offsetIndex != null && index >= offsetIndex) {
                isBelowHeader = true;
            }

        }

        return isBelowHeader;
    }


    /**
     * Resolution order: live feeds; video-backed items; breaking or opening items; then the header
     * path for "portadilla" items and items that open a section; then below-header styles for
     * other items; and finally the superclass type.
     */
    @Override
    public int getViewType(int pos, NewsItem item) {
        if (item != null && item.getType() != null && "livefeed".equals(item.getType())) {
            return livefeedViewType;
        }

        resolve:
        {
            if (this.itemList != null) {
                MultimediaVideo video;
                // A YouTube video with an id gives the header video type at adapter index 0 and
                // the plain video type elsewhere; the other two video lookups give the web-graph
                // type when they find an id, or a channel id for the first of them.
                if (item != null && item.hasMultimedia()) {
                    video = ScreenUtils.findYoutubeVideo(item);
                    if (video != null && !TextUtils.isEmpty(video.getVideoId())) {
                        HuecoAdapter adapter = this.adapter;
                        if (adapter != null && adapter.getFixedIndex(pos).intValue() == 0) {
                            return videoHeaderViewType;
                        }
                        return videoViewType;
                    }

                    video = ScreenUtils.findTwitchVideo(item);
                    if (video != null && (!TextUtils.isEmpty(video.getVideoId()) || !TextUtils.isEmpty(video.getChannelId()))) {
                        return webviewGraphViewType;
                    }

                    video = ScreenUtils.findVimeoVideo(item);
                    if (video != null && !TextUtils.isEmpty(video.getVideoId())) {
                        return webviewGraphViewType;
                    }
                }

                String ei;
                if (item != null) {
                    ei = item.getViewType();
                } else {
                    ei = "";
                }

                // The first item on "Portada" without its own view type is shown as breaking as
                // well.
                if ("apertura".equalsIgnoreCase(ei)
                        || (item != null && item.getViewType() == null && this.isFirstItem(item)
                        && TextUtils.equals(this.menuItem.label, "Portada"))
                        || "breaking".equalsIgnoreCase(ei)) {
                    return breakingViewType;
                }

                header:
                {
                    if (!"portadilla".equalsIgnoreCase(ei)) {
                        // Items without a view type take the header path when they are first in
                        // the list, first of their section, or in the Yodona section within one of
                        // the five listed blocks.
                        if (item != null && item.getViewType() == null) {
                            if (this.isFirstItem(item)) {
                                break header;
                            }

                            // first item of its section in the list
                            boolean firstOfSection;
                            ContentList list = this.itemList;
                            if (list != null) {
                                List entries = list.items;
                                int indexOf = entries != null ? entries.indexOf(item) : -1;
                                String sectionFromItem = this.sectionOfItem(item);
                                LinkedHashMap sectionMap = this.sectionIndexMap;
                                int lastSize = 0;
                                firstOfSection = false;
                                // lastSize holds the previous key's bound, 0 for the first key, so
                                // a section's first item has that index. Example: with {"Portada":
                                // 5, "B": 12}, the item at index 5 in "B" is first of its section.
                                for (String key : (Set<String>) sectionMap.keySet()) {
                                    if (TextUtils.equals(key, sectionFromItem)) {
                                        firstOfSection = indexOf == lastSize;
                                    }
                                    lastSize = (Integer) sectionMap.getOrDefault(key, -1);
                                }
                                if (item.getTitulo() != null && item.getTitulo().contains("El panorama")) {
                                    Log.d("IS_HEAD",
                                            "is first: " + firstOfSection + " last_size " + lastSize + " == " + indexOf
                                                    + " sectionFromItem " + sectionFromItem);
                                }
                            } else {
                                firstOfSection = false;
                            }

                            if (firstOfSection) {
                                break header;
                            }

                            if (Utils.isYodonaSection(item.getSectionId())) {
                                String flex = item.getAssignedBlock();
                                if (flex != null && (flex.equals("flex_dynamic_horizontal") || flex.equals("flex_dynamic_vertical") ||
                                        flex.equals("flex_dynamic_ad_headlines") || flex.equals("flex_dynamic_row_horizontal") || flex.equals("flex_row_report"))) {
                                    break header;
                                }
                            }
                        }

                        // Items past the header take the channel styles with base codes 2, 1 and 0
                        // and no header flag; anything else leaves resolve and uses the superclass
                        // type.
                        if (this.isBelowHeader(item)) {
                            if (item instanceof ContentItem2) {
                                return ChannelViewTypes.albumType(item, 2, false);
                            }

                            boolean isArticle = item instanceof Article2;
                            if (isArticle && TextUtils.equals(item.getType(), "opinion")) {
                                return ChannelViewTypes.opinionType(item, 1, false);
                            }

                            if (isArticle) {
                                return ChannelViewTypes.articleType(item, 0, false);
                            }
                        }
                        break resolve;
                    }
                }

                // Header path: albums, opinion articles and other articles get the channel header
                // variant below the header and the plain constant otherwise; other item kinds fall
                // through to the superclass.
                if (item instanceof ContentItem2) {
                    if (this.isBelowHeader(item)) {
                        return ChannelViewTypes.albumType(item, albumViewType, true);
                    }

                    return albumViewType;
                }

                boolean isArticle = item instanceof Article2;
                if (isArticle && TextUtils.equals(item.getType(), "opinion")) {
                    if (this.isBelowHeader(item)) {
                        return ChannelViewTypes.opinionType(item, opinionViewType, true);
                    }

                    return opinionViewType;
                }

                if (isArticle) {
                    if (this.isBelowHeader(item)) {
                        return ChannelViewTypes.articleType(item, articleViewType, true);
                    }

                    return articleViewType;
                }
            }
        }

        // A superclass type of 0 with an autoplay video becomes portadillaViewType.
        int itemViewType = super.getViewType(pos, item);
        return this.getContext() != null && itemViewType == 0 && ScreenUtils.findAutoplayVideo(this.getContext(), item) != null ? portadillaViewType : itemViewType;
    }

    @Override
    public final ViewOutlineProvider createOutlineProvider() {
        return null;
    }

    /**
     * Marks the request as a refresh by adding "rfrsh"="1" to the slot extras once, then loads the
     * banner again.
     */
    @Override
    public final void reloadAd(ViewGroup cont, Object o) {
        AdSlotConfig slot = (AdSlotConfig) o;
        Log.d("AUTORELOAD_ADS", "reloadHueco: " + slot.slotType + " p=" + slot.getExtrasBundle().get("p"));
        if (!slot.getExtrasBundle().containsKey("rfrsh")) {
            Bundle bundle = new Bundle();
            bundle.putString("rfrsh", "1");
            slot.mergeExtras(bundle);
        }

        this.bindAd(cont, slot);
    }

    /**
     * The superclass analytics run only while the fragment is visible. The main container's
     * "portada" list is tracked only when visible; any other list is tracked whenever there is a
     * context.
     */
    @Override
    public void runAnalytics() {
        if (lastUserVisibleHint) {
            super.runAnalytics();
        }

        if ((!(this.getActivity() instanceof MainContainerActivity2) ||
                !this.menuItem.key.equals("portada") || lastUserVisibleHint) && this.getContext() != null) {

            // Sections come from the menu item's tracking sections, else from the list's section
            // id; with neither nothing is tracked. The array must have at least one entry because
            // code[0] is read below.
            String[] code;
            if (this.itemList != null) {
                String sectionId = this.itemList.sectionId;
                code = StringUtils3.getTrackingSections(menuItem);
                if (code == null) {
                    if (sectionId != null) {
                        code = Utils.getAnalyticsSections(sectionId);
                    } else {
                        code = null;
                    }
                }
            } else {
                code = StringUtils3.getTrackingSections(menuItem);
            }

            if (code != null) {
                if (lastUserVisibleHint && this.getContext() != null) {
                    boolean hasToAddTag = false;
                    // A PremiumAnnualModule among the entries adds the conversion title and copies
                    // the page section as the conversion section.
                    for (ListEntry childrenItem : (ArrayList<ListEntry>) this.buildEntries()) {
                        if (childrenItem instanceof PremiumAnnualModule) {
                            hasToAddTag = true;
                            break;
                        }
                    }

                    HashMap blockData = AnalyticsTracker.buildAdsParams(this.getContext());
                    if (hasToAddTag) {
                        blockData.put("be_product_title_conversion", "loquiero_portada");
                        blockData.put("be_product_section_conversion", (String) blockData.get("be_page_section"));
                    }
                    // The origin is the menu metadata "origen" value or "false"; only a value
                    // other than "false" is sent as the origin tag.
                    String data;
                    BaseBundle extras = this.menuItem.metadata;
                    if (extras != null && extras.containsKey("origen")) {
                        data = this.menuItem.metadata.getString("origen", "false");
                    } else {
                        data = "false";
                    }
                    blockData.put("origen_portadilla", data);
                    blockData.put("origen", AnalyticsTracker.resolveOrigin(this.menuItem));
                    if (this.menuItem.key.equals("portada")) {
                        AnalyticsTracker.addOriginParam(this.menuItem, blockData);
                    }
                    String from = AppUtils5.getPageType(this.menuItem);
                    Context ctx2 = this.getContext();
                    String cont_type = this.contentType == null ? this.menuItem.type : this.contentType;
                    boolean reload = this.reloadRequested;
                    String origen_tag = data.equals("false") ? null : data;
                    AppUtils5.trackScreen(ctx2, code, null, null, null, cont_type, null, null, origen_tag, null, true, reload, from, null, blockData);
                    if (this.menuItem.key.equals("portada")) {
                        AnalyticsTracker.clearOriginFlag(this.menuItem);
                    }

                    // Clearing the flag here makes only the first tracking after a pull to refresh
                    // count as a reload.
                    this.reloadRequested = false;
                }

                ArrayList sList = new ArrayList<>();
                sList.add(code[0]);
                String cont_name = null;
                String cont_type = null;
                if (this.itemList != null) {
                    cont_name = this.itemList.name;
                    cont_type = this.itemList.title;
                }

                // The shared data manager is created on first use, as in onPause, then records the
                // page with its first section and the list's name and title.
                AppDataManager cacheManager = AppDataManager.sharedInstance;
                if (cacheManager == null) {
                    cacheManager = new AppDataManager(11);
                    AppDataManager.sharedInstance = cacheManager;
                }

                cacheManager.trackPage(this.getContext(), code, cont_name, cont_type, AppUtils5.getPageType(this.menuItem), "FREE", sList, null);
            }
        }
    }

    /**
     * Null unless the host activity provides a fullscreen container.
     */
    @Override
    public final ViewGroup getFullscreenContainer() {
        if (this.getActivity() instanceof ContainerProvider) {
            return ((ContainerProvider) this.getActivity()).getFullscreenContainer();
        }
        return null;
    }

    @Override
    public Integer[] getSpans() {
        return AdManager.getInstance().getSpans(this.getSectionName(), this.menuItem.screen);
    }

    /**
     * Created from the fragment view on first use and kept for the fragment's life.
     */
    public final StickyBannerController getListHelper() {
        StickyBannerController listHelper = this.listHelper;
        if (listHelper == null) {
            listHelper = StickyBannerController.from(this.getView());
            this.listHelper = listHelper;
        }

        return listHelper;
    }

    @Override
    public int getMaxSpan() {
        return 15;
    }

    /**
     * The slot list is fetched again whenever the cache is null or empty, and each fetch is also
     * handed to the sticky banner controller.
     */
    @Override
    public List createRows() {
        List rows = this.cachedRows;
        if (rows == null || rows.isEmpty()) {
            AdManager adManager = AdManager.getInstance();
            Context ctx = this.getContext();
            String sectionName = this.getSectionName();
            MenuItem2 item = this.menuItem;
            this.cachedRows = adManager.getSlots(ctx, sectionName, item.screen, item.hint);
            if (this.getListHelper() != null) {
                this.getListHelper().setSlots(this.cachedRows);
            }
        }

        return this.cachedRows;
    }

    /**
     * After the superclass starts the in-list slots, the ad config is loaded and the sticky banner
     * refreshed.
     */
    @Override
    public final void startLoadHuecos() {
        super.startLoadHuecos();
        this.loadAdsConfig();
        if (this.getListHelper() != null) {
            this.getListHelper().refresh();
        }

    }

    /**
     * The bottom banner is refreshed only when it has not loaded yet or the config asks to reload
     * on visibility change.
     */
    @Override
    public final void refreshItems() {
        super.refreshItems();
        this.loadAdsConfig();
        if (this.getListHelper() != null) {
            if (!this.getListHelper().bottomBannerLoaded || this.shouldRefresh()) {
                this.getListHelper().refresh();
            }

        }
    }

    @Override
    public boolean shouldRefresh() {
        return AdManager2.isReloadOnVisibilityChange();
    }

    @Override
    public final int errorLayoutRes() {
        return R.layout.error_list_view;
    }

    @Override
    public final int loadingLayoutRes() {
        return R.layout.ue_cms_item_progress;
    }

    @Override
    public int accentColorRes() {
        return R.color.elmundo_gray_13;
    }

    @Override
    public Class adapterClass() {
        return AdSlotConfig.class;
    }

    @Override
    public final void onNavigate(String link) {
        Utils.openOnWeb(this.getActivity(), null, link);
    }

    @Override
    public final void onHtmlWidgetUrlClicked(String link, String origen) {
        Utils.openUrlNativeOrWeb(this.getActivity(), link, this.getView(), origen);
    }

    /**
     * The unchecked cast lets any throwable leave a method without a throws clause; the throw
     * never completes, so the return type only makes "throw sneakyThrow(...)" compile.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
