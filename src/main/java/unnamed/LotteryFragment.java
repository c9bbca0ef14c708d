/*
 * Shows lottery draw results as one card per winner inside a fragment that also handles ad display
 * and page tracking. loadResults switches to the progress view and asks RemoteLoader for the menu
 * item's summary address, passing a LotteryResultsListener built around this fragment.
 * renderResults takes the winners, inflates a card layout chosen by a keyword in each winner's
 * type, and appends the cards to resultsContainer. After rendering, it sends tracking and shows
 * banners while adsPending is set, then marks the fragment loaded. When the fragment becomes
 * visible after loading, onVisibleToUser resets the tracked flag and sends tracking and banners
 * again. Static helpers convert the date strings the cards display.
 */
package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class LotteryFragment extends AutoReloadAdsFragment implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    public View rootView;
    public LinearLayout contentContainer;
    public View progressView;
    public View errorView;
    public LinearLayout resultsContainer;
    /**
     * Banner controller created lazily on rootView by showAds the first time a cached banner
     * config is found, then reused on later calls.
     */
    public StickyBannerController adManager;
    /**
     * Read by findDrawDate, which casts each element to LoteriaGanador and compares its game id.
     */
    public List results;
    /**
     * Set to true at the end of renderResults. While it is false, onVisibleToUser marks ads as
     * pending but does not send anything.
     */
    public boolean loaded;
    /**
     * Starts true so that the first renderResults sends tracking and banners. onVisibleToUser sets
     * it to true again each time the fragment becomes visible.
     */
    public boolean adsPending = true;
    /**
     * Taken from the "arg_auto_load" argument in onCreate, and forced to true when the fragment
     * becomes visible.
     */
    public boolean loadRequested;
    public MenuItem2 menuItem;
    /**
     * Section and cache keys that showAds passes to loadCachedBanners to find this page's stored
     * banner configs.
     */
    public final String cacheSectionKey = "portadilla_loterias";
    public final String cacheKey = "loterias";

    public LotteryFragment() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            menuItem = bundle.getParcelable("arg_menu_item");
            int position = menuItem.position;
            // The argument is copied only while the flag is still false. A true value set earlier
            // by onVisibleToUser is therefore not overwritten by a false argument.
            if (!loadRequested) {
                boolean autoLoad = bundle.getBoolean("arg_auto_load");
                loadRequested = autoLoad;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View xml = inflater.inflate(R.layout.fragment_loterias, container, false);
        rootView = xml;
        errorView = xml.findViewById(R.id.fragment_loterias_error);
        progressView = rootView.findViewById(R.id.fragment_loterias_progress);
        contentContainer = (LinearLayout)rootView.findViewById(R.id.fragment_container);
        resultsContainer = (LinearLayout)rootView.findViewById(R.id.sorteos_content);
        UEBannerView ueBannerView = (UEBannerView) rootView.findViewById(R.id.bannerview);

        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fetch starts every time the view is created, before the fragment is necessarily
        // visible.
        loadResults();
    }

    @Override
    public void onRefresh() {
        loadResults();
    }

    @Override
    public void onVisibleToUser() {
        // Runs only when the fragment is actually visible. While loading is not finished, it just
        // leaves adsPending true so that renderResults sends tracking and ads once the cards
        // exist.
        if (getUserVisibleHint()){
            loadRequested = true;
            adsPending = true;
            if (loaded){
                // Clearing the tracked flag lets sendAdsPage pass its guard again. Without this,
                // each fragment would send its page view only once however often it is shown.
                setAnalyticTracked(false);
                sendAdsPage();
                showAds();
            }
        }
    }

    @Override
    public void notifyChildrenVisible() {
        // Does nothing once the fragment is detached, because loadResults needs a context.
        if (getContext() == null) return;
        dispatchVisibleToChildren();
        loadResults();
    }

    //region * Ads/tracking *
    /**
     * Envía la página de Ads y Simple
     */
    public void sendAdsPage() {

        // The analytic-tracked flag makes tracking fire at most once between resets. The flag is
        // set before the sends, and onVisibleToUser clears it again.
        Activity activity = getActivity();
        if (activity != null && !getAnalyticTracked()) {
            setAnalyticTracked(true);

            //region * Ads *
            if (getActivity() != null && menuItem != null) {
                // Requests the page banner using the menu item's key and screen. The item's hint
                // is passed as the content address, and a fixed default address is used when the
                // hint is empty.
                AdManager.getInstance().showBannerAd(
                        getActivity(),
                        menuItem.key,
                        menuItem.screen,
                        !TextUtils.isEmpty(menuItem.hint) ? menuItem.hint : "https://www.newspaper.example");
            }
            //endregion
            //region * Simple *
            String[] trackingPath = StringUtils3.getTrackingSections(menuItem);
            // Tracking is sent only when sections can be derived from the menu item. Returning on
            // a missing context happens after the tracked flag was set, so this pass does not
            // retry.
            if (trackingPath != null) {
                if (getContext() == null) return;

                // For a label such as "Triplex", the raw title is "Loterias - Triplex" before it
                // is passed through cleanText.
                String tempTitle = "Loterias" + " - " + menuItem.label;
                String pageTitle = Utils.cleanText(tempTitle, true);

                // Builds the pipe-separated variant with a trailing separator, for example
                // "loterias|Triplex|". It is cleaned and sent as its own argument next to
                // pageTitle.
                String simplePageTitle = "loterias" + "|" + menuItem.label + "|";

                HashMap dimensions = new HashMap();

                String publiValue;
                // The advertising dimension reflects the stored consent state: disabled consent
                // gives "sin publi - consent denied", otherwise "con publi - consent accept".
                if (DidomiConsentHelper.hasDisabledConsent(getContext()))
                    publiValue = "sin publi" + " - " + "consent denied";
                else
                    publiValue = "con publi" + " - " + "consent accept";

                String pageTitleDim26Value = Utils.cleanText(simplePageTitle, true);
                dimensions.put("be_page_publi", publiValue);

                //Enviamos el tracking
                AppUtils5.sendEventToTrackers(getContext(),
                        trackingPath,
                        null,
                        pageTitle,
                        pageTitleDim26Value,
                        "imagenes",
                        "directorio",
                        null,
                        null,
                        null,
                        null,
                        "",
                        null,
                        null,
                        true,
                        true,
                        false,
                        AppUtils5.getArticleUrl(menuItem), dimensions);
            }
            //endregion
        }
    }
    //endregion

    //region * Methods *
    public String findDrawDate(String drawId) {
        // Scans every result without stopping, so when several entries share drawId the last one's
        // draw date wins.
        String fecha_archivo_global_sorteo = "";

        for (int i = 0; i < results.size(); i++) {
            if (((LoteriaGanador)results.get(i)).getGameId().equals(drawId)) {
                fecha_archivo_global_sorteo = ((LoteriaGanador)results.get(i)).getFechaSorteo();
            }
        }

        // An empty value means no game id matched. An unparsable date also ends in an empty
        // string, so callers cannot tell the two cases apart.
        if (!fecha_archivo_global_sorteo.isEmpty()) {
            Date fecha_seleccionado = null;
            String fecha_formatted = "";

            // Expects a dash-separated date with time. The output keeps only the day in yyyyMMdd
            // form, which is the input format of formatCompactDate.
            SimpleDateFormat formatDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                fecha_seleccionado = formatDateTime.parse(fecha_archivo_global_sorteo);
                SimpleDateFormat fecha_format = new SimpleDateFormat("yyyyMMdd");
                fecha_formatted = fecha_format.format(fecha_seleccionado);
                return fecha_formatted;

            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }
    }

    public void loadResults(){
        // Needs a context for the visibility swap and for RemoteLoader, so it returns early when
        // the fragment is detached.
        if (getContext() == null) return;
        Context context = getContext();
        // progressView is passed in the first position, the same slot that showError uses for
        // errorView.
        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(context, progressView, contentContainer, errorView);
        // The request address is the menu item's summary. The listener receives this fragment so
        // the outcome can be delivered back to it.
        RemoteLoader.getInstance(getContext()).requestWithFlag(menuItem.summary, true, new LotteryResultsListener(this));
    }

    /**
     * Loads the cached banner configs for this page. Each config is passed on its own in a
     * one-element list as the bottom banner and then shown, so with several configs the controller
     * is driven once per config, in list order.
     */
    public void showAds(){

        Context context = getContext();
        View adContainer = rootView;
        ArrayList cachedBanners = AdManager.getInstance().loadCachedBanners(context, cacheSectionKey, cacheKey, "https://www.newspaper.example");

        //region * Ads *
        if (cachedBanners.size() > 0) {
            // When nothing is cached, the list is empty and no controller is created.
            for (AdSlotConfig slotConfig : (ArrayList<AdSlotConfig>) cachedBanners) {
                if (adManager == null) {
                    adManager = StickyBannerController.create(adContainer);
                }
                ArrayList slots = new ArrayList();
                slots.add(slotConfig);
                if (adManager == null) {
                    adManager = StickyBannerController.create(adContainer);
                }
                adManager.selectBottomBanner(slots);
                if (adManager == null) {
                    adManager = StickyBannerController.create(adContainer);
                }
                adManager.showBanner();
            }
        }
        //endregion
    }

    /**
     * The list parameter shadows the results field, which this method leaves untouched. Cards are
     * appended to resultsContainer and nothing is removed first.
     */
    public void renderResults(List<LoteriaWinner> results){

        if (getContext() == null) return;

        // A single MATCH_PARENT × WRAP_CONTENT params object is shared by every top-level card.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Each type is tested against the keywords in a fixed order, case-insensitively, and the
        // first match wins. For example, a type containing both "cuponazo" and "semana" renders as
        // a cuponazo card. Null or empty types, and types matching no keyword, produce no card.
        for (int i = 0; i < results.size(); i++) {

            String tipo = results.get(i).getTipo();

            if (tipo != null && !tipo.isEmpty() ) {
                if (tipo.toLowerCase().contains("diario")) {
                    // Inflating against rootView without attaching gives the card layout params
                    // from its XML root. The card is added to resultsContainer only at the end of
                    // the branch.
                    View contentIteminflated = inflater.inflate(R.layout.loteria_cupon_diario_resultado, (ViewGroup) rootView, false);
                    contentIteminflated.setLayoutParams(layoutParams);
                    // setPadding works in pixels, so these offsets do not scale with screen
                    // density.
                    contentIteminflated.setPadding(0,18,0,16);

                    LoteriaWinner currentSorteo = results.get(i);

                    LinearLayout H_content_layout = contentIteminflated.findViewById(R.id.header_tabla_premios_loterias);
                    ImageView magicIcon = contentIteminflated.findViewById(R.id.icono_sorteo);
                    TextView date = contentIteminflated.findViewById(R.id.fecha_sorteo);
                    TextView numero_value = contentIteminflated.findViewById(R.id.numero_value);
                    TextView serie_value = contentIteminflated.findViewById(R.id.serie_value);
                    TextView name = contentIteminflated.findViewById(R.id.nombre_sorteo);

                    name.setText(getResources().getString(R.string.loteria_cupondiario));
                    View s1 = contentIteminflated.findViewById(R.id.line_separator);
                    s1.setBackgroundColor(getResources().getColor(R.color.loteria_cupon_diario_line));


                    magicIcon.setImageDrawable(getContext().getDrawable(2131231315));
                    // This branch passes the whole date string to formatWeekdayDate. Cards that
                    // use formatSplitDate keep only the first two comma-separated parts.
                    date.setText(formatWeekdayDate(currentSorteo.getFecha()));
                    numero_value.setText(currentSorteo.getNumero());
                    serie_value.setText(currentSorteo.getSerie());

                    //region Recolorear
                    LayerDrawable drawable = (LayerDrawable) H_content_layout.getBackground().mutate();
                    GradientDrawable shape2 = (GradientDrawable) drawable.findDrawableByLayerId(R.id.contentD);
                    shape2.setColor(getResources().getColor(R.color.loteria_cupon_diario));
                    //endregion

                    resultsContainer.addView(contentIteminflated);

                } else if (tipo.toLowerCase().contains("triplex")) {

                    // Uses the layout with three separate digit boxes. Only the header, separator
                    // and icon are recoloured for this type.
                    View contentIteminflated = inflater.inflate(R.layout.loteria_triplex_resultado, (ViewGroup) rootView, false);
                    contentIteminflated.setLayoutParams(layoutParams);
                    contentIteminflated.setPadding(0,18,0,16);

                    LoteriaWinner currentSorteo = results.get(i);

                    LinearLayout H_content_layout = contentIteminflated.findViewById(R.id.header_tabla_premios_loterias);
                    View s1 = contentIteminflated.findViewById(R.id.line_separator);
                    s1.setBackgroundColor(getResources().getColor(R.color.loteria_triplex_line));
                    TextView date = contentIteminflated.findViewById(R.id.fecha_sorteo);
                    TextView name = contentIteminflated.findViewById(R.id.nombre_sorteo);
                    name.setText(currentSorteo.getTipo());
                    ImageView magicIcon = contentIteminflated.findViewById(R.id.icono_sorteo);
                    TextView n1 = contentIteminflated.findViewById(R.id.resultado_loteria_n1);
                    TextView n2 = contentIteminflated.findViewById(R.id.resultado_loteria_n2);
                    TextView n3 = contentIteminflated.findViewById(R.id.resultado_loteria_n3);
                    // The card date is built from the first two ", "-separated parts of the raw
                    // date.
                    String formattedDate = formatSplitDate(currentSorteo.getFecha());

                    magicIcon.setImageDrawable(getContext().getDrawable(2131231542));
                    date.setText(formattedDate);
                    // Splits the number into its first three characters, so "472" gives n1 "4", n2
                    // "7" and n3 "2". A number shorter than three characters throws
                    // StringIndexOutOfBoundsException.
                    n2.setText(currentSorteo.getNumero().substring(1,2));
                    n1.setText(currentSorteo.getNumero().substring(0,1));
                    n3.setText(currentSorteo.getNumero().substring(2,3));

                    //region Recolorear
                    LayerDrawable drawable = (LayerDrawable) H_content_layout.getBackground().mutate();
                    GradientDrawable shape2 = (GradientDrawable) drawable.findDrawableByLayerId(R.id.contentD);
                    shape2.setColor(getResources().getColor(R.color.loteria_triplex));
                    //endregion

                    resultsContainer.addView(contentIteminflated);

                } else if (tipo.toLowerCase().contains("eurojackpot")) {

                    // Uses the general layout: one circle per main number in the numbers container
                    // and a single extras row below it.
                    View contentIteminflated = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) rootView, false);
                    contentIteminflated.setLayoutParams(layoutParams);
                    contentIteminflated.setPadding(0,18,0,16);

                    LoteriaWinner currentSorteo = results.get(i);

                    LinearLayout H_content_layout = contentIteminflated.findViewById(R.id.header_tabla_premios_loterias);

                    LinearLayout contenedor_numbers = contentIteminflated.findViewById(R.id.lista_premios_loteria_item_numbers_container);
                    LinearLayout contenedor_extras = contentIteminflated.findViewById(R.id.lista_premios_loteria_item_extra_container);

                    TextView date = contentIteminflated.findViewById(R.id.fecha_sorteo);
                    ImageView magicIcon = contentIteminflated.findViewById(R.id.icono_sorteo);
                    HashMap<Integer, TextView> item_cuadrantes = new HashMap<>();

                    TextView name = contentIteminflated.findViewById(R.id.nombre_sorteo);
                    name.setText(currentSorteo.getTipo());

                    View s1 = contentIteminflated.findViewById(R.id.line_separator);
                    s1.setBackgroundColor(getResources().getColor(R.color.loteria_jackpot));

                    magicIcon.setImageDrawable(getContext().getDrawable(2131231339));

                    //region Items iteracion numbers
                    ViewGroup.LayoutParams lalayoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT ,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

                    LayoutInflater inflaterCuadrante = LayoutInflater.from(getContext());
                    View contentIteminflatedCuadrante;

                    date.setText(formatWeekdayDate(currentSorteo.getFecha()));

                    String numero_split = currentSorteo.getNumero();

                    // Main numbers are comma-separated: "5,12,23,34,45" gives five circles in the
                    // order received.
                    String[] parts = numero_split.split(",");

                    if (parts != null) {
                        for (int k = 0 ; k < parts.length; k++){

                            contentIteminflatedCuadrante = inflaterCuadrante.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) rootView, false);
                            contentIteminflatedCuadrante.setLayoutParams(lalayoutParams);
                            contentIteminflatedCuadrante.setPadding(16,16,16,10);

                            TextView number = contentIteminflatedCuadrante.findViewById(R.id.resultado_loteria_circulo);
                            TextView star = contentIteminflatedCuadrante.findViewById(R.id.resultado_loteria_estrella);

                            String number_value = parts[k];

                            // The star view of the shared item layout is hidden so only the
                            // circled number shows.
                            star.setVisibility(View.GONE);

                            number.setText(number_value);

                            // The circle's background must be a GradientDrawable. Its stroke is
                            // set to 1 pixel in the type's colour.
                            GradientDrawable gradientDrawable = (GradientDrawable) number.getBackground();
                            gradientDrawable.setStroke(1, getResources().getColor(R.color.loteria_jackpot));

                            contenedor_numbers.addView(contentIteminflatedCuadrante);
                        }

                    }
                    //endregion

                    //region Items iteracion Extras
                    String extras = currentSorteo.getSerie();
                    // String.split always returns at least one element, so the extras row is
                    // always added. "3,8" fills both values, "3" fills only the first, and an
                    // empty series leaves both with the layout's default text.
                    String[] pre_parts = extras.split(",");

                    if (pre_parts.length > 0) {

                        // Inflated with rootView only for its layout params. It is added to
                        // contenedor_extras once both values are set.
                        View extras_item = inflaterCuadrante.inflate(R.layout.loteria_eurojackpot_premio_extra_item, (ViewGroup) rootView, false);

                        TextView s1_value = extras_item.findViewById(R.id.s1_loteria_value);
                        TextView s2_value = extras_item.findViewById(R.id.s2_loteria_value);

                        if (!pre_parts[0].isEmpty()) {
                            s1_value.setText(pre_parts[0]);
                        }

                        if (pre_parts.length > 1) {
                            if (!pre_parts[1].isEmpty()) {
                                s2_value.setText(pre_parts[1]);
                            }
                        }

                        contenedor_extras.addView(extras_item);
                    }
                    //endregion

                    //region Recolorear
                    LayerDrawable drawable = (LayerDrawable) H_content_layout.getBackground().mutate();
                    GradientDrawable shape2 = (GradientDrawable) drawable.findDrawableByLayerId(R.id.contentD);
                    shape2.setColor(getResources().getColor(R.color.loteria_jackpot));
                    //endregion

                    resultsContainer.addView(contentIteminflated);

                } else if (tipo.toLowerCase().contains("cuponazo")) {

                    // Uses the cuponazo layout with the refund row hidden. The extra winning
                    // coupons come from getAdic.
                    View contentIteminflated = inflater.inflate(R.layout.loteria_cuponazo_resultado, (ViewGroup) rootView, false);
                    contentIteminflated.setLayoutParams(layoutParams);
                    contentIteminflated.setPadding(0,18,0,16);

                    LoteriaWinner currentSorteo = results.get(i);

                    LinearLayout H_content_layout = contentIteminflated.findViewById(R.id.header_tabla_premios_loterias);
                    LinearLayout contenedor_numbers_left = contentIteminflated.findViewById(R.id.resultados_left);
                    LinearLayout contenedor_number_right = contentIteminflated.findViewById(R.id.resultados_right);

                    LinearLayout reintegro = contentIteminflated.findViewById(R.id.reintegro_layout);
                    reintegro.setVisibility(View.GONE);

                    ImageView magicIcon = contentIteminflated.findViewById(R.id.icono_sorteo);
                    // Icon and separator colour identify the type; the header colour is applied at
                    // the end of the branch.
                    magicIcon.setImageDrawable(getContext().getDrawable(2131231314));

                    TextView date = contentIteminflated.findViewById(R.id.fecha_sorteo);
                    TextView numero_value = contentIteminflated.findViewById(R.id.numero_value);
                    TextView serie_value = contentIteminflated.findViewById(R.id.serie_value);

                    View s1 = contentIteminflated.findViewById(R.id.line_separator);
                    s1.setBackgroundColor(getResources().getColor(R.color.loteria_cuponazo));

                    //region Items iteracion numbers
                    TextView name = contentIteminflated.findViewById(R.id.nombre_sorteo);
                    name.setText(getResources().getString(R.string.loteria_cuponazo));

                    LayoutInflater  inflaterCuadrante = LayoutInflater.from(getContext());
                    View contentIteminflatedCuadrante;
                    ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT ,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

                    // The main number and series fill the top row. The additional coupons go into
                    // two columns below.
                    date.setText(formatSplitDate(currentSorteo.getFecha()));
                    numero_value.setText(currentSorteo.getNumero());
                    serie_value.setText(currentSorteo.getSerie());

                    String cuponazo = currentSorteo.getAdic();

                    // Spaces are removed before splitting on "-". "12345678 - 87654321" becomes
                    // "12345678-87654321", which gives two entries.
                    String cleaned = cuponazo.replace(" ", "");
                    String[] parts = cleaned.split("-");

                    for (int j = 0 ; j < parts.length; j++) {

                        // An item view is inflated for every part, including empty ones, but only
                        // non-empty parts are attached.
                        contentIteminflatedCuadrante = inflaterCuadrante.inflate(R.layout.loteria_cuponazo_item, (ViewGroup) rootView, false);
                        contentIteminflatedCuadrante.setLayoutParams(layoutParams2);

                        TextView numero_value_cuponazo = contentIteminflatedCuadrante.findViewById(R.id.numero_value);
                        TextView serie_value_cuponazo = contentIteminflatedCuadrante.findViewById(R.id.serie_value);

                        String cp = parts[j];

                        if (cp.length() >= 5) {
                            numero_value_cuponazo.setText(cp.substring(0,5));
                            // For an entry of 8 characters, indexes 0–4 become the number and 5–7
                            // the series. Entries shorter than 5 characters keep the item layout's
                            // default text.
                            serie_value_cuponazo.setText(cp.substring(5));
                        }

                        // Columns alternate on the part's original index, and empty parts still
                        // advance it. In "a--b", "a" (index 0) and "b" (index 2) both go to the
                        // left column.
                        if (!cp.equals("")) {
                            if (j % 2 == 0) {
                                contenedor_numbers_left.addView(contentIteminflatedCuadrante);
                            } else {
                                contenedor_number_right.addView(contentIteminflatedCuadrante);
                            }
                        }
                    }
                    //endregion

                    //region Recolorear
                    LayerDrawable drawable = (LayerDrawable) H_content_layout.getBackground().mutate();
                    GradientDrawable shape2 = (GradientDrawable) drawable.findDrawableByLayerId(R.id.contentD);
                    shape2.setColor(getResources().getColor(R.color.loteria_cuponazo));
                    //endregion

                    resultsContainer.addView(contentIteminflated);

                } else if (tipo.toLowerCase().contains("super once")) {

                    // Reuses the general layout but hides both of its built-in containers. Numbers
                    // are instead laid out in new horizontal rows appended to the table content
                    // container.
                    View contentIteminflated = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) rootView, false);
                    contentIteminflated.setLayoutParams(layoutParams);
                    contentIteminflated.setPadding(0,18,0,16);

                    LoteriaWinner currentSorteo = results.get(i);

                    LinearLayout H_content_layout = contentIteminflated.findViewById(R.id.header_tabla_premios_loterias);

                    LinearLayout contenedor_numbers = contentIteminflated.findViewById(R.id.content_tabla_premios_loterias);

                    LinearLayout contenedor_quita = contentIteminflated.findViewById(R.id.lista_premios_loteria_item_numbers_container);
                    LinearLayout contenedor_extras = contentIteminflated.findViewById(R.id.lista_premios_loteria_item_extra_container);
                    contenedor_extras.setVisibility(View.GONE);
                    contenedor_quita.setVisibility(View.GONE);

                    TextView name = contentIteminflated.findViewById(R.id.nombre_sorteo);
                    name.setText(currentSorteo.getTipo());

                    View s1 = contentIteminflated.findViewById(R.id.line_separator);
                    s1.setBackgroundColor(getResources().getColor(R.color.loteria_superonce_line));

                    TextView date = contentIteminflated.findViewById(R.id.fecha_sorteo);

                    ImageView magicIcon = contentIteminflated.findViewById(R.id.icono_sorteo);
                    magicIcon.setImageDrawable(getContext().getDrawable(2131231533));

                    //region Items iteracion numbers
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT ,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

                    LayoutInflater  inflaterCuadrante = LayoutInflater.from(getContext());
                    View contentIteminflatedCuadrante;

                    date.setText(formatSplitDate(currentSorteo.getFecha()));

                    String numero_split = currentSorteo.getNumero();

                    // Numbers are comma-separated, and each one becomes a circled item in the
                    // current row.
                    String[] parts = numero_split.split(",");

                    if (parts != null && parts.length > 0) {

                        int items_rendered_total = 0;
                        int items_rendered_line = 0;

                        // Each row is a centred horizontal LinearLayout with 20 px side padding
                        // and 10 px vertical padding, rebuilt the same way after every flush.
                        LinearLayout superOnceContainerLine = new LinearLayout(getContext());
                        superOnceContainerLine.setOrientation(LinearLayout.HORIZONTAL);
                        superOnceContainerLine.setPadding(20,10,20,10);
                        superOnceContainerLine.setGravity(Gravity.CENTER_HORIZONTAL);
                        superOnceContainerLine.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

                        for (int j = 0 ; j < parts.length; j++){

                            contentIteminflatedCuadrante = inflaterCuadrante.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) rootView, false);

                            contentIteminflatedCuadrante.setLayoutParams(params);
                            contentIteminflatedCuadrante.setPadding(16,16,16,10);

                            TextView number = contentIteminflatedCuadrante.findViewById(R.id.resultado_loteria_circulo);
                            TextView star = contentIteminflatedCuadrante.findViewById(R.id.resultado_loteria_estrella);
                            star.setVisibility(View.GONE);

                            String number_value = parts[j];
                            number.setText(number_value);

                            GradientDrawable gradientDrawable = (GradientDrawable) number.getBackground();
                            gradientDrawable.setStroke(1, getResources().getColor(R.color.loteria_superonce_line));

                            superOnceContainerLine.addView(contentIteminflatedCuadrante);
                            items_rendered_total += 1;
                            items_rendered_line += 1;

                            // A row is flushed after five items or at the final number. Twenty
                            // numbers give four full rows, and twelve give rows of 5, 5 and 2. The
                            // fresh row created after the last flush is never attached.
                            if (items_rendered_line == 5 || items_rendered_total == parts.length) {
                                contenedor_numbers.addView(superOnceContainerLine);

                                superOnceContainerLine = new LinearLayout(getContext());
                                superOnceContainerLine.setOrientation(LinearLayout.HORIZONTAL);
                                superOnceContainerLine.setPadding(20,10,20,10);
                                superOnceContainerLine.setGravity(Gravity.CENTER_HORIZONTAL);
                                superOnceContainerLine.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
                                items_rendered_line = 0;
                            }
                        }
                    }
                    //endregion

                    //region Recolorear
                    LayerDrawable drawable = (LayerDrawable) H_content_layout.getBackground().mutate();
                    GradientDrawable shape2 = (GradientDrawable) drawable.findDrawableByLayerId(R.id.contentD);
                    shape2.setColor(getResources().getColor(R.color.loteria_superonce));
                    //endregion

                    resultsContainer.addView(contentIteminflated);

                } else if (tipo.toLowerCase().contains("semana")) {

                    // Shares the cuponazo layout and its two-column coupon logic. It sets its own
                    // name string, icon and colours, and formats the date with formatWeekdayDate
                    // instead of formatSplitDate.
                    View contentIteminflated = inflater.inflate(R.layout.loteria_cuponazo_resultado, (ViewGroup) rootView, false);
                    contentIteminflated.setLayoutParams(layoutParams);
                    contentIteminflated.setPadding(0,18,0,16);

                    LoteriaWinner currentSorteo = results.get(i);

                    LinearLayout H_content_layout = contentIteminflated.findViewById(R.id.header_tabla_premios_loterias);
                    LinearLayout contenedor_numbers_left = contentIteminflated.findViewById(R.id.resultados_left);
                    LinearLayout contenedor_number_right = contentIteminflated.findViewById(R.id.resultados_right);

                    LinearLayout reintegro = contentIteminflated.findViewById(R.id.reintegro_layout);
                    reintegro.setVisibility(View.GONE);

                    ImageView magicIcon = contentIteminflated.findViewById(R.id.icono_sorteo);
                    TextView date = contentIteminflated.findViewById(R.id.fecha_sorteo);
                    TextView numero_value = contentIteminflated.findViewById(R.id.numero_value);
                    TextView serie_value = contentIteminflated.findViewById(R.id.serie_value);

                    TextView name = contentIteminflated.findViewById(R.id.nombre_sorteo);
                    name.setText(getResources().getString(R.string.loteria_sueldazo));
                    magicIcon.setImageDrawable(getContext().getDrawable(2131231532));

                    LayoutInflater  inflaterCuadrante = LayoutInflater.from(getContext());
                    View contentIteminflatedCuadrante;
                    ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT ,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

                    View s1 = contentIteminflated.findViewById(R.id.line_separator);
                    s1.setBackgroundColor(getResources().getColor(R.color.loteria_sueldazo_finde_line));

                    date.setText(formatWeekdayDate(currentSorteo.getFecha()));
                    numero_value.setText(currentSorteo.getNumero());
                    serie_value.setText(currentSorteo.getSerie());

                    String cuponazo = currentSorteo.getAdic();

                    String cleaned = cuponazo.replace(" ", "");
                    // Same cleaning as the cuponazo branch: spaces are removed, then the string is
                    // split on "-" into coupon entries.
                    String[] parts = cleaned.split("-");

                    for (int k = 0 ; k < parts.length; k++){

                        contentIteminflatedCuadrante = inflaterCuadrante.inflate(R.layout.loteria_cuponazo_item, (ViewGroup) rootView, false);
                        contentIteminflatedCuadrante.setLayoutParams(layoutParams2);

                        TextView numero_value_cuponazo = contentIteminflatedCuadrante.findViewById(R.id.numero_value);
                        TextView serie_value_cuponazo = contentIteminflatedCuadrante.findViewById(R.id.serie_value);

                        String cp = parts[k];

                        // A six-character entry "123456" shows "12345" as the number and "6" as
                        // the series. An entry of exactly five characters gets an empty series.
                        if (cp.length() >= 5) {
                            numero_value_cuponazo.setText(cp.substring(0,5));
                            serie_value_cuponazo.setText(cp.substring(5));
                        }

                        // Even original indexes go to the left column and odd ones to the right.
                        // Empty entries are skipped without shifting the indexes of later entries.
                        if (!cp.isEmpty()) {
                            if (k % 2 == 0) {
                                contenedor_numbers_left.addView(contentIteminflatedCuadrante);
                            } else {
                                contenedor_number_right.addView(contentIteminflatedCuadrante);
                            }
                        }


                    }

                    //region Recolorear
                    LayerDrawable drawable = (LayerDrawable) H_content_layout.getBackground().mutate();
                    GradientDrawable shape2 = (GradientDrawable) drawable.findDrawableByLayerId(R.id.contentD);
                    shape2.setColor(getResources().getColor(R.color.loteria_sueldazo_finde));
                    //endregion

                    resultsContainer.addView(contentIteminflated);

                }
            }
        }

        //region * Once estamos listos mostramos anuncios/simple *
        if (adsPending) {
            // Tracking and banners are sent only after all cards have been added, so they follow
            // the rendered content.
            sendAdsPage();
            showAds();
        }

        // Set after the ad step, so a visibility change arriving later can re-send tracking and
        // banners.
        loaded = true;
        //endregion
    }

    /**
     * Recolorea el fondo de la cabecera de un sorteo
     */
    public void tintHeader(LinearLayout header, int colorRes) {
        ((GradientDrawable) ((LayerDrawable) header.getBackground().mutate()).findDrawableByLayerId(R.id.contentD))
                .setColor(getResources().getColor(colorRes));
    }

    public void showError(){
        // Shows errorView and passes the content and progress views in the other two positions,
        // the reverse of loadResults' first argument.
        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(getContext(), errorView, contentContainer, progressView);
    }

    /**
     * Toma las dos primeras partes de "EEEE, dd/MM/yyyy, ..." y las convierte a "EEEE, dd MMM yyyy"
     * con la primera letra en mayúscula
     */
    public static String formatSplitDate(String dateString) {
        String formattedDate = "";

        // For "weekday, dd/MM/yyyy, HH:mm", only the weekday and the date are rejoined. Everything
        // after the second separator is dropped.
        String[] parts = dateString.split(", ");
        String firstPart = parts[0];
        String secondPart = parts[1];
        String formato_split = firstPart + ", " + secondPart;

        // Define el formato de entrada
        SimpleDateFormat inputFormat = new SimpleDateFormat("EEEE, dd/MM/yyyy", Locale.getDefault());

        try {
            // Parsear la fecha desde el string de entrada
            Date date = inputFormat.parse(formato_split);

            // Crear un formatter para dar formato de salida ('EEEE, dd MMM yyyy' con capitalización)
            SimpleDateFormat outputFormat = new SimpleDateFormat("EEEE, dd MMM yyyy");

            // Asegurarse de que el día de la semana comienza con mayúscula
            formattedDate = outputFormat.format(date);
            // Only the first character is upper-cased, because the weekday name may be lower-case
            // in the default locale. A null result from a successful parse is not possible here.
            return formattedDate.substring(0, 1).toUpperCase() + formattedDate.substring(1);  // Capitalizar la fecha

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;

    }

    /**
     * Convierte "EEEE, dd/MM/yyyy" a "EEEE, dd MMM yyyy" con la primera letra en mayúscula
     */
    public static String formatWeekdayDate(String dateString) {
        String formattedDate = "";

        // Define el formato de entrada
        SimpleDateFormat inputFormat = new SimpleDateFormat("EEEE, dd/MM/yyyy", Locale.getDefault());

        try {
            // Parsear la fecha desde el string de entrada
            Date date = inputFormat.parse(dateString);

            // Crear un formatter para dar formato de salida ('EEEE, dd MMM yyyy' con capitalización)
            SimpleDateFormat outputFormat = new SimpleDateFormat("EEEE, dd MMM yyyy");

            // Asegurarse de que el día de la semana comienza con mayúscula
            formattedDate = outputFormat.format(date);
            return formattedDate.substring(0, 1).toUpperCase() + formattedDate.substring(1);  // Capitalizar la fecha

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;

    }

    /**
     * Convierte "yyyy/MM/dd HH:mm:ss" en la hora "HH:mm" seguida de "h" y la fecha "dd/MM/yyyy"
     */
    public static String[] splitDateTime(String dateString) {
        Date date = null;
        String timePart = "";
        String datePart = "";

        SimpleDateFormat formatDateTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        try {
            date = formatDateTime.parse(dateString);
            SimpleDateFormat fecha_format = new SimpleDateFormat("HH:mm");
            SimpleDateFormat fecha_format3 = new SimpleDateFormat("dd/MM/yyyy");

            timePart = fecha_format.format(date);
            datePart = fecha_format3.format(date);

            timePart += "h";

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return new String[]{timePart, datePart};
    }

    /**
     * Convierte "yyyyMMdd" a "EEEE, dd MMM yyyy" con la primera letra en mayúscula
     */
    public static String formatCompactDate(String dateString) {
        String formattedDate = "";

        // Define el formato de entrada (AAAAMMDD)
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

        try {
            // Parsear la fecha desde el string de entrada
            Date date = inputFormat.parse(dateString);

            // Crear un formatter para dar formato de salida ('EEEE, dd MMM yyyy' con capitalización)
            SimpleDateFormat outputFormat = new SimpleDateFormat("EEEE, dd MMM yyyy");

            // Asegurarse de que el día de la semana comienza con mayúscula
            formattedDate = outputFormat.format(date);
            return formattedDate.substring(0, 1).toUpperCase() + formattedDate.substring(1);  // Capitalizar la fecha

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    public static String extractBetweenParentheses(String input) {
        // Uses the first "(" and the first ")". "abc (xyz) def" gives "xyz". With no "(" the start
        // is 0, so the text runs from the beginning. A missing ")" or one that comes before "("
        // makes substring throw StringIndexOutOfBoundsException.
        int start = input.indexOf("(") + 1;
        int end = input.indexOf(")");

        // Extrae la subcadena entre los paréntesis
        return input.substring(start, end);
    }
    //endregion
}
