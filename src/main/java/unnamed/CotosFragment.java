/*
 * A list screen that requests a remote summary, filters a shared list of CotosPerfil profiles by
 * three spinners and a search text, and shows the result in a RecyclerView mixed with ad slots.
 * onViewCreated starts loadData, whose response is handled by a CallbackDispatcher, and then
 * builds the list at once with showResults. showResults makes a new CotosCommentsAdapter from
 * filteredItems, the cached ad slot configs and the display types; applyFilters rebuilds
 * filteredItems from allItems and calls showResults again. When the user has no subscription and
 * no purchase is in progress, only five items plus a paywall marker are shown. A pull-to-refresh
 * saves the spinner positions so the next showResults can put them back.
 */
package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnRefreshListener so the swipe container set up in onCreateView calls onRefresh.
 */
public class CotosFragment extends AutoReloadAdsFragment implements SwipeRefreshLayout.OnRefreshListener{
	
	public View errorView;
	public View loadingView;
	public SwipeRefreshLayout swipeRefresh;
	public RecyclerView recyclerView;
	// loading task
	public ElectionDataTask loadRequest = null;
	
	//args
	public MenuItem2 menuItem;
	public boolean autoLoad;
	public boolean userVisible = true;
	
	
	public StickyBannerController presenter;

	
	public CotosCommentsAdapter adapter;
	
	
	
	public ItemSource attachListener;
	public LinearLayout emptyView;
	public Spinner ccaaSpinner, sectorSpinner, provinceSpinner;
	public LinearLayout filtersContent;
	public EditText searchEditText;
	public ImageView searchButton;
	public Button filterButton;
	
	/**
	 * Static, so every instance of this fragment reads the same list; each applyFilters pass
	 * starts from a full copy of it.
	 */
	public final static ArrayList<CotosPerfil> allItems = new ArrayList<CotosPerfil>();
	
	public final ArrayList<String> pendingItems = new ArrayList<String>();
	
	public final ArrayList<String> selectedItems = new ArrayList<String>();
	public final ArrayList<String> provinceItems = new ArrayList<String>();
	public final ArrayList<CotosPerfil> tempItems = new ArrayList<CotosPerfil>();
	
	/**
	 * The list handed to the adapter; not final because showResults swaps in a shortened copy when
	 * consentDenied is set.
	 */
	public ArrayList<CotosPerfil> filteredItems = new ArrayList<CotosPerfil>();
	
	/**
	 * Spinner positions saved by onRefresh and put back by showResults while restoreSelection is
	 * true.
	 */
	public int ccaaPosition, sectorPosition, provincePosition;
	
	/**
	 * Cleared at the start of each applyFilters pass and set as soon as any filter drops an item.
	 */
	public boolean filterChanged = false;
	public boolean restoreSelection = false;
	
	/**
	 * Set only at the end of showResults, after adapter is assigned; onFirstShow and
	 * onVisibleToUser use it to choose between building the list and just re-tracking.
	 */
	public boolean dataLoaded;
	// Set when the last load failed, cleared when a response arrives (CallbackDispatcher kind 5).
	public boolean hasError;
	
	public AdsListener secondaryListener;
	
	public boolean pending = false;
	
	public final ArrayList<CotosPerfil> itemBuffer = new ArrayList<CotosPerfil>();
	
	/**
	 * True when the registration manager reports no subscription and no purchase is in progress;
	 * showResults then caps the list at five items plus a paywall marker.
	 */
	public boolean consentDenied = false;
	
	/**
	 * Read only in onFirstShow, where it stops the first-show build.
	 */
	public boolean skipRefresh = false;
	
	/**
	 * Constructor por defecto
	 */
	public CotosFragment() {
		super();
		
	}
	
    @Override
    public final void onAttach(Context context) {
        // Both listeners are taken from the host only when it implements the interface; otherwise
        // they stay null.
        if(context instanceof ItemSource) {
            attachListener = (ItemSource)context;
        }
    	
        if(context instanceof AdsListener) {
        	secondaryListener = (AdsListener)context;
        }
    	super.onAttach(context);
    }

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getArguments();
		if(extras!=null){
			this.menuItem = extras.getParcelable("arg_menu_item");
			// An autoLoad already set to true, for example by onFirstShow, is kept; the argument
			// is read only while it is false.
			if (!autoLoad) {
				autoLoad = extras.getBoolean("arg_auto_load", false);
			}
		}
		
		// While a purchase is in progress the full list is shown; otherwise the list is limited
		// whenever the user is not subscribed.
		if (PurchaseFlowHelper.purchaseInProgress.get()) {
			this.consentDenied = false;
		} else {
			final UERegistroManager registroManager = UERegistroManager.getInstance();
			this.consentDenied = !registroManager.isSubscribed(getContext());
		}
	}
	

	@SuppressWarnings("deprecation")
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_cotos_recyclerview, container, false);
	
		errorView   = rootView.findViewById(R.id.fragment_cotos_error);
		loadingView = rootView.findViewById(R.id.fragment_cotos_progress);
		swipeRefresh = rootView.findViewById(R.id.fragment_segmented_refresh_container);
		swipeRefresh.setOnRefreshListener(this);
		
		recyclerView = rootView.findViewById(R.id.riches_list__rw__content);
		emptyView = rootView.findViewById(R.id.riches_list__lb__empty_data);
		ccaaSpinner = rootView.findViewById(R.id.ccaa_filtro_value);
		sectorSpinner = rootView.findViewById(R.id.sector_filtro_value);
		provinceSpinner = rootView.findViewById(R.id.provincia_filtro_value);
		filtersContent = rootView.findViewById(R.id.filtros_content);
		
		searchEditText = rootView.findViewById(R.id.texto_buscar_cotos);
		
		UEBannerView fpbv = rootView.findViewById(R.id.bannerview);
		TextView tv = rootView.findViewById(R.id.txtbanner);
		
		searchEditText.setOnEditorActionListener(new CotosSearchActionListener(this));
		
		searchButton = rootView.findViewById(R.id.buscar_cotos);
		searchButton.setOnClickListener(new ClickHandler(4, this));
		
		filterButton = rootView.findViewById(R.id.filtrar_button_cotos);
		filterButton.setOnClickListener(new ClickListener2(3, this));
	
		return rootView;
	}
	
	/**
	 * Created on first use from the root view at that moment and reused for every later call.
	 */
	public final StickyBannerController getPresenter() {
		if (this.presenter == null) {
			this.presenter = StickyBannerController.create(this.getView());
		}
		return this.presenter;
	}

	public final void hideKeyboard() {
	    ColorUtils2.hideSoftInput(getActivity(), searchEditText);
	}
	
	
	
	/**
	 * Una vez que el fragmento esta creado podemos comenzar a mostrar los datos
	 */
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// showResults runs right after the request is started, so the list is first built from
		// whatever filteredItems holds at this point.
		loadData();
		showResults();
	}
	
	
	@Override
    public final void onResume() {
        super.onResume();
        // The adapter is null until showResults has run, so a resume before that does nothing
        // here.
        if (adapter != null) {
            adapter.detachAllViews();
        }
    }
	
	
	/**
	 * Cargamos los datos que vamos a mostrar para el menu actual
	 */
	public final void loadData() {
			// buscar los elementos que queremos mostrar de acuerdo a la información que paso el menu
			if (getContext() == null) return;
			if (loadRequest != null) loadRequest.cancel();
			// menuItem must be set here because its json url (summary) is read without a check.
			RemoteLoader.Companion.getInstance(getContext()).requestWithFlag(menuItem.summary, true, new CallbackDispatcher(5, this));
	}
	
	/**
	 * Sets up the ad manager for this menu item, reports an impression with the item's type, and
	 * sends one tracking event carrying the consent label under the key be_page_publi.
	 */
	public final void trackPageView() {
		if(getActivity()==null)
			return;
    	//init ad manager
        if (getActivity() != null && menuItem != null) {
        	AdManager.getInstance().configure(getActivity(), menuItem.key, menuItem.screen, !TextUtils.isEmpty(this.menuItem.hint) ? this.menuItem.hint : "https://www.news.example");
        }
        
		String[] section = StringUtils3.getTrackingSections(this.menuItem);        
        com.ue.projects.framework.uecoreeditorial.interfaces.UEAnalyticInterface analyticsManager = ServiceLocator3.INSTANCE.getAnalyticsInterface();
        if (analyticsManager != null && this.menuItem != null) {
        	analyticsManager.trackGfkImpression(this.menuItem.type);
        }
        
		if(section!=null && getContext()!=null ) {
			String url	= this.menuItem!=null && !TextUtils.isEmpty(this.menuItem.hint)? this.menuItem.hint : null;
			String elUrl = "directorio";
			String contentType = "imagenes";
			HashMap<String, String> values = new HashMap<String, String>();
			String consent = DidomiConsentHelper.hasDisabledConsent(getContext())
				? "sin publi - consent denied"
				: "con publi - consent accept";
			values.put("be_page_publi", consent);
			
			AppUtils5.sendEventToTrackers(getContext(), 
					 		  section, 
					 		  null,
					 		  Utils.cleanText(getString(R.string.analytics_title_rankings_cotos),true), 
					 		  getString(R.string.analytics_tags_rankings_cotos),
					 		  contentType,
					 		  elUrl,
					 		  null,
					 		  "origen",
					 		  null,
					 		  null,
					 		  Utils.cleanText("Pedro Alba | Lucía Soto | Carlos Vega | Elena Ríos | Sara Gil | Tomás Prado", true),
					 		  null,
					 		  null,
					 		  true,
					 		  true,
					 		  false,
					 		  AppUtils5.getArticleUrl(this.menuItem),
					 		  values);
			// Marked tracked only when the event was sent; onVisibleToUser clears the flag before
			// tracking again.
			this.setAnalyticTracked(true);
		}
	}
	
	/**
	 * Ad slot configs, loaded once per fragment and reused by every later getMenuItems call.
	 */
	public ArrayList<AdSlotConfig> adConfigs = null;
	
	/**
	 * Loads the slot configs for this menu item's key, screen and hint on the first call only;
	 * every call then asks the presenter to pick the bottom banner from them.
	 */
	public final List<AdSlotConfig> getMenuItems() {
		
		if (adConfigs == null) {	
			Context context = this.getContext();
			AdManager adManager = AdManager.getInstance();
			adConfigs = adManager.loadSlots(context, this.menuItem.key, this.menuItem.screen, this.menuItem.hint);
		}
		if (getPresenter() != null) {
			getPresenter().selectBottomBanner(adConfigs);
		}
		return adConfigs;
	}
	
	/**
	 * Tracks the page view first when the fragment is visible, then builds a fresh adapter;
	 * callers include onViewCreated, the visibility callbacks and applyFilters.
	 */
	public final void showResults() {
		
		if (this.userVisible) {
			trackPageView();
		}
		// se muestran como maximo 5 elementos seguidos del aviso de paywall
		if (consentDenied) {
			// Example: with 8 filtered items the copy keeps the first 5 and adds the marker,
			// giving 6 rows; with 3 items it keeps all 3 and adds the marker, giving 4.
			ArrayList<CotosPerfil> itemsCopy = new ArrayList<>();
			for (CotosPerfil item : filteredItems) {
				itemsCopy.add(item);
				if (itemsCopy.size() == 5) 
					break;
			}
			CotosPerfil item = new CotosPerfil();
			item.markPaywallPremium();
			itemsCopy.add(item);
			// The field now points at the copy, so the next applyFilters clears and refills this
			// copy rather than the earlier list.
			filteredItems = itemsCopy;
		}
		
		Context context = getContext();

		ArrayList<CotosPerfil> items = this.filteredItems;
		
		
		List<AdSlotConfig> menuItems = getMenuItems();
		
		AdManager adManager = AdManager
				.getInstance();
		Integer[] types = adManager.getDisplayTypes(menuItem.key, menuItem.screen);
		// Returns the same cached list as the earlier call; this local hides the field of the same
		// name.
		List<AdSlotConfig> adConfigs = getMenuItems();
		
		// el primer hueco sin tipo que corresponde a un banner pasa a tipo 0
		int length = types.length;
		for (int i = 0; i < length; i++) {
			if (types[i] == -1 
				&& adConfigs != null && TextUtils.equals(adConfigs.get(i).slotType, "banner")) {
				types[i] = 0;
				break;
			}
		}
		
		adapter = new CotosCommentsAdapter(this, context, items, menuItems, types);
		recyclerView.setAdapter(null);
		context = getContext();
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		
		com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(getContext(), swipeRefresh, loadingView, errorView);
		// The recycler is set visible here, after the shared visibility switch.
		recyclerView.setVisibility(View.VISIBLE);
		dataLoaded = true;
		// Positions saved in onRefresh are reapplied once the new adapter is attached, then the
		// flag is cleared so later builds leave the spinners alone.
		if (this.restoreSelection) {
			this.ccaaSpinner.setSelection(this.ccaaPosition);
			this.sectorSpinner.setSelection(this.sectorPosition);
			this.provinceSpinner.setSelection(this.provincePosition);
			this.restoreSelection = false;
		}
	}

	/**
	 * Muestra la vista de error
	 */
	public final void showError() {		
		com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(getContext(), errorView, loadingView, swipeRefresh);
		errorView.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
		swipeRefresh.setVisibility(View.GONE);
		swipeRefresh.setVisibility(View.GONE);
		recyclerView.setVisibility(View.GONE);
	}
	
	
	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Kept in userVisible so showResults only tracks a page view while the fragment is visible
		// to the user.
		userVisible = isVisibleToUser;
	}

	/**
	 * El fragmento empieza a ser visible como primera vista;
	 * si aun no hay datos mostrados, se muestran.
	 */
	@Override
	public final void onFirstShow() {
		// A first show before any data is displayed builds the list, unless skipRefresh is set or
		// the fragment is no longer added.
		autoLoad = true;
		if (!dataLoaded && isAdded() && !skipRefresh) {
			showResults();
		}
	}

	@Override
	public final void onVisibleToUser() {
		if (!isAdded()) return;		
		autoLoad = true;
		if (!dataLoaded) { 
			showResults();
		} else {			
			// Clearing the tracked flag lets trackPageView record this showing again; adapter is
			// non-null here because dataLoaded is only set after showResults assigns it.
			this.setAnalyticTracked(false);
			trackPageView();
			adapter.bindAllViews();
		}		
	}

	@Override
	public final void onRefresh() {
		// Positions are read before the reload so showResults can put the same filters back on the
		// rebuilt list.
		this.restoreSelection = true;
		this.ccaaPosition = ccaaSpinner.getSelectedItemPosition();
		this.sectorPosition = sectorSpinner.getSelectedItemPosition();
		this.provincePosition = provinceSpinner.getSelectedItemPosition();
		loadData();
	}
	
	/**
	 * Works out the subscription state again each time children become visible and reloads only
	 * when it differs from consentDenied, for example after the user subscribes elsewhere and the
	 * value goes from true to false.
	 */
	@Override
	public final void notifyChildrenVisible() {
		if (this.getContext() != null) {
			dispatchVisibleToChildren();

			boolean consentDenied = false;
			if (PurchaseFlowHelper.purchaseInProgress.get()) {
				consentDenied = false; 
			} else {
				UERegistroManager registroManager = UERegistroManager.getInstance();
				consentDenied = !registroManager.isSubscribed(this.getContext());
			}
			if (this.consentDenied != consentDenied) {
				this.consentDenied = consentDenied;
				loadData();
			}
		}
	}

	/**
	 * Rebuilds filteredItems from allItems and applies the region, sector, province and text
	 * filters one after another, each narrowing the result of the one before.
	 */
	public final void applyFilters() {
		filterChanged = false;
		filteredItems.clear();
		filteredItems.addAll(allItems);
		
		// With an empty allItems nothing further runs: the adapter and the empty view keep their
		// current state.
		if (filteredItems.size() > 0) {
			if(ccaaSpinner.getSelectedItem() != null){
				if(!ccaaSpinner.getSelectedItem().toString().equals(getResources().getString(R.string.todas_las_ccaa))){
					String filtroExpresionAComprobar = ccaaSpinner.getSelectedItem().toString();
					// Each pass loops over a snapshot so that removing from filteredItems does not
					// shift the indexes being walked.
					ArrayList<CotosPerfil> currentFilteredItems = new ArrayList<CotosPerfil>(filteredItems);
					if(!filtroExpresionAComprobar.equals(getString(R.string.todas_las_ccaa))){
						for(int i = 0; i < currentFilteredItems.size(); i++){
							CotosPerfil valor = currentFilteredItems.get(i);
							// Matching is a case-insensitive substring test; for example the
							// selection madrid keeps an item whose region text is Andalucía,
							// Madrid, and an item with a null region is always dropped.
							if(valor.getCcaas() == null || !valor.getCcaas().toLowerCase().contains(filtroExpresionAComprobar.toLowerCase())){
								if(filteredItems.contains(valor)){
										filteredItems.remove(valor);
										filterChanged = true;
								}
							}
						}
					}
				}
			}
			
			if(sectorSpinner.getSelectedItem() != null){
				if(!sectorSpinner.getSelectedItem().toString().equals(getResources().getString(R.string.todos_los_sectores))){
					String filtroExpresionAComprobar = sectorSpinner.getSelectedItem().toString();
					ArrayList<CotosPerfil> currentFilteredItems = new ArrayList<CotosPerfil>(filteredItems);
					if(!filtroExpresionAComprobar.equals(getString(R.string.todos_los_sectores))){
						for(int i = 0; i < currentFilteredItems.size(); i++){
							CotosPerfil valor = currentFilteredItems.get(i);
							if(valor.getSectores() == null || !valor.getSectores().toLowerCase().contains(filtroExpresionAComprobar.toLowerCase())){
								if(filteredItems.contains(valor)){
										filteredItems.remove(valor);
										filterChanged = true;
								}
							}
						}
					}
				}
			}
			
			if(provinceSpinner.getSelectedItem() != null){
				if(!provinceSpinner.getSelectedItem().toString().equals(getResources().getString(R.string.todas_las_provincias))){
					String filtroExpresionAComprobar = provinceSpinner.getSelectedItem().toString();
					ArrayList<CotosPerfil> currentFilteredItems = new ArrayList<CotosPerfil>(filteredItems);
					if(!filtroExpresionAComprobar.equals(getString(R.string.todas_las_provincias))){
						for(int i = 0; i < currentFilteredItems.size(); i++){
							CotosPerfil valor = currentFilteredItems.get(i);
							if(valor.getProvincias() == null || !valor.getProvincias().toLowerCase().contains(filtroExpresionAComprobar.toLowerCase())){
								if(filteredItems.contains(valor)){
										filteredItems.remove(valor);
										filterChanged = true;
								}
							}
						}
					}
				}
			}
			
			
			
			if(searchEditText.getText() != null && !searchEditText.getText().toString().equals("")){
				String filtroExpresionAComprobar = searchEditText.getText().toString();
				ArrayList<CotosPerfil> currentFilteredItems = new ArrayList<CotosPerfil>(filteredItems);
				if(filtroExpresionAComprobar != null && !filtroExpresionAComprobar.equals("")){
					for(int i = 0; i < currentFilteredItems.size(); i++){
						CotosPerfil valor = currentFilteredItems.get(i);
						
						String nombreCompleto = "";
						if(valor.getNombreCotos()!=null){
							nombreCompleto = valor.getNombreCotos().toLowerCase();
						}
						// se quitan las tildes para comparar
						if(nombreCompleto != null && nombreCompleto.trim().length() != 0) {
							nombreCompleto = Normalizer.normalize(nombreCompleto, Normalizer.Form.NFD);
							nombreCompleto = nombreCompleto.replaceAll("[\u0300-\u0301]", "");
						}else{
							nombreCompleto = "";
						}
						
						String nombreBuscado = filtroExpresionAComprobar.toLowerCase();
						// A blank query becomes an empty string, which every name contains, so
						// only items with a null name are dropped.
						if(nombreBuscado != null && nombreBuscado.trim().length() != 0) {
							nombreBuscado = Normalizer.normalize(nombreBuscado, Normalizer.Form.NFD);
							nombreBuscado = nombreBuscado.replaceAll("[\u0300-\u0301]", "");
						}else{
							nombreBuscado = "";
						}
						// Whenever the search text is non-empty, an item with a null name is
						// removed whatever the query.
						if(!(valor.getNombreCotos() != null && nombreCompleto.contains(nombreBuscado))){
							if(filteredItems.contains(valor)){
								filteredItems.remove(valor);
								filterChanged = true;
							}
						}
					}
				}
			}
			
			adapter.notifyDataSetChanged();
			showResults();
			
			
			// A result made of only the paywall marker counts as empty, for example when
			// consentDenied is set and the filters leave nothing, so showResults produces just
			// that one marker row.
			if (filteredItems.size()==0 || 
				(filteredItems.size()==1 && "PAYWALL_PREMIUM".equals(filteredItems.get(0).getId()))) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		}
	}
}
