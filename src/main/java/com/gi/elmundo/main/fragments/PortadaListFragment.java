/*
 * Portada list that puts one header above the inherited list: an elections seat widget when an
 * elections argument is given, otherwise a live-feed view, otherwise the parent's own headers.
 * Elections data comes from GetPartidosTask, which fetches and parses the parties off the main
 * thread and, if the fragment is still added, stores them in mPartidos and builds one row per
 * party with seats. The live feed is requested from a fixed URL when the view is created and again
 * on each refreshDataChildren. The task and the host's widget listener are set up on attach or on
 * demand and cleared on detach.
 */
package com.gi.elmundo.main.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.holders.portadillas.LiveFeedAdapter;
import com.gi.elmundo.main.utils.LiveFeed;
import com.ue.projects.framework.ueconnectivity.Connections;
import com.ue.projects.framework.ueconnectivity.cache.CacheManager;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.UEMainActivity;
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask;
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface;
import com.ue.projects.framework.ueeleccionesparser.datatypes.Partido;
import com.ue.projects.framework.ueeleccionesparser.parser.UEEleccionesParser;
import com.ue.projects.framework.uegraphs.data.UEItemData;
import com.ue.projects.framework.uegraphs.horizontalbar.UEHorizontalBarView;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

import java.util.ArrayList;
import java.util.Collections;

public class PortadaListFragment extends PortadillaListFragment {

	/**
	 * Bundle key for the elections argument that onCreate copies into eleccionesJSON.
	 */
	private static final String ARG_JSON_ELECCIONES = "arg_json_elecciones";

    /**
     * Party count handed to UEEleccionesParser.parsePartidosList with every response.
     */
    private static final int nPartidos = 4;

	private OnInteractionEleccionesWidget mWidgetListener;
	private GetPartidosTask mTask;
    private LinearLayout mDiputadosContainer;
    private ArrayList<Partido> mPartidos;

	/**
	 * Although read as the elections argument, the task receives it as its only parameter and
	 * doInBackground fetches it as a URL.
	 */
	private String eleccionesJSON;
	private View eleccionesWidgetView;
	/**
	 * Inflated anew on every onCreateView; getHeaders uses it only when there is no elections
	 * argument.
	 */
	private View liveFeedView ;

	public PortadaListFragment() {
	}
	
	/**
	 * Elections factory; unlike the other factory it sets no arg_auto_load flag and lets the
	 * caller choose the content type.
	 */
	public static PortadaListFragment newInstance(MenuItem menuItem, String JSONElecciones, String contentType) {
		PortadaListFragment fragment = new PortadaListFragment();
		Bundle args = new Bundle();
		args.putParcelable("arg_menu_item", menuItem);
		args.putString(ARG_JSON_ELECCIONES, JSONElecciones);
		args.putString("ARG_CONTENT_TYPE", contentType);
		fragment.setArguments(args);
		return fragment;
	}

    /**
     * Always uses content type "portada" and no elections argument, so getHeaders falls through to
     * the live feed.
     */
    public static PortadillaListFragment newInstance(MenuItem menuItem, boolean autoLoad) {
        PortadaListFragment fragment = new PortadaListFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_menu_item", menuItem);
        args.putString("ARG_CONTENT_TYPE", "portada");
        args.putBoolean("arg_auto_load", autoLoad);
        fragment.setArguments(args);
        return fragment;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle args = getArguments();
        if (args != null) {
            // Copied before super.onCreate runs so the field is already set during the parent's
            // setup.
            eleccionesJSON = args.getString(ARG_JSON_ELECCIONES);
        }
        
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    // liveFeedView is inflated and its request started before the parent's onCreateView runs,
	    // so it is already set by then.
	    initLiveFeed(inflater);
	    return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
    public void onAttach(Context activity) {
		// Only hosts that implement OnInteractionEleccionesWidget get widget clicks; otherwise
		// onClick finds a null listener and drops them.
		if (activity instanceof OnInteractionEleccionesWidget) {
			mWidgetListener = (OnInteractionEleccionesWidget) activity;
		}
		
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		// Cancelling makes any late onPostExecute skip its work, so no result reaches a detached
		// fragment.
		if(mTask != null){
			mTask.cancel(true);
			mTask = null;
		}

		mWidgetListener = null;
		
		super.onDetach();
	}

	@Override
	protected ArrayList<View> getHeaders() {
		ArrayList<View> headers = new ArrayList<>();
		// At most one custom header: a non-empty elections argument wins, the live feed comes
		// second, and with neither the parent's list is returned unchanged.
		if(!TextUtils.isEmpty(eleccionesJSON)) {
			headers.add(getEleccionesWidgetView());
		}else if(liveFeedView != null) {
			headers.add(liveFeedView);
		}else{
			return super.getHeaders();
		}
				
		return headers;
	}
		
	/**
	 * Inflates a fresh widget on each call; parties already loaded are drawn at once, otherwise a
	 * fetch starts and the widget fills in when it completes. Returns null when there is no
	 * context.
	 */
	private View getEleccionesWidgetView(){
		Context context = getContext();
		if(context != null){
			LayoutInflater inflater = LayoutInflater.from(getContext());
			eleccionesWidgetView = inflater.inflate(R.layout.elecciones_widget, null);
			eleccionesWidgetView.setOnClickListener(this);
			
			mDiputadosContainer = (LinearLayout) eleccionesWidgetView.findViewById(R.id.elecciones_widget_partidos_container);
			if (mPartidos != null)
				populateEleccionesWidget();
			else
				launchGetPartidosTask();
			
			return eleccionesWidgetView;
		}
		
		return null;
	}

	@Override
	public void onClick(View v) {
		// Only the view with id elecciones_widget goes to the host listener; every other click
		// keeps the parent's handling.
		if (v.getId() == R.id.elecciones_widget) {
			if (mWidgetListener != null) {
				mWidgetListener.EleccionesWidgetClick(v);
			}
		} else {
			super.onClick(v);
		}
	}
	
	private void populateEleccionesWidget() {
		mDiputadosContainer.removeAllViewsInLayout();

        // An empty or missing list hides the whole widget rather than showing an empty box.
        if (mPartidos == null || mPartidos.size() <= 0){
            showEleccionesWidgetError();
            return;
        }

        int size = mPartidos.size();
        LayoutInflater inflater = LayoutInflater.from(mDiputadosContainer.getContext());
        // The scale is the first party's seats plus 20%, rounded: 120 seats gives 144, so that
        // party's bar is drawn against 144 rather than filling the row.
        int maxValue = Math.round(mPartidos.get(0).getDiputados() * 1.2f);

        for (int i = 0; i < size; i++) {
            Partido partido = mPartidos.get(i);
            
            // Parties without seats get no row. The stripe choice follows the rows already added,
            // so skipped parties do not break the alternation.
            if (partido.getDiputados() <= 0)
            	continue;

            View partidoWidget = inflater.inflate(R.layout.elecciones_diputados_item, null);
            
            if (mDiputadosContainer.getChildCount() % 2 == 0)
            	partidoWidget.setBackgroundResource(R.drawable.elecciones_item_background_1);
            else
            	partidoWidget.setBackgroundResource(R.drawable.elecciones_item_background_2);

            TextView nombrePartido = (TextView) partidoWidget.findViewById(R.id.elecciones_diputados_nombre);
            nombrePartido.setText(partido.getSiglas());

            TextView numeroDiputados = (TextView) partidoWidget.findViewById(R.id.elecciones_diputados_numero);
            numeroDiputados.setText(String.valueOf(partido.getDiputados()));
            UEHorizontalBarView barra = (UEHorizontalBarView) partidoWidget.findViewById(R.id.elecciones_diputados_barra);
            // Each bar gets a single data item carrying the party's initials, seat count and
            // colour.
            UEItemData  itemData = new UEItemData (partido.getSiglas(), partido.getDiputados(), partido.getColor());
            ArrayList<UEItemData > partidoData = new ArrayList<>(Collections.singletonList(itemData));
            
            barra.setData(partidoData, maxValue, true);

            mDiputadosContainer.addView(partidoWidget);
        }
        
        showEleccionesWidgetContent();
	}
	
	/**
	 * Any running task is cancelled before a new one replaces it, so only the latest fetch can
	 * write mPartidos.
	 */
	private void launchGetPartidosTask() {
		if (mTask != null) {
			mTask.cancel(true);
		}
		
		mTask = new GetPartidosTask();
		mTask.executeOnExecutor(eleccionesJSON);
	}

	/**
	 * Error and loading states both set the widget GONE, so it stays hidden from the start of a
	 * fetch until rows are added.
	 */
	private void showEleccionesWidgetError() {
		eleccionesWidgetView.setVisibility(View.GONE);
	}

	private void showEleccionesWidgetContent() {
		eleccionesWidgetView.setVisibility(View.VISIBLE);
	}

	private void showEleccionesWidgetProgres() {
		eleccionesWidgetView.setVisibility(View.GONE);
	}

    protected void initLiveFeed(LayoutInflater inflater){
        liveFeedView = inflater.inflate(R.layout.live_feed_layout, null);
        launchLiveFeed();
    }

    private void launchLiveFeed(){
        // A success with empty data changes nothing; an error hides the live-feed view.
        UECoreManager.Companion.getInstance().getConnectionsDataInterface().getStringRequest("https://www.diario.example/json/livefeed.json",true,  new ConnectionsInterface(){
            @Override
            public void onSuccess(String data) {
                if(!TextUtils.isEmpty(data)) {
                    LiveFeed response = LiveFeed.Companion.parseJsonLive(data);
                    populateLiveFeed(response);
                }

            }

            @Override
            public void onError(String error) {
                if (liveFeedView != null) {
                    liveFeedView.setVisibility(View.GONE);
                }
            }

        });

    }

    @Override
    public void refreshDataChildren() {
        super.refreshDataChildren();
        // Re-requests only when the live-feed view has been inflated.
        if(liveFeedView!= null){
            launchLiveFeed();
        }
    }

	private void populateLiveFeed(LiveFeed feed) {
		// Shows the view and sets a new adapter each time a feed arrives; a null feed leaves the
		// view as it was.
		if(liveFeedView != null && feed != null){
            liveFeedView.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = liveFeedView.findViewById(R.id.recyclerContainerLiveFeed);
            recyclerView.setAdapter(new LiveFeedAdapter(feed,this));
		}
	}

    @Override
    protected void populateCMSList() {
        super.populateCMSList();
        // Assumes onCreateView has already inflated liveFeedView; shows its divider once the
        // parent has filled the list.
        liveFeedView.findViewById(R.id.divider_live_feed).setVisibility(View.VISIBLE);
    }

    public interface OnInteractionEleccionesWidget {
		void EleccionesWidgetClick(View v);
	}
    
    public void setMenuItemFromNavBar(){
        // Marks the inherited menuItem as opened from the navigation bar.
        menuItem.setFromNavBar(true);
    }

    @Override
    public void sendAnalytics(){
        // Analytics are sent only while the fragment is active and the host is a UEMainActivity
        // whose home tab is selected.
        if(fragmentActive && getActivity() instanceof UEMainActivity && ((UEMainActivity) getActivity()).isHomeSelected()){
            super.sendAnalytics();
        }
    }

	/**
	 * Inner, non-static task: it reads and writes the fragment's fields and views directly from
	 * its callbacks.
	 */
	private class GetPartidosTask extends CoroutinesTask<String, Void, ArrayList<Partido>>{

		private static final String TAG = "GetPartidosTask";

		public GetPartidosTask() {
			super(TAG);
		}

		@Override
		public void onPreExecute() {
			showEleccionesWidgetProgres();
		}

		@Override
		public ArrayList<Partido> doInBackground(String... params) {
			String url = "";
			// Without a parameter the URL stays empty and is still passed to the fetch.
			if(params != null && params[0] != null){
				url= params[0];
			}

			// Uses the volatile cache with a modification-time check, and the raw response goes
			// straight to the parser.
			String response = Connections.getJSONFromURLConnection(getContext(), url, CacheManager.CacheType.VOLATILE, Connections.CachePolicy.MODIFICATION_TIME_CHECK, true);

            return UEEleccionesParser.parsePartidosList(response, nPartidos);
		}

		@Override
		public void onPostExecute(ArrayList<Partido> result) {
			// A cancelled task drops its result and leaves mTask alone, since a newer task may
			// already be stored there; isAdded keeps a late result from touching views after
			// detach.
			if(!isCancelled()){
                mTask = null;
                if(isAdded()){
                    mPartidos = result;
                    populateEleccionesWidget();
                }
            }
		}
	}
}
