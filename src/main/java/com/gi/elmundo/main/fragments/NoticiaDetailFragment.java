/*
 * Shows one news article as a RecyclerView of CMS cells, extending UENoticiaDetailFragment and
 * overriding its hooks for cell types, view holders, ad slots, analytics, video and paywall
 * behaviour. The article comes either from the fragment arguments or, when opened from the menu,
 * from a direct fetch in onCreate that ends in parseJsonData and populateCMSItem. getCellsList
 * builds and caches the cell list: it cuts the body at the last text block when a wall applies,
 * then appends the Piano placeholder, blog, comments, support, Taboola and related cells.
 * getHuecosList loads and tags the ad items, and getHuecosPositions turns their paragraph numbers
 * into adapter positions in the same index order. When the Piano holder is created it starts
 * loadPianoRequest, whose callback may strip the adapter after the first text element;
 * populateCMSItem clears the cell cache and the Piano flags for each new load.
 */
package com.gi.elmundo.main.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.dailymotion.player.android.sdk.PlayerView;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.gi.elmundo.main.activities.ComentariosDetailActivity;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.analitica.WelredorTracker;
import com.gi.elmundo.main.analitica.StatsTracker;
import com.gi.elmundo.main.asyncs.ParseCMSTask;
import com.gi.elmundo.main.datatypes.noticias.DirectoNoticiaItem;
import com.gi.elmundo.main.datatypes.noticias.TagsItem;
import com.gi.elmundo.main.dfp.AdHelper;
import com.gi.elmundo.main.holders.noticias.AditionalCMSItem;
import com.gi.elmundo.main.holders.noticias.AditionalCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.BlogColumnistaCMSItem;
import com.gi.elmundo.main.holders.noticias.ClavesCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.ClavesTitleCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.CommentsCMSItem;
import com.gi.elmundo.main.holders.noticias.CommentsViewHolder;
import com.gi.elmundo.main.holders.noticias.EMCitaCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.EMGraphWebViewCellViewHolder;
import com.gi.elmundo.main.holders.noticias.EMImagenPrincipalVerticalCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.EMLadilloCellViewHolder;
import com.gi.elmundo.main.holders.noticias.EMNoticiaImagenViewHolder;
import com.gi.elmundo.main.holders.noticias.EMYoutubeCellViewHolder;
import com.gi.elmundo.main.holders.noticias.EntradillaCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.EntrevistaCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.EntrevistaTitleCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.FichaCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.FichaTitleCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.FirmasCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.GlosarioCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.GlosarioTitleCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.RankingCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.RankingTitleCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.RatingCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.SubtitlesCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.SumarioCMSItemCellViewHolder;
import com.gi.elmundo.main.holders.noticias.TagsViewHolder;
import com.gi.elmundo.main.holders.noticias.TextCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.TitleCMSItemViewHolder;
import com.gi.elmundo.main.holders.paywall.PaywallOrigen;
import com.gi.elmundo.main.holders.portadillas.BlogColumnistaViewHolder;
import com.gi.elmundo.main.holders.portadillas.NoticiaItemViewHolder;
import com.gi.elmundo.main.interfaces.DailymotionVideoListener;
import com.gi.elmundo.main.interfaces.ToggleStatusBarListener;
import com.gi.elmundo.main.interfaces.UECMSDetailUpdatedListener;
import com.gi.elmundo.main.interfaces.VideoFullscreenListener;
import com.gi.elmundo.main.parser.piano.ElementPiano;
import com.gi.elmundo.main.purchases.ISkuItem;
import com.gi.elmundo.main.purchases.MainPurchaseManager;
import com.gi.elmundo.main.purchases.PurchaseListener;
import com.gi.elmundo.main.purchases.PurchaseManager;
import com.gi.elmundo.main.taboola.classic.TaboolaClassicViewHolder;
import com.gi.elmundo.main.taboola.TaboolaViewHolder;
import com.gi.elmundo.main.utils.DidomiUtils;
import com.gi.elmundo.main.utils.ExtensionKt;
import com.gi.elmundo.main.utils.IStickyManager;
import com.gi.elmundo.main.utils.StickyManager;
import com.gi.elmundo.main.utils.Utils;
import com.gi.elmundo.main.utils.piano.PianoUtils;
import com.gi.elmundo.main.video.DailymotionViewHolder;
import com.gi.elmundo.main.video.YoutubeUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.builders.Actions;
import com.ue.projects.framework.dfplibrary.dfp.interstitial.InterstitialDFPSingleton;
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.ueanalitica.gfk.UEGfkManager;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.AdemasItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Paragraph;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.RatingCell;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Sumario;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementAd;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementDailymotion;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntrevistaPreguntaRespuesta;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTexto;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementYoutube;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ParagraphElement;
import com.ue.projects.framework.ueconnectivity.UECookiesManager;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.uecoreeditorial.application.UECoreApplication;
import com.ue.projects.framework.uecoreeditorial.celltype.ElementFirmas;
import com.ue.projects.framework.uecoreeditorial.celltype.ElementSubTitulos;
import com.ue.projects.framework.uecoreeditorial.datatype.BlogItem;
import com.ue.projects.framework.uecoreeditorial.datatype.cmslist.TaboolaCMSItem;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.holders.EntradillaViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.FirmasViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.TituloViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.DailymotionCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.EntrevistaCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.FichaTitleCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.GraphWebViewCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.PianoCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.TextCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.WebViewCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.YoutubeCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.NoticiaViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener;
import com.ue.projects.framework.uecoreeditorial.interfaces.UERelatedNewsInterface;
import com.ue.projects.framework.uecoreeditorial.noticias.UENoticiaDetailFragment;
import com.ue.projects.framework.uecoreeditorial.taboola.TaboolaClassicData;
import com.ue.projects.framework.uecoreeditorial.utils.UEUtils;
import com.ue.projects.framework.uecoreeditorial.utils.chrometab.CustomTabActivityHelper;
import com.ue.projects.framework.uecoreeditorial.utils.piano.PianoManager;
import com.ue.projects.framework.uecoreeditorial.video.VideoUtils;
import com.ue.projects.framework.ueregistro.UERegistroManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import tv.melsadex.sdk.renderer.InReadAdView;

/**
 * Besides rendering, the fragment is the listener for comment, related-item, tag, refresh,
 * status-bar and fullscreen-video events coming from its holders. onAttach requires the parent
 * fragment or the host activity to implement OnNoticiaDetailListener; the other host interfaces
 * are optional.
 */
public class NoticiaDetailFragment extends UENoticiaDetailFragment<UEAdItem>
	implements CommentsCMSItem.OnCommentsItemListener,
	AditionalCMSItem.OnAditionalItemListener,
	CustomTabActivityHelper.CustomTabFallback, PurchaseFlowInterface,
	TagsItem.OnTagsListener, SwipeRefreshLayout.OnRefreshListener, UERelatedNewsInterface, ToggleStatusBarListener, VideoFullscreenListener, DailymotionVideoListener {

	/**
	 * HMAC key that getHeaders passes to Utils.encodeHmacSHA256 together with the request URL and
	 * the current timestamp, only for subscribed users.
	 */
	public static final String SECRET_KEY = "s3cr3t";
	/**
	 * Header names that carry the timestamp and the signature computed from it; both are sent
	 * together so the signature can be matched with the time it was made from.
	 */
	public static final String X_PAYWALL_TIMESTAMP = "X-Paywall-Timestamp";
	public static final String X_PAYWALL_SIGNATURE = "X-Paywall-Signature";

	/**
	 * Extra argument key written by the eight-parameter getBundleArgs on top of the arguments
	 * built by the base class.
	 */
	public static final String ARG_CMS_URL_WEB = "arg_cms_url_web";


	/**
	 * Ad model names chosen by getAdModel; AdHelper uses the chosen model both to pick the ad list
	 * in getHuecosList and to pick positions in getHuecosPositions, so the two always use the same
	 * model for one load.
	 */
	private static final String AD_MODEL_SPECIAL = "noticia_especial";
	private static final String AD_MODEL_PREM = "noticia_premium";
	private static final String AD_MODEL_PREM_SPECIAL = "noticia_premium_especial";
	private static final String AD_MODEL = "noticia";

	private static final String AD_MODEL_SIGN = "noticia_signwall";
	private static final String AD_MODEL_SIGN_SPECIAL = "noticia_signwall_especial";

	/**
	 * Custom targeting keys added to every ad item in getHuecosList: the topic key gets the
	 * article model and the tag key gets the comma-joined tag ids from getDfpTags.
	 */
	private static final String AD_TEMA_KEY = "t";
	private static final String AD_TAGS_KEY = "tag";

	/**
	 * Model used whenever the current user is premium, ahead of any check on the article itself.
	 */
	protected static final String AD_MODEL_SUBS = "noticia_suscriptor";
	/**
	 * Key of the ad parameter whose suffix getHuecosList rewrites; reloadHueco and isHuecoLoaded
	 * also log it.
	 */
	private static final String AD_P_KEY = "p";

	/**
	 * Ad unit prefixes chosen by getPrefix; the live-narration prefix applies only while isCronica
	 * is set, and the full-screen ad request always uses the plain prefix.
	 */
	public static final String ADUNIT_CRONICA_PREFIX = "cronica_";
	public static final String ADUNIT_PREFIX = "noticia_";

	/**
	 * getAction appends the article link to this base after removing its http or https scheme, so
	 * the app-indexing URI keeps host and path.
	 */
	public static final String APP_INDEXING_URI_BASE = "android-app://com.gi.elmundo.main/http/";
	static final String AD_IAB_TAXONOMY = "iab_taxonomy";

	/**
	 * Custom view types start at the count the base class reports and take seven consecutive
	 * values, so they never clash with base types. getViewTypeCountCustomization adds
	 * EXTRA_VIEWTYPE_COUNT on top; for example a base count of 20 gives types 20 to 26 and a total
	 * of 27.
	 */
	protected int TYPE_ADDITIONAL_CMS_ITEM_CELL = super.getViewTypeCountCustomization();
	protected int TYPE_RECOMMENDED_CMS_ITEM_CELL = TYPE_ADDITIONAL_CMS_ITEM_CELL + 1;
	protected int TYPE_COMENTARIOS_CMS_ITEM_CELL = TYPE_ADDITIONAL_CMS_ITEM_CELL + 2;
	protected int TYPE_BLOG_BLOCK_CMS_ITEM_CELL = TYPE_ADDITIONAL_CMS_ITEM_CELL + 3;
	protected int TYPE_TAG_CMS_ITEM_CELL = TYPE_ADDITIONAL_CMS_ITEM_CELL + 4;
	protected int TYPE_RATING_ITEM_CELL = TYPE_ADDITIONAL_CMS_ITEM_CELL + 5;
	protected int TYPE_PIANO_ITEM_CELL = TYPE_ADDITIONAL_CMS_ITEM_CELL + 6;

	/**
	 * Must equal the number of TYPE_ fields above; a new custom type needs both a new field and a
	 * larger count, or the adapter gets a view type outside its declared range.
	 */
	protected int EXTRA_VIEWTYPE_COUNT = 7;
	/**
	 * Set only by the SDK Taboola bind; fragmentIsVisibleToUser and populateCMSItem call
	 * fetchTaboolaInfo only while it is still false.
	 */
	public boolean taboolaReady = false;

	/**
	 * Switches the ad prefix, the fallback ad model, the content type and the analytics sections
	 * to their live-narration values.
	 */
	protected boolean isCronica;
	/**
	 * Paragraph recorded by isLastTextElement when two consecutive text elements have the same
	 * text, so that only one of the duplicates counts as the last text.
	 */
	protected Paragraph mLastParrafoWithText;
	/**
	 * Single Piano holder, created the first time a Piano cell needs a holder and then returned
	 * for every Piano cell; loadPianoRequest does nothing while it is null.
	 */
	private PianoCellViewHolder pianoCellViewHolder;
	protected IStickyManager mStickyManager;
	/**
	 * Ad items from the last getHuecosList call. Index i here matches index i of the array
	 * returned by getHuecosPositions, which reads item ids by that index.
	 */
	private List<UEAdItem> mListHuecos;
	private OnNoticiaDetailListener mOnNoticiaDetailListener;
	private TaboolaClassicViewHolder mTaboolaClassicViewHolder;
	private TaboolaViewHolder mTaboolaSdkViewHolder;
	/**
	 * Dailymotion holder that last reported itself as fullscreen; exitFullscreenVideoDailymotion
	 * asks it to switch back.
	 */
	private DailymotionViewHolder mFullscreenDailymotionVH;
	/**
	 * Piano URL received while no Piano holder existed; onBindViewHolderWebViewCell puts it into
	 * the Piano cell when that cell is bound.
	 */
	private String mUrlPiano;
	private UECMSDetailUpdatedListener mUecmsDetailUpdatedListener;
	private PurchaseListener mPurchaseListener;
	private RegisterNewsInterface mRegistroNewsInterface;
	private SwipeRefreshLayout refreshContainer;
	/**
	 * Template id from the last Piano loadWebView callback.
	 */
	@Nullable private String pianoTemplateId;
	/**
	 * Cached text of the first paragraph used by isFirstTextElement; computed on first use.
	 */
	protected String mFirstTextoElement = null;
	/**
	 * Adapter position of the first interview cell to be bound, or -1 before any; only the cell
	 * bound at that position is told it is the first.
	 */
	private int firstEntrevistaPos = -1;
	/**
	 * Text of the last text or interview-answer element, computed once by isLastTextElement;
	 * getCellsList sets it to an empty string when a walled article has no text at all.
	 */
	protected String mLastTextoElement;
	/**
	 * Cache of the cell list; getCellsList returns it while it is non-null and populateCMSItem
	 * sets it to null so the next call rebuilds it.
	 */
	private ArrayList<CMSCell> mCellsList;
	/**
	 * Comment count kept for the comments holder through getNumComments and updateNumComments;
	 * empty until a holder reports a value.
	 */
	private String numComments = "";

	/**
	 * Container above the body for the main Dailymotion or YouTube video; hidden in onCreateView
	 * and shown only by loadDailymotionVideo or loadYoutubeVideo.
	 */
	protected FrameLayout mVideoProviderContainer;
	/**
	 * Running number given to YouTube cells without a multimedia entry as they are bound;
	 * changeFontSize resets it to zero before the base class applies the new size.
	 */
	private int numYoutubeVideos = 0;
	/**
	 * Last inflated Melsadex slot view; onDestroy empties it.
	 */
	private View mMelsadexView;

	/**
	 * Set in the Piano loadWebView callback and reset by populateCMSItem; while true,
	 * fragmentIsVisibleToUser tracks a Piano display again and text cells are bound with it.
	 */
	private boolean pianoContentDisplayed; // Piano se esta mostrando en pantalla

	/**
	 * Every other newInstance overload ends here; the base getBundleArgs stores the item, URL,
	 * neighbour titles, auto-select flag, section and origin as fragment arguments, so they
	 * survive recreation of the fragment.
	 */
	public static NoticiaDetailFragment newInstance(NoticiaItem noticiaItem, String noticiaUrl,
	                                                        String nextActiveTitle,
	                                                        String previousActiveTitle,
	                                                        boolean autoSelect,
	                                                        String seccion,
	                                                        String from) {

		NoticiaDetailFragment noticiaDetailFragment = new NoticiaDetailFragment();

		noticiaDetailFragment.setArguments(getBundleArgs(noticiaItem, noticiaUrl,
				nextActiveTitle, previousActiveTitle, autoSelect, seccion, from));

		return noticiaDetailFragment;
	}

	/**
	 * Same as the full factory with no article URL, so the article must come from the item.
	 */
	public static NoticiaDetailFragment newInstance(NoticiaItem noticiaItem,
	                                                        String nextActiveTitle,
	                                                        String previousActiveTitle,
	                                                        boolean autoSelect,
	                                                        String seccion,
	                                                        String from) {

		return newInstance(noticiaItem, null, nextActiveTitle,
				previousActiveTitle, autoSelect, seccion, from);
	}

	/**
	 * Variant without origin that always auto-selects.
	 */
	public static NoticiaDetailFragment newInstance(NoticiaItem noticiaItem, String nextActiveTitle, String previousActiveTitle,
	                                                        String seccion) {
		return newInstance(noticiaItem, null, nextActiveTitle,
				previousActiveTitle, true, seccion, null);
	}

	/**
	 * Variant for a known section with no neighbour titles, auto-selecting and with no origin.
	 */
	public static NoticiaDetailFragment newInstance(NoticiaItem noticiaItem, String seccion) {
		return newInstance(noticiaItem, null,null, null, true,seccion, null);
	}
	/**
	 * Takes the section from the item itself, so the item must be non-null here.
	 */
	public static NoticiaDetailFragment newInstance(NoticiaItem noticiaItem) {
		return newInstance(noticiaItem, null,null, null, true, noticiaItem.getSectionId(), null);
	}

	/**
	 * Opens by URL only; no item is passed, so the article has to be loaded from the URL.
	 */
	public static NoticiaDetailFragment newInstance(String noticiaUrl) {
		return newInstance(null, noticiaUrl, null, null, true, null, null);
	}

	/**
	 * Builds the base arguments and adds the web URL under ARG_CMS_URL_WEB; the JSON URL goes into
	 * the base arguments.
	 */
	public static Bundle getBundleArgs(CMSItem noticiaItem,
									   String noticiaUrlJSON,
									   String noticiaUrlWEB,
									   String nextActiveTitle,
									   String previousActiveTitle,
									   boolean autoSelect,
									   String seccion,
									   String from) {
		Bundle args = getBundleArgs(noticiaItem, noticiaUrlJSON, nextActiveTitle,
				previousActiveTitle, autoSelect, seccion, from);
		args.putString(ARG_CMS_URL_WEB, noticiaUrlWEB);
		return args;
	}

	/**
	 * Taboola is set up when enabled and either the user is premium or the article is known and
	 * not premium, using the article link or a fixed fallback host.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (AdHelper.isTaboolaEnable(getContext())
				&& (isPremium() || (cmsItem != null && (!cmsItem.isPremium())))) {
			initializeTaboola(cmsItem != null && !TextUtils.isEmpty(cmsItem.getLink()) ?
							cmsItem.getLink() : "www.elmundo.es",
					isPremium()
			);
		}

		// When opened from the menu with no item and a URL not containing "directo", the article
		// is fetched here instead of by the base class; onViewCreated skips the base setup for
		// this case until an item exists.
		if (getArguments() != null) {
			String cmsUrl = getArguments().getString("arg_cms_url");
			if(cmsItem == null && !cmsItemURL.contains("directo")
					&& getArguments().getString("arg_from") != null &&
					getArguments().getString("arg_from").equals("menu"))
				openNoticiaFromMenu(cmsUrl);
		}
    }

	/**
	 * The base class may return no view, so every lookup is guarded; the video container starts
	 * hidden until a main video is loaded.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);

		if(rootView != null) {
			mVideoProviderContainer = rootView.findViewById(R.id.video_provider_container);
			mVideoProviderContainer.setVisibility(View.GONE);
			setHasOptionsMenu(true);

			// Pull-to-refresh is optional in the layout; onRefresh handles the gesture and the
			// offsets move the spinner below the toolbar area.
			refreshContainer = rootView.findViewById(R.id.noticia_refresh_container);
			if(refreshContainer != null) {
				refreshContainer.setOnRefreshListener(this);
				refreshContainer.setProgressViewOffset(false,
						getResources().getDimensionPixelSize(R.dimen.refresher_offset),
						getResources().getDimensionPixelSize(R.dimen.refresher_offset_end));
			}
		}
		return rootView;
	}

	/**
	 * When opened from the menu the base view setup runs only if the item is already present;
	 * otherwise the fetch started in onCreate supplies the item through parseJsonData.
	 */
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		if(getArguments() != null && getArguments().getString("arg_from") != null &&
				getArguments().getString("arg_from").equals("menu")) {
			if(cmsItem != null)
				super.onViewCreated(view, savedInstanceState);
		} else
			super.onViewCreated(view, savedInstanceState);

		// Nested scrolling is turned off on the content recycler, so it does not take part in
		// nested scroll handling.
		if(mNoticiaContentRecycler != null) {
			mNoticiaContentRecycler.setNestedScrollingEnabled(false);
		}
	}

	/**
	 * Opened from the menu, the content gets its own top padding; every other origin keeps the
	 * base value.
	 */
	@Override
	protected int getTopPaddingResource() {
		if(getArguments() != null && getArguments().getString("arg_from") != null &&
				getArguments().getString("arg_from").equals("menu")) {
			return R.dimen.noticia_menu_top_padding;
		}
		return super.getTopPaddingResource();
	}

	/**
	 * Chooses request headers for the article JSON in three cases: a subscriber gets only a signed
	 * timestamp; anyone else gets a paywall cookie unless premium on the web, and a logged-in user
	 * gets session cookies instead. Since both use the key "Cookie", a session cookie replaces the
	 * paywall cookie. Example: logged in, not premium on the web, no stored cookie string but
	 * REGMUNDO present gives "REGMUNDO…; REGMUNDOSEC…; UERegAccess…; apw_auth…;". If no header was
	 * added, the base headers are used.
	 */
	@Override
	protected Map<String, String> getHeaders(String url) {

		if (getContext() == null)
			return super.getHeaders(url);

		if (PurchaseManager.get(getContext()).isSubscribed()) {
			// Current time in seconds; the same value goes into the signature and into the
			// timestamp header.
			final long TTL = Utils.getTimeStampInSeconds();
			String signature = Utils.encodeHmacSHA256(SECRET_KEY, url, TTL);
			Map<String,String> headers = new HashMap<String,String>();
			headers.put(X_PAYWALL_TIMESTAMP, String.valueOf(TTL));
			headers.put(X_PAYWALL_SIGNATURE, signature);
			return headers;
		} else {
			// A LinkedHashMap keeps insertion order, and putting "Cookie" a second time replaces
			// the paywall value rather than adding a second header.
			Map<String, String> headers = new LinkedHashMap<>();

			if (!UERegistroManager.getInstance().isPremiumWeb(getContext())) //Si es Premium WEB no enviaremos cookie de Paywall
				headers.put("Cookie", "UE-PAYWALL=True");

			if (UERegistroManager.getInstance().isUsuarioLogado(getContext()) && getContext() != null) {

				String cookies = UECookiesManager.get().getStringCookies(getContext());
				if (!TextUtils.isEmpty(cookies))
					headers.put("Cookie", cookies);
				else {
					String cookieRegMundo = UECookiesManager.get().getCookieStr(getContext(), "REGMUNDO");
					if (!TextUtils.isEmpty(cookieRegMundo)) {
						cookies = cookieRegMundo + "; " +
								UECookiesManager.get().getCookieStr(getContext(), "REGMUNDOSEC") + "; " +
								UECookiesManager.get().getCookieStr(getContext(), "UERegAccess") + "; " +
								UECookiesManager.get().getCookieStr(getContext(), "apw_auth") + ";";
						headers.put("Cookie", cookies);
					}
				}
			}

			// An empty map happens only for a premium web user who is not logged in or has no
			// usable cookies.
			if (headers.size() > 0)
				return headers;
			else
				return super.getHeaders(url);
		}
	}

	/**
	 * All tags go into one TagsItem cell, which the tags view type renders as a single block.
	 */
	@Override
	public void addTagsToCells(List<CMSCell> cellsList, List<Tag> tags) {
		cellsList.add(new TagsItem(tags));
	}

	/**
	 * Custom tab fallback: the given activity and URI are ignored and the article link is opened
	 * from the fragment's own activity; the link is null when no item is loaded.
	 */
	@Override
	public void openUri(Activity activity, Uri uri) {
		String url = cmsItem != null ? cmsItem.getLink() : null;

		Utils.openOnChromeCustomTab(getActivity(), url);
	}

	@Override
	public String getCustomAction() {
		return "android.support.customtabs.action.CustomTabsService";
	}

	/**
	 * The listener comes from the parent fragment when it implements OnNoticiaDetailListener,
	 * otherwise from the activity; if neither does, attaching fails with ClassCastException.
	 * Purchase, registration and update listeners are optional and come only from the activity.
	 */
	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);

		Fragment parentFragment = getParentFragment();

		if (parentFragment != null && parentFragment instanceof OnNoticiaDetailListener) {
			mOnNoticiaDetailListener = (OnNoticiaDetailListener)parentFragment;
		} else if (activity instanceof OnNoticiaDetailListener) {
			mOnNoticiaDetailListener = (OnNoticiaDetailListener) activity;
		} else {
			throw new ClassCastException(activity + " must implement OnNoticiaDetailListener");
		}

		if(mUecmsDetailUpdatedListener == null && activity instanceof UECMSDetailUpdatedListener) {
			mUecmsDetailUpdatedListener = (UECMSDetailUpdatedListener) activity;
		}

		if(activity instanceof PurchaseListener) {
			mPurchaseListener = (PurchaseListener) activity;
		}

		if(activity instanceof RegisterNewsInterface) {
			mRegistroNewsInterface = (RegisterNewsInterface) activity;
		}
	}

	/**
	 * Drops the host listeners and the ad list and recycles both Taboola holders before the base
	 * detach, so no holder keeps working for a detached fragment.
	 */
	@Override
	public void onDetach() {

		mListener = null;

		mOnNoticiaDetailListener = null;
		mPurchaseListener = null;
		mUecmsDetailUpdatedListener = null;

		if(mListHuecos != null) {
			mListHuecos.clear();
			mListHuecos = null;
		}

		if (mTaboolaSdkViewHolder != null) {
			mTaboolaSdkViewHolder.recycleHolder();
			mTaboolaSdkViewHolder = null;
		}

		if (mTaboolaClassicViewHolder != null) {
			mTaboolaClassicViewHolder.recycleHolder();
			mTaboolaClassicViewHolder = null;
		}

		super.onDetach();
	}

	/**
	 * Empties the Melsadex slot and asks the Gfk manager to stop any video measurement it is
	 * running for this context.
	 */
	@Override
	public void onDestroy() {
		if (mMelsadexView != null) {
			((FrameLayout)mMelsadexView).removeAllViews();
		}

		UEGfkManager.Companion.getInstance().tryToStopCurrentVideo(getContext());

		super.onDestroy();
	}

	/**
	 * Each time the article becomes visible: the section is updated, the interstitial
	 * interaction-area flag is cleared, and a full-screen ad is requested (only with an item). The
	 * favourite snackbar, Taboola fetch and Piano display tracking follow, all needing an
	 * activity.
	 */
	@Override
	public void fragmentIsVisibleToUser() {
		super.fragmentIsVisibleToUser();

		if(getActivity() != null) {
			if (cmsItem != null) {
				mSeccion = cmsItem.getSectionId();

				if (InterstitialDFPSingleton.getInstance().isInteractionArea()) {
					InterstitialDFPSingleton.getInstance().setInteractionArea(false);
				}

				showFullScreenAd();
			}

			if (mOnNoticiaDetailListener != null) {
				mOnNoticiaDetailListener.onNoticiaShowFavSnackBar(getView());
			}

			if(AdHelper.isTaboolaEnable(getContext()) && !taboolaReady) {
				fetchTaboolaInfo();
			}

			if (pianoContentDisplayed) {
				trackPianoDisplay();
			}
		}

		// Runs even without an activity; loadPianoRequest checks its own preconditions.
		loadPianoRequest();
	}

	/**
	 * Priority order: premium user first, then the article's premium, signwall and special flags,
	 * then the live-narration flag when no article is available. Example: a non-premium user
	 * reading a premium special article gets noticia_premium_especial; the same article on a
	 * signwall that is not premium gets noticia_signwall_especial.
	 */
	protected String getAdModel() {
		if(isPremium()) {
			return AD_MODEL_SUBS;
		}
		else if(getNoticiaItem() != null) {
			if(getNoticiaItem().isPremium()) {
				if(getNoticiaItem().isSpecial())
					return AD_MODEL_PREM_SPECIAL;
				else
					return AD_MODEL_PREM;
			} else if(isSignWallType()){
				if(getNoticiaItem().isSpecial())
					return AD_MODEL_SIGN_SPECIAL;
				else
					return AD_MODEL_SIGN;
			} else if(getNoticiaItem().isSpecial())
				return AD_MODEL_SPECIAL;
			else
				return AD_MODEL;
		} else if (isCronica) {
			return "cronica";
		}
		return AD_MODEL;
	}

	/**
	 * Without Google Play services the base YouTube holder is used, and
	 * onBindViewHolderYoutubeCell then sends such holders back to the base binding.
	 */
	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderYoutubeCell(ViewGroup parent) {
		if(!Utils.isGmsAvailable(getContext())) {
			return super.onCreateViewHolderYoutubeCell(parent);
		} else {
			return EMYoutubeCellViewHolder.onCreateViewHolderYoutubeCell(parent);
		}
	}

	/**
	 * Two bindings for the app's YouTube holder. If the video id has no multimedia entry, the
	 * title comes from YoutubeUtils, the video URL is passed in the section argument and the cell
	 * gets the next running number. If there is an entry, its data is used and the section id is
	 * split at "/": "a/b" gives section "a" and subsection "b". Any exception is only logged,
	 * leaving the holder unbound.
	 */
	@Override
	protected void onBindViewHolderYoutubeCell(YoutubeCellViewHolder youtubeCellViewHolder, CMSCell cmsCell) {

		if(cmsCell instanceof ElementYoutube && youtubeCellViewHolder instanceof EMYoutubeCellViewHolder) {
			try {
				String sectionId;
				String title;
				MultimediaVideo multimediaVideo = null;
				if(getNoticiaItem().getMultimedia() != null) {
					multimediaVideo = (MultimediaVideo)getNoticiaItem().getMultimedia().get(((ElementYoutube) cmsCell).getVideoId());
				}

				if(multimediaVideo == null) {
					String elementVideoId = ((ElementYoutube)cmsCell).getVideoId();

					title = YoutubeUtils.INSTANCE.getYoutubeTitleAnalitica(cmsItem, ((ElementYoutube) cmsCell).getVideoId());
					sectionId = YoutubeUtils.INSTANCE.getYoutubeUrl(elementVideoId);

					((ElementYoutube) cmsCell).setNumParagraph(++numYoutubeVideos);

					((EMYoutubeCellViewHolder) youtubeCellViewHolder).onBindViewHolderYoutubeNativeCell(0, (ElementYoutube) cmsCell, null, null, title, null, null, null, null, sectionId, null, false, null, false, cmsItem.getId(), getAnaliticaFirmas(), null);

				} else {
					String seccion = null;
					String subsection = null;

					if (!TextUtils.isEmpty(getNoticiaItem().getSectionId())) {
						String[] seccionSubsection = getNoticiaItem().getSectionId().split("/");
						seccion = (seccionSubsection.length > 0)? seccionSubsection[0] : null;
						subsection = (seccionSubsection.length > 1)? seccionSubsection[1] : null;
					}
					sectionId = cmsItem.getLink();
					title = multimediaVideo.getTitle();

					((EMYoutubeCellViewHolder) youtubeCellViewHolder).onBindViewHolderYoutubeNativeCell(0, (ElementYoutube) cmsCell, multimediaVideo.getCategoria(), multimediaVideo.getProvider(), title, cmsItem, null, seccion, subsection, sectionId, null, false, null, multimediaVideo.isLiveStream(), cmsItem.getId(), getAnaliticaFirmas(), multimediaVideo.getDate());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			super.onBindViewHolderYoutubeCell(youtubeCellViewHolder, cmsCell);
		}
	}

	/**
	 * Every Dailymotion cell uses the app's holder; the false flag is passed on to its factory.
	 */
	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderDailymotionCell(ViewGroup parent) {
		return DailymotionViewHolder.Companion.onCreateViewHolder(parent, false);
	}

	/**
	 * The cell may be an ElementDailymotion or a MultimediaVideo; for a video an element is built
	 * using the private id when the video is private. The full binding needs both an element and
	 * the article; otherwise the holder's generic binding is used. The fragment is passed as all
	 * three listeners (status bar, fullscreen and Dailymotion events).
	 */
	@Override
	protected void onBindViewHolderDailymotionCell(DailymotionCellViewHolder dailymotionCellViewHolder, CMSCell cmsCell) {

		if(dailymotionCellViewHolder instanceof DailymotionViewHolder) {
			ElementDailymotion elementDailymotion = null;
			MultimediaVideo multimedia = null;

			if(cmsCell instanceof ElementDailymotion)
				elementDailymotion = (ElementDailymotion)cmsCell;
			else if(cmsCell instanceof MultimediaVideo) {
				multimedia = (MultimediaVideo)cmsCell;
				multimedia.setExternalUrl(cmsItem != null ? cmsItem.getLink() : null);
				elementDailymotion = new ElementDailymotion();
				if(multimedia.isPrivate())
					elementDailymotion.setVideoId(multimedia.getPrivateId());
				else
					elementDailymotion.setVideoId(multimedia.getId());
			}

			if (elementDailymotion != null && cmsItem != null) {
				((DailymotionViewHolder) dailymotionCellViewHolder).onBindViewHolder(getActivity(), elementDailymotion, multimedia, cmsItem.getId(), cmsItem.getTitulo(), getAnaliticaFirmas(), getAnaliticaTags(), cmsItem.getSectionId(), this, this, this);
			} else
				dailymotionCellViewHolder.onBindViewHolderDailymotionCell(cmsCell, this);
		} else
			dailymotionCellViewHolder.onBindViewHolderDailymotionCell(cmsCell, this);
	}

	/**
	 * Holders ask the fragment, which forwards to the activity only when it implements the same
	 * listener; otherwise the request is dropped.
	 */
	@Override
	public void toggleStatusBar(boolean hide, boolean allowRotation) {
		if(getActivity() instanceof ToggleStatusBarListener)
			((ToggleStatusBarListener)getActivity()).toggleStatusBar(hide, allowRotation);
	}

	/**
	 * Holders place fullscreen video in this container; null when the activity offers none, and
	 * onConfigurationChanged then skips resizing.
	 */
	@Override
	public ViewGroup getFullscreenContainer() {

		if(getActivity() instanceof VideoFullscreenListener) {
			return ((VideoFullscreenListener)getActivity()).getFullscreenContainer();
		} else
			return null;
	}

	/** Counts one more youtube video of the body (live narration cells number them too). */
	public void increaseNumYoutubeVideos() {
		numYoutubeVideos++;
	}

	public int getNumYoutubeVideos() {
		return numYoutubeVideos;
	}

	/**
	 * Only the holder recorded through setCurrentFullscreenDailymotion is switched; with none
	 * recorded nothing happens.
	 */
	@Override
	public void exitFullscreenVideoDailymotion() {
		if(mFullscreenDailymotionVH != null) {
			mFullscreenDailymotionVH.switchFullscreen(getActivity(), this);
		}
	}

	@Override
	public void setCurrentFullscreenDailymotion(DailymotionViewHolder dailymotionViewHolder) {
		mFullscreenDailymotionVH = dailymotionViewHolder;
	}

	/**
	 * After the base tracking, sends the page view through sendAnalitica and the Welredor page
	 * view, both from the same section array; the origin is mapped only when one was given.
	 */
	@Override
	public void sendAnalytics() {
		super.sendAnalytics();

		if(getActivity() != null) {
			String[] analiticaSections = getAnaliticaSections();
			sendAnalitica(analiticaSections, getAnaliticaFirmas(), getMultimediaTypes(), getAnaliticaTags(), !TextUtils.isEmpty(mFrom) ? getAnaliticaFrom(mFrom) : null);

			WelredorTracker.Companion
					.getInstance()
					.trackWelredorPageView(getContext(), getNoticiaItem(), analiticaSections);
		}
	}

	@Override
	protected void initCMSItem() {
		super.initCMSItem();
	}

	/**
	 * Maps the pager direction to origin and swipe values: left gives ("swipe", "sw-left"), right
	 * gives ("swipe", "sw-right"), no direction gives ("origen", null), any other value leaves
	 * both null. Conversion data for purchases is kept in static StatsTracker fields, so it stays
	 * set after this page view until another article overwrites it.
	 */
	private void sendAnalitica(String[] analiticaChannelSubSections, String firmasValue, String tipoMultimediaValue, String tags, @Nullable String origenValue) {

		if(getContext() == null)
			return;
		String swipeValue = null;
		String origenSwValue = null;

		if (mPagerDirection == DETAIL_PAGER_DIRECTION_LEFT) {
			origenSwValue = "swipe";
			swipeValue = "sw-left";
		} else if (mPagerDirection == DETAIL_PAGER_DIRECTION_RIGHT) {
			origenSwValue = "swipe";
			swipeValue = "sw-right";
		} else if (mPagerDirection == DETAIL_PAGER_NO_DIRECTION) {
			origenSwValue = "origen";
		}

		boolean isSignwall = isSignWallType();

		// Piano ya cargado o seleccionado para cargarse
		boolean pianoEnabled = isPianoLoaded || PianoUtils.INSTANCE.shouldLoadPiano(getContext(), cmsItem, fragmentActive, isPianoLoaded);
		// Preview here means a premium article served as a preview, the same condition as
		// hasToShowPayWall.
		boolean previewEnabled = cmsItem.isPremium() == true && cmsItem.isPreview() == true;

		// Product conversion data is set when Piano is or will be shown, or when the premium
		// preview applies; sections 0 and 1 are used only when present and non-empty.
		if(pianoEnabled || previewEnabled) {
			StatsTracker.beProductJournalistConversion = firmasValue;
			StatsTracker.beProductNewsIDconversion = getNoticiaItem().getId();
			StatsTracker.beProductTitleConversion = Utils.cleanText(getNoticiaItem().getTitulo());
			if (analiticaChannelSubSections != null && analiticaChannelSubSections.length > 0 && !TextUtils.isEmpty(analiticaChannelSubSections[0])) {
				StatsTracker.beProductSectionConversion = Utils.cleanText(analiticaChannelSubSections[0]);
			}
			if (analiticaChannelSubSections != null && analiticaChannelSubSections.length > 1 && !TextUtils.isEmpty(analiticaChannelSubSections[1])) {
				StatsTracker.beProductSubsectionConversion = Utils.cleanText(analiticaChannelSubSections[1]);
			}
		} else if(isSignwall) {
			boolean isLogged = UERegistroManager.getInstance()
					.isUsuarioLogado(getContext());
			boolean isPremium = PurchaseManager.get(getContext()).isPremium() ||
					UERegistroManager.getInstance()
					.isPremiumWeb(getContext());

			if (!isLogged && !isPremium) {
				StatsTracker.beSignwallJournalistConversion = firmasValue;
				StatsTracker.beSignwallNewsIDconversion = getNoticiaItem().getId();
			}
		}
		// The page view carries whether ad consent was denied, as one of two fixed labels.
		HashMap<String, String> customFields = new HashMap<>();
		customFields.put("be_page_publi", DidomiUtils.Companion.haveConsentDisabled(getContext()) ? "sin publi - consent denied" : "con publi - consent accept");
		Analitica.sendAnalyticPageView(getActivity(),
				analiticaChannelSubSections,
				getNoticiaItem().getId(),
				Utils.cleanText(getNoticiaItem().getTitulo()),
				Utils.cleanText(tags),
				tipoMultimediaValue,
				getContentType(),
				getNoticiaItem().getModel(),
				origenSwValue,
				swipeValue,
				origenValue,
				firmasValue,
				getIabTaxonomies(),
				getTaboolaMode(),
				false,
				cmsItem.isPremium() == true,
				cmsItem.isPreview() == true,
				isSignwall,
				false,
				Analitica.getMarfeelUrlToTrack(cmsItem),
				customFields
		);
	}

	/**
	 * Joins the article's IAB taxonomies with commas, or returns null when there are none.
	 */
	@Nullable
	private String getIabTaxonomies() {
		return getNoticiaItem().getIabTaxonomies() == null ? null :
				TextUtils.join(",", getNoticiaItem().getIabTaxonomies());
	}

	/**
	 * Live narration wins over a rating; an article with a rating is reported as a review,
	 * everything else as news.
	 */
	protected String getContentType() {
		if(isCronica) {
			return "directos";
		} else if (getNoticiaItem().getRating() != null){
			return "critica";
		} else {
			return "noticia";
		}
	}

	protected void onBindViewHolderTagsCell(TagsViewHolder tagsViewHolder, CMSCell cmsCell) {
		tagsViewHolder.onBindViewHolderTagsItems(cmsCell, this);
	}

	/**
	 * Splits the section id at "/" into up to seven cleaned slots; extra parts are dropped and
	 * unused slots stay null. Example: "a/b" gives ["a", "b", null, null, null, null, null]. Live
	 * narration overrides slots 0, 5 and 6.
	 */
	private String[] getAnaliticaSections() {
		String[] sections = new String[7];
		String sectionStr = cmsItem.getSectionId();
		if(!TextUtils.isEmpty(sectionStr)) {
			String[] sectionsArray = sectionStr.split("/");
			for (int i = 0; i < sectionsArray.length; i++) {
				if(i < sections.length)
					sections[i] = Utils.cleanText(sectionsArray[i]);
			}
		}

		if(isCronica) {
			sections[0] = "directos";
			sections[5] = "cronica";
			sections[6] = "cronica";
		}
		return sections;
	}

	/**
	 * Joins the cleaned signature names with commas and removes the trailing comma; an article
	 * without signatures gives an empty string. Example: names "A" and "B" give "A,B".
	 */
	private String getAnaliticaFirmas() {

		StringBuilder firmas = new StringBuilder();
		for (int i = 0; cmsItem.getFirmas() != null && i < cmsItem.getFirmas().size(); i++){
			firmas.append(Utils.cleanText(cmsItem.getFirmas().get(i).getName()) + ",");
		}
		String response = firmas.toString();
		if(!TextUtils.isEmpty(response))
			response = firmas.toString().substring(0, response.length() - 1);
		return response;
	}

	/**
	 * Replaces the main image with an inline Dailymotion player: a new holder is created, bound
	 * with the article's analytics data and added to the video container on each call.
	 */
	@Override
	protected void loadDailymotionVideo(MultimediaVideo multimedia) {
		super.loadDailymotionVideo(multimedia);

		if(noticiaImagenContainer != null)
			noticiaImagenContainer.setVisibility(View.GONE);

		if(mVideoProviderContainer != null) {
			mVideoProviderContainer.setVisibility(View.VISIBLE);
			ElementDailymotion elementDailymotion = new ElementDailymotion();
			if(multimedia.isPrivate())
				elementDailymotion.setVideoId(multimedia.getPrivateId());
			else
				elementDailymotion.setVideoId(multimedia.getId());
			multimedia.setExternalUrl(cmsItem != null ? cmsItem.getLink() : "");
			DailymotionViewHolder holder = DailymotionViewHolder.Companion.onCreateViewHolder(mVideoProviderContainer, false, false);
			holder.onBindViewHolder(getActivity(), elementDailymotion, multimedia, cmsItem.getId(), cmsItem.getTitulo(), getAnaliticaFirmas(), getAnaliticaTags(), cmsItem.getSectionId(), this, this, this);
			mVideoProviderContainer.addView(holder.itemView);
		}
	}

	/**
	 * With Google Play services an autoplay-capable native holder is created and bound directly;
	 * without them the base YouTube holder is bound through onBindViewHolderYoutubeCell, which
	 * passes it on to the base binding.
	 */
	@Override
	protected void loadYoutubeVideo(MultimediaVideo multimedia) {
		super.loadYoutubeVideo(multimedia);

		if(noticiaImagenContainer != null)
			noticiaImagenContainer.setVisibility(View.GONE);

		if (mVideoProviderContainer == null) return;

		mVideoProviderContainer.setVisibility(View.VISIBLE);
		if(Utils.isGmsAvailable(getContext())) {
			String seccion = null;
			String subsection = null;
			if (!TextUtils.isEmpty(getNoticiaItem().getSectionId())) {
				String[] seccionSubsection = getNoticiaItem().getSectionId().split("/");
				seccion = (seccionSubsection.length > 0)? seccionSubsection[0] : null;
				subsection = (seccionSubsection.length > 1)? seccionSubsection[1] : null;
			}

			EMYoutubeCellViewHolder holder = (EMYoutubeCellViewHolder)EMYoutubeCellViewHolder.onCreateViewHolderYoutubeCellAutoplay(
					mVideoProviderContainer, multimedia.getAutoplay(), true);
			mVideoProviderContainer.addView(holder.itemView);

			ElementYoutube elementYoutube = new ElementYoutube();
			elementYoutube.setVideoId(multimedia.getId());
			String elementVideoId = YoutubeUtils.INSTANCE.getYoutubeUrl(multimedia.getId());
			holder.onBindViewHolderYoutubeNativeCell(0, elementYoutube, multimedia.getCategoria(), multimedia.getProvider(), multimedia.getTitle(), null, null, seccion, subsection, elementVideoId, null, false, null, multimedia.isLiveStream(), cmsItem.getId(), getAnaliticaFirmas(), multimedia.getDate());
		} else {
			YoutubeCellViewHolder holder = (YoutubeCellViewHolder)YoutubeCellViewHolder.onCreateViewHolderYoutubeCell(mVideoProviderContainer);
			mVideoProviderContainer.addView(holder.itemView);

			ElementYoutube elementYoutube = new ElementYoutube();
			elementYoutube.setVideoId(multimedia.getId());
			onBindViewHolderYoutubeCell(holder, elementYoutube);
		}
	}

	/**
	 * Also refreshes mCellsList from getCellsList. Counts images and videos in the cells, in the
	 * multimedia referenced by summary cells, and the main video and image. Example: one inline
	 * image plus a main video gives "imagenes|videos"; no media at all gives null.
	 */
	private String getMultimediaTypes() {

		mCellsList = getCellsList();

		int numImages = 0;
		int numVideos = 0;
		Multimedia multimedia;
		for(int pos = 0; pos < mCellsList.size(); pos++) {
			multimedia=null;
			CMSCell cell = mCellsList.get(pos);
			if(cell instanceof MultimediaImage) {
				numImages++;
			}
			if(cell instanceof MultimediaVideo || cell instanceof ElementYoutube) {
				numVideos++;
			}
			if(cell instanceof Sumario) {
				 Sumario sumario = (Sumario)cell;

				if(!TextUtils.isEmpty(sumario.getIdMultimedia()) && getNoticiaItem().getMultimedia() != null) {
					multimedia = getNoticiaItem().getMultimedia().get(sumario.getIdMultimedia());
				}

				if(multimedia != null) {
					if(multimedia instanceof MultimediaImage){
						numImages++;
					} else if(multimedia instanceof MultimediaVideo){
						numVideos++;
					}

				}
			}
		}

		if (getNoticiaItem().getFirstVideoPrincipal() != null) {
			numVideos++;
		}

		if (getNoticiaItem().getFirstImagePrincipal() != null) {
			numImages++;
		}

		if(numImages > 0 && numVideos > 0)
			return "imagenes|videos";
		else if(numImages > 0 && numVideos == 0)
			return "imagenes";
		else if(numImages == 0 && numVideos > 0)
			return "videos";

		return null;
	}

	/**
	 * Maps the origin for analytics: "notificaciones/x" gives "not-x" and "notificaciones" alone
	 * gives "not"; exactly "favoritos" gives "fav"; anything containing "taboola" gives "BOOREC";
	 * any other non-empty value is returned as is. An empty value would give "ext", but
	 * sendAnalytics passes null instead of calling this with an empty origin.
	 */
	private String getAnaliticaFrom(String mFrom) {

		if(mFrom.contains("notificaciones")) {
			String[] fromArray = mFrom.split("/");
			String fromData = fromArray.length > 1? "-" + fromArray[1] : "";
			return "not" + (!TextUtils.isEmpty(fromData) ? fromData : "");
		} else if("favoritos".equals(mFrom)) {
			return "fav";
		} else if(mFrom.contains("taboola")) {
            return "BOOREC";
        } else if(!TextUtils.isEmpty(mFrom))
			return mFrom;

		return "ext";
	}

	/**
	 * Tag ids joined with commas and without a trailing comma; empty when the article has no tags.
	 * Same format as getDfpTags.
	 */
	private String getAnaliticaTags() {

		StringBuilder tags = new StringBuilder();
		for (int i = 0; getNoticiaItem().getTags() != null && i < getNoticiaItem().getTags().size(); i++){
			tags.append(getNoticiaItem().getTags().get(i).getIdTag() + ",");
		}
		String response = tags.toString();
		if(!TextUtils.isEmpty(response) && response.endsWith(","))
			response = tags.toString().substring(0, response.length() - 1);

		return response;
	}

	/**
	 * Starts the Piano experience at most once per load: it needs the Piano holder and no earlier
	 * start. It is called when the article becomes visible and when the holder is created,
	 * whichever comes last does the work. If Piano should not load, the template is hidden;
	 * otherwise isPianoLoaded is set before the asynchronous call, so a second call cannot start
	 * it again.
	 */
	private void loadPianoRequest() {
		if (!isPianoLoaded && pianoCellViewHolder != null) {
			if (!PianoUtils.INSTANCE.shouldLoadPiano(getContext(), cmsItem, fragmentActive, isPianoLoaded)) {
				pianoCellViewHolder.hideView();
				Log.d("UECMSItemDetailFragment", "Piano oculta la plantilla, noticia " + cmsItem.getTitulo());
			} else {
				isPianoLoaded = true;
				if (getContext() != null) {
					// safePianoCall runs the lambda; it returns null because it is a Kotlin
					// function type returning Unit.
					PianoUtils.INSTANCE.safePianoCall(getContext(), () -> {
						Log.d("UECMSItemDetailFragment", "Piano inicia la experiencia, noticia " + cmsItem.getTitulo());
						// The loading indicator is hidden after three seconds even if Piano never
						// answers.
						new Handler(Looper.getMainLooper()).postDelayed(() -> {
							if (pianoCellViewHolder != null) {
								pianoCellViewHolder.hideLoading();
							}
						}, 3000);

						PianoManager.INSTANCE.initExperienceWithCustomVariables(
								getContext(),
								cmsItem.getLink(),
								PurchaseManager.get(getContext()).isPremiumApp(),
								PianoManager.INSTANCE.parseTags(cmsItem.getHiddenTags()),
								new PianoManager.PianoResponse() {
							@Override
							public void meterIsStillUp() {
								if (pianoCellViewHolder != null) {
									pianoCellViewHolder.hideLoading();
								}
							}

							@Override
							public void loadWebView(@NotNull String url, @NotNull String templateId) {
								Log.d("UECMSItemDetailFragment", "Piano se ha recibido la url a cargar, temaplate " + url + ", noticia " + cmsItem.getTitulo());
								pianoTemplateId = templateId;
								if (PianoUtils.INSTANCE.shouldHideTemplateForSubscribers(getContext())) {
									if (pianoCellViewHolder != null) {
										pianoCellViewHolder.hideLoading();
									}

									return;
								}
								if (pianoCellViewHolder != null) {
									pianoCellViewHolder.displayPiano();
									pianoContentDisplayed = true;

									ElementPiano elementPiano = new ElementPiano(url);
									// Position of the first text element. Example: adapter [title,
									// text, image, text, ad, piano, comments] has it at 1, so
									// positions 6 down to 2 are removed except the Piano cell,
									// leaving [title, text, piano].
									int linePosition = getPositionOfTextElement(1);
									if (linePosition != -1) {
										removeAdapterItemsUntilPosition(linePosition);
									}
									updateContentViews();
									trackPianoDisplay();

									pianoCellViewHolder.onBindViewHolderWebViewCell(elementPiano,
											UEUtils.Companion.getSubscriptionsWebIds(getContext()),
											templateId,
											new PianoCellViewHolder.ItemSelected() {
										@Override
										public void onLoginSelected() {
											// Login is offered only when the context implements
											// RegisterNewsInterface; otherwise the button does
											// nothing.
											Context context = getContext();
											if(context instanceof RegisterNewsInterface) {
												((RegisterNewsInterface)context).goToLogin(false, PaywallOrigen.Companion.getAnalyticLoginOrigen(PaywallOrigen.NOTICIA_PIANO));
											}
										}

										@Override
										public void onPageFinished() {
										}

										@Override
										public void onPurchaseSelected(@NotNull PianoCellViewHolder.TemplateData templateData) {
											// The template's purchase id must match a known
											// product; if it does, the add-to-cart event is
											// tracked and the premium purchase starts with the
											// activity's purchase listener; if not, an error
											// snackbar is shown.
											ISkuItem skuItem = PurchaseManager.get(getContext()).getSkuItem(templateData.getPurchaseId());
											if(skuItem != null) {
												StatsTracker.trackAddToCartCompleteEvent(
														getContext(),
														skuItem,
														cmsItem,
														templateData.getButtonName(),
														ExtensionKt.toSectionsString(getAnaliticaSections()),
														getMultimediaTypes(),
														getContentType()
												);
												PurchaseManager.initPurchaseProcess(getContext(), skuItem, null, mPurchaseListener, MainPurchaseManager.PurchaseType.PREMIUM);
											} else {
												showPurchaseError();
											}
										}
									});

									pianoCellViewHolder.hideLoading();
								} else {
									// Sin holder, se guarda la url para cargarla después
									mUrlPiano = url;
								}
							}

							@Override
							public void noSite() {
								if (pianoCellViewHolder != null) {
									pianoCellViewHolder.hideLoading();
								}
							}
						});

						return null;
					});
				}
			}
		}
	}

	/**
	 * Reports a Piano display with the article's multimedia types, sections and content type;
	 * called when the template is bound and again on each later visibility while it is shown.
	 */
	private void trackPianoDisplay() {
		StatsTracker.trackPianoDisplay(
				getContext(),
				cmsItem,
				PaywallOrigen.NOTICIA_PIANO,
				getMultimediaTypes(),
				ExtensionKt.toSectionsString(getAnaliticaSections()),
				getContentType()
		);
	}

	/**
	 * Needs the fragment view, since the snackbar is attached to it.
	 */
	private void showPurchaseError() {
		Snackbar error = Snackbar.make(getView(), R.string.unabailable_product, Snackbar.LENGTH_SHORT);
		ExtensionKt.customEMStyle(error, true);
		error.show();
	}

	/**
	 * Walks from the end toward linePosition so each removal leaves the positions still to visit
	 * unchanged; linePosition itself is kept. Piano cells are never removed; a position with no
	 * CMS item is an ad slot and is removed through its ad item.
	 */
	private void removeAdapterItemsUntilPosition(int linePosition) {
		for (int pos = mAdapter.getItemCount() - 1; pos > linePosition; pos--) {
			Object item = mAdapter.getItem(pos);

			if (!(item instanceof ElementPiano)) { // Protegemos las posiciones en las que se ha cargado el piano
				if (item instanceof CMSCell) {
					mAdapter.remove(((CMSCell) item));
				} else if (item == null) {
					UEAdItem hueco = (UEAdItem) mAdapter.getHueco(pos);
					mAdapter.removeAd(hueco);
				}
			}
		}
	}

	/**
	 * Returns the adapter position of the n-th text element, counting from 1, or -1 when the
	 * adapter is missing, empty or has fewer text elements. Example: text elements at positions 2
	 * and 5 with n = 2 gives 5.
	 */
	private int getPositionOfTextElement(int positionFound) {
		if (mAdapter != null && mAdapter.getItemCount() > 0) {
			int position = 1;
			for (int pos = 0; pos < mAdapter.getItemCount(); pos++) {
				if (mAdapter.getItem(pos) instanceof ElementTexto) {
					if (position == positionFound) {
						return pos;
					} else {
						position++;
					}
				}
			}
		}

		return -1;
	}

	@Override
	protected Class<UEAdItem> getHuecosClass() {
		return UEAdItem.class;
	}

	/**
	 * Slots, both on first load and on reload, go through startLoadDefaultHueco, which also
	 * handles sticky slots.
	 */
	@Override
	protected void loadHueco(View hueco, UEAdItem adItem) {
		startLoadDefaultHueco(hueco, adItem);
	}

	@Override
	protected boolean hasToPreload(UEAdItem ueAdItem) {
		return ueAdItem != null && ueAdItem.isPreload();
	}

	/**
	 * Adds the refresh parameter "rfrsh" = "1" only once, so repeated reloads keep a single flag
	 * on the same ad item.
	 */
	@Override
	protected void reloadHueco(ViewGroup huecoContainer, UEAdItem adItem) {
		Log.d("AUTORELOAD_ADS", "reloadHueco: " + adItem.getId() + " p=" + adItem.getParams().get("p"));
		if (!adItem.getParams().containsKey("rfrsh")) {
			Bundle bundle = new Bundle();
			bundle.putString("rfrsh", "1");
			adItem.addParams(bundle);
		}
		startLoadDefaultHueco(huecoContainer, adItem);
	}

	/**
	 * A slot counts as loaded only in the foreground and only when it holds a banner view that
	 * reports itself loaded.
	 */
	@Override
	public boolean isHuecoLoaded(View hueco, UEAdItem adItem) {
		Log.d("AUTORELOAD_ADS", "isHuecoLoaded: " + adItem.getId() + " p=" + adItem.getParams().get("p"));
		return !isBackground && hueco != null && hueco.findViewById(R.id.bannerview) != null && ((UEBannerView)hueco.findViewById(R.id.bannerview)).isLoaded();
	}

	@Override
	public boolean hasToRefreshHueco(UEAdItem ueAdItem) {
		return ueAdItem != null && ueAdItem.isRefresh();
	}

	/**
	 * After the base load, the sticky ad is loaded when not yet loaded, or always when ads reload
	 * on visibility changes; this needs both the ad list and the adapter. The atomos trimming then
	 * runs again.
	 */
	@Override
	public void startLoadHuecos() {
		super.startLoadHuecos();

		if(mListHuecos != null && mAdapter != null) {
			if(getStickyManager() != null && (!getStickyManager().isStickyLoaded() || reloadAdsWhenVisibilityChanges()))
				getStickyManager().loadSticky();
		}

		loadAtomosAds();
	}

	/**
	 * With atomos ads, keeps only the first getAds().size() + 1 items: the leading slot plus one
	 * per atomos ad, matching loadAtomosAdsPositions. Example: three atomos ads and six items keep
	 * four and drop two.
	 */
	private void loadAtomosAds() {
		if (mListHuecos != null && hasAtomosAds() && (getAds().size() + 1) < mListHuecos.size()) {
			mListHuecos.subList(getAds().size() + 1, mListHuecos.size()).clear();
		}
	}

	public boolean isStickyShowed() {
		return getStickyManager().isStickyLoaded();
	}

	/**
	 * The "roba_melsadex" slot gets the Melsadex layout and is remembered for onDestroy; every
	 * other slot gets the DFP layout, sized by AdHelper unless it is sticky, in which case it is
	 * hidden in the list. No activity gives null.
	 */
	@Override
	protected View getHuecoView(int position, UEAdItem hueco, ViewGroup parent) {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			if (!"roba_melsadex".equals(hueco.getId())) {
				View ue_dfp_hueco = View.inflate(activity, R.layout.dfp_roba_list_item, null);
				if(!getStickyManager().isAdUnitSticky(hueco)) {
					AdHelper.getInstance().setMaxSize(hueco, ue_dfp_hueco);
				} else {
					ue_dfp_hueco.setVisibility(View.GONE);
				}
				return ue_dfp_hueco;
			} else {
				mMelsadexView = View.inflate(activity, R.layout.melsadex_layout_list_item, null);
				return mMelsadexView;
			}
		} else
			return null;
	}

	@Override
	protected boolean reloadAdsWhenVisibilityChanges() {
		return AdHelper.getInstance().reloadAdsWhenVisibilityChanges();
	}

	@Override
	protected CMSItem parseItem(String jsonData, String headers, String siteItem) {
		return super.parseItem(jsonData, headers, siteItem);
	}

	@Override
	protected void showErrorView() {
		super.showErrorView();
	}

	/**
	 * Non-sticky slots start loading and, once a banner loads, the adapter updates slot visibility
	 * using the scroll view and the refresh time; load failures are ignored. Sticky slots are
	 * hidden here because startLoadHuecos loads them through the sticky manager.
	 */
	private void startLoadDefaultHueco(View hueco, UEAdItem adItem) {
		if(!getStickyManager().isAdUnitSticky(adItem)) {
			AdHelper.getInstance().
					startLoadDefaultHuecoList(hueco, adItem, mAdapter, false, new OnBannerViewListener() {
								@Override
								public void onBannerViewAdLoaded() {
									if(mAdapter != null) {
										mAdapter.updateHuecosVisibility(mScrollView, AdHelper.getInstance().getAdsRefreshTime());
									}
								}

								@Override
								public void onBannerViewAdFailedToLoad(int errorCode) {

								}
							}
					);
		} else {
			hueco.setVisibility(View.GONE);
		}
	}

	/**
	 * AdHelper gives paragraph numbers, or -1 for slots placed by id; with atomos ads these are
	 * replaced only when that gives more than one position. Relies on mListHuecos having the same
	 * order and length as the array.
	 */
	@Override
	protected Integer[] getHuecosPositions() {
		Integer[] huecosPositions = AdHelper.getInstance().getAdsPositionsByModel(getPrefix(),
				getNoticiaItem().getSectionId(), getAdModel());

		if (UEMaster.isUseAtomosAds(getContext())) {
			if (huecosPositions != null && huecosPositions.length > 0 && hasAtomosAds()) {
				Integer[] atomosHuecosPositions = loadAtomosAdsPositions(huecosPositions);
				if (atomosHuecosPositions.length > 1) {
					huecosPositions = atomosHuecosPositions;
				}
			}
		}

		int adCount = 0;
		if(huecosPositions != null) {

			int huecosNum = huecosPositions.length;
			int elementArraySize = getNoticiaItem().getElementsArray().size();
			boolean hasLine = false;

			int robaPosition = -1;

			// Slots at -1: the first "banner" goes before the title line, the first "roba" is
			// placed after all elements at the end, others stay at -1. A paragraph number becomes
			// its first element plus the cells before the elements plus the ads already placed,
			// since each placed ad shifts later cells by one. Example: countBeforeTitleLine 1,
			// countBeforeElements 4, paragraphs 2 and 5 starting at 3 and 9, with ids [banner, x,
			// y] and positions [-1, 2, 5], gives [1, 8, 15].
			for (int i = 0; i < huecosNum; i++) {

				if(huecosPositions[i] == -1) {
					if(TextUtils.equals(mListHuecos.get(i).getId(), "banner") && !hasLine) {
						huecosPositions[i] = getCountBeforeTitleLine();
						hasLine = true;
						adCount++;
					} else {
						if(TextUtils.equals(mListHuecos.get(i).getId(), "roba") && robaPosition == -1) {
							robaPosition = i;
						}
						continue;
					}
				} else if(huecosPositions[i] != -1) {
					int par = getNoticiaItem().getParagraphBeginning(huecosPositions[i]);
					// A number equal to the paragraph count has no paragraph start, so it is
					// placed after the last paragraph.
					if(par == -1 && huecosPositions[i] == getNoticiaItem().getParagraphCount()) {
						par = getNoticiaItem().getParagraphCount();
					}
					if (par != -1) {
						huecosPositions[i] = par + getCountBeforeElements() + adCount;
						adCount++;
					} else {
						huecosPositions[i] = -1;
					}
				}
			}

			if(robaPosition != -1) {
				huecosPositions[robaPosition] = getCountBeforeElements() + elementArraySize + adCount;
			}
		}

		// In the Yodona section the main media is inserted into the cell list by getCellsList, so
		// every placed slot moves down by one.
		if(Utils.isYodonaSection(mSeccion)
				&& containsMultimediaPrincipalElement()
				&& huecosPositions != null) {
			for(int i = 0; i < huecosPositions.length; i++) {
				if(huecosPositions[i] != -1)
					huecosPositions[i] ++;
			}
		}

		// While the signwall is shown only the first two slots are kept; the rest are set to -1.
		if(hasToShowSignWall() && huecosPositions != null) {
			int firstPosition = 2;
			if (huecosPositions.length > firstPosition) {
				for (int i = firstPosition; i < huecosPositions.length; i++) {
					huecosPositions[i] = -1;
				}
			}
		}
		return huecosPositions;
	}

	/**
	 * True when the first main multimedia id matches an image or video cell in mCellsList, so the
	 * cell list must already be built.
	 */
	private boolean containsMultimediaPrincipalElement() {
		List<String> multimediaPrincipales = getNoticiaItem().getMultimediaPrincipales();
		boolean contains = false;
		if(multimediaPrincipales != null && getNoticiaItem().getMultimediaPrincipales().size() > 0) {
			String mainMultimediaId = getNoticiaItem().getMultimediaPrincipales().get(0);
			for(int index = 0; !contains && mCellsList.size() > index && index >= 0; index++) {
				if(mCellsList.get(index) instanceof MultimediaImage
						|| mCellsList.get(index) instanceof MultimediaVideo) {
					contains = TextUtils.equals(((Multimedia)mCellsList.get(index)).getId(), mainMultimediaId);
				}
			}
		}

		return contains;
	}

	/**
	 * Keeps the first base position and adds the paragraph number of each atomos ad, never
	 * producing more entries than the base array. Example: four base positions and five atomos ads
	 * give [base0, p1, p2, p3].
	 */
	private Integer[] loadAtomosAdsPositions(Integer[] huecosPositions) {
		List<Integer> ads = new ArrayList<>();
		ads.add(huecosPositions[0]);
		int pos = 1;
		if (hasAtomosAds()) {
			for (ElementAd ad : getAds()) {
				if (pos < huecosPositions.length) {
					ads.add(ad.getNumParagraph());
					pos++;
				} else {
					break;
				}
			}
		}
		return ads.toArray(new Integer[pos]);
	}

	/**
	 * DFP slots pause their banner; Melsadex slots only log the ad view held in their tag.
	 */
	@Override
	protected void pauseHueco(View hueco) {
		if (hueco.getId() != R.id.ue_melsadex_container) {
			UEBannerView dfpBanner = (UEBannerView) hueco.findViewById(R.id.bannerview);
			if (dfpBanner != null) dfpBanner.pause();
		} else if (hueco != null){
			InReadAdView adView = (InReadAdView)hueco.getTag();
			if(adView != null) {
				Log.d("UECMSItemDetailFragment", "PauseHuevo - Melsadex id:" + adView.getId());
			}
		}
	}

	/**
	 * Same split as pauseHueco: DFP banners resume, Melsadex slots only log.
	 */
	@Override
	protected void resumeHueco(View hueco) {
		if (hueco.getId() != R.id.ue_melsadex_container) {
			UEBannerView dfpBanner = (UEBannerView) hueco.findViewById(R.id.bannerview);
			if (dfpBanner != null) dfpBanner.resume();
		} else if (hueco != null){
			InReadAdView adView = (InReadAdView)hueco.getTag();
			if(adView != null) {
				Log.d("UECMSItemDetailFragment", "Resuma Hueco - Melsadex id: " + adView.getId());
			}
		}
	}

	private String getPrefix() {
		return isCronica ? ADUNIT_CRONICA_PREFIX : ADUNIT_PREFIX;
	}

	/**
	 * Loads the ad items for this section, model and article link and adds targeting to each. For
	 * a premium model with a premium user, "x-prv" becomes "x-prm"; for a signwall model when the
	 * wall is not shown, "x-prv-snw" becomes "x-prm-snw". Each item then gets the topic, tags and
	 * detail parameters, the list is trimmed for atomos ads and the sticky manager learns the
	 * fixed positions.
	 */
	@Override
	protected List<UEAdItem> getHuecosList() {
		String adModel = getAdModel();
		mListHuecos = AdHelper.getInstance().getAdsListByModelGeoDFP(getContext(),
				getPrefix(), getNoticiaItem().getSectionId(), adModel, cmsItem.getLink());

		Bundle tagsBundle = new Bundle();
		tagsBundle.putString(AD_TEMA_KEY, getNoticiaItem().getModel());
		tagsBundle.putString(AD_TAGS_KEY, getDfpTags());
		if(mListHuecos != null) {
			Bundle detailParams = getDetailAdParams();

			for (UEAdItem uecmsAdItem : mListHuecos) {
				if (adModel.contains("_premium") && isPremium()) {
					String paramP = uecmsAdItem.getParams().getString("p");
					if (paramP != null && paramP.endsWith("-prv")) {
						Bundle newParam = uecmsAdItem.getParams();
						newParam.remove("p");
						newParam.putString("p", paramP.replace("-prv", "-prm"));
						uecmsAdItem.setParams(newParam);
					}
				}

				if (adModel.contains("_signwall") && !hasToShowSignWall()) {
					String paramP = uecmsAdItem.getParams().getString("p");
					if (!TextUtils.isEmpty(paramP) && paramP.endsWith("-prv-snw")) {
						Bundle newParam = uecmsAdItem.getParams();
						newParam.remove("p");
						newParam.putString("p", paramP.replace("-prv-snw", "-prm-snw"));
						uecmsAdItem.setParams(newParam);
					}
				}
				uecmsAdItem.addParams(tagsBundle);
				uecmsAdItem.addParams(detailParams);
			}
		}

		loadAtomosAds();

		getStickyManager().setFixedPosition(mListHuecos);

		return mListHuecos;
	}

	/**
	 * Tag ids for ad targeting, comma-joined without a trailing comma; empty when there are no
	 * tags.
	 */
	private String getDfpTags() {
		StringBuilder tags = new StringBuilder();
		for (int i = 0; getNoticiaItem().getTags() != null && i < getNoticiaItem().getTags().size(); i++){
			tags.append(getNoticiaItem().getTags().get(i).getIdTag() + ",");
		}
		String response = tags.toString();
		if(!TextUtils.isEmpty(response) && response.endsWith(","))
			response = tags.toString().substring(0, response.length() - 1);

		return response;
	}

	/**
	 * Detail parameters shared by list slots and the full-screen ad: "pl" is "esp" for special
	 * articles and "stndr" otherwise, the IAB taxonomies are always added, and premium articles
	 * add "prm", with "prm-prw" for previews.
	 */
	private Bundle getDetailAdParams() {
		Bundle bundle = new Bundle();

		if (getNoticiaItem() != null && getNoticiaItem().isSpecial()) {
			bundle.putString("pl", "esp");
		} else {
			bundle.putString("pl", "stndr");
		}
		bundle.putString(AD_IAB_TAXONOMY, Utils.getIabTaxonomies(cmsItem.getIabTaxonomies()));

		if(getNoticiaItem() != null && getNoticiaItem().isPremium()) {
			bundle.putString("prm", getNoticiaItem().isPreview() ? "prm-prw" : "prm");
		}

		return bundle;
	}

	/**
	 * Only for NoticiaItem articles: the section id is split into section and subsection at "/",
	 * and the video opens in its own activity. setIsFirstTime(false) is the same call made when a
	 * purchase flow starts and after the full-screen ad request.
	 */
	@Override
	protected void onNoticiaVideoClick(String seccion, MultimediaVideo multimedia, FrameLayout noticiaImagenContainer, View playToolbar) {

		FragmentActivity activity = getActivity();

		if(activity == null)
			return;

		if (cmsItem instanceof NoticiaItem) {

			String sectionId = getNoticiaItem().getSectionId();

			String section = null;
			String subsection = null;
			if (sectionId != null && !TextUtils.isEmpty(getNoticiaItem().getSectionId())) {
				String[] seccionSubsection = getNoticiaItem().getSectionId().split("/");
				section = (seccionSubsection.length > 0)? seccionSubsection[0] : null;
				subsection = (seccionSubsection.length > 1)? seccionSubsection[1] : null;
			}

			setIsFirstTime(false);

			Utils.launchVideoActivity(activity, multimedia, cmsItem.getId(), cmsItem.getTitulo(),
					section, subsection, cmsItem.getLink());
		}
	}

	/**
	 * Only runs when the article has the kind of main media the caption is for. The caption and a
	 * formatted author line are joined by "<br />" when an author exists, otherwise the caption
	 * stands alone. Example: no caption and no author gives an empty string and hides the view;
	 * caption "X" with author "Y" gives "X<br />" followed by the author line.
	 */
	@Override
	public void setTextToImageTitle(String imageTitle, boolean isVideo) {
		if (getNoticiaItem() != null &&
				((!isVideo && getNoticiaItem().getFirstImagePrincipal() != null) ||
						(isVideo && getNoticiaItem().getFirstVideoPrincipal() != null))) {
			mImagenTitle.setVisibility(View.VISIBLE);

			mImagenTitle.setTransformationMethod(null);
			String author = "";

			if(isVideo) {
				author = getNoticiaItem().getFirstVideoPrincipal().getAuthor();
			} else
				author = getNoticiaItem().getFirstImagePrincipal().getAuthor();

			String authorPhotoStr = "";

			if(!TextUtils.isEmpty(author))
				authorPhotoStr = String.format(getString(R.string.author_photo), author);

			String format = (!TextUtils.isEmpty(authorPhotoStr)? "%s<br />%s" :"%s%s");

			String imageTitleAuthor = format + "";
			imageTitleAuthor = String.format(imageTitleAuthor, (!TextUtils.isEmpty(imageTitle)? imageTitle: ""), authorPhotoStr);

			if(!TextUtils.isEmpty(imageTitleAuthor.replace("<br />", ""))) {

				Spanned spanned = HtmlCompat.fromHtml(imageTitleAuthor,
						HtmlCompat.FROM_HTML_MODE_LEGACY);

				mImagenTitle.setText(spanned);
			} else
				mImagenTitle.setVisibility(View.GONE);
		}
	}

	/**
	 * Created on first use from the fragment view, so the first call must come after the view
	 * exists.
	 */
	protected IStickyManager getStickyManager() {
		if (mStickyManager == null) {
			mStickyManager = StickyManager.newInstance(getView());
		}
		return mStickyManager;
	}

	/**
	 * The cell cache is cleared before the base class rebuilds the content, so getCellsList builds
	 * a new list for this item. Piano flags are reset after the base call so the next visibility
	 * or holder creation can start Piano again for this article.
	 */
	@Override
	protected void populateCMSItem() {
		mCellsList = null;

		if (AdHelper.isTaboolaEnable(getContext())
				&& (isPremium() || (cmsItem != null && (!cmsItem.isPremium())))) {
			initializeTaboola(cmsItem != null && !TextUtils.isEmpty(cmsItem.getLink()) ?
							cmsItem.getLink() : "www.elmundo.es",
					isPremium()
					);
		}
		super.populateCMSItem();

		isPianoLoaded = false;
		pianoContentDisplayed = false;

		// Only the visible page requests the full-screen ad and Taboola at once; other pages do it
		// in fragmentIsVisibleToUser.
		if (fragmentActive) {
			showFullScreenAd();

			if(AdHelper.isTaboolaEnable(getContext()) && !taboolaReady) {
				fetchTaboolaInfo();
			}
		}
	}

	/**
	 * The ad is told it appears after a swipe animation when the pager moved left or right.
	 */
	private void showFullScreenAd() {
		boolean isAnimation = mPagerDirection == DETAIL_PAGER_DIRECTION_LEFT || mPagerDirection == DETAIL_PAGER_DIRECTION_RIGHT;
		AdHelper.getInstance().requestFullScreenAds(ADUNIT_PREFIX, getActivity(),
				cmsItem.getSectionId(), getAdModel(), cmsItem.getLink(), isAnimation,
				getDetailAdParams(), () -> setIsFirstTime(false));
	}

	/**
	 * Size stored under "shared_font_size", 0 when unset or when there is no context.
	 */
	@Override
	protected int getInitialFontSize() {

		if(getContext() == null)
			return 0;

		SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
		return myPrefs.getInt("shared_font_size",0);
	}

	@Override
	public void changeFontSize(int valor) {
		numYoutubeVideos = 0;
		super.changeFontSize(valor);
	}

	@Override
	protected void onPopulateCMSItemFinish() {
		super.onPopulateCMSItemFinish();
	}

	/**
	 * Stores the "tipoAcceso" value from the article JSON on the item and skips atomos ads exactly
	 * when the signwall will be shown; JSON that cannot be parsed gives false. Needs cmsItem to
	 * exist.
	 */
	@Override
	protected boolean ignoreAtomos(String jsonData) {
		try {
			JSONObject mainJsonObject = new JSONObject(jsonData);
			String accessType = mainJsonObject.optString("tipoAcceso");
			cmsItem.setAccessType(accessType);
			return hasToShowSignWall();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns the cached list when present. In the Yodona section the first subtitle not preceded
	 * by signatures moves to just after the signatures, and the main image, or else the main
	 * video, goes after them too. With a wall the list ends at the last text or interview answer:
	 * [title, text, image, text, video] becomes [title, text, image, text]. Without a wall, a
	 * rating comes first and live narration adds its intro elements to count_before_elements.
	 */
	@Override
	public ArrayList<CMSCell> getCellsList() {

		if(mCellsList != null)
			return mCellsList;

		mCellsList = new ArrayList<>();

		List<CMSCell> cellsList = super.getCellsList();
		boolean hasToShowPayWall = hasToShowPayWall();

		if (cellsList != null) {

			if(Utils.isYodonaSection(mSeccion)) {

				ElementSubTitulos subtitulos = null;

				for (int i = 0; i < cellsList.size(); i++) {

					if(cellsList.get(i) instanceof ElementSubTitulos && subtitulos == null && i != 0) {
						if(!(cellsList.get(i-1) instanceof ElementFirmas)) {
							subtitulos = (ElementSubTitulos)cellsList.get(i);
							cellsList.remove(i);
						}
					}

					if(cellsList.get(i) instanceof ElementFirmas && subtitulos != null) {
						cellsList.add(i + 1, subtitulos);
					}

					Multimedia mainMultimedia = getNoticiaItem().getFirstImagePrincipal();
					MultimediaVideo multimediaVideo;

					if(cellsList.get(i) instanceof ElementFirmas) {
						if(mainMultimedia instanceof MultimediaImage) {
							cellsList.add(i + 1, (MultimediaImage) mainMultimedia);
						} else {
							multimediaVideo = getNoticiaItem().getFirstVideoPrincipal();
							if(multimediaVideo != null)
								cellsList.add(i + 1, multimediaVideo);
						}
					}
				}
			}

			if (hasToShowSignWall() || hasToShowPayWall) { //con muro, se muestra solo hasta el último bloque de texto.

				ArrayList<CMSCell> tempCellsList = new ArrayList<>();

				boolean added = false;

				for(CMSCell cmsCell : cellsList) {
					if(cmsCell instanceof ElementTexto ||
							cmsCell instanceof ElementEntrevistaPreguntaRespuesta) {
						mCellsList.addAll(tempCellsList);
						mCellsList.add(cmsCell);

						tempCellsList = new ArrayList<>();

						added = true;
					} else {
						tempCellsList.add(cmsCell);
					}
				}

				if(!added) { //sin texto, se añade un texto vacío al final.
					ElementTexto elementTexto = new ElementTexto();
					elementTexto.setTexto("");
					mLastTextoElement = "";
					cellsList.add(elementTexto);
					mCellsList.addAll(cellsList);
				}
			} else {
				if(getNoticiaItem().getRating() != null)
					mCellsList.add(cmsItem.getRating());

				mCellsList.addAll(cellsList);

				if(getNoticiaItem() instanceof DirectoNoticiaItem) {
					int introCount = ((DirectoNoticiaItem) getNoticiaItem()).getIntroElementCount();
					count_before_elements += introCount;
				}
			}
		}

		// Always added, wall or not: binding this cell creates the Piano holder, which is what
		// starts loadPianoRequest.
		mCellsList.add(new ElementPiano());

		// A URL with "/blogs/<id>/" adds a blog block when the master blog map has that id; the
		// offset 7 is the length of "/blogs/". Example: ".../blogs/abc/post" gives id "abc".
		if(!TextUtils.isEmpty(cmsItemURL)) {
			int index = cmsItemURL.indexOf("/blogs/");
			if(index != -1) {
				String subURL = cmsItemURL.substring(index + 7);
				String[] subURLarray = subURL.split("/");
				String blogId = subURLarray[0];

				if(UEMaster.getBlogs(getContext()) != null) {
					BlogItem blogItem = UEMaster.getBlogs(getContext()).get(blogId);
					if(blogItem != null) {
						BlogColumnistaCMSItem blogCMSItem = new BlogColumnistaCMSItem();
						blogCMSItem.setBlogItem(blogItem);
						mCellsList.add(blogCMSItem);
					}
				}
			}
		}

		// Comments appear only when the article has a comment code and no paywall applies.
		if(!hasToShowPayWall && !TextUtils.isEmpty(getNoticiaItem().getCodeComments()))
			mCellsList.add(new CommentsCMSItem(getNoticiaItem().getId(), getNoticiaItem().getLink()));

		if(getNoticiaItem().getApoyos() != null && !getNoticiaItem().getApoyos().isEmpty()) {
			setApoyosToCellsList(mCellsList);
		}

		if(AdHelper.isTaboolaEnable(getContext()) && mTaboolaCMSItem != null)
			mCellsList.add(mTaboolaCMSItem);

		List<AdemasItem> relatedItems = getNoticiaItem().getAdemas();

		if(relatedItems != null && !relatedItems.isEmpty()) {
			mCellsList.add(new AditionalCMSItem(relatedItems));
		}

		return mCellsList;
	}

	@Override
	protected int getLayoutToLoad() {
		// The Yodona section uses its own layout; getLayoutToLoad reads mSeccion, so the section
		// must be known before the view is created.
		if(Utils.isYodonaSection(mSeccion)) {
			return R.layout.fragment_elmundo_noticia_detail_yodona;
		} else
			return R.layout.fragment_elmundo_noticia_detail;
	}

	@Override
	protected int getViewTypeCountCustomization() {
		return super.getViewTypeCountCustomization() + EXTRA_VIEWTYPE_COUNT;
	}

	/**
	 * Maps the cells added in getCellsList and addTagsToCells to the seven custom view types;
	 * anything else is left to the base class.
	 */
	@Override
	protected int getItemViewTypeCustomization(CMSCell item, int position) {

		if(item instanceof AditionalCMSItem) {
			return TYPE_ADDITIONAL_CMS_ITEM_CELL;
		} else if(item instanceof TaboolaCMSItem) {
			return TYPE_RECOMMENDED_CMS_ITEM_CELL;
		} else if(item instanceof CommentsCMSItem) {
			return TYPE_COMENTARIOS_CMS_ITEM_CELL;
		} else if(item instanceof BlogColumnistaCMSItem) {
			return TYPE_BLOG_BLOCK_CMS_ITEM_CELL;
		} else if(item instanceof TagsItem) {
			return TYPE_TAG_CMS_ITEM_CELL;
		} else if(item instanceof RatingCell){
			return TYPE_RATING_ITEM_CELL;
		} else if(item instanceof ElementPiano){
			return TYPE_PIANO_ITEM_CELL;
		}  else
			return super.getItemViewTypeCustomization(item, position);
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType) {

		if(viewType == TYPE_ADDITIONAL_CMS_ITEM_CELL) {
			return onCreateViewHolderAditionalCMSItem(parent);
		} else if(viewType == TYPE_RECOMMENDED_CMS_ITEM_CELL) {
			// Picks the classic or SDK Taboola holder from the Taboola item; when Taboola is
			// disabled or no holder is created, the base class handles the type.
			if(AdHelper.isTaboolaEnable(getContext())) {
				RecyclerView.ViewHolder taboolaViewHolder = null;

				if(mTaboolaCMSItem.isTaboolaClassic()) {
					taboolaViewHolder = onCreateViewHolderTaboolaClassic(parent);
				} else {
					taboolaViewHolder = onCreateViewHolderTaboolaCMSItem(parent);
				}

				if(taboolaViewHolder != null)
					return taboolaViewHolder;
			}
		} else if(viewType == TYPE_COMENTARIOS_CMS_ITEM_CELL) {
			return onCreateViewHolderComentariosCMSItem(parent);
		} else if(viewType == TYPE_TAG_CMS_ITEM_CELL) {
			return onCreateViewHolderTagsCell(parent);
		} else if(viewType == TYPE_BLOG_BLOCK_CMS_ITEM_CELL) {
			return onCreateViewHolderBlogBlockCMSItem(parent);
		} else if(viewType == TYPE_RATING_ITEM_CELL) {
			return onCreateViewHolderRatingCMSItem(parent);
		} else if(viewType == TYPE_PIANO_ITEM_CELL) {
			// Only one Piano holder ever exists for the fragment; later Piano cells get the same
			// instance.
			if (pianoCellViewHolder == null) {
				// Se crea el holder de piano, el script que cominica con Piano necesita una webview.
				pianoCellViewHolder = (PianoCellViewHolder) onCreateViewHolderPianoCell(parent);

				Log.d("UECMSItemDetailFragment", "Piano crea el holder, pianoViewHolder" + pianoCellViewHolder + ", noticia "
						+ cmsItem.getTitulo());

				// Al tener el holder el script de Piano carga la experiencia
				loadPianoRequest();
			}

			return pianoCellViewHolder;
		}

		return super.onCreateViewHolderItem(parent, viewType);
	}

	/**
	 * Taboola holders are remembered as they bind, for onScrollChanged, fetchTaboolaInfo and
	 * recycling in onDetach.
	 */
	@Override
	protected void onBindViewHolderItem(RecyclerView.ViewHolder holder, int pos, CMSCell item) {

		if(holder instanceof EntradillaCMSItemViewHolder) {
			onBindViewHolderEntradilla((EntradillaCMSItemViewHolder) holder, pos, item);
		} else if(holder instanceof AditionalCMSItemViewHolder) {
			onBindViewHolderAditionalCMSItems((AditionalCMSItemViewHolder)holder, item);
		} else if(holder instanceof TaboolaViewHolder) {
			mTaboolaSdkViewHolder = (TaboolaViewHolder) holder;
			onBindViewHolderTaboola(mTaboolaSdkViewHolder, item);
		} else if(holder instanceof TaboolaClassicViewHolder) {
			mTaboolaClassicViewHolder = (TaboolaClassicViewHolder) holder;
			onBindViewHolderTaboola(mTaboolaClassicViewHolder, item);
		} else if (holder instanceof BlogColumnistaViewHolder) {
			onBindViewHolderBlogBlockCMSItems((BlogColumnistaViewHolder)holder, item);
		} else if(holder instanceof CommentsViewHolder) {
			onBindViewHolderComentariosCMSItems((CommentsViewHolder)holder, item);
		} else if(holder instanceof TagsViewHolder) {
			onBindViewHolderTagsCell((TagsViewHolder)holder, item);
		} else if (holder instanceof RatingCMSItemViewHolder) {
			((RatingCMSItemViewHolder) holder).onBindViewHolderRating(item);
		} else {
			super.onBindViewHolderItem(holder, pos, item);
		}
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderImagenPrincipalVerticalCell(ViewGroup parent, int viewType) {
		return EMImagenPrincipalVerticalCMSItemViewHolder.onCreateViewHolderImagenPrincipalVertical(parent, mSeccion);
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderCitaCell(ViewGroup parent, int viewType) {
		return EMCitaCMSItemViewHolder.onCreateViewHolderCitaCell(parent, cmsItem.getSectionId());
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderTextCell(ViewGroup parent, int viewType) {
		return TextCMSItemViewHolder.onCreateViewHolderTextCell(parent, cmsItem.getSectionId(), this);
	}

	/**
	 * The wall flags are true only for the last text element, so the wall is drawn once under the
	 * visible text. A paywalled article read by a premium web user logs that user out with the
	 * given reason code. In the Yodona section the holder is also told whether this is the first
	 * text.
	 */
	@Override
	protected void onBindViewHolderTextCell(TextCellViewHolder textCellViewHolder, int pos, CMSCell cmsCell) {

		if(cmsCell instanceof ElementTexto) {
			ElementTexto elementTexto = (ElementTexto)cmsCell;
			boolean isLastTextElement = isLastTextElement(pos, elementTexto.getTexto());
			boolean hasToShowPayWall = hasToShowPayWall() && isLastTextElement;
			boolean hasToShowSignWall = hasToShowSignWall() && isLastTextElement;

			if(hasToShowPayWall && UERegistroManager.getInstance().isPremiumWeb(getContext())) {
				UERegistroManager.getInstance().logout(getContext(), "8");
			}

			if(Utils.isYodonaSection(mSeccion)) {
				((TextCMSItemViewHolder)textCellViewHolder).setIsFirstElement(isFirstTextElement(elementTexto.getTexto()));
			}

			((TextCMSItemViewHolder)textCellViewHolder).onBindViewHolderTextCell(pos, cmsCell, cmsItem, hasToShowPayWall, hasToShowSignWall, pianoContentDisplayed, mPurchaseListener, mRegistroNewsInterface, this);
		} else {
			super.onBindViewHolderTextCell(textCellViewHolder, pos, cmsCell);
		}
	}

	/**
	 * The graph holder is also kept in the base field mGraphViewHolder.
	 */
	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderWebViewGraphCell(ViewGroup parent) {
		mGraphViewHolder = (GraphWebViewCellViewHolder) EMGraphWebViewCellViewHolder.onCreateViewHolderWebViewCell(parent, GraphWebViewCellViewHolder.LAYOUT_ID);
		return mGraphViewHolder;
	}

	/**
	 * A Piano cell is bound only when a URL was stored while no holder existed; otherwise it is
	 * left for the Piano callback to bind.
	 */
	@Override
	protected void onBindViewHolderWebViewCell(WebViewCellViewHolder webViewCellViewHolder, CMSCell cmsCell) {

		if(cmsCell instanceof ElementPiano) {
			if (mUrlPiano != null) {
				((ElementPiano)cmsCell).setContentUrl(mUrlPiano);

				super.onBindViewHolderWebViewCell(webViewCellViewHolder, cmsCell);
			}
		} else {
			super.onBindViewHolderWebViewCell(webViewCellViewHolder, cmsCell);
		}
	}

	/**
	 * The paywall applies to premium articles served as previews; false with no item.
	 */
	private boolean hasToShowPayWall() {
		if (cmsItem == null)
			return false;

		return cmsItem.isPremium() && cmsItem.isPreview();
	}

	/**
	 * The signwall shows for signwall articles only to readers who are neither logged in nor
	 * premium.
	 */
	private boolean hasToShowSignWall() {
		return isSignWallType() && !UERegistroManager.getInstance().isUsuarioLogado(getContext()) && !isPremium();
	}

	/**
	 * A signwall article counts only while the signwall is enabled in the master configuration.
	 */
	protected boolean isSignWallType() {
		return TextUtils.equals(cmsItem.getAccessType(), "signwall") && UEMaster.isSignwallEnabled(getContext());
	}

	/**
	 * On first use, walks every paragraph element; answers and texts update the last text. When a
	 * text equals the text just before it, that paragraph is recorded to tell the duplicates
	 * apart. A match then needs the same text and, when a paragraph was recorded, a paragraph
	 * number equal to pos. Example: texts "A", "B", "B" record the second "B" paragraph, so only
	 * the "B" bound at that number counts as last.
	 */
	private boolean isLastTextElement(int pos, String texto) {

		List<Paragraph> paragraphs = ((NoticiaItem)cmsItem).getTexto();

		if(mLastTextoElement == null && paragraphs != null) {
			for(Paragraph p : paragraphs) {
				if(p == null || p.getElements() == null) {
					continue;
				}

				for(ParagraphElement elem : p.getElements()) {
					if(elem instanceof ElementEntrevistaPreguntaRespuesta) {
						mLastTextoElement = ((ElementEntrevistaPreguntaRespuesta) elem).getAnswer();
					}

					if(elem instanceof ElementTexto) {
						if(TextUtils.equals(mLastTextoElement, ((ElementTexto) elem).getTexto())) {
							mLastParrafoWithText = p;
						}

						mLastTextoElement = ((ElementTexto) elem).getTexto();
					}
				}
			}
		}

		if(TextUtils.equals(texto, mLastTextoElement)) {
			if(mLastParrafoWithText == null || mLastParrafoWithText.getNumParagraph() == pos)
				return true;
		}

		return false;
	}

	/**
	 * Compares with the string form of the first paragraph, cached on first use; false when there
	 * is no cached value.
	 */
	private boolean isFirstTextElement(String texto) {

		List<Paragraph> paragraphs = ((NoticiaItem)cmsItem).getTexto();

		if(mFirstTextoElement == null && paragraphs != null) {
			mFirstTextoElement = paragraphs.get(0).toString();
		}

		return mFirstTextoElement != null && TextUtils.equals(texto, mFirstTextoElement);
	}

	/**
	 * Premium status comes from Utils.checkIsPremiumUser for the current context.
	 */
	protected boolean isPremium() {
		return Utils.checkIsPremiumUser(getContext());
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderEntradilla(ViewGroup parent, int viewType) {

		if(Utils.isYodonaSection(mSeccion))
			return EntradillaCMSItemViewHolder.onCreateViewHolderEntradillaYO(parent);
		else
			return EntradillaCMSItemViewHolder.onCreateViewHolderEntradilla(parent);
	}

	@Override
	public NoticiaViewHolder onCreateRelatedItemViewHolder(ViewGroup parent) {
		return NoticiaItemViewHolder.onCreate(parent, 99);
	}

	@Override
	public void onBindRelatedItemViewHolder(NoticiaViewHolder holder, int position, CMSItem item,
											UECMSListInteractionListener uecmsListInteractionListener) {

		if(holder instanceof NoticiaItemViewHolder) {
			((NoticiaItemViewHolder)holder).onBind(holder.getContext(), position, item, uecmsListInteractionListener, false);
		} else {
			super.onBindRelatedItemViewHolder(holder, position, item, uecmsListInteractionListener);
		}
	}

	/**
	 * Related items open through the same path as subtitle links.
	 */
	@Override
	public void onRelatedItemClick(String link) {
		onSubtituloClick(link);
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderImageCell(ViewGroup parent, int viewType) {
		return EMNoticiaImagenViewHolder.onCreateViewHolderImagenCell(parent);
	}

	@Override
	protected void onBindViewHolderImageCell(RecyclerView.ViewHolder holder, CMSCell item) {
		if(holder instanceof EMNoticiaImagenViewHolder) {
			((EMNoticiaImagenViewHolder)holder).onBindViewHolderImagenCell(item, this);
		} else {
			super.onBindViewHolderImageCell(holder, item);
		}
	}

	protected void onBindViewHolderAditionalCMSItems(AditionalCMSItemViewHolder aditionalCMSItemViewHolder, CMSCell item) {
		aditionalCMSItemViewHolder.onBindViewHolderOtherCMSItems(item, this);
	}

	protected RecyclerView.ViewHolder onCreateViewHolderAditionalCMSItem(ViewGroup parent) {
		return AditionalCMSItemViewHolder.onCreateViewHolderOtherCMSItem(parent);
	}

	/**
	 * Comment, rating, tag and several body holders receive the article's section or type, so they
	 * are created only once an item is loaded.
	 */
	protected RecyclerView.ViewHolder onCreateViewHolderComentariosCMSItem(ViewGroup parent) {
		return CommentsViewHolder.onCreateViewHolder(parent, cmsItem.getSectionId());
	}

	protected void onBindViewHolderComentariosCMSItems(CommentsViewHolder holder, CMSCell item) {
		if (holder != null) {
			holder.onBindViewHolderComments(item, this);
		}
	}

	protected RecyclerView.ViewHolder onCreateViewHolderBlogBlockCMSItem(ViewGroup parent) {
		return BlogColumnistaViewHolder.onCreateViewHolderSection(parent);
	}

	protected RecyclerView.ViewHolder onCreateViewHolderRatingCMSItem(ViewGroup parent) {
		return RatingCMSItemViewHolder.onCreateViewHolder(parent, cmsItem.getType());
	}

	/**
	 * Binds only blog cells; any other item leaves the holder untouched.
	 */
	protected void onBindViewHolderBlogBlockCMSItems(BlogColumnistaViewHolder holder, CMSCell item) {
		BlogItem blogItem;
		if (holder != null && item instanceof BlogColumnistaCMSItem) {
			blogItem = ((BlogColumnistaCMSItem)item).getBlogItem();
			holder.onBindViewHolderSection(blogItem);
		}
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderClavesCell(ViewGroup parent, int viewType) {
		return ClavesCMSItemViewHolder.onCreateViewHolderClavesCell(parent, cmsItem.getSectionId());
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderClavesTitleCell(ViewGroup parent) {
		return ClavesTitleCMSItemViewHolder.onCreateViewHolderClavesTitleCell(parent, cmsItem.getSectionId());
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderGlosarioCell(ViewGroup parent, int viewType) {
		return GlosarioCMSItemViewHolder.onCreateViewHolderOtherCMSItem(parent, cmsItem.getSectionId());
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderGlosarioTitleCell(ViewGroup parent) {
		return GlosarioTitleCMSItemViewHolder.onCreateViewHolderGlosarioTitleCell(parent);
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderSumarioCell(ViewGroup parent) {
		return SumarioCMSItemCellViewHolder.onCreateViewHolderSumarioCell(parent, cmsItem.getSectionId());
	}

	/**
	 * A summary may reference a multimedia entry by id; when found it is bound with the summary,
	 * otherwise null is passed.
	 */
	@Override
	protected void onBindViewHolderSumarioCell(RecyclerView.ViewHolder holder, CMSCell cmsCell) {
		Multimedia multimedia = null;
		if(cmsCell instanceof Sumario) {
			Sumario sumario = (Sumario)cmsCell;
			if(!TextUtils.isEmpty(sumario.getIdMultimedia()) && getNoticiaItem().getMultimedia() != null) {
				multimedia = getNoticiaItem().getMultimedia().get(sumario.getIdMultimedia());
			}
		}
		((SumarioCMSItemCellViewHolder)holder).onBindViewHolderSumarioCell(cmsCell, multimedia, this);
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderRankingCell(ViewGroup parent) {
		return RankingCMSItemViewHolder.onCreateViewHolderRankingCell(parent);
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderRankingTitleCell(ViewGroup parent) {
		return RankingTitleCMSItemViewHolder.onCreateViewHolderRankingTitleCell(parent, cmsItem.getSectionId());
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderEntrevistaCell(ViewGroup parent, int viewType) {
		return EntrevistaCMSItemViewHolder.onCreateViewHolderOtherCMSItem(parent, cmsItem.getSectionId());
	}

	/**
	 * App interview holders get the same last-element wall flags as text cells, using the answer
	 * text, and know whether they are the first interview cell bound.
	 */
	@Override
	protected void onBindViewHolderEntrevistaCell(EntrevistaCellViewHolder entrevistaCellViewHolder, int pos, CMSCell cmsCell) {
		if(entrevistaCellViewHolder instanceof EntrevistaCMSItemViewHolder) {
			boolean isLastTextElement = isLastTextElement(pos, ((ElementEntrevistaPreguntaRespuesta)cmsCell).getAnswer());
			boolean hasToShowPayWall = hasToShowPayWall() && isLastTextElement;
			boolean hasToShowSignWall = hasToShowSignWall() && isLastTextElement;

			if(firstEntrevistaPos == -1)
				firstEntrevistaPos = pos;

			((EntrevistaCMSItemViewHolder)entrevistaCellViewHolder).onBindViewHolderEntrevistaCell(firstEntrevistaPos == pos, cmsCell, hasToShowPayWall, hasToShowSignWall, mPurchaseListener, mRegistroNewsInterface, this);
		} else {
			super.onBindViewHolderEntrevistaCell(entrevistaCellViewHolder, pos, cmsCell);
		}
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderEntrevistaTitleCell(ViewGroup parent) {
		return EntrevistaTitleCMSItemViewHolder.onCreateViewHolderInterviewTitleCell(parent);
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderFichaCell(ViewGroup parent) {
		return FichaCMSItemViewHolder.onCreateViewHolderOtherCMSItem(parent, cmsItem.getSectionId());
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderFichaTitleCell(ViewGroup parent) {
		return FichaTitleCMSItemViewHolder.onCreateViewHolderFichaTitleCell(parent, cmsItem.getSectionId());
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderSubtitle(ViewGroup parent, int viewType) {
		return SubtitlesCMSItemViewHolder.onCreateViewHolderSubTitle(parent, cmsItem.getSectionId());
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderFirmas(ViewGroup parent, int viewType) {
		return FirmasCMSItemViewHolder.onCreateViewHolderFirmas(parent, cmsItem.getSectionId());
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderLadilloCell(ViewGroup parent, int viewType) {

		if(Utils.isYodonaSection(mSeccion)) {
			return EMLadilloCellViewHolder.onCreateViewHolderLadilloCellYO(parent, cmsItem.getSectionId());
		} else
			return EMLadilloCellViewHolder.onCreateViewHolderLadilloCell(parent, cmsItem.getSectionId());
	}

	@Override
	protected RecyclerView.ViewHolder onCreateViewHolderTitle(ViewGroup parent, int viewType) {
		if(Utils.isYodonaSection(mSeccion)) {
			return TitleCMSItemViewHolder.onCreateViewHolderTitleYO(parent);
		} else
			return TitleCMSItemViewHolder.onCreateViewHolderTitle(parent);
	}

	protected RecyclerView.ViewHolder onCreateViewHolderTagsCell(ViewGroup parent) {
		return TagsViewHolder.onCreateViewHolderTagsItem(parent, cmsItem.getSectionId());
	}

	/**
	 * App title holders get the whole article; other holders use the base binding without a
	 * timestamp.
	 */
	@Override
	protected void onBindViewHolderTitle(TituloViewHolder tituloViewHolder, int pos, CMSCell cmsCell, boolean hasTimeStamp) {

		if(tituloViewHolder instanceof TitleCMSItemViewHolder) {
			(( TitleCMSItemViewHolder )tituloViewHolder).onBindViewHolderTitle(cmsCell, getNoticiaItem());
		} else {
			super.onBindViewHolderTitle(tituloViewHolder, pos, cmsCell, false);
		}
	}

	@Override
	protected void onBindViewHolderEntradilla(EntradillaViewHolder entradillaViewHolder, int pos, CMSCell cmsCell) {
		if(entradillaViewHolder instanceof EntradillaCMSItemViewHolder) {
			((EntradillaCMSItemViewHolder)entradillaViewHolder).onBindViewHolderEntradilla( pos, cmsCell, getNoticiaItem());
		} else {
			super.onBindViewHolderEntradilla(entradillaViewHolder, pos, cmsCell);
		}
	}

	/**
	 * Needs an activity and an article; the publish date uses the detail format resource and the
	 * time uses "HH:mm".
	 */
	@Override
	protected void onBindViewHolderFirmas(FirmasViewHolder firmasViewHolder, int pos, CMSCell cmsCell) {

		if(getActivity() == null || getNoticiaItem() == null)
			return;
		String date = getNoticiaItem().getFormatPublishedAt(getString(R.string.format_date_detail));
		String time = getNoticiaItem().getFormatPublishedAt("HH:mm");
		((FirmasCMSItemViewHolder)firmasViewHolder).onBindViewHolderFirmas(cmsCell, date, time, getNoticiaItem().isPremium(), isSignWallType());
	}

	@Override
	protected void onBindViewHolderFichaTitleCell(FichaTitleCellViewHolder fichaTitleCellViewHolder, CMSCell cmsCell) {
		super.onBindViewHolderFichaTitleCell(fichaTitleCellViewHolder, cmsCell);
	}

	/**
	 * The Welredor tracker is closed whenever the fragment pauses.
	 */
	@Override
	public void onPause() {
		WelredorTracker.Companion.getInstance().closeTracker();
		super.onPause();
	}

	/**
	 * Outside the Yodona section the action bar gets its default elevation, and the interstitial
	 * interaction area set by a purchase flow is cleared.
	 */
	@Override
	public void onResume() {

		if(!Utils.isYodonaSection(mSeccion)) {
			float elevation = getResources().getDimension(R.dimen.action_bar_default_elevation);
			getActionBar().setElevation(elevation);
		}
		if(InterstitialDFPSingleton.getInstance().isInteractionArea()) {
			InterstitialDFPSingleton.getInstance().setInteractionArea(false);
		}

		super.onResume();
	}

	/**
	 * App indexing starts only with a context and an action, and the started flag follows the
	 * call.
	 */
	@Override
	protected void googleSearchApiStart() {
		Action action = getAction();
		if(getContext() != null && action != null) {
			FirebaseUserActions.getInstance(requireContext()).start(action);
			googleSearchApiStarted = true;
		}
	}

	@Override
	protected void googleSearchApiStop() {
		Action action = getAction();
		if(getContext() != null && action != null) {
			FirebaseUserActions.getInstance(requireContext()).end(action);
			googleSearchApiStarted = false;
		}
	}

	/**
	 * Needs a title and a link; returns null otherwise, which makes the start and stop calls do
	 * nothing.
	 */
	public Action getAction() {
		if(getNoticiaItem() == null || TextUtils.isEmpty(getNoticiaItem().getTitulo()) ||
				TextUtils.isEmpty(getNoticiaItem().getLink()))
			return null;

		return Actions.newView(getNoticiaItem().getTitulo(), APP_INDEXING_URI_BASE + getNoticiaItem().getLink().replace("http://", "").
				replace("https://", ""));
	}

	/**
	 * Opens the comments screen with the title, comment code, first publish date as "dd/MM/yyyy"
	 * and the comment TTL.
	 */
	@Override
	public void onItemClickListener() {
		Intent intent = new Intent(getActivity(), ComentariosDetailActivity.class);
		intent.putExtra("toolbar_subtitle_key", getNoticiaItem().getTitulo());
		intent.putExtra("comments_id_key", getNoticiaItem().getCodeComments());
		intent.putExtra("published", getNoticiaItem().getFirstPublishedAt("dd/MM/yyyy"));
		intent.putExtra("ttlComments", getNoticiaItem().getTtlComments());
		startActivity(intent);
	}
	@Override
	public String getNumComments() {
		return numComments;
	}
	@Override
	public void updateNumComments(String newCount) {
		numComments = newCount;
	}

	/**
	 * The link is converted to its JSON URL and requested first; if that works the JSON URL opens
	 * in a detail activity, and if it fails the original link opens through Utils.openURL.
	 * Conversion errors are only logged.
	 */
	@Override
	public void onAditionalItemClickListener(final View view, final String title,
											  final String link) {

		final Activity activity = getActivity();

		if(activity != null && isAdded()) {

			try {
				final String urlPortadilla = Utils.htmlToJsonPortadilla(activity, link);
				VolleyConnection.Companion.getInstance(activity).createGetRequest(urlPortadilla, true, new VolleyConnectionListener() {
					@Override
					public void onSuccess(String data) {
						Intent cmsSingleIntent = new Intent(activity, CMSSingleDetailActivity.class);
						cmsSingleIntent.putExtra("arg_url_cms_item", urlPortadilla);
						cmsSingleIntent.putExtra("arg_from", "from_tag");
						ActivityCompat.startActivityForResult(activity, cmsSingleIntent, 3, null);
					}

					@Override
					public void onError(VolleyError error) {
						if(getActivity() != null)
							Utils.openURL(getActivity(), link, view);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The main image moves at 0.8 of the scroll offset for a parallax effect, and the host
	 * listener gets the top of the caption container when visible, otherwise of the content
	 * recycler.
	 */
	@Override
	public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
		super.onScrollChanged(left, top, oldLeft, oldTop);

		if (mTaboolaSdkViewHolder != null) {
			mTaboolaSdkViewHolder.onScrollChanged();
		}

		if (noticiaImagenContainer != null && noticiaImagenContainer.getVisibility() == View.VISIBLE) {
			setTranslationY(noticiaImagenContainer, top * 0.8f);
		}

		if (mListener != null) {
			if (mImagenTextContainer != null && mImagenTextContainer.getVisibility() == View.VISIBLE) {
				mListener.onNoticiaScroll(top, oldTop, mImagenTextContainer.getTop(), cmsItem);
			} else {
				mListener.onNoticiaScroll(top, oldTop, mNoticiaContentRecycler.getTop(), cmsItem);
			}
		}
	}

	private void setTranslationY(View view, float translation){
		view.setTranslationY(translation);
	}

	@Override
	public void onCommentClick(final String link) {}

	/**
	 * Live-narration links open straight in a detail activity. Other links are converted to JSON
	 * and requested: success opens the JSON URL, and failure opens portal links in a detail
	 * activity and any other link through Utils.openURL.
	 */
	@Override
	public void onSubtituloClick(String link) {

		final Activity activity = getActivity();

		if(activity != null && isAdded()) {

			try {
				if(Utils.isCMSDirectoUrl(link)) {
					goToDetailActivity(getActivity(), link);
				} else {
					final String urlDetalle = Utils.htmlToJsonPortadilla(activity, link);
					VolleyConnection.Companion.getInstance(activity).createGetRequest(urlDetalle, true, new VolleyConnectionListener() {
						@Override
						public void onSuccess(String data) {
							if(getActivity() != null) {
								Intent cmsSingleIntent = new Intent(getActivity(), CMSSingleDetailActivity.class);
								cmsSingleIntent.putExtra("arg_url_cms_item", urlDetalle);
								cmsSingleIntent.putExtra("arg_from", "from_tag");
								ActivityCompat.startActivityForResult(getActivity(), cmsSingleIntent, 3, null);
							}
						}

						@Override
						public void onError(VolleyError error) {
							if(getActivity() != null) {
								boolean isFromPortal = Utils.isFromPortal(link);

								if(isFromPortal)
									goToDetailActivity(getActivity(), link);
								else
									Utils.openURL(getActivity(), link, getView());
							}
						}
					});
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Opens the link in a detail activity under the related-items origin; launch errors are only
	 * logged.
	 */
	private void goToDetailActivity(Activity activity, String link) {
		try {
			Intent cmsSingleIntent = new Intent(activity, CMSSingleDetailActivity.class);
			cmsSingleIntent.putExtra("arg_url_cms_item", link);
			cmsSingleIntent.putExtra("arg_from", "ademas_marca");
			ActivityCompat.startActivityForResult(activity, cmsSingleIntent, 3, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onNoticiaImageClick(View view, MultimediaImage multimediaImage) {
		if(mOnNoticiaDetailListener != null) {
			mOnNoticiaDetailListener.onNoticiaImageClick(view, multimediaImage);
		}
	}

	/**
	 * Classic or SDK depends on the Taboola item; either holder may still be null, which the bind
	 * methods ignore.
	 */
	private void fetchTaboolaInfo() {

		if(mTaboolaCMSItem != null && mTaboolaCMSItem.isTaboolaClassic()) {
			fetchTaboolaClassicInfo();
		} else {
			fetchTaboolaSdkInfo();
		}
	}

	private void fetchTaboolaSdkInfo() {

		if(isAdded() && contentView != null) {
			onBindViewHolderTaboola(mTaboolaSdkViewHolder, mTaboolaCMSItem);
		}
	}

	private void fetchTaboolaClassicInfo() {
		if(isAdded() && contentView != null) {
			onBindViewHolderTaboola(mTaboolaClassicViewHolder, mTaboolaCMSItem);
		}
	}

	protected RecyclerView.ViewHolder onCreateViewHolderTaboolaCMSItem(ViewGroup parent) {
		return TaboolaViewHolder.onCreateViewHolder(this, parent);
	}

	private RecyclerView.ViewHolder onCreateViewHolderTaboolaClassic(ViewGroup parent) {
		return TaboolaClassicViewHolder.onCreateViewHolder(parent);
	}

	/**
	 * Binds only while the fragment is active; a successful SDK bind marks Taboola as ready so
	 * visibility changes stop fetching it again.
	 */
	protected void onBindViewHolderTaboola(TaboolaViewHolder taboolaViewHolder, CMSCell cmsCell) {
		if(taboolaViewHolder != null && fragmentActive) {
			taboolaViewHolder.onBindViewHolder(cmsCell);
			taboolaReady = true;
		}
	}

	/**
	 * The classic holder gets whether the user is subscribed or premium on the web and whether the
	 * article is special; this overload leaves taboolaReady unchanged.
	 */
	protected void onBindViewHolderTaboola(TaboolaClassicViewHolder taboolaViewHolder, CMSCell cmsCell) {
		if(taboolaViewHolder != null && fragmentActive && getContext() != null) {
			taboolaViewHolder.onBindViewHolder(cmsCell, new TaboolaClassicData(PurchaseManager.get(getContext()).isSubscribed() || UERegistroManager.getInstance().isPremiumWeb(getContext()), cmsItem.isSpecial()));
		}
	}

	@Override
	protected String getRulesJson(boolean useAtomos) {
		return UECoreApplication.getInstance().getNoticeJsonRules(getContext(), useAtomos);
	}

	/**
	 * Opens the article's redirect link in a custom tab and closes the current view.
	 */
	@Override
	protected void openOnChromeCustomTab() {
		super.openOnChromeCustomTab();

		Utils.openOnChromeCustomTabAndCloseCurrentView(getActivity(), cmsItem.getLinkRedireccion());
	}

	/**
	 * Favourites are handled only for the active page; the item is always passed on to the base
	 * handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if(item.getItemId() == R.id.action_fav && fragmentActive) {
			addToFavs();
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Builds the live-narration or news JSON URL for the article, downloads it and hands the JSON
	 * to the host listener; download errors are ignored.
	 */
	private void addToFavs() {
		if(isAdded() && cmsItem != null && !TextUtils.isEmpty(cmsItem.getLink())) {
			String urlJson = Utils.isCMSDirectoUrl(cmsItem.getLink()) ? Utils.getCMSDirectoAPIUrl(getContext(), cmsItem.getLink()) :
					Utils.htmlToJsonNoticia(getContext(), cmsItem.getLink());
			if(getContext() != null && !TextUtils.isEmpty(urlJson)) {
				VolleyConnection.Companion.getInstance(getContext())
						.createGetRequest(urlJson, true, new VolleyConnectionListener() {
							@Override
							public void onSuccess(String data) {
								if(mOnNoticiaDetailListener != null) {
									mOnNoticiaDetailListener.onNoticiaFavClick(cmsItem, data);
								}
							}

							@Override
							public void onError(VolleyError error) {

							}
						});
			}
		}
	}

	/**
	 * Only lite articles are reloaded here, preferring the redirect link when the item is a
	 * redirect that has one.
	 */
	@Override
	public void refreshDataChildren() {
		if(cmsItem.isLiteVersion()) {
			String urlJSON = Utils.htmlToJsonNoticia(getContext(), (cmsItem.isRedireccion() &&
							!TextUtils.isEmpty(cmsItem.getLinkRedireccion())) ?
					cmsItem.getLinkRedireccion() : cmsItem.getLink());
			launchCMSItemTask(urlJSON);
		}
	}

	/**
	 * The interaction-area flag stays set until the next resume or visibility change clears it.
	 */
	@Override
	public void onPurchaseFlowStart(ISkuItem skuItem) {
		setIsFirstTime(false);
		InterstitialDFPSingleton.getInstance().setInteractionArea(true);
	}

	/**
	 * Tag pages open in a detail activity with request code 7; if the launch throws, the tag URL
	 * opens in a custom tab instead.
	 */
	@Override
	public void onTagsClickListener(View view, String nombre, String url, String idTag, String name) {

		final Activity activity = getActivity();

		if(activity != null && isAdded()) {

			try {
				Intent cmsTagIntent = new Intent(activity, CMSSingleDetailActivity.class);
				cmsTagIntent.putExtra("arg_url_cms_item", url);
				cmsTagIntent.putExtra("arg_id_tag", idTag);
				cmsTagIntent.putExtra("arg_name_tag", name);
				cmsTagIntent.putExtra("arg_from", "from_tag");
				ActivityCompat.startActivityForResult(activity, cmsTagIntent, 7, null);
			} catch (Exception e) {
				Utils.openOnChromeCustomTab(activity, url);
				e.printStackTrace();
			}
		}
	}

	/**
	 * Host contract for the favourite snackbar, saving a favourite with its downloaded JSON, and
	 * opening an image.
	 */
	public interface OnNoticiaDetailListener {

		public void onNoticiaShowFavSnackBar(View view);

		public void onNoticiaFavClick(CMSItem cmsItem, String jsonNew);

		public void onNoticiaImageClick(View view, MultimediaImage multimediaImage);
	}

	/**
	 * Requests the article JSON with the headers from getHeaders when they exist; both branches
	 * parse the response on success and fall back to the base loader with the web URL on error.
	 */
	private void openNoticiaFromMenu(final String articleUrl) {
		String url = Utils.htmlToJsonNoticia(getContext(), articleUrl);
		Map<String, String> urlHeaders = getHeaders(url);
		VolleyConnection connection = VolleyConnection.Companion.getInstance(getContext());
		if (urlHeaders != null) {
			connection.createGetRequest(url, true, urlHeaders,
					new VolleyConnectionListener() {
						@Override
						public void onSuccess(String data) {
							parseJsonData(data, articleUrl);
						}

						@Override
						public void onError(VolleyError error) {
							launchCMSItemTask(articleUrl);
						}
					});
		} else {
			connection.createGetRequest(url, true,
					new VolleyConnectionListener() {
						@Override
						public void onSuccess(String data) {
							parseJsonData(data, articleUrl);
						}

						@Override
						public void onError(VolleyError error) {
							launchCMSItemTask(articleUrl);
						}
					});
		}
	}

	/**
	 * Parses the JSON with the web URL through ParseCMSTask and, in its callback, stores the item
	 * and rebuilds the content; nothing happens without a context.
	 */
	private void parseJsonData(String data, String webUrl) {

		Context context = getContext();
		if (context == null)
			return;

		ParseCMSTask parseTask = new ParseCMSTask(cmsItem -> {
            this.cmsItem = cmsItem;
            populateCMSItem();
        }, context, data, webUrl);

		parseTask.executeOnExecutor(new Void[0]);
	}

	/**
	 * A host that implements UECMSDetailUpdatedListener handles the refresh. Otherwise only
	 * MainContainerActivity with a loaded item reloads, from the stored URL converted to JSON when
	 * it is an .html page, or from the article link, and the spinner is stopped right after the
	 * reload starts.
	 */
	@Override
	public void onRefresh() {
		if(mUecmsDetailUpdatedListener != null) {
			mUecmsDetailUpdatedListener.onCMSDetailUpdated();
		} else if (getActivity() != null && getActivity() instanceof MainContainerActivity &&
				cmsItem != null) {
			String url;
			if(!TextUtils.isEmpty(cmsItemURL)) {
				url = cmsItemURL.contains(".html") ?
						Utils.htmlToJsonNoticia(getContext(), cmsItemURL) : cmsItemURL;
			} else
				url = Utils.htmlToJsonNoticia(getContext(), cmsItem.getLink());
			launchCMSItemTask(url);
			if(refreshContainer != null) {
				refreshContainer.setRefreshing(false);
			}
		}
	}

	public CMSItem getCmsItem() {
		return cmsItem;
	}

	/**
	 * After a rotation the Dailymotion player inside the fullscreen container is resized to 16:9
	 * for the new orientation.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if(getFullscreenContainer() != null &&
				getActivity() != null) {
			PlayerView playerView = getFullscreenContainer().findViewById(R.id.dm_player_web_view);

			if(playerView != null)
				VideoUtils.Companion.resizeViewOrientation(getActivity(), playerView, newConfig.orientation, 16, 9);
		}
	}

	/**
	 * Any existing main image may be loaded.
	 */
	@Override
	protected boolean canLoadPrincipalImg(MultimediaImage imagePrincipal) {
		return imagePrincipal != null;
	}

	@Override
	protected int getErrorDrawableResource() {
		return R.drawable.ic_elmundo_circle;
	}

	@Override
	protected int getErrorTextResource() {
		return R.string.cmsitem_error_text_new;
	}

	@Override
	protected int getLastPositionToPreload() {
		return 7;
	}

	@Override
	public int getPlayIconResource() {
		return R.drawable.ic_video;
	}
}
