/*
 * Downloads a section feed (JSON or XML) named by a MenuItem, parses it into a CMSList and shows
 * it in a RecyclerView. Rows come from CMSListArrayAdapter, which mixes feed items, ad slots of
 * type HUECO and custom widget views, and is wrapped with optional headers and footers. The load
 * path is onCreateView → launchCMSTask → network callbacks → finish → backgroundListService →
 * finishListService → addSectionLinks and populateCMSList → configureAdapter. Extra "continuous
 * navigation" feeds are kept on a stack and fetched one at a time when the trailing BlankElement
 * row asks for more. Analytics and ad loading depend on the visibility hint and on the shared
 * flags dataLoaded, analiticaTracked and mStartLoadHuecosPending, and most protected methods are
 * defaults for subclasses to override.
 */
package com.ue.projects.framework.uecoreeditorial.noticias;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsService;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ue.projects.framework.uecmsparser.datatypes.AlbumItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSList;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.UEBlock;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementDailymotion;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementWebViewGraph;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementYoutube;
import com.ue.projects.framework.uecmsparser.parsers.noticias.UECMSParser;
import com.ue.projects.framework.uecollections.adapters.SectionablePublicidadWithCustomViewsAdapter;
import com.ue.projects.framework.uecollections.adapters.WrapperRecyclerAdapter;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.UEBaseFragment;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.datatype.BlogItem;
import com.ue.projects.framework.uecoreeditorial.datatype.cmslist.BlankElement;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEBlockExtraInfo;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.item_decorator.DividerItemDecoration;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.DailymotionCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.GraphWebViewCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.YoutubeCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.AlbumViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.AuthorHeaderViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.BlankViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.CarouselPortadillaViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.CustomViewViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.NoticiaViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.OpinionViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListContinuousNavigatioRefreshListener;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener;
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionDataInterface;
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface;
import com.ue.projects.framework.uecoreeditorial.interfaces.EmptyLayoutFragmentInterface;
import com.ue.projects.framework.uecoreeditorial.interfaces.OnUEBlockItemClickListener;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEScrollPositionListener;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEScrollToTopListener;
import com.ue.projects.framework.uecoreeditorial.utils.BlockViewUtils;
import com.ue.projects.framework.uecoreeditorial.utils.SectionLinkUtils;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import com.ue.projects.framework.uecoreeditorial.utils.chrometab.CustomTabActivityHelper;
import com.ue.projects.framework.uecoreeditorial.video.VideoUtils;
import com.ue.projects.framework.uemenu.datatypes.CustomView;
import com.ue.projects.framework.uemenu.datatypes.HtmlWidget;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import com.ue.projects.framework.uemenu.datatypes.NavegacionContinuaMenuItem;
import com.ue.projects.framework.uemenu.datatypes.SectionLink;
import com.ue.projects.framework.uemenu.datatypes.StoriesWidget;
import com.ue.projects.framework.uemenu.datatypes.VideoWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * HUECO is the element type of the ad-slot list that the adapter interleaves with feed items.
 * Instances come only from subclass hooks such as getHuecosList and getHuecosClass, which return
 * null here.
 */
public class UECMSListFragment<HUECO>
		extends UEBaseFragment
		implements SwipeRefreshLayout.OnRefreshListener,
		UECMSListInteractionListener, UECMSListContinuousNavigatioRefreshListener,
		CustomViewViewHolder.VideoWidgetViewHolderListener, UECMSItemDetailFragment.OnDailyMotionClickListener, UEScrollToTopListener, UEScrollPositionListener, EmptyLayoutFragmentInterface {

	public static final String PORTADILLA = "portadilla";

	/**
	 * Implemented by the host Context. onAttach calls onCMSIndexAttached, and onCMSItemSelected
	 * calls onCMSIndexClicked with a filtered sublist and the clicked item's index within that
	 * sublist, not within the full feed.
	 */
	public interface OnUECMSIndexInteractionListener {

		void onCMSIndexAttached(MenuItem mMenuItem);

		void onCMSIndexClicked(CMSList listSelected, int position, @Nullable View view);
	}

	public static final String TAG = "UECMSListFragment";
	/**
	 * Number of items before the clicked one that getItemSoportados starts from. For example, a
	 * click on index 5 starts the sublist at index 2.
	 */
	private static final int LIMIT_PREVIOUS_NEWS_NAVIGATION = 3;
	/**
	 * Sentinel returned by the theme lookups when there is no activity or the attribute is not
	 * set, so onCreateView leaves the refresh widget's defaults alone. It is also the adapter view
	 * type for rows that are not CMSItem.
	 */
	protected static final int NO_VALUE = -1;

	protected MenuItem menuItem;
	public CMSList mCMSList;
	protected CMSListArrayAdapter mAdapter;
	protected WrapperRecyclerAdapter wrapperRecyclerAdapter;
	protected RecyclerView.ViewHolder mYoutubeCellViewHolder;
	protected RecyclerView mCMSItemRecyclerView;
	protected OnUECMSIndexInteractionListener mListener;
	protected OnUEBlockItemClickListener mOnUEBlockItemClickListener;
	/**
	 * The first entry of the menu item's array is on top, so pop() walks the feeds in array order.
	 * The field is null when the menu item defines no follow-up feeds.
	 */
	protected Stack<NavegacionContinuaMenuItem> navegacionContinuaMenuItems;
	/**
	 * Feed currently being downloaded. finishLoadContinuousNavigation ignores a response when this
	 * is null.
	 */
	private NavegacionContinuaMenuItem mCurrentContinuousNavigationItem;

	protected SwipeRefreshLayout refreshContainer;
	private ViewGroup progressView;
	private ViewGroup errorView;
	protected View emptyLayout;

	/**
	 * Set by populateCMSList once the adapter is built. fragmentIsVisibleToUser uses it to choose
	 * between re-sending tracking and doing a first populate.
	 */
	protected boolean dataLoaded;
	/**
	 * Makes checkAnalitica send only once until something resets it. Both a fresh load and a
	 * return to visibility clear it.
	 */
	protected boolean analiticaTracked;

	protected List<CustomView> mCustomViews;
	/**
	 * Cleared at the end of finishListService, whether or not the result was used.
	 */
	protected boolean mIsAsynctaskRunning;
	/**
	 * Cached by loadHuecosList. reloadAds sets it to null so the next adapter init asks
	 * getHuecosList again.
	 */
	protected List<HUECO> mListHuecos;

	protected static final String ARG_MENU_ITEM = "arg_menu_item";
	protected static final String ARG_AUTO_LOAD = "arg_auto_load";
	protected static final String ARG_IS_PREMIUM_ANUAL = "arg_premium_anual";
	protected static final String ARG_IS_FROM_TAG = "arg_from_tag";
	protected static final String KEY_MAX_BINDER_SIZE = "max_binder_size";
	protected boolean autoLoad;
	public ViewOutlineProvider outlineProvider;
	protected boolean mYoutubeAutoPlayed;
	/**
	 * True while ad loading has been requested but not yet started. startLoadHuecos clears it only
	 * when both the slot list and the adapter exist, so a premature request is retried on a later
	 * visibility change.
	 */
	protected boolean mStartLoadHuecosPending;
	/**
	 * While the button-triggered smooth scroll runs, positions are still above the threshold, so
	 * this flag stops the button from reappearing. It is cleared when scrolling goes idle.
	 */
	protected boolean mIsScrollingToTop = false;
	/**
	 * View types returned by getItemViewTypeCustomization and dispatched in
	 * onCreateViewHolderItem. Block types returned by getViewTypeByAssignedBlock use other values.
	 */
	public static final int TYPE_NOTICIA = 0;
	public static final int TYPE_OPINION = 1;
	public static final int TYPE_ALBUM = 2;
	public static final int TYPE_CRONICA = 3;
	public static final int TYPE_BLANK = 4;
	private TimelineListener timelineListener;
	/**
	 * Stops launchCMSContinuousNavigation from starting overlapping page loads. It is reset only
	 * when a follow-up page parses to a non-empty list.
	 */
	protected boolean mIsNavContinuaStarted = false;
	protected boolean isPremium = false;
	protected Button mScrollToTopButton;
	private HorizontalScrollView chipScroll = null;
	private ChipGroup chipGroup = null;
	/**
	 * Child views of bound HtmlWidget containers, keyed by widget position, so a rebind reattaches
	 * them instead of rendering again. onRefresh clears it.
	 */
	private final Map<Integer, List<View>> mCustomViewsMap = new HashMap();
	/**
	 * When true, getItemSoportados passes a window of supported items to the listener. When false,
	 * it passes the whole feed.
	 */
	private boolean isNewsFilterActive = true;

	public UECMSListFragment() {
		// Required empty public constructor
	}

	/**
	 * The arguments bundle is read back in onCreate, and menuItem may be read again in onAttach if
	 * onCreate has not run yet.
	 */
	public static UECMSListFragment newInstance(MenuItem menuItem, boolean autoLoad) {
		UECMSListFragment noticiasFragment = new UECMSListFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable(ARG_MENU_ITEM, menuItem);
		bundle.putBoolean(ARG_AUTO_LOAD, autoLoad);
		bundle.putBoolean(ARG_IS_PREMIUM_ANUAL, autoLoad);
		noticiasFragment.setArguments(bundle);
		return noticiasFragment;
	}

	/**
	 * The urlJSON argument becomes the menu item's JSON URL, which launchCMSTask prefers over link
	 * whenever it is non-empty.
	 */
	public static UECMSListFragment newInstance(String link, String urlJSON, String title, boolean autoLoad) {
		MenuItem menuItem = new MenuItem("", 15, title, -1, -1, -1, null, link, "", "", "", "", urlJSON, "", true);
		return newInstance(menuItem, autoLoad);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With this master config flag on, the instance is kept across configuration changes, so a
		// retained mCMSList lets onCreateView repopulate without downloading.
		if (UEMaster.isConfigEnabled(getContext(), "saveTooLargeExc"))
			setRetainInstance(true);

		if (getArguments() != null) {
			menuItem = getArguments().getParcelable(ARG_MENU_ITEM);
			autoLoad = getArguments().getBoolean(ARG_AUTO_LOAD);
			isPremium = getArguments().getBoolean(ARG_IS_PREMIUM_ANUAL);
		}
		// Built here as well as after each full download (backgroundListService), so a list set
		// before the view exists already has its follow-up feeds.
		navegacionContinuaMenuItems = fillNavegacionContinuaQueue(menuItem);
		outlineProvider = createImageOutlineProvider();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View mView = super.onCreateView(inflater, container, savedInstanceState);

		// A null view from the base class leaves nothing to wire, so every later findViewById is
		// skipped.
		if (mView == null) {
			return null;
		}

		mCMSItemRecyclerView = mView.findViewById(R.id.cms_list);
		// The scroll-to-top listener only reacts when this returns a LinearLayoutManager.
		mCMSItemRecyclerView.setLayoutManager(getLayoutManager());

		chipScroll = mView.findViewById(R.id.chips_layout);
		chipGroup = mView.findViewById(R.id.cms_list__chips_group);

		progressView = mView.findViewById(R.id.ue_cms_list_progress);
		if (progressView != null) {
			// Emptying the placeholder first keeps a recreated view from stacking a second
			// progress layout; the error container below is handled the same way.
			progressView.removeAllViews();
			progressView.addView(inflater.inflate(getProgresLayoutResource(), null));
		}

		errorView = mView.findViewById(R.id.ue_cms_list_error);
		if (errorView != null) {
			errorView.removeAllViews();
			errorView.addView(inflater.inflate(getErrorLayoutResource(), null));
		}

		refreshContainer = mView.findViewById(R.id.noticias_refresh_container);
		refreshContainer.setOnRefreshListener(this);
		emptyLayout = mView.findViewById(R.id.empty_layout);

		// NO_VALUE means the theme gave no accent color, so the refresh spinner keeps its own
		// colors.
		int colorSchemeResource = getColorSchemeResources();
		if (colorSchemeResource != NO_VALUE) {
			refreshContainer.setColorSchemeResources(colorSchemeResource);
		}

		int progressBackgroundColor = getProgressBackgroundColor();
		if (progressBackgroundColor != NO_VALUE) {
			refreshContainer.setProgressBackgroundColorSchemeResource(progressBackgroundColor);
		}
		RecyclerView.ItemDecoration itemDecorator = getItemDecorator();
		if (itemDecorator != null)
			mCMSItemRecyclerView.addItemDecoration(itemDecorator);
		showProgressView();
		// Marks ad loading as pending so the first visible populate starts the slots.
		mStartLoadHuecosPending = true;
		// No list yet means a download. A retained or preloaded list is reused, and section links
		// are added only if it was never populated, because addSectionLinks inserts into mCMSList
		// itself and a second run would duplicate them.
		if (mCMSList == null) {
			launchCMSTask();
		} else {
			if (!dataLoaded)
				addSectionLinks();
			populateCMSList();
		}
		loadReturnToTopButton(mView);
		return mView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// onAttach can run before onCreate, so the menu item is read from the arguments here when
		// the field is still null.
		if (context instanceof OnUECMSIndexInteractionListener) {
			mListener = (OnUECMSIndexInteractionListener) context;
			if (getArguments() != null) {
				if (menuItem == null) {
					menuItem = getArguments().getParcelable(ARG_MENU_ITEM);
				}
				mListener.onCMSIndexAttached(menuItem);
			}
		}

		// The block-click listener is taken from the parent fragment first, then from the
		// activity. It is handed to block view holders in onCreateViewHolderItem.
		if (getParentFragment() instanceof OnUEBlockItemClickListener)
			mOnUEBlockItemClickListener = (OnUEBlockItemClickListener) getParentFragment();
		else if (getActivity() instanceof OnUEBlockItemClickListener)
			mOnUEBlockItemClickListener = (OnUEBlockItemClickListener) getActivity();
	}

	@Override
	public void onResume() {
		// Ad slots are resumed before super.onResume and paused in onPause, while the adapter
		// exists.
		if (mAdapter != null) {
			mAdapter.resumeHuecos();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		// Stops the pull-to-refresh spinner and its animation so a paused fragment does not keep
		// an indicator running.
		if (refreshContainer != null) {
			refreshContainer.setRefreshing(false);
			refreshContainer.destroyDrawingCache();
			refreshContainer.clearAnimation();
		}
		if (mAdapter != null) {
			mAdapter.pauseHuecos();
		}

		super.onPause();
	}

	@Override
	public void onDetach() {
		mOnUEBlockItemClickListener = null;
		super.onDetach();
		mListener = null;
	}

	@Override
	public void onDestroy() {
		// Dropping the adapter makes the lifecycle calls that check for null skip it after
		// destruction.
		mAdapter = null;
		super.onDestroy();
	}

	@Override
	public void refreshDataChildren() {
		launchCMSTask();
	}

	@Override
	public void onRefresh() {
		// Resetting the flag lets the first YouTube widget autoplay again after the reload, and
		// the old player is released first.
		mYoutubeAutoPlayed = false;
		if (mYoutubeCellViewHolder instanceof YoutubeCellViewHolder) {
			((YoutubeCellViewHolder) mYoutubeCellViewHolder).release(this);
		}

		// The shared CustomViewViewHolder state is cleared only when flex or premium widgets
		// exist. The HtmlWidget view cache is cleared every time, so widgets render afresh.
		if ((menuItem.getFlexWidgets() != null && !menuItem.getFlexWidgets().isEmpty())
				|| (menuItem.getModuloPremiumWidgets() != null && !menuItem.getModuloPremiumWidgets().isEmpty())) {
			CustomViewViewHolder.clear();
		}

		mCustomViewsMap.clear();
		refreshDataChildren();
	}

	@Override
	public void onNewsClick(int position, CMSItem item, View view) {
		onCMSItemSelected(position, view);
	}

	@Override
	public void onSectionLinkClick(SectionLink sectionLink) {
		onSectionLinkSelected(sectionLink);
	}

	@Override
	public void onContinuousNavigationRefresh() {
		launchCMSContinuousNavigation();
	}

	@Override
	protected int getLayoutToLoad() {
		return R.layout.fragment_ue_cms_list;
	}

	/**
	 * Rounds corners with a 4dp radius converted to pixels: at density 2.0 the radius is 8px. One
	 * instance is shared by every news, opinion, album and custom-view holder.
	 */
	protected ViewOutlineProvider createImageOutlineProvider() {
		return new ViewOutlineProvider() {
			@Override
			public void getOutline(View view, Outline outline) {
				Resources resources = getResources();
				float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
						resources.getDisplayMetrics());
				outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
			}
		};
	}

	protected RecyclerView.LayoutManager getLayoutManager() {
		return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
	}

	protected int getProgresLayoutResource() {
		return R.layout.ue_list_empty;
	}

	protected int getErrorLayoutResource() {
		return R.layout.ue_list_error;
	}

	/**
	 * getResourceId returns NO_VALUE when the theme does not define the attribute. The TypedArray
	 * must be recycled after reading.
	 */
	protected int getColorSchemeResources() {
		int[] attribute = new int[]{R.attr.colorAccent};
		if (getActivity() == null)
			return NO_VALUE;
		TypedArray array = getActivity().getTheme().obtainStyledAttributes(attribute);
		int resourceId = array.getResourceId(0, NO_VALUE);
		array.recycle();
		return resourceId;
	}

	/**
	 * Same lookup as getColorSchemeResources, but for colorPrimary, used as the spinner
	 * background.
	 */
	protected int getProgressBackgroundColor() {
		int[] attribute = new int[]{R.attr.colorPrimary};
		if (getActivity() == null)
			return NO_VALUE;
		TypedArray array = getActivity().getTheme().obtainStyledAttributes(attribute);
		int resourceId = array.getResourceId(0, NO_VALUE);
		array.recycle();
		return resourceId;
	}

	/**
	 * Without a context no decoration is returned and onCreateView adds none.
	 */
	protected RecyclerView.ItemDecoration getItemDecorator() {
		if (getContext() != null) {
			return new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, getColorDividerResource(), getDividerHeight());
		}
		return null;
	}

	protected int getColorDividerResource() {
		if (getActivity() == null)
			return NO_VALUE;
		int[] attribute = new int[]{R.attr.colorAccent};
		TypedArray array = getActivity().getTheme().obtainStyledAttributes(attribute);
		int resourceId = array.getResourceId(0, NO_VALUE);
		array.recycle();
		return resourceId;
	}

	/**
	 * One dp in pixels, truncated: density 2.75 gives 2px, and 0.75 gives 0px.
	 */
	protected int getDividerHeight() {
		return getActivity() == null ? 0 : (int) getActivity().getResources().getDisplayMetrics().density;
	}

	/**
	 * The adapter position counts ad slots and custom views, so getOriginalItemPosition maps it
	 * back to an index in mCMSList, -1 when the row is not a feed item. Section links are checked
	 * first. Otherwise a supported item goes to the listener with its filtered sublist, and any
	 * other item opens its URL either externally or in a Custom Tab, with a plain ACTION_VIEW
	 * intent as fallback.
	 */
	protected void onCMSItemSelected(int position, @Nullable View view) {
		int itemPositionAux = mAdapter.getOriginalItemPosition(position);
		final SectionLink sectionLinkClicked = SectionLinkUtils.Companion.getSectionLinkOrNull(itemPositionAux, mCMSList.getCMSListItems(), mCustomViews);

		if (sectionLinkClicked != null) {
			onSectionLinkClick(sectionLinkClicked);
		} else {
			if (itemPositionAux != -1 && mCMSList != null) {
				CMSItem item = mCMSList.get(itemPositionAux);
				String url;

				// Redirect items open their redirect link instead of their own link.
				if (item.isRedireccion()) {
					url = item.getLinkRedireccion();
				} else {
					url = item.getLink();
				}

				if (mListener != null && isCMSItemSoportado(item)) {
					CMSList listSoportados = getItemSoportados(itemPositionAux);
					// The sublist can start up to three items before the clicked one, so this
					// index often differs from itemPositionAux.
					int position2 = listSoportados.indexOf(item);
					mListener.onCMSIndexClicked(listSoportados, position2, view);
				} else {
					if (getActivity() != null) {
						if (checkOpenInWebExternaly(url)) {
							openExternaly(addCustomParamsToURL(url));
						} else {
							Utils.openOnChromeCustomTab(getActivity(), addCustomParamsToURL(url), new CustomTabActivityHelper.CustomTabFallback() {
								@Override
								public void openUri(Activity activity, Uri uri) {
									Intent intent = new Intent(Intent.ACTION_VIEW, uri);
									startActivity(intent);
								}

								@Override
								public String getCustomAction() {
									return CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION;
								}
							});
						}
					}
				}
			}
		}
	}

	/**
	 * Example with the filter on, 20 items, item 10 clicked and a max binder size of 5: the scan
	 * starts at 7 and collects supported items until 5 are taken, i.e. 7–11 when all are
	 * supported. With the filter off, the full list is returned, including unsupported items.
	 */
	private CMSList getItemSoportados(int itemSelected) {
		CMSList list = new CMSList();
		if (isNewsFilterActive) {
			int numberMaxElements = getMaxLimitElements(mCMSList.size());
			ArrayList<CMSItem> cmsListItems = mCMSList.getCMSListItems();
			int init = 0;
			if (itemSelected >= LIMIT_PREVIOUS_NEWS_NAVIGATION) {
				init = itemSelected - LIMIT_PREVIOUS_NEWS_NAVIGATION;
			}
			if (cmsListItems != null) {
				for (int i = init; i < cmsListItems.size(); i++) {
					CMSItem item = cmsListItems.get(i);
					if (isCMSItemSoportado(item)) {
						list.add(item);
						if (list.size() == numberMaxElements) {
							break;
						}
					}
				}
			}
		} else {
			if (mCMSList.getCMSListItems() != null) {
				list.addAll(mCMSList.getCMSListItems());
			}
		}
		return list;
	}

	/**
	 * Reads max_binder_size from the master config with "0" as default. Values ≤ 0, values ≥ the
	 * list size, and unparsable text all give the list size. For example "5" with 20 items gives
	 * 5, and "50" gives 20.
	 */
	private int getMaxLimitElements(int numberNewsCMSList) {
		int numberMax = numberNewsCMSList;
		try {
			String maxLimitNewNavigation = UEMaster.getMaster(getContext()).getConfigExtraParam(KEY_MAX_BINDER_SIZE, "0");
			numberMax = Integer.parseInt(maxLimitNewNavigation);
			if (numberMax <= 0 || numberMax >= numberNewsCMSList)
				numberMax = numberNewsCMSList;
		} catch (Exception e) {
			// Falls back to the size of the list
		}
		return numberMax;
	}

	/**
	 * Each call builds a new adapter from the current list, the cached slot list, the custom views
	 * and the shifted ad positions, then wraps it with headers and footers. Repeated populates
	 * therefore replace the adapter rather than update it.
	 */
	protected void configureAdapter() {
		if (mCMSList == null) {
			return;
		}
		mAdapter = getArrayAdapter(getActivity(),
				menuItem.getId(),
				mCMSList.getCMSListItems(),
				loadHuecosList(),
				getCustomViews(),
				getHuecosPositionsWithCustomViews());
		wrapperRecyclerAdapter = new WrapperRecyclerAdapter(getHeaders(), getFooters(), mAdapter);
		mCMSItemRecyclerView.setAdapter(wrapperRecyclerAdapter);
		initRecyclerViewScrollListener(mCMSItemRecyclerView);
	}

	/**
	 * A null or empty list shows the error view. Otherwise the adapter is built first, and
	 * analytics and ad loading start only if the fragment is visible; fragmentIsVisibleToUser
	 * covers them later. Timelines are checked on every successful populate.
	 */
	protected void populateCMSList() {
		if (mCMSList != null && mCMSList.size() > 0) {
			loadChips();
			configureAdapter();
			showContentView();
			dataLoaded = true;
			if (getUserVisibleHint()) {
				Utils.logd(TAG, "populateCMSList: visibleHint=true > se llama a check analitica y huecos - Portadilla: "
						+ getIdMenu());
				checkAnalitica();

				checkHuecos();
			} else {
				Utils.logd(TAG, "populateCMSList: visibleHint=false > no hacemos nada - Portadilla: "
						+ getIdMenu());
			}
			TimelineManage.Companion.checkTimeLines(mCMSList, timelineListener);
		} else {
			showErrorView();
		}
	}

	/**
	 * Existing chips are removed before adding, so repeated populates do not duplicate them. A
	 * chip click is handled as a section-link click. When a chip becomes checked, the row scrolls
	 * it to the left edge, posted so that its layout position is current.
	 */
	private void loadChips() {
		if (chipScroll == null || chipGroup == null)
			return;
		if (menuItem.getChips() == null || menuItem.getChips().isEmpty()) {
			chipScroll.setVisibility(View.GONE);
			return;
		}

		chipScroll.setVisibility(View.VISIBLE);
		chipGroup.removeAllViews();

		for (SectionLink sLink : menuItem.getChips()) {
			Chip chip = (Chip) View.inflate(chipGroup.getContext(), R.layout.cms_item_chip, null);
			chip.setText(sLink.getText());
			chip.setTag(sLink.getText());
			chip.setOnClickListener((View v) -> {
				onSectionLinkClick(sLink);
			});

			chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
				if (isChecked) {
					chipGroup.post(() -> chipScroll.smoothScrollTo(buttonView.getLeft() - buttonView.getPaddingLeft(), buttonView.getTop()));
				}
			});

			chipGroup.addView(chip);
		}

		chipGroup.invalidate();
	}

	/**
	 * Does nothing unless isReturnToTopButtonAvailable, which is false by default. The button
	 * shows once the first visible position exceeds getScrollButtonCounter: with the default 15,
	 * position 16 shows it and 15 hides it. A click hides it, sets mIsScrollingToTop and
	 * smooth-scrolls to the top.
	 */
	public void loadReturnToTopButton(View view) {
		if (isReturnToTopButtonAvailable()) {
			mScrollToTopButton = view.findViewById(R.id.btn_scroll_to_top);
			if (mScrollToTopButton != null) {
				mScrollToTopButton.setOnClickListener((View v) -> {
					mIsScrollingToTop = true;
					sendScrollToTopAnalytics();
					mScrollToTopButton.setVisibility(View.GONE);
					mCMSItemRecyclerView.smoothScrollToPosition(0);
				});
			}

			mCMSItemRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);
					if (mScrollToTopButton != null) {
						RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
						if (layoutManager instanceof LinearLayoutManager) {
							LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
							int firstCompletlyVisible = llm.findFirstVisibleItemPosition();

							if (firstCompletlyVisible > getScrollButtonCounter()) {
								if (!mIsScrollingToTop) {
									mScrollToTopButton.setVisibility(View.VISIBLE);
								}
							} else {
								mScrollToTopButton.setVisibility(View.GONE);
							}
						}
					}
				}

				@Override
				public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
					super.onScrollStateChanged(recyclerView, newState);
					if (newState == RecyclerView.SCROLL_STATE_IDLE) {
						if (mIsScrollingToTop) {
							mIsScrollingToTop = false;
						}
					}
				}
			});
		}
	}

	@Override
	public void fragmentIsVisibleToUser() {
		if (dataLoaded) {
			Utils.logd(TAG, "fragmentIsVisibleToUser: fragmento pasa a visible, se reenvia analitica y publi - Portadilla: "
					+ getIdMenu());
			analiticaTracked = false;
			checkAnalitica();
			if (mStartLoadHuecosPending) {
				checkHuecos();
			} else {
				if (mAdapter != null) {
					mAdapter.resumeHuecos();
				}
				reloadAds();
			}
		} else if (!autoLoad && mCMSList != null && mCMSList.size() > 0) {
			addSectionLinks();
			populateCMSList();
		}
	}

	private void checkHuecos() {
		if (getUserVisibleHint()) {
			startLoadHuecos();
		}
	}

	/**
	 * Dropping the cached slot list and re-initialising the adapter with the same feed makes
	 * getHuecosList provide fresh slots.
	 */
	protected void reloadAds() {
		if (reloadAdsWhenVisibilityChanges()) {
			mListHuecos = null;
			updateCMSList(getCMSList());
		}
	}

	protected void checkAnalitica() {
		if (!analiticaTracked) {
			Utils.logd(TAG, "checkAnalitica: ANALITICA START - Portadilla: "
					+ getIdMenu());
			sendAnalytics();
			analiticaTracked = true;
		}
	}

	/**
	 * Sends the GfK impression only when an analytics interface and a list exist. The survey check
	 * runs either way, with a null section id when there is no list.
	 */
	public void sendAnalytics() {
		if (UECoreManager.Companion.getInstance().getAnalyticInterface() != null && mCMSList != null) {
			UECoreManager.Companion.getInstance().getAnalyticInterface().trackGfkImpression(mCMSList.getIdSeccion());
		}
		checkAvailableSurvey(mCMSList != null ? mCMSList.getIdSeccion() : null);
	}

	/**
	 * A BlankElement is appended only while more follow-up feeds remain, so the last page gets no
	 * "load more" row. The adapter is re-initialised with the new list.
	 */
	protected void populateNavigationContinuousList(CMSList cmsList) {
		if (!navegacionContinuaMenuItems.isEmpty()) {
			//Añadimos el bloque de incremento de navegación continua.
			cmsList.add(new BlankElement());
		}
		mCMSList = cmsList;
		if (mAdapter != null) {
			mAdapter.updateList(cmsList.getCMSListItems());
			mAdapter.notifyDataSetChanged();
		}
	}

	protected void updateCMSList(CMSList cmsList) {
		mCMSList = cmsList;
		if (mAdapter != null) {
			mAdapter.updateList(cmsList.getCMSListItems());
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		Utils.logd(TAG, "setUserVisibleHint: visible:" + String.valueOf(isVisibleToUser) + " - itemLoaded:" + String.valueOf(dataLoaded)
				+ " - Portadilla: " + getIdMenu());
		super.setUserVisibleHint(isVisibleToUser);
	}

	/**
	 * Returns the menu id only when the menu item has a JSON URL, otherwise an empty string. It is
	 * used only in log lines.
	 */
	protected String getIdMenu() {
		if (menuItem != null && !TextUtils.isEmpty(menuItem.getUrlJSON())) {
			return menuItem.getId();
		} else {
			return "";
		}
	}


	public CMSList getCMSList() {
		return mCMSList;
	}

	public void setCMSList(CMSList cmsList) {
		mCMSList = cmsList;
	}

	public NavegacionContinuaMenuItem getCurrentContinuousNavigationItem() {
		return mCurrentContinuousNavigationItem;
	}

	public void setCurrentContinuousNavigationItem(NavegacionContinuaMenuItem navegacionContinuaMenuItem) {
		mCurrentContinuousNavigationItem = navegacionContinuaMenuItem;
	}

	public MenuItem getMenuItem() {
		return menuItem;
	}

	public void setMenuItem(MenuItem menuItem) {
		this.menuItem = menuItem;
	}

	/**
	 * Uses the JSON URL when present, otherwise the plain URL. With no menu item or both URLs
	 * empty, it returns without changing the views, so the progress view stays. An empty body or a
	 * failed request shows the error view.
	 */
	protected void launchCMSTask() {
		final String url = menuItem != null
				? (TextUtils.isEmpty(menuItem.getUrlJSON()) ? menuItem.getUrl() : menuItem.getUrlJSON())
				: "";
		if (TextUtils.isEmpty(url)) {
			return;
		}
		final ConnectionDataInterface dataInterface = UECoreManager.Companion.getInstance().getConnectionsDataInterface();
		dataInterface.getStringRequest(url, true, new ConnectionsInterface() {
			@Override
			public void onSuccess(String json) {
				if (!TextUtils.isEmpty(json)) {
					// The block-types document is fetched after the feed. If that fetch fails,
					// parsing goes ahead with null types instead of failing the load.
					String urlTypesBlock = UEMaster.getMaster(getContext()).getEdition().getUrlTypesBlocks();
					if (!TextUtils.isEmpty(urlTypesBlock)) {
						dataInterface.getStringRequest(urlTypesBlock, true, new ConnectionsInterface() {
							@Override
							public void onSuccess(String jsonTypesBlock) {
								finish(json, url, jsonTypesBlock);
							}

							@Override
							public void onError(String message) {
								Log.d(TAG, "onError request urlTypesBlocks: " + urlTypesBlock);
								finish(json, url, null);
							}
						});
					} else {
						finish(json, url, null);
					}
				} else {
					showErrorView();
				}
			}

			@Override
			public void onError(String mensaje) {
				showErrorView();
			}
		});
	}

	/**
	 * The parser format follows the URL: a URL ending in ".xml" is parsed as XML, and anything
	 * else as JSON.
	 */
	private void finish(String json, String url, String jsonTypes) {
		CMSList list = backgroundListService(json, jsonTypes, url.endsWith(".xml") ? UECMSParser.TypeService.XML : UECMSParser.TypeService.JSON);
		finishListService(list);
	}

	/**
	 * Runs once per page while mIsNavContinuaStarted is set. The trailing BlankElement is removed
	 * before fetching so the "load more" row does not stay in the middle of the list.
	 */
	protected void launchCMSContinuousNavigation() {
		if (!mIsNavContinuaStarted) {
			mIsNavContinuaStarted = true;
			if (getCMSList() != null && !getCMSList().isEmpty() && getCMSList().get(getCMSList().size() - 1) instanceof BlankElement) {
				getCMSList().remove(getCMSList().size() - 1);
			}
			mCurrentContinuousNavigationItem = null;
			loadNextContinuousNavigation();
		}
	}

	/**
	 * Pops the next feed and downloads it. A network error moves on to the following feed. When
	 * the stack is empty, nothing happens and the started flag set by
	 * launchCMSContinuousNavigation stays set.
	 */
	public void loadNextContinuousNavigation() {
		if (!navegacionContinuaMenuItems.isEmpty()) {
			mCurrentContinuousNavigationItem = navegacionContinuaMenuItems.pop();
			final ConnectionDataInterface dataInterface = UECoreManager.Companion.getInstance().getConnectionsDataInterface();
			if (dataInterface != null) {
				dataInterface.getStringRequest(mCurrentContinuousNavigationItem.getUrl(), true, new ConnectionsInterface() {
					@Override
					public void onSuccess(String json) {
						String urlTypesBlock = UEMaster.getMaster(getContext()).getEdition().getUrlTypesBlocks();
						if (!TextUtils.isEmpty(urlTypesBlock)) {
							dataInterface.getStringRequest(urlTypesBlock, true, new ConnectionsInterface() {
								@Override
								public void onSuccess(String jsonTypesBlock) {
									finishLoadContinuousNavigation(json, jsonTypesBlock);
								}

								@Override
								public void onError(String message) {
									finishLoadContinuousNavigation(json, null);
								}
							});
						} else {
							finishLoadContinuousNavigation(json, null);
						}
					}

					@Override
					public void onError(String mensaje) {
						loadNextContinuousNavigation();
					}
				});
			}
		}
	}

	/**
	 * The parse receives the current list as listaAntigua, numElementos as the item count, and the
	 * filter flag parsed from text (only "true" in any case gives true). A non-empty result
	 * replaces the displayed list entirely. A null or empty result moves on to the next feed.
	 */
	private void finishLoadContinuousNavigation(String json, String jsonTypes) {
		if (mCurrentContinuousNavigationItem != null) {
			CMSList cmsListNew = parseList(json,
					jsonTypes,
					!TextUtils.isEmpty(mCurrentContinuousNavigationItem.getUrl())
							&& mCurrentContinuousNavigationItem.getUrl().endsWith(".xml") ?
							UECMSParser.TypeService.XML:
							UECMSParser.TypeService.JSON,
					getRulesJson(false),
					getRulesJson(true),
					mCurrentContinuousNavigationItem.getNumElementos(),
					Boolean.parseBoolean(mCurrentContinuousNavigationItem.getmFiltrarAutomaticas()),
					getCMSList() != null ? getCMSList() : new CMSList());
			if (cmsListNew != null && !cmsListNew.isEmpty()) {
				mIsNavContinuaStarted = false;
				if (isAdded()) {
					populateNavigationContinuousList(cmsListNew);
					if (refreshContainer != null) {
						// The spinner is stopped after 500 ms; showErrorView and finishListService
						// use the same delay.
						refreshContainer.postDelayed(() -> refreshContainer.setRefreshing(false), 500);
					}
				}
			} else {
				loadNextContinuousNavigation();
			}
		}
	}

	/**
	 * XML feeds use a parser built without the atom flags, while JSON reads both from the master.
	 * isRedireccionAllowed is negated before being passed, so the default false passes true.
	 */
	protected CMSList parseItem(String json, String jsonTypesBlock, UECMSParser.TypeService typeService, String rules, String rulesAutoplay) {
		switch (typeService) {
			case XML:
				return UECMSParser.getInstance(UECMSParser.TypeService.XML, false, false).parseList(json, jsonTypesBlock, !isRedireccionAllowed(), rules, rulesAutoplay);
			case JSON:
			default:
				boolean useAtomos = UEMaster.isUseAtomos(getContext());
                boolean useAtomosAds = UEMaster.isUseAtomosAds(getContext());
				return UECMSParser.getInstance(UECMSParser.TypeService.JSON, useAtomos, useAtomosAds).parseList(json, jsonTypesBlock, !isRedireccionAllowed(), rules, rulesAutoplay);
		}
	}

	protected CMSList parseList(String json,
						   String jsonTypesBlock,
						   UECMSParser.TypeService typeService,
						   String rules,
						   String rulesAutoplay,
						   int cantidad,
						   boolean filtrarAutomaticas,
						   CMSList listaAntigua) {
		switch (typeService) {
			case XML:
				// XML pages are parsed without the block-types document, even when one was
				// downloaded.
				return UECMSParser.getInstance(UECMSParser.TypeService.XML, false, false).parseList(json, null, !isRedireccionAllowed(), cantidad, filtrarAutomaticas, rules, rulesAutoplay, listaAntigua);
			case JSON:
			default:
				boolean useAtomos = UEMaster.isUseAtomos(getContext());
                boolean useAtomosAds = UEMaster.isUseAtomosAds(getContext());
				return UECMSParser.getInstance(UECMSParser.TypeService.JSON, useAtomos, useAtomosAds).parseList(json, jsonTypesBlock, !isRedireccionAllowed(), cantidad, filtrarAutomaticas, rules, rulesAutoplay, listaAntigua);
		}
	}

	/**
	 * Both rule strings are null by default. false asks for the normal rules and true for the
	 * autoplay rules.
	 */
	protected String getRulesJson(boolean isAutoplay) {
		return null;
	}

	public boolean isTheSameItem(@Nullable MenuItem itemNew) {
		return (itemNew != null && menuItem != null && itemNew.equals(menuItem));
	}

	public void setIsNewFilterActive(boolean isAutomaticNewsFilterActive) {
		this.isNewsFilterActive = isAutomaticNewsFilterActive;
	}

	/**
	 * Returning true makes each return to visibility re-fetch the ad slots through reloadAds.
	 */
	protected boolean reloadAdsWhenVisibilityChanges() {
		return true;
	}

	/**
	 * Pushes from the last entry to the first, so for [A, B, C] pop returns A, then B, then C. It
	 * also assigns the field itself and returns null when the menu item has no follow-up feeds.
	 */
	protected Stack<NavegacionContinuaMenuItem> fillNavegacionContinuaQueue(MenuItem menuItem) {
		if (menuItem != null && menuItem.getNavegacionContinuaMenuItem() != null && menuItem.getNavegacionContinuaMenuItem().length != 0) {
			navegacionContinuaMenuItems = new Stack<>();
			for (int i = menuItem.getNavegacionContinuaMenuItem().length - 1; i >= 0; i--) {
				navegacionContinuaMenuItems.push(menuItem.getNavegacionContinuaMenuItem()[i]);
			}
			return navegacionContinuaMenuItems;
		}
		return null;
	}

	/**
	 * Rebuilding the stack here makes a full reload restart continuous navigation from the first
	 * follow-up feed.
	 */
	protected CMSList backgroundListService(String json, String jsonTypesBlock, UECMSParser.TypeService typeService) {
		navegacionContinuaMenuItems = fillNavegacionContinuaQueue(menuItem);
		return parseItem(json, jsonTypesBlock, typeService, getRulesJson(false), getRulesJson(true));
	}

	/**
	 * Fills mCMSList from JSON already at hand, without the block-types document. onCreateView
	 * then populates it instead of downloading.
	 */
	protected void parsePreloadedJSONData(String json) {
		mCMSList = parseItem(json, null, UECMSParser.TypeService.JSON, getRulesJson(false), getRulesJson(true));
	}

	/**
	 * Does nothing with a null result or a detached fragment beyond clearing the running flag.
	 * Otherwise it resets the ad and analytics flags so the new content is tracked, and populates
	 * now only if autoLoad is on or the fragment is visible; fragmentIsVisibleToUser handles the
	 * rest.
	 */
	protected void finishListService(CMSList cmsList) {
		if (isAdded() && cmsList != null) {
			if (menuItem.getNavegacionContinuaMenuItem() != null && menuItem.getNavegacionContinuaMenuItem().length > 0) {
				//Añadimos el bloque de incremento de navegación continua.
				cmsList.add(new BlankElement());
			}
			mCMSList = cmsList;
			mStartLoadHuecosPending = true;
			analiticaTracked = false;
			if (autoLoad || getUserVisibleHint()) {
				addSectionLinks();
				populateCMSList();
			}
			if (refreshContainer != null) {
				refreshContainer.postDelayed(() -> refreshContainer.setRefreshing(false), 500);
			}
		}
		mIsAsynctaskRunning = false;
	}

	protected void showErrorView() {
		if (refreshContainer != null) {
			refreshContainer.postDelayed(() -> refreshContainer.setRefreshing(false), 500);
		}
		Utils.changeVisibility(getContext(), errorView, progressView);
	}

	/**
	 * Hides the list and clears the refresh spinner while the progress layout is shown.
	 */
	protected void showProgressView() {
		refreshContainer.setRefreshing(false);
		mCMSItemRecyclerView.setVisibility(View.GONE);
		Utils.changeVisibility(getContext(), progressView, errorView);
	}

	protected void showContentView() {
		mCMSItemRecyclerView.setVisibility(View.VISIBLE);
		progressView.setVisibility(View.GONE);
		Utils.changeVisibility(getContext(), refreshContainer, errorView, progressView);
	}

	/**
	 * A null result from getHuecosList is not cached, so every call asks again until a list is
	 * returned.
	 */
	@Nullable
	protected List<HUECO> loadHuecosList() {
		if (mListHuecos == null) {
			mListHuecos = getHuecosList();
		}
		return mListHuecos;
	}

	@Nullable
	protected List<HUECO> getHuecosList() {
		return null;
	}

	/**
	 * Built once and then reused. The order is section links, flex, HTML, video and premium
	 * widgets, then blogs, stories, most-read and latest-news blocks. The order matters because
	 * fillListWithCustomViews inserts them one after another by position.
	 */
	protected List<CustomView> getCustomViews() {

		if (mCustomViews != null)
			return mCustomViews;

		mCustomViews = new ArrayList<>();

		if (menuItem.getSectionLinks() != null && !menuItem.getSectionLinks().isEmpty())
			mCustomViews.addAll(menuItem.getSectionLinks());

		if (menuItem.getFlexWidgets() != null && !menuItem.getFlexWidgets().isEmpty()) {
			mCustomViews.addAll(menuItem.getFlexWidgets());
		}

		if (menuItem.getHtmlWidgets() != null && !menuItem.getHtmlWidgets().isEmpty()) {
			mCustomViews.addAll(menuItem.getHtmlWidgets());
		}

		if (menuItem.getVideoWidgets() != null && !menuItem.getVideoWidgets().isEmpty()) {
			mCustomViews.addAll(menuItem.getVideoWidgets());
		}

		if (menuItem.getModuloPremiumWidgets() != null && !menuItem.getModuloPremiumWidgets().isEmpty()) {
			mCustomViews.addAll(menuItem.getModuloPremiumWidgets());
		}

		if (menuItem.getBlogsWidget() != null) {
			mCustomViews.add(menuItem.getBlogsWidget());
		}

		if (menuItem.getStoriesWidget() != null) {
			mCustomViews.add(menuItem.getStoriesWidget());
		}

		if (menuItem.getBloqueMasLeidos() != null && !menuItem.getBloqueMasLeidos().isEmpty())
			mCustomViews.addAll(menuItem.getBloqueMasLeidos());

		if (menuItem.getBloqueUltimaHora() != null && !menuItem.getBloqueUltimaHora().isEmpty())
			mCustomViews.addAll(menuItem.getBloqueUltimaHora());

		return mCustomViews;
	}

	/**
	 * Each section link not marked as full-width image becomes a NoticiaItem inserted into
	 * mCMSList at the link's position. It gets the dark-theme image when one exists and has no
	 * favourite option. A link is dropped when its position is not below the current size:
	 * position 10 in an 8-item list is skipped. Earlier inserts shift later ones.
	 */
	private void addSectionLinks() {
		if (menuItem.getSectionLinks() != null && !menuItem.getSectionLinks().isEmpty() && mCMSList.getCMSListItems() != null) {
			for (SectionLink sectionlink : menuItem.getSectionLinks()) {
				if (sectionlink.isImageFullContainer()) continue;
				NoticiaItem noticiaItem = new NoticiaItem();
				noticiaItem.setTitulo(sectionlink.getTitle());
				noticiaItem.setCintillo(sectionlink.getCintillo());
				noticiaItem.setFavAvailable(false);
				MultimediaImage multimedia = new MultimediaImage();
				multimedia.setUrl(sectionlink.getImageUrl());

				if (Utils.isDarkTheme(getContext()) && sectionlink.getImageUrlDark() != null) {
					multimedia.setUrl(sectionlink.getImageUrlDark());
				} else {
					multimedia.setUrl(sectionlink.getImageUrl());
				}

				HashMap<String, Multimedia> multimediaList = new HashMap<>();
				// The same key is used for the map entry and the thumbnail key, so the item's
				// thumbnail lookup finds this image.
				multimediaList.put("123", multimedia);
				noticiaItem.setThumbnailKey("123");
				noticiaItem.setMultimedia(multimediaList);

				if (mCMSList.getCMSListItems().size() > sectionlink.getPosition())
					mCMSList.getCMSListItems().add(sectionlink.getPosition(), noticiaItem);
			}
		}
	}

	@CallSuper
	protected void onSectionLinkSelected(SectionLink sectionLink) {

	}

	/**
	 * Starts the adapter's slot loading at most once per pending request. When the slot list or
	 * the adapter is missing, the request stays pending for a later checkHuecos.
	 */
	@CallSuper
	public void startLoadHuecos() {
		if (mListHuecos != null && mAdapter != null) {
			if (mStartLoadHuecosPending) {
				Utils.logd(TAG, "startLoadHuecos: CARGA HUECOS - Portadilla: "
						+ getIdMenu());
				mAdapter.startLoadHuecos();
				mStartLoadHuecosPending = false;
			}
		} else {
			Utils.logd(TAG, "startLoadHuecos: No se han cargado - Portadilla: "
					+ getIdMenu());
			mStartLoadHuecosPending = true;
		}
	}

	/**
	 * Empty slot hooks that the adapter forwards to, for subclasses to fill in.
	 */
	@CallSuper
	protected void startLoadHueco(View view, HUECO hueco) {

	}

	@CallSuper
	protected void resumeHueco(View view) {

	}

	@CallSuper
	protected void pauseHueco(View view) {

	}

	@CallSuper
	protected void sendMessage(Exception e) {

	}

	/**
	 * UEBlock items are typed by their assigned block before any other check. NoticiaItem items
	 * with type "opinion" or "cronica" get their own types, and null or unmatched items count as
	 * TYPE_NOTICIA.
	 */
	@CallSuper
	protected int getItemViewTypeCustomization(@Nullable CMSItem item, int position) {
		if (item == null)
			return TYPE_NOTICIA;

		if (item instanceof UEBlock) {
			return getViewTypeByAssignedBlock(item.getAssignedBlock());
		} else if (item instanceof NoticiaItem && TextUtils.equals(item.getType(), "opinion")) {
			return TYPE_OPINION;
		} else if (item instanceof NoticiaItem && TextUtils.equals(item.getType(), "cronica")) {
			return TYPE_CRONICA;
		} else if (item instanceof AlbumItem) {
			return TYPE_ALBUM;
		} else if (item instanceof BlankElement) {
			return TYPE_BLANK;
		}
		return TYPE_NOTICIA;
	}

	/**
	 * Fixed block names are matched ignoring case, so "flex_normal" gets the same type as
	 * "flex_horizontal_scroll". An active carousel entry from the master with an exact,
	 * case-sensitive name match then overrides that. Unknown names give 0, the same as
	 * TYPE_NOTICIA.
	 */
	@CallSuper
	protected int getViewTypeByAssignedBlock(String assignedBlock) {
		int viewType = 0;
		if ("row_carousel_marca_tv".equalsIgnoreCase(assignedBlock)) {
			viewType = 1501;
		} else if ("flex_horizontal_scroll".equalsIgnoreCase(assignedBlock)) {
			viewType = 1532;
		} else if ("flex_horizontal_fixed".equalsIgnoreCase(assignedBlock)) {
			viewType = 1533;
		} else if ("flex_normal".equalsIgnoreCase(assignedBlock)) {
			viewType = 1532;
		}
		if (UEMaster.isInitialized()) {
			for (UEBlockExtraInfo info : UEMaster.getMaster(getContext()).getEdition().getTypesCarousel()) {
				if (TextUtils.equals(info.getBlock(), assignedBlock) && info.getActive()) {
					viewType = info.isCanalesTV() ? 1501 : 1532;
					break;
				}
			}
		}
		return viewType;
	}

	@CallSuper
	protected int getViewTypeCount() {
		// Reported to the adapter through CMSListArrayAdapter.getViewTypeCount; subclasses that
		// add view types can raise it.
		return 8;
	}

	protected boolean hasToPreload(HUECO hueco) {
		return false;
	}

	protected boolean hasToRefreshHueco(HUECO hueco) {
		return false;
	}

	protected void reloadHueco(ViewGroup viewFrame, HUECO hueco) {
	}

	protected View getHuecoView(int index, HUECO hueco, ViewGroup huecoView) {
		return null;
	}

	protected boolean isHuecoLoaded(View view, HUECO hueco) {
		return false;
	}

	protected Integer[] getHuecosPositions() {
		return null;
	}

	/**
	 * Shifts each position in the array returned by getHuecosPositions, in place. A null array is
	 * passed through unchanged.
	 */
	protected Integer[] getHuecosPositionsWithCustomViews() {
		Integer positions[] = getHuecosPositions();
		List<CustomView> customViews = getCustomViews();
		if (customViews != null && !customViews.isEmpty() && positions != null) {
			for (int i = 0; i < positions.length; i++) {
				int position = positions[i];
				position = recalculatePositionWithCustomViews(position, customViews);
				positions[i] = position;
			}
		}
		return positions;
	}

	/**
	 * Recalculate position of the ad
	 * taking into account custom views add in a previous position to ad
	 * (customViews > ad)
	 */
	protected int recalculatePositionWithCustomViews(int positionAd, List<CustomView> customViews) {
		for (CustomView view : customViews) {
			if (view.getPosition() <= positionAd) {
				if (view.isContarParaDFP()) {//skip "when it is computable"
					continue;
				} else {
					positionAd++;
				}
			}
		}
		return positionAd;
	}

	/**
	 * Factory hook for subclasses. The constructor takes custom views before slots, the reverse of
	 * this method's parameters.
	 */
	protected CMSListArrayAdapter getArrayAdapter(Context context, String idMenu, List<CMSItem> items, List<HUECO> huecos,
												  List<CustomView> customViewsList,
												  Integer... customViewsBlock) {
		return new CMSListArrayAdapter(context,
				idMenu,
				items,
				customViewsList,
				huecos,
				CMSItem.class,
				getHuecosClass(),
				CustomView.class,
				customViewsBlock);
	}

	protected Class<HUECO> getHuecosClass() {
		return null;
	}

	protected boolean isCMSItemSoportado(CMSItem item) {
		return true;
	}

	protected boolean isTheSameSection(Object item, Object view) {
		return true;
	}

	/**
	 * An inner, non-static class so each callback can forward to the fragment method of the same
	 * name. Subclasses customise rows by overriding the fragment methods, not the adapter.
	 */
	public class CMSListArrayAdapter
			extends SectionablePublicidadWithCustomViewsAdapter<CMSItem, HUECO, CustomView> {

		public String  idSection;

		public CMSListArrayAdapter(Context context,
								   String idSection,
								   List<CMSItem> objects,
								   List<CustomView> customViewObjects,
								   List<HUECO> listHuecoObjects,
								   Class<CMSItem> itemClass,
								   Class<HUECO> huecoClass,
								   Class<CustomView> customViewClass,
								   Integer ... positions) {
			super(context,objects, listHuecoObjects, customViewObjects, itemClass, huecoClass, customViewClass, positions);
			this.idSection = idSection;
		}

		/**
		 * Views are inserted in list order, and each insert raises the size. With 5 objects, a
		 * view at 5 is skipped, but if an earlier view was already inserted (size 6) it is kept.
		 */
		@Override
		public List<Object> fillListWithCustomViews(List<Object> objects, List<CustomView> customViewObjects) {
			//Insertamos cada customView en su posicion de la lista
			if (customViewObjects != null) {
				for (CustomView view : customViewObjects) {
					if(objects.size() > view.getPosition()){
						objects.add(view.getPosition(), view);
					}
				}
			}
			return objects;
		}

		@Override
		public boolean isTheSameSectionCustomView(Object currentItem, Object itemOtherView) {
			// For author listings any non-null item counts as the same section, so the whole list
			// sits under the single author header.
			if (UECMSListFragment.this.getCMSList().getAuthor() != null) {
				// authorCMSList of different view types does not matter,
				// only if authorCMSList data is available (for listing author like section).
				return currentItem != null;
			} else {
				return UECMSListFragment.this.isTheSameSection(currentItem, itemOtherView);
			}
		}

		@Override
		public boolean isTheSameSection(CMSItem currentItem, CMSItem itemOtherView) {
			if (UECMSListFragment.this.getCMSList().getAuthor() != null) {
				// author of different view types does not matter,
				// only if authorCMSList data is available (for listing author like section).
				return currentItem != null;
			} else {
				return UECMSListFragment.this.isTheSameSection(currentItem, itemOtherView);
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType) {
			return UECMSListFragment.this.onCreateViewHolderItem(parent, viewType);
		}

		@Override
		public void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, CMSItem item) {
			UECMSListFragment.this.onBindViewHolderItem(holder, position, item);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent) {
			if (UECMSListFragment.this.getCMSList().getAuthor() != null) {
				return AuthorHeaderViewHolder.onCreateViewHolderSection(parent);
			} else {
				return UECMSListFragment.this.onCreateViewHolderSection(parent);
			}
		}

		@Override
		public void onBindViewHolderSection(RecyclerView.ViewHolder holder, int position, CMSItem section) {
			// The author header is bound first, and the fragment hook still runs for every section
			// holder.
			if (holder instanceof AuthorHeaderViewHolder) {
				AuthorHeaderViewHolder authorViewHolder = (AuthorHeaderViewHolder) holder;
				authorViewHolder.onBindViewHolderSection(UECMSListFragment.this.getCMSList().getAuthor());
			}
			UECMSListFragment.this.onBindViewHolderSection(holder, position, section, UECMSListFragment.this);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolderCustomView(ViewGroup parent) {
			return UECMSListFragment.this.onCreateViewHolderCustomView(parent);
		}

		@Override
		public void onBindViewHolderCustomView(RecyclerView.ViewHolder holder, int position, CustomView view) {
			// The cast requires onCreateViewHolderCustomView to return a CustomViewViewHolder; an
			// override returning anything else fails here.
			UECMSListFragment.this.onBindViewHolderCustomView((CustomViewViewHolder)holder, position, view, UECMSListFragment.this);
		}

		@Override
		public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
			super.onViewAttachedToWindow(holder);
			UECMSListFragment.this.onViewAttachedToWindow(holder);
		}

		@Override
		public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
			super.onViewDetachedFromWindow(holder);
			UECMSListFragment.this.onViewDetachedFromWindow(holder);
		}

		@Override
		public View getHuecoView(int index, HUECO hueco, ViewGroup huecoView) {
			return UECMSListFragment.this.getHuecoView(index, hueco, huecoView);
		}

		@Override
		public void pauseHueco(View view) {
			UECMSListFragment.this.pauseHueco(view);
		}

		@Override
		public void resumeHueco(View view) {
			UECMSListFragment.this.resumeHueco(view);
		}

		@Override
		public int getItemViewTypeCustomization(int position) {
			// Rows that are not feed items, such as slots and custom views, get NO_VALUE.
			return getItem(position) instanceof  CMSItem ? UECMSListFragment.this.getItemViewTypeCustomization((CMSItem) getItem(position), position) : NO_VALUE;
		}

		@Override
		public int getViewTypeCount() {
			return UECMSListFragment.this.getViewTypeCount();
		}

		@Override
		public void startLoadHueco(View view, HUECO hueco){
			UECMSListFragment.this.startLoadHueco(view, hueco);
		}

		@Override
		public void startLoadHuecos(){
			super.startLoadHuecos();
		}

		/**
		 * Re-runs the base init with the new items, the current slot list, the custom views and
		 * freshly shifted positions. It does nothing once the fragment has no context.
		 */
		private void updateList(List<CMSItem> objects) {
			if (UECMSListFragment.this.getContext() != null) {
				init(UECMSListFragment.this.getContext(), objects, loadHuecosList(), getCustomViews(), CMSItem.class, getHuecosClass(),
						CustomView.class, getHuecosPositionsWithCustomViews());
			}
		}

		@Override
		public boolean hasToPreload(HUECO hueco) {
			return UECMSListFragment.this.hasToPreload(hueco);
		}

		@Override
		public void reloadHueco(ViewGroup viewFrame, HUECO hueco) {
			UECMSListFragment.this.reloadHueco(viewFrame, hueco);
		}

		@Override
		public boolean isHuecoLoaded(View view, HUECO hueco) {
			return UECMSListFragment.this.isHuecoLoaded(view, hueco);
		}

		@Override
		public boolean hasToRefresh(HUECO hueco) {
			return UECMSListFragment.this.hasToRefreshHueco(hueco);
		}

		@Override
		public int getHeaderCount() {
			// Counts the fragment's headers, 0 when getHeaders returns null.
			List headers = UECMSListFragment.this.getHeaders();
			return headers != null ? headers.size() : 0;
		}

		@Override
		public void updateHuecosVisibility(RecyclerView recyclerView, int positionAux){
			super.updateHuecosVisibility(recyclerView, positionAux);
		}

		private List<CustomView> getCustomViews(){
			return UECMSListFragment.this.getCustomViews();
		}

		/**
		 * Returns -1 when the item is absent, per List.indexOf, and 0 if the lookup throws.
		 */
		public int getPositionOfElement(CMSItem item) {
			try{
				return objects.indexOf(item);
			}catch (Exception ex){
				return 0;
			}
		}
	}

	protected ArrayList<View> getFooters() {
		return null;
	}

	protected ArrayList<View> getHeaders() {
		return null;
	}

	protected RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent) {
		return null;
	}

	protected void onBindViewHolderSection(RecyclerView.ViewHolder holder, int position, CMSItem section, UECMSListInteractionListener listener) {
	}

	/**
	 * Album, opinion and blank types and block types get their own holders. Any other type, or a
	 * hook that returns null, falls back to the news holder.
	 */
	protected RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
			if (viewType == TYPE_ALBUM)
				viewHolder = onCreateViewHolderAlbumItem(parent, viewType);
			else if (viewType == TYPE_OPINION)
				viewHolder = onCreateViewHolderOpinionItem(parent, viewType);
			else if (viewType == TYPE_BLANK) {
				viewHolder = onCreateViewHolderBlackItem(parent);
			} else if (BlockViewUtils.Companion.isBlockViewType(viewType)) {
				viewHolder = onCreateViewHolderUEBlockItem(parent, viewType, mOnUEBlockItemClickListener);
			}
			if (viewHolder == null)
				return onCreateViewHolderNoticiaItem(parent, viewType);
			else
				return viewHolder;
	}

	protected RecyclerView.ViewHolder onCreateViewHolderUEBlockItem(ViewGroup parent, int viewType, OnUEBlockItemClickListener listener) {
		return CarouselPortadillaViewHolder.onCreate(parent, listener);
	}

	/**
	 * UEBlock items bind as blocks whatever the holder. Video holders, which come from
	 * getVideoWidgetView and are bound through bindVideoWidgetView, are checked before the plain
	 * opinion, news, album and blank holders.
	 */
	protected void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, CMSItem item) {
		if (item instanceof UEBlock) {
			onBindViewHolderUeBlockItem(holder, item, position);
		} else if (holder instanceof DailymotionCellViewHolder) {
			MultimediaVideo videoDailymotion = VideoUtils.Companion.getVideoDailymotion(item);
			if (videoDailymotion != null) {
				ElementDailymotion dailymotionData = new ElementDailymotion();
				dailymotionData.setVideoId(videoDailymotion.getId());
				onBindViewHolderDailymotionCell((DailymotionCellViewHolder) holder, position, dailymotionData, videoDailymotion);
			}
		} else if (holder instanceof YoutubeCellViewHolder) {
			MultimediaVideo videoYoutube = VideoUtils.Companion.getVideoYoutube(item);
			if (videoYoutube != null) {
				ElementYoutube youtubeData = new ElementYoutube();
				youtubeData.setVideoId(videoYoutube.getId());
				youtubeData.setAutoplay(videoYoutube.getAutoplay());
				onBindViewHolderYoutubeCell((YoutubeCellViewHolder) holder, position, youtubeData, videoYoutube, item);
			}
		} else if (holder instanceof GraphWebViewCellViewHolder) {
			// Twitch and Vimeo videos share the web-view holder, each mapped to its own
			// ElementWebViewGraph.
			MultimediaVideo videoTwitch = VideoUtils.Companion.getVideoTwitch(item);
			if (videoTwitch != null) {
				ElementWebViewGraph twitch = VideoUtils.Companion.mapToTwitchWebview(item.getCintillo(), item.getTitulo(), videoTwitch.getAutoplay(), videoTwitch.getId(), videoTwitch.getChannelId(), videoTwitch.getProvider());
				((GraphWebViewCellViewHolder) holder).onBindViewHolderWebViewCell(twitch, item, this, position);
			}

			MultimediaVideo videoVimeo = VideoUtils.Companion.getVideoVimeo(item);
			if (videoVimeo != null) {
				ElementWebViewGraph vimeo = VideoUtils.Companion.mapToVimeoWebview(item.getCintillo(), item.getTitulo(), videoVimeo.getAutoplay(), videoVimeo.getId(), videoVimeo.getProvider());
				((GraphWebViewCellViewHolder) holder).onBindViewHolderWebViewCell(vimeo, item, this, position);
			}
		} else if (holder instanceof OpinionViewHolder) {
			onBindViewHolderOpinionItem((OpinionViewHolder) holder, position, item, UECMSListFragment.this);
		} else if (holder instanceof NoticiaViewHolder) {
			onBindViewHolderNoticiaItem((NoticiaViewHolder) holder, position, item, UECMSListFragment.this);
		} else if (holder instanceof AlbumViewHolder) {
			onBindViewHolderAlbumItem((AlbumViewHolder) holder, position, item, UECMSListFragment.this);
		} else if (holder instanceof BlankViewHolder) {
			onBindViewHolderBlankItem((BlankViewHolder) holder, position, item, UECMSListFragment.this);
		}
	}

	protected void onBindViewHolderUeBlockItem(RecyclerView.ViewHolder holder, CMSItem item, int position) {
		if (holder instanceof CarouselPortadillaViewHolder) {
			((CarouselPortadillaViewHolder) holder).onBindViewHolder(item);
		}
	}

	protected void onBindViewHolderYoutubeCell(YoutubeCellViewHolder holder, int position, ElementYoutube element, MultimediaVideo video, CMSItem item) {
		// A click on the YouTube cell opens the given URL string with an ACTION_VIEW intent.
		holder.onBindViewHolderYoutubeCell(element, data -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data))));
	}

	protected void onBindViewHolderDailymotionCell(DailymotionCellViewHolder holder, int position, ElementDailymotion element, MultimediaVideo video) {
		// The fragment is the click listener, so taps reach onDailymotionVideoClick.
		holder.onBindViewHolderDailymotionCell(element, UECMSListFragment.this);
	}
	protected NoticiaViewHolder onCreateViewHolderNoticiaItem(ViewGroup parent, int viewType) {
		return NoticiaViewHolder.onCreate(parent);
	}

	protected void onBindViewHolderNoticiaItem(NoticiaViewHolder holder, int position, CMSItem item, UECMSListInteractionListener listener) {
		holder.onBind(position, item, outlineProvider, listener);
	}

	public void setTimelineListener(TimelineListener timelineListener) {
		this.timelineListener = timelineListener;
	}

	protected BlankViewHolder onCreateViewHolderBlackItem(ViewGroup parent) {
		return BlankViewHolder.onCreate(parent);
	}

	protected void onBindViewHolderBlankItem(BlankViewHolder holder, int position, CMSItem item, UECMSListContinuousNavigatioRefreshListener listener) {
		// The blank row gets the fragment as its listener; its refresh reaches
		// onContinuousNavigationRefresh and so launchCMSContinuousNavigation.
		holder.onBind(listener);
	}

	protected OpinionViewHolder onCreateViewHolderOpinionItem(ViewGroup parent, int viewType) {
		return OpinionViewHolder.onCreate(parent);
	}

	protected void onBindViewHolderOpinionItem(OpinionViewHolder holder, int position, CMSItem item, UECMSListInteractionListener listener) {
		holder.onBind(position, item, outlineProvider, listener);
	}

	protected AlbumViewHolder onCreateViewHolderAlbumItem(ViewGroup parent, int viewType) {
		return AlbumViewHolder.onCreate(parent);
	}

	protected void onBindViewHolderAlbumItem(AlbumViewHolder holder, int position, CMSItem item, UECMSListInteractionListener listener) {
		holder.onBind(position, item, outlineProvider, listener);
	}

	protected void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		if (holder instanceof UEViewHolder) {
			((UEViewHolder) holder).onViewAttachedToWindow();
		}
	}

	protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		if (holder instanceof UEViewHolder) {
			((UEViewHolder) holder).onViewDetachedFromWindow();
		}
	}

	protected CustomViewViewHolder onCreateViewHolderCustomView(ViewGroup parent) {
		CustomViewViewHolder holder = CustomViewViewHolder.onCreate(parent);
		// Premium status comes from the arguments read in onCreate.
		holder.setIsPremium(isPremium);
		return holder;
	}

	/**
	 * An HtmlWidget position already in the cache reattaches its saved child views. Otherwise the
	 * holder binds normally and its container's children are saved under that position. Two HTML
	 * widgets at the same position share one entry. Other widget types always bind from scratch.
	 */
	protected void onBindViewHolderCustomView(CustomViewViewHolder holder, int position, CustomView customView, UECMSListInteractionListener listener) {
		if (customView instanceof HtmlWidget) {
			if (mCustomViewsMap.containsKey(customView.getPosition())) {
				List<View> views = mCustomViewsMap.get(customView.getPosition());
				if (views != null) {
					holder.bindContainer(views);
					return;
				}
			}
			holder.onBind(menuItem.getIdAnalitica(), customView, outlineProvider, listener, mListener, UECMSListFragment.this);
			List<View> views = new ArrayList<>();
			for (int i = 0; i < holder.getContainer().getChildCount(); i++) {
				View v = holder.getContainer().getChildAt(i);
				views.add(v);
			}
			mCustomViewsMap.put(customView.getPosition(), views);
		}
		else {
			holder.onBind(menuItem.getIdAnalitica(), customView, outlineProvider, listener, mListener, UECMSListFragment.this);
		}
	}

	@Override
	public RecyclerView.ViewHolder getVideoWidgetView(VideoWidget videoWidget, ViewGroup parent) {
		if (videoWidget != null) {
			if (videoWidget.getVideoProvider().equalsIgnoreCase("youtube")) {
				// Only the first autoplaying YouTube widget per load starts by itself. The latch
				// is reset in onRefresh, and the holder is kept so it can be released or taken out
				// of fullscreen later.
				boolean autoplay = videoWidget.getAutoplay() & !mYoutubeAutoPlayed;
				if (autoplay) mYoutubeAutoPlayed = true;
				mYoutubeCellViewHolder = onCreateYoutubeCellViewHolder(parent, autoplay);
				return mYoutubeCellViewHolder;
			} else if (videoWidget.getVideoProvider().equalsIgnoreCase("dailymotion")) {
				// Providers other than YouTube and Dailymotion get no holder.
				return onCreateDailymotionCellViewHolder(parent, videoWidget.getAutoplay());
			}
		}
		return null;
	}

	@Override
	public void bindVideoWidgetView(RecyclerView.ViewHolder holder, int position, CMSItem item) {
		onBindViewHolderItem(holder, position, item);
	}

	@Override
	public void onVideoViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		if (holder instanceof UEViewHolder) {
			((UEViewHolder) holder).onViewAttachedToWindow();
		}
	}

	@Override
	public void onVideoViewDetachedToWindow(RecyclerView.ViewHolder holder) {
		if (holder instanceof UEViewHolder) {
			((UEViewHolder) holder).onViewDetachedFromWindow();
		}
	}

	/**
	 * Holder factories for subclasses to override.
	 */
	protected RecyclerView.ViewHolder onCreateYoutubeCellViewHolder(ViewGroup parent, boolean autoplay) {
		return YoutubeCellViewHolder.onCreateViewHolderYoutubeCell(parent);
	}

	protected RecyclerView.ViewHolder onCreateDailymotionCellViewHolder(ViewGroup parent, boolean autoplay) {
		return DailymotionCellViewHolder.onCreateViewHolderDailymotionCell(parent);
	}

	public boolean isYouTubePlayerFullscreen() {
		// Only the last YouTube holder created by getVideoWidgetView is checked.
		return mYoutubeCellViewHolder instanceof YoutubeCellViewHolder && ((YoutubeCellViewHolder) mYoutubeCellViewHolder).isYouTubePlayerFullscreen();
	}

	public void exitYouTubePlayerFullscreen() {
		if (mYoutubeCellViewHolder instanceof YoutubeCellViewHolder)
			((YoutubeCellViewHolder) mYoutubeCellViewHolder).exitYouTubePlayerFullscreen();
	}

	@Override
	public void onDailymotionVideoClick(String videoId) {
		UEMaster.getUeVideosInteractor().openExternalVideo(videoId, "dailymotion");
	}

	/**
	 * Defaults: nothing opens externally, and URLs pass through unchanged.
	 */
	protected boolean checkOpenInWebExternaly(String urlClean) {
		return false;
	}

	protected String addCustomParamsToURL(String urlOriginal) {
		return urlOriginal;
	}

	protected void openExternaly(String url) {
	}

	@Override
	public void onBlogWidgetItemClick(BlogItem blogItem) {
	}

	@Override
	public View onCreateViewStoriesWidget(StoriesWidget storiesWidget) {
		return null;
	}

	@Override
	public void onFlexWidgetItemClick(String url, String title) {
	}

	@Override
	public void onHtmlWidgetUrlClicked(String url, String title) {
	}

	@Override
	public void onPremiumWidgetItemClick(View view) {
	}

	/**
	 * First visible position the list must pass before the scroll-to-top button shows.
	 */
	protected int getScrollButtonCounter() {
		return 15;
	}

	protected void sendScrollToTopAnalytics() {

	}

	@Override
	public void scrollToTop() {
		if (mCMSItemRecyclerView != null)
			mCMSItemRecyclerView.scrollToPosition(0);
	}

	@Override
	public int getScrollPosition() {
		return mCMSItemRecyclerView != null ? mCMSItemRecyclerView.computeVerticalScrollOffset() : 0;
	}

	/**
	 * Set through setTimelineListener and passed, possibly as null, to
	 * TimelineManage.checkTimeLines after each successful populate.
	 */
	public interface TimelineListener {
		String getTimelineUrl(CMSItem item);

		void onTimelineReceived(CMSItem item);
	}

	protected boolean isReturnToTopButtonAvailable() {
		return false;
	}

	/**
	 * The parsers receive the negation, so this default passes true to them.
	 */
	protected boolean isRedireccionAllowed() {
		return false;
	}

	@Override
	public void showEmptyLayout(boolean hasToShow) {
		if (emptyLayout != null) {
			emptyLayout.setVisibility(hasToShow ? View.VISIBLE : View.GONE);
		}
	}
}
