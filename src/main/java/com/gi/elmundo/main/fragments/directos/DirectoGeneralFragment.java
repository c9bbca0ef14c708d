/*
 * Hosts the general tab of a live sports event, showing a NarracionFragment child in its container
 * or else an error view. The event is held by an OnDirectosInteractionListener found in onAttach.
 * onViewCreated uses the event already stored there. refreshData instead downloads mUrlDirecto
 * with Volley, parses it in the background with LivesDetailParser, and stores the result through
 * onSetDirecto before repopulating. Tracking calls from children are forwarded to the
 * AnalyticTrack supplied by the parent fragment or the activity.
 */
package com.gi.elmundo.main.fragments.directos;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.asyncs.GeneralAsyncTask;
import com.gi.elmundo.main.fragments.BaseFragment;
import com.gi.elmundo.main.holders.directo.OnDirectosInteractionListener;
import com.gi.elmundo.main.interfaces.AnalyticTrack;
import com.gi.elmundo.main.parser.directo.LivesDetailParser;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.uecmsparser.datatypes.Regla;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.uecoreeditorial.UERefreshFrame;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;

import java.util.HashMap;
import java.util.List;

public class DirectoGeneralFragment extends BaseFragment implements UERefreshFrame, AnalyticTrack {

	/**
	 * Tag under which the narration child is added to the child fragment manager.
	 */
	public static final String TAG_CONTENT = "tag_content_evento_deportivo";

	/**
	 * Feed URL of the event, read from the arguments and replaced by the saved state on
	 * recreation.
	 */
	private String mUrlDirecto;
	private OnDirectosInteractionListener mOnDirectosInteractionListener;
	private AnalyticTrack mAnaliticaTrackListener;
	private View mErrorView;
	private FrameLayout mContainerView;
	/**
	 * Created once per instance; later populate calls refresh it rather than replace it.
	 */
	private NarracionFragment mNarracionFragment;


	public static DirectoGeneralFragment newInstance(String urlDirecto) {
		Bundle args = new Bundle();
		args.putString("arg_url_directo", urlDirecto);

		DirectoGeneralFragment retValue = new DirectoGeneralFragment();
		retValue.setArguments(args);
		return retValue;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle arguments = getArguments();
		if(arguments != null){
			mUrlDirecto = arguments.getString("arg_url_directo");
		}

		// Saved state takes precedence over the arguments.
		if(savedInstanceState != null){
			mUrlDirecto = savedInstanceState.getString("key_url_directo");
		}

		// Sets the support action bar to the default elevation; this is skipped when the activity
		// has no support action bar.
		float elevetion = getResources().getDimension(R.dimen.action_bar_default_elevation);
		// Usar esa elevación cuando se entre a los detalles
		if (getActivity() instanceof AppCompatActivity &&
				((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
			ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
			if (actionBar != null){
				actionBar.setElevation(elevetion);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View retValue = inflater.inflate(R.layout.fragment_directo_detalle_general, container, false);

		mErrorView = retValue.findViewById(R.id.directo_detalle_general_error);
		mContainerView = retValue.findViewById(R.id.directo_detalle_general_container);

		return retValue;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Shows the event already stored; no download starts here.
		if(mOnDirectosInteractionListener != null && mOnDirectosInteractionListener.onGetDirecto() != null){
			populate();
		} else {
			showErrorView();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("key_url_directo", mUrlDirecto);
		super.onSaveInstanceState(outState);
	}

	public void analiticaStart() {
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		if(isVisibleToUser){
			analiticaStart();
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// For analytics the parent fragment wins. For the event provider the activity wins, with
		// Utils searching parent fragments as the fallback.
		if (getParentFragment() != null && getParentFragment() instanceof AnalyticTrack) {
			mAnaliticaTrackListener = (AnalyticTrack) getParentFragment();
		} else if (context instanceof AnalyticTrack) {
			mAnaliticaTrackListener = (AnalyticTrack) context;
		}

		if (context instanceof OnDirectosInteractionListener) {
			mOnDirectosInteractionListener = (OnDirectosInteractionListener) context;
		} else {
			mOnDirectosInteractionListener = Utils.getOnDirectosInteractionListenerFromParents(getParentFragment());
		}
	}

	@Override
	public void onDetach() {
		this.mAnaliticaTrackListener = null;
		this.mOnDirectosInteractionListener = null;
		super.onDetach();
	}

	@Override
	public void refreshData(Bundle arguments) {
		// The arguments are ignored; data always reloads from mUrlDirecto.
		launchGetData();
	}

	private void populate(){
		// The content view is shown first, whether the child is being added or refreshed.
		showContentView();
		if(mNarracionFragment == null) {
			mNarracionFragment = NarracionFragment.newInstance(getString(R.string.tab_directos_retransmision), true);

			// commitAllowingStateLoss lets the transaction proceed even after state has been
			// saved, but it may be lost if the activity is then recreated.
			getChildFragmentManager()
					.beginTransaction()
					.replace(R.id.directo_detalle_general_container, mNarracionFragment, TAG_CONTENT)
					.commitAllowingStateLoss();
		} else {
			// The existing child reloads through the inherited refreshDataChildren.
			refreshDataChildren();
		}

	}

	private void showContentView() {
		com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mContainerView, mErrorView);
	}

	private void showErrorView() {
		com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mErrorView, mContainerView);
	}

	private void launchGetData() {
		VolleyConnection connection = VolleyConnection.Companion.getInstance(getContext());

		connection.createGetRequest(mUrlDirecto, true,
				new VolleyConnectionListener() {
					@Override
					public void onSuccess(final String response) {

						// The response given to execute reaches doInBackground as values[0].
						new GeneralAsyncTask<>(new GeneralAsyncTask.OnTaskListener<Object>() {
							@Override
							public Object doInBackground(String... values) {
								// Parser rules are read from default_parser_rules.json on every
								// refresh.
								HashMap<String, List<Regla>> reglas = Utils.getReglas(
										getContext(),
										"default_parser_rules.json",
										false);

								LivesDetailParser parser = LivesDetailParser.getInstance(LivesDetailParser.TypeService.XML);
								return parser.parseEventItem(values != null ? values[0] : "", reglas);
							}

							@Override
							public void onFinish(Object result) {
								// UI work is skipped if the fragment was detached before parsing
								// finished.
								if (isAdded()) {
									// A null result or a missing listener shows the error view.
									// Otherwise the event is stored before populate runs.
									if(result != null && mOnDirectosInteractionListener != null){
										mOnDirectosInteractionListener.onSetDirecto(((EventoDeportivo)result));
										populate();
									} else {
										showErrorView();
									}
								}
							}
						}).execute(response);
					}

					@Override
					public void onError(VolleyError error) {
						// A network failure leaves the stored event as it was and shows the error
						// view.
						showErrorView();
					}
				});
	}

	/**
	 * Relays tracking origins from child tabs upward; they are dropped if onAttach found no
	 * listener.
	 */
	@Override
	public void onAnalyticTrack(String origenOTP) {
		if(mAnaliticaTrackListener != null) {
			mAnaliticaTrackListener.onAnalyticTrack(origenOTP);
		}
	}
}
