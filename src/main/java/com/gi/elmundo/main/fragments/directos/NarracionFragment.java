/*
 * Shows the play-by-play narration of a live sports event as a scrolling list with ad slots placed
 * between its entries. The event comes from an OnDirectosInteractionListener found at attach time.
 * populate() builds a mixed list through getMixedList(): header entries (goals or the first
 * drivers, an info block, an optional WidgetOpta entry and the highlighted items), then the
 * narration comments, then a comments button. That list is handed to NarracionAdapter together
 * with the ad list from getHuecosList() and the ad positions from getHuecosPositions().
 * count_before_scorers_line is shared between the list building and the ad positions, so
 * getMixedList must run before getHuecosPositions on every rebuild. Ad loading is gated by
 * mStartLoadHuecosPending and the visibility callbacks, and pull-to-refresh is handed up to the
 * parent, which later calls refreshData.
 */
package com.gi.elmundo.main.fragments.directos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.dailymotion.player.android.sdk.PlayerView;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.ComentariosDetailActivity;
import unnamed.Comentario;
import com.gi.elmundo.main.datatypes.directo.WidgetOpta;
import com.gi.elmundo.main.dfp.AdHelper;
import com.gi.elmundo.main.fragments.BaseFragment;
import com.gi.elmundo.main.holders.directo.OnDirectoRefreshListener;
import com.gi.elmundo.main.holders.directo.OnDirectosInteractionListener;
import com.gi.elmundo.main.holders.narracion.ArbitroViewHolder;
import com.gi.elmundo.main.holders.narracion.GolesViewHolder;
import com.gi.elmundo.main.holders.narracion.NarrationViewHolder;
import com.gi.elmundo.main.holders.narracion.PilotosViewHolder;
import com.gi.elmundo.main.holders.narracion.WidgetOptaViewHolder;
import com.gi.elmundo.main.holders.noticias.CommentsCMSItem;
import com.gi.elmundo.main.holders.noticias.CommentsViewHolder;
import com.gi.elmundo.main.holders.noticias.EMLadilloCellViewHolder;
import com.gi.elmundo.main.holders.noticias.EMNoticiaImagenViewHolder;
import com.gi.elmundo.main.holders.noticias.EMYoutubeCellViewHolder;
import com.gi.elmundo.main.holders.noticias.EntradillaCMSItemViewHolder;
import com.gi.elmundo.main.interfaces.AnalyticTrack;
import com.gi.elmundo.main.interfaces.DailymotionVideoListener;
import com.gi.elmundo.main.interfaces.ToggleStatusBarListener;
import com.gi.elmundo.main.interfaces.VideoFullscreenListener;
import com.gi.elmundo.main.utils.IStickyManager;
import com.gi.elmundo.main.utils.StickyManager;
import com.gi.elmundo.main.utils.Utils;
import com.gi.elmundo.main.video.DailymotionViewHolder;
import com.gi.elmundo.main.video.YoutubeUtils;
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Paragraph;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementDailymotion;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntradilla;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementLadillo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementMediaPro;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTexto;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementYoutube;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ParagraphElement;
import com.ue.projects.framework.uecollections.adapters.SectionablePublicidadRecyclerAdapter;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.uecoreeditorial.UERefreshFrame;
import com.ue.projects.framework.uecoreeditorial.celltype.ElementTitulo;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEWidgetOptaConfig;
import com.ue.projects.framework.uecoreeditorial.holders.TituloViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.MultimediaVideoCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.TextCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.YoutubeCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEScrollToTopListener;
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment;
import com.ue.projects.framework.uecoreeditorial.video.VideoUtils;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.Comentarista;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.Goleador;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.Narracion;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.GranPremio;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.equipos.EquipoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.Piloto;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.Encuentro;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.ArbitroVista;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.CommentariesButtonView;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.GolVista;
import com.ue.projects.framework.ueeventosdeportivos.mapper.DirectosMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fragment that acts as the action listener for the editorial holders it reuses. Image and video
 * clicks are forwarded to an OnNarracionImageClick host, and Dailymotion fullscreen and status-bar
 * requests are relayed to the hosting activity.
 */
public class NarracionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UERefreshFrame, UECMSItemDetailFragment.OnCMSHolderActionListener, UEScrollToTopListener, VideoFullscreenListener, DailymotionVideoListener, ToggleStatusBarListener {
    
    /**
     * Bundle keys read in onCreate. ARG_GOLES is not read anywhere in this class.
     */
    public static final String ARG_TAB_NAME = "arg_tab_name";
    public static final String ARG_GOLES = "arg_key_goles";
    public static final String ARG_OLD_API = "arg_key_api";
    /**
     * View-type ids returned by NarracionAdapter.getItemViewTypeCustomization and matched in
     * onCreateViewHolderItem. They run from 0 to 13, which is why VIEW_TYPE_COUNT is 14.
     */
    public static final int TYPE_GOL = 0;
    public static final int TYPE_PILOTO = 1;
    public static final int TYPE_COMENTARIO = 2;
    public static final int TYPE_ARBITRO = 3;
    public static final int TYPE_BUTTON_COMMENTARIES = 4;
    public static final int TYPE_WIDGET_OPTA = 5;
    public static final int TYPE_TEXTO_PREVIA = 6;
    public static final int TYPE_IMAGEN_PREVIA = 7;
    public static final int TYPE_SUBHEADLINE_PREVIA = 8;
    public static final int TYPE_TITULO = 9;
    public static final int TYPE_ENTRADILLA = 10;
    public static final int TYPE_VIDEO = 11;
    public static final int TYPE_YOUTUBE = 12;
    public static final int TYPE_DAILYMOTION = 13;
    
    //Variables globales
    private String mTabName;
    /**
     * Chooses between two data paths. When true, goals are mapped from the match's own goal lists,
     * and both the comments button and the WidgetOpta entry are left out.
     */
    private boolean isOldApi;
    /**
     * Created once by the first successful populate(); later refreshes re-initialise the same
     * instance. It is nulled in onDetach.
     */
    private NarracionAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Cached ad slots for this narration. populate() sets it to null on refresh so that
     * getHuecosList() rebuilds it, and startLoadHuecos() does nothing while it is null.
     */
    protected List<UEAdItem> mListHuecos;
    private View mErrorView;

    private TextView errorText;
    /**
     * Set once a populate attempt or the error state has been reached. Until then,
     * fragmentIsVisibleToUser calls populate() again instead of only reloading ads.
     */
    private boolean loaded;

    private OnDirectoRefreshListener mRefreshListener;
    private AnalyticTrack mAnaliticaTrackListener;
    private OnNarracionImageClick mOnNarracionImageClickListener;
    private OnDirectosInteractionListener mOnDirectosInteractionListener;
    private SwipeRefreshLayout refreshContainer;
    private IStickyManager mStickyManager;
    /**
     * The %s is filled with the sport from Utils.getDeporteFromEvento to form the ad section name.
     * The same section is used for the slot list, the positions and the full-screen ads.
     */
    public static final String FORMAT_AD_NARRATION_LIVE = "directos_%s_narracion";
    public static final String MODEL_AD_LIVE_NARRATION = "directo_narracion";
    /**
     * Number of list rows in front of the narration comments. getMixedList resets it and sets it
     * to the header size. getHuecosPositions then both reads it and increments it for every -1
     * slot, so it is only valid between one getMixedList call and the next getHuecosPositions
     * call.
     */
    private int count_before_scorers_line;
    /**
     * True while ad loading still has to be started. It is set in onCreate, on pull-to-refresh,
     * and whenever startLoadHuecos finds no adapter or no slot list. It is cleared only when
     * loading actually starts.
     */
    private boolean mStartLoadHuecosPending = true;
    public static final int VIEW_TYPE_COUNT = 14;

    /**
     * Dailymotion holder that entered fullscreen, stored through setCurrentFullscreenDailymotion
     * so that exitFullscreenVideoDailymotion can toggle the same holder back.
     */
    private DailymotionViewHolder mCurrentDailymotionVH;

    /**
     * Usar Bundle args para pasar argumentos al Fragment
     */
    public NarracionFragment() {
        //Constructor vacío para usar el fragment por el Android System
    }

    /**
     * The tab name is later passed to the analytics listener. isOldApi selects the goal source and
     * whether the comments button and the WidgetOpta entry are built.
     */
    public static NarracionFragment newInstance(String tabName, boolean isOldApi) {
        Bundle args = new Bundle();
        NarracionFragment fragment = new NarracionFragment();
        args.putString(ARG_TAB_NAME, tabName);
        args.putBoolean(ARG_OLD_API, isOldApi);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ads must be started again for each new fragment instance, even if the flag was cleared
        // on an earlier instance.
        mStartLoadHuecosPending = true;
        // Without arguments, mTabName stays null and isOldApi stays false, so the newer data path
        // is used.
        if (getArguments() != null) {
            mTabName = getArguments().getString(ARG_TAB_NAME);
            isOldApi = getArguments().getBoolean(ARG_OLD_API);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflar el layout y devolver la vista
        final View rootView = inflater.inflate(R.layout.fragment_narracion, container, false);

        // Only views found here are used later. refreshContainer and mErrorView are the pair
        // swapped by showContentView and showErrorView.
        if (rootView != null) {
            refreshContainer = rootView.findViewById(R.id.narracion_refresh_container);
            refreshContainer.setOnRefreshListener(this);
            mErrorView = rootView.findViewById(R.id.narracion_error);
            mRecyclerView = rootView.findViewById(R.id.narracion_list);
            // A vertical linear list. scrollToTop relies on position 0 being the first header row.
            RecyclerView.LayoutManager layoutManagerLineas = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(layoutManagerLineas);

            errorText = rootView.findViewById(R.id.ue_cms_item_error_text);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The narration is shown only when the event has at least one comment. Otherwise loaded is
        // set so that later visibility callbacks do not retry populate(), and the error view is
        // shown with the live-data error text.
        if (isNarracionValid()) {
            populate();
        } else {
            loaded = true;
            if (errorText != null) {
                errorText.setText(getString(R.string.error_datos_directo));
            }
            showErrorView();
            //Ocultar icono Marca
            view.findViewById(R.id.marca_error_icon).setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // For each of the first three callbacks the parent fragment is preferred over the
        // activity. mRefreshListener, mAnaliticaTrackListener and mOnNarracionImageClickListener
        // stay null when neither the parent nor the activity implements the interface, and every
        // use checks for null.
        if (getParentFragment() != null && getParentFragment() instanceof OnDirectoRefreshListener) {
            mRefreshListener = (OnDirectoRefreshListener) getParentFragment();
        } else if (context instanceof OnDirectoRefreshListener) {
            mRefreshListener = (OnDirectoRefreshListener) context;
        }

        if (getParentFragment() != null && getParentFragment() instanceof AnalyticTrack) {
            mAnaliticaTrackListener = (AnalyticTrack) getParentFragment();
        } else if (context instanceof AnalyticTrack) {
            mAnaliticaTrackListener = (AnalyticTrack) context;
        }

        if (getParentFragment() != null && getParentFragment() instanceof OnNarracionImageClick) {
            mOnNarracionImageClickListener = (OnNarracionImageClick) getParentFragment();
        } else if (context instanceof OnNarracionImageClick) {
            mOnNarracionImageClickListener = (OnNarracionImageClick) context;
        }

        // The event source uses the opposite order: the activity first, then a search through the
        // parent fragments. Every data accessor in this class depends on this listener being set.
        if (context instanceof OnDirectosInteractionListener) {
            mOnDirectosInteractionListener = (OnDirectosInteractionListener) context;
        } else {
            mOnDirectosInteractionListener = Utils.getOnDirectosInteractionListenerFromParents(getParentFragment());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paused and resumed together with the fragment so that banners do not keep running in the
        // background.
        if (mAdapter != null) {
            mAdapter.resumeHuecos();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null) {
            mAdapter.pauseHuecos();
        }
    }

    @Override
    public void onDetach() {
        // The adapter is detached from the RecyclerView before it is dropped, and the listeners
        // are cleared so the host is not kept after detach. A later attach builds a new adapter
        // through populate().
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(null);
        }
        mAdapter = null;
        mOnNarracionImageClickListener = null;
        mAnaliticaTrackListener = null;
        mRefreshListener = null;
        mOnDirectosInteractionListener = null;
        super.onDetach();
    }

    //UERefreshFrame
    @Override
    public void refreshDataChildren() {
        // Only stops the spinner. The list itself is refreshed through refreshData.
        if (refreshContainer != null) {
            refreshContainer.setRefreshing(false);
        }
    }

    @Override
    public void refreshData(Bundle extras) {
        // Called by the parent once new event data is available. It repeats the validity check of
        // onViewCreated but does not set loaded in the error case.
        if (isNarracionValid()) {
            populate();
        } else {
            showErrorView();
        }
    }

    @Override
    public void onRefresh() {
        // Set to true first so that the ads start again once the refreshed data is populated.
        mStartLoadHuecosPending = true;
        // Para recargar el fragmento, mejor llamar al listener
        if (mRefreshListener != null) {
            // The fragment does not reload anything itself. The parent fetches new data and calls
            // refreshData, and tracked is reset so that analiticaStart reports this
            // pull-to-refresh again.
            mRefreshListener.onDirectoRefresh();

            //Para poder trackear cada pulldown
            tracked = false;
        }
    }

    //Implementado del adapter
    @Override
    public void onNoticiaImageClick(View view, MultimediaImage multimediaImage) {
        // The following click callbacks only forward to the host listener and are dropped when no
        // host implements OnNarracionImageClick.
        if (mOnNarracionImageClickListener != null) {
            mOnNarracionImageClickListener.onNarracionImageClick(view, multimediaImage);
        }
    }

    @Override
    public void onYoutubeVideoClick(String videoId) {
        if (mOnNarracionImageClickListener != null) {
            mOnNarracionImageClickListener.onYoutubeVideoClick(videoId);
        }
    }

    @Override
    public void onMultimediaMPVideoClick(ElementMediaPro multimediaVideo) {
        if (mOnNarracionImageClickListener != null) {
            mOnNarracionImageClickListener.onMultimediaMPVideoClick(multimediaVideo);
        }
    }

    @Override
    public void onDailymotionVideoClick(String urlVideoId) {
        if (mOnNarracionImageClickListener != null) {
            mOnNarracionImageClickListener.onDailymotionVideoClick(urlVideoId);
        }
    }

    /**
     * The embedded layout and the image view are not used. The host receives only the video.
     */
    @Override
    public void onMultimediaVideoClick(MultimediaVideo multimediaVideo, FrameLayout embeddedLayout, View imageView) {
        if (mOnNarracionImageClickListener != null) {
            mOnNarracionImageClickListener.onMultimediaVideoClick(multimediaVideo);
        }
    }

    /**
     * These action callbacks do nothing in the narration screen.
     */
    @Override
    public void onSubtituloClick(String text) {

    }

    @Override
    public void onSumarioTitleClick(String url) {

    }

    @Override
    public void onOoyalaVideoClick(String videoId) {

    }

    @Override
    public void onAlbumImageClick(View view, MultimediaImage multimediaImage) {

    }

    @Override
    public void onNewNoticiaDetailClick(int typeNoticiaDetail) {

    }

    @Override
    public void onAlbumImageShareClick(View view, ImageView imageView, MultimediaImage multimediaImage) {

    }

    /**
     * Sends one analytics hit for this tab. The tracked flag suppresses repeats until onRefresh or
     * fragmentIsVisibleToUser clears it, and nothing is sent while the fragment is not active or
     * the activity is gone.
     */
    public void analiticaStart() {
        if (getActivity() != null && mAnaliticaTrackListener != null && fragmentActive && !tracked) {
            mAnaliticaTrackListener.onAnalyticTrack(mTabName);
            tracked = true;
        }
    }

    /*********************************************************************************************
     ********************************* Relleno de Datos ******************************************
     *********************************************************************************************/
    private void populate() {
        //Rellenamos la lista con los datos del evento
        if (refreshContainer != null) {
            // Any pull-to-refresh spinner is stopped first, whether the data turns out to be valid
            // or not.
            refreshContainer.setRefreshing(false);
        }

        EventoDeportivo eventoDeportivo = getSportEvent();
        if (eventoDeportivo != null && eventoDeportivo.getNarracion() != null) {
            // getMixedList never returns null here, but a null result would show the error view
            // without changing the adapter.
            List<Object> listaConHeader = getMixedList(eventoDeportivo);
            if (listaConHeader == null) {
                showErrorView();
                return;
            }
            // First fill: the adapter is created with the list, the slots and the positions, in
            // that argument order, so that count_before_scorers_line is set before
            // getHuecosPositions reads it. Analytics and ads start only while the fragment is
            // active.
            if (mAdapter == null) {
                mAdapter = new NarracionAdapter(getContext(), listaConHeader, getHuecosList(), getHuecosPositions());
                mRecyclerView.setAdapter(mAdapter);
                if(fragmentActive) {
                    analiticaStart();
                    startLoadHuecos();
                }
            } else {
                // Refresh: clearing the cache makes getHuecosList fetch the slot list again.
                // updateList rebuilds the rows and the positions, and ads are reloaded only when
                // the user can see the fragment.
                mListHuecos = null;
                updateList();
                mAdapter.notifyDataSetChanged();
                if (getUserVisibleHint()) {
                    analiticaStart();
                    reloadAds();
                }
            }
            showContentView();
            loaded = true;
        } else {
            showErrorView();
        }
    }

    /**
     * Builds the list shown by the adapter in a fixed order: header rows, narration comments,
     * comments button. Example: 3 header rows, 2 comments and a button give [h,h,h,c,c,button],
     * with count_before_scorers_line set to 3.
     */
    private List<Object> getMixedList(EventoDeportivo evento) {
        // Reset here because getHuecosPositions adds to it. Without the reset, every refresh would
        // shift the ad slots further down.
        count_before_scorers_line = 0;
        Narracion narracion = evento.getNarracion();

        List<Object> mixedList = new ArrayList<>();
        ArrayList<Object> scorersList = getHeaderList(evento, isOldApi);
        int scorersListSize = scorersList.size();
        if (!isOldApi) {
            // The button is added first and then pushed to the end by the inserts below. It is
            // null when there is no usable comments URL.
            CommentariesButtonView commentariesButtonView = getComentariosHeader();
            if (commentariesButtonView != null) {
                mixedList.add(commentariesButtonView);
            }
        }
        if (scorersListSize > 0) {
            // The header goes in front of the button and the comments go between them, at index
            // scorersListSize.
            mixedList.addAll(0, scorersList);
            count_before_scorers_line += scorersListSize;
            if (narracion != null && narracion.getComentarios() != null) {
                // The comments are inserted in the order the event provides them.
                mixedList.addAll(scorersListSize, narracion.getComentarios());
            }
        } else {
            if (narracion != null && narracion.getComentarios() != null) {
                List<Object> listObject = new ArrayList<>();
                // With no header, a new list is built with the comments first and the button
                // appended after them. count_before_scorers_line stays 0.
                listObject.addAll(0, narracion.getComentarios());
                listObject.addAll(mixedList);
                return listObject;
            }
        }
        return mixedList;
    }

    //Implementar siempre que el método getUserVisibleHint sea importante, como por ejemplo para media o publicidad.
    @Override
    public void fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser();

        // On the first visibility a load is attempted. Later visibilities only re-track and either
        // start the pending ads or reload them.
        if (!loaded) {
            populate();
        } else {
            tracked = false;
            analiticaStart();
            // checkHuecos starts the ads only when they have not started yet. Otherwise the sticky
            // banner and the full-screen ads are refreshed.
            if (mStartLoadHuecosPending) {
                checkHuecos();
            } else {
                reloadAds();
            }
        }
    }

    /**
     * Starts adapter ad loading and the sticky banner at most once per pending cycle. If the
     * adapter or the slot list is missing, the flag is set again so that the next visibility
     * retries.
     */
    public void startLoadHuecos() {
        if (mListHuecos != null && mAdapter != null) {
            if (mStartLoadHuecosPending) {
                mStartLoadHuecosPending = false;
                mAdapter.startLoadHuecos();
                getStickyManager().loadSticky();
            }
        } else {
            mStartLoadHuecosPending = true;
        }
    }

    /**
     * Global setting from AdHelper that decides whether the sticky banner is requested again on
     * every visibility change.
     */
    protected boolean reloadAdsWhenVisibilityChanges(){
        return AdHelper.getInstance().reloadAdsWhenVisibilityChanges();
    }

    /**
     * Does nothing while the fragment is not visible, so no ads are requested for hidden tabs.
     */
    protected void checkHuecos() {
        if (getUserVisibleHint()) {
            startLoadHuecos();
            showFullScreenAds();
        }
    }

    private void reloadAds(){
        // The sticky banner is reloaded when the global setting asks for it or when it has not
        // loaded yet. Full-screen ads are requested in both cases.
        if (getStickyManager() != null && (reloadAdsWhenVisibilityChanges() || !getStickyManager().isStickyLoaded())) {
            getStickyManager().loadSticky();
        }
        showFullScreenAds();
    }

    private EventoDeportivo getSportEvent() {
        // Queries the listener twice. Null means there is no listener or the host has no event
        // yet.
        if (mOnDirectosInteractionListener != null && mOnDirectosInteractionListener.onGetDirecto() != null){
            return mOnDirectosInteractionListener.onGetDirecto();
        }
        return null;
    }

    /**
     * Must be called with mAdapter already set, as in populate. It recomputes the rows and passes
     * them to the adapter, which also rebuilds the slots and positions.
     */
    private void updateList() {
        EventoDeportivo eventoDeportivo = getSportEvent();
        if (eventoDeportivo != null && eventoDeportivo.getNarracion() != null) {
            List<Object> listaConHeader = getMixedList(eventoDeportivo);
            if (listaConHeader != null) {
                mAdapter.updateList(listaConHeader);
            }
        }
    }

    private void showFullScreenAds() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            // An empty URL and an empty section are passed when there is no event or no listener.
            String urlWeb = "";
            if (getSportEvent() != null) {
                urlWeb = getSportEvent().getUrlWeb();
            }
            String seccion = "";
            if (mOnDirectosInteractionListener != null){
                // getSportEvent() is passed on as is. The section follows
                // FORMAT_AD_NARRATION_LIVE, for example directos_<sport>_narracion.
                seccion = String.format(FORMAT_AD_NARRATION_LIVE, Utils.getDeporteFromEvento(getSportEvent()));
            }
            AdHelper.getInstance().requestFullScreenAds(activity, seccion, MODEL_AD_LIVE_NARRATION, urlWeb, null);
        }
    }

    /**
     * Valid means a listener, an event, a narration and a non-empty comment list. Header-only data
     * with no comments shows the error view.
     */
    private boolean isNarracionValid() {
        return mOnDirectosInteractionListener != null && getSportEvent() != null
                && getSportEvent().getNarracion() != null && getSportEvent().getNarracion().getComentarios() != null
                && getSportEvent().getNarracion().getComentarios().size() > 0;
    }

    private void showContentView() {
        // The first view becomes visible and the second is hidden. showErrorView passes the same
        // pair in reverse order.
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), refreshContainer, mErrorView);
    }

    private void showErrorView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mErrorView, refreshContainer);
    }

    /**
     * En caso de ser un partido, se devuelven los goles, si es una carrera, los 3 primeros pilotos.
     */
    private ArrayList<Object> getHeaderList(EventoDeportivo eventoDeportivo, boolean isOldApi) {
        // Builds, in order: goals or drivers, one ArbitroVista with referee, match day, place and
        // writers joined by "<br />", the optional WidgetOpta entry, and finally the narration's
        // highlighted items.
        Narracion narracion = eventoDeportivo.getNarracion();
        ArrayList<Object> scorers = new ArrayList<>();
        if (eventoDeportivo instanceof PartidoFutbol) {
            scorers.addAll(getGolesHeader(narracion, isOldApi));
        } else if (eventoDeportivo instanceof GranPremio) {
            scorers.addAll(getPilotosHeader());
        }

        // Each optional part adds to one string and is skipped when its source is empty. If the
        // referee is missing, the string begins with "<br />".
        String arbitroInfo = "";
        if (!TextUtils.isEmpty(narracion.getNombreArbitro())) {
            SpannableString texto_arbitro = new SpannableString(getString(R.string.narracion_header_arbitro,
                    narracion.getNombreArbitro()));
            arbitroInfo += texto_arbitro;
        }
        if (!TextUtils.isEmpty(eventoDeportivo.getMatchDay())) {
            String horario = "";
            // The kick-off time is the second space-separated part of fecha. A fecha with a single
            // part leaves horario empty.
            if (!TextUtils.isEmpty(eventoDeportivo.getFecha()) && eventoDeportivo.getFecha().split(" ").length > 1) {
                horario = eventoDeportivo.getFecha().split(" ")[1];
            }
            arbitroInfo += "<br />" + getString(R.string.narracion_header_match_day, eventoDeportivo.getMatchDay(), horario);
        }
        if (!TextUtils.isEmpty(eventoDeportivo.getPlace())) {
            arbitroInfo += "<br />" + getString(R.string.narracion_header_place, eventoDeportivo.getPlace());
        }
        // Writer names are joined with ", ", so writers A and B give "A, B". Null entries are
        // skipped.
        if ((narracion.getRedactoresList() != null) && (narracion.getRedactoresList().size() != 0)) {
            StringBuilder redactoresSB = new StringBuilder();
            for (int i = 0; i < narracion.getRedactoresList().size(); i++) {
                Comentarista redactorCell = narracion.getRedactoresList().get(i);
                if (redactorCell != null) {
                    if (i == 0) {
                        redactoresSB = new StringBuilder(redactorCell.getName());
                    } else {
                        redactoresSB.append(", ");
                        redactoresSB.append(redactorCell.getName());
                    }
                }
            }
            arbitroInfo += "<br />" + getString(R.string.narracion_header, redactoresSB);
        }
        // No info block is added when all the parts were empty.
        if (!TextUtils.isEmpty(arbitroInfo)) {
            scorers.add(new ArbitroVista(arbitroInfo, R.color.comentarios_header_bg));
        }

        if (!isOldApi) {
            // The WidgetOpta entry is only possible when the event listener is a
            // DirectoDetailFragment and the event is an Encuentro with a competition. Otherwise
            // idCompeticion stays empty and does not match.
            if (mOnDirectosInteractionListener instanceof DirectoDetailFragment) {
                DirectoDetailFragment detailFragment = (DirectoDetailFragment) mOnDirectosInteractionListener;
                String idCompeticion = "";
                if (detailFragment.getDirecto() instanceof Encuentro) {
                    Encuentro encuentro = (Encuentro) detailFragment.getDirecto();
                    if (encuentro.getCompeticion() != null) {
                        idCompeticion = encuentro.getCompeticion().getId();
                    }
                }
                // Fixed list of competition ids that allow the widget. Matching is exact string
                // equality.
                String[] competicionesWidgetOpta = {"0103", "0104", "0102", "0101", "0113", "0115", "0105", "0195"};
                if (new ArrayList<>(Arrays.asList(competicionesWidgetOpta)).contains(idCompeticion)) {
                    UEWidgetOptaConfig optaConfig = UEMaster.getMaster(getContext()).getEdition().getWidgetOptaConfig();
                    String apiId = detailFragment.getSportEventIdApi();
                    if (!TextUtils.isEmpty(apiId) && optaConfig != null && optaConfig.getEnabled()) {
                        WidgetOpta widgetOpta = new WidgetOpta();
                        widgetOpta.setApiId(apiId);
                        // The widget URL is the configured base with the API id added as the
                        // query, for example base?id=<apiId>. The entry is added only when the id
                        // is non-empty and the edition config is present and enabled.
                        widgetOpta.setUrl(optaConfig.getUrl() + "?id=" + apiId);
                        if (detailFragment.getDirecto() instanceof Encuentro) {
                            widgetOpta.setUrlCuotas(((Encuentro) detailFragment.getDirecto()).getCuotasLink());
                        }
                        scorers.add(widgetOpta);
                    }
                }
            }
        }

        // Highlighted items go last in the header, so they count toward count_before_scorers_line
        // and sit before the ad slots that are placed right after the header.
        if (narracion.getPrincipales() != null && !narracion.getPrincipales().isEmpty()) {
            scorers.addAll(narracion.getPrincipales());
        }

        return scorers;
    }

    private ArrayList<Piloto> getPilotosHeader() {
        ArrayList<Piloto> pilotos = new ArrayList<>();
        // Drivers are shown only when the competition phase id is exactly "1". Any other phase, or
        // a missing competition or phase, gives an empty list.
        if ((getSportEvent() instanceof GranPremio)) {
            if ((((GranPremio) getSportEvent()).getCompeticion() != null) &&
                    (((GranPremio) getSportEvent()).getCompeticion().getFase() != null) &&
                    ("1".equals(((GranPremio) getSportEvent()).getCompeticion().getFase().getId()))) {
                GranPremio granPremio = (GranPremio) getSportEvent();
                if (granPremio != null) {
                    ArrayList<Piloto> resultados = granPremio.getResultados();
                    if (resultados != null && resultados.size() > 0) {
                        int i = 0;
                        // Keeps the first three non-null drivers in result order. Null entries do
                        // not use up one of the three places.
                        for (Piloto piloto : resultados) {
                            if (piloto != null) {
                                //Queremos mostrar unicamente los 3 primeros pilotos, independientemente de los resultados.
                                if (i < 3) {
                                    pilotos.add(piloto);
                                    i++;
                                }
                            }
                        }
                    }
                }
            }
        }
        return pilotos;
    }

    private ArrayList<GolVista> getGolesHeader(Narracion narracion, boolean isOldApi) {
        ArrayList<GolVista> goles = new ArrayList<>();
        // Only called for a PartidoFutbol event, so the cast matches the type checked in
        // getHeaderList.
        PartidoFutbol partido = (PartidoFutbol) getSportEvent();
        // Old API: home and away goals are mapped separately, then the combined list is sorted by
        // GolVista's own ordering.
        if (isOldApi) {
            if (partido != null) {
                if (partido.getLocal() != null) {
                    // A team that is null is skipped, and its goals are left out.
                    List<GolVista> golesLocal = DirectosMapper.golesToGolesItem(partido.getGolesLocal(), (EquipoFutbol) partido.getLocal());
                    goles.addAll(golesLocal);
                }
                if (partido.getVisitante() != null) {
                    List<GolVista> golesVisitante = DirectosMapper.golesToGolesItem(partido.getGolesVisitante(), (EquipoFutbol) partido.getVisitante());
                    goles.addAll(golesVisitante);
                }
                Collections.sort(goles);
            }
        } else {
            // New API: the goals come from the narration's scorer list. An empty or null list
            // gives no goal rows.
            if(narracion.getGoleadores() != null && narracion.getGoleadores().size() > 0) {
                ArrayList<Goleador> goleadores = narracion.getGoleadores();
                String urlLocal = partido.getLocal().getImageUrl();
                String urlVisitante = partido.getVisitante().getImageUrl();
                // Sorts the narration's own scorer list in place by minute, which is parsed as an
                // integer. A time that is not an integer makes parseInt throw.
                Collections.sort(narracion.getGoleadores(), new Comparator<Goleador>(){
                    @Override
                    public int compare(Goleador o1, Goleador o2) {
                        return Integer.parseInt(o1.getTime()) - Integer.parseInt(o2.getTime());
                    }
                });
                // Running score in home - away form, recorded after each goal. Example: home at
                // 10, away at 30 and home at 80 give "1 - 0", "1 - 1" and "2 - 1".
                int contadorLocal = 0;
                int contadorVisitante = 0;
                for (Goleador goleador : goleadores) {
                    if (goleador.isLocal()) {
                        contadorLocal++;
                        goleador.setParcialScore(contadorLocal + " - " + contadorVisitante);
                    } else {
                        contadorVisitante++;
                        goleador.setParcialScore(contadorLocal + " - " + contadorVisitante);
                    }
                    GolVista golVista = new GolVista();
                    // A cause other than empty or "normal" adds the short cause in parentheses
                    // after the name. Otherwise only the name is shown.
                    if (!TextUtils.isEmpty(goleador.getCause()) && !TextUtils.equals(goleador.getCause(), "normal")) {
                        golVista.setJugadorNombre(goleador.getName() + " (" + goleador.getAbbrCause() + ")");
                    } else {
                        golVista.setJugadorNombre(goleador.getName());
                    }
                    golVista.setResultadoParcial(goleador.getParcialScore());
                    // The minute is parsed again from the same text, and the crest is taken from
                    // the team the goal belongs to.
                    golVista.setMinuto(Integer.parseInt(goleador.getTime()));
                    if (goleador.isLocal()) {
                        golVista.setEscudoEquipo(urlLocal);
                    } else {
                        golVista.setEscudoEquipo(urlVisitante);
                    }
                    goles.add(golVista);
                }
            }
        }
        return goles;
    }

    private CommentariesButtonView getComentariosHeader() {
        String urlNoticiaComentarios;
        String urlWebComentarios = "";
        EventoDeportivo evento = getSportEvent();
        if (evento != null) {
            if (evento.getEditorialInfoUrlDirecto() != null) {
                urlNoticiaComentarios = evento.getEditorialInfoUrlDirecto();
            } else {
                urlNoticiaComentarios = evento.getUrlWeb();
            }
            if(!TextUtils.isEmpty(urlNoticiaComentarios) && !urlNoticiaComentarios.contains("/eventos/marcador")){
                final CommentariesButtonView commentariesButtonView = new CommentariesButtonView();
                commentariesButtonView.setButtonTitle(getString(R.string.commentaries_button));

                // The query string is removed before matching, so the captured path and the
                // comments URLs built from it carry no query parameters.
                Uri parsedEventUrl = Uri.parse(urlNoticiaComentarios);
                urlNoticiaComentarios = parsedEventUrl.buildUpon().clearQuery().build().toString();

                // Captures everything after the site's host. http and https both match, as does
                // any single character after "http".
                String regexNoticiaUrl = "http.?://www\\.newsportal\\.example/(.*)";
                Pattern patternNoticiaUrl = Pattern.compile(regexNoticiaUrl);
                Matcher matcher = patternNoticiaUrl.matcher(urlNoticiaComentarios);
                String numComentariosUrl = "";
                // A URL outside that host leaves both comment URLs empty, so the method returns
                // null below and no button is shown.
                if (matcher.find()) {
                    numComentariosUrl = String.format("https://www.newsportal.example/em/apps/numero_comentarios.html?e=1&noticia=%s", matcher.group(1));
                    urlWebComentarios = String.format("https://www.newsportal.example/servicios/noticias/scroll/comentarios/comunidad/listar.html?noticia=%s&version=v2", matcher.group(1));
                }
                commentariesButtonView.setUrlCommentaries(urlWebComentarios);
                // The button is returned only when the count request is sent. It is added to the
                // list at once, and the count is filled in later when the response arrives.
                if (getContext() != null && !TextUtils.isEmpty(numComentariosUrl)) {
                    VolleyConnection.Companion.getInstance(getContext()).createGetRequest(numComentariosUrl, true, new VolleyConnectionListener() {
                        @Override
                        public void onSuccess(String result) {
                            if (getContext() != null) {
                                // Only a non-zero, digits-only response becomes the count. "0" or
                                // any other text clears it.
                                if (TextUtils.isDigitsOnly(result) && !result.equals("0")) {
                                    commentariesButtonView.setCommentariesNumber(result);
                                } else {
                                    commentariesButtonView.setCommentariesNumber("");
                                }
                                // The list is redrawn only while the RecyclerView is not in a
                                // layout pass, where notifyDataSetChanged is not allowed. A
                                // response that arrives during layout updates the view object but
                                // not the screen.
                                if (mAdapter != null && !mRecyclerView.isComputingLayout()) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {
                            if (getContext() != null) {
                                // On a failed request the count is set to "0". The success path
                                // shows a zero as empty.
                                commentariesButtonView.setCommentariesNumber("0");
                                if (mAdapter != null && !mRecyclerView.isComputingLayout()) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                    // Reached only with a valid URL and a context. Every other path ends in the
                    // return null below.
                    return commentariesButtonView;
                }
            }
        }
        // Null means no comments button. getMixedList checks for this.
        return null;
    }

    /**
     * Creación de la lista de huecos publicitarios que serán intercalados con los objetos de la narración.
     *
     * @return lista de huecos publicitarios
     */
    protected List<UEAdItem> getHuecosList() {
        // Built at most once per populate cycle. populate sets mListHuecos to null on refresh, so
        // each refresh fetches the slot list again.
        if (mListHuecos == null) {
            String urlWeb = "";
            if (getSportEvent() != null) {
                urlWeb = getSportEvent().getUrlWeb();
            }
            String deporte = Utils.getDeporteFromEvento(getSportEvent());
            String seccion = "";
            if (mOnDirectosInteractionListener != null){
                seccion = String.format(FORMAT_AD_NARRATION_LIVE, deporte);
            }
            //Rellenamos la lista con los datos de configuracion del recurso y la inicializamos ya con los anuncios fijos
            mListHuecos = AdHelper.getInstance().getAdsListByModelGeoDFP(getContext(), seccion, MODEL_AD_LIVE_NARRATION, urlWeb);
            // The sticky manager is given the new slots so it can recognise which unit is sticky.
            // getHuecoView and startLoadHueco rely on this.
            getStickyManager().setFixedPosition(mListHuecos);
        }

        return mListHuecos;
    }

    /**
     * Método que devuelve un array Integer con las posiciones en las que se comprobarán sus publicidades asignadas.
     *
     * @return Array de enteros del tipo Integer
     */
    protected Integer[] getHuecosPositions() {
        // The section is computed as in getHuecosList, so the positions match the slot list.
        String seccion = "";
        if (mOnDirectosInteractionListener != null){
            seccion = String.format(FORMAT_AD_NARRATION_LIVE, Utils.getDeporteFromEvento(getSportEvent()));
        }
        Integer[] positions = AdHelper.getInstance().getAdsPositionsByModel(seccion, MODEL_AD_LIVE_NARRATION);
        // Turns the configured positions into list indices. -1 means directly after the header,
        // and each such slot also pushes the header boundary down by one. Other positions are
        // offset by the header size. Example: a header of 3 with {-1, 5, -1} gives {3, 9, 4}, and
        // count_before_scorers_line ends at 5.
        for(int i = 0, n = positions.length; i < n; i++) {
            // -1: el hueco se coloca justo tras la cabecera; el resto se desplaza tras ella
            if (positions[i] == -1) {
                positions[i] = count_before_scorers_line;
                count_before_scorers_line++;
            } else {
                positions[i] = positions[i] + count_before_scorers_line;
            }
        }
        return positions;
    }

    @Override
    public void scrollToTop() {
        if (mRecyclerView != null){
            // Position 0 is the first header row or, with no header, the first comment.
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setCurrentFullscreenDailymotion(DailymotionViewHolder dailymotionViewHolder) {
        // Set by the Dailymotion holder when it enters fullscreen. Only the last holder set is
        // remembered.
        mCurrentDailymotionVH = dailymotionViewHolder;
    }

    @Override
    public void exitFullscreenVideoDailymotion() {
        if (mCurrentDailymotionVH != null) {
            // Uses the same toggle for exit as for entry, passing this fragment back as the
            // listener.
            mCurrentDailymotionVH.switchFullscreen(getActivity(), this);
        }
    }

    @Override
    public ViewGroup getFullscreenContainer() {
        // The fullscreen container is owned by the activity. Without a matching activity it is
        // null, and onConfigurationChanged then skips resizing.
        if (getActivity() instanceof VideoFullscreenListener) {
            return ((VideoFullscreenListener) getActivity()).getFullscreenContainer();
        }
        return null;
    }

    @Override
    public void toggleStatusBar(boolean show, boolean resetRequestedOrientation) {
        // Passed through to the activity. If the activity does not implement the interface, the
        // request is dropped.
        if (getActivity() instanceof ToggleStatusBarListener) {
            ((ToggleStatusBarListener) getActivity()).toggleStatusBar(show, resetRequestedOrientation);
        }
    }

    /**
     * URL handed to each narration row. It is null when the event has no editorial URL, and a
     * fixed host string when there is no listener or event.
     */
    private String getUrlDirecto() {
        if (mOnDirectosInteractionListener != null) {
            final EventoDeportivo evento = mOnDirectosInteractionListener.onGetDirecto();
            if (evento != null) {
                return evento.getEditorialInfoUrlDirecto();
            }
        }
        return "www.newsportal.example";
    }

    /**
     * Adapter propio que implementa los holders específicos para el directo.
     * Pero a su vez usa los holders del editorial.
     */
    private class NarracionAdapter extends SectionablePublicidadRecyclerAdapter<Object, UEAdItem> implements CommentsCMSItem.OnCommentsItemListener {
        /**
         * Adapter that spreads the UEAdItem slots over the mixed list at the given positions. It
         * maps each data class to a view type, creates and binds the matching holder, and
         * implements the hooks the base class uses to create, load, pause and refresh ad views.
         */
        private String numComments;

        /**
         * numComments starts empty and is only changed through updateNumComments.
         */
        private NarracionAdapter(Context context, List<Object> noticias, List<UEAdItem> list, Integer... posicionHuecos) {
            super(context, noticias, list, Object.class, UEAdItem.class, posicionHuecos);
            this.numComments = "";
        }

        private void updateList(List<Object> noticias) {
            // Re-runs the base init with fresh slots and positions.
            // NarracionFragment.this.getHuecosPositions() depends on getMixedList having just
            // reset count_before_scorers_line.
            if (NarracionFragment.this.getContext() != null) {
                init(NarracionFragment.this.getContext(), noticias, NarracionFragment.this.getHuecosList(), Object.class, UEAdItem.class, NarracionFragment.this.getHuecosPositions());
            }
        }

        @Override
        public int getItemViewTypeCustomization(int position) {
            // The order of the checks decides the type for objects that match more than one class.
            Object o = getItem(position);
            if (o instanceof GolVista) {
                return TYPE_GOL;
            } else if (o instanceof Piloto) {
                return TYPE_PILOTO;
            } else if (o instanceof Comentario) {
                return TYPE_COMENTARIO;
            } else if (o instanceof ArbitroVista) {
                return TYPE_ARBITRO;
            } else if (o instanceof CommentariesButtonView) {
                return TYPE_BUTTON_COMMENTARIES;
            } else if (o instanceof WidgetOpta) {
                return TYPE_WIDGET_OPTA;
            } else if (o instanceof ElementTexto) {
                return TYPE_TEXTO_PREVIA;
            } else if (o instanceof ElementLadillo) {
                return TYPE_SUBHEADLINE_PREVIA;
            } else if (o instanceof MultimediaImage) {
                return TYPE_IMAGEN_PREVIA;
            } else if (o instanceof ElementTitulo) {
                return TYPE_TITULO;
            } else if (o instanceof ElementEntradilla) {
                return TYPE_ENTRADILLA;
            } else if (o instanceof MultimediaVideo) {
                // A Dailymotion or YouTube provider, matched case-insensitively, is routed to the
                // dedicated player holders. Any other provider, or none, uses the generic video
                // cell.
                String videoProvider = ((MultimediaVideo) o).getVideoProvider();
                if (videoProvider != null
                        && videoProvider.equalsIgnoreCase("dailymotion")) {
                    return TYPE_DAILYMOTION;
                } else if (videoProvider != null
                        && videoProvider.equalsIgnoreCase("youtube")) {
                    return TYPE_YOUTUBE;
                }
                return TYPE_VIDEO;
            } else if (o instanceof ElementYoutube){
                return TYPE_YOUTUBE;
            } else if (o instanceof ElementDailymotion){
                return TYPE_DAILYMOTION;
            } else {
                // Unknown items get 15, outside the declared range. onCreateViewHolderItem then
                // falls through to a NarrationViewHolder without comment styling.
                return getViewTypeCount() + 1;
            }
        }

        @Override
        public int getViewTypeCount() {
            // Declares 14 types, matching TYPE_GOL through TYPE_DAILYMOTION.
            return VIEW_TYPE_COUNT;
        }

        @Override
        public boolean isTheSameSection(Object itemPrevious, Object itemCurrent) {
            // Treats every row as the same section. onCreateViewHolderSection and
            // onBindViewHolderSection are therefore left empty and return null.
            return true;
        }

        @Override
        public void onBindViewHolderSection(RecyclerView.ViewHolder holder, int position, Object section) {

        }

        // Se llama cuando se recicla la vista del holder
        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            // Lets UEViewHolder rows release their media players when they scroll out of view.
            super.onViewRecycled(holder);
            // Para limpiar media players, etc...
            if (holder instanceof UEViewHolder) {
                ((UEViewHolder) holder).recycleHolder();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent) {
            // No section header holder exists, which is consistent with isTheSameSection always
            // returning true.
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType) {
            if (viewType == TYPE_GOL) {
                return GolesViewHolder.onCreate(parent);
            } else if (viewType == TYPE_PILOTO) {
                return PilotosViewHolder.onCreate(parent);
            } else if (viewType == TYPE_ARBITRO) {
                return ArbitroViewHolder.onCreate(parent);
            } else if (viewType == TYPE_BUTTON_COMMENTARIES) {
                // The comments button holder is created with an empty string argument. Its content
                // comes from the CommentariesButtonView when bound.
                return CommentsViewHolder.onCreateViewHolder(parent, "");
            } else if (viewType == TYPE_WIDGET_OPTA) {
                return WidgetOptaViewHolder.onCreate(parent);
            } else if (viewType == TYPE_TEXTO_PREVIA) {
                return TextCellViewHolder.onCreateViewHolderTextCell(parent, viewType);
            } else if (viewType == TYPE_SUBHEADLINE_PREVIA) {
                return EMLadilloCellViewHolder.onCreateViewHolderLadilloCellDirecto(parent);
            } else if (viewType == TYPE_TITULO) {
                return TituloViewHolder.onCreateViewHolderTitle(parent, viewType);
            } else if (viewType == TYPE_ENTRADILLA) {
                return EntradillaCMSItemViewHolder.onCreateViewHolderEntradilla(parent);
            } else if (viewType == TYPE_VIDEO) {
                return MultimediaVideoCellViewHolder.onCreateViewHolderMultimediaVideoCell(parent, viewType);
            } else if (viewType == TYPE_DAILYMOTION) {
                return DailymotionViewHolder.onCreateViewHolder(parent, false);
            } else if (viewType == TYPE_YOUTUBE) {
                // The plain YouTube cell is used when Google Play services are not available on
                // the device, and the app's own YouTube cell otherwise.
                if (!Utils.isGmsAvailable(NarracionFragment.this.getContext())) {
                    return YoutubeCellViewHolder.onCreateViewHolderYoutubeCell(parent);
                } else {
                    return EMYoutubeCellViewHolder.onCreateViewHolderYoutubeCell(parent);
                }
            } else if (viewType == TYPE_IMAGEN_PREVIA) {
                return EMNoticiaImagenViewHolder.onCreateViewHolderImagenCellDirecto(parent);
            } else if (viewType == TYPE_COMENTARIO){
                return NarrationViewHolder.onCreate(parent, true);
            }
            // Used for TYPE_COMENTARIO with true and for any unmatched type with false.
            return NarrationViewHolder.onCreate(parent, false);
        }

        @Override
        public void onBindViewHolderItem(final RecyclerView.ViewHolder holder, int position, Object item) {
            // Dispatches on the holder class rather than on the view type. Branches that check the
            // item type skip binding when the item does not match.
            if (holder instanceof ArbitroViewHolder) {
                ((ArbitroViewHolder) holder).onBind(item);
            } else if(holder instanceof NarrationViewHolder) {
                if(item instanceof Comentario) {
                    Comentario comentario = (Comentario) item;
                    // A digits-only hour gets a minute mark, so "45" becomes "45'". A value with
                    // other characters is shown as is, and an empty value becomes a single space.
                    String horaComentario = "";
                    if(!TextUtils.isEmpty(comentario.getHora())) {
                        if (!TextUtils.isDigitsOnly(comentario.getHora())) {
                            horaComentario = comentario.getHora();
                        } else {
                            horaComentario = comentario.getHora() + "'";
                        }
                    } else {
                        horaComentario = " ";
                    }

                    ((NarrationViewHolder) holder).onBind(NarracionFragment.this, horaComentario, comentario.getIcono(),
                            comentario.getNarrador(), comentario.getTexto(), comentario.isShowComentarista() == Boolean.TRUE,
                            comentario.isDestacado(), getUrlDirecto(), comentario.getType(), NarracionFragment.this,
                            NarracionFragment.this, NarracionFragment.this, NarracionFragment.this);
                } else if (item instanceof ParagraphElement) {
                    List<Paragraph> paragraphs = new ArrayList<>();
                    List<ParagraphElement> elementList = new ArrayList<>();
                    // A standalone paragraph element is wrapped in a one-element Paragraph so it
                    // can use the same narration holder as comments, with an empty time, no icon
                    // and no narrator.
                    Paragraph paragraph = new Paragraph(1, new ArrayList<>());
                    elementList.add((ParagraphElement) item);
                    paragraph.setElements(elementList);
                    paragraphs.add(paragraph);
                    ((NarrationViewHolder) holder).onBind(NarracionFragment.this, "", "", null, paragraphs,
                            false, false, getUrlDirecto(), "", NarracionFragment.this, NarracionFragment.this,
                            NarracionFragment.this, NarracionFragment.this);
                }
            } else if (holder instanceof GolesViewHolder) {
                // This branch and the following typed branches cast without a check, relying on
                // getItemViewTypeCustomization having chosen the holder from the item's class.
                GolVista gol = (GolVista) item;
                ((GolesViewHolder) holder).onBind(gol);
            } else if (holder instanceof PilotosViewHolder) {
                Piloto piloto = (Piloto) item;
                ((PilotosViewHolder) holder).onBind(piloto);
            } else if (holder instanceof CommentsViewHolder) {
                final CommentariesButtonView commentariesButtonView = (CommentariesButtonView) item;
                ((CommentsViewHolder) holder).onBindViewHolder(commentariesButtonView, NarracionAdapter.this);
            } else if (holder instanceof WidgetOptaViewHolder) {
                ((WidgetOptaViewHolder) holder).onBind((WidgetOpta) item);
            } else if (holder instanceof TextCellViewHolder) {
                if (item instanceof ElementTexto) {
                    ((TextCellViewHolder) holder).onBindViewHolderTextCell(position, (CMSCell) item);
                }
            } else if (holder instanceof EMLadilloCellViewHolder) {
                if (item instanceof ElementLadillo) {
                    ((EMLadilloCellViewHolder) holder).onBindViewHolderLadilloCell(position, (CMSCell) item);
                }
            } else if (holder instanceof EMNoticiaImagenViewHolder) {
                if (item instanceof MultimediaImage) {
                    ((EMNoticiaImagenViewHolder) holder).onBindViewHolderImagenCell((MultimediaImage) item, NarracionFragment.this);
                }
            } else if (holder instanceof TituloViewHolder) {
                if (item instanceof ElementTitulo) {
                    ((TituloViewHolder) holder).onBindViewHolderTitle(position, (CMSCell) item, false);
                }
            } else if (holder instanceof EntradillaCMSItemViewHolder) {
                if (item instanceof ElementEntradilla) {
                    ((EntradillaCMSItemViewHolder) holder).onBindViewHolderEntradilla(position, (CMSCell) item);
                }
            } else if (holder instanceof MultimediaVideoCellViewHolder) {
                MultimediaVideo multimediaVideo = (MultimediaVideo) item;
                ((MultimediaVideoCellViewHolder) holder).onBindViewHolderMultimediaVideoCell(NarracionFragment.this.getContext(), multimediaVideo, NarracionFragment.this);
            } else if (holder instanceof EMYoutubeCellViewHolder) {
                // EMYoutubeCellViewHolder is checked before YoutubeCellViewHolder and bound
                // through the four-argument overload. The plain cell uses the two-argument one.
                onBindViewHolderYoutubeCell((YoutubeCellViewHolder) holder, (CMSCell) item, NarracionFragment.this, "");
            } else if (holder instanceof YoutubeCellViewHolder) {
                onBindViewHolderYoutubeCell((YoutubeCellViewHolder) holder, (CMSCell) item);
            } else if (holder instanceof DailymotionViewHolder) {
                onBindViewHolderDailymotionCell((DailymotionViewHolder) holder, (CMSCell) item, "");
            }
        }

        private void onBindViewHolderYoutubeCell(YoutubeCellViewHolder holder, CMSCell item, Fragment fragment, String TAG){
            if (item instanceof ElementYoutube) {
                ElementYoutube elementYoutube = (ElementYoutube) item;
                // The app's own cell gets the video id, a title for analytics and a watch URL
                // built from the id, plus the CMS item id. Any exception is printed and the row is
                // left unbound.
                if(holder instanceof EMYoutubeCellViewHolder){
                    try {
                        String videoId = elementYoutube.getVideoId();
                        // getCMSItem() walks up the parent fragments to the DirectoDetailFragment,
                        // and its result is also used for the id below.
                        String tituloAnalitica = YoutubeUtils.INSTANCE.getYoutubeTitleAnalitica(getCMSItem(),elementYoutube.getVideoId());
                        String videoUrl = YoutubeUtils.INSTANCE.getYoutubeUrl(videoId);

                        ((EMYoutubeCellViewHolder) holder).onBindViewHolderYoutubeNativeCell(0,elementYoutube,null,null,tituloAnalitica,null,
                                null,null,null,videoUrl,null,false,null,
                                false,getCMSItem().getId(),null,null);
                    }
                    catch (Exception e){
                        // Errors are printed and not rethrown, so one bad video does not stop the
                        // list from binding.
                        e.printStackTrace();
                    }
                }
                else{
                    holder.onBindViewHolderYoutubeCell(elementYoutube, NarracionFragment.this);
                }
            }
        }

        private void onBindViewHolderYoutubeCell(YoutubeCellViewHolder holder, CMSCell item) {
            if (item instanceof ElementYoutube) {
                holder.onBindViewHolderYoutubeCell((ElementYoutube) item, NarracionFragment.this);
            }
        }

        private void onBindViewHolderDailymotionCell(DailymotionViewHolder holder, CMSCell item, String bloqueId) {
            ElementDailymotion elementDailymotion = null;
            MultimediaVideo multimediaVideo = null;
            // The Dailymotion holder accepts either a native Dailymotion element or a
            // MultimediaVideo. The latter is turned into an element whose video id is the video's
            // id.
            if (item instanceof ElementDailymotion) {
                elementDailymotion = (ElementDailymotion) item;
            } else if (item instanceof MultimediaVideo) {
                multimediaVideo = (MultimediaVideo) item;
                elementDailymotion = new ElementDailymotion();
                elementDailymotion.setVideoId(multimediaVideo.getId());
            }
            // The fragment's context is cast to Activity for the player. Items of neither type
            // fall back to the holder's simpler bind method.
            if (elementDailymotion != null) {
                holder.onBindViewHolder((Activity) NarracionFragment.this.getContext(), elementDailymotion, multimediaVideo,
                        null, null, null, null ,bloqueId, NarracionFragment.this, NarracionFragment.this,
                        NarracionFragment.this);
            } else {
                holder.onBindViewHolderDailymotionCell(item, NarracionFragment.this);
            }
        }

        @Override
        public boolean hasToPreload(UEAdItem item) {
            // A null item is never preloaded or refreshed; both hooks check for null.
            return item != null && item.isPreload();
        }

        @Override
        public void reloadHueco(ViewGroup content, UEAdItem item) {
            Log.d("AUTORELOAD_ADS", "reloadHueco: "+item.getId()+" p="+item.getParams().get("p"));
            // On the first reload, the "rfrsh" = "1" parameter is added to the slot's params.
            // Later reloads find the key and leave it as is, and the slot is then loaded again.
            if(!item.getParams().containsKey("rfrsh")) {
                //Marcamos todas las publicidades antiguas con el nuevo flag
                Bundle flag = new Bundle();
                flag.putString("rfrsh", "1");
                item.addParams(flag);
            }
            startLoadHueco(content, item);
        }

        @Override
        public boolean isHuecoLoaded(View hueco, UEAdItem item) {
            Log.d("AUTORELOAD_ADS", "isHuecoLoaded: "+item.getId()+" p="+item.getParams().get("p"));
            // Reports a slot as not loaded while the app is in the background or when the view
            // holds no banner, so the base class does not treat it as shown.
            if (!isBackground && hueco != null && hueco.findViewById(R.id.bannerview) != null) {
                return ((UEBannerView)hueco.findViewById(R.id.bannerview)).isLoaded();
            } else {
                return false;
            }
        }

        @Override
        public boolean hasToRefresh(UEAdItem item) {
            return item != null && item.isRefresh();
        }

        @Override
        public View getHuecoView(int position, UEAdItem item, ViewGroup container) {
            // The sticky unit gets a hidden placeholder in the list because StickyManager shows it
            // elsewhere. Other slots are sized to the maximum creative size configured for them.
            View huecoView = mAdapter.getInflater().inflate(R.layout.dfp_roba_list_item, container, false);
            if (!getStickyManager().isAdUnitSticky(item)) {
                AdHelper.getInstance().setMaxSize(item, huecoView);
            } else {
                huecoView.setVisibility(View.GONE);
            }
            return huecoView;
        }

        @Override
        public void pauseHueco(View view) {
            UEBannerView mPublisherAdView = view.findViewById(R.id.bannerview);
            if (mPublisherAdView != null) {
                mPublisherAdView.pause();
            }
        }

        @Override
        public void resumeHueco(View view) {
            UEBannerView mPublisherAdView = view.findViewById(R.id.bannerview);
            if (mPublisherAdView != null) {
                mPublisherAdView.resume();
            }
        }

        @Override
        public void startLoadHueco(View content, UEAdItem item) {
            // Sticky units are never loaded inline. Their container is hidden instead.
            if (!getStickyManager().isAdUnitSticky(item)) {
                AdHelper.getInstance().startLoadDefaultHuecoList(content, item, mAdapter, false, new OnBannerViewListener() {
                    @Override
                    public void onBannerViewAdLoaded() {
                        if (mAdapter != null) {
                            // After a banner loads, visibility is recomputed with the global
                            // refresh time so the base class can schedule refreshes. Failures are
                            // ignored.
                            mAdapter.updateHuecosVisibility(mRecyclerView, AdHelper.getInstance().getAdsRefreshTime());
                        }
                    }

                    @Override
                    public void onBannerViewAdFailedToLoad(int position) {
                        //NOOP de momento
                    }

                });
            } else {
                content.setVisibility(View.GONE);
            }
        }

        @Override
        public void onItemClickListener() {

        }

        @Override
        public void onCommentClick(final String urlNoticiaComentarios) {
            // Loads the event's comments page, whose URL is the event URL with ".html" replaced by
            // "_comentarios.html", and extracts the first comment id from it. The native comments
            // screen opens when an id is found; otherwise the URL passed in opens in a Chrome
            // Custom Tab.
            if (getActivity() != null) {
                final EventoDeportivo evento = getSportEvent();
                if (evento != null) {
                    String urlCms = "";
                    if (evento.getEditorialInfoUrlDirecto() != null) {
                        urlCms = evento.getEditorialInfoUrlDirecto();
                    } else {
                        urlCms = evento.getUrlWeb();
                    }
                    if (urlCms != null) {
                        if (getActivity() != null) {
                            // Example: a page .../partido.html becomes
                            // .../partido_comentarios.html. A URL without ".html" is requested
                            // unchanged.
                            String urlMobile = urlCms.replace(".html", "_comentarios.html");
                            VolleyConnection.Companion.getInstance(getActivity()).createGetRequest(urlMobile, true, new VolleyConnectionListener() {
                                @Override
                                public void onSuccess(String response) {
                                    // Takes the text between the first data-commentId=" and the
                                    // next quote. A page with no such attribute falls back to the
                                    // custom tab.
                                    String[] valoresComentarios = response.split("data-commentId=\"");
                                    if (valoresComentarios.length > 1) {
                                        String[] segundoBloque = valoresComentarios[1].split("\"");
                                        String commentId = segundoBloque[0];
                                        if (getActivity() != null) {
                                            if (!TextUtils.isEmpty(commentId)) {
                                                Intent intent = new Intent(getActivity(), ComentariosDetailActivity.class);
                                                // For a match the subtitle is "Local - Visitante"
                                                // built from the short team names. Other events use
                                                // their name.
                                                if (evento instanceof Encuentro) {
                                                    intent.putExtra("toolbar_subtitle_key", ((Encuentro) evento).getLocal().getShortName() + " - " + ((Encuentro) evento).getVisitante().getShortName());
                                                } else {
                                                    intent.putExtra("toolbar_subtitle_key", evento.getNombre());
                                                }
                                                intent.putExtra("comments_id_key", commentId);
                                                startActivity(intent);
                                            } else {
                                                // An empty id between the quotes also falls back to
                                                // the web comments page.
                                                com.ue.projects.framework.uecoreeditorial.utils.Utils.openOnChromeCustomTab(getActivity(), urlNoticiaComentarios, null);
                                            }
                                        }
                                    } else if (getActivity() != null) {
                                        com.ue.projects.framework.uecoreeditorial.utils.Utils.openOnChromeCustomTab(getActivity(), urlNoticiaComentarios, null);
                                    }
                                }

                                @Override
                                public void onError(VolleyError error) {
                                    // Network failures open the same web page. Each branch checks
                                    // that the activity is still present, because the response
                                    // arrives asynchronously.
                                    if (getActivity() != null) {
                                        com.ue.projects.framework.uecoreeditorial.utils.Utils.openOnChromeCustomTab(getActivity(), urlNoticiaComentarios, null);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }

        @Override
        public String getNumComments() {
            // Stored count for the comments holder. It is separate from the CommentariesButtonView
            // count set by getComentariosHeader.
            return numComments;
        }

        @Override
        public void updateNumComments(String numComments) {
            this.numComments = numComments;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // When a Dailymotion player is in the activity's fullscreen container, it is resized to
        // 16:9 for the new orientation.
        if (getFullscreenContainer() != null) {
            if (getActivity() != null) {
                PlayerView playerView = getFullscreenContainer().findViewById(R.id.dm_player_web_view);
                if (playerView != null) {
                    VideoUtils.Companion.resizeViewOrientation(getActivity(), playerView, newConfig.orientation, 16, 9);
                }
            }
        }
    }

    private IStickyManager getStickyManager() {
        // Created lazily and reused. It is initialised with the root view only if the view exists
        // at the first call, so it is meant to be first used after onCreateView.
        if (mStickyManager == null) {
            mStickyManager = StickyManager.newInstance();
            if (getView() != null) {
                mStickyManager.init(getView());
            }
        }
        return mStickyManager;
    }

    public CMSItem getCMSItem() {
        return getCMSItem(getParentFragment());
    }

    private CMSItem getCMSItem(Fragment fragment) {
        // Walks up the parent fragments until it reaches a DirectoDetailFragment, and returns null
        // when none is found before the top.
        if (fragment instanceof DirectoDetailFragment) {
            return ((DirectoDetailFragment) fragment).getCMSItem();
        }
        if (fragment.getParentFragment() != null){
            return getCMSItem(fragment.getParentFragment());
        }
        return null;
    }

    public String getCMSItemTitle() {
        return getCMSItemTitle(getParentFragment());
    }

    private String getCMSItemTitle(Fragment fragment) {
        // Same walk as getCMSItem, returning the detail fragment's title.
        if (fragment instanceof DirectoDetailFragment) {
            return ((DirectoDetailFragment) fragment).getTitulo();
        }
        if (fragment.getParentFragment() != null){
            return getCMSItemTitle(fragment.getParentFragment());
        }
        return null;
    }

    /*********************************************************************************************
     * Interfaz de Listener
     *********************************************************************************************/
    public interface OnNarracionImageClick {
        /**
         * Implemented by the parent fragment or the activity, as resolved in onAttach. Each method
         * receives the clicked image or video forwarded by the fragment's callbacks.
         */
        void onNarracionImageClick(View view, MultimediaImage multimediaImage);

        void onYoutubeVideoClick(String videoUrl);

        void onMultimediaMPVideoClick(ElementMediaPro multimediaVideo);

        void onDailymotionVideoClick(String urlVideoId);

        void onMultimediaVideoClick(MultimediaVideo multimediaVideo);
    }
}
