/*
 * Shows the news list and acts as the view of an MVP pair. Each view creation builds a
 * UEVozMainPresenter and registers it with a view controller made from the host activity. List
 * clicks, player buttons, lifecycle and phone-call events are then forwarded to that presenter.
 * The presenter calls back through IMainVozView to fill the list, move the selection and show
 * speech progress, either on the adapter or on the controller's wave view. The fragment also
 * requests runtime permissions and runs PhoneService so calls reach the presenter. setList must
 * run before any method that uses mAdapter.
 */
package es.telvaro.uealtavoz.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;

import es.telvaro.uealtavoz.R;
import es.telvaro.uealtavoz.activities.UEVozDetailActivity;
import es.telvaro.uealtavoz.activities.UEVozSettingActivity;
import es.telvaro.uealtavoz.adapters.UEVozNewsAdapter;
import es.telvaro.uealtavoz.custom.CenterLayoutManager;
import es.telvaro.uealtavoz.impl.UEVozViewController;
import es.telvaro.uealtavoz.interfaces.IMainVozView;
import es.telvaro.uealtavoz.interfaces.IUEVozMainPresenter;
import es.telvaro.uealtavoz.interfaces.IUEVozViewController;
import es.telvaro.uealtavoz.interfaces.IVozActivity;
import es.telvaro.uealtavoz.interfaces.OnPermissionGranted;
import es.telvaro.uealtavoz.presenters.UEVozMainPresenter;
import es.telvaro.uealtavoz.services.PhoneService;
import es.telvaro.uealtavoz.ueviews.speechrecognitionview.RecognitionProgressView;
import es.telvaro.uealtavoz.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragmento principal de la capa de la UI de la aplicación.
 */

public class UEVozFragment extends Fragment implements IMainVozView, UEVozNewsAdapter.OnItemClickListener, PhoneService.OnCallChanged {

    private static String TAG = "UEVozFragment";

    /**
     * The host activity must implement this. onAttach casts the context to it and reports the
     * attach; onDetach reports the detach.
     */
    public interface OnAltaVozFragmentListener {
        void onAltaVozFragmentAttached(Fragment fragment);
        void onAltaVozFragmentDetach();
    }

    /**
     * The detail screen is started from the activity, so its result goes to the activity. Settings
     * is started from the fragment itself.
     */
    public static final int DETAIL_ACTIVITY = 485;
    public static final int SETTING_ACTIVITY = 325;

    /**
     * Request code for the single batched permission prompt. onRequestPermissionsResult logs and
     * ignores any other code.
     */
    private final static int PERMISSIONS_REQUEST_ALL_PERMISSIONS = 1;

    private SwipeRefreshLayout refreshContainer;

    private RecyclerView mRecyclerView;
    protected UEVozNewsAdapter mAdapter;
    /**
     * Kept across view re-creations, because onCreateView builds it only while it is null.
     */
    private IUEVozViewController mActivity;

    /**
     * Read from the arguments, or -1 when none was given, and passed unchanged to
     * UEVozViewController.build.
     */
    private int mDrawerResourceId;

    private OnAltaVozFragmentListener mOnAltaVozFragmentListener;

    private IUEVozMainPresenter mPresenter;

    /**
     * Listener from the latest requestPermissions call. Each call replaces it, and
     * onRequestPermissionsResult reports to this one.
     */
    private OnPermissionGranted mOnPermissionGranted;

    public static UEVozFragment newInstance(int drawerResourceId) {
        UEVozFragment fragment = new UEVozFragment();
        Bundle args = new Bundle();
        // Stored in the arguments so the value survives the system re-creating the fragment;
        // onCreate reads it back.
        args.putInt("DRAWER_ID", drawerResourceId);
        fragment.setArguments(args);
        return fragment;
    }

    public static UEVozFragment newInstance() {
        UEVozFragment fragment = new UEVozFragment();
        Bundle args = new Bundle();
        args.putInt("DRAWER_ID", -1);
        fragment.setArguments(args);
        return fragment;
    }

    public UEVozFragment() {
        // Default used when the fragment is created without arguments.
        mDrawerResourceId = -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDrawerResourceId = getArguments().getInt("DRAWER_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutToLoad(), container, false);

        // Obtenemos la referencia a la actividad.
        if (mActivity == null) {
            // The controller is built only when the host implements IVozActivity; otherwise an
            // error is logged and mActivity stays null.
            if (getActivity() instanceof IVozActivity)
                mActivity = UEVozViewController.build((IVozActivity) getActivity(), mDrawerResourceId);
            else
                Log.e(TAG, "La actividad no implementa la interfaz IVOZActivity");
        }

        // Mostramos el botón de escuchar las noticias.
        mActivity.showSpeakButton(true);

        //Inicializamos el presentador (MVP)
        UEVozMainPresenter presenter = new UEVozMainPresenter(this, mActivity);
        // A new presenter is made on every view creation and the controller is pointed at it, so
        // the controller always talks to the presenter of the current view.
        mPresenter = presenter;
        mActivity.setPresenter(presenter);

        if (view != null && mPresenter != null) {

            refreshContainer = view.findViewById(R.id.noticias_refresh_container);
            mRecyclerView = view.findViewById(R.id.recycler_view);

            // swipe to refresh data items
            refreshContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // refresh data
                    mPresenter.onOptionsItemSelected(R.id.nav_news);
                    // The spinner is cleared right after the presenter is asked to reload as if
                    // the news menu item were picked, without waiting for the load to finish.
                    refreshContainer.setRefreshing(false);
                }
            });

            // El tamaño del RecyclerView no ha de cambiar
            mRecyclerView.setHasFixedSize(true);
            CenterLayoutManager layoutManager = new CenterLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(layoutManager);

            // Runs once the refresh listener and layout manager are in place.
            mPresenter.onViewCreated();
        }

        return view;
    }

    /**
     * A subclass can return another layout here, as long as it still has the
     * noticias_refresh_container and recycler_view ids.
     */
    public int getLayoutToLoad() {
        return R.layout.ue_voz_content_news_main_fragment;
    }

    @Override
    public void onTtsPaused() {
        // Needs setList to have run, since it uses mAdapter. The full rebind redraws every row
        // with the new speaking state.
        mAdapter.setSpeaking(false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTtsResume() {
        mAdapter.setSpeaking(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setList(List<CMSItem> items) {
        // Each call builds a fresh adapter through getAdapter and swaps it in, dropping any
        // selection or speaking state held by the old one.
        mAdapter = getAdapter(items);
        mRecyclerView.setAdapter(mAdapter);

        if (mActivity != null && this.isAdded()) {
            // Done only while attached, since the controller's views belong to the host activity.
            Util.setVisibilityWithAnimation(View.VISIBLE, View.VISIBLE, mActivity.getWaveView(), mActivity.getSpeakNowBtn());
        }
    }

    public UEVozNewsAdapter getAdapter(List<CMSItem> items) {
        return new UEVozNewsAdapter(getContext(), this, items);
    }

    @Override
    public void setListPosition(int position) {
        mRecyclerView.smoothScrollToPosition(position);
        mAdapter.setSelected(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void checkText(int position) {
        // Like setListPosition, this scrolls and selects. It also syncs the speaking flag with
        // whether the presenter's TTS engine is speaking right now, treating a missing engine as
        // not speaking.
        mRecyclerView.smoothScrollToPosition(position);
        mAdapter.setSelected(position);
        mAdapter.setSpeaking(mPresenter.getTTS() != null && mPresenter.getTTS().isSpeaking());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void uncheckText(int position){
        // The position is not used; only the speaking flag is refreshed.
        mAdapter.setSpeaking(mPresenter.getTTS() != null && mPresenter.getTTS().isSpeaking());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestPermissions(String[] permissions, OnPermissionGranted listener) {
        mOnPermissionGranted = listener;
        // Permissions already held are reported to the listener at once, and the rest go into one
        // prompt whose answer arrives in onRequestPermissionsResult. Example: for RECORD_AUDIO and
        // READ_PHONE_STATE with audio already granted, onGranted(RECORD_AUDIO) fires now and only
        // READ_PHONE_STATE is prompted. With no activity, every permission is reported as granted.
        List<String> needToAskPermission = new ArrayList<>();
        for (String permission : permissions) {
            if (needPermissions(getActivity(), permission)) needToAskPermission.add(permission);
            else mOnPermissionGranted.onGranted(permission);
        }
        if(!needToAskPermission.isEmpty()) {
            String[] prompt = new String[needToAskPermission.size()];
            int i = 0;
            for (String permission : needToAskPermission) prompt[i++] = permission;
            // This is the framework's requestPermissions(String[], int), not this overload.
            requestPermissions(prompt, PERMISSIONS_REQUEST_ALL_PERMISSIONS);
        }
    }

    @Override
    public void startListenCalls() {
        // The service is started only if it is not already running, but this fragment is always
        // registered as its static callback.
        if (!Util.isMyServiceRunning(PhoneService.class, getActivity()))
            getActivity().startService(new Intent(getActivity(), PhoneService.class));
        PhoneService.setOnCallChanged(this);
    }

    private boolean needPermissions(Activity activity, String permission) {
        // Returns false when the fragment has no activity, so callers then act as if the
        // permission were held.
        return (activity != null && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult: ");
        boolean allPermissionsGranted = true;

        switch (requestCode) {

            case PERMISSIONS_REQUEST_ALL_PERMISSIONS: {

                // Walks results and permissions in parallel by index. Denied ones get a snackbar,
                // and granted ones go to the listener if one is set.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        allPermissionsGranted = false;
                        Log.e(TAG, "Unable to get permission " + permissions[i]);
                        if (TextUtils.equals(permissions[i], Manifest.permission.READ_PHONE_STATE)) {
                            // Anchored to the controller's speak button; the audio denial below is
                            // anchored to the list. The snackbar is indefinite, so it stays until
                            // OK is tapped. The empty handlers are enough, because tapping an
                            // action dismisses the snackbar.
                            Snackbar snackbar = Snackbar.make(mActivity.getSpeakNowBtn(), R.string.no_granted_phone_state, Snackbar.LENGTH_INDEFINITE)
                                    .setActionTextColor(getResources().getColor(R.color.ue_voz_colorPrimaryDark))
                                    .setAction("OK", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {}
                                    })
                                    .setAction("OK", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {}
                                    });
                            // The message is allowed up to five lines so the longer explanation is
                            // not cut short.
                            TextView mainTextView = (TextView) snackbar.getView().findViewById((com.google.android.material.R.id.snackbar_text));
                            mainTextView.setMaxLines(5);
                            snackbar.show();

                        } else if (TextUtils.equals(permissions[i], Manifest.permission.RECORD_AUDIO)) {
                            Snackbar snackbar = Snackbar.make(mRecyclerView, R.string.no_granted_record_audio, Snackbar.LENGTH_INDEFINITE)
                                    .setActionTextColor(getResources().getColor(R.color.ue_voz_colorPrimaryDark))
                                    .setAction("OK", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {}
                                    });
                            TextView mainTextView = (TextView) snackbar.getView().findViewById((com.google.android.material.R.id.snackbar_text));
                            mainTextView.setMaxLines(5);
                            snackbar.show();
                        }
                    } else if (null != mOnPermissionGranted) mOnPermissionGranted.onGranted(permissions[i]);
                }
                break;
            }
            default:
                Log.e(TAG, "Unexpected request code");
                // Unknown codes return before the summary log.
                return;
        }
        if (!allPermissionsGranted) Log.e(TAG, "Unable to get all required permissions");
    }

    @Override
    public void goToNewsDetail(NoticiaItem nitem) {
        // Skipped when detached, since getActivity would then be null.
        if (!isAdded()) return;
        Intent intent = new Intent(getContext(), UEVozDetailActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("ITEM", nitem);
        intent.putExtras(b);
        // Started through the activity, so the DETAIL_ACTIVITY result goes to the activity's
        // onActivityResult, not to this fragment.
        getActivity().startActivityForResult(intent, UEVozFragment.DETAIL_ACTIVITY);
        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public RecognitionProgressView getWaveView() {
        // Null when detached or when no controller was built.
        if (mActivity != null && this.isAdded())
            return mActivity.getWaveView();
        else
            return null;
    }

    @Override
    public IUEVozViewController getViewController() {
        return mActivity;
    }

    @Override
    public void setTtsProgress(int state, int current, String currentTextSpeak) {
        // While the full-screen speak layout is visible, progress goes to the controller's text,
        // and the wave view is fed a random level from Util.randInt(0, 10) to animate it.
        // Otherwise the progress is marked in the list row, unless there is no current text.
        if(mActivity.getWaveView() != null && mActivity.getFullSpeakLayout().getVisibility() == View.VISIBLE) {
            mActivity.setProgressText(state);
            mActivity.getWaveView().onRmsChanged(Util.randInt(0, 10));
        } else if (currentTextSpeak != null) {
            mAdapter.setCurrentProgress(state, currentTextSpeak);
        }
    }

    @Override
    public void goToSettings() {
        Intent intent = new Intent(getContext(), UEVozSettingActivity.class);
        // Speech and recognition stop before leaving, so nothing keeps talking behind the settings
        // screen.
        mPresenter.stopSpeechAndRecognizer();
        // The fragment's own startActivityForResult routes the SETTING_ACTIVITY result back to
        // this fragment.
        startActivityForResult(intent, UEVozFragment.SETTING_ACTIVITY);
        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public String getToolbarTitle() {
        // This method and the toolbar and speech-text methods below are empty, so this view never
        // supplies or changes a title.
        return null;
    }

    @Override
    public void setToolbarTitle(int idString) {
    }

    @Override
    public void setToolbarTitle(String title) {
    }

    @Override
    public void setTextViewSpeech(String text) {
    }

    @Override
    public void onCallIncoming() {
        // PhoneService calls this through OnCallChanged. The null check covers calls that arrive
        // before the first view was created.
        if (mPresenter != null) mPresenter.onCallIncoming();
    }

    @Override
    public void onCallFinished() {
        if (mPresenter != null) mPresenter.onCallFinished();
    }

    @Override
    public void unselect(){

    }

    @Override
    public void onMenuIconClicked() {

    }

    @Override
    public void onItemClick(CMSItem item) {
        mPresenter.onItemListClick(item);
    }

    @Override
    public void onAdapterPause() {
        // Pause and resume from the adapter both call the same play/pause toggle in the presenter.
        mPresenter.ttsPlayPause();
    }

    @Override
    public void onAdapterResume() {
        mPresenter.ttsPlayPause();
    }

    @Override
    public void onNext() {
        mPresenter.onNextClicked();
    }

    @Override
    public void onPrevious() {
        mPresenter.onPreviousClicked();
    }

    @Override
    public void onPause(){
        // The presenter is paused before the framework's pause, and below it is resumed before the
        // framework's resume.
        if(mPresenter != null) mPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume(){
        if(mPresenter != null) mPresenter.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down first. The controller's speak button and loading indicator
        // are then hidden, since they belong to the host activity.
        if (mPresenter != null) mPresenter.onDestroy();
        if (mActivity != null) mActivity.showSpeakButton(false);
        if (mActivity != null) mActivity.showLoading(false);
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement the listener fails at attach with a
            // ClassCastException naming the context.
            mOnAltaVozFragmentListener = (OnAltaVozFragmentListener) context;
            mOnAltaVozFragmentListener.onAltaVozFragmentAttached(this);
        } catch (ClassCastException ex) {
            throw new ClassCastException(context.toString() + " must implement OnAltaVozFragmentListener");
        }

        // Call listening starts at attach only if READ_PHONE_STATE is already held; otherwise it
        // waits for startListenCalls to be called through the view interface.
        if(!needPermissions(getActivity(), Manifest.permission.READ_PHONE_STATE)) startListenCalls();
    }

    @Override
    public void onDetach() {
        if (mOnAltaVozFragmentListener != null) mOnAltaVozFragmentListener.onAltaVozFragmentDetach();
        mOnAltaVozFragmentListener = null;
        // Only while the service is running is it stopped and its static callback cleared, so it
        // no longer refers to this detached fragment.
        if (Util.isMyServiceRunning(PhoneService.class, getActivity())) {
            getActivity().stopService(new Intent(getActivity(), PhoneService.class));
            PhoneService.setOnCallChanged(null);
        }
        super.onDetach();
    }
}
