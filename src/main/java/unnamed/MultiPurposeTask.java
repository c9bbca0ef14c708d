/*
 * Runs one of three background loads and then updates the fragment that created it. The
 * constructor overload that was called fixes both the owner fragment and the numeric type, and
 * every lifecycle method switches on that type. Type 0 fetches a URL for a
 * ClasificacionGeneralListFragment and stores the parsed entry. Type 1 fetches and parses a list
 * for a CanalListFragment and shows it through ChannelsAdapter. Type 2 takes entity-encoded text
 * directly, parses it, and has LotteryFragment rebuild its results container as one card per draw,
 * picked by game id. Each run goes through onPreExecute, then doInBackground off the main thread,
 * then onPostExecute or onCancelled with the returned object, so what each background branch
 * returns must match the cast its result branch applies.
 */
package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Background task shared by three fragments; type selects which one it serves.
public final class MultiPurposeTask extends AsyncTaskBase3 {
    /**
     * Set only by the constructor that was called: 0 for ClasificacionGeneralListFragment, 1 for
     * CanalListFragment, 2 for LotteryFragment. Every switch handles 2 in its default branch, so
     * any value other than 0 or 1 would be treated as the lottery case.
     */
    public final int type;
    /**
     * The fragment that started the task, kept as the common Fragment type and cast back to its
     * concrete class inside each branch. The casts hold only because each constructor pairs one
     * concrete fragment class with its matching type value; a mismatched pair would throw
     * ClassCastException in the first callback that casts.
     */
    public final androidx.fragment.app.Fragment owner;
    /**
     * Binds the task to a ClasificacionGeneralListFragment with type 0 and passes "GetCalTask" to
     * the AsyncTaskBase3 constructor.
     */
    public MultiPurposeTask(ClasificacionGeneralListFragment fragment) {
        super("GetCalTask");
        this.type = 0;
        this.owner = fragment;
    }

    /**
     * Runs off the main thread, and its return value is what onPostExecute or onCancelled later
     * receives. Types 0 and 1 read the parameters as URLs, while type 2 reads the first parameter
     * as the raw text to parse. Callers must therefore pass a String array whose first element
     * fits the type; only that first element is ever used.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        // The branch chosen here must agree with the one onPostExecute takes, because each result
        // branch casts the returned Object to the type this branch produced.
        switch (this.type) {
            case 0: {
                // The cast succeeds only when the task was started with a String array; any other
                // array type fails here with ClassCastException before any network work starts.
                String[] urls = (String[]) params;
                // Downloads urls[0] through the connectivity layer, using the fragment's context,
                // a VOLATILE cache type and the MODIFICATION_TIME_CHECK cache policy. Type 1
                // passes the same cache type, policy and trailing flag.
                String content = com.ue.projects.framework.ueconnectivity.Connections.getJSONFromURLConnection(((ClasificacionGeneralListFragment) this.owner).getContext(), urls[0], com.ue.projects.framework.ueconnectivity.cache.CacheManager.CacheType.VOLATILE, com.ue.projects.framework.ueconnectivity.Connections.CachePolicy.MODIFICATION_TIME_CHECK, true);
                // The downloaded text goes to MediaUtil.createForType(1).findEntry, and its result
                // is returned unchanged. onPostExecute for type 0 casts it to CalendarData and
                // treats null as a failed load, which shows the error view.
                return MediaUtil.createForType(1).findEntry(content);
            }
            // Unlike type 0, this branch guards its URL and catches failures, so the worst outcome
            // here is a null result rather than an exception on the worker thread.
            case 1: {
                String[] urls = (String[]) params;
                // An empty or null first URL skips the network call and returns null.
                // onPostExecute then stores that null as the item list and shows the error view.
                if (!TextUtils.isEmpty(urls[0])) {
                    try {
                        // Fetches with the fragment's activity instead of its context, then parses
                        // the text with CommonHelpers.parseSportsJsonList. onPostExecute later
                        // casts the result to ArrayList, so the parser's result has to be an
                        // ArrayList or null.
                        return CommonHelpers.parseSportsJsonList(com.ue.projects.framework.ueconnectivity.Connections.getJSONFromURLConnection(((CanalListFragment) this.owner).getActivity(), urls[0], com.ue.projects.framework.ueconnectivity.cache.CacheManager.CacheType.VOLATILE, com.ue.projects.framework.ueconnectivity.Connections.CachePolicy.MODIFICATION_TIME_CHECK, true));
                    } catch (Exception e) {
                        // A failure in fetching or parsing is only printed. Control then falls
                        // through to return null, so the screen takes the same error path as an
                        // empty URL.
                        e.printStackTrace();
                    }
                }
                // This null is the single failure signal for type 1; onPostExecute cannot tell an
                // empty URL from a failed fetch.
                return null;
            }
            default: {
                // For type 2 the first parameter is the text itself, not a URL; no network call is
                // made in this branch.
                String json = ((String[]) params)[0];
                // Starts as an empty list, so this branch returns an empty list instead of null
                // when the input is null or when parsing is skipped.
                List arrayList = new ArrayList();
                if (json != null) {
                    // Replaces the named HTML entities for the five acute vowels and for n with
                    // tilde, in upper and lower case, with their literal characters before
                    // parsing; for example "Espa&ntilde;a" becomes "España". None of these
                    // patterns contains a regex metacharacter, so replaceAll matches them
                    // literally. Any other entity is left as it is.
                    String replaceAll = json.replaceAll("&aacute;", "á").replaceAll("&eacute;", "é")
                            .replaceAll("&iacute;", "í").replaceAll("&oacute;", "ó").replaceAll("&uacute;", "ú")
                            .replaceAll("&Aacute;", "Á").replaceAll("&Eacute;", "É").replaceAll("&Iacute;", "Í")
                            .replaceAll("&Oacute;", "Ó").replaceAll("&Uacute;", "Ú").replaceAll("&ntilde;", "ñ")
                            .replaceAll("&Ntilde;", "Ñ");
                    // Parsing runs only on API level 26 (Android O) or newer. On older devices the
                    // empty list is returned, which onPostExecute handles like any other non-null
                    // result: it rebuilds the cards and calls renderResults.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // MiscUtils2.createForType(2).findAll receives the cleaned text. Its
                        // return value replaces the empty list and is what
                        // LotteryFragment.renderResults receives later.
                        arrayList = MiscUtils2.createForType(2).findAll(replaceAll);
                    }
                }
                return arrayList;
            }
        }
    }

    /**
     * Runs on the main thread with the value doInBackground returned and applies it to the owner
     * fragment. Types 0 and 2 check isCancelled and change nothing for a cancelled task; type 1
     * relies on the fragment's activity and attachment checks instead.
     */
    @Override
    public final void onPostExecute(Object result) {
        // Each case ends in its own return, so only the branch for this task's type ever touches
        // the owner fragment.
        switch (this.type) {
            case 0: {
                // Null when findEntry found nothing; casting null does not throw, so the null case
                // is handled below.
                CalendarData calendarData = (CalendarData) result;
                ClasificacionGeneralListFragment clasificacionGeneralListFragment =
                        (ClasificacionGeneralListFragment) this.owner;
                // A cancelled task leaves everything as it was, including the stored
                // classification and the refresh spinner.
                if (!this.isCancelled()) {
                    // The stored classification is cleared before the attachment check, so it is
                    // reset even when the fragment is no longer added. A failed or detached load
                    // therefore never leaves data from an earlier run in place.
                    clasificacionGeneralListFragment.setClasificacion(null);
                    // View work happens only while the fragment is attached; isAdded keeps this
                    // code from touching views after the fragment has left its activity.
                    if (clasificacionGeneralListFragment.isAdded()) {
                        if (calendarData != null) {
                            clasificacionGeneralListFragment.setClasificacion(calendarData);
                            // With autoLoad false the data is only stored here, and setupAdapter
                            // is not called from this method.
                            if (clasificacionGeneralListFragment.autoLoad) {
                                clasificacionGeneralListFragment.setupAdapter();
                            }
                        } else {
                            // A null result shows the fragment's error state; the classification
                            // stays null from the reset above.
                            clasificacionGeneralListFragment.showError();
                        }
                        // The pull-to-refresh spinner is stopped on both the success and the error
                        // path. The null check covers a fragment whose refreshLayout was never
                        // set.
                        SwipeRefreshLayout swipeRefreshLayout = clasificacionGeneralListFragment.refreshLayout;
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
                return;
            }
            case 1: {
                // The type 1 branch does not look at isCancelled; it is guarded only by the
                // activity and attachment check below.
                CanalListFragment canalListFragment = (CanalListFragment) this.owner;
                // Returns early when the fragment has no activity or is not added. In that case
                // items is not updated, and the progress view stays as onPreExecute left it.
                if ((!(canalListFragment.getActivity() != null)) || (!canalListFragment.isAdded())) {
                    return;
                }
                // The result is either null (empty URL or failure) or the parsed list. The raw
                // ArrayList cast fails if the parser returned some other List implementation.
                canalListFragment.items = (ArrayList) result;
                // The progress view is hidden before either
                // the list or the error view is shown.
                canalListFragment.progressView.setVisibility(View.GONE);
                // Reads back the field just assigned. Null and an empty list both go to the error
                // branch below, so a successful fetch with no entries looks the same as a failure.
                ArrayList arrayList = canalListFragment.items;
                // Only a list with at least one entry gets an adapter; an empty list never
                // replaces an adapter already showing older items.
                if (arrayList != null && arrayList.size() > 0) {
                    canalListFragment.errorView.setVisibility(View.GONE);
                    canalListFragment.recyclerView.setVisibility(View.VISIBLE);
                    // A new adapter is built on every successful run. It receives the fragment,
                    // the items and the fragment's activity field, and it replaces whatever
                    // adapter the RecyclerView held before.
                    ChannelsAdapter channelsAdapter = new ChannelsAdapter(canalListFragment, arrayList,
                            canalListFragment.activity);
                    canalListFragment.recyclerView.setAdapter(channelsAdapter);
                    // The page view is sent only after a non-empty list is shown, and only while
                    // the fragment still has an activity, the view item yields tracking sections
                    // and a context is available. If any of these is missing, the page view is
                    // skipped without any error.
                    if (canalListFragment.getActivity() != null) {
                        // Sections come from the fragment's viewItem; a null array means no page
                        // view is sent for this screen.
                        String[] sections = StringUtils3.getTrackingSections(canalListFragment
                                .viewItem);
                        if (sections != null) {
                            if (canalListFragment.getContext() != null) {
                                // The tracked URL comes from Analitica.getMarfeelUrlToTrack,
                                // applied to viewItem after MenuItemConverter.toMenuItem converts
                                // it.
                                String cont = com.gi.elmundo.main.analitica.Analitica.getMarfeelUrlToTrack(MenuItemConverter.toMenuItem(canalListFragment.viewItem));
                                // The map holds one entry, be_page_publi. Its value always starts
                                // with "sin publi" and gets a suffix from the consent helper:
                                // disabled consent gives "sin publi - consent denied", otherwise
                                // it is "sin publi - consent accept".
                                HashMap trackingParams = new HashMap<>();
                                trackingParams.put("be_page_publi",
                                        "sin publi".concat(DidomiConsentHelper.hasDisabledConsent(canalListFragment
                                                .getContext()) ? " - consent denied" :
                                                " - consent accept"));
                                // The page view is reported with the sections, the fixed string
                                // "clasificados", the tracked URL and the extra map. Every other
                                // object slot is null and the boolean is false.
                                com.gi.elmundo.main.analitica.Analitica.sendAnalyticPageView(canalListFragment.getContext(), sections, null, null,
                                        null, null, "clasificados",
                                        null, null, null, null,
                                        null, null, false,
                                        cont, trackingParams);
                            }
                        }
                    }
                } else {
                    // A null or empty list hides the RecyclerView and shows the error view. An
                    // adapter set by an earlier run stays attached but is no longer visible.
                    canalListFragment.recyclerView.setVisibility(View.GONE);
                    canalListFragment.errorView.setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                // The type 2 branch turns the draws into one card each inside resultsContainer,
                // with a layout and parsing rules chosen per game id.
                LotteryFragment lotteryFragment = (LotteryFragment) this.owner;
                // Null only if MiscUtils2's findAll returned null; below API 26 this branch
                // receives an empty list instead.
                List list = (List) result;
                // A cancelled run changes nothing, not even the error state.
                if (!this.isCancelled()) {
                    // The cards are built from the fragment's results field, not from list. list
                    // only decides whether rendering happens and is then passed to renderResults,
                    // so the cards show whatever results holds when this runs.
                    List<LoteriaGanador> list2 = lotteryFragment.results;
                    // A null list skips all rendering. The error view appears only when results is
                    // also null or empty.
                    if (list != null) {
                        // Without a context no card can be inflated, so the whole rebuild is
                        // skipped. renderResults below still runs, because it sits outside this
                        // check.
                        if (lotteryFragment.getContext() != null) {
                            // Every card spans the
                            // container width and takes its content's height.
                            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // One inflater serves every card; each game case creates its own
                            // second inflater for the number items inside its card.
                            LayoutInflater from = LayoutInflater.from(lotteryFragment.getContext());
                            // The cards of an earlier load are removed first, so a reload does not
                            // show them twice.
                            lotteryFragment.resultsContainer.removeAllViews();
                            // Cards are appended in the order of results, one per entry. An entry
                            // whose game id is null or empty, or whose id matches none of the
                            // cases below, adds nothing.
                            for (int i = 0; i < list2.size(); i++) {
                                // The id is checked before the switch because a switch on a null
                                // String throws NullPointerException.
                                if (list2.get(i).getGameId() != null &&
                                        !list2.get(i).getGameId().isEmpty()) {
                                    String str = list2.get(i).getGameId();
                                    // The four-letter game id picks the layout, icons, colours and
                                    // parsing rules. The match is exact and case-sensitive, so
                                    // "lapr" would fall through with no card.
                                    switch (str) {
                                        // LAPR: the dash-separated numbers become circles. The
                                        // last piece may carry c- and r-tagged extras, which are
                                        // cut off and shown in an extra row together with the
                                        // joker value.
                                        case "LAPR": {
                                            View inflate = from.inflate(R.layout.loteria_general_resultado,
                                                    (ViewGroup) lotteryFragment.rootView, false);
                                            inflate.setLayoutParams(layoutParams);
                                            // View.setPadding takes raw pixels, so these paddings
                                            // and those in the other cases are not scaled by
                                            // screen density.
                                            inflate.setPadding(0, 18, 0, 16);
                                            LoteriaGanador loteriaGanador = list2.get(i);
                                            LinearLayout linearLayout = inflate.findViewById(R.id.header_tabla_premios_loterias);
                                            LinearLayout linearLayout3 = inflate.findViewById(R.id.lista_premios_loteria_item_numbers_container);
                                            LinearLayout linearLayout4 = inflate.findViewById(R.id.lista_premios_loteria_item_extra_container);
                                            ((ImageView) inflate.findViewById(R.id.img_bg)).setImageDrawable(lotteryFragment.getContext().getDrawable(R.drawable.ic_primitiva_bg));
                                            // The date field and game icon come from the shared
                                            // result layout, which most game cases reuse with
                                            // their own drawables, strings and colours.
                                            TextView textView = inflate.findViewById(R.id.fecha_sorteo);
                                            ImageView imageView = inflate.findViewById(R.id.icono_sorteo);
                                            imageView.setImageDrawable(lotteryFragment.getContext()
                                                    .getDrawable(R.drawable.ic_la_primitiva));
                                            // In dark theme the game icon is tinted with
                                            // white_txt; in light theme it keeps its own colours.
                                            // The same rule is repeated in every case that sets an
                                            // icon.
                                            if (Utils.isDarkTheme(lotteryFragment.getContext())) {
                                                imageView.setImageTintList(ColorStateList.valueOf(lotteryFragment.getContext()
                                                        .getColor(R.color.white_txt)));
                                            }
                                            // The separator line under the header takes this
                                            // game's line colour, the same colour used below for
                                            // the circle strokes.
                                            inflate.findViewById(R.id.line_separator).setBackgroundColor
                                                    (lotteryFragment
                                                    .getContext()
                                                    .getColor(R.color.loteria_primitiva_line));
                                            TextView textView2 =
                                                    inflate.findViewById(R.id.nombre_sorteo);
                                            textView2.setText(lotteryFragment.getResources().getString(R.string.loteria_primitiva));
                                            // Number items wrap their content, unlike the
                                            // full-width cards, so they line up side by side
                                            // inside the numbers container.
                                            ViewGroup.LayoutParams layoutParams2 =
                                                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            LayoutInflater from2 = LayoutInflater.from(lotteryFragment.getContext());
                                            // The draw date is shown through
                                            // LotteryFragment.formatCompactDate; the output format
                                            // is defined there.
                                            textView.setText(LotteryFragment.formatCompactDate(loteriaGanador.getFechaSorteo()));
                                            String combinacionPremio = loteriaGanador.getCombinacionPremio();
                                            // A null combination leaves the card with only its
                                            // header, date and icon. No number item or extra row
                                            // is added, but the card is still tinted and appended.
                                            if (combinacionPremio != null) {
                                                // Spaces are removed before splitting on "-". For
                                                // example "01 - 05 - 12 - 23 - 34 - 45C(07)R(3)"
                                                // gives six pieces, the last being "45C(07)R(3)".
                                                String[] split = combinacionPremio.replace(" ", "").split("-");
                                                String str2 = split[split.length - 1];
                                                String str3;
                                                String str4;
                                                String str5;
                                                // Decides whether the last piece carries tagged
                                                // extras. The letters are searched after
                                                // toLowerCase, so "C" and "c" are treated the same.
                                                if (!str2.isEmpty() &&
                                                        str2.toLowerCase().contains("c") ||
                                                        str2.toLowerCase().contains("r")) {
                                                    // These are the positions of the first c and the
                                                    // first r. A missing letter is moved to the end of
                                                    // the string, so the substring calls below produce
                                                    // an empty part for it.
                                                    int indexOf = str2.toLowerCase().indexOf("c");
                                                    int indexOf2 = str2.toLowerCase().indexOf("r");
                                                    if (indexOf < 0) {
                                                        indexOf = str2.length();
                                                    }
                                                    if (indexOf2 < 0) {
                                                        indexOf2 = str2.length();
                                                    }
                                                    // Whichever tag comes first, str3 ends up as the
                                                    // leading number, str4 as the c part and str5 as the
                                                    // r part. For "45C(07)R(3)", c is at 2 and r at 7,
                                                    // giving str3 "45", str4 "C(07)" and str5 "R(3)".
                                                    if (indexOf < indexOf2) {
                                                        str3 = str2.substring(0, indexOf);
                                                        str4 = str2.substring(indexOf, indexOf2);
                                                        str5 = str2.substring(indexOf2);
                                                    } else {
                                                        // Here the r tag comes first. For "45R(3)C(07)", r
                                                        // at 2 and c at 7 give "45", "R(3)" and "C(07)",
                                                        // which are swapped into str5 and str4. With only
                                                        // "45R(3)", c becomes the length 6, so str4 is ""
                                                        // and str5 is "R(3)".
                                                        String substring = str2.substring(0, indexOf2);
                                                        String substring2 = str2.substring(indexOf2,
                                                                indexOf);
                                                        String substring3 = str2.substring(indexOf);
                                                        str3 = substring;
                                                        str4 = substring3;
                                                        str5 = substring2;
                                                    }
                                                    // Non-empty tagged parts go through
                                                    // LotteryFragment.extractBetweenParentheses. Empty
                                                    // parts stay empty, and the extra-row check below
                                                    // relies on that.
                                                    str5 = str5.isEmpty() ? str5 : LotteryFragment.extractBetweenParentheses(str5);
                                                    str4 = str4.isEmpty() ? str4 : LotteryFragment.extractBetweenParentheses(str4);
                                                    // The last piece is replaced by its bare number, so
                                                    // the loop below draws it as an ordinary circle; for
                                                    // the example above it becomes "45".
                                                    split[split.length -
                                                            1] = str3;
                                                } else {
                                                    // Without tags both extras are empty, so the extra
                                                    // row is not added.
                                                    str4 = "";
                                                    str5 = str4;
                                                }
                                                // Each piece becomes one circle item in the numbers
                                                // container; the star view that the shared item
                                                // layout also contains is hidden.
                                                for (int i2 = 0; i2 < split.length; i2++) {
                                                    View inflate2 = from2.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) lotteryFragment.rootView, false);
                                                    inflate2.setLayoutParams(layoutParams2);
                                                    // Item padding is 16 px on the sides, 16 on top and
                                                    // 10 at the bottom, in raw pixels.
                                                    inflate2.setPadding(16, 16, 16, 10);
                                                    TextView textView3 = inflate2.findViewById(R.id.resultado_loteria_circulo);
                                                    TextView textView4 = inflate2.findViewById(R.id.resultado_loteria_estrella);
                                                    String str6 = split[i2];
                                                    // Strips a single leading zero: "01" shows as "1",
                                                    // "00" as "0", and "10" is unchanged.
                                                    if (str6.substring(0, 1).equals("0")) {
                                                        str6 = str6.substring(1);
                                                    }
                                                    // After the text is set, the circle's background is
                                                    // cast to GradientDrawable to give it a 1-pixel
                                                    // stroke in the game's line colour. This works only
                                                    // while the item layout's background is a shape
                                                    // drawable.
                                                    textView3.setText(str6);
                                                    ((GradientDrawable) textView3.getBackground()).setStroke
                                                            (1,
                                                            lotteryFragment.getResources().getColor(R.color.loteria_primitiva_line));
                                                    linearLayout3.addView(inflate2);
                                                    textView4.setVisibility(View.GONE);
                                                }
                                                // The extra row, holding the complementary, refund
                                                // and joker values, is added only when the r part is
                                                // non-empty. A c part on its own is parsed but not
                                                // shown.
                                                if (!str5.isEmpty()) {
                                                    View inflate3 = from2.inflate(R.layout.loteria_primitiva_premio_extra_item, (ViewGroup) lotteryFragment.rootView, false);
                                                    TextView textView5 = inflate3.findViewById(R.id.complementario_loteria_value);
                                                    TextView textView6 = inflate3.findViewById(R.id.reintegro_loteria_value);
                                                    TextView textView7 = inflate3.findViewById(R.id.joker_loteria_value);
                                                    textView5.setText(str4);
                                                    textView6.setText(str5);
                                                    // The joker value comes from
                                                    // getJocker().getCombinacion() on the same draw.
                                                    textView7.setText(loteriaGanador.getJocker().getCombinacion());
                                                    linearLayout4.addView(inflate3);
                                                }
                                            }
                                            // tintHeader colours this card's header with the
                                            // game's colour, and then the finished card is
                                            // appended to resultsContainer. The same closing pair
                                            // ends every game case.
                                            lotteryFragment.tintHeader(linearLayout, R.color.loteria_primitiva);
                                            lotteryFragment.resultsContainer.addView(inflate);
                                            break;
                                        }
                                        // LNAC: first prize, second prize and refunds are shown as
                                        // plain text from the combination object; no circles are
                                        // built.
                                        case "LNAC": {
                                            View inflate4 = from.inflate(R.layout.loteria_nacional_resultado, (ViewGroup) lotteryFragment.rootView, false);
                                            inflate4.setLayoutParams(layoutParams);
                                            inflate4.setPadding(0, 18, 0, 16);
                                            LoteriaGanador loteriaGanador2 = list2.get(i);
                                            LinearLayout linearLayout6 = inflate4.findViewById(R.id.header_tabla_premios_loteria_nacional);
                                            TextView textView7 = inflate4.findViewById(R.id.fecha_sorteo);
                                            TextView textView8 = inflate4.findViewById(R.id.primer_premio_value);
                                            TextView textView9 = inflate4.findViewById(R.id.segundo_premio_value);
                                            TextView textView10 = inflate4.findViewById(R.id.reintegros_value);
                                            TextView textView11 = inflate4.findViewById(R.id.reintegros_label);
                                            ((ImageView) inflate4.findViewById(R.id.icono_sorteo)).setImageDrawable(lotteryFragment.getContext().getDrawable(R.drawable.ic_loterianacional));
                                            TextView textView12 = inflate4.findViewById(R.id.nombre_sorteo);
                                            textView12.setText(lotteryFragment.getResources().getString(R.string.loteria_nacional));
                                            inflate4.findViewById(R.id.line_separator).setBackgroundColor(lotteryFragment.getResources().getColor(R.color.loteria_nacional_line));
                                            textView7.setText(LotteryFragment.formatCompactDate(loteriaGanador2.getFechaSorteo()));
                                            // Without a combination object the prize fields keep
                                            // their layout defaults, and the refund row stays
                                            // visible.
                                            if (loteriaGanador2.getCombinacion() != null) {
                                                textView8.setText(loteriaGanador2.getCombinacion().getPrimer_premio());
                                                textView9.setText(loteriaGanador2.getCombinacion().getSegundo_premio());
                                                // A null or empty refund hides both the value and
                                                // its label, so no label is left without a value.
                                                if (loteriaGanador2.getReintegroPremio() == null ||
                                                        loteriaGanador2.getReintegroPremio().isEmpty()) {
                                                    textView10.setVisibility(View.GONE);
                                                    textView11.setVisibility(View.GONE);
                                                } else {
                                                    textView10.setText(loteriaGanador2.getReintegroPremio());
                                                }
                                            }
                                            lotteryFragment.tintHeader(linearLayout6, R.color.loteria_nacional);
                                            lotteryFragment.resultsContainer.addView(inflate4);
                                            break;
                                        }
                                        // EMIL: the combination is expected to hold seven numbers,
                                        // five main numbers as circles and two more as stars in
                                        // the extra container. The card also fills two optional
                                        // sub-results, read from getMillonEuromillones and
                                        // getLluviaEuromillones.
                                        case "EMIL": {
                                            View inflate5 = from.inflate(R.layout.loteria_euromillon_resultado, (ViewGroup) lotteryFragment.rootView, false);
                                            inflate5.setLayoutParams(layoutParams);
                                            inflate5.setPadding(0, 18, 0, 16);
                                            LoteriaGanador loteriaGanador3 = list2.get(i);
                                            LinearLayout linearLayout7 = inflate5.findViewById(R.id.header_tabla_premios_loterias);
                                            LinearLayout linearLayout8 = inflate5.findViewById(R.id.content_tabla_premios_loterias);
                                            LinearLayout linearLayout9 = inflate5.findViewById(R.id.lista_premios_loteria_item_numbers_container);
                                            // The extra container holds the star items here, not
                                            // the complementary row that other games put in it.
                                            ViewGroup linearLayout10 = inflate5.findViewById(R.id.lista_premios_loteria_item_extra_container);
                                            LinearLayout linearLayout11 = inflate5.findViewById(R.id.lista_premios_euromillon_millones_layout);
                                            LinearLayout linearLayout12 = inflate5.findViewById(R.id.lista_premios_euromillon_lluvia_layout);
                                            TextView textView13 = inflate5.findViewById(R.id.resultado_loteria_millon_container);
                                            TextView textView14 = inflate5.findViewById(R.id.resultado_loteria_lluvia_container);
                                            ImageView imageView3 = inflate5.findViewById(R.id.icono_sorteo);
                                            imageView3.setImageDrawable(lotteryFragment.getContext().getDrawable(R.drawable.ic_euromillones));
                                            if (Utils.isDarkTheme(lotteryFragment.getContext())) {
                                                imageView3.setImageTintList(ColorStateList.valueOf(lotteryFragment.getContext().getResources().getColor(R.color.white_txt)));
                                            }
                                            inflate5.findViewById(R.id.line_separator).setBackgroundColor(lotteryFragment.getResources().getColor(R.color.loteria_euromillones_line));
                                            TextView textView15 = inflate5.findViewById(R.id.fecha_sorteo);
                                            ((TextView) inflate5.findViewById(R.id.nombre_sorteo)).setText(lotteryFragment.getResources().getString(R.string.loteria_euromillon));
                                            // Each game case creates its own item layout params
                                            // and inflater, even though they match the ones in the
                                            // other cases.
                                            ViewGroup.LayoutParams layoutParams3 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            LayoutInflater from3 = LayoutInflater.from(lotteryFragment.getContext());
                                            textView15.setText(LotteryFragment.formatCompactDate(loteriaGanador3.getFechaSorteo()));
                                            // Spaces are removed and the string is split on "-".
                                            // For example "03 - 11 - 25 - 38 - 49 - 02 - 09" gives
                                            // seven pieces.
                                            String[] split2 = loteriaGanador3.getCombinacionPremio().replace(" ", "").split("-");
                                            // Main numbers are drawn only when there are exactly
                                            // seven pieces. String.split never returns null, so
                                            // the null test always passes.
                                            if (split2 != null && split2.length == 7) {
                                                // Indices 0 to 4 become circles with one leading
                                                // zero stripped; for the example above they read
                                                // "3", "11", "25", "38" and "49". The star view is
                                                // hidden in each.
                                                for (int i3 = 0; i3 < 5; i3++) {
                                                    View inflate6 = from3.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) lotteryFragment.rootView, false);
                                                    inflate6.setLayoutParams(layoutParams3);
                                                    // Items here get 6 px of vertical padding instead of
                                                    // the 16/10 used by the other games, in raw pixels.
                                                    inflate6.setPadding(16, 6, 16, 6);
                                                    TextView textView16 = inflate6.findViewById(R.id.resultado_loteria_circulo);
                                                    TextView textView17 = inflate6.findViewById(R.id.resultado_loteria_estrella);
                                                    String str7 = split2[i3];
                                                    if (str7.substring(0, 1).equals("0")) {
                                                        str7 = str7.substring(1, str7.length());
                                                    }
                                                    textView17.setVisibility(View.GONE);
                                                    textView16.setText(str7);
                                                    ((GradientDrawable) textView16.getBackground()).setStroke(1, lotteryFragment.getResources().getColor(R.color.loteria_euromillones_line));
                                                    linearLayout9.addView(inflate6);
                                                }
                                            }
                                            // Indices 5 and 6 are shown as stars in the extra
                                            // container with the circle hidden; for the example
                                            // they read "2" and "9". This loop is limited only by
                                            // the piece count, not by the seven-piece check above,
                                            // and the stars get no stroke.
                                            for (int i4 = 5; i4 < 7 && i4 < split2.length; i4++) {
                                                View inflate7 = from3.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) lotteryFragment.rootView, false);
                                                inflate7.setLayoutParams(layoutParams3);
                                                inflate7.setPadding(16, 6, 16, 6);
                                                TextView textView18 = inflate7.findViewById(R.id.resultado_loteria_circulo);
                                                TextView textView19 = inflate7.findViewById(R.id.resultado_loteria_estrella);
                                                String str8 = split2[i4];
                                                if (str8.substring(0, 1).equals("0")) {
                                                    str8 = str8.substring(1, str8.length());
                                                }
                                                textView18.setVisibility(View.GONE);
                                                textView19.setText(str8);
                                                linearLayout10.addView(inflate7);
                                            }
                                            // Each sub-result row is hidden when its object, its
                                            // combination, or the combination text is missing or
                                            // empty. Otherwise the combination is shown as text.
                                            if (loteriaGanador3.getMillonEuromillones() == null ||
                                                    loteriaGanador3.getMillonEuromillones().getCombinacion() ==
                                                            null || loteriaGanador3.getMillonEuromillones().getCombinacion().isEmpty()) {
                                                linearLayout11.setVisibility(View.GONE);
                                            } else {
                                                textView13.setText(loteriaGanador3.getMillonEuromillones().getCombinacion());
                                            }
                                            if (loteriaGanador3.getLluviaEuromillones() == null ||
                                                    loteriaGanador3.getLluviaEuromillones().getCombinacion() == null || loteriaGanador3.getLluviaEuromillones().getCombinacion().isEmpty()) {
                                                linearLayout12.setVisibility(View.GONE);
                                            } else {
                                                textView14.setText(loteriaGanador3.getLluviaEuromillones().getCombinacion());
                                            }
                                            lotteryFragment.tintHeader(linearLayout7, R.color.loteria_euromillones);
                                            lotteryFragment.resultsContainer.addView(inflate5);
                                            break;
                                        }
                                        // BONO: plain pieces become circles, and pieces with
                                        // parentheses are not drawn but feed the complementary and
                                        // refund values of the extra row.
                                        case "BONO": {
                                            View inflate8 = from.inflate(R.layout.loteria_general_resultado, (ViewGroup) lotteryFragment.rootView, false);
                                            inflate8.setLayoutParams(layoutParams);
                                            inflate8.setPadding(0, 18, 0, 16);
                                            LoteriaGanador loteriaGanador4 = list2.get(i);
                                            LinearLayout linearLayout13 = inflate8.findViewById(R.id.header_tabla_premios_loterias);
                                            LinearLayout linearLayout14 = inflate8.findViewById(R.id.content_tabla_premios_loterias);
                                            LinearLayout linearLayout15 = inflate8.findViewById(R.id.lista_premios_loteria_item_numbers_container);
                                            ViewGroup linearLayout16 = inflate8.findViewById(R.id.lista_premios_loteria_item_extra_container);
                                            TextView textView20 = inflate8.findViewById(R.id.fecha_sorteo);
                                            ImageView imageView4 = inflate8.findViewById(R.id.icono_sorteo);
                                            ((ImageView) inflate8.findViewById(R.id.img_bg)).setImageDrawable(lotteryFragment.getContext().getDrawable(R.drawable.ic_bonoloto_bg));
                                            imageView4.setImageDrawable(lotteryFragment.getContext().getDrawable(R.drawable.ic_bonoloto));
                                            if (Utils.isDarkTheme(lotteryFragment.getContext())) {
                                                imageView4.setImageTintList(ColorStateList.valueOf(lotteryFragment.getContext().getResources().getColor(R.color.white_txt)));
                                            }
                                            inflate8.findViewById(R.id.line_separator).setBackgroundColor(lotteryFragment.getResources().getColor(R.color.loteria_bonoloto_line));
                                            ((TextView) inflate8.findViewById(R.id.nombre_sorteo)).setText(lotteryFragment.getResources().getString(R.string.loteria_bonoloto));
                                            ViewGroup.LayoutParams layoutParams4 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            LayoutInflater from4 = LayoutInflater.from(lotteryFragment.getContext());
                                            textView20.setText(LotteryFragment.formatCompactDate(loteriaGanador4.getFechaSorteo()));
                                            String combinacionPremio2 = loteriaGanador4.getCombinacionPremio();
                                            if (combinacionPremio2 != null) {
                                                String[] split3 = combinacionPremio2.replace(" ", "").split("-");
                                                // str9 collects the r-tagged value and str10 the
                                                // c-tagged one. Both start empty, so a missing tag
                                                // leaves its value empty.
                                                String str9 = "";
                                                String str10 = str9;
                                                // An item is inflated for every piece but attached
                                                // only for plain numbers; the item of a tagged piece
                                                // is discarded.
                                                for (int i5 = 0; i5 < split3.length; i5++) {
                                                    View inflate9 = from4.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) lotteryFragment.rootView, false);
                                                    inflate9.setLayoutParams(layoutParams4);
                                                    inflate9.setPadding(16, 16, 16, 10);
                                                    TextView textView21 = inflate9.findViewById(R.id.resultado_loteria_circulo);
                                                    TextView textView22 = inflate9.findViewById(R.id.resultado_loteria_estrella);
                                                    String str11 = split3[i5];
                                                    // For "C(08)" the lowercased first character is "c",
                                                    // so "08" is stored as the complementary value;
                                                    // "R(4)" stores "4" as the refund. A tagged piece
                                                    // with any other first letter is dropped. A later
                                                    // piece with the same tag overwrites the earlier
                                                    // value.
                                                    if (str11.contains("(")) {
                                                        // The slice keeps the text between "(" and ")", and
                                                        // the piece's first character is tested for "c" or "r".
                                                        String substring5 = str11.substring(str11.indexOf("(") + 1, str11.indexOf(")"));
                                                        String lowerCase2 = str11.substring(0, 1).toLowerCase();
                                                        if (lowerCase2.equals("c")) {
                                                            str10 = substring5;
                                                        } else if (lowerCase2.equals("r")) {
                                                            str9 = substring5;
                                                        }
                                                    } else {
                                                        // Plain numbers keep any leading zero here, unlike
                                                        // in the LAPR and EMIL cases.
                                                        textView21.setText(str11);
                                                        ((GradientDrawable) textView21.getBackground()).setStroke(1, lotteryFragment.getResources().getColor(R.color.loteria_bonoloto_line));
                                                        linearLayout15.addView(inflate9);
                                                    }
                                                    textView22.setVisibility(View.GONE);
                                                }
                                                // The extra row is added only when a refund value
                                                // exists. It shows the complementary and refund
                                                // values, and the joker cell is hidden.
                                                if (!str9.isEmpty()) {
                                                    View inflate10 = from4.inflate(R.layout.loteria_primitiva_premio_extra_item, (ViewGroup) lotteryFragment.rootView, false);
                                                    TextView textView23 = inflate10.findViewById(R.id.complementario_loteria_value);
                                                    TextView textView24 = inflate10.findViewById(R.id.reintegro_loteria_value);
                                                    inflate10.findViewById(R.id.joker_loteria_layout).setVisibility(View.GONE);
                                                    textView23.setText(str10);
                                                    textView24.setText(str9);
                                                    linearLayout16.addView(inflate10);
                                                }
                                            }
                                            lotteryFragment.tintHeader(linearLayout13, R.color.loteria_bonoloto);
                                            lotteryFragment.resultsContainer.addView(inflate8);
                                            break;
                                        }
                                        // LOTU: uses the same tag splitting on the last piece as
                                        // LAPR, but circles keep their leading zeros, and the
                                        // extra row is added whenever a combination exists.
                                        case "LOTU": {
                                            View inflate11 = from.inflate(R.layout.loteria_general_resultado, (ViewGroup) lotteryFragment.rootView, false);
                                            inflate11.setLayoutParams(layoutParams);
                                            inflate11.setPadding(0, 18, 0, 16);
                                            LoteriaGanador loteriaGanador5 = list2.get(i);
                                            HashMap hashMap = new HashMap();
                                            LinearLayout linearLayout17 = inflate11.findViewById(R.id.header_tabla_premios_loterias);
                                            LinearLayout linearLayout18 = inflate11.findViewById(R.id.content_tabla_premios_loterias);
                                            LinearLayout linearLayout19 = inflate11.findViewById(R.id.lista_premios_loteria_item_numbers_container);
                                            ViewGroup linearLayout20 = inflate11.findViewById(R.id.lista_premios_loteria_item_extra_container);
                                            TextView textView25 = inflate11.findViewById(R.id.fecha_sorteo);
                                            // The background image view is fetched first and given
                                            // its drawable after the icon has been set.
                                            ImageView imageView5 = inflate11.findViewById(R.id.img_bg);
                                            ((TextView) inflate11.findViewById(R.id.nombre_sorteo)).setText(lotteryFragment.getResources().getString(R.string.loteria_lototurf));
                                            inflate11.findViewById(R.id.line_separator).setBackgroundColor(lotteryFragment.getResources().getColor(R.color.loteria_lototurf_line));
                                            ImageView imageView6 = inflate11.findViewById(R.id.icono_sorteo);
                                            imageView6.setImageDrawable(lotteryFragment.getContext().getDrawable(R.drawable.ic_lototurf));
                                            if (Utils.isDarkTheme(lotteryFragment.getContext())) {
                                                imageView6.setImageTintList(ColorStateList.valueOf(lotteryFragment.getContext().getResources().getColor(R.color.white_txt)));
                                            }
                                            imageView5.setImageDrawable(lotteryFragment.getContext().getDrawable(R.drawable.ic_lototurf_bg));
                                            ViewGroup.LayoutParams layoutParams5 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            LayoutInflater from5 = LayoutInflater.from(lotteryFragment.getContext());
                                            textView25.setText(LotteryFragment.formatCompactDate(loteriaGanador5.getFechaSorteo()));
                                            String combinacionPremio3 = loteriaGanador5.getCombinacionPremio();
                                            if (combinacionPremio3 != null) {
                                                String[] split4 = combinacionPremio3.replace(" ", "").split("-");
                                                String str12 = split4[split4.length - 1];
                                                String str13;
                                                String str14;
                                                String str15;
                                                // If the last piece carries a c or r tag, it is cut
                                                // into the number, the c part and the r part, as in
                                                // LAPR. For example "7C(3)R(5)" gives "7", "C(3)"
                                                // and "R(5)".
                                                if (!str12.isEmpty() &&
                                                        str12.toLowerCase().contains("c") ||
                                                        str12.toLowerCase().contains("r")) {
                                                    int indexOf3 = str12.toLowerCase().indexOf("c");
                                                    int indexOf4 = str12.toLowerCase().indexOf("r");
                                                    // Whichever tag comes first, str14 ends as the c
                                                    // part and str15 as the r part, the same mapping as
                                                    // the LAPR split.
                                                    if (indexOf3 < indexOf4) {
                                                        str13 = str12.substring(0, indexOf3);
                                                        str14 = str12.substring(indexOf3, indexOf4);
                                                        str15 = str12.substring(indexOf4);
                                                    } else {
                                                        String substring6 = str12.substring(0, indexOf4);
                                                        String substring7 = str12.substring(indexOf4, indexOf3);
                                                        String substring8 = str12.substring(indexOf3);
                                                        str13 = substring6;
                                                        str14 = substring8;
                                                        str15 = substring7;
                                                    }
                                                    // Both tagged parts are reduced through
                                                    // LotteryFragment.extractBetweenParentheses before
                                                    // they are shown.
                                                    str15 = LotteryFragment.extractBetweenParentheses(str15);
                                                    str14 = LotteryFragment.extractBetweenParentheses(str14);
                                                    // The bare number replaces the last piece, so it is
                                                    // drawn as a normal circle; for the example it
                                                    // becomes "7".
                                                    split4[split4.length -
                                                            1] = str13;
                                                } else {
                                                    // Without tags both values are empty, and the
                                                    // extra-row fields below stay at their layout
                                                    // defaults.
                                                    str14 = "";
                                                    str15 = str14;
                                                }
                                                for (int i6 = 0; i6 < split4.length; i6++) {
                                                    View inflate12 = from5.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) lotteryFragment.rootView, false);
                                                    inflate12.setLayoutParams(layoutParams5);
                                                    inflate12.setPadding(16, 16, 16, 10);
                                                    TextView textView26 = inflate12.findViewById(R.id.resultado_loteria_circulo);
                                                    TextView textView27 = inflate12.findViewById(R.id.resultado_loteria_estrella);
                                                    // Pieces are shown exactly as split, with no
                                                    // leading-zero stripping.
                                                    textView26.setText(split4[i6]);
                                                    ((GradientDrawable) textView26.getBackground()).setStroke(1, lotteryFragment.getResources().getColor(R.color.loteria_lototurf_line));
                                                    linearLayout19.addView(inflate12);
                                                    textView27.setVisibility(View.GONE);
                                                }
                                                // The extra item is added as soon as a combination
                                                // exists. Its joker cell is hidden, and each of the
                                                // other two fields is filled only when its value is
                                                // non-empty.
                                                View inflate13 = from5.inflate(R.layout.loteria_primitiva_premio_extra_item, (ViewGroup) lotteryFragment.rootView, false);
                                                TextView textView28 = inflate13.findViewById(R.id.complementario_loteria_value);
                                                TextView textView29 = inflate13.findViewById(R.id.reintegro_loteria_value);
                                                inflate13.findViewById(R.id.joker_loteria_layout).setVisibility(View.GONE);
                                                if (!str14.isEmpty()) {
                                                    textView28.setText(str14);
                                                }
                                                if (!str15.isEmpty()) {
                                                    textView29.setText(str15);
                                                }
                                                linearLayout20.addView(inflate13);
                                            }
                                            lotteryFragment.tintHeader(linearLayout17, R.color.loteria_lototurf);
                                            lotteryFragment.resultsContainer.addView(inflate11);
                                            break;
                                        }
                                        // QUPL: every piece becomes a circle. A piece containing
                                        // parentheses is replaced by the text between them, so
                                        // "R(3)" shows as "3". There is no extra row.
                                        case "QUPL": {
                                            View inflate17 = from.inflate(R.layout.loteria_general_resultado, (ViewGroup) lotteryFragment.rootView, false);
                                            inflate17.setLayoutParams(layoutParams);
                                            inflate17.setPadding(0, 18, 0, 16);
                                            LoteriaGanador loteriaGanador7 = list2.get(i);
                                            LinearLayout linearLayout25 = inflate17.findViewById(R.id.header_tabla_premios_loterias);
                                            LinearLayout linearLayout26 = inflate17.findViewById(R.id.content_tabla_premios_loterias);
                                            LinearLayout linearLayout27 = inflate17.findViewById(R.id.lista_premios_loteria_item_numbers_container);
                                            TextView textView36 = inflate17.findViewById(R.id.fecha_sorteo);
                                            ((TextView) inflate17.findViewById(R.id.nombre_sorteo)).setText(lotteryFragment.getResources().getString(R.string.loteria_quintupleplus));
                                            ImageView imageView9 = inflate17.findViewById(R.id.icono_sorteo);
                                            imageView9.setImageDrawable(lotteryFragment.getContext().getDrawable(R.drawable.ic_quintupleplus));
                                            if (Utils.isDarkTheme(lotteryFragment.getContext())) {
                                                imageView9.setImageTintList(ColorStateList.valueOf(lotteryFragment.getContext().getResources().getColor(R.color.white_txt)));
                                            }
                                            ((ImageView) inflate17.findViewById(R.id.img_bg)).setImageDrawable(lotteryFragment.getContext().getDrawable(R.drawable.ic_quintuple_bg));
                                            inflate17.findViewById(R.id.line_separator).setBackgroundColor(lotteryFragment.getResources().getColor(R.color.loteria_quintuple_plus_line));
                                            ViewGroup.LayoutParams layoutParams7 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            LayoutInflater from7 = LayoutInflater.from(lotteryFragment.getContext());
                                            textView36.setText(LotteryFragment.formatCompactDate(loteriaGanador7.getFechaSorteo()));
                                            String combinacionPremio5 = loteriaGanador7.getCombinacionPremio();
                                            if (combinacionPremio5 != null) {
                                                // Spaces are removed and the text is split on "-",
                                                // as in the other games; the loop variable is
                                                // reassigned in place when a piece holds
                                                // parentheses.
                                                for (String str20 : combinacionPremio5.replace(" ", "").split("-")) {
                                                    View inflate18 = from7.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) lotteryFragment.rootView, false);
                                                    inflate18.setLayoutParams(layoutParams7);
                                                    inflate18.setPadding(16, 16, 16, 10);
                                                    TextView textView37 = inflate18.findViewById(R.id.resultado_loteria_circulo);
                                                    TextView textView38 = inflate18.findViewById(R.id.resultado_loteria_estrella);
                                                    if (str20.contains("(")) {
                                                        str20 =
                                                                (str20.substring(str20.indexOf("(") + 1, str20.indexOf(")")));
                                                    }
                                                    textView37.setText(str20);
                                                    ((GradientDrawable) textView37.getBackground()).setStroke(1, lotteryFragment.getResources().getColor(R.color.loteria_quintuple_plus_line));
                                                    linearLayout27.addView(inflate18);
                                                    textView38.setVisibility(View.GONE);
                                                }
                                            }
                                            lotteryFragment.tintHeader(linearLayout25, R.color.loteria_quintuple_plus);
                                            lotteryFragment.resultsContainer.addView(inflate17);
                                            break;
                                        }
                                        // ELGR: only an r tag is cut off the last piece and shown
                                        // as the refund. The complementary and joker cells of the
                                        // extra row are hidden.
                                        case "ELGR": {
                                            View inflate22 = from.inflate(R.layout.loteria_general_resultado, (ViewGroup) lotteryFragment.rootView, false);
                                            inflate22.setLayoutParams(layoutParams);
                                            inflate22.setPadding(0, 18, 0, 16);
                                            LoteriaGanador loteriaGanador9 = list2.get(i);
                                            LinearLayout linearLayout32 = inflate22.findViewById(R.id.header_tabla_premios_loterias);
                                            LinearLayout linearLayout33 = inflate22.findViewById(R.id.content_tabla_premios_loterias);
                                            LinearLayout linearLayout34 = inflate22.findViewById(R.id.lista_premios_loteria_item_numbers_container);
                                            ViewGroup linearLayout35 = inflate22.findViewById(R.id.lista_premios_loteria_item_extra_container);
                                            TextView textView45 = inflate22.findViewById(R.id.fecha_sorteo);
                                            ImageView imageView11 = inflate22.findViewById(R.id.icono_sorteo);
                                            inflate22.findViewById(R.id.img_bg);
                                            imageView11.setImageDrawable(lotteryFragment.getContext().getDrawable(R.drawable.ic_gordo_primitiva));
                                            if (Utils.isDarkTheme(lotteryFragment.getContext())) {
                                                imageView11.setImageTintList(ColorStateList.valueOf(lotteryFragment.getContext().getResources().getColor(R.color.white_txt)));
                                            }
                                            inflate22.findViewById(R.id.line_separator).setBackgroundColor(lotteryFragment.getResources().getColor(R.color.loteria_gordo_primitiva_line));
                                            ((TextView) inflate22.findViewById(R.id.nombre_sorteo)).setText(lotteryFragment.getResources().getString(R.string.loteria_gordo_primitiva));
                                            ViewGroup.LayoutParams layoutParams9 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            LayoutInflater from9 = LayoutInflater.from(lotteryFragment.getContext());
                                            textView45.setText(LotteryFragment.formatCompactDate(loteriaGanador9.getFechaSorteo()));
                                            String combinacionPremio7 = loteriaGanador9.getCombinacionPremio();
                                            if (combinacionPremio7 != null) {
                                                String[] split7 = combinacionPremio7.replace(" ", "").split("-");
                                                String str25 = split7[split7.length - 1];
                                                String str26 = "";
                                                // When the last piece is tagged, everything from the
                                                // first r onwards becomes the refund part. For
                                                // "45R(7)", r is at 2, so the refund part is "R(7)"
                                                // and the last circle shows "45".
                                                if (!str25.isEmpty() &&
                                                        str25.toLowerCase().contains("c") ||
                                                        str25.toLowerCase().contains("r")) {
                                                    int indexOf9 = str25.toLowerCase().indexOf("r");
                                                    str26 = str25.substring(indexOf9);
                                                    str25 = str25.substring(0, indexOf9);
                                                    str26 = LotteryFragment.extractBetweenParentheses(str26);
                                                    split7[split7.length - 1] = str25;
                                                }
                                                // Circles keep leading zeros here, as in LOTU.
                                                for (int i9 = 0; i9 < split7.length; i9++) {
                                                    View inflate23 = from9.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) lotteryFragment.rootView, false);
                                                    inflate23.setLayoutParams(layoutParams9);
                                                    inflate23.setPadding(16, 16, 16, 10);
                                                    TextView textView46 = inflate23.findViewById(R.id.resultado_loteria_circulo);
                                                    TextView textView47 = inflate23.findViewById(R.id.resultado_loteria_estrella);
                                                    textView46.setText(split7[i9]);
                                                    ((GradientDrawable) textView46.getBackground()).setStroke(1, lotteryFragment.getResources().getColor(R.color.loteria_gordo_primitiva_line));
                                                    linearLayout34.addView(inflate23);
                                                    textView47.setVisibility(View.GONE);
                                                }
                                                // The extra row is added only when a refund value
                                                // exists.
                                                if (!str26.isEmpty()) {
                                                    View inflate24 = from9.inflate(R.layout.loteria_primitiva_premio_extra_item, (ViewGroup) lotteryFragment.rootView, false);
                                                    LinearLayout linearLayout36 = inflate24.findViewById(R.id.complementario_loteria_layout);
                                                    TextView textView48 = inflate24.findViewById(R.id.reintegro_loteria_value);
                                                    inflate24.findViewById(R.id.joker_loteria_layout).setVisibility(View.GONE);
                                                    linearLayout36.setVisibility(View.GONE);
                                                    textView48.setText(str26);
                                                    linearLayout35.addView(inflate24);
                                                }
                                            }
                                            lotteryFragment.tintHeader(linearLayout32, R.color.loteria_gordo_primitiva);
                                            lotteryFragment.resultsContainer.addView(inflate22);
                                            break;
                                        }
                                        // QGOL: a match-based game. The number and extra
                                        // containers are hidden, and the content area, with its
                                        // padding removed, gets one row per match plus separators
                                        // between them.
                                        case "QGOL": {
                                            View inflate25 = from.inflate(R.layout.loteria_general_resultado, (ViewGroup) lotteryFragment.rootView, false);
                                            inflate25.setLayoutParams(layoutParams);
                                            inflate25.setPadding(0, 18, 0, 16);
                                            LoteriaGanador loteriaGanador10 = list2.get(i);
                                            LinearLayout linearLayout37 = inflate25.findViewById(R.id.header_tabla_premios_loterias);
                                            LinearLayout linearLayout38 = inflate25.findViewById(R.id.content_tabla_premios_loterias);
                                            LinearLayout linearLayout39 = inflate25.findViewById(R.id.lista_premios_loteria_item_numbers_container);
                                            ViewGroup linearLayout40 = inflate25.findViewById(R.id.lista_premios_loteria_item_extra_container);
                                            linearLayout39.setVisibility(View.GONE);
                                            linearLayout40.setVisibility(View.GONE);
                                            linearLayout38.setPadding(0, 0, 0, 0);
                                            ((TextView) inflate25.findViewById(R.id.nombre_sorteo)).setText(lotteryFragment.getResources().getString(R.string.loteria_quinigol));
                                            inflate25.findViewById(R.id.line_separator).setBackgroundColor(lotteryFragment.getResources().getColor(R.color.loteria_quinigol_line));
                                            TextView textView49 = inflate25.findViewById(R.id.fecha_sorteo);
                                            ImageView imageView12 = inflate25.findViewById(R.id.icono_sorteo);
                                            imageView12.setImageDrawable(lotteryFragment.getContext().getDrawable(R.drawable.ic_quinigol));
                                            if (Utils.isDarkTheme(lotteryFragment.getContext())) {
                                                imageView12.setImageTintList(ColorStateList.valueOf(lotteryFragment.getContext().getResources().getColor(R.color.white_txt)));
                                            }
                                            ViewGroup.LayoutParams layoutParams10 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            LayoutInflater from10 = LayoutInflater.from(lotteryFragment.getContext());
                                            textView49.setText(LotteryFragment.formatCompactDate(loteriaGanador10.getFechaSorteo()));
                                            // A null match list leaves the card with just its
                                            // header, icon and date.
                                            if (loteriaGanador10.getPartidos() != null) {
                                                for (int i10 = 0; i10 < loteriaGanador10.getPartidos().size(); i10++) {
                                                    PartidoLoteria partidoLoteria = loteriaGanador10.getPartidos().get(i10);
                                                    View inflate26 = from10.inflate(R.layout.loteria_quinigol_resultado_item, (ViewGroup) lotteryFragment.rootView, false);
                                                    inflate26.setLayoutParams(layoutParams10);
                                                    TextView textView50 = inflate26.findViewById(R.id.loteria_quinigol_pos);
                                                    TextView textView51 = inflate26.findViewById(R.id.loteria_quinigol_jugador1);
                                                    TextView textView52 = inflate26.findViewById(R.id.loteria_quinigol_jugador2);
                                                    TextView textView53 = inflate26.findViewById(R.id.loteria_quinigol_resultado);
                                                    LinearLayout linearLayout41 = inflate26.findViewById(R.id.quinigol_resultados_jug1);
                                                    LinearLayout linearLayout42 = inflate26.findViewById(R.id.quinigol_resultados_jug2);
                                                    TextView textView54 = inflate26.findViewById(R.id.hora_partido);
                                                    TextView textView55 = inflate26.findViewById(R.id.fecha_partido);
                                                    // Positions are 1-based, so the first match shows
                                                    // "1".
                                                    textView50.setText(String.valueOf(i10 + 1));
                                                    textView51.setText(partidoLoteria.getLocal());
                                                    textView52.setText(partidoLoteria.getVisitante());
                                                    textView53.setText(partidoLoteria.getMarcador());
                                                    String signo = partidoLoteria.getSigno();
                                                    // A non-empty sign is read by its first and last
                                                    // characters, the home and away marks. For example
                                                    // "2-M" selects quinigol_1_2, and because "M"
                                                    // matches no digit case, quinigol_2_m. A
                                                    // one-character sign uses that character for both
                                                    // sides.
                                                    if (signo != null && !signo.isEmpty()) {
                                                        String substring15 = signo.substring(0, 1);
                                                        String substring16 = signo.substring(signo.length() - 1);
                                                        if (!substring15.isEmpty()) {
                                                            // The digits 0, 1 and 2 select the matching cell;
                                                            // any other character selects the m cell. Only the
                                                            // selected cell's background is changed, and the
                                                            // others keep their layout default.
                                                            switch (substring15) {
                                                                case "0": {
                                                                    inflate26.findViewById(R.id.quinigol_1_0).setBackground(lotteryFragment.getContext().getDrawable(R.drawable.loterias_quinigol_circle_selected));
                                                                    break;
                                                                }
                                                                case "1": {
                                                                    inflate26.findViewById(R.id.quinigol_1_1).setBackground(lotteryFragment.getContext().getDrawable(R.drawable.loterias_quinigol_circle_selected));
                                                                    break;
                                                                }
                                                                case "2": {
                                                                    inflate26.findViewById(R.id.quinigol_1_2).setBackground(lotteryFragment.getContext().getDrawable(R.drawable.loterias_quinigol_circle_selected));
                                                                    break;
                                                                }
                                                                default: {
                                                                    inflate26.findViewById(R.id.quinigol_1_m).setBackground(lotteryFragment.getContext().getDrawable(R.drawable.loterias_quinigol_circle_selected));
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        // The away side follows the same rule, using the
                                                        // last character and the _2 cells.
                                                        if (!substring16.isEmpty()) {
                                                            switch (substring16) {
                                                                case "0": {
                                                                    inflate26.findViewById(R.id.quinigol_2_0).setBackground(lotteryFragment.getContext().getDrawable(R.drawable.loterias_quinigol_circle_selected));
                                                                    break;
                                                                }
                                                                case "1": {
                                                                    inflate26.findViewById(R.id.quinigol_2_1).setBackground(lotteryFragment.getContext().getDrawable(R.drawable.loterias_quinigol_circle_selected));
                                                                    break;
                                                                }
                                                                case "2": {
                                                                    inflate26.findViewById(R.id.quinigol_2_2).setBackground(lotteryFragment.getContext().getDrawable(R.drawable.loterias_quinigol_circle_selected));
                                                                    break;
                                                                }
                                                                default: {
                                                                    inflate26.findViewById(R.id.quinigol_2_m).setBackground(lotteryFragment.getContext().getDrawable(R.drawable.loterias_quinigol_circle_selected));
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        // With no sign yet, both result rows are hidden and
                                                        // the match date is shown instead. splitDateTime's
                                                        // first element goes to hora_partido and its second
                                                        // to fecha_partido.
                                                        textView55.setVisibility(View.VISIBLE);
                                                        textView54.setVisibility(View.VISIBLE);
                                                        String[] splitDateTime = LotteryFragment.splitDateTime(partidoLoteria.getFecha());
                                                        String str27 = splitDateTime[0];
                                                        String str28 = splitDateTime[1];
                                                        textView54.setText(str27);
                                                        textView55.setText(str28);
                                                        linearLayout41.setVisibility(View.GONE);
                                                        linearLayout42.setVisibility(View.GONE);
                                                    }
                                                    linearLayout38.addView(inflate26);
                                                    // A 1-pixel, full-width separator follows every row
                                                    // except the last, so three matches produce two
                                                    // separators.
                                                    if (i10 < loteriaGanador10.getPartidos().size() -
                                                            1) {
                                                        View view = new View(lotteryFragment.getContext());
                                                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                                                        view.setBackgroundColor(lotteryFragment.getResources().getColor(R.color.loteria_gray_table_line));
                                                        linearLayout38.addView(view);
                                                    }
                                                }
                                            }
                                            lotteryFragment.tintHeader(linearLayout37, R.color.loteria_quinigol);
                                            lotteryFragment.resultsContainer.addView(inflate25);
                                            break;
                                        }
                                        // LAQU: match-based like QGOL, but each row picks its
                                        // layout from its sign. A sign without a dash uses the
                                        // quiniela row; a sign with a dash uses the quinigol row.
                                        case "LAQU": {
                                            View inflate27 = from.inflate(R.layout.loteria_general_resultado, (ViewGroup) lotteryFragment.rootView, false);
                                            inflate27.setLayoutParams(layoutParams);
                                            inflate27.setPadding(0, 18, 0, 16);
                                            LoteriaGanador loteriaGanador11 = list2.get(i);
                                            LinearLayout linearLayout43 = inflate27.findViewById(R.id.header_tabla_premios_loterias);
                                            LinearLayout linearLayout44 = inflate27.findViewById(R.id.content_tabla_premios_loterias);
                                            LinearLayout linearLayout45 = inflate27.findViewById(R.id.lista_premios_loteria_item_numbers_container);
                                            ViewGroup linearLayout46 = inflate27.findViewById(R.id.lista_premios_loteria_item_extra_container);
                                            linearLayout45.setVisibility(View.GONE);
                                            linearLayout46.setVisibility(View.GONE);
                                            linearLayout44.setPadding(0, 0, 0, 0);
                                            ImageView imageView13 = inflate27.findViewById(R.id.img_bg);
                                            imageView13.setImageDrawable(lotteryFragment.getContext().getDrawable(R.drawable.ic_quiniela_bg));
                                            // CENTER_INSIDE is set only on this card's background
                                            // image; the other cards keep the layout's scale type.
                                            imageView13.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                            ((TextView) inflate27.findViewById(R.id.nombre_sorteo)).setText(lotteryFragment.getResources().getString(R.string.loteria_quiniela));
                                            inflate27.findViewById(R.id.line_separator).setBackgroundColor(lotteryFragment.getResources().getColor(R.color.loteria_quiniela_line));
                                            TextView textView56 = inflate27.findViewById(R.id.fecha_sorteo);
                                            ImageView imageView14 = inflate27.findViewById(R.id.icono_sorteo);
                                            imageView14.setImageDrawable(lotteryFragment.getContext().getDrawable(R.drawable.ic_quiniela));
                                            if (Utils.isDarkTheme(lotteryFragment.getContext())) {
                                                imageView14.setImageTintList(ColorStateList.valueOf(lotteryFragment.getContext().getResources().getColor(R.color.white_txt)));
                                            }
                                            ViewGroup.LayoutParams layoutParams11 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            LayoutInflater from11 = LayoutInflater.from(lotteryFragment.getContext());
                                            textView56.setText(LotteryFragment.formatCompactDate(loteriaGanador11.getFechaSorteo()));
                                            if (loteriaGanador11.getPartidos() != null) {
                                                for (int i11 = 0; i11 < loteriaGanador11.getPartidos().size(); i11++) {
                                                    PartidoLoteria partidoLoteria2 = loteriaGanador11.getPartidos().get(i11);
                                                    String marcador = partidoLoteria2.getMarcador();
                                                    String signo2 = partidoLoteria2.getSigno();
                                                    View inflate28;
                                                    // A null sign also takes the quiniela row, where it
                                                    // is then handled like an empty sign.
                                                    if (signo2 == null || !signo2.contains("-")) {
                                                        inflate28 = from11.inflate(R.layout.loteria_quiniela_resultado_item, (ViewGroup) lotteryFragment.rootView, false);
                                                        inflate28.setLayoutParams(layoutParams11);
                                                        TextView textView57 = inflate28.findViewById(R.id.loteria_quiniela_pos);
                                                        TextView textView58 = inflate28.findViewById(R.id.loteria_quiniela_jugador1);
                                                        TextView textView59 = inflate28.findViewById(R.id.loteria_quiniela_jugador2);
                                                        TextView textView60 = inflate28.findViewById(R.id.loteria_quiniela_resultado);
                                                        LinearLayout linearLayout47 = inflate28.findViewById(R.id.quiniela_resultados_res1);
                                                        LinearLayout linearLayout48 = inflate28.findViewById(R.id.quiniela_resultados_res2);
                                                        TextView textView61 = inflate28.findViewById(R.id.fecha_partido);
                                                        TextView textView62 = inflate28.findViewById(R.id.hora_partido);
                                                        // Position, team names and score are filled the same
                                                        // way in both row layouts.
                                                        textView57.setText(String.valueOf(i11 + 1));
                                                        textView58.setText(partidoLoteria2.getLocal());
                                                        textView59.setText(partidoLoteria2.getVisitante());
                                                        textView60.setText(marcador);
                                                        // Without a sign both result rows are hidden, and
                                                        // the date and time are shown, split by
                                                        // splitDateTime as in QGOL.
                                                        if (signo2 == null || signo2.isEmpty()) {
                                                            linearLayout47.setVisibility(View.GONE);
                                                            linearLayout48.setVisibility(View.GONE);
                                                            textView61.setVisibility(View.VISIBLE);
                                                            textView62.setVisibility(View.VISIBLE);
                                                            String[] splitDateTime2 = LotteryFragment.splitDateTime(partidoLoteria2.getFecha());
                                                            String str29 = splitDateTime2[0];
                                                            String str30 = splitDateTime2[1];
                                                            textView62.setText(str29);
                                                            textView61.setText(str30);
                                                        } else {
                                                            textView62.setVisibility(View.GONE);
                                                            textView61.setVisibility(View.GONE);
                                                            // Spaces are dropped and the case is folded, so " X
                                                            // " and "x" both mark quiniela_1_x. The signs "1",
                                                            // "2" and "x" also hide the second result row. Any
                                                            // other sign marks nothing and leaves the second row
                                                            // visible.
                                                            switch (signo2.replace(" ", "").toLowerCase()) {
                                                                case "1": {
                                                                    inflate28.findViewById(R.id.quiniela_1_1).setBackground(lotteryFragment.getContext().getDrawable(R.drawable.loterias_quiniela_circle_selected));
                                                                    linearLayout48.setVisibility(View.GONE);
                                                                    break;
                                                                }
                                                                case "2": {
                                                                    inflate28.findViewById(R.id.quiniela_1_2).setBackground(lotteryFragment.getContext().getDrawable(R.drawable.loterias_quiniela_circle_selected));
                                                                    linearLayout48.setVisibility(View.GONE);
                                                                    break;
                                                                }
                                                                case "x": {
                                                                    inflate28.findViewById(R.id.quiniela_1_x).setBackground(lotteryFragment.getContext().getDrawable(R.drawable.loterias_quiniela_circle_selected));
                                                                    linearLayout48.setVisibility(View.GONE);
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        // Signs with a dash use the quinigol row, but the
                                                        // marked cells come from the first and last
                                                        // characters of the score, not from the sign. For
                                                        // the score "2-1", home cell 2 and away cell 1 are
                                                        // selected.
                                                        inflate28 = from11.inflate(R.layout.loteria_quinigol_resultado_item, (ViewGroup) lotteryFragment.rootView, false);
                                                        inflate28.setLayoutParams(layoutParams11);
                                                        TextView textView63 = inflate28.findViewById(R.id.loteria_quinigol_pos);
                                                        TextView textView64 = inflate28.findViewById(R.id.loteria_quinigol_jugador1);
                                                        TextView textView65 = inflate28.findViewById(R.id.loteria_quinigol_jugador2);
                                                        TextView textView66 = inflate28.findViewById(R.id.loteria_quinigol_resultado);
                                                        textView63.setText(String.valueOf(i11 + 1));
                                                        textView64.setText(partidoLoteria2.getLocal());
                                                        textView65.setText(partidoLoteria2.getVisitante());
                                                        textView66.setText(marcador);
                                                        // A one-character score supplies both ends. The
                                                        // switches below map the digits 0 to 2 to their
                                                        // cells and anything else to the m cell.
                                                        String substring17 = marcador.substring(0, 1);
                                                        String substring18 = marcador.substring(marcador.length() - 1);
                                                        // Each chain marks one cell selected and resets the other cells of the row.
                                                        switch (substring17) {
                                                            case "0": {
                                                                BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_unselected,
                                                                        BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_unselected,
                                                                                BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_selected,
                                                                                        inflate28.findViewById(R.id.quinigol_1_0), inflate28, R.id.quinigol_1_1),
                                                                                inflate28, R.id.quinigol_1_2),
                                                                        inflate28, R.id.quinigol_1_m)
                                                                        .setBackground(lotteryFragment.getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                                                break;
                                                            }
                                                            case "1": {
                                                                BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_unselected,
                                                                        BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_unselected,
                                                                                BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_selected,
                                                                                        inflate28.findViewById(R.id.quinigol_1_1), inflate28, R.id.quinigol_1_0),
                                                                                inflate28, R.id.quinigol_1_2),
                                                                        inflate28, R.id.quinigol_1_m)
                                                                        .setBackground(lotteryFragment.getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                                                break;
                                                            }
                                                            case "2": {
                                                                BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_unselected,
                                                                        BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_unselected,
                                                                                BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_selected,
                                                                                        inflate28.findViewById(R.id.quinigol_1_2), inflate28, R.id.quinigol_1_1),
                                                                                inflate28, R.id.quinigol_1_0),
                                                                        inflate28, R.id.quinigol_1_m)
                                                                        .setBackground(lotteryFragment.getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                                                break;
                                                            }
                                                            default: {
                                                                BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_unselected,
                                                                        BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_unselected,
                                                                                BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_selected,
                                                                                        inflate28.findViewById(R.id.quinigol_1_m), inflate28, R.id.quinigol_1_1),
                                                                                inflate28, R.id.quinigol_1_2),
                                                                        inflate28, R.id.quinigol_1_0)
                                                                        .setBackground(lotteryFragment.getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                                                break;
                                                            }
                                                        }
                                                        // The away side repeats the same pattern with the _2
                                                        // cells, keyed on the last character of the score.
                                                        switch (substring18) {
                                                            case "0": {
                                                                BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_unselected,
                                                                        BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_unselected,
                                                                                BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_selected,
                                                                                        inflate28.findViewById(R.id.quinigol_2_0), inflate28, R.id.quinigol_2_1),
                                                                                inflate28, R.id.quinigol_2_2),
                                                                        inflate28, R.id.quinigol_2_m)
                                                                        .setBackground(lotteryFragment.getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                                                break;
                                                            }
                                                            case "1": {
                                                                BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_unselected,
                                                                        BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_unselected,
                                                                                BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_selected,
                                                                                        inflate28.findViewById(R.id.quinigol_2_1), inflate28, R.id.quinigol_2_0),
                                                                                inflate28, R.id.quinigol_2_2),
                                                                        inflate28, R.id.quinigol_2_m)
                                                                        .setBackground(lotteryFragment.getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                                                break;
                                                            }
                                                            case "2": {
                                                                BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_unselected,
                                                                        BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_unselected,
                                                                                BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_selected,
                                                                                        inflate28.findViewById(R.id.quinigol_2_2), inflate28, R.id.quinigol_2_1),
                                                                                inflate28, R.id.quinigol_2_0),
                                                                        inflate28, R.id.quinigol_2_m)
                                                                        .setBackground(lotteryFragment.getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                                                break;
                                                            }
                                                            default: {
                                                                BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_unselected,
                                                                        BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_unselected,
                                                                                BackgroundUtils.setBackgroundAndFind(lotteryFragment, R.drawable.loterias_quiniela_circle_selected,
                                                                                        inflate28.findViewById(R.id.quinigol_2_m), inflate28, R.id.quinigol_2_1),
                                                                                inflate28, R.id.quinigol_2_2),
                                                                        inflate28, R.id.quinigol_2_0)
                                                                        .setBackground(lotteryFragment.getContext().getDrawable(R.drawable.loterias_quiniela_circle_unselected));
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    // The row is appended to the content area, followed
                                                    // by a separator unless it is the last match.
                                                    linearLayout44.addView(inflate28);
                                                    if (i11 < loteriaGanador11.getPartidos().size() -
                                                            1) {
                                                        View view2 = new View(lotteryFragment.getContext());
                                                        view2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                                                        view2.setBackgroundColor(lotteryFragment.getResources().getColor(R.color.loteria_gray_table_line));
                                                        linearLayout44.addView(view2);
                                                    }
                                                }
                                            }
                                            lotteryFragment.tintHeader(linearLayout43, R.color.loteria_quiniela);
                                            lotteryFragment.resultsContainer.addView(inflate27);
                                            break;
                                        }
                                    }
                                }
                            }
                            // Ads are handled only when the fragment flagged them as pending, and
                            // only after the cards are in place: sendAdsPage runs first, then
                            // showAds.
                            if (lotteryFragment.adsPending) {
                                lotteryFragment.sendAdsPage();
                                lotteryFragment.showAds();
                            }
                            // The framework's changeVisibility receives the context together with
                            // the content, progress and error views; then loaded is set. Both
                            // steps run only when a context was available.
                            com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(lotteryFragment.getContext(), lotteryFragment.contentContainer, lotteryFragment.progressView, lotteryFragment.errorView);
                            lotteryFragment.loaded = true;
                        }
                        // renderResults gets the parsed list whenever it is non-null, even when
                        // there was no context for the cards.
                        lotteryFragment.renderResults(list);
                    } else if (list2 == null || list2.size() == 0) {
                        // The error view appears only if parsing gave null and there are no
                        // earlier results; older results stay on screen otherwise.
                        lotteryFragment.showError();
                    }
                }
                return;
            }
        }
    }

    /**
     * Binds the task to a CanalListFragment with type 1 and passes "GetChannelsListAsync" to the
     * AsyncTaskBase3 constructor.
     */
    public MultiPurposeTask(CanalListFragment fragment) {
        super("GetChannelsListAsync");
        this.type = 1;
        this.owner = fragment;
    }

    /**
     * Runs on the main thread before the worker starts. Type 0 asks the fragment to show its
     * progress state, type 1 makes the progress view visible if it exists, and type 2 does nothing
     * here.
     */
    @Override
    public void onPreExecute() {
        switch (this.type) {
            case 0: {
                ((ClasificacionGeneralListFragment) this.owner).showProgress();
                return;
            }
            case 1: {
                // The null check covers a progress view that has not been set, so no view is
                // touched in that case.
                View progressView = ((CanalListFragment) this.owner).progressView;
                if (progressView != null) {
                    progressView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Only type 1 reacts to cancellation. It hides the progress view, but only while the fragment
     * still has an activity and is added. Types 0 and 2 leave the screen as it was.
     */
    @Override
    public void onCancelled(Object result) {
        switch (this.type) {
            case 1: {
                CanalListFragment canalListFragment = (CanalListFragment) this.owner;
                if ((!(canalListFragment.getActivity() != null)) ||
                        (!canalListFragment.isAdded())) {
                    return;
                }
                // Hiding the progress view here mirrors onPreExecute, which made it visible;
                // without this the spinner would stay up after a cancel.
                View progressView = canalListFragment.progressView;
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Binds the task to a LotteryFragment with type 2, which every switch handles in its default
     * branch, and passes "ParseLotOnceTask" to the AsyncTaskBase3 constructor.
     */
    public MultiPurposeTask(LotteryFragment fragment) {
        super("ParseLotOnceTask");
        this.type = 2;
        this.owner = fragment;
    }
}
