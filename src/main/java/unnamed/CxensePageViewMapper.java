/*
 * Turns Cxense page-view events into stored EventPayload records and folds a later page view into
 * an existing record. createPayload builds a fresh "pgv" payload whose JSON is the parameter map
 * from buildParams, external ids included. applyEvent decodes a stored payload's JSON, merges in
 * the new event's parameters, then recombines old and new external user ids and renumbers them
 * before encoding again. buildParams gathers page, device, locale, consent and app values as
 * key/value pairs, and toExternalIdParams turns external ids into numbered eit/eid pairs, which
 * applyEvent later reads back from the stored JSON.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.cyratra.androidinternal.global_components.eventsmanager.SessionInfo;
import kotlin.collections.CollectionsKt;
import android.util.DisplayMetrics;

import com.squareup.moshi.JsonAdapter;

import io.piano.android.cxense.model.Event;
import io.piano.android.cxense.model.ExternalUserId;
import io.piano.android.cxense.model.PageViewEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public final class CxensePageViewMapper extends EventProcessor {
    /**
     * Encodes parameter maps to the payload's JSON string and decodes them back in applyEvent.
     */
    public final JsonAdapter<Map<String, String>> jsonAdapter;
    /**
     * Supplies the consent list and consent version written as "con" and "cv".
     */
    public final SessionInfo sessionInfo;
    /**
     * Read here only through its lazy values: display metrics (first), app version (second) and
     * app name (third).
     */
    public final NetworkTypeDetector appInfo;

    public CxensePageViewMapper(JsonAdapter<Map<String, String>> jsonAdapter, SessionInfo sessionInfo,
                                NetworkTypeDetector appInfo) {
        this.jsonAdapter = jsonAdapter;
        this.sessionInfo = sessionInfo;
        this.appInfo = appInfo;
    }

    /**
     * createPayload and applyEvent expect only events accepted here; applyEvent casts to
     * PageViewEvent without a check.
     */
    @Override
    public final boolean isSupported(Event event) {
        return event instanceof PageViewEvent;
    }

    /**
     * Returns null for any event that is not a PageViewEvent.
     */
    @Override
    public final EventPayload createPayload(Event event) {
        EventPayload payload = null;
        PageViewEvent pageViewEvent = event instanceof PageViewEvent ? ((PageViewEvent) event) : null;
        if (pageViewEvent != null) {
            String appId = pageViewEvent.getEventId();
            // false means this is a new record, so the event's own external ids go into the map as
            // eit/eid pairs.
            Map<String, String> params = buildParams(pageViewEvent, false);
            String jsonParams = jsonAdapter.toJson(params);
            String key = pageViewEvent.getCkp();
            String referrer = pageViewEvent.getRnd();
            long timestamp = pageViewEvent.getTime();
            int priority = pageViewEvent.getMergeKey();
            payload = new EventPayload("pgv", appId, jsonParams, key, referrer, timestamp, priority, 832);
        }
        return payload;
    }

    /**
     * Returns the stored payload as is when its JSON decodes to null. Otherwise the result keeps
     * every non-JSON field of the stored payload and gets new JSON: old and new parameters merged,
     * plus at most five external ids drawn from both events.
     */
    @Override
    public final EventPayload applyEvent(EventPayload payload, Event event) throws IOException {
        String appId;
        String jsonParams;
        String key;
        String referrer;
        long timestamp;
        Long persistentTimestamp;
        int priority;
        Long expiresAt;
        boolean replaceByHash;
        PageViewEvent pageViewEvent = (PageViewEvent) event;
        // Malformed JSON makes the Moshi adapter throw IOException, which this method passes on to
        // the caller.
        Map<String, String> oldParams = jsonAdapter.fromJson(payload.json);
        if (oldParams == null) {
            return payload;
        }

        Iterable oldEitKeys = oldParams.keySet();
        Collection<Object> destination = new ArrayList<>();
        Iterator iterator = oldEitKeys.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Case-sensitive prefix test, since ignoreCase is false; these keys hold the stored id
            // types.
            if (StringsKt.startsWith((String) element, "eit", false)) {
                destination.add(element);
            }
        }

        // true leaves the new event's external ids out of the map, because they are combined with
        // the stored ones and numbered afresh below.
        Map<String, String> newParams = buildParams(pageViewEvent, true);
        List excludeKeys = CommonUtils2.listOf(new String[]{"rnd", "ltm"});
        Map<String, String> mutableParams = new LinkedHashMap<>(newParams);
        // Dropping rnd and ltm from the new map means the merged result carries only the stored
        // record's values for these keys.
        mutableParams.keySet().removeAll(excludeKeys);
        // Shrink to the shared empty map or a singleton map for small sizes
        int size = mutableParams.size();
        if (size == 0) {
            newParams = kotlin.collections.MapsKt.emptyMap();
        } else if (size == 1) {
            Map.Entry<String, String> entry = mutableParams.entrySet().iterator().next();
            newParams = Collections.singletonMap(entry.getKey(), entry.getValue());
        } else {
            newParams = mutableParams;
        }

        // The new event's ids are merged with ids rebuilt from the stored eit keys. Each stored
        // type is paired with the id under the matching eid key, and a missing value becomes an
        // empty string.
        Set<ExternalUserId> newExternalIds = CollectionsKt.toSet(pageViewEvent.getExternalUserIds());
        Iterable eitKeys = (Iterable) destination;
        destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(eitKeys, 10));
        iterator = eitKeys.iterator();

        while (iterator.hasNext()) {
            Object eitKey = iterator.next();
            String keyString = (String) eitKey;
            String valueString = oldParams.get(keyString);
            if (valueString == null) {
                valueString = "";
            }
            // For a key "eit2", substring(3) is "2", so the matching id is read from "eid2".
            String idString = oldParams.get("eid" + keyString.substring(3));
            if (idString == null) {
                idString = "";
            }
            destination.add(new ExternalUserId(valueString, idString));
        }

        List oldExternalIds = (List) destination;
        // Kotlin's plus keeps insertion order, so the new event's ids come first and stored ids
        // follow; a stored id equal to one already present appears only once.
        Set<ExternalUserId> mergedExternalIds = kotlin.collections.SetsKt.plus(newExternalIds, oldExternalIds);

        mutableParams = new LinkedHashMap(oldParams);
        // Stored eit keys are removed so the type entries come only from the renumbered pairs
        // added below.
        mutableParams.keySet().removeAll((Collection) eitKeys);
        size = mutableParams.size();
        if (size == 0) {
            oldParams = kotlin.collections.MapsKt.emptyMap();
        } else if (size == 1) {
            Map.Entry<String, String> entry = mutableParams.entrySet().iterator().next();
            oldParams = Collections.singletonMap(entry.getKey(), entry.getValue());
        } else {
            oldParams = mutableParams;
        }

        Map mergedParams = MapBuilders.mergeMaps(oldParams, newParams);

        Iterable toTake = (Iterable) mergedExternalIds;
        // Only the first five ids are kept, so stored ids are cut before new ones. Example: 3 new
        // and 4 distinct stored ids keep all 3 new and the first 2 stored. Ids with an empty id
        // string are dropped afterward in toExternalIdParams, so fewer than five pairs can result.
        List limitedExternalIds = CollectionsKt.take(toTake, 5);
        List externalIdParams = toExternalIdParams(limitedExternalIds);

        Map resultParams;
        // With an empty merged map the result is built from the id pairs alone; otherwise the
        // pairs are added to a mutable copy of the merged map.
        if (mergedParams.isEmpty()) {
            resultParams = MapBuilders.iterableToMap(externalIdParams);
        } else {
            LinkedHashMap mutableResult = new LinkedHashMap(mergedParams);
            MapBuilders.putAllPairsIterable(mutableResult, externalIdParams);
            resultParams = mutableResult;
        }

        jsonParams = jsonAdapter.toJson(resultParams);
        // Type, id, ckp, rnd, timestamps, priority, expiry and the replace flag all stay those of
        // the stored record; only the JSON changes.
        appId = payload.eventType;
        String appIdPrefix = payload.eventId;
        key = payload.ckp;
        referrer = payload.rnd;
        timestamp = payload.timestamp;
        persistentTimestamp = payload.persistentTimestamp;
        priority = payload.priority;
        expiresAt = payload.expiresAt;
        replaceByHash = payload.replaceByHash;

        return new EventPayload(appId, appIdPrefix, jsonParams, key, referrer, timestamp,
                persistentTimestamp, priority, expiresAt, replaceByHash);
    }

    /**
     * Most values come from the event, but timezone, screen size, density, locale, consent and app
     * details are read at call time. Pairs are chained in a fixed order: the base parameters,
     * cp_app and cp_appv, external id pairs (only when isExistingEvent is false), then custom
     * parameters and custom user parameters mapped by the two ValueMapper objects. Pairs matched
     * by PairFilter are then dropped, and the rest become the map.
     */
    public final Map<String, String> buildParams(PageViewEvent event, boolean isExistingEvent) {
        Calendar calendar = Calendar.getInstance();
        TimeZone timezone = calendar.getTimeZone();
        // The offset is taken at the current instant, so daylight saving is included.
        int timezoneOffsetMillis = timezone.getOffset(calendar.getTimeInMillis());
        // Milliseconds to whole minutes, truncated toward zero: UTC+2 gives 7200000 / 60000 = 120,
        // written as "120".
        long timezoneOffset = (long) timezoneOffsetMillis / 60000L;
        String siteId = event.getSiteId();

        Pair2<String, String> siteIdParam = new Pair2("sid", siteId);
        Pair2<String, String> versionParam = new Pair2("ver", "1");
        Pair2<String, String> typeParam = new Pair2("typ", event.getEventType());

        Integer accountId = event.getAccountId();
        // A null account id gives an "acc" pair with a null value.
        String accountParam = accountId != null ? accountId.toString() : null;

        Pair2<String, String> accountPair = (Pair2<String, String>) (new Pair2("acc", accountParam));
        Pair2<String, String> locationParam = event.getContentId() != null ?
                new Pair2("loc", "https://" + event.getSiteId() + ".content.id/" + event.getContentId()) :
                new Pair2("loc", event.getLocation());

        Pair2<String, String> referrerParam = new Pair2("ref", event.getReferrer());
        Pair2<String, String> pageNameParam = new Pair2("pgn", event.getPageName());
        Pair2<String, String> loadTimeParam = new Pair2("ltm", String.valueOf(event.getTime()));
        Pair2<String, String> timezoneParam = new Pair2("tzo", String.valueOf(timezoneOffset));

        DisplayMetrics displayMetrics = (DisplayMetrics) this.appInfo.first.getValue();
        // Both "res" and "wsz" get this same width x height string, e.g. "1080x2400".
        String resolution = displayMetrics.widthPixels + "x" + displayMetrics.heightPixels;
        String dpr = String.valueOf(displayMetrics.density);

        Pair2<String, String> resParam = new Pair2("res", resolution);
        Pair2<String, String> wszParam = new Pair2("wsz", resolution);
        Pair2<String, String> colorParam = new Pair2("col", "32");
        Pair2<String, String> dprParam = new Pair2("dpr", dpr);
        Pair2<String, String> rndParam = new Pair2("rnd", event.getRnd());
        Pair2<String, String> javParam = new Pair2("jav", "0");
        Locale locale = Locale.getDefault();
        Pair2<String, String> blnParam = new Pair2("bln", LogUtils.concat3(locale.getLanguage(), "_", locale.getCountry()));
        Pair2<String, String> ckpParam = new Pair2("ckp", event.getCkp());
        Pair2<String, String> chsParam = new Pair2("chs", "UTF-8");
        Pair2<String, String> flsParam = new Pair2("fls", "0");

        Boolean consentState = event.getNewUser();
        // null stays null, true becomes "1" and false becomes "0".
        String newParam = consentState != null ? consentState ? "1" : "0" : null;
        Pair2<String, String> newVsRetParam = new Pair2("new", newParam);

        SessionInfo sessionInfo = this.sessionInfo;
        // Consents are joined with commas and no prefix or postfix; a limit of -1 means the list
        // is never cut short.
        Pair2<String, String> conParam = new Pair2("con", CollectionsKt.joinToString(
                sessionInfo.consentSettings.getConsents(), ",", "", "", -1, "...", null));
        Pair2<String, String> cvParam = new Pair2("cv", String.valueOf(this.sessionInfo.consentSettings.getVersion()));

        Pair2<String, String> cpSdkVersionParam = new Pair2("cp_sdk_version", "2.8.0");

        IteratorProvider baseParams = ArraySequences.asSequence(new Pair2[]{
                siteIdParam,
                versionParam,
                typeParam,
                accountPair,
                locationParam,
                referrerParam,
                pageNameParam,
                loadTimeParam,
                timezoneParam,
                resParam,
                wszParam,
                colorParam,
                dprParam,
                rndParam,
                javParam,
                blnParam,
                ckpParam,
                chsParam,
                flsParam,
                newVsRetParam,
                conParam,
                cvParam,
                cpSdkVersionParam
        });

        // The app name is passed as is, even when null.
        String appName = (String) this.appInfo.third.getValue();
        Pair2<String, String> appParam = new Pair2("cp_app", appName);

        String appVersion = (String) this.appInfo.second.getValue();
        // A missing app version becomes an empty string rather than null.
        if (appVersion == null) {
            appVersion = "";
        }

        Pair2<String, String> appVersionParam = new Pair2("cp_appv", appVersion);
        IteratorProvider appParams = ArraySequences.asSequence(new Pair2[]{appParam, appVersionParam});

        // Existing records get an empty list here so applyEvent alone decides which ids are
        // written and how they are numbered.
        Object externalIds = isExistingEvent ? CollectionsKt.emptyList() : toExternalIdParams(event.getExternalUserIds());
        IteratorProvider sources = ArraySequences.asSequence(new IteratorProvider[]{
                SequenceUtils.concat(baseParams, appParams),
                new KindedIterable(0, (Object) externalIds)
        });

        sources = SequenceUtils.flatten(sources);
        ValueMapper keyExtractor = new ValueMapper(5);
        IteratorProvider trcParams = new MappedSequence(new KindedIterable(0, event.getCustomParameters()), keyExtractor);
        sources = SequenceUtils.concat(sources, trcParams);

        ValueMapper2 eviExtractor = new ValueMapper2(10);
        IteratorProvider eviParams = new MappedSequence(new KindedIterable(0, event.getCustomUserParameters()), eviExtractor);
        sources = SequenceUtils.concat(sources, eviParams);

        baseParams = SequenceUtils.filterNot(sources, PairFilter.INSTANCE);
        return MapBuilders.pairsToMap(baseParams);
    }

    /**
     * Skips ids whose id string is empty, numbers the rest from 0 in input order, and emits an eit
     * pair holding the type and an eid pair holding the id for each, all in one flat list.
     * Example: ids (t1, ""), (t2, "x"), (t3, "y") give pairs for t2 at index 0 and t3 at index 1,
     * four pairs in all.
     */
    public static ArrayList toExternalIdParams(List<ExternalUserId> input) {
        Iterable inputWrapper = input;
        ArrayList<ExternalUserId> filteredOut = new ArrayList<>();
        Iterator inputIterator = inputWrapper.iterator();

        while (inputIterator.hasNext()) {
            Object element = inputIterator.next();
            ExternalUserId userId = (ExternalUserId) element;
            int filter = userId.getId().length();
            if (filter != 0) {
                filteredOut.add(userId);
            }
        }

        ArrayList tempList = new ArrayList();
        int ctr = 0;

        Iterator iterator = filteredOut.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            int current = ctr++;
            // A negative index can only come from the counter wrapping past Integer.MAX_VALUE;
            // that case is sent to CommonUtils2.throwIndexOverflow.
            if (current < 0) {
                CommonUtils2.throwIndexOverflow();
                throw null;
            }

            ExternalUserId element_new = (ExternalUserId) element;

            Pair2<String, String> itParam = new Pair2(
                    StringBuilderHelper.keyWithIndex(current, "eit"),
                    element_new.getType()
            );
            Pair2<String, String> idParam = new Pair2(
                    StringBuilderHelper.keyWithIndex(current, "eid"),
                    element_new.getId()
            );

            List<Pair2<String, String>> idPair = CommonUtils2.listOf(new Pair2[]{itParam, idParam});
            tempList.add(idPair);
        }

        ArrayList elements = tempList;
        ArrayList destination = new ArrayList();
        iterator = elements.iterator();

        while (iterator.hasNext()) {
            Object nextItem = iterator.next();
            CollectionsKt.addAll(destination, (Iterable) nextItem);
        }

        return destination;
    }
}
