/*
 * Renders one entry of a live narration timeline inside a RecyclerView row. The row has a header
 * with time, event icon and narrator, timeline decorations whose colors follow the highlight flag
 * and event type, and a vertical stack of nested content cells. bind is the single entry point: it
 * stores the callbacks and settles header visibility in a fixed order. It then rebuilds the stack
 * by clearing old cells, mapping each element of each content block to a numeric cell type,
 * creating a holder for that type, binding it according to its holder class and appending its
 * view. The tracked player cells and the selected interview position are holder state, reset at
 * each bind. Card cells call back into the four link-click methods, which record a stats event and
 * open the link.
 */
package unnamed;

import com.ue.projects.framework.uecoreeditorial.interfaces.UECardClickInterface;
import com.gi.elmundo.main.analitica.StatsTracker;
import kotlin.text.StringsKt;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.gi.elmundo.main.utils.Utils;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click callback for card cells: bind passes this holder to the card holders, so
 * their link taps arrive in the four click methods at the end of the class.
 */
public final class CommentHolder extends BaseViewHolder4 implements UECardClickInterface {
    public final View verticalLine;
    public final View lineContainer;
    public final View lineContainerTop;
    public final View continuousMomentAction;
    public final View colaboratorMargin;
    public final TextView hourView;
    public final ImageView iconView;
    public final TextView narratorView;
    public final View timeSeparator;
    public final View authorSeparator;
    public final ViewGroup infoContainer;
    public final ImageView dotView;
    public final LinearLayout textContainer;
    public final ImageView twitterImageView;
    /**
     * Comes from the constructor's third argument; when false, bind hides the vertical line and
     * the collaborator margin, whatever it decided for them earlier.
     */
    public final boolean showMargins;
    /**
     * Position of the interview cell marked selected, computed as block index plus element index;
     * -1 until the first such cell is bound in the current bind.
     */
    public int selectedPosition;
    /**
     * Only picks the narrator text color in bind.
     */
    public final boolean isDirectoEditorial;
    /**
     * Recomputed on every bind. It is true when the person's role is set and is neither MAIN nor
     * MANAGER, and it shows the collaborator margin and suppresses the continuous-moment marker.
     */
    public boolean isMainRole;
    /**
     * Player cells bound in the current bind. clear casts each entry to YoutubeCellViewHolder and
     * restores its image view, so only such holders may be added here.
     */
    public final ArrayList releasableCells;
    /**
     * This and the next three callbacks are overwritten on each bind and read later by nested
     * cells, for example by the YouTube and Dailymotion binds.
     */
    public ItemEventListener bridge;
    public ContainerProvider playerCallback;
    public PlayerCallback videoCallback;
    public FullscreenListener listener;

    /**
     * Looks up every child view once. Any of them may be null if the inflated layout lacks that
     * id, and bind null-checks each one before use.
     */
    public CommentHolder(View v, boolean isDirectoEditorial, boolean z) {
        super(v);
        this.isDirectoEditorial = isDirectoEditorial;
        this.showMargins = z;
        this.hourView = (TextView)v.findViewById(R.id.comentario_hora);
        this.iconView = (ImageView)v.findViewById(R.id.comentario_icono);
        this.narratorView = (TextView)v.findViewById(R.id.comentario_narrador);
        this.textContainer = (LinearLayout)v.findViewById(R.id.comentario_texto_container);
        this.infoContainer = (ViewGroup)v.findViewById(R.id.information_container);
        this.authorSeparator = v.findViewById(R.id.comentario_separador_autor);
        this.timeSeparator = v.findViewById(R.id.comentario_separador_time);
        this.colaboratorMargin = v.findViewById(R.id.colaborator_margin_view);
        this.lineContainer = v.findViewById(R.id.comentario_line_container);
        this.lineContainerTop = v.findViewById(R.id.comentario_line_container_top);
        this.verticalLine = v.findViewById(R.id.narracion__container__vertical_line);
        this.dotView = (ImageView)v.findViewById(R.id.comentario_punto);
        this.continuousMomentAction = v.findViewById(R.id.comentario_continuous_moment_action);
        this.twitterImageView = (ImageView)v.findViewById(R.id.directoeditorial_twitter_image);
        // -1 marks that no interview cell is selected yet.
        this.selectedPosition = -1;
        this.releasableCells = new ArrayList();
    }

    /**
     * Builds the holder used for definition blocks (cell type 12): the interview cell layout
     * inflated into the parent without attaching, wrapped in an InterviewCellViewHolder.
     */
    public static RecyclerView.ViewHolder createPlaceholderHolder(ViewGroup parent) {
        return new InterviewCellViewHolder(ParcelListReader.inflateLayout(parent, R.layout.noticia_detail_entrevista_cell, parent, false));
    }

    /**
     * Fills the row for one narration entry. Header visibility must be settled before the
     * separators, the continuous-moment marker and the info row are computed, because those read
     * the visibility just set. The nested cells are rebuilt from scratch on each call, so
     * rebinding the same holder never stacks old views.
     */
    public final void bind(Fragment fragment, String time, String icon, Person person, List cells, boolean showNarrator, boolean highlighted, String text,
            String eventType, ItemEventListener bridge, ContainerProvider playerCallback, PlayerCallback videoCallback, FullscreenListener listener) {
        // Stored before any nested cell is bound, since the player and Dailymotion binds read
        // these fields.
        this.bridge = bridge;
        this.playerCallback = playerCallback;
        this.videoCallback = videoCallback;
        this.listener = listener;
        TextView hourView = this.hourView;
        // A null, empty or single-space time hides the hour; any other value shows it.
        if (time == null || time.length() == 0 || time.equals(" ")) {
            if (hourView != null) {
                hourView.setVisibility(View.GONE);
            }
        } else {
            if (hourView != null) {
                hourView.setVisibility(View.VISIBLE);
            }

            if (hourView != null) {
                // For the "end" event the localized end label replaces the time text.
                hourView.setText(eventType != null && eventType.equals("end") ? this.getContext().getString(R.string.end) : time);
            }
        }

        ImageView iconView = this.iconView;
        if (iconView != null) {
            // Cleared first, so a recycled row never keeps the previous entry's icon while the new
            // one loads or when the icon is hidden.
            iconView.setImageDrawable(null);
        }

        if (icon != null && !TextUtils.isEmpty(icon)) {
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }

            // The icon name gets a theme suffix in the one format slot: icon "goal" becomes
            // "goal-dark.png" in dark theme and "goal.png" otherwise. Arrays.copyOf only builds
            // the one-element varargs array.
            String url = String.format("https://cdn.newsapp.example/assets/sports/icons/png/144x144/%s", Arrays.copyOf(new Object[]{icon.concat(Utils.isDarkTheme(this.getContext()) ? "-dark.png" : ".png")}, 1));
            if (!TextUtils.isEmpty(url)) {
                SpanishTextUtils.loadImageWithDefault(this.getContext(), url, iconView, null, new ServiceConfig3(26, this));
            }
        } else {
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            }
        }

        TextView narratorView = this.narratorView;
        // The name counts only when showNarrator is set and a person is given; an empty name hides
        // the narrator just like a missing one.
        String name = showNarrator && person != null ? person.getName() : null;
        if (name != null && name.length() != 0) {
            if (narratorView != null) {
                narratorView.setVisibility(View.VISIBLE);
            }

            if (narratorView != null) {
                CharSequence narratorText = person != null ? person.getName() : null;
                if (narratorText == null) {
                    narratorText = "";
                }

                narratorView.setText(narratorText);
            }

            if (narratorView != null) {
                // Editorial lives use their own narrator color; other lives use black.
                narratorView.setTextColor(this.itemView.getContext().getColor(this.isDirectoEditorial ? R.color.narracion_directo_editorial_narrator_txt : R.color.elmundo_black));
            }
        } else {
            if (narratorView != null) {
                narratorView.setVisibility(View.GONE);
            }
        }

        View timeSeparator = this.timeSeparator;
        if (timeSeparator != null) {
            // Shown only between a visible hour and a visible icon, so this has to run after both
            // visibilities are set above.
            timeSeparator.setVisibility(hourView != null && hourView.getVisibility() == View.VISIBLE && iconView != null && iconView.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        }

        View authorSeparator = this.authorSeparator;
        if (authorSeparator != null) {
            // Same rule for the hour and the narrator.
            authorSeparator.setVisibility(hourView != null && hourView.getVisibility() == View.VISIBLE && narratorView != null && narratorView.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        }

        ViewGroup infoContainer = this.infoContainer;
        if (infoContainer != null) {
            // Made visible here and hidden again further down if all three header items ended up
            // hidden.
            infoContainer.setVisibility(View.VISIBLE);
        }

        ImageView dotView = this.dotView;
        if (dotView != null) {
            dotView.setVisibility(View.VISIBLE);
        }

        String role;
        if (person != null) {
            role = person.getRole();
        } else {
            role = null;
        }

        // True only for a set role that is neither MAIN nor MANAGER. For example, any other role
        // string gives true, while MAIN, MANAGER, a null role or a null person give false.
        this.isMainRole = role != null && !TextUtils.equals(person.getRole(), "MAIN") && !TextUtils.equals(person.getRole(), "MANAGER");
        // Timeline segments are colored when the entry is highlighted or its event type contains
        // goal, compared case-sensitively. For example, eventType "own_goal" colors them, while
        // "Goal" leaves them transparent unless the entry is highlighted.
        int lineResId = !highlighted && (eventType == null || !StringsKt.contains(eventType, "goal", false)) ? R.color.transparent : R.color.narracion_directo_hora_txt;
        View lineContainer = this.lineContainer;
        if (lineContainer != null) {
            lineContainer.setBackgroundResource(lineResId);
        }

        View lineContainerTop = this.lineContainerTop;
        if (lineContainerTop != null) {
            lineContainerTop.setBackgroundResource(lineResId);
        }

        if (dotView != null) {
            // lineResId is reused here for the dot tint: highlighted entries get the activity
            // background color, others the hour text color.
            lineResId = highlighted ? R.color.activity_bg : R.color.narracion_directo_hora_txt;
            dotView.setColorFilter(this.getContext().getColor(lineResId));
        }

        View continuousMomentAction = this.continuousMomentAction;
        if (continuousMomentAction != null) {
            // The continuous-moment marker appears only for a highlighted entry with no visible
            // hour whose person is not flagged by isMainRole.
            continuousMomentAction.setVisibility(highlighted && !this.isMainRole && hourView != null && hourView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        }

        View colaboratorMargin = this.colaboratorMargin;
        if (colaboratorMargin != null) {
            colaboratorMargin.setVisibility(this.isMainRole ? View.VISIBLE : View.GONE);
        }

        View verticalLine = this.verticalLine;
        if (verticalLine != null) {
            verticalLine.setVisibility(View.VISIBLE);
        }

        // Runs after the margin and line were set, so showMargins false overrides both.
        if (!this.showMargins) {
            if (verticalLine != null) {
                verticalLine.setVisibility(View.GONE);
            }

            if (colaboratorMargin != null) {
                colaboratorMargin.setVisibility(View.GONE);
            }
        }

        // The info row is hidden only when none of hour, icon and narrator is
        // visible, so it needs their final visibility.
        if ((hourView == null || hourView.getVisibility() != View.VISIBLE) && (iconView == null || iconView.getVisibility() != View.VISIBLE) && (narratorView == null || narratorView.getVisibility() != View.VISIBLE)) {
            if (infoContainer != null) {
                infoContainer.setVisibility(View.GONE);
            }
        }

        // Text of the last heading or text block, shared through the twitter button
        String lastText = "";
        LinearLayout textContainer = this.textContainer;
        if (textContainer != null) {
            // clear restores the image view of each player cell tracked in the previous bind and
            // empties the list before the old views are dropped.
            clear();
            textContainer.removeAllViews();
            // The selection is reset so the first interview cell of this bind can claim it.
            this.selectedPosition = -1;
            // A null list leaves the container empty, and the share button then hides because
            // lastText stays empty.
            if (cells != null) {
                int i = 0;

                // i counts every block, including null blocks and blocks without elements, because
                // continue still runs the loop's ++i.
                for (Iterator iter = cells.iterator(); iter.hasNext(); ++i) {
                    Object itemCouldBeNull = iter.next();
                    // The index turns negative only after it overflows past Integer.MAX_VALUE. The
                    // overflow helper is called then, and throw null keeps the loop from
                    // continuing past it.
                    if (i < 0) {
                        CommonUtils2.throwIndexOverflow();
                        throw null;
                    }

                    ContentBlock item = (ContentBlock) itemCouldBeNull;
                    // Blocks that are null, or whose elements are null, are skipped without adding
                    // any view.
                    Iterable items = item != null ? item.elements : null;
                    if (items == null) {
                        continue;
                    }

                    int j = 0;
                    Iterator iter2 = items.iterator();

                    while (iter2.hasNext()) {
                        Object cellCouldBeNull = iter2.next();
                        if (j < 0) {
                            CommonUtils2.throwIndexOverflow();
                            throw null;
                        }

                        Object cellItem = cellCouldBeNull;
                        // Text blocks are remembered here because, after their view is added,
                        // their text becomes the shareable lastText.
                        boolean isTextBlock = cellItem instanceof IntegerStringHolder;
                        // Cell type that decides which holder is built for the block
                        int cellType;
                        // The chain maps element classes to cell type codes consumed by the switch
                        // below. The first matching instanceof wins, and any unmatched class falls
                        // back to 0, the plain narration text cell.
                        if (isTextBlock) {
                            cellType = 0;
                        } else if (cellItem instanceof HeadingBlock) {
                            cellType = 22;
                        } else if (cellItem instanceof QualifioBlock) {
                            cellType = 24;
                        } else if (cellItem instanceof PlayBuzzBlock) {
                            cellType = 18;
                        } else if (cellItem instanceof RankingHeader) {
                            cellType = 5;
                        } else if (cellItem instanceof RankingBlock) {
                            cellType = 6;
                        } else if (cellItem instanceof DataSheetHeader) {
                            cellType = 8;
                        } else if (cellItem instanceof com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementFicha) {
                            cellType = 7;
                        } else if (cellItem instanceof QuoteBlock) {
                            cellType = 9;
                        } else if (cellItem instanceof HeadingStartElement) {
                            cellType = 11;
                        } else if (cellItem instanceof DefinitionBlock) {
                            cellType = 12;
                        } else if (cellItem instanceof ListStartElement) {
                            cellType = 13;
                        } else if (cellItem instanceof KeyPointsBlock) {
                            cellType = 14;
                        } else if (cellItem instanceof OrderedListBlock) {
                            cellType = 15;
                        } else if (cellItem instanceof UnorderedListBlock) {
                            cellType = 16;
                        } else if (cellItem instanceof GlossaryBlock) {
                            cellType = 17;
                        } else if (cellItem instanceof MultimediaVideo) {
                            MultimediaVideo multimedia = (MultimediaVideo) cellItem;
                            String provider = multimedia.getProvider();
                            // Providers compare case-insensitively. Graphic or mediapro use player
                            // cell 19, and dailymotion uses Dailymotion cell 4. Any other
                            // provider, or none, gets generic cell 10 with an empty URL and player
                            // cell 19 with a URL. For example, provider "Mediapro" gives 19, while
                            // provider null with an empty URL gives 10.
                            boolean graphic = provider != null && provider.equalsIgnoreCase("graphic");
                            boolean mediapro = provider != null && provider.equalsIgnoreCase("mediapro");
                            if (graphic || mediapro) {
                                cellType = 19;
                            } else if (provider != null && provider.equalsIgnoreCase("dailymotion")) {
                                cellType = 4;
                            } else if (TextUtils.isEmpty(multimedia.getUrl())) {
                                cellType = 10;
                            } else {
                                cellType = 19;
                            }
                        } else if (cellItem instanceof YoutubeBlock) {
                            cellType = 1;
                        } else if (cellItem instanceof VideoBlock) {
                            cellType = 19;
                        } else if (cellItem instanceof InstagramBlock) {
                            cellType = 21;
                        } else if (cellItem instanceof WebItem) {
                            // The cuonda match is case-sensitive. That provider shares cell 23
                            // with Triton blocks, and every other web item gets the graph web view
                            // cell 20.
                            if (TextUtils.equals(((WebItem) cellItem).provider, "cuonda")) {
                                cellType = 23;
                            } else {
                                cellType = 20;
                            }
                        } else if (cellItem instanceof TritonBlock) {
                            cellType = 23;
                        } else if (cellItem instanceof DailymotionBlock) {
                            cellType = 4;
                        } else if (cellItem instanceof ConfigModel) {
                            cellType = 2;
                        } else if (cellItem instanceof TweetBlock) {
                            cellType = 3;
                        } else if (cellItem instanceof CardData) {
                            CardData clazz = (CardData) cellItem;
                            // Mode "simple" gives 25; any other mode, null included, gives 26. The
                            // two codes later select the card layout variant.
                            if (TextUtils.equals("simple", clazz.mode)) {
                                cellType = 25;
                            } else {
                                cellType = 26;
                            }
                        } else if (cellItem instanceof CompetitorCardBlock) {
                            CompetitorCardBlock clazz = (CompetitorCardBlock) cellItem;
                            // Same split for competitor cards: "simple" gives 27, anything else
                            // 28.
                            if (TextUtils.equals("simple", clazz.mode)) {
                                cellType = 27;
                            } else {
                                cellType = 28;
                            }
                        } else {
                            cellType = 0;
                        }

                        RecyclerView.ViewHolder textHolder;
                        // Each code builds a fresh holder whose view is inflated against
                        // textContainer without attaching. The view is attached by addView only
                        // after binding.
                        switch (cellType) {
                        case 1:
                            // On tablets a YouTube block gets the full player cell, which is later
                            // tracked in releasableCells. On phones it gets the base holder, which
                            // binds with the event bridge.
                            if (Utils.isTablet(this.getContext())) {
                                textHolder = YoutubeCellViewHolder.create(textContainer, false);
                            } else {
                                textHolder = BaseViewHolder.create(textContainer);
                            }
                            break;
                        case 2:
                            textHolder = new NewsImageHolder(ParcelListReader.inflateLayout(textContainer, R.layout.ue_cell_image_directo, textContainer, false));
                            break;
                        case 3:
                            // The tweet holder's web view, loader and container fields are filled
                            // from the inflated view right after construction, before its bind
                            // runs.
                            View view3 = ParcelListReader.inflateLayout(textContainer, R.layout.ue_cell_web_tweet, textContainer, false);
                            TweetViewHolder holder3 = new TweetViewHolder(view3);
                            textHolder = holder3;
                            holder3.webView = (WebView)view3.findViewById(R.id.ue_cms_item_detail_webview);
                            holder3.contentView = view3.findViewById(R.id.progress_loader);
                            holder3.container = (ViewGroup)view3.findViewById(R.id.container);
                            break;
                        case 4:
                            kotlin.text.Regex durationPattern = DailymotionViewHolder.DURATION_PATTERN;
                            textHolder = new DailymotionViewHolder(ParcelListReader.inflateLayout(textContainer, R.layout.ue_cell_dailymotion_native, textContainer, false), false, false);
                            break;
                        case 5:
                            textHolder = new HtmlTextHolder(ParcelListReader.inflateLayout(textContainer, R.layout.noticia_detail_ranking_title_cell, textContainer, false));
                            break;
                        case 6:
                            textHolder = new RankingCellHolder(ParcelListReader.inflateLayout(textContainer, R.layout.noticia_detail_ranking_cell, textContainer, false));
                            break;
                        case 7:
                            textHolder = new FichaCellHolder(ParcelListReader.inflateLayout(textContainer, R.layout.noticia_detail_ficha_cell, textContainer, false), "");
                            break;
                        case 8:
                            textHolder = new FichaCellHolder3(ParcelListReader.inflateLayout(textContainer, R.layout.noticia_detail_ficha_title_cell, textContainer, false), "");
                            break;
                        case 9:
                            textHolder = new QuoteViewHolder2(ParcelListReader.inflateLayout(textContainer, R.layout.noticia_detail_cita_cell, textContainer, false));
                            break;
                        case 10:
                            textHolder = GenericCellHolder.createGenericCell(textContainer);
                            break;
                        case 11:
                            textHolder = new EntrevistaTitleViewHolder(ParcelListReader.inflateLayout(textContainer, R.layout.noticia_detail_entrevista_title_cell, textContainer, false));
                            break;
                        case 12:
                            textHolder = createPlaceholderHolder(textContainer);
                            break;
                        case 13:
                            textHolder = new KeywordsTitleHolder(ParcelListReader.inflateLayout(textContainer, R.layout.noticia_detail_claves_title_cell, textContainer, false), "");
                            break;
                        case 14:
                            textHolder = new ClaveItemViewHolder(ParcelListReader.inflateLayout(textContainer, R.layout.noticia_detail_claves_cell, textContainer, false), "");
                            break;
                        case 15:
                            textHolder = new OrderedListHolder(ParcelListReader.inflateLayout(textContainer, R.layout.ue_cell_olist, textContainer, false));
                            break;
                        case 16:
                            textHolder = new UlistCellHolder(ParcelListReader.inflateLayout(textContainer, R.layout.ue_cell_ulist, textContainer, false));
                            break;
                        case 17:
                            textHolder = new GlossaryCellViewHolder(ParcelListReader.inflateLayout(textContainer, R.layout.ue_cell_glosario, textContainer, false));
                            break;
                        case 18:
                            textHolder = new PlayBuzzViewHolder(ParcelListReader.inflateLayout(textContainer, R.layout.ue_cell_webview, textContainer, false));
                            break;
                        case 19:
                            // The player cell is told at creation time whether the user has any
                            // subscription.
                            textHolder = MediaProViewHolder.create(textContainer, PurchaseFlowHelper.getInstance(this.getContext()).hasAnySubscription());
                            break;
                        case 20:
                            View itemView = ParcelListReader.inflateLayout(textContainer, R.layout.ue_cell_webview_graph, textContainer, false);
                            textHolder = new GraphicWebViewHolder(itemView);
                            break;
                        case 21:
                            textHolder = InstagramViewHolder.createCell(textContainer);
                            break;
                        case 22:
                            textHolder = new LadilloViewHolder(ParcelListReader.inflateLayout(textContainer, R.layout.ue_cell_ladillo, textContainer, false));
                            break;
                        case 23:
                            View itemView2 = ParcelListReader.inflateLayout(textContainer, R.layout.ue_cell_webview_triton, textContainer, false);
                            textHolder = new TritonWebViewHolder(itemView2);
                            break;
                        case 24:
                            textHolder = new QualifioCmsItemViewHolder(ParcelListReader.inflateLayout(textContainer, R.layout.ue_cell_webview, textContainer, false));
                            break;
                        case 25:
                        case 26:
                            // True selects the simple card variant (code 25), false the other
                            // (26).
                            textHolder = CardViewFactory.createCardDataHolder(textContainer, cellType == 25);
                            break;
                        case 27:
                        case 28:
                            // Competitor cards split the same way: 27 is simple, 28 the other.
                            textHolder = AppUtils2.inflateCompetitorCard(textContainer, cellType == 27);
                            break;
                        default:
                            // Codes with no case, 0 included, get the plain narration text cell.
                            View itemView3 = ParcelListReader.inflateLayout(textContainer, R.layout.narracion_text_cell, textContainer, false);
                            textHolder = new NarracionTextHolder(itemView3);
                        }

                        // Position passed to quote and interview cells is the sum of the block and
                        // element indexes; for example, block 2, element 3 gives 5.
                        int position = i + j;
                        // Binding dispatches on the holder's class, not on the cell code. Only the
                        // first matching branch runs, and a holder that matches none is still
                        // added, unbound.
                        if (textHolder instanceof NarracionTextHolder) {
                            ((NarracionTextHolder)textHolder).bind(cellItem);
                        } else if (textHolder instanceof RankingCellHolder) {
                            ((RankingCellHolder)textHolder).bind((com.ue.projects.framework.uecmsparser.datatypes.CMSCell) cellItem);
                        } else if (textHolder instanceof HtmlTextHolder) {
                            ((HtmlTextHolder)textHolder).bind((com.ue.projects.framework.uecmsparser.datatypes.CMSCell) cellItem);
                        } else if (textHolder instanceof FichaCellHolder3) {
                            ((FichaCellHolder3)textHolder).onBindViewHolderFichaTitleCell((com.ue.projects.framework.uecmsparser.datatypes.CMSCell) cellItem);
                        } else if (textHolder instanceof FichaCellHolder) {
                            ((FichaCellHolder)textHolder).onBindViewHolderFichaCell((com.ue.projects.framework.uecmsparser.datatypes.CMSCell) cellItem);
                        } else if (textHolder instanceof QuoteViewHolder2) {
                            ((QuoteViewHolder2)textHolder).bind(position, (com.ue.projects.framework.uecmsparser.datatypes.CMSCell) cellItem);
                        } else if (textHolder instanceof EntrevistaTitleViewHolder) {
                            ((EntrevistaTitleViewHolder)textHolder).bind((com.ue.projects.framework.uecmsparser.datatypes.CMSCell) cellItem);
                        } else if (textHolder instanceof InterviewCellViewHolder) {
                            // -1 means no interview cell is selected yet in this bind. The first
                            // one bound claims the selection.
                            int selected = this.selectedPosition;
                            if (selected == -1) {
                                this.selectedPosition = position;
                                selected = position;
                            }

                            ((InterviewCellViewHolder)textHolder).bindInterview(selected == position, (ListItem) cellItem, false, false, null, null, null);
                        } else if (textHolder instanceof KeywordsTitleHolder) {
                            ((KeywordsTitleHolder)textHolder).bind((com.ue.projects.framework.uecmsparser.datatypes.CMSCell) cellItem);
                        } else if (textHolder instanceof ClaveItemViewHolder) {
                            ((ClaveItemViewHolder)textHolder).bind(1, (com.ue.projects.framework.uecmsparser.datatypes.CMSCell) cellItem);
                        } else if (textHolder instanceof OrderedListHolder) {
                            ((OrderedListHolder)textHolder).bind((com.ue.projects.framework.uecmsparser.datatypes.CMSCell) cellItem);
                        } else if (textHolder instanceof UlistCellHolder) {
                            ((UlistCellHolder)textHolder).bindItems((com.ue.projects.framework.uecmsparser.datatypes.CMSCell) cellItem);
                        } else if (textHolder instanceof GlossaryCellViewHolder2) {
                            ((GlossaryCellViewHolder2)textHolder).bind((ListItem) cellItem);
                        } else if (textHolder instanceof GenericCellHolder) {
                            // The generic cell gets the fragment as its click listener only when
                            // the fragment implements ClickListener4; otherwise it gets null.
                            GenericCellHolder genericHolder = (GenericCellHolder)textHolder;
                            MultimediaVideo multimedia = (MultimediaVideo)cellItem;
                            genericHolder.bind(this.getContext(), multimedia, fragment instanceof ClickListener4 ? (ClickListener4) fragment : null);
                        } else if (textHolder instanceof YoutubeCellViewHolder) {
                            BaseViewHolder holder = (BaseViewHolder)textHolder;
                            boolean isYoutubeBlock = cellItem instanceof YoutubeBlock;
                            // Only YouTube blocks are bound by the full player cell; any other
                            // element leaves it unbound.
                            if (isYoutubeBlock && holder instanceof YoutubeCellViewHolder) {
                                try {
                                    // The cell is tracked before binding, so releaseCells still
                                    // reaches it if bindItem throws. Bind empties the list first.
                                    this.releasableCells.add(holder);
                                    NewsItem contentItem;
                                    // The content item comes directly from the detail fragment or,
                                    // inside a narration fragment, from the nearest enclosing live
                                    // fragment. On any other host it stays null.
                                    if (fragment instanceof CmsItemDetailFragment2) {
                                        contentItem = ((CmsItemDetailFragment2)fragment).cmsItem;
                                    } else if (fragment instanceof NarracionFragment) {
                                        contentItem = findLiveItem(((NarracionFragment)fragment).getParentFragment());
                                    } else {
                                        contentItem = null;
                                    }

                                    if (fragment instanceof NarracionFragment) {
                                        NarracionFragment.buildTitle(((NarracionFragment)fragment).getParentFragment());
                                    }

                                    String mediaKey = ((YoutubeBlock)cellItem).videoId;
                                    Map mediaMap;
                                    MultimediaVideo mediaItem;
                                    String mediaVideoId;
                                    // mediaVideoId follows the chain item, multimedia map, entry
                                    // under the block's videoId, then that entry's video id. Any
                                    // null link, or an item without multimedia, leaves it empty.
                                    if (contentItem == null || mediaKey == null || !contentItem.hasMultimedia() || (mediaMap = contentItem.getMultimedia()) == null
                                            || (mediaItem = (MultimediaVideo)mediaMap.get(mediaKey)) == null || (mediaVideoId = mediaItem.getVideoId()) == null) {
                                        mediaVideoId = "";
                                    }

                                    // The watch URL is rebuilt from the block's videoId and passed
                                    // to the player cell alongside the embed.
                                    String videoUrl = "https://www.youtube.com/watch?v=" + ((YoutubeBlock)cellItem).videoId;
                                    YoutubeBlock youtubeBlock = (YoutubeBlock)cellItem;
                                    // The player cell takes the block as a video embed; autoplay is its embedded flag.
                                    ((YoutubeCellViewHolder)holder).bindItem(0, new VideoEmbed(null, youtubeBlock.url, youtubeBlock.width, youtubeBlock.height, youtubeBlock.videoId, youtubeBlock.autoplay), null, null, mediaVideoId, null, null, eventType, null, videoUrl, null,
                                            false, null, false, contentItem != null ? contentItem.getId() : null, null, null);
                                } catch (Exception e) {
                                    // A failure while binding the player is printed and swallowed,
                                    // so the remaining cells are still built and added.
                                    e.printStackTrace();
                                }
                            } else if (isYoutubeBlock) {
                                holder.bind((YoutubeBlock)cellItem, this.bridge);
                            }
                        } else if (textHolder instanceof BaseViewHolder) {
                            BaseViewHolder baseHolder = (BaseViewHolder)textHolder;
                            // On phones YouTube blocks arrive here and bind with the event bridge,
                            // so their events reach the listener stored at the start of bind.
                            baseHolder.bind((YoutubeBlock)cellItem, this.bridge);
                        } else if (textHolder instanceof MediaProViewHolder) {
                            MediaProViewHolder webViewHost = (MediaProViewHolder)textHolder;
                            // A multimedia video contributes its id as the player source, and a
                            // video block contributes its src. Both go through a GraphicItem with
                            // zero width and height.
                            if (cellItem instanceof MultimediaVideo) {
                                VideoBlock videoBlock = new VideoBlock(null);
                                videoBlock.src = ((MultimediaVideo)cellItem).getId();
                                webViewHost.bind(new GraphicItem(null, null, 0, 0, videoBlock.src, null), null, false);
                            }

                            if (cellItem instanceof VideoBlock) {
                                webViewHost.bind(new GraphicItem(null, null, 0, 0, ((VideoBlock)cellItem).src, null), null, false);
                            }
                        } else if (textHolder instanceof DailymotionViewHolder) {
                            DailymotionViewHolder dailymotionHolder = (DailymotionViewHolder)textHolder;
                            DailymotionBlock dailymotionBlock;
                            MultimediaVideo multimedia;
                            // Dailymotion blocks play directly. A multimedia video reuses its id
                            // as the Dailymotion video id. Anything else gets the plain bind with
                            // the event bridge.
                            if (cellItem instanceof DailymotionBlock) {
                                dailymotionBlock = (DailymotionBlock)cellItem;
                                multimedia = null;
                            } else if (cellItem instanceof MultimediaVideo) {
                                multimedia = (MultimediaVideo)cellItem;
                                dailymotionBlock = new DailymotionBlock();
                                dailymotionBlock.videoId = multimedia.getId();
                            } else {
                                dailymotionBlock = null;
                                multimedia = null;
                            }

                            // This path casts the holder's context to Activity, so the row must
                            // sit in an activity-backed context.
                            if (dailymotionBlock != null) {
                                Context context = this.getContext();
                                // The player cell reads the video id from the tag's fileName.
                                dailymotionHolder.bind((Activity)context, new ImageTag(null, dailymotionBlock.src, dailymotionBlock.width, dailymotionBlock.height, dailymotionBlock.videoId, null),
                                        multimedia, null, null, null, eventType, this.playerCallback, this.videoCallback, this.listener);
                            } else {
                                // Any other element binds as an image tag, with the bridge's
                                // onMessage as its callback.
                                dailymotionHolder.bind((ImageTag) cellItem, this.bridge::onMessage);
                            }
                        } else if (textHolder instanceof TweetViewHolder) {
                            ((TweetViewHolder)textHolder).bindTweet((com.ue.projects.framework.uecmsparser.datatypes.CMSCell) cellItem);
                        } else if (textHolder instanceof NewsImageHolder) {
                            // Image taps go to the hosting fragment when it takes them (the narration screen).
                            ((NewsImageHolder)textHolder).bindItem((com.ue.projects.framework.uecmsparser.datatypes.CMSCell) cellItem, fragment instanceof ClickListener4 ? (ClickListener4) fragment : null);
                        } else if (textHolder instanceof TritonWebViewHolder) {
                            ((TritonWebViewHolder)textHolder).bind((com.ue.projects.framework.uecmsparser.datatypes.CMSCell) cellItem, null);
                        } else if (textHolder instanceof GraphicWebViewHolder) {
                            ((GraphicWebViewHolder)textHolder).bind((com.ue.projects.framework.uecmsparser.datatypes.CMSCell) cellItem, null, null, 0);
                        } else if (textHolder instanceof InstagramViewHolder) {
                            ((InstagramViewHolder)textHolder).bind((InstagramBlock)cellItem);
                        } else if (textHolder instanceof LadilloViewHolder) {
                            ((LadilloViewHolder)textHolder).bind((com.ue.projects.framework.uecmsparser.datatypes.CMSCell) cellItem);
                        } else if (textHolder instanceof QualifioCmsItemViewHolder) {
                            QualifioBlock cmsItem = (QualifioBlock)cellItem;
                            // A null Qualifio element is skipped, leaving the inflated view
                            // without content.
                            if (cmsItem != null) {
                                ((QualifioCmsItemViewHolder)textHolder).bindCell(cmsItem);
                            }
                        } else if (textHolder instanceof PlayBuzzViewHolder) {
                            PlayBuzzViewHolder playBuzzHolder = (PlayBuzzViewHolder)textHolder;
                            PlayBuzzBlock playBuzzBlock = (PlayBuzzBlock)cellItem;
                            WebView webView = playBuzzHolder.webView;
                            // The id is HTML-escaped before it goes into the data-id attribute of
                            // the embed markup.
                            String playbuzzItemId = TextUtils.htmlEncode(String.valueOf(playBuzzBlock.playbuzzId));
                            // The page loads the embed SDK script once, returning early if an
                            // element with the SDK id already exists. It declares one embed div
                            // whose attributes carry the id and the share and info flags as the
                            // strings true or false.
                            String htmlData = "<script>(function(d,s,id){var js,fjs=d.getElementsByTagName(s)[0];if(d.getElementById(id))return;js=d.createElement(s);js.id=id;js.src='https://embed.playbuzz.com/sdk.js';fjs.parentNode.insertBefore(js,fjs);}(document,'script','playbuzz-sdk'));</script><div class=\"playbuzz\" data-id=\"" +
                                    playbuzzItemId + "\" data-show-share=\"" + (playBuzzBlock.showShare ? "true" : "false") + "\" data-show-info=\"" +
                                    (playBuzzBlock.showInfo ? "true" : "false") + "\"></div>";
                            // The embed runs script and uses DOM and database storage, so all
                            // three are enabled on this web view.
                            WebSettings webSettings = webView.getSettings();
                            webSettings.setJavaScriptEnabled(true);
                            webSettings.setDomStorageEnabled(true);
                            webSettings.setDatabaseEnabled(true);
                            // The progress view shows until the page has finished loading.
                            webView.setWebViewClient(new android.webkit.WebViewClient() {
                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    super.onPageFinished(view, url);
                                    if (playBuzzHolder.progressView != null) {
                                        playBuzzHolder.progressView.setVisibility(View.GONE);
                                    }
                                }
                            });
                            // Cookie acceptance and file-scheme cookies are set on the
                            // process-wide CookieManager, so they apply to every web view in the
                            // app. Mixed content and third-party cookies are allowed for this web
                            // view only.
                            CookieManager.getInstance().setAcceptCookie(true);
                            CookieManager.setAcceptFileSchemeCookies(true);
                            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

                            // Shown before loading starts; the client set above hides it again.
                            View progressView = playBuzzHolder.progressView;
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }

                            // The base URL gives the inline HTML the embed host as its origin, so
                            // the SDK's requests and cookies resolve against that host.
                            playBuzzHolder.webView.loadDataWithBaseURL("https://embed.playbuzz.com", htmlData, "text/html", "UTF-8", (String)null);
                        } else {
                            boolean isCardHolder2 = textHolder instanceof CardViewHolder2;
                            // Card holders get this holder as their click interface. Each bind
                            // runs only when the element's class matches the holder, so a mismatch
                            // leaves the card unbound.
                            if (isCardHolder2 || textHolder instanceof CardViewHolder) {
                                if (isCardHolder2 && cellItem instanceof CardData) {
                                    ((CardViewHolder2)textHolder).bind((CardData)cellItem, this);
                                }

                                if (textHolder instanceof CardViewHolder && cellItem instanceof CompetitorCardBlock) {
                                    ((CardViewHolder)textHolder).bindCard((CompetitorCardBlock)cellItem, this);
                                }
                            }
                        }

                        // Views are appended in iteration order, so the stack follows the blocks
                        // first and then their elements.
                        textContainer.addView(textHolder != null ? textHolder.itemView : null);
                        // The last heading or text element in iteration order wins; other elements
                        // leave lastText unchanged.
                        if (cellItem instanceof HeadingBlock) {
                            lastText = ((HeadingBlock)cellItem).text;
                        }

                        if (isTextBlock) {
                            lastText = ((IntegerStringHolder)cellItem).text;
                        }

                        ++j;
                    }
                }
            }
        }

        ImageView twitterImageView = this.twitterImageView;
        if (twitterImageView != null) {
            // The share button shows only when some heading or text element had non-empty text.
            boolean show = lastText != null && !TextUtils.isEmpty(lastText);
            if (show) {
                twitterImageView.setVisibility(View.VISIBLE);
                // Text longer than 130 characters is cut to its first 129 and suffixed with three
                // dots. A 200-character text becomes 132 characters, while one of exactly 130
                // stays whole.
                String text2 = lastText.length() > 130 ? lastText.substring(0, 129).concat("...") : lastText;
                // The listener receives the entry's text argument, the shortened last text and the
                // fragment.
                twitterImageView.setOnClickListener(new ClickListener3(this, text, text2, fragment));
            } else {
                twitterImageView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Each of the four card callbacks maps the card mode to an event name: simple, detail and
     * complete give card_click_simple, card_click_detail and card_click_complete. Any other mode,
     * null included, records nothing but still opens the link. This one tags the event ver_mas
     * with the article id.
     */
    @Override
    public final void onPlayerStatsLinkClicked(String mode, String artigoId, String title, String link) {
        if (TextUtils.equals("simple", mode)) {
            StatsTracker.trackCard(this.getContext(), "card_click_simple", "ver_mas", artigoId, title, null);
        } else if (TextUtils.equals("detail", mode)) {
            StatsTracker.trackCard(this.getContext(), "card_click_detail", "ver_mas", artigoId, title, null);
        } else if (TextUtils.equals("complete", mode)) {
            StatsTracker.trackCard(this.getContext(), "card_click_complete", "ver_mas", artigoId, title, null);
        }

        Context context = this.getContext();
        // The holder's context is cast to Activity to open the link, natively or on the web, with
        // the row view passed along.
        Utils.openUrlNativeOrWeb((Activity)context, link, this.itemView);
    }

    /**
     * Same as the player stats link but with no id, since this callback carries none.
     */
    @Override
    public final void onCompetitorStatsLinkLinkClicked(String mode, String title, String link) {
        if (TextUtils.equals("simple", mode)) {
            StatsTracker.trackCard(this.getContext(), "card_click_simple", "ver_mas", (String)null, title, null);
        } else if (TextUtils.equals("detail", mode)) {
            StatsTracker.trackCard(this.getContext(), "card_click_detail", "ver_mas", (String)null, title, null);
        } else if (TextUtils.equals("complete", mode)) {
            StatsTracker.trackCard(this.getContext(), "card_click_complete", "ver_mas", (String)null, title, null);
        }

        Context context = this.getContext();
        Utils.openUrlNativeOrWeb((Activity)context, link, this.itemView);
    }

    /**
     * Tags the event jugador with the player id before opening the link.
     */
    @Override
    public final void onPlayerMainLinkClicked(String mode, String playerId, String title, String link) {
        if (TextUtils.equals("simple", mode)) {
            StatsTracker.trackCard(this.getContext(), "card_click_simple", "jugador", playerId, title, null);
        } else if (TextUtils.equals("detail", mode)) {
            StatsTracker.trackCard(this.getContext(), "card_click_detail", "jugador", playerId, title, null);
        } else if (TextUtils.equals("complete", mode)) {
            StatsTracker.trackCard(this.getContext(), "card_click_complete", "jugador", playerId, title, null);
        }

        Context context = this.getContext();
        Utils.openUrlNativeOrWeb((Activity)context, link, this.itemView);
    }

    /**
     * Tags the event equipo with the team id before opening the link.
     */
    @Override
    public final void onCompetitorMainLinkClicked(String mode, String equipoId, String title, String link) {
        if (TextUtils.equals("simple", mode)) {
            StatsTracker.trackCard(this.getContext(), "card_click_simple", "equipo", equipoId, title, null);
        } else if (TextUtils.equals("detail", mode)) {
            StatsTracker.trackCard(this.getContext(), "card_click_detail", "equipo", equipoId, title, null);
        } else if (TextUtils.equals("complete", mode)) {
            StatsTracker.trackCard(this.getContext(), "card_click_complete", "equipo", equipoId, title, null);
        }

        Context context = this.getContext();
        Utils.openUrlNativeOrWeb((Activity)context, link, this.itemView);
    }

    /**
     * Item of the live the narration belongs to: that of the nearest ancestor DirectoFragment, or null
     * when there is none.
     */
    public static NewsItem findLiveItem(Fragment frag) {
        if (frag instanceof DirectoFragment) {
            return ((DirectoFragment) frag).cmsItem;
        }
        // Walks up parent fragments recursively and returns null at a fragment without a parent or
        // for a null start. For a fragment A whose parent is a DirectoFragment, the call on A
        // recurses once and returns that live item.
        return frag != null && frag.getParentFragment() != null ? findLiveItem(frag.getParentFragment()) : null;
    }

    /**
     * Restores the image view of each tracked player cell, then drops them all. bind calls this
     * before removing the old views, and a second call does nothing because the list is empty
     * after the first.
     */
    @Override
    public final void clear() {
        Iterator iterator = this.releasableCells.iterator();

        while(iterator.hasNext()) {
            YoutubeCellViewHolder cell = (YoutubeCellViewHolder)iterator.next();
            cell.showImageView();
        }

        this.releasableCells.clear();
    }
}
