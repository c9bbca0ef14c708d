/*
 * Shows the latest result of one lottery game, chosen by the menu item in the fragment's
 * arguments. loadResults clears the section list, shows the progress view and fetches the item's
 * summary address through RemoteLoader. renderResult takes a parsed LoteriaGanador, branches on
 * its game id, and adds a result section, usually followed by a prize table, to sorteosLayout;
 * bindPrizes or bindEuromillones fill those tables. Two games start a second fetch by draw date
 * when the item lacks data. After rendering, resultsShown and userVisible decide whether
 * showPublicity and loadResultsFor send tracking and place banners for the game's slug.
 */
package unnamed;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Also acts as its own swipe-to-refresh listener, so a pull gesture goes through the same
 * loadResults path as the first load and rebuilds every section.
 */
public class LotteryDetailFragment extends AutoReloadAdsFragment implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    /**
     * Three state views: progress while loading, the container once a result is rendered, and the
     * error view. Their argument order in Utils.changeVisibility differs by state; keep that order
     * when adding a state.
     */
    public View progressView;
    public View errorView;
    public LinearLayout containerLayout;
    /**
     * Parent of every section renderResult builds. loadResults empties it before each fetch, so a
     * refresh does not stack old and new sections.
     */
    public LinearLayout sorteosLayout;
    /**
     * Kept because renderResult passes it as the parent for each inflate, which only supplies
     * layout params since attachToRoot is false. loadResultsFor also builds the banner controller
     * from it.
     */
    public View rootView;
    public LoteriaGanador currentResult = null;
    /**
     * Becomes true only at the end of renderResult. onVisibleToUser checks it, so a page that
     * becomes visible before any result arrives triggers no ads or banner replay.
     */
    public boolean resultsShown;
    /**
     * Read from the arguments only while still false, so once true it stays true across onCreate
     * calls on the same instance.
     */
    public boolean autoLoad;
    /**
     * Created lazily from rootView the first time loadResultsFor has a banner to place, then
     * reused for later banners and later visits.
     */
    public StickyBannerController adManager;
    public TextView titleView;
    /**
     * Holds the text after the first '=' of an XML summary address, as loadResults extracts it. It
     * is assigned in this class but not read here.
     */
    public String pageId;
    /**
     * Starts true, so a result rendered before any visibility callback still runs showPublicity
     * and loadResultsFor. onVisibleToUser then keeps it in step with getUserVisibleHint.
     */
    public boolean userVisible = true;

    public MenuItem2 menuItem;
    /**
     * Slug of the last banner request. onVisibleToUser replays it when the page is shown again, so
     * banners come back without a new fetch.
     */
    public String pendingQuery;

    /**
     * Prefix passed to AdManager.loadBanners together with the game slug and lotteriesSlug when
     * banners are requested.
     */
    public final String resultsPrefix = "resultados_";
    /**
     * Per-game slugs. renderResult picks one to identify the game's ad section; lotteriesSlug is
     * always passed as the general section next to it.
     */
    public final String nationalSlug = "loteria-nacional";
    public final String primitivaSlug = "primitiva";
    public final String euromillonesSlug = "euromillones";
    public final String bonolotoSlug = "bonoloto";
    public final String gordoSlug = "gordo";
    public final String quinigolSlug = "quinigol";
    public final String quintuplePlusSlug = "quintuple-plus";
    public final String cuponDiarioSlug = "cupon-diario";
    public final String cuponazoSlug = "cuponazo";
    public final String sueldazoSlug = "sueldazo-fin-de-semana";
    public final String eurojackpotSlug = "eurojackpot";
    public final String superOnceSlug = "super-once";
    public final String triplexSlug = "triplex";
    public final String lotteriesSlug = "loterias";

    /**
     * A pull-to-refresh repeats the whole load: it clears sections, shows progress and fetches
     * again. It does not reuse the current result.
     */
    @Override
    public final void onRefresh() {
        loadResults();
    }

    /**
     * Runs on every visibility change. Ads and the banner replay only happen once a result has
     * been shown, because the slug and tracking data come from rendering.
     */
    @Override
    public final void onVisibleToUser() {
        // Caches the platform's visibility hint so renderResult, which may run later from a
        // network callback, knows whether to trigger ads.
        userVisible = getUserVisibleHint();
        if(userVisible && resultsShown){
            // Clearing the tracked flag lets showPublicity send its tracking event again on each
            // return to the page, instead of once per fragment.
            setAnalyticTracked(false);
            showPublicity();
            // Replays the banners for the slug stored by the last loadResultsFor call.
            // TextUtils.isEmpty treats null as empty, so a blank slug is skipped too.
            if(pendingQuery != null &&
                    !TextUtils.isEmpty(pendingQuery)){

                loadResultsFor(pendingQuery);
            }
        }
    }

    /**
     * Without a context the views cannot be touched, so a detached fragment stops here. Otherwise
     * child fragments are told they are visible first, then results are reloaded from the network.
     */
    @Override
    public final void notifyChildrenVisible() {
        if(getContext() == null) {
            return;
        }
        dispatchVisibleToChildren();
        loadResults();
    }

    /**
     * Sends one page-view tracking event and sets up page ads, at most once until the tracked flag
     * is cleared again, for example by onVisibleToUser.
     */
    public final void showPublicity(){
        // The flag is set before any work, so a second call during the same visit returns at once
        // even if the ad setup below fails.
        if(getActivity() != null && !getAnalyticTracked()){
            setAnalyticTracked(true);
            if(getActivity() != null && menuItem != null) {
                String homeUrl = "https://www.newspaper.example";
                // The ad setup takes the menu item's hint when it is non-empty, otherwise the
                // fixed home address declared just above.
                AdManager.getInstance().setupAds(getActivity(), menuItem.key, menuItem.screen, (!TextUtils.isEmpty(menuItem.hint) ? menuItem.hint : homeUrl));
            }
            // The tracking sections come from the menu item; a null result skips the event
            // entirely, while the ad setup above has already run.
            String [] slots = StringUtils3.getTrackingSections(menuItem);
            if(slots != null && getContext() != null){
                // Title and label are built from the menu item's label, then both go through
                // cleanText with true. For a label "Bonoloto" the raw title is "Loterias -
                // Bonoloto" and the raw label is "loterias|Bonoloto|".
                String raw_title = "Loterias - " + menuItem.label;
                String formated_title = com.gi.elmundo.main.utils.Utils.cleanText(raw_title, true);
                String label = "loterias|" + menuItem.label + "|";
                String formatted_label = com.gi.elmundo.main.utils.Utils.cleanText(label, true);
                String articleUrl = AppUtils5.getArticleUrl(menuItem);
                HashMap<String, String> metricsMap = new HashMap<String, String>();

                // The consent helper's answer is turned into one of two fixed texts under the
                // "be_page_publi" key, so the tracker receives the ad-consent state with the page
                // view.
                boolean consent_denied = DidomiConsentHelper.hasDisabledConsent(getContext());
                String consentFlag = consent_denied ? "sin publi - consent denied" : "con publi - consent accept";
                metricsMap.put("be_page_publi", consentFlag);
                // The positional arguments must keep this order; the cleaned title, the cleaned
                // label, the article address and the metrics map built above are the only values
                // derived here.
                AppUtils5.sendEventToTrackers(getContext(), slots, null, formated_title, formatted_label, "imagenes", "directorio", null, null, null, null, "", null, null, true, true, false, articleUrl, metricsMap);
            }
        }
    }

    /**
     * Takes the menu item and the auto-load flag from the arguments. The menu item is needed by
     * loadResults, which reads its summary, and by the tracking code.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null){
            menuItem = args.getParcelable("arg_menu_item");
            // Reading position dereferences menuItem, so "arg_menu_item" must be present whenever
            // there are arguments.
            int originMasterPos = menuItem.position;
            // Only a false value is overwritten, so an earlier true is not reset by arguments that
            // say false.
            if(!autoLoad) {
                autoLoad = args.getBoolean("arg_auto_load");
            }
        }
    }

    /**
     * Inflates the detail layout without attaching it, and caches the views that the load, render
     * and error paths toggle or fill later.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_loteria_detalle, container, false);
        errorView = rootView.findViewById(R.id.fragment_loterias_error);
        progressView = rootView.findViewById(R.id.fragment_loterias_progress);
        containerLayout = rootView.findViewById(R.id.fragment_container);
        sorteosLayout = rootView.findViewById(R.id.sorteos_content);
        titleView = rootView.findViewById(R.id.nombre_sorteo);

        UEBannerView uebannerView = rootView.findViewById(R.id.bannerview);

        return rootView;
    }

    /**
     * The first load waits until the views exist, because loadResults changes the visibility of
     * progressView and clears sorteosLayout.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadResults();
    }

    /**
     * Starts one fetch for the menu item's summary address, choosing the handler by whether the
     * address names an XML feed. The rendering happens later, outside this method.
     */
    public final void loadResults() {
        // A detached fragment has no context for the loader or for visibility changes, so nothing
        // is fetched.
        if(getContext() == null){
            return;
        }
        // Called with progressView first to enter the loading state; renderResult and
        // showErrorState use the same call with the content view or the error view first.
        Utils.changeVisibility(getContext(), progressView, containerLayout, errorView);
        if (sorteosLayout != null) {
            sorteosLayout.removeAllViews();
        }
        // The summary must be non-null, since contains is called on it directly.
        String url = menuItem.summary;
        if(url.contains(".xml")){
            // XML feeds carry the page id as the value of the query parameter
            int position = url.indexOf("?");
            // Precondition: an XML summary must contain '?', because indexOf would give -1 and
            // substring rejects a negative index. For "feed.xml?id=42" the query part is "?id=42"
            // and the base "feed.xml".
            String urlParams = url.substring(position);
            String finalUrl = url.substring(0, position);
            int index = urlParams.indexOf("=");
            // The pre-increment moves past '=' before slicing, so "?id=42" yields "42". Everything
            // after the first '=' is kept, so "?id=42&x=1" yields "42&x=1".
            pageId = urlParams.substring(++index);
            // Only the base address without its query string is fetched here; other summaries are
            // fetched whole with a different handler.
            RemoteLoader.Companion.getInstance(getContext()).fetch(finalUrl, true, new SwitchHandler(25, this));
        } else {
            RemoteLoader.Companion.getInstance(getContext()).fetch(url, true, new MultiTypeHolder2(15, this));
        }
    }

    /**
     * Stores the slug for later replay, asks AdManager for the banners of that game section, and
     * hands each banner to the sticky banner controller.
     */
    public final void loadResultsFor(String slug) {
        pendingQuery = slug;
        // The request combines the results prefix, the game slug and the general lotteries section
        // with the fixed home address. An empty slug is passed through unchanged.
        ArrayList<AdSlotConfig> bannerItems = AdManager.getInstance().loadBanners(getContext(), resultsPrefix, slug, lotteriesSlug, "https://www.newspaper.example");
        // With no banners nothing is created or shown, and adManager stays as it was.
        if(bannerItems.size() > 0){
            for (AdSlotConfig item :
                    bannerItems) {
                // The field is created on first use, so the later null checks in the same loop
                // find it set and reuse one controller for every banner.
                if(adManager == null){
                    adManager = StickyBannerController.create(rootView);
                }
                // Each banner is passed alone as a one-element list, so selectBottomBanner and
                // showBanner run once per banner in list order.
                ArrayList<AdSlotConfig> bannerList = new ArrayList<>();
                bannerList.add(item);
                // The local variable shadows the field. It is reloaded from the field before
                // showBanner, so both calls use the same controller.
                StickyBannerController adManager = this.adManager;
                if(adManager == null){
                    adManager = StickyBannerController.create(rootView);
                    this.adManager = adManager;
                }
                adManager.selectBottomBanner(bannerList);
                adManager = this.adManager;
                if(adManager == null){
                    adManager = StickyBannerController.create(rootView);
                    this.adManager = adManager;
                }
                adManager.showBanner();
            }
        }
    }

    /**
     * Builds the views for one result. The steps are: pick the layouts and parsing rules by game
     * id, add the sections to sorteosLayout, trigger ads when visible, switch to the content state
     * and mark results as shown. An unknown game id adds nothing but still runs the closing steps
     * with an empty slug.
     */
    @SuppressLint({"InflateParams", "SetTextI18n", "NewApi", "UseCompatLoadingForDrawables"})
    public final void renderResult(LoteriaGanador item) {
        // Guards against a callback that arrives after the fragment was detached, since inflating
        // and reading resources need a context.
        if(getContext() == null){
            return;
        }
        // Shared by every section added to sorteosLayout: full width, height wrapping the content.
        // Number circles use their own wrap-content params.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        LayoutInflater factory = LayoutInflater.from(getContext());

        String gameId = item.getGameId();
        // Stays empty when no branch assigns it: an unknown game id, or the LNAC case that starts
        // a second fetch. loadResultsFor then receives "".
        String slug = "";
        switch (gameId){
            // BONO: circles for plain numbers. Entries with parentheses carry a one-letter key
            // before '(' and feed the complementario and reintegro row. A prize table follows.
            case "BONO":
                // Inflated with attachToRoot false, so rootView only lends its layout params; both
                // views join sorteosLayout at the end of the branch.
                View bonolotoOutletLayout = factory.inflate(R.layout.loteria_general_resultado, (ViewGroup)rootView, false);
                View bonolotoPremiosLayout = factory.inflate(R.layout.loteria_general_premios, (ViewGroup)rootView, false);
                bonolotoOutletLayout.setLayoutParams(params);
                bonolotoOutletLayout.setPadding(0,0,0,0);
                bonolotoPremiosLayout.setLayoutParams(params);
                bonolotoPremiosLayout.setPadding(0,0,0,0);

                // Sets the fragment-wide title. The section's own name label is hidden further
                // down so the game name is not shown twice.
                titleView.setText(getResources().getString(R.string.loteria_bonoloto));

                LinearLayout bonolotoHeader = bonolotoOutletLayout.findViewById(R.id.header_tabla_premios_loterias);
                LinearLayout bolonotoMainContent = bonolotoOutletLayout.findViewById(R.id.content_tabla_premios_loterias);

                ViewGroup bonolotoNumbers = bonolotoOutletLayout.findViewById(R.id.lista_premios_loteria_item_numbers_container);
                ViewGroup bonolotoNumbersExtra = bonolotoOutletLayout.findViewById(R.id.lista_premios_loteria_item_extra_container);

                TextView bonolotoDate = bonolotoOutletLayout.findViewById(R.id.fecha_sorteo);
                ImageView bonolotoIcon = bonolotoOutletLayout.findViewById(R.id.icono_sorteo);
                ImageView bonolotoBg = bonolotoOutletLayout.findViewById(R.id.img_bg);
                Drawable bonolotoBgDrawable = getResources().getDrawable(R.drawable.ic_bonoloto_bg);
                bonolotoBg.setImageDrawable(bonolotoBgDrawable);
                Drawable drawable = getResources().getDrawable(R.drawable.ic_bonoloto);
                bonolotoIcon.setImageDrawable(drawable);
                // In the dark theme the game icon is tinted with the white text color so it stays
                // readable on the dark background.
                if(Utils.isDarkTheme(getContext())){
                    int colorDrawable = getContext().getResources().getColor(R.color.white_txt);
                    ColorStateList colorStateList = ColorStateList.valueOf(colorDrawable);
                    bonolotoIcon.setImageTintList(colorStateList);
                }


                View bonolotoHeaderBorder = bonolotoOutletLayout.findViewById(R.id.line_separator);
                bonolotoHeaderBorder.setBackgroundColor(getResources().getColor(R.color.loteria_bonoloto_line));

                TextView bonolotoSorteoName = bonolotoOutletLayout.findViewById(R.id.nombre_sorteo);
                bonolotoSorteoName.setVisibility(View.GONE);

                ViewGroup.LayoutParams bonolotoItemParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                LayoutInflater bonolotoFactory = LayoutInflater.from(getContext());

                // The draw date arrives as yyyyMMdd and is shown as a long, capitalised weekday
                // date; a date that fails to parse shows as empty.
                bonolotoDate.setText(formatCompactDate(item.getFechaSorteo()));
                bonolotoDate.setGravity(Gravity.CENTER_VERTICAL);
                String resultsString = item.getCombinacionPremio();
                if(resultsString != null){
                    // Spaces are removed before splitting on '-'. For example, "05 - 12 - 23 - 34
                    // - 41 - 49 - C(17) - R(3)" gives eight entries: six circles plus the values
                    // 17 and 3.
                    String [] bonolotArray = resultsString.replace(" ", "").split("-");

                    String bonolotoReintegro = "";
                    String bonolotoComplementario = "";

                    for (int i = 0; i < bonolotArray.length; ++i){
                        View resultado = bonolotoFactory.inflate(R.layout.loteria_general_resultado_item, (ViewGroup)rootView, false);

                        resultado.setLayoutParams(bonolotoItemParams);
                        resultado.setPadding(16, 16, 16, 10);
                        TextView line = resultado.findViewById(R.id.resultado_loteria_circulo);
                        TextView star = resultado.findViewById(R.id.resultado_loteria_estrella);

                        String resultString = bonolotArray[i];
                        // Entries without '(' are shown as numbers. Those with '(' are never added
                        // as circles, only read for their value.
                        if(!resultString.contains("(")){
                            line.setText(resultString);
                            // The circle's background must be a GradientDrawable for this cast.
                            // Its 1-pixel stroke takes the game's line color.
                            GradientDrawable gdDefault = (GradientDrawable) line.getBackground();
                            gdDefault.setStroke(1, getResources().getColor(R.color.loteria_bonoloto_line));
                            bonolotoNumbers.addView(resultado);
                        } else {
                            // Takes the text between the first '(' and the first ')', so "C(17)"
                            // gives "17"; an entry with '(' but no ')' would make substring fail.
                            String bonolotoValue = resultString.substring(resultString.indexOf("(") + 1, resultString.indexOf(")"));
                            // The key is the single character just before '(', in lower case. An
                            // entry that starts with '(' gets an empty key and matches no case.
                            String bonolotoPremioKey = resultString.indexOf("(") > 0 ? resultString.substring(resultString.indexOf("(") - 1, resultString.indexOf("(")).toLowerCase() : "";
                            switch (bonolotoPremioKey){
                                case "c":
                                    bonolotoComplementario = bonolotoValue;
                                    break;
                                case "r":
                                    bonolotoReintegro = bonolotoValue;
                                default:
                                    break;
                            }
                        }
                        // The star view is hidden in every item, since this game has no stars.
                        star.setVisibility(View.GONE);

                    }

                    // The extra row appears only when a reintegro was found. The complementario
                    // shows whatever was parsed, which may be empty, and the joker row is hidden.
                    if(!bonolotoReintegro.isEmpty()){
                        View bonolotoPremiosExtra = bonolotoFactory.inflate(R.layout.loteria_primitiva_premio_extra_item, (ViewGroup)rootView, false);
                        TextView bonolotoComplementarioValue = bonolotoPremiosExtra.findViewById(R.id.complementario_loteria_value);
                        TextView bonolotoReintegroValue = bonolotoPremiosExtra.findViewById(R.id.reintegro_loteria_value);
                        LinearLayout bonolotoJokerLayout = bonolotoPremiosExtra.findViewById(R.id.joker_loteria_layout);
                        bonolotoComplementarioValue.setText(bonolotoComplementario);
                        bonolotoReintegroValue.setText(bonolotoReintegro);
                        bonolotoJokerLayout.setVisibility(View.GONE);
                        bonolotoNumbersExtra.addView(bonolotoPremiosExtra);
                    }

                }


                // Header tint and prize table come last; bindPrizes hides the table's content when
                // the item has no prize breakdown.
                setHeaderColor(bonolotoHeader, R.color.loteria_bonoloto);
                bindPrizes(bonolotoPremiosLayout, item);

                // The result section is added before the prize section, which gives their
                // on-screen order.
                sorteosLayout.addView(bonolotoOutletLayout);
                sorteosLayout.addView(bonolotoPremiosLayout);
                slug = bonolotoSlug;
                break;
            // ELGR: every '-' entry becomes a circle. The last entry may have the reintegro
            // attached to the final number, and it is split off first.
            case "ELGR":
                View elGordoOutletLayout = factory.inflate(R.layout.loteria_general_resultado, (ViewGroup)rootView, false);
                View elGordoPremiosLayout = factory.inflate(R.layout.loteria_general_premios, (ViewGroup)rootView, false);
                elGordoOutletLayout.setLayoutParams(params);
                elGordoOutletLayout.setPadding(0,0,0,0);
                elGordoPremiosLayout.setLayoutParams(params);
                elGordoPremiosLayout.setPadding(0,0,0,0);

                titleView.setText(getResources().getString(R.string.loteria_gordo_primitiva));

                LinearLayout elGordoHeader = elGordoOutletLayout.findViewById(R.id.header_tabla_premios_loterias);
                LinearLayout elGordMainContent = elGordoOutletLayout.findViewById(R.id.content_tabla_premios_loterias);

                ViewGroup gordoNumbers = elGordoOutletLayout.findViewById(R.id.lista_premios_loteria_item_numbers_container);
                ViewGroup gordoNumbersExtra = elGordoOutletLayout.findViewById(R.id.lista_premios_loteria_item_extra_container);

                TextView gordoDate = elGordoOutletLayout.findViewById(R.id.fecha_sorteo);
                ImageView gordoIcon = elGordoOutletLayout.findViewById(R.id.icono_sorteo);
                ImageView gordoBg = elGordoOutletLayout.findViewById(R.id.img_bg);
                Drawable gordoPrimitivaDrawable = getResources().getDrawable(R.drawable.ic_gordo_primitiva);
                gordoIcon.setImageDrawable(gordoPrimitivaDrawable);
                if(Utils.isDarkTheme(getContext())){
                    int colorDrawable = getContext().getResources().getColor(R.color.white_txt);
                    ColorStateList colorStateList = ColorStateList.valueOf(colorDrawable);
                    gordoIcon.setImageTintList(colorStateList);
                }


                View elGordoHeaderBorder = elGordoOutletLayout.findViewById(R.id.line_separator);
                elGordoHeaderBorder.setBackgroundColor(getResources().getColor(R.color.loteria_gordo_primitiva_line));

                TextView gordoSorteoName = elGordoOutletLayout.findViewById(R.id.nombre_sorteo);
                gordoSorteoName.setVisibility(View.GONE);

                ViewGroup.LayoutParams gordoItemParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                LayoutInflater gordoFactory = LayoutInflater.from(getContext());

                gordoDate.setText(formatCompactDate(item.getFechaSorteo()));
                gordoDate.setGravity(Gravity.CENTER_VERTICAL);
                String gordResults = item.getCombinacionPremio();
                if(gordResults != null){
                    String [] gordoArray = gordResults.replace(" ", "").split("-");
                    String gordoReintegro = "";
                    // split always returns at least one element, so the last index is valid even
                    // for an empty combination.
                    int counter = gordoArray.length -1;

                    String lastItem = gordoArray[counter];
                    if(!lastItem.isEmpty() && lastItem.toLowerCase().contains("r")){
                        // The last entry carries the reintegro, e.g. "NN R(N)"
                        int reintegroIndex = lastItem.toLowerCase().indexOf("r");
                        // For a last entry "54R(7)" the 'r' is at index 2, so the reintegro part
                        // is "R(7)", its value "7", and the entry shown as a circle becomes "54".
                        String reintegroParsed = lastItem.substring(reintegroIndex);
                        String combinacionParsed = lastItem.substring(0, reintegroIndex);
                        gordoReintegro = extractParenthesized(reintegroParsed);
                        gordoArray[counter] = combinacionParsed;
                    }


                    for (int i = 0; i < gordoArray.length; ++i){
                        View resultado = gordoFactory.inflate(R.layout.loteria_general_resultado_item, (ViewGroup)rootView, false);

                        resultado.setLayoutParams(gordoItemParams);
                        resultado.setPadding(16, 16, 16, 10);
                        TextView line = resultado.findViewById(R.id.resultado_loteria_circulo);
                        TextView star = resultado.findViewById(R.id.resultado_loteria_estrella);
                        line.setText(gordoArray[i]);
                        GradientDrawable gdDefault = (GradientDrawable) line.getBackground();
                        gdDefault.setStroke(1, getResources().getColor(R.color.loteria_gordo_primitiva_line));
                        gordoNumbers.addView(resultado);

                        star.setVisibility(View.GONE);
                    }

                    // Only the reintegro is shown in the extra row; the complementario and joker
                    // rows are hidden for this game.
                    if(!gordoReintegro.isEmpty()){
                        View gordoPremiosExtra = gordoFactory.inflate(R.layout.loteria_primitiva_premio_extra_item, (ViewGroup) rootView, false);
                        LinearLayout gordoComplementarioLayout = gordoPremiosExtra.findViewById(R.id.complementario_loteria_layout);
                        TextView gordoReintegroValue = gordoPremiosExtra.findViewById(R.id.reintegro_loteria_value);
                        LinearLayout gordoLayoutJoker = gordoPremiosExtra.findViewById(R.id.joker_loteria_layout);
                        gordoLayoutJoker.setVisibility(View.GONE);
                        gordoComplementarioLayout.setVisibility(View.GONE);
                        gordoReintegroValue.setText(gordoReintegro);
                        gordoNumbersExtra.addView(gordoPremiosExtra);
                    }

                }

                setHeaderColor(elGordoHeader, R.color.loteria_gordo_primitiva);
                bindPrizes(elGordoPremiosLayout, item);

                sorteosLayout.addView(elGordoOutletLayout);
                sorteosLayout.addView(elGordoPremiosLayout);
                slug = gordoSlug;
                break;
            // EMIL: the result is drawn only when the item has at least one of the two extra
            // draws. Otherwise the same date is fetched again with the game id and nothing is
            // added now.
            case "EMIL":
                Object millonEuromillones = item.getMillonEuromillones();
                Object lluviaEuromillones = item.getLluviaEuromillones();
                if(millonEuromillones == null && lluviaEuromillones == null){
                    String gameIdParam = "game_id=EMIL";
                    String fechaParam = "fecha_sorteo=";
                    // The draw date is turned from yyyy-MM-dd HH:mm:ss into yyyyMMdd for the
                    // query; an empty or unparsable date leaves the parameter empty.
                    String fecha = toCompactDate(item.getFechaSorteo());
                    String params_url = "https://www.loteriasyapuestas.es/servicios/fecha2?" + gameIdParam + "&" + fechaParam + fecha;
                    // The closing steps of renderResult still run after this fetch starts, so the
                    // content state is shown and the slug below is used for ads even though no
                    // section was added.
                    RemoteLoader.Companion.getInstance(getContext()).fetch(params_url, true, new SwitchHandler(28, this));
                } else {
                    titleView.setText(getResources().getString(R.string.loteria_euromillon));
                    View euromillonesResultadoLayout = factory.inflate(R.layout.loteria_euromillon_resultado, (ViewGroup)rootView, false);
                    View euromillonesPremiosLayout = factory.inflate(R.layout.loteria_euromillones_premios, (ViewGroup)rootView, false);

                    euromillonesResultadoLayout.setLayoutParams(params);
                    // Unlike the general layouts, this result section keeps 16 pixels of top
                    // padding and 6 of bottom padding.
                    euromillonesResultadoLayout.setPadding(0,16,0,6);

                    euromillonesPremiosLayout.setLayoutParams(params);
                    euromillonesPremiosLayout.setPadding(0,0,0,0);
                    // The numbers, stars, extra draws and prize table are filled in
                    // bindEuromillones, which also tints both headers.
                    bindEuromillones(euromillonesResultadoLayout, euromillonesPremiosLayout, item);

                    sorteosLayout.addView(euromillonesResultadoLayout);
                    sorteosLayout.addView(euromillonesPremiosLayout);
                }

                slug = euromillonesSlug;
                break;
            // LAPR: like ELGR, but the last entry may carry both a complementario (C) and a
            // reintegro (R), in either order. A joker value is also shown.
            case "LAPR":
                View laPrimitivaOutletLayout = factory.inflate(R.layout.loteria_general_resultado, (ViewGroup)rootView, false);
                View laPrimitiva_premiosLayout = factory.inflate(R.layout.loteria_general_premios, (ViewGroup)rootView, false);
                laPrimitivaOutletLayout.setLayoutParams(params);
                laPrimitivaOutletLayout.setPadding(0,0,0,0);
                laPrimitiva_premiosLayout.setLayoutParams(params);
                laPrimitiva_premiosLayout.setPadding(0,0,0,0);

                titleView.setText(getResources().getString(R.string.loteria_primitiva));

                LinearLayout laPrimitivaHeader = laPrimitivaOutletLayout.findViewById(R.id.header_tabla_premios_loterias);

                ViewGroup laPrimitivaNumbers = laPrimitivaOutletLayout.findViewById(R.id.lista_premios_loteria_item_numbers_container);
                ViewGroup laPrimitivaNumbersExtra = laPrimitivaOutletLayout.findViewById(R.id.lista_premios_loteria_item_extra_container);
                ImageView gordoBgIcon = laPrimitivaOutletLayout.findViewById(R.id.img_bg);
                Drawable gordobg = getResources().getDrawable(R.drawable.ic_primitiva_bg);
                gordoBgIcon.setImageDrawable(gordobg);

                TextView laPrimitivaDate = laPrimitivaOutletLayout.findViewById(R.id.fecha_sorteo);
                ImageView laPrimitivaIcon = laPrimitivaOutletLayout.findViewById(R.id.icono_sorteo);
                Drawable laPrimitivaPrimitivaDrawable = getResources().getDrawable(R.drawable.ic_la_primitiva);
                laPrimitivaIcon.setImageDrawable(laPrimitivaPrimitivaDrawable);
                if(Utils.isDarkTheme(getContext())){
                    int colorDrawable = getContext().getResources().getColor(R.color.white_txt);
                    ColorStateList colorStateList = ColorStateList.valueOf(colorDrawable);
                    laPrimitivaIcon.setImageTintList(colorStateList);
                }


                View laPrimitivaHeaderBorder = laPrimitivaOutletLayout.findViewById(R.id.line_separator);
                laPrimitivaHeaderBorder.setBackgroundColor(getResources().getColor(R.color.loteria_primitiva_line));

                TextView laPrimitivaSorteoName = laPrimitivaOutletLayout.findViewById(R.id.nombre_sorteo);
                laPrimitivaSorteoName.setVisibility(View.GONE);

                ViewGroup.LayoutParams laPrimitivaItemParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                LayoutInflater laPrimitivaFactory = LayoutInflater.from(getContext());

                laPrimitivaDate.setText(formatCompactDate(item.getFechaSorteo()));
                laPrimitivaDate.setGravity(Gravity.CENTER_VERTICAL);
                String laPrimitivaResultsString = item.getCombinacionPremio();
                if(laPrimitivaResultsString != null){
                    String [] laPrimitivaArray = laPrimitivaResultsString.replace(" ", "").split("-");
                    String laPrimitivaReintegro = "";
                    String laPrimitivaComplementario = "";
                    int counterPrimitiva = laPrimitivaArray.length -1;

                    String lastPrimitivaItem = laPrimitivaArray[counterPrimitiva];
                    // The split below expects both letters in the last entry. A lower-case search
                    // finds either letter in upper or lower case.
                    if(!lastPrimitivaItem.isEmpty() && (lastPrimitivaItem.toLowerCase().contains("c") || lastPrimitivaItem.toLowerCase().contains("r"))) {

                        int complementarioIndex = lastPrimitivaItem.toLowerCase().indexOf("c");
                        int reintegroIndex = lastPrimitivaItem.toLowerCase().indexOf("r");
                        String combinacionParsed = "";
                        String reintegroParsed = "";
                        String complementarioParsed = "";
                        // For "49C(17)R(3)" the c is at 2 and the r at 6, so the number is "49",
                        // the complementario "C(17)" and the reintegro "R(3)". "49R(3)C(17)" takes
                        // the else branch and gives the same values.
                        if(complementarioIndex < reintegroIndex){
                            combinacionParsed = lastPrimitivaItem.substring(0, complementarioIndex);
                            complementarioParsed = lastPrimitivaItem.substring(complementarioIndex, reintegroIndex);
                            reintegroParsed = lastPrimitivaItem.substring(reintegroIndex);
                        } else {
                            combinacionParsed = lastPrimitivaItem.substring(0, reintegroIndex);
                            reintegroParsed = lastPrimitivaItem.substring(reintegroIndex, complementarioIndex);
                            complementarioParsed = lastPrimitivaItem.substring(complementarioIndex);
                        }

                        laPrimitivaReintegro = extractParenthesized(reintegroParsed);
                        laPrimitivaComplementario = extractParenthesized(complementarioParsed);

                        // The last slot is replaced by its number alone, so the loop below draws
                        // only plain numbers.
                        laPrimitivaArray[counterPrimitiva] = combinacionParsed;
                    }



                    for (int i = 0; i < laPrimitivaArray.length; ++i){
                        View resultado = laPrimitivaFactory.inflate(R.layout.loteria_general_resultado_item, (ViewGroup)rootView, false);

                        resultado.setLayoutParams(laPrimitivaItemParams);
                        resultado.setPadding(16, 16, 16, 10);
                        TextView line = resultado.findViewById(R.id.resultado_loteria_circulo);
                        TextView star = resultado.findViewById(R.id.resultado_loteria_estrella);
                        String urgh = laPrimitivaArray[i];
                        // One leading zero is dropped, so "07" shows as "7" and "00" as "0". Each
                        // entry needs at least one character for substring(0, 1).
                        if(urgh.substring(0, 1).equals("0")) urgh = urgh.substring(1);
                        line.setText(urgh);
                        GradientDrawable gdDefault = (GradientDrawable) line.getBackground();
                        gdDefault.setStroke(1, getResources().getColor(R.color.loteria_primitiva_line));
                        laPrimitivaNumbers.addView(resultado);

                        star.setVisibility(View.GONE);
                    }

                    // The extra row appears only with a reintegro. It also shows the joker
                    // combination, so getJocker must return an object whenever a reintegro is
                    // present.
                    if(!laPrimitivaReintegro.isEmpty()){
                        View primitivaPremiosExtra = laPrimitivaFactory.inflate(R.layout.loteria_primitiva_premio_extra_item, (ViewGroup)rootView, false);
                        TextView laPrimitivaComplementarioValue = primitivaPremiosExtra.findViewById(R.id.complementario_loteria_value);
                        TextView laPrimitivaReintegroValue = primitivaPremiosExtra.findViewById(R.id.reintegro_loteria_value);
                        TextView laPrimitivaJokerValue = primitivaPremiosExtra.findViewById(R.id.joker_loteria_value);
                        laPrimitivaComplementarioValue.setText(laPrimitivaComplementario);
                        laPrimitivaReintegroValue.setText(laPrimitivaReintegro);
                        laPrimitivaJokerValue.setText(item.getJocker().getCombinacion());
                        laPrimitivaNumbersExtra.addView(primitivaPremiosExtra);
                    }

                }

                setHeaderColor(laPrimitivaHeader, R.color.loteria_primitiva);
                bindPrizes(laPrimitiva_premiosLayout, item);

                sorteosLayout.addView(laPrimitivaOutletLayout);
                sorteosLayout.addView(laPrimitiva_premiosLayout);
                slug = primitivaSlug;
                break;
            // LAQU: no number circles. Each match gets a row in the section's content. Matches
            // whose signo contains '-' use the score-style row, the others the 1-X-2 row, and rows
            // are separated by thin lines.
            case "LAQU":
                View laQuinielaOutletLayout = factory.inflate(R.layout.loteria_general_resultado, (ViewGroup)rootView, false);
                View laQuinielaPremiosLayout = factory.inflate(R.layout.loteria_general_premios, (ViewGroup)rootView, false);
                laQuinielaOutletLayout.setLayoutParams(params);
                laQuinielaOutletLayout.setPadding(0,0,0,0);
                laQuinielaPremiosLayout.setLayoutParams(params);
                laQuinielaPremiosLayout.setPadding(0,0,0,0);

                titleView.setText(getResources().getString(R.string.loteria_quiniela));

                LinearLayout laQuinielaHeader = laQuinielaOutletLayout.findViewById(R.id.header_tabla_premios_loterias);
                LinearLayout laQuinielaGeneralContent = laQuinielaOutletLayout.findViewById(R.id.content_tabla_premios_loterias);

                View laQuinielaNumbers = laQuinielaOutletLayout.findViewById(R.id.lista_premios_loteria_item_numbers_container);
                View laQuinielaNumbersExtra = laQuinielaOutletLayout.findViewById(R.id.lista_premios_loteria_item_extra_container);
                ImageView gordoQuinielaBgIcon = laQuinielaOutletLayout.findViewById(R.id.img_bg);
                Drawable gordoQuinielabg = getContext().getDrawable(R.drawable.ic_quiniela_bg);
                gordoQuinielaBgIcon.setImageDrawable(gordoQuinielabg);
                gordoQuinielaBgIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Both number containers are hidden because this game shows matches instead of
                // drawn numbers.
                laQuinielaNumbers.setVisibility(View.GONE);
                laQuinielaNumbersExtra.setVisibility(View.GONE);
                laQuinielaGeneralContent.setPadding(0,0,0,0);

                TextView laQuinielaSorteoName = laQuinielaOutletLayout.findViewById(R.id.nombre_sorteo);
                laQuinielaSorteoName.setVisibility(View.GONE);

                View laQuinielaHeaderBorder = laQuinielaOutletLayout.findViewById(R.id.line_separator);
                laQuinielaHeaderBorder.setBackgroundColor(getResources().getColor(R.color.loteria_quiniela_line));

                TextView quinielaDate = laQuinielaOutletLayout.findViewById(R.id.fecha_sorteo);
                quinielaDate.setText(formatCompactDate(item.getFechaSorteo()));
                quinielaDate.setGravity(Gravity.CENTER_VERTICAL);
                ImageView quinielaIcon = laQuinielaOutletLayout.findViewById(R.id.icono_sorteo);
                quinielaIcon.setImageDrawable(getContext().getDrawable(R.drawable.ic_quiniela));
                if(Utils.isDarkTheme(getContext())){
                    int colorDrawable = getContext().getResources().getColor(R.color.white_txt);
                    ColorStateList colorStateList = ColorStateList.valueOf(colorDrawable);
                    quinielaIcon.setImageTintList(colorStateList);
                }

                ViewGroup.LayoutParams laQuiniela_params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                LayoutInflater laQuinielaFactory = LayoutInflater.from(getContext());

                if(item.getPartidos() != null){
                    for (int i = 0; i < item.getPartidos().size(); ++i){
                        PartidoLoteria partidoLoteria = item.getPartidos().get(i);
                        View laQuiniela_item;
                        String result = partidoLoteria.getMarcador();
                        String signo = partidoLoteria.getSigno();
                        // A '-' in the signo selects the score-style row. The selection itself is
                        // then read from the score text, whose first character is the home team's
                        // goals and whose last character is the visitor's.
                        if(signo != null && signo.contains("-")){
                            laQuiniela_item = laQuinielaFactory.inflate(R.layout.loteria_quinigol_resultado_item, (ViewGroup)rootView, false);
                            laQuiniela_item.setLayoutParams(laQuiniela_params);
                            TextView pos = laQuiniela_item.findViewById(R.id.loteria_quinigol_pos);
                            TextView local = laQuiniela_item.findViewById(R.id.loteria_quinigol_jugador1);
                            TextView visit = laQuiniela_item.findViewById(R.id.loteria_quinigol_jugador2);
                            TextView rslt = laQuiniela_item.findViewById(R.id.loteria_quinigol_resultado);

                            pos.setText(String.valueOf(i+1));
                            local.setText(partidoLoteria.getLocal());
                            visit.setText(partidoLoteria.getVisitante());
                            rslt.setText(result);

                            // For a score "2-M" the home value is "2" and the visitor value is
                            // "M". The score must be non-empty, since substring(0, 1) is applied
                            // to it.
                            String local_pron = result.substring(0,1);
                            String visit_pron = result.substring(result.length() - 1);

                            // Exactly one of the four home circles is selected. 0, 1 and 2 match
                            // their own circle, and any other character selects the M circle.
                            switch (local_pron){
                                case "0":
                                    laQuiniela_item.findViewById(R.id.quinigol_1_0).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_selected));
                                    laQuiniela_item.findViewById(R.id.quinigol_1_1).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    laQuiniela_item.findViewById(R.id.quinigol_1_2).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    laQuiniela_item.findViewById(R.id.quinigol_1_m).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    break;
                                case "1":
                                    laQuiniela_item.findViewById(R.id.quinigol_1_0).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    laQuiniela_item.findViewById(R.id.quinigol_1_1).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_selected));
                                    laQuiniela_item.findViewById(R.id.quinigol_1_2).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    laQuiniela_item.findViewById(R.id.quinigol_1_m).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    break;
                                case "2":
                                    laQuiniela_item.findViewById(R.id.quinigol_1_0).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    laQuiniela_item.findViewById(R.id.quinigol_1_1).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    laQuiniela_item.findViewById(R.id.quinigol_1_2).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_selected));
                                    laQuiniela_item.findViewById(R.id.quinigol_1_m).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    break;
                                default:
                                    laQuiniela_item.findViewById(R.id.quinigol_1_0).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    laQuiniela_item.findViewById(R.id.quinigol_1_1).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    laQuiniela_item.findViewById(R.id.quinigol_1_2).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    laQuiniela_item.findViewById(R.id.quinigol_1_m).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_selected));
                                    break;
                            }

                            // The visitor side follows the same rule on the last character, so
                            // "2-M" selects the home 2 circle and the visitor M circle.
                            switch (visit_pron){
                                case "0":
                                    laQuiniela_item.findViewById(R.id.quinigol_2_0).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_selected));
                                    laQuiniela_item.findViewById(R.id.quinigol_2_1).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    laQuiniela_item.findViewById(R.id.quinigol_2_2).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    laQuiniela_item.findViewById(R.id.quinigol_2_m).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    break;
                                case "1":
                                    laQuiniela_item.findViewById(R.id.quinigol_2_0).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    laQuiniela_item.findViewById(R.id.quinigol_2_1).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_selected));
                                    laQuiniela_item.findViewById(R.id.quinigol_2_2).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    laQuiniela_item.findViewById(R.id.quinigol_2_m).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    break;
                                case "2":
                                    laQuiniela_item.findViewById(R.id.quinigol_2_0).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    laQuiniela_item.findViewById(R.id.quinigol_2_1).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    laQuiniela_item.findViewById(R.id.quinigol_2_2).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_selected));
                                    laQuiniela_item.findViewById(R.id.quinigol_2_m).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    break;
                                default:
                                    laQuiniela_item.findViewById(R.id.quinigol_2_0).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    laQuiniela_item.findViewById(R.id.quinigol_2_1).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    laQuiniela_item.findViewById(R.id.quinigol_2_2).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                    laQuiniela_item.findViewById(R.id.quinigol_2_m).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_selected));
                                    break;
                            }
                        } else {
                            laQuiniela_item = laQuinielaFactory.inflate(R.layout.loteria_quiniela_resultado_item, (ViewGroup)rootView, false);
                            laQuiniela_item.setLayoutParams(laQuiniela_params);
                            TextView pos = laQuiniela_item.findViewById(R.id.loteria_quiniela_pos);
                            TextView local = laQuiniela_item.findViewById(R.id.loteria_quiniela_jugador1);
                            TextView visit = laQuiniela_item.findViewById(R.id.loteria_quiniela_jugador2);
                            TextView rslt = laQuiniela_item.findViewById(R.id.loteria_quiniela_resultado);
                            LinearLayout res1 = laQuiniela_item.findViewById(R.id.quiniela_resultados_res1);
                            LinearLayout res2 = laQuiniela_item.findViewById(R.id.quiniela_resultados_res2);

                            // The names of these two lookups are swapped relative to their ids.
                            // The text placement at the end of the else branch relies on this
                            // pairing.
                            TextView hora_partido = laQuiniela_item.findViewById(R.id.fecha_partido);
                            TextView dia_partido = laQuiniela_item.findViewById(R.id.hora_partido);

                            pos.setText(String.valueOf(i+1));
                            local.setText(partidoLoteria.getLocal());
                            visit.setText(partidoLoteria.getVisitante());
                            rslt.setText(result);

                            // A played match shows its sign: spaces are removed and the sign
                            // lower-cased, then 1, x or 2 selects one circle and hides the second
                            // result row. Any other sign selects nothing.
                            if(signo != null && !signo.isEmpty()){
                                dia_partido.setVisibility(View.GONE);
                                hora_partido.setVisibility(View.GONE);

                                String simple_result = signo.replace(" ", "");

                                switch (simple_result.toLowerCase()){
                                    case "1":
                                        laQuiniela_item.findViewById(R.id.quiniela_1_1).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_selected));
                                        res2.setVisibility(View.GONE);
                                        break;
                                    case "x":
                                        laQuiniela_item.findViewById(R.id.quiniela_1_x).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_selected));
                                        res2.setVisibility(View.GONE);
                                        break;
                                    case "2":
                                        laQuiniela_item.findViewById(R.id.quiniela_1_2).setBackground(getContext().getDrawable(R.drawable.loterias_quiniela_circle_selected));
                                        res2.setVisibility(View.GONE);
                                        break;
                                }
                            } else {
                                // An unplayed match hides both result rows and shows its scheduled
                                // date and time instead.
                                res1.setVisibility(View.GONE);
                                res2.setVisibility(View.GONE);
                                hora_partido.setVisibility(View.VISIBLE);
                                dia_partido.setVisibility(View.VISIBLE);

                                String fecha = partidoLoteria.getFecha();
                                // splitDateTime returns the hour first. So dia holds the hour and
                                // lands in the view with id hora_partido, and hora holds the day
                                // and lands in the view with id fecha_partido.
                                String[] postDateTime = splitDateTime(fecha);
                                String dia = postDateTime[0];
                                String hora = postDateTime[1];

                                dia_partido.setText(dia);
                                hora_partido.setText(hora);
                            }
                        }

                        laQuinielaGeneralContent.addView(laQuiniela_item);
                        // A separator follows every row except the last, so n matches give n−1
                        // one-pixel lines.
                        if(i < item.getPartidos().size() - 1){
                            View decoration = new View(getContext());
                            ViewGroup.LayoutParams decoration_params = new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, 1
                            );
                            decoration.setLayoutParams(decoration_params);
                            decoration.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                            laQuinielaGeneralContent.addView(decoration);
                        }
                    }
                }

                setHeaderColor(laQuinielaHeader, R.color.loteria_quiniela);
                bindPrizes(laQuinielaPremiosLayout, item);

                sorteosLayout.addView(laQuinielaOutletLayout);
                sorteosLayout.addView(laQuinielaPremiosLayout);
                slug = quinigolSlug;
                break;
            // LNAC: drawn only when the item has a reintegro prize. Otherwise the draw is fetched
            // again by date, nothing is added, and the slug stays empty.
            case "LNAC":
                if(!item.getReintegroPremio().isEmpty()){
                    titleView.setText(getResources().getString(R.string.loteria_nacional));
                    // This game has its own result layout, no number circles and no prize table;
                    // only the first prize, second prize and reintegro are shown.
                    View lotteryOutletLayout = factory.inflate(R.layout.loteria_nacional_resultado, (ViewGroup)rootView, false);
                    lotteryOutletLayout.setLayoutParams(params);
                    lotteryOutletLayout.setPadding(0,16,0,6);

                    LinearLayout nacionalHeader = lotteryOutletLayout.findViewById(R.id.header_tabla_premios_loteria_nacional);
                    TextView lotteryDate = lotteryOutletLayout.findViewById(R.id.fecha_sorteo);
                    TextView lotteryPremioPrimero = lotteryOutletLayout.findViewById(R.id.primer_premio_value);
                    TextView lotteryPremioSegundo = lotteryOutletLayout.findViewById(R.id.segundo_premio_value);
                    TextView lotteryPremioReintegro = lotteryOutletLayout.findViewById(R.id.reintegros_label);
                    TextView lotteryPremioReintegroValue = lotteryOutletLayout.findViewById(R.id.reintegros_value);

                    ImageView lotteryIcon = lotteryOutletLayout.findViewById(R.id.icono_sorteo);
                    Drawable nacionalDrawable = getResources().getDrawable(R.drawable.ic_loterianacional);
                    // Unlike the other game icons, this one is not tinted for the dark theme.
                    lotteryIcon.setImageDrawable(nacionalDrawable);

                    View lotteryHeaderBorder = lotteryOutletLayout.findViewById(R.id.line_separator);
                    lotteryHeaderBorder.setBackgroundColor(getResources().getColor(R.color.loteria_nacional_line));

                    lotteryDate.setText(formatCompactDate(item.getFechaSorteo()));
                    lotteryDate.setGravity(Gravity.CENTER_VERTICAL);
                    TextView nombreSorteo = lotteryOutletLayout.findViewById(R.id.nombre_sorteo);
                    nombreSorteo.setVisibility(View.GONE);
                    // The prize numbers are only set when getCombinacion() is non-null;
                    // otherwise the layout's default text stays. The reintegro label and value are
                    // hidden together when there is no reintegro.
                    if(item.getCombinacion() != null){
                        lotteryPremioPrimero.setText(item.getCombinacion().getPrimer_premio());
                        lotteryPremioSegundo.setText(item.getCombinacion().getSegundo_premio());
                        if(item.getReintegroPremio() != null && !item.getReintegroPremio().isEmpty()){
                            lotteryPremioReintegroValue.setText(item.getReintegroPremio());
                        } else {
                            lotteryPremioReintegroValue.setVisibility(View.GONE);
                            lotteryPremioReintegro.setVisibility(View.GONE);
                        }

                    }

                    setHeaderColor(nacionalHeader, R.color.loteria_nacional);

                    sorteosLayout.addView(lotteryOutletLayout);
                    slug = nationalSlug;
                } else {
                    String gameIdParam = "game_id=LNAC";
                    String fechaParam = "fecha_sorteo=";
                    String fecha = toCompactDate(item.getFechaSorteo());
                    String params_url = "https://www.loteriasyapuestas.es/servicios/fecha2?" + gameIdParam + "&" + fechaParam + fecha;
                    RemoteLoader.Companion.getInstance(getContext()).fetch(params_url, true, new SwitchHandler(28, this));
                }



                break;
            // LOTU: same number and C/R parsing as LAPR. Here the extra row is always added when a
            // combination exists, and each value is set only when it was found.
            case "LOTU":
                View lotuRLayout = factory.inflate(R.layout.loteria_general_resultado, (ViewGroup)rootView, false);
                View lotuPremiosRLayout = factory.inflate(R.layout.loteria_general_premios, (ViewGroup)rootView, false);
                lotuRLayout.setLayoutParams(params);
                lotuRLayout.setPadding(0,0,0,0);
                lotuPremiosRLayout.setLayoutParams(params);
                lotuPremiosRLayout.setPadding(0,0,0,0);

                titleView.setText(getResources().getString(R.string.loteria_lototurf));

                HashMap<String, Object> categoriasHash = new HashMap<>();


                LinearLayout lotuHeader = lotuRLayout.findViewById(R.id.header_tabla_premios_loterias);
                LinearLayout lotuMainContent = lotuRLayout.findViewById(R.id.content_tabla_premios_loterias);

                ViewGroup lotuNumbers = lotuRLayout.findViewById(R.id.lista_premios_loteria_item_numbers_container);
                ViewGroup lotuNumbersExtra = lotuRLayout.findViewById(R.id.lista_premios_loteria_item_extra_container);

                TextView lotuDate = lotuRLayout.findViewById(R.id.fecha_sorteo);

                ImageView lotuBg = lotuRLayout.findViewById(R.id.img_bg);

                TextView nombreSorteo = lotuRLayout.findViewById(R.id.nombre_sorteo);
                nombreSorteo.setVisibility(View.GONE);

                View headerBorder = lotuRLayout.findViewById(R.id.line_separator);
                headerBorder.setBackgroundColor(getResources().getColor(R.color.loteria_lototurf_line));

                ImageView lotuIcon = lotuRLayout.findViewById(R.id.icono_sorteo);
                Drawable lotuDrawable = getResources().getDrawable(R.drawable.ic_lototurf);
                lotuIcon.setImageDrawable(lotuDrawable);
                if(Utils.isDarkTheme(getContext())){
                    int colorDrawable = getContext().getResources().getColor(R.color.white_txt);
                    ColorStateList colorStateList = ColorStateList.valueOf(colorDrawable);
                    lotuIcon.setImageTintList(colorStateList);
                }

                Drawable lotuBgDrawable = getResources().getDrawable(R.drawable.ic_lototurf_bg);
                lotuBg.setImageDrawable(lotuBgDrawable);

                ViewGroup.LayoutParams lotuItemParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                LayoutInflater lotuFactory = LayoutInflater.from(getContext());

                lotuDate.setText(formatCompactDate(item.getFechaSorteo()));
                lotuDate.setGravity(Gravity.CENTER_VERTICAL);
                String lotuResults = item.getCombinacionPremio();
                if(lotuResults != null){
                    String [] lotuArray = lotuResults.replace(" ", "").split("-");
                    String premioR = "";
                    String premioComplementario = "";
                    int counter = lotuArray.length -1;

                    String lastItem = lotuArray[counter];
                    // Both letters are expected in the last entry, as in LAPR. With "31C(4)R(2)"
                    // the circle shows "31", the complementario "4" and the reintegro "2".
                    if(!lastItem.isEmpty() && (lastItem.toLowerCase().contains("c") || lastItem.toLowerCase().contains("r"))){

                        int complementarioIndex = lastItem.toLowerCase().indexOf("c");
                        int reintegroIndex = lastItem.toLowerCase().indexOf("r");
                        String combinacionParsed = "";
                        String reintegroParsed = "";
                        String complementarioParsed = "";
                        if(complementarioIndex < reintegroIndex){
                            combinacionParsed = lastItem.substring(0, complementarioIndex);
                            complementarioParsed = lastItem.substring(complementarioIndex, reintegroIndex);
                            reintegroParsed = lastItem.substring(reintegroIndex);
                        } else {
                            combinacionParsed = lastItem.substring(0, reintegroIndex);
                            reintegroParsed = lastItem.substring(reintegroIndex, complementarioIndex);
                            complementarioParsed = lastItem.substring(complementarioIndex);
                        }

                        premioR = extractParenthesized(reintegroParsed);
                        premioComplementario = extractParenthesized(complementarioParsed);

                        lotuArray[counter] = combinacionParsed;
                    }

                    int numerosCount = lotuArray.length;
                    for (int i = 0; i < numerosCount; ++i){
                        View lotuResultado = lotuFactory.inflate(R.layout.loteria_general_resultado_item, (ViewGroup)rootView, false);

                        lotuResultado.setLayoutParams(lotuItemParams);
                        lotuResultado.setPadding(16, 16, 16, 10);
                        TextView lotuLine = lotuResultado.findViewById(R.id.resultado_loteria_circulo);
                        TextView star = lotuResultado.findViewById(R.id.resultado_loteria_estrella);

                        lotuLine.setText(lotuArray[i]);
                        GradientDrawable gdDefault = (GradientDrawable) lotuLine.getBackground();
                        gdDefault.setStroke(1, getResources().getColor(R.color.loteria_lototurf_line));
                        lotuNumbers.addView(lotuResultado);

                        star.setVisibility(View.GONE);

                    }

                    // Added even when neither value was found; the layout's own default text then
                    // stays in both fields.
                    View lotuResultadoDecoration = lotuFactory.inflate(R.layout.loteria_primitiva_premio_extra_item, (ViewGroup)rootView, false);
                    TextView lotuPromoC = lotuResultadoDecoration.findViewById(R.id.complementario_loteria_value);
                    TextView lotuPromoR = lotuResultadoDecoration.findViewById(R.id.reintegro_loteria_value);
                    LinearLayout lotuJokerLayout = lotuResultadoDecoration.findViewById(R.id.joker_loteria_layout);
                    lotuJokerLayout.setVisibility(View.GONE);

                    if(!premioComplementario.isEmpty()){
                        lotuPromoC.setText(premioComplementario);
                    }

                    if(!premioR.isEmpty()){
                        lotuPromoR.setText(premioR);
                    }

                    lotuNumbersExtra.addView(lotuResultadoDecoration);
                }

                setHeaderColor(lotuHeader, R.color.loteria_lototurf);
                bindPrizes(lotuPremiosRLayout, item);

                sorteosLayout.addView(lotuRLayout);
                sorteosLayout.addView(lotuPremiosRLayout);
                // This game takes quinigolSlug for its banner lookup, the same slug used by LAQU
                // and QGOL.
                slug = quinigolSlug;
                break;
            // QGOL: one score-style row per match. A played match has one home circle and one
            // visitor circle selected from the first and last characters of its signo; an unplayed
            // one shows date and time.
            case "QGOL":
                View laQuinigolOutletLayout = factory.inflate(R.layout.loteria_general_resultado, (ViewGroup)rootView, false);
                View laQuinigolPremiosLayout = factory.inflate(R.layout.loteria_general_premios, (ViewGroup)rootView, false);
                laQuinigolOutletLayout.setLayoutParams(params);
                laQuinigolOutletLayout.setPadding(0,0,0,0);
                laQuinigolPremiosLayout.setLayoutParams(params);
                laQuinigolPremiosLayout.setPadding(0,0,0,0);

                titleView.setText(getResources().getString(R.string.loteria_quinigol));

                LinearLayout laQuinigolHeader = laQuinigolOutletLayout.findViewById(R.id.header_tabla_premios_loterias);
                LinearLayout laQuinigolGeneralContent = laQuinigolOutletLayout.findViewById(R.id.content_tabla_premios_loterias);

                View laQuinigolNumbers = laQuinigolOutletLayout.findViewById(R.id.lista_premios_loteria_item_numbers_container);
                View laQuinigolNumbersExtra = laQuinigolOutletLayout.findViewById(R.id.lista_premios_loteria_item_extra_container);
                laQuinigolNumbers.setVisibility(View.GONE);
                laQuinigolNumbersExtra.setVisibility(View.GONE);
                laQuinigolGeneralContent.setPadding(0,0,0,0);

                TextView laQuinigolSorteoName = laQuinigolOutletLayout.findViewById(R.id.nombre_sorteo);
                laQuinigolSorteoName.setVisibility(View.GONE);

                View laQuinigolHeaderBorder = laQuinigolOutletLayout.findViewById(R.id.line_separator);
                laQuinigolHeaderBorder.setBackgroundColor(getResources().getColor(R.color.loteria_quinigol_line));

                TextView quinigolDate = laQuinigolOutletLayout.findViewById(R.id.fecha_sorteo);
                ImageView quinigolIcon = laQuinigolOutletLayout.findViewById(R.id.icono_sorteo);
                quinigolIcon.setImageDrawable(getContext().getDrawable(R.drawable.ic_quinigol));
                if(Utils.isDarkTheme(getContext())){
                    int colorDrawable = getContext().getResources().getColor(R.color.white_txt);
                    ColorStateList colorStateList = ColorStateList.valueOf(colorDrawable);
                    quinigolIcon.setImageTintList(colorStateList);
                }

                ViewGroup.LayoutParams laQuinigol_params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                LayoutInflater laQuinigolFactory = LayoutInflater.from(getContext());

                quinigolDate.setText(formatCompactDate(item.getFechaSorteo()));
                quinigolDate.setGravity(Gravity.CENTER_VERTICAL);

                if(item.getPartidos() != null) {
                    for (int i = 0; i < item.getPartidos().size(); ++i) {
                        PartidoLoteria partidoLoteria = item.getPartidos().get(i);
                        View laQuiniela_item = laQuinigolFactory.inflate(R.layout.loteria_quinigol_resultado_item, (ViewGroup) rootView, false);
                        laQuiniela_item.setLayoutParams(laQuinigol_params);
                        TextView pos = laQuiniela_item.findViewById(R.id.loteria_quinigol_pos);
                        TextView local = laQuiniela_item.findViewById(R.id.loteria_quinigol_jugador1);
                        TextView visit = laQuiniela_item.findViewById(R.id.loteria_quinigol_jugador2);
                        TextView rslt = laQuiniela_item.findViewById(R.id.loteria_quinigol_resultado);

                        LinearLayout res1 = laQuiniela_item.findViewById(R.id.quinigol_resultados_jug1);
                        LinearLayout res2 = laQuiniela_item.findViewById(R.id.quinigol_resultados_jug2);

                        TextView hora_partido = laQuiniela_item.findViewById(R.id.hora_partido);
                        TextView dia_partido = laQuiniela_item.findViewById(R.id.fecha_partido);

                        pos.setText(String.valueOf(i + 1));
                        local.setText(partidoLoteria.getLocal());
                        visit.setText(partidoLoteria.getVisitante());
                        rslt.setText(partidoLoteria.getMarcador());


                        // Unlike LAQU, the selection here is read from the signo rather than the
                        // score. Only the selected circle's background is replaced; the other
                        // three keep the layout's default.
                        String signo = partidoLoteria.getSigno();
                        if (signo != null && !signo.isEmpty()) {
                            // For a signo "1-M" the home side selects circle 1 and the visitor
                            // side falls to the default M circle. The signo was checked to be
                            // non-empty, so both characters exist.
                            String first = signo.substring(0, 1);
                            String second = signo.substring(signo.length() - 1);
                            if (!first.isEmpty()) {
                                switch (first) {
                                    case "0":
                                        laQuiniela_item.findViewById(R.id.quinigol_1_0).setBackground(getContext().getDrawable(R.drawable.loterias_quinigol_circle_selected));
                                        break;
                                    case "1":
                                        laQuiniela_item.findViewById(R.id.quinigol_1_1).setBackground(getContext().getDrawable(R.drawable.loterias_quinigol_circle_selected));
                                        break;
                                    case "2":
                                        laQuiniela_item.findViewById(R.id.quinigol_1_2).setBackground(getContext().getDrawable(R.drawable.loterias_quinigol_circle_selected));
                                        break;
                                    default:
                                        laQuiniela_item.findViewById(R.id.quinigol_1_m).setBackground(getContext().getDrawable(R.drawable.loterias_quinigol_circle_selected));
                                }
                            }
                            if (!second.isEmpty()) {

                                switch (second) {
                                    case "0":
                                        laQuiniela_item.findViewById(R.id.quinigol_2_0).setBackground(getContext().getDrawable(R.drawable.loterias_quinigol_circle_selected));
                                        break;
                                    case "1":
                                        laQuiniela_item.findViewById(R.id.quinigol_2_1).setBackground(getContext().getDrawable(R.drawable.loterias_quinigol_circle_selected));
                                        break;
                                    case "2":
                                        laQuiniela_item.findViewById(R.id.quinigol_2_2).setBackground(getContext().getDrawable(R.drawable.loterias_quinigol_circle_selected));
                                        break;
                                    default:
                                        laQuiniela_item.findViewById(R.id.quinigol_2_m).setBackground(getContext().getDrawable(R.drawable.loterias_quinigol_circle_selected));
                                        break;
                                }
                            }
                        } else {
                            dia_partido.setVisibility(View.VISIBLE);
                            hora_partido.setVisibility(View.VISIBLE);

                            String fecha = partidoLoteria.getFecha();
                            String[] postDateTime = splitDateTime(fecha);
                            String dia = postDateTime[0];
                            String hora = postDateTime[1];
                            // Here the names match their ids, and splitDateTime returns the hour
                            // first. So hora (the day) goes to the fecha_partido view and dia (the
                            // hour) to the hora_partido view.
                            dia_partido.setText(hora);
                            hora_partido.setText(dia);

                            res1.setVisibility(View.GONE);
                            res2.setVisibility(View.GONE);
                        }


                        laQuinigolGeneralContent.addView(laQuiniela_item);
                        if (i < item.getPartidos().size() - 1) {
                            View decoration = new View(getContext());
                            ViewGroup.LayoutParams decoration_params = new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, 1
                            );
                            decoration.setLayoutParams(decoration_params);
                            decoration.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                            laQuinigolGeneralContent.addView(decoration);
                        }
                    }
                }


                setHeaderColor(laQuinigolHeader, R.color.loteria_quinigol);
                bindPrizes(laQuinigolPremiosLayout, item);

                sorteosLayout.addView(laQuinigolOutletLayout);
                sorteosLayout.addView(laQuinigolPremiosLayout);
                slug = quinigolSlug;
                break;
            // QUPL: every '-' entry becomes a circle. There is no extra row; an entry with
            // parentheses shows only the value inside them.
            case "QUPL":
                View quinQplusOutletLayout = factory.inflate(R.layout.loteria_general_resultado, (ViewGroup)rootView, false);
                View quinQplusPremiosLayout = factory.inflate(R.layout.loteria_general_premios, (ViewGroup)rootView, false);
                quinQplusOutletLayout.setLayoutParams(params);
                quinQplusOutletLayout.setPadding(0,0,0,0);
                quinQplusPremiosLayout.setLayoutParams(params);
                quinQplusPremiosLayout.setPadding(0,0,0,0);

                titleView.setText(getResources().getString(R.string.loteria_quintupleplus));

                LinearLayout quintuplePlusHeader = quinQplusOutletLayout.findViewById(R.id.header_tabla_premios_loterias);
                LinearLayout quinMainContent = quinQplusOutletLayout.findViewById(R.id.content_tabla_premios_loterias);

                ViewGroup quinNumbers = quinQplusOutletLayout.findViewById(R.id.lista_premios_loteria_item_numbers_container);

                TextView quinDate = quinQplusOutletLayout.findViewById(R.id.fecha_sorteo);

                TextView quintupleSorteoName = quinQplusOutletLayout.findViewById(R.id.nombre_sorteo);
                quintupleSorteoName.setVisibility(View.GONE);

                ImageView quinIcon = quinQplusOutletLayout.findViewById(R.id.icono_sorteo);
                quinIcon.setImageDrawable(getContext().getDrawable(R.drawable.ic_quintupleplus));
                if(Utils.isDarkTheme(getContext())){
                    int colorDrawable = getContext().getResources().getColor(R.color.white_txt);
                    ColorStateList colorStateList = ColorStateList.valueOf(colorDrawable);
                    quinIcon.setImageTintList(colorStateList);
                }

                ImageView quintuplePlusBg = quinQplusOutletLayout.findViewById(R.id.img_bg);
                Drawable quinBg = getContext().getDrawable(R.drawable.ic_quintuple_bg);
                quintuplePlusBg.setImageDrawable(quinBg);

                View quintupleHeaderBorder = quinQplusOutletLayout.findViewById(R.id.line_separator);
                quintupleHeaderBorder.setBackgroundColor(getResources().getColor(R.color.loteria_quintuple_plus_line));

                ViewGroup.LayoutParams QuinItemParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                LayoutInflater QuinFactory = LayoutInflater.from(getContext());

                quinDate.setText(formatCompactDate(item.getFechaSorteo()));
                quinDate.setGravity(Gravity.CENTER_VERTICAL);
                String quinResults = item.getCombinacionPremio();
                if(quinResults != null){
                    String [] quinArray = quinResults.replace(" ", "").split("-");

                    int numerosCount = quinArray.length;
                    for (int i = 0; i < numerosCount; ++i){
                        View quinResultado = QuinFactory.inflate(R.layout.loteria_general_resultado_item, (ViewGroup)rootView, false);

                        quinResultado.setLayoutParams(QuinItemParams);
                        quinResultado.setPadding(16, 16, 16, 10);
                        TextView line = quinResultado.findViewById(R.id.resultado_loteria_circulo);
                        TextView star = quinResultado.findViewById(R.id.resultado_loteria_estrella);
                        String quinText = quinArray[i];
                        // "C(17)" shows as "17", while a plain "12" is shown unchanged. An entry
                        // with '(' must also contain ')'.
                        if(quinText.contains("(")){
                            quinText = quinText.substring(quinText.indexOf("(") + 1, quinText.indexOf(")"));
                        }
                        line.setText(quinText);
                        GradientDrawable gdDefault = (GradientDrawable) line.getBackground();
                        gdDefault.setStroke(1, getResources().getColor(R.color.loteria_quintuple_plus_line));
                        quinNumbers.addView(quinResultado);

                        star.setVisibility(View.GONE);

                    }
                }

                setHeaderColor(quintuplePlusHeader, R.color.loteria_quintuple_plus);
                bindPrizes(quinQplusPremiosLayout, item);

                sorteosLayout.addView(quinQplusOutletLayout);
                sorteosLayout.addView(quinQplusPremiosLayout);
                slug = quintuplePlusSlug;
                break;
        }

        // Ads and banners follow a render only while the page is visible. Otherwise
        // onVisibleToUser does this later, once userVisible and resultsShown are both true.
        if(userVisible){
            showPublicity();
            loadResultsFor(slug);
        }

        // Always switches to the content state, including when a branch only started a second
        // fetch or the game id matched no case.
        Utils.changeVisibility(getContext(), containerLayout, progressView, errorView);

        // Set last, after the sections exist, so the next visibility change can replay tracking
        // and banners for this result.
        resultsShown = true;
    }

    /**
     * Replaces only these twelve named entities, for the accented vowels and ñ in both cases;
     * others such as &amp; are left untouched. The patterns contain no regex metacharacters, so
     * replaceAll matches them literally. "Mi&eacute;rcoles" becomes "Miércoles".
     */
    public final String decodeHtmlEntities(String text){
        // No replacement produces another entity, so the order of the twelve passes does not
        // affect the result.
        text = text.replaceAll("&aacute;","á");
        text = text.replaceAll("&eacute;","é");
        text = text.replaceAll("&iacute;","í");
        text = text.replaceAll("&oacute;","ó");
        text = text.replaceAll("&uacute;","ú");
        text = text.replaceAll("&Aacute;","Á");
        text = text.replaceAll("&Eacute;","É");
        text = text.replaceAll("&Iacute;","Í");
        text = text.replaceAll("&Oacute;","Ó");
        text = text.replaceAll("&Uacute;","Ú");
        text = text.replaceAll("&ntilde;","ñ");
        text = text.replaceAll("&Ntilde;","Ñ");
        return text;
    }

    /**
     * Returns the text between the first '(' and the first ')'. "R(3)" gives "3" and "C(17)R(3)"
     * gives "17". The input must hold both characters with '(' first, or substring fails.
     */
    public static String extractParenthesized(String combination){
        return combination.substring(combination.indexOf("(") + 1, combination.indexOf(")"));
    }

    /**
     * Recolors the inner layer of a header background. The background must be a LayerDrawable
     * whose R.id.contentD layer is a GradientDrawable. mutate gives this header its own drawable
     * state, so the tint does not spread to other headers built from the same resource. color is a
     * resource id, resolved here.
     */
    public final void setHeaderColor(LinearLayout header, int color) {
        Drawable headerBg = header.getBackground().mutate();
        GradientDrawable gd = (GradientDrawable)((LayerDrawable)headerBg).findDrawableByLayerId(R.id.contentD);
        gd.setColor(getResources().getColor(color));
    }

    /**
     * Fills the EMIL result section and its prize table. The section gets five number circles and
     * two stars from a seven-part combination, plus the two extra-draw rows when they have values;
     * the table gets one row per prize category, with Spain and Europe winners. The combination
     * must be non-null, since replace is called on it.
     */
    @SuppressLint("NewApi")
    public final void bindEuromillones(View resultados, View premios, LoteriaGanador item) {
        LinearLayout header_results = resultados.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout content_results = resultados.findViewById(R.id.content_tabla_premios_loterias);

        ViewGroup nums_euromillones = resultados.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        ViewGroup estr_euromillones = resultados.findViewById(R.id.lista_premios_loteria_item_extra_container);

        LinearLayout millones_row = resultados.findViewById(R.id.lista_premios_euromillon_millones_layout);
        LinearLayout lluvia_row = resultados.findViewById(R.id.lista_premios_euromillon_lluvia_layout);

        TextView millones = resultados.findViewById(R.id.resultado_loteria_millon_container);
        TextView lluvia = resultados.findViewById(R.id.resultado_loteria_lluvia_container);

        ImageView icono_euromillones = resultados.findViewById(R.id.icono_sorteo);

        Drawable euromillones_icon = getResources().getDrawable(R.drawable.ic_euromillones);
        icono_euromillones.setImageDrawable(euromillones_icon);
        if(Utils.isDarkTheme(getContext())){
            int colorDrawable = getContext().getResources().getColor(R.color.white_txt);
            ColorStateList colorStateList = ColorStateList.valueOf(colorDrawable);
            icono_euromillones.setImageTintList(colorStateList);
        }

        View line_separator = resultados.findViewById(R.id.line_separator);
        line_separator.setBackgroundColor(getResources().getColor(R.color.loteria_euromillones_line));

        TextView date = resultados.findViewById(R.id.fecha_sorteo);
        date.setGravity(Gravity.CENTER_VERTICAL);
        View nombre_sorteo = resultados.findViewById(R.id.nombre_sorteo);
        nombre_sorteo.setVisibility(View.GONE);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        LayoutInflater item_factory = LayoutInflater.from(getContext());

        String fecha = formatCompactDate(item.getFechaSorteo());
        date.setText(fecha);


        String combinacion = item.getCombinacionPremio();

        combinacion = combinacion.replace(" ", "");
        String [] nums = combinacion.split("-");
        // Numbers are drawn only when the combination has exactly seven parts.
        // "04-12-23-37-45-03-11" gives circles 4, 12, 23, 37, 45 and stars 3, 11 below; any other
        // count draws neither.
        if(nums != null && nums.length == 7){
            for (int i = 0; i < 5; ++i){
                View resultado = item_factory.inflate(R.layout.loteria_general_resultado_item, (ViewGroup)rootView, false);

                resultado.setLayoutParams(params);
                resultado.setPadding(16, 6, 16, 6);
                TextView line = resultado.findViewById(R.id.resultado_loteria_circulo);
                TextView star = resultado.findViewById(R.id.resultado_loteria_estrella);
                String simple = nums[i];
                // Drops one leading zero for display, so "04" becomes "4". Each part needs at
                // least one character for substring(0, 1).
                if(simple.substring(0,1).equals("0")){
                    simple = simple.substring(1, simple.length());
                }
                star.setVisibility(View.GONE);
                line.setText(simple);
                GradientDrawable gdDefault = (GradientDrawable) line.getBackground();
                gdDefault.setStroke(1, getResources().getColor(R.color.loteria_euromillones_line));
                nums_euromillones.addView(resultado);
            }
        }

        // The last two entries are the stars
        for (int i = 5; nums.length == 7 && i < 7; ++i){
            View resultado = item_factory.inflate(R.layout.loteria_general_resultado_item, (ViewGroup)rootView, false);

            resultado.setLayoutParams(params);
            resultado.setPadding(16, 6, 16, 6);
            View line = resultado.findViewById(R.id.resultado_loteria_circulo);
            TextView star = resultado.findViewById(R.id.resultado_loteria_estrella);
            String simple = nums[i];
            if(simple.substring(0,1).equals("0")){
                simple = simple.substring(1, simple.length());
            }
            // Stars reuse the number item, with the circle hidden and the star text shown.
            line.setVisibility(View.GONE);
            star.setText(simple);
            estr_euromillones.addView(resultado);
        }

        // Each extra-draw row is hidden when its object, its combination or the combination's text
        // is missing or empty.
        if(item.getMillonEuromillones() == null || item.getMillonEuromillones().getCombinacion() == null || item.getMillonEuromillones().getCombinacion().isEmpty()){
            millones_row.setVisibility(View.GONE);
        } else {
            millones.setText(item.getMillonEuromillones().getCombinacion());
        }

        if(item.getLluviaEuromillones() == null || item.getLluviaEuromillones().getCombinacion() == null || item.getLluviaEuromillones().getCombinacion().isEmpty()){
            lluvia_row.setVisibility(View.GONE);
        } else {
            lluvia.setText(item.getLluviaEuromillones().getCombinacion());
        }




        setHeaderColor(header_results, R.color.loteria_euromillones);

        LinearLayout header_premios = premios.findViewById(R.id.header_tabla_premios_loterias);
        ViewGroup content_premios = premios.findViewById(R.id.content_tabla_premios_loterias);

        // The prize view is given the header's layout params with a 20-pixel top margin, which
        // spaces the table below the result section.
        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams)header_premios.getLayoutParams();

        headerParams.setMargins(0, 20, 0, 0);

        premios.setLayoutParams(headerParams);

        View line_separator_premios = premios.findViewById(R.id.line_separator);
        line_separator_premios.setBackgroundColor(getResources().getColor(R.color.loteria_euromillones_line));

        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        LayoutInflater factory_euromillones = LayoutInflater.from(getContext());

        List<EscrutinioGanador> escrutinioGanador = item.getEscrutinio();
        if(escrutinioGanador != null && escrutinioGanador.size() > 0) {
            for (int i = 0; i < escrutinioGanador.size(); ++i) {

                View premios_item = factory_euromillones.inflate(R.layout.loteria_euromillones_premio_item, (ViewGroup) rootView, false);

                TextView tipo = premios_item.findViewById(R.id.n_principal);
                TextView n_espana = premios_item.findViewById(R.id.ac_espana_value);
                TextView n_europa = premios_item.findViewById(R.id.ac_europa_value);
                TextView euros = premios_item.findViewById(R.id.euros);

                // Removes runs of exactly six spaces from the category text before it is
                // reformatted.
                String tipo_string = escrutinioGanador.get(i).getTipo().replace("      ", "");

                // When 'ª' is found past the first position, its prefix is kept and the rest,
                // minus one separator character, goes into parentheses. "1ª 5+2" becomes
                // "1ª(5+2)". Text without 'ª', or starting with it, is shown unchanged.
                int index = tipo_string.indexOf("ª");
                if(index > 0){
                    String aciertos = tipo_string.substring(0, index+1);
                    tipo_string = tipo_string.substring(index + 2);
                    tipo_string = aciertos + "(" + tipo_string + ")";
                }

                // The euro sign is appended to the prize text as received. A null prize would show
                // as "null€".
                String euros_string = escrutinioGanador.get(i).getPremio() + "€";
                tipo.setText(tipo_string);
                n_espana.setText(escrutinioGanador.get(i).getGanadores());
                n_europa.setText(escrutinioGanador.get(i).getGanadores_eu());
                euros.setText(euros_string);

                premios_item.setLayoutParams(p);

                content_premios.addView(premios_item);

                if (i < escrutinioGanador.size() - 1) {
                    View decoration = new View(getContext());
                    ViewGroup.LayoutParams decoration_params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 1
                    );
                    decoration.setLayoutParams(decoration_params);
                    decoration.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                    content_premios.addView(decoration);
                }
            }
        } else {
            // With no categories the whole prize view is hidden, not only its content.
            premios.setVisibility(View.GONE);
        }

        setHeaderColor(header_premios, R.color.loteria_euromillones);
    }

    /**
     * Builds a prize table whose colors depend on the winner's type: "diario" or "eurojack" pick
     * their own colors, and anything else stays gray. The table shows category and prize per row.
     * headerColor is a resolved color for the line; headerColorPlain is a resource id for
     * setHeaderColor.
     */
    public final void bindCuponPrizes(View item, LoteriaWinner winner, ArrayList<EscrutinioGanador> escrutinioGanador) {
        int headerColor = getResources().getColor(R.color.loteria_gray_txt);
        int headerColorPlain = R.color.loteria_gray_txt;
        if(winner.getTipo().toLowerCase().contains("diario")){
            headerColor = getResources().getColor(R.color.loteria_cupon_diario_line);
            headerColorPlain = R.color.loteria_cupon_diario;
        } else if (winner.getTipo().toLowerCase().contains("eurojack")){
            headerColor = getResources().getColor(R.color.loteria_jackpot);
            headerColorPlain = R.color.loteria_jackpot;
        }

        LinearLayout premios_row = item.findViewById(R.id.header_tabla_premios_loterias);
        ViewGroup cupon_premios = item.findViewById(R.id.content_tabla_premios_loterias);


        // The header label is chosen from the first row's winners text and needs that text to be
        // non-null. "paga" sets one label, and the "adic4" or "adic6" check further down replaces
        // it when both match.
        if(!escrutinioGanador.isEmpty() && escrutinioGanador.get(0).getGanadores().contains("paga")){
            TextView nombre = item.findViewById(R.id.n_principal);
            nombre.setText(R.string.loteria_cupondiario_paga_header);
        }

        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams)premios_row.getLayoutParams();

        headerParams.setMargins(0, 20, 0, 0);
        // The header's params, with a 20-pixel top margin, are given to the whole table view, as
        // in the other table builders.
        item.setLayoutParams(headerParams);

        if(!escrutinioGanador.isEmpty() && escrutinioGanador.get(0).getGanadores().contains("adic4")){
            TextView nombre = item.findViewById(R.id.n_principal);
            nombre.setText(R.string.loterias_sueldazo_4_adicionales);
        } else if(!escrutinioGanador.isEmpty() && escrutinioGanador.get(0).getGanadores().contains("adic6")){
            TextView nombre = item.findViewById(R.id.n_principal);
            nombre.setText(R.string.loterias_cuponazo_6_adicionales);
        }
        View line_separator = item.findViewById(R.id.line_separator);
        line_separator.setBackgroundColor(headerColor);


        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        LayoutInflater factory_euromillones = LayoutInflater.from(getContext());

        // Rows are separated by one-pixel lines, and prizes are shown without an added euro sign.
        // An empty list hides the whole table.
        if(escrutinioGanador.size() > 0) {
            for (int i = 0; i < escrutinioGanador.size(); ++i) {

                View premios_item = factory_euromillones.inflate(R.layout.loteria_once_premios_2_item, (ViewGroup) rootView, false);

                TextView tipo = premios_item.findViewById(R.id.categoria_premios_value);
                TextView valor = premios_item.findViewById(R.id.euros_value);

                String tipo_string = escrutinioGanador.get(i).getTipo();

                String euros_string = escrutinioGanador.get(i).getPremio();
                tipo.setText(tipo_string);
                valor.setText(euros_string);

                premios_item.setLayoutParams(p);

                cupon_premios.addView(premios_item);

                if (i < escrutinioGanador.size() - 1) {
                    View decoration = new View(getContext());
                    ViewGroup.LayoutParams decoration_params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 1
                    );
                    decoration.setLayoutParams(decoration_params);
                    decoration.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                    cupon_premios.addView(decoration);
                }
            }
        } else {
            item.setVisibility(View.GONE);
        }

        setHeaderColor(premios_row, headerColorPlain);
    }

    /**
     * Like bindCuponPrizes, but each row also shows the category in its own column. The winner's
     * type also picks the row layout: "triplex" keeps the default layout, while "semana",
     * "cuponazo" and "diario" use the sueldazo layout. The checks run in that order, and the first
     * match wins.
     */
    public final void bindOncePrizes(View item, LoteriaWinner winner, ArrayList<EscrutinioGanador> escrutinioGanador) {
        int headerColor = getResources().getColor(R.color.loteria_gray_txt);
        int headerColorPlain = R.color.loteria_gray_txt;
        int item_ref = R.layout.loteria_once_premios_3_item;
        if(winner.getTipo().toLowerCase().contains("triplex")){
            headerColor = getResources().getColor(R.color.loteria_triplex_line);
            headerColorPlain = R.color.loteria_triplex;
        } else if(winner.getTipo().toLowerCase().contains("semana")){
            headerColor = getResources().getColor(R.color.loteria_sueldazo_finde_line);
            headerColorPlain = R.color.loteria_sueldazo_finde;
            item_ref = R.layout.loteria_once_premios_sueldazo_item;
        } else if(winner.getTipo().toLowerCase().contains("cuponazo")){
            headerColor = getResources().getColor(R.color.loteria_cuponazo);
            headerColorPlain = R.color.loteria_cuponazo;
            item_ref = R.layout.loteria_once_premios_sueldazo_item;
        } else if(winner.getTipo().toLowerCase().contains("diario")){
            headerColor = getResources().getColor(R.color.loteria_cupon_diario_line);
            headerColorPlain = R.color.loteria_cupon_diario;
            item_ref = R.layout.loteria_once_premios_sueldazo_item;
        }

        LinearLayout premios_row = item.findViewById(R.id.header_tabla_premios_loterias);
        ViewGroup cupon_premios = item.findViewById(R.id.content_tabla_premios_loterias);

        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams)premios_row.getLayoutParams();

        headerParams.setMargins(0, 20, 0, 0);
        item.setLayoutParams(headerParams);

        // The first row's winners text picks the header label: "adic4" one label, "adic6" the
        // other. Otherwise the layout's label stays.
        if(!escrutinioGanador.isEmpty() && escrutinioGanador.get(0).getGanadores().contains("adic4")){
            TextView nombre = item.findViewById(R.id.n_principal);
            nombre.setText(R.string.loterias_sueldazo_4_adicionales);
        } else if(!escrutinioGanador.isEmpty() && escrutinioGanador.get(0).getGanadores().contains("adic6")){
            TextView nombre = item.findViewById(R.id.n_principal);
            nombre.setText(R.string.loterias_cuponazo_6_adicionales);
        }

        View line_separator = item.findViewById(R.id.line_separator);
        line_separator.setBackgroundColor(headerColor);


        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        LayoutInflater factory_euromillones = LayoutInflater.from(getContext());

        if(escrutinioGanador.size() > 0) {
            for (int i = 0; i < escrutinioGanador.size(); ++i) {

                // The row layout chosen from the winner's type is inflated for every row, so every
                // row of one table has the same layout.
                View premios_item = factory_euromillones.inflate(item_ref, (ViewGroup) rootView, false);

                TextView tipo = premios_item.findViewById(R.id.categoria_premios_value);
                TextView aciertos = premios_item.findViewById(R.id.premios_value);
                TextView euros = premios_item.findViewById(R.id.euros_value);

                String tipo_string = escrutinioGanador.get(i).getTipo();
                String categoria = escrutinioGanador.get(i).getCategoria();
                String euros_string = escrutinioGanador.get(i).getPremio();
                tipo.setText(tipo_string);
                aciertos.setText(categoria);
                euros.setText(euros_string);

                premios_item.setLayoutParams(p);

                cupon_premios.addView(premios_item);

                if (i < escrutinioGanador.size() - 1) {
                    View decoration = new View(getContext());
                    ViewGroup.LayoutParams decoration_params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 1
                    );
                    decoration.setLayoutParams(decoration_params);
                    decoration.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                    cupon_premios.addView(decoration);
                }
            }
        } else {
            item.setVisibility(View.GONE);
        }

        setHeaderColor(premios_row, headerColorPlain);
    }

    /**
     * Fills a general prize table with one row per category: category, number of winners and prize
     * with a euro sign. The header and line are tinted by game id. Without any categories, only
     * the table's content container is hidden.
     */
    public final void bindPrizes(View premiosView, LoteriaGanador item) {

        // headerColor holds a color resource id, lineColor a resolved color
        int headerColor = getResources().getColor(R.color.ue_white);
        int lineColor = getResources().getColor(R.color.ue_white);
        // The whole build depends on a non-empty category list; otherwise the else branch hides
        // premios_content and leaves the header as it is.
        if(item.getEscrutinio() != null && item.getEscrutinio().size() > 0){
            if(item.getGameId() != null){
                String mGame_id = item.getGameId();
                switch (mGame_id){
                    case "LAPR":
                        headerColor = R.color.loteria_primitiva;
                        lineColor = getResources().getColor(R.color.loteria_primitiva_line);
                        break;
                    case "EMIL":
                        headerColor = R.color.loteria_euromillones;
                        lineColor = getResources().getColor(R.color.loteria_euromillones_line);
                        break;
                    case "BONO":
                        headerColor = R.color.loteria_bonoloto;
                        lineColor = getResources().getColor(R.color.loteria_bonoloto_line);
                        break;
                    case "ELGR":
                        headerColor = R.color.loteria_gordo_primitiva;
                        lineColor = getResources().getColor(R.color.loteria_gordo_primitiva_line);
                        break;
                    case "QUPL":
                        headerColor = R.color.loteria_quintuple_plus;
                        lineColor = getResources().getColor(R.color.loteria_quintuple_plus_line);
                        break;
                    case "QGOL":
                        headerColor = R.color.loteria_quinigol;
                        lineColor = getResources().getColor(R.color.loteria_quinigol_line);
                        break;
                    case "LOTU":
                        headerColor = R.color.loteria_lototurf;
                        lineColor = getResources().getColor(R.color.loteria_lototurf_line);
                        break;
                    case "LAQU":
                        headerColor = R.color.loteria_quiniela;
                        lineColor = getResources().getColor(R.color.loteria_quiniela_line);
                        break;
                }
            }

            LinearLayout premios_row = premiosView.findViewById(R.id.header_tabla_premios_loterias);
            ViewGroup premios = premiosView.findViewById(R.id.content_tabla_premios_loterias);

            LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams)premios_row.getLayoutParams();

            // The margin is set on the header's params object, which then goes to the whole prize
            // view to space it 20 pixels below the result section.
            headerParams.setMargins(0, 20, 0, 0);
            premiosView.setLayoutParams(headerParams);

            View line_separator = premiosView.findViewById(R.id.line_separator);
            line_separator.setBackgroundColor(lineColor);


            ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            LayoutInflater factory_euromillones = LayoutInflater.from(getContext());

            List<EscrutinioGanador> escrutinioGanador = item.getEscrutinio();
            if(escrutinioGanador != null && escrutinioGanador.size() > 0){
                for (int i = 0; i < escrutinioGanador.size(); ++i){

                    View premios_item = factory_euromillones.inflate(R.layout.loteria_general_premio_item, (ViewGroup)rootView, false);

                    TextView tipo = premios_item.findViewById(R.id.n_principal);
                    TextView aciertos = premios_item.findViewById(R.id.num_prem);
                    TextView euros = premios_item.findViewById(R.id.euros);

                    String tipo_string = escrutinioGanador.get(i).getTipo();
                    // The euro sign is appended without a space, so a prize "1.234,56" shows as
                    // "1.234,56€".
                    String euros_string = escrutinioGanador.get(i).getPremio() + "€";
                    tipo.setText(tipo_string);
                    aciertos.setText(escrutinioGanador.get(i).getGanadores());
                    euros.setText(euros_string);

                    premios_item.setLayoutParams(p);

                    premios.addView(premios_item);

                    // Separators go between rows only, so three categories give two one-pixel
                    // lines.
                    if(i < escrutinioGanador.size() - 1) {
                        View decoration = new View(getContext());
                        ViewGroup.LayoutParams decoration_params = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, 1
                        );
                        decoration.setLayoutParams(decoration_params);
                        decoration.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                        premios.addView(decoration);
                    }
                }
            } else {
                premiosView.setVisibility(View.GONE);
            }

            // Called with the resource id chosen above; setHeaderColor resolves it.
            setHeaderColor(premios_row, headerColor);
        } else {
            LinearLayout premios_container = premiosView.findViewById(R.id.premios_content);
            premios_container.setVisibility(View.GONE);
        }
    }

    /**
     * Turns a yyyyMMdd date into a long date: full weekday, two-digit day, short month and year.
     * The output format has no explicit locale, so the device's default applies. A parse failure
     * leaves the result empty.
     */
    public static String formatCompactDate(String posDate) {
        String fecha = "";
        SimpleDateFormat incomingFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date date;
        try {
            date = incomingFormat.parse(posDate);
            SimpleDateFormat fechaFormat = new SimpleDateFormat("EEEE, dd MMM yyyy");
            fecha = fechaFormat.format(date);
            // The first letter is upper-cased because some locales write weekday names in lower
            // case. This runs only after a successful parse, so the empty fallback never reaches
            // substring.
            fecha = fecha.substring(0,1).toUpperCase() + fecha.substring(1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return fecha;
    }

    /**
     * Parses yyyy/MM/dd HH:mm:ss and returns two strings, hour first: "HH:mm" with an "h" suffix,
     * then "dd/MM/yyyy". Both are empty when parsing fails.
     */
    public static String[] splitDateTime(String fecha) {
        String day = "";
        String hour = "";

        SimpleDateFormat incomingFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        Date date = null;
        try {
            date = incomingFormat.parse(fecha);
            SimpleDateFormat hoursFormat = new SimpleDateFormat("HH:mm");
            SimpleDateFormat daysFormat = new SimpleDateFormat("dd/MM/yyyy");

            hour = hoursFormat.format(date) + "h";
            day = daysFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Callers index the result as [0] for the hour and [1] for the day, whatever their
        // variable names say.
        return new String[]{hour, day};
    }

    /**
     * Decodes the accent entities, keeps the weekday and the slashed date from a "weekday,
     * dd/MM/yyyy, …" text, and reformats them like formatCompactDate. Parsing uses the default
     * locale, so the weekday name must be in that locale's language.
     */
    public final String formatLongDateText(String rawDate){
        String finalDay = "";

        rawDate = decodeHtmlEntities(rawDate);
        // The input must contain ", " at least once, or reading textParts[1] fails. Parts after
        // the second are dropped before parsing.
        String[] textParts = rawDate.split(", ");

        // The first two parts and a ", " separator go to concat3. The result is parsed as "EEEE,
        // dd/MM/yyyy".
        String dateText = LogUtils.concat3(textParts[0], ", ", textParts[1]);

        SimpleDateFormat incomingFormat = new SimpleDateFormat("EEEE, dd/MM/yyyy", Locale.getDefault());
        Date date;
        try {
            date = incomingFormat.parse(dateText);
            SimpleDateFormat fechaFormat = new SimpleDateFormat("EEEE, dd MMM yyyy");
            finalDay = fechaFormat.format(date);
            finalDay = finalDay.substring(0,1).toUpperCase() + finalDay.substring(1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return finalDay;
    }

    /**
     * Same conversion as formatLongDateText, without decoding entities or trimming extra parts:
     * the whole input must match "EEEE, dd/MM/yyyy" in the default locale.
     */
    public static String formatLongDateSlash(String dayparam) {
        String day = "";
        SimpleDateFormat incomingFormat = new SimpleDateFormat("EEEE, dd/MM/yyyy", Locale.getDefault());
        Date date;
        try {
            date = incomingFormat.parse(dayparam);
            SimpleDateFormat fechaFormat = new SimpleDateFormat("EEEE, dd MMM yyyy");
            day = fechaFormat.format(date);
            day = day.substring(0,1).toUpperCase() + day.substring(1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return day;
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" draw date into yyyyMMdd for the by-date query. Both an empty
     * input and a parse failure give "". A null input fails on isEmpty.
     */
    public static String toCompactDate(String fechaSorteo) {
        if(!fechaSorteo.isEmpty()){
            SimpleDateFormat incomingFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = null;
            try {
                date = incomingFormat.parse(fechaSorteo);
                String pattern = "yyyyMMdd";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                return simpleDateFormat.format(date);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Uses the same visibility call as the loading and content states, but with errorView first.
     */
    public final void showErrorState() {
        Utils.changeVisibility(getContext(), errorView, containerLayout, progressView);
    }
}
