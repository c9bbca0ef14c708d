package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.ComentariosDetailActivity;
import com.gi.elmundo.main.datatypes.directo.WidgetOpta;
import com.gi.elmundo.main.holders.narracion.ArbitroViewHolder;
import com.gi.elmundo.main.holders.narracion.GolesViewHolder;
import com.gi.elmundo.main.holders.narracion.WidgetOptaViewHolder;
import com.gi.elmundo.main.holders.noticias.CommentsCMSItem;
import com.gi.elmundo.main.holders.noticias.CommentsViewHolder;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.ArbitroVista;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.CommentariesButtonView;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.GolVista;

import java.util.Collections;
import java.util.List;

/**
 * Adapter of the live commentary list (NarracionFragment): goal rows, the referee / match info
 * header, the match widget, the comments button, the commentary entries and the ad slots at the fragment's positions
 * (named twin: the directos NarracionFragment.NarracionAdapter). Any other row (the main news
 * blocks) is shown as a commentary entry holding that one block.
 */
public final class NarracionAdapter extends HuecoAdapter implements CommentsCMSItem.OnCommentsItemListener {

    // Data row types; HuecoAdapter keeps 1 for ad slots and 2 for fixed rows.
    private static final int TYPE_GOL = 10;
    private static final int TYPE_ARBITRO = 11;
    private static final int TYPE_COMENTARIO = 12;
    private static final int TYPE_BUTTON_COMMENTARIES = 13;
    private static final int TYPE_BLOCK = 14;
    private static final int TYPE_WIDGET_OPTA = 15;

    public final NarracionFragment fragment;
    public String numComments = "";

    public NarracionAdapter(NarracionFragment fragment, Context context, List items, List adItems, Integer[] positions) {
        super(context, items, adItems, Object.class, AdSlotConfig.class, positions);
        this.fragment = fragment;
    }

    /** Named updateList: rebuilds the rows from the new items, ad slots and positions. */
    public final void updateItems(Context context, List items, List adItems, Class dataClass, Class huecoClass, Integer[] positions) {
        init(context, items, adItems, dataClass, huecoClass, positions);
    }

    /** Pauses the ad slots' banners (named pauseHuecos). */
    public final void pause() {
        recycleAllViews();
    }

    /** Resumes the ad slots' banners (named resumeHuecos). */
    public final void resume() {
        detachAllViews();
    }

    /** Starts loading the ad slots (named startLoadHuecos). */
    public final void onShown() {
        bindAllViews();
    }

    @Override
    public int getDefaultViewType(int position) {
        Object item = getDataItem(position);
        if (item instanceof GolVista) {
            return TYPE_GOL;
        } else if (item instanceof ArbitroVista) {
            return TYPE_ARBITRO;
        } else if (item instanceof Comentario) {
            return TYPE_COMENTARIO;
        } else if (item instanceof CommentariesButtonView) {
            return TYPE_BUTTON_COMMENTARIES;
        } else if (item instanceof WidgetOpta) {
            return TYPE_WIDGET_OPTA;
        }
        return TYPE_BLOCK;
    }

    @Override
    public RecyclerView.ViewHolder createFixedViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_GOL:
                return GolesViewHolder.onCreate(parent);
            case TYPE_ARBITRO:
                return ArbitroViewHolder.onCreate(parent);
            case TYPE_BUTTON_COMMENTARIES:
                return CommentsViewHolder.onCreateViewHolder(parent, "");
            case TYPE_WIDGET_OPTA:
                return WidgetOptaViewHolder.onCreate(parent);
            default:
                // Commentary entries draw the commentary decoration; other blocks do not.
                return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.narracion_item, parent, false),
                        false, viewType == TYPE_COMENTARIO);
        }
    }

    @Override
    public void bindFixed(RecyclerView.ViewHolder holder, int position, Object item) {
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position, Object item) {
        if (holder instanceof ArbitroViewHolder) {
            ((ArbitroViewHolder) holder).onBind(item);
        } else if (holder instanceof GolesViewHolder) {
            ((GolesViewHolder) holder).onBind((GolVista) item);
        } else if (holder instanceof CommentsViewHolder) {
            ((CommentsViewHolder) holder).onBindViewHolder((CommentariesButtonView) item, this);
        } else if (holder instanceof WidgetOptaViewHolder) {
            ((WidgetOptaViewHolder) holder).onBind((WidgetOpta) item);
        } else if (holder instanceof CommentHolder) {
            if (item instanceof Comentario) {
                Comentario comentario = (Comentario) item;
                // A numeric time is a minute and gets an apostrophe; an empty one leaves a blank.
                String hora = comentario.getHora();
                String time = TextUtils.isEmpty(hora) ? " " : TextUtils.isDigitsOnly(hora) ? hora + "'" : hora;
                ((CommentHolder) holder).bind(fragment, time, comentario.getIcono(), comentario.getNarrador(), comentario.getTexto(),
                        comentario.isShowComentarista() == Boolean.TRUE, comentario.isDestacado(), getUrlDirecto(), comentario.getType(),
                        fragment::onYoutubeVideoClick, fragment, fragment, fragment);
            } else if (item instanceof ContentBlock) {
                ((CommentHolder) holder).bind(fragment, "", "", null, Collections.singletonList(item), false, false, getUrlDirecto(), "",
                        fragment::onYoutubeVideoClick, fragment, fragment, fragment);
            }
        }
    }

    /** The live event's editorial URL, or the site host when there is none. */
    private String getUrlDirecto() {
        SportEvent2 event = fragment.getDirecto();
        String url = event != null ? event.getEditorialInfoUrlDirecto() : null;
        return url != null ? url : "www.newspaper.example";
    }

    /** Named getHuecoView: a slot that the sticky banner shows stays hidden in the list. */
    @Override
    public View createView(int position, Object item, ViewGroup parent) {
        AdSlotConfig slot = (AdSlotConfig) item;
        View view = inflater.inflate(R.layout.dfp_roba_list_item, parent, false);
        if (!fragment.getTracker().isSameBanner(slot)) {
            AdManager.showAd(slot, view);
        } else {
            view.setVisibility(View.GONE);
        }
        return view;
    }

    /** Named startLoadHueco: once loaded, the slots' visibility is checked again for the refresh. */
    @Override
    public void bindView(View view, Object item) {
        AdSlotConfig slot = (AdSlotConfig) item;
        if (fragment.getTracker().isSameBanner(slot)) {
            view.setVisibility(View.GONE);
            return;
        }
        AdManager.getInstance().loadBanner(view, slot, this, false, new BannerEventListener() {
            @Override
            public void onAdLoaded() {
                AdManager.getInstance();
                checkVisibility(fragment.recyclerView11, AdManager2.getRefreshTime());
            }

            @Override
            public void onAdFailed(int errorCode) {
            }
        });
    }

    /** Named isHuecoLoaded. */
    @Override
    public boolean isViewVisible(View view, Object item) {
        if (!fragment.isBackground && view != null && view.findViewById(R.id.bannerview) != null) {
            return ((UEBannerView) view.findViewById(R.id.bannerview)).isLoaded();
        }
        return false;
    }

    /** Named reloadHueco: the slot is marked as a refresh and loaded again. */
    @Override
    public void prepareView(ViewGroup view, Object item) {
        fragment.reloadAdSlot(view, (AdSlotConfig) item);
    }

    @Override
    public void recycleView(View view) {
        UEBannerView banner = view.findViewById(R.id.bannerview);
        if (banner != null) {
            banner.pause();
        }
    }

    @Override
    public void detachView(View view) {
        UEBannerView banner = view.findViewById(R.id.bannerview);
        if (banner != null) {
            banner.resume();
        }
    }

    /** Named hasToRefresh. */
    @Override
    public boolean shouldShowHueco(Object item) {
        return item != null && ((AdSlotConfig) item).refreshable;
    }

    /** Named hasToPreload. */
    @Override
    public boolean isAdItem(Object item) {
        return item != null && ((AdSlotConfig) item).enabled;
    }

    @Override
    public boolean areDuplicates(Object item, Object nextItem) {
        // Every row belongs to the same section, so no section rows are added.
        return true;
    }

    /**
     * Opens the event's comments: the comments page of the event is read for its comment id, which
     * opens the comments screen; without an id, or when the page fails, the comments URL opens in
     * the browser.
     */
    @Override
    public void onCommentClick(final String url) {
        final SportEvent2 event = fragment.getDirecto();
        if (fragment.getActivity() == null || event == null) {
            return;
        }
        String urlCms = event.getEditorialInfoUrlDirecto() != null ? event.getEditorialInfoUrlDirecto() : event.getUrlWeb();
        if (urlCms == null) {
            return;
        }
        RemoteLoader.getInstance(fragment.getActivity()).load(urlCms.replace(".html", "_comentarios.html"), true, new LoadListener() {
            @Override
            public void onSuccess(String result) {
                String[] parts = result.split("data-commentId=\"");
                if (parts.length > 1 && fragment.getActivity() != null) {
                    String commentId = parts[1].split("\"")[0];
                    if (!TextUtils.isEmpty(commentId)) {
                        Intent intent = new Intent(fragment.getActivity(), ComentariosDetailActivity.class);
                        if (event instanceof MatchDetails) {
                            MatchDetails match = (MatchDetails) event;
                            if (match.getLocal() != null && match.getVisitante() != null) {
                                intent.putExtra("toolbar_subtitle_key", match.getLocal().getShortName() + " - " + match.getVisitante().getShortName());
                            }
                        } else {
                            intent.putExtra("toolbar_subtitle_key", event.getName());
                        }
                        intent.putExtra("comments_id_key", commentId);
                        fragment.startActivity(intent);
                    } else {
                        Utils.openOnChromeCustomTab(fragment.getActivity(), url, null);
                    }
                } else if (fragment.getActivity() != null) {
                    Utils.openOnChromeCustomTab(fragment.getActivity(), url, null);
                }
            }

            @Override
            public void onFailure2(VolleyError error) {
                if (fragment.getActivity() != null) {
                    Utils.openOnChromeCustomTab(fragment.getActivity(), url, null);
                }
            }
        });
    }

    @Override
    public void onItemClickListener() {
    }

    @Override
    public String getNumComments() {
        return numComments;
    }

    @Override
    public void updateNumComments(String numComments) {
        this.numComments = numComments;
    }
}
