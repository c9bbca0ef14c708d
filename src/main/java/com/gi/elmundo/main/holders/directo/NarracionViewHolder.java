/*
 * Binds one entry of a live sports narration into a RecyclerView row: the minute label, an
 * event-type icon, the commentator's name and role marker, a body of CMS content, and a Twitter
 * button built from the entry's ladillo text. The body is not a nested adapter. For each cell,
 * onBind gets an integer type from getItemViewTypeCustomization, builds a fresh child holder in
 * onCreateViewHolderItem, binds it in onBindViewHolderItem and appends its view to textoContainer.
 * Native YouTube child holders are kept in a list and released in recycleHolder, which onBind
 * calls before clearing the container, so each rebind tears down the players left from the
 * previous content. The listener, the fragment from the latest YouTube bind and the first
 * interview position are shared between these steps, and each bind replaces or resets them.
 */
package com.gi.elmundo.main.holders.directo;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.fragments.NoticiaDetailFragment;
import com.gi.elmundo.main.holders.noticias.ClavesCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.ClavesTitleCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.EMCitaCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.EMGraphWebViewCellViewHolder;
import com.gi.elmundo.main.holders.noticias.EMLadilloCellViewHolder;
import com.gi.elmundo.main.holders.noticias.EMNoticiaImagenViewHolder;
import com.gi.elmundo.main.holders.noticias.EMYoutubeCellViewHolder;
import com.gi.elmundo.main.holders.noticias.EntrevistaCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.EntrevistaTitleCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.FichaCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.FichaTitleCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.GlosarioCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.RankingCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.RankingTitleCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.TextCMSItemViewHolder;
import com.gi.elmundo.main.purchases.PurchaseManager;
import com.gi.elmundo.main.utils.UEImageLoader;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Paragraph;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementCitas;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementClaves;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementClavesTitle;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementDailymotion;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntrevistaPreguntaRespuesta;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntrevistaTitle;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementFicha;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementFichaTitle;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementGlosario;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementInstagram;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementLadillo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementMediaPro;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementOList;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementQualifio;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementRanking;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementRankingTitle;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTexto;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTwitterTweet;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementUList;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementWebViewGraph;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementYoutube;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.DailymotionCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.GraphWebViewCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.InstagramCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.LadilloCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.MediaProCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.MultimediaVideoCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.OListCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.QualifioItemViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.TwitterTweetViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.UListCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.YoutubeCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.Comentarista;

import java.util.ArrayList;
import java.util.List;

public class NarracionViewHolder extends UEViewHolder{

    /**
     * Private view-type codes for the child cells built inside this row. They only select a
     * factory in onCreateViewHolderItem, so their values only need to be distinct from each other.
     * TYPE_ELEMENT_TEXT is also the fallback for any cell that getItemViewTypeCustomization does
     * not recognise.
     */
    private static final int TYPE_ELEMENT_TEXT = 0;
    private static final int TYPE_ELEMENT_YOUTUBE = 1;
    private static final int TYPE_ELEMENT_IMAGEN = 2;
    private static final int TYPE_ELEMENT_TWITTER_TWEET = 3;
    private static final int TYPE_ELEMENT_DAILYMOTION = 4;
    private static final int TYPE_ELEMENT_RANKING_TITLE = 5;
    private static final int TYPE_ELEMENT_RANKING = 6;
    private static final int TYPE_ELEMENT_FICHA = 7;
    private static final int TYPE_ELEMENT_FICHA_TITLE = 8;
    private static final int TYPE_ELEMENT_CITA = 9;
    private static final int TYPE_ELEMENT_VIDEO = 10;
    private static final int TYPE_ELEMENT_ENTREVISTA_TITLE = 11;
    private static final int TYPE_ELEMENT_ENTREVISTA = 12;
    private static final int TYPE_ELEMENT_CLAVES_TITLE = 13;
    private static final int TYPE_ELEMENT_CLAVES = 14;
    private static final int TYPE_ELEMENT_OLIST = 15;
    private static final int TYPE_ELEMENT_ULIST = 16;
    private static final int TYPE_ELEMENT_GLOSARIO = 17;
    private static final int TYPE_ELEMENT_QUALIFIO = 18;
    private static final int TYPE_ELEMENT_MEDIAPRO = 19;
    private static final int TYPE_ELEMENT_WEBVIEW = 20;
    private static final int TYPE_ELEMENT_INSTAGRAM = 21;
    private static final int TYPE_ELEMENT_LADILLO = 22;
    private static final int TYPE_ELEMENT_TRITON = 23;

    /**
     * Header and container views, looked up once in the constructor. The code null-checks
     * collaboratorMarginView, informationContainer, textoContainer and twitterImage before use, so
     * those may be missing from the inflated layout. minuto, icono, narrador and both separators
     * are used without a check.
     */
    private final TextView minuto;
    private final LinearLayout textoContainer;
    private final LinearLayout informationContainer;
    private final ImageView icono;
    private final TextView narrador;
    private final View separadorMin;
    private final View separadorAutor;
    private final View collaboratorMarginView;
    private final View commentPunto;
    private final View twitterImage;

    /**
     * Replaced on every onBind and handed to the non-native YouTube, Dailymotion, image and video
     * child holders, so all of them report actions to the listener of the latest bind.
     */
    private UECMSItemDetailFragment.OnCMSHolderActionListener mListener;

    /**
     * Set by each YouTube bind and used only by recycleHolder to release native players. It is
     * assigned before any holder is added to youtubeCellViewHolders, so the release loop never
     * sees it unset.
     */
    private Fragment mCurrentFragment;

    /**
     * Native YouTube holders created for the current content. They need an explicit release, and
     * recycleHolder empties the list after releasing them.
     */
    private List<EMYoutubeCellViewHolder> youtubeCellViewHolders = new ArrayList<>();

    /**
     * -1 means no interview element has been bound yet in the current bind of this holder.
     */
    private int firstInterviewPos = -1;

    /**
     * Inflates narracion_item with attachToRoot set to false, because the RecyclerView attaches
     * the row view itself.
     */
    public static NarracionViewHolder onCreate(ViewGroup parent) {
        return new NarracionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.narracion_item, parent, false));
    }

    /**
     * Private so that rows are only built through onCreate, which supplies the inflated layout.
     */
    private NarracionViewHolder (View itemView) {
        super(itemView);
        this.minuto = itemView.findViewById(R.id.comentario_hora);
        this.icono = itemView.findViewById(R.id.comentario_icono);
        this.narrador = itemView.findViewById(R.id.comentario_narrador);
        this.textoContainer = itemView.findViewById(R.id.comentario_texto_container);
        this.informationContainer = itemView.findViewById(R.id.information_container);
        this.separadorMin = itemView.findViewById(R.id.comentario_separador_minuto);
        this.separadorAutor = itemView.findViewById(R.id.comentario_separador_autor);
        this.collaboratorMarginView = itemView.findViewById(R.id.collaborator_margin_view);
        this.commentPunto = itemView.findViewById(R.id.comentario_punto);
        this.twitterImage = itemView.findViewById(R.id.directoeditorial_twitter_image);
    }

    /**
     * Rebuilds the whole row for one narration entry. It resets the header views, builds the
     * content body from contenido, then wires the Twitter button from the last ladillo found in
     * that body. eventbrite is passed to the child factories as the tipoNoticia argument and to
     * MediaPro binds. eventId is only used in the Twitter link.
     */
    public void onBind(Fragment fragment, String minuto, String tipo, Comentarista comentarista, List<?> contenido, boolean mostrarNombreComentarista, String eventId, String eventbrite, UECMSItemDetailFragment.OnCMSHolderActionListener listener) {
        mListener = listener;
        // Both separators start hidden on every bind because later steps only switch them on.
        // Without this reset, a reused row would keep separators from an earlier entry.
        separadorMin.setVisibility(View.GONE);
        separadorAutor.setVisibility(View.GONE);
        // The minute is hidden when it is null, empty or exactly one space. Any other value,
        // including longer whitespace, is shown as given.
        if (minuto==null || minuto.isEmpty() || minuto.equals(" ")) {
            this.minuto.setVisibility(View.GONE);
        } else {
            this.minuto.setVisibility(View.VISIBLE);
            this.minuto.setText(minuto);
            this.minuto.setTextColor(itemView.getContext().getResources().getColor(R.color.narracion_directo_hora_txt));
        }

        // Only the roles MAIN and MANAGER show the dot and drop the collaborator margin. Every
        // other role, including a null one, shows the margin and makes the dot INVISIBLE, so the
        // dot keeps its space and the text stays aligned.
        if (collaboratorMarginView != null) {
            if (TextUtils.equals(comentarista.getRol(), "MAIN") || TextUtils.equals(comentarista.getRol(), "MANAGER")) {
                collaboratorMarginView.setVisibility(View.GONE);
                commentPunto.setVisibility(View.VISIBLE);
            } else {
                collaboratorMarginView.setVisibility(View.VISIBLE);
                commentPunto.setVisibility(View.INVISIBLE);
            }
        }

        // The name is shown only when the caller asks for it and the name is non-empty. In that
        // case the author separator is switched on as well.
        if (mostrarNombreComentarista && comentarista.getName()!=null && !comentarista.getName().isEmpty()) {
            this.narrador.setVisibility(View.VISIBLE);
            this.narrador.setText(comentarista.getName());
            this.narrador.setTextColor(itemView.getContext().getResources().getColor(R.color.narracion_directo_hora_txt));
            separadorAutor.setVisibility(View.VISIBLE);
        } else {
            this.narrador.setVisibility(View.GONE);
        }

        if (informationContainer!=null) {
            informationContainer.setVisibility(View.VISIBLE);
        }

        // Clears the previous entry's icon first, so a reused row does not show a stale image
        // while a new icon is chosen or loaded.
        this.icono.setImageDrawable(null);
        if (!TextUtils.isEmpty(tipo)) {
            this.icono.setVisibility(View.VISIBLE);
            // Resource names cannot contain hyphens, so the type is normalised before lookup:
            // "gol-penalti" becomes "gol_penalti". That name is looked up as a drawable, then as a
            // mipmap. getIdentifier returns 0 when neither exists.
            int iconId = getContext().getResources().getIdentifier(tipo.replaceAll("-","_"), "drawable", getContext().getPackageName());
            if (iconId==0) iconId = getContext().getResources().getIdentifier(tipo.replaceAll("-","_"), "mipmap", getContext().getPackageName());
            // A bundled icon shows the minute separator. If no bundled icon is found, the next
            // branch requests a remote PNG whose file name is the normalised type plus ".png".
            if (iconId>0) {
                separadorMin.setVisibility(View.VISIBLE);
                this.icono.setImageResource(iconId);
            } else {
                String imageUrl = String.format("https://e00-elmundo.uecdn.es/assets/sports/icons/png/144x144/%s",tipo.replaceAll("-","_")+".png");
                if (!TextUtils.isEmpty(imageUrl)) {
                    UEImageLoader.loadImage(getContext(), imageUrl, this.icono);
                }

                this.icono.setVisibility(!TextUtils.isEmpty(imageUrl)?View.VISIBLE:View.GONE);
                separadorMin.setVisibility(!TextUtils.isEmpty(imageUrl)?View.VISIBLE:View.GONE);
            }
        } else {
            this.icono.setVisibility(View.GONE);
        }

        String ladilloTxt = "";

        // When the layout has no textoContainer, the whole body step is skipped. In that case
        // ladilloTxt stays empty and the Twitter button is hidden.
        if (textoContainer!=null) {
            // The order matters here. Native YouTube players from the previous content are
            // released while their views are still in the container, then the views are removed.
            // firstInterviewPos is reset so the interview "first" flag is computed again for this
            // content.
            recycleHolder();
            textoContainer.removeAllViews();
            firstInterviewPos = -1;
            if (contenido!=null && !contenido.isEmpty()) {
                for (int indexPar=0; indexPar<contenido.size(); indexPar++) {
                    // Each item must be either a ContentBlock or a Paragraph. Anything else fails
                    // the Paragraph cast with a ClassCastException. A null element list is skipped
                    // quietly.
                    Object par = contenido.get(indexPar);
                    // A live narration's text comes as the app's ContentBlocks; a bare element arrives wrapped in a Paragraph.
                    List<? extends CMSCell> parElements = par instanceof unnamed.ContentBlock ? ((unnamed.ContentBlock) par).elements : ((Paragraph) par).getElements();
                    if (parElements!=null ) {
                        for (int indexElem=0; indexElem<parElements.size(); indexElem++) {
                            // Child holders are created fresh for every element on every bind and
                            // are never reused across binds. Their views live only until the next
                            // onBind or recycleHolder.
                            int typeElem = getItemViewTypeCustomization(parElements.get(indexElem));
                            RecyclerView.ViewHolder holder = onCreateViewHolderItem(textoContainer, eventbrite, typeElem);
                            CMSCell elem = parElements.get(indexElem);
                            // The position given to the child is the paragraph index plus the
                            // element index. For example, the fourth element of the third
                            // paragraph gets 2 + 3 = 5. Text, list, quote, interview and ladillo
                            // holders receive this number.
                            onBindViewHolderItem(holder, indexPar+indexElem,elem, eventbrite, fragment);
                            textoContainer.addView(holder.itemView);

                            // Each ladillo overwrites the previous one, so the Twitter button uses
                            // the text of the last ladillo in the content.
                            if(elem instanceof ElementLadillo) {
                                ladilloTxt = ((ElementLadillo) elem).getTexto();
                            }
                        }
                    }
                }
            }
        }

        if (twitterImage != null) {
            // The null check comes first because getTexto may return null, and it would have
            // replaced the empty initial value.
            if(ladilloTxt != null && !TextUtils.isEmpty(ladilloTxt)) {
                twitterImage.setVisibility(View.VISIBLE);
                // Controlar la longitud del ladillo en el intent de la url si es necesario
                String ladillo = (ladilloTxt.length() > 130) ? ladilloTxt.substring(0, 129)+"..." : ladilloTxt;
                // The link is built when clicked, by formatting the directo_twitter_url string
                // resource with the event id and the shortened ladillo. It is opened through the
                // activity of the fragment passed to this bind.
                twitterImage.setOnClickListener(view -> {
                    String twitterUrl = getContext().getString(R.string.directo_twitter_url, eventId,ladillo);
                    Log.d("NarracionViewHolder", "onClick: " + twitterUrl);
                    Utils.openOnWeb(fragment.getActivity(), twitterUrl);
                });
            } else {
                twitterImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps a CMS cell to a view-type code by instanceof tests taken in order, and the first match
     * wins. Reordering the branches could change the type of a cell that passes more than one
     * test. Any unrecognised cell, including null, becomes TYPE_ELEMENT_TEXT.
     */
    protected int getItemViewTypeCustomization(CMSCell element) {
        if (element instanceof ElementTexto) {
            return TYPE_ELEMENT_TEXT;
        } else if(element instanceof ElementLadillo) {
            return TYPE_ELEMENT_LADILLO;
        } else if (element instanceof ElementRankingTitle) {
            return TYPE_ELEMENT_RANKING_TITLE;
        } else if (element instanceof ElementRanking) {
            return TYPE_ELEMENT_RANKING;
        } else if (element instanceof ElementFichaTitle) {
            return TYPE_ELEMENT_FICHA_TITLE;
        } else if (element instanceof ElementFicha) {
            return TYPE_ELEMENT_FICHA;
        } else if(element instanceof ElementCitas) {
            return TYPE_ELEMENT_CITA;
        } else if(element instanceof ElementEntrevistaTitle) {
            return TYPE_ELEMENT_ENTREVISTA_TITLE;
        } else if(element instanceof ElementEntrevistaPreguntaRespuesta) {
            return TYPE_ELEMENT_ENTREVISTA;
        } else if (element instanceof ElementClavesTitle) {
            return TYPE_ELEMENT_CLAVES_TITLE;
        } else if (element instanceof ElementClaves) {
            return TYPE_ELEMENT_CLAVES;
        } else if (element instanceof ElementOList) {
            return TYPE_ELEMENT_OLIST;
        } else if (element instanceof ElementUList) {
            return TYPE_ELEMENT_ULIST;
        } else if (element instanceof ElementGlosario) {
            return TYPE_ELEMENT_GLOSARIO;
        } else if(element instanceof MultimediaVideo) {
            // A MultimediaVideo whose provider is "graphic" or "mediapro", compared without regard
            // to case, is shown by the MediaPro cell. Any other provider, or a null one, uses the
            // plain video cell.
            String provider = ((MultimediaVideo) element).getVideoProvider();
            if (provider!=null && provider.equalsIgnoreCase("graphic")) {
                return TYPE_ELEMENT_MEDIAPRO;
            } else if (provider!=null && provider.equalsIgnoreCase("mediapro")) {
                return TYPE_ELEMENT_MEDIAPRO;
            } else  {
                return TYPE_ELEMENT_VIDEO;
            }
        } else if (element instanceof ElementYoutube) {
            return TYPE_ELEMENT_YOUTUBE;
        } else if (element instanceof ElementMediaPro) {
            return TYPE_ELEMENT_MEDIAPRO;
        } else if (element instanceof ElementInstagram) {
            return TYPE_ELEMENT_INSTAGRAM;
        } else if (element instanceof ElementWebViewGraph) {
            String autor = ((ElementWebViewGraph) element).getAutor();
            // This author match is case-sensitive. Only the exact strings "cuonda" and "triton"
            // select the dedicated webview layout, and every other author gets the generic graph
            // webview.
            if(TextUtils.equals(autor, "cuonda") || TextUtils.equals(autor, "triton")) {
                return TYPE_ELEMENT_TRITON;
            }
            return TYPE_ELEMENT_WEBVIEW;
        } else if (element instanceof ElementDailymotion) {
            return TYPE_ELEMENT_DAILYMOTION;
        } else if (element instanceof MultimediaImage) {
            return TYPE_ELEMENT_IMAGEN;
        } else if (element instanceof ElementTwitterTweet) {
            return TYPE_ELEMENT_TWITTER_TWEET;
        }  else if (element instanceof ElementQualifio) {
            return TYPE_ELEMENT_QUALIFIO;
        } else {
            return TYPE_ELEMENT_TEXT;
        }
    }

    /**
     * Dispatches by the runtime class of the holder, not by the view-type code, and the first
     * matching instanceof wins. A holder that matches none of these classes is left unbound, but
     * onBind still adds its view to the container.
     */
    protected void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, CMSCell elem, String eventbrite, Fragment fragment) {
        if (holder instanceof TextCMSItemViewHolder) {
            onBindViewHolderTextCell((TextCMSItemViewHolder) holder, position, elem);

        } else if (holder instanceof RankingCMSItemViewHolder) {
            onBindViewHolderRanking((RankingCMSItemViewHolder) holder, elem);

        } else if (holder instanceof RankingTitleCMSItemViewHolder) {
            onBindViewHolderRankingTitle((RankingTitleCMSItemViewHolder) holder, elem);

        } else if (holder instanceof FichaTitleCMSItemViewHolder) {
            onBindFichaTitleViewHolder((FichaTitleCMSItemViewHolder) holder, elem);

        } else if (holder instanceof FichaCMSItemViewHolder) {
            onBindViewHolderFichaCell((FichaCMSItemViewHolder) holder, elem);

        } else if (holder instanceof EMCitaCMSItemViewHolder) {
            onBindViewHolderCitaCell((EMCitaCMSItemViewHolder) holder, position, elem);

        } else if (holder instanceof EntrevistaTitleCMSItemViewHolder) {
            onBindViewHolderEntrevistaTitleCell((EntrevistaTitleCMSItemViewHolder) holder, elem);

        } else if (holder instanceof  EntrevistaCMSItemViewHolder) {
            onBindViewHolderEntrevistaCell((EntrevistaCMSItemViewHolder) holder, position, elem);

        } else if (holder instanceof ClavesTitleCMSItemViewHolder) {
            onBindViewHolderClavesTitleCell((ClavesTitleCMSItemViewHolder) holder, elem);

        } else if (holder instanceof ClavesCMSItemViewHolder) {
            onBindVewHolderClavesCell((ClavesCMSItemViewHolder) holder, position, elem);

        } else if (holder instanceof OListCellViewHolder) {
            onBindViewHolderOListCell((OListCellViewHolder) holder, position, elem);

        } else if (holder instanceof UListCellViewHolder) {
            onBindViewHolderUListCell((UListCellViewHolder) holder, position, elem);

        } else if (holder instanceof GlosarioCMSItemViewHolder) {
            onBindViewHolderGlosarioCell((GlosarioCMSItemViewHolder) holder, position, elem);

        } else if (holder instanceof MultimediaVideoCellViewHolder) {
            onBindViewHolderVideoCell((MultimediaVideoCellViewHolder) holder, elem);

        } else if (holder instanceof YoutubeCellViewHolder) {
            onBindViewHolderYoutubeCell((YoutubeCellViewHolder) holder, elem, fragment);

        } else if (holder instanceof MediaProCellViewHolder) {
            onBindViewHolderMediaProCell((MediaProCellViewHolder) holder, eventbrite, elem);

        } else if (holder instanceof DailymotionCellViewHolder) {
            onBindViewHolderDailymotionCell((DailymotionCellViewHolder) holder, elem);

        } else if (holder instanceof TwitterTweetViewHolder) {
            onBindViewHolderTwitterTweetCell((TwitterTweetViewHolder) holder, position, elem);

        } else if (holder instanceof EMNoticiaImagenViewHolder) {
            onBindViewHolderImageCell((EMNoticiaImagenViewHolder) holder, elem);

        } else if (holder instanceof GraphWebViewCellViewHolder) {
            onBindViewHolderGraphWebViewCell((GraphWebViewCellViewHolder) holder, elem);

        } else if (holder instanceof InstagramCellViewHolder) {
            onBindViewHolderInstagramCell((InstagramCellViewHolder) holder, elem);

        } else if(holder instanceof LadilloCellViewHolder) {
            onBindViewHolderLadillo((LadilloCellViewHolder) holder, elem, position);
        } else if (holder instanceof QualifioItemViewHolder) {
            onBindViewHolderQualifioCell(holder, elem);
        }
    }

    /**
     * Turns a view-type code into a new, unattached child holder. The video, interview, claves and
     * glosario factories also receive the code itself. TYPE_ELEMENT_TEXT and any code not listed
     * here use the text cell, built with tipoNoticia.
     */
    protected RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, String tipoNoticia, int viewType) {
        switch (viewType) {
            case TYPE_ELEMENT_YOUTUBE:
                return onCreateViewHolderYoutubeCell(parent);
            case TYPE_ELEMENT_IMAGEN:
                return onCreateViewHolderImageCell(parent);
            case TYPE_ELEMENT_TWITTER_TWEET:
                return onCreateViewHolderTwitterTweetCell(parent);
            case TYPE_ELEMENT_DAILYMOTION:
                return onCreateViewHolderDailymotionCell(parent);
            case TYPE_ELEMENT_RANKING_TITLE:
                return onCreateViewHolderRankingTitleCell(parent);
            case TYPE_ELEMENT_RANKING:
                return onCreateViewHolderRankingCell(parent);
            case TYPE_ELEMENT_FICHA_TITLE:
                return onCreateViewHolderFichaTitleCell(parent);
            case TYPE_ELEMENT_FICHA:
                return onCreateViewHolderFichaCell(parent);
            case TYPE_ELEMENT_CITA:
                return onCreateViewHolderCitaCell(parent);
            case TYPE_ELEMENT_VIDEO:
                return onCreateViewHolderVideoCell(parent, viewType);
            case TYPE_ELEMENT_ENTREVISTA_TITLE:
                return onCreateViewHolderEntrevistaTitleCell(parent);
            case TYPE_ELEMENT_ENTREVISTA:
                return onCreateViewHolderEntrevistaCell(parent, viewType);
            case TYPE_ELEMENT_CLAVES_TITLE:
                return onCreateViewHolderClavesTitleCell(parent);
            case TYPE_ELEMENT_CLAVES:
                return onCreateViewHolderClavesCell(parent, viewType);
            case TYPE_ELEMENT_OLIST:
                return onCreateViewHolderOListCell(parent);
            case TYPE_ELEMENT_ULIST:
                return onCreateViewHolderUListCell(parent);
            case TYPE_ELEMENT_GLOSARIO:
                return onCreateViewHolderGlosarioCell(parent, viewType);
            case TYPE_ELEMENT_QUALIFIO:
                return onCreateViewHolderQualifioCell(parent);
            case TYPE_ELEMENT_MEDIAPRO:
                // The subscription state is read when the holder is created. A MediaPro cell built
                // before a purchase completes keeps the old state until the row is rebound.
                return onCreateViewHolderMediaProCell(parent, PurchaseManager.get(getContext()).isSubscribed());
            case TYPE_ELEMENT_WEBVIEW:
                return onCreateViewHolderGraphWebViewCell(parent);
            case TYPE_ELEMENT_INSTAGRAM:
                return onCreateViewHolderInstagramCell(parent);
            case TYPE_ELEMENT_LADILLO:
                return onCreateViewHolderLadilloCell(parent);
            case TYPE_ELEMENT_TRITON:
                return onCreateViewHolderTritonCell(parent);
            default:
                return onCreateViewHolderTextCell(parent, tipoNoticia);
        }
    }

    private RecyclerView.ViewHolder onCreateViewHolderTextCell(ViewGroup parent, String tipoNoticia) {
        return TextCMSItemViewHolder.onCreateViewHolderTextCell(parent, tipoNoticia);
    }

    private void onBindViewHolderTextCell(TextCMSItemViewHolder holder, int position, CMSCell elem) {
        holder.onBindViewHolderTextCell(position, elem);
    }

    protected RecyclerView.ViewHolder onCreateViewHolderQualifioCell(ViewGroup parent) {
        return QualifioItemViewHolder.onCreateViewHolderQualifioCell(parent);
    }

    /**
     * getItemViewTypeCustomization only produces the Qualifio type for an ElementQualifio, so the
     * unconditional cast holds on the path that reaches here.
     */
    protected void onBindViewHolderQualifioCell(RecyclerView.ViewHolder holder, CMSCell elem) {
        ElementQualifio element = (ElementQualifio) elem;
        if (holder instanceof QualifioItemViewHolder) {
            ((QualifioItemViewHolder)holder).onBindViewHolder(element);
        }
    }

    /**
     * When Utils.isGmsAvailable reports false, the framework YouTube cell is used. Otherwise the
     * EM native cell is used, and only the native cell is tracked for release.
     */
    private RecyclerView.ViewHolder onCreateViewHolderYoutubeCell(ViewGroup parent) {
        if (!Utils.isGmsAvailable(getContext()))
            return YoutubeCellViewHolder.onCreateViewHolderYoutubeCell(parent);
        else
            return EMYoutubeCellViewHolder.onCreateViewHolderYoutubeCell(parent);
    }

    private void onBindViewHolderYoutubeCell(YoutubeCellViewHolder holder, CMSCell element, Fragment fragment) {
        // Remembered for recycleHolder, which later releases every native player against the
        // fragment of the most recent YouTube bind.
        mCurrentFragment = fragment;
        if (element instanceof ElementYoutube && holder instanceof EMYoutubeCellViewHolder) {
            try {
                // The watch URL is built from the element's video id. A null id is not rejected
                // and would appear as text in the URL.
                String videoUrl = "https://www.youtube.com/watch?v=" + ((ElementYoutube) element).getVideoId();
                // Inside a NoticiaDetailFragment, each native YouTube bind increments the
                // fragment's counter first and then stores the new count on the element. With two
                // videos in the content, the first gets 1 and the second gets 2, counting on from
                // whatever the fragment already holds.
                if (fragment instanceof NoticiaDetailFragment) {
                    ((NoticiaDetailFragment) fragment).increaseNumYoutubeVideos();
                    ((ElementYoutube) element).setNumParagraph(((NoticiaDetailFragment) fragment).getNumYoutubeVideos());
                }
                // The holder is registered before the native bind is attempted. Even if that bind
                // throws, recycleHolder still releases it.
                youtubeCellViewHolders.add(((EMYoutubeCellViewHolder) holder));
                ((EMYoutubeCellViewHolder) holder).onBindViewHolderYoutubeNativeCell(0, (ElementYoutube) element, null, null, null, null, null, null, null, videoUrl, null, false, null, false, null, null, null);
            } catch (Exception e) {
                // Any failure in the native bind is printed and swallowed. The cell's view is
                // still added to the row, possibly without content.
                e.printStackTrace();
            }
        } else if(element instanceof ElementYoutube){
            // The non-native path binds with the stored listener instead of a watch URL.
            holder.onBindViewHolderYoutubeCell((ElementYoutube) element, mListener);
        }
    }

    private RecyclerView.ViewHolder onCreateViewHolderGraphWebViewCell(ViewGroup parent) {
        return GraphWebViewCellViewHolder.onCreateViewHolderWebViewCell(parent);
    }

    private RecyclerView.ViewHolder onCreateViewHolderTritonCell(ViewGroup parent) {
        // Uses the dedicated ue_cell_webview_triton layout instead of the generic graph webview
        // layout.
        return EMGraphWebViewCellViewHolder.onCreateViewHolderWebViewCell(parent, R.layout.ue_cell_webview_triton);
    }

    private void onBindViewHolderGraphWebViewCell(GraphWebViewCellViewHolder holder, CMSCell element) {
        holder.onBindViewHolderWebViewCell(element);
    }

    private RecyclerView.ViewHolder onCreateViewHolderInstagramCell(ViewGroup parent) {
        return InstagramCellViewHolder.onCreateViewHolderInstagramCell(parent);
    }

    private void onBindViewHolderInstagramCell(InstagramCellViewHolder holder, CMSCell element) {
        holder.onBindViewHolderInstagramCell(element);
    }

    private RecyclerView.ViewHolder onCreateViewHolderMediaProCell(ViewGroup parent, boolean isSubscribed) {
        return MediaProCellViewHolder.onCreateViewHolderMediaProCell(parent, isSubscribed);
    }

    /**
     * Accepts two element shapes. A MultimediaVideo is wrapped in a new ElementMediaPro whose url
     * is set to the video's id. An ElementMediaPro is bound as it is. Any other cell leaves the
     * holder unbound.
     */
    private void onBindViewHolderMediaProCell(MediaProCellViewHolder holder, String tipoNoticia, CMSCell element) {
        if (element instanceof MultimediaVideo) {
            ElementMediaPro elemMedia = new ElementMediaPro();
            elemMedia.setUrl(((MultimediaVideo) element).getId());
            holder.onBindViewHolderMediaProCell(elemMedia, tipoNoticia, null, false);
        }
        if (element instanceof ElementMediaPro)
            holder.onBindViewHolderMediaProCell((ElementMediaPro) element, tipoNoticia, null, false);
    }

    private RecyclerView.ViewHolder onCreateViewHolderDailymotionCell(ViewGroup parent) {
        return DailymotionCellViewHolder.onCreateViewHolderDailymotionCell(parent);
    }

    private void onBindViewHolderDailymotionCell(DailymotionCellViewHolder holder, CMSCell element) {
        holder.onBindViewHolderDailymotionCell(element, mListener);
    }

    private RecyclerView.ViewHolder onCreateViewHolderTwitterTweetCell(ViewGroup parent) {
        return TwitterTweetViewHolder.Companion.onCreateViewHolderTwitterTweetCell(parent);
    }

    private void onBindViewHolderTwitterTweetCell(TwitterTweetViewHolder holder, int position, CMSCell elem) {
        holder.onBindViewHolderTwitterTweetCell(position, elem);
    }

    private RecyclerView.ViewHolder onCreateViewHolderImageCell(ViewGroup parent) {
        return EMNoticiaImagenViewHolder.onCreateViewHolderImagenCellDirecto(parent);
    }

    private void onBindViewHolderImageCell(EMNoticiaImagenViewHolder holder, CMSCell elem) {
        holder.onBindViewHolderImagenCell(elem, mListener);
    }

    private RecyclerView.ViewHolder onCreateViewHolderLadilloCell(ViewGroup parent) {
        return EMLadilloCellViewHolder.onCreateViewHolderLadilloCellDirecto(parent);
    }

    private void onBindViewHolderLadillo(LadilloCellViewHolder holder, CMSCell elem, int position) {
        holder.onBindViewHolderLadilloCell(position, elem);
    }

    private RecyclerView.ViewHolder onCreateViewHolderRankingTitleCell(ViewGroup parent) {
        return RankingTitleCMSItemViewHolder.onCreateViewHolderRankingTitleCell(parent);
    }

    private void onBindViewHolderRankingTitle(RankingTitleCMSItemViewHolder holder, CMSCell elem) {
        holder.onBindViewHolderRankingTitleCell(elem);
    }

    private RecyclerView.ViewHolder onCreateViewHolderRankingCell(ViewGroup parent) {
        return RankingCMSItemViewHolder.onCreateViewHolderRankingCell(parent);
    }

    private void onBindViewHolderRanking(RankingCMSItemViewHolder holder, CMSCell elem) {
        holder.onBindViewHolderRankingCell(elem);
    }

    private RecyclerView.ViewHolder onCreateViewHolderFichaTitleCell(ViewGroup parent) {
        return FichaTitleCMSItemViewHolder.onCreateViewHolderFichaTitleCell(parent);
    }

    private void onBindFichaTitleViewHolder(FichaTitleCMSItemViewHolder holder, CMSCell elem) {
        holder.onBindViewHolderFichaTitleCell(elem);
    }

    private RecyclerView.ViewHolder onCreateViewHolderFichaCell(ViewGroup parent) {
        return FichaCMSItemViewHolder.onCreateViewHolderOtherCMSItem(parent, null);
    }

    private void onBindViewHolderFichaCell(FichaCMSItemViewHolder holder, CMSCell elem) {
        holder.onBindViewHolderFichaCell(elem);
    }

    private RecyclerView.ViewHolder onCreateViewHolderCitaCell(ViewGroup parent) {
        return EMCitaCMSItemViewHolder.onCreateViewHolderCitaCell(parent, null);
    }

    private void onBindViewHolderCitaCell(EMCitaCMSItemViewHolder holder, int position, CMSCell elem) {
        holder.onBindCitasViewHolder(position, elem);
    }

    private RecyclerView.ViewHolder onCreateViewHolderVideoCell(ViewGroup parent, int viewType) {
        return MultimediaVideoCellViewHolder.onCreateViewHolderMultimediaVideoCell(parent, viewType);
    }

    /**
     * Only MultimediaVideo cells map to the plain video type, so the cast holds here.
     */
    private void onBindViewHolderVideoCell(MultimediaVideoCellViewHolder holder, CMSCell element) {
        MultimediaVideo elem = (MultimediaVideo)element;
        holder.onBindViewHolderMultimediaVideoCell(getContext(), elem, mListener);
    }

    private RecyclerView.ViewHolder onCreateViewHolderEntrevistaTitleCell(ViewGroup parent) {
        return EntrevistaTitleCMSItemViewHolder.onCreateViewHolderEntrevistaTitleCell(parent);
    }

    private void onBindViewHolderEntrevistaTitleCell(EntrevistaTitleCMSItemViewHolder holder, CMSCell elem) {
        holder.onBindViewHolderEntrevistaTitleCell(elem);
    }

    private RecyclerView.ViewHolder onCreateViewHolderEntrevistaCell(ViewGroup parent, int viewType) {
        return EntrevistaCMSItemViewHolder.onCreateViewHolderEntrevistaCell(parent, viewType);
    }

    private void onBindViewHolderEntrevistaCell(EntrevistaCMSItemViewHolder holder, int position, CMSCell element) {
        // firstInterviewPos is reset in onBind and set by the first interview bound after that.
        // Only the element whose position equals that first stored value is bound with the
        // "first" flag.
        if(firstInterviewPos == -1) {
            firstInterviewPos = position;
        }
        // For example, with interview cells at positions 3, 4 and 5, position 3 is stored and only
        // that cell is bound with true.
        holder.onBindViewHolderEntrevistaCell(firstInterviewPos == position, element, false, false, null, null, null);
    }

    private RecyclerView.ViewHolder onCreateViewHolderClavesTitleCell(ViewGroup parent) {
        return ClavesTitleCMSItemViewHolder.onCreateViewHolderClavesTitleCell(parent);
    }

    private void onBindViewHolderClavesTitleCell(ClavesTitleCMSItemViewHolder holder, CMSCell element) {
        holder.onBindViewHolder(element);
    }

    private RecyclerView.ViewHolder onCreateViewHolderClavesCell(ViewGroup parent, int viewType) {
        return ClavesCMSItemViewHolder.onCreateViewHolderClavesCell(parent, viewType);
    }

    private void onBindVewHolderClavesCell(ClavesCMSItemViewHolder holder, int position, CMSCell element) {
        holder.onBindViewHolderClavesCell(position, element, 1);
    }

    private RecyclerView.ViewHolder onCreateViewHolderOListCell(ViewGroup parent) {
        return OListCellViewHolder.onCreateViewHolderOListCell(parent);
    }

    private void onBindViewHolderOListCell(OListCellViewHolder holder, int position, CMSCell element) {
        holder.onBindViewHolderOListCell(position, element);
    }

    private RecyclerView.ViewHolder onCreateViewHolderUListCell(ViewGroup parent) {
        return UListCellViewHolder.onCreateViewHolderUListCell(parent);
    }

    private void onBindViewHolderUListCell(UListCellViewHolder holder, int position, CMSCell element) {
        holder.onBindViewHolderUListCell(position, element);
    }

    private RecyclerView.ViewHolder onCreateViewHolderGlosarioCell(ViewGroup parent, int viewType) {
        return GlosarioCMSItemViewHolder.onCreateViewHolderGlosarioCell(parent, viewType);
    }

    private void onBindViewHolderGlosarioCell(GlosarioCMSItemViewHolder holder, int position, CMSCell element) {
        holder.onBindViewHolderGlosarioCell(position, element);
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }

    @Override
    public void recycleHolder() {
        // Each native YouTube holder is released against the fragment from the most recent YouTube
        // bind, then recycled. The list is emptied here, which also runs before onBind rebuilds the content.
        for(EMYoutubeCellViewHolder youtubeViewHolder : youtubeCellViewHolders) {
            youtubeViewHolder.release(mCurrentFragment);
            youtubeViewHolder.recycleHolder();
        }
        youtubeCellViewHolders.clear();
    }
}
