/*
 * Runs one of four background jobs, picked by the constructor used: an article for
 * CMSSingleDetailActivity (type 0), election results for ElectionsFragment (1), lottery results
 * for LotteryFragment (2) and a company ranking for CompaniesRankingFragment (3). Each constructor
 * sets type and target together, and every callback switches on type and casts target to the
 * matching class, so the two must agree. doInBackground turns the string parameters into a result.
 * onPostExecute casts its argument to the matching result type and applies it to the target, doing
 * nothing once the task is cancelled.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CMSSingleDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiParseTask extends AsyncTaskBase3 {
    /**
     * Selects the branch in every callback; the constructors set 0 to 3, and 3 is handled by the
     * default branches.
     */
    public final int type;
    public final Object target;

    public MultiParseTask(CompaniesRankingFragment companiesRankingFragment) {
        super("ParseRankingsTask");
        this.type = 3;
        this.target = companiesRankingFragment;
    }

    @Override
    public final void onPostExecute(Object obj) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                NewsItem newsItem = (NewsItem) obj;
                CMSSingleDetailActivity cmsSingleDetailActivity = (CMSSingleDetailActivity) target;
                if (!this.isCancelled()) {
                    // A null item skips the ad block and the cleanup check, and is still stored as
                    // current item and shown.
                    if (newsItem != null) {
                        // When ad configuration is present, the ad helper instance is fetched and
                        // the vertical margin dimension is read twice; both values are discarded.
                        if (AdUnitConfigStore.getInstance().hasConfig()) {
                            com.gi.elmundo.main.dfp.AdHelper.getInstance();
                            try {
                                if (cmsSingleDetailActivity.getResources() != null) {
                                    cmsSingleDetailActivity.getResources().getDimensionPixelOffset(R.dimen.dfp_margin_vertical);
                                    cmsSingleDetailActivity.getResources().getDimensionPixelOffset(R.dimen.dfp_margin_vertical);
                                }
                            } catch (Resources.NotFoundException e) {
                                // A missing dimension is ignored.
                            }
                        }
                        // A non-null item is shown only while activeCleanup is set, and
                        // onCancelled clears it for this type.
                        if (cmsSingleDetailActivity.activeCleanup == null) {
                            return;
                        }
                    }
                    cmsSingleDetailActivity.currentItem = newsItem;
                    cmsSingleDetailActivity.showContentFragment();
                }
                return;
            }
            case 1: {
                Pair pair = (Pair) obj;
                ElectionsFragment electionsFragment = (ElectionsFragment) target;
                if (!this.isCancelled()) {
                    // The loader reference is cleared once a result arrives, whether or not
                    // results are shown.
                    electionsFragment.citiesLoader = null;
                    // Either side of the pair may be null, when its URL was empty or its JSON
                    // could not be parsed.
                    if (electionsFragment.isAdded() && pair != null) {
                        electionsFragment.currentResults = (ParcelableState) pair.first;
                        electionsFragment.previousResults = (ParcelableState) pair.second;
                        electionsFragment.showResults();
                        View view = electionsFragment.refreshLayout;
                        if (view != null) {
                            view.postDelayed(new RunnableTask4(5, this), 500L);
                        }
                    }
                }
                return;
            }
            case 2: {
                List list = (List) obj;
                if (!this.isCancelled()) {
                    LotteryFragment lotteryFragment = (LotteryFragment) target;
                    // A null list comes only from a JSON failure in doInBackground; an empty or
                    // error response gives an empty list and still triggers the second load.
                    if (list != null) {
                        lotteryFragment.results = list;
                        // The second request uses the draw date the fragment finds for the EMIL
                        // game, and its response goes to a MultiRoleAdapter(27) holding the
                        // fragment.
                        String url = StringBuilderHelper.concat(
                                "https://www.loteriasyapuestas.es/servicios/fecha2?game_id=EMIL&fecha_sorteo=",
                                lotteryFragment.findDrawDate("EMIL"));
                        RemoteLoader.Companion.getInstance(lotteryFragment.getContext())
                                .load(url, true, new MultiRoleAdapter(27, lotteryFragment));
                    } else {
                        lotteryFragment.showError();
                    }
                }
                return;
            }
            default: {
                List list2 = (List) obj;
                CompaniesRankingFragment companiesRankingFragment = (CompaniesRankingFragment) target;
                if (!this.isCancelled() && list2 != null) {
                    ArrayList companies = companiesRankingFragment.companies;
                    // The stored lists are replaced whenever the result differs from the current
                    // entries.
                    if (!companies.equals(list2)) {
                        companies.clear();
                        companies.addAll(list2);
                        // The static sharedCompanies list is refilled as well, so both lists hold
                        // the same entries after a change.
                        ArrayList sharedCompanies = CompaniesRankingFragment.sharedCompanies;
                        sharedCompanies.clear();
                        sharedCompanies.addAll(list2);
                    }
                    CompanyFilterOption companyFilterOption2 = companiesRankingFragment.defaultFilter;
                    // Filter options are rebuilt only while the fragment is attached and has a
                    // context, while refreshList runs either way. Each option list is touched only
                    // when its getter returns non-null, and is cleared before refilling so
                    // repeated results do not pile up entries.
                    if (companiesRankingFragment.getContext() != null && companiesRankingFragment.isAdded()) {
                        List<String> listSector = companyFilterOption2.getListSector();
                        if (listSector != null) {
                            listSector.clear();
                        }
                        List<String> listSector2 = companyFilterOption2.getListSector();
                        if (listSector2 != null) {
                            ArrayList arrayList = new ArrayList<>();
                            // Sectors come from companies, which now holds the result's entries;
                            // nulls are dropped, duplicates removed and the rest sorted, e.g. B,
                            // A, null, B gives A, B.
                            for (CompanyRanking companyRanking : (ArrayList<CompanyRanking>) companies) {
                                String sector = companyRanking.getSector();
                                if (sector != null) {
                                    arrayList.add(sector);
                                }
                            }
                            List sortedSectors = CollectionsKt.sorted(CollectionsKt.distinct(arrayList));
                            ArrayList sectorCopy = new ArrayList<>();
                            CollectionsKt.toCollection(sortedSectors, sectorCopy);
                            listSector2.addAll(sectorCopy);
                        }
                        List<String> listCCAA = companyFilterOption2.getListCCAA();
                        if (listCCAA != null) {
                            listCCAA.clear();
                        }
                        List<String> listCCAA2 = companyFilterOption2.getListCCAA();
                        if (listCCAA2 != null) {
                            ArrayList arrayList = new ArrayList<>();
                            // Regions go through the same null, distinct and sorted steps as
                            // sectors.
                            for (CompanyRanking companyRanking : (ArrayList<CompanyRanking>) companies) {
                                String ccaa = companyRanking.getCcaa();
                                if (ccaa != null) {
                                    arrayList.add(ccaa);
                                }
                            }
                            List sortedCcaas = CollectionsKt.sorted(CollectionsKt.distinct(arrayList));
                            ArrayList ccaaCopy = new ArrayList<>();
                            CollectionsKt.toCollection(sortedCcaas, ccaaCopy);
                            listCCAA2.addAll(ccaaCopy);
                        }
                        List<String> listPts = companyFilterOption2.getListPts();
                        if (listPts != null) {
                            listPts.clear();
                        }
                        List<String> listPts2 = companyFilterOption2.getListPts();
                        if (listPts2 != null) {
                            // Each range becomes its formatted max, " - ", then its formatted min,
                            // and the last range comes first, so with two ranges the second
                            // range's label leads.
                            List<PointsRange> scoreRanges = companiesRankingFragment.getScoreRanges();
                            List reversedRanges = CollectionsKt.asReversed(scoreRanges);
                            // collectionSizeOrDefault gives the view's size here, so the list is
                            // sized for one label per range.
                            ArrayList arrayList8 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reversedRanges, 10));
                            Iterator iterator = reversedRanges.iterator();
                            // Walks the score ranges from last to first.
                            while (true) {
                                // The reversed view's iterator steps the ranges backwards.
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                PointsRange pointsRange = (PointsRange) iterator.next();
                                String max = ColorUtils2.format(pointsRange.max);
                                String min = ColorUtils2.format(pointsRange.min);
                                arrayList8.add(new StringBuilder(max).append(" - ").append(min).toString());
                            }
                            // Added after the clear above, so the list holds exactly one label per
                            // score range.
                            listPts2.addAll(arrayList8);
                        }
                        List<String> listEmployee = companyFilterOption2.getListEmployee();
                        if (listEmployee != null) {
                            listEmployee.clear();
                        }
                        List<String> listEmployee2 = companyFilterOption2.getListEmployee();
                        if (listEmployee2 != null) {
                            // The employee filter gets six fixed resource labels in the order
                            // below, each add guarded by its own null check.
                            listEmployee2.add(companiesRankingFragment.getString(R.string.more_100));
                        }
                        List<String> listEmployee3 = companyFilterOption2.getListEmployee();
                        if (listEmployee3 != null) {
                            listEmployee3.add(companiesRankingFragment.getString(R.string.betwenn_50_100));
                        }
                        List<String> listEmployee4 = companyFilterOption2.getListEmployee();
                        if (listEmployee4 != null) {
                            listEmployee4.add(companiesRankingFragment.getString(R.string.betwenn_10_50));
                        }
                        List<String> listEmployee5 = companyFilterOption2.getListEmployee();
                        if (listEmployee5 != null) {
                            listEmployee5.add(companiesRankingFragment.getString(R.string.betwenn_5_10));
                        }
                        List<String> listEmployee6 = companyFilterOption2.getListEmployee();
                        if (listEmployee6 != null) {
                            listEmployee6.add(companiesRankingFragment.getString(R.string.betwenn_1_5));
                        }
                        List<String> listEmployee7 = companyFilterOption2.getListEmployee();
                        if (listEmployee7 != null) {
                            listEmployee7.add(companiesRankingFragment.getString(R.string.less_milli));
                        }
                        // The dialog is rebuilt on every accepted result, holding the refilled
                        // options and a FilterListener(21) on the fragment; the filter container
                        // is then shown.
                        companiesRankingFragment.companyDialog = new CompanyFilterDialog2(companyFilterOption2,
                                new FilterListener(21, companiesRankingFragment));
                        View filterView = companiesRankingFragment.filterContainer;
                        if (filterView != null) {
                            filterView.setVisibility(View.VISIBLE);
                        }
                    }
                    companiesRankingFragment.refreshList();
                }
                return;
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        int type = this.type;
        Object target = this.target;
        Object result = null;
        int i = 0;
        switch (type) {
            case 0: {
                // params[0] holds the article JSON itself, not a URL, and an empty value leaves
                // the result null.
                String[] urls = (String[]) params;
                CMSSingleDetailActivity cmsSingleDetailActivity = (CMSSingleDetailActivity) target;
                try {
                    String json = urls[0];
                    if (!TextUtils.isEmpty(json)) {
                        // Request rules are fetched twice, with the flag false and then true, each
                        // after InitGuard.check; only the second set reaches SportEventParser.
                        InitGuard.check();
                        String requestParams = com.ue.projects.framework.uecoreeditorial.application.UECoreApplication.getInstance().getNoticeJsonRules(cmsSingleDetailActivity, false);
                        InitGuard.check();
                        String secureRequestParams = com.ue.projects.framework.uecoreeditorial.application.UECoreApplication.getInstance().getNoticeJsonRules(cmsSingleDetailActivity, true);
                        // A non-blank itemUrl routes the JSON through SportEventParser and builds
                        // the article from its ContentItem and that URL; otherwise the general
                        // parser is used.
                        if (StringUtils3.isNotBlank(cmsSingleDetailActivity.itemUrl)) {
                            result = SportEventParser.createArticle(
                                    (ContentItem) new SportEventParser().openStream(json, secureRequestParams, true, true),
                                    cmsSingleDetailActivity.itemUrl);
                        } else {
                            // The first flag is true only when edition option C applies and the
                            // JSON needs no signwall; the second flag reflects edition option D.
                            NewsItem newsItem = BaseParser.create(1,
                                    com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager.isEditionOptionC(cmsSingleDetailActivity)
                                    && !cmsSingleDetailActivity.isSignwallRequired(json),
                                    com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager.isEditionOptionD(cmsSingleDetailActivity))
                                    .parse(json, requestParams, secureRequestParams, false);
                            if (newsItem != null) {
                                if (TextUtils.equals(cmsSingleDetailActivity.fromSource, "favoritos")) {
                                    // A favourite keeps its stored JSON up to date.
                                    SQLiteOpenHelper dBHelper = new DatabaseHelper(cmsSingleDetailActivity, "ElMundo.db", null, 3);
                                    SQLiteDatabase sQLiteDatabase;
                                    // If opening for writing throws, a readable database is used
                                    // instead. The row whose id equals the item's id receives the
                                    // new JSON, and String.valueOf turns a null id into "null".
                                    try {
                                        sQLiteDatabase = dBHelper.getWritableDatabase();
                                        sQLiteDatabase.execSQL("PRAGMA foreign_keys = ON;");
                                    } catch (SQLiteException e2) {
                                        sQLiteDatabase = dBHelper.getReadableDatabase();
                                    }
                                    String id = newsItem.getId();
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("item_json", TextUtils.isEmpty(json) ? "" : json);
                                    sQLiteDatabase.update("favoritos", contentValues, "id = ?", new String[]{String.valueOf(id)});
                                    sQLiteDatabase.close();
                                } else if (newsItem.isTipoWeb()) {
                                    return result;
                                }
                            }
                            result = newsItem;
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including database errors, is printed and leaves the result
                    // null, since it is assigned only as the last step of each path.
                    e.printStackTrace();
                }
                return result;
            }
            case 1: {
                String[] urls = (String[]) params;
                ElectionsFragment electionsFragment = (ElectionsFragment) target;
                try {
                    // Without an activity nothing is fetched and the result is null, which
                    // onPostExecute skips.
                    if (electionsFragment.getActivity() != null) {
                        String current;
                        // urls[0] is the current results URL, fetched with FORCE_UPDATE_CACHE, and
                        // urls[1] the previous one, fetched with STANDARD; an empty URL gives null
                        // for that side.
                        if (TextUtils.isEmpty(urls[0])) {
                            current = null;
                        } else {
                            current = com.ue.projects.framework.ueconnectivity.Connections.getJSONFromURLConnection(electionsFragment.getActivity(), urls[0], com.ue.projects.framework.ueconnectivity.cache.CacheManager.CacheType.NONE, com.ue.projects.framework.ueconnectivity.Connections.CachePolicy.FORCE_UPDATE_CACHE, true);
                        }
                        String previous;
                        if (TextUtils.isEmpty(urls[1])) {
                            previous = null;
                        } else {
                            previous = com.ue.projects.framework.ueconnectivity.Connections.getJSONFromURLConnection(electionsFragment.getActivity(), urls[1], com.ue.projects.framework.ueconnectivity.cache.CacheManager.CacheType.NONE, com.ue.projects.framework.ueconnectivity.Connections.CachePolicy.STANDARD, true);
                        }
                        // A pair is returned even when both sides are null, so onPostExecute still
                        // calls showResults.
                        result = new Pair<>(current == null ? null : parseElectionResults(current),
                                previous == null ? null : parseElectionResults(previous));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }
            case 2: {
                String json = ((String[]) params)[0];
                ArrayList list = new ArrayList<>();
                try {
                    // An empty response, or one containing "error" in any letter case, gives an
                    // empty list; other text must be a JSON array of objects, each parsed by the
                    // type 1 parser.
                    if (!json.isEmpty() && !json.toLowerCase().contains("error")) {
                        JSONArray array = new JSONArray(json);
                        new ArrayList<>();
                        for (; i < array.length(); i++) {
                            list.add(MiscUtils2.createForType(1).parseFromJson(array.getJSONObject(i)));
                        }
                    }
                    result = list;
                } catch (JSONException e2) {
                    // Only a JSON failure yields null here, and entries already parsed are
                    // dropped.
                    e2.printStackTrace();
                }
                return result;
            }
            default: {
                String json = (String) params[0];
                ArrayList list = new ArrayList<>();
                try {
                    JSONArray ranking = new JSONArray(json);
                    int length = ranking.length();
                    int position = 0;
                    for (; i < length; i++) {
                        // Position counts from 1 and is passed again as position - 1, so the third
                        // object gets 3 and 2; missing keys give "" for strings and 0 for numbers
                        // through optString and optInt.
                        position++;
                        // Same fields as the named JSONClassificationCompanyParser.parseCompany.
                        JSONObject item = ranking.getJSONObject(i);
                        CompanyRanking parseRanking = new CompanyRanking(item.optString("id"), item.optInt("puntuacion"), item.optString("nombre"),
                                item.optString("comunidad"), item.optInt("numTrabajadoresGlobal"), item.optString("sectorPrincipal"),
                                item.optString("url"), item.optString("href"), position, position - 1);
                        if (parseRanking != null) {
                            list.add(parseRanking);
                        }
                    }
                    result = list;
                } catch (JSONException e4) {
                    // A malformed entry discards the whole list and returns null, which
                    // onPostExecute ignores.
                    e4.printStackTrace();
                }
                return result;
            }
        }
    }

    public MultiParseTask(ElectionsFragment electionsFragment) {
        super("GetEleccionesTask");
        this.type = 1;
        this.target = electionsFragment;
    }

    @Override
    public void onCancelled(Object obj) {
        // Only type 0 reacts, clearing the activity's activeCleanup, which onPostExecute requires
        // before it shows a non-null item.
        switch (this.type) {
            case 0:
                ((CMSSingleDetailActivity) this.target).activeCleanup = null;
                return;
            default:
                return;
        }
    }

    @Override
    public void onPreExecute() {
        int type = this.type;
        Object target = this.target;
        // Type 0 shows the progress view and type 1 posts a SwitchRunnable2(5) on the refresh
        // layout when present; the other types do nothing here.
        switch (type) {
            case 0: {
                View progressView = ((CMSSingleDetailActivity) target).progressView;
                if (progressView != null) {
                    progressView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 1: {
                View refreshLayout = ((ElectionsFragment) target).refreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.post(new SwitchRunnable2(5, this));
                }
                return;
            }
            default:
                return;
        }
    }

    public MultiParseTask(CMSSingleDetailActivity cmsSingleDetailActivity) {
        super("TaskParserCmsItem");
        this.type = 0;
        this.target = cmsSingleDetailActivity;
    }

    public MultiParseTask(LotteryFragment lotteryFragment) {
        super("ParseLotStatusTask");
        this.type = 2;
        this.target = lotteryFragment;
    }

    /**
     * One election results JSON as ElectionsFragment keeps it: parsed by the framework's
     * UEEleccionesParser.parseInfoGeneral, as the named EleccionesFragment does, and copied into
     * ParcelableState, the app's copy of InfoGeneral (same fields in the same parcel order:
     * districts, parties, scrutinised and turnout percentages, voters, deputies, senators, year).
     * Unparsable JSON gives null.
     */
    public static ParcelableState parseElectionResults(String json) {
        com.ue.projects.framework.ueeleccionesparser.datatypes.InfoGeneral info =
                com.ue.projects.framework.ueeleccionesparser.parser.UEEleccionesParser.parseInfoGeneral(json);
        if (info == null) {
            return null;
        }
        ParcelableState state = new ParcelableState();
        state.parcelables = info.getCircunscripciones();
        state.items = ScoreRecord.fromPartidos(info.getPartidos());
        state.pivotX = info.getPorcentajeCensoEscrutado();
        state.pivotY = info.getPorcentajeTotalVotantes();
        state.left = info.getTotalVotantes();
        state.top = info.getDiputados();
        state.right = info.getSenadores();
        state.bottom = info.getAnno();
        return state;
    }
}
