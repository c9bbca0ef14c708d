/*
 * Shows a university ranking in a RecyclerView whose rows come from the static listItems list,
 * with ad slots mixed in by UniversityAdapter. onCreate reads the menu item and the connectivity
 * state, onCreateView binds the views and styles the filter, and onViewCreated starts refreshData,
 * which requests menuItem.summary through RemoteLoader with a ConnectivityBridge that carries this
 * fragment. setupAdapter shapes the list for the current state: offline it keeps five rows plus a
 * paywall marker, online it appends a footer. It then builds the adapter. notifyChildrenVisible,
 * onResume and onRefresh each compare isOnline with live connectivity and restyle and reload when
 * it has changed. The static fields are shared by every instance.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.datatypes.universidades.University;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEAnalyticInterface;

/**
 * Fragment that displays the university ranking list.
 */
public class UniversitiesFragment extends AutoReloadAdsFragment implements SwipeRefreshLayout.OnRefreshListener {
	
	// ===================================================================================================
	// Static fields
	
	/** Datos de entrada al listado */
	public static MenuItem2 menuItem;
	
	/** Current sectionTitle used by the section */
	public static String sectionTitle = "";
	
	/** Las universidades del listado */
	public static ArrayList listItems = new ArrayList();
	
	public static String lastTitle = "";
	
	public final static ArrayList pendingItems = new ArrayList();
	
	public final static HashMap itemsById = new HashMap();
	
	public final static HashMap itemsByCode = new HashMap();
	
	// ===================================================================================================
	// Non-Static fields
	
	public final ArrayList pendingUpdates = new ArrayList();
	public final ArrayList pendingRequests = new ArrayList();
	
	/**
	 * Set in onAttach only when the host implements ItemSource; it stays null otherwise.
	 */
	public ItemSource navigationListener;
	
	public RecyclerView recyclerView;
	
	public LinearLayout emptyView;
	public SwipeRefreshLayout refreshLayout;
	public UniversityAdapter adapter;
	public RankingHelper rankingHelper;
	public StickyBannerController adManager;
	
	/** Lista de slots cacheada (null = no cargada) */
	public ArrayList universityCache = null;
	
	public View errorView;
	public View progressView;
	
	public Spinner filterSpinner;
	public LinearLayout filterContainer;
	public ImageView filterIcon;
	
	public boolean userVisible = true;
	public boolean autoLoad;
	public boolean restoreSelection = false;
	
	// ===================================================================================================
	// Overriding 1
	
	@Override
	public final void onAttach(Context context) {
		// Keeps the host as navigation listener when it implements ItemSource
		if (context instanceof ItemSource) {
			navigationListener = (ItemSource)context;
		}
		if (context instanceof AdsListener) {
			// The cast result is not used
			AdsListener adsListener = (AdsListener)context;
		}
		
		super.onAttach(context);
	}
	
	// True when the spinner position must be restored after the adapter is rebuilt
	public boolean restoreSpinner = false;
	/**
	 * Read from filterSpinner in onRefresh and applied in setupAdapter, but only while
	 * restoreSpinner is true.
	 */
	public int savedSpinnerPosition;
	
	
	/**
	 * Connectivity as last seen by this fragment. It decides whether setupAdapter truncates the
	 * list and which filter style updateFilterViews applies, and a mismatch with the live value
	 * triggers a reload.
	 */
	public boolean isOnline = false;
	
	// ===================================================================================================
	// Methods 1
	
	public final void loadRankingData() {
		// Runs at most once per showing. onVisibleToUser clears the flag before calling again, so
		// each return to visibility sends a new event.
		if (getAnalyticTracked()) return;
		
		AnalyticsTracker.newsIdConversion = "ranking_universidades";
		
		if (getActivity() == null) {
			return;
		}
		
		// Ad setup falls back to a fixed URL when the menu hint is empty. It runs even when the
		// tracking sections below turn out null.
		if (getActivity() != null && menuItem != null) {
			AdManager.getInstance().configure(getActivity(), menuItem.key, menuItem.screen,
				!TextUtils.isEmpty(menuItem.hint) ? menuItem.hint : "https://www.news-site.example");
		}
		
		String[] trackingTypes = StringUtils3.getTrackingSections(menuItem);
		// No tracking sections or no context means no event is sent, and the tracked flag stays
		// false so a later call tries again.
		if (trackingTypes == null || getContext() == null) {
			return;
		}
		
		synchronized (ServiceLocator3.LOCK) {
		}
		UEAnalyticInterface analyticsTracker = ServiceLocator3.instance.getAnalyticsInterface();
		if (analyticsTracker != null && menuItem != null) {
			analyticsTracker.trackGfkImpression(menuItem.type);
		}
		
		// The event receives the negation of this value, so it is true when the device is offline.
		boolean localConn = StringUtils.isConnected(getContext());
		HashMap publicityParams = AnalyticsTracker.buildPublicityParams(getContext());
		AppUtils5.sendEventToTrackers(getContext(), trackingTypes, null, 
				com.gi.elmundo.main.utils.Utils.cleanText("listado de universidades espanolas", true), 
				com.gi.elmundo.main.utils.Utils.cleanText("listado universidades espa\u00f1a| ranking universidades espa\u00f1olas| ranking universidades| ranking universidades espa\u00f1a| mejores universidades| mejores universidades espa\u00f1a", true), 
				"imagenes", "directorio", null, 
				"origen", null, null, null, null, null, 
				true, !localConn, 
				false, AppUtils5.getArticleUrl(menuItem), 
				publicityParams);
		// Set only after the event has been sent; every early return above leaves it unset.
		setAnalyticTracked(true);
	}
	
	/** Devuelve la lista cacheada; la carga la primera vez. */
	public final List getUniversityList() {
		// The cache is loaded lazily and requires menuItem to be set. onDetach clears it, so a
		// reattached fragment loads it again.
		if (universityCache == null) {
			universityCache = AdManager.getInstance().loadSlots(getContext(), menuItem.key, menuItem.screen, menuItem.hint);
		}
		// The bottom banner is chosen again on every call, including calls that hit the cache.
		if (getAdManager() != null) {
			getAdManager().selectBottomBanner(universityCache);
		}
		return universityCache;
	}
	
	public final StickyBannerController getAdManager() {
		// Created lazily from the current view; later calls reuse the same controller.
		if (adManager == null) {
			adManager = StickyBannerController.create(getView());
		}
		return adManager;
	}
	
	@Override
	public final void notifyChildrenVisible() {		
		if (getContext() != null) {
			dispatchVisibleToChildren();
			boolean currentOnline = StringUtils.isConnected(getContext());
			// Filter restyling and a new fetch happen only when connectivity has changed since the
			// last check.
			if (isOnline != currentOnline) {
				isOnline = currentOnline;
				updateFilterViews();
				refreshData();
			}
		}
	}
	
	@Override
	public final void onVisibleToUser() {
		if (!isAdded()) return;
		autoLoad = true;
		// The first time the fragment becomes visible, it builds the adapter, and setupAdapter
		// tracks and binds by itself. Later it resets the tracked flag, tracks again and rebinds
		// the existing adapter.
		if (!adapterReady) {
			setupAdapter();
		} else {
			this.setAnalyticTracked(false);
			loadRankingData();
			if (adapter != null) adapter.resetState();
			adapter.bindAllViews();
		}
	}
	
	public final void refreshData() {
		if (getContext() == null) {
			return;
		}
		
		if (rankingHelper != null) {
			// Any running helper is cancelled before a new request is issued.
			rankingHelper.cancel();
		}
		
		// The request passes true as its flag. Its result is routed through a ConnectivityBridge
		// built with code 12 and this fragment.
		RemoteLoader.Companion.getInstance(getContext()).requestWithFlag(
				menuItem.summary, true,
				new ConnectivityBridge(12, this));
	}
	
	public boolean adapterReady;
	
	public final void setupAdapter() {
		
		// Offline, listItems is replaced by its first five entries plus a PAYWALL_PREMIUM marker.
		// For example, 20 universities become 6 rows. Because the field is static, other instances
		// see the shorter list.
		if (!isOnline) {
			ArrayList truncatedList = new ArrayList();
			
			for (University m1 : (ArrayList<University>)listItems) {
				truncatedList.add(m1);
				// The loop stops once five entries are copied; a shorter list is copied whole.
				if (truncatedList.size() == 5) break;
			}
			
			University paywallModel = new University();
			paywallModel.setId("PAYWALL_PREMIUM");
			truncatedList.add(paywallModel);
			
			listItems = truncatedList;
		}
		
		// Online, a FOOTER row is appended when the list is empty or when the entry returned for
		// index 1 is not FOOTER.
		if (isOnline && (listItems.isEmpty() || !TextUtils.equals("FOOTER", ((University)ParcelUtils2.getAt(listItems, 1)).getId()))) {
			University u = new University();
			u.setId("FOOTER");
			(listItems).add(u);
		}
		
		Context context = getContext();
		ArrayList items = listItems;
		List slots = getUniversityList();
		Integer[] layout = AdManager.getInstance().getSlotLayout(menuItem.key, menuItem.screen);
		// This second call returns the same cached list as slots, but it runs selectBottomBanner
		// again.
		List configs = getUniversityList();
		int size = layout.length;
		
		// El primer hueco libre (-1) cuyo slot es un banner pasa a 0
		for (int i = 0; i < size; i++) {
			if (layout[i] == -1 && configs != null && ((ArrayList)configs).size() > i) {
				String slotType = ((AdSlotConfig)((ArrayList)configs).get(i)).slotType;
				if (TextUtils.equals(slotType, "banner")) {
					layout[i] = 0;
					// Setting i to size ends the loop, so only one slot is converted. For example,
					// layout [-1, -1, 3] with config types [native, banner] becomes [-1, 0, 3].
					i = size;
				}
			}
		}
		
		adapter = new UniversityAdapter(this, context, items, slots, layout);
		
		// The old adapter is removed before the layout manager is replaced and the new adapter is
		// attached.
		recyclerView.setAdapter(null);
		
		LinearLayoutManager llm = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(llm);
		recyclerView.setAdapter(adapter);
		
		com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(this.getContext(), this.refreshLayout, this.progressView, this.errorView);
		
		// Once set, onVisibleToUser rebinds the existing adapter instead of building a new one.
		adapterReady = true;
		// Restore saved selection after adapter is ready
		if (restoreSpinner) {
			restoreSpinner = false;
			filterSpinner.setSelection(savedSpinnerPosition);
		}
		
		// userVisible comes from setUserVisibleHint, so tracking and binding are skipped while the
		// page is hidden.
		if (this.userVisible) {
			loadRankingData();
			adapter.bindAllViews();
		}
	}
	
	/**
	 * Smooth-scrolls so that the first PAYWALL_PREMIUM row snaps to the top. It does nothing when
	 * the list has no marker, which is the case for online lists, or when the layout manager is
	 * not linear.
	 */
	public final void scrollToPaywall() {
		if (recyclerView != null && listItems != null && !listItems.isEmpty()) {
			int paywallPosition = -1;
			
			for (int i = 0; i < listItems.size(); i++) {
				University model = ((University)listItems.get(i));
				if (model != null && "PAYWALL_PREMIUM".equals(model.getId())) {
					paywallPosition = i;
					break;
				}
			}
			
			if (paywallPosition >= 0) {
				RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
				
				if (layoutManager instanceof LinearLayoutManager && getContext() != null) {
					LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
						@Override
						protected int getVerticalSnapPreference() {
							return LinearSmoothScroller.SNAP_TO_START;
						}
					};
					smoothScroller.setTargetPosition(paywallPosition);
					
					layoutManager.startSmoothScroll(smoothScroller);
				}
			}
		}
	}
	
	/**
	 * Actualiza el filtro según el estado:
	 * - Activo: fondo e icono normales, sin listeners extra
	 * - Inactivo: fondo e icono deshabilitados, con listeners propios en el contenedor y el spinner
	 */
	public final void updateFilterViews() {
		if (getContext() == null) return;
		
		// The spinner background is cleared in both states.
		if (filterSpinner != null) {
			filterSpinner.setBackgroundColor(0);
		}
		
		if (isOnline) {
			if (filterContainer != null) {
				filterContainer.setAlpha(1.0f);
				filterContainer.setBackground(requireContext().getDrawable(R.drawable.filter_background_especial));
				filterContainer.setOnClickListener(null);
			}
			if (filterIcon != null) {
				filterIcon.setImageResource(R.drawable.ic_filtro);
				filterIcon.setColorFilter(requireContext().getColor(R.color.elmundo_black));
			}
			if (filterSpinner != null) {
				filterSpinner.setClickable(true);
				filterSpinner.setEnabled(true);
				filterSpinner.setAlpha(1.0f);
				filterSpinner.setOnTouchListener(null);
				filterSpinner.invalidate();
			}
		} else {
			if (filterContainer != null) {
				filterContainer.setAlpha(0.5f);
				filterContainer.setBackground(requireContext().getDrawable(R.drawable.filter_background_especial_disabled));
				filterContainer.setOnClickListener(new ClickHandler9(16, this));
			}
			if (filterIcon != null) {
				filterIcon.setImageResource(R.drawable.ic_filtro_disabled);
				filterIcon.clearColorFilter();
			}
			// Offline, the spinner stays enabled, clickable and fully opaque; only the added touch
			// listener differs from the online state.
			if (filterSpinner != null) {
				filterSpinner.setClickable(true);
				filterSpinner.setEnabled(true);
				filterSpinner.setAlpha(1.0f);
				filterSpinner.setOnTouchListener(new TouchListener(0, this));
				filterSpinner.invalidate();
			}
		}
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// menuItem and sectionTitle are static, so creating a new instance replaces them for all
		// instances. autoLoad is taken from the arguments only if it is not already true.
		Bundle args = getArguments();
		if (args != null) {
			menuItem = (MenuItem2)args.getParcelable("arg_menu_item");
			sectionTitle = menuItem != null ? menuItem.hint : "";
			if (!autoLoad) {
				autoLoad = args.getBoolean("arg_auto_load");
			}
		}
		// The initial state that notifyChildrenVisible, onResume and onRefresh later compare
		// against.
		isOnline = StringUtils.isConnected(getContext());
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_universidades_recyclerview, container, false);
		errorView = view.findViewById(R.id.fragment_universidades_error);
		progressView = view.findViewById(R.id.fragment_universidades_progress);
		recyclerView = (RecyclerView)view.findViewById(R.id.riches_list__rw__content);
		emptyView = (LinearLayout)view.findViewById(R.id.riches_list__lb__empty_data);
		filterSpinner = (Spinner)view.findViewById(R.id.tipo_filtro_spinner);
		filterContainer = (LinearLayout)view.findViewById(R.id.filter_spinner_container);
		filterIcon = (ImageView)view.findViewById(R.id.filter_icon);
		refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.fragment_segmented_refresh_container);
		refreshLayout.setOnRefreshListener(this);
		// The filter is styled from the isOnline value captured in onCreate.
		updateFilterViews();
		return view;
	}
	
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Every view creation starts a new fetch.
		refreshData();
	}
	
	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		userVisible = isVisibleToUser;
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		if (adapter != null) adapter.detachAllViews();
		boolean currentOnline = StringUtils.isConnected(getContext());
		// A connectivity change while paused runs the full onRefresh, which also saves the spinner
		// position.
		if (isOnline != currentOnline) {
			onRefresh();
		}
	}
	
	@Override
	public final void onPause() {
		if (adapter != null) adapter.recycleAllViews();
		super.onPause();
	}
	
	@Override
	public final void onDestroy() {
		// Stops helper work that is still pending when the fragment is destroyed.
		if (rankingHelper != null) {
			rankingHelper.cancel();
		}
		super.onDestroy();
	}
	
	@Override
	public final void onDetach() {
		super.onDetach();
		// The list is emptied and the field is set to null, so getUniversityList loads slots again
		// after reattach.
		if (universityCache != null) {
			universityCache.clear();
			universityCache = null;
		}
	}
	
	// ===================================================================================================
	// Implementing
	
		
	@Override
	public final void onRefresh() {
		// Save current filter position
		restoreSpinner = true;
		// Saved before the rebuild; setupAdapter clears restoreSpinner, then restores it.
		savedSpinnerPosition = filterSpinner.getSelectedItemPosition();
		
		// Requires the view, because filterSpinner is read above. The filter is restyled only on a
		// connectivity change, while the data is refetched on every pull.
		boolean currentOnline = StringUtils.isConnected(getContext());
		if (isOnline != currentOnline) {
			isOnline = currentOnline;
			updateFilterViews();
		}
		refreshData();
	}
}
