/*
 * Shows a live coverage article as a scrolling list, reusing the news detail screen and adding two
 * kinds of cell: narration entries and CMS buttons. Content comes from a live coverage API URL, is
 * parsed by JSONDirectoParser into a CMSItem, and is rendered through the parent's view type
 * hooks, which this class extends. When the screen is opened from the menu with no item, it
 * fetches the JSON itself and hands it to ParseCMSTask before populating. Button taps are passed
 * on to the host activity when that activity implements UECMSDetailUpdatedListener.
 */
package com.gi.elmundo.main.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.asyncs.ParseCMSTask;
import unnamed.Comentario;
import com.gi.elmundo.main.datatypes.directo.DirectoEditorial;
import com.gi.elmundo.main.holders.narracion.ButtonCMSItemViewHolder;
import com.gi.elmundo.main.holders.narracion.NarrationViewHolder;
import com.gi.elmundo.main.holders.noticias.UEButtonCMSItem;
import com.gi.elmundo.main.holders.noticias.UENarrationCMSItem;
import com.gi.elmundo.main.interfaces.OnButtonCMSClickListener;
import com.gi.elmundo.main.interfaces.UECMSDetailUpdatedListener;
import com.gi.elmundo.main.parser.directo.JSONDirectoParser;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.FirmaItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Paragraph;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ParagraphElement;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DirectoEditorialDetailFragment extends NoticiaDetailFragment {

    private static final String AD_MODEL_DIR = "directo";

    /**
     * Extra view types are numbered right after the parent's. Calling super here reads the
     * parent's count rather than this class's override, so if the parent reports 10 types,
     * narration is 10 and button is 11.
     */
    protected int TYPE_NARRATION_CMS_ITEM_CELL = super.getViewTypeCountCustomization();
    protected int TYPE_BUTTON_CMS_ITEM_CELL = TYPE_NARRATION_CMS_ITEM_CELL + 1;

    private UECMSDetailUpdatedListener mCMSDetailUpdatedListener;

    public static DirectoEditorialDetailFragment newInstance(
            NoticiaItem noticiaItem,
            String titleNextFragment,
            String titlePrevFragment,
            boolean showComments,
            String fromWhichSectionIsComingFrom,
            String from) {

        return newInstance(noticiaItem, null, titleNextFragment, titlePrevFragment, showComments,
                fromWhichSectionIsComingFrom, from);
    }

    public static DirectoEditorialDetailFragment newInstance(
            NoticiaItem noticiaItem,
            String cmsUrl,
            String titleNextFragment,
            String titlePrevFragment,
            boolean showComments,
            String fromWhichSectionIsComingFrom,
            String from) {

        DirectoEditorialDetailFragment fragment = new DirectoEditorialDetailFragment();
        fragment.setArguments(getBundleArgs(noticiaItem, cmsUrl, titleNextFragment, titlePrevFragment,
                showComments, fromWhichSectionIsComingFrom, from));
        return fragment;
    }

    @Override
    public String getJSONFromUrl() {
        // Uses the redirect target only when the item is flagged as a redirect and the target is
        // non-empty; otherwise the item's own link is turned into the live API URL.
        String url = cmsItem.isRedireccion() && !TextUtils.isEmpty(cmsItem.getLinkRedireccion()) ?
                cmsItem.getLinkRedireccion() : cmsItem.getLink();

        return Utils.getCMSDirectoAPIUrl(getContext(), url);
    }

    @Override
    protected int getViewTypeCountCustomization() {
        // Two more types than the parent, matching the two ids defined above.
        return super.getViewTypeCountCustomization() + 2;
    }

    @Override
    protected int getItemViewTypeCustomization(CMSCell cell, int position) {
        // Cells of any other kind fall through to the parent's mapping.
        if (cell instanceof UENarrationCMSItem) {
            return TYPE_NARRATION_CMS_ITEM_CELL;
        } else if (cell instanceof UEButtonCMSItem) {
            return TYPE_BUTTON_CMS_ITEM_CELL;
        }
        return super.getItemViewTypeCustomization(cell, position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String cmsLink = getArguments().getString("arg_cms_url");
            // Only the menu entry point with no item yet fetches directly from the argument URL;
            // every other entry relies on the parent's loading.
            if (cmsItem == null && getArguments().getString("arg_from") != null &&
                    getArguments().getString("arg_from").equals("menu")) {
                openDirectoFromMenu(cmsLink);
            }
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int typeCell) {
        if (typeCell == TYPE_NARRATION_CMS_ITEM_CELL) {
            return onCreateViewHolderNarrationCMSItem(parent);
        } else if (typeCell == TYPE_BUTTON_CMS_ITEM_CELL) {
            return onCreateViewHolderButtonCMSItem(parent);
        }
        return super.onCreateViewHolderItem(parent, typeCell);
    }

    @Override
    protected void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, CMSCell cell) {
        if (holder instanceof NarrationViewHolder) {
            if (cell instanceof UENarrationCMSItem) {
                Comentario comentario = ((UENarrationCMSItem) cell).getComentario();

                String hour = comentario.getHora();

                // Hour display: text made only of digits gets a minute mark, so "45" becomes
                // "45'". Any other text stays as it is, and an empty hour becomes a single space.
                if (!TextUtils.isEmpty(hour)) {
                    if (!TextUtils.isDigitsOnly(hour)) {
                        hour = comentario.getHora();
                    } else {
                        hour = (comentario.getHora() + "\'");
                    }
                } else {
                    hour = " ";
                }
                String name = null;
                if (comentario.getNarrador() != null) {
                    name = comentario.getNarrador().getName();
                }
                // A narrator whose name matches one of the item's bylines counts as an editor, and
                // editors never get the commentator flag below. The loop keeps checking after the
                // first match.
                boolean isEditor = false;
                List<FirmaItem> firmaList = cmsItem.getFirmas();
                if (name != null && !TextUtils.isEmpty(name) && firmaList != null) {
                    for (FirmaItem firmaItem : firmaList) {
                        if (TextUtils.equals(firmaItem.getName(), name)) {
                            isEditor = true;
                        }
                    }
                }
                ((NarrationViewHolder) holder).onBind(this,
                        hour,
                        comentario.getIcono(),
                        comentario.getNarrador(),
                        comentario.getTexto(),
                        ((!isEditor) && (comentario.isShowComentarista() == Boolean.TRUE)),
                        comentario.isDestacado(),
                        cmsItem.getLink(),
                        cmsItem.getSectionId(),
                        this,
                        this,
                        this,
                        this);
            } else if (cell instanceof ParagraphElement) {
                // A bare paragraph cell is wrapped in a list holding one paragraph so it can use
                // the same narration holder, with an empty hour and icon and no narrator.
                List<Paragraph> paragraphList = new ArrayList<>();
                List<ParagraphElement> paragraphElementList = new ArrayList<>();
                Paragraph paragraph = new Paragraph(1, new ArrayList<>());
                paragraphElementList.add((ParagraphElement) cell);
                paragraph.setElements(paragraphElementList);
                paragraphList.add(paragraph);

                ((NarrationViewHolder) holder).onBind(this, "", "", null, paragraphList, false,
                        false,
                        cmsItem.getLink(),
                        cmsItem.getSectionId(),
                        this,
                        this,
                        this,
                        this);
            }
        } else if (holder instanceof ButtonCMSItemViewHolder) {
            ((ButtonCMSItemViewHolder) holder).onBindViewHolderButtonCMSItems(cell, new OnButtonCMSClickListener() {
                @Override
                public void onButtonCMSClickListener(int position) {
                    // Button taps only notify the host activity stored in onAttach, so nothing
                    // happens when that activity is absent or detached.
                    if (mCMSDetailUpdatedListener != null) {
                        mCMSDetailUpdatedListener.onCMSDetailUpdated();
                    }
                }
            });
        } else {
            super.onBindViewHolderItem(holder, position, cell);
        }
    }

    /**
     * Creamos el view para mostrar los comentarios
     */
    private RecyclerView.ViewHolder onCreateViewHolderNarrationCMSItem(ViewGroup parent) {
        return NarrationViewHolder.onCreateEditorial(parent);
    }

    /**
     * Creamos el view para mostrar los botones CMS
     */
    private RecyclerView.ViewHolder onCreateViewHolderButtonCMSItem(ViewGroup parent) {
        return ButtonCMSItemViewHolder.onCreate(parent);
    }

    @Override
    protected CMSItem parseItem(String data, String timeStampResponse, String ruleAtomsJSONResponse) {
        DirectoEditorial dataObject;
        // Parses the raw response as a live narration, then converts it to a CMSItem keyed by the
        // current item's link, or by cmsItemURL when no item is loaded yet.
        JSONDirectoParser parser = JSONDirectoParser.getInstance();
        dataObject = (DirectoEditorial) parser.
                parseNarration(data, ruleAtomsJSONResponse, true, true);

        String link = (cmsItem != null) ? cmsItem.getLink() : cmsItemURL;
        CMSItem retorno = JSONDirectoParser.getDirectoNoticiaItem(dataObject, link);
        if (retorno != null) {
            // Keeps the previous kicker text when the new parse has none.
            if (TextUtils.isEmpty(retorno.getCintillo()) && cmsItem != null) {
                retorno.setCintillo(cmsItem.getCintillo());
            }
        }
        // The parsed result replaces the item field, even when the result is null.
        cmsItem = retorno;
        return retorno;
    }

    @Override
    protected String getAdModel() {
        // The premium check comes before the signwall check, and plain live pages get
        // AD_MODEL_DIR.
        if (getNoticiaItem().isPremium() == Boolean.TRUE.booleanValue()) {
            return "directo_premium";
        } else if (isSignWallType()) {
            return "directo_signwall";
        } else {
            return AD_MODEL_DIR;
        }
    }

    @Override
    protected String getContentType() {
        return "directo";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host activity implements it, and onDetach clears it so
        // a detached activity is not called.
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
    protected boolean hasToPreloadViewHolder(RecyclerView.ViewHolder holder, CMSCell cell, int position) {
        if (holder instanceof NarrationViewHolder) {
            // Narration cells let their holder decide whether to preload, and every other cell
            // uses the parent's rule.
            if (cell instanceof UENarrationCMSItem) {
                UENarrationCMSItem cmsItem = (UENarrationCMSItem) cell;
                return ((NarrationViewHolder) holder).canBePreloaded(cmsItem);
            }
        }
        return super.hasToPreloadViewHolder(holder, cell, position);
    }

    @Override
    protected int getLastPositionToPreload() {
        // Fixed limit handed to the parent's preloading logic for live pages.
        return 4;
    }

    @Override
    public ArrayList<CMSCell> getCellsList() {
        ArrayList<CMSCell> cellsList = super.getCellsList();

        if (getNoticiaItem().getMultimedia() != null &&
                getNoticiaItem().getMultimedia().containsKey("MultimediaLive")) {
            Multimedia multimediaDirecto =
                    getNoticiaItem().getMultimedia().get("MultimediaLive");
            // The live media goes in at index 2, after the first two cells, and only when at least
            // two cells exist. For [a, b] the result is [a, b, media], and for [a, b, c] it is [a,
            // b, media, c].
            if (cellsList != null && cellsList.size() >= 2) {
                if (multimediaDirecto instanceof MultimediaImage) {
                    cellsList.add(2, (MultimediaImage) multimediaDirecto);
                } else {
                    // A live entry that is not an image is replaced by the first principal video,
                    // and nothing is added when there is no such video.
                    MultimediaVideo video = getNoticiaItem().getFirstVideoPrincipal();
                    if (video != null) {
                        cellsList.add(2, video);
                    }
                }
            }
        }

        return cellsList;
    }

    private void openDirectoFromMenu(String urlHtml) {
        // Converts the page URL to its JSON form. The page URL itself is kept, because parsing and
        // the fallback both use it.
        String url = Utils.htmlToJsonNoticia(getContext(), urlHtml);

        Map<String, String> headers = getHeaders(url);
        VolleyConnection volleyConnection = VolleyConnection.Companion.getInstance(getContext());
        // Sends the same request with or without the extra headers. On failure it falls back to
        // launchCMSItemTask with the page URL.
        if (headers != null) {
            volleyConnection.createGetRequest(url, true, headers, new VolleyConnectionListener() {
                @Override
                public void onSuccess(String data) {
                    parseJsonData(data, urlHtml);
                }

                @Override
                public void onError(VolleyError error) {
                    launchCMSItemTask(urlHtml);
                }
            });
        } else {
            volleyConnection.createGetRequest(url, true, new VolleyConnectionListener() {
                @Override
                public void onSuccess(String data) {
                    parseJsonData(data, urlHtml);
                }

                @Override
                public void onError(VolleyError error) {
                    launchCMSItemTask(urlHtml);
                }
            });
        }
    }

    private void parseJsonData(String data, String link) {
        // Skips parsing once the fragment has no context, because the task is built with one.
        if (getContext() != null) {
            new ParseCMSTask(new ParseCMSTask.OnParseCMSTask() {
                @Override
                public void onFinish(CMSItem cmsItem) {
                    // Stores the parsed item in the field before populateCMSItem runs.
                    DirectoEditorialDetailFragment.this.cmsItem = cmsItem;
                    populateCMSItem();
                }
            }, getContext(), data, link).executeOnExecutor();
        }
    }


}
