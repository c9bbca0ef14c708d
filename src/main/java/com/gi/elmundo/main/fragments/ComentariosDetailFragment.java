/*
 * Shows a paged list of reader comments for one article, fetched over HTTP, and lets the user vote
 * on and report them. newInstance stores the article id, an enabled flag and a detail type in the
 * arguments. onCreate reads them, and onViewCreated starts the first fetch or redraws a kept list.
 * Each response goes through ComentariosParser into populate, which builds or extends the
 * RecyclerView adapter and appends a progress row while more pages remain. Vote and report
 * requests carry a session cookie, and results go back to the host activity through
 * OnComentariosInteractionListener.
 */
package com.gi.elmundo.main.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.ComentariosDetailActivity;
import com.gi.elmundo.main.analitica.StatsTracker;
import com.gi.elmundo.main.datatypes.comentarios.CommentsItem;
import com.gi.elmundo.main.datatypes.comentarios.CommentsList;
import com.gi.elmundo.main.holders.noticias.comentarios.ComentariosDetailItemViewHolder;
import com.gi.elmundo.main.parser.comentarios.ComentariosParser;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.uecollections.adapters.SectionablePublicidadRecyclerAdapter;
import com.ue.projects.framework.ueconnectivity.Connections;
import com.ue.projects.framework.ueconnectivity.UECookiesManager;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.datatype.ConnectionResponse;
import com.ue.projects.framework.ueconnectivity.interfaces.ConnectionResponseListener;
import com.ue.projects.framework.ueconnectivity.interfaces.ConnectionResult;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.BlankViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListContinuousNavigatioRefreshListener;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the continuous-navigation listener to load the next page, the swipe listener to
 * reload from scratch, and the holder listener to receive vote, report, reply and reference taps
 * from each comment row.
 */
public class ComentariosDetailFragment extends BaseFragment implements UECMSListContinuousNavigatioRefreshListener,
        SwipeRefreshLayout.OnRefreshListener,
        ComentariosDetailItemViewHolder.OnComentariosReferenceListener {

    /**
     * View types returned by getItemViewTypeCustomization: a normal comment row, or the trailing
     * progress row that marks more pages to load.
     */
    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_PROGRESS = 1;

    /**
     * Detail types choose both the endpoint in getUrlFromDetailType and the paging rule in
     * onContinuousNavigationRefresh. Only the plain list reports its comment total to the host.
     */
    public static final int DETAIL_TIPE_COMMENTS_LIST = 0;
    public static final int DETAIL_TIPE_MOST_VALUE_COMMENTS = 1;
    public static final int DETAIL_TIPE_COMMENTS_MENTIONED = 2;


    public static final String DETAIL_TYPE_KEY = "detail_type_key";
    public static final String COMMENTS_ID_KEY = "comments_id_key";
    public static final String COMMENTS_ENABLED_KEY = "comments_enabled_key";
    public static final String TAG_DIALOG = "dialog_reference";

    /**
     * Read once in onCreate from the arguments written by newInstance.
     */
    private int mDetailType;
    private String mIdComments;
    /**
     * Starts from the argument. populate can switch it from false to true from the server's
     * commentable flag, but nothing sets it back to false.
     */
    private boolean mCommentsEnabled;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds every comment loaded so far across pages. It is null until the first response arrives,
     * and that null is how onViewCreated decides between fetching and redrawing.
     */
    private CommentsList mCommentsList;
    private CommentsListAdapter mAdapter;
    private View mNoCommentsView;
    private OnComentariosInteractionListener mListener;
    /**
     * Set before each request and cleared in both callbacks, so onContinuousNavigationRefresh does
     * not start a second page request while one is pending.
     */
    private boolean mIsAsyncTaskRunning;
    /**
     * Page number for the most-valued list only. It is reset to 1 by the full reload and
     * pre-incremented before each further page request, so the second request asks for page 2.
     */
    private int mPageCount = 1;

    public static ComentariosDetailFragment newInstance(String commentsId, boolean isCommentsEnabled, int detailType) {
        ComentariosDetailFragment fragment = new ComentariosDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DETAIL_TYPE_KEY, detailType);
        bundle.putString(COMMENTS_ID_KEY, commentsId);
        bundle.putBoolean(COMMENTS_ENABLED_KEY, isCommentsEnabled);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ComentariosDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDetailType = getArguments().getInt(DETAIL_TYPE_KEY, DETAIL_TIPE_COMMENTS_LIST);
            mIdComments = getArguments().getString(COMMENTS_ID_KEY, "");
            mCommentsEnabled = getArguments().getBoolean(COMMENTS_ENABLED_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.content_comentarios_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNoCommentsView = view.findViewById(R.id.no_comments_view);
        mSwipeRefreshLayout = view.findViewById(R.id.content_comentarios_detail_swipe);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView = view.findViewById(R.id.comentarios_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // The empty-state view stays hidden until populate knows whether the first page has any
        // comments.
        mNoCommentsView.setVisibility(View.GONE);
        mListener.setScrollTopButtonVisibility(false);
        // Shows the scroll-to-top button once the first fully visible row is index 2 or later.
        // Index 0 or 1 hides it. A result of -1, when no row is fully visible, leaves the button
        // unchanged.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mListener != null) {
                    int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (pos == 0 || pos == 1) {
                        mListener.setScrollTopButtonVisibility(false);
                    } else if (pos > 0) {
                        mListener.setScrollTopButtonVisibility(true);
                    }
                }
            }
        });

        // After a view is recreated, an existing list is rebound without a network call. Otherwise
        // the first page is requested.
        if (mCommentsList == null) {
            launchTask();
        } else {
            populate(mCommentsList);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the refresh spinner so it is not left running when the fragment returns.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.destroyDrawingCache();
            mSwipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements the interface. Every later use checks
        // for null except the call in onViewCreated.
        if (context instanceof OnComentariosInteractionListener) {
            mListener = (OnComentariosInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Handles both the first page and later pages. It reports the total and the commentable state,
     * sets up the empty-state view, appends a progress row while more remain, and then either
     * builds a new adapter or extends the current one. Nothing happens when the fragment is
     * detached or the parsed list is null.
     */
    private void populate(CommentsList commentsList) {
        if (getActivity() != null && commentsList != null) {
            // Informamos a la actividad del número de comentarios
            if (mListener != null && mDetailType == DETAIL_TIPE_COMMENTS_LIST) {
                mListener.onNumComentariosFetchListener(String.valueOf(commentsList.getTotal()));
            }
            if (!mCommentsEnabled) {
                boolean isCommentable = commentsList.isCommmentable();
                mCommentsEnabled = isCommentable;
                if (mListener != null) {
                    mListener.onCommentable(isCommentable);
                }
            } else {
                if (mListener != null) {
                    mListener.onCommentable(true);
                }
            }
            // The "be the first" prompt inside the empty-state view is shown only when commenting
            // is allowed.
            View rootView = mNoCommentsView.findViewById(R.id.sea_el_primero_txt);
            if (mCommentsEnabled) {
                rootView.setVisibility(View.VISIBLE);
            } else {
                rootView.setVisibility(View.GONE);
            }
            // An empty page shows the empty state only when nothing was loaded before. An empty
            // follow-up page leaves the earlier comments visible.
            if (commentsList.size() == 0) {
                if (mCommentsList == null || mCommentsList.size() == 0) {
                    mNoCommentsView.setVisibility(View.VISIBLE);
                } else {
                    mNoCommentsView.setVisibility(View.GONE);
                }
            } else {
                mNoCommentsView.setVisibility(View.GONE);
            }
            // A last item with order above 1 means older comments remain, so a progress row is
            // added. When that row is bound it can trigger the next page. Example: a last order of
            // 5 adds the row, while a last order of 1 does not.
            if (commentsList.size() > 0 && commentsList.get(commentsList.size() - 1).getOrder() > 1) {
                CommentsItem cmsItem = new CommentsItem();
                cmsItem.setProgress(true);
                commentsList.add(cmsItem);
            }
            // A new adapter is built when nothing is loaded yet or no adapter is attached. It has
            // no ad list and a single null slot position, so no ad slots are placed.
            if (mCommentsList == null || mCommentsList.size() == 0 || mRecyclerView.getAdapter() == null) {
                mCommentsList = commentsList;

                mAdapter = new CommentsListAdapter(getActivity(), mCommentsList.getItems(), null,
                        CommentsItem.class, UEAdItem.class , new Integer[]{ null });

                mRecyclerView.setAdapter(mAdapter);
            } else {
                // When appending, the adapter's last item is dropped first because it is the
                // previous page's progress row. The new items, which may end in their own progress
                // row, are then added after it.
                mAdapter.remove(mAdapter.getItem(mAdapter.getItemCount() - 1));
                mAdapter.addAll(commentsList.getItems());

                // The same stale progress row is taken out of the kept list before the new page is
                // appended, so that getLast in onContinuousNavigationRefresh sees the last
                // comment.
                if (mCommentsList.size() > 0) {
                    CommentsItem cmsItem = mCommentsList.get(mCommentsList.size() - 1);
                    if (cmsItem.isProgress()) {
                        mCommentsList.remove(cmsItem);
                    }
                }

                mCommentsList.addAll(commentsList.getItems());
                mAdapter.notifyDataSetChanged();
            }
            if (mSwipeRefreshLayout != null) {
                // Hides the spinner after half a second, but only if the fragment still has an
                // activity.
                mSwipeRefreshLayout.postDelayed(() -> {
                    if (getActivity() != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, 500);
            }
        }
    }

    /**
     * Full reload from the first page. It empties the adapter, resets the page counter and turns
     * the spinner on after a 500 ms delay before sending the request.
     */
    public void launchTask() {
        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }
        mPageCount = 1;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.postDelayed(() -> {
                if (getActivity() != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            }, 500);
        }
        // A null order leaves the URL without a page parameter, so the server returns the first
        // page.
        launchTask(null);
    }

    /**
     * Fetches one page. The order is passed as "pagina": for the plain list it is the last
     * comment's order value, and for the most-valued list it is the page number. The response is
     * parsed here and passed to populate only while the fragment is added. Without a context no
     * request is sent, and the running flag stays set.
     */
    public void launchTask(String order) {
        String urlBase = getUrlFromDetailType(mDetailType);
        if (!TextUtils.isEmpty(order)) {
            urlBase += "&pagina=" + order;
        }
        mIsAsyncTaskRunning = true;
        if (getContext() != null) {
            VolleyConnection.Companion.getInstance(getContext()).createGetRequest(urlBase, false, false, new VolleyConnectionListener() {
                @Override
                public void onSuccess(final String response) {
                    final CommentsList commentsList = ComentariosParser.getCommentsList(response);
                    mIsAsyncTaskRunning = false;
                    if (isAdded()) {
                        populate(commentsList);
                    }
                }

                @Override
                public void onError(final VolleyError error) {
                    // On failure the flag is cleared so a later scroll can retry. Only the spinner
                    // is stopped, and no message is shown.
                    mIsAsyncTaskRunning = false;
                    if (isAdded() && mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.postDelayed(() -> {
                            if (getActivity() != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }, 500);
                    }
                }
            });
        }
    }

    /**
     * Unknown types fall through the default label to the plain list endpoint. The mentioned type
     * uses the same endpoint as the plain list.
     */
    public String getUrlFromDetailType(int detailType) {
        String url;
        switch (detailType) {
            default:
            case DETAIL_TIPE_COMMENTS_LIST:
                url = String.format("https://www.news-site.example/servicios/noticias/scroll/comentarios/comunidad/listar.html?noticia=%s&version=v2", mIdComments);
                break;
            case DETAIL_TIPE_MOST_VALUE_COMMENTS:
                url = String.format("https://www.news-site.example/servicios/noticias/scroll/comentarios/comunidad/listarMejorValorados.html?noticia=%s&version=v2", mIdComments);
                break;
            case DETAIL_TIPE_COMMENTS_MENTIONED:
                url = String.format("https://www.news-site.example/servicios/noticias/scroll/comentarios/comunidad/listar.html?noticia=%s&version=v2", mIdComments);
                break;
        }
        return url;
    }

    @Override
    public void onContinuousNavigationRefresh() {
        if (!mIsAsyncTaskRunning) {
            if (mDetailType == DETAIL_TIPE_COMMENTS_LIST) {
                CommentsItem lastCommentsItem = mCommentsList.getLast();
                if (lastCommentsItem != null) {
                    String order = String.valueOf(lastCommentsItem.getOrder());
                    launchTask(order);
                }
            } else if (mDetailType == DETAIL_TIPE_MOST_VALUE_COMMENTS) {
                launchTask(String.valueOf(++mPageCount));
            }
        }
    }

    @Override
    public void onRefresh() {
        if (mCommentsList != null) {
            mCommentsList.clear();
        }
        launchTask();
    }

    public void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    public interface OnComentariosInteractionListener {

        void onNumComentariosFetchListener(String comentariosNumber);

        void onCommentable(boolean isCommentable);

        void setScrollTopButtonVisibility(boolean isVisible);

        void setTextToComment(String text);
    }

    @Override
    public void onShowReferenceDialog(String idRef) {
        // The tag lookup keeps a second reference dialog from opening while one is already shown.
        if (getFragmentManager() != null && getFragmentManager().findFragmentByTag(TAG_DIALOG) == null) {
            ComentariosDetailDialogFragment.newInstance(idRef).show(getFragmentManager(), TAG_DIALOG);
        }
    }

    @Override
    public void onResponseClick(String response) {
        if (mListener != null) {
            mListener.setTextToComment(response);
        }
    }

    @Override
    public void onVote(String comment, boolean positive) {
        doVote(comment, positive);
    }

    @Override
    public void onReport(String comment) {
        if (!UERegistroManager.getInstance().isUsuarioLogado(getContext())) {
            UtilUERegistro.showRegistroDialog(getContext(), getString(R.string.comments_no_sesion),
                    getString(R.string.comments_no_sesion_denunc), getString(R.string.login_in), view -> {
                        if (getActivity() != null && getActivity() instanceof ComentariosDetailActivity) {
                            ((ComentariosDetailActivity) getActivity()).abrirRegistro();
                        }
                    });
        } else {
            doReport(comment);
        }
    }

    @Override
    public void onScrollTop() {
        scrollToTop();
    }

    /**
     * Adapter with one section and no ad slots. All ad-slot hooks are empty or return null or
     * false, and isTheSameSection always returns true, so no section headers are created. Rows are
     * either comments or the progress row.
     */
    class CommentsListAdapter extends SectionablePublicidadRecyclerAdapter<CommentsItem, UEAdItem> {

        private CommentsListAdapter(Context context, List<CommentsItem> objects, List<UEAdItem> vistaHuecos,
                                    Class<CommentsItem> itemType, Class<UEAdItem> huecoType, Integer... posicionHuecos) {
            super(context, objects, vistaHuecos, itemType, huecoType, posicionHuecos);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType) {
            // The progress row uses a blank holder, and any other type is a comment row.
            if (viewType == TYPE_PROGRESS) {
                return BlankViewHolder.onCreate(parent);
            } else {
                return ComentariosDetailItemViewHolder.onCreateViewHolderComentariosDetailItem(parent);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent) {
            return null;
        }

        @Override
        public void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, CommentsItem item) {
            onBindViewHolderItem(holder, item);
        }

        @Override
        public void onBindViewHolderSection(RecyclerView.ViewHolder holder, int position, CommentsItem item) {

        }

        @Override
        public View getHuecoView(int posHueco, UEAdItem item, ViewGroup parent) {
            return null;
        }

        @Override
        public boolean hasToRefresh(UEAdItem hueco) {
            return hueco != null && hueco.isRefresh();
        }

        @Override
        public void reloadHueco(ViewGroup view, UEAdItem nativeAppInstallAd) {

        }

        @Override
        public void startLoadHueco(View view, UEAdItem item) {

        }

        @Override
        public boolean isHuecoLoaded(View view, UEAdItem item) {
            return false;
        }

        @Override
        public void pauseHueco(View view) {

        }

        @Override
        public void resumeHueco(View view) {

        }

        @Override
        public boolean isTheSameSection(CommentsItem commentsItem, CommentsItem commentsItem2) {
            return true;
        }

        /**
         * Two view types: TYPE_COMMENT and TYPE_PROGRESS.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        public void remove(int position) {
            remove(getItem(position));
        }

        @Override
        public int getItemViewTypeCustomization(int position) {
            if (getItem(position).isProgress()) {
                return TYPE_PROGRESS;
            }
            return TYPE_COMMENT;
        }

        /**
         * Comment rows are told whether they are the last item by comparing ids with the adapter's
         * final entry. The progress row binds this fragment as its listener.
         */
        private void onBindViewHolderItem(RecyclerView.ViewHolder holder, CommentsItem item) {
            if (holder instanceof ComentariosDetailItemViewHolder) {
                CommentsItem lastItem = items.get(items.size() - 1);
                ((ComentariosDetailItemViewHolder) holder)
                        .onBindViewHolderComentariosDetailCMSItems(item, ComentariosDetailFragment.this,
                                lastItem != null && TextUtils.equals(lastItem.getId(), item.getId()));
            } else if (holder instanceof BlankViewHolder) {
                ((BlankViewHolder) holder).onBind(ComentariosDetailFragment.this);
            }
        }

        /**
         * Updates the first comment whose id matches with the vote counts from the server and the
         * direction voted, then refreshes only that row. An unknown id changes nothing.
         */
        private void updateComment(String commentId, String positiveVotes, String negativeVotes, boolean isPositiveVote) {
            for (CommentsItem commentsItem : objects) {
                if (commentsItem.getId().equals(commentId)) {
                    commentsItem.setPositiveVotes(positiveVotes);
                    commentsItem.setNegativeVotes(negativeVotes);
                    commentsItem.setPositiveVoted(isPositiveVote);
                    notifyItem(commentsItem);
                    break;
                }
            }
        }
    }

    /**
     * Sends the vote as form data with the comment id, API version, article id and +1 or -1, using
     * the cookie headers from getCookie.
     */
    private void doVote(final String idComment, final boolean positive) {

        Map<String, String> headers = getCookie();
        Map<String, Object> collection = new LinkedHashMap<>();
        collection.put("comentario", idComment);
        collection.put("version", "v2");
        collection.put("noticia", mIdComments);
        if (positive) {
            collection.put("voto", 1);
        } else {
            collection.put("voto", -1);
        }
        String url = "https://www.news-site.example/servicios/noticias/scroll/comentarios/comunidad/valorar.html";
        Connections.getAsyncDataResponse(url, true, collection, headers, new ConnectionResult() {
            @Override
            public void onConnectionSuccess(String result) {
                // The response holds the positive and negative vote counts separated by a space
                String stringFromHtml = Html.fromHtml(result).toString();
                String positiveVotes = stringFromHtml.split(" ")[0];
                String negativeVotes = stringFromHtml.split(" ")[1];
                mAdapter.updateComment(idComment, positiveVotes, negativeVotes, positive);
                if (positive) {
                    StatsTracker.trackVotacion(getContext(), "+1");
                } else {
                    StatsTracker.trackVotacion(getContext(), "-1");
                }
            }

            @Override
            public void onConnectionError(int status) {
                Log.d("result", String.valueOf(status));
                // The error callback can arrive after the fragment has left its activity. The
                // dialog is posted to the UI thread only while an activity is present.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> UtilUERegistro.showErrorDialog(getContext(), "Error", "El voto no ha podido enviarse, por favor intentalo de nuevo"));
            }
        });


    }


    /**
     * Sends the same identifying fields as doVote without a vote value. Only success or failure of
     * the request matters, and each shows its own dialog.
     */
    private void doReport(String idComment) {

        Map<String, String> headers = getCookie();
        Map<String, Object> collection = new LinkedHashMap<>();
        collection.put("comentario", idComment);
        collection.put("version", "v2");
        collection.put("noticia", mIdComments);

        String url = "https://www.news-site.example/servicios/noticias/scroll/comentarios/comunidad/denunciar.html";
        Connections.getResponseCodeFromUrl(url, true, collection, headers, new ConnectionResponseListener() {
            @Override
            public void onConnectionSuccess(ConnectionResponse response) {
                UtilUERegistro.showErrorDialog(getContext(), "Información", "Comentario reportado! Se revisara el comentario indicado.");
            }

            @Override
            public void onConnectionError(int errorCode) {
                UtilUERegistro.showErrorDialog(getContext(), "Error", "No se ha podido reportar este comentario, intentalo de nuevo");
            }
        });
    }

    /**
     * Builds the request headers. Stored cookies are used when present, and otherwise a cookie is
     * built from the login token. Without a context the map is returned empty and the request goes
     * out with no cookie.
     */
    private Map<String, String> getCookie() {
        Map<String, String> headers = new LinkedHashMap<>();
        if (getContext() != null) {
            String cookie = UECookiesManager.get().getStringCookies(getContext());
            if (!TextUtils.isEmpty(cookie)) {
                headers.put("Cookie", cookie);
            } else {
                headers.put("Cookie", "REGMUNDO=" + UERegistroManager.getInstance().getTokenLogin(getContext()) +
                        "; path=/; domain=.news-site.example;ELMUNDO_idusr=YOUR_USER_ID");
            }
        }
        return headers;
    }

}
