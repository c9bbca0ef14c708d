/*
 * Runs one of six background loads, chosen by the constructor that built the task: a sports
 * classification, a delegated dispatcher call, a TV programme detail, a lottery result, a news
 * widget list with thumbnails, or a tennis ranking. Each constructor fixes taskType and target,
 * and every callback switches on taskType and casts target back to that constructor's type, so the
 * two must stay paired. doInBackground returns a result whose type matches the cast in the same
 * case of onPostExecute. onPreExecute and onCancelled show and undo loading indicators for some
 * types.
 */
package unnamed;
import com.gi.elmundo.main.guiatv.datatypes.EmisionesPrograma;
import com.gi.elmundo.main.guiatv.datatypes.RepartoItem;

import com.gi.elmundo.main.utils.Utils;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.RemoteViews;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PageTask extends AsyncTaskBase3 {

    /**
     * Selects the branch in every callback: 0 classification, 1 dispatcher, 2 programme detail, 3
     * lottery, 4 news widget, 5 ranking; doInBackground has no case 5, so ranking parsing runs in
     * its default branch.
     */
    public final int taskType;
    /**
     * Each branch casts this back to its constructor's parameter type; reading it under a
     * different taskType would throw ClassCastException.
     */
    public final Object target;
    /**
     * Thumbnails keyed by list index, written only by the type 4 background branch and read by its
     * onPostExecute; other types leave it null.
     */
    public SparseArray loadedImages;

    /**
     * Type 1 hands both the background work and the result to the dispatcher.
     */
    public PageTask(Dispatcher dispatcher) {
        super("GeneralAsyncTask");
        this.taskType = 1;
        this.target = dispatcher;
    }

    public PageTask(RankingAdapter rankingAdapter) {
        super("ParseClassTennisTask");
        this.taskType = 5;
        this.target = rankingAdapter;
    }

    public PageTask(ClassificationFragment classificationFragment) {
        super("GetClassificationTask");
        this.taskType = 0;
        this.target = classificationFragment;
    }

    public PageTask(NewsWidgetViewsFactory newsWidgetViewsFactory) {
        super("GetCMSListServiceTask");
        this.taskType = 4;
        this.target = newsWidgetViewsFactory;
    }

    public PageTask(ProgramDetailFragment programDetailFragment) {
        super("GetProgramAsync");
        this.taskType = 2;
        this.target = programDetailFragment;
    }

    public PageTask(LotteryFragment lotteryFragment) {
        super("ParseLotEMTask");
        this.taskType = 3;
        this.target = lotteryFragment;
    }

    /**
     * Reads the first string argument (a URL for types 0, 2 and 4; JSON text for types 3 and 5)
     * and returns the parsed result, or null on empty input, missing data or a parse failure; type
     * 1 instead passes all arguments to the dispatcher.
     */
    @Override
    public final Object doInBackground(Object[] objArr) {
        String[] strArr = (String[]) objArr;
        int i = this.taskType;
        Object obj = this.target;
        switch (i) {
            case 0:
                String str = strArr[0];
                ClassificationFragment classificationFragment = (ClassificationFragment) obj;
                // Type 0 first fetches the round descriptor without caching; a second fetch is
                // made and parsed into stage results only when that descriptor names a current
                // URL, otherwise null is returned.
                MatchRoundInfo matchRoundInfo = MediaUtil.createForType(1).lookupHolder(com.ue.projects.framework.ueconnectivity.Connections.getJSONFromURLConnection(classificationFragment.getContext(), str, com.ue.projects.framework.ueconnectivity.cache.CacheManager.CacheType.NONE, com.ue.projects.framework.ueconnectivity.Connections.CachePolicy.STANDARD, true));
                StageResults sportsDataResponse;
                if (!(matchRoundInfo == null || matchRoundInfo.getUrlActual() == null)) {
                    String nextUrl = matchRoundInfo.getUrlActual();
                    String cacheResponse = com.ue.projects.framework.ueconnectivity.Connections.getJSONFromURLConnection(classificationFragment.getContext(), nextUrl, com.ue.projects.framework.ueconnectivity.cache.CacheManager.CacheType.NONE, com.ue.projects.framework.ueconnectivity.Connections.CachePolicy.STANDARD, true);
                    AppUtils4 sportsXmlParser;
                    // The parser is picked through an enum switch table read at index 1: a value
                    // of 1 selects SportEventParser and any other value selects SportsXmlParser;
                    // both turn the response into StageResults.
                    switch (EnumSwitchMappings4.$EnumSwitchMapping$0[1]) {
                        case 1:
                            sportsXmlParser = new SportEventParser();
                            break;
                        default:
                            sportsXmlParser = new SportsXmlParser();
                            break;
                    }
                    sportsDataResponse = sportsXmlParser.getFallbackProvider(cacheResponse);
                } else {
                    sportsDataResponse = null;
                }
                return sportsDataResponse;
            case 1:
                // Arrays.copyOf gives the dispatcher its own array, so changes it makes to it
                // don't reach strArr.
                return ((Dispatcher) obj).invokeMethod(Arrays.copyOf(strArr, strArr.length));
            case 2:
                String str2 = strArr[0];
                if (!TextUtils.isEmpty(str2)) {
                    // Programme details use the volatile cache with a modification-time check,
                    // unlike the uncached classification fetch.
                    String cacheResponse = com.ue.projects.framework.ueconnectivity.Connections.getJSONFromURLConnection(((ProgramDetailFragment) obj).getActivity(), str2, com.ue.projects.framework.ueconnectivity.cache.CacheManager.CacheType.VOLATILE, com.ue.projects.framework.ueconnectivity.Connections.CachePolicy.MODIFICATION_TIME_CHECK, true);
                    if (!TextUtils.isEmpty(cacheResponse)) {
                        try {
                            // Strip the JSONP callback wrapper around the payload
                            String jsonEmisionCanal;
                            if (cacheResponse.startsWith("jsonEmisionCanal")) {
                                // Example: jsonEmisionCanal_12({...}); loses its prefix here and
                                // becomes {...}); and the substring then drops the last two
                                // characters to leave {...}.
                                jsonEmisionCanal = cacheResponse.replaceAll("jsonEmisionCanal_[0-9]*\\(", "");
                                jsonEmisionCanal = jsonEmisionCanal.substring(0, jsonEmisionCanal.length() - 2);
                            } else {
                                jsonEmisionCanal = cacheResponse;
                            }
                            JSONObject jSONObject = new JSONObject(jsonEmisionCanal);
                            String jsonString = StatementBase.getJsonString("to", jSONObject);
                            int optInt = jSONObject.optInt("du");
                            String jsonString2 = StatementBase.getJsonString("ca", jSONObject);
                            String jsonString3 = StatementBase.getJsonString("cps", jSONObject);
                            String jsonString4 = StatementBase.getJsonString("a", jSONObject);
                            String jsonString5 = StatementBase.getJsonString("ti", jSONObject);
                            String jsonString6 = StatementBase.getJsonString("i", jSONObject);
                            String jsonString7 = StatementBase.getJsonString("id", jSONObject);
                            String jsonString8 = StatementBase.getJsonString("de", jSONObject);
                            JSONArray optJSONArray = jSONObject.optJSONArray("emisiones");
                            // Stays null rather than an empty array when emisiones is missing or
                            // empty, so consumers must handle null.
                            EmisionesPrograma[] emissionArr = (optJSONArray == null || optJSONArray.length() <= 0) ? null : new EmisionesPrograma[optJSONArray.length()];
                            if (optJSONArray != null && optJSONArray.length() > 0) {
                                for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                                    JSONObject optJSONObject = optJSONArray.optJSONObject(i2);
                                    String jsonString9 = StatementBase.getJsonString("de", optJSONObject);
                                    String jsonString10 = StatementBase.getJsonString("id", optJSONObject);
                                    int optInt2 = optJSONObject.optInt("du");
                                    String jsonString11 = StatementBase.getJsonString("np", optJSONObject);
                                    String jsonString12 = StatementBase.getJsonString("fi", optJSONObject);
                                    String jsonString13 = StatementBase.getJsonString("hf", optJSONObject);
                                    String jsonString14 = StatementBase.getJsonString("pid", optJSONObject);
                                    String jsonString15 = StatementBase.getJsonString("hi", optJSONObject);
                                    JSONObject optJSONObject2 = optJSONObject.optJSONObject("canal");
                                    com.gi.elmundo.main.guiatv.datatypes.CanalItem channel3 = null;
                                    if (optJSONObject2 != null) {
                                        channel3 = new com.gi.elmundo.main.guiatv.datatypes.CanalItem(StatementBase.getJsonString("id", optJSONObject2), StatementBase.getJsonString("u", optJSONObject2), StatementBase.getJsonString("ne", optJSONObject2), StatementBase.getJsonString("n", optJSONObject2));
                                    }
                                    EmisionesPrograma emission = new EmisionesPrograma(jsonString9, jsonString10, optInt2, jsonString11, jsonString12, jsonString13, jsonString14, jsonString15, channel3);
                                    // Each broadcast keeps its position from the JSON array; its
                                    // channel stays null when the entry has no canal object.
                                    emissionArr[i2] = emission;
                                }
                            }
                            String jsonString16 = StatementBase.getJsonString("u", jSONObject);
                            String jsonString17 = StatementBase.getJsonString("cp", jSONObject);
                            String jsonString18 = StatementBase.getJsonString("cm", jSONObject);
                            String jsonString19 = StatementBase.getJsonString("pa", jSONObject);
                            JSONObject optJSONObject3 = jSONObject.optJSONObject("reparto");
                            RepartoItem[] castMemberArr = null;
                            if (optJSONObject3 != null) {
                                // Each key of reparto is a role name, and each person listed under
                                // it becomes one cast item tagged with that role and its po value.
                                Iterator keys = optJSONObject3.keys();
                                List arrayList = new ArrayList();
                                while (keys.hasNext()) {
                                    String str3 = (String) keys.next();
                                    JSONArray optJSONArray2 = optJSONObject3.optJSONArray(str3);
                                    if (optJSONArray2 != null && optJSONArray2.length() > 0) {
                                        for (int i3 = 0; i3 < optJSONArray2.length(); i3++) {
                                            JSONObject optJSONObject4 = optJSONArray2.optJSONObject(i3);
                                            String jsonString20 = StatementBase.getJsonString("pn", optJSONObject4);
                                            int optInt3 = optJSONObject4.optInt("po");
                                            RepartoItem castMember = new RepartoItem(jsonString20, optInt3, str3);
                                            arrayList.add(castMember);
                                        }
                                    }
                                }
                                // Collections.sort uses the cast items' own ordering, and
                                // onPostExecute walks the result in this order when grouping
                                // names.
                                Collections.sort(arrayList);
                                // A reparto object with no usable lists yields a zero-length
                                // array, while a missing reparto leaves castMemberArr null.
                                castMemberArr = (RepartoItem[]) arrayList.toArray(new RepartoItem[arrayList.size()]);
                            }
                            LayoutSpec layoutSpec = new LayoutSpec(jsonString, optInt, jsonString2, jsonString3, jsonString4, jsonString5, jsonString6, jsonString7, jsonString8, emissionArr, jsonString16, jsonString17, jsonString18, jsonString19, castMemberArr);
                            return layoutSpec;
                        } catch (JSONException e) {
                            // Any malformed field aborts the whole programme and returns null,
                            // which onPostExecute shows as the error view.
                            e.printStackTrace();
                            return null;
                        }
                    }
                }
                return null;
            case 3:
                // Type 3 receives JSON text, not a URL.
                String str4 = strArr[0];
                try {
                    JSONArray jSONArray = new JSONArray(str4);
                    LoteriaGanador loteriaGanador = null;
                    for (int i4 = 0; i4 < jSONArray.length(); i4++) {
                        // Every element is parsed but only the last result is kept, so an empty
                        // array returns null and earlier entries are discarded.
                        loteriaGanador = MiscUtils2.createForType(1).parseFromJson(jSONArray.getJSONObject(i4));
                    }
                    return loteriaGanador;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    return null;
                }
            case 4:
                String str5 = strArr[0];
                NewsWidgetViewsFactory newsWidgetViewsFactory = (NewsWidgetViewsFactory) obj;
                Context context = newsWidgetViewsFactory.context;
                try {
                    String cacheResponse = com.ue.projects.framework.ueconnectivity.Connections.getJSONFromURLConnection(context, str5, com.ue.projects.framework.ueconnectivity.cache.CacheManager.CacheType.VOLATILE, com.ue.projects.framework.ueconnectivity.Connections.CachePolicy.MODIFICATION_TIME_CHECK, true);
                    // A null list still leaves an empty image map and is returned as null.
                    ContentList contentList = BaseParser.getParser(1, false, false).parseList(cacheResponse, 20, null, true);
                    SparseArray sparseArray = new SparseArray();
                    if (contentList != null) {
                        for (int i5 = 0; i5 < contentList.size(); i5++) {
                            // Only items whose thumbnail is a ConfigModel get an entry; for any
                            // other index the map returns null.
                            if (contentList.get(i5).getThumbnail() != null && (contentList.get(i5).getThumbnail() instanceof ConfigModel)) {
                                ConfigModel configModel = (ConfigModel) contentList.get(i5).getThumbnail();
                                if (configModel != null) {
                                    // str5 is reused here for the image URL after domain
                                    // replacement.
                                    str5 = MasterManager.replaceDomains(configModel.value);
                                    Bitmap bitmap;
                                    if (context != null) {
                                        try {
                                            // Picasso's get() loads synchronously; resize(300, 0)
                                            // sets the width to 300 pixels, and the 0 height keeps
                                            // the aspect ratio.
                                            com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(str5);
                                            imageRequest.resize(300, 0);
                                            bitmap = imageRequest.get();
                                        } catch (IOException e) {
                                            // A failed download falls back to the platform's
                                            // gallery thumbnail so the row still has an image.
                                            bitmap = BitmapFactory.decodeResource(context.getResources(), android.R.drawable.gallery_thumb);
                                        }
                                    } else {
                                        // Without a context no image is loaded, but that index
                                        // still receives a null entry.
                                        bitmap = null;
                                    }
                                    sparseArray.put(i5, bitmap);
                                }
                            }
                        }
                    }
                    // Kept on the task; onPostExecute publishes it together with the list.
                    this.loadedImages = sparseArray;
                    return contentList;
                } catch (Exception e3) {
                    // Any failure returns null and leaves loadedImages unchanged, since it is
                    // assigned only after the loop finishes.
                    e3.printStackTrace();
                    return null;
                }
            default:
                // Type 5 lands here: a ranking JSON object whose Ranking array holds the players
                // under datos in its first entry.
                String str6 = strArr[0];
                if (!TextUtils.isEmpty(str6)) {
                    JSONArray jSONArray2;
                    List arrayList;
                    try {
                        JSONObject jSONObject2 = new JSONObject(str6);
                        // A missing or JSON-null Ranking key returns null before any list is
                        // built.
                        if (jSONObject2.isNull("Ranking")) {
                            return null;
                        }
                        // getJSONArray and getJSONObject throw on a missing key or an empty array,
                        // and the catch below turns that into null.
                        jSONArray2 = jSONObject2.getJSONArray("Ranking").getJSONObject(0).getJSONArray("datos");
                        if (jSONArray2 == null) {
                            return null;
                        }
                        arrayList = new ArrayList();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        return null;
                    }
                    try {
                        for (int i6 = 0; i6 < jSONArray2.length(); i6++) {
                            JSONObject optJSONObject5 = jSONArray2.optJSONObject(i6);
                            if (optJSONObject5 != null) {
                                // JSON nulls and missing keys become empty strings for name,
                                // points and country; the first constructor argument is always an
                                // empty string.
                                com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.JugadorTenis tennisPlayer = new com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.jugadores.JugadorTenis("", optJSONObject5.isNull("nombre") ? "" : optJSONObject5.optString("nombre"));
                                tennisPlayer.getEstadisticasTenis().setPuntos(optJSONObject5.isNull("puntos") ? "" : optJSONObject5.optString("puntos"));
                                tennisPlayer.setNacionalidad(optJSONObject5.isNull("pais") ? "" : optJSONObject5.optString("pais"));
                                arrayList.add(tennisPlayer);
                            }
                        }
                        return arrayList;
                    } catch (Exception e5) {
                        // Return whatever was parsed before the failure
                        e5.printStackTrace();
                        return arrayList;
                    }
                }
                // An empty or null argument also returns null.
                return null;
        }
    }

    /**
     * Only types 2 and 4 react to cancellation; every other type does nothing, including type 0
     * even though its onPreExecute showed progress.
     */
    @Override
    public void onCancelled(Object obj) {
        int i = this.taskType;
        Object obj2 = this.target;
        switch (i) {
            case 2:
                ProgramDetailFragment programDetailFragment = (ProgramDetailFragment) obj2;
                // The visibility swap runs only when the fragment is attached and both views are
                // present.
                if (programDetailFragment.getActivity() != null && programDetailFragment.isAdded() && programDetailFragment.progressView != null && programDetailFragment.detailContainer != null) {
                    com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(programDetailFragment.getActivity(), programDetailFragment.detailContainer, programDetailFragment.progressView);
                }
                return;
            case 4:
                NewsWidgetViewsFactory newsWidgetViewsFactory = (NewsWidgetViewsFactory) obj2;
                Context context = newsWidgetViewsFactory.context;
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.noticias_app_widget);
                // The refresh button returns and the
                // spinner hides, undoing onPreExecute.
                remoteViews.setViewVisibility(R.id.widget_refresh_view, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.widget_progress_view, View.GONE);
                // cursor is passed as the app widget id, so only that widget instance is updated.
                AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(newsWidgetViewsFactory.cursor, remoteViews);
                return;
            default:
                return;
        }
    }

    /**
     * Applies the result to the target; types 0, 3 and 4 do nothing once the task is cancelled,
     * while types 1, 2 and 5 apply the result regardless.
     */
    @Override
    public final void onPostExecute(Object obj) {
        int i = this.taskType;
        int i2 = 0;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                StageResults sportsDataResponse = (StageResults) obj;
                ClassificationFragment classificationFragment = (ClassificationFragment) obj2;
                if (!this.isCancelled()) {
                    // Items are cleared before the attachment check, so a detached fragment ends
                    // with null items.
                    classificationFragment.items = null;
                    if (classificationFragment.isAdded()) {
                        if (sportsDataResponse != null) {
                            classificationFragment.items = sportsDataResponse.getClasificacionGeneral();
                            // The adapter is rebuilt only when autoLoad is set; otherwise the
                            // items are only stored.
                            if (classificationFragment.autoLoad) {
                                classificationFragment.setUpAdapter();
                            }
                        } else {
                            classificationFragment.showError();
                        }
                        // The pull-to-refresh spinner stops after both success and error.
                        SwipeRefreshLayout refreshLayout = classificationFragment.refreshLayout;
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // The dispatcher receives the result unchanged, null included.
            case 1:
                ((Dispatcher) obj2).accept(obj);
                return;
            case 2:
                LayoutSpec layoutSpec = (LayoutSpec) obj;
                ProgramDetailFragment programDetailFragment = (ProgramDetailFragment) obj2;
                // All UI work, analytics included, is skipped when the fragment has no activity or
                // is detached.
                if (programDetailFragment.getActivity() != null && programDetailFragment.isAdded()) {
                    com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(programDetailFragment.getActivity(), programDetailFragment.detailContainer, programDetailFragment.progressView);
                    if (layoutSpec != null) {
                        RepartoItem[] castMemberArr = layoutSpec.items;
                        String str = layoutSpec.borderHex;
                        programDetailFragment.errorView.setVisibility(View.GONE);
                        programDetailFragment.detailContainer.setVisibility(View.VISIBLE);
                        // The image loads only when this field has text; otherwise the image view
                        // keeps what it already shows.
                        if (!TextUtils.isEmpty(str)) {
                            SpanishTextUtils.loadImageWithDefault(programDetailFragment.getContext(), str, programDetailFragment.image, null, null);
                        }
                        programDetailFragment.typeEpisodeText.setText(layoutSpec.subtitle + " " + programDetailFragment.episode);
                        programDetailFragment.pgText.setText(layoutSpec.caption);
                        programDetailFragment.channelText.setText(programDetailFragment.channelName);
                        programDetailFragment.timesText.setText(programDetailFragment.duration);
                        programDetailFragment.originalTitleText.setText(layoutSpec.label);
                        // Each optional detail hides both its value and its label when the text
                        // set from the result is empty.
                        if (TextUtils.isEmpty(programDetailFragment.originalTitleText.getText())) {
                            programDetailFragment.originalTitleText.setVisibility(View.GONE);
                            programDetailFragment.originalTitleLabel.setVisibility(View.GONE);
                        }
                        programDetailFragment.countryText.setText(layoutSpec.badgeText);
                        if (TextUtils.isEmpty(programDetailFragment.countryText.getText())) {
                            programDetailFragment.countryText.setVisibility(View.GONE);
                            programDetailFragment.countryLabel.setVisibility(View.GONE);
                        }
                        programDetailFragment.yearText.setText(layoutSpec.colorHex);
                        // The year is also hidden when it is the literal 0.
                        if (TextUtils.isEmpty(programDetailFragment.yearText.getText()) || "0".contentEquals(programDetailFragment.yearText.getText())) {
                            programDetailFragment.yearText.setVisibility(View.GONE);
                            programDetailFragment.yearLabel.setVisibility(View.GONE);
                        }
                        // String.valueOf on the int weight is never empty, so only 0 hides the
                        // duration; for example 45 is shown as 45 minutos.
                        String valueOf = String.valueOf(layoutSpec.weight);
                        if (TextUtils.isEmpty(valueOf) || "0".equals(valueOf)) {
                            programDetailFragment.durationText.setVisibility(View.GONE);
                            programDetailFragment.durationLabel.setVisibility(View.GONE);
                        } else {
                            programDetailFragment.durationText.setText(valueOf + " minutos");
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        if (castMemberArr != null && castMemberArr.length > 0) {
                            // Cast members are sorted, so each role forms one contiguous group
                            str = "";
                            // Trace with roles A, A, B: names for A accumulate; the switch to B
                            // flushes A's names through appendSummary and restarts both builders;
                            // the call after the loop flushes B. Each name is followed by a comma
                            // and a space, so the text passed on ends with that separator.
                            while (i2 < castMemberArr.length) {
                                RepartoItem castMember = castMemberArr[i2];
                                if (TextUtils.isEmpty(str)) {
                                    str = castMember.getTipo();
                                }
                                if (!str.equals(castMember.getTipo())) {
                                    programDetailFragment.appendSummary(str, stringBuilder.toString(), spannableStringBuilder);
                                    stringBuilder = new StringBuilder();
                                    spannableStringBuilder = new SpannableStringBuilder();
                                    str = castMember.getTipo();
                                }
                                stringBuilder.append(castMember.getNombrePersona());
                                stringBuilder.append(", ");
                                i2++;
                            }
                            programDetailFragment.appendSummary(str, stringBuilder.toString(), spannableStringBuilder);
                        }
                        programDetailFragment.descriptionText.setText(layoutSpec.linkUrl);
                        if (TextUtils.isEmpty(programDetailFragment.descriptionText.getText())) {
                            programDetailFragment.descriptionText.setVisibility(View.GONE);
                            programDetailFragment.descriptionLabel.setVisibility(View.GONE);
                        }
                        try {
                            // A schedule date that fails to parse is logged, and the rest of the
                            // screen stays filled.
                            programDetailFragment.addScheduleRows(layoutSpec);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A null result shows the error view in place of the details.
                        programDetailFragment.errorView.setVisibility(View.VISIBLE);
                        programDetailFragment.detailContainer.setVisibility(View.GONE);
                    }
                    String str2 = programDetailFragment.sectionName;
                    if (programDetailFragment.getActivity() != null) {
                        String[] strArr = Utils.getAnalyticsSections(str2);
                        HashMap hashMap = new HashMap();
                        // The page tracking parameter records whether consent was denied or
                        // accepted, as reported by the consent helper for this context.
                        hashMap.put("be_page_publi", "sin publi".concat(DidomiConsentHelper.hasDisabledConsent(programDetailFragment.getContext()) ? " - consent denied" : " - consent accept"));
                        // The tracking event is sent for both a loaded and a failed programme, as
                        // long as the activity is still present.
                        AppUtils5.sendTrackingEvent(programDetailFragment.getActivity(), strArr, null, null, null, null, "clasificados", null, null, null, null, null, null, false, programDetailFragment.detailUrl, hashMap);
                    }
                }
                return;
            case 3:
                LoteriaGanador loteriaGanador = (LoteriaGanador) obj;
                LotteryFragment lotteryFragment = (LotteryFragment) obj2;
                if (!this.isCancelled()) {
                    if (loteriaGanador != null) {
                        // Copies the four Euromillones extras onto the first result whose game id
                        // is EMIL and then stops; nothing changes if no result matches or parsing
                        // returned null.
                        while (i2 < lotteryFragment.results.size()) {
                            if (((LoteriaGanador) lotteryFragment.results.get(i2)).getGameId().equals("EMIL")) {
                                ((LoteriaGanador) lotteryFragment.results.get(i2)).setMillonEuromillones(loteriaGanador.getMillonEuromillones());
                                ((LoteriaGanador) lotteryFragment.results.get(i2)).setEscrutinioMillonEuromillones(loteriaGanador.getEscrutinioMillonEuromillones());
                                ((LoteriaGanador) lotteryFragment.results.get(i2)).setLluviaEuromillones(loteriaGanador.getLluviaEuromillones());
                                ((LoteriaGanador) lotteryFragment.results.get(i2)).setEscrutinioLluviaEuromillones(loteriaGanador.getEscrutinioLluviaEuromillones());
                                break;
                            }
                            i2++;
                        }
                    }
                    // The follow-up request for the LNAC game, keyed by that game's draw date,
                    // runs whether or not a winner was parsed, and its response goes to a handler
                    // built on the fragment.
                    RemoteLoader.Companion.getInstance(lotteryFragment.getContext()).requestWithFlag("https://www.loteriasyapuestas.es/servicios/fecha2?game_id=LNAC&fecha_sorteo=" + lotteryFragment.findDrawDate("LNAC"), true, new MultiTypeHandler4(27, lotteryFragment));
                    return;
                }
                return;
            case 4:
                ContentList contentList = (ContentList) obj;
                NewsWidgetViewsFactory newsWidgetViewsFactory = (NewsWidgetViewsFactory) obj2;
                if (!this.isCancelled()) {
                    // The list and its images are stored together, so index-keyed images line up
                    // with the items.
                    newsWidgetViewsFactory.items = contentList;
                    newsWidgetViewsFactory.images = this.loadedImages;
                    int i3 = newsWidgetViewsFactory.cursor;
                    Context context = newsWidgetViewsFactory.context;
                    if (context != null) {
                        // notifyAppWidgetViewDataChanged asks the widget_list_view collection to
                        // reload its data before the refresh button returns.
                        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(i3, R.id.widget_list_view);
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.noticias_app_widget);
                        remoteViews.setViewVisibility(R.id.widget_refresh_view, View.VISIBLE);
                        remoteViews.setViewVisibility(R.id.widget_progress_view, View.GONE);
                        AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(i3, remoteViews);
                        return;
                    }
                    // With no context the data is stored, but the widget is neither notified nor
                    // restored.
                    return;
                }
                return;
            // The ranking list goes to the adapter unchecked, whether null, partial or complete.
            case 5:
                ((RankingAdapter) obj2).updateList((List) obj);
                return;
            default:
                return;
        }

    }

    /**
     * Shows loading indicators before the background work for types 0, 2 and 4; the other types
     * start without any change.
     */
    @Override
    public void onPreExecute() {
        int i = this.taskType;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ClassificationFragment) obj).showProgress();
                return;
            case 2:
                View view = ((ProgramDetailFragment) obj).progressView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 4:
                NewsWidgetViewsFactory newsWidgetViewsFactory = (NewsWidgetViewsFactory) obj;
                Context context = newsWidgetViewsFactory.context;
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.noticias_app_widget);
                // The widget's refresh button is hidden and its spinner shown, the reverse of what
                // onPostExecute and onCancelled restore.
                remoteViews.setViewVisibility(R.id.widget_refresh_view, View.GONE);
                remoteViews.setViewVisibility(R.id.widget_progress_view, View.VISIBLE);
                AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(newsWidgetViewsFactory.cursor, remoteViews);
                return;
            default:
                return;
        }
    }
}
