/*
 * Specializes the news detail screen for live coverage: the item link becomes the live API URL,
 * the response is parsed as a narration, and two extra row types, narration entries and buttons,
 * are added after the parent's. View holders are created and bound per type, with any other row
 * falling back to the parent. A button tap notifies the host activity if it implements the update
 * listener. Ad model and content type use the live variants.
 */
package com.gi.elmundo.main.fragments;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.Comentario;
import com.gi.elmundo.main.holders.directo.ButtonCMSItemViewHolder;
import com.gi.elmundo.main.holders.directo.NarracionViewHolder;
import com.gi.elmundo.main.holders.noticias.UEButtonCMSItem;
import com.gi.elmundo.main.holders.noticias.UENarrationCMSItem;
import com.gi.elmundo.main.interfaces.UECMSDetailUpdatedListener;
import com.gi.elmundo.main.parser.directo.JSONDirectoParser;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Paragraph;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ParagraphElement;

import java.util.ArrayList;
import java.util.List;

public class DirectoDetailFragment extends NoticiaDetailFragment {

    /**
     * Set in onAttach only when the host implements the listener and cleared in onDetach, so it
     * can be null when a button is tapped.
     */
    private UECMSDetailUpdatedListener mCMSDetailUpdatedListener;
    /**
     * The new types take the numbers right after the parent's: if the parent reports N types,
     * narration gets N and button N+1. super is called explicitly, so the parent's count is used,
     * not the overridden one below.
     */
    protected int TYPE_NARRATION_CMS_ITEM_CELL = super.getViewTypeCountCustomization();
    protected int TYPE_BUTTON_CMS_ITEM_CELL = TYPE_NARRATION_CMS_ITEM_CELL + 1;
    private static final String AD_MODEL_DIR = "directo";

    public static DirectoDetailFragment newInstance(final NoticiaItem item, final String contentUrl, final String sectionName, final boolean imagenHorizontal,
                                                    final String tipoIdApunticoAnalitica, final String categoria) {
        return DirectoDetailFragment.newInstance(item, null, contentUrl, sectionName, imagenHorizontal, tipoIdApunticoAnalitica, categoria);
    }

    public static DirectoDetailFragment newInstance(final NoticiaItem item, final String title, final String contentUrl, final String sectionName, final boolean imagenHorizontal,
                                                    final String tipoIdApunticoAnalitica, final String categoria) {
        DirectoDetailFragment fragment = new DirectoDetailFragment();
        fragment.setArguments(getBundleArgs(item, title, contentUrl, sectionName, imagenHorizontal, tipoIdApunticoAnalitica, categoria));

        return fragment;
    }

    @Override
    public String getJSONFromUrl() {
        // Requires cmsItem to be set; its link is turned into the live API URL.
        final String url_api = cmsItem.getLink();
        return Utils.getCMSDirectoAPIUrl(getContext(), url_api);
    }

    @Override
    protected int getViewTypeCountCustomization() {
        // Two more types than the parent, matching the two type fields above.
        return super.getViewTypeCountCustomization() + 2;
    }

    @Override
    protected int getItemViewTypeCustomization(final CMSCell cmsItem, final int position) {
        int viewType;
        if (cmsItem instanceof UENarrationCMSItem) {
            viewType = TYPE_NARRATION_CMS_ITEM_CELL;
        } else if (cmsItem instanceof UEButtonCMSItem) {
            viewType = TYPE_BUTTON_CMS_ITEM_CELL;
        } else {
            viewType = super.getItemViewTypeCustomization(cmsItem, position);
        }
        return viewType;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderItem(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_NARRATION_CMS_ITEM_CELL) {
            viewHolder = onCreateViewHolderNarrationCMSItem(parent);
        } else if (viewType == TYPE_BUTTON_CMS_ITEM_CELL) {
            viewHolder = onCreateViewHolderButtonCMSItem(parent);
        } else {
            viewHolder = super.onCreateViewHolderItem(parent, viewType);
        }
        return viewHolder;
    }

    @Override
    protected void onBindViewHolderItem(final RecyclerView.ViewHolder viewHolder, final int realPosition, final CMSCell item) {
        if (viewHolder instanceof NarracionViewHolder) {
            // A narration holder binds either a narration entry or a bare paragraph element; any
            // other cell reaching it is left unbound.
            if (item instanceof UENarrationCMSItem) {
                final UENarrationCMSItem comentarioItem = (UENarrationCMSItem) item;
                // The time label becomes a single space when empty or null; for example "45" shows
                // as 45' while "Final" stays as it is.
                final Comentario comentario = comentarioItem.getComentario();
                // Los minutos numéricos se muestran con apóstrofo
                String hora = !TextUtils.isEmpty(comentario.getHora()) ? (!TextUtils.isDigitsOnly(comentario.getHora()) ? comentario.getHora() : comentario.getHora() + "'") : " ";
                ((NarracionViewHolder) viewHolder).onBind(this, hora, comentario.getIcono(), comentario.getNarrador(), comentario.getTexto(), true, cmsItem.getLink(),
                        cmsItem.getSectionId(), this);
            } else if(item  instanceof ParagraphElement){
                // A lone paragraph element is wrapped as a one-element paragraph in a one-item
                // list so the same onBind can render it, with empty time and icon, no narrator and
                // false in place of true.
                List<Paragraph> paragraphs = new ArrayList<>();
                List<ParagraphElement> elements = new ArrayList<>();
                Paragraph paragraph = new Paragraph(1, new ArrayList<>());
                elements.add((ParagraphElement) item);
                paragraph.setElements(elements);
                paragraphs.add(paragraph);
                ((NarracionViewHolder) viewHolder).onBind(this, "",  "", null, paragraphs, false, cmsItem.getLink(),
                        cmsItem.getSectionId(), this);
            }
        } else if (viewHolder instanceof ButtonCMSItemViewHolder) {
            ((ButtonCMSItemViewHolder) viewHolder).onBindViewHolderButtonCMSItems(item, v -> {
                if (mCMSDetailUpdatedListener != null) {
                    mCMSDetailUpdatedListener.onCMSDetailUpdated();
                }
            });
        } else {
            super.onBindViewHolderItem(viewHolder, realPosition, item);
        }
    }

    private RecyclerView.ViewHolder onCreateViewHolderNarrationCMSItem(final ViewGroup parent) {
        return NarracionViewHolder.onCreate(parent);
    }

    private RecyclerView.ViewHolder onCreateViewHolderButtonCMSItem(final ViewGroup parent) {
        return ButtonCMSItemViewHolder.onCreate(parent);
    }

    @Override
    protected CMSItem parseItem(final String json, final String url_api, final String sectionId) {
        CMSItem item;
        // The narration parse yields a NoticiaItem, which is wrapped as the live CMSItem using the
        // current item's link, or cmsItemURL when no item has been loaded yet.
        final NoticiaItem newItem = JSONDirectoParser.getInstance().parseNarracion(json, sectionId, true);
        final String link = cmsItem != null ? cmsItem.getLink() : cmsItemURL;
        item = JSONDirectoParser.getDirectoNoticiaItem(newItem, link);
        // The parsed result replaces cmsItem, so later link lookups such as getJSONFromUrl use the
        // new item.
        cmsItem = item;
        return cmsItem;
    }

    @Override
    protected String getAdModel() {
        // Premium wins over the sign wall: a premium item that is also sign-wall type gets
        // directo_premium, otherwise directo_signwall or plain directo.
        boolean premium = getNoticiaItem().isPremium();

        if (premium) {
            return AD_MODEL_DIR + "_premium";
        } else if (isSignWallType()) {
            return AD_MODEL_DIR + "_signwall";
        } else {
            return AD_MODEL_DIR;
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The host is checked rather than cast, so hosts without the listener still work; button
        // taps then do nothing.
        if (context instanceof UECMSDetailUpdatedListener) {
            mCMSDetailUpdatedListener = (UECMSDetailUpdatedListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCMSDetailUpdatedListener = null;
    }

    @Override
    protected String getContentType() {
        return "directo";
    }

}
