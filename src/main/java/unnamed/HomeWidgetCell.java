/*
 * Renders one home-feed module into a recycled RecyclerView row. bind resets the row and then
 * picks a rendering by the module's runtime type: section link image, flex JSON list, premium
 * offer, web view, embedded video, most-read list, latest-news list, blogs or stories. The list
 * modules render at once when their data is already held, either in the static jsonCache or in a
 * shared controller's items. Otherwise bind issues a request and hands the same views to its
 * callback object. The video branch stores its player holder so that resumePlayer and pausePlayer
 * can forward to it.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HomeWidgetCell extends BaseViewHolder4 {
    /**
     * Shared by every cell because it is static. It maps String.valueOf(FlexWidget id) to that
     * module's raw JSON response. bind renders from it on a hit and makes no request, and
     * populateFlexItems removes an entry whose text fails to parse as a JSON array.
     */
    public static HashMap jsonCache = new HashMap<>();
    /**
     * Row view that every bind empties and refills. The constructor does not set it, and bind
     * dereferences it at once, so it must be assigned before the first bind.
     */
    public ViewGroup container;
    /**
     * Container padding from the layout (left, top, right, bottom), taken at the first bind and
     * restored on every bind.
     */
    private int[] defaultPadding;
    /**
     * While true, bind skips the PremiumAnnualModule branch, so no offer is drawn for that module.
     */
    public boolean premiumShown;
    /**
     * Time of the last stories refresh in epoch milliseconds. The stories branch treats -1 as
     * fresh, so a cached view is then reused whatever its age.
     */
    public long lastUpdateMillis;
    /**
     * storiesKey of the last StoriesWidget bound. The cached view is reused only for the same key,
     * and TextUtils.equals lets two nulls match.
     */
    public String lastKey;
    /**
     * Stories view reused across binds while the key matches and the refresh window has not
     * passed. The stories branch sets it to null whenever it records a new timestamp.
     */
    public View cachedView;
    /**
     * resumePlayer and pausePlayer act on this holder, set by the current VideoWidgetParams bind.
     */
    public RecyclerView.ViewHolder videoPlayer;
    /**
     * Fragment passed to the latest bind. The player forwarding methods do nothing while it is
     * null, and the video branch uses it to create and bind the player holder.
     */
    public CmsListFragment2 playerHost;


    /**
     * Forwards only when a video bind stored a player holder and a host fragment exists. A holder
     * that is not a BaseViewHolder4 is ignored.
     */
    @Override
    public final void resumePlayer() {
        if (videoPlayer == null || playerHost == null) {
            return;
        }
        if (videoPlayer instanceof BaseViewHolder4) {
            ((BaseViewHolder4) videoPlayer).resumePlayer();
        }
    }

    /**
     * Mirrors resumePlayer, with the same two null guards and the same type check before pausing.
     */
    @Override
    public final void pausePlayer() {
        if (videoPlayer == null || playerHost == null) {
            return;
        }
        if (videoPlayer instanceof BaseViewHolder4) {
            ((BaseViewHolder4) videoPlayer).pausePlayer();
        }
    }



    /**
     * Appends one row per blog from MasterManager's blog map, in the map's iteration order,
     * skipping null values. A null map shows noBlogWidget instead. An empty map, or one with no
     * blog marked showInModule, leaves the list empty and shows no error view. A null context
     * returns before any view is touched.
     */
    public final void populateBlogs(LinearLayout blogContainer, final View noBlogWidget, final View progress, final ItemClickListener2 transverseDirection) {
        if(getContext() == null)
            return;
        final Map<String, BlogItem> blogList = MasterManager.getBlogs(getContext());
        if(blogList != null) {
            for (Map.Entry<String, BlogItem> blog : blogList.entrySet()) {
                if (blog.getValue() == null) continue;
                final BlogItem blogItem = blog.getValue();

                final View blogLayoutItem = View
                        .inflate(getContext(), R.layout.ue_cell_blog_widget_item, null);

                ImageView blogImg = (ImageView) blogLayoutItem.findViewById(R.id.blog_widget_item_image);
                TextView blogTitle = (TextView) blogLayoutItem.findViewById(R.id.blog_widget_item_title);
                TextView blogAuthor = (TextView) blogLayoutItem.findViewById(R.id.blog_widget_item_subtitle);
                TextView blogSection = (TextView) blogLayoutItem.findViewById(R.id.blog_widget_item_section);

                // The row is inflated before this check, so the view for a blog with showInModule
                // false is dropped without being added.
                if(blogItem.showInModule == true) {
                    String imageUrl = blogItem.image;
                    // No load is issued for a null or empty URL, so blogImg keeps whatever the
                    // inflated layout gives it.
                    if (imageUrl != null && !TextUtils.isEmpty(imageUrl)) {
                        synchronized (ServiceLocator3.LOCK) {}
                        ServiceLocator3.instance.getImageLoaderInterface();
                        SpanishTextUtils.loadImageWithDefault(getContext(), blogItem.image, blogImg, null, null);
                    }

                    blogTitle.setText(blogItem.name);
                    blogAuthor.setText(blogItem.author);
                    blogSection.setText(blogItem.section);

                    blogContainer.addView(blogLayoutItem);
                    // The listener is built with 4, the shared item listener and this blog item.
                    blogLayoutItem.setOnClickListener(new ActionClickListener2(4, transverseDirection, blogItem));
                }
            }
        }
        else{
            noBlogWidget.setVisibility(View.VISIBLE);
        }
        // Reached for both a null and a non-null map, so the spinner stops whenever the context is
        // present.
        progress.setVisibility(View.GONE);
    }

    /**
     * Clears chunk and hides progress, then renders the JSON array as groups of `columns` entries,
     * each group a vertical LinearLayout. A null, empty or unreadable response, or a module with no
     * fieldMapping, shows the no_carga_info_error text instead.
     */
    public final void populateFlexItems(String response, LinearLayout chunk, View progress, FlexWidget classroom, ItemClickListener2 transverseDirection) {
        // Limpiar el contenedor antes de añadir nuevos elementos
        chunk.removeAllViews();

        // Ocultar la barra de progreso
        progress.setVisibility(View.GONE);

        // Entries are collected into groups, and a group is appended to chunk once it holds
        // `columns` entries. For example, 5 titled entries with rows = 2 give groups of 2, 2 and
        // 1, and the last group is appended after the loop. With rows of 0 or less the count check
        // never matches, so every entry lands in one group.
        LinearLayout currentRow = new LinearLayout(getContext());
        currentRow.setOrientation(LinearLayout.VERTICAL);
        int columns = classroom.rows;
        String verticalFlexLayout = classroom.cellDesign;
        String txtColor = classroom.textColor;
        String bgColor = classroom.bgColor;

        // This check runs after chunk is cleared and progress is hidden, so the error text
        // replaces any earlier content.
        if (TextUtils.isEmpty(response)) {
            TextView placeholderError = new TextView(getContext());
            placeholderError.setText(getContext().getString(R.string.no_carga_info_error));
            chunk.addView(placeholderError);
            return; // Salir del método si la respuesta es null o vacía
        }

        try {
            // Text that is not a JSON array throws JSONException here, which sends control to the
            // catch below.
            JSONArray array = new JSONArray(response);

            // params maps the slot names texto1, texto2, imagen and url to the keys to read from
            // each JSON object. A module without this mapping gets the error text.
            if(classroom.params != null) {


                // Recorrer los elementos del JSON y añadirlos al contenedor
                for (int i = 0; i < array.length(); i++) {
                    // An element that is not an object yields null and is skipped, so it does not
                    // count toward a group.
                    JSONObject itemObj = array.optJSONObject(i);
                    // Each field is read under the key that params gives for its slot. isNull is
                    // true for a missing key or a JSON null, and checking it first keeps a JSON
                    // null from turning into the text "null" through optString, so an absent field
                    // becomes an empty string.
                    if (itemObj != null) {
                        // Extraer los datos del JSON
                        String title = itemObj.isNull(classroom.params.get("texto1")) ? "" : itemObj.optString(classroom.params.get("texto1"), "");  // Título principal de la entrada
                        String subtitle = itemObj.isNull(classroom.params.get("texto2")) ? "" : itemObj.optString(classroom.params.get("texto2"), "");  // Subtítulo o breve descripción
                        String imageUrl = itemObj.isNull(classroom.params.get("imagen")) ? "" : itemObj.optString(classroom.params.get("imagen"), "");  // URL de la imagen
                        String link = itemObj.isNull(classroom.params.get("url")) ? "" : itemObj.optString(classroom.params.get("url"), "");        // Enlace (si es necesario)

                        // Verificar que el título no esté vacío antes de procedería
                        if (!TextUtils.isEmpty(title)) {

                            // Entries with an empty title were skipped by the check above, so only
                            // titled entries count toward a group.
                            View feedEntry;

                            // Only the exact value "vertical" selects the vertical item layout.
                            // Any other cellDesign gets the default item layout.
                            if (verticalFlexLayout.equals("vertical")) {
                                feedEntry = View
                                        .inflate(getContext(), R.layout.ue_cell_flex_widget_item_vertical, null);
                            } else {
                                feedEntry = View
                                        .inflate(getContext(), R.layout.ue_cell_flex_widget_item, null);
                            }

                            if (feedEntry != null) {


                                // Cargar el título y aplicar color
                                TextView entryTitle = (TextView) feedEntry.findViewById(R.id.flex_widget_item_title);
                                LinearLayout itemLayout = (LinearLayout) feedEntry.findViewById(R.id.widget_item_layout);

                                if (entryTitle != null) {
                                    entryTitle.setText(title);
                                    if (txtColor != null && !txtColor.isEmpty()) {
                                        // txtColor goes through Color.parseColor, so it must be a
                                        // form that method accepts, such as #RRGGBB. The same
                                        // colour tints both the title and the subtitle.
                                        entryTitle.setTextColor(Color.parseColor(txtColor));
                                    }
                                }

                                // Cargar el subtítulo y aplicar color
                                TextView entrySubtitle = (TextView) feedEntry.findViewById(R.id.flex_widget_item_subtitle);
                                if (entrySubtitle != null) {
                                    entrySubtitle.setText(subtitle);
                                    if (txtColor != null && !txtColor.isEmpty()) {
                                        entrySubtitle.setTextColor(Color.parseColor(txtColor));
                                    }
                                }

                                if (itemLayout != null) {
                                    if (bgColor == null || bgColor.isEmpty()) {
                                        // The default is written into the local bgColor, so after
                                        // the first item the check finds it set and every later
                                        // item reuses #f3f3f3.
                                        bgColor = "#f3f3f3";
                                    }
                                    itemLayout.setBackgroundColor(Color.parseColor(bgColor));
                                }


                                // Cargar la imagen (solo si existe la URL)
                                ImageView entryImg = (ImageView) feedEntry.findViewById(R.id.flex_widget_item_image);
                                // No load is issued for an empty URL, so entryImg stays as
                                // inflated.
                                if (!TextUtils.isEmpty(imageUrl)) {
                                    synchronized (ServiceLocator3.LOCK) {}
                                    ServiceLocator3.instance.getImageLoaderInterface();
                                    SpanishTextUtils.loadImageWithDefault(getContext(), imageUrl, entryImg, null, null);
                                }

                                // Añadir OnClickListener si es necesario
                                if (!TextUtils.isEmpty(link)) {
                                    // Only entries with a non-empty link get a click listener, and
                                    // the other entries stay inert.
                                    feedEntry.setOnClickListener(new LinkClickListener(4, transverseDirection, link));
                                }

                                currentRow.addView(feedEntry); // Añadir la vista a la fila actual

                                // Si hemos llenado una fila, añadirla al contenedor principal y crear una nueva
                                if (currentRow.getChildCount() == columns) {
                                    // A group is attached the moment it reaches `columns` children
                                    // and a new vertical group replaces it. A full last group is
                                    // therefore already in chunk, and the check after the loop
                                    // finds the new group empty.
                                    chunk.addView(currentRow);
                                    currentRow = new LinearLayout(getContext()); // Crear nueva fila
                                    currentRow.setOrientation(LinearLayout.VERTICAL);
                                }
                            }
                        }
                    }
                }

                // Si quedó una fila sin completar, añadirla también
                if (currentRow.getChildCount() > 0) {
                    // Reached only for a partly filled group. With no titled entries at all
                    // nothing is added, and chunk stays empty without any error text.
                    chunk.addView(currentRow);
                }
            } else {
                // Sin mapeo de campos, mostrar un mensaje de error
                TextView placeholderError = new TextView(getContext());
                placeholderError.setText(getContext().getString(R.string.no_carga_info_error));
                chunk.addView(placeholderError);
            }

        } catch (JSONException cause) {
            cause.printStackTrace();
            // The unreadable response leaves the cache, so the next bind requests it again.
            HomeWidgetCell.jsonCache.remove(String.valueOf(classroom.id));
            TextView placeholderError = new TextView(getContext());
            placeholderError.setText(getContext().getString(R.string.no_carga_info_error));
            chunk.addView(placeholderError);
        }
    }

    /**
     * Fills mostReadContainer from MostReadController's shared items, skipping null entries and
     * entries without a title or a link. Rows are numbered by rendered position, so skipped
     * entries leave no gap: for items [A, untitled, B], A shows "1." and B shows "2.". The same
     * 1-based position goes to each row's click listener.
     */
    public final void populateMostRead(final LinearLayout mostReadContainer, final View errorWidget1, final View progress, final ItemActionListener itemActionListener, final String flexfeedEntryTitle) {
        if (getContext() == null) {
            return;
        }
        final MostReadController mostReadController = (MostReadController) MostReadController.instance.getValue();
        final ArrayList<NewsItem> mostRead = mostReadController.items;

        ArrayList<NewsItem> newsWidget = new ArrayList<>();

        int count = 0;
        if(mostRead != null && !mostRead.isEmpty()) {

            // Every row's listener shares this one ContentList. Its items list is assigned after
            // the loop, so at click time each listener sees the full list of rendered items.
            ContentList contentList = new ContentList();
            View lastSeparator = null;

            for (NewsItem article : mostRead) {
                if (article == null || TextUtils.isEmpty(article.getTitulo()) || TextUtils.isEmpty(article.getLink())) {
                    continue;
                }

                count ++;

                final View articleLayoutItem = View
                        .inflate(getContext(), R.layout.ue_cell_lo_mas_leido_widget_item, null);
                TextView textTitle = (TextView) articleLayoutItem.findViewById(R.id.ue_lo_mas_leido_widget_item_text);
                TextView textPos = (TextView) articleLayoutItem.findViewById(R.id.ue_lo_mas_leido_widget_item_pos);
                View separatorItem = articleLayoutItem.findViewById(R.id.ue_lo_mas_leido_separator_item);
                textTitle.setText(article.getTitulo());
                textPos.setText(String.format(Locale.getDefault(),"%d.",count));
                mostReadContainer.addView(articleLayoutItem);
                newsWidget.add(article);
                // Only the separator of the last rendered row is hidden, after the loop.
                lastSeparator = separatorItem;

                articleLayoutItem.setOnClickListener(new MostReadClickListener(this, article, flexfeedEntryTitle, count, itemActionListener, contentList));

            }
            if (lastSeparator != null) {
                lastSeparator.setVisibility(View.GONE);
            }


            contentList.items = newsWidget;


        }else{
            // Shown only when the source list is null or empty. A list whose entries are all
            // skipped renders nothing and shows no error.
            errorWidget1.setVisibility(View.VISIBLE);
        }

        progress.setVisibility(View.GONE);
    }

    /**
     * Renders one row per item that has a title, a link and a parseable pubDate, and shows the
     * time as HH:mm. A null or empty list hides ultimaHoraWidget. errorWidget is hidden at the end.
     */
    public final void populateLatestNews(final LinearLayout ultimaHoraContainer, final View errorWidget, final RelativeLayout ultimaHoraWidget,
                                         final ItemActionListener itemActionListener, final String flexfeedEntryTitle) {
        if (getContext() == null) {
            return;
        }
        // Reads LatestNewsController's shared items at call time rather than taking a list as an
        // argument.
        final LatestNewsController ultimaHoraController = (LatestNewsController) LatestNewsController.instance.getValue();
        final ArrayList<NewsItem> ultimaHora = ultimaHoraController.items;

        ArrayList<NewsItem> newsWidget = new ArrayList<>();

        if (ultimaHora != null && !ultimaHora.isEmpty()) {

            int count = 0;

            // The widget is shown as soon as the list is non-empty, even if every item is later
            // skipped.
            ultimaHoraWidget.setVisibility(View.VISIBLE);

            ContentList contentList = new ContentList();
            View lastSeparator = null;

            for (NewsItem article : ultimaHora) {
                if (article == null || TextUtils.isEmpty(article.getTitulo()) || TextUtils.isEmpty(article.getLink())) {
                    continue;
                }

                count++;

                final View articleLayoutItem = View
                        .inflate(getContext(), R.layout.ue_cell_ultima_hora_widget_item, null);
                TextView textTitle = (TextView) articleLayoutItem.findViewById(R.id.ue_ultima_hora_widget_item_text);
                TextView timeTitle = (TextView) articleLayoutItem.findViewById(R.id.ue_ultima_hora_widget_item_time);
                View separatorItem = articleLayoutItem.findViewById(R.id.ue_ultima_hora_separator_item);
                textTitle.setText(article.getTitulo());

                // publishedAt must match the English pattern of day name, day, month name, year,
                // time and numeric zone offset. The parsed instant is then printed as HH:mm in the
                // device's default time zone.
                String sDate2 = article.getPublishedAt();
                Calendar cal = Calendar.getInstance();
                long fechaMillis = cal.getTimeInMillis();
                SimpleDateFormat sdf0;
                sdf0 = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
                try {
                    cal.setTime(sdf0.parse(sDate2));
                    SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
                    fechaMillis = cal.getTimeInMillis();
                    String hour = sdf1.format(cal.getTime());
                    timeTitle.setText(hour);
                } catch (ParseException pe) {
                    ErrorReporter3.report(pe);
                    // A failed parse undoes the count increment so that positions stay contiguous.
                    // The inflated row is discarded before it is added.
                    count--;
                    continue;
                }
                ultimaHoraContainer.addView(articleLayoutItem);
                newsWidget.add(article);
                lastSeparator = separatorItem;

                articleLayoutItem.setOnClickListener(new LatestNewsClickListener(this, article, flexfeedEntryTitle, count, itemActionListener, contentList));

            }
            if (lastSeparator != null) {
                lastSeparator.setVisibility(View.GONE);
            }

            contentList.items = newsWidget;
        } else {
            // An empty or null list hides the whole widget instead of showing an error view.
            ultimaHoraWidget.setVisibility(View.GONE);
        }
        // Hidden whether or not any row rendered.
        errorWidget.setVisibility(View.GONE);
    }

    @Override
    public final void clear() {

    }

    /**
     * Runs on every bind of a recycled row. It first resets the container content, the padding,
     * the row click listener and the stored player, then chooses the rendering by moduleLayout's
     * runtime type. A SectionLink, a FlexWidget and then the else-if chain are checked in that
     * order, and the FlexWidget branch returns early. feedUrl is not used for loading; it only
     * goes to the most-read and latest-news populate methods and their callbacks as the title
     * argument.
     */
    public final void bind(String feedUrl, Object moduleLayout, ViewOutlineProvider cellCover, ItemClickListener2 transverseDirection, ItemActionListener action, CmsListFragment2 currentFragmnt) {

        // Stored before any branch runs, so resumePlayer and pausePlayer see the fragment of the
        // latest bind.
        playerHost = currentFragmnt;
        container.removeAllViews();
        // Padding is captured from the layout only once. The video branch overwrites the padding,
        // and restoring it here keeps other modules in a recycled row from inheriting video
        // margins.
        if (defaultPadding == null) {
            defaultPadding = new int[]{container.getPaddingLeft(), container.getPaddingTop(), container.getPaddingRight(), container.getPaddingBottom()};
        }
        container.setPadding(defaultPadding[0], defaultPadding[1], defaultPadding[2], defaultPadding[3]);
        // Clears the whole-row listener that an earlier SectionLink bind may have set.
        itemView.setOnClickListener(null);
        // Cleared so a recycled row does not forward play or pause to an earlier video. Only the
        // video branch sets it again.
        videoPlayer = null;

        if (moduleLayout instanceof SectionLink) {
            SectionLink wrapNote = (SectionLink) moduleLayout;
            // The image cell is built only when linkUrl is null or empty. A SectionLink that has a
            // linkUrl adds nothing to the container.
            if (wrapNote.linkUrl == null || wrapNote.linkUrl.length() == 0) {
                final View v = View
                        .inflate(getContext(), R.layout.ue_cell_section_link, null);
                final ImageView flagIsSelected = (ImageView) v.findViewById(R.id.ue_cms_list_item_image);
                itemView.setOnClickListener(new SectionLinkClickListener(3, transverseDirection, wrapNote));
                if (flagIsSelected != null) {
                    String isChildDrawable;
                    int heightProv;
                    int widthProv;
                    // Dark theme takes the dark image URL together with the dark width and height.
                    // Otherwise the light set is used.
                    if (Utils.isDarkTheme(getContext())) {
                        isChildDrawable = wrapNote.darkImageUrl;
                        heightProv = wrapNote.darkImageHeight;
                        widthProv = wrapNote.darkImageWidth;
                    } else {
                        isChildDrawable = wrapNote.imageUrl;
                        heightProv = wrapNote.imageHeight;
                        widthProv = wrapNote.imageWidth;
                    }
                    // A missing URL or a non-positive width or height hides the image. Otherwise
                    // the width and height go to an ImageAspectLayoutListener that is registered
                    // for the next global layout.
                    if (isChildDrawable == null || TextUtils.isEmpty(isChildDrawable) || widthProv <= 0 || heightProv <= 0) {
                        flagIsSelected.setVisibility(View.GONE);
                    } else {
                        flagIsSelected.setVisibility(View.VISIBLE);
                        flagIsSelected.getViewTreeObserver()
                                .addOnGlobalLayoutListener(new ImageAspectLayoutListener(this, flagIsSelected, widthProv,
                                        heightProv));
                        // A supplied outline provider clips the image to that outline, and a null
                        // provider leaves the image unclipped.
                        if (cellCover != null) {
                            flagIsSelected.setOutlineProvider(cellCover);
                            flagIsSelected.setClipToOutline(true);
                        }
                        if (!TextUtils.isEmpty(isChildDrawable)) {
                            synchronized (ServiceLocator3.LOCK) {}
                            ServiceLocator3.instance.getImageLoaderInterface();
                            LogAndFactory.loadImage(getContext(), isChildDrawable, flagIsSelected, new MultiTypeHolder4(10, flagIsSelected));
                        }
                    }
                }
                container.addView(v);
            }
        }

        // This check is not part of the else-if chain below. titleBg, titleColor and linkColor all
        // go through Color.parseColor, so each must be a colour that method accepts.
        if (moduleLayout instanceof FlexWidget) {
            FlexWidget classroom = (FlexWidget) moduleLayout;

            View flexWidgetCell = View
                    .inflate(getContext(), R.layout.ue_cell_flex_widget, null);
            container.addView(flexWidgetCell);

            TextView itemTextTop = (TextView) flexWidgetCell.findViewById(R.id.flex_widget_title);
            TextView itemTextBottom = (TextView) flexWidgetCell.findViewById(R.id.flex_widget_link);
            ImageView itemImageTop = (ImageView) flexWidgetCell.findViewById(R.id.flex_widget_icon);
            View progress = flexWidgetCell.findViewById(R.id.progress_flex_widget);
            View ultimaHoraHeader = flexWidgetCell.findViewById(R.id.flex_widget_header);
            LinearLayout chunk = (LinearLayout) flexWidgetCell.findViewById(R.id.container_flex_widget);

            // Stays visible until populateFlexItems hides it. On a cache hit that happens within
            // this call.
            progress.setVisibility(View.VISIBLE);

            itemTextTop.setText(classroom.title);

            if(!TextUtils.isEmpty(classroom.linkText)) {
                itemTextBottom.setVisibility(View.VISIBLE);
                itemTextBottom.setText(classroom.linkText);
            } else {
                itemTextBottom.setVisibility(View.GONE);
            }

            ultimaHoraHeader.setBackgroundColor(Color.parseColor(classroom.titleBg));

            itemTextTop.setTextColor(Color.parseColor(classroom.titleColor));

            itemTextBottom.setTextColor(Color.parseColor(classroom.linkColor));

            if (!TextUtils.isEmpty(classroom.icon) && classroom.icon != null) {
                synchronized (ServiceLocator3.LOCK) {}
                ServiceLocator3.instance.getImageLoaderInterface();
                SpanishTextUtils.loadImageWithDefault(getContext(),classroom.icon, itemImageTop, null, null);
            }

            itemTextBottom.setOnClickListener(new OnClickDispatcher(3,transverseDirection,classroom));

            // This key has the same form that populateFlexItems removes from jsonCache on a parse
            // failure, so both places agree on the entry.
            final String key = String.valueOf(classroom.id);

            // Verificar si el JSON está en el caché
            if (HomeWidgetCell.jsonCache != null && HomeWidgetCell.jsonCache.containsKey(key)) {
                // On a cache hit the items are rendered synchronously and no request is made.
                populateFlexItems((String) HomeWidgetCell.jsonCache.get(key), chunk, progress, classroom, transverseDirection);
                return; // Salir del método ya que tenemos los datos
            }

            synchronized (ServiceLocator3.LOCK) {}
            // On a cache miss the request callback receives the key, the module and the same
            // views.
            ServiceLocator3.instance.getConnectionsDataInterface().request(classroom.url, true, new ThemedConfigHelper(this, key, chunk, progress, classroom, transverseDirection));
            // Returning here keeps the chain below from being evaluated for a FlexWidget.
            return;
        }
        // Skipped while premiumShown is true.
        if (moduleLayout instanceof PremiumAnnualModule && !premiumShown) {
            final PremiumAnnualModule wall = (PremiumAnnualModule) moduleLayout;
            final View subLayout = View
                    .inflate(getContext(), R.layout.ue_cell_premium_widget_item, null);
            final Button btnSub = (Button) subLayout.findViewById(R.id.btn_anual);
            final TextView btnMore = (TextView) subLayout.findViewById(R.id.conoce_premium);
            final TextView btnNoThx = (TextView) subLayout.findViewById(R.id.cancelar_premium_widget);
            final TextView description = (TextView) subLayout.findViewById(R.id.widget_prem_description_txt);
            final TextView title = (TextView) subLayout.findViewById(R.id.widget_prem_title_txt);
            title.setText(wall.title);
            // The description is parsed as HTML, and LinkMovementMethod makes its links tappable
            // inside the text.
            description.setText(Html.fromHtml(wall.description));
            description.setMovementMethod(LinkMovementMethod.getInstance());
            final ImageView img = (ImageView) subLayout.findViewById(R.id.widget_prem_icon_iv);
            if(img != null) {
                if(!TextUtils.isEmpty(wall.iconUrl)) {
                    synchronized (ServiceLocator3.LOCK) {}
                    ServiceLocator3.instance.getImageLoaderInterface();
                    SpanishTextUtils.loadImageWithDefault(getContext(), wall.iconUrl, img, null, null);

                }
            }
            if (btnSub != null) {
                // Each button gets its own handler bound to transverseDirection. A handler is set
                // only when the layout contains that view.
                btnSub.setOnClickListener(new ViewClickHandler(6, transverseDirection));
            }
            if (btnMore != null) {
                btnMore.setOnClickListener(new ClickDispatcher6(4, transverseDirection));
            }
            if (btnNoThx != null) {
                btnNoThx.setOnClickListener(new ClickHandler10(4, transverseDirection));
            }
            ViewGroup.LayoutParams lf =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            container.addView(subLayout, lf);
        } else if (moduleLayout instanceof HtmlWidget) {
            HtmlWidget dataSource = (HtmlWidget) moduleLayout;
            // Dark theme replaces both URLs with their dark versions. On a tablet, the tablet URL
            // and heightTablet are used only when that URL is non-empty; otherwise the mobile URL
            // and heightMobile stay. For example, a tablet in dark theme with an empty
            // urlTabletDark loads urlMobileDark at heightMobile.
            String widgUrl = dataSource.urlMobile;
            String visibleLayout = dataSource.urlTablet;
            if (Utils.isDarkTheme(getContext())) {
                widgUrl = dataSource.urlMobileDark;
                visibleLayout = dataSource.urlTabletDark;
            }
            int ordnum = dataSource.heightMobile;
            WebItem s = new WebItem(widgUrl, null);
            if (itemView.getResources().getBoolean(R.bool.device_is_tablet) && !TextUtils
                    .isEmpty(visibleLayout)) {
                s.url = visibleLayout;
                ordnum = dataSource.heightTablet;
            }
            final WebViewCellViewHolder itemTextTop = new WebViewCellViewHolder(ParcelListReader
                    .inflateLayout(container, R.layout.ue_cell_webview, container, false));
            itemTextTop.cachedText = dataSource.identifierOrigin;
            // A positive height is used as a fixed pixel height
            // with no dp conversion; otherwise WRAP_CONTENT is used, and the last bind
            // argument is true exactly when no fixed height was set.
            ViewGroup.LayoutParams lf =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ordnum > 0 ? ordnum : ViewGroup.LayoutParams.WRAP_CONTENT);
            container.addView(itemTextTop.itemView, lf);
            itemTextTop.setupWebView(s, null, transverseDirection, ordnum <= 0);
        } else if (moduleLayout instanceof VideoWidgetParams) {


            // The margins arrive in dp and are converted to pixels below. horizontalMargin pads
            // both the left and right sides, topMargin pads the top and bottomMargin pads the
            // bottom.
            VideoWidgetParams data = (VideoWidgetParams) moduleLayout;
            String videoId = data.videoId;
            String provider = data.videoProvider;
            boolean isAutoPlay = data.autoplay;
            int leftRight = data.horizontalMargin;
            int leftMargin = data.topMargin;
            int bottomMargin = data.bottomMargin;

            // Builds a one-video NewsItem for bindEntry: a MultimediaVideo holding the provider
            // and id, stored under key "1", with type "video".
            NewsItem video = new NewsItem();
            MultimediaVideo multimediaVideo = new MultimediaVideo(0);
            multimediaVideo.setProvider(provider);
            multimediaVideo.setVideoId(videoId);
            HashMap<String, MultimediaVideo> videos = new HashMap<>();
            videos.put("1", multimediaVideo);
            video.setMultimedia(videos);
            video.setType("video");


            int leftRightm = Utils.dpToPx(getContext(), leftRight);
            int leftMarginm = Utils.dpToPx(getContext(), leftMargin);
            int bottomMarginm = Utils.dpToPx(getContext(), bottomMargin);

            // This local shadows the field. It is copied to this.videoPlayer only when a provider
            // branch created a holder, so a provider other than youtube or dailymotion leaves the
            // field null and adds no view.
            RecyclerView.ViewHolder videoPlayer = null;

            if (provider.equalsIgnoreCase("youtube")) {
                // For YouTube, autoplay is kept only until a cell of this fragment has autoplayed.
                // The flag is set here, so later YouTube cells bound to the same fragment start
                // without autoplay. Dailymotion passes the module's autoplay unchanged.
                isAutoPlay = isAutoPlay && !currentFragmnt.autoplayStarted;

                if(isAutoPlay && !currentFragmnt.autoplayStarted){
                    currentFragmnt.autoplayStarted = true;
                }

                videoPlayer = currentFragmnt.createPlayerHolder(container,
                        isAutoPlay);


            } else if (provider.equalsIgnoreCase("dailymotion")) {
                videoPlayer = currentFragmnt
                        .createVideoHolder(container,
                                isAutoPlay);
            }

            if (videoPlayer != null) {
                this.videoPlayer = videoPlayer;

                ViewGroup.LayoutParams params;
                // With an Activity context the player gets a 16:9 box whose width is the screen
                // width minus both horizontal margins. For example, a 1080 px screen with a 48 px
                // margin gives w = 984 and h = 984 * 9 / 16 = 553 by integer division. Any other
                // context falls back to MATCH_PARENT by WRAP_CONTENT.
                if (getContext() instanceof Activity) {
                    int w = ScreenUtils.getScreenWidth((Activity) getContext()) - leftRightm*2;
                    int h = w * 9 / 16;
                    params = new ViewGroup.LayoutParams(w, h);
                } else {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The video margins replace the default padding until the next bind restores it.
                container.setPadding(leftRightm, leftMarginm, leftRightm, bottomMarginm);
                container.addView(videoPlayer.itemView,params);
                // Called after the view is attached, with the module id, the one-video item and
                // the holder.
                currentFragmnt.bindEntry(data.id, video, videoPlayer);


            }


        } else if(moduleLayout instanceof MostReadBlock){
            // Nothing is drawn when the block has no URL. The URL is requested only when the
            // controller holds no items yet.
            MostReadBlock classroom = (MostReadBlock) moduleLayout;

            String entryTitle = classroom.title;
            String flexfeedEntryTitle = classroom.url;

            if(!TextUtils.isEmpty(flexfeedEntryTitle)) {

                // Crear el layout y obtener las referencias
                View v = View.inflate(getContext(), R.layout.ue_cell_lo_mas_leido_widget, null);
                container.addView(v);
                TextView title = (TextView) v.findViewById(R.id.lo_mas_leido_widget_title);
                title.setText(entryTitle);
                View progress = v.findViewById(R.id.lo_mas_leido_progress_widget);
                View errorWidget1 = v.findViewById(R.id.lo_mas_leido_widget_err);
                LinearLayout mostReadContainer = (LinearLayout) v.findViewById(R.id.lo_mas_leido_container_widget);


                // The inflated container is cleared, progress is shown and the error view is
                // hidden before either path fills it.
                mostReadContainer.removeAllViews();
                progress.setVisibility(View.VISIBLE);
                errorWidget1.setVisibility(View.GONE);

                final ArrayList<NewsItem> articles = ((MostReadController) MostReadController.instance.getValue()).items;
                if (articles != null && !articles.isEmpty()) {
                    // The bind's feedUrl, not the block's URL, is passed as the title argument.
                    populateMostRead(mostReadContainer, errorWidget1, progress, action, feedUrl);
                } else {
                    MostReadController mostReadController = (MostReadController) MostReadController.instance.getValue();
                    Context context = getContext();
                    MostReadLoadedCallback callback = new MostReadLoadedCallback(this, mostReadContainer, errorWidget1, progress, action, feedUrl);
                    synchronized (ServiceLocator3.LOCK) {}
                    // MostReadResponseHandler receives the shared controller and a callback that
                    // holds this cell's views and feedUrl.
                    ServiceLocator3.instance.getConnectionsDataInterface().request(flexfeedEntryTitle, true, new MostReadResponseHandler(9, context, mostReadController, callback));
                }
            }


        } else if(moduleLayout instanceof UltimaHoraWidgetBlock) {
            // Follows the same pattern as the most-read branch, but with LatestNewsController and
            // the block's numElements.
            UltimaHoraWidgetBlock classroom = (UltimaHoraWidgetBlock) moduleLayout;

            String entryTitle = classroom.title;
            String flexfeedEntryTitle = classroom.url;

            if (!TextUtils.isEmpty(flexfeedEntryTitle)) {

                // Crear el layout y obtener las referencias
                View v = View.inflate(getContext(), R.layout.ue_cell_ultima_hora_widget, null);
                container.addView(v);
                TextView title = (TextView) v.findViewById(R.id.ultima_hora_widget_title);
                title.setText(entryTitle);
                View progress = v.findViewById(R.id.ultima_hora_progress_widget);
                View errorWidget = v.findViewById(R.id.ultima_hora_widget_err);
                LinearLayout ultimaHoraContainer = (LinearLayout) v.findViewById(R.id.ultima_hora_container_widget);
                RelativeLayout ultimaHoraWidget = (RelativeLayout) v.findViewById(R.id.ultima_hora_widget);


                ultimaHoraContainer.removeAllViews();
                progress.setVisibility(View.VISIBLE);
                errorWidget.setVisibility(View.GONE);

                final ArrayList<NewsItem> articles = ((LatestNewsController) LatestNewsController.instance.getValue()).items;
                if (articles != null && !articles.isEmpty()) {
                    // progress is passed in the errorWidget slot, so the hide at the end of
                    // populateLatestNews removes the spinner. The errorWidget here stays hidden,
                    // as set above.
                    populateLatestNews(ultimaHoraContainer, progress, ultimaHoraWidget, action, feedUrl);
                } else {
                    LatestNewsController latestNewsController = (LatestNewsController) LatestNewsController.instance.getValue();
                    Context context = getContext();
                    int itemCount = classroom.numElements;
                    // The callback is constructed with 0 and its fields are then set one by one.
                    // It holds the same views as the immediate path, with errorWidget in its own
                    // field.
                    LatestNewsLoadedCallback callback = new LatestNewsLoadedCallback(0);
                    callback.cell = this;
                    callback.container = ultimaHoraContainer;
                    callback.progressView = progress;
                    callback.widgetLayout = ultimaHoraWidget;
                    callback.listener = action;
                    callback.title = feedUrl;
                    callback.errorView = errorWidget;
                    synchronized (ServiceLocator3.LOCK) {}
                    // numElements goes to the response handler together with the shared controller
                    // and the callback.
                    ServiceLocator3.instance.getConnectionsDataInterface().request(flexfeedEntryTitle, true, new LatestNewsResponseHandler(context, latestNewsController, itemCount, callback));
                }
            }
        } else if(moduleLayout instanceof BlogsWidget){
            // The blogs widget is built only when the stored configuration has a blogs_url, and
            // the URL's value is not used here.
            final String blogsUrl = MasterManager.loadFromPreferences(getContext())
                    .getConfigValue("blogs_url", null);
            if(blogsUrl != null) {
                final View v = View.inflate(getContext(), R.layout.ue_cell_blogs_widget, null);
                container.addView(v);
                TextView title = (TextView) v.findViewById(R.id.blogs_widget_title);
                title.setText(R.string.blogs_title);
                View progress = v.findViewById(R.id.progress_blogs_widget);
                View noBlogWidget = v.findViewById(R.id.blogs_widget_err);
                LinearLayout blogContainer = (LinearLayout) v.findViewById(R.id.container_blogs_widget);
                blogContainer.removeAllViews();

                progress.setVisibility(View.VISIBLE);
                noBlogWidget.setVisibility(View.GONE);

                // Blogs that MasterManager already holds render now. Otherwise loadBlogs receives
                // an ImageLoadResult that carries the same views and listener.
                if(MasterManager.getBlogs(getContext()) != null) {
                    populateBlogs(blogContainer, noBlogWidget, progress, transverseDirection);
                }else{
                    MasterManager.loadBlogs(getContext(), new ImageLoadResult(this, blogContainer, noBlogWidget, progress, transverseDirection));
                }

            }
        } else if(moduleLayout instanceof StoriesWidget){

            // Elapsed time is counted in whole seconds (the millisecond difference divided by
            // 1000) and compared with STORIES_REFRESH. For example, a last update at 100000 ms
            // with now at 115000 ms gives 15 s, which is under 20, so the cached view is reused.
            // At 121000 ms it gives 21 s, so the branch falls through and records a new time.
            Calendar cal = Calendar.getInstance();
            long fechaMillis = cal.getTimeInMillis();

            if(cachedView != null && TextUtils.equals(lastKey, ((StoriesWidget) moduleLayout).storiesKey)){
                long timeFromLastUpdate = -1;
                if(this.lastUpdateMillis != -1){
                    timeFromLastUpdate = (fechaMillis-this.lastUpdateMillis)/1000;
                }

                if(this.lastUpdateMillis == -1 || timeFromLastUpdate < HomeWidgetCell.STORIES_REFRESH){
                    // A view can have only one parent, so it is detached before being added.
                    // removeAllViews clears every child of the old parent, not just this view.
                    if(cachedView.getParent() instanceof ViewGroup) {
                        ((ViewGroup)cachedView.getParent()).removeAllViews();
                    }
                    container.addView(cachedView);
                    return;
                }

            }

            // Records the key and the current time and resets cachedView to null.
            lastKey = ((StoriesWidget) moduleLayout).storiesKey;
            lastUpdateMillis = Calendar.getInstance().getTimeInMillis();
            cachedView = null;

        }
    }


    /**
     * Stories refresh window in seconds, compared with the elapsed seconds computed in bind.
     */
    private final static int STORIES_REFRESH = 20;

    public HomeWidgetCell(View adv) {
        super(adv);
    }

}
