/*
 * Renders one portadilla cell whose content depends on the runtime type of the CustomView it is
 * bound to: a full-width SectionLink image, a FlexWidget filled from a remote JSON array, a
 * ModuloPremiumWidget promotion, an HtmlWidget web view, a VideoWidget player,
 * BloqueMasLeidosWidget and BloqueUltimaHoraWidget article lists, a BlogsWidget list or a
 * StoriesWidget bar. onBind first resets the shared container (children, padding, click listener,
 * tracked video holder) and then inflates and adds the views for the matching type. Remote data
 * comes either from a cache (the static dataWidget map, UELoMasLeidoManager, UEUltimaHoraManager,
 * UEMaster) or from a request, and is then rendered by the private load* helpers. A video holder
 * obtained from VideoWidgetViewHolderListener is remembered, so the cell's window attach and
 * detach events can be forwarded to it.
 */
package com.ue.projects.framework.uecoreeditorial.holders.portadillas;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSList;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementWebViewGraph;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.datatype.BlogItem;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.WebViewCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.interfaces.AsyncLoadInterface;
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEAnalyticInterface;
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSListFragment;
import com.ue.projects.framework.uecoreeditorial.utils.UELoMasLeidoManager;
import com.ue.projects.framework.uecoreeditorial.utils.UEUltimaHoraManager;
import com.ue.projects.framework.uecoreeditorial.utils.UEUtils;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import com.ue.projects.framework.uemenu.datatypes.BlogsWidget;
import com.ue.projects.framework.uemenu.datatypes.BloqueMasLeidosWidget;
import com.ue.projects.framework.uemenu.datatypes.BloqueUltimaHoraWidget;
import com.ue.projects.framework.uemenu.datatypes.CustomView;
import com.ue.projects.framework.uemenu.datatypes.FlexWidget;
import com.ue.projects.framework.uemenu.datatypes.HtmlWidget;
import com.ue.projects.framework.uemenu.datatypes.ModuloPremiumWidget;
import com.ue.projects.framework.uemenu.datatypes.SectionLink;
import com.ue.projects.framework.uemenu.datatypes.StoriesWidget;
import com.ue.projects.framework.uemenu.datatypes.VideoWidget;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder whose single container, R.id.custom_view_container, is emptied and refilled on every
 * bind; instances come only from onCreate because the constructor is private.
 */
public class CustomViewViewHolder extends UEPortadillaViewHolder {

    /**
     * Raw FlexWidget JSON responses keyed by the widget position as a string. The map is static,
     * so every instance shares it, and it lives until clear() swaps in a new map or a parse
     * failure removes an entry.
     */
    private static Map<String,String> dataWidget = new HashMap<>();
    protected ViewGroup mContainer;
    /**
     * When true, a ModuloPremiumWidget gets no premium-promotion view; it only takes effect if
     * setIsPremium runs before onBind.
     */
    private boolean mIsPremium = false;
    /**
     * Video holder added by the current VideoWidget bind, which receives this cell's attach and
     * detach events.
     */
    private RecyclerView.ViewHolder addedViewHolder;
    /**
     * Container padding from the layout (left, top, right, bottom), restored on every bind.
     */
    private final int[] mDefaultPadding;

    /**
     * Stories bar from the last StoriesWidget bind that built a new one; it is kept so a later
     * bind with the same bar id can reattach it instead of asking the listener again.
     */
    private View avatarBarView;
    /**
     * Bar id of the StoriesWidget that avatarBarView was built for, compared against the next
     * widget's id.
     */
    private String lastIdBarLoaded;
    /**
     * Listener given to the latest onBind; used for VideoWidget binds and for the attach and
     * detach forwarding.
     */
    private VideoWidgetViewHolderListener mVideoViewListener;
    /**
     * Time in milliseconds when the stories bar was last built, or -1 before the first build;
     * onBind uses it to decide whether the bar is still fresh enough to reuse.
     */
    private long lastStoriesWidgetLoaded = -1L;

    /**
     * Analytics event name tracked when a row is clicked in either the BloqueMasLeidosWidget list
     * or the BloqueUltimaHoraWidget list.
     */
    private static final String CLICK_MASLEIDAS_EVENT = "click_masleidas";

    private CustomViewViewHolder(View itemView) {
        super(itemView);
        this.mContainer = itemView.findViewById(R.id.custom_view_container);
        // Snapshot of the layout's padding, taken once, because the VideoWidget branch overwrites
        // the padding and each later bind has to put it back.
        this.mDefaultPadding = new int[]{mContainer.getPaddingLeft(), mContainer.getPaddingTop(), mContainer.getPaddingRight(), mContainer.getPaddingBottom()};
    }

    /**
     * Must be called before onBind for the flag to decide whether a ModuloPremiumWidget is drawn.
     */
    public void setIsPremium(boolean isPremium) {
        this.mIsPremium = isPremium;
    }

    /**
     * Inflates the cell with no root, so the view is not attached to parent; the RecyclerView
     * attaches it later.
     */
    public static CustomViewViewHolder onCreate(ViewGroup parent) {
        View view = View.inflate(parent.getContext(), R.layout.ue_cell_custom_view, null);
        return new CustomViewViewHolder(view);
    }

    /**
     * Rebuilds the container for one CustomView. The SectionLink check is a standalone if, and the
     * remaining types form a single if/else chain, so at most one of those branches runs. Several
     * branches finish asynchronously: the views are added at once with a progress indicator, and
     * the rows arrive later through the load* helpers.
     */
    public void onBind(final String idAnalyticParent, CustomView customView, ViewOutlineProvider viewOutlineProvider, final UECMSListInteractionListener itemListener
            , UECMSListFragment.OnUECMSIndexInteractionListener cmsListener, VideoWidgetViewHolderListener videoViewListener) {

        // Stored before the type checks so the video branch and
        // onViewAttachedToWindow/onViewDetachedFromWindow use the listener from this bind.
        mVideoViewListener = videoViewListener;

        // A recycled holder still carries the views of its previous CustomView, so everything is
        // cleared first. The padding is restored because only the video branch sets its own
        // padding.
        mContainer.removeAllViews();
        mContainer.setPadding(mDefaultPadding[0], mDefaultPadding[1], mDefaultPadding[2], mDefaultPadding[3]);
        // Only the SectionLink branch sets an item click listener, so it is cleared here to stop a
        // recycled cell from keeping a stale handler.
        itemView.setOnClickListener(null);
        // Cleared so attach and detach events are not forwarded to a video holder from an earlier
        // bind when this bind adds none.
        addedViewHolder = null;
        /** custom view SECTIONLINK FULL IMAGE */
        if (customView instanceof SectionLink) {
            final SectionLink itemData = (SectionLink) customView;
            // Only full-container section links are drawn here; any other SectionLink leaves the
            // container empty.
            if (itemData.isImageFullContainer()) {
                View v = View.inflate(getContext(), R.layout.ue_cell_section_link, null);
                final ImageView mImageView = v.findViewById(R.id.ue_cms_list_item_image);

                if (itemListener != null) {
                    // The whole cell is clickable, not just the image; preventMultiClick is called
                    // before the listener is notified.
                    itemView.setOnClickListener(v1 -> {
                        Utils.preventMultiClick(v1);
                        itemListener.onSectionLinkClick(itemData);
                    });
                }

                if (mImageView != null) {
                    // Get Image params
                    String imageUrl;
                    int width;
                    int height;
                    // In dark theme the dark image and its own dimensions are used, because the
                    // two images may differ in aspect ratio.
                    if(Utils.isDarkTheme(getContext())) {
                        imageUrl = itemData.getImageUrlDark();
                        width = itemData.getImageWidthDark();
                        height = itemData.getImageHeightDark();
                    } else {
                        imageUrl = itemData.getImageUrl();
                        width = itemData.getImageWidth();
                        height = itemData.getImageHeight();
                    }

                    // The image is shown only with a non-empty url and positive width and height.
                    // Both sizes must be positive because width is a divisor in the aspect-ratio
                    // calculation below.
                    if (imageUrl != null && !TextUtils.isEmpty(imageUrl) && height > 0 && width > 0) {
                        mImageView.setVisibility(View.VISIBLE);
                        final int imageHeight = height;
                        final int imageWidth = width;
                        ViewTreeObserver vto = mImageView.getViewTreeObserver();
                        // The measured width is only known after layout, so the height is set in a
                        // one-shot global layout callback that removes itself on first run.
                        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                mImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // Keeps the source aspect ratio with integer math. For example, a
                                // 1080 px measured width with a 1200x600 image gives 1080*600/1200
                                // = 540 px, plus an 8 dp margin above and below.
                                int computedHeight = mImageView.getMeasuredWidth() * imageHeight / imageWidth;
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, computedHeight);
                                int verticalPadding = Utils.dpToPx(getContext(),8);
                                params.setMargins(0,verticalPadding,0,verticalPadding);
                                mImageView.setLayoutParams(params);
                            }
                        });

                        // With a provider, the image is clipped to its outline; without one, it
                        // draws unclipped.
                        if (viewOutlineProvider != null) {
                            mImageView.setOutlineProvider(viewOutlineProvider);
                            mImageView.setClipToOutline(true);
                        }

                        if (!TextUtils.isEmpty(imageUrl)) {
                            // The image stays visible on a successful load and collapses to GONE
                            // if loading fails, so a broken image leaves no empty gap.
                            UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(getContext(), imageUrl, mImageView, new AsyncLoadInterface() {
                                @Override
                                public void onSuccess() {
                                    mImageView.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onError() {
                                    mImageView.setVisibility(View.GONE);
                                }
                            });
                        }
                    } else {
                        mImageView.setVisibility(View.GONE);
                    }
                }

                // The inflated section-link layout is added even when the image ended up GONE.
                mContainer.addView(v);
            }
        }

        /** custom view FLEX WIDGET */
        if (customView instanceof FlexWidget) {
            // Start of the exclusive type chain: each FlexWidget is rendered from a JSON array
            // fetched from getJsonUrl, or taken from the dataWidget cache.
            final FlexWidget itemData = (FlexWidget) customView;

            View widgetView = View.inflate(getContext(), R.layout.ue_cell_flex_widget, null);

            mContainer.addView(widgetView);

            TextView tvTitle = widgetView.findViewById(R.id.flex_widget_title);
            TextView tvLink = widgetView.findViewById(R.id.flex_widget_link);
            ImageView ivIcon = widgetView.findViewById(R.id.flex_widget_icon);
            View vProgress = widgetView.findViewById(R.id.progress_flex_widget);
            View vHeader = widgetView.findViewById(R.id.flex_widget_header);
            final LinearLayout containerLayout = widgetView.findViewById(R.id.container_flex_widget);

            // The progress view stays visible until loadFlexWidgetItems or the error callback
            // hides it.
            vProgress.setVisibility(View.VISIBLE);

            tvTitle.setText(itemData.getTitle());

            // The link text row appears only when the widget has a link label.
            if (!TextUtils.isEmpty(itemData.getLink())){
                tvLink.setVisibility(View.VISIBLE);
                tvLink.setText(itemData.getLink());
            }else{
                tvLink.setVisibility(View.GONE);
            }
            // The title background, title and link colours must be non-null strings that
            // Color.parseColor accepts, for example "#RRGGBB".
            vHeader.setBackgroundColor(Color.parseColor(itemData.getTitleBgColor()));
            tvTitle.setTextColor(Color.parseColor(itemData.getTitleColor()));
            tvLink.setTextColor(Color.parseColor(itemData.getLinkColor()));

            if (itemData.getIconUrl()!=null && !TextUtils.isEmpty(itemData.getIconUrl())) {
                UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(getContext(), itemData.getIconUrl(), ivIcon);
            }

            // The link label opens a SectionLink made from the widget's parent id, nav id and link
            // url; with no itemListener the tap does nothing.
            tvLink.setOnClickListener(v -> {
                if (itemListener != null)
                    itemListener.onSectionLinkClick(new SectionLink(-1,itemData.getIdParent(), itemData.getIdNav(), itemData.getLinkUrl()));
            });

            // The cache key is the widget position, so two FlexWidgets at the same position share
            // one cached response.
            final String idWidget = String.valueOf(itemData.getPosition());

            // A cached response is rendered at once without a request, so returning to a screen
            // does not refetch.
            if (dataWidget != null && dataWidget.containsKey(idWidget)) {
                loadFlexWidgetItems(dataWidget.get(idWidget), containerLayout,vProgress,itemData,itemListener);
            }else {
                // The response is cached before rendering, and loadFlexWidgetItems drops it again
                // if it is not valid JSON, so a bad payload is refetched on the next bind.
                UECoreManager.Companion.getInstance().getConnectionsDataInterface().getStringRequest(itemData.getJsonUrl(), true, new ConnectionsInterface() {
                    @Override
                    public void onSuccess(String response) {
                        dataWidget.put(idWidget,response);
                        loadFlexWidgetItems(response,containerLayout,vProgress,itemData,itemListener);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // On a failed request nothing is cached, so the next bind retries; this
                        // bind shows a plain error TextView in place of the rows.
                        vProgress.setVisibility(View.GONE);
                        TextView errView = new TextView(getContext());
                        errView.setText(getContext().getString(R.string.no_carga_info_error));
                        containerLayout.addView(errView);
                    }
                });
            }

        }else if (mIsPremium == false && customView instanceof ModuloPremiumWidget) {
            // This branch is reached only for non-premium users. With mIsPremium true, the widget
            // falls through to the remaining instanceof checks.
            ModuloPremiumWidget premiumWidget = (ModuloPremiumWidget) customView;

            View premiumWidgetView = View.inflate(getContext(), R.layout.ue_cell_premium_widget_item, null);

            Button btnAnual = premiumWidgetView.findViewById(R.id.btn_anual);
            TextView tvConocePremium = premiumWidgetView.findViewById(R.id.conoce_premium);
            TextView tvCancelarPremiumWidget = premiumWidgetView.findViewById(R.id.cancelar_premium_widget);
            TextView mTxtDescription = premiumWidgetView.findViewById(R.id.widget_prem_description_txt);

            TextView tvTitle = premiumWidgetView.findViewById(R.id.widget_prem_title_txt);
            tvTitle.setText(premiumWidget.getTitle());

            // The description is HTML; LinkMovementMethod makes any anchors in it tappable.
            mTxtDescription.setText(Html.fromHtml(premiumWidget.getDescription()));
            mTxtDescription.setMovementMethod(LinkMovementMethod.getInstance());

            ImageView mImageView = premiumWidgetView.findViewById(R.id.widget_prem_icon_iv);

            if (mImageView != null && !TextUtils.isEmpty(premiumWidget.getIconUrl())) {
                UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(getContext(), premiumWidget.getIconUrl(), mImageView);
            }

            // All three targets report to the same callback and pass the tapped view, so the
            // listener can tell them apart by id. Each target is optional in the layout.
            if (itemListener != null) {
                if (btnAnual != null) {
                    btnAnual.setOnClickListener(v -> {
                        Utils.preventMultiClick(v);
                        itemListener.onPremiumWidgetItemClick(v);
                    });
                }

                if (tvConocePremium != null) {
                    tvConocePremium.setOnClickListener(v -> {
                        Utils.preventMultiClick(v);
                        itemListener.onPremiumWidgetItemClick(v);
                    });
                }

                if (tvCancelarPremiumWidget != null) {
                    tvCancelarPremiumWidget.setOnClickListener(v -> {
                        Utils.preventMultiClick(v);
                        itemListener.onPremiumWidgetItemClick(v);
                    });
                }
            }

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mContainer.addView(premiumWidgetView,params);
        } else if (customView instanceof HtmlWidget) {
            HtmlWidget htmlWidget = (HtmlWidget) customView;

            // Dark-theme urls replace both the mobile and tablet urls whenever dark theme is
            // active.
            String urlMobile = htmlWidget.getUrlMobile();
            String urlTablet = htmlWidget.getUrlTablet();
            if(Utils.isDarkTheme(getContext())) {
                urlMobile = htmlWidget.getUrlMobileDark();
                urlTablet = htmlWidget.getUrlTabletDark();
            }

            // Phones use the mobile url and height. Tablets switch to the tablet url and height
            // only when a tablet url exists; otherwise they keep the mobile pair.
            int height = htmlWidget.getHeightMobile();
            ElementWebViewGraph webView = new ElementWebViewGraph(urlMobile, null);

            if (itemView.getResources().getBoolean(R.bool.device_is_tablet) && !TextUtils.isEmpty(urlTablet)) {
                webView.setContentUrl(urlTablet);
                height = htmlWidget.getHeightTablet();
            }

            // The web content is drawn by a WebViewCellViewHolder nested inside this cell and
            // bound directly, not through the RecyclerView adapter.
            WebViewCellViewHolder viewHolder = (WebViewCellViewHolder) WebViewCellViewHolder.Companion.onCreateViewHolderWebViewCell(mContainer, htmlWidget.getIdentifierOrigen());
            // A positive height is used as a fixed pixel height; zero or negative falls back to
            // WRAP_CONTENT.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
            mContainer.addView(viewHolder.itemView,params);
            // The last argument is true exactly when no fixed height was given, i.e. when the
            // container wraps its content.
            viewHolder.onBindViewHolderWebViewCell(webView, null, itemListener, !(height > 0));


        } else if (customView instanceof VideoWidget) {
            VideoWidget videoWidget = (VideoWidget) customView;

            final String videoId = videoWidget.getVideoId();
            final String videoProvider = videoWidget.getVideoProvider();
            final int horizontalMargin = videoWidget.getHorizontalMargin();
            final int topMargin = videoWidget.getTopMargin();
            final int bottomMargin = videoWidget.getBottomMargin();

            // Builds a minimal CMSItem of type "video" that holds one MultimediaVideo under key
            // "1", carrying only the provider and id, so the listener can bind it like a normal
            // article video.
            CMSItem cmsItem = new CMSItem();
            MultimediaVideo multimedia = new MultimediaVideo();
            multimedia.setProvider(videoProvider);
            multimedia.setId(videoId);
            HashMap<String, Multimedia> multimediaMap = new HashMap<>();
            multimediaMap.put("1", multimedia);
            cmsItem.setMultimedia(multimediaMap);
            cmsItem.setType("video");

            // The widget margins are in dp and are turned into pixels for padding and width.
            int horizontalMarginPx = Utils.dpToPx(getContext(),horizontalMargin);
            int topMarginPx = Utils.dpToPx(getContext(), topMargin);
            int bottomMarginPx = Utils.dpToPx(getContext(), bottomMargin);

            // The listener creates the video holder. When it returns null, nothing is added and
            // addedViewHolder stays null.
            RecyclerView.ViewHolder viewHolder = mVideoViewListener.getVideoWidgetView(videoWidget, mContainer);
            if (viewHolder != null) {
                // Kept so onViewAttachedToWindow/onViewDetachedFromWindow can forward this cell's
                // window events to the video holder.
                this.addedViewHolder = viewHolder;

                ViewGroup.LayoutParams layoutParams;
                // With an Activity context the player width is the screen width minus both side
                // margins, and the height is 16:9. For example, a 1080 px screen with 48 px
                // margins gives a width of 984 and a height of 9*984/16 = 553 (integer division).
                if (getContext() instanceof Activity) {
                    int margin = horizontalMarginPx * 2;
                    int screenWidth = UEUtils.Companion.getScreenWidth((Activity) getContext());
                    int videoWidth = (screenWidth - margin);
                    int videoHeight = (9 * videoWidth)/16;
                    layoutParams = new ViewGroup.LayoutParams(videoWidth, videoHeight);
                } else {
                    // Without an Activity the screen width can't be read, so the player matches
                    // the parent width and wraps its height.
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Overwrites the layout padding with the widget margins; the next onBind restores
                // mDefaultPadding.
                mContainer.setPadding(horizontalMarginPx,topMarginPx,horizontalMarginPx,bottomMarginPx);
                mContainer.addView(viewHolder.itemView, layoutParams);
                // Bound with the widget's position, not the adapter position of this cell.
                mVideoViewListener.bindVideoWidgetView(viewHolder, customView.getPosition(), cmsItem);
            }
        } else if (customView instanceof BloqueMasLeidosWidget) {
            BloqueMasLeidosWidget bloqueMasLeidosWidget = (BloqueMasLeidosWidget) customView;
            final String url = bloqueMasLeidosWidget.getUrl();

            // With an empty url the widget adds nothing, so the cell stays empty.
            if (!TextUtils.isEmpty(url)) {
                View widgetView = View.inflate(getContext(), R.layout.ue_cell_lo_mas_leido_widget, null);
                mContainer.addView(widgetView);
                TextView textViewTitle = widgetView.findViewById(R.id.lo_mas_leido_widget_title);
                textViewTitle.setText(bloqueMasLeidosWidget.getTitle());
                final View vProgress = widgetView.findViewById(R.id.lo_mas_leido_progress_widget);
                final View vErr = widgetView.findViewById(R.id.lo_mas_leido_widget_err);
                final LinearLayout containerLayout = widgetView.findViewById(R.id.lo_mas_leido_container_widget);
                // The progress view is shown and the error view hidden before loading, so a reused
                // layout never shows an old state.
                containerLayout.removeAllViews();
                vProgress.setVisibility(View.VISIBLE);
                vErr.setVisibility(View.GONE);

                // If the shared manager already holds articles, they are rendered straight away.
                // Otherwise the manager loads them from the url, and the success callback renders
                // whatever the manager then holds.
                List<CMSItem> listArticles = UELoMasLeidoManager.get().getArticles();

                if (listArticles != null && !listArticles.isEmpty()) {
                    loadLoMasLeidoItems(containerLayout,vErr,vProgress, cmsListener, idAnalyticParent);
                } else {
                    UELoMasLeidoManager.get().loadArticles(getContext(), url, new ConnectionsInterface() {
                        @Override
                        public void onSuccess(String response) {
                            loadLoMasLeidoItems(containerLayout,vErr,vProgress, cmsListener, idAnalyticParent);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            // On a failed load the error view replaces the progress indicator.
                            vErr.setVisibility(View.VISIBLE);
                            vProgress.setVisibility(View.GONE);
                        }
                    });
                }
            }
        } else if (customView instanceof BloqueUltimaHoraWidget) {
            BloqueUltimaHoraWidget ultimaHoraWidget = (BloqueUltimaHoraWidget) customView;
            final String url = ultimaHoraWidget.getUrl();

            if (!TextUtils.isEmpty(url)) {
                View widgetView = View.inflate(getContext(), R.layout.ue_cell_ultima_hora_widget, null);
                mContainer.addView(widgetView);
                final TextView textViewTitle = widgetView.findViewById(R.id.ultima_hora_widget_title);
                textViewTitle.setText(ultimaHoraWidget.getTitle());
                final View vProgress = widgetView.findViewById(R.id.ultima_hora_progress_widget);
                final View vErr = widgetView.findViewById(R.id.ultima_hora_widget_err);
                final LinearLayout containerLayout = widgetView.findViewById(R.id.ultima_hora_container_widget);
                final RelativeLayout layoutHour = widgetView.findViewById(R.id.ultima_hora_widget);
                // Same reset as the other list widgets: the list is emptied, progress is shown and
                // the error view is hidden before the data arrives.
                containerLayout.removeAllViews();
                vProgress.setVisibility(View.VISIBLE);
                vErr.setVisibility(View.GONE);

                List<CMSItem> listArticles = UEUltimaHoraManager.get().getArticles();

                // If UEUltimaHoraManager already has articles, they are used; otherwise it loads
                // up to the widget's getNumElements from the url before rendering.
                if (listArticles != null && !listArticles.isEmpty()) {
                    loadUltimaHoraItems(containerLayout,textViewTitle,vProgress, layoutHour,cmsListener, idAnalyticParent);
                } else {
                    UEUltimaHoraManager.get().loadArticles(getContext(), url, ultimaHoraWidget.getNumElements(), new ConnectionsInterface() {
                        @Override
                        public void onSuccess(String response) {
                            loadUltimaHoraItems(containerLayout,textViewTitle,vProgress, layoutHour, cmsListener, idAnalyticParent);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            vErr.setVisibility(View.VISIBLE);
                            vProgress.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }else if (customView instanceof BlogsWidget) {
            // The BlogsWidget is drawn only when the master config defines a "blogs_url" extra
            // parameter; otherwise nothing is added.
            String blogsUrl = UEMaster.getMaster(getContext()).getConfigExtraParam("blogs_url");
            if(blogsUrl != null) {
                View widgetView = View.inflate(getContext(), R.layout.ue_cell_blogs_widget, null);

                mContainer.addView(widgetView);

                TextView textViewTitle = widgetView.findViewById(R.id.blogs_widget_title);
                textViewTitle.setText(R.string.blogs_title);

                final View vProgress = widgetView.findViewById(R.id.progress_blogs_widget );
                final View vErr = widgetView.findViewById(R.id.blogs_widget_err);
                final LinearLayout containerLayout = widgetView.findViewById(R.id.container_blogs_widget);

                containerLayout.removeAllViews();

                vProgress.setVisibility(View.VISIBLE);
                vErr.setVisibility(View.GONE);

                // Blogs already held by UEMaster are rendered at once; otherwise they are loaded
                // first, and loadBlogItems reads them from UEMaster afterwards.
                if(UEMaster.getBlogs(getContext()) != null) {
                    loadBlogItems(containerLayout,vErr,vProgress,itemListener);
                } else {
                    UEMaster.loadBlogs(getContext(), new ConnectionsInterface() {
                        @Override
                        public void onSuccess(String response) {
                            loadBlogItems(containerLayout,vErr,vProgress,itemListener);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            vErr.setVisibility(View.VISIBLE);
                            vProgress.setVisibility(View.GONE);
                        }
                    });
                }
            }
        } else if (customView instanceof StoriesWidget) {

            // Current time, used to decide whether the stored stories bar is fresh enough to
            // reuse.
            Calendar mCalendar = Calendar.getInstance();
            long timeInMillis = mCalendar.getTimeInMillis();

            // The stored bar is reused only if one exists, its bar id matches this widget and it
            // was built less than 20 seconds ago. For example, the same id bound again after 15 s
            // reuses the bar, and after 25 s a new one is built.
            if (!(avatarBarView != null && TextUtils.equals(lastIdBarLoaded,((StoriesWidget) customView).getIdBar()) &&
                    (lastStoriesWidgetLoaded == -1L || (timeInMillis - lastStoriesWidgetLoaded)/ 1000L < 20))) {

                StoriesWidget storiesWidget = (StoriesWidget) customView;
                // The id and build time are recorded before the listener is asked, so the next
                // bind compares against this build.
                lastIdBarLoaded = storiesWidget.getIdBar();

                Calendar mCal = Calendar.getInstance();
                lastStoriesWidgetLoaded = mCal.getTimeInMillis();


                if (itemListener != null) {
                    // The listener creates the bar view. If the listener is missing, the stored
                    // bar and its id are not replaced, but the timestamp has already moved on.
                    avatarBarView = itemListener.onCreateViewStoriesWidget(storiesWidget);
                    if (avatarBarView !=null) {
                        mContainer.addView(avatarBarView);
                    }
                }
            }else{
                // A view can have only one parent, so the bar is first detached by clearing its
                // current parent. That removes every child of that parent, not just the bar.
                if (avatarBarView.getParent() instanceof ViewGroup) {
                    ViewGroup avatarViewParent = (ViewGroup) avatarBarView.getParent();
                    avatarViewParent.removeAllViews();
                }
                mContainer.addView(avatarBarView);
            }
        }
    }

    /**
     * Adds one row per blog in UEMaster's blog map, then hides the progress view. If the context
     * is gone, it returns early and leaves the progress view as it was.
     */
    private void loadBlogItems(LinearLayout containerLayout, View vErr, View vProgress, final UECMSListInteractionListener itemListener) {

        if (getContext() == null) {
            return;
        }

        Map<String, BlogItem> blogs = UEMaster.getBlogs(getContext());

        if (blogs != null) {

            // Rows follow the iteration order of the map that UEMaster returns.
            for (final BlogItem currentBlog : blogs.values()) {
                if (currentBlog != null) {
                    View v = View.inflate(getContext(), R.layout.ue_cell_blog_widget_item, null);

                    final ImageView mImageView = v.findViewById(R.id.blog_widget_item_image);
                    final TextView blogTvTitle = v.findViewById(R.id.blog_widget_item_title);
                    final TextView blogTvSubtitle = v.findViewById(R.id.blog_widget_item_subtitle);
                    final TextView blogTvSection = v.findViewById(R.id.blog_widget_item_section);

                    // Blogs not flagged to show in the module are skipped entirely, so no row is
                    // added for them.
                    if (currentBlog.getShowInModule()) {
                        if (currentBlog.getImage() != null && !TextUtils.isEmpty(currentBlog.getImage())) {
                            UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(getContext(), currentBlog.getImage(), mImageView);
                        }
                        blogTvTitle.setText(currentBlog.getName());
                        blogTvSubtitle.setText(currentBlog.getAuthor());
                        blogTvSection.setText(currentBlog.getSection());

                        containerLayout.addView(v);

                        // The click handler calls itemListener without a null check, so this
                        // widget needs a non-null listener.
                        v.setOnClickListener(v1 -> itemListener.onBlogWidgetItemClick(currentBlog));
                    }
                }
            }
        } else {
            // A null blog map shows the error view. An empty map shows no rows and no error.
            vErr.setVisibility(View.VISIBLE);
        }
        vProgress.setVisibility(View.GONE);
    }

    /**
     * Builds the numbered BloqueMasLeidosWidget rows from UELoMasLeidoManager's current articles.
     * defaultSection, the parent's analytics id, stands in for a missing section in the click
     * tracking.
     */
    private void loadLoMasLeidoItems(LinearLayout containerLayout, View vErr, View vProgress, final UECMSListFragment.OnUECMSIndexInteractionListener cmsListener, String defaultSection) {

        if (getContext() == null) {
            return;
        }

        int position = 0;

        List<CMSItem> items = UELoMasLeidoManager.get().getArticles();
        ArrayList<CMSItem> cmsItemSSortedItems = new ArrayList<>();

        // A null or empty article list shows the error view instead of rows.
        if (items != null && !items.isEmpty()) {

            final CMSList sortedList = new CMSList();
            View lastRowSeparator = null;

            for (final CMSItem currentItem : items) {

                // Items without a title or link are skipped and do not use up a number, so the
                // visible numbering stays 1, 2, 3 with no gaps.
                if (currentItem != null && !TextUtils.isEmpty(currentItem.getTitulo()) && !TextUtils.isEmpty(currentItem.getLink())) {
                    position++;

                    final int currentPosition = position;

                    View v = View.inflate(getContext(), R.layout.ue_cell_lo_mas_leido_widget_item, null);

                    final TextView loMasLeidoTvText = v.findViewById(R.id.ue_lo_mas_leido_widget_item_text);
                    final TextView loMasLeidoTvPos = v.findViewById(R.id.ue_lo_mas_leido_widget_item_pos);
                    final View vRowSeparator = v.findViewById(R.id.ue_lo_mas_leido_separator_item);
                    loMasLeidoTvText.setText(currentItem.getTitulo());
                    // The number is shown with a trailing dot, e.g. "3.", formatted with the
                    // default locale.
                    loMasLeidoTvPos.setText(String.format(Locale.getDefault(), "%d.", currentPosition));

                    containerLayout.addView(v);

                    // Only rendered items go into sortedList, so the clicked row's number minus
                    // one is its index in that list.
                    cmsItemSSortedItems.add(currentItem);

                    // Tracks the last rendered row so its separator can be hidden after the loop,
                    // leaving separators only between rows.
                    lastRowSeparator = vRowSeparator;

                    v.setOnClickListener(view -> {

                        HashMap<String, String> params = new HashMap<>();
                        // For example, the third row titled "Foo" with section "x" sends
                        // be_modules_type "noticia:lo mas leido x" and be_modules_position
                        // "3:Foo". The title is passed through cleanText first.
                        params.put("be_modules_type", "noticia:lo mas leido " + (!TextUtils.isEmpty(currentItem.getSectionId()) ? currentItem.getSectionId() : defaultSection));
                        String currentItemTitle = currentItem.getTitulo() != null ? UEUtils.Companion.cleanText(currentItem.getTitulo(), true) : "";
                        params.put("be_modules_position", String.format("%s:%s", currentPosition, currentItemTitle));
                        UEAnalyticInterface analyticInterface = UECoreManager.Companion.getInstance().getAnalyticInterface();
                        if(analyticInterface != null) {
                            analyticInterface.trackEvent(CLICK_MASLEIDAS_EVENT, params);
                        }

                        // Opens the clicked article within the list of rendered items, using a
                        // zero-based index.
                        cmsListener.onCMSIndexClicked(sortedList, currentPosition - 1, itemView);
                    });

                }
            }
            if (lastRowSeparator != null) {
                lastRowSeparator.setVisibility(View.GONE);
            }
            // sortedList gets its items only after the loop; this works because the click handlers
            // run later and read the finished list.
            sortedList.setCMSListItems(cmsItemSSortedItems);
        } else {
            vErr.setVisibility(View.VISIBLE);
        }
        vProgress.setVisibility(View.GONE);
    }

    /**
     * Same row building as loadLoMasLeidoItems, but from UEUltimaHoraManager, with a published
     * time instead of a number. The whole layoutHour block is hidden when there are no articles.
     */
    private void loadUltimaHoraItems(LinearLayout containerLayout, View vErr, View vProgress, RelativeLayout layoutHour, final UECMSListFragment.OnUECMSIndexInteractionListener cmsListener, String defaultSection) {
        if (getContext() == null) {
            return;
        }
        int position = 0;

        List<CMSItem> items = UEUltimaHoraManager.get().getArticles();
        ArrayList<CMSItem> cmsItemSSortedItems = new ArrayList<>();

        if (items != null && !items.isEmpty()) {

            // The block is made visible again on each bind that has data, since an earlier empty
            // bind may have hidden it.
            layoutHour.setVisibility(View.VISIBLE);
            final CMSList sortedList = new CMSList();
            View lastRowSeparator = null;
            for (final CMSItem currentItem : items) {
                // The same title and link filter applies, so position counts only rendered rows.
                if (currentItem != null && !TextUtils.isEmpty(currentItem.getTitulo()) && !TextUtils.isEmpty(currentItem.getLink())) {
                    position++;

                    final int currentPosition = position;

                    View v = View.inflate(getContext(), R.layout.ue_cell_ultima_hora_widget_item, null);

                    final TextView ultimaHoraTvText = v.findViewById(R.id.ue_ultima_hora_widget_item_text);
                    final TextView ultimaHoraTvTime = v.findViewById(R.id.ue_ultima_hora_widget_item_time);
                    final View vRowSeparator = v.findViewById(R.id.ue_ultima_hora_separator_item);

                    ultimaHoraTvText.setText(currentItem.getTitulo());
                    // The time label is built by Utils.getHoraUltimaHora from the item's published
                    // date.
                    ultimaHoraTvTime.setText(Utils.getHoraUltimaHora(currentItem.getPublishedAt(), false));

                    containerLayout.addView(v);

                    cmsItemSSortedItems.add(currentItem);

                    lastRowSeparator = vRowSeparator;

                    v.setOnClickListener(view -> {

                        HashMap<String, String> params = new HashMap<>();
                        params.put("be_modules_type", "noticia:ultima hora " + (!TextUtils.isEmpty(currentItem.getSectionId()) ? currentItem.getSectionId() : defaultSection));
                        String currentItemTitle = currentItem.getTitulo() != null ? UEUtils.Companion.cleanText(currentItem.getTitulo(), true) : "";
                        params.put("be_modules_position", String.format("%s:%s", currentPosition, currentItemTitle));
                        UEAnalyticInterface analyticInterface = UECoreManager.Companion.getInstance().getAnalyticInterface();
                        if(analyticInterface != null) {
                            // Clicks here are tracked under the same event name as the
                            // BloqueMasLeidosWidget list; only be_modules_type tells them apart.
                            analyticInterface.trackEvent(CLICK_MASLEIDAS_EVENT, params);
                        }

                        cmsListener.onCMSIndexClicked(sortedList, currentPosition - 1, itemView);
                    });
                }
            }
            if (lastRowSeparator != null) {
                lastRowSeparator.setVisibility(View.GONE);
            }
            sortedList.setCMSListItems(cmsItemSSortedItems);
        } else {
            // With no articles, the block is hidden, and the progress view is still hidden below.
            layoutHour.setVisibility(View.GONE);
        }

        vProgress.setVisibility(View.GONE);
    }

    /**
     * Renders a FlexWidget from a JSON array whose field names are mapped through getParams().
     * Valid rows are grouped into vertical LinearLayouts of getRows() rows each. Any failure path
     * leaves a single error TextView.
     */
    private void loadFlexWidgetItems(String itemsDataResponse, LinearLayout containerLayout, View vProgress, FlexWidget itemData, final UECMSListInteractionListener itemListener) {
        // Clears earlier rows and hides progress first, so every exit, including the error
        // returns, ends without a spinner.
        containerLayout.removeAllViews();
        vProgress.setVisibility(View.GONE);

        LinearLayout rowLayout = new LinearLayout(getContext());
        rowLayout.setOrientation(LinearLayout.VERTICAL);

        int rows = itemData.getRows();
        String cell_design = itemData.getCellDesign();
        String textCellColor = itemData.getTextCellColor();
        String bgCellColor = itemData.getBgCellColor();

        // An empty response shows the error text without trying to parse.
        if (TextUtils.isEmpty(itemsDataResponse)) {
            TextView errView = new TextView(getContext());
            errView.setText(getContext().getString(R.string.no_carga_info_error));
            containerLayout.addView(errView);
            return;
        }

        try {
            JSONArray itemsArray = new JSONArray(itemsDataResponse);

            // Without the params map, the JSON field names are unknown, so nothing can be read.
            if (itemData.getParams() == null) {
                TextView errView = new TextView(getContext());
                errView.setText(getContext().getString(R.string.no_carga_info_error));
                containerLayout.addView(errView);
                return;
            }

            for (int i = 0; i < itemsArray.length(); i++) {
                // Entries that are not JSON objects are skipped.
                JSONObject jsonObject = itemsArray.optJSONObject(i);
                if (jsonObject == null)
                    continue;
                // Each value is read under the key that params maps from "texto1", "texto2",
                // "imagen" or "url". A missing key or a JSON null becomes an empty string.
                String title = jsonObject.isNull(itemData.getParams().get("texto1")) ? "" : jsonObject.optString(itemData.getParams().get("texto1"), "");
                String description = jsonObject.isNull(itemData.getParams().get("texto2")) ? "" : jsonObject.optString(itemData.getParams().get("texto2"), "");
                String imagenUrl = jsonObject.isNull(itemData.getParams().get("imagen")) ? "" : jsonObject.optString(itemData.getParams().get("imagen"), "");
                String link = jsonObject.isNull(itemData.getParams().get("url")) ? "" : jsonObject.optString(itemData.getParams().get("url"), "");

                // Entries with no title produce no row; entries with an empty description, image
                // or link still do.
                if (!TextUtils.isEmpty(title)) {

                    View rowView;
                    // A cell design of "vertical" picks the vertical item layout; any other value
                    // uses the default layout.
                    if (cell_design.equals("vertical")) {
                        rowView = View.inflate(getContext(), R.layout.ue_cell_flex_widget_item_vertical, null);
                    } else {
                        rowView = View.inflate(getContext(), R.layout.ue_cell_flex_widget_item, null);
                    }


                    if (rowView != null) {
                        TextView tvTitle = rowView.findViewById(R.id.flex_widget_item_title);

                        LinearLayout widget_item_layout = rowView.findViewById(R.id.widget_item_layout);

                        if (tvTitle != null) {
                            tvTitle.setText(title);
                            // The text colour applies only when set; otherwise the layout's own
                            // colour stays.
                            if (textCellColor != null && textCellColor.isEmpty()==false) {
                                tvTitle.setTextColor(Color.parseColor(textCellColor));
                            }
                        }

                        TextView tvSubtitle = rowView.findViewById(R.id.flex_widget_item_subtitle);

                        if (tvSubtitle != null) {
                            tvSubtitle.setText(description);
                            if (textCellColor != null && textCellColor.isEmpty()==false) {
                                tvSubtitle.setTextColor(Color.parseColor(textCellColor));
                            }
                        }

                        if (widget_item_layout!=null) {
                            // A missing or empty background color falls back to "#f3f3f3".
                            if (TextUtils.isEmpty(bgCellColor)) {
                                bgCellColor = "#f3f3f3";
                            }

                            widget_item_layout.setBackgroundColor(Color.parseColor(bgCellColor));
                        }

                        ImageView mImageView = rowView.findViewById(R.id.flex_widget_item_image);

                        if (!TextUtils.isEmpty(imagenUrl)) {
                            UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(getContext(), imagenUrl, mImageView);
                        }

                        // Only rows with a link get a click handler, which passes the link and a
                        // null second argument to onFlexWidgetItemClick.
                        if (!TextUtils.isEmpty(link)) {
                            final String finalLink = link;
                            rowView.setOnClickListener(v1 -> {
                                if (itemListener != null)
                                    itemListener.onFlexWidgetItemClick(finalLink,null);
                            });
                        }

                        rowLayout.addView(rowView);

                        // After each added row, a full group is flushed into the container and a
                        // new group is started. For example, with rows = 3 and 7 valid entries,
                        // the groups hold 3, 3 and 1. If rows is 0 or negative, the count never
                        // matches, and all rows end up in one group.
                        if (rowLayout.getChildCount()==rows){
                            containerLayout.addView(rowLayout);
                            rowLayout = new LinearLayout(getContext());
                            rowLayout.setOrientation(LinearLayout.VERTICAL);
                        }
                    }
                }
            }

            // Flushes the last partly filled group, which the in-loop check never reaches.
            if (rowLayout.getChildCount()>0){
                containerLayout.addView(rowLayout);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Invalid JSON drops the cached response for this position, so the next bind fetches
            // it again instead of failing on the same data.
            dataWidget.remove(String.valueOf(itemData.getPosition()));
            TextView errView = new TextView(getContext());
            errView.setText(getContext().getString(R.string.no_carga_info_error));
            containerLayout.addView(errView);
        }
    }

    /**
     * Discards every cached FlexWidget response for all instances by replacing the shared map, so
     * later binds fetch again.
     */
    public static void clear() {
       dataWidget = new HashMap<>();
    }

    @Override
    public void onViewAttachedToWindow() {
        // Forwards only when the last bind added a video holder and a listener was given.
        if (addedViewHolder != null && mVideoViewListener != null) {
            mVideoViewListener.onVideoViewAttachedToWindow(addedViewHolder);
        }
    }

    @Override
    public void onViewDetachedFromWindow() {
        // The detach counterpart, forwarded under the same conditions as the attach event.
        if (addedViewHolder != null && mVideoViewListener != null) {
            mVideoViewListener.onVideoViewDetachedToWindow(addedViewHolder);
        }
    }

    @Override
    public void recycleHolder() {
    }

    public ViewGroup getContainer() {
        return mContainer;
    }

    @Override
    public boolean hasToPreload() {
        return true;
    }

    /**
     * Replaces the container's children with the given views, in list order.
     */
    public void bindContainer(List<View> items) {
        mContainer.removeAllViews();

        for (final View item : items) {
            // Each view is first removed from its current parent, because adding a view that
            // already has a parent would throw.
            if (item.getParent() != null && item.getParent() instanceof ViewGroup) {
                final ViewGroup viewGroup = (ViewGroup) item.getParent();
                viewGroup.removeView(item);
            }

            mContainer.addView(item);
        }
    }

    /**
     * Hooks through which the host creates, binds and tracks the player holder embedded by the
     * VideoWidget branch.
     */
    public interface VideoWidgetViewHolderListener {
        /**
         * Returns the holder whose itemView is added to the given parent; returning null makes the
         * cell skip the video.
         */
        RecyclerView.ViewHolder getVideoWidgetView(VideoWidget video, ViewGroup parent);

        /**
         * Called after the holder's view has been added, with the widget position and the
         * synthetic video CMSItem built in onBind.
         */
        void bindVideoWidgetView(RecyclerView.ViewHolder viewHolder, int position, CMSItem currentCmsItem);

        /**
         * Receives the embedded holder when this cell is attached to the window.
         */
        void onVideoViewAttachedToWindow(RecyclerView.ViewHolder holder);

        /**
         * Receives the embedded holder when this cell is detached from the window.
         */
        void onVideoViewDetachedToWindow(RecyclerView.ViewHolder holder);
    }
}
