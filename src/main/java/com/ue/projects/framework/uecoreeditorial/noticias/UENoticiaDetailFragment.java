/*
 * Shows one news item as a detail screen: a header area holding a landscape image, a video
 * thumbnail with a play icon, or an embedded web player, followed by a RecyclerView of typed
 * cells. populateCMSItem creates the adapter. fillListWith sets up the header from the item's
 * first principal multimedia and then reaches onPopulateCMSItemFinish through addNativeCells,
 * which attaches the adapter. getCellsList decides the order of the cells and
 * getItemViewTypeCustomization maps each cell to a view type. Scrolling to the title waits on two
 * flags, one set when the cells are attached and one when the header image loads. Many click and
 * load hooks are empty here, so their behaviour comes only from overrides.
 */
package com.ue.projects.framework.uecoreeditorial.noticias;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaGraphic;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.AdemasItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Sumario;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementAd;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementBazar;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementCardCompetitor;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementCardPlayer;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementCitas;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementClaves;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementClavesTitle;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementDailymotion;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementDazn;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntradilla;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntrevistaPreguntaRespuesta;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntrevistaTitle;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementFicha;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementFichaTitle;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementGlosario;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementGlosarioTitle;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementInstagram;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementLadillo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementMediaPro;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementOList;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementQualifio;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementRanking;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementRankingTitle;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementRelatedNews;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTiktok;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTriton;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTwitterTweet;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementUList;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementWebView;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementWebViewGraph;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementYoutube;
import com.ue.projects.framework.uecmsparser.parsers.noticias.JSONCMSParser;
import com.ue.projects.framework.uecmsparser.parsers.noticias.UECMSParser;
import com.ue.projects.framework.uecollections.adapters.SectionablePublicidadRecyclerAdapter;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.celltype.ElementApoyos;
import com.ue.projects.framework.uecoreeditorial.celltype.ElementFirmas;
import com.ue.projects.framework.uecoreeditorial.celltype.ElementImagenPrincipal;
import com.ue.projects.framework.uecoreeditorial.celltype.ElementSubTitulos;
import com.ue.projects.framework.uecoreeditorial.celltype.ElementTitulo;
import com.ue.projects.framework.uecoreeditorial.clients.UEWebChromeClient;
import com.ue.projects.framework.uecoreeditorial.datatype.cmslist.TaboolaCMSItem;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEBazarConfig;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEConfig;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.ApoyosCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.BazarItemViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.CardCompetitorItemViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.CardPlayerItemViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.CitaCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.ClavesCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.ClavesTitleCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.DAZNCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.DailymotionCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.EntrevistaCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.EntrevistaTitleCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.FichaCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.FichaTitleCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.GlosarioCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.GlosarioTitleCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.GraphWebViewCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.ImagenPrincipalCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.ImagenPrincipalVerticalViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.ImagenViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.InstagramCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.LadilloCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.MediaProCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.MultimediaVideoCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.OListCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.PianoCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.QualifioItemViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.RankingCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.RankingTitleCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.RelatedNewsViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.SubTitulosViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.SumarioCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.TiktokViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.TritonCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.TwitterTweetViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.UListCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.WebViewCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.YoutubeCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.NoticiaViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener;
import com.ue.projects.framework.uecoreeditorial.interfaces.AsyncLoadInterface;
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface;
import com.ue.projects.framework.uecoreeditorial.interfaces.UECardClickInterface;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEOnViewVisibilityListener;
import com.ue.projects.framework.uecoreeditorial.interfaces.UERelatedNewsInterface;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEVideoFullscreenListener;
import com.ue.projects.framework.uecoreeditorial.taboola.TaboolaUtils;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import com.ue.projects.framework.uecoreeditorial.views.ScrollViewObservable;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment implements several listener interfaces, so it passes itself as the callback to its
 * holders, as in onBindViewHolderYoutubeCell or onBindViewHolderSumarioCell. H is the slot item
 * type handed to startLoadHueco, hasToPreload and loadHueco; this class passes it along and never
 * inspects it.
 */
public class UENoticiaDetailFragment< H> extends UECMSItemDetailFragment<H>
            implements ScrollViewObservable.OnScrollViewObservableEventListener, UECMSItemDetailFragment.OnCMSHolderActionListener, UEVideoFullscreenListener, UECardClickInterface, RelatedNewsViewHolder.OnItemViewHolderListener, UERelatedNewsInterface, UEOnViewVisibilityListener {

    /**
     * Header image view. It receives the principal image or the video thumbnail,
     * loadAndSetupPrincipalImage resizes it to the image's aspect ratio, and launchMoveToTittle
     * posts moveToTittle onto its queue, so it must exist by the time both load flags are set.
     */
    protected ImageView mImageHorizontal;

    /**
     * Author caption under the header image; it is filled only after a successful image or
     * thumbnail load, and its text may carry HTML.
     */
    protected TextView mImagenAutor;

    /**
     * Play overlay, made visible only when the header stands for a video: in loadPrincipalVideo
     * and in the thumbnail branch of loadVideoByProvider.
     */
    protected ImageView mPlayIcon;

    /**
     * Wraps the title and author captions; it is hidden when both are empty.
     */
    protected View mImagenTextContainer;

    /**
     * Header web player for web-embedded providers. loadInWebView configures it and onDestroy
     * stops and destroys it.
     */
    protected WebView mWebView;

    /**
     * Optional scroll container. When the layout has one, every recycler cell sits inside it,
     * which changes how isViewVisible decides visibility and which view showContentView reveals.
     */
    protected NestedScrollView mScrollView;

    /**
     * The view at adapter position 0, the title cell. updateContentViews sets it after layout and
     * addNativeCells resets it to null; moveToTittle does nothing while it is null.
     */
    protected View mTitleView;

    /**
     * True while a video is fullscreen; isScrollEnabled returns its negation.
     */
    protected boolean mIsVideoFullscreen;


    /**
     * Number of header cells that getCellsList places before the article body. Each call of
     * getCellsList recomputes it from 0.
     */
    protected int count_before_elements = 0;

    /**
     * Copy of count_before_elements taken before the principal graphic or image is added, so it
     * counts only title, entradilla, subtitles and signatures.
     */
    protected int count_before_title_line;

    /**
     * Result of initializeTaboola. While it is null, getTaboolaMode returns "off".
     */
    protected TaboolaCMSItem mTaboolaCMSItem;

    /**
     * Optional side container for ad cells. When it is present, updateContentViews copies ad
     * holders into it and hasAtomosAds reports false.
     */
    protected LinearLayout mDFPContainer;

    /**
     * Recycler that holds the article cells; getContentTop reads its top, and isViewVisible reads
     * its layout manager when there is no scroll view.
     */
    protected RecyclerView mNoticiaContentRecycler;

    /**
     * Content parent that showContentView reveals when the layout has no scroll view.
     */
    protected ViewGroup mContainerView;

    /**
     * Optional two-column wrapper. When present, its top replaces the recycler's top in
     * getContentTop.
     */
    protected ViewGroup mContainerTwoColumns;

    protected View  mNoticiaDetailRelativelayout;

    /**
     * First child of the scroll content; onDetach empties it when it is a ViewGroup.
     */
    protected View topScrollChild;

    protected TextView mImagenTitle;

    /**
     * URL last requested for the header image. loadPrincipalImg compares the tap-time URL against
     * it, so a second tap does not request the same URL again.
     */
    protected String urlToLoad;

    /**
     * Set once the header image has loaded, or once the video thumbnail has loaded or failed.
     * Together with loadViewsFinished it gates moveToTittle through launchMoveToTittle.
     */
    protected boolean loadImageFinished = false;

    /**
     * Set once onPopulateCMSItemFinish has attached the adapter.
     */
    protected boolean loadViewsFinished = false;

    /**
     * Running count passed to claves cells; it goes up by one on every claves bind.
     */
    protected int num_position = 0;

    /**
     * Number of view types this class adds. TYPE_ELEMENT_CLAVES takes offset 0 and
     * TYPE_ELEMENT_TRITON offset 36, so offsets 0 to 36 give exactly 37 values. A new type needs
     * both a new offset and a larger count here.
     */
    public static final int NUM_TYPES = 37;

    /**
     * Field initializers run after the superclass constructor. The explicit super call reads the
     * base class's count, not this class's override, so these types start right after the
     * superclass ones. Example: if the base returns 5, the constants span 5 to 41 and
     * getViewTypeCountCustomization returns 5 + 37 = 42.
     */
    protected final int TYPE_ELEMENT_CLAVES = super.getViewTypeCountCustomization();
    protected final int TYPE_ELEMENT_CLAVES_TITLE = TYPE_ELEMENT_CLAVES + 1;
    protected final int TYPE_ELEMENT_ENTREVISTA = TYPE_ELEMENT_CLAVES + 2;
    protected final int TYPE_ELEMENT_ENTREVISTA_TITLE = TYPE_ELEMENT_CLAVES + 3;
    protected final int TYPE_ELEMENT_RANKING = TYPE_ELEMENT_CLAVES + 4;
    protected final int TYPE_ELEMENT_RANKING_TITLE = TYPE_ELEMENT_CLAVES + 5;
    protected final int TYPE_ELEMENT_GLOSARIO = TYPE_ELEMENT_CLAVES + 6;
    protected final int TYPE_ELEMENT_GLOSARIO_TITLE = TYPE_ELEMENT_CLAVES + 7;
    protected final int TYPE_ELEMENT_FICHA = TYPE_ELEMENT_CLAVES + 8;
    protected final int TYPE_ELEMENT_FICHA_TITLE = TYPE_ELEMENT_CLAVES + 9;
    protected final int TYPE_ELEMENT_YOUTUBE = TYPE_ELEMENT_CLAVES + 10;
    protected final int TYPE_ELEMENT_ULIST = TYPE_ELEMENT_CLAVES + 11;
    protected final int TYPE_ELEMENT_OLIST = TYPE_ELEMENT_CLAVES + 12;
    protected final int TYPE_ELEMENT_IMAGEN_PRINCIPAL = TYPE_ELEMENT_CLAVES + 13;
    protected final int TYPE_ELEMENT_IMAGEN_PRINCIPAL_VERTICAL = TYPE_ELEMENT_CLAVES + 14;
    protected final int TYPE_ELEMENT_TWITTER_TWEET = TYPE_ELEMENT_CLAVES + 15;
    protected final int TYPE_SUBTITULO = TYPE_ELEMENT_CLAVES + 16;
    protected final int TYPE_ELEMENT_LADILLO = TYPE_ELEMENT_CLAVES + 17;
    protected final int TYPE_ELEMENT_SUMARIO = TYPE_ELEMENT_CLAVES + 18;
    protected final int TYPE_ELEMENT_CITA = TYPE_ELEMENT_CLAVES + 19;
    protected final int TYPE_ELEMENT_DAILYMOTION = TYPE_ELEMENT_CLAVES + 20;
    protected final int TYPE_ELEMENT_INSTAGRAM = TYPE_ELEMENT_CLAVES + 21;
    protected final int TYPE_ELEMENT_APOYOS = TYPE_ELEMENT_CLAVES + 22;
    protected final int TYPE_ELEMENT_WEBVIEW = TYPE_ELEMENT_CLAVES + 23;
    protected final int TYPE_ELEMENT_WEBVIEW_GRAPH = TYPE_ELEMENT_CLAVES + 24;
    protected final int TYPE_ELEMENT_MEDIAPRO = TYPE_ELEMENT_CLAVES + 25;
    protected final int TYPE_ELEMENT_DAZN = TYPE_ELEMENT_CLAVES + 26;
    protected final int TYPE_ELEMENT_VIDEO = TYPE_ELEMENT_CLAVES + 27;
    protected final int TYPE_ELEMENT_QUALIFIO = TYPE_ELEMENT_CLAVES + 28;
    /**
     * The small and full card variants get separate types, so a recycled holder of one size is
     * never rebound as the other.
     */
    protected final int TYPE_ELEMENT_CARD_PLAYER = TYPE_ELEMENT_CLAVES + 29;
    protected final int TYPE_ELEMENT_CARD_PLAYER_SMALL = TYPE_ELEMENT_CLAVES + 30;
    protected final int TYPE_ELEMENT_CARD_COMPETITOR = TYPE_ELEMENT_CLAVES + 31;
    protected final int TYPE_ELEMENT_CARD_COMPETITOR_SMALL = TYPE_ELEMENT_CLAVES + 32;
    protected final int TYPE_ELEMENT_BAZAR = TYPE_ELEMENT_CLAVES + 33;
    protected final int TYPE_ELEMENT_RELATED_NEWS = TYPE_ELEMENT_CLAVES + 34;

    protected final int TYPE_ELEMENT_TIKTOK = TYPE_ELEMENT_CLAVES + 35;

    protected final int TYPE_ELEMENT_TRITON = TYPE_ELEMENT_CLAVES + 36;

    /**
     * Most recently created graph holder, kept so onDestroy can release it. A later graph cell
     * replaces the reference, so earlier graph holders are not tracked.
     */
    protected GraphWebViewCellViewHolder mGraphViewHolder;
    /**
     * Container passed to onNoticiaVideoClick for inline playback; it is hidden when the view is
     * created.
     */
    protected FrameLayout mVideoEmbeddedLayout;
    /**
     * Header container. fillListWith and loadVideoByProvider toggle its visibility, and
     * moveToTittle translates it while scrolling.
     */
    protected View noticiaImagenContainer;
    /**
     * All public factories delegate here. The arguments go into the fragment's bundle through
     * getBundleArgs rather than into fields, and a fragment's arguments bundle is restored when
     * the system recreates it.
     */
    private static UENoticiaDetailFragment newInstance(NoticiaItem cmsItem, String url, String interactionSource, String interactionSourcePrev, boolean isTransparentToolbar, String sectionId, String taboola) {
        UENoticiaDetailFragment fragment = new UENoticiaDetailFragment();
        fragment.setArguments(getBundleArgs(cmsItem, url, interactionSource, interactionSourcePrev, isTransparentToolbar, sectionId, taboola));
        return fragment;
    }

    /**
     * Opens an item with no URL; the caller chooses the toolbar mode and the Taboola value.
     */
    public static UENoticiaDetailFragment newInstance(NoticiaItem cmsItem, String interactionSource, String interactionSourcePrev, boolean isTransparentToolbar, String sectionId, String taboola) {
        return newInstance(cmsItem, null, interactionSource, interactionSourcePrev, isTransparentToolbar, sectionId, taboola);
    }

    /**
     * Same as the full form, with a transparent toolbar and no Taboola value.
     */
    public static UENoticiaDetailFragment newInstance(NoticiaItem cmsItem, String interactionSource, String interactionSourcePrev, String sectionId) {
        return newInstance(cmsItem, null, interactionSource, interactionSourcePrev, true, sectionId, null);
    }

    /**
     * Opens an item with only a section id, all interaction sources null and a transparent
     * toolbar.
     */
    public static UENoticiaDetailFragment newInstance(NoticiaItem cmsItem, String sectionId) {
        return newInstance(cmsItem, null, null, null, true, sectionId, null);
    }

    /**
     * The section id is read from the item, so cmsItem must be non-null here.
     */
    public static UENoticiaDetailFragment newInstance(NoticiaItem cmsItem) {
        return newInstance(cmsItem, null, null, null, true, cmsItem.getSectionId(), null);
    }

    /**
     * Opens from a URL alone, with a null item, null section and null interaction sources.
     */
    public static UENoticiaDetailFragment newInstance(String url) {
        return newInstance(null, url, null, null, true, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up only when the superclass returned a layout; if it returned null,
        // every view field stays null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if(view != null) {
            mNoticiaDetailRelativelayout = view.findViewById(R.id.noticia_detail_relativelayout);
            mScrollView = view.findViewById(R.id.ue_cms_item_detail_scroll);
            if (mScrollView != null)
                mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
                });

            mContainerView = view.findViewById(R.id.ue_cms_item_detail_container_parent);
            topScrollChild = view.findViewById(R.id.ue_top_scroll_child);
            mWebView = view.findViewById(R.id.mediapro_webview);
            noticiaImagenContainer = view.findViewById(R.id.ue_noticia_detail_image_principal_container);
            mImageHorizontal = view.findViewById(R.id.view_next_video__img);
            mPlayIcon = (ImageView) view.findViewById(R.id.ue_noticias_detail_play_principal_icon);
            mImagenTextContainer = view.findViewById(R.id.ue_noticias_detail_imagen_text_container);
            mImagenAutor = view.findViewById(R.id.ue_noticias_detail_imagen_autor);
            mImagenTitle = view.findViewById(R.id.ue_noticias_detail_imagen_title);
            mNoticiaContentRecycler = view.findViewById(R.id.ue_cms_item_detail_container);
            mDFPContainer = view.findViewById(R.id.ue_cms_item_detail_dfp_container);

            mContainerTwoColumns = (ViewGroup) view.findViewById(R.id.ue_cms_item_detail_container_two_columns);
            mVideoEmbeddedLayout = view.findViewById(R.id.ue_noticias_detail_video_kaltura_embedded_container);
            // The inline video container starts hidden and stays so until a video is played into
            // it.
            if(mVideoEmbeddedLayout != null){
                mVideoEmbeddedLayout.setVisibility(View.GONE);
            }
        }
        return view;
    }

    protected NoticiaItem getNoticiaItem(){
        // Null for any item that is not a NoticiaItem, including a null item, so callers check the
        // result before use.
        return (cmsItem instanceof NoticiaItem) ? (NoticiaItem) cmsItem : null ;
    }

    /**
     * Accepts any CMSItem. Afterwards getNoticiaItem returns null unless the new item is a
     * NoticiaItem.
     */
    protected void setNoticiaItem(CMSItem cmsItem){
        this.cmsItem = cmsItem;
    }

    /**
     * Null when the item is not a NoticiaItem; otherwise whatever the item holds, which may itself
     * be null.
     */
    protected List<ElementAd> getAds() {
        if(getNoticiaItem() == null)
            return null;
        return getNoticiaItem().getAds();
    }

    /**
     * True only when there is no side ad container and the item has at least one ad element.
     * Example: no container and two ads gives true; with a container present it is false whatever
     * the ads.
     */
    public boolean hasAtomosAds() {
        if(mDFPContainer != null)
            return false;
        return getNoticiaItem() != null && getNoticiaItem().getAds() != null && !getNoticiaItem().getAds().isEmpty();
    }

    @Override
    protected void startLoadHueco(View mView, H item){
        if(mView != null) {
            boolean isPreLoadingVisible = false;
            if(mAdapter != null) {
                Integer index = mAdapter.getPositionInAdapter(mView);
                int position = getLastPositionToPreload();
                //Se precargan los huecos situados antes de la última posición a precargar
                boolean isInPreloadingRange = (index != null && position >= 0 && index < position);
                isPreLoadingVisible = isInPreloadingRange;
            }

            if((isViewVisible(mView) || hasToPreload(item)) || isPreLoadingVisible){
                loadHueco(mView, item);
            }
        }
    }

    /**
     * Positions strictly below this value are preloaded. A negative value turns position-based
     * preloading off, because startLoadHueco also requires position >= 0.
     */
    protected int getLastPositionToPreload(){
        return 6;
    }

    /**
     * Default false. Override it to force loading for particular items whatever their position or
     * visibility.
     */
    protected boolean hasToPreload(H item){
        return false;
    }

    /**
     * Uses one of two tests. With a scroll view, it checks the view's on-screen rectangle and
     * falls back to a containment test against the scroll view's drawing rect. Without one, it
     * compares the adapter position with the layout manager's first and last visible positions.
     * Returns false for a null view, a view the adapter cannot place, or a missing layout manager.
     */
    @Override
    public boolean isViewVisible(View view){

        if(view == null)
            return false;

        //Cuando tenemos un nested scroll view, tenemos todo el contenido de las celdas del recycler en él,
        //por lo que tenemos que mirar el margen superior, para ver que el holder del hueco sea visible o no
        if(mScrollView != null){
            // A zero minimum height is raised to 1, so on later layouts an empty slot takes at
            // least one pixel and can intersect the visible area.
            if (view.getMinimumHeight() == 0){
                view.setMinimumHeight(1);
            }
            Rect scrollBounds = new Rect();
            // getHitRect only seeds the Rect. getLocalVisibleRect then overwrites it with the
            // view's visible part and returns whether any of it is on screen.
            mScrollView.getHitRect(scrollBounds);
            if (view.getLocalVisibleRect(scrollBounds)) {
                return true;
            } else {
                // In the fallback, the drawing rect is in scroll coordinates, with its top equal
                // to the scroll offset, and the view counts only if it lies strictly inside.
                // Example: with a drawing rect from 1000 to 2800, a view at Y 1500 with height 300
                // ends at 1800, so the result is true; a view at Y 900 fails because 1000 < 900 is
                // false.
                mScrollView.getDrawingRect(scrollBounds);
                float top = view.getY();
                float bottom = top + view.getHeight();

                if (scrollBounds.top < top && scrollBounds.bottom > bottom) {
                    return true;
                }
            }
        }
        //Con el recycler se comprueba si la posición está entre las visibles
        else if(mAdapter != null){
            Integer index = mAdapter.getPositionInAdapter(view);

            // The cast assumes the recycler uses a LinearLayoutManager or a subclass of it.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mNoticiaContentRecycler.getLayoutManager();

            if (layoutManager == null) {
                return false;
            }

            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // Both ends are inclusive: with visible positions 3 to 7, index 7 counts as visible
            // and 8 does not.
            return index != null && index >= firstVisibleItemPosition && index <= lastVisibleItemPosition;
        }
        return false;
    }

    /**
     * Drawable id for the play overlay; a subclass can override it to change the icon.
     */
    public int getPlayIconResource(){
        return  R.drawable.ic_video;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        if(mImagenAutor != null){
            mImagenAutor.clearComposingText();
            mImagenAutor.setText(null);
        }

        if(mImagenTitle != null){
            mImagenTitle.clearComposingText();
            mImagenTitle.setText(null);
        }

        if (mImageHorizontal != null) {
            mImageHorizontal.setImageDrawable(null);
        }

        if(mImagenTextContainer != null){
            // Only a ViewGroup has children to remove; a plain View is left as it is.
            if(mImagenTextContainer instanceof ViewGroup){
                ((ViewGroup) mImagenTextContainer).removeAllViews();
            }
        }

        if(noticiaImagenContainer != null) {
            if (noticiaImagenContainer instanceof ViewGroup) {
                ((ViewGroup) noticiaImagenContainer).removeAllViews();
            }
        }

        if(topScrollChild != null) {
            if (topScrollChild instanceof ViewGroup) {
                ((ViewGroup) topScrollChild).removeAllViews();
            }
        }

        if(mNoticiaContentRecycler != null){
            mNoticiaContentRecycler.removeAllViews();
        }

        if(mScrollView!=null) {
            mScrollView.removeAllViews();
        }
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        if(mNoticiaContentRecycler != null) {
            stopWebViewsInContent(mNoticiaContentRecycler);
        }

        if(mWebView != null) {
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.destroy();
        }

        if(mImageHorizontal != null){
            mImageHorizontal.setImageDrawable(null);
        }

        if(mGraphViewHolder != null){
            mGraphViewHolder.onDestroy();
        }

        super.onDestroy();
    }

    /**
     * Walks the children depth first. A WebView is stopped, emptied and destroyed, and its own
     * children are not visited; any other ViewGroup is searched recursively. Example: in recycler
     * > cell FrameLayout > WebView, the WebView is reached on the second level.
     */
    private void stopWebViewsInContent(ViewGroup container){
        for(int i = 0; i<container.getChildCount(); i++){
            View view = container.getChildAt(i);
            if(view instanceof WebView){
                ((WebView) view).stopLoading();
                ((WebView) view).removeAllViews();
                ((WebView) view).destroy();
            } else if (view instanceof ViewGroup){
                stopWebViewsInContent((ViewGroup) view);
            }
        }
    }

    /**
     * Scrolls just far enough that the bottom of the title cell meets the bottom of the scroll
     * view. If the view is already scrolled that far, or the title already fits, it instead shifts
     * the header container by 80% of the scroll offset. Example: content top 900 and title bottom
     * 300 give 1200; with a 1000-pixel viewport, move is 200. At scrollY 50 the view scrolls to
     * 200, and at scrollY 300 the image is translated by 240.
     */
    public void moveToTittle(){
        if (getActivity() != null && mTitleView != null && mScrollView != null) {
            int contentTop = getContentTop();
            int bottom = contentTop + mTitleView.getBottom();
            if (bottom > mScrollView.getHeight()) {
                int move = bottom - mScrollView.getHeight();
                if(mScrollView.getScrollY() < move){
                    mScrollView.scrollTo(0, move);
                } else{
                    if (noticiaImagenContainer != null) setTranslationY(noticiaImagenContainer, mScrollView.getScrollY() * 0.8f);
                }
            } else {
                if (noticiaImagenContainer != null) setTranslationY(noticiaImagenContainer, mScrollView.getScrollY() * 0.8f);
            }
        }
    }

    /**
     * Skipped when the fragment has no activity or is not added, so a late call after detaching
     * builds nothing.
     */
    private void launchCreateViewsForContent() {
        if (getActivity() != null && isAdded()) {
            addNativeCells();
        }
    }

    @Override
    public void sendAnalytics(){
        super.sendAnalytics();
        Log.d("UECMSItemDetailFragment","sendAnalytics: Ok");
    }

    @Override
    public void changeFontSize(int size) {
        UEViewHolder.setTextSizeMod(size);
        if(mAdapter != null) {
            showProgressView();
            updateContentViews();
        }
    }

    protected void updateContentViews(){
        // Requires mAdapter to be non-null; changeFontSize checks this before calling. With a side
        // ad container, a holder is created and bound for every adapter position, and only the
        // item views of ad-column and slot holders are moved into that container; the rest are
        // discarded. Example: 20 items containing 2 ads create 20 holders and keep 2.
        if(mDFPContainer != null){
            mDFPContainer.removeAllViews();
            int count = mAdapter.getItemCount();
            for(int i = 0; i < count; i++){

                int viewType = mAdapter.getItemViewType(i);
                RecyclerView.ViewHolder holder = mAdapter.onCreateViewHolder(mNoticiaContentRecycler, viewType);
                mAdapter.onBindViewHolder(holder, i);
                if((holder instanceof UEViewHolder && ((UEViewHolder) holder).isAdColumn())
                || holder instanceof SectionablePublicidadRecyclerAdapter.HuecoViewHolder){
                    mDFPContainer.addView(holder.itemView);
                }
            }
        }
        // Setting the adapter to null and back drops every existing holder, so all cells are
        // created and bound again with the new text size.
        mNoticiaContentRecycler.setAdapter(null);
        mNoticiaContentRecycler.setAdapter(mAdapter);
        // Posted so it runs after the recycler lays out; before layout, findViewByPosition(0)
        // returns null.
        mNoticiaContentRecycler.post(() -> {
            if(mNoticiaContentRecycler.getLayoutManager() != null) {
                mTitleView = mNoticiaContentRecycler.getLayoutManager().findViewByPosition(0);
            }
        });
        showContentView();
    }

    protected void addNativeCells() {
        // Reads the adapter size first, so mAdapter must already exist; populateCMSItem creates it
        // before fillListWith. Then clears mTitleView and either finishes population when there is
        // at least one cell or shows the error view for an empty adapter.
        int mAdapterSize = mAdapter.getItemCount();
        if (isAdded()) {
            if (getActivity() != null) {
                mTitleView = null;
                if (mAdapterSize > 0) {
                    onPopulateCMSItemFinish();
                } else {
                    showErrorView();
                }
            }
        }
    }

    void launchMoveToTittle(boolean viewFinish, boolean ImageFinish){
        // Records which half has finished, cells attached or header image loaded. Once both flags
        // are set, it posts moveToTittle onto the header image's queue, so it runs after pending
        // layout. The block is synchronized on the fragment because the two halves report from
        // separate callbacks. The flags stay set, so each later call posts moveToTittle again.
        // Example: (true, false) followed by (false, true) triggers on the second call.
        synchronized (this){
            if(viewFinish)loadViewsFinished = true;
            if(ImageFinish)loadImageFinished = true;
            if(loadViewsFinished && loadImageFinished){
                mImageHorizontal.post(this::moveToTittle);
            }
        }

    }

    /**
     * La imagen principal solo se carga si es horizontal o cuadrada.
     */
    protected boolean canLoadPrincipalImg(MultimediaImage principal){
        // A null width or height rejects the image. Example: 1200x675 and 800x800 load, 600x900
        // does not.
        return principal.getWidth() != null && principal.getHeight() != null && principal.getWidth() >= principal.getHeight();
    }

    @Override
    protected void fillListWith() {
        if(isAdded()) {
            NoticiaItem item = getNoticiaItem();
            if (item != null) {
                Multimedia principal = item.getFirstImagePrincipal();
                if (principal instanceof MultimediaImage) {
                    if (canLoadPrincipalImg((MultimediaImage)principal)) {
                        if(noticiaImagenContainer != null){
                            // The container is shown before loading, so the posted resize in
                            // loadAndSetupPrincipalImage measures a laid-out width.
                            noticiaImagenContainer.setVisibility(View.VISIBLE);
                        }
                        if (!item.hasVideoPrincipal()) {
                            loadPrincipalImg((MultimediaImage) principal);
                        } else {
                            loadPrincipalVideo((MultimediaImage) principal);
                        }
                    }
                } else if (item.hasVideoPrincipal()) {
                    if(getNoticiaItem()!=null && getNoticiaItem().getFirstVideoPrincipal()!=null){
                        loadVideoByProvider(getNoticiaItem().getFirstVideoPrincipal());
                    }
                } else {
                    if(noticiaImagenContainer != null){
                        noticiaImagenContainer.setVisibility(View.GONE);
                    }
                }

                // Runs after the header branch in every case, including when nothing was loaded
                // into the header.
                launchCreateViewsForContent();
            }
        }
    }

    /**
     * A landscape image that stands for the principal video. It shows the play icon, and a tap
     * starts the video through onNoticiaVideoClick with the inline container and the header image.
     */
    private void loadPrincipalVideo(MultimediaImage principal) {
        if(mPlayIcon != null){
            mPlayIcon.setVisibility(View.VISIBLE);
        }
        loadAndSetupPrincipalImage(principal, view -> {
            Utils.preventMultiClick(view);
            if(getNoticiaItem() != null) {
                onNoticiaVideoClick(mSeccion, getNoticiaItem().getFirstVideoPrincipal(), mVideoEmbeddedLayout, mImageHorizontal);
            }
        });
    }

    private void loadPrincipalImg(MultimediaImage principal) {
        // Tapping the loaded header image first pins its minimum height to the current height, so
        // swapping the bitmap cannot collapse the header. It then loads the getPhantomImage
        // variant requested with true, while the first load used false. onNoticiaImageClick runs
        // after that load succeeds or fails, or at once when the URL equals urlToLoad, as on a
        // second tap.
        loadAndSetupPrincipalImage(principal, view -> {
            Utils.preventMultiClick(view);
            mImageHorizontal.setMinimumHeight(mImageHorizontal.getHeight());
            String url = Utils.getPhantomImage(getContext(), principal, true);
            // A null context skips the load and goes straight to the click handler.
            if( getContext() != null && !TextUtils.equals(url, urlToLoad) ) {
                urlToLoad = url;
                UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(getContext(),
                                                                                  urlToLoad,
                                                                                  mImageHorizontal,
                                                                                  new AsyncLoadInterface() {
                    @Override
                    public void onSuccess() {
                        UENoticiaDetailFragment.this.onNoticiaImageClick(view, principal);
                    }

                    @Override
                    public void onError() {
                        UENoticiaDetailFragment.this.onNoticiaImageClick(view, principal);
                    }
                });
            } else {
                onNoticiaImageClick(view, principal);
            }
        });
    }

    /**
     * Shared header setup. A posted task sizes the image view to the image's aspect ratio once its
     * width is measured, while the image loads. The click listener and captions are applied only
     * after a successful load. A failed load therefore leaves the image untappable and does not
     * set the image flag for moveToTittle. Requires mImageHorizontal and a context.
     */
    private void loadAndSetupPrincipalImage(MultimediaImage principal, View.OnClickListener clickListener) {
        if(mImageHorizontal != null && getContext() != null){
            mImageHorizontal.post(() -> {
                if(principal.getWidth() != null && principal.getHeight() != null && principal.getWidth() > 0) {
                    // Height is measured width times image height over image width. Example: a
                    // measured width of 1080 and a 1200x675 image give 1080 * 675 / 1200 = 607.5,
                    // rounded to 608. The width > 0 guard prevents a division by zero.
                    int finalHeight = Math.round((float)mImageHorizontal.getMeasuredWidth() * (float)principal.getHeight() / (float)principal.getWidth());
                    ViewGroup.LayoutParams layoutParams = mImageHorizontal.getLayoutParams();
                    // The layout params are reset only when the height actually changes, which
                    // avoids a relayout on every call.
                    if (layoutParams.height != finalHeight) {
                        layoutParams.height = finalHeight;
                        mImageHorizontal.setLayoutParams(layoutParams);
                    }
                }
            });

            // An empty image URL skips the load entirely: no click listener, no captions and no
            // image flag.
            if(!TextUtils.isEmpty(principal.getUrl())) {
                Context context = getContext();
                // The header shows the variant requested with false, and loadPrincipalImg compares
                // its tap-time URL against this value.
                urlToLoad = Utils.getPhantomImage(context, principal, false);

                UECoreManager
                    .Companion
                        .getInstance()
                        .getImageLoaderInterface()
                        .loadImage(context, urlToLoad, mImageHorizontal, new AsyncLoadInterface() {
                            @Override
                            public void onSuccess() {
                                mImageHorizontal.setOnClickListener(clickListener);
                                String autor = principal.getAuthor();
                                String title = principal.getTitle();
                                // Captions appear when either title or author is non-empty.
                                // Example: with an author only, the container and author show, and
                                // setTextToImageTitle hides the empty title.
                                boolean isSetText = !TextUtils.isEmpty(autor) || !TextUtils.isEmpty(title);

                                if (mImagenTextContainer != null)
                                    mImagenTextContainer.setVisibility(isSetText ? View.VISIBLE : View.GONE);

                                if (isSetText) {
                                    setTextToImageTitle(title, false);
                                    if (mImagenAutor != null) {
                                        if (!TextUtils.isEmpty(autor)) {
                                            // The author text may contain HTML and is rendered in
                                            // legacy mode.
                                            mImagenAutor.setText(HtmlCompat.fromHtml(autor, HtmlCompat.FROM_HTML_MODE_LEGACY));
                                            mImagenAutor.setVisibility(View.VISIBLE);
                                        } else {
                                            mImagenAutor.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                // Marks the image half as done for launchMoveToTittle.
                                launchMoveToTittle(false, true);
                            }

                            @Override
                            public void onError() {
                            }
                        });
            }
        }
    }

    /**
     * Routes the principal video by getVideoProvider, ignoring case. "youtube" and "dailymotion"
     * hide the header and call their load hooks, which are empty here. "graphic", "mediapro",
     * "sportian" and "dazn" go to the header web player, but only when getUrlMediaPro or
     * getUrlDazn is non-empty. Everything else, including a null provider, shows a thumbnail with
     * a play icon. Example: provider "DAZN" with only a getUrlDazn value takes the web branch;
     * with both URLs empty it falls to the thumbnail.
     */
    protected void loadVideoByProvider(MultimediaVideo first) {
        if( first.getVideoProvider() != null && first.getVideoProvider().equalsIgnoreCase("youtube")) {
            if(noticiaImagenContainer != null) {
                noticiaImagenContainer.setVisibility(View.GONE);
            }
            loadYoutubeVideo(first);
        } else if(first.getVideoProvider() != null && first.getVideoProvider().equalsIgnoreCase("dailymotion")){
            if(noticiaImagenContainer != null) {
                noticiaImagenContainer.setVisibility(View.GONE);
            }
            loadDailymotionVideo(first);
        } else if(first.getVideoProvider()!= null && (first.getVideoProvider().equalsIgnoreCase("graphic") ||
                first.getVideoProvider().equalsIgnoreCase("mediapro") ||
                first.getVideoProvider().equalsIgnoreCase("sportian")    ||
                first.getVideoProvider().equalsIgnoreCase("dazn")) &&
                (!TextUtils.isEmpty(first.getUrlMediaPro()) || !TextUtils.isEmpty(first.getUrlDazn()))) {
            // The superclass field isMediaProNoticiaAndPremium takes isAdvDisabled, which is false
            // by default. Nothing loads if the layout has no web player.
            isMediaProNoticiaAndPremium = isAdvDisabled();
            if(mWebView != null){
                loadInWebView(first);
            }
        } else{
            if( noticiaImagenContainer != null) {
                noticiaImagenContainer.setVisibility(View.VISIBLE);
            }
            if(getNoticiaItem() != null)
                loadImagenFromVideo(getNoticiaItem().getFirstVideoPrincipal());
            if( mPlayIcon != null) {
                mPlayIcon.setVisibility(View.VISIBLE);
            }
            if( mImageHorizontal!= null) {
                mImageHorizontal.setOnClickListener(v -> {
                    Utils.preventMultiClick(v);
                    onNoticiaVideoClick(mSeccion, first, mVideoEmbeddedLayout, mImageHorizontal);
                });
            }
        }
    }

    /**
     * Default false. It is passed to the web player holders and to loadMediaProUrl; a subclass can
     * override it.
     */
    protected boolean isAdvDisabled() {
        return false;
    }

    /**
     * Configures the header web player: JavaScript and DOM storage on, zoom controls and scroll
     * bars off. For "mediapro" and "sportian", matched exactly in lower case unlike the routing,
     * it also disables caching and geolocation and raises render priority. Cookies, including
     * third-party ones, are accepted. getUrlMediaPro wins over getUrlDazn when both are set.
     * getContext() is cast to Activity, so the fragment must be attached to an activity.
     */
    private void loadInWebView(MultimediaVideo first) {
        mWebView.setVisibility(View.VISIBLE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSaveFormData(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if("mediapro".equals(first.getVideoProvider()) || "sportian".equals(first.getVideoProvider())) {
            WebSettings webSetting = mWebView.getSettings();
            webSetting.setTextSize(WebSettings.TextSize.NORMAL);
            mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSetting.setBlockNetworkImage(true);
            webSetting.setLoadsImagesAutomatically(true);
            webSetting.setGeolocationEnabled(false);
            webSetting.setNeedInitialFocus(false);
            webSetting.setSaveFormData(false);
        }
        // setSafeBrowsingEnabled exists only from API 26 (O), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setSafeBrowsingEnabled(false);
        }
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.setAcceptFileSchemeCookies(true);
        // HTTP resources are loaded inside HTTPS
        // pages in this view.
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        UEWebChromeClient cpc = new UEWebChromeClient((Activity) getContext(), this);
        mWebView.setWebChromeClient(cpc);
        if(!TextUtils.isEmpty(first.getUrlMediaPro())) {
            showInMediaPro(first);
        } else if (!TextUtils.isEmpty(first.getUrlDazn())) {
            // The getUrlDazn content is not loaded by URL. The holder turns the URL into markup,
            // which is loaded as text/html with the holder's base URL as origin.
            String data = DAZNCellViewHolder.getDaznContentFromUrl(first.getUrlDazn());
            mWebView.loadDataWithBaseURL(DAZNCellViewHolder.BASE_URL_DANZ, data, "text/html", "utf-8", null);
        }
        if(getContext() != null) {
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            // Integer division runs first, so the ratio is only close to 16:9. Example: width 1080
            // gives 1080 / 16 = 67, times 9 = 603, not 607.5; width 1440 gives exactly 810.
            int height = screenWidth / 16 * 9;
            ViewGroup.LayoutParams params = mWebView.getLayoutParams();
            if (params != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = height;
                mWebView.setLayoutParams(params);
            }
        }

        // The content capture calls exist from API 29 and API 30 respectively, hence the separate
        // checks; together they opt the player out of content capture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mWebView.setContentCaptureSession(null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mWebView.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_NO);
        }
    }

    /**
     * Delegates to the MediaProCellViewHolder looked up from the fragment's root view, passing
     * isAdvDisabled. getView() is null before onCreateView and after the view is destroyed.
     */
    public void showInMediaPro(MultimediaVideo first) {
        MediaProCellViewHolder.getInstance(getView()).loadMediaProUrl(getContext(), first.getUrlMediaPro(), mWebView, isAdvDisabled());
    }

    /**
     * Empty hook, called by loadVideoByProvider for "dailymotion" after the header container is
     * hidden.
     */
    protected void loadDailymotionVideo(MultimediaVideo video) {

    }

    /**
     * Empty hook, called by loadVideoByProvider for "youtube" after the header container is
     * hidden.
     */
    protected void loadYoutubeVideo(MultimediaVideo video) {

    }

    /**
     * Hook that startLoadHueco calls once a slot qualifies. It is empty here, so slots load only
     * through an override.
     */
    protected void loadHueco(View holder, H valor){

    }

    /**
     * Called at the end of the header image's tap handling in loadPrincipalImg; empty here.
     */
    @Override
    public void onNoticiaImageClick(View view, MultimediaImage multimediaImage){

    }

    /**
     * Receives only non-null elements, via onMultimediaMPVideoClick; empty here.
     */
    protected void onMediaProVideoClick(ElementMediaPro element) {}

    /**
     * Every video tap path ends here: the header thumbnail, loadPrincipalVideo and
     * onMultimediaVideoClick. It is empty here, so playback needs an override.
     */
    protected void onNoticiaVideoClick(String seccion, MultimediaVideo first, FrameLayout videoEmbedded, View itemView) {

    }

    @Override
    public void onMultimediaMPVideoClick(ElementMediaPro element) {
        // Null elements are dropped before they reach the hook.
        if (element != null) {
            onMediaProVideoClick(element);
        }
    }

    @Override
    public void onMultimediaVideoClick(MultimediaVideo multimediaVideo, FrameLayout videoEmbedded, View itemView) {
        // Cell video taps use the same handler as the header, with the current section mSeccion.
        onNoticiaVideoClick(mSeccion, multimediaVideo, videoEmbedded, itemView);
    }

    @Override
    public void onAlbumImageClick(View mView, MultimediaImage multimediaImage) {

    }

    @Override
    protected void openOnChromeCustomTab() {

    }

    @Override
    public void onNewNoticiaDetailClick(int position) {

    }

    @Override
    public void onAlbumImageShareClick(View mView, ImageView mSharer, MultimediaImage multimediaImage) {

    }

    /**
     * Hides the title view for a null or empty title; otherwise the title is rendered as HTML.
     * mImagenTitle must exist.
     */
    public void setTextToImageTitle(String title, boolean vertical) {
        if (TextUtils.isEmpty(title)) {
            mImagenTitle.setVisibility(View.GONE);
            return;
        }
        mImagenTitle.setText(Html.fromHtml(title));
        mImagenTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void populateCMSItem() {
        FragmentActivity fragmentActivity = getActivity();
        if (isAdded() && fragmentActivity != null ) {
            mAdapter = instanciateArrayAdapter();
            fillListWith();
        }
    }

    @Override
    protected void onPopulateCMSItemFinish(){
        super.onPopulateCMSItemFinish();

        if(containsAmazonViews())
            updateAmazonData();
        mNoticiaContentRecycler.setAdapter(mAdapter);
        launchMoveToTittle(true, false);
    }

    /**
     * True as soon as one adapter cell is an ElementBazar; false for a null adapter or a null cell
     * list.
     */
    private boolean containsAmazonViews(){
        if(mAdapter != null && mAdapter.getCellsList() != null){
            for(Object item : mAdapter.getCellsList()){
                if(item instanceof ElementBazar){
                    return true;
                }
            }
        }

        return false;
    }

    private void updateAmazonData(){

        List<ElementBazar> bazarElements = null;
        if(getNoticiaItem() != null)
            bazarElements = getNoticiaItem().getElementBazar();

        // UEMaster.getMaster must return a master for this context; only its config is
        // null-checked.
        UEMaster master = UEMaster.getMaster(getContext());
        UEConfig uEConfig = master.getmConfig();
        if(uEConfig != null){

            UEBazarConfig bazarConfig = uEConfig.getBazarConfig();

            if(bazarConfig != null && bazarElements != null){
                String url = bazarConfig.getUrl();
                for(ElementBazar bazarElement : bazarElements){
                    try{
                        boolean isNameProvided = bazarElement.getName() != null;
                        if(isNameProvided) {
                            String paramKey = bazarConfig.findKeyByName(bazarElement.getName());
                            String paramValue = bazarElement.getAsin();
                            String appendParam = String.format("%s=%s", paramKey, paramValue);
                            url = Utils.appendUri(url, appendParam);
                        }
                    } catch(Exception e){
                        Log.d("UECMSItemDetailFragment", "updateAmazonData: "+e.getMessage() );
                    }
                }


                // If the base URL is non-empty, the request goes out even when no element added a
                // parameter.
                if(!TextUtils.isEmpty(url)){
                    // Final copy so the anonymous callback can read the element list.
                    final List<ElementBazar> bazarElementsFromNew = bazarElements;
            UECoreManager.Companion.getInstance().getConnectionsDataInterface().getStringRequest(url,
                                                                                                 true,
                                                                                                 new ConnectionsInterface() {
                                @Override
                                public void onSuccess(String jsonArticulos) {
                                    JSONCMSParser jsonCMSParser = (JSONCMSParser) JSONCMSParser.getInstance(UECMSParser.TypeService.JSON);
                                    // The parser receives the elements along with the JSON and
                                    // returns the list used to refresh cells. Request errors are
                                    // ignored, so cells keep their first binding.
                                    List<ElementBazar> bazarElements = jsonCMSParser.parseBazarElements(jsonArticulos, bazarElementsFromNew);
                                    updateAmazonViews(bazarElements);
                                }

                                @Override
                                public void onError(String error) {

                                }
                            });
                }

            }
        }
    }

    private void updateAmazonViews(List<ElementBazar> bazarElements){

        if(bazarElements != null && mAdapter != null){
            List<CMSCell> items = mAdapter.getCellsList();
            for(ElementBazar bazarElement : bazarElements){
                if(bazarElement.getValid() != null && bazarElement.getValid()) {
                    int position = items.indexOf(bazarElement);
                    if (position != -1) {
                        mAdapter.notifyItemChanged(position);
                    }
                }
            }
        }

    }

    @Override
    public Multimedia getImagePrincipalVertical() {
        Multimedia principal = getNoticiaItem() != null ? getNoticiaItem().getFirstImagePrincipal() : null;
        return (principal instanceof MultimediaGraphic) ? principal : null;
    }

    @Override
    protected void showContentView() {
        Utils.changeVisibility(getContext(), mScrollView == null ? mContainerView : mScrollView, errorView, progressView);
    }

    /**
     * Loads the principal video's landscape thumbnail into the header. Without a videos interactor
     * it logs and returns, leaving the image flag unset. The URL includes the item's publish
     * timestamp when an item exists. Both success and failure mark the image half for
     * launchMoveToTittle, so moveToTittle can still run after a failed thumbnail.
     */
    public void loadImagenFromVideo(MultimediaVideo multimediaVideo) {
        if(UEMaster.getUeVideosInteractor() == null){
            Log.e("UECore", "ERROR UeVideos no implementado");
            return;
        }
        String url = cmsItem != null
                ? UEMaster.getUeVideosInteractor().generateImagenLandscapeURLKaltura(getActivity(), multimediaVideo.getId(), String.valueOf(cmsItem.getPublishedAtTimestamp()))
                : UEMaster.getUeVideosInteractor().generateImagenLandscapeURLKaltura(getActivity(), multimediaVideo.getId());
        // Nothing loads without the image view, a URL or a context, and the image flag then stays
        // unset.
        if(mImageHorizontal != null && !TextUtils.isEmpty(url) && getContext() != null) {
            UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(getContext(), url, mImageHorizontal, 800, new AsyncLoadInterface() {
                @Override
                public void onSuccess() {
                    String autor = multimediaVideo.getAuthor();
                    String title = multimediaVideo.getTitle();
                    // The container is hidden only when both author and title are empty. Unlike
                    // loadAndSetupPrincipalImage, the author view is not hidden here when the
                    // author is empty.
                    if (TextUtils.isEmpty(autor) && TextUtils.isEmpty(title)) {
                        if (mImagenTextContainer != null)
                            mImagenTextContainer.setVisibility(View.GONE);
                    } else {
                        if (mImagenTextContainer != null)
                            mImagenTextContainer.setVisibility(View.VISIBLE);
                        setTextToImageTitle(title, true);
                    }
                    if (!TextUtils.isEmpty(autor) && mImagenAutor != null) {
                        mImagenAutor.setText(HtmlCompat.fromHtml(autor, HtmlCompat.FROM_HTML_MODE_LEGACY));
                        mImagenAutor.setVisibility(View.VISIBLE);
                    }
                    launchMoveToTittle(false, true);
                    loadImageFinished = true;
                }

                @Override
                public void onError() {
                    launchMoveToTittle(false, true);
                    loadImageFinished = true;
                }
            });
        }
    }

    @Override
    protected void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, CMSCell item){

        if(holder instanceof LadilloCellViewHolder){
            onBindViewHolderLadilloCell(holder, position, item);
        } else if(holder instanceof ImagenPrincipalVerticalViewHolder){
            ImagenPrincipalVerticalViewHolder vh = (ImagenPrincipalVerticalViewHolder) holder;
            onBindViewHolderImagenPrincipalVertical(vh, item);
        } else if(holder instanceof MultimediaVideoCellViewHolder) {
            onBindViewHolderVideoCell(holder, item);
        }  else if(holder instanceof ImagenPrincipalCellViewHolder) {
            ImagenPrincipalCellViewHolder vh = (ImagenPrincipalCellViewHolder) holder;
            onBindViewHolderImagenPrincipalCell(vh, position, item);
        } else if(holder instanceof ClavesCellViewHolder) {
            ClavesCellViewHolder vh = (ClavesCellViewHolder) holder;
            onBindViewHolderClavesCell(vh, position, item);
        } else if(holder instanceof ClavesTitleCellViewHolder) {
            ClavesTitleCellViewHolder vh = (ClavesTitleCellViewHolder) holder;
            onBindViewHolderClavesTitleCell(vh, item);
        } else if(holder instanceof EntrevistaCellViewHolder){
            EntrevistaCellViewHolder vh = (EntrevistaCellViewHolder) holder;
            onBindViewHolderEntrevistaCell(vh, position, item);
        } else if (holder instanceof EntrevistaTitleCellViewHolder){
            EntrevistaTitleCellViewHolder vh = (EntrevistaTitleCellViewHolder) holder;
            onBindViewHolderEntrevistaTitleCell(vh, item);
        } else if (holder instanceof SumarioCellViewHolder){
            onBindViewHolderSumarioCell(holder, item);
        } else if (holder instanceof RankingCellViewHolder){
            RankingCellViewHolder vh = (RankingCellViewHolder) holder;
            onBindViewHolderRankingCell(vh, item);
        } else if (holder instanceof RankingTitleCellViewHolder){
            RankingTitleCellViewHolder vh = (RankingTitleCellViewHolder) holder;
            onBindViewHolderRankingTitleCell(vh, item);
        } else if (holder instanceof GlosarioTitleCellViewHolder){
            GlosarioTitleCellViewHolder vh = (GlosarioTitleCellViewHolder) holder;
            onBindViewHolderGlosarioTitleCell(vh, item);
        } else if (holder instanceof GlosarioCellViewHolder){
            GlosarioCellViewHolder vh = (GlosarioCellViewHolder) holder;
            onBindViewHolderGlosarioCell(vh, position, item);
        } else if (holder instanceof FichaCellViewHolder){
            FichaCellViewHolder vh = (FichaCellViewHolder) holder;
            onBindViewHolderFichaCell(vh, item);
        } else if (holder instanceof FichaTitleCellViewHolder){
            FichaTitleCellViewHolder vh = (FichaTitleCellViewHolder) holder;
            onBindViewHolderFichaTitleCell(vh, item);
        }else if(holder instanceof YoutubeCellViewHolder) {
            onBindViewHolderYoutubeCell((YoutubeCellViewHolder) holder, item);
        }else if(holder instanceof MediaProCellViewHolder) {
            onBindViewHolderMediaProCell((MediaProCellViewHolder) holder, item);
        }else if(holder instanceof QualifioItemViewHolder) {
            onBindViewHolderQualifioCell(holder, item);
        }else if(holder instanceof DAZNCellViewHolder) {
            onBindViewHolderDaznCell((DAZNCellViewHolder) holder, item);
        }else if(holder instanceof DailymotionCellViewHolder) {
            onBindViewHolderDailymotionCell((DailymotionCellViewHolder) holder, item);
        }else if(holder instanceof GraphWebViewCellViewHolder) {
            // The cast gives the holder the static type GraphWebViewCellViewHolder, which selects
            // the graph overload of onBindViewHolderWebViewCell. This test comes before the
            // WebViewCellViewHolder branch.
            onBindViewHolderWebViewCell((GraphWebViewCellViewHolder) holder, item);
        }  else if(holder instanceof TwitterTweetViewHolder) {
            onBindViewHolderTwitterTweetCell((TwitterTweetViewHolder) holder, position, item);
        }  else if(holder instanceof TritonCellViewHolder) {
            onBindViewHolderTritonCell((TritonCellViewHolder) holder, item);
        }  else if(holder instanceof WebViewCellViewHolder) {
            onBindViewHolderWebViewCell((WebViewCellViewHolder) holder, item);
        } else if(holder instanceof UListCellViewHolder) {
            onBindViewHolderUListCell((UListCellViewHolder) holder, position, item);
        } else if(holder instanceof OListCellViewHolder) {
            onBindViewHolderOListCell((OListCellViewHolder) holder, position, item);
        } else if(holder instanceof SubTitulosViewHolder) {
            onBindViewHolderSubTitle((SubTitulosViewHolder) holder, position, item);
        } else if(holder instanceof CitaCellViewHolder) {
            onBindViewHolderCitaCell((CitaCellViewHolder) holder, position, item);
        } else if(holder instanceof InstagramCellViewHolder) {
            onBindViewHolderInstagramCell(holder, item);
        } else if(holder instanceof ApoyosCellViewHolder) {
            onBindViewHolderApoyosCell(holder, position, item);
        }else if(holder instanceof CardPlayerItemViewHolder || holder instanceof CardCompetitorItemViewHolder){
            onBindViewHolderCardCell( holder, item);
        }else if(holder instanceof BazarItemViewHolder) {
            onBindViewHolderAmazonCell(holder, item);
        }else if(holder instanceof RelatedNewsViewHolder) {
            onBindViewHolderRelatedNewsCell((RelatedNewsViewHolder) holder, item);
        }else if(holder instanceof TiktokViewHolder) {
            onBindViewHolderTiktokCell((TiktokViewHolder) holder, position, item);
        }

    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType){

        if(viewType == TYPE_ELEMENT_LADILLO){
            return onCreateViewHolderLadilloCell(parent, viewType);
        } else if(viewType == TYPE_ELEMENT_IMAGEN_PRINCIPAL){
            return onCreateViewHolderImagenPrincipalCell(parent, viewType);
        } else if(viewType == TYPE_ELEMENT_VIDEO){
            return onCreateViewHolderVideoCell(parent, viewType);
        }   else if(viewType == TYPE_SUBTITULO){
            return onCreateViewHolderSubtitle(parent, viewType);
        } else if(viewType == TYPE_ELEMENT_CLAVES){
            return onCreateViewHolderClavesCell(parent, viewType);
        } else if(viewType == TYPE_ELEMENT_CLAVES_TITLE){
            return onCreateViewHolderClavesTitleCell(parent);
        } else if(viewType == TYPE_ELEMENT_ENTREVISTA){
            return onCreateViewHolderEntrevistaCell(parent, viewType);
        } else if(viewType == TYPE_ELEMENT_ENTREVISTA_TITLE){
            return onCreateViewHolderEntrevistaTitleCell(parent);
        } else if(viewType == TYPE_ELEMENT_RANKING){
            return onCreateViewHolderRankingCell(parent);
        } else if (viewType == TYPE_ELEMENT_RANKING_TITLE) {
            return onCreateViewHolderRankingTitleCell(parent);
        } else if (viewType == TYPE_ELEMENT_SUMARIO) {
            return onCreateViewHolderSumarioCell(parent);
        } else if (viewType == TYPE_ELEMENT_GLOSARIO) {
            return onCreateViewHolderGlosarioCell(parent, viewType);
        } else if (viewType == TYPE_ELEMENT_GLOSARIO_TITLE) {
            return onCreateViewHolderGlosarioTitleCell(parent);
        } else if (viewType == TYPE_ELEMENT_FICHA) {
            return onCreateViewHolderFichaCell(parent);
        } else if (viewType == TYPE_ELEMENT_FICHA_TITLE) {
            return onCreateViewHolderFichaTitleCell(parent);
        } else if(viewType == TYPE_ELEMENT_QUALIFIO){
            return onCreateViewHolderQualifioCell(parent);
        } else if(viewType == TYPE_ELEMENT_YOUTUBE){
            return onCreateViewHolderYoutubeCell(parent);
        }else if(viewType == TYPE_ELEMENT_MEDIAPRO){
            return onCreateViewHolderMediaProCell(parent);
        }else if(viewType == TYPE_ELEMENT_DAZN){
            return onCreateViewHolderDAZNCell(parent);
        }else if(viewType == TYPE_ELEMENT_DAILYMOTION){
            return onCreateViewHolderDailymotionCell(parent);
        }else if(viewType == TYPE_ELEMENT_WEBVIEW){
            return onCreateViewHolderWebViewCell(parent);
        }else if(viewType == TYPE_ELEMENT_WEBVIEW_GRAPH){
            return onCreateViewHolderWebViewGraphCell(parent);
        } else if(viewType == TYPE_ELEMENT_TRITON){
            return onCreateViewHolderTritonCell(parent);
        } else if(viewType == TYPE_ELEMENT_ULIST){
            return onCreateViewHolderUListCell(parent, viewType);
        } else if(viewType == TYPE_ELEMENT_OLIST){
            return onCreateViewHolderOListCell(parent, viewType);
        } else if(viewType == TYPE_ELEMENT_IMAGEN_PRINCIPAL_VERTICAL){
            return onCreateViewHolderImagenPrincipalVerticalCell(parent, viewType);
        } else if(viewType == TYPE_ELEMENT_TWITTER_TWEET){
            return onCreateViewHolderTwitterTweetCell(parent, viewType);
        } else if(viewType == TYPE_ELEMENT_CITA){
            return onCreateViewHolderCitaCell(parent, viewType);
        } else if(viewType == TYPE_ELEMENT_INSTAGRAM) {
            return onCreateViewHolderInstagramCell(parent);
        }else if(viewType == TYPE_ELEMENT_APOYOS){
            return onCreateViewHolderApoyosCell(parent, viewType);
        }else if(viewType == TYPE_ELEMENT_CARD_PLAYER || viewType == TYPE_ELEMENT_CARD_PLAYER_SMALL){
            return onCreateViewHolderCardPlayerCell(parent, viewType);
        }else if(viewType == TYPE_ELEMENT_CARD_COMPETITOR || viewType == TYPE_ELEMENT_CARD_COMPETITOR_SMALL){
            return onCreateViewHolderCardCompetitorCell(parent, viewType);
        }else if(viewType == TYPE_ELEMENT_BAZAR){
            return onCreateViewHolderAmazonCell(parent);
        }else if(viewType == TYPE_ELEMENT_RELATED_NEWS){
            return onCreateViewHolderRelatedNewsCell(parent);
        }else if(viewType == TYPE_ELEMENT_TIKTOK){
            return onCreateViewHolderTiktokCell(parent, viewType);
        }

        return super.onCreateViewHolderItem(parent, viewType);
    }

    /**
     * Each factory below delegates to a static or companion creator on its holder class. They are
     * protected, so a subclass can override one to swap the layout for that type only.
     */
    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderSubtitle(ViewGroup parent, int viewType){
        return SubTitulosViewHolder.onCreateViewHolderSubTitle(parent, viewType);
    }

    protected void onBindViewHolderSubTitle(@NotNull SubTitulosViewHolder holder, int position, CMSCell item) {
        holder.onBindViewHolderSubTitle(position, item,this);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderClavesCell(ViewGroup parent, int viewType){
        return ClavesCellViewHolder.onCreateViewHolderClavesCell(parent, viewType);
    }

    protected void onBindViewHolderClavesCell(@NotNull ClavesCellViewHolder holder, int position, CMSCell item){
        // num_position goes up before every claves bind and is not derived from position, so the
        // number passed depends on how many claves binds have happened in this fragment. Example:
        // the first bind passes 1 and the third passes 3; a rebind after scrolling passes the next
        // number.
        num_position++;
        holder.onBindViewHolderClavesCell(position, item, num_position);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderClavesTitleCell(ViewGroup parent){
        return ClavesTitleCellViewHolder.onCreateViewHolderClavesTitleCell(parent);
    }

    protected void onBindViewHolderClavesTitleCell(@NotNull ClavesTitleCellViewHolder holder, CMSCell item){
        holder.onBindViewHolder(item);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderEntrevistaCell(ViewGroup parent, int viewType){
        return EntrevistaCellViewHolder.onCreateViewHolderEntrevistaCell(parent, viewType);
    }

    protected void onBindViewHolderEntrevistaCell(@NotNull EntrevistaCellViewHolder holder, int position, CMSCell item){
        holder.onBindViewHolderEntrevistaCell(position, item);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderEntrevistaTitleCell(ViewGroup parent){
        return EntrevistaTitleCellViewHolder.onCreateViewHolderEntrevistaTitleCell(parent);
    }

    protected void onBindViewHolderEntrevistaTitleCell(@NotNull EntrevistaTitleCellViewHolder holder, CMSCell item){
        holder.onBindViewHolderEntrevistaTitleCell(item);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderRankingCell(ViewGroup parent){
        return RankingCellViewHolder.onCreateViewHolderRankingCell(parent);
    }

    protected void onBindViewHolderRankingCell(@NotNull RankingCellViewHolder holder, CMSCell item){
        holder.onBindViewHolderRankingCell(item);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderRankingTitleCell(ViewGroup parent){
        return RankingTitleCellViewHolder.onCreateViewHolderRankingTitleCell(parent);
    }

    protected void onBindViewHolderRankingTitleCell(@NotNull RankingTitleCellViewHolder holder, CMSCell item){
        holder.onBindViewHolderRankingTitleCell(item);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderGlosarioCell(ViewGroup parent, int viewType){
        return GlosarioCellViewHolder.onCreateViewHolderGlosarioCell(parent, viewType);
    }

    protected void onBindViewHolderGlosarioCell(@NotNull GlosarioCellViewHolder holder, int position, CMSCell item){
        holder.onBindViewHolderGlosarioCell(position, item);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderGlosarioTitleCell(ViewGroup parent){
        return GlosarioTitleCellViewHolder.onCreateViewHolderGlosarioTitleCell(parent);
    }

    protected void onBindViewHolderGlosarioTitleCell(@NotNull GlosarioTitleCellViewHolder holder, CMSCell item){
        holder.onBindViewHolderGlosarioTitleCell(item);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderFichaCell(ViewGroup parent){
        return FichaCellViewHolder.onCreateViewHolderFichaCell(parent);
    }

    protected void onBindViewHolderFichaCell(@NotNull FichaCellViewHolder holder, CMSCell item){
        holder.onBindViewHolderFichaCell(item);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderFichaTitleCell(ViewGroup parent){
        return FichaTitleCellViewHolder.onCreateViewHolderFichaTitleCell(parent);
    }

    protected void onBindViewHolderFichaTitleCell(@NotNull FichaTitleCellViewHolder holder, CMSCell item){
        holder.onBindViewHolderFichaTitleCell(item);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderQualifioCell(ViewGroup parent){
        return QualifioItemViewHolder.onCreateViewHolderQualifioCell(parent);
    }

    protected void onBindViewHolderQualifioCell(@NotNull RecyclerView.ViewHolder holder, CMSCell item){

        // The item is cast before the holder check, so it must be an ElementQualifio; the holder
        // check only guards the bind.
        ElementQualifio element = (ElementQualifio) item;
        if (holder instanceof QualifioItemViewHolder) {
            QualifioItemViewHolder vh = (QualifioItemViewHolder) holder;
            vh.onBindViewHolder(element);
        }
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderYoutubeCell(ViewGroup parent){
        return YoutubeCellViewHolder.onCreateViewHolderYoutubeCell(parent);
    }

    protected void onBindViewHolderYoutubeCell(@NotNull YoutubeCellViewHolder holder, CMSCell item){
        // An item that is not an ElementYoutube leaves the holder unbound.
        if(item instanceof ElementYoutube) {
            holder.onBindViewHolderYoutubeCell((ElementYoutube) item, this);
        }
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderMediaProCell(ViewGroup parent){

        // The holder is created with the isAdvDisabled value at creation time.
        return MediaProCellViewHolder.onCreateViewHolderMediaProCell(parent, isAdvDisabled());
    }

    protected void onBindViewHolderMediaProCell(@NotNull MediaProCellViewHolder holder, CMSCell item){
        // Handles both forms that map to TYPE_ELEMENT_MEDIAPRO. A MultimediaVideo whose provider
        // is "graphic", "mediapro", "sportian" or "dazn" is wrapped in a new ElementMediaPro with
        // its id and footer; an ElementMediaPro is bound as it is. cmsItem must be non-null for
        // getSectionId.
        if(item instanceof MultimediaVideo) {
            ElementMediaPro element = new ElementMediaPro();
            element.setVideoId(((MultimediaVideo) item).getId());
            element.setFooter(((MultimediaVideo) item).getFooter());
            holder.onBindViewHolderMediaProCell(element, cmsItem.getSectionId(), this, true);
        } else if(item instanceof ElementMediaPro) {
            holder.onBindViewHolderMediaProCell((ElementMediaPro) item, cmsItem.getSectionId(), this, true);
        }
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderDAZNCell(ViewGroup parent){
        return DAZNCellViewHolder.onCreateViewHolderDAZNCell(parent, isAdvDisabled());
    }

    protected void onBindViewHolderDaznCell(@NotNull DAZNCellViewHolder holder, CMSCell item){
        // A MultimediaVideo is wrapped in a new ElementDazn carrying its id and its getUrlDazn
        // value; an ElementDazn is bound as it is.
        if(item instanceof MultimediaVideo) {
            ElementDazn element = new ElementDazn();
            element.setVideoId(((MultimediaVideo) item).getId());
            element.setUrl(((MultimediaVideo) item).getUrlDazn());
            holder.onBindViewHolderDAZNCell(element, this);
        } else if(item instanceof ElementDazn) {
            holder.onBindViewHolderDAZNCell((ElementDazn) item, this);
        }
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderDailymotionCell(ViewGroup parent){
        return DailymotionCellViewHolder.onCreateViewHolderDailymotionCell(parent);
    }

    protected void onBindViewHolderDailymotionCell(@NotNull DailymotionCellViewHolder holder, CMSCell item){
        holder.onBindViewHolderDailymotionCell(item, this);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderWebViewCell(ViewGroup parent) {
        return WebViewCellViewHolder.Companion.onCreateViewHolderWebViewCell(parent);
    }

    protected @NotNull
        RecyclerView.ViewHolder onCreateViewHolderWebViewGraphCell(ViewGroup parent) {
        // Stores the newly created holder so onDestroy can call its onDestroy.
        mGraphViewHolder =  (GraphWebViewCellViewHolder) GraphWebViewCellViewHolder.onCreateViewHolderWebViewCell(parent);
        return mGraphViewHolder;
    }

    protected void onBindViewHolderWebViewCell(@NotNull WebViewCellViewHolder holder, CMSCell item) {
        // The section id is null when the item is not a NoticiaItem.
        holder.onBindViewHolderWebViewCell(item, getNoticiaItem() != null ? getNoticiaItem().getSectionId() : null);
    }

    protected void onBindViewHolderWebViewCell(@NotNull GraphWebViewCellViewHolder holder, CMSCell item) {
        // Graph cells receive the whole NoticiaItem, or null.
        holder.onBindViewHolderWebViewCell(item, getNoticiaItem());
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderPianoCell(ViewGroup parent) {
        return PianoCellViewHolder.Companion.onCreateViewHolderWebViewCell(parent);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderTritonCell(ViewGroup parent) {
        return TritonCellViewHolder.Companion.onCreateViewHolderWebViewCell(parent);
    }

    protected void onBindViewHolderTritonCell(@NotNull TritonCellViewHolder holder, CMSCell item) {
        // Gets the same section-id argument as the plain web-view cells.
        holder.onBindViewHolderWebViewCell(item, getNoticiaItem() != null ? getNoticiaItem().getSectionId() : null);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderUListCell(ViewGroup parent, int viewType){
        return UListCellViewHolder.onCreateViewHolderUListCell(parent);
    }

    protected void onBindViewHolderUListCell(@NotNull UListCellViewHolder holder, int position, CMSCell item){
        holder.onBindViewHolderUListCell(position, item);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderVideoCell(ViewGroup parent, int viewType){
        return MultimediaVideoCellViewHolder.onCreateViewHolderMultimediaVideoCell(parent, viewType);
    }

    protected void onBindViewHolderVideoCell(@NotNull RecyclerView.ViewHolder holder, CMSCell item){
        // The item must be a MultimediaVideo, because the cast comes before the holder check. The
        // bind passes the context and the fragment as listener.
        MultimediaVideo multimediaVideo = (MultimediaVideo) item;
        if( holder instanceof MultimediaVideoCellViewHolder ) {
            MultimediaVideoCellViewHolder vh = ( MultimediaVideoCellViewHolder ) holder;
            vh.onBindViewHolderMultimediaVideoCell(getContext(), multimediaVideo, this);
        }
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderOListCell(ViewGroup parent, int viewType){
        return OListCellViewHolder.onCreateViewHolderOListCell(parent);
    }

    protected void onBindViewHolderOListCell(@NotNull OListCellViewHolder holder, int position, CMSCell item){
        holder.onBindViewHolderOListCell(position, item);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderImagenPrincipalCell(ViewGroup parent, int viewType){
        return ImagenPrincipalCellViewHolder.onCreateViewHolderImagenPrincipalCell(parent, viewType);
    }

    protected void onBindViewHolderImagenPrincipalCell(@NotNull ImagenPrincipalCellViewHolder holder, int position, CMSCell item){
        holder.onBindViewHolderImagenPrincipalCell(position, item);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderImagenPrincipalVerticalCell(ViewGroup parent, int viewType){
        return ImagenPrincipalVerticalViewHolder.onCreateViewHolderImagenPrincipalVertical(parent, viewType);
    }

    protected void onBindViewHolderImagenPrincipalVertical(@NotNull ImagenPrincipalVerticalViewHolder holder, CMSCell item){
        holder.onBindViewHolderImagenPrincipalVertical(item, this);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderTwitterTweetCell(ViewGroup parent, int viewType){
        return TwitterTweetViewHolder.Companion.onCreateViewHolderTwitterTweetCell(parent);
    }

    protected void onBindViewHolderTwitterTweetCell(@NotNull TwitterTweetViewHolder holder, int position, CMSCell item){
        holder.onBindViewHolderTwitterTweetCell(position, item);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderTiktokCell(ViewGroup parent, int viewType){
        return TiktokViewHolder.onCreateViewHolderTiktokCell(parent);
    }

    protected void onBindViewHolderTiktokCell(@NotNull TiktokViewHolder holder, int position, CMSCell item){
        holder.onBindViewHolderTiktokCell(position, item);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderLadilloCell(ViewGroup parent, int viewType){
        return LadilloCellViewHolder.onCreateViewHolderLadilloCell(parent, viewType);
    }

    protected void onBindViewHolderLadilloCell(@NotNull RecyclerView.ViewHolder holder, int position, CMSCell item){

        if( holder instanceof LadilloCellViewHolder) {
            LadilloCellViewHolder ladilloViews = (LadilloCellViewHolder) holder;
            ladilloViews.onBindViewHolderLadilloCell(position, item);
        }
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderImageCell(ViewGroup parent, int viewType){
        return ImagenViewHolder.onCreateViewHolderImagenCell(parent, viewType);
    }

    protected void onBindViewHolderImageCell(@NotNull RecyclerView.ViewHolder holder, CMSCell item){
        if( holder instanceof ImagenViewHolder ) {
            ImagenViewHolder imgViews = (ImagenViewHolder) holder;
            imgViews.onBindViewHolderImagenCell(item, this);
        }
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderSumarioCell(ViewGroup parent){
        return SumarioCellViewHolder.onCreateViewHolderSumarioCell(parent);
    }

    protected void onBindViewHolderSumarioCell(@NotNull RecyclerView.ViewHolder holder, CMSCell item){

        Multimedia mediaSumary = null;

        // Looks up the summary's media by getIdMultimedia in the item's multimedia map. It stays
        // null when the item, the map or the id is missing, or when the id has no entry.
        if(getNoticiaItem() != null  && getNoticiaItem().getMultimedia() != null && item instanceof Sumario){
            Sumario sumario = (Sumario) item;
            if(!TextUtils.isEmpty(sumario.getIdMultimedia()))
                mediaSumary = getNoticiaItem().getMultimedia().get(sumario.getIdMultimedia());
        }
        // The holder cast is unconditional, and the fragment is passed for both listener
        // parameters.
        SumarioCellViewHolder sumarioViews = (SumarioCellViewHolder) holder;
        sumarioViews.onBindViewHolderSumarioCell(item, mediaSumary, cmsItem.getSectionId(), this, this);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderCitaCell(ViewGroup parent, int viewType){
        return CitaCellViewHolder.onCreateViewHolderCitaCell(parent, viewType);
    }

    protected void onBindViewHolderCitaCell(@NotNull CitaCellViewHolder holder, int position, CMSCell item){
        holder.onBindCitasViewHolder(position, item);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderInstagramCell(ViewGroup parent){
        return InstagramCellViewHolder.onCreateViewHolderInstagramCell(parent);
    }

    protected void onBindViewHolderInstagramCell(@NotNull RecyclerView.ViewHolder holder, CMSCell item){
        if( holder instanceof InstagramCellViewHolder ) {
            InstagramCellViewHolder vh = (InstagramCellViewHolder) holder;
            vh.onBindViewHolderInstagramCell(item);
        }
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderCardPlayerCell(ViewGroup parent, int viewType){
        // The small layout is chosen when viewType equals TYPE_ELEMENT_CARD_PLAYER_SMALL, which
        // happens when the item's getTypeCardSnippet is "simple".
        return CardPlayerItemViewHolder.onCreateViewHolderCardPlayerCell(parent, viewType == TYPE_ELEMENT_CARD_PLAYER_SMALL);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderCardCompetitorCell(ViewGroup parent, int viewType){
        return CardCompetitorItemViewHolder.onCreateViewHolderCardCompetitorCell(parent, viewType == TYPE_ELEMENT_CARD_COMPETITOR_SMALL);
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderAmazonCell(ViewGroup parent){
        return BazarItemViewHolder.onCreateViewHolder(parent);
    }

    protected void onBindViewHolderAmazonCell(@NotNull RecyclerView.ViewHolder holder, CMSCell item){
        // Both casts are unconditional; only TYPE_ELEMENT_BAZAR holders reach this method.
        BazarItemViewHolder bazarHolder = (BazarItemViewHolder) holder;
        bazarHolder.onBindViewHolder((ElementBazar) item);
    }

    protected @NotNull
        RecyclerView.ViewHolder onCreateViewHolderRelatedNewsCell(ViewGroup parent){
        return RelatedNewsViewHolder.onCreateViewHolder(parent);
    }

    protected void onBindViewHolderRelatedNewsCell(@NotNull RelatedNewsViewHolder holder, CMSCell item){
        // The fragment is passed for both listener parameters of the related-news holder.
        holder.onBindViewHolder((ElementRelatedNews) item, this, this);
    }

    /**
     * Related items reuse NoticiaViewHolder from the section lists; override to change their
     * layout.
     */
    public @NotNull
    NoticiaViewHolder onCreateRelatedItemViewHolder(ViewGroup parent){
        return NoticiaViewHolder.onCreate(parent);
    }

    public void onBindRelatedItemViewHolder(@NotNull NoticiaViewHolder holder, int position, CMSItem cmsItem, UECMSListInteractionListener interactionListener){
        // The third argument of onBind is passed as null.
        holder.onBind(position, cmsItem, null, interactionListener);
    }

    @Override
    public void onRelatedItemClick(String url) {
        // A related item tap opens its URL the same way as a subtitle link, through an ACTION_VIEW
        // intent.
        onSubtituloClick(url);
    }

    protected void onBindViewHolderCardCell(@NotNull RecyclerView.ViewHolder holder, CMSCell item){
        // Binds only when holder and item kinds agree; a mismatch leaves the holder unbound.
        if(holder instanceof CardPlayerItemViewHolder) {
            if(item instanceof ElementCardPlayer)
                ((CardPlayerItemViewHolder) holder).onBindViewHolder((ElementCardPlayer) item, this);
        } else if(holder instanceof CardCompetitorItemViewHolder){
            if(item instanceof ElementCardCompetitor)
                ((CardCompetitorItemViewHolder) holder).onBindViewHolder((ElementCardCompetitor) item, this);
        }
    }

    protected @NotNull
    RecyclerView.ViewHolder onCreateViewHolderApoyosCell(ViewGroup parent, int viewType){
        return ApoyosCellViewHolder.onCreateViewHolderApoyosCell(parent, viewType);
    }

    protected void onBindViewHolderApoyosCell(@NotNull RecyclerView.ViewHolder holder, int position, CMSCell item){
        if( holder instanceof ApoyosCellViewHolder ) {
            ApoyosCellViewHolder vh = (ApoyosCellViewHolder) holder;
            vh.onBindViewHolderApoyosCell(position, item);
        }
    }

    @Override
    public void onYoutubeVideoClick(String videoUrl) {
        // Opens the URL with ACTION_VIEW; startActivity throws ActivityNotFoundException when no
        // app handles the intent.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
        startActivity(intent);
    }

    public void onDailymotionVideoClick(String videoUrl) {
        // Needs the videos interactor; without it the tap is only logged.
        if(UEMaster.getUeVideosInteractor() == null){
            Log.e("UECore", "ERROR UeVideos no implementado");
            return;
        }
        UEMaster.getUeVideosInteractor().openExternalVideo(videoUrl, "dailymotion");
    }

    @Override
    public void onSubtituloClick(String videoUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
        startActivity(intent);
    }

    @Override
    public void onSumarioTitleClick(String videoUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
        startActivity(intent);
    }

    @Override
    public void onOoyalaVideoClick(String ooyalaID) {
        // Requires UEMaster.getUeVideosInteractor to be non-null.
        UEMaster.getUeVideosInteractor().openExternalVideo(ooyalaID, "ooyala");
    }

    @Override
    public void setVideoFullscreen(boolean full) {
        mIsVideoFullscreen = full;
    }

    @Override
    public void onPlayerMainLinkClicked(String playerName, String playerCode, String team, String url) {
        // Only the URL is used; the player name, code and team are not read.
        Utils.openOnWeb(getActivity(), url);
    }

    @Override
    public void onPlayerStatsLinkClicked(String playerName, String playerCode, String team, String url) {
        Utils.openOnWeb(getActivity(), url);
    }

    @Override
    public void onCompetitorMainLinkClicked(String competitorName, String competitorCode, String tag, String url) {
        Utils.openOnWeb(getActivity(), url);
    }

    @Override
    public void onCompetitorStatsLinkLinkClicked(String competitorName, String competitorCode, String url) {
        Utils.openOnWeb(getActivity(), url);
    }

    @Override
    public void onRefresh() {
        // Forwards the refresh to the detail-updated listener when one is registered.
        if(mUecmsDetailUpdatedListener != null)
            mUecmsDetailUpdatedListener.onCMSDetailUpdated();
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Reports the new and old vertical offsets together with getContentTop and the item;
        // nothing happens without mListener.
        if(mListener != null)
            mListener.onNoticiaScroll(scrollY, oldScrollY, getContentTop(), cmsItem);
    }

    private int getContentTop(){
        // Top of the article content inside the scroll content: the recycler's top, or the
        // two-column wrapper's top when the layout has one. mNoticiaContentRecycler must exist
        // even in the two-column case, because its top is read first.
        int currentY = mNoticiaContentRecycler.getTop();
        if(mContainerTwoColumns != null){
            currentY = mContainerTwoColumns.getTop();
        }
        return currentY ;
    }

    /**
     * Used by moveToTittle to apply the offset to the header container.
     */
    private void setTranslationY(View view, float newY) {
        view.setTranslationY(newY);
    }

    @Override
    public void onScrollEnd() {
        if(mListener != null) mListener.onScrollEnd();
    }

    @Override
    public boolean isScrollEnabled() {
        // Scrolling is disabled while a video is fullscreen.
        return !mIsVideoFullscreen;
    }

    @Override
    protected int getViewTypeCountCustomization() {
        // Adds this class's 37 types to the base count; a subclass that adds types should start
        // numbering at this value.
        return super.getViewTypeCountCustomization() + NUM_TYPES ;
    }

    @Override
    protected int getItemViewTypeCustomization(CMSCell item, int position) {

        if (item instanceof ElementLadillo) {
            return TYPE_ELEMENT_LADILLO;
        }  else if (item instanceof ElementImagenPrincipal) {
            return TYPE_ELEMENT_IMAGEN_PRINCIPAL;
        } else if (item instanceof ElementClaves) {
            return TYPE_ELEMENT_CLAVES;
        } else if (item instanceof ElementClavesTitle) {
            return TYPE_ELEMENT_CLAVES_TITLE;
        } else if (item instanceof ElementEntrevistaPreguntaRespuesta) {
            return TYPE_ELEMENT_ENTREVISTA;
        } else if (item instanceof ElementEntrevistaTitle) {
            return TYPE_ELEMENT_ENTREVISTA_TITLE;
        } else if (item instanceof Sumario) {
            return TYPE_ELEMENT_SUMARIO;
        } else if (item instanceof ElementRanking) {
            return TYPE_ELEMENT_RANKING;
        } else if (item instanceof ElementRankingTitle) {
            return TYPE_ELEMENT_RANKING_TITLE;
        } else if (item instanceof ElementGlosario) {
            return TYPE_ELEMENT_GLOSARIO;
        } else if (item instanceof ElementGlosarioTitle) {
            return TYPE_ELEMENT_GLOSARIO_TITLE;
        } else if (item instanceof ElementFicha) {
            return TYPE_ELEMENT_FICHA;
        } else if (item instanceof ElementFichaTitle) {
            return TYPE_ELEMENT_FICHA_TITLE;
        } else if (item instanceof ElementQualifio) {
            return TYPE_ELEMENT_QUALIFIO;
        } else if (item instanceof ElementYoutube) {
            return TYPE_ELEMENT_YOUTUBE;
        } else if (item instanceof ElementMediaPro) {
            return TYPE_ELEMENT_MEDIAPRO;
        } else if (item instanceof ElementDazn) {
            return TYPE_ELEMENT_DAZN;
        } else if (item instanceof ElementDailymotion) {
            return TYPE_ELEMENT_DAILYMOTION;
        } else if (item instanceof ElementTriton) {
            return TYPE_ELEMENT_TRITON;
        } else if (item instanceof ElementWebViewGraph) {
            return TYPE_ELEMENT_WEBVIEW_GRAPH;
        } else if (item instanceof ElementWebView) {
            return TYPE_ELEMENT_WEBVIEW;
        } else if (item instanceof ElementUList) {
            return TYPE_ELEMENT_ULIST;
        } else if (item instanceof ElementOList) {
            return TYPE_ELEMENT_OLIST;
        } else if (item instanceof MultimediaImage) {
            return TYPE_ELEMENT_IMAGEN_PRINCIPAL_VERTICAL;
        } else if (item instanceof ElementTwitterTweet) {
            return TYPE_ELEMENT_TWITTER_TWEET;
        } else if (item instanceof ElementSubTitulos) {
            return TYPE_SUBTITULO;
        } else if (item instanceof ElementCitas) {
            return TYPE_ELEMENT_CITA;
        } else if (item instanceof ElementInstagram) {
            return TYPE_ELEMENT_INSTAGRAM;
        } else if (item instanceof ElementApoyos) {
            return TYPE_ELEMENT_APOYOS;
        } else if (item instanceof MultimediaVideo && TextUtils.equals(((MultimediaVideo) item).getVideoProvider(), "graphic")) {
            return TYPE_ELEMENT_MEDIAPRO;
        } else if (item instanceof MultimediaVideo && TextUtils.equals(((MultimediaVideo) item).getVideoProvider(), "mediapro")) {
            return TYPE_ELEMENT_MEDIAPRO;
        } else if (item instanceof MultimediaVideo && TextUtils.equals(((MultimediaVideo) item).getVideoProvider(), "sportian")) {
            return TYPE_ELEMENT_MEDIAPRO;
        } else if (item instanceof MultimediaVideo && TextUtils.equals(((MultimediaVideo) item).getVideoProvider(), "dazn")) {
            return TYPE_ELEMENT_MEDIAPRO;
        } else if (item instanceof MultimediaVideo && TextUtils.equals(((MultimediaVideo) item).getVideoProvider(), "dailymotion")) {
            return TYPE_ELEMENT_DAILYMOTION;
        }else if (item instanceof MultimediaVideo) {
            return TYPE_ELEMENT_VIDEO;
        }  else if(item instanceof ElementTiktok) {
            return TYPE_ELEMENT_TIKTOK;
        } else if(item instanceof ElementCardPlayer){
            // "simple" selects the small layout; any other value, including null, selects the full
            // one.
            if(TextUtils.equals("simple", ((ElementCardPlayer) item).getTypeCardSnippet()))
                return TYPE_ELEMENT_CARD_PLAYER_SMALL;
            else
                return TYPE_ELEMENT_CARD_PLAYER;
        } else if(item instanceof ElementCardCompetitor){
            if(TextUtils.equals("simple", ((ElementCardCompetitor) item).getTypeCardSnippet()))
                return TYPE_ELEMENT_CARD_COMPETITOR_SMALL;
            else
                return TYPE_ELEMENT_CARD_COMPETITOR;
        }
        else if (item instanceof ElementBazar){
            return TYPE_ELEMENT_BAZAR;
        }
        else if (item instanceof ElementRelatedNews){
            return TYPE_ELEMENT_RELATED_NEWS;
        }
        // Items of any other class get the superclass type.
        return super.getItemViewTypeCustomization(item, position);
    }

    protected boolean hasToPreloadViewHolder(RecyclerView.ViewHolder holder, CMSCell item, int position) {
        // True only for UEViewHolder instances that report hasToPreload.
        return (holder instanceof UEViewHolder && ((UEViewHolder) holder).hasToPreload()) ;
    }

    protected String getTaboolaMode() {
        // Three modes: "off" without mTaboolaCMSItem, "feed" when getFeed is Boolean true, and
        // "classic" otherwise, including a null feed flag.
        if(mTaboolaCMSItem == null)
            return "off";

        // Comparing the Boolean with == true unboxes it, so the null check has to come first.
        if(mTaboolaCMSItem.getFeed() != null && mTaboolaCMSItem.getFeed() == true)
            return "feed";

        return "classic";
    }

    protected void initializeTaboola(String section, boolean feed) {
        // Replaces mTaboolaCMSItem with what TaboolaUtils builds from the master for this item and
        // section; a null result switches getTaboolaMode to "off".
        mTaboolaCMSItem = TaboolaUtils.INSTANCE.getTaboolaItemFromMaster(getContext(), cmsItem, section, feed);
    }

    /**
     * Si el gráfico empieza por un iframe, se descarta lo que venga tras su cierre,
     * y después se decodifican algunas entidades html y caracteres escapados.
     */
    private String stripHtml(String html){

        // A graphic that starts with an iframe is cut right after its first closing "</iframe>",
        // and 9 is the length of that tag. For example, "<iframe src=a></iframe><p>x</p>" keeps
        // only "<iframe src=a></iframe>". If there is no closing tag, the markup is kept whole.
        if(html.startsWith("<iframe") && html.indexOf("</iframe>") >= 0){
            html = html.substring(0, html.indexOf("</iframe>") + 9); //9 length de </iframe>
        }

        // replaceAll reads its first argument as a regex, but none of these patterns has a
        // metacharacter, so each one matches literally. Only these few entities are decoded.
        // "&amp;" and lower-case "%3a"/"%2f" are left as they are. The input must be non-null;
        // getCellsList only calls this after checking getGraphic() for null.
        html = html.replaceAll("&quot;", "\"");
        html = html.replaceAll("&lt;", "<");
        html = html.replaceAll("&gt;", ">");
        html = html.replaceAll("&#039;", "'");
        html = html.replaceAll("&#47;", "/");
        html = html.replaceAll("%3A", ":");
        html = html.replaceAll("%2F", "/");

        return (!TextUtils.isEmpty(html)) ? html : html;
    }

    @Override
    public int getCountBeforeElements() {
        return count_before_elements;
    }

    @Override
    protected void setCountBeforeElements(int count){
        this.count_before_elements = count;
    }

    @Override
    public int getCountBeforeTitleLine() {
        return count_before_title_line;
    }

    @Override
    protected void setCountBeforeTitleLine(int count){
        this.count_before_title_line = count;
    }

    @Override
    public List<CMSCell> getCellsList() {
        count_before_elements = 0;
        List<CMSCell> elements = new ArrayList<>();
        int tituloIndex = 0;
        if (cmsItem != null ) {
            // The title cell is added whenever an item exists, even one that is not a NoticiaItem.
            elements.add(tituloIndex, new ElementTitulo(cmsItem.getTitulo(), cmsItem.getCintillo()));
           ++count_before_elements;
        }
        if (cmsItem != null && !TextUtils.isEmpty(cmsItem.getEntradilla()) ) {
            // The entradilla goes in at getEntradillaPosition only when that index is strictly
            // below the current size; otherwise, or for -1, it is appended. With the default 1 and
            // only the title present, the size is 1, so it is appended and lands at index 1
            // anyway. An override returning 0 places it before the title.
            final int entradillaPosition = getEntradillaPosition();
            if(entradillaPosition != -1 && entradillaPosition < elements.size()){
                elements.add(entradillaPosition, new ElementEntradilla(cmsItem.getEntradilla()));
            } else {
                elements.add(new ElementEntradilla(cmsItem.getEntradilla()));
            }
            ++count_before_elements;
        }
        if(getNoticiaItem() != null){
            List<AdemasItem> ademas = getNoticiaItem().getAdemas();
            if(ademas != null && !ademas.isEmpty()){
                // addAdemasToCells is an empty hook here, and count_before_elements is not raised
                // for anything it adds.
                addAdemasToCells(elements, ademas);
            }

            if (getNoticiaItem().getSubtitulos() != null && !getNoticiaItem().getSubtitulos().isEmpty()) {
                elements.add(new ElementSubTitulos(getNoticiaItem().getSubtitulos()));
               ++count_before_elements;
            }
            // The signatures cell is added for every NoticiaItem, with the date from
            // getPublishedDate, so cmsItem must be non-null here.
            elements.add(new ElementFirmas(getNoticiaItem().getFirmas(), getPublishedDate()));
           ++count_before_elements;
        }
        // Copied before the principal graphic or image is added, so those cells are never in this
        // count.
        count_before_title_line = count_before_elements;
        Multimedia principal = getImagePrincipalVertical();
        if (principal instanceof MultimediaGraphic) {
            MultimediaGraphic graphic = (MultimediaGraphic) principal;
            // Both the graphic markup and a URL are required; otherwise no principal cell is
            // added.
            if (graphic.getGraphic() != null && graphic.getUrl() != null ) {
                // The instance built here serves only the checkIfForceGraphContent test; the
                // web-view branch below builds and checks its own instance.
                ElementWebViewGraph elementWebViewGraph = new ElementWebViewGraph(graphic.getUrl(),
                        stripHtml(graphic.getGraphic()),
                        graphic.getGraphic(),
                        principal.getTitle(),
                        principal.getAuthor(),
                        cmsItem.getId());
                boolean forceGraphContent = GraphWebViewCellViewHolder.checkIfForceGraphContent(getContext(), elementWebViewGraph);
                // A graphic whose URL isExtension reports as png, jpg or jpeg is shown as a plain
                // image, unless the content check forces the graph or the URL contains one fixed
                // logo file name. Example: an unforced jpg becomes a MultimediaImage at index 0
                // and is counted. Otherwise, a web-view graph flagged as principal goes to index 0
                // and is not counted.
                if(!forceGraphContent && (
                        com.ue.projects.framework.uecmsparser.utils.Utils.isExtension(graphic.getUrl(), "png")||
                                        com.ue.projects.framework.uecmsparser.utils.Utils.isExtension(graphic.getUrl(), "jpg") ||
                                        com.ue.projects.framework.uecmsparser.utils.Utils.isExtension(graphic.getUrl(), "jpeg")) &&
                                        !graphic.getUrl().contains("logoelmundo_rrss.png")) {
                    MultimediaImage img = new MultimediaImage();
                    img.setAuthor(graphic.getAuthor());
                    img.setTitle(graphic.getTitle());
                    img.setUrl(graphic.getUrl());
                    // Inserted at index 0, ahead of the title.
                    elements.add(0, img);
                    ++count_before_elements;
                } else {
                    ElementWebViewGraph webViewGraph = new ElementWebViewGraph(graphic.getUrl(),
                            stripHtml(graphic.getGraphic()),
                            graphic.getGraphic(),
                            principal.getTitle(),
                            principal.getAuthor(),
                            cmsItem.getId());
                    GraphWebViewCellViewHolder.checkIfForceGraphContent(getContext(), webViewGraph);
                    webViewGraph.setPosicionPrincipal(true);
                    elements.add(0, webViewGraph);
                }

            }
        } else if (principal instanceof MultimediaImage){
            elements.add(principal);
            ++count_before_elements;
        }

        if(getNoticiaItem() != null){
            // Body elements are appended after every header cell, and tags follow through the
            // addTagsToCells hook.
            elements.addAll(getNoticiaItem().getElementsArray());
            List<Tag> tags = getNoticiaItem().getTags();
            if(tags != null && !tags.isEmpty()){
                addTagsToCells(elements, tags);
            }
        }
        return elements;
    }

    /**
     * Empty hook; any cells added here land after the body elements.
     */
    public void addTagsToCells(List<CMSCell> elements, List<Tag> tags) {

    }

    /**
     * Empty hook, called before subtitles and signatures are added.
     */
    public void addAdemasToCells(List<CMSCell> elements, List<AdemasItem> ademas) {

    }

    /**
     * Default index for the entradilla, right after the title.
     */
    public int getEntradillaPosition(){
        return 1;
    }

    @Override
    protected String getRulesJson(boolean includeResponsive) {
        return null;
    }

    public String getPublishedDate(){
        // Date text for the signatures cell, in day/month/four-digit-year form; cmsItem must be
        // non-null.
        return cmsItem.getFormatPublishedAt("dd/MM/yyyy");
    }

    public void setApoyosToCellsList(ArrayList<CMSCell> elements) {
        // Appends one ElementApoyos cell when the item has apoyos, and nothing otherwise.
        if(getNoticiaItem() != null && getNoticiaItem().getApoyos() != null ){
            elements.add(new ElementApoyos(getNoticiaItem().getApoyos()));
        }
    }

}
