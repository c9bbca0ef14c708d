/*
 * A fragment that shows a paged list of comments for one item and lets the user vote on them.
 * onCreate reads the id, list type and enabled flag from arguments; onViewCreated binds the views
 * and either starts a fresh load or redisplays a thread kept from an earlier view. loadComments
 * builds the listing address and hands it to RemoteLoader with a handler. showComments merges each
 * received page into commentThread and the adapter, and updates the empty state and the host
 * activity. voteComment posts a vote using the session cookies. The fragment depends on a
 * ComentariosDetailActivity host, which onAttach stores and onDetach clears.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.ComentariosDetailActivity;

import java.util.LinkedHashMap;

public class CommentsFragment extends AutoReloadAdsFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * 1 selects the best-rated listing; 0 also makes showComments write the comment count into the
     * host activity.
     */
    public int detailType;
    public String commentsId;
    public boolean commentsEnabled;
    public RecyclerView recyclerView7;
    public SwipeRefreshLayout swipeRefresh;
    public View noCommentsView;

    /**
     * Set to true before every request; nothing shown here resets it.
     */
    public boolean loading;
    public CotosCommentsAdapter adapter;
    /**
     * Reset to 1 on every reload.
     */
    public int page = 1;
    /**
     * Accumulates the items of all pages shown since the last reload; the adapter is first built
     * from its item list.
     */
    public CommentThread commentThread;

    public ComentariosDetailActivity activity;

    /**
     * The argument keys must match the ones onCreate reads back.
     */
    public static CommentsFragment newInstance(String commentsId, boolean commentsEnabled, int detailType) {
        CommentsFragment fragment = new CommentsFragment();
        Bundle args = new Bundle();
        args.putInt("detail_type_key", detailType);
        args.putString("comments_id_key", commentsId);
        args.putBoolean("comments_enabled_key", commentsEnabled);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onRefresh() {
        // Empties the accumulated thread without dropping it, so the reloaded first page goes
        // through showComments' append branch onto an empty thread.
        if (commentThread != null)
            commentThread.clearItems();
        reloadComments();
    }

    /**
     * Returns an empty map when the fragment is not attached; otherwise it sends the stored cookie
     * string, or builds a Cookie value from the registration token plus fixed path, domain and
     * user entries when none is stored.
     */
    public final LinkedHashMap getCookieHeaders() {
        LinkedHashMap cookies = new LinkedHashMap();
        if (getContext() != null) {
            Context context = getContext();
            String storedCookies = com.ue.projects.framework.ueconnectivity.UECookiesManager.get().getStringCookies(context);
            if (!android.text.TextUtils.isEmpty(storedCookies)) {
                cookies.put("Cookie", storedCookies);
            } else {
                Context context2 = getContext();
                cookies.put("Cookie", "REGMUNDO=" + UERegistroManager.getInstance().getToken(context2) + "; path=/; domain=.news.example;ELMUNDO_idusr=USER_ID_PLACEHOLDER");
            }
        }
        return cookies;
    }

    public final void reloadComments() {
        // Clears the visible rows first, so stale comments do not stay on screen while the first
        // page loads.
        if (this.adapter != null) {
            this.adapter.clearAll();
            this.adapter.notifyDataSetChanged();
        }

        page = 1;
        if (swipeRefresh != null)
            swipeRefresh.postDelayed(new TaskRunner6(3, this), 500);
        loadComments(null);
    }

    /**
     * A null or empty pagina requests the first page; any other value is appended as the pagina
     * query parameter. Types 2 and 0 both use the plain listing.
     */
    public final void loadComments(String pagina) {
        String baseUrl;
        // type 1 lists the best rated comments, every other type the plain list
        if (detailType == 1) {
            baseUrl = LogUtils.concat3Builder("https://www.news.example/servicios/noticias/scroll/comentarios/comunidad/listarMejorValorados.html?noticia=", commentsId, "&version=v2");
        } else if (detailType == 2) {
            baseUrl = LogUtils.concat3Builder("https://www.news.example/servicios/noticias/scroll/comentarios/comunidad/listar.html?noticia=", commentsId, "&version=v2");
        } else {
            baseUrl = LogUtils.concat3Builder("https://www.news.example/servicios/noticias/scroll/comentarios/comunidad/listar.html?noticia=", commentsId, "&version=v2");
        }
        if (!android.text.TextUtils.isEmpty(pagina)) {
            baseUrl = LogUtils.concat3Builder(baseUrl, "&pagina=", pagina);
        }


        loading = true;
        // When the fragment is detached, no request is sent, although loading is still set to
        // true.
        if (getContext() != null)
            RemoteLoader.Companion.getInstance(getContext()).requestWithFlag(baseUrl, false, new MultiTypeHandler2(5, this));

    }


    /**
     * Sends a form POST with comentario, version v2, noticia and voto; for example, a down vote on
     * comment "42" sends comentario=42 and voto=-1. VoteCallback receives the id and direction so
     * it can react to the result.
     */
    public final void voteComment(String commentId, boolean isUp) {
        LinkedHashMap headers = getCookieHeaders();
        LinkedHashMap params = new LinkedHashMap();
        String urlVoteComment = "https://www.news.example/servicios/noticias/scroll/comentarios/comunidad/valorar.html";
        params.put("comentario", commentId);
        params.put("version", "v2");
        params.put("noticia", commentsId);
        if (isUp) {
            params.put("voto", 1);
        } else {
            params.put("voto", -1);
        }
        VoteCallback callback = new VoteCallback(this, commentId, isUp);

        CommentRequest urlConnection = new CommentRequest();
        urlConnection.callback = callback;
        urlConnection.isPost = true;
        urlConnection.url = urlVoteComment;
        urlConnection.params = params;
        urlConnection.headers = headers;
        urlConnection.execute(new Void[0]);
    }


    /**
     * Needs the views from onViewCreated, because noCommentsView and recyclerView7 are used
     * without null checks. Null comments or a detached fragment make the call do nothing.
     */
    public final void showComments(CommentThread comments) {

        if (getActivity() != null && comments != null) {

            if (activity != null && detailType == 0) {
                String numComentarios = String.valueOf(comments.getTotal());
                if (activity.numCommentsText != null) {
                    String sFormat = "%s comentarios";

                    // A total of 1 gives "1 comentario"; any other total, 0 included, uses the
                    // plural form.
                    if ("1".equals(numComentarios)) {
                        sFormat = "%s comentario";
                    }

                    activity.numCommentsText.setText(String.format(sFormat, numComentarios));
                }
            }

            // A disabled flag takes the server's isCommmentable value. An enabled flag is never
            // switched off here, so it stays true once set.
            if (!commentsEnabled) {
                commentsEnabled = comments.isCommmentable();
                if (activity != null) {

                    if (commentsEnabled) {

                        // A zero total is replaced with 99999 before refreshViews; the host
                        // activity decides what that value means.
                        if (activity.ttlComments == 0) {
                            activity.ttlComments = 99999;
                        }

                        activity.refreshViews();
                    } else if (activity.noCommentsView != null) {
                        activity.noCommentsView.setVisibility(View.VISIBLE);
                    }
                }
            } else if (activity != null) {
                if (activity.ttlComments == 0) {
                    activity.ttlComments = 99999;
                }

                activity.refreshViews();
            }


            View view = noCommentsView.findViewById(R.id.sea_el_primero_txt);
            if (commentsEnabled) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }


            // An empty page shows the empty view only when nothing has been accumulated either, so
            // an empty later page keeps earlier comments visible.
            if (comments.size() == 0) {
                if (commentThread == null || commentThread.size() == 0) {
                    noCommentsView.setVisibility(View.VISIBLE);
                } else {
                    noCommentsView.setVisibility(View.GONE);
                }
            } else {
                noCommentsView.setVisibility(View.GONE);
            }
            // When the last item's order is above 1, for example 20, a progress marker is appended
            // to the page; a last order of 1 adds none.
            if (comments.size() > 0 && comments.getItem(comments.size() - 1).getOrder() > 1) {
                Comment progress = new Comment();
                progress.markProgress();
                comments.addItem(progress);
            }


            // This branch runs on the first page, or after the view was recreated and the list
            // lost its adapter. It replaces the thread and builds a new adapter.
            if (commentThread == null || recyclerView7.getAdapter() == null) {
                commentThread = comments;
                adapter = new CotosCommentsAdapter(this, getActivity(), commentThread.getItems(), new Integer[]{null});
                recyclerView7.setAdapter(adapter);
            } else {
                // Drops the adapter's trailing row and the thread's trailing progress marker
                // before appending the new page. Without this, the old marker would sit in the
                // middle of the list.
                adapter.removeLast();
                adapter.addItems(comments.getItems());
                if (commentThread.size() > 0 && commentThread.getItem(commentThread.size() - 1).isProgress()) {
                    commentThread.removeItem(commentThread.getItem(commentThread.size() - 1));
                }
                commentThread.addItems(comments.getItems());
                adapter.notifyDataSetChanged();
            }

            if (swipeRefresh != null)
                swipeRefresh.postDelayed(() -> { if (getActivity() != null) swipeRefresh.setRefreshing(false); }, 500);

        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ComentariosDetailActivity) {
            activity = (ComentariosDetailActivity) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults when an argument is missing: type 0, empty id, comments disabled.
            detailType = getArguments().getInt("detail_type_key", 0);
            commentsId = getArguments().getString("comments_id_key", "");
            commentsEnabled = getArguments().getBoolean("comments_enabled_key");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.content_comentarios_detail, container, false);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Clearing the reference makes later showComments calls skip all host-activity updates.
        activity = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the spinner and its animation so it is not left running while the fragment is
        // paused.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
            swipeRefresh.destroyDrawingCache();
            swipeRefresh.clearAnimation();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        noCommentsView = view.findViewById(R.id.no_comments_view);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.content_comentarios_detail_swipe);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView7 = (RecyclerView) view.findViewById(R.id.comentarios_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) ;
        recyclerView7.setLayoutManager(linearLayoutManager);
        noCommentsView.setVisibility(View.GONE);
        // Assumes the host is a ComentariosDetailActivity; with any other host, activity is null
        // here.
        activity.setGoTopVisible(false);

        // The listener receives the fragment and its layout manager so it can react to scrolling
        // of this list.
        recyclerView7.addOnScrollListener(new CommentsScrollListener(
                this,
                linearLayoutManager
        ));

        // A thread kept from an earlier view is redrawn without a new request; otherwise the first
        // page is fetched.
        if (commentThread == null) {
            reloadComments();
        } else {
            showComments(commentThread);
        }


    }
}
