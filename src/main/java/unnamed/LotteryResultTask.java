/*
 * Runs one of three background jobs, chosen at construction, and hands its result to a screen on
 * the main thread: fetching and parsing one city's election results, looking up lottery results
 * and drawing the matching draw, or reading saved favourites from the local database. Each
 * constructor sets kind and target together. doInBackground and onPostExecute both switch on kind
 * and cast target to the type that constructor stored, so the two fields must stay paired.
 * doInBackground only produces data (a parsed object, a list or null). onPostExecute then writes
 * it into the target fragment's fields and views, or shows an empty or error state.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import android.view.Gravity;

/**
 * A single-use task whose whole behaviour depends on kind. Kind 0 loads a city's election results,
 * 1 loads lottery results, and any other value (2 from the handler constructor) loads saved
 * favourites.
 */
public final class LotteryResultTask extends AsyncTaskBase3 {

    /**
     * Selects the branch in both doInBackground and onPostExecute. Only the constructors set it
     * and it is final, so an instance always runs the same job from start to finish.
     */
    public final int kind;

    /**
     * Receiver of the result, with a type that depends on kind. It is an
     * ElectionCityDetailFragment for 0 and a LotteryDetailFragment for 1. Otherwise it is a
     * TaggedHandler whose own target field must hold a SavedNewsFragment. A mismatch between kind
     * and target ends in a ClassCastException at the casts below.
     */
    public final Object target;

    /**
     * Builds the favourites job. Kind 2 falls into the default branch of both switches, which
     * reads a Context from params[0] and hands the result to the handler's fragment.
     */
    public LotteryResultTask(TaggedHandler handler) {
        // The label goes only to the AsyncTaskBase3 constructor; nothing in this class reads it
        // back.
        super("TaskGetCmsListFav");
        this.kind = 2;
        this.target = handler;
    }

    private final void reset() {}

    /**
     * Runs off the main thread, so it touches no views and only fetches or reads data for
     * onPostExecute. params is read differently per kind: a String array with one code for kind 0,
     * a String array holding a query for kind 1, and otherwise an array whose first element is a
     * Context.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        // kind is copied to a local once, so the switch is decided a single time for this run.
        int kind = this.kind;
        Object result = null;
        switch (kind) {
            case 0:
                {
                    // The cast needs params to be a real String[] at runtime, which holds when
                    // execute was called with String arguments.
                    String[] codes = (String[]) params;
                    // codes[0] is cut by position into characters 0-1, characters 2-3 and the
                    // rest. It must hold at least four characters, or substring throws
                    // StringIndexOutOfBoundsException and the task fails. Example: "280796" gives
                    // folder "28", subFolder "07" and fileCode "96".
                    String folder = codes[0].substring(0, 2);
                    String subFolder = codes[0].substring(2, 4);
                    String fileCode = codes[0].substring(4);
                    // The pieces go to the LogUtils helpers in this order: a fixed base, folder,
                    // "/", subFolder and "/p", then fileCode and ".json". That builds the request
                    // path, so with "280796" the path ends in 28/07/p96.json. The fragment's
                    // context is read here on the background thread, so the fragment must still
                    // have one when the task runs.
                    String json = com.ue.projects.framework.ueconnectivity.Connections.getJSONFromURLConnection(((ElectionCityDetailFragment) target).getContext(),
                            LogUtils.appendTwo(LogUtils.concat5Builder("http://static.news.example/elecciones/elecciones-generales/resultados/congreso/2016/",
                            folder, "/", subFolder, "/p"), fileCode, ".json"), com.ue.projects.framework.ueconnectivity.cache.CacheManager.CacheType.VOLATILE, com.ue.projects.framework.ueconnectivity.Connections.CachePolicy.MODIFICATION_TIME_CHECK, false);
                    // Any exception from the parser is printed and swallowed. result then stays
                    // null, and onPostExecute receives null city data rather than an error.
                    try {
                        result = com.ue.projects.framework.ueeleccionesparser.parser.UEEleccionesParser.parseCity(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return result;
                }
            case 1:
                {
                    // Only the first query string is used; any further elements of params are
                    // ignored.
                    String query = ((String[]) params)[0];
                    List emptyResult = new ArrayList<>();
                    // Below API 26 (Android O) the lookup is skipped and the empty list is
                    // returned. onPostExecute then finds no winner and shows the error state. On
                    // newer devices the list returned by findAll on the type-2 helper is passed on
                    // unchanged.
                    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? MiscUtils2.createForType(2).findAll(query) : emptyResult;
                }
            default:
                {
                    // params[0] must be the Context. A null context skips the database entirely and
                    // returns null, which onPostExecute shows as the empty state.
                    Context context = (Context) params[0];
                    if (context == null) {
                        context = null;
                    }
                    if (context != null) {
                        // A new AppDataManager is created for each run. The database is opened
                        // before the read, and the finally block closes it even if getFavorites
                        // throws, so no connection is left open. Such an exception still
                        // propagates out of doInBackground.
                        AppDataManager dataManager = new AppDataManager(context);
                        dataManager.openDatabase();
                        try {
                            result = dataManager.getFavorites();
                        } finally {
                            dataManager.closeDatabase();
                        }
                    }
                    // result stays null when no context was given, and the default onPostExecute
                    // branch treats a null list as the empty state.
                    return result;
                }
        }
    }

    /**
     * Runs on the main thread with the value doInBackground returned and applies it to the target.
     * emptyList and winner start null, and only the lottery branch ever fills winner.
     */
    @Override
    public final void onPostExecute(Object result) {
        int kind = this.kind;
        ArrayList emptyList = null;
        LoteriaWinner winner = null;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // result may be null when fetching or parsing failed. The null value is still
                    // stored on the fragment and shown.
                    com.ue.projects.framework.ueeleccionesparser.datatypes.City cityData = (com.ue.projects.framework.ueeleccionesparser.datatypes.City) result;
                    ElectionCityDetailFragment fragment = (ElectionCityDetailFragment) target;
                    // When the task is cancelled, nothing is touched, not even the fragment's
                    // loader reference. Otherwise loader is cleared first, even for a detached
                    // fragment, so the fragment knows no load is running. Data is written and
                    // drawn only while the fragment is added, since a detached fragment has no
                    // views to update.
                    if (!isCancelled()) {
                        fragment.loader = null;
                        if (fragment.isAdded()) {
                            fragment.cityData = cityData;
                            fragment.showCityResults();
                        }
                    }
                    return;
                }
            case 1:
                {
                    // A cancelled task or a null list skips all rendering and leaves the
                    // fragment's views as they were.
                    List winners = (List) result;
                    LotteryDetailFragment fragment = (LotteryDetailFragment) target;
                    if (!isCancelled() && winners != null) {
                        // Scans every entry and keeps the last one whose type text matches the
                        // page. Later matches overwrite earlier ones, so when two entries match,
                        // the second one is shown.
                        int i = 0;
                        while (true) {
                            int size = winners.size();
                            int drawType = -1;
                            if (i >= size) {
                                break;
                            }
                            // pageId is mapped to drawType on every pass and gives the same value
                            // each time. It must not be null, because a switch on a null String
                            // throws NullPointerException. An unknown id leaves drawType at -1, so
                            // no entry matches and the error state is shown.
                            String pageId = fragment.pageId;
                            switch (pageId) {
                                case "EUROJACKPOT":
                                    drawType = 0;
                                    break;
                                case "SUPERONCE":
                                    drawType = 1;
                                    break;
                                case "SUELDAZO":
                                    drawType = 2;
                                    break;
                                case "TRIPLEX":
                                    drawType = 3;
                                    break;
                                case "CUPONDIARIO":
                                    drawType = 4;
                                    break;
                                case "CUPONAZO":
                                    drawType = 5;
                                    break;
                                default:
                                    break;
                            }
                            // Each entry's getTipo() is lower-cased and tested for the keyword
                            // tied to the page's draw type. The match is therefore
                            // case-insensitive and partial: any type text that contains the
                            // keyword matches. getTipo() must be non-null for every entry whenever
                            // drawType is 0 to 5, or toLowerCase throws.
                            switch (drawType) {
                                case 0:
                                    if (((LoteriaWinner) winners.get(i)).getTipo().toLowerCase().contains("eurojackpot")) {
                                        winner = (LoteriaWinner) winners.get(i);
                                    }
                                    break;
                                case 1:
                                    if (((LoteriaWinner) winners.get(i)).getTipo().toLowerCase().contains("super once")) {
                                        winner = (LoteriaWinner) winners.get(i);
                                    }
                                    break;
                                case 2:
                                    if (((LoteriaWinner) winners.get(i)).getTipo().toLowerCase().contains("fin de semana")) {
                                        winner = (LoteriaWinner) winners.get(i);
                                    }
                                    break;
                                case 3:
                                    if (((LoteriaWinner) winners.get(i)).getTipo().toLowerCase().contains("triplex")) {
                                        winner = (LoteriaWinner) winners.get(i);
                                    }
                                    break;
                                case 4:
                                    if (((LoteriaWinner) winners.get(i)).getTipo().toLowerCase().contains("diario")) {
                                        winner = (LoteriaWinner) winners.get(i);
                                    }
                                    break;
                                case 5:
                                    if (((LoteriaWinner) winners.get(i)).getTipo().toLowerCase().contains("cuponazo")) {
                                        winner = (LoteriaWinner) winners.get(i);
                                    }
                                    break;
                                default:
                                    break;
                            }
                            i++;
                        }
                        // Rendering needs both a matching entry and an attached context. The
                        // context check guards every inflater call and resource lookup in this
                        // block.
                        if (winner != null && fragment.getContext() != null) {
                            // The result blocks fill
                            // the width and wrap their height.
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
                            // The render branch is chosen again from the winner's own type text,
                            // using a fixed order of keyword tests. A text that contains several
                            // keywords goes to the first branch that matches, which need not be
                            // the page that selected the entry.
                            String tipo = winner.getTipo();
                            // slug starts empty, and each branch sets it to the fragment's slug
                            // for that draw. It is passed to loadResultsFor afterwards. If the
                            // type text is empty or matches no branch, no views are added and the
                            // slug stays empty.
                            String slug = "";
                            if (tipo != null && !tipo.isEmpty()) {
                                if (tipo.toLowerCase().contains("diario")) {
                                    fragment.titleView.setText(fragment.getResources().getString(R.string.loteria_cupondiario));
                                    // GONE, so the title text is set but hidden. Each
                                    // branch below does the same with its own string.
                                    fragment.titleView.setVisibility(View.GONE);
                                    // This branch inflates three blocks against rootView with
                                    // attachToRoot false, so rootView only supplies layout
                                    // parameters. The blocks are attached in order to
                                    // sorteosLayout at the end of the branch. Each run inflates
                                    // new views and addView appends them, so a second run on the
                                    // same fragment adds a second copy.
                                    View resultView = inflater.inflate(R.layout.loteria_cupon_diario_resultado,
                                            (ViewGroup) fragment.rootView, false);
                                    View prizesView = inflater.inflate(R.layout.loteria_once_premios_sueldazo,
                                            (ViewGroup) fragment.rootView, false);
                                    View extraPrizesView = inflater.inflate(R.layout.loteria_once_premios_2, (ViewGroup) fragment.rootView,
                                            false);
                                    // All three blocks share the same params object. setPadding
                                    // takes pixels, so these offsets are not scaled for screen
                                    // density.
                                    resultView.setLayoutParams(params);
                                    resultView.setPadding(0, 16, 0, 6);
                                    prizesView.setLayoutParams(params);
                                    prizesView.setPadding(0, 0, 0, 0);
                                    extraPrizesView.setLayoutParams(params);
                                    extraPrizesView.setPadding(0, 0, 0, 0);
                                    // The prize table is built in code rather than read from the
                                    // winner. It has seven rows, each with a tipo label plus
                                    // categoria and premio texts, and bindOncePrizes receives it
                                    // together with the winner.
                                    ArrayList prizes = new ArrayList<>();
                                    EscrutinioGanador category1 = new EscrutinioGanador();
                                    category1.setTipo("Acierto 5 cifras");
                                    category1.setCategoria("55");
                                    category1.setPremio("35.000 \u20ac");
                                    prizes.add(category1);
                                    EscrutinioGanador category2 = new EscrutinioGanador();
                                    category2.setTipo("N\u00ba Ant. o Post. del 1er. premio");
                                    category2.setCategoria("110");
                                    category2.setPremio("500 \u20ac");
                                    prizes.add(category2);
                                    EscrutinioGanador category3 = new EscrutinioGanador();
                                    category3.setTipo("Acierto 4 \u00faltimas cifras");
                                    category3.setCategoria("495");
                                    category3.setPremio("200 \u20ac");
                                    prizes.add(category3);
                                    EscrutinioGanador category4 = new EscrutinioGanador();
                                    category4.setTipo("Acierto 3 \u00faltimas cifras");
                                    category4.setCategoria("4.950");
                                    category4.setPremio("20 \u20ac");
                                    prizes.add(category4);
                                    EscrutinioGanador category5 = new EscrutinioGanador();
                                    category5.setTipo("Acierto 2 \u00faltimas cifras");
                                    category5.setCategoria("49.500");
                                    category5.setPremio("6 \u20ac");
                                    prizes.add(category5);
                                    EscrutinioGanador category6 = new EscrutinioGanador();
                                    category6.setTipo("Acierto decena de millar");
                                    category6.setCategoria("494.890");
                                    category6.setPremio("1,50 \u20ac");
                                    prizes.add(category6);
                                    EscrutinioGanador category7 = new EscrutinioGanador();
                                    category7.setTipo("Acierto \u00faltima cifra");
                                    category7.setCategoria("495.000");
                                    category7.setPremio("1,50 \u20ac");
                                    prizes.add(category7);
                                    // A second fixed table of three rows with no categoria set. It
                                    // is bound with bindCuponPrizes rather than bindOncePrizes.
                                    ArrayList extraPrizes = new ArrayList<>();
                                    EscrutinioGanador extraCategory1 = new EscrutinioGanador();
                                    extraCategory1.setTipo("Acierto 5 cifras y serie");
                                    extraCategory1.setPremio("36.000 \u20ac al a\u00f1o durante 25 a\u00f1os");
                                    extraPrizes.add(extraCategory1);
                                    EscrutinioGanador extraCategory2 = new EscrutinioGanador();
                                    extraCategory2.setTipo("Acierto primera cifra");
                                    extraCategory2.setPremio("0,50 \u20ac");
                                    extraPrizes.add(extraCategory2);
                                    EscrutinioGanador extraCategory3 = new EscrutinioGanador();
                                    extraCategory3.setTipo("Acierto \u00faltima cifra");
                                    extraCategory3.setPremio("0,50 \u20ac");
                                    extraPrizes.add(extraCategory3);
                                    // Every lookup below searches inside resultView, so these ids
                                    // must exist in this branch's result layout or the following
                                    // calls fail on null.
                                    LinearLayout header = (LinearLayout) resultView.findViewById(R.id.header_tabla_premios_loterias);
                                    ImageView icon = (ImageView) resultView.findViewById(R.id.icono_sorteo);
                                    TextView dateView = (TextView) resultView.findViewById(R.id.fecha_sorteo);
                                    TextView numberView = (TextView) resultView.findViewById(R.id.numero_value);
                                    TextView serieView = (TextView) resultView.findViewById(R.id.serie_value);
                                    ((TextView) resultView.findViewById(R.id.nombre_sorteo)).setVisibility(View.GONE);
                                    // The icon is loaded by raw drawable id through
                                    // Context.getDrawable(int), which needs API 21 or later.
                                    icon.setImageDrawable(fragment.getContext().getDrawable(2131231315));
                                    // The separator line and the header get this draw's colours,
                                    // so each branch looks the same apart from its colour
                                    // resources.
                                    resultView.findViewById(R.id.line_separator)
                                            .setBackgroundColor(fragment.getResources()
                                            .getColor(R.color.loteria_cupon_diario_line));
                                    // This branch formats the date with the static
                                    // formatLongDateSlash, while some other branches use the
                                    // instance formatLongDateText. Both receive the raw getFecha()
                                    // string.
                                    dateView.setText(LotteryDetailFragment.formatLongDateSlash(winner.getFecha()));
                                    dateView.setGravity(Gravity.CENTER_VERTICAL);
                                    // Number and series are shown exactly as received, with no
                                    // splitting or trimming.
                                    numberView.setText(winner.getNumero());
                                    serieView.setText(winner.getSerie());
                                    // The header colour and both prize tables are bound before the
                                    // blocks are attached, so the views are complete when they
                                    // enter sorteosLayout.
                                    fragment.setHeaderColor(header, R.color.loteria_cupon_diario);
                                    fragment.bindOncePrizes(prizesView, winner, prizes);
                                    fragment.bindCuponPrizes(extraPrizesView, winner, extraPrizes);
                                    // The order of the addView calls sets the on-screen order:
                                    // result, then main prizes, then extra prizes.
                                    fragment.sorteosLayout.addView(resultView);
                                    fragment.sorteosLayout.addView(prizesView);
                                    fragment.sorteosLayout.addView(extraPrizesView);
                                    slug = fragment.cuponDiarioSlug;
                                } else if (tipo.toLowerCase().contains("triplex")) {
                                    fragment.titleView.setText(fragment.getResources().getString(R.string.loteria_triplex));
                                    fragment.titleView.setVisibility(View.GONE);
                                    // This branch inflates only a result block and one prize
                                    // table, both with zero padding.
                                    View resultView = inflater.inflate(R.layout.loteria_triplex_resultado, (ViewGroup) fragment.rootView,
                                            false);
                                    View prizesView = inflater.inflate(R.layout.loteria_once_premios_3, (ViewGroup) fragment.rootView,
                                            false);
                                    resultView.setLayoutParams(params);
                                    resultView.setPadding(0, 0, 0, 0);
                                    prizesView.setLayoutParams(params);
                                    prizesView.setPadding(0, 0, 0, 0);
                                    // Six fixed rows, each pairing an ordinal label with a
                                    // description (categoria) and an amount (premio).
                                    ArrayList prizes = new ArrayList<>();
                                    EscrutinioGanador category1 = new EscrutinioGanador();
                                    category1.setTipo("1\u00aa");
                                    category1.setCategoria("3 cifras en el mismo orden");
                                    category1.setPremio("150 \u20ac");
                                    prizes.add(category1);
                                    EscrutinioGanador category2 = new EscrutinioGanador();
                                    category2.setTipo("2\u00aa");
                                    category2.setCategoria("3 cifras en distinto orden");
                                    category2.setPremio("10 \u20ac");
                                    prizes.add(category2);
                                    EscrutinioGanador category3 = new EscrutinioGanador();
                                    category3.setTipo("3\u00aa");
                                    category3.setCategoria("2 primeras cifras en el mismo orden");
                                    category3.setPremio("2 \u20ac");
                                    prizes.add(category3);
                                    EscrutinioGanador category4 = new EscrutinioGanador();
                                    category4.setTipo("4\u00aa");
                                    category4.setCategoria("2 \u00faltimas cifras en el mismo orden");
                                    category4.setPremio("2 \u20ac");
                                    prizes.add(category4);
                                    EscrutinioGanador category5 = new EscrutinioGanador();
                                    category5.setTipo("5\u00aa");
                                    category5.setCategoria("\tPrimera cifra");
                                    category5.setPremio("0,50 \u20ac");
                                    prizes.add(category5);
                                    EscrutinioGanador category6 = new EscrutinioGanador();
                                    category6.setTipo("6\u00aa");
                                    category6.setCategoria("\t\u00daltima cifra");
                                    category6.setPremio("0,50 \u20ac");
                                    prizes.add(category6);
                                    // The header, separator and date are looked up in resultView.
                                    // The three digit views each take one character of the number
                                    // below.
                                    LinearLayout header = (LinearLayout) resultView.findViewById(R.id.header_tabla_premios_loterias);
                                    resultView.findViewById(R.id.line_separator)
                                            .setBackgroundColor(fragment.getResources().getColor(R.color.loteria_triplex_line));
                                    TextView dateView = (TextView) resultView.findViewById(R.id.fecha_sorteo);
                                    ((TextView) resultView.findViewById(R.id.nombre_sorteo)).setVisibility(View.GONE);
                                    ImageView icon = (ImageView) resultView.findViewById(R.id.icono_sorteo);
                                    TextView firstDigitView = (TextView) resultView.findViewById(R.id.resultado_loteria_n1);
                                    TextView secondDigitView = (TextView) resultView.findViewById(R.id.resultado_loteria_n2);
                                    TextView thirdDigitView = (TextView) resultView.findViewById(R.id.resultado_loteria_n3);
                                    // The date goes through the fragment's formatLongDateText with
                                    // no empty check, so getFecha() must be something that method
                                    // accepts.
                                    dateView.setText(fragment.formatLongDateText(winner.getFecha()));
                                    dateView.setGravity(Gravity.CENTER_VERTICAL);
                                    icon.setImageDrawable(fragment.getContext().getDrawable(2131231542));
                                    // getNumero() is cut into its first three characters, one per
                                    // digit view, so it must hold at least three characters or
                                    // substring throws. Example: "572" shows 5, 7 and 2 in the
                                    // first, second and third views. Any characters after the
                                    // third are ignored.
                                    secondDigitView.setText(winner.getNumero().substring(1, 2));
                                    firstDigitView.setText(winner.getNumero().substring(0, 1));
                                    thirdDigitView.setText(winner.getNumero().substring(2, 3));
                                    fragment.setHeaderColor(header, R.color.loteria_triplex);
                                    // One prize table only, bound with bindOncePrizes, so this
                                    // draw adds two blocks to sorteosLayout instead of three.
                                    fragment.bindOncePrizes(prizesView, winner, prizes);
                                    fragment.sorteosLayout.addView(resultView);
                                    fragment.sorteosLayout.addView(prizesView);
                                    slug = fragment.triplexSlug;
                                } else if (tipo.toLowerCase().contains("eurojackpot")) {
                                    fragment.titleView.setText(fragment.getResources().getString(R.string.loteria_eurojack));
                                    fragment.titleView.setVisibility(View.GONE);
                                    // The result block uses the general layout. Its numbers are
                                    // drawn into containers at run time instead of fixed text
                                    // fields.
                                    View resultView = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) fragment.rootView,
                                            false);
                                    View prizesView = inflater.inflate(R.layout.loteria_once_premios_2, (ViewGroup) fragment.rootView,
                                            false);
                                    resultView.setLayoutParams(params);
                                    resultView.setPadding(0, 16, 0, 6);
                                    prizesView.setLayoutParams(params);
                                    prizesView.setPadding(0, 0, 0, 0);
                                    // Twelve fixed rows with only tipo and premio set. The table
                                    // is bound with bindCuponPrizes.
                                    ArrayList prizes = new ArrayList<>();
                                    EscrutinioGanador category1 = new EscrutinioGanador();
                                    category1.setTipo("1\u00aa");
                                    category1.setPremio("5 n\u00fameros + 2 soles");
                                    prizes.add(category1);
                                    EscrutinioGanador category2 = new EscrutinioGanador();
                                    category2.setTipo("2\u00aa");
                                    category2.setPremio("5 n\u00fameros + 1 sol");
                                    prizes.add(category2);
                                    EscrutinioGanador category3 = new EscrutinioGanador();
                                    category3.setTipo("3\u00aa");
                                    category3.setPremio("5 n\u00fameros");
                                    prizes.add(category3);
                                    EscrutinioGanador category4 = new EscrutinioGanador();
                                    category4.setTipo("4\u00aa");
                                    category4.setPremio("4 n\u00fameros + 2 soles");
                                    prizes.add(category4);
                                    EscrutinioGanador category5 = new EscrutinioGanador();
                                    category5.setTipo("5\u00aa");
                                    category5.setPremio("4 n\u00fameros + 1 sol");
                                    prizes.add(category5);
                                    EscrutinioGanador category6 = new EscrutinioGanador();
                                    category6.setTipo("6\u00aa");
                                    category6.setPremio("4 n\u00fameros");
                                    prizes.add(category6);
                                    EscrutinioGanador category7 = new EscrutinioGanador();
                                    category7.setTipo("7\u00aa");
                                    category7.setPremio("3 n\u00fameros + 2 soles");
                                    prizes.add(category7);
                                    EscrutinioGanador category8 = new EscrutinioGanador();
                                    category8.setTipo("8\u00aa");
                                    category8.setPremio("2 n\u00fameros + 2 soles");
                                    prizes.add(category8);
                                    EscrutinioGanador category9 = new EscrutinioGanador();
                                    category9.setTipo("9\u00aa");
                                    category9.setPremio("3 n\u00fameros + 1 sol");
                                    prizes.add(category9);
                                    EscrutinioGanador category10 = new EscrutinioGanador();
                                    category10.setTipo("10\u00aa");
                                    category10.setPremio("3 n\u00fameros");
                                    prizes.add(category10);
                                    EscrutinioGanador category11 = new EscrutinioGanador();
                                    category11.setTipo("11\u00aa");
                                    category11.setPremio("1 n\u00famero + 2 soles");
                                    prizes.add(category11);
                                    EscrutinioGanador category12 = new EscrutinioGanador();
                                    category12.setTipo("12\u00aa");
                                    category12.setPremio("2 n\u00fameros + 1 sol");
                                    prizes.add(category12);
                                    LinearLayout header = (LinearLayout) resultView.findViewById(R.id.header_tabla_premios_loterias);
                                    // Drawn numbers fill numbersContainer, and the extra values
                                    // fill extraContainer. Both containers must be LinearLayouts,
                                    // or the casts throw.
                                    ViewGroup numbersContainer = (LinearLayout) resultView.findViewById(R.id.lista_premios_loteria_item_numbers_container);
                                    ViewGroup extraContainer = (LinearLayout) resultView.findViewById(R.id.lista_premios_loteria_item_extra_container);
                                    TextView dateView = (TextView) resultView.findViewById(R.id.fecha_sorteo);
                                    ImageView icon = (ImageView) resultView.findViewById(R.id.icono_sorteo);
                                    new HashMap<>();
                                    ((TextView) resultView.findViewById(R.id.nombre_sorteo)).setVisibility(View.GONE);
                                    resultView.findViewById(R.id.line_separator)
                                            .setBackgroundColor(fragment.getResources().getColor(R.color.loteria_jackpot));
                                    icon.setImageDrawable(fragment.getContext().getDrawable(2131231339));
                                    // Items wrap their content, so several fit side by side in a
                                    // container.
                                    ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    LayoutInflater itemInflater = LayoutInflater.from(fragment.getContext());
                                    dateView.setText(LotteryDetailFragment.formatLongDateSlash(winner.getFecha()));
                                    dateView.setGravity(Gravity.CENTER_VERTICAL);
                                    // getNumero() is a comma list, and each piece becomes one
                                    // circle item with the star view hidden and the circle's
                                    // stroke recoloured. Example: "3,14,22,38,47" adds five
                                    // circles in that order. Pieces are not trimmed, so a space
                                    // after a comma appears in the circle. getNumero() must be
                                    // non-null.
                                    String[] numbers = winner.getNumero().split(",");
                                    if (numbers != null) {
                                        for (int n = 0; n < numbers.length; n++) {
                                            View item = itemInflater.inflate(R.layout.loteria_general_resultado_item,
                                                    (ViewGroup) fragment.rootView, false);
                                            item.setLayoutParams(itemParams);
                                            // Item padding is in pixels and is applied after the
                                            // layout params, overriding any padding set in the
                                            // item layout.
                                            item.setPadding(16, 16, 16, 10);
                                            TextView circleView = (TextView) item.findViewById(R.id.resultado_loteria_circulo);
                                            TextView starView = (TextView) item.findViewById(R.id.resultado_loteria_estrella);
                                            String number = numbers[n];
                                            starView.setVisibility(View.GONE);
                                            circleView.setText(number);
                                            ((GradientDrawable) circleView.getBackground())
                                                    .setStroke(1, fragment.getResources().getColor(R.color.loteria_jackpot));
                                            numbersContainer.addView(item);
                                        }
                                    }
                                    // getSerie() is also a comma list. The first two pieces fill
                                    // the two extra values, and later pieces are ignored. Example:
                                    // "4,9" sets 4 and 9, while "4" sets only the first. Because
                                    // split always returns at least one element, the extra item is
                                    // added even when getSerie() is empty, with both values left
                                    // blank.
                                    String[] suns = winner.getSerie().split(",");
                                    if (suns.length > 0) {
                                        View extraItem = itemInflater.inflate(R.layout.loteria_eurojackpot_premio_extra_item,
                                                (ViewGroup) fragment.rootView, false);
                                        TextView firstSunView = (TextView) extraItem.findViewById(R.id.s1_loteria_value);
                                        TextView secondSunView = (TextView) extraItem.findViewById(R.id.s2_loteria_value);
                                        // An empty first piece leaves the first value showing
                                        // whatever its layout holds.
                                        if (!suns[0].isEmpty()) {
                                            firstSunView.setText(suns[0]);
                                        }
                                        // The length test keeps a single-piece series from
                                        // indexing past the array.
                                        if (suns.length > 1 && !suns[1].isEmpty()) {
                                            secondSunView.setText(suns[1]);
                                        }
                                        extraContainer.addView(extraItem);
                                    }
                                    fragment.setHeaderColor(header, R.color.loteria_jackpot);
                                    // The fixed table goes through bindCuponPrizes with the
                                    // winner, the same as the second table of the first branch.
                                    fragment.bindCuponPrizes(prizesView, winner, prizes);
                                    fragment.sorteosLayout.addView(resultView);
                                    fragment.sorteosLayout.addView(prizesView);
                                    slug = fragment.eurojackpotSlug;
                                } else if (tipo.toLowerCase().contains("cuponazo")) {
                                    fragment.titleView.setText(fragment.getResources().getString(R.string.loteria_cuponazo));
                                    fragment.titleView.setVisibility(View.GONE);
                                    // A result block plus two prize tables, both tables inflated
                                    // from the same layout.
                                    View resultView = inflater.inflate(R.layout.loteria_cuponazo_resultado, (ViewGroup) fragment.rootView,
                                            false);
                                    View prizesView = inflater.inflate(R.layout.loteria_once_premios_sueldazo,
                                            (ViewGroup) fragment.rootView, false);
                                    View extraPrizesView = inflater.inflate(R.layout.loteria_once_premios_sueldazo,
                                            (ViewGroup) fragment.rootView, false);
                                    resultView.setLayoutParams(params);
                                    resultView.setPadding(0, 16, 0, 6);
                                    prizesView.setLayoutParams(params);
                                    prizesView.setPadding(0, 0, 0, 0);
                                    extraPrizesView.setLayoutParams(params);
                                    extraPrizesView.setPadding(0, 0, 0, 0);
                                    // Six fixed rows for the main prize table.
                                    ArrayList prizes = new ArrayList<>();
                                    EscrutinioGanador category1 = new EscrutinioGanador();
                                    category1.setTipo("Acierto 5 cifras y serie");
                                    category1.setCategoria("1");
                                    category1.setPremio("9.000.000 \u20ac");
                                    prizes.add(category1);
                                    EscrutinioGanador category2 = new EscrutinioGanador();
                                    category2.setTipo("Acierto 5 cifras");
                                    category2.setCategoria("134");
                                    category2.setPremio("25.000 \u20ac");
                                    prizes.add(category2);
                                    EscrutinioGanador category3 = new EscrutinioGanador();
                                    category3.setTipo("Acierto 4 \u00faltimas cifras");
                                    category3.setCategoria("1215");
                                    category3.setPremio("150 \u20ac");
                                    prizes.add(category3);
                                    EscrutinioGanador category4 = new EscrutinioGanador();
                                    category4.setTipo("Acierto 3 \u00faltimas cifras");
                                    category4.setCategoria("12150");
                                    category4.setPremio("15 \u20ac");
                                    prizes.add(category4);
                                    EscrutinioGanador category5 = new EscrutinioGanador();
                                    category5.setTipo("Acierto 2 \u00faltimas cifras");
                                    category5.setCategoria("121500");
                                    category5.setPremio("6 \u20ac");
                                    prizes.add(category5);
                                    EscrutinioGanador category6 = new EscrutinioGanador();
                                    category6.setTipo("Acierto \u00faltima cifra");
                                    category6.setCategoria("1215000");
                                    category6.setPremio("3 \u20ac");
                                    prizes.add(category6);
                                    // Six further fixed rows, each tagged with the "adic6"
                                    // additional marker. Both tables are bound through
                                    // bindOncePrizes.
                                    ArrayList extraPrizes = new ArrayList<>();
                                    EscrutinioGanador extraCategory1 = new EscrutinioGanador();
                                    extraCategory1.setTipo("Acierto 5 cifras y serie");
                                    extraCategory1.setCategoria("6");
                                    extraCategory1.setPremio("100.000 \u20ac");
                                    extraCategory1.setAdicional("adic6");
                                    extraPrizes.add(extraCategory1);
                                    EscrutinioGanador extraCategory2 = new EscrutinioGanador();
                                    extraCategory2.setTipo("Acierto 5 cifras");
                                    extraCategory2.setCategoria("804");
                                    extraCategory2.setPremio("300 \u20ac");
                                    extraCategory2.setAdicional("adic6");
                                    extraPrizes.add(extraCategory2);
                                    EscrutinioGanador extraCategory3 = new EscrutinioGanador();
                                    extraCategory3.setTipo("Acierto 4 \u00faltimas cifras");
                                    extraCategory3.setCategoria("7290");
                                    extraCategory3.setPremio("20 \u20ac");
                                    extraCategory3.setAdicional("adic6");
                                    extraPrizes.add(extraCategory3);
                                    EscrutinioGanador extraCategory4 = new EscrutinioGanador();
                                    extraCategory4.setTipo("Acierto 3 \u00faltimas cifras");
                                    extraCategory4.setCategoria("72900");
                                    extraCategory4.setPremio("6 \u20ac");
                                    extraCategory4.setAdicional("adic6");
                                    extraPrizes.add(extraCategory4);
                                    EscrutinioGanador extraCategory5 = new EscrutinioGanador();
                                    extraCategory5.setTipo("Acierto 5 cifras");
                                    extraCategory5.setCategoria("216");
                                    extraCategory5.setPremio("4000 \u20ac");
                                    extraCategory5.setAdicional("adic6");
                                    extraPrizes.add(extraCategory5);
                                    EscrutinioGanador extraCategory6 = new EscrutinioGanador();
                                    extraCategory6.setTipo("Acierto 2 \u00faltimas cifras");
                                    extraCategory6.setCategoria("729000");
                                    extraCategory6.setPremio("6 \u20ac");
                                    extraCategory6.setAdicional("adic6");
                                    extraPrizes.add(extraCategory6);
                                    // The extra tickets go into two columns, resultados_left and
                                    // resultados_right. The refund row is hidden without a null
                                    // check, so this layout must contain it.
                                    LinearLayout header = (LinearLayout) resultView.findViewById(R.id.header_tabla_premios_loterias);
                                    ViewGroup leftColumn = (LinearLayout) resultView.findViewById(R.id.resultados_left);
                                    ViewGroup rightColumn = (LinearLayout) resultView.findViewById(R.id.resultados_right);
                                    ((LinearLayout) resultView.findViewById(R.id.reintegro_layout)).setVisibility(View.GONE);
                                    ((ImageView) resultView.findViewById(R.id.icono_sorteo))
                                            .setImageDrawable(fragment.getContext().getDrawable(2131231314));
                                    TextView dateView = (TextView) resultView.findViewById(R.id.fecha_sorteo);
                                    TextView numberView = (TextView) resultView.findViewById(R.id.numero_value);
                                    TextView serieView = (TextView) resultView.findViewById(R.id.serie_value);
                                    resultView.findViewById(R.id.line_separator)
                                            .setBackgroundColor(fragment.getResources().getColor(R.color.loteria_cuponazo));
                                    ((TextView) resultView.findViewById(R.id.nombre_sorteo)).setVisibility(View.GONE);
                                    LayoutInflater itemInflater = LayoutInflater.from(fragment.getContext());
                                    ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // The date uses formatLongDateSlash, and number and series are
                                    // shown as received.
                                    dateView.setText(LotteryDetailFragment.formatLongDateSlash(winner.getFecha()));
                                    dateView.setGravity(Gravity.CENTER_VERTICAL);
                                    numberView.setText(winner.getNumero());
                                    serieView.setText(winner.getSerie());
                                    // getAdic() has its spaces removed and is then split on '-',
                                    // giving one extra ticket per piece. Example: "12345 012 -
                                    // 67890 045" becomes "12345012" and "67890045". getAdic() must
                                    // be non-null.
                                    String[] extraNumbers = winner.getAdic().replace(" ", "").split("-");
                                    // Pieces are placed by index: even indexes go to the left
                                    // column and odd ones to the right. Empty pieces are skipped
                                    // but still use up an index. So if index 0 is empty, index 1
                                    // still goes right and the left column starts at index 2.
                                    for (int n = 0; n < extraNumbers.length; n++) {
                                        View item = itemInflater.inflate(R.layout.loteria_cuponazo_item, (ViewGroup) fragment.rootView,
                                                false);
                                        item.setLayoutParams(itemParams);
                                        TextView itemNumberView = (TextView) item.findViewById(R.id.numero_value);
                                        TextView itemSerieView = (TextView) item.findViewById(R.id.serie_value);
                                        String extraNumber = extraNumbers[n];
                                        // first five characters are the number, the rest is the series
                                        if (extraNumber.length() >= 5) {
                                            // Example: "12345012" shows number 12345 and series
                                            // 012. A non-empty piece shorter than five characters
                                            // is still added below, with both texts left unset.
                                            itemNumberView.setText(extraNumber.substring(0, 5));
                                            itemSerieView.setText(extraNumber.substring(5));
                                        }
                                        // An empty piece, such as one from a leading or doubled
                                        // '-', gets no item at all.
                                        if (!extraNumber.equals("")) {
                                            if (n % 2 == 0) {
                                                leftColumn.addView(item);
                                            } else {
                                                rightColumn.addView(item);
                                            }
                                        }
                                    }
                                    // The header is coloured first, then the main and extra prize
                                    // tables are bound, each with the same winner.
                                    fragment.setHeaderColor(header, R.color.loteria_cuponazo);
                                    fragment.bindOncePrizes(prizesView, winner, prizes);
                                    fragment.bindOncePrizes(extraPrizesView, winner, extraPrizes);
                                    fragment.sorteosLayout.addView(resultView);
                                    fragment.sorteosLayout.addView(prizesView);
                                    fragment.sorteosLayout.addView(extraPrizesView);
                                    slug = fragment.cuponazoSlug;
                                } else if (tipo.toLowerCase().contains("super once")) {
                                    fragment.titleView.setText(fragment.getResources().getString(R.string.loteria_superonce));
                                    fragment.titleView.setVisibility(View.GONE);
                                    // Reuses the general result layout, but here both of its
                                    // number containers are hidden. The numbers are drawn into the
                                    // table content area instead.
                                    View resultView = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) fragment.rootView,
                                            false);
                                    View prizesView = inflater.inflate(R.layout.loteria_once_premios_superonce,
                                            (ViewGroup) fragment.rootView, false);
                                    resultView.setLayoutParams(params);
                                    resultView.setPadding(0, 16, 0, 6);
                                    prizesView.setLayoutParams(params);
                                    prizesView.setPadding(0, 0, 0, 0);
                                    // A prize grid of twelve rows, one per hit count from 11 down
                                    // to 0. Each row sets only the value columns it uses, and
                                    // unset columns stay null. The rows for 2 and 1 hits set no
                                    // values at all.
                                    ArrayList prizes = new ArrayList<>();
                                    EscrutinioSuperOnce hits11 = new EscrutinioSuperOnce();
                                    hits11.setAciertos("11");
                                    hits11.setValor_11("x 1.000.000 \u20ac");
                                    prizes.add(hits11);
                                    EscrutinioSuperOnce hits10 = new EscrutinioSuperOnce();
                                    hits10.setAciertos("10");
                                    hits10.setValor_11("x 50.000 \u20ac");
                                    hits10.setValor_10("x 300.000 \u20ac");
                                    prizes.add(hits10);
                                    EscrutinioSuperOnce hits9 = new EscrutinioSuperOnce();
                                    hits9.setAciertos("9");
                                    hits9.setValor_11("x 1.000 \u20ac");
                                    hits9.setValor_10("x 5.000 \u20ac");
                                    hits9.setValor_9("x 60.000 \u20ac");
                                    prizes.add(hits9);
                                    EscrutinioSuperOnce hits8 = new EscrutinioSuperOnce();
                                    hits8.setAciertos("8");
                                    hits8.setValor_11("x 115 \u20ac");
                                    hits8.setValor_10("x 500 \u20ac");
                                    hits8.setValor_9("x 3.000 \u20ac");
                                    hits8.setValor_8("x 10.000 \u20ac");
                                    prizes.add(hits8);
                                    EscrutinioSuperOnce hits7 = new EscrutinioSuperOnce();
                                    hits7.setAciertos("7");
                                    hits7.setValor_11("x 25 \u20ac");
                                    hits7.setValor_10("x 50 \u20ac");
                                    hits7.setValor_9("x 100 \u20ac");
                                    hits7.setValor_8("x 400 \u20ac");
                                    hits7.setValor_7("x 3.000 \u20ac");
                                    prizes.add(hits7);
                                    EscrutinioSuperOnce hits6 = new EscrutinioSuperOnce();
                                    hits6.setAciertos("6");
                                    hits6.setValor_11("x 5 \u20ac");
                                    hits6.setValor_10("x 12 \u20ac");
                                    hits6.setValor_9("x 10 \u20ac");
                                    hits6.setValor_8("x 100 \u20ac");
                                    hits6.setValor_7("x 400 \u20ac");
                                    hits6.setValor_6("x 3.000 \u20ac");
                                    prizes.add(hits6);
                                    EscrutinioSuperOnce hits5 = new EscrutinioSuperOnce();
                                    hits5.setAciertos("5");
                                    hits5.setValor_11("x 2 \u20ac");
                                    hits5.setValor_10("x 2 \u20ac");
                                    hits5.setValor_9("x 5 \u20ac");
                                    hits5.setValor_8("x 12 \u20ac");
                                    hits5.setValor_7("x 16 \u20ac");
                                    hits5.setValor_6("x 26 \u20ac");
                                    hits5.setValor_5("x 225 \u20ac");
                                    prizes.add(hits5);
                                    EscrutinioSuperOnce hits4 = new EscrutinioSuperOnce();
                                    hits4.setAciertos("4");
                                    hits4.setValor_8("x 2 \u20ac");
                                    hits4.setValor_7("x 5 \u20ac");
                                    hits4.setValor_6("x 5 \u20ac");
                                    hits4.setValor_5("x 12 \u20ac");
                                    prizes.add(hits4);
                                    EscrutinioSuperOnce hits3 = new EscrutinioSuperOnce();
                                    hits3.setAciertos("3");
                                    hits3.setValor_6("x 2 \u20ac");
                                    hits3.setValor_5("x 3 \u20ac");
                                    prizes.add(hits3);
                                    EscrutinioSuperOnce hits2 = new EscrutinioSuperOnce();
                                    hits2.setAciertos("2");
                                    prizes.add(hits2);
                                    EscrutinioSuperOnce hits1 = new EscrutinioSuperOnce();
                                    hits1.setAciertos("1");
                                    prizes.add(hits1);
                                    EscrutinioSuperOnce hits0 = new EscrutinioSuperOnce();
                                    hits0.setAciertos("0");
                                    hits0.setValor_11("x 2 \u20ac");
                                    hits0.setValor_10("x 2 \u20ac");
                                    hits0.setValor_9("x 2 \u20ac");
                                    prizes.add(hits0);
                                    LinearLayout header = (LinearLayout) resultView.findViewById(R.id.header_tabla_premios_loterias);
                                    // content receives the rows of drawn numbers. The numbers
                                    // container and the extra container are hidden just below.
                                    ViewGroup content = (LinearLayout) resultView.findViewById(R.id.content_tabla_premios_loterias);
                                    View numbersContainer = (LinearLayout) resultView.findViewById(R.id.lista_premios_loteria_item_numbers_container);
                                    ((LinearLayout) resultView.findViewById(R.id.lista_premios_loteria_item_extra_container))
                                            .setVisibility(View.GONE);
                                    numbersContainer.setVisibility(View.GONE);
                                    ((TextView) resultView.findViewById(R.id.nombre_sorteo)).setVisibility(View.GONE);
                                    resultView.findViewById(R.id.line_separator)
                                            .setBackgroundColor(fragment.getResources()
                                            .getColor(R.color.loteria_superonce_line));
                                    TextView dateView = (TextView) resultView.findViewById(R.id.fecha_sorteo);
                                    ImageView icon = (ImageView) resultView.findViewById(R.id.icono_sorteo);
                                    ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    LayoutInflater itemInflater = LayoutInflater.from(fragment.getContext());
                                    // The date is set only when getFecha() is non-empty; otherwise
                                    // the date view keeps its layout text.
                                    if (winner.getFecha() != null && !winner.getFecha().isEmpty()) {
                                        dateView.setText(fragment.formatLongDateText(winner.getFecha()));
                                        dateView.setGravity(Gravity.CENTER_VERTICAL);
                                    }
                                    icon.setImageDrawable(fragment.getContext().getDrawable(2131231533));
                                    // getNumero() is split on commas. For an empty string, split
                                    // yields one empty piece, so one blank circle is still drawn.
                                    String[] numbers = winner.getNumero().split(",");
                                    if (numbers != null && numbers.length > 0) {
                                        LinearLayout row = new LinearLayout(fragment.getContext());
                                        // The replacement row created
                                        // after each flush repeats the same settings.
                                        row.setOrientation(LinearLayout.HORIZONTAL);
                                        row.setPadding(20, 10, 20, 10);
                                        row.setGravity(Gravity.CENTER_HORIZONTAL);
                                        row.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
                                        // added counts all numbers placed, and inRow counts those
                                        // in the current row. A row is flushed to content when it
                                        // reaches five items or when the last number is placed.
                                        // Example: 12 numbers give rows of 5, 5 and 2, and 20
                                        // numbers give four full rows.
                                        int added = 0;
                                        int inRow = 0;
                                        for (int n = 0; n < numbers.length; n++) {
                                            View item = itemInflater.inflate(R.layout.loteria_general_resultado_item,
                                                    (ViewGroup) fragment.rootView, false);
                                            item.setLayoutParams(itemParams);
                                            item.setPadding(16, 16, 16, 10);
                                            TextView circleView = (TextView) item.findViewById(R.id.resultado_loteria_circulo);
                                            ((TextView) item.findViewById(R.id.resultado_loteria_estrella))
                                                    .setVisibility(View.GONE);
                                            circleView.setText(numbers[n]);
                                            ((GradientDrawable) circleView.getBackground())
                                                    .setStroke(1,
                                                    fragment.getResources().getColor(R.color.loteria_superonce_line));
                                            row.addView(item);
                                            added++;
                                            inRow++;
                                            // rows hold at most five numbers
                                            if (inRow == 5 || added == numbers.length) {
                                                // After a flush, a new row replaces the one just
                                                // added, because a view can have only one parent.
                                                content.addView(row);
                                                row = new LinearLayout(fragment.getContext());
                                                row.setOrientation(LinearLayout.HORIZONTAL);
                                                row.setPadding(20, 10, 20, 10);
                                                row.setGravity(Gravity.CENTER_HORIZONTAL);
                                                row.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
                                                inRow = 0;
                                            }
                                        }
                                    }
                                    fragment.setHeaderColor(header, R.color.loteria_superonce);
                                    // The line colour is read once and reused for the prize grid's
                                    // separator.
                                    int color = fragment.getResources().getColor(R.color.loteria_superonce_line);
                                    LinearLayout prizesHeader = (LinearLayout) prizesView.findViewById(R.id.header_tabla_premios_loterias);
                                    ViewGroup prizesContent = (LinearLayout) prizesView.findViewById(R.id.content_tabla_premios_loterias);
                                    // The grid sits in a horizontal scroll view, and the back and
                                    // next arrows act on it.
                                    HorizontalScrollView scrollView = (HorizontalScrollView) prizesView.findViewById(R.id.scroll_table_premios);
                                    View backButton = (ImageView) prizesView.findViewById(R.id.table_premios_back);
                                    View nextButton = (ImageView) prizesView.findViewById(R.id.table_premios_next);
                                    // The prize header's layout params are read as
                                    // LinearLayout.LayoutParams, which requires the header's
                                    // parent to be a LinearLayout. A 40 px top margin is set, and
                                    // the same params object is then given to prizesView, so
                                    // prizesView takes those params when it joins sorteosLayout.
                                    ViewGroup.MarginLayoutParams marginParams = (LinearLayout.LayoutParams) prizesHeader.getLayoutParams();
                                    marginParams.setMargins(0, 40, 0, 0);
                                    prizesView.setLayoutParams(marginParams);
                                    prizesView.findViewById(R.id.line_separator).setBackgroundColor(color);
                                    ViewGroup.LayoutParams rowParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    LayoutInflater rowInflater = LayoutInflater.from(fragment.getContext());
                                    if (prizes.size() > 0) {
                                        // One row is inflated per prize entry, copying the hit
                                        // count and all seven value columns. TextView shows a null
                                        // value as empty text, so unused columns appear blank.
                                        for (int n = 0; n < prizes.size(); n++) {
                                            View prizeRow = rowInflater.inflate(R.layout.loteria_once_premios_superonce_item,
                                                    (ViewGroup) fragment.rootView, false);
                                            TextView aciertosView = (TextView) prizeRow.findViewById(R.id.aciertos_value);
                                            TextView value11View = (TextView) prizeRow.findViewById(R.id.value_11);
                                            TextView value10View = (TextView) prizeRow.findViewById(R.id.value_10);
                                            TextView value9View = (TextView) prizeRow.findViewById(R.id.value_9);
                                            TextView value8View = (TextView) prizeRow.findViewById(R.id.value_8);
                                            TextView value7View = (TextView) prizeRow.findViewById(R.id.value_7);
                                            TextView value6View = (TextView) prizeRow.findViewById(R.id.value_6);
                                            TextView value5View = (TextView) prizeRow.findViewById(R.id.value_5);
                                            aciertosView.setText(((EscrutinioSuperOnce) prizes.get(n)).getAciertos());
                                            value11View.setText(((EscrutinioSuperOnce) prizes.get(n)).getValor_11());
                                            value10View.setText(((EscrutinioSuperOnce) prizes.get(n)).getValor_10());
                                            value9View.setText(((EscrutinioSuperOnce) prizes.get(n)).getValor_9());
                                            value8View.setText(((EscrutinioSuperOnce) prizes.get(n)).getValor_8());
                                            value7View.setText(((EscrutinioSuperOnce) prizes.get(n)).getValor_7());
                                            value6View.setText(((EscrutinioSuperOnce) prizes.get(n)).getValor_6());
                                            value5View.setText(((EscrutinioSuperOnce) prizes.get(n)).getValor_5());
                                            // Each row wraps its content, so the columns line up
                                            // only if every value column has a fixed width in the
                                            // row layout.
                                            prizeRow.setLayoutParams(rowParams);
                                            prizesContent.addView(prizeRow);
                                            // A 1 px divider goes between rows but not after the
                                            // last one, so twelve rows get eleven dividers.
                                            if (n < prizes.size() - 1) {
                                                View divider = new View(fragment.getContext());
                                                divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                                                divider.setBackgroundColor(fragment.getResources()
                                                        .getColor(R.color.loteria_gray_table_line));
                                                prizesContent.addView(divider);
                                            }
                                        }
                                    } else {
                                        prizesView.setVisibility(View.GONE);
                                    }
                                    fragment.setHeaderColor(prizesHeader, R.color.loteria_superonce);
                                    // Both arrows get click handlers that hold the grid's scroll
                                    // view.
                                    backButton.setOnClickListener(new ClickHandler10(10, scrollView));
                                    nextButton.setOnClickListener(new ClickHandler(13, scrollView));
                                    // Only two blocks are added for this draw. The grid's own
                                    // header is coloured above, separately from the result header.
                                    fragment.sorteosLayout.addView(resultView);
                                    fragment.sorteosLayout.addView(prizesView);
                                    slug = fragment.superOnceSlug;
                                } else if (tipo.toLowerCase().contains("semana")) {
                                    // This branch is reached when the type text contains "semana".
                                    // That is a looser test than the one the scan above applies
                                    // for this page.
                                    fragment.titleView.setText(fragment.getResources().getString(R.string.loteria_sueldazo));
                                    fragment.titleView.setVisibility(View.GONE);
                                    // Reuses the two-column extra-ticket result layout with zero
                                    // padding, plus two prize tables from one layout.
                                    View resultView = inflater.inflate(R.layout.loteria_cuponazo_resultado, (ViewGroup) fragment.rootView,
                                            false);
                                    View prizesView = inflater.inflate(R.layout.loteria_once_premios_sueldazo,
                                            (ViewGroup) fragment.rootView, false);
                                    View extraPrizesView = inflater.inflate(R.layout.loteria_once_premios_sueldazo,
                                            (ViewGroup) fragment.rootView, false);
                                    resultView.setLayoutParams(params);
                                    resultView.setPadding(0, 0, 0, 0);
                                    prizesView.setLayoutParams(params);
                                    prizesView.setPadding(0, 0, 0, 0);
                                    extraPrizesView.setLayoutParams(params);
                                    extraPrizesView.setPadding(0, 0, 0, 0);
                                    // Six fixed rows for the main table. The top row's premio text
                                    // describes a lump sum plus monthly payments.
                                    ArrayList prizes = new ArrayList<>();
                                    EscrutinioGanador category1 = new EscrutinioGanador();
                                    category1.setTipo("Acierto 5 cifras y serie");
                                    category1.setCategoria("1");
                                    category1.setPremio("300.000 \u20ac m\u00e1s 5.000 \u20ac al mes durante 20 a\u00f1os");
                                    prizes.add(category1);
                                    EscrutinioGanador category2 = new EscrutinioGanador();
                                    category2.setTipo("Acierto 5 cifras");
                                    category2.setCategoria("54");
                                    category2.setPremio("20.000 \u20ac");
                                    prizes.add(category2);
                                    EscrutinioGanador category3 = new EscrutinioGanador();
                                    category3.setTipo("Acierto 4 \u00faltimas cifras");
                                    category3.setCategoria("495");
                                    category3.setPremio("200 \u20ac");
                                    prizes.add(category3);
                                    EscrutinioGanador category4 = new EscrutinioGanador();
                                    category4.setTipo("Acierto 3 \u00faltimas cifras");
                                    category4.setCategoria("4950");
                                    category4.setPremio("30 \u20ac");
                                    prizes.add(category4);
                                    EscrutinioGanador category5 = new EscrutinioGanador();
                                    category5.setTipo("Acierto 2 \u00faltimas cifras");
                                    category5.setCategoria("49500");
                                    category5.setPremio("4 \u20ac");
                                    prizes.add(category5);
                                    EscrutinioGanador category6 = new EscrutinioGanador();
                                    category6.setTipo("Acierto \u00faltima cifra");
                                    category6.setCategoria("495000");
                                    category6.setPremio("2 \u20ac");
                                    prizes.add(category6);
                                    // Two fixed extra rows, each tagged "adic4", bound through
                                    // bindOncePrizes like the main table.
                                    ArrayList extraPrizes = new ArrayList<>();
                                    EscrutinioGanador extraCategory1 = new EscrutinioGanador();
                                    extraCategory1.setTipo("Acierto 5 cifras y serie");
                                    extraCategory1.setCategoria("4");
                                    extraCategory1.setPremio("2.000 \u20ac al mes durante 10 a\u00f1os");
                                    extraCategory1.setAdicional("adic4");
                                    extraPrizes.add(extraCategory1);
                                    EscrutinioGanador extraCategory2 = new EscrutinioGanador();
                                    extraCategory2.setTipo("Acierto 5 cifras");
                                    extraCategory2.setCategoria("216");
                                    extraCategory2.setPremio("4000 \u20ac");
                                    extraCategory2.setAdicional("adic4");
                                    extraPrizes.add(extraCategory2);
                                    LinearLayout header = (LinearLayout) resultView.findViewById(R.id.header_tabla_premios_loterias);
                                    ViewGroup leftColumn = (LinearLayout) resultView.findViewById(R.id.resultados_left);
                                    ViewGroup rightColumn = (LinearLayout) resultView.findViewById(R.id.resultados_right);
                                    // Here the refund row is hidden only if it exists, so this
                                    // branch also works with a layout that lacks it.
                                    View refundLayout = (LinearLayout) resultView.findViewById(R.id.reintegro_layout);
                                    if (refundLayout != null) {
                                        refundLayout.setVisibility(View.GONE);
                                    }
                                    ImageView icon = (ImageView) resultView.findViewById(R.id.icono_sorteo);
                                    TextView dateView = (TextView) resultView.findViewById(R.id.fecha_sorteo);
                                    TextView numberView = (TextView) resultView.findViewById(R.id.numero_value);
                                    TextView serieView = (TextView) resultView.findViewById(R.id.serie_value);
                                    icon.setImageDrawable(fragment.getContext().getDrawable(2131231532));
                                    ((TextView) resultView.findViewById(R.id.nombre_sorteo)).setVisibility(View.GONE);
                                    LayoutInflater itemInflater = LayoutInflater.from(fragment.getContext());
                                    ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    resultView.findViewById(R.id.line_separator)
                                            .setBackgroundColor(fragment.getResources()
                                            .getColor(R.color.loteria_sueldazo_finde_line));
                                    // The date uses formatLongDateText with no empty check, so
                                    // getFecha() must be something that method accepts.
                                    dateView.setText(fragment.formatLongDateText(winner.getFecha()));
                                    dateView.setGravity(Gravity.CENTER_VERTICAL);
                                    numberView.setText(winner.getNumero());
                                    serieView.setText(winner.getSerie());
                                    // Same parsing and placement as the earlier extra-ticket loop:
                                    // spaces removed, split on '-', the first five characters as
                                    // number and the rest as series, even indexes left and odd
                                    // right, empty pieces skipped.
                                    String[] extraNumbers = winner.getAdic().replace(" ", "").split("-");
                                    for (int n = 0; n < extraNumbers.length; n++) {
                                        View item = itemInflater.inflate(R.layout.loteria_cuponazo_item, (ViewGroup) fragment.rootView,
                                                false);
                                        item.setLayoutParams(itemParams);
                                        TextView itemNumberView = (TextView) item.findViewById(R.id.numero_value);
                                        TextView itemSerieView = (TextView) item.findViewById(R.id.serie_value);
                                        String extraNumber = extraNumbers[n];
                                        if (extraNumber.length() >= 5) {
                                            itemNumberView.setText(extraNumber.substring(0, 5));
                                            itemSerieView.setText(extraNumber.substring(5));
                                        }
                                        if (!extraNumber.equals("")) {
                                            if (n % 2 == 0) {
                                                leftColumn.addView(item);
                                            } else {
                                                rightColumn.addView(item);
                                            }
                                        }
                                    }
                                    fragment.setHeaderColor(header, R.color.loteria_sueldazo_finde);
                                    fragment.bindOncePrizes(prizesView, winner, prizes);
                                    fragment.bindOncePrizes(extraPrizesView, winner, extraPrizes);
                                    fragment.sorteosLayout.addView(resultView);
                                    fragment.sorteosLayout.addView(prizesView);
                                    fragment.sorteosLayout.addView(extraPrizesView);
                                    // This is the last keyword tested. Type text matching none of
                                    // the keywords reaches the else branch and leaves the slug
                                    // empty.
                                    slug = fragment.sueldazoSlug;
                                } else {
                                    slug = "";
                                }
                            }
                            // The advertising and the follow-up load for the slug run only while
                            // the fragment is visible to the user. Otherwise neither call is made
                            // here.
                            if (fragment.userVisible) {
                                fragment.showPublicity();
                                fragment.loadResultsFor(slug);
                            }
                            // The views are then switched using the container, progress and error
                            // views. resultsShown is set even when the type text matched no branch
                            // and nothing was added.
                            com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(fragment.getContext(), fragment.containerLayout, fragment.progressView, fragment.errorView);
                            fragment.resultsShown = true;
                        } else if (fragment.getContext() != null) {
                            // With no matching entry, the error view is shown.
                            fragment.showErrorState();
                        }
                        // This return ends a successful render or the error state. The outer
                        // return below covers a cancelled task or a null list.
                        return;
                    }
                    return;
                }
            default:
                {
                    // result is the ContentList from getFavorites, or null when params[0] held no
                    // context.
                    ContentList contentList = (ContentList) result;
                    // The fragment is reached through the handler's own target field, which must
                    // hold a SavedNewsFragment.
                    SavedNewsFragment fragment = (SavedNewsFragment) ((TaggedHandler) target).target;
                    // Content is shown only when the fragment is added and the list has at least
                    // one item. Every other case (a detached fragment, a null list, or null or
                    // empty items) falls through to the empty state below.
                    if (fragment.isAdded()) {
                        Collection items;
                        if (contentList != null) {
                            items = contentList.items;
                        } else {
                            items = null;
                        }
                        if (items != null && !items.isEmpty()) {
                            // The list is stored on the fragment and wrapped in a new adapter.
                            // contentList is non-null on this path, so the adapter receives its
                            // items.
                            fragment.setStore(contentList);
                            FeedAdapter2 adapter = new FeedAdapter2(contentList != null ? contentList.items : emptyList, fragment.activity);
                            fragment.setAdapter(adapter);
                            // The adapter is kept on the fragment even when the recycler view is
                            // not returned. The null checks skip any view the fragment does not
                            // currently provide.
                            RecyclerView recyclerView = fragment.getRecyclerView3();
                            if (recyclerView != null) {
                                recyclerView.setAdapter(adapter);
                            }
                            View emptyStateView = fragment.getEmptyStateView();
                            if (emptyStateView != null) {
                                emptyStateView.setVisibility(View.GONE);
                            }
                            // With items present, the remove-all label is shown; the empty-state
                            // branch below hides it again.
                            View removeAllLabel = fragment.getRemoveAllLabel();
                            if (removeAllLabel != null) {
                                removeAllLabel.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                    }
                    // Empty state: the placeholder is shown and the remove-all label hidden. This
                    // also runs for a detached fragment and is guarded only by the null checks.
                    View emptyStateView = fragment.getEmptyStateView();
                    if (emptyStateView != null) {
                        emptyStateView.setVisibility(View.VISIBLE);
                    }
                    View removeAllLabel = fragment.getRemoveAllLabel();
                    if (removeAllLabel != null) {
                        removeAllLabel.setVisibility(View.GONE);
                    }
                    return;
                }
        }
    }

    @Override
    public void onCancelled() {
        int kind = this.kind;
    }

    /**
     * Builds the election city job (kind 0). Execute it with one code string of at least four
     * characters, as doInBackground splits it by position.
     */
    public LotteryResultTask(ElectionCityDetailFragment fragment) {
        super("CoroutinesTask");
        this.kind = 0;
        this.target = fragment;
    }

    /**
     * Builds the lottery job (kind 1). Execute it with the query string. The fragment's pageId,
     * read in onPostExecute, decides which draw is looked for and shown.
     */
    public LotteryResultTask(LotteryDetailFragment fragment) {
        super("ParseLotOnceTask");
        this.kind = 1;
        this.target = fragment;
    }
}
