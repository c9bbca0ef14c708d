/*
 * Shows the two teams' football statistics for a live match in a swipe-to-refresh list, with a
 * sticky banner ad below it. The match is not passed in. It is read from an
 * OnDirectosInteractionListener that onAttach finds on the activity or a parent fragment.
 * onViewCreated and refreshData both validate the match, then load the ad and fill the adapter; if
 * either team lacks statistics they show the error view instead. Pull-to-refresh only asks the
 * parent to reload, and the new data arrives later through refreshData. The loadedSticky flag,
 * shared by refreshData, loadPubli and the ad callbacks, stops a new banner request once one has
 * loaded.
 */
package com.gi.elmundo.main.fragments.directos;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.dfp.AdHelper;
import com.gi.elmundo.main.fragments.BaseFragment;
import com.gi.elmundo.main.fragments.directos.adapter.FootballStatisticsAdapter;
import com.gi.elmundo.main.holders.directo.OnDirectoRefreshListener;
import com.gi.elmundo.main.holders.directo.OnDirectosInteractionListener;
import com.gi.elmundo.main.interfaces.AnalyticTrack;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.equipos.EquipoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.estadisticas.Estadistica;

import java.util.ArrayList;

public class DirectoFutbolEstadisticasFragment extends BaseFragment
		implements SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Bundle key for the tab name, which analiticaStart later sends as the tracking origin.
	 */
	public static final String ARG_TAB_NAME = "arg_key_tab_name";

	private SwipeRefreshLayout refreshContainer;
	private FootballStatisticsAdapter mAdapter;
	/**
	 * Local team statistics. populate replaces this with a fresh list, so the adapter has to be
	 * given the new reference through reloadData.
	 */
	private ArrayList<Estadistica> estadisticasLocal;
	private ArrayList<Estadistica> estadisticasVisitante;
	private String mTabName;

	private OnDirectosInteractionListener mOnDirectosInteractionListener;
	private OnDirectoRefreshListener mRefreshListener;
	private AnalyticTrack mAnaliticaTrackListener;
	private View mContainerView;
	private View mErrorView;
	/**
	 * Ad item resolved in onViewCreated. When it is null, loadPubli loads by section keys and
	 * match URL instead.
	 */
	private UEAdItem mUEAdItem;
	private ViewGroup mBannerLay;

	/**
	 * Close button and advertising label of the sticky banner. Both are hidden before each ad
	 * request and are shown only after a load succeeds.
	 */
	private View mCloseStickyView;
	private View mLabelStickyView;


	/**
	 * Stores the tab name in the arguments so it survives recreation; onCreate reads it back.
	 */
	public static DirectoFutbolEstadisticasFragment newInstance(String tabName) {
		DirectoFutbolEstadisticasFragment retValue = new DirectoFutbolEstadisticasFragment();
		Bundle arguments = new Bundle();
		arguments.putString(ARG_TAB_NAME, tabName);
		retValue.setArguments(arguments);
		return retValue;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(getArguments() != null) {
			this.mTabName = getArguments().getString(ARG_TAB_NAME);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View retValue = inflater.inflate(R.layout.fragment_directo_detalle_futbol_estadisticas, container, false);

		// configuramos el listview y el adapter
		ListView listView = (ListView) retValue.findViewById(R.id.directo_detalle_futbol_estadisticas_listview);

		mContainerView = retValue.findViewById(R.id.directo_detalle_futbol_estadistica_container);
		mErrorView = retValue.findViewById(R.id.directo_detalle_futbol_estadistica_error);

		mBannerLay = (ViewGroup) retValue.findViewById(R.id.banner_layout);

		// Without the ad structure, the banner area is collapsed from the start.
		if(!AdHelper.isDFPStructureAvailable()){
			mBannerLay.setVisibility(View.GONE);
		}

		mCloseStickyView = retValue.findViewById(R.id.sticky_closer_btn);
		mLabelStickyView = retValue.findViewById(R.id.sticky_label_publicidad);

		refreshContainer = (SwipeRefreshLayout) retValue.findViewById(R.id.directo_detalle_futbol_estadisticas_refresh_container);
		refreshContainer.setOnRefreshListener(this);

		// Makes sure the spinner is off whenever the view is rebuilt.
		refreshContainer.setRefreshing(false);

		// Starts with empty lists so the adapter has data before a valid match arrives; populate
		// swaps in copies of the match's lists.
		estadisticasLocal = new ArrayList<>();
		estadisticasVisitante = new ArrayList<>();

		mAdapter = new FootballStatisticsAdapter(getContext(), estadisticasLocal, estadisticasVisitante);
		listView.setAdapter(mAdapter);

		return retValue;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// With no listener or no match yet, neither the content nor the error view is switched
		// here.
		if(mOnDirectosInteractionListener != null && mOnDirectosInteractionListener.onGetDirecto() != null) {
			PartidoFutbol partidoFutbol = (PartidoFutbol) mOnDirectosInteractionListener.onGetDirecto();

			// The ad item is resolved before the validity check, so later loadPubli calls can use
			// it even after an error view.
			mUEAdItem = AdHelper.getInstance().getFirstUEAdItem("directos_futbol_estadisticas", "directo",
																partidoFutbol.getUrlWeb());

			if(isPartidoFutbolValid(partidoFutbol)){
				Log.i("STICKY","Futbol - Entra en onViewCreated");
				// The ad request needs the inherited fragmentActive flag, so on an inactive tab
				// only the list gets filled.
				loadPubli(partidoFutbol);
				populate(partidoFutbol);
			} else {
				showErrorView();
			}
		}
	}

	@Override
	public void fragmentIsVisibleToUser() {
		super.fragmentIsVisibleToUser();
		// On each visibility change while active, the banner is requested again (subject to
		// loadedSticky) and the tab is reported to analytics.
		if(fragmentActive){
			PartidoFutbol directo = mOnDirectosInteractionListener != null
					? (PartidoFutbol) mOnDirectosInteractionListener.onGetDirecto() : null;

			if (directo != null) {
				loadPubli(directo);
			}

			analiticaStart();
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// For refresh and analytics callbacks, the parent fragment wins over the activity. If
		// neither implements the interface, the field stays null and the related calls do nothing.
		if (getParentFragment() != null && getParentFragment() instanceof OnDirectoRefreshListener){
			mRefreshListener = (OnDirectoRefreshListener) getParentFragment();
		} else if (context instanceof OnDirectoRefreshListener){
			mRefreshListener = (OnDirectoRefreshListener) context;
		}

		if (getParentFragment() != null && getParentFragment() instanceof AnalyticTrack) {
			mAnaliticaTrackListener = (AnalyticTrack) getParentFragment();
		} else if (context instanceof AnalyticTrack) {
			mAnaliticaTrackListener = (AnalyticTrack) context;
		}

		// For the match provider the order is reversed: the activity wins, and otherwise Utils
		// searches the parent chain.
		if (context instanceof OnDirectosInteractionListener) {
			mOnDirectosInteractionListener = (OnDirectosInteractionListener) context;
		} else {
			mOnDirectosInteractionListener = Utils.getOnDirectosInteractionListenerFromParents(getParentFragment());
		}
	}

	@Override
	public void onDetach() {
		// Clearing the listeners means any later callback skips its work instead of reaching a
		// detached host.
		this.mRefreshListener = null;
		this.mAnaliticaTrackListener = null;
		this.mOnDirectosInteractionListener = null;
		super.onDetach();
	}

	@Override
	public void refreshData(Bundle arguments) {
		super.refreshData(arguments);
		Log.i("STICKY","Futbol - Entra en RefreshData");

		// Null before onCreateView. The spinner stops whether or not the new data is usable.
		if(refreshContainer != null) {
			refreshContainer.setRefreshing(false);
		}
		if (mOnDirectosInteractionListener != null && mOnDirectosInteractionListener.onGetDirecto() != null) {
			PartidoFutbol partidoFutbol = (PartidoFutbol) mOnDirectosInteractionListener.onGetDirecto();

			if(isPartidoFutbolValid(partidoFutbol)){
				//Si el refresco se ha hecho con exito, permito pedir una nueva publi
				loadedSticky = false;
				// Because loadedSticky was reset just above, this requests a new banner even when
				// one is showing and reloads are off.
				loadPubli(partidoFutbol);
				populate(partidoFutbol);
				analiticaStart();
			} else {
				showErrorView();
			}
		} else {
			// A missing listener or missing match counts as a failed refresh.
			showErrorView();
		}
	}

	/**
	 * Reports the tab name only while a tracking listener exists and the fragment is active.
	 */
	public void analiticaStart(){
		if(mAnaliticaTrackListener != null && fragmentActive) {
			mAnaliticaTrackListener.onAnalyticTrack(this.mTabName);
		}
	}

	@Override
	public void onRefresh() {
		// The swipe only delegates. The spinner keeps turning until refreshData turns it off.
		if (mRefreshListener != null) {
			mRefreshListener.onDirectoRefresh();
		}
	}
	/**
	 * True once a banner has loaded through the listener path. It is reset by a failed load and by
	 * each valid refresh.
	 */
	private boolean loadedSticky = false;

	private void loadPubli(PartidoFutbol partido){
		// Example: the fragment is active, a banner has loaded (loadedSticky true) and AdHelper
		// does not reload on visibility changes, so nothing happens. After a failed load the flag
		// is false and a new request goes out.
		if (fragmentActive && (loadedSticky == false || AdHelper.getInstance().reloadAdsWhenVisibilityChanges())) {
			Log.i("STICKY","Futbol - Entra en LoadPubli");
			mCloseStickyView.setVisibility(View.GONE);
			mLabelStickyView.setVisibility(View.GONE);
			OnBannerViewListener listener = new OnBannerViewListener() {
				@Override
				public void onBannerViewAdLoaded() {
					loadedSticky = true;
					if (mCloseStickyView != null) {
						mLabelStickyView.setVisibility(View.VISIBLE);
						// The label shows at once; the close button appears 5000 ms after the ad
						// loads.
						mCloseStickyView.postDelayed(() -> {
							mCloseStickyView.setVisibility(View.VISIBLE);
						}, 5000);
						// Closing hides the whole banner container along with its controls.
						mCloseStickyView.setOnClickListener(view -> {
							mCloseStickyView.setVisibility(View.GONE);
							mLabelStickyView.setVisibility(View.GONE);
							mBannerLay.setVisibility(View.GONE);
							Log.i("STICKY","Futbol - Postdelayed");
						});
					}
				}

				@Override
				public void onBannerViewAdFailedToLoad(int errorCode) {
					// Clearing the flag lets the next visibility change or refresh try again.
					loadedSticky = false;
				}
			};

			// This path passes no listener, so loadedSticky and the sticky controls are not
			// updated by it.
			if (mUEAdItem == null) {
				String urlWeb = partido.getUrlWeb();

				AdHelper.getInstance()
						.loadBannerView(
								"directos_futbol_estadisticas",
								"directo",
								urlWeb,
								mBannerLay, true);
			} else {
				AdHelper.getInstance().loadBannerView(mUEAdItem, mBannerLay, true, listener);
			}
		}
	}

	/**
	 * Expects a match that passed isPartidoFutbolValid, so both teams have non-empty statistics.
	 */
	protected void populate(PartidoFutbol directo) {

		EquipoFutbol equipoLocalFutbol = (EquipoFutbol) directo.getLocal();
		EquipoFutbol equipoVisitanteFutbol = (EquipoFutbol) directo.getVisitante();

		// LOGICA PARA LISTADO DE LAS PUNTUACIONES
		estadisticasLocal.clear();
		estadisticasVisitante.clear();

		// CARGA DE LOS DATOS
		this.estadisticasLocal = new ArrayList<>(equipoLocalFutbol.getEstadisticasFutbol().getEstadisticas());
		// The lists are copies, so the adapter's data is separate from the match object's lists.
		this.estadisticasVisitante = new ArrayList<>(equipoVisitanteFutbol.getEstadisticasFutbol().getEstadisticas());

		// Needed because the fields no longer point at the lists the adapter was built with in
		// onCreateView.
		mAdapter.reloadData(this.estadisticasLocal, this.estadisticasVisitante);

		showContentView();
	}

	private void showContentView() {
		// showErrorView passes the same two views in the opposite order.
		com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mContainerView, mErrorView);
	}

	private void showErrorView() {
		com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mErrorView, mContainerView);
	}

	/**
	 * Example: 5 local stats and 0 visitor stats gives false, and the caller shows the error view.
	 */
	private boolean isPartidoFutbolValid(PartidoFutbol partidoFutbol){
		if(partidoFutbol == null)
			return false;

		EquipoFutbol equipoLocalFutbol = (EquipoFutbol) partidoFutbol.getLocal();
		EquipoFutbol equipoVisitanteFutbol = (EquipoFutbol) partidoFutbol.getVisitante();

		// Ambos equipos deben tener estadisticas y no estar vacias
		return equipoLocalFutbol.getEstadisticasFutbol().getEstadisticas() != null
				&& equipoVisitanteFutbol.getEstadisticasFutbol().getEstadisticas() != null
				&& equipoLocalFutbol.getEstadisticasFutbol().getEstadisticas().size() != 0
				&& equipoVisitanteFutbol.getEstadisticasFutbol().getEstadisticas().size() != 0;
	}
}
